/*
 * Holds a flag, a message and a list of address rows read through getters.
 */
package com.shop.kongqibaba.bean;

import java.io.Serializable;
import java.util.List;

/** Mine/addressList: the user's shipping addresses. */
public class AddressListBean {
    private int flag;
    private String msg;
    private List<ResponseBean> response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public List<ResponseBean> getResponse() { return response; }

    /**
     * Only this row type is Serializable, so a single address can be passed whole, for example in
     * an Intent or Bundle; the outer bean cannot.
     */
    public static class ResponseBean implements Serializable {
        private int id;
        private String name;
        private String phone;
        private String region;
        private String address;
        /**
         * is_default is an int flag, not a boolean; like the other ints, it stays 0 unless filled.
         */
        private int is_default;
        /**
         * province_id, city_id and county_id are numeric ids kept beside the region and province
         * text fields.
         */
        private int province_id;
        private int city_id;
        private int county_id;
        private int label;
        private String province;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getPhone() { return phone; }
        public String getRegion() { return region; }
        public String getAddress() { return address; }
        public int getIs_default() { return is_default; }
        public int getProvince_id() { return province_id; }
        public int getCity_id() { return city_id; }
        public int getCounty_id() { return county_id; }
        public int getLabel() { return label; }
        public String getProvince() { return province; }
    }
}
