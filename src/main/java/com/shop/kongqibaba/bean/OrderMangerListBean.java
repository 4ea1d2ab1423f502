/*
 * Parses a list of orders. Each ResponseBean holds id, number, status and type codes, use_point,
 * shop name, count, settlement price, express_type, verification code, logistics code, phone and a
 * goods list. ResponseBean and GoodsBean implement Serializable, so a row can go through Java
 * serialization whole, but the outer wrapper cannot. GoodsBean also serves as the per-goods state
 * of an evaluation form through three client-side lists.
 */
package com.shop.kongqibaba.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Order/orderMore and Order/stationOrder: order rows; GoodsBean also holds the evaluation form's client lists. */
public class OrderMangerListBean {
    private int flag;
    private String msg;
    private List<ResponseBean> response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public List<ResponseBean> getResponse() { return response; }

    public static class ResponseBean implements Serializable {
        private String order_id;
        private String order_sn;
        /**
         * order_status and order_types are raw int codes; an absent code reads 0. order_id, by
         * contrast, is a string.
         */
        private int order_status;
        private int order_types;
        private String use_point;
        private String shop_name;
        private String total_count;
        private String shop_settlement_price;
        private String express_type;
        private String verification_qrcode;
        private String logistics_code;
        private String phone;
        private List<GoodsBean> goods;

        public String getOrder_id() { return order_id; }
        public String getOrder_sn() { return order_sn; }
        public int getOrder_status() { return order_status; }
        public int getOrder_types() { return order_types; }
        public String getUse_point() { return use_point; }
        public String getShop_name() { return shop_name; }
        public String getTotal_count() { return total_count; }
        public String getShop_settlement_price() { return shop_settlement_price; }
        public String getExpress_type() { return express_type; }
        public String getVerification_qrcode() { return verification_qrcode; }
        public String getLogistics_code() { return logistics_code; }
        public String getPhone() { return phone; }
        public List<GoodsBean> getGoods() { return goods; }

        public static class GoodsBean implements Serializable {
            private int gid;
            private String name;
            private String picture;
            private int num;
            /**
             * imgList and uploadImgList start as empty ArrayLists, so callers can add to them at
             * once without a null check. The setters accept any list, including null.
             */
            private List<String> imgList = new ArrayList<>();
            private List<String> uploadImgList = new ArrayList<>();
            /**
             * Unlike the two lists above, ecaluationList starts null, so it has to be set or
             * null-checked before use.
             */
            private List<String> ecaluationList;

            public int getGid() { return gid; }
            public String getName() { return name; }
            public String getPicture() { return picture; }
            public int getNum() { return num; }
            public List<String> getImgList() { return imgList; }
            public void setImgList(List<String> imgList) { this.imgList = imgList; }
            public List<String> getUploadImgList() { return uploadImgList; }
            public void setUploadImgList(List<String> uploadImgList) { this.uploadImgList = uploadImgList; }
            public List<String> getEcaluationList() { return ecaluationList; }
            public void setEcaluationList(List<String> ecaluationList) { this.ecaluationList = ecaluationList; }
        }
    }
}
