/*
 * Builds a six-tab order list. initView fills a ViewPagerAdapter with one fragment per order state
 * in a fixed order, selects a page from the "State" extra, and then hands the pager to the
 * SlidingTabLayout. The page order gives the extra its meaning, so inserting or reordering
 * fragments changes which tab a caller's number opens. The top back button finishes the screen,
 * and setSelectedFragment ignores the fragment it receives.
 */
package com.shop.kongqibaba.order;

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
import com.shop.kongqibaba.order.fragment.AfterSaleFragment;
import com.shop.kongqibaba.order.fragment.AllOrderFragment;
import com.shop.kongqibaba.order.fragment.FinishOrderFragment;
import com.shop.kongqibaba.order.fragment.WaitPayFragment;
import com.shop.kongqibaba.order.fragment.WaitSendGoodsFragment;
import com.shop.kongqibaba.order.fragment.WaitTakeGoodsFragment;
import com.shop.kongqibaba.widget.tablayout.SlidingTabLayout;

/**
 * 我的订单: one tab per order state; the int extra "State" (1 待付款 … 4 待评价, none = 全部) picks the tab.
 */
public class OrderManagerActivity extends BaseActivity implements BackHandledInterface {

    @BindView(R.id.order_manager_tab)
    SlidingTabLayout orderManagerTab;
    @BindView(R.id.order_manager_viewpager)
    ViewPager orderManagerViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_manager);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new AllOrderFragment(), "全部");
        adapter.addFragment(new WaitPayFragment(), "待付款");
        adapter.addFragment(new WaitSendGoodsFragment(), "待发货");
        adapter.addFragment(new WaitTakeGoodsFragment(), "待收货");
        adapter.addFragment(new FinishOrderFragment(), "待评价");
        adapter.addFragment(new AfterSaleFragment(), "售后");
        orderManagerViewPager.setAdapter(adapter);
        // The extra is the page index: 0 (the default) opens 全部, 1 opens 待付款, 4 opens 待评价 and 5
        // opens 售后.
        orderManagerViewPager.setCurrentItem(getIntent().getIntExtra("State", 0));
        orderManagerTab.setViewPager(orderManagerViewPager);
    }

    @Override
    protected void setOnClick() {

    }

    @Override
    @OnClick(R.id.iv_top_back)
    public void onClick(View view) {
        // The id check means any other view routed to onClick has no effect.
        if (view.getId() == R.id.iv_top_back) {
            finish();
        }
    }

    /**
     * The fragment is not stored, and nothing in this activity forwards back presses to it.
     */
    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {

    }
}
