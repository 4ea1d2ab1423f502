/*
 * Order tab listing orders with status "2", awaiting shipment.
 */
package com.shop.kongqibaba.order.fragment;

public class WaitSendGoodsFragment extends OrderManagerFragment {
    @Override
    public String getData() {
        return "2";
    }
}
