/*
 * Binds TeamSearchActivity's search field and sends clicks on the cancel view to its onClick.
 * unbind clears the field and the listener, and throws if it is called a second time.
 */
package com.shop.kongqibaba.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class TeamSearchActivity_ViewBinding implements Unbinder {
  private TeamSearchActivity target;

  /**
   * Stored only so unbind can remove its listener.
   */
  private View view2131231960;

  @UiThread
  public TeamSearchActivity_ViewBinding(TeamSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamSearchActivity_ViewBinding(final TeamSearchActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the layout has no et_team_search view or if that view is not an EditText.
    target.etTeamSearch = Utils.findRequiredViewAsType(source, R.id.et_team_search, "field 'etTeamSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131231960 = view;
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
    TeamSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTeamSearch = null;

    view2131231960.setOnClickListener(null);
    view2131231960 = null;
  }
}
