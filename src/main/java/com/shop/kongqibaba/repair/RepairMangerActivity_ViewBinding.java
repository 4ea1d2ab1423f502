/*
 * Fills RepairMangerActivity's tab strip and pager fields from the layout and forwards back-button
 * clicks to the activity's onClick through a debouncing listener. unbind nulls the fields and
 * detaches the listener, and it may run only once.
 */
package com.shop.kongqibaba.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.widget.tablayout.SlidingTabLayout;

/**
 * Binds the tabs and pager of RepairMangerActivity and routes the back click to onClick.
 */
public class RepairMangerActivity_ViewBinding implements Unbinder {
    private RepairMangerActivity target;

    private View ivTopBackView;

    @UiThread
    public RepairMangerActivity_ViewBinding(RepairMangerActivity target) {
        // Searches the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepairMangerActivity_ViewBinding(final RepairMangerActivity target, View source) {
        this.target = target;

        View view;
        // Both lookups throw if the id is missing or the view has another type. This happens
        // before initView can use the fields.
        target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
        ivTopBackView = view;
        // The back view is not stored on the activity, so this binding keeps it for unbind.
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
        RepairMangerActivity target = this.target;
        // A second unbind throws instead of dereferencing the already-cleared view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slidingTabs = null;
        target.viewPager = null;

        // Detaching the listener drops the view's reference back to the activity.
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
    }
}
