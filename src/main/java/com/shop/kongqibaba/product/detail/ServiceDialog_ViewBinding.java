/*
 * Writes the dialog's content TextView into tvServiceContent and sends taps on the close view to
 * onClick, which dismisses the dialog. unbind undoes both and throws if called twice.
 */
package com.shop.kongqibaba.product.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class ServiceDialog_ViewBinding implements Unbinder {
  private ServiceDialog target;

  private View closeView;

  @UiThread
  public ServiceDialog_ViewBinding(ServiceDialog target) {
    // The dialog's decor view holds its content only after setContentView, so this form must run
    // after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceDialog_ViewBinding(final ServiceDialog target, View source) {
    this.target = target;

    View view;
    target.tvServiceContent = Utils.findRequiredViewAsType(source, R.id.tv_service_content, "field 'tvServiceContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    // Debounced, so a double tap on close calls dismiss once.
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
    ServiceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvServiceContent = null;

    // Uses the kept closeView because the dialog has no field for it; removing the listener drops
    // its hold on the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
