/*
 * Connects KongQiShopActivity's annotated fields to views in its layout and forwards clicks on the
 * back button and both empty-state panels to the activity's onClick. The constructor looks up
 * every view once and keeps the clickable ones so that unbind can detach their listeners. unbind
 * also clears the activity's references and may run only once.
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

public class KongQiShopActivity_ViewBinding implements Unbinder {
  private KongQiShopActivity target;

  private View view2131231327;

  private View view2131231326;

  private View view2131231291;

  @UiThread
  public KongQiShopActivity_ViewBinding(KongQiShopActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KongQiShopActivity_ViewBinding(final KongQiShopActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if no view has the id or the view has the wrong type.
    target.basefresh = Utils.findRequiredViewAsType(source, R.id.base_fresh, "field 'basefresh'", UnaversalRefreshLayout.class);
    target.rvKongqiShopList = Utils.findRequiredViewAsType(source, R.id.rv_kongqi_shop_list, "field 'rvKongqiShopList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_no_order_data, "field 'llNoOrderData' and method 'onClick'");
    target.llNoOrderData = Utils.castView(view, R.id.ll_no_order_data, "field 'llNoOrderData'", LinearLayout.class);
    view2131231327 = view;
    // Debounced listener; all three clickable views go to the same onClick, which tells them apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork' and method 'onClick'");
    target.llNoNetwork = Utils.castView(view, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    view2131231326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    view2131231291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KongQiShopActivity target = this.target;
    // A second call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basefresh = null;
    target.rvKongqiShopList = null;
    target.llNoOrderData = null;
    target.llNoNetwork = null;

    // Removing the listeners stops clicks made after unbind from reaching the activity.
    view2131231327.setOnClickListener(null);
    view2131231327 = null;
    view2131231326.setOnClickListener(null);
    view2131231326 = null;
    view2131231291.setOnClickListener(null);
    view2131231291 = null;
  }
}
