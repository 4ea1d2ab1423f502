/*
 * Connects NewAddressActivity to its layout: it finds each annotated view under a source view,
 * casts it to the field's type, assigns it, and routes clicks on four views to the activity's
 * onClick. The click-source views are kept so that unbind can detach their listeners and clear the
 * activity's fields. A binding can be unbound only once.
 */
package com.shop.kongqibaba.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.widget.SwitchView;

public class NewAddressActivity_ViewBinding implements Unbinder {
    private NewAddressActivity target;

    /**
     * Kept only so unbind can remove the click listener from each view.
     */
    private View view2131231427;
    private View view2131231291;
    private View view2131231040;
    private View view2131231432;

    @UiThread
    public NewAddressActivity_ViewBinding(NewAddressActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewAddressActivity_ViewBinding(final NewAddressActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, with a message naming the field, when the id is missing
        // from the layout or the view has a different type.
        target.perName = Utils.findRequiredViewAsType(source, R.id.per_name, "field 'perName'", EditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.des_address = Utils.findRequiredViewAsType(source, R.id.des_address, "field 'des_address'", EditText.class);
        target.dea_address = Utils.findRequiredViewAsType(source, R.id.dea_address, "field 'dea_address'", SwitchView.class);
        target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
        // new_address_manger_tv is both a field and a click source, so it is found once, then cast
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.new_address_manger_tv, "field 'new_address_manger_tv' and method 'onClick'");
        target.new_address_manger_tv = Utils.castView(view, R.id.new_address_manger_tv, "field 'new_address_manger_tv'", TextView.class);
        view2131231427 = view;
        // DebouncingOnClickListener drops clicks that come too soon after a handled one, so a
        // quick double tap does not send a request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSelectRg = Utils.findRequiredViewAsType(source, R.id.mSelectRg, "field 'mSelectRg'", RadioGroup.class);
        target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", RadioButton.class);
        target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", RadioButton.class);
        // These three views get only a click listener and no field.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
        view2131231291 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.del, "method 'onClick'");
        view2131231040 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.new_address_rec_location_rl, "method 'onClick'");
        view2131231432 = view;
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
        NewAddressActivity target = this.target;
        // A second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the activity's references to its views.
        target.perName = null;
        target.phone = null;
        target.des_address = null;
        target.dea_address = null;
        target.address_tv = null;
        target.new_address_manger_tv = null;
        target.mSelectRg = null;
        target.btn1 = null;
        target.btn2 = null;

        // Removing the listeners ends the references from these views back to the target.
        view2131231427.setOnClickListener(null);
        view2131231427 = null;
        view2131231291.setOnClickListener(null);
        view2131231291 = null;
        view2131231040.setOnClickListener(null);
        view2131231040 = null;
        view2131231432.setOnClickListener(null);
        view2131231432 = null;
    }
}
