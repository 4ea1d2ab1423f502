/*
 * Wires the dialog's confirm TextView into its field on construction and clears it on unbind. The
 * one-argument constructor searches under the dialog window's decor view, so the dialog's content
 * must already be set when it runs.
 */
package com.shop.kongqibaba.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

/**
 * Binds the confirm view of HintAndConfirmDialog.
 */
public class HintAndConfirmDialog_ViewBinding implements Unbinder {
    private HintAndConfirmDialog target;

    @UiThread
    public HintAndConfirmDialog_ViewBinding(HintAndConfirmDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HintAndConfirmDialog_ViewBinding(final HintAndConfirmDialog target, View source) {
        this.target = target;

        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HintAndConfirmDialog target = this.target;
        // A second unbind fails fast, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.confirm = null;
    }
}
