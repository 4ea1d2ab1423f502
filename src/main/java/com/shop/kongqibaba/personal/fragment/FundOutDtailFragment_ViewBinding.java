/*
 * Connects FundOutDtailFragment's annotated fields and its onClick method to the views found in
 * source, and undoes this in unbind. The constructor looks up each required view by id and casts
 * it to its field's type. It wires tv_go_shopping and tv_refresh to target.onClick through
 * debouncing listeners and keeps both views so their listeners can be removed later.
 */
package com.shop.kongqibaba.personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class FundOutDtailFragment_ViewBinding implements Unbinder {
  private FundOutDtailFragment target;

  private View view2131231989;

  private View view2131232039;

  @UiThread
  public FundOutDtailFragment_ViewBinding(final FundOutDtailFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description is what Utils reports when the view is missing or of the wrong type.
    target.fundDetailRv = Utils.findRequiredViewAsType(source, R.id.fund_detail_fragment_rv, "field 'fundDetailRv'", RecyclerView.class);
    target.llNoOrderData = Utils.findRequiredViewAsType(source, R.id.ll_no_order_data, "field 'llNoOrderData'", LinearLayout.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_shopping, "field 'tv_go_shopping' and method 'onClick'");
    target.tv_go_shopping = Utils.castView(view, R.id.tv_go_shopping, "field 'tv_go_shopping'", TextView.class);
    // Kept so unbind can detach this view's click listener.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    FundOutDtailFragment target = this.target;
    // target is nulled by the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fundDetailRv = null;
    target.llNoOrderData = null;
    target.llNoNetwork = null;
    target.tv_go_shopping = null;

    // Clearing the listeners drops the listeners' references to target.
    view2131231989.setOnClickListener(null);
    view2131231989 = null;
    view2131232039.setOnClickListener(null);
    view2131232039 = null;
  }
}
