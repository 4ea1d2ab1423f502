/*
 * Binds WithdrawalTypeDialog's RadioGroup field and routes clicks on the close view to its onClick
 * through a debouncing listener. unbind undoes both and may run only once.
 */
package com.shop.kongqibaba.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class WithdrawalTypeDialog_ViewBinding implements Unbinder {
  private WithdrawalTypeDialog target;

  private View closeView;

  @UiThread
  public WithdrawalTypeDialog_ViewBinding(WithdrawalTypeDialog target) {
    // Searches the dialog window's decor view, so it must run after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalTypeDialog_ViewBinding(final WithdrawalTypeDialog target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mSelectRg, "field 'tabLayout'", RadioGroup.class);
    // close has no field in the dialog; the view is kept only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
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
    WithdrawalTypeDialog target = this.target;
    // Throws on a second call, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
