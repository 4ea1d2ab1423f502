/*
 * Order tab listing orders with status "3", awaiting receipt.
 */
package com.shop.kongqibaba.order.fragment;

public class WaitTakeGoodsFragment extends OrderManagerFragment {
    @Override
    public String getData() {
        return "3";
    }
}
