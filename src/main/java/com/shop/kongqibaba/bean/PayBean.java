/*
 * Parses the reply of the order-creating calls: the created order, a top-level order_id, pay_type,
 * an alipay_msg string and a pay_msg object of signing fields. alipay_msg and pay_msg are separate
 * fields, so a reply can fill either one and leave the other null.
 */
package com.shop.kongqibaba.bean;

import com.google.gson.annotations.SerializedName;

/** Cart/orderAdd, cart/creditOrderAdd, Mine/levelCreateOrder: the order made and what the pay SDKs need. */
public class PayBean {
    private int flag;
    private String msg;
    private ResponseBean response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public ResponseBean getResponse() { return response; }

    public static class ResponseBean {
        private OrderBean order;
        /**
         * order_id appears both here and inside order; the class keeps both and links neither.
         */
        private String order_id;
        private int pay_type;
        private String alipay_msg;
        private PayMsgBean pay_msg;

        public OrderBean getOrder() { return order; }
        public String getOrder_id() { return order_id; }
        public int getPay_type() { return pay_type; }
        public String getAlipay_msg() { return alipay_msg; }
        public PayMsgBean getPay_msg() { return pay_msg; }

        public static class OrderBean {
            private String order_id;

            public String getOrder_id() { return order_id; }
        }

        public static class PayMsgBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            /**
             * The JSON key is package, which is a Java keyword, so Gson maps it onto packageX
             * through SerializedName.
             */
            @SerializedName("package")
            private String packageX;
            private String noncestr;
            /**
             * Gson matches field names exactly by default, so the JSON key has to be timeStamp
             * with that same casing.
             */
            private String timeStamp;
            private String sign;

            public String getAppid() { return appid; }
            public String getPartnerid() { return partnerid; }
            public String getPrepayid() { return prepayid; }
            public String getPackageX() { return packageX; }
            public String getNoncestr() { return noncestr; }
            public String getTimeStamp() { return timeStamp; }
            public String getSign() { return sign; }
        }
    }
}
