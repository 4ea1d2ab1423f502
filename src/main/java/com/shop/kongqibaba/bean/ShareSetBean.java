/*
 * Parses the invitation share title and text into one response object. Callers read getResponse()
 * first and must handle null there and in either string.
 */
package com.shop.kongqibaba.bean;

/** index/shareSet: invitation share texts. */
public class ShareSetBean {
    private int flag;
    private String msg;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public ResponseBean getResponse() { return response; }

    public static class ResponseBean {
        private String share_title;
        private String share_content;

        public String getShare_title() { return share_title; }
        public String getShare_content() { return share_content; }
    }
}
