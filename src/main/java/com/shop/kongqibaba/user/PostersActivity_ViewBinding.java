/*
 * Binds the posters screen's views into the fields of PostersActivity and sends clicks on three of
 * them to the activity's single onClick method. Those three are the back icon, btn and tv_share.
 * The views are looked up under a source view, which is the window's decor view unless a source is
 * passed in. For each clickable view, one lookup fills the field and also gets the listener, and
 * the view is kept here so that unbind can detach the listener later. unbind must run once only:
 * it clears the target reference first, then nulls the six fields, then removes the three
 * listeners.
 */
package com.shop.kongqibaba.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class PostersActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and a second unbind detects that.
   */
  private PostersActivity target;

  /**
   * Holds the back view so unbind can still reach it after target.ivTopBack has been nulled.
   */
  private View view2131231291;

  private View view2131230905;

  private View view2131232050;

  @UiThread
  public PostersActivity_ViewBinding(PostersActivity target) {
    // Looks up views under the whole decor view, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostersActivity_ViewBinding(final PostersActivity target, View source) {
    this.target = target;

    View view;
    // The description string only shows in the failure message when the id is absent; the same
    // view then serves both castView and the listener.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onClick'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view2131231291 = view;
    // The debouncing listener drops rapid repeated clicks before forwarding to onClick, which
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHomePersonalTopName = Utils.findRequiredViewAsType(source, R.id.tv_home_personal_top_name, "field 'tvHomePersonalTopName'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.ivPosters = Utils.findRequiredViewAsType(source, R.id.iv_posters, "field 'ivPosters'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    view2131230905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    view2131232050 = view;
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
    PostersActivity target = this.target;
    // Guards against a second unbind: target is null by then, so this throws instead of touching
    // views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvHomePersonalTopName = null;
    target.titleRl = null;
    target.ivPosters = null;
    target.btn = null;
    target.tv_share = null;

    // Removes each listener, because each anonymous listener holds the activity and would keep it
    // reachable from the view.
    view2131231291.setOnClickListener(null);
    view2131231291 = null;
    view2131230905.setOnClickListener(null);
    view2131230905 = null;
    view2131232050.setOnClickListener(null);
    view2131232050 = null;
  }
}
