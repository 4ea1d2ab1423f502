/*
 * Holds a flag, a message and a list of repair-job rows.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Repairer/waitRepairList and Repairer/repairList: repair jobs. */
public class GuyRepairBean {
    private int flag;
    private String msg;
    private List<ResponseBean> response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public List<ResponseBean> getResponse() { return response; }

    public static class ResponseBean {
        /**
         * Only id is an int; the times, price and contact fields are all strings and null when not
         * filled.
         */
        private int id;
        private String electrical_equipment;
        private String name;
        private String add_time;
        private String region;
        private String address;
        private String phone;
        private String finish_time;
        /**
         * price is a string, so it must be parsed before arithmetic.
         */
        private String price;
        private String picture;

        public int getId() { return id; }
        public String getElectrical_equipment() { return electrical_equipment; }
        public String getName() { return name; }
        public String getAdd_time() { return add_time; }
        public String getRegion() { return region; }
        public String getAddress() { return address; }
        public String getPhone() { return phone; }
        public String getFinish_time() { return finish_time; }
        public String getPrice() { return price; }
        public String getPicture() { return picture; }
    }
}
