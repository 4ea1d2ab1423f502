/*
 * Butter Knife view binding for MyRepairGuyFragment. The constructor finds the list and the
 * refresh layout by id in the inflated view and assigns them to the fragment's fields, and unbind
 * clears them. A second unbind throws, because the first one clears target.
 */
package com.shop.kongqibaba.repair.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalreza.UnaversalRefreshLayout;
import com.shop.kongqibaba.R;

public class MyRepairGuyFragment_ViewBinding implements Unbinder {
  private MyRepairGuyFragment target;

  @UiThread
  public MyRepairGuyFragment_ViewBinding(MyRepairGuyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message.
    target.repairRv = Utils.findRequiredViewAsType(source, R.id.repair_fragment_rv, "field 'repairRv'", RecyclerView.class);
    target.orderUnaversalfresh = Utils.findRequiredViewAsType(source, R.id.order_unaversalfresh, "field 'orderUnaversalfresh'", UnaversalRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRepairGuyFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repairRv = null;
    target.orderUnaversalfresh = null;
  }
}
