/*
 * Binds WithdrawalPWActivity's phone, code and password inputs and its send-code label. It routes
 * clicks from the send-code label, the back icon and the submit row to onClick. The back icon and
 * submit row get no activity field; their views are held here only so unbind can detach them.
 * unbind clears the four fields and the three listeners, and throws if it is called twice.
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

public class WithdrawalPWActivity_ViewBinding implements Unbinder {
  private WithdrawalPWActivity target;

  private View sendCodeView;

  private View ivTopBackView;

  private View walletToWithdrawView;

  @UiThread
  public WithdrawalPWActivity_ViewBinding(WithdrawalPWActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalPWActivity_ViewBinding(final WithdrawalPWActivity target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.update_phone_send_code, "field 'sendCode' and method 'onClick'");
    target.sendCode = Utils.castView(view, R.id.update_phone_send_code, "field 'sendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ali_code = Utils.findRequiredViewAsType(source, R.id.ali_code, "field 'ali_code'", EditText.class);
    // Only the click is wired here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallert_to_withdraw_ll, "method 'onClick'");
    walletToWithdrawView = view;
    // The debouncing listener drops a click that follows too closely on one already handled, so a
    // double tap submits once.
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
    WithdrawalPWActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.phone = null;
    target.code = null;
    target.sendCode = null;
    target.ali_code = null;

    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    walletToWithdrawView.setOnClickListener(null);
    walletToWithdrawView = null;
  }
}
