/*
 * Gson target for the version-update reply. The flag and msg fields wrap one response object that
 * holds the newest version's code, must, name, download url, package size and content text. Values
 * are set only by parsing and are read through getters.
 */
package com.shop.kongqibaba.bean;

/** Index/versionUpdate: the newest app version. */
public class VersionUpdateBean {
    private int flag;
    private String msg;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public ResponseBean getResponse() { return response; }

    public static class ResponseBean {
        private int code;
        private int must;
        private String name;
        private String url;
        private String pack_size;
        private String content;

        public int getCode() { return code; }
        public int getMust() { return must; }
        public String getName() { return name; }
        public String getUrl() { return url; }
        public String getPack_size() { return pack_size; }
        public String getContent() { return content; }
    }
}
