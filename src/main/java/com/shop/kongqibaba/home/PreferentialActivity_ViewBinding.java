/*
 * Binds PreferentialActivity's layout views to its fields and sends clicks on the back button and
 * both status panels to its onClick; unbind undoes all of this. The constructor looks up each view
 * by id and fails if a required one is missing. It keeps each clicked view so unbind can detach
 * its listener.
 */
package com.shop.kongqibaba.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalreza.UnaversalRefreshLayout;
import com.shop.kongqibaba.R;

public class PreferentialActivity_ViewBinding implements Unbinder {
  private PreferentialActivity target;

  private View noOrderDataClick;
  private View noNetworkClick;
  private View topBackClick;

  @UiThread
  public PreferentialActivity_ViewBinding(PreferentialActivity target) {
    // This uses the window's decor view as the root, so it works only after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreferentialActivity_ViewBinding(final PreferentialActivity target, View source) {
    this.target = target;

    View view;
    target.basefresh = Utils.findRequiredViewAsType(source, R.id.base_fresh, "field 'basefresh'", UnaversalRefreshLayout.class);
    target.rvPreferentialActivityList = Utils.findRequiredViewAsType(source, R.id.rv_preferential_exchange_list, "field 'rvPreferentialActivityList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_no_order_data, "field 'llNoOrderData' and method 'onClick'");
    target.llNoOrderData = Utils.castView(view, R.id.ll_no_order_data, "field 'llNoOrderData'", LinearLayout.class);
    noOrderDataClick = view;
    // The debounced listener forwards the click to the activity's single onClick, which switches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork' and method 'onClick'");
    target.llNoNetwork = Utils.castView(view, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    noNetworkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // goShopping is bound as a field only; it gets no click handler.
    target.goShopping = Utils.findRequiredViewAsType(source, R.id.tv_go_shopping, "field 'goShopping'", TextView.class);
    // The back button gets a click handler but no field.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    topBackClick = view;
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
    PreferentialActivity target = this.target;
    // Unbinding works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basefresh = null;
    target.rvPreferentialActivityList = null;
    target.llNoOrderData = null;
    target.llNoNetwork = null;
    target.goShopping = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    noOrderDataClick.setOnClickListener(null);
    noOrderDataClick = null;
    noNetworkClick.setOnClickListener(null);
    noNetworkClick = null;
    topBackClick.setOnClickListener(null);
    topBackClick = null;
  }
}
