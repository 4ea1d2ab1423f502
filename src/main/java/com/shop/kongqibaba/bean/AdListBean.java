/*
 * Carries a flag, a message and a list of ad rows; the fields are only read back, since there are
 * no setters.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Ads (Index/adList, Video/videoIndex); goods ads carry picture, video ads picture_url. */
public class AdListBean {
    private int flag;
    private String msg;
    private List<ResponseBean> response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public List<ResponseBean> getResponse() { return response; }

    public static class ResponseBean {
        private int id;
        private String picture;
        /**
         * picture and picture_url are separate fields, so a reader must check which one a given
         * row has set.
         */
        private String picture_url;
        private int types;
        private String ad_url;
        private String url;
        /**
         * types, goodscate_level and keyid are primitive ints, so they read 0 unless filled.
         */
        private int goodscate_level;
        private int keyid;

        public int getId() { return id; }
        public String getPicture() { return picture; }
        public String getPicture_url() { return picture_url; }
        public int getTypes() { return types; }
        public String getAd_url() { return ad_url; }
        public String getUrl() { return url; }
        public int getGoodscate_level() { return goodscate_level; }
        public int getKeyid() { return keyid; }
    }
}
