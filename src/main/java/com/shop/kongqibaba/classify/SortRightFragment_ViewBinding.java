/*
 * Binds SortRightFragment's RecyclerView field from its inflated layout, and clears it on unbind,
 * which may be called only once.
 */
package com.shop.kongqibaba.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class SortRightFragment_ViewBinding implements Unbinder {
  private SortRightFragment target;

  @UiThread
  public SortRightFragment_ViewBinding(SortRightFragment target, View source) {
    this.target = target;

    // Throws if rv_classify_right is missing or is not a RecyclerView.
    target.rvClassifyRight = Utils.findRequiredViewAsType(source, R.id.rv_classify_right, "field 'rvClassifyRight'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortRightFragment target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassifyRight = null;
  }
}
