/*
 * Holds a flag, a message and one response with two lists: ads and sub-categories.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Goods/categoryInfo: a category's ads and sub-categories. */
public class CategoryInfoBean {
    private int flag;
    private String msg;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public ResponseBean getResponse() { return response; }

    public static class ResponseBean {
        private List<AdBean> ad;
        private List<CatesBean> cates;

        public List<AdBean> getAd() { return ad; }
        public List<CatesBean> getCates() { return cates; }

        /**
         * AdBean repeats the ad fields of AdListBean's rows without id and picture, so ads from
         * this call carry only picture_url for the image.
         */
        public static class AdBean {
            private String picture_url;
            /**
             * types, goodscate_level and keyid are ints that stay 0 when not filled.
             */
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

        /**
         * Each sub-category has an id, a name and an image url string.
         */
        public static class CatesBean {
            private int id;
            private String name;
            private String picture_url;

            public int getId() { return id; }
            public String getName() { return name; }
            public String getPicture_url() { return picture_url; }
        }
    }
}
