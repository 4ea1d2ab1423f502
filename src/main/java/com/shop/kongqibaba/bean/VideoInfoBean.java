/*
 * Gson target for a single video's reply: flag and msg wrap a response holding its url, title and
 * is_like. The fields are filled only by parsing and exposed through getters.
 */
package com.shop.kongqibaba.bean;

/** Video/videoInfo: one video. */
public class VideoInfoBean {
    private int flag;
    private String msg;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public ResponseBean getResponse() { return response; }

    public static class ResponseBean {
        private String url;
        private String title;
        private int is_like;

        public String getUrl() { return url; }
        public String getTitle() { return title; }
        public int getIs_like() { return is_like; }
    }
}
