/*
 * Binds the ranking screen's RecyclerView and its month and year icons into RankingListActivity,
 * and puts a debouncing listener on the back icon that calls the activity's onClick. The back icon
 * has no field on the activity; it is kept only in view2131231291 so unbind can detach it. unbind
 * throws if it runs twice, then nulls the three fields and removes that listener.
 */
package com.shop.kongqibaba.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class RankingListActivity_ViewBinding implements Unbinder {
  private RankingListActivity target;

  private View view2131231291;

  @UiThread
  public RankingListActivity_ViewBinding(RankingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingListActivity_ViewBinding(final RankingListActivity target, View source) {
    this.target = target;

    View view;
    target.teamRv = Utils.findRequiredViewAsType(source, R.id.team_list_rv, "field 'teamRv'", RecyclerView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", ImageView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", ImageView.class);
    // Looked up only to attach the click listener; the activity stores no reference to this view.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    view2131231291 = view;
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
    RankingListActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamRv = null;
    target.month = null;
    target.year = null;

    view2131231291.setOnClickListener(null);
    view2131231291 = null;
  }
}
