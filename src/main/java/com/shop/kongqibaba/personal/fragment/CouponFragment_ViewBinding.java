/*
 * Connects a CouponFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields and sends clicks on the go-shopping and retry views to
 * the fragment's onClick. unbind reverses this and may run only once.
 */
package com.shop.kongqibaba.personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalreza.UnaversalRefreshLayout;
import com.shop.kongqibaba.R;

public class CouponFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second call finds null and throws.
     */
    private CouponFragment target;

    /**
     * Kept only so unbind can remove the click listeners set here.
     */
    private View tvGoShoppingView;
    private View tvRefreshView;

    @UiThread
    public CouponFragment_ViewBinding(final CouponFragment target, View source) {
        this.target = target;

        View view;
        // A view that is missing, or has the wrong type, makes this call throw with a message
        // naming the field.
        target.couponRv = Utils.findRequiredViewAsType(source, R.id.coupon_fragment_rv, "field 'couponRv'", RecyclerView.class);
        target.orderUnaversalfresh = Utils.findRequiredViewAsType(source, R.id.order_unaversalfresh, "field 'orderUnaversalfresh'", UnaversalRefreshLayout.class);
        target.llNoOrderData = Utils.findRequiredViewAsType(source, R.id.ll_no_order_data, "field 'llNoOrderData'", LinearLayout.class);
        target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_go_shopping, "method 'onClick'");
        tvGoShoppingView = view;
        // The debouncing listener drops repeat clicks that come in quick succession, then forwards
        // the click to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
        tvRefreshView = view;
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
        CouponFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the view fields so the fragment no longer holds the views after unbind.
        target.couponRv = null;
        target.orderUnaversalfresh = null;
        target.llNoOrderData = null;
        target.llNoNetwork = null;

        tvGoShoppingView.setOnClickListener(null);
        tvGoShoppingView = null;
        tvRefreshView.setOnClickListener(null);
        tvRefreshView = null;
    }
}
