/*
 * Parses the start-up ad: an image, two separate URL strings, and three ints named types,
 * goodscate_level and keyid. The ints read 0 when the parser doesn't fill them, so a caller can't
 * tell a missing value from a real 0.
 */
package com.shop.kongqibaba.bean;

/** Index/getUserAd: the start-up ad. */
public class UserAdBean {
    private int flag;
    private String msg;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public ResponseBean getResponse() { return response; }

    public static class ResponseBean {
        private String picture_url;
        private int types;
        private String ad_url;
        private String url;
        private int goodscate_level;
        private int keyid;

        public String getPicture_url() { return picture_url; }
        public int getTypes() { return types; }
        public String getAd_url() { return ad_url; }
        public String getUrl() { return url; }
        public int getGoodscate_level() { return goodscate_level; }
        public int getKeyid() { return keyid; }
    }
}
