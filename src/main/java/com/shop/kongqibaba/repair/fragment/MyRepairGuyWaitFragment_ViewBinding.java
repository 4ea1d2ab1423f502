/*
 * Butter Knife view binding for MyRepairGuyWaitFragment. The constructor finds the list and the
 * refresh layout by id in the inflated view and sets them on the fragment, and unbind sets those
 * fields back to null. Because target is cleared on the first unbind, a second call throws.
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

public class MyRepairGuyWaitFragment_ViewBinding implements Unbinder {
  private MyRepairGuyWaitFragment target;

  @UiThread
  public MyRepairGuyWaitFragment_ViewBinding(MyRepairGuyWaitFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message.
    target.repairRv = Utils.findRequiredViewAsType(source, R.id.repair_fragment_rv, "field 'repairRv'", RecyclerView.class);
    target.orderUnaversalfresh = Utils.findRequiredViewAsType(source, R.id.order_unaversalfresh, "field 'orderUnaversalfresh'", UnaversalRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRepairGuyWaitFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repairRv = null;
    target.orderUnaversalfresh = null;
  }
}
