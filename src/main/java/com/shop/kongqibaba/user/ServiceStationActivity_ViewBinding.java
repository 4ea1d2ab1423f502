/*
 * Binds the station screen's list, address label and search field into ServiceStationActivity.
 * Clicks on the address label and on the back icon go to the activity's onClick through debouncing
 * listeners. The address label is both a field and a click source, while the back icon is held
 * only here so its listener can be removed. The search field gets no listener here; the activity
 * sets its editor-action listener itself. unbind throws on a second call, then nulls the three
 * fields and detaches both click listeners.
 */
package com.shop.kongqibaba.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class ServiceStationActivity_ViewBinding implements Unbinder {
  private ServiceStationActivity target;

  private View view2131231502;

  private View view2131231291;

  @UiThread
  public ServiceStationActivity_ViewBinding(ServiceStationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceStationActivity_ViewBinding(final ServiceStationActivity target, View source) {
    this.target = target;

    View view;
    target.addressMangerRv = Utils.findRequiredViewAsType(source, R.id.address_manger_rv, "field 'addressMangerRv'", RecyclerView.class);
    // A single lookup fills order_submit_address_tv and also receives the listener that opens the
    // city picker through onClick.
    view = Utils.findRequiredView(source, R.id.order_submit_address_tv, "field 'order_submit_address_tv' and method 'onClick'");
    target.order_submit_address_tv = Utils.castView(view, R.id.order_submit_address_tv, "field 'order_submit_address_tv'", TextView.class);
    view2131231502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_home_search = Utils.findRequiredViewAsType(source, R.id.et_home_search, "field 'et_home_search'", EditText.class);
    // Looked up only for its click; the activity has no field for the back icon.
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
    ServiceStationActivity target = this.target;
    // A null target means the bindings are already cleared, so this call throws instead of
    // clearing them twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressMangerRv = null;
    target.order_submit_address_tv = null;
    target.et_home_search = null;

    // Detaching both listeners drops the views' references to the activity captured by the
    // anonymous listeners.
    view2131231502.setOnClickListener(null);
    view2131231502 = null;
    view2131231291.setOnClickListener(null);
    view2131231291 = null;
  }
}
