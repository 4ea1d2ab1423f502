/*
 * Connects TeamActivity's bound fields and its onClick method to views found under a root view,
 * and undoes both in unbind. The one-argument constructor uses the window's decor view as that
 * root. Each of the four clickable views gets a listener that forwards the click to
 * target.onClick. Each is kept in a field so unbind can remove its listener.
 */
package com.shop.kongqibaba.personal;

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

public class TeamActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind; a second call finds it null and throws.
   */
  private TeamActivity target;

  /**
   * This field and the three below are set once in the constructor, used only by unbind, and then
   * set to null.
   */
  private View view2131231291;

  private View view2131231989;

  private View view2131232039;

  private View view2131231290;

  @UiThread
  public TeamActivity_ViewBinding(TeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamActivity_ViewBinding(final TeamActivity target, View source) {
    this.target = target;

    // Reused for each of the four clickable views in turn, before that view is stored in its own
    // field.
    View view;
    // findRequiredViewAsType fails if source lacks the id or the view has another type, so the
    // layout must contain all eight field ids and all four click ids.
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    target.teamRv = Utils.findRequiredViewAsType(source, R.id.team_list_rv, "field 'teamRv'", RecyclerView.class);
    target.unaversalRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_unaversalfresh, "field 'unaversalRefreshLayout'", UnaversalRefreshLayout.class);
    target.allPersonTv = Utils.findRequiredViewAsType(source, R.id.all_person_tv, "field 'allPersonTv'", TextView.class);
    target.allDownTv = Utils.findRequiredViewAsType(source, R.id.all_down_tv, "field 'allDownTv'", TextView.class);
    target.allPriceTv = Utils.findRequiredViewAsType(source, R.id.all_price_tv, "field 'allPriceTv'", TextView.class);
    target.llNoOrderData = Utils.findRequiredViewAsType(source, R.id.ll_no_order_data, "field 'llNoOrderData'", LinearLayout.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    view2131231291 = view;
    // The debouncing listener drops a click that comes right after another one before the main
    // thread has run again, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_shopping, "method 'onClick'");
    view2131231989 = view;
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
    view = Utils.findRequiredView(source, R.id.iv_team_search, "method 'onClick'");
    view2131231290 = view;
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
    // After this returns, all eight view fields of the activity are null and the four views have
    // no click listener.
    TeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer_layout = null;
    target.teamRv = null;
    target.unaversalRefreshLayout = null;
    target.allPersonTv = null;
    target.allDownTv = null;
    target.allPriceTv = null;
    target.llNoOrderData = null;
    target.llNoNetwork = null;

    view2131231291.setOnClickListener(null);
    view2131231291 = null;
    view2131231989.setOnClickListener(null);
    view2131231989 = null;
    view2131232039.setOnClickListener(null);
    view2131232039 = null;
    view2131231290.setOnClickListener(null);
    view2131231290 = null;
  }
}
