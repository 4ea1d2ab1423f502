/*
 * Supplies state 1 to CouponFragment through getState.
 */
package com.shop.kongqibaba.personal.fragment;

public class NoUseCouponFragment extends CouponFragment {
    @Override
    protected int getState() {
        return 1;
    }
}
