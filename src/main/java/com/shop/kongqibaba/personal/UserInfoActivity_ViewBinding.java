/*
 * Binds UserInfoActivity's avatar image and nickname text fields to views in a layout, and routes
 * clicks on the avatar row, the nickname row and the back button to the activity's single onClick.
 * The constructor looks up each view by id, and the lookup throws with the quoted field or method
 * name if an id is missing. It also keeps the clickable rows in their own fields so that unbind
 * can clear their listeners. Call unbind only once: after the first call target is null, so a
 * second call throws.
 */
package com.shop.kongqibaba.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Held only so unbind can detach the click listener, because the activity has no field for this
   * row.
   */
  private View userInfoAvatarRlView;
  private View userInfoNicknameRlView;
  private View ivTopBackView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // With no explicit root, views are searched across the whole window decor, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    target.userInfoAvatarCiv = Utils.findRequiredViewAsType(source, R.id.user_info_avatar_civ, "field 'userInfoAvatarCiv'", CircleImageView.class);
    target.userInfoNicknameTv = Utils.findRequiredViewAsType(source, R.id.user_info_nickname_tv, "field 'userInfoNicknameTv'", TextView.class);
    userInfoAvatarRlView = Utils.findRequiredView(source, R.id.user_info_avatar_rl, "method 'onClick'");
    userInfoAvatarRlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    userInfoNicknameRlView = Utils.findRequiredView(source, R.id.user_info_nickname_rl, "method 'onClick'");
    userInfoNicknameRlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    ivTopBackView = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    ivTopBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userInfoAvatarCiv = null;
    target.userInfoNicknameTv = null;

    userInfoAvatarRlView.setOnClickListener(null);
    userInfoAvatarRlView = null;
    userInfoNicknameRlView.setOnClickListener(null);
    userInfoNicknameRlView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}
