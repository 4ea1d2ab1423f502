/*
 * Wires HintDialog's confirm and title TextViews into its fields on construction and nulls both on
 * unbind. The one-argument constructor searches the dialog window's decor view, so the content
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
 * Binds the title and confirm views of HintDialog.
 */
public class HintDialog_ViewBinding implements Unbinder {
    private HintDialog target;

    @UiThread
    public HintDialog_ViewBinding(HintDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HintDialog_ViewBinding(final HintDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the layout or the view is not a
        // TextView, so the layout and the fields must change together.
        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HintDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.confirm = null;
        target.tvTitle = null;
    }
}
