/*
 * Wires an UpdateBankCardActivity to its layout. The constructor looks up four input views and the
 * submit view and stores them in the activity's fields. It also attaches debounced click listeners
 * to the submit, back and photo views, and each listener forwards to the activity's single
 * onClick. The three clickable views are kept here so that unbind can detach their listeners.
 * unbind may run only once, after construction, and it clears both the activity's fields and this
 * object's references.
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

public class UpdateBankCardActivity_ViewBinding implements Unbinder {
  private UpdateBankCardActivity target;

  private View tvSubmitView;
  private View ivTopBackView;
  private View photoIvView;

  @UiThread
  public UpdateBankCardActivity_ViewBinding(UpdateBankCardActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateBankCardActivity_ViewBinding(final UpdateBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", TextView.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", TextView.class);
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // A single lookup serves both the tvSubmit field and its listener, and the view is also kept
    // in tvSubmitView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener collapses rapid repeat taps, so a double tap reaches target.onClick
    // only once.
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
    view = Utils.findRequiredView(source, R.id.photo_iv, "method 'onClick'");
    photoIvView = view;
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
    UpdateBankCardActivity target = this.target;
    // A second unbind fails fast. target is nulled first so that this check works on any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etIdCard = null;
    target.etBankCard = null;
    target.etPhone = null;
    target.tvSubmit = null;

    // Listeners are detached before the references are dropped, so the views stop holding
    // anonymous listeners that capture the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    photoIvView.setOnClickListener(null);
    photoIvView = null;
  }
}
