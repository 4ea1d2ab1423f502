/*
 * Parses the order detail reply into one ResponseBean. It holds the order number and time,
 * receiver name, phone and address, the shop amounts, status and type codes, points and wallet
 * use, pay type, forward and refund logistics and a verification QR string. It also nests a
 * station, a shop and a goods list. Every amount, including use_point, is a string, while
 * order_status, order_types and is_use_point are ints. Nothing is writable after parsing, and the
 * nested objects and list read null unless filled.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Order/orderInfo: one order with its goods, shop and pickup station. */
public class OrderDetailBean {
    private int flag;
    private String msg;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public ResponseBean getResponse() { return response; }

    public static class ResponseBean {
        private String order_sn;
        private String add_time;
        private String name;
        private String phone;
        private String address;
        /**
         * The four shop_ amounts are separate strings. This class derives none of them from the
         * others, so any check that they add up is left to the caller.
         */
        private String shop_price;
        private String shop_discount_amount;
        private String shop_settlement_price;
        private String shop_freight;
        /**
         * order_status and order_types are raw codes with no mapping to labels in this class; an
         * absent code reads 0.
         */
        private int order_status;
        private int order_types;
        private String express_type;
        private int is_use_point;
        private String use_point;
        private String wallet_pay;
        private String pay_type;
        private String logistics_name;
        private String logistics_code;
        /**
         * The refund logistics pair is kept apart from the forward pair, so both shipments can be
         * read from one order.
         */
        private String refund_logistics_name;
        private String refund_logistics_code;
        private String verification_qrcode;
        private StationBean station;
        private ShopBean shop;
        private List<OrdergoodsBean> ordergoods;

        public String getOrder_sn() { return order_sn; }
        public String getAdd_time() { return add_time; }
        public String getName() { return name; }
        public String getPhone() { return phone; }
        public String getAddress() { return address; }
        public String getShop_price() { return shop_price; }
        public String getShop_discount_amount() { return shop_discount_amount; }
        public String getShop_settlement_price() { return shop_settlement_price; }
        public String getShop_freight() { return shop_freight; }
        public int getOrder_status() { return order_status; }
        public int getOrder_types() { return order_types; }
        public String getExpress_type() { return express_type; }
        public int getIs_use_point() { return is_use_point; }
        public String getUse_point() { return use_point; }
        public String getWallet_pay() { return wallet_pay; }
        public String getPay_type() { return pay_type; }
        public String getLogistics_name() { return logistics_name; }
        public String getLogistics_code() { return logistics_code; }
        public String getRefund_logistics_name() { return refund_logistics_name; }
        public String getRefund_logistics_code() { return refund_logistics_code; }
        public String getVerification_qrcode() { return verification_qrcode; }
        public StationBean getStation() { return station; }
        public ShopBean getShop() { return shop; }
        public List<OrdergoodsBean> getOrdergoods() { return ordergoods; }

        public static class StationBean {
            private String store_name;
            private String username;
            private String belong;

            public String getStore_name() { return store_name; }
            public String getUsername() { return username; }
            public String getBelong() { return belong; }
        }

        public static class ShopBean {
            private String shop_name;

            public String getShop_name() { return shop_name; }
        }

        /**
         * In a goods row, num is an int while price and goods_points are strings, so a line total
         * needs parsing; no total is stored on the row.
         */
        public static class OrdergoodsBean {
            private int sid;
            private String name;
            private String picture;
            private int num;
            private String price;
            private String goods_points;

            public int getSid() { return sid; }
            public String getName() { return name; }
            public String getPicture() { return picture; }
            public int getNum() { return num; }
            public String getPrice() { return price; }
            public String getGoods_points() { return goods_points; }
        }
    }
}
