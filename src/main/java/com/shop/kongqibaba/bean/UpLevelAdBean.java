/*
 * Parses a title and content for the upgrade hint. Both strings are read through getResponse(),
 * which must be checked for null first.
 */
package com.shop.kongqibaba.bean;

/** Mine/upLevelAd: the upgrade hint shown in FullReductionDialog. */
public class UpLevelAdBean {
    private int flag;
    private String msg;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public ResponseBean getResponse() { return response; }

    public static class ResponseBean {
        private String title;
        private String content;

        public String getTitle() { return title; }
        public String getContent() { return content; }
    }
}
