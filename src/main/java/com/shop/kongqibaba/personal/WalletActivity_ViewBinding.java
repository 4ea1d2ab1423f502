/*
 * Fills WalletActivity's bound view fields from a view hierarchy and wires the bottom button,
 * frozen-reason icon, fund-detail text and back button to the activity's one onClick, which
 * switches on the view id. Each lookup throws with the quoted field or method name if the id is
 * absent or a typed view has the wrong class. Clickable views are also kept in this class's own
 * fields so that unbind can remove their listeners. unbind nulls every bound activity field and
 * throws if called a second time.
 */
package com.shop.kongqibaba.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View bottomButtonTvView;
  private View frozenExplainImgView;
  private View fundDetailTvView;
  private View ivTopBackView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // The bottom button is both a field and a click target, so it is found once without a type and
    // then cast, letting one lookup serve both bindings.
    view = Utils.findRequiredView(source, R.id.wallert_bottom_button_tv, "field 'wallertBottomTitle' and method 'onClick'");
    target.wallertBottomTitle = Utils.castView(view, R.id.wallert_bottom_button_tv, "field 'wallertBottomTitle'", TextView.class);
    // Kept apart from the activity field, which unbind nulls, so the listener can still be
    // detached afterwards.
    bottomButtonTvView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap doesn't open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wallertTitle = Utils.findRequiredViewAsType(source, R.id.wallert_money_title, "field 'wallertTitle'", TextView.class);
    target.wallertRightTitle = Utils.findRequiredViewAsType(source, R.id.wallert_right_title, "field 'wallertRightTitle'", TextView.class);
    target.wallertLefttTitle = Utils.findRequiredViewAsType(source, R.id.wallert_left_title, "field 'wallertLefttTitle'", TextView.class);
    target.wallertMoneyNum = Utils.findRequiredViewAsType(source, R.id.wallert_money_num, "field 'wallertMoneyNum'", TextView.class);
    target.frozenMoneyLay = Utils.findRequiredViewAsType(source, R.id.frozen_money_lay, "field 'frozenMoneyLay'", LinearLayout.class);
    target.frozenMoneyTv = Utils.findRequiredViewAsType(source, R.id.frozen_money_tv, "field 'frozenMoneyTv'", TextView.class);
    // The frozen-reason icon is bound the same way as the bottom button: one untyped lookup, then
    // a cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.frozen_explain_img, "field 'frozenExplainImg' and method 'onClick'");
    target.frozenExplainImg = Utils.castView(view, R.id.frozen_explain_img, "field 'frozenExplainImg'", ImageView.class);
    frozenExplainImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_home_personal_top_name, "field 'title'", TextView.class);
    target.wallertLeftInTv = Utils.findRequiredViewAsType(source, R.id.wallert_left_in_title, "field 'wallertLeftInTv'", TextView.class);
    target.wallertRightOutTv = Utils.findRequiredViewAsType(source, R.id.wallert_right_out_title, "field 'wallertRightOutTv'", TextView.class);
    // The fund-detail text has no activity field, so this holder is the only reference that lets
    // unbind detach its listener.
    view = Utils.findRequiredView(source, R.id.wallert_fund_detail_tv, "method 'onClick'");
    fundDetailTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references means the activity no longer holds views from the hierarchy after
    // unbind.
    target.wallertBottomTitle = null;
    target.wallertTitle = null;
    target.wallertRightTitle = null;
    target.wallertLefttTitle = null;
    target.wallertMoneyNum = null;
    target.frozenMoneyLay = null;
    target.frozenMoneyTv = null;
    target.frozenExplainImg = null;
    target.title = null;
    target.wallertLeftInTv = null;
    target.wallertRightOutTv = null;

    bottomButtonTvView.setOnClickListener(null);
    bottomButtonTvView = null;
    frozenExplainImgView.setOnClickListener(null);
    frozenExplainImgView = null;
    fundDetailTvView.setOnClickListener(null);
    fundDetailTvView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}
