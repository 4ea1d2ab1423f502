/*
 * Connects LoginActivity's layout to its fields and its click handler. The constructor looks up
 * each required view by id, assigns the six view fields, and gives the seven clickable views a
 * DebouncingOnClickListener that calls target.onClick. It keeps references to those clickable
 * views so unbind can detach their listeners later. unbind clears the activity's fields and these
 * references. A second unbind call throws IllegalStateException, because target is already null.
 */
package com.shop.kongqibaba.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and serves as the guard against unbinding twice.
   */
  private LoginActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View loginBtnView;
  private View callServiceView;
  private View getCodeView;
  private View agreementView;
  private View policyView;
  private View wechatLoginView;
  private View qqLoginView;

  /**
   * Uses the window's decor view as the root, so every id is searched for across the whole window
   * content.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this id. ButterKnife uses it in
    // the error it raises when the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tvLoginBtn, "field 'mLoginBtn' and method 'onClick'");
    target.mLoginBtn = Utils.castView(view, R.id.tvLoginBtn, "field 'mLoginBtn'", TextView.class);
    loginBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views need no click handling, so they are found and cast in one step.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", EditText.class);
    target.cbAgreeRule = Utils.findRequiredViewAsType(source, R.id.cb_agree_rule, "field 'cbAgreeRule'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.call_service, "field 'call_service' and method 'onClick'");
    target.call_service = Utils.castView(view, R.id.call_service, "field 'call_service'", TextView.class);
    callServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.tv_get_code, "field 'getCode'", Button.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The agreement, policy and both platform-login views are bound only for clicks and have no
    // field in the activity.
    view = Utils.findRequiredView(source, R.id.agreement, "method 'onClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy, "method 'onClick'");
    policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_login, "method 'onClick'");
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq_login, "method 'onClick'");
    qqLoginView = view;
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
    // Copying target into a local first lets the null check reject a second unbind before anything
    // is cleared.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops every reference between the activity and its views,
    // so neither keeps the other alive after unbinding.
    target.mLoginBtn = null;
    target.etPhoneNumber = null;
    target.etCheckCode = null;
    target.cbAgreeRule = null;
    target.call_service = null;
    target.getCode = null;

    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    callServiceView.setOnClickListener(null);
    callServiceView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    policyView.setOnClickListener(null);
    policyView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
  }
}
