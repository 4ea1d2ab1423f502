/*
 * Ties a ShopFragment to its layout. The constructor finds each required view in source, assigns
 * it to the matching fragment field, and gives the four clickable views a debouncing listener that
 * calls the fragment's onClick. unbind undoes this by setting those fields to null and removing
 * the listeners, and it may run only once per binding.
 */
package com.shop.kongqibaba.personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalreza.UnaversalRefreshLayout;
import com.shop.kongqibaba.R;

public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a second unbind finds it null and throws
   * IllegalStateException.
   */
  private ShopFragment target;

  /**
   * The click views are kept so that unbind can remove their listeners.
   */
  private View view2131231412;
  private View view2131231410;
  private View view2131231989;
  private View view2131232039;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    target.myCollectionRv = Utils.findRequiredViewAsType(source, R.id.my_collection_rv, "field 'myCollectionRv'", RecyclerView.class);
    target.unaversalRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_unaversalfresh, "field 'unaversalRefreshLayout'", UnaversalRefreshLayout.class);
    target.updateButtonRl = Utils.findRequiredViewAsType(source, R.id.my_collection_update_rl, "field 'updateButtonRl'", RelativeLayout.class);
    // selectAllIv is both a field and a click source, so it is found once, cast to ImageView, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.my_collection_select_all_iv, "field 'selectAllIv' and method 'onClick'");
    target.selectAllIv = Utils.castView(view, R.id.my_collection_select_all_iv, "field 'selectAllIv'", ImageView.class);
    view2131231412 = view;
    // Each listener calls the one onClick, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlAllNormal = Utils.findRequiredViewAsType(source, R.id.all_layout_rl, "field 'rlAllNormal'", RelativeLayout.class);
    target.llNoOrderData = Utils.findRequiredViewAsType(source, R.id.ll_no_order_data, "field 'llNoOrderData'", LinearLayout.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_collection_delete_tv, "method 'onClick'");
    view2131231410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_shopping, "method 'onClick'");
    view2131231989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
    view2131232039 = view;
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
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCollectionRv = null;
    target.unaversalRefreshLayout = null;
    target.updateButtonRl = null;
    target.selectAllIv = null;
    target.rlAllNormal = null;
    target.llNoOrderData = null;
    target.llNoNetwork = null;

    // Removing the listeners before dropping the references stops the views from calling into the
    // fragment after unbind.
    view2131231412.setOnClickListener(null);
    view2131231412 = null;
    view2131231410.setOnClickListener(null);
    view2131231410 = null;
    view2131231989.setOnClickListener(null);
    view2131231989 = null;
    view2131232039.setOnClickListener(null);
    view2131232039 = null;
  }
}
