/*
 * Shows three order lists in a swipeable pager under a sliding tab strip. initView builds an
 * adapter with three fragments and their titles, gives it to the pager, then links the tabs to
 * that pager. Back finishes the activity, and the selected-fragment callback is ignored.
 */
package com.shop.kongqibaba.repair;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BackHandledFragment;
import com.shop.kongqibaba.base.BackHandledInterface;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.base.ViewPagerAdapter;
import com.shop.kongqibaba.repair.fragment.RepairFinishOrderFragment;
import com.shop.kongqibaba.repair.fragment.RepairWaitOrderFragment;
import com.shop.kongqibaba.repair.fragment.RepairvConductFragment;
import com.shop.kongqibaba.widget.tablayout.SlidingTabLayout;

/**
 * 我的报修: the user's repair orders in three tabs, waiting (0), in repair (1) and done (2).
 */
public class RepairMangerActivity extends BaseActivity implements BackHandledInterface {

    @BindView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_manger);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // The order of addFragment calls fixes the tab positions: index 0 waiting, 1 in progress,
        // 2 finished.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new RepairWaitOrderFragment(), "待接单");
        adapter.addFragment(new RepairvConductFragment(), "进行中");
        adapter.addFragment(new RepairFinishOrderFragment(), "已完成");
        viewPager.setAdapter(adapter);
        // Runs after setAdapter, so the tab strip is linked to a pager that already holds the
        // three pages.
        slidingTabs.setViewPager(viewPager);
    }

    @Override
    protected void setOnClick() {

    }

    @Override
    @OnClick(R.id.iv_top_back)
    public void onClick(View view) {
        // Back is the only click this screen handles.
        if (view.getId() == R.id.iv_top_back) {
            finish();
        }
    }

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {

    }
}
