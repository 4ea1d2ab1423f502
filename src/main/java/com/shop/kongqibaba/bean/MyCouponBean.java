/*
 * Wraps a flag and a list of CouponBean, the same row type the order-confirm reply uses for its
 * coupons.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

/** Mine/myCouponList: the user's coupons. */
public class MyCouponBean {
    private int flag;
    private List<CouponBean> response;

    public int getFlag() { return flag; }
    public List<CouponBean> getResponse() { return response; }
}
