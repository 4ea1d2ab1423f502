/*
 * Connects the procurement screen's views to its fields and routes clicks to its onClick. The
 * constructor looks up each required view in source and casts it to the field's type. On the time
 * view, back arrow and submit view it installs a debouncing listener that forwards to
 * target.onClick. Those three views are kept so unbind can detach their listeners, and unbind may
 * run only once.
 */
package com.shop.kongqibaba.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class ProcurementActivity_ViewBinding implements Unbinder {
  private ProcurementActivity target;

  private View view2131231915;

  private View view2131231291;

  private View view2131231894;

  @UiThread
  public ProcurementActivity_ViewBinding(ProcurementActivity target) {
    // Binds against the activity's decor view, so the activity's layout must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProcurementActivity_ViewBinding(final ProcurementActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws when source lacks the id or the view has another type, and the quoted text
    // names the field in that error.
    target.pro_name = Utils.findRequiredViewAsType(source, R.id.pro_name, "field 'pro_name'", EditText.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", EditText.class);
    target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", EditText.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", EditText.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
    // time is both a bound field and a click source, so it is found once, cast into the field and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onClick'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
    view2131231915 = view;
    // The debouncing listener ignores further clicks until its reset has been posted to the main
    // thread, so a quick double tap on submit runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pay_type = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'pay_type'", EditText.class);
    target.per_name = Utils.findRequiredViewAsType(source, R.id.per_name, "field 'per_name'", EditText.class);
    target.per_phone = Utils.findRequiredViewAsType(source, R.id.per_phone, "field 'per_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    view2131231291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView5, "method 'onClick'");
    view2131231894 = view;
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
    ProcurementActivity target = this.target;
    // Clearing target first makes a second unbind fail here with IllegalStateException instead of
    // touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pro_name = null;
    target.brand = null;
    target.model = null;
    target.num = null;
    target.price = null;
    target.time = null;
    target.pay_type = null;
    target.per_name = null;
    target.per_phone = null;

    // Removing the listeners drops their references to the activity, so it can be collected after
    // the screen closes.
    view2131231915.setOnClickListener(null);
    view2131231915 = null;
    view2131231291.setOnClickListener(null);
    view2131231291 = null;
    view2131231894.setOnClickListener(null);
    view2131231894 = null;
  }
}
