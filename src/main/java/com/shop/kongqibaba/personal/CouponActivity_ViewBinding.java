/*
 * Ties CouponActivity to its layout: three tab rows (no used, used, expired), each with a text and
 * an underline view, a NoScrollViewPager and a back button. The four clickable views get listeners
 * that all forward to the activity's single onClick, which has to tell them apart by id. unbind
 * clears the target reference first, so a second call throws; it then nulls the seven activity
 * fields and removes the four listeners.
 */
package com.shop.kongqibaba.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.widget.NoScrollViewPager;

/**
 * Binds the tabs and pager of CouponActivity and routes the tab and back clicks to onClick.
 */
public class CouponActivity_ViewBinding implements Unbinder {
    private CouponActivity target;

    /**
     * The clickable views are kept here, not on the activity, so unbind can detach their
     * listeners.
     */
    private View couponNoUsedRlView;
    private View couponUsedRlView;
    private View couponExpiredRlView;
    private View ivTopBackView;

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity target) {
        // With no view given, the lookup uses the activity's decor view, the root of its window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponActivity_ViewBinding(final CouponActivity target, View source) {
        this.target = target;

        View view;
        target.couponNoUsedTv = Utils.findRequiredViewAsType(source, R.id.coupon_no_used_tv, "field 'couponNoUsedTv'", TextView.class);
        // The underline views are bound as plain View, so any view type with this id is accepted.
        target.couponNoUsedLine = Utils.findRequiredView(source, R.id.coupon_no_used_line, "field 'couponNoUsedLine'");
        target.couponUsedTv = Utils.findRequiredViewAsType(source, R.id.coupon_used_tv, "field 'couponUsedTv'", TextView.class);
        target.couponUsedLine = Utils.findRequiredView(source, R.id.coupon_used_line, "field 'couponUsedLine'");
        target.couponExpiredTv = Utils.findRequiredViewAsType(source, R.id.coupon_expired_tv, "field 'couponExpiredTv'", TextView.class);
        target.couponExpiredLine = Utils.findRequiredView(source, R.id.coupon_expired_line, "field 'couponExpiredLine'");
        // The pager must be a NoScrollViewPager; any other class with this id fails the type check
        // here.
        target.couponViewPager = Utils.findRequiredViewAsType(source, R.id.coupon_viewpager, "field 'couponViewPager'", NoScrollViewPager.class);
        // Clicks are taken on the row views with the _rl ids, not on the texts bound above.
        view = Utils.findRequiredView(source, R.id.coupon_no_used_rl, "method 'onClick'");
        couponNoUsedRlView = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.coupon_used_rl, "method 'onClick'");
        couponUsedRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.coupon_expired_rl, "method 'onClick'");
        couponExpiredRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
        ivTopBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.couponNoUsedTv = null;
        target.couponNoUsedLine = null;
        target.couponUsedTv = null;
        target.couponUsedLine = null;
        target.couponExpiredTv = null;
        target.couponExpiredLine = null;
        target.couponViewPager = null;

        // Each listener is removed before its reference is cleared; after this, none of the views
        // calls into the activity.
        couponNoUsedRlView.setOnClickListener(null);
        couponNoUsedRlView = null;
        couponUsedRlView.setOnClickListener(null);
        couponUsedRlView = null;
        couponExpiredRlView.setOnClickListener(null);
        couponExpiredRlView = null;
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
    }
}
