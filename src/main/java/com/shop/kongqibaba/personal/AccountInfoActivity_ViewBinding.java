/*
 * Binds six AccountInfoActivity fields to views under a root and attaches debouncing click
 * listeners to eight views, all of which call the activity's single onClick. onClick then tells
 * them apart by view id. The alipay and password rows are both a field and a click target, so each
 * is looked up once, cast, stored in the activity and given a listener. Every clicked view is also
 * kept here so unbind can detach its listener. unbind clears target before anything else, so it
 * works once and throws on a second call.
 */
package com.shop.kongqibaba.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class AccountInfoActivity_ViewBinding implements Unbinder {
  private AccountInfoActivity target;

  private View view2131230750;

  private View view2131230761;

  private View view2131230758;

  private View view2131231291;

  private View view2131230754;

  private View view2131230752;

  private View view2131230763;

  private View view2131230765;

  @UiThread
  public AccountInfoActivity_ViewBinding(AccountInfoActivity target) {
    // Uses the window's decor view as the search root, which requires the activity's content view
    // to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountInfoActivity_ViewBinding(final AccountInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the quoted
    // field in the message.
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'tvAuthStatus'", TextView.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
    // A single lookup serves both the field and the listener. castView then checks that the view
    // is a RelativeLayout, and the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.account_alipay_rl, "field 'account_alipay_rl' and method 'onClick'");
    target.account_alipay_rl = Utils.castView(view, R.id.account_alipay_rl, "field 'account_alipay_rl'", RelativeLayout.class);
    view2131230750 = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_pw_rl, "field 'account_pw_rl' and method 'onClick'");
    target.account_pw_rl = Utils.castView(view, R.id.account_pw_rl, "field 'account_pw_rl'", RelativeLayout.class);
    view2131230761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_alipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tv_alipay'", TextView.class);
    // From here on the rows get only a click listener, with no activity field, so the view is held
    // only in this class.
    view = Utils.findRequiredView(source, R.id.account_phone_rl, "method 'onClick'");
    view2131230758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_name_rl, "method 'onClick'");
    view2131230754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_bankcard_rl, "method 'onClick'");
    view2131230752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow is dispatched through the same onClick, which finishes the activity for this
    // id.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    view2131231291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_user_agreement_rl, "method 'onClick'");
    view2131230763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_user_privacy_policy_rl, "method 'onClick'");
    view2131230765 = view;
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
    AccountInfoActivity target = this.target;
    // A second call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserPhone = null;
    target.tvAuthStatus = null;
    target.tvBankCard = null;
    // Nulling these fields does not remove listeners. That is done below through the stored view
    // references.
    target.account_alipay_rl = null;
    target.account_pw_rl = null;
    target.tv_alipay = null;

    // Clearing each listener releases the anonymous class's reference to the activity. Each stored
    // view is then nulled so this object holds no views.
    view2131230750.setOnClickListener(null);
    view2131230750 = null;
    view2131230761.setOnClickListener(null);
    view2131230761 = null;
    view2131230758.setOnClickListener(null);
    view2131230758 = null;
    view2131231291.setOnClickListener(null);
    view2131231291 = null;
    view2131230754.setOnClickListener(null);
    view2131230754 = null;
    view2131230752.setOnClickListener(null);
    view2131230752 = null;
    view2131230763.setOnClickListener(null);
    view2131230763 = null;
    view2131230765.setOnClickListener(null);
    view2131230765 = null;
  }
}
