/*
 * Connects SignInActivity's view fields and click handling to a view tree. The one-argument
 * constructor uses the window's decor view as the root; the two-argument one looks up each
 * required view by id, casts it to the field's type, assigns the activity's fields and wires four
 * views to target.onClick through debouncing listeners. It keeps the target and those four views
 * so unbind can null the fields and detach the listeners; unbind works once and a second call
 * throws IllegalStateException.
 */
package com.shop.kongqibaba.home;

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
import com.shop.kongqibaba.widget.calendar.SignCalendarView;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private SignInActivity target;

  /**
   * Clickable views kept only so unbind can detach their listeners; signInView is the sole
   * reference to the sign_in view, which has no activity field.
   */
  private View ivTopBackView;
  private View calendarPreviousView;
  private View calendarNextView;
  private View signInView;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method from this
    // description, and castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onClick'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // Each debouncing listener forwards the clicked view, so onClick tells the four buttons apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.calendar_previous, "field 'calendarPrevious' and method 'onClick'");
    target.calendarPrevious = Utils.castView(view, R.id.calendar_previous, "field 'calendarPrevious'", ImageView.class);
    calendarPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCalendarShow = Utils.findRequiredViewAsType(source, R.id.tv_calendar_show, "field 'tvCalendarShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.calendar_next, "field 'calendarNext' and method 'onClick'");
    target.calendarNext = Utils.castView(view, R.id.calendar_next, "field 'calendarNext'", ImageView.class);
    calendarNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", SignCalendarView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", RelativeLayout.class);
    target.no_sign = Utils.findRequiredViewAsType(source, R.id.no_sign, "field 'no_sign'", RelativeLayout.class);
    target.is_sign = Utils.findRequiredViewAsType(source, R.id.is_sign, "field 'is_sign'", RelativeLayout.class);
    target.today_point = Utils.findRequiredViewAsType(source, R.id.today_point, "field 'today_point'", TextView.class);
    target.sign_day = Utils.findRequiredViewAsType(source, R.id.sign_day, "field 'sign_day'", TextView.class);
    target.sign_day2 = Utils.findRequiredViewAsType(source, R.id.sign_day2, "field 'sign_day2'", TextView.class);
    // Looked up only for its click handler; no field on the activity is assigned.
    view = Utils.findRequiredView(source, R.id.sign_in, "method 'onClick'");
    signInView = view;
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
    SignInActivity target = this.target;
    // A second unbind throws instead of touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.titleRl = null;
    target.detail = null;
    target.calendarPrevious = null;
    target.tvCalendarShow = null;
    target.calendarNext = null;
    target.calendarView = null;
    target.multipleStatusView = null;
    target.no_sign = null;
    target.is_sign = null;
    target.today_point = null;
    target.sign_day = null;
    target.sign_day2 = null;

    // Listeners are removed so the retained views no longer call into the released activity.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    calendarPreviousView.setOnClickListener(null);
    calendarPreviousView = null;
    calendarNextView.setOnClickListener(null);
    calendarNextView = null;
    signInView.setOnClickListener(null);
    signInView = null;
  }
}
