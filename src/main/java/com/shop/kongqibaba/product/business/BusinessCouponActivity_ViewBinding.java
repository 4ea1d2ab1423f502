/*
 * Binds BusinessCouponActivity's views for ButterKnife. It finds the coupon RecyclerView and the
 * back arrow under a root view, stores the list in the activity, and routes back-arrow clicks to
 * the activity's onClick. unbind reverses this and may run only once per binding.
 */
package com.shop.kongqibaba.product.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class BusinessCouponActivity_ViewBinding implements Unbinder {
  private BusinessCouponActivity target;

  private View view2131231291;

  @UiThread
  public BusinessCouponActivity_ViewBinding(BusinessCouponActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCouponActivity_ViewBinding(final BusinessCouponActivity target, View source) {
    this.target = target;

    View view;
    target.rvBusinessCouponList = Utils.findRequiredViewAsType(source, R.id.rv_business_coupon_list, "field 'rvBusinessCouponList'", RecyclerView.class);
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
    BusinessCouponActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBusinessCouponList = null;

    view2131231291.setOnClickListener(null);
    view2131231291 = null;
  }
}
