/*
 * Assigns content, btn1 and btn2 on CallPhoneDialog and routes clicks on both buttons to its
 * onClick through DebouncingOnClickListener. That listener ignores clicks that arrive before its
 * posted re-enable runs, so rapid repeated taps are collapsed into one. The button views are also
 * kept in their own fields so that unbind can remove the listeners.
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

public class CallPhoneDialog_ViewBinding implements Unbinder {
    private CallPhoneDialog target;

    /**
     * Kept apart from the dialog's fields because unbind nulls those before it detaches the
     * listeners.
     */
    private View btn1ViewRef;
    private View btn2ViewRef;

    @UiThread
    public CallPhoneDialog_ViewBinding(CallPhoneDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CallPhoneDialog_ViewBinding(final CallPhoneDialog target, View source) {
        this.target = target;

        View view;
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        // The view is fetched as a plain View for the listener and then cast for the typed field;
        // the message names both uses for the exception a missing ID raises.
        view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
        target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", TextView.class);
        btn1ViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
        target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", TextView.class);
        btn2ViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CallPhoneDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.btn1 = null;
        target.btn2 = null;

        // Removing the listeners drops the references the button views hold to the dialog.
        btn1ViewRef.setOnClickListener(null);
        btn1ViewRef = null;
        btn2ViewRef.setOnClickListener(null);
        btn2ViewRef = null;
    }
}
