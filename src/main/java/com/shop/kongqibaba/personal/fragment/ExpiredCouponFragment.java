/*
 * A coupon list tab that requests coupons with use_state 3.
 */
package com.shop.kongqibaba.personal.fragment;

public class ExpiredCouponFragment extends CouponFragment {
    @Override
    protected int getState() {
        return 3;
    }

}
