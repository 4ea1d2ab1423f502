/*
 * Coupon list that reports state 2 to its CouponFragment base.
 */
package com.shop.kongqibaba.personal.fragment;

public class UseCouponFragment extends CouponFragment {

    @Override
    protected int getState() {
        return 2;
    }
}
