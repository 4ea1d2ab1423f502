/*
 * Connects the back, submit-reply and like views of CommentDetailActivity to its onClick, each
 * through a debouncing click listener. The one-argument constructor looks the views up in the
 * window's decor view, so the content view has to be set first. The three view fields are kept
 * only so that unbind can remove their listeners. unbind clears the target and listeners and
 * throws if it is called a second time.
 */
package com.shop.kongqibaba.product.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class CommentDetailActivity_ViewBinding implements Unbinder {
  private CommentDetailActivity target;

  private View view7f090223;

  private View view7f0902c3;

  private View view7f0902c0;

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the onClick method if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    view7f090223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subit_comment, "method 'onClick'");
    view7f0902c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zan, "method 'onClick'");
    view7f0902c0 = view;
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
    // A null target means unbind already ran, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090223.setOnClickListener(null);
    view7f090223 = null;
    view7f0902c3.setOnClickListener(null);
    view7f0902c3 = null;
    view7f0902c0.setOnClickListener(null);
    view7f0902c0 = null;
  }
}
