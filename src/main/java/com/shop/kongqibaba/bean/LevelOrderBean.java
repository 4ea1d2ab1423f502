/*
 * Holds a flag, a message and one response: an address plus the goods picture, name and price.
 */
package com.shop.kongqibaba.bean;

/** Mine/levelOrder: the membership order to confirm. */
public class LevelOrderBean {
    private int flag;
    private String msg;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public ResponseBean getResponse() { return response; }

    public static class ResponseBean {
        /**
         * address is a nested object and null when not filled, so callers check it before reading
         * its fields.
         */
        private AddressBean address;
        private String goods_pic;
        private String goods_name;
        private String price;

        public AddressBean getAddress() { return address; }
        public String getGoods_pic() { return goods_pic; }
        public String getGoods_name() { return goods_name; }
        public String getPrice() { return price; }

        /**
         * AddressBean is a smaller shape than AddressListBean's rows, holding only id, region,
         * address, name and phone.
         */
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
    }
}
