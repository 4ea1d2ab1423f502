/*
 * Binds the views of a VerificationActivity layout to the activity's fields and sends clicks on
 * three of them to its onClick, then undoes all of it in unbind. The constructors look up each id
 * under a source view, cast it to the field's type and store it on the target. The three clickable
 * views are also kept here so unbind can detach their listeners. unbind may run only once after
 * binding, because a second call throws.
 */
package com.shop.kongqibaba.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.shop.kongqibaba.R;

public class VerificationActivity_ViewBinding implements Unbinder {
  private VerificationActivity target;

  private View ivTopBackView;

  private View tvHosView;

  private View btnView;

  @UiThread
  public VerificationActivity_ViewBinding(VerificationActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent instead of returning null; the quoted text
    // names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onClick'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHomePersonalTopName = Utils.findRequiredViewAsType(source, R.id.tv_home_personal_top_name, "field 'tvHomePersonalTopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hos, "field 'tvHos' and method 'onClick'");
    target.tvHos = Utils.castView(view, R.id.tv_hos, "field 'tvHos'", TextView.class);
    tvHosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.codeIv = Utils.findRequiredViewAsType(source, R.id.code_iv, "field 'codeIv'", QMUIRadiusImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnView = view;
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
    VerificationActivity target = this.target;
    // A null target means unbind already ran, so a second call throws here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvHomePersonalTopName = null;
    target.tvHos = null;
    target.titleRl = null;
    target.view = null;
    target.codeIv = null;
    target.name = null;
    target.btn = null;

    // Removing each listener drops the anonymous object that still holds the activity as target.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvHosView.setOnClickListener(null);
    tvHosView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
