/*
 * Connects LoginBindingActivity's layout to its fields and click handler. The constructor looks up
 * each view by id, stores the two inputs and the code button in the activity, and routes clicks on
 * three views to onClick. unbind reverses all of this.
 */
package com.shop.kongqibaba.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class LoginBindingActivity_ViewBinding implements Unbinder {
  private LoginBindingActivity target;

  private View getCodeView;
  private View ivTopBackView;
  private View bindingView;

  @UiThread
  public LoginBindingActivity_ViewBinding(LoginBindingActivity target) {
    // Uses the window's decor view as the root, which works once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginBindingActivity_ViewBinding(final LoginBindingActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a wrong view type fails here with the quoted description.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.tv_get_code, "field 'getCode'", Button.class);
    getCodeView = view;
    // The debouncing listener ignores a repeat click that arrives right after the previous one,
    // before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_binding, "method 'onClick'");
    bindingView = view;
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
    LoginBindingActivity target = this.target;
    // A second unbind fails. Because target is cleared first, that state can be detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.etCheckCode = null;
    target.getCode = null;

    // Removing the listeners drops the views' references back to the activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    bindingView.setOnClickListener(null);
    bindingView = null;
  }
}
