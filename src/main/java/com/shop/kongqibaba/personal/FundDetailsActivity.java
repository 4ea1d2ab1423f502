/*
 * Lists money or points records on two pages, income and expense, in a ViewPager, with a filter
 * drawer fragment on the right. initView reads the "where" extra once and passes it to both pages
 * and the drawer, so all three list the same balance. Events go through EventBus both ways: a
 * filter from the drawer is reposted with the shown page's index, and each page change is posted
 * as a FundPosEvent. It registers in onCreate and unregisters in onDestroy.
 */
package com.shop.kongqibaba.personal;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BackHandledFragment;
import com.shop.kongqibaba.base.BackHandledInterface;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.FundScreenDetailsEvent;
import com.shop.kongqibaba.bean.FundScreenEvent;
import com.shop.kongqibaba.event.FundPosEvent;
import com.shop.kongqibaba.personal.fragment.FundSlideFragment;
import com.shop.kongqibaba.personal.fragment.WalletGetDtailFragment;
import com.shop.kongqibaba.personal.fragment.WalletOutDtailFragment;
import com.shop.kongqibaba.widget.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资金明细 / 积分明细 ("where": "money" = wallet, else points): income (tab 0) and expense (tab 1)
 * records with the filter drawer. The drawer's FundScreenEvent goes on to the shown tab as a
 * FundScreenDetailsEvent; a tab change is told to the drawer as a FundPosEvent.
 */
public class FundDetailsActivity extends BaseActivity implements BackHandledInterface, ViewPager.OnPageChangeListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    @BindView(R.id.fund_details_title_tv)
    TextView titleTv;
    @BindView(R.id.fund_income_tv)
    TextView incomeTv;
    @BindView(R.id.fund_income_line)
    View incomeLine;
    @BindView(R.id.fund_expense_tv)
    TextView expenseTv;
    @BindView(R.id.fund_expense_line)
    View expenseLine;
    @BindView(R.id.fund_viewpager)
    ViewPager fundViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_details);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // A missing extra gives null, which fails both "money" checks, so the screen gets the
        // points title, balanceType 2, and null is passed to both pages.
        String where = getIntent().getStringExtra("where");
        titleTv.setText("money".equals(where) ? "资金明细" : "积分明细");
        List<Fragment> fragments = new ArrayList<>();
        // The Wallet* pair reads {total, list} and shows the total of a filtered list.
        fragments.add(WalletGetDtailFragment.newInstance(where));
        fragments.add(WalletOutDtailFragment.newInstance(where));
        // Page order fixes the indexes used in onClick, onPageSelected and FundScreenDetailsEvent:
        // 0 income, 1 expense.
        fundViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        fundViewPager.addOnPageChangeListener(this);
        // Locked closed, a swipe from the right edge cannot open the drawer; only openDrawer from
        // the filter button does.
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        // The drawer fragment must be in the layout under this id, since the result is used
        // without a null check.
        FundSlideFragment fundSlide = (FundSlideFragment) getSupportFragmentManager().findFragmentById(R.id.fg_right_menu);
        // balanceType categories: 1 wallet, 2 points.
        fundSlide.setDrawerLayout(drawer_layout, "money".equals(where) ? 1 : 2, this);
    }

    @Override
    protected void setOnClick() {

    }

    @Override
    @OnClick({R.id.iv_top_back, R.id.fund_screen_tv, R.id.fund_income_rl, R.id.fund_expense_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.fund_screen_tv:
                drawer_layout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.fund_income_rl:
                fundViewPager.setCurrentItem(0);
                break;
            case R.id.fund_expense_rl:
                fundViewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Runs on the main thread, so it may read the pager. The index is taken when the filter
     * arrives; filtering while the expense page is shown gives index 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFundScreenEvent(FundScreenEvent event) {
        FundScreenDetailsEvent details = new FundScreenDetailsEvent();
        details.setIndex(fundViewPager.getCurrentItem());
        details.setCode(event.getCode());
        details.setMin_time(event.getMin_time());
        details.setMax_time(event.getMax_time());
        EventBus.getDefault().post(details);
    }

    @Override
    public void onPageSelected(int position) {
        // Selected tab gets blue text and underline, the other dark text and a light grey line.
        // Page 0's starting look comes from the layout, since ViewPager does not call
        // onPageSelected for the first page on setAdapter.
        incomeTv.setTextColor(Color.parseColor(position == 0 ? "#018BFF" : "#222222"));
        expenseTv.setTextColor(Color.parseColor(position == 1 ? "#018BFF" : "#222222"));
        incomeLine.setBackgroundColor(Color.parseColor(position == 0 ? "#018BFF" : "#f5f5f5"));
        expenseLine.setBackgroundColor(Color.parseColor(position == 1 ? "#018BFF" : "#f5f5f5"));
        // Tells the drawer which page is shown, e.g. 1 after tapping or swiping to expense.
        EventBus.getDefault().post(new FundPosEvent(position));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in onCreate; without it EventBus keeps this destroyed activity
        // as a subscriber.
        EventBus.getDefault().unregister(this);
    }
}
