/*
 * Connects a SpecDialog to its layout. The constructor looks up five display views and stores them
 * in the dialog's fields. It then wires four clickable views (close, minus, plus, confirm) to one
 * shared debouncing listener that forwards to the dialog's onClick. unbind undoes all of this and
 * may run only once per binding.
 */
package com.shop.kongqibaba.product.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class SpecDialog_ViewBinding implements Unbinder {
  private SpecDialog target;

  private View closeView;
  private View tvMinusView;
  private View tvPlusView;
  private View tvConfirmView;

  @UiThread
  public SpecDialog_ViewBinding(SpecDialog target) {
    // The one-argument form searches the dialog window's decor view, so the dialog's content must
    // already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecDialog_ViewBinding(final SpecDialog target, View source) {
    this.target = target;

    View view;
    target.ivSpecImg = Utils.findRequiredViewAsType(source, R.id.iv_spec_img, "field 'ivSpecImg'", ImageView.class);
    target.tvSpecPrice = Utils.findRequiredViewAsType(source, R.id.tv_spec_price, "field 'tvSpecPrice'", TextView.class);
    target.tvSpecStock = Utils.findRequiredViewAsType(source, R.id.tv_spec_stock, "field 'tvSpecStock'", TextView.class);
    target.llSpec = Utils.findRequiredViewAsType(source, R.id.ll_spec, "field 'llSpec'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // One listener instance serves all four buttons, so onClick has to tell them apart by view id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    // Kept so unbind can detach the listener without looking the view up again.
    closeView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_minus, "method 'onClick'");
    tvMinusView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_plus, "method 'onClick'");
    tvPlusView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSpecImg = null;
    target.tvSpecPrice = null;
    target.tvSpecStock = null;
    target.llSpec = null;
    target.tvNum = null;

    // Removing the listeners drops the views' path back to the dialog through the shared click
    // object.
    closeView.setOnClickListener(null);
    closeView = null;
    tvMinusView.setOnClickListener(null);
    tvMinusView = null;
    tvPlusView.setOnClickListener(null);
    tvPlusView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
