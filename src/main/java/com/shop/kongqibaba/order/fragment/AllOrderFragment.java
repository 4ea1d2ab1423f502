/*
 * An OrderManagerFragment whose getData returns "0" for all orders.
 */
package com.shop.kongqibaba.order.fragment;

public class AllOrderFragment extends OrderManagerFragment {
    public String getData(){
        return "0";
    }

}
