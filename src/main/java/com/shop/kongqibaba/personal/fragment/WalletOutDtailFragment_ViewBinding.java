/*
 * Connects WalletOutDtailFragment's annotated fields and its onClick handler to views of an
 * inflated layout, and later undoes that. The constructor looks up each required view by id,
 * stores it in the fragment and gives the go-shopping and refresh views debouncing listeners that
 * forward to onClick, keeping those two views for unbind. unbind clears the fields and listeners;
 * a second call throws IllegalStateException.
 */
package com.shop.kongqibaba.personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class WalletOutDtailFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private WalletOutDtailFragment target;

    private View tvGoShoppingView;
    private View tvRefreshView;

    @UiThread
    public WalletOutDtailFragment_ViewBinding(final WalletOutDtailFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing from source or the view has another
        // type; the string names the field in that error.
        target.fundDetailRv = Utils.findRequiredViewAsType(source, R.id.fund_detail_fragment_rv, "field 'fundDetailRv'", RecyclerView.class);
        target.moneyTotalTv = Utils.findRequiredViewAsType(source, R.id.money_total_tv, "field 'moneyTotalTv'", TextView.class);
        target.llNoOrderData = Utils.findRequiredViewAsType(source, R.id.ll_no_order_data, "field 'llNoOrderData'", LinearLayout.class);
        target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
        // The go-shopping view is both a field and a click source, so it is found once and then
        // cast to TextView.
        view = Utils.findRequiredView(source, R.id.tv_go_shopping, "field 'tv_go_shopping' and method 'onClick'");
        target.tv_go_shopping = Utils.castView(view, R.id.tv_go_shopping, "field 'tv_go_shopping'", TextView.class);
        tvGoShoppingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The refresh view has no field; it is kept only so unbind can detach its listener.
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
        WalletOutDtailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fundDetailRv = null;
        target.moneyTotalTv = null;
        target.llNoOrderData = null;
        target.llNoNetwork = null;
        target.tv_go_shopping = null;

        // Removing the listeners stops the views from reaching the fragment through the anonymous
        // listener objects.
        tvGoShoppingView.setOnClickListener(null);
        tvGoShoppingView = null;
        tvRefreshView.setOnClickListener(null);
        tvRefreshView = null;
    }
}
