/*
 * Parses the confirm-order reply. It holds the totals, the delivery address, order-level coupons
 * with a data_json coupon_str, and per-shop blocks that each have their own settlement price,
 * freight, coupons, data_json and goods. Order totals are strings, but each shop's settlement
 * price and freight are doubles, so sums across shops use floating point. Each shop block also
 * carries message and hasFouce, its only writable fields, so per-shop input stays on the objects
 * the list shows.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Cart/writeOrder: the order to confirm, per shop; message and hasFouce are client-side. */
public class OrderSubmitBean {
    private int flag;
    private String msg;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public ResponseBean getResponse() { return response; }

    public static class ResponseBean {
        private AddressBean address;
        private String total_price;
        private String total_freight;
        private String total_settlement_price;
        private String total_discount_amount;
        private String balance;
        /**
         * The order-level coupon list and each shop's coupon list use the same CouponBean row type
         * as MyCouponBean.
         */
        private List<CouponBean> coupon;
        /**
         * The order-level data_json and each shop's data_json share the one DataJsonBean type, so
         * both expose only coupon_str.
         */
        private DataJsonBean data_json;
        private List<ListBean> list;

        public AddressBean getAddress() { return address; }
        public String getTotal_price() { return total_price; }
        public String getTotal_freight() { return total_freight; }
        public String getTotal_settlement_price() { return total_settlement_price; }
        public String getTotal_discount_amount() { return total_discount_amount; }
        public String getBalance() { return balance; }
        public List<CouponBean> getCoupon() { return coupon; }
        public DataJsonBean getData_json() { return data_json; }
        public List<ListBean> getList() { return list; }

        public static class AddressBean {
            private int id;
            private String region;
            private String address;
            private String name;
            private String phone;

            public int getId() { return id; }
            public String getRegion() { return region; }
            public String getAddress() { return address; }
            public String getName() { return name; }
            public String getPhone() { return phone; }
        }

        public static class DataJsonBean {
            private String coupon_str;

            public String getCoupon_str() { return coupon_str; }
        }

        public static class ListBean {
            private int shop_id;
            private String shop_name;
            /**
             * These are doubles. For example, 0.1 + 0.2 sums to 0.30000000000000004, so adding
             * shop amounts in code can differ in the last digits from the string totals the reply
             * sends.
             */
            private double shop_settlement_price;
            private double shop_freight;
            private List<CouponBean> coupon;
            private DataJsonBean data_json;
            private List<GoodsBean> goods;
            /**
             * message starts null, not empty, and hasFouce starts false. Only their setters change
             * them.
             */
            private String message;
            private boolean hasFouce;

            public int getShop_id() { return shop_id; }
            public String getShop_name() { return shop_name; }
            public double getShop_settlement_price() { return shop_settlement_price; }
            public double getShop_freight() { return shop_freight; }
            public List<CouponBean> getCoupon() { return coupon; }
            public DataJsonBean getData_json() { return data_json; }
            public List<GoodsBean> getGoods() { return goods; }
            public String getMessage() { return message; }
            public void setMessage(String message) { this.message = message; }
            public boolean isHasFouce() { return hasFouce; }
            public void setHasFouce(boolean hasFouce) { this.hasFouce = hasFouce; }

            public static class GoodsBean {
                private String name;
                private String picture;
                private String first_price;
                private String original_price;
                /**
                 * num is an int and the prices are strings; no line total is stored on the row.
                 */
                private int num;
                private String sku_name;

                public String getName() { return name; }
                public String getPicture() { return picture; }
                public String getFirst_price() { return first_price; }
                public String getOriginal_price() { return original_price; }
                public int getNum() { return num; }
                public String getSku_name() { return sku_name; }
            }
        }
    }
}
