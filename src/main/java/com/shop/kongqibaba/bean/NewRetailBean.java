/*
 * Parses a goods list reply into rows of id, name, picture, first_price, original_price, volume,
 * is_distribution and commission_price. Prices and volume stay strings as sent, so comparing or
 * summing them needs parsing by the caller.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Index/newRetailList and goods/selectGoodsList: goods rows. */
public class NewRetailBean {
    private int flag;
    private String msg;
    private List<ResponseBean> response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public List<ResponseBean> getResponse() { return response; }

    public static class ResponseBean {
        private int id;
        private String name;
        private String picture;
        private String first_price;
        private String original_price;
        private String volume;
        /**
         * Nothing here ties is_distribution to commission_price, so each has to be read on its
         * own.
         */
        private int is_distribution;
        private String commission_price;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getPicture() { return picture; }
        public String getFirst_price() { return first_price; }
        public String getOriginal_price() { return original_price; }
        public String getVolume() { return volume; }
        public int getIs_distribution() { return is_distribution; }
        public String getCommission_price() { return commission_price; }
    }
}
