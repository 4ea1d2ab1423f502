/*
 * Parses the collected-goods list: flag, msg and rows with gid, name, picture, first_price,
 * buy_points, is_points_goods and shop_name. Prices and points stay strings as received. Each row
 * also carries a select flag that callers set and read, so an edit screen can mark rows on the
 * very objects it lists.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Mine/goodsCollectMore: collected goods; select is client-side. */
public class MyCollectionGoodsListBean {
    private int flag;
    private String msg;
    private List<ResponseBean> response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public List<ResponseBean> getResponse() { return response; }

    public static class ResponseBean {
        private int gid;
        private String name;
        private String picture;
        private String first_price;
        private String buy_points;
        private int is_points_goods;
        private String shop_name;
        /**
         * False on every new row; nothing in this class resets it.
         */
        private boolean select;

        public int getGid() { return gid; }
        public String getName() { return name; }
        public String getPicture() { return picture; }
        public String getFirst_price() { return first_price; }
        public String getBuy_points() { return buy_points; }
        public int getIs_points_goods() { return is_points_goods; }
        public String getShop_name() { return shop_name; }
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
    }
}
