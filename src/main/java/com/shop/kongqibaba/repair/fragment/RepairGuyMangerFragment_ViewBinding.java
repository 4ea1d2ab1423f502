/*
 * Binds RepairGuyMangerFragment's single required TextView; unbind nulls it and drops the target,
 * so a second unbind throws.
 */
package com.shop.kongqibaba.repair.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class RepairGuyMangerFragment_ViewBinding implements Unbinder {
  private RepairGuyMangerFragment target;

  @UiThread
  public RepairGuyMangerFragment_ViewBinding(RepairGuyMangerFragment target, View source) {
    this.target = target;

    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairGuyMangerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessageNum = null;
  }
}
