/*
 * Binds RaisedFragment's layout views and clicks. The constructor finds each required view in the
 * source view and stores it in the fragment's package-visible field. It also gives the four
 * clickable ids a debouncing listener that calls the fragment's onClick. unbind undoes both, and
 * it may run only once per binding.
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

public class RaisedFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RaisedFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View selectAllIvView;
  private View deleteTvView;
  private View tvGoShoppingView;
  private View tvRefreshView;

  @UiThread
  public RaisedFragment_ViewBinding(final RaisedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has a different view
    // type.
    target.myCollectionRv = Utils.findRequiredViewAsType(source, R.id.my_collection_rv, "field 'myCollectionRv'", RecyclerView.class);
    target.unaversalRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_unaversalfresh, "field 'unaversalRefreshLayout'", UnaversalRefreshLayout.class);
    target.updateButtonRl = Utils.findRequiredViewAsType(source, R.id.my_collection_update_rl, "field 'updateButtonRl'", RelativeLayout.class);
    View view;
    // This view is both a bound field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.my_collection_select_all_iv, "field 'selectAllIv' and method 'onClick'");
    target.selectAllIv = Utils.castView(view, R.id.my_collection_select_all_iv, "field 'selectAllIv'", ImageView.class);
    selectAllIvView = view;
    // The debouncing listener drops a click that arrives right after another, so rapid taps reach
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlAllNormal = Utils.findRequiredViewAsType(source, R.id.all_layout_rl, "field 'rlAllNormal'", RelativeLayout.class);
    target.llNoOrderData = Utils.findRequiredViewAsType(source, R.id.ll_no_order_data, "field 'llNoOrderData'", LinearLayout.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    // The delete, go-shopping and refresh ids get only a listener and no field.
    view = Utils.findRequiredView(source, R.id.my_collection_delete_tv, "method 'onClick'");
    deleteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_shopping, "method 'onClick'");
    tvGoShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
    tvRefreshView = view;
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
    RaisedFragment target = this.target;
    // A second unbind fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its layout is gone.
    target.myCollectionRv = null;
    target.unaversalRefreshLayout = null;
    target.updateButtonRl = null;
    target.selectAllIv = null;
    target.rlAllNormal = null;
    target.llNoOrderData = null;
    target.llNoNetwork = null;

    // Removing each listener breaks the link from the views back to the fragment.
    selectAllIvView.setOnClickListener(null);
    selectAllIvView = null;
    deleteTvView.setOnClickListener(null);
    deleteTvView = null;
    tvGoShoppingView.setOnClickListener(null);
    tvGoShoppingView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
  }
}
