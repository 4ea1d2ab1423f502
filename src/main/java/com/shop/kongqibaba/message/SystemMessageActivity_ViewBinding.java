/*
 * Attaches SystemMessageActivity's five view fields to views in a layout, routes clicks on three
 * views to its onClick, and undoes both in unbind. The empty-data panel is both a field and a
 * click source, so its view is found once, cast for the field, and kept for listener removal. The
 * back arrow and the mark-all button are click-only and are kept solely so unbind can detach them.
 * A second call to unbind throws because target is nulled at its start.
 */
package com.shop.kongqibaba.message;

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

public class SystemMessageActivity_ViewBinding implements Unbinder {
  private SystemMessageActivity target;

  private View llNoOrderDataBoundView;

  private View ivTopBackBoundView;

  private View myCollectionUpdateTvBoundView;

  /**
   * With the decor view as root, the layout must already be set on the window before this
   * constructor runs, or the required lookups throw.
   */
  @UiThread
  public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageActivity_ViewBinding(final SystemMessageActivity target, View source) {
    this.target = target;

    View view;
    // The cast is checked, so a view of another class under this id makes the lookup throw and
    // names the field in the message.
    target.unaversalRefreshLayout = Utils.findRequiredViewAsType(source, R.id.unaversalrefresh, "field 'unaversalRefreshLayout'", UnaversalRefreshLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_no_order_data, "field 'llNoOrderData' and method 'onClick'");
    target.llNoOrderData = Utils.castView(view, R.id.ll_no_order_data, "field 'llNoOrderData'", LinearLayout.class);
    llNoOrderDataBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    target.rvSystemList = Utils.findRequiredViewAsType(source, R.id.rv_system_list, "field 'rvSystemList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    ivTopBackBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collection_update_tv, "method 'onClick'");
    myCollectionUpdateTvBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Listeners are cleared through the kept views, because the back arrow and the mark-all button
   * have no field on the activity to reach them by.
   */
  @Override
  @CallSuper
  public void unbind() {
    SystemMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unaversalRefreshLayout = null;
    target.tvName = null;
    target.llNoOrderData = null;
    target.llNoNetwork = null;
    target.rvSystemList = null;

    llNoOrderDataBoundView.setOnClickListener(null);
    llNoOrderDataBoundView = null;
    ivTopBackBoundView.setOnClickListener(null);
    ivTopBackBoundView = null;
    myCollectionUpdateTvBoundView.setOnClickListener(null);
    myCollectionUpdateTvBoundView = null;
  }
}
