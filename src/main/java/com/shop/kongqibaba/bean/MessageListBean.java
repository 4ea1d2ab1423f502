/*
 * Parses one page of the message list: a flag and a list of messages, each with id, title,
 * content, image, add_time, an is_read int and a ViewBean for its target. ViewBean is a wide union
 * of type, ids, order and logistics codes, repair data, and money and coupon texts. A given
 * message fills only some of these fields and leaves the rest at 0 or null. is_read is the only
 * value callers can change.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** mine/messagelist: messages of one type with what each points at (view). */
public class MessageListBean {
    private int flag;
    private List<ResponseBean> response;

    public int getFlag() { return flag; }
    public List<ResponseBean> getResponse() { return response; }

    public static class ResponseBean {
        private int id;
        private String title;
        private String content;
        private String img_url;
        private long add_time;
        /**
         * is_read is an int, not a boolean, so setIs_read accepts any number. This class attaches
         * no meaning to particular values.
         */
        private int is_read;
        private ViewBean view;

        public int getId() { return id; }
        public String getTitle() { return title; }
        public String getContent() { return content; }
        public String getImg_url() { return img_url; }
        public long getAdd_time() { return add_time; }
        public int getIs_read() { return is_read; }
        public void setIs_read(int is_read) { this.is_read = is_read; }
        public ViewBean getView() { return view; }

        public static class ViewBean {
            private int type;
            private String url;
            /**
             * The ids and codes here are primitive ints. An id the reply leaves out therefore
             * reads 0 and can't be told apart from a real id of 0; only the string fields show
             * absence, as null.
             */
            private int cate_level;
            private int cate_id;
            private int goods_id;
            private int shop_id;
            private String order_sn;
            /**
             * goods nests just a name and a picture. It is separate from goods_id and goods_name
             * on the view itself, and this class links none of them.
             */
            private GoodsBean goods;
            private String logistics_code;
            private int repair_id;
            private int repair_status;
            private String electrical_equipment;
            private String picture;
            private String content;
            /**
             * income, price and the other amounts are kept as strings, so no parsing or rounding
             * happens here.
             */
            private String income;
            private String new_goods;
            private String apply_msg;
            private String coupon_name;
            private String price;
            private String goods_name;

            public int getType() { return type; }
            public String getUrl() { return url; }
            public int getCate_level() { return cate_level; }
            public int getCate_id() { return cate_id; }
            public int getGoods_id() { return goods_id; }
            public int getShop_id() { return shop_id; }
            public String getOrder_sn() { return order_sn; }
            public GoodsBean getGoods() { return goods; }
            public String getLogistics_code() { return logistics_code; }
            public int getRepair_id() { return repair_id; }
            public int getRepair_status() { return repair_status; }
            public String getElectrical_equipment() { return electrical_equipment; }
            public String getPicture() { return picture; }
            public String getContent() { return content; }
            public String getIncome() { return income; }
            public String getNew_goods() { return new_goods; }
            public String getApply_msg() { return apply_msg; }
            public String getCoupon_name() { return coupon_name; }
            public String getPrice() { return price; }
            public String getGoods_name() { return goods_name; }

            public static class GoodsBean {
                private String name;
                private String picture;

                public String getName() { return name; }
                public String getPicture() { return picture; }
            }
        }
    }
}
