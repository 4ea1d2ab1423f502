/*
 * Holds a flag, a message and one response whose single text field is dongjie.
 */
package com.shop.kongqibaba.bean;

/** getFrozenExplain: the frozen-amount explanation. */
public class FrozenReasonBean {
    private int flag;
    private String msg;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public ResponseBean getResponse() { return response; }

    public static class ResponseBean {
        /**
         * dongjie is a string and is null when not filled.
         */
        private String dongjie;

        public String getDongjie() { return dongjie; }
    }
}
