/*
 * Parses own-shop goods rows with id, name, picture and the two prices. The row type is separate
 * from ProductListBean's even though they share fields, so code written for one can't take the
 * other.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Goods/shopSelf: own-shop goods rows. */
public class ShopSelfBean {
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

        public int getId() { return id; }
        public String getName() { return name; }
        public String getPicture() { return picture; }
        public String getFirst_price() { return first_price; }
        public String getOriginal_price() { return original_price; }
    }
}
