/*
 * Connects VerificationCodeActivity's fields to views found by id under a source view, and
 * forwards clicks on the back arrow, btn and btn2 to the activity's onClick. Each lookup casts to
 * the field's declared type, so the layout must hold views of compatible types at those ids. The
 * three clickable views are kept in fields so that unbind can clear their listeners after it nulls
 * every bound field on the activity.
 */
package com.shop.kongqibaba.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shop.kongqibaba.R;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
  private VerificationCodeActivity target;

  private View ivTopBackView;

  private View btnView;

  private View btn2View;

  @UiThread
  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
    // Searches from the window's decor view, which covers the whole content tree set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onClick'");
    // castView checks the found view against ImageView and throws on a mismatch, naming the field
    // in the message.
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHomePersonalTopName = Utils.findRequiredViewAsType(source, R.id.tv_home_personal_top_name, "field 'tvHomePersonalTopName'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // code_iv is bound as a plain ImageView, so any ImageView subclass in the layout fits.
    target.codeIv = Utils.findRequiredViewAsType(source, R.id.code_iv, "field 'codeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
    // btn2 is cast to QMUIRoundButton, so the view with the btn2 id in the layout must be that
    // widget or a subclass of it.
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", QMUIRoundButton.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.bomLay = Utils.findRequiredViewAsType(source, R.id.bom_lay, "field 'bomLay'", LinearLayout.class);
    target.err_img = Utils.findRequiredViewAsType(source, R.id.err_img, "field 'err_img'", ImageView.class);
    // scroll_view and err_img are bound so the activity can swap them when the server replies with
    // flag 201.
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationCodeActivity target = this.target;
    // Throws if unbind already ran, before any listener field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvHomePersonalTopName = null;
    target.titleRl = null;
    target.view = null;
    target.codeIv = null;
    target.btn = null;
    target.btn2 = null;
    target.name = null;
    target.time = null;
    target.bomLay = null;
    target.err_img = null;
    target.scroll_view = null;

    // Clearing each listener removes its reference to the activity, which every anonymous listener
    // holds as target.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
  }
}
