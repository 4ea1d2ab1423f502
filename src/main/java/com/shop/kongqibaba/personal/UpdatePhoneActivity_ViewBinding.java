/*
 * Binds UpdatePhoneActivity to its layout. It fills the phone, code and sendCode fields and routes
 * clicks on the send-code, back and confirm views through debounced listeners to the activity's
 * onClick. The three clickable views are kept here so that unbind can remove their listeners.
 * unbind works once; it nulls the activity's fields and this object's references.
 */
package com.shop.kongqibaba.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  private View sendCodeView;
  private View ivTopBackView;
  private View walletWithdrawLlView;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // Searches from the window's decor view, so the content view has to be set before this is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // One lookup both fills sendCode, which the countdown timer updates, and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.update_phone_send_code, "field 'sendCode' and method 'onClick'");
    target.sendCode = Utils.castView(view, R.id.update_phone_send_code, "field 'sendCode'", TextView.class);
    sendCodeView = view;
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
    // The confirm view has no field in the activity; it is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.wallert_to_withdraw_ll, "method 'onClick'");
    walletWithdrawLlView = view;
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
    UpdatePhoneActivity target = this.target;
    // A repeated unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.code = null;
    target.sendCode = null;

    // The listeners capture the activity, so they are removed before the view references are
    // dropped.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    walletWithdrawLlView.setOnClickListener(null);
    walletWithdrawLlView = null;
  }
}
