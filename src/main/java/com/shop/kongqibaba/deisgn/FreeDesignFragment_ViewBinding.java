/*
 * Assigns the fragment's four view fields from the given root view and nulls them on unbind.
 * findRequiredViewAsType throws if an ID is absent or the view has another type, so the layout IDs
 * and the field types must stay in step.
 */
package com.shop.kongqibaba.deisgn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class FreeDesignFragment_ViewBinding implements Unbinder {
    private FreeDesignFragment target;

    @UiThread
    public FreeDesignFragment_ViewBinding(FreeDesignFragment target, View source) {
        this.target = target;

        target.per_name = Utils.findRequiredViewAsType(source, R.id.per_name, "field 'per_name'", EditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
        target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FreeDesignFragment target = this.target;
        // Unbinding is one-shot: the first call nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the fragment from holding views after its layout is gone.
        target.per_name = null;
        target.phone = null;
        target.address = null;
        target.textView5 = null;
    }
}
