/*
 * Binds MemberCardActivity's views to its fields and routes taps on the submit, address and back
 * views to the activity's onClick, each through a debouncing listener. The constructor looks up
 * every view under a source view and fails if any id is missing. unbind reverses this once: it
 * clears the activity's fields and detaches the three listeners, whose views it keeps in its own
 * fields for that purpose.
 */
package com.shop.kongqibaba.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class MemberCardActivity_ViewBinding implements Unbinder {
  private MemberCardActivity target;

  /**
   * Held only so unbind can remove the listener; the same holds for the two view fields below.
   */
  private View submitTvView;

  private View addressTvView;

  private View ivTopBackView;

  @UiThread
  public MemberCardActivity_ViewBinding(MemberCardActivity target) {
    // Uses the decor view as the lookup root, so views are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberCardActivity_ViewBinding(final MemberCardActivity target, View source) {
    this.target = target;

    View view;
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // One lookup serves both the field cast and the click listener, and the description names both
    // so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.order_submit_to_pay_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.order_submit_to_pay_tv, "field 'submitTv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_submit_address_tv, "field 'addressTv' and method 'onClick'");
    target.addressTv = Utils.castView(view, R.id.order_submit_address_tv, "field 'addressTv'", TextView.class);
    addressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.moneyAllTv = Utils.findRequiredViewAsType(source, R.id.order_submit_sett_money_tv, "field 'moneyAllTv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", RadioGroup.class);
    // The back view gets a listener but no activity field.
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
    MemberCardActivity target = this.target;
    // A second unbind throws instead of running again, because target is nulled right after this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIv = null;
    target.nameTv = null;
    target.tvPrice = null;
    target.submitTv = null;
    target.addressTv = null;
    target.moneyAllTv = null;
    target.tabLayout = null;

    submitTvView.setOnClickListener(null);
    submitTvView = null;
    addressTvView.setOnClickListener(null);
    addressTvView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}
