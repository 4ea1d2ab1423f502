/*
 * Binds six view fields of VerificationListActivity by id under a source view and sends clicks on
 * the back arrow and the search icon to its onClick. Those two views are looked up only to attach
 * listeners and are not stored on the activity, so they are kept here for unbind. unbind nulls the
 * fields and detaches both listeners, and it works only once.
 */
package com.shop.kongqibaba.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalreza.UnaversalRefreshLayout;
import com.shop.kongqibaba.R;

public class VerificationListActivity_ViewBinding implements Unbinder {
  private VerificationListActivity target;

  private View ivTopBackView;

  private View teamSearchView;

  @UiThread
  public VerificationListActivity_ViewBinding(VerificationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationListActivity_ViewBinding(final VerificationListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the given class, so a
    // layout mismatch fails when binding.
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    target.teamRv = Utils.findRequiredViewAsType(source, R.id.team_list_rv, "field 'teamRv'", RecyclerView.class);
    target.unaversalRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_unaversalfresh, "field 'unaversalRefreshLayout'", UnaversalRefreshLayout.class);
    target.llNoOrderData = Utils.findRequiredViewAsType(source, R.id.ll_no_order_data, "field 'llNoOrderData'", LinearLayout.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    target.tv_go_shopping = Utils.findRequiredViewAsType(source, R.id.tv_go_shopping, "field 'tv_go_shopping'", TextView.class);
    // The message names only the method, because iv_top_back has no field on this activity.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_team_search, "method 'onClick'");
    teamSearchView = view;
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
    VerificationListActivity target = this.target;
    // Throws on a second unbind; the target is cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer_layout = null;
    target.teamRv = null;
    target.unaversalRefreshLayout = null;
    target.llNoOrderData = null;
    target.llNoNetwork = null;
    target.tv_go_shopping = null;

    // Detaching both listeners drops their references to the activity.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    teamSearchView.setOnClickListener(null);
    teamSearchView = null;
  }
}
