/*
 * Shows coupons in three pages of a pager with swiping turned off, one fragment per page; only
 * taps on the three header rows switch pages. initView reads an optional code extra, saves it to
 * SharedPreferences, and builds the fragment list. The list's order fixes the page indices 0, 1
 * and 2 that onClick selects. Each tap moves the pager and recolours the labels and underlines so
 * the selected tab is highlighted.
 */
package com.shop.kongqibaba.personal;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BackHandledFragment;
import com.shop.kongqibaba.base.BackHandledInterface;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.data.SharedPreferencesUtils;
import com.shop.kongqibaba.personal.fragment.ExpiredCouponFragment;
import com.shop.kongqibaba.personal.fragment.NoUseCouponFragment;
import com.shop.kongqibaba.personal.fragment.UseCouponFragment;
import com.shop.kongqibaba.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 */
public class CouponActivity extends BaseActivity implements BackHandledInterface {
    /**
     * Value of the launching intent's "code" extra; null when the extra is absent.
     */
    private String code;

    @BindView(R.id.coupon_no_used_tv)
    TextView couponNoUsedTv;
    @BindView(R.id.coupon_no_used_line)
    View couponNoUsedLine;
    @BindView(R.id.coupon_used_tv)
    TextView couponUsedTv;
    @BindView(R.id.coupon_used_line)
    View couponUsedLine;
    @BindView(R.id.coupon_expired_tv)
    TextView couponExpiredTv;
    @BindView(R.id.coupon_expired_line)
    View couponExpiredLine;
    @BindView(R.id.coupon_viewpager)
    NoScrollViewPager couponViewPager;
    private ViewPagerAdapter viewPageFragmentAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            code = extras.getString("code");
            // Saved under the preference key "code" only when extras exist, so otherwise any
            // earlier stored value is left as it was.
            SharedPreferencesUtils.setParam(this, "code", code);
        }

        // List order is the page order: index 0 no-use, 1 use, 2 expired, matching the index each
        // header click selects.
        List<Fragment> mFragment = new ArrayList<>();
        mFragment.add(new NoUseCouponFragment());
        mFragment.add(new UseCouponFragment());
        mFragment.add(new ExpiredCouponFragment());
        viewPageFragmentAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragment);
        couponViewPager.setAdapter(viewPageFragmentAdapter);

        // With swiping off, the page changes only through the header clicks, which keep the tab
        // colours in step with it.
        couponViewPager.setNoScroll(true);
    }

    @Override
    protected void setOnClick() {

    }

    @Override
    @OnClick({R.id.coupon_no_used_rl, R.id.coupon_used_rl, R.id.coupon_expired_rl,R.id.iv_top_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.coupon_no_used_rl:
                couponViewPager.setCurrentItem(0);
                // Three text colours, then three line colours, each in the order no-used, used,
                // expired. The selected tab gets #018BFF for both text and line; the others get
                // #222222 text and a #f5f5f5 line.
                setTextAndLineColor("#018BFF", "#222222","#222222","#018BFF","#f5f5f5","#f5f5f5");
                break;
            case R.id.coupon_used_rl:
                couponViewPager.setCurrentItem(1);
                setTextAndLineColor("#222222","#018BFF","#222222","#f5f5f5","#018BFF","#f5f5f5");
                break;
            case R.id.coupon_expired_rl:
                couponViewPager.setCurrentItem(2);
                setTextAndLineColor("#222222","#222222","#018BFF","#f5f5f5","#f5f5f5","#018BFF");
                break;
            case R.id.iv_top_back:
                finish();
                break;
            default:
                break;
        }

    }
    /**
     * Color.parseColor throws IllegalArgumentException on a malformed string, so every argument
     * must be a valid colour string.
     */
    private void setTextAndLineColor(String color1,String color2,String color3,String color4,String color5,String color6){
        couponNoUsedTv.setTextColor(Color.parseColor(color1));
        couponUsedTv.setTextColor(Color.parseColor(color2));
        couponExpiredTv.setTextColor(Color.parseColor(color3));

        couponNoUsedLine.setBackgroundColor(Color.parseColor(color4));
        couponUsedLine.setBackgroundColor(Color.parseColor(color5));
        couponExpiredLine.setBackgroundColor(Color.parseColor(color6));
    }

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {

    }


    /**
     * Serves fragments straight from the list it was given. FragmentPagerAdapter keeps created
     * pages in the FragmentManager, so getItem is used only the first time each position is
     * needed.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentlist) {
            super(fm);
            mFragmentList = fragmentlist;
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

}
