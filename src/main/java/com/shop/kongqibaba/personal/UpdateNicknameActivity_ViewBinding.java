/*
 * Connects UpdateNicknameActivity to its views. It fills the title, title bar and nickname fields.
 * Clicks on the back, save and clear views go through debounced listeners to the activity's
 * onClick, where the view id decides the action. The clickable views are held here only so that
 * unbind can detach their listeners. unbind may run once; it nulls the activity's fields and these
 * references.
 */
package com.shop.kongqibaba.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class UpdateNicknameActivity_ViewBinding implements Unbinder {
  private UpdateNicknameActivity target;

  private View ivTopBackView;
  private View saveView;
  private View clearLlView;

  @UiThread
  public UpdateNicknameActivity_ViewBinding(UpdateNicknameActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateNicknameActivity_ViewBinding(final UpdateNicknameActivity target, View source) {
    this.target = target;

    View view;
    target.userInfoTitle = Utils.findRequiredViewAsType(source, R.id.user_info_title, "field 'userInfoTitle'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", EditText.class);
    // The back, save and clear views have no field in the activity and are looked up only for
    // their listeners. A missing id throws, so the layout must contain all three.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_ll, "method 'onClick'");
    clearLlView = view;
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
    UpdateNicknameActivity target = this.target;
    // Clearing target before the field work makes any second unbind throw here instead of touching
    // stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userInfoTitle = null;
    target.titleRl = null;
    target.nickName = null;

    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    clearLlView.setOnClickListener(null);
    clearLlView = null;
  }
}
