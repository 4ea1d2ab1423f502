package com.shop.kongqibaba.repair.fragment;

/**
 * Repair list fixed to status 0, where row buttons offer withdrawal.
 */
public class RepairWaitOrderFragment extends RepairFragment {
    @Override
    protected int getState() {
        return 0;
    }
}
