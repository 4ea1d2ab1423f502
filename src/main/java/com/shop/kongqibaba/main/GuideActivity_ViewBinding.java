/*
 * Binds GuideActivity's five view fields to views found by id under a root view, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view. Each
 * lookup is required, so a layout missing any of these ids fails at bind time with a message
 * naming the field.
 */
package com.shop.kongqibaba.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
    target.startBtn = Utils.findRequiredView(source, R.id.start_btn, "field 'startBtn'");
    target.selectOne = Utils.findRequiredView(source, R.id.select_one, "field 'selectOne'");
    target.selectTwo = Utils.findRequiredView(source, R.id.select_two, "field 'selectTwo'");
    target.selectThree = Utils.findRequiredView(source, R.id.select_three, "field 'selectThree'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // unbind works only once. A second call throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGuide = null;
    target.startBtn = null;
    target.selectOne = null;
    target.selectTwo = null;
    target.selectThree = null;
  }
}
