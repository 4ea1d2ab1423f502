/*
 * An OrderManagerFragment whose getData returns "4" for completed orders.
 */
package com.shop.kongqibaba.order.fragment;

/**
 * 已完成
 */

public class FinishOrderFragment extends OrderManagerFragment{
    public String getData(){
        return "4";
    }
}
