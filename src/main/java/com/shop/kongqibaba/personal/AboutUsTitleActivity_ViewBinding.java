/*
 * Binds AboutUsTitleActivity's view fields to views found under a root view and sends taps on
 * three views (tv_go_shopping, tv_refresh, iv_top_back) to the activity's onClick. The constructor
 * looks up each view by id, assigns the five fields, and keeps each clicked view in its own field.
 * unbind later uses those stored views to remove the listeners. unbind must follow construction
 * exactly once, because it clears target first and a second call then throws
 * IllegalStateException.
 */
package com.shop.kongqibaba.personal;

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

public class AboutUsTitleActivity_ViewBinding implements Unbinder {
  private AboutUsTitleActivity target;

  private View view2131231989;

  private View view2131232039;

  private View view2131231291;

  @UiThread
  public AboutUsTitleActivity_ViewBinding(AboutUsTitleActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsTitleActivity_ViewBinding(final AboutUsTitleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or of another type; the quoted description
    // is used in that exception's message.
    target.unaversalRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_unaversalfresh, "field 'unaversalRefreshLayout'", UnaversalRefreshLayout.class);
    target.aboutUsTitleRv = Utils.findRequiredViewAsType(source, R.id.about_us_title_rv, "field 'aboutUsTitleRv'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.user_info_title, "field 'titleTv'", TextView.class);
    target.llNoOrderData = Utils.findRequiredViewAsType(source, R.id.ll_no_order_data, "field 'llNoOrderData'", LinearLayout.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    // These views get only a click listener and no activity field, so this class keeps them
    // itself.
    view = Utils.findRequiredView(source, R.id.tv_go_shopping, "method 'onClick'");
    view2131231989 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap cannot run onClick twice
    // in a row.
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
    AboutUsTitleActivity target = this.target;
    // Guards against a second unbind, since target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unaversalRefreshLayout = null;
    target.aboutUsTitleRv = null;
    target.titleTv = null;
    target.llNoOrderData = null;
    target.llNoNetwork = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    view2131231989.setOnClickListener(null);
    view2131231989 = null;
    view2131232039.setOnClickListener(null);
    view2131232039 = null;
    view2131231291.setOnClickListener(null);
    view2131231291 = null;
  }
}
