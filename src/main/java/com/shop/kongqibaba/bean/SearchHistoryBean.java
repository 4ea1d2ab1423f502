/*
 * Parses past search words as rows that each hold a single content string. The list itself or a
 * row's content may be null when the parser didn't fill them.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Mine/historySearch: past search words. */
public class SearchHistoryBean {
    private int flag;
    private String msg;
    private List<ResponseBean> response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public List<ResponseBean> getResponse() { return response; }

    public static class ResponseBean {
        private String content;

        public String getContent() { return content; }
    }
}
