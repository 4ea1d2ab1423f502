/*
 * Connects a PersonalFragment to the views of its inflated layout and sends taps on them back to
 * the fragment. The constructor looks up each view by id in source and stores it in the matching
 * fragment field. For clickable views it also attaches a debouncing listener that calls
 * target.onClick with the tapped view, so the fragment's single onClick must tell the views apart
 * by id. Each clickable view is kept in a field of this binder as well. That lets unbind, which
 * may run only once, detach the listeners and null both the fragment's fields and its own.
 */
package com.shop.kongqibaba.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shop.kongqibaba.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder so the fragment can release every view reference and listener through one
 * unbind call.
 */
public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is set in the constructor and cleared first in unbind, so a null
   * value marks the bindings as released and makes a second unbind throw.
   */
  private PersonalFragment target;

  /**
   * Each of these fields keeps one view that received a click listener, stored right after the
   * view is found. unbind uses them to clear those listeners, because four of the views are bound
   * only for their clicks and have no fragment field to reach them through.
   */
  private View view2131231574;

  private View view2131231575;

  private View view2131231268;

  private View view2131231561;

  private View view2131231567;

  private View view2131231560;

  private View view2131232157;

  private View view2131231564;

  private View view2131231566;

  private View view2131231565;

  private View view2131231563;

  private View view2131231570;

  private View view2131231568;

  private View view2131231556;

  private View view2131231572;

  private View view2131231329;

  private View view2131231558;

  private View view2131231198;

  private View view2131231197;

  private View view2131231372;

  private View view2131231155;

  private View view2131231375;

  private View view2131231205;

  private View view2131231199;

  private View view2131230960;

  private View view2131231534;

  /**
   * Must run on the UI thread since it touches views. Every lookup is required, so if an id is
   * absent from source or a view has the wrong type, the library throws and the fragment is left
   * with only the fields assigned before the failing line.
   */
  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    // Reused for each clickable view; it carries the found view from the lookup to the cast, the
    // binder field and the listener registration.
    View view;
    // Display-only views are found and cast in one step. The description string is used only in
    // the error message when the id is missing or the type does not match.
    target.tvHomePersonalTopName = Utils.findRequiredViewAsType(source, R.id.tv_home_personal_top_name, "field 'tvHomePersonalTopName'", TextView.class);
    // Clickable views with a fragment field take two steps: find the view once, then cast it for
    // the field, so the same instance gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.persion_title_left_message_iv, "field 'persionTitleLeftMessageIv' and method 'onClick'");
    target.persionTitleLeftMessageIv = Utils.castView(view, R.id.persion_title_left_message_iv, "field 'persionTitleLeftMessageIv'", ImageView.class);
    // Kept so unbind can still reach this view to remove its listener.
    view2131231574 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not run onClick twice. The anonymous class captures target, which is
    // why unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.persion_title_right_setting_iv, "field 'persionTitleRightSettingIv' and method 'onClick'");
    target.persionTitleRightSettingIv = Utils.castView(view, R.id.persion_title_right_setting_iv, "field 'persionTitleRightSettingIv'", ImageView.class);
    view2131231575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.persionTopBacRl = Utils.findRequiredViewAsType(source, R.id.persion_top_bac_rl, "field 'persionTopBacRl'", RelativeLayout.class);
    target.persionAvatarIv = Utils.findRequiredViewAsType(source, R.id.persion_avatar_iv, "field 'persionAvatarIv'", CircleImageView.class);
    target.persionPhoneTv = Utils.findRequiredViewAsType(source, R.id.persion_phone_tv, "field 'persionPhoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_explain_member, "field 'ivExplainMember' and method 'onClick'");
    target.ivExplainMember = Utils.castView(view, R.id.iv_explain_member, "field 'ivExplainMember'", ImageView.class);
    view2131231268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.perMember = Utils.findRequiredViewAsType(source, R.id.per_member, "field 'perMember'", TextView.class);
    target.ivMemberImg = Utils.findRequiredViewAsType(source, R.id.iv_member_img, "field 'ivMemberImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.persion_invitation_code_iv, "field 'persionInvitationCodeIv' and method 'onClick'");
    target.persionInvitationCodeIv = Utils.castView(view, R.id.persion_invitation_code_iv, "field 'persionInvitationCodeIv'", ImageView.class);
    view2131231561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The number TextViews are bound for display only. The click listener goes on the separate
    // layout bound right after each one.
    target.wallertNumTv = Utils.findRequiredViewAsType(source, R.id.wallert_num_tv, "field 'wallertNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.persion_money_wallert_ll, "field 'persionMoneyWallertLl' and method 'onClick'");
    target.persionMoneyWallertLl = Utils.castView(view, R.id.persion_money_wallert_ll, "field 'persionMoneyWallertLl'", LinearLayout.class);
    view2131231567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.intergralNumTv = Utils.findRequiredViewAsType(source, R.id.intergral_num_tv, "field 'intergralNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.persion_integral_wallert_ll, "field 'persionIntegralWallertLl' and method 'onClick'");
    target.persionIntegralWallertLl = Utils.castView(view, R.id.persion_integral_wallert_ll, "field 'persionIntegralWallertLl'", LinearLayout.class);
    view2131231560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike the wallet, integral and coupon layouts, equityLay gets no listener, so taps on it
    // never reach onClick.
    target.equityNumTv = Utils.findRequiredViewAsType(source, R.id.equity_num_tv, "field 'equityNumTv'", TextView.class);
    target.equityLay = Utils.findRequiredViewAsType(source, R.id.equity_lay, "field 'equityLay'", LinearLayout.class);
    target.couponNumTv = Utils.findRequiredViewAsType(source, R.id.coupon_num_tv, "field 'couponNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wallert_coupon_ll, "field 'wallertCouponLl' and method 'onClick'");
    target.wallertCouponLl = Utils.castView(view, R.id.wallert_coupon_ll, "field 'wallertCouponLl'", LinearLayout.class);
    view2131232157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.persionMoneyLl = Utils.findRequiredViewAsType(source, R.id.persion_money_ll, "field 'persionMoneyLl'", LinearLayout.class);
    target.persionTopRl = Utils.findRequiredViewAsType(source, R.id.persion_top_rl, "field 'persionTopRl'", RelativeLayout.class);
    target.persionMyOrderTv = Utils.findRequiredViewAsType(source, R.id.persion_my_order_tv, "field 'persionMyOrderTv'", TextView.class);
    target.persionAllOrderTv = Utils.findRequiredViewAsType(source, R.id.persion_all_order_tv, "field 'persionAllOrderTv'", TextView.class);
    // Bound as a plain View with no cast, so the layout element may be any View subtype.
    target.persionMyOrderLine = Utils.findRequiredView(source, R.id.persion_my_order_line, "field 'persionMyOrderLine'");
    view = Utils.findRequiredView(source, R.id.persion_money_wait_pay_ll, "field 'persionMoneyWaitPayLl' and method 'onClick'");
    target.persionMoneyWaitPayLl = Utils.castView(view, R.id.persion_money_wait_pay_ll, "field 'persionMoneyWaitPayLl'", LinearLayout.class);
    view2131231564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.persion_money_wait_send_ll, "field 'persionMoneyWaitSendLl' and method 'onClick'");
    target.persionMoneyWaitSendLl = Utils.castView(view, R.id.persion_money_wait_send_ll, "field 'persionMoneyWaitSendLl'", LinearLayout.class);
    view2131231566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.persion_money_wait_recived_ll, "field 'persionMoneyWaitRecivedLl' and method 'onClick'");
    target.persionMoneyWaitRecivedLl = Utils.castView(view, R.id.persion_money_wait_recived_ll, "field 'persionMoneyWaitRecivedLl'", LinearLayout.class);
    view2131231565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.persion_money_wait_commit_ll, "field 'persionMoneyWaitCommitLl' and method 'onClick'");
    target.persionMoneyWaitCommitLl = Utils.castView(view, R.id.persion_money_wait_commit_ll, "field 'persionMoneyWaitCommitLl'", LinearLayout.class);
    view2131231563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.persion_my_order_rl, "field 'persionMyOrderRl' and method 'onClick'");
    target.persionMyOrderRl = Utils.castView(view, R.id.persion_my_order_rl, "field 'persionMyOrderRl'", RelativeLayout.class);
    view2131231570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.persion_my_collection_ll, "field 'persionMyCollectionLl' and method 'onClick'");
    target.persionMyCollectionLl = Utils.castView(view, R.id.persion_my_collection_ll, "field 'persionMyCollectionLl'", LinearLayout.class);
    view2131231568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.persion_address_manger_ll, "field 'persionAddressMangerLl' and method 'onClick'");
    target.persionAddressMangerLl = Utils.castView(view, R.id.persion_address_manger_ll, "field 'persionAddressMangerLl'", LinearLayout.class);
    view2131231556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.persion_my_team_ll, "field 'persionMyTeamLl' and method 'onClick'");
    target.persionMyTeamLl = Utils.castView(view, R.id.persion_my_team_ll, "field 'persionMyTeamLl'", LinearLayout.class);
    view2131231572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_repair, "field 'llPersonalRepair' and method 'onClick'");
    target.llPersonalRepair = Utils.castView(view, R.id.ll_personal_repair, "field 'llPersonalRepair'", LinearLayout.class);
    view2131231329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.persion_apply_entry_ll, "field 'persionApplyEntryLl' and method 'onClick'");
    target.persionApplyEntryLl = Utils.castView(view, R.id.persion_apply_entry_ll, "field 'persionApplyEntryLl'", LinearLayout.class);
    view2131231558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    target.orderNum1 = Utils.findRequiredViewAsType(source, R.id.order_num_1, "field 'orderNum1'", TextView.class);
    target.orderNum2 = Utils.findRequiredViewAsType(source, R.id.order_num_2, "field 'orderNum2'", TextView.class);
    target.orderNum3 = Utils.findRequiredViewAsType(source, R.id.order_num_3, "field 'orderNum3'", TextView.class);
    target.orderNum4 = Utils.findRequiredViewAsType(source, R.id.order_num_4, "field 'orderNum4'", TextView.class);
    target.memberIv = Utils.findRequiredViewAsType(source, R.id.member_iv, "field 'memberIv'", ImageView.class);
    // Same find, cast, store and listen sequence as above. Each of these listeners calls the same
    // target.onClick, which receives the tapped view to branch on.
    view = Utils.findRequiredView(source, R.id.hexiao_lay, "field 'hexiao_lay' and method 'onClick'");
    target.hexiao_lay = Utils.castView(view, R.id.hexiao_lay, "field 'hexiao_lay'", LinearLayout.class);
    view2131231198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.haibao_lay, "field 'haibao_lay' and method 'onClick'");
    target.haibao_lay = Utils.castView(view, R.id.haibao_lay, "field 'haibao_lay'", LinearLayout.class);
    view2131231197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_lay, "field 'member_lay' and method 'onClick'");
    target.member_lay = Utils.castView(view, R.id.member_lay, "field 'member_lay'", LinearLayout.class);
    view2131231372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fuwuzhan_lay, "field 'fuwuzhan_lay' and method 'onClick'");
    target.fuwuzhan_lay = Utils.castView(view, R.id.fuwuzhan_lay, "field 'fuwuzhan_lay'", LinearLayout.class);
    view2131231155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.memberTime = Utils.findRequiredViewAsType(source, R.id.member_time, "field 'memberTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.member_tip, "field 'member_tip' and method 'onClick'");
    // Cast to QMUIRoundButton, so the layout's member_tip element must be that class or this step
    // throws.
    target.member_tip = Utils.castView(view, R.id.member_tip, "field 'member_tip'", QMUIRoundButton.class);
    view2131231375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, views are bound only for their clicks. No fragment field receives them, so the
    // binder fields are the only references this class keeps to them.
    view = Utils.findRequiredView(source, R.id.huodong_lay, "method 'onClick'");
    view2131231205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hexiaoma_lay, "method 'onClick'");
    view2131231199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_service_lay, "method 'onClick'");
    view2131230960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.paihangbang_lay, "method 'onClick'");
    view2131231534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases all bindings; any override must call this version. A second call throws because
   * target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalFragment target = this.target;
    // Reading into a local first lets the fragment's fields still be cleared below after
    // this.target has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is reset, so once past the guard a repeated call fails fast instead
    // of touching the views again.
    this.target = null;

    // Nulling the fragment's fields drops its references to the layout's views while the fragment
    // object itself can live on.
    target.tvHomePersonalTopName = null;
    target.persionTitleLeftMessageIv = null;
    target.persionTitleRightSettingIv = null;
    target.persionTopBacRl = null;
    target.persionAvatarIv = null;
    target.persionPhoneTv = null;
    target.ivExplainMember = null;
    target.perMember = null;
    target.ivMemberImg = null;
    target.persionInvitationCodeIv = null;
    target.wallertNumTv = null;
    target.persionMoneyWallertLl = null;
    target.intergralNumTv = null;
    target.persionIntegralWallertLl = null;
    target.equityNumTv = null;
    target.equityLay = null;
    target.couponNumTv = null;
    target.wallertCouponLl = null;
    target.persionMoneyLl = null;
    target.persionTopRl = null;
    target.persionMyOrderTv = null;
    target.persionAllOrderTv = null;
    target.persionMyOrderLine = null;
    target.persionMoneyWaitPayLl = null;
    target.persionMoneyWaitSendLl = null;
    target.persionMoneyWaitRecivedLl = null;
    target.persionMoneyWaitCommitLl = null;
    target.persionMyOrderRl = null;
    target.persionMyCollectionLl = null;
    target.persionAddressMangerLl = null;
    target.persionMyTeamLl = null;
    target.llPersonalRepair = null;
    target.persionApplyEntryLl = null;
    target.tvMessageNum = null;
    target.orderNum1 = null;
    target.orderNum2 = null;
    target.orderNum3 = null;
    target.orderNum4 = null;
    target.memberIv = null;
    target.hexiao_lay = null;
    target.haibao_lay = null;
    target.member_lay = null;
    target.fuwuzhan_lay = null;
    target.memberTime = null;
    target.member_tip = null;

    // For each pair, the listener is detached first, which drops the fragment captured by the
    // listener. Only then is the binder's reference cleared, since the view must still be
    // reachable to call setOnClickListener(null).
    view2131231574.setOnClickListener(null);
    view2131231574 = null;
    view2131231575.setOnClickListener(null);
    view2131231575 = null;
    view2131231268.setOnClickListener(null);
    view2131231268 = null;
    view2131231561.setOnClickListener(null);
    view2131231561 = null;
    view2131231567.setOnClickListener(null);
    view2131231567 = null;
    view2131231560.setOnClickListener(null);
    view2131231560 = null;
    view2131232157.setOnClickListener(null);
    view2131232157 = null;
    view2131231564.setOnClickListener(null);
    view2131231564 = null;
    view2131231566.setOnClickListener(null);
    view2131231566 = null;
    view2131231565.setOnClickListener(null);
    view2131231565 = null;
    view2131231563.setOnClickListener(null);
    view2131231563 = null;
    view2131231570.setOnClickListener(null);
    view2131231570 = null;
    view2131231568.setOnClickListener(null);
    view2131231568 = null;
    view2131231556.setOnClickListener(null);
    view2131231556 = null;
    view2131231572.setOnClickListener(null);
    view2131231572 = null;
    view2131231329.setOnClickListener(null);
    view2131231329 = null;
    view2131231558.setOnClickListener(null);
    view2131231558 = null;
    view2131231198.setOnClickListener(null);
    view2131231198 = null;
    view2131231197.setOnClickListener(null);
    view2131231197 = null;
    view2131231372.setOnClickListener(null);
    view2131231372 = null;
    view2131231155.setOnClickListener(null);
    view2131231155 = null;
    view2131231375.setOnClickListener(null);
    view2131231375 = null;
    // These four views are released only here, as the fragment holds no fields for them.
    view2131231205.setOnClickListener(null);
    view2131231205 = null;
    view2131231199.setOnClickListener(null);
    view2131231199 = null;
    view2131230960.setOnClickListener(null);
    view2131230960 = null;
    view2131231534.setOnClickListener(null);
    view2131231534 = null;
  }
}
