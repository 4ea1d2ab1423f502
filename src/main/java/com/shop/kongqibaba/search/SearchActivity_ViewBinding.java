/*
 * Connects SearchActivity's views and clicks by hand. The constructor looks up required views in
 * the source view, fills the activity's three bound fields, and attaches debouncing click
 * listeners that forward to target.onClick for the delete icon, the back button and the cancel
 * button. It keeps references to those three views so that unbind can detach their listeners.
 * unbind clears the fields and the listeners, and a second call throws.
 */
package com.shop.kongqibaba.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.widget.SearchFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View viewSearchFlowDelete;

  private View viewTopBack;

  private View viewCancel;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchFlowLayout = Utils.findRequiredViewAsType(source, R.id.search_flow_layout, "field 'searchFlowLayout'", SearchFlowLayout.class);
    target.etHomeSearch = Utils.findRequiredViewAsType(source, R.id.et_home_search, "field 'etHomeSearch'", EditText.class);
    // This view is both a field and a click target, so it is looked up once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.search_flow_delete_iv, "field 'searchFlowDeleteIv' and method 'onClick'");
    target.searchFlowDeleteIv = Utils.castView(view, R.id.search_flow_delete_iv, "field 'searchFlowDeleteIv'", ImageView.class);
    viewSearchFlowDelete = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    viewTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewCancel = view;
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
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that any later unbind call hits the exception above.
    this.target = null;

    target.searchFlowLayout = null;
    target.etHomeSearch = null;
    target.searchFlowDeleteIv = null;

    viewSearchFlowDelete.setOnClickListener(null);
    viewSearchFlowDelete = null;
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
