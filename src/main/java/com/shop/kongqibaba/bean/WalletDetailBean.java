/*
 * Gson target for a page of income or expense records. The flag and msg fields wrap Responses,
 * which holds a total and a list of Data rows. Each row carries its time, order type, status,
 * names and income or spend amount, all as strings filled only by parsing.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Mine/myWalletMore and Mine/myPointMore as {total, list}: income or expense records. */
public class WalletDetailBean {
    private int flag;
    private String msg;
    private Responses response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public Responses getResponse() { return response; }

    public static class Responses {
        /**
         * total is a string here, unlike the int totals of the other replies, so it must be parsed
         * before it is used as a number.
         */
        private String total;
        private List<Data> list;

        public String getTotal() { return total; }
        public List<Data> getList() { return list; }
    }

    /**
     * Data is a sibling of Responses, not nested in it; Gson still resolves list entries through
     * the declared List<Data> type.
     */
    public static class Data {
        private String add_time;
        private String order_type;
        private String status;
        private String name;
        private String goods_name;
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
