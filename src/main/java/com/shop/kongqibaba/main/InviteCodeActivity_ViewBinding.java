/*
 * Binds InviteCodeActivity's five view fields to views found by id under a root view, checking
 * each against its declared class, and nulls them on unbind. Without an explicit root, the
 * activity window's decor view is searched. A missing id or a view of a different class fails
 * during binding with a message naming the field.
 */
package com.shop.kongqibaba.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class InviteCodeActivity_ViewBinding implements Unbinder {
  private InviteCodeActivity target;

  @UiThread
  public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteCodeActivity_ViewBinding(InviteCodeActivity target, View source) {
    this.target = target;

    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.inviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCode'", EditText.class);
    target.scanIv = Utils.findRequiredViewAsType(source, R.id.scan_iv, "field 'scanIv'", ImageView.class);
    // scan_bt is the submit control in InviteCodeActivity, yet it is bound as an ImageView, so the
    // layout must declare it as one.
    target.scanBt = Utils.findRequiredViewAsType(source, R.id.scan_bt, "field 'scanBt'", ImageView.class);
    target.btSkip = Utils.findRequiredViewAsType(source, R.id.bt_skip, "field 'btSkip'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteCodeActivity target = this.target;
    // A second unbind throws, because target is already null. Clearing the fields means the
    // activity no longer holds references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.inviteCode = null;
    target.scanIv = null;
    target.scanBt = null;
    target.btSkip = null;
  }
}
