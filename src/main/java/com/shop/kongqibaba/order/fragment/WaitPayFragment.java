/*
 * Order tab listing orders with status "1", awaiting payment.
 */
package com.shop.kongqibaba.order.fragment;

public class WaitPayFragment extends OrderManagerFragment {
    @Override
    public String getData() {
        return "1";
    }
}
