/*
 * Binds WithdrawalActivity's layout views into its fields and routes clicks on the back icon, the
 * submit text and the type row to its onClick. Every lookup is required, so a missing id or a
 * wrong view class fails at bind time, naming the quoted field. unbind clears the fields and
 * listeners, and a second call throws IllegalStateException.
 */
package com.shop.kongqibaba.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. It becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private WithdrawalActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View ivTopBackView;

  private View applyBottomButtonView;

  private View bottomDiaLayView;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onClick'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that follows too closely on one
    // already handled, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHomePersonalTopName = Utils.findRequiredViewAsType(source, R.id.tv_home_personal_top_name, "field 'tvHomePersonalTopName'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.allPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'allPrice'", TextView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.applyPrice = Utils.findRequiredViewAsType(source, R.id.apply_price, "field 'applyPrice'", EditText.class);
    target.bankNum = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bankNum'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_bottom_button_tv, "field 'applyBottomButtonTv' and method 'onClick'");
    target.applyBottomButtonTv = Utils.castView(view, R.id.apply_bottom_button_tv, "field 'applyBottomButtonTv'", TextView.class);
    applyBottomButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_dia_lay, "field 'bottom_dia_lay' and method 'onClick'");
    target.bottom_dia_lay = Utils.castView(view, R.id.bottom_dia_lay, "field 'bottom_dia_lay'", RelativeLayout.class);
    bottomDiaLayView = view;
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
    WithdrawalActivity target = this.target;
    // Clearing target below makes any later call stop here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvHomePersonalTopName = null;
    target.titleRl = null;
    target.allPrice = null;
    target.realName = null;
    target.phone = null;
    target.applyPrice = null;
    target.bankNum = null;
    target.tv_tip = null;
    target.applyBottomButtonTv = null;
    target.bottom_dia_lay = null;

    // The listeners are removed through the stored view references, since the activity fields were
    // already nulled above.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    applyBottomButtonView.setOnClickListener(null);
    applyBottomButtonView = null;
    bottomDiaLayView.setOnClickListener(null);
    bottomDiaLayView = null;
  }
}
