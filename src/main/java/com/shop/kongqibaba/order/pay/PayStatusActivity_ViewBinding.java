/*
 * Connects PayStatusActivity to its layout. The constructor finds each view by id, stores it in
 * the activity's fields, and routes clicks on three views to the activity's onClick through
 * debouncing listeners. unbind undoes all of this, using the view references kept here to remove
 * the listeners.
 */
package com.shop.kongqibaba.order.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class PayStatusActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private PayStatusActivity target;

  private View tvViewOrderView;
  private View tvBackHomeView;
  private View ivTopBackView;

  @UiThread
  public PayStatusActivity_ViewBinding(PayStatusActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayStatusActivity_ViewBinding(final PayStatusActivity target, View source) {
    this.target = target;

    target.ivStatusImg = Utils.findRequiredViewAsType(source, R.id.iv_status_img, "field 'ivStatusImg'", ImageView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    View view;
    // Required lookups throw, naming the field and method, if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_view_order, "field 'tvViewOrder' and method 'onClick'");
    target.tvViewOrder = Utils.castView(view, R.id.tv_view_order, "field 'tvViewOrder'", TextView.class);
    tvViewOrderView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap cannot start two requests or
    // two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_home, "field 'tv_back_home' and method 'onClick'");
    target.tv_back_home = Utils.castView(view, R.id.tv_back_home, "field 'tv_back_home'", TextView.class);
    tvBackHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon has no field in the activity; the view is kept here only so unbind can detach
    // its listener.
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
    PayStatusActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatusImg = null;
    target.tvPayStatus = null;
    target.tvViewOrder = null;
    target.tv_back_home = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    tvViewOrderView.setOnClickListener(null);
    tvViewOrderView = null;
    tvBackHomeView.setOnClickListener(null);
    tvBackHomeView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}
