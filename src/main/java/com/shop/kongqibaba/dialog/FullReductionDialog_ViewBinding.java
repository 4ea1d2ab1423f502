/*
 * ButterKnife's binding for FullReductionDialog. It fills the title, des and btn fields from the
 * dialog's view tree and makes btn's clicks call onClick, skipping rapid repeats. unbind clears
 * the fields and the listener, and can run only once.
 */
package com.shop.kongqibaba.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class FullReductionDialog_ViewBinding implements Unbinder {
    private FullReductionDialog target;

    private View view2131230905;

    @UiThread
    public FullReductionDialog_ViewBinding(FullReductionDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FullReductionDialog_ViewBinding(final FullReductionDialog target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
        // btn is both a field and a click target, so one lookup serves both: the plain view gets
        // the listener, and castView checks its type before storing it in the field.
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
        view2131230905 = view;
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
        FullReductionDialog target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.des = null;
        target.btn = null;

        view2131230905.setOnClickListener(null);
        view2131230905 = null;
    }
}
