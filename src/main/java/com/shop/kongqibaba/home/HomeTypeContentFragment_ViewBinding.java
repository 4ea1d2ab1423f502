/*
 * Binds the fragment's refresh layout and product list from the inflated view, and unbind clears
 * both fields so the fragment no longer holds the views. findRequiredViewAsType fails when an id
 * is missing from the layout or has the wrong type.
 */
package com.shop.kongqibaba.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalreza.UnaversalRefreshLayout;
import com.shop.kongqibaba.R;

public class HomeTypeContentFragment_ViewBinding implements Unbinder {
  private HomeTypeContentFragment target;

  @UiThread
  public HomeTypeContentFragment_ViewBinding(HomeTypeContentFragment target, View source) {
    this.target = target;

    target.unaversalRefreshLayout = Utils.findRequiredViewAsType(source, R.id.unaversalrefresh, "field 'unaversalRefreshLayout'", UnaversalRefreshLayout.class);
    target.rvHomeContentList = Utils.findRequiredViewAsType(source, R.id.rv_home_content_list, "field 'rvHomeContentList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTypeContentFragment target = this.target;
    // A second unbind is rejected, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unaversalRefreshLayout = null;
    target.rvHomeContentList = null;
  }
}
