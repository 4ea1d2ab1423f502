/*
 * Adds nothing to ViewPagerAdapter; it only passes the manager and the fragment list through under
 * another name.
 */
package com.shop.kongqibaba.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * A pager over a fixed list of fragments (the same as {@link ViewPagerAdapter}).
 */
public class ViewPageFragmentAdapter extends ViewPagerAdapter {

    public ViewPageFragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList) {
        super(fragmentManager, fragmentList);
    }
}
