/*
 * Binds a RealNameActivity to its views: the name, ID and password inputs and the submit text are
 * found by id and stored in the activity's fields. The submit, back and photo views each get a
 * debouncing listener that forwards to the activity's single onClick. Those three views are kept
 * in fields so unbind can detach their listeners after clearing the activity fields, and a second
 * unbind throws.
 */
package com.shop.kongqibaba.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

//实名认证
public class RealNameActivity_ViewBinding implements Unbinder {
    private RealNameActivity target;

    /**
     * The submit, back and photo views, in binding order, each held only so unbind can remove its
     * listener.
     */
    private View view7f08053e;
    private View view7f08023b;
    private View view7f08035c;

    @UiThread
    public RealNameActivity_ViewBinding(RealNameActivity target) {
        // The decor view is the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
        this.target = target;

        View view;
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'",
                EditText.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
        // tv_submit is both a bound field and a click target, so it is found once, cast for the
        // field, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view7f08053e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.pay_pw_new_et = Utils.findRequiredViewAsType(source, R.id.pay_pw_new_et, "field 'pay_pw_new_et'",
                EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
        view7f08023b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.photo_iv, "method 'onClick'");
        view7f08035c = view;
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
        RealNameActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUserName = null;
        target.etIdCard = null;
        target.tvSubmit = null;
        target.pay_pw_new_et = null;

        // Removing the listeners stops these views from calling onClick on the released activity.
        view7f08053e.setOnClickListener(null);
        view7f08053e = null;
        view7f08023b.setOnClickListener(null);
        view7f08023b = null;
        view7f08035c.setOnClickListener(null);
        view7f08035c = null;
    }
}
