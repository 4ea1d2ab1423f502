/*
 * Parses reasons into rows a repairer can tick. choose is a client flag: it is false after parsing
 * unless the server sends it, and setChoose flips it as the user picks.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Repairer/reasonList: reasons a repairer can give; choose is client-side. */
public class RepairReasonBean {
    private int flag;
    private String msg;
    private List<ResponseBean> response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public List<ResponseBean> getResponse() { return response; }

    public static class ResponseBean {
        private String reason;
        private boolean choose;

        public String getReason() { return reason; }
        public boolean isChoose() { return choose; }
        public void setChoose(boolean choose) { this.choose = choose; }
    }
}
