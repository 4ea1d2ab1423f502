/*
 * Holds the parsed member-level reply: a flag, a list of banner picture strings and a list of
 * levels, each with an id, a title, a price kept as text and its gift goods. Every value is read
 * through getters except each gift's choose flag, so a screen can mark gifts on the same objects
 * it displays.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Mine/getLevelPic: member banners and levels with their gifts; choose is client-side. */
public class LevelPicBean {
    private int flag;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public ResponseBean getResponse() { return response; }

    public static class ResponseBean {
        private List<String> pic;
        private List<ListBean> list;

        public List<String> getPic() { return pic; }
        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private int id;
            private String title;
            private String price;
            private List<GoodsListBean> goodsList;

            public int getId() { return id; }
            public String getTitle() { return title; }
            public String getPrice() { return price; }
            public List<GoodsListBean> getGoodsList() { return goodsList; }

            public static class GoodsListBean {
                private int id;
                private String name;
                private String picture;
                /**
                 * Starts false on every gift and changes only through setChoose. Nothing here
                 * clears the other gifts when one is set, so keeping a single choice is up to the
                 * caller.
                 */
                private boolean choose;

                public int getId() { return id; }
                public String getName() { return name; }
                public String getPicture() { return picture; }
                public boolean isChoose() { return choose; }
                public void setChoose(boolean choose) { this.choose = choose; }
            }
        }
    }
}
