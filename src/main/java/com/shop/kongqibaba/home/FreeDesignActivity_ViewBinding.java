/*
 * Binds only the back arrow, forwarding its click to FreeDesignActivity.onClick; no field of the
 * activity is assigned. unbind clears the target and detaches the listener once, and a second call
 * throws.
 */
package com.shop.kongqibaba.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class FreeDesignActivity_ViewBinding implements Unbinder {
  private FreeDesignActivity target;

  /**
   * Held only so unbind can remove the click listener later.
   */
  private View ivTopBackView;

  @UiThread
  public FreeDesignActivity_ViewBinding(FreeDesignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeDesignActivity_ViewBinding(final FreeDesignActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    ivTopBackView = view;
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
    // target is checked and cleared on the field itself, with no local copy, because no activity
    // field needs nulling afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}
