/*
 * Holds a flag and a list of record rows; there is no msg field.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Mine/myWalletMore, Mine/myPointMore as a plain list of records. */
public class FundDetailBean {
    private int flag;
    private List<ResponseBean> response;

    public int getFlag() { return flag; }
    public List<ResponseBean> getResponse() { return response; }

    public static class ResponseBean {
        /**
         * Every field is a string, including the time and status, so nothing here parses or orders
         * the records.
         */
        private String add_time;
        private String order_type;
        private String status;
        private String name;
        private String goods_name;
        /**
         * income and spend are strings and must be parsed before summing.
         */
        private String income;
        private String spend;

        public String getAdd_time() { return add_time; }
        public String getOrder_type() { return order_type; }
        public String getStatus() { return status; }
        public String getName() { return name; }
        public String getGoods_name() { return goods_name; }
        public String getIncome() { return income; }
        public String getSpend() { return spend; }
    }
}
