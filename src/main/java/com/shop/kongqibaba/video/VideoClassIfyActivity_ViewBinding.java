/*
 * View binding for VideoClassIfyActivity. The constructor fills rvClassify and attaches click
 * listeners that forward to onClick; unbind undoes all of it, and only once. The two views are
 * kept in fields only so unbind can detach their listeners.
 */
package com.shop.kongqibaba.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class VideoClassIfyActivity_ViewBinding implements Unbinder {
  private VideoClassIfyActivity target;

  private View tvCancelView;
  private View etHomeSearchView;

  @UiThread
  public VideoClassIfyActivity_ViewBinding(VideoClassIfyActivity target) {
    // Without a view, lookups search the whole window starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoClassIfyActivity_ViewBinding(final VideoClassIfyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or has the wrong type; the quoted text names the
    // field in the message.
    target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'rvClassify'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a rapid double tap starts one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_home_search, "method 'onClick'");
    etHomeSearchView = view;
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
    VideoClassIfyActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassify = null;

    // Detaching the listeners drops the views' references back to the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    etHomeSearchView.setOnClickListener(null);
    etHomeSearchView = null;
  }
}
