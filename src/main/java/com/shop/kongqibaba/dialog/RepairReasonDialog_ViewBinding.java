/*
 * Binds RepairReasonDialog's tag container and explanation field, and routes the send and cancel
 * views to its onClick through click listeners. The one-argument constructor searches the dialog
 * window's decor view, so the content view must be set first. unbind nulls both fields, removes
 * both listeners and may run only once; a second call throws IllegalStateException.
 */
package com.shop.kongqibaba.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.widget.WarpLinearLayout;

public class RepairReasonDialog_ViewBinding  implements Unbinder {
    private RepairReasonDialog target;

    /**
     * These hold the send and cancel views so unbind can detach their listeners.
     */
    private View view2131231781;
    private View view2131230937;

    @UiThread
    public RepairReasonDialog_ViewBinding(RepairReasonDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepairReasonDialog_ViewBinding(final RepairReasonDialog target, View source) {
        this.target = target;

        View view;
        // Required lookups report the field name if a view is missing or has the wrong type.
        target.imgFlexbox = Utils.findRequiredViewAsType(source, R.id.img_flexbox, "field 'imgFlexbox'", WarpLinearLayout.class);
        target.instructions = Utils.findRequiredViewAsType(source, R.id.instructions, "field 'instructions'", EditText.class);
        // Send and cancel both forward to one onClick, which the dialog separates by view id.
        view = Utils.findRequiredView(source, R.id.send, "method 'onClick'");
        view2131231781 = view;
        // Quick repeat taps are held back, which keeps a double tap on send from triggering two
        // callbacks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
        view2131230937 = view;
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
        RepairReasonDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first ensures a repeated unbind throws before any field is touched.
        this.target = null;

        target.imgFlexbox = null;
        target.instructions = null;

        // Removing the listeners lets the views stop holding a reference to the dialog.
        view2131231781.setOnClickListener(null);
        view2131231781 = null;
        view2131230937.setOnClickListener(null);
        view2131230937 = null;
    }
}
