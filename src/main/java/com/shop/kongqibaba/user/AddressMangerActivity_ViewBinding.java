/*
 * Binds the address screen. It finds the list view for the activity's field and sends clicks on
 * the back button and the new-address row to the activity's onClick through debounced listeners.
 * unbind clears the field, detaches both listeners and may run only once.
 */
package com.shop.kongqibaba.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class AddressMangerActivity_ViewBinding implements Unbinder {
  private AddressMangerActivity target;

  private View newAddressView;
  private View backView;

  @UiThread
  public AddressMangerActivity_ViewBinding(AddressMangerActivity target) {
    // Uses the activity window's decor view as the search root, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressMangerActivity_ViewBinding(final AddressMangerActivity target, View source) {
    this.target = target;

    View view;
    target.addressMangerRv = Utils.findRequiredViewAsType(source, R.id.address_manger_rv, "field 'addressMangerRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.new_address_manger_ll, "method 'onClick'");
    newAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    backView = view;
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
    AddressMangerActivity target = this.target;
    // target is cleared by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressMangerRv = null;

    newAddressView.setOnClickListener(null);
    newAddressView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
