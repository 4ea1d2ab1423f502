/*
 * Gson target for a page of videos. The flag and msg fields wrap a response that holds the page
 * total and a list of rows, each with an id, title, picture and is_like. Values are set only by
 * parsing.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Video/videoList: videos of a page; total is the page count. */
public class VideoListBean {
    private int flag;
    private String msg;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public ResponseBean getResponse() { return response; }

    public static class ResponseBean {
        private int total;
        /**
         * Gson leaves this null when the reply has no data array, so callers must check it before
         * iterating.
         */
        private List<DataBean> data;

        public int getTotal() { return total; }
        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private int id;
            private String title;
            private String picture;
            private int is_like;

            public int getId() { return id; }
            public String getTitle() { return title; }
            public String getPicture() { return picture; }
            public int getIs_like() { return is_like; }
        }
    }
}
