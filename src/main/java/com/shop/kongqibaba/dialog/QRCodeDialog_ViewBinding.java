/*
 * Assigns QRCodeDialog's image and text fields from views under the given root; the one-argument
 * form uses the dialog window's decor view. It has no click handlers. unbind clears both fields
 * and throws IllegalStateException if called a second time.
 */
package com.shop.kongqibaba.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class QRCodeDialog_ViewBinding implements Unbinder {
    private QRCodeDialog target;

    @UiThread
    public QRCodeDialog_ViewBinding(QRCodeDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QRCodeDialog_ViewBinding(QRCodeDialog target, View source) {
        this.target = target;
        // Each lookup uses a required-view helper that reports the field name if the id is missing
        // or has another type.
        target.im_code = Utils.findRequiredViewAsType(source, R.id.im_code, "field 'im_code'", ImageView.class);
        target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QRCodeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing fields makes a second unbind fail at the check above.
        this.target = null;
        target.im_code = null;
        target.tv_code = null;
    }
}
