/*
 * Connects ShareCodeActivity's annotated fields to the views in its layout, and routes taps on
 * three of them to the activity's onClick. The constructor looks up each id in the source view,
 * checks the view's type and assigns the matching activity field. unbind clears those fields and
 * detaches the listeners. Binding must come after setContentView, because the lookups run against
 * views that are already inflated.
 */
package com.shop.kongqibaba.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shop.kongqibaba.R;

public class ShareCodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, so a second unbind is rejected.
   */
  private ShareCodeActivity target;

  /**
   * The clickable views are kept separately so that unbind can remove their listeners after the
   * activity fields have been cleared.
   */
  private View ivTopBackView;

  private View btn2View;

  private View btnView;

  @UiThread
  public ShareCodeActivity_ViewBinding(ShareCodeActivity target) {
    // Uses the window's decor view as the search root, which only holds the layout once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareCodeActivity_ViewBinding(final ShareCodeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: an absent id fails here, and this text names the field and method in the
    // resulting error.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onClick'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // A debouncing listener filters rapid repeat taps before it forwards the view to onClick,
    // which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHomePersonalTopName = Utils.findRequiredViewAsType(source, R.id.tv_home_personal_top_name, "field 'tvHomePersonalTopName'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    // This is a plain View field, so no type check or cast is needed.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.codeIv = Utils.findRequiredViewAsType(source, R.id.code_iv, "field 'codeIv'", ImageView.class);
    target.invCode = Utils.findRequiredViewAsType(source, R.id.inv_code, "field 'invCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", QMUIRoundButton.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.allPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'allPrice'", TextView.class);
    target.shareMoney = Utils.findRequiredViewAsType(source, R.id.share_money, "field 'shareMoney'", TextView.class);
    target.regMoney = Utils.findRequiredViewAsType(source, R.id.reg_money, "field 'regMoney'", EditText.class);
    target.codeLinLay = Utils.findRequiredViewAsType(source, R.id.code_lin_lay, "field 'codeLinLay'", RelativeLayout.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", QMUIRadiusImageView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCodeActivity target = this.target;
    // Rejects a second unbind once the bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvHomePersonalTopName = null;
    target.titleRl = null;
    target.view = null;
    target.codeIv = null;
    target.invCode = null;
    target.btn2 = null;
    target.allPrice = null;
    target.shareMoney = null;
    target.regMoney = null;
    target.codeLinLay = null;
    target.userImg = null;
    target.btn = null;
    target.tv_tip = null;

    // Listener removal uses the saved view references, because the activity fields were set to
    // null just above.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
