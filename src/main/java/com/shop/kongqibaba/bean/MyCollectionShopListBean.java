/*
 * Parses the collected-shops list into rows of shop_id, shop_name and picture, alongside flag and
 * msg. Each row's select starts false and changes only through setSelect, so marking a row changes
 * that one shared object for everyone holding it.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Mine/shopCollectMore: collected shops; select is client-side. */
public class MyCollectionShopListBean {
    private int flag;
    private String msg;
    private List<ResponseBean> response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public List<ResponseBean> getResponse() { return response; }

    public static class ResponseBean {
        private int shop_id;
        private String shop_name;
        private String picture;
        private boolean select;

        public int getShop_id() { return shop_id; }
        public String getShop_name() { return shop_name; }
        public String getPicture() { return picture; }
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
    }
}
