/*
 * Holds a flag, a message and a list of rows with id, name and code.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Category rows (Goods/categoryList, Video/categoryList) and fund types (Mine/balanceType); choose is client-side. */
public class CategoryBean {
    private int flag;
    private String msg;
    private List<ResponseBean> response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public List<ResponseBean> getResponse() { return response; }

    public static class ResponseBean {
        private int id;
        private String name;
        /**
         * code is kept apart from id; both are ints that stay 0 if not filled.
         */
        private int code;
        /**
         * choose is the only writable field, so a screen can mark rows as picked in place without
         * copying the list.
         */
        private boolean choose;

        public int getId() { return id; }
        public String getName() { return name; }
        public int getCode() { return code; }
        public boolean isChoose() { return choose; }
        public void setChoose(boolean choose) { this.choose = choose; }
    }
}
