/*
 * Holds a flag and a list of attribute rows with id and name; there is no msg field.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Goods/goodsAttr: filter attributes; choose is client-side. */
public class GoodsAttrBean {
    private int flag;
    private List<ResponseBean> response;

    public int getFlag() { return flag; }
    public List<ResponseBean> getResponse() { return response; }

    public static class ResponseBean {
        private int id;
        private String name;
        /**
         * choose starts false and has the only setter, so selections live on the parsed rows.
         */
        private boolean choose;

        public int getId() { return id; }
        public String getName() { return name; }
        public boolean isChoose() { return choose; }
        public void setChoose(boolean choose) { this.choose = choose; }
    }
}
