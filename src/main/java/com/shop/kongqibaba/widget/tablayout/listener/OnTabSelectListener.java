package com.shop.kongqibaba.widget.tablayout.listener;

/**
 * onTabSelect when another tab is tapped (it becomes the selected one), onTabReselect when the
 * selected tab is tapped again.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
