/*
 * Holds a flag and a list of id and name rows; there is no msg field.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Goods/categoryList for the classify screen; select is client-side. */
public class FirstCategroyBean {
    private int flag;
    private List<ResponseBean> response;

    public int getFlag() { return flag; }
    public List<ResponseBean> getResponse() { return response; }

    public static class ResponseBean {
        private int id;
        private String name;
        /**
         * select is the only writable field and starts false, so the screen can mark rows in the
         * list itself.
         */
        private boolean select;

        public int getId() { return id; }
        public String getName() { return name; }
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
    }
}
