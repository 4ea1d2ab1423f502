/*
 * Holds a flag and a list of goods rows; there is no msg field.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Goods/goodsHotList: hot goods ranked by sort. */
public class GoodsHotBean {
    private int flag;
    private List<ResponseBean> response;

    public int getFlag() { return flag; }
    public List<ResponseBean> getResponse() { return response; }

    public static class ResponseBean {
        private int id;
        private String name;
        private String volume;
        private String original_price;
        /**
         * is_points_goods is an int flag; buy_points, first_price and original_price are strings
         * to parse before use.
         */
        private int is_points_goods;
        private String buy_points;
        private String first_price;
        private String picture;
        /**
         * sort is an int; nothing here orders the list by it, so the list stays in the order
         * received.
         */
        private int sort;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getVolume() { return volume; }
        public String getOriginal_price() { return original_price; }
        public int getIs_points_goods() { return is_points_goods; }
        public String getBuy_points() { return buy_points; }
        public String getFirst_price() { return first_price; }
        public String getPicture() { return picture; }
        public int getSort() { return sort; }
    }
}
