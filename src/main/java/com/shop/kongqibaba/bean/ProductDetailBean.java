/*
 * Parses the goods detail reply into one ResponseBean. It holds prices, stock, points, comment
 * figures, collect and vip flags, a detail URL, pictures, coupons, shop info, comments and spec
 * groups. Spec values reuse GoodsAttrBean.ResponseBean rather than a type of their own. The
 * writable parts are is_collect and each coupon's is_pick and spread, so the screen can change
 * them in place on the parsed objects.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/**
 * Goods/goodsInfo and Goods/creditGoodsInfo: one goods with pictures, coupons, shop, comments and
 * spec groups. Goods/choseGoods answers the SKU of picked spec values in the same shape: sid,
 * first_price, buy_points, stock.
 */
public class ProductDetailBean {
    private int flag;
    private String msg;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public ResponseBean getResponse() { return response; }

    public static class ResponseBean {
        private int id;
        private String name;
        private String subtitle;
        private int is_distribution;
        private String commission_price;
        private String volume;
        /**
         * stock is an int, so a check such as stock > 0 needs no parsing. first_price and
         * original_price are strings and must be parsed before they can be compared.
         */
        private int stock;
        private String first_price;
        private String original_price;
        /**
         * buy_points is an int here but a String in PointGoodsBean rows and in
         * OrderSubmitByIntegralBean's goods, so values moved between them must be converted.
         */
        private int buy_points;
        private String comment_good;
        private String comment_num;
        private String goods_attribute;
        /**
         * is_collect is the one writable field of ResponseBean, so its value can change on the
         * parsed object. The class itself gives its numbers no meaning.
         */
        private int is_collect;
        private int is_vip;
        private String detail_url;
        private List<PicturesBean> pictures;
        private List<CouponsBean> coupons;
        private ShopinfoBean shopinfo;
        private CommentsBean comments;
        private int sid;
        private List<SpecBean> specs;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getSubtitle() { return subtitle; }
        public int getIs_distribution() { return is_distribution; }
        public String getCommission_price() { return commission_price; }
        public String getVolume() { return volume; }
        public int getStock() { return stock; }
        public String getFirst_price() { return first_price; }
        public String getOriginal_price() { return original_price; }
        public int getBuy_points() { return buy_points; }
        public String getComment_good() { return comment_good; }
        public String getComment_num() { return comment_num; }
        public String getGoods_attribute() { return goods_attribute; }
        public int getIs_collect() { return is_collect; }
        public void setIs_collect(int is_collect) { this.is_collect = is_collect; }
        public int getIs_vip() { return is_vip; }
        public String getDetail_url() { return detail_url; }
        public List<PicturesBean> getPictures() { return pictures; }
        public List<CouponsBean> getCoupons() { return coupons; }
        public ShopinfoBean getShopinfo() { return shopinfo; }
        public CommentsBean getComments() { return comments; }
        public int getSid() { return sid; }
        public List<SpecBean> getSpecs() { return specs; }

        /** One spec group (e.g. 颜色) and its values; a value's choose flag is the pick. */
        public static class SpecBean {
            private String name;
            /**
             * These items are GoodsAttrBean.ResponseBean objects, so any change to that class
             * changes what a spec value holds here too.
             */
            private List<GoodsAttrBean.ResponseBean> values;

            public String getName() { return name; }
            public List<GoodsAttrBean.ResponseBean> getValues() { return values; }
        }

        public static class PicturesBean {
            private String picture;

            public String getPicture() { return picture; }
        }

        public static class CouponsBean {
            private int id;
            private int coupon_type;
            /**
             * cost and worth are strings, as are start_time and end_time, so comparing or
             * formatting them needs parsing first.
             */
            private String cost;
            private String worth;
            private String start_time;
            private String end_time;
            private String coupon_name;
            private String illustrate;
            /**
             * is_pick is an int and spread is a boolean. Both have setters, so the coupon list can
             * keep per-row state on the parsed objects; spread starts false for every coupon.
             */
            private int is_pick;
            private boolean spread;

            public int getId() { return id; }
            public int getCoupon_type() { return coupon_type; }
            public String getCost() { return cost; }
            public String getWorth() { return worth; }
            public String getStart_time() { return start_time; }
            public String getEnd_time() { return end_time; }
            public String getCoupon_name() { return coupon_name; }
            public String getIllustrate() { return illustrate; }
            public int getIs_pick() { return is_pick; }
            public void setIs_pick(int is_pick) { this.is_pick = is_pick; }
            public boolean isSpread() { return spread; }
            public void setSpread(boolean spread) { this.spread = spread; }
        }

        public static class ShopinfoBean {
            private int shop_id;
            private String shop_name;
            private String picture;
            private String goods_num;
            /**
             * shop_id and is_self are ints, but goods_num is a string, so doing arithmetic on it
             * needs parsing.
             */
            private int is_self;

            public int getShop_id() { return shop_id; }
            public String getShop_name() { return shop_name; }
            public String getPicture() { return picture; }
            public String getGoods_num() { return goods_num; }
            public int getIs_self() { return is_self; }
        }

        public static class CommentsBean {
            private List<TagsBean> tags;
            /**
             * tags and list are held separately, and nothing here ties a comment to a tag.
             */
            private List<Comment> list;

            public List<TagsBean> getTags() { return tags; }
            public List<Comment> getList() { return list; }

            public static class TagsBean {
                private String name;
                /**
                 * num is a string, so sorting tags by it as text puts "10" before "9"; it must be
                 * parsed to order tags by count.
                 */
                private String num;

                public String getName() { return name; }
                public String getNum() { return num; }
            }

            public static class Comment {
                private String avatar;
                private String nickname;
                private String content;
                private String praise_num;
                /**
                 * A comment's picture is a list of strings, unlike the single picture string in
                 * PicturesBean and ShopinfoBean. It stays null, not empty, unless filled.
                 */
                private List<String> picture;

                public String getAvatar() { return avatar; }
                public String getNickname() { return nickname; }
                public String getContent() { return content; }
                public String getPraise_num() { return praise_num; }
                public List<String> getPicture() { return picture; }
            }
        }
    }
}
