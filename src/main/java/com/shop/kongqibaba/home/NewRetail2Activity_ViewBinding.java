/*
 * Looks up NewRetail2Activity's back arrow, title and fragment container and stores them in its
 * fields, and unbind sets them back to null. No click listeners are attached, because the activity
 * wires the back arrow itself in findView.
 */
package com.shop.kongqibaba.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class NewRetail2Activity_ViewBinding implements Unbinder {
  private NewRetail2Activity target;

  @UiThread
  public NewRetail2Activity_ViewBinding(NewRetail2Activity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRetail2Activity_ViewBinding(NewRetail2Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRetail2Activity target = this.target;
    // Calling unbind again throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTitle = null;
    target.fragmentContainer = null;
  }
}
