/*
 * Serves fragments by position from a list the caller keeps, reading the count from the list on
 * every call.
 */
package com.shop.kongqibaba.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages come straight from the list it is given, and the page count equals the list size.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Stored by reference, so later changes to the caller's list change the pages once
     * notifyDataSetChanged is called.
     */
    private final List<Fragment> mFragmentList;

    public ViewPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList) {
        super(fragmentManager);
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
