/*
 * Ties OrderManagerActivity to its views. The constructor assigns the tab strip and pager fields
 * by id and puts a debouncing listener on the back button, which calls the activity's onClick.
 * unbind clears target first, so a second call throws IllegalStateException; it then nulls the
 * activity's two fields and detaches the listener.
 */
package com.shop.kongqibaba.order;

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
 * Binds the tabs and pager of OrderManagerActivity and routes the back click to onClick.
 */
public class OrderManagerActivity_ViewBinding implements Unbinder {
    private OrderManagerActivity target;

    private View ivTopBackView;

    @UiThread
    public OrderManagerActivity_ViewBinding(OrderManagerActivity target) {
        // With no view given, the lookup uses the activity's decor view, the root of its window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderManagerActivity_ViewBinding(final OrderManagerActivity target, View source) {
        this.target = target;

        View view;
        // Both views must exist with these exact types; otherwise binding fails with an exception
        // that names the field.
        target.orderManagerTab = Utils.findRequiredViewAsType(source, R.id.order_manager_tab, "field 'orderManagerTab'", SlidingTabLayout.class);
        target.orderManagerViewPager = Utils.findRequiredViewAsType(source, R.id.order_manager_viewpager, "field 'orderManagerViewPager'", ViewPager.class);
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
        OrderManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderManagerTab = null;
        target.orderManagerViewPager = null;

        // The back view is kept in this object only so its listener can be detached here.
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
    }
}
