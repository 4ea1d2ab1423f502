/*
 * Holds a flag and a list of entries, each an id, title and url, as plain fields with getters and
 * no setters.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Index/aboutList and Index/titleList: about-us categories or articles. */
public class AboutUsClassBean {
    private int flag;
    private List<ResponseBean> response;

    public int getFlag() { return flag; }
    public List<ResponseBean> getResponse() { return response; }

    public static class ResponseBean {
        private int id;
        private String title;
        /**
         * url is a plain string; nothing here checks its form.
         */
        private String url;

        public int getId() { return id; }
        public String getTitle() { return title; }
        public String getUrl() { return url; }
    }
}
