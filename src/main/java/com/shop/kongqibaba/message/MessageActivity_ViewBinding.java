/*
 * Connects MessageActivity's view fields and click handling to views in a layout tree, and later
 * detaches them. The constructor looks up each view by resource id and casts it when the activity
 * holds a typed field. For each clickable row it also keeps the found view in a private field and
 * attaches a debouncing listener that forwards the click to target.onClick. unbind can succeed
 * only once after construction: it nulls the activity's fields, removes every listener through the
 * kept views, and drops those references so the views no longer point back at the activity.
 */
package com.shop.kongqibaba.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; a null value marks the bindings as already
   * released, which unbind uses to reject a second call.
   */
  private MessageActivity target;

  /**
   * Holds the clicked view itself rather than an activity field, so unbind can still remove its
   * listener after the activity's rlSystem field has been nulled.
   */
  private View rlSystemBoundView;

  private View rlActivityBoundView;

  /**
   * The three message rows, the back arrow and the member row have no matching activity field;
   * these references are the only handle unbind has to detach their listeners.
   */
  private View messageOrderMsgRlBoundView;

  private View messageRepairMsgRlBoundView;

  private View messageAssetsMsgRlBoundView;

  private View ivTopBackBoundView;

  private View rlMemberBoundView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window; the
   * content view must already be set when this runs, or the required lookups throw.
   */
  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class makes Utils throw, and the
   * quoted text names the field or method in that error message.
   */
  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.tv_member_title = Utils.findRequiredViewAsType(source, R.id.tv_member_title, "field 'tv_member_title'", TextView.class);
    target.tv_member_time = Utils.findRequiredViewAsType(source, R.id.tv_member_time, "field 'tv_member_time'", TextView.class);
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
    target.tvSystemTitle = Utils.findRequiredViewAsType(source, R.id.tv_system_title, "field 'tvSystemTitle'", TextView.class);
    target.tvSystemTime = Utils.findRequiredViewAsType(source, R.id.tv_system_time, "field 'tvSystemTime'", TextView.class);
    // rlSystem is both a typed field and a click source, so the raw view is found once, cast for
    // the field, and then kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.rl_system, "field 'rlSystem' and method 'onClick'");
    target.rlSystem = Utils.castView(view, R.id.rl_system, "field 'rlSystem'", RelativeLayout.class);
    rlSystemBoundView = view;
    // The debouncing listener ignores repeat taps that come in quick succession; all seven rows
    // call the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity, "field 'rlActivity' and method 'onClick'");
    target.rlActivity = Utils.castView(view, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
    rlActivityBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderNum1 = Utils.findRequiredViewAsType(source, R.id.order_num_1, "field 'orderNum1'", TextView.class);
    target.orderNum2 = Utils.findRequiredViewAsType(source, R.id.order_num_2, "field 'orderNum2'", TextView.class);
    target.orderNum3 = Utils.findRequiredViewAsType(source, R.id.order_num_3, "field 'orderNum3'", TextView.class);
    target.activityNum = Utils.findRequiredViewAsType(source, R.id.activity_num, "field 'activityNum'", TextView.class);
    target.member_num = Utils.findRequiredViewAsType(source, R.id.member_num, "field 'member_num'", TextView.class);
    target.systemNum = Utils.findRequiredViewAsType(source, R.id.system_num, "field 'systemNum'", TextView.class);
    // Click-only binding: the view is found but never cast or assigned to the activity, so no type
    // check applies to it.
    view = Utils.findRequiredView(source, R.id.message_order_msg_rl, "method 'onClick'");
    messageOrderMsgRlBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_repair_msg_rl, "method 'onClick'");
    messageRepairMsgRlBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_assets_msg_rl, "method 'onClick'");
    messageAssetsMsgRlBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    ivTopBackBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_member, "method 'onClick'");
    rlMemberBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Order matters: target is read and nulled first, so a repeated call throws before touching any
   * view; activity fields are cleared next, then listeners are removed through the kept views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_member_title = null;
    target.tv_member_time = null;
    target.tvActivityTitle = null;
    target.tvActivityTime = null;
    target.tvSystemTitle = null;
    target.tvSystemTime = null;
    target.rlSystem = null;
    target.rlActivity = null;
    target.orderNum1 = null;
    target.orderNum2 = null;
    target.orderNum3 = null;
    target.activityNum = null;
    target.member_num = null;
    target.systemNum = null;

    // Clearing the listener drops the anonymous listener that holds the activity, so the view no
    // longer keeps the activity reachable.
    rlSystemBoundView.setOnClickListener(null);
    rlSystemBoundView = null;
    rlActivityBoundView.setOnClickListener(null);
    rlActivityBoundView = null;
    messageOrderMsgRlBoundView.setOnClickListener(null);
    messageOrderMsgRlBoundView = null;
    messageRepairMsgRlBoundView.setOnClickListener(null);
    messageRepairMsgRlBoundView = null;
    messageAssetsMsgRlBoundView.setOnClickListener(null);
    messageAssetsMsgRlBoundView = null;
    ivTopBackBoundView.setOnClickListener(null);
    ivTopBackBoundView = null;
    rlMemberBoundView.setOnClickListener(null);
    rlMemberBoundView = null;
  }
}
