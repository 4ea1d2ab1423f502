/*
 * An OrderManagerFragment whose getData returns "5" for after-sale orders.
 */
package com.shop.kongqibaba.order.fragment;

/**
 * 售后
 */

public class AfterSaleFragment extends OrderManagerFragment {
    @Override
    public String getData() {
        return "5";
    }
}
