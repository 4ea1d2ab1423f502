/*
 * Binds the activity's order list and settlement total views by id, and sends clicks on the back
 * and pay views to OrderSubmitActivity.onClick through debouncing listeners; unbind undoes each
 * step.
 */
package com.shop.kongqibaba.order.submit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class OrderSubmitActivity_ViewBinding implements Unbinder {
  private OrderSubmitActivity target;

  /**
   * Both click views are kept so unbind can detach their listeners.
   */
  private View view2131231291;

  private View view2131231524;

  @UiThread
  public OrderSubmitActivity_ViewBinding(OrderSubmitActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSubmitActivity_ViewBinding(final OrderSubmitActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail at once if a view is missing or of another type.
    target.rvSubmitOrderList = Utils.findRequiredViewAsType(source, R.id.rv_submit_order_list, "field 'rvSubmitOrderList'", RecyclerView.class);
    target.settMoneyTv = Utils.findRequiredViewAsType(source, R.id.order_submit_sett_money_tv, "field 'settMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    view2131231291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_submit_to_pay_tv, "method 'onClick'");
    view2131231524 = view;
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
    OrderSubmitActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSubmitOrderList = null;
    target.settMoneyTv = null;

    // Clearing the listeners drops the views' references to the activity.
    view2131231291.setOnClickListener(null);
    view2131231291 = null;
    view2131231524.setOnClickListener(null);
    view2131231524 = null;
  }
}
