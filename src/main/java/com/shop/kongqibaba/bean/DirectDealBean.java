/*
 * Holds a flag, a message and a list of shop rows typed DirectDealData rather than ResponseBean.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Index/shopList: direct-supply shops. */
public class DirectDealBean {
    private int flag;
    private String msg;
    private List<DirectDealData> response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public List<DirectDealData> getResponse() { return response; }

    public static class DirectDealData {
        private int shop_id;
        private String shop_name;
        /**
         * goods_num is a string, not an int, so parse it before comparing counts.
         */
        private String goods_num;
        /**
         * is_self is an int flag that reads 0 if not filled.
         */
        private int is_self;
        private String picture;

        public int getShop_id() { return shop_id; }
        public String getShop_name() { return shop_name; }
        public String getGoods_num() { return goods_num; }
        public int getIs_self() { return is_self; }
        public String getPicture() { return picture; }
    }
}
