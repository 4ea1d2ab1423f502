/*
 * Connects PayWayDialog's RecyclerView field and its two click targets, close and confirm, to
 * views found in the dialog. Both views forward to the same onClick, which tells them apart by id.
 * The one-argument constructor searches from the window's decor view, so the content view must
 * exist first. unbind nulls the field, detaches both listeners and may run only once.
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

public class PayWayDialog_ViewBinding  implements Unbinder {
    private PayWayDialog target;

    /**
     * These hold the close and confirm views so unbind can remove their listeners.
     */
    private View view2131230982;
    private View view2131230994;

    @UiThread
    public PayWayDialog_ViewBinding(PayWayDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayWayDialog_ViewBinding(final PayWayDialog target, View source) {
        this.target = target;

        View view;
        target.couponRv = Utils.findRequiredViewAsType(source, R.id.coupon_dialog_rv, "field 'couponRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        view2131230982 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The confirm view shares the close view's onClick method; the dialog separates the two
        // cases by view id.
        view = Utils.findRequiredView(source, R.id.confim, "method 'onClick'");
        view2131230994 = view;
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
        PayWayDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw instead of touching cleared views.
        this.target = null;

        target.couponRv = null;

        view2131230982.setOnClickListener(null);
        view2131230982 = null;
        view2131230994.setOnClickListener(null);
        view2131230994 = null;
    }
}
