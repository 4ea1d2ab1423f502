/*
 * Binds the order screen's views into its annotated fields and routes clicks from four views to
 * the activity's single onClick, which tells them apart by view id. Each click source is kept in a
 * field so that unbind can detach its listener later. unbind clears every field it set and throws
 * if called a second time.
 */
package com.shop.kongqibaba.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.widget.NoScrollViewPager;

public class ServiceStationOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Null means the bindings are already released.
   */
  private ServiceStationOrderActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view2131231408;
  private View view2131231414;
  private View view2131231291;
  private View view2131232042;

  @UiThread
  public ServiceStationOrderActivity_ViewBinding(ServiceStationOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceStationOrderActivity_ViewBinding(final ServiceStationOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is absent or the view has the wrong type. The quoted
    // text names the field in that error.
    target.myCollectionViewPager = Utils
        .findRequiredViewAsType(source, R.id.my_collection_viewpager, "field 'myCollectionViewPager'",
            NoScrollViewPager.class);
    target.commodityTv = Utils
        .findRequiredViewAsType(source, R.id.my_collection_commodity_tv, "field 'commodityTv'",
            TextView.class);
    target.commodityLine = Utils
        .findRequiredView(source, R.id.my_collection_commodity_line, "field 'commodityLine'");
    target.shopTv = Utils
        .findRequiredViewAsType(source, R.id.my_collection_shop_tv, "field 'shopTv'",
            TextView.class);
    target.shopLine = Utils
        .findRequiredView(source, R.id.my_collection_shop_line, "field 'shopLine'");
    // The view is looked up once, then cast for the field and kept as a click source, because it
    // is both.
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tv_scan' and method 'onClick'");
    target.tv_scan = Utils.castView(view, R.id.tv_scan, "field 'tv_scan'", TextView.class);
    view2131232042 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding them to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'iv_top_back' and method 'onClick'");
    target.iv_top_back = Utils.castView(view, R.id.iv_top_back, "field 'iv_top_back'", ImageView.class);
    view2131231291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // The two tab rows are click sources only; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.my_collection_commodity_rl, "method 'onClick'");
    view2131231408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collection_shop_rl, "method 'onClick'");
    view2131231414 = view;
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
    ServiceStationOrderActivity target = this.target;
    // A second unbind fails fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCollectionViewPager = null;
    target.commodityTv = null;
    target.commodityLine = null;
    target.shopTv = null;
    target.shopLine = null;
    target.tv_scan = null;
    target.iv_top_back = null;
    target.et_search = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity through
    // target.
    view2131232042.setOnClickListener(null);
    view2131232042 = null;
    view2131231291.setOnClickListener(null);
    view2131231291 = null;
    view2131231408.setOnClickListener(null);
    view2131231408 = null;
    view2131231414.setOnClickListener(null);
    view2131231414 = null;
  }
}
