/*
 * The callback contract for banner taps, called from each page's own click handler.
 */
package com.shop.kongqibaba.widget.banner.listenter;

/**
 * Told which banner page was tapped; positions count from 0 in the order of the images given.
 */
public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
