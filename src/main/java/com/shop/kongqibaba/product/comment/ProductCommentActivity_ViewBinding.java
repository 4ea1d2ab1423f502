/*
 * Binds the rvCommentList and unaversalRefreshLayout fields of ProductCommentActivity and sends
 * clicks on the back view to its onClick through a debouncing listener. The one-argument
 * constructor looks the views up in the window's decor view, so the layout has to be set first.
 * unbind nulls both fields and the stored back view, and refuses a second call.
 */
package com.shop.kongqibaba.product.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalreza.UnaversalRefreshLayout;
import com.shop.kongqibaba.R;

public class ProductCommentActivity_ViewBinding implements Unbinder {
  private ProductCommentActivity target;

  private View view7f090223;

  @UiThread
  public ProductCommentActivity_ViewBinding(ProductCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductCommentActivity_ViewBinding(final ProductCommentActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the view is missing or is not of the expected type.
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'rvCommentList'", RecyclerView.class);
    target.unaversalRefreshLayout = Utils.findRequiredViewAsType(source, R.id.unaversalrefresh, "field 'unaversalRefreshLayout'", UnaversalRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    view7f090223 = view;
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
    // Copies the target into a local so its fields can still be cleared after this.target is
    // nulled.
    ProductCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommentList = null;
    target.unaversalRefreshLayout = null;

    view7f090223.setOnClickListener(null);
    view7f090223 = null;
  }
}
