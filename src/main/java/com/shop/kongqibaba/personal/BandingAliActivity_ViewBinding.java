/*
 * Binds BandingAliActivity's four view fields with ButterKnife. It routes clicks on the send-code
 * button, the back icon and the submit row to the activity's onClick, and keeps those three views
 * so unbind can detach their listeners. Create it after the layout is set, and unbind it once.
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

public class BandingAliActivity_ViewBinding implements Unbinder {
  private BandingAliActivity target;

  private View updatePhoneSendCodeView;
  private View ivTopBackView;
  private View walletWithdrawLlView;

  /**
   * Uses the window's decor view as the search root, since it contains every view inflated by
   * setContentView.
   */
  @UiThread
  public BandingAliActivity_ViewBinding(BandingAliActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or, for the cast calls, if the view is of the wrong
   * class. The quoted text names the field or method in that error.
   */
  @UiThread
  public BandingAliActivity_ViewBinding(final BandingAliActivity target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // The send button is both a field (sendCode, driven by the activity's countdown) and a click
    // source.
    view = Utils.findRequiredView(source, R.id.update_phone_send_code, "field 'sendCode' and method 'onClick'");
    target.sendCode = Utils.castView(view, R.id.update_phone_send_code, "field 'sendCode'", TextView.class);
    updatePhoneSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ali_code = Utils.findRequiredViewAsType(source, R.id.ali_code, "field 'ali_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // wallert_to_withdraw_ll has no field on the activity, so its View is kept only here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.wallert_to_withdraw_ll, "method 'onClick'");
    walletWithdrawLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears target first so a second call throws. It then nulls the fields and drops the listeners,
   * each of which captured the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    BandingAliActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.code = null;
    target.sendCode = null;
    target.ali_code = null;

    updatePhoneSendCodeView.setOnClickListener(null);
    updatePhoneSendCodeView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    walletWithdrawLlView.setOnClickListener(null);
    walletWithdrawLlView = null;
  }
}
