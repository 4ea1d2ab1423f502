/*
 * Assigns the dialog's cancel and confirm TextViews and nulls them on unbind; the wheel is not
 * part of this binding. findRequiredViewAsType throws if either ID is absent or has another type.
 */
package com.shop.kongqibaba.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class AfterSaleWayDialog_ViewBinding implements Unbinder {
    private AfterSaleWayDialog target;

    @UiThread
    public AfterSaleWayDialog_ViewBinding(AfterSaleWayDialog target) {
        // Searches from the window's decor view, so the content view must already be set, as
        // onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AfterSaleWayDialog_ViewBinding(AfterSaleWayDialog target, View source) {
        this.target = target;

        target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        target.okTv = Utils.findRequiredViewAsType(source, R.id.ok_tv, "field 'okTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AfterSaleWayDialog target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancelTv = null;
        target.okTv = null;
    }
}
