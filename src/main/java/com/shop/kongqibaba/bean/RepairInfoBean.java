/*
 * Parses one repair order's details: the requester's contact and address, the equipment and
 * description, the assigned repairer, the price and its pictures. No setters exist, so the object
 * is read-only after parsing. A key the parser doesn't fill leaves 0 or null.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Repair/repairInfo: one repair order. */
public class RepairInfoBean {
    private int flag;
    private String msg;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public ResponseBean getResponse() { return response; }

    public static class ResponseBean {
        private int can_repair;
        private int is_return;
        private String name;
        private String phone;
        private String region;
        private String address;
        /**
         * city_id and area_id are strings even though they hold ids, so a caller needing numbers
         * must parse them.
         */
        private String city_id;
        private String area_id;
        private String electrical_equipment;
        private String descriptions;
        private String repairer_name;
        private String repairer_phone;
        private String price;
        /**
         * May be null if the key is missing, so check before iterating.
         */
        private List<PicturesBean> pictures;

        public int getCan_repair() { return can_repair; }
        public int getIs_return() { return is_return; }
        public String getName() { return name; }
        public String getPhone() { return phone; }
        public String getRegion() { return region; }
        public String getAddress() { return address; }
        public String getCity_id() { return city_id; }
        public String getArea_id() { return area_id; }
        public String getElectrical_equipment() { return electrical_equipment; }
        public String getDescriptions() { return descriptions; }
        public String getRepairer_name() { return repairer_name; }
        public String getRepairer_phone() { return repairer_phone; }
        public String getPrice() { return price; }
        public List<PicturesBean> getPictures() { return pictures; }

        /**
         * Each picture carries two strings, picture and pic_url, parsed independently, and either
         * may be null.
         */
        public static class PicturesBean {
            private String picture;
            private String pic_url;

            public String getPicture() { return picture; }
            public String getPic_url() { return pic_url; }
        }
    }
}
