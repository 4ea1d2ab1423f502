/*
 * Binds a SettingActivity to its layout: the two SwitchView fields and the version text are found
 * by id. Five views (personal info, account security, back, logout and about us) each get a
 * debouncing listener that calls the activity's onClick. Each of those views is kept in its own
 * field so unbind can remove its listener later. unbind clears the activity fields, then the
 * listeners, and throws IllegalStateException if called twice.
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
import com.shop.kongqibaba.widget.SwitchView;

//设置
public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind relies on this.
     */
    private SettingActivity target;

    /**
     * These five fields each hold one click view, in binding order: personal info, account
     * security, back, logout, about us.
     */
    private View view7f08042c;
    private View view7f080428;
    private View view7f08023b;
    private View view7f08042b;
    private View view7f080426;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Searches from the decor view, so setContentView must have run first or the required
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with a message naming the field if the id is missing or
        // has another view type, so a layout without one of these ids fails at bind time.
        target.settingPushOffSw = Utils.findRequiredViewAsType(source, R.id.setting_push_off_sw,
                "field 'settingPushOffSw'", SwitchView.class);
        target.settingWifiLoadVideoSw = Utils.findRequiredViewAsType(source, R.id.setting_wifi_load_video_sw,
                "field 'settingWifiLoadVideoSw'", SwitchView.class);
        target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.setting_persion_info, "method 'onClick'");
        view7f08042c = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // first one, so a quick double tap, for example on logout, runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_account_security, "method 'onClick'");
        view7f080428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
        view7f08023b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_logout_account, "method 'onClick'");
        view7f08042b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_about_us, "method 'onClick'");
        view7f080426 = view;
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
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's bound fields are null, so code that touches them after unbind
        // would fail.
        target.settingPushOffSw = null;
        target.settingWifiLoadVideoSw = null;
        target.versionName = null;

        // Detaching the listeners stops these views from calling onClick on the released activity.
        view7f08042c.setOnClickListener(null);
        view7f08042c = null;
        view7f080428.setOnClickListener(null);
        view7f080428 = null;
        view7f08023b.setOnClickListener(null);
        view7f08023b = null;
        view7f08042b.setOnClickListener(null);
        view7f08042b = null;
        view7f080426.setOnClickListener(null);
        view7f080426 = null;
    }
}
