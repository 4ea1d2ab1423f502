/*
 * Binds MallOptimizationActivity's refresh layout and list fields to its layout and forwards
 * back-button clicks to onClick. unbind clears those fields and the back button's listener, and
 * throws if it is called a second time.
 */
package com.shop.kongqibaba.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalreza.UnaversalRefreshLayout;
import com.shop.kongqibaba.R;

public class MallOptimizationActivity_ViewBinding implements Unbinder {
  private MallOptimizationActivity target;

  private View view2131231291;

  @UiThread
  public MallOptimizationActivity_ViewBinding(MallOptimizationActivity target) {
    // Looks views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallOptimizationActivity_ViewBinding(final MallOptimizationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a view is missing or has a different type.
    target.basefresh = Utils.findRequiredViewAsType(source, R.id.base_fresh, "field 'basefresh'", UnaversalRefreshLayout.class);
    target.rvNewRetailList = Utils.findRequiredViewAsType(source, R.id.rv_new_retail_list, "field 'rvNewRetailList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    view2131231291 = view;
    // Debounced listener that passes the clicked view to the activity's onClick.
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
    MallOptimizationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basefresh = null;
    target.rvNewRetailList = null;

    // Detaching the listener stops later clicks from reaching the cleared activity.
    view2131231291.setOnClickListener(null);
    view2131231291 = null;
  }
}
