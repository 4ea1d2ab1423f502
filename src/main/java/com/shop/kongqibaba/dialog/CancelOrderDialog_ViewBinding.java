/*
 * ButterKnife's binding for CancelOrderDialog. The constructor finds the two RecyclerViews and the
 * back text in the dialog's view tree and writes them into the dialog's package-visible fields. It
 * also wires the commit row's click to onClick through a debouncing listener that ignores rapid
 * repeat taps. unbind reverses all of this and may run only once.
 */
package com.shop.kongqibaba.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class CancelOrderDialog_ViewBinding implements Unbinder {
    private CancelOrderDialog target;

    private View view2131232166;

    @UiThread
    public CancelOrderDialog_ViewBinding(CancelOrderDialog target) {
        // With no source given it searches the window's decor view, so setContentView must already
        // have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CancelOrderDialog_ViewBinding(final CancelOrderDialog target, View source) {
        this.target = target;

        View view;
        target.reasonRv = Utils.findRequiredViewAsType(source, R.id.cancel_order_reason_rv, "field 'reasonRv'", RecyclerView.class);
        target.tipRv = Utils.findRequiredViewAsType(source, R.id.cancel_order_tip_rv, "field 'tipRv'", RecyclerView.class);
        target.backTv = Utils.findRequiredViewAsType(source, R.id.cancel_order_top_back, "field 'backTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.wallert_to_withdraw_ll, "method 'onClick'");
        view2131232166 = view;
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
        CancelOrderDialog target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reasonRv = null;
        target.tipRv = null;
        target.backTv = null;

        // Detaching the listener stops the row from calling into a dialog that no longer holds its
        // views.
        view2131232166.setOnClickListener(null);
        view2131232166 = null;
    }
}
