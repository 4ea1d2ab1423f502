/*
 * Parses a shop header: name, picture, goods count as a string, and two int flags, is_collect and
 * is_vip. No setters exist, so a change to the collect state can't be written back here. The
 * caller keeps its own flag or reloads.
 */
package com.shop.kongqibaba.bean;

/** Goods/shopInfo: a shop's header. */
public class ShopInfoBean {
    private int flag;
    private String msg;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public ResponseBean getResponse() { return response; }

    public static class ResponseBean {
        private String shop_name;
        private String picture;
        private String goods_num;
        private int is_collect;
        private int is_vip;

        public String getShop_name() { return shop_name; }
        public String getPicture() { return picture; }
        public String getGoods_num() { return goods_num; }
        public int getIs_collect() { return is_collect; }
        public int getIs_vip() { return is_vip; }
    }
}
