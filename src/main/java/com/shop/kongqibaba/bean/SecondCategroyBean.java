/*
 * Parses a category page into banners and a two-level tree of second-level categories, each with
 * third-level children. Banners reuse the row type of AdListBean, so a banner view built for that
 * type can take these rows unchanged.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Goods/categoryInfo and Video/categoryInfo read by SortRightFragment: banners and sub-categories. */
public class SecondCategroyBean {
    private int flag;
    private String msg;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public ResponseBean getResponse() { return response; }

    public static class ResponseBean {
        private List<AdListBean.ResponseBean> ad;
        private List<CatesBean> cates;

        public List<AdListBean.ResponseBean> getAd() { return ad; }
        public List<CatesBean> getCates() { return cates; }

        public static class CatesBean {
            private int id;
            private String name;
            /**
             * Null when the parser didn't fill it, so guard before iterating.
             */
            private List<ThirdcateBean> thirdcate;

            public int getId() { return id; }
            public String getName() { return name; }
            public List<ThirdcateBean> getThirdcate() { return thirdcate; }

            public static class ThirdcateBean {
                private int id;
                private String name;
                /**
                 * Only the third level carries an image URL; second-level entries have just an id
                 * and a name.
                 */
                private String picture_url;

                public int getId() { return id; }
                public String getName() { return name; }
                public String getPicture_url() { return picture_url; }
            }
        }
    }
}
