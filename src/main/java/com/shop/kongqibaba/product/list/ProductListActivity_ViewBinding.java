/*
 * Connects ProductListActivity's views and click handling. The constructor looks up each required
 * view by id under the source view, stores it in the activity's fields, and gives each of the
 * eight clickable ids a DebouncingOnClickListener that forwards to target.onClick, which switches
 * on the view id. The clickable views are also kept in this object so unbind can detach their
 * listeners. unbind nulls the activity's fields and these views exactly once; a second call throws
 * IllegalStateException.
 */
package com.shop.kongqibaba.product.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalreza.UnaversalRefreshLayout;
import com.shop.kongqibaba.R;

public class ProductListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ProductListActivity target;

  /**
   * These views are kept only so unbind can remove their listeners. iv_top_back and
   * iv_list_view_refresh have no field in the activity, so they are held only here.
   */
  private View etHomeSearchView;
  private View rbAllView;
  private View rbSellView;
  private View rbPriceView;
  private View rbFilterView;
  private View tvRefreshView;
  private View ivTopBackView;
  private View ivListViewRefreshView;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    // The one-argument form searches the activity's decor view, which covers the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // description goes into that error message.
    target.unaversalRefreshLayout = Utils.findRequiredViewAsType(source, R.id.unaversalrefresh, "field 'unaversalRefreshLayout'", UnaversalRefreshLayout.class);
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    // The lookup and the cast are separate steps because the same view is needed untyped to attach
    // its listener.
    view = Utils.findRequiredView(source, R.id.et_home_search, "field 'etHomeSearch' and method 'onClick'");
    target.etHomeSearch = Utils.castView(view, R.id.et_home_search, "field 'etHomeSearch'", TextView.class);
    etHomeSearchView = view;
    // The debouncing listener passes an accepted click on to the activity's single onClick method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_all, "field 'rbAll' and method 'onClick'");
    target.rbAll = Utils.castView(view, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    rbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sell, "field 'rbSell' and method 'onClick'");
    target.rbSell = Utils.castView(view, R.id.rb_sell, "field 'rbSell'", RadioButton.class);
    rbSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_price, "field 'rbPrice' and method 'onClick'");
    target.rbPrice = Utils.castView(view, R.id.rb_price, "field 'rbPrice'", RadioButton.class);
    rbPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_filter, "field 'rbFilter' and method 'onClick'");
    target.rbFilter = Utils.castView(view, R.id.rb_filter, "field 'rbFilter'", RadioButton.class);
    rbFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    target.llSearchNoData = Utils.findRequiredViewAsType(source, R.id.ll_search_no_data, "field 'llSearchNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onClick'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the click method is bound here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list_view_refresh, "method 'onClick'");
    ivListViewRefreshView = view;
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
    ProductListActivity target = this.target;
    // Guards against a second unbind, since the fields below have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unaversalRefreshLayout = null;
    target.rvProductList = null;
    target.drawer_layout = null;
    target.etHomeSearch = null;
    target.rbAll = null;
    target.rbSell = null;
    target.rbPrice = null;
    target.rbFilter = null;
    target.llNoNetwork = null;
    target.llSearchNoData = null;
    target.tvRefresh = null;

    // Removing each listener drops the anonymous classes that hold a final reference to the
    // activity.
    etHomeSearchView.setOnClickListener(null);
    etHomeSearchView = null;
    rbAllView.setOnClickListener(null);
    rbAllView = null;
    rbSellView.setOnClickListener(null);
    rbSellView = null;
    rbPriceView.setOnClickListener(null);
    rbPriceView = null;
    rbFilterView.setOnClickListener(null);
    rbFilterView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    ivListViewRefreshView.setOnClickListener(null);
    ivListViewRefreshView = null;
  }
}
