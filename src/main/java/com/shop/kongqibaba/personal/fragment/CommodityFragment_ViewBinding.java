/*
 * Connects CommodityFragment's layout to its fields and its click handler. The constructor looks
 * up each view by id in source and fails with a message naming the field if a required view is
 * absent or of the wrong type. It routes four clickable views to target.onClick through a
 * DebouncingOnClickListener. Those four views are kept in the view fields so unbind can detach
 * their listeners. unbind also nulls every bound field on the target and throws if it is called a
 * second time.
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

public class CommodityFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private CommodityFragment target;

  private View view2131232039;

  private View view2131231410;

  private View view2131231989;

  private View view2131231412;

  @UiThread
  public CommodityFragment_ViewBinding(final CommodityFragment target, View source) {
    this.target = target;

    View view;
    target.myCollectionRv = Utils.findRequiredViewAsType(source, R.id.my_collection_rv, "field 'myCollectionRv'", RecyclerView.class);
    target.unaversalRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_unaversalfresh, "field 'unaversalRefreshLayout'", UnaversalRefreshLayout.class);
    target.updateButtonRl = Utils.findRequiredViewAsType(source, R.id.my_collection_update_rl, "field 'updateButtonRl'", RelativeLayout.class);
    // The select-all icon is both a bound field and a click target, so it is looked up once and
    // then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.my_collection_select_all_iv, "field 'selectAllIv' and method 'onClick'");
    target.selectAllIv = Utils.castView(view, R.id.my_collection_select_all_iv, "field 'selectAllIv'", ImageView.class);
    view2131231412 = view;
    // Clicks go through the debouncing listener, which drops repeats that arrive before it
    // re-enables, and then reach the fragment's single onClick, which branches on the view id.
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
    // Read into a local so the field can be nulled first while the rest of the cleanup still
    // reaches the fragment.
    CommodityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCollectionRv = null;
    target.unaversalRefreshLayout = null;
    target.updateButtonRl = null;
    target.selectAllIv = null;
    target.rlAllNormal = null;
    target.llNoOrderData = null;
    target.llNoNetwork = null;

    // Removing each listener drops the reference its inner class holds to the fragment.
    view2131232039.setOnClickListener(null);
    view2131232039 = null;
    view2131231410.setOnClickListener(null);
    view2131231410 = null;
    view2131231989.setOnClickListener(null);
    view2131231989 = null;
    view2131231412.setOnClickListener(null);
    view2131231412 = null;
  }
}
