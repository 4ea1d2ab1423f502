/*
 * Holds a flag, a message and a list of menu rows.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Index/naviList: the home menu entries. */
public class HomeMenuBean {
    private int flag;
    private String msg;
    private List<ResponseBean> response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public List<ResponseBean> getResponse() { return response; }

    public static class ResponseBean {
        private int id;
        private String title;
        /**
         * path and nav_adres are separate strings; state is an int read as given, and 0 if not
         * filled.
         */
        private String path;
        private int state;
        private String nav_adres;

        public int getId() { return id; }
        public String getTitle() { return title; }
        public String getPath() { return path; }
        public int getState() { return state; }
        public String getNav_adres() { return nav_adres; }
    }
}
