/*
 * Connects the hot-list screen's views to its fields and routes taps on the back arrow, the
 * no-network panel and the empty panel to its onClick through debouncing listeners. The
 * constructor finds and type-checks each required view in source, and the two panels serve both as
 * fields and as click sources. unbind clears target, nulls the five bound fields and removes the
 * three listeners; it may run only once.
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

public class ProductHotListActivity_ViewBinding implements Unbinder {
  private ProductHotListActivity target;

  private View view2131231327;

  private View view2131231326;

  private View view2131231291;

  @UiThread
  public ProductHotListActivity_ViewBinding(ProductHotListActivity target) {
    // Binds against the decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductHotListActivity_ViewBinding(final ProductHotListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an error naming the field when the layout lacks the id or the view has
    // another type, so binding stops right away rather than leaving a null field.
    target.basefresh = Utils.findRequiredViewAsType(source, R.id.base_fresh, "field 'basefresh'", UnaversalRefreshLayout.class);
    target.rvPreferentialActivityList = Utils.findRequiredViewAsType(source, R.id.rv_preferential_exchange_list, "field 'rvPreferentialActivityList'", RecyclerView.class);
    // The empty panel is found once, cast into llNoOrderData and then given the listener that lets
    // a tap retry the load.
    view = Utils.findRequiredView(source, R.id.ll_no_order_data, "field 'llNoOrderData' and method 'onClick'");
    target.llNoOrderData = Utils.castView(view, R.id.ll_no_order_data, "field 'llNoOrderData'", LinearLayout.class);
    view2131231327 = view;
    // Debouncing keeps a quick double tap on a panel from starting two loads at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork' and method 'onClick'");
    target.llNoNetwork = Utils.castView(view, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    view2131231326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    view2131231291 = view;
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
    ProductHotListActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of reaching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basefresh = null;
    target.rvPreferentialActivityList = null;
    target.llNoOrderData = null;
    target.llNoNetwork = null;
    target.title = null;

    // Removing the listeners drops their references to the activity once the screen is gone.
    view2131231327.setOnClickListener(null);
    view2131231327 = null;
    view2131231326.setOnClickListener(null);
    view2131231326 = null;
    view2131231291.setOnClickListener(null);
    view2131231291 = null;
  }
}
