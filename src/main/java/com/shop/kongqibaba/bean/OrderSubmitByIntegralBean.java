/*
 * Parses the points-order confirm reply: express_type, address, freight, buy_points, mypoint, one
 * goods and its shop. Unlike OrderSubmitBean, it holds a single goods instead of per-shop lists.
 * Its freight and points are ints, so fractional amounts can't be held. AddressBean repeats the
 * fields of OrderSubmitBean's address but is a distinct type, so one can't be passed as the other.
 */
package com.shop.kongqibaba.bean;

/** Cart/creditWrite: the points order to confirm. */
public class OrderSubmitByIntegralBean {
    private int flag;
    private String msg;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public ResponseBean getResponse() { return response; }

    public static class ResponseBean {
        private String express_type;
        private AddressBean address;
        private int freight;
        /**
         * buy_points and mypoint are ints here, so they compare directly, for example 500 > 300.
         * The buy_points on goods below is a string and needs parsing before any such comparison.
         */
        private int buy_points;
        private int mypoint;
        private GoodsBean goods;
        private ShopBean shop;

        public String getExpress_type() { return express_type; }
        public AddressBean getAddress() { return address; }
        public int getFreight() { return freight; }
        public int getBuy_points() { return buy_points; }
        public int getMypoint() { return mypoint; }
        public GoodsBean getGoods() { return goods; }
        public ShopBean getShop() { return shop; }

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

        public static class GoodsBean {
            private String name;
            private String picture;
            private String buy_points;
            private String original_price;
            private int num;
            private String sku_name;

            public String getName() { return name; }
            public String getPicture() { return picture; }
            public String getBuy_points() { return buy_points; }
            public String getOriginal_price() { return original_price; }
            public int getNum() { return num; }
            public String getSku_name() { return sku_name; }
        }

        public static class ShopBean {
            private String shop_name;

            public String getShop_name() { return shop_name; }
        }
    }
}
