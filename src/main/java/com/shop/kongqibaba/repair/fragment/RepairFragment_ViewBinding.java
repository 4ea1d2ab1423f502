/*
 * Binds RepairFragment's views: the constructor looks up four required views into the fragment's
 * fields and wires two buttons to target.onClick through DebouncingOnClickListener. unbind nulls
 * those fields, detaches both listeners and drops the target, so it works only once. It must run
 * only after the constructor, and a second call throws.
 */
package com.shop.kongqibaba.repair.fragment;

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

public class RepairFragment_ViewBinding implements Unbinder {
  private RepairFragment target;

  /**
   * The two button views are kept so unbind can remove their click listeners.
   */
  private View view2131231989;

  private View view2131232039;

  @UiThread
  public RepairFragment_ViewBinding(final RepairFragment target, View source) {
    this.target = target;

    View view;
    target.repairRv = Utils.findRequiredViewAsType(source, R.id.repair_fragment_rv, "field 'repairRv'", RecyclerView.class);
    target.orderUnaversalfresh = Utils.findRequiredViewAsType(source, R.id.order_unaversalfresh, "field 'orderUnaversalfresh'", UnaversalRefreshLayout.class);
    target.llNoOrderData = Utils.findRequiredViewAsType(source, R.id.ll_no_order_data, "field 'llNoOrderData'", LinearLayout.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_shopping, "method 'onClick'");
    view2131231989 = view;
    // DebouncingOnClickListener calls doClick, which passes the clicked view to onClick so its id
    // picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
    view2131232039 = view;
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
    RepairFragment target = this.target;
    // target becomes null on the first unbind, so a repeated call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repairRv = null;
    target.orderUnaversalfresh = null;
    target.llNoOrderData = null;
    target.llNoNetwork = null;

    view2131231989.setOnClickListener(null);
    view2131231989 = null;
    view2131232039.setOnClickListener(null);
    view2131232039 = null;
  }
}
