/*
 * Holds a flag, a message and a list of coupon offers.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Goods/couponList: coupons to claim; spread is client-side. */
public class CouponListBean {
    private int flag;
    private String msg;
    private List<ResponseBean> response;

    public int getFlag() { return flag; }
    public String getMsg() { return msg; }
    public List<ResponseBean> getResponse() { return response; }

    public static class ResponseBean {
        private int id;
        /**
         * cost and worth are strings, so any sum or comparison needs parsing first.
         */
        private String cost;
        private String start_time;
        private String end_time;
        private String shop_name;
        private String illustrate;
        private int coupon_type;
        private String worth;
        /**
         * use_days is a string, while use_type and states are ints that read 0 if not filled.
         */
        private int use_type;
        private String use_days;
        private int states;
        /**
         * spread is the only field with a setter and starts false, so every row begins in the same
         * state after parsing.
         */
        private boolean spread;

        public int getId() { return id; }
        public String getCost() { return cost; }
        public String getStart_time() { return start_time; }
        public String getEnd_time() { return end_time; }
        public String getShop_name() { return shop_name; }
        public String getIllustrate() { return illustrate; }
        public int getCoupon_type() { return coupon_type; }
        public String getWorth() { return worth; }
        public int getUse_type() { return use_type; }
        public String getUse_days() { return use_days; }
        public int getStates() { return states; }
        public boolean isSpread() { return spread; }
        public void setSpread(boolean spread) { this.spread = spread; }
    }
}
