/*
 * Holds three strings, each null until set.
 */
package com.shop.kongqibaba.bean;

/** Client-side choice per shop on the order screen: coupon and note. */
public class FinishSubmitBean {
    private String shopId;
    /**
     * couponId is a string rather than an int, so it can be passed on as text; null means it was
     * never set.
     */
    private String couponId;
    private String message;

    public String getShopId() { return shopId; }
    public void setShopId(String shopId) { this.shopId = shopId; }
    public String getCouponId() { return couponId; }
    public void setCouponId(String couponId) { this.couponId = couponId; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
