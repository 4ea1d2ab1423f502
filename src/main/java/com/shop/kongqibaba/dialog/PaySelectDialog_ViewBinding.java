/*
 * Connects PaySelectDialog's annotated field and click handler to views found in the dialog: it
 * looks up the RecyclerView for couponRv and routes clicks on the close view to onClick. The
 * one-argument constructor searches from the window's decor view, so the content view must already
 * be set. unbind clears the field and the click listener and may run only once; a second call
 * throws IllegalStateException.
 */
package com.shop.kongqibaba.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class PaySelectDialog_ViewBinding  implements Unbinder {
    private PaySelectDialog target;

    /**
     * Kept so that unbind can detach the click listener from the close view.
     */
    private View view2131230982;

    @UiThread
    public PaySelectDialog_ViewBinding(PaySelectDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaySelectDialog_ViewBinding(final PaySelectDialog target, View source) {
        this.target = target;

        View view;
        target.couponRv = Utils.findRequiredViewAsType(source, R.id.coupon_dialog_rv, "field 'couponRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        view2131230982 = view;
        // Rapid repeat clicks are suppressed before the event is forwarded to the dialog's
        // onClick.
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
        PaySelectDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the IllegalStateException check
        // above.
        this.target = null;

        target.couponRv = null;

        view2131230982.setOnClickListener(null);
        view2131230982 = null;
    }
}
