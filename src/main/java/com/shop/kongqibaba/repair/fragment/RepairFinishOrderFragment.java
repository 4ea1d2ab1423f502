/*
 * Completed-orders tab: it only overrides getState to return 2, the finished state.
 */
package com.shop.kongqibaba.repair.fragment;

/**
 * 已完成
 */

public class RepairFinishOrderFragment extends RepairFragment {
    @Override
    protected int getState() {
        return 2;
    }
}
