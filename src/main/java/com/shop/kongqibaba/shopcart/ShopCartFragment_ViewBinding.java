/*
 * Wires the shopping-cart fragment to its layout. The constructor finds each required view under
 * the given root and stores typed references in the fragment's fields. It routes clicks on seven
 * views to the fragment's single onClick method through debounced listeners. unbind reverses this
 * once: it nulls the fragment's fields and detaches every listener so the views no longer reach
 * the fragment.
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

public class ShopCartFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ShopCartFragment target;

  /**
   * Views that were given click listeners, kept so unbind can detach them. Views bound only as
   * fields need no such reference.
   */
  private View cbAllSelectView;
  private View editBtnView;
  private View shopCollectionView;
  private View shopDeleteView;
  private View ivMessageView;
  private View goShoppingView;
  private View refreshView;

  @UiThread
  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so one found view can be both cast into a field and given a
    // listener.
    View view;
    target.llNoShopCartData = Utils.findRequiredViewAsType(source, R.id.ll_no_shop_cart_data, "field 'llNoShopCartData'", LinearLayout.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    target.rvShopCartList = Utils.findRequiredViewAsType(source, R.id.rv_shop_cart_list, "field 'rvShopCartList'", RecyclerView.class);
    target.tvSettle = Utils.findRequiredViewAsType(source, R.id.tv_settle, "field 'tvSettle'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // The checkbox is both a field and a click target, so it is found untyped, cast, and then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.cb_all_select, "field 'cbAllSelect' and method 'onClick'");
    target.cbAllSelect = Utils.castView(view, R.id.cb_all_select, "field 'cbAllSelect'", CheckBox.class);
    cbAllSelectView = view;
    // Every listener passes the clicked view to the same onClick, which has to tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.normalMenuRl = Utils.findRequiredViewAsType(source, R.id.shopcart_normal_menu_rl, "field 'normalMenuRl'", RelativeLayout.class);
    target.editMenuRl = Utils.findRequiredViewAsType(source, R.id.shopcart_edit_menu_rl, "field 'editMenuRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.shopcart_edit_btn, "field 'editBtn' and method 'onClick'");
    target.editBtn = Utils.castView(view, R.id.shopcart_edit_btn, "field 'editBtn'", TextView.class);
    editBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    // These four views have no field in the fragment; only their listener and the stored reference
    // track them.
    view = Utils.findRequiredView(source, R.id.tv_shop_collection, "method 'onClick'");
    shopCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_delete, "method 'onClick'");
    shopDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_shopping, "method 'onClick'");
    goShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
    refreshView = view;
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
    // Copied to a local before the field is cleared, so the fields below can still be reset.
    ShopCartFragment target = this.target;
    // A second call finds target already null and fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoShopCartData = null;
    target.llNoNetwork = null;
    target.rvShopCartList = null;
    target.tvSettle = null;
    target.tvDiscountPrice = null;
    target.tvTotalPrice = null;
    target.cbAllSelect = null;
    target.normalMenuRl = null;
    target.editMenuRl = null;
    target.editBtn = null;
    target.tvMessageNum = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment; otherwise the
    // views would keep it reachable.
    cbAllSelectView.setOnClickListener(null);
    cbAllSelectView = null;
    editBtnView.setOnClickListener(null);
    editBtnView = null;
    shopCollectionView.setOnClickListener(null);
    shopCollectionView = null;
    shopDeleteView.setOnClickListener(null);
    shopDeleteView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    goShoppingView.setOnClickListener(null);
    goShoppingView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
