/*
 * Holds a flag, a message and one response object containing two string lists.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Order/cancelOrderWarn: cancel reasons and the warnings shown above them. */
public class CancelOrderWarnBean {
    private int flag;
    private String msg;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public ResponseBean getResponse() { return response; }

    /**
     * reason and warn are independent lists: nothing pairs their indexes, and either is null
     * unless filled.
     */
    public static class ResponseBean {
        private List<String> reason;
        private List<String> warn;

        public List<String> getReason() { return reason; }
        public List<String> getWarn() { return warn; }
    }
}
