/*
 * Parses the four pieces a share needs: image, link, title and description. All are strings and
 * may be null, so a share sheet must cope with a missing image or description.
 */
package com.shop.kongqibaba.bean;

/** Mine/shareInfo: what to share for a goods, order or shop. */
public class ShareInfoBean {
    private int flag;
    private String msg;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public ResponseBean getResponse() { return response; }

    public static class ResponseBean {
        private String img;
        private String url;
        private String title;
        private String des;

        public String getImg() { return img; }
        public String getUrl() { return url; }
        public String getTitle() { return title; }
        public String getDes() { return des; }
    }
}
