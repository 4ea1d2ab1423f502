/*
 * Connects a FundGetDtailFragment to its layout. The constructor finds the list, the two
 * empty-state panels and the go-shopping text by id, assigns them to the fragment, and sends
 * clicks on go-shopping and retry to the fragment's onClick. The refresh layout is not bound here,
 * because the fragment looks it up itself.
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

public class FundGetDtailFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second call finds null and throws.
     */
    private FundGetDtailFragment target;

    private View tvGoShoppingView;
    private View tvRefreshView;

    @UiThread
    public FundGetDtailFragment_ViewBinding(final FundGetDtailFragment target, View source) {
        this.target = target;

        View view;
        target.fundDetailRv = Utils.findRequiredViewAsType(source, R.id.fund_detail_fragment_rv, "field 'fundDetailRv'", RecyclerView.class);
        target.llNoOrderData = Utils.findRequiredViewAsType(source, R.id.ll_no_order_data, "field 'llNoOrderData'", LinearLayout.class);
        target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
        // The go-shopping view serves twice: it is cast to TextView for the field and also given
        // the click listener.
        view = Utils.findRequiredView(source, R.id.tv_go_shopping, "field 'tv_go_shopping' and method 'onClick'");
        target.tv_go_shopping = Utils.castView(view, R.id.tv_go_shopping, "field 'tv_go_shopping'", TextView.class);
        tvGoShoppingView = view;
        // Debounced so rapid repeat clicks reach onClick only once.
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
        FundGetDtailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fundDetailRv = null;
        target.llNoOrderData = null;
        target.llNoNetwork = null;
        target.tv_go_shopping = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the fragment.
        tvGoShoppingView.setOnClickListener(null);
        tvGoShoppingView = null;
        tvRefreshView.setOnClickListener(null);
        tvRefreshView = null;
    }
}
