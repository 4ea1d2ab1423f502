/*
 * Connects the shopping-cart activity to the views of its layout using ButterKnife's `Utils`
 * helpers. It resolves each required view under a root view, casts it to the expected widget type
 * and stores it in a field of the target activity. Seven clickable views get debouncing listeners
 * that all call `target.onClick`, so that method must tell the clicks apart by view. The clickable
 * views are also kept here so `unbind` can detach their listeners after clearing the activity's
 * fields; `unbind` works only once.
 */
package com.shop.kongqibaba.shopcart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class ShopCartActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until `unbind`; null afterwards, which is how a repeated `unbind` is
   * detected.
   */
  private ShopCartActivity target;

  /**
   * Click-target views are kept only so `unbind` can remove their listeners; four of them are
   * never stored on the activity.
   */
  private View cbAllSelectClickView;
  private View editBtnClickView;
  private View shopCollectionClickView;
  private View shopDeleteClickView;
  private View messageClickView;
  private View goShoppingClickView;
  private View refreshClickView;

  @UiThread
  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails with an exception if the id is absent or the view has the
    // wrong type; the quoted text is used only in that error message.
    target.rvShopCartList = Utils.findRequiredViewAsType(source, R.id.rv_shop_cart_list, "field 'rvShopCartList'", RecyclerView.class);
    target.tvSettle = Utils.findRequiredViewAsType(source, R.id.tv_settle, "field 'tvSettle'", TextView.class);
    target.llNoShopCartData = Utils.findRequiredViewAsType(source, R.id.ll_no_shop_cart_data, "field 'llNoShopCartData'", LinearLayout.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    View view;
    // Views that are both a field and a click target are looked up once and then cast, so the
    // field and the listener refer to the same `View` instance.
    view = Utils.findRequiredView(source, R.id.cb_all_select, "field 'cbAllSelect' and method 'onClick'");
    target.cbAllSelect = Utils.castView(view, R.id.cb_all_select, "field 'cbAllSelect'", CheckBox.class);
    cbAllSelectClickView = view;
    // ButterKnife's `DebouncingOnClickListener` ignores extra clicks that arrive in quick
    // succession, so a double tap does not run `onClick` twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.normalMenuRl = Utils.findRequiredViewAsType(source, R.id.shopcart_normal_menu_rl, "field 'normalMenuRl'", RelativeLayout.class);
    target.editMenuRl = Utils.findRequiredViewAsType(source, R.id.shopcart_edit_menu_rl, "field 'editMenuRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.shopcart_edit_btn, "field 'editBtn' and method 'onClick'");
    target.editBtn = Utils.castView(view, R.id.shopcart_edit_btn, "field 'editBtn'", TextView.class);
    editBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound for the click only; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_shop_collection, "method 'onClick'");
    shopCollectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_delete, "method 'onClick'");
    shopDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    messageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_shopping, "method 'onClick'");
    goShoppingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
    refreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartActivity target = this.target;
    // Makes unbinding one-shot: a second call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so the binding no longer keeps the activity alive.
    this.target = null;

    target.rvShopCartList = null;
    target.tvSettle = null;
    target.llNoShopCartData = null;
    target.llNoNetwork = null;
    target.tvDiscountPrice = null;
    target.tvTotalPrice = null;
    target.cbAllSelect = null;
    target.normalMenuRl = null;
    target.editMenuRl = null;
    target.editBtn = null;

    // Each anonymous listener captures `target`, so removing it stops the views from keeping the
    // activity reachable.
    cbAllSelectClickView.setOnClickListener(null);
    cbAllSelectClickView = null;
    editBtnClickView.setOnClickListener(null);
    editBtnClickView = null;
    shopCollectionClickView.setOnClickListener(null);
    shopCollectionClickView = null;
    shopDeleteClickView.setOnClickListener(null);
    shopDeleteClickView = null;
    messageClickView.setOnClickListener(null);
    messageClickView = null;
    goShoppingClickView.setOnClickListener(null);
    goShoppingClickView = null;
    refreshClickView.setOnClickListener(null);
    refreshClickView = null;
  }
}
