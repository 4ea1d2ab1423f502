/*
 * Assigns ApplyTypeDialog's cancel and confirm TextViews and nulls them on unbind.
 * findRequiredViewAsType throws when an ID is absent or the view has another type.
 */
package com.shop.kongqibaba.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class ApplyTypeDialog_ViewBinding implements Unbinder {
    private ApplyTypeDialog target;

    @UiThread
    public ApplyTypeDialog_ViewBinding(ApplyTypeDialog target) {
        // Searches from the window's decor view, so the dialog's content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyTypeDialog_ViewBinding(ApplyTypeDialog target, View source) {
        this.target = target;

        target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        target.okTv = Utils.findRequiredViewAsType(source, R.id.ok_tv, "field 'okTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ApplyTypeDialog target = this.target;
        // Unbinding is one-shot: a second call throws once target has been nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancelTv = null;
        target.okTv = null;
    }
}
