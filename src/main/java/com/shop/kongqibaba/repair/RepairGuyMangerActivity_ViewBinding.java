/*
 * Connects the back-arrow view R.id.iv_top_back in RepairGuyMangerActivity to the activity's
 * onClick, and unbind removes that link. The one-argument constructor searches the activity's
 * window decor view, so the content view must already be set; otherwise findRequiredView fails
 * because the id is absent.
 */
package com.shop.kongqibaba.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class RepairGuyMangerActivity_ViewBinding implements Unbinder {
  private RepairGuyMangerActivity target;

  /**
   * Keeps the back-arrow view so that unbind can detach its listener.
   */
  private View view7f090141;

  @UiThread
  public RepairGuyMangerActivity_ViewBinding(RepairGuyMangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairGuyMangerActivity_ViewBinding(final RepairGuyMangerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    view7f090141 = view;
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
    RepairGuyMangerActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listener drops the reference to target that the anonymous listener holds.
    view7f090141.setOnClickListener(null);
    view7f090141 = null;
  }
}
