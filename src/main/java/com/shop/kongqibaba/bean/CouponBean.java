/*
 * Holds one coupon's fields and carries no flag or message of its own.
 */
package com.shop.kongqibaba.bean;

/** One coupon row (Mine/myCouponList, Cart/writeOrder); spread is client-side. */
public class CouponBean {
    private int id;
    /**
     * cost and worth are strings, so amounts must be parsed before any arithmetic.
     */
    private String cost;
    private String worth;
    private int coupon_type;
    private String shop_name;
    private String illustrate;
    private String start_time;
    private String end_time;
    /**
     * use_state, use_limit, coupon_type and can_use are int codes that stay 0 when not filled.
     */
    private int use_state;
    private int use_limit;
    private int shop_id;
    /**
     * limit is a nested object with a category level, category id and goods id; it is null when
     * not filled.
     */
    private LimitBean limit;
    private int can_use;
    private String use_remark;
    /**
     * spread defaults to false and is the only field with a setter.
     */
    private boolean spread;

    public int getId() { return id; }
    public String getCost() { return cost; }
    public String getWorth() { return worth; }
    public int getCoupon_type() { return coupon_type; }
    public String getShop_name() { return shop_name; }
    public String getIllustrate() { return illustrate; }
    public String getStart_time() { return start_time; }
    public String getEnd_time() { return end_time; }
    public int getUse_state() { return use_state; }
    public int getUse_limit() { return use_limit; }
    public int getShop_id() { return shop_id; }
    public LimitBean getLimit() { return limit; }
    public int getCan_use() { return can_use; }
    public String getUse_remark() { return use_remark; }
    public boolean isSpread() { return spread; }
    public void setSpread(boolean spread) { this.spread = spread; }

    public static class LimitBean {
        private int cid_level;
        private int cid;
        private int gid;

        public int getCid_level() { return cid_level; }
        public int getCid() { return cid; }
        public int getGid() { return gid; }
    }
}
