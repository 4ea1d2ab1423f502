package com.shop.kongqibaba.repair.fragment;

/**
 * Repair list fixed to status 1, offering payment where can_repair is 1.
 */
public class RepairvConductFragment extends RepairFragment {
    @Override
    protected int getState() {
        return 1;
    }
}
