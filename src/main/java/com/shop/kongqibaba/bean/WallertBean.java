/*
 * Gson target shared by the wallet and points summaries. The flag and msg fields wrap a response
 * whose balance, freeze, income and spend arrive as strings, so the amounts keep the server's own
 * text and are never parsed here.
 */
package com.shop.kongqibaba.bean;

/** mine/myWallet and mine/myPoint: balance summary. */
public class WallertBean {
    private int flag;
    private String msg;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public ResponseBean getResponse() { return response; }

    public static class ResponseBean {
        private String balance;
        private String freeze;
        private String income;
        private String spend;

        public String getBalance() { return balance; }
        public String getFreeze() { return freeze; }
        public String getIncome() { return income; }
        public String getSpend() { return spend; }
    }
}
