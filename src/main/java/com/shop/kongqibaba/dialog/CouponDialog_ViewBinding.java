/*
 * ButterKnife's binding for CouponDialog. It finds the coupon RecyclerView in the dialog's view
 * tree and wires the close view to onClick through a debouncing listener that ignores rapid repeat
 * taps. unbind clears both so the dialog's views are released, and it works only once.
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

public class CouponDialog_ViewBinding implements Unbinder {
    private CouponDialog target;

    private View view2131230982;

    @UiThread
    public CouponDialog_ViewBinding(CouponDialog target) {
        // Searches the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponDialog_ViewBinding(final CouponDialog target, View source) {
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
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponDialog target = this.target;
        // Throws on a repeated unbind because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.couponRv = null;

        view2131230982.setOnClickListener(null);
        view2131230982 = null;
    }
}
