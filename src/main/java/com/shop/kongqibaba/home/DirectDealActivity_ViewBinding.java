/*
 * Connects DirectDealActivity's layout to its fields and click handler. The refresh layout and
 * list are looked up as typed fields, the two placeholder layouts are both fields and click
 * targets, and the back arrow is only a click target. Every click is routed to the activity's
 * onClick. unbind reverses all of this, nulling fields and detaching listeners, and may run only
 * once.
 */
package com.shop.kongqibaba.home;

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

public class DirectDealActivity_ViewBinding implements Unbinder {
  private DirectDealActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners; the back arrow has no
   * field on the activity.
   */
  private View llNoOrderDataView;
  private View llNoNetworkView;
  private View ivTopBackView;

  @UiThread
  public DirectDealActivity_ViewBinding(DirectDealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectDealActivity_ViewBinding(final DirectDealActivity target, View source) {
    this.target = target;

    View view;
    target.basefresh = Utils.findRequiredViewAsType(source, R.id.base_fresh, "field 'basefresh'", UnaversalRefreshLayout.class);
    target.rvDirectDealList = Utils.findRequiredViewAsType(source, R.id.rv_direct_deal_list, "field 'rvDirectDealList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_no_order_data, "field 'llNoOrderData' and method 'onClick'");
    // castView checks that the found view is a LinearLayout and fails with the field name in its
    // message otherwise.
    target.llNoOrderData = Utils.castView(view, R.id.ll_no_order_data, "field 'llNoOrderData'", LinearLayout.class);
    llNoOrderDataView = view;
    // The debouncing listener ignores a click that arrives while another is still pending, so a
    // double tap triggers one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork' and method 'onClick'");
    target.llNoNetwork = Utils.castView(view, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    llNoNetworkView = view;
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
    DirectDealActivity target = this.target;
    // A second call throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basefresh = null;
    target.rvDirectDealList = null;
    target.llNoOrderData = null;
    target.llNoNetwork = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    llNoOrderDataView.setOnClickListener(null);
    llNoOrderDataView = null;
    llNoNetworkView.setOnClickListener(null);
    llNoNetworkView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}
