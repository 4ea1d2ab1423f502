/*
 * Connects MainActivity's five tab radio buttons to views found by id under a root view, and sets
 * them back to null on unbind. Each lookup is required, so a layout without one of these ids fails
 * while binding instead of leaving a null field.
 */
package com.shop.kongqibaba.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rbRepairManagement = Utils.findRequiredViewAsType(source, R.id.rb_repair_management, "field 'rbRepairManagement'", RadioButton.class);
    target.rbFreeDesign = Utils.findRequiredViewAsType(source, R.id.rb_free_design, "field 'rbFreeDesign'", RadioButton.class);
    target.rbShopCart = Utils.findRequiredViewAsType(source, R.id.rb_shop_cart, "field 'rbShopCart'", RadioButton.class);
    target.rbPersonal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rbPersonal'", RadioButton.class);
  }

  /**
   * Works only once: a second call throws because target has already been cleared. The button
   * fields are nulled so the views are no longer referenced.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbHome = null;
    target.rbRepairManagement = null;
    target.rbFreeDesign = null;
    target.rbShopCart = null;
    target.rbPersonal = null;
  }
}
