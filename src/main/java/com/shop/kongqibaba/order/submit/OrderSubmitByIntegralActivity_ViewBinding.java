/*
 * Connects an order-submit activity to its layout. Required views are found under a source view,
 * cast, and stored into the activity's fields, and four of them get click listeners that forward
 * to the activity's onClick. btn1 and order_submit_fuwuzhan_tv get both a field and a listener.
 * btn2 and settMoneyTv get only a field, and the back and pay views get only a listener. unbind
 * reverses this once, nulling the fields and detaching each listener.
 */
package com.shop.kongqibaba.order.submit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class OrderSubmitByIntegralActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a repeated unbind is detected.
   */
  private OrderSubmitByIntegralActivity target;

  /**
   * Each view given a listener is kept so unbind can detach it later; for the back and pay views
   * these fields are the only reference held.
   */
  private View view2131230906;

  private View view2131231506;

  private View view2131231291;

  private View view2131231524;

  @UiThread
  public OrderSubmitByIntegralActivity_ViewBinding(OrderSubmitByIntegralActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSubmitByIntegralActivity_ViewBinding(final OrderSubmitByIntegralActivity target,
      View source) {
    this.target = target;

    View view;
    target.mSelectRg = Utils.findRequiredViewAsType(source, R.id.mSelectRg, "field 'mSelectRg'", RadioGroup.class);
    target.ll_tab_lay = Utils.findRequiredViewAsType(source, R.id.ll_tab_lay, "field 'll_tab_lay'", LinearLayout.class);
    // Fetched as a plain View because it needs both a listener and a typed field; castView then
    // checks that it is a RadioButton.
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", RadioButton.class);
    view2131230906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener is attached, so clicks on btn2 never reach onClick through this binding.
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.order_submit_fuwuzhan_tv, "field 'order_submit_fuwuzhan_tv' and method 'onClick'");
    target.order_submit_fuwuzhan_tv = Utils.castView(view, R.id.order_submit_fuwuzhan_tv, "field 'order_submit_fuwuzhan_tv'", TextView.class);
    view2131231506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    OrderSubmitByIntegralActivity target = this.target;
    // Stops a second call before it would touch the already-cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectRg = null;
    target.ll_tab_lay = null;
    target.btn1 = null;
    target.btn2 = null;
    target.order_submit_fuwuzhan_tv = null;
    target.settMoneyTv = null;

    view2131230906.setOnClickListener(null);
    view2131230906 = null;
    view2131231506.setOnClickListener(null);
    view2131231506 = null;
    view2131231291.setOnClickListener(null);
    view2131231291 = null;
    view2131231524.setOnClickListener(null);
    view2131231524 = null;
  }
}
