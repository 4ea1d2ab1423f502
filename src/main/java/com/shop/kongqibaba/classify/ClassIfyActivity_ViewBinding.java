/*
 * Binds ClassIfyActivity's layout views to its fields and routes taps on the cancel and search
 * views to the activity's onClick through debounced listeners. unbind reverses each assignment and
 * may run only once.
 */
package com.shop.kongqibaba.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class ClassIfyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ClassIfyActivity target;

  private View tvCancelView;
  private View etHomeSearchView;

  @UiThread
  public ClassIfyActivity_ViewBinding(ClassIfyActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassIfyActivity_ViewBinding(final ClassIfyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'rvClassify'", RecyclerView.class);
    target.flClassify = Utils.findRequiredViewAsType(source, R.id.fl_classify, "field 'flClassify'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    // DebouncingOnClickListener drops a click that follows another one too closely, so a double
    // tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_home_search, "method 'onClick'");
    etHomeSearchView = view;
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
    ClassIfyActivity target = this.target;
    // Calling unbind twice fails here instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassify = null;
    target.flClassify = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // classes.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    etHomeSearchView.setOnClickListener(null);
    etHomeSearchView = null;
  }
}
