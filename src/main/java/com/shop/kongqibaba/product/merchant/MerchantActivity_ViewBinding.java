/*
 * Connects MerchantActivity to the views in its window: it looks up each required view by id,
 * stores it in the activity's fields, and attaches a debounced click listener to the clickable
 * ones. All of those listeners forward to the activity's single onClick, so the activity must tell
 * the views apart by id. The clickable views are also kept here, so unbind can detach their
 * listeners later. Construction does every lookup and wiring. unbind reverses it exactly once, and
 * target doubles as the flag that marks the bindings as cleared.
 */
package com.shop.kongqibaba.product.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalreza.UnaversalRefreshLayout;
import com.shop.kongqibaba.R;

public class MerchantActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null value is how unbind detects a second
   * call.
   */
  private MerchantActivity target;

  /**
   * Kept only so unbind can remove their listeners. The last three have no matching field on the
   * activity, so these references are the only handle this class has on them.
   */
  private View rbMerchantNewView;
  private View rbMerchantSaleNumView;
  private View rbMerchantMoneyView;
  private View rbMerchantShaiView;
  private View tvCollectionBrandView;
  private View llNoOrderDataView;
  private View llNoNetworkView;
  private View ivTopBackView;
  private View getCouponView;
  private View tvShareBrandView;

  @UiThread
  public MerchantActivity_ViewBinding(MerchantActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity window. The content view therefore has to be set before this runs, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantActivity_ViewBinding(final MerchantActivity target, View source) {
    this.target = target;

    // Reused as a scratch reference for each clickable view in turn. Each value is copied into its
    // own field before the variable is overwritten.
    View view;
    target.merchant_shop_icon_iv = Utils.findRequiredViewAsType(source, R.id.merchant_shop_icon_iv, "field 'merchant_shop_icon_iv'", ImageView.class);
    target.merchant_shop_name_tv = Utils.findRequiredViewAsType(source, R.id.merchant_shop_name_tv, "field 'merchant_shop_name_tv'", TextView.class);
    target.shop_num = Utils.findRequiredViewAsType(source, R.id.shop_num, "field 'shop_num'", TextView.class);
    target.basefresh = Utils.findRequiredViewAsType(source, R.id.base_fresh, "field 'basefresh'", UnaversalRefreshLayout.class);
    target.merchantShopRv = Utils.findRequiredViewAsType(source, R.id.merchant_shop_product_rv, "field 'merchantShopRv'", RecyclerView.class);
    // The lookup and the cast are done in two steps so that the same View object gets the cast
    // field, the listener and the retained reference. The description string names both the field
    // and the method for the error message raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.rb_merchant_new, "field 'merchantNewBtn' and method 'onClick'");
    target.merchantNewBtn = Utils.castView(view, R.id.rb_merchant_new, "field 'merchantNewBtn'", RadioButton.class);
    rbMerchantNewView = view;
    // Every listener here just forwards the clicked view to target.onClick. Adding a new clickable
    // view means binding it the same way and handling its id in the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_merchant_sale_num, "field 'merchantNumBtn' and method 'onClick'");
    target.merchantNumBtn = Utils.castView(view, R.id.rb_merchant_sale_num, "field 'merchantNumBtn'", RadioButton.class);
    rbMerchantSaleNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_merchant_money, "field 'merchantMoneyBtn' and method 'onClick'");
    target.merchantMoneyBtn = Utils.castView(view, R.id.rb_merchant_money, "field 'merchantMoneyBtn'", RadioButton.class);
    rbMerchantMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_merchant_shai, "field 'merchantShaiBtn' and method 'onClick'");
    target.merchantShaiBtn = Utils.castView(view, R.id.rb_merchant_shai, "field 'merchantShaiBtn'", RadioButton.class);
    rbMerchantShaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection_brand, "field 'tvCollectionBrand' and method 'onClick'");
    target.tvCollectionBrand = Utils.castView(view, R.id.tv_collection_brand, "field 'tvCollectionBrand'", TextView.class);
    tvCollectionBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener, so there is nothing to detach for it in unbind.
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_no_order_data, "field 'llNoOrderData' and method 'onClick'");
    target.llNoOrderData = Utils.castView(view, R.id.ll_no_order_data, "field 'llNoOrderData'", LinearLayout.class);
    llNoOrderDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork' and method 'onClick'");
    target.llNoNetwork = Utils.castView(view, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    llNoNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for its click only: no activity field receives it, and only the onClick handler ever
    // sees it.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_coupon, "method 'onClick'");
    getCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_brand, "method 'onClick'");
    tvShareBrandView = view;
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
    // Copies target to a local, rejects a second call with IllegalStateException, then nulls the
    // field before clearing, so any later call fails fast.
    MerchantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's view fields so the activity no longer points at views after
    // unbinding.
    target.merchant_shop_icon_iv = null;
    target.merchant_shop_name_tv = null;
    target.shop_num = null;
    target.basefresh = null;
    target.merchantShopRv = null;
    target.merchantNewBtn = null;
    target.merchantNumBtn = null;
    target.merchantMoneyBtn = null;
    target.merchantShaiBtn = null;
    target.tvCollectionBrand = null;
    target.drawer_layout = null;
    target.llNoOrderData = null;
    target.llNoNetwork = null;

    // Each anonymous listener captures target. Removing the listeners and then dropping the view
    // references breaks the chain through which the views would keep the activity reachable.
    rbMerchantNewView.setOnClickListener(null);
    rbMerchantNewView = null;
    rbMerchantSaleNumView.setOnClickListener(null);
    rbMerchantSaleNumView = null;
    rbMerchantMoneyView.setOnClickListener(null);
    rbMerchantMoneyView = null;
    rbMerchantShaiView.setOnClickListener(null);
    rbMerchantShaiView = null;
    tvCollectionBrandView.setOnClickListener(null);
    tvCollectionBrandView = null;
    llNoOrderDataView.setOnClickListener(null);
    llNoOrderDataView = null;
    llNoNetworkView.setOnClickListener(null);
    llNoNetworkView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    getCouponView.setOnClickListener(null);
    getCouponView = null;
    tvShareBrandView.setOnClickListener(null);
    tvShareBrandView = null;
  }
}
