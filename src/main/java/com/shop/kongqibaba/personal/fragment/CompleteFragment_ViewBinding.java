/*
 * Connects CompleteFragment's view fields to views found by id in the given layout, and routes
 * clicks on the select-all, delete, go-shopping and retry views to the fragment's onClick. The
 * constructor fills every field and attaches the listeners; unbind reverses both and may be called
 * only once.
 */
package com.shop.kongqibaba.personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalreza.UnaversalRefreshLayout;
import com.shop.kongqibaba.R;

public class CompleteFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private CompleteFragment target;

  /**
   * The clickable views are kept here, not only in the fragment, so unbind can detach their
   * listeners after the fragment's fields are nulled.
   */
  private View selectAllIvView;

  private View deleteTvView;

  private View goShoppingView;

  private View refreshView;

  @UiThread
  public CompleteFragment_ViewBinding(final CompleteFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted text
    // names the field or method in that error.
    target.myCollectionRv = Utils.findRequiredViewAsType(source, R.id.my_collection_rv, "field 'myCollectionRv'", RecyclerView.class);
    target.unaversalRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_unaversalfresh, "field 'unaversalRefreshLayout'", UnaversalRefreshLayout.class);
    target.updateButtonRl = Utils.findRequiredViewAsType(source, R.id.my_collection_update_rl, "field 'updateButtonRl'", RelativeLayout.class);
    // The select-all view is both a bound field and a click source, so it is found once, then cast
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.my_collection_select_all_iv, "field 'selectAllIv' and method 'onClick'");
    target.selectAllIv = Utils.castView(view, R.id.my_collection_select_all_iv, "field 'selectAllIv'", ImageView.class);
    selectAllIvView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, and passes the clicked view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlAllNormal = Utils.findRequiredViewAsType(source, R.id.all_layout_rl, "field 'rlAllNormal'", RelativeLayout.class);
    target.llNoOrderData = Utils.findRequiredViewAsType(source, R.id.ll_no_order_data, "field 'llNoOrderData'", LinearLayout.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    // The delete, go-shopping and retry views are bound only for clicks, so no fragment field
    // receives them.
    view = Utils.findRequiredView(source, R.id.my_collection_delete_tv, "method 'onClick'");
    deleteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_shopping, "method 'onClick'");
    goShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
    refreshView = view;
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
    CompleteFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCollectionRv = null;
    target.unaversalRefreshLayout = null;
    target.updateButtonRl = null;
    target.selectAllIv = null;
    target.rlAllNormal = null;
    target.llNoOrderData = null;
    target.llNoNetwork = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through
    // their click handlers.
    selectAllIvView.setOnClickListener(null);
    selectAllIvView = null;
    deleteTvView.setOnClickListener(null);
    deleteTvView = null;
    goShoppingView.setOnClickListener(null);
    goShoppingView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
