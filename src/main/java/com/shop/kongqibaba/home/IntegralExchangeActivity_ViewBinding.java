/*
 * Binds the activity's list, refresh layout and two status panels, and routes clicks on both
 * panels and on the back arrow to the activity's onClick. Each clickable view is kept in its own
 * field so that unbind can remove its listener as well as clear the activity's view fields.
 * DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a quick
 * double tap reaches onClick only once.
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

public class IntegralExchangeActivity_ViewBinding implements Unbinder {
  private IntegralExchangeActivity target;

  /**
   * Views that got click listeners from this binding, kept only so unbind can detach those
   * listeners.
   */
  private View view2131231327;

  private View view2131231326;

  private View view2131231291;

  @UiThread
  public IntegralExchangeActivity_ViewBinding(IntegralExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralExchangeActivity_ViewBinding(final IntegralExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.basefresh = Utils.findRequiredViewAsType(source, R.id.base_fresh, "field 'basefresh'", UnaversalRefreshLayout.class);
    target.rvIntegralExchangeList = Utils.findRequiredViewAsType(source, R.id.rv_integral_exchange_list, "field 'rvIntegralExchangeList'", RecyclerView.class);
    // findRequiredView and castView are used separately because this view is both a bound field
    // and a click target; the description names both in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_no_order_data, "field 'llNoOrderData' and method 'onClick'");
    target.llNoOrderData = Utils.castView(view, R.id.ll_no_order_data, "field 'llNoOrderData'", LinearLayout.class);
    view2131231327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork' and method 'onClick'");
    target.llNoNetwork = Utils.castView(view, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    view2131231326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The back arrow is only a click target, not a field of the activity, so this binding is the
    // only holder of the reference.
    view2131231291 = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    view2131231291.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralExchangeActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basefresh = null;
    target.rvIntegralExchangeList = null;
    target.llNoOrderData = null;
    target.llNoNetwork = null;

    // Listeners are removed before the references are dropped, so a later click cannot reach
    // onClick on the unbound activity.
    view2131231327.setOnClickListener(null);
    view2131231327 = null;
    view2131231326.setOnClickListener(null);
    view2131231326 = null;
    view2131231291.setOnClickListener(null);
    view2131231291 = null;
  }
}
