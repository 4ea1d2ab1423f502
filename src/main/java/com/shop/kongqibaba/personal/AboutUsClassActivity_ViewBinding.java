/*
 * Connects AboutUsClassActivity to its layout. It stores the no-data and no-network panels into
 * the activity's fields and routes clicks on the go-shopping, refresh and back views to the
 * activity's onClick. unbind clears the two fields and detaches the three listeners, and works
 * only once.
 */
package com.shop.kongqibaba.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class AboutUsClassActivity_ViewBinding implements Unbinder {
  private AboutUsClassActivity target;

  /**
   * Click-target views kept only so unbind can remove their listeners; the activity has no field
   * for them.
   */
  private View view2131231989;

  private View view2131232039;

  private View view2131231291;

  @UiThread
  public AboutUsClassActivity_ViewBinding(AboutUsClassActivity target) {
    // Searches the window's decor view, which holds the content view once it has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsClassActivity_ViewBinding(final AboutUsClassActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing view, or one of another type, makes binding fail here.
    target.llNoOrderData = Utils.findRequiredViewAsType(source, R.id.ll_no_order_data, "field 'llNoOrderData'", LinearLayout.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_shopping, "method 'onClick'");
    view2131231989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
    view2131232039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    view2131231291 = view;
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
    AboutUsClassActivity target = this.target;
    // A second unbind throws here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoOrderData = null;
    target.llNoNetwork = null;

    view2131231989.setOnClickListener(null);
    view2131231989 = null;
    view2131232039.setOnClickListener(null);
    view2131232039 = null;
    view2131231291.setOnClickListener(null);
    view2131231291 = null;
  }
}
