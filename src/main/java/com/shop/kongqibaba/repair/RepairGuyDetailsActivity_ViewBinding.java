/*
 * Fills RepairGuyDetailsActivity's view fields from the layout and gives back, reject and confirm
 * each their own debouncing listener that forwards to the activity's onClick. Reject and confirm
 * are both fields and click targets, so each is found once and then cast. Back is only a click
 * target and is kept just in this binding. unbind clears the fields and listeners and may run only
 * once.
 */
package com.shop.kongqibaba.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.widget.WarpLinearLayout;

/**
 * Binds the views of RepairGuyDetailsActivity and routes its clicks to onClick.
 */
public class RepairGuyDetailsActivity_ViewBinding implements Unbinder {
    private RepairGuyDetailsActivity target;

    private View ivTopBackView;
    private View guyDetailsRejectTvView;
    private View guyDetailsConfirmTvView;

    @UiThread
    public RepairGuyDetailsActivity_ViewBinding(RepairGuyDetailsActivity target) {
        // Searches the window's decor view, so the layout must already be set or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepairGuyDetailsActivity_ViewBinding(final RepairGuyDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field in its description, if the id is missing from the
        // layout or the view has another type.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.guy_details_name_tv, "field 'nameTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.guy_details_phone_tv, "field 'phoneTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.guy_details_address_tv, "field 'addressTv'", TextView.class);
        target.equipmentTv = Utils.findRequiredViewAsType(source, R.id.guy_details_equipment_tv, "field 'equipmentTv'", TextView.class);
        target.descriptionsTv = Utils.findRequiredViewAsType(source, R.id.guy_details_descriptions_tv, "field 'descriptionsTv'", TextView.class);
        target.imgFlexbox = Utils.findRequiredViewAsType(source, R.id.img_flexbox, "field 'imgFlexbox'", WarpLinearLayout.class);
        target.priceEt = Utils.findRequiredViewAsType(source, R.id.guy_details_price_et, "field 'priceEt'", EditText.class);
        target.btnLay = Utils.findRequiredViewAsType(source, R.id.guy_details_btn_lay, "field 'btnLay'", LinearLayout.class);
        // Found once as a plain view and then cast, so the same instance fills rejectTv and
        // receives the listener.
        view = Utils.findRequiredView(source, R.id.guy_details_reject_tv, "field 'rejectTv' and method 'onClick'");
        target.rejectTv = Utils.castView(view, R.id.guy_details_reject_tv, "field 'rejectTv'", TextView.class);
        guyDetailsRejectTvView = view;
        // The debouncing listener filters rapid repeat clicks before doClick runs, which limits
        // repeated handle or loadReasons calls from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.guy_details_confirm_tv, "field 'confirmTv' and method 'onClick'");
        target.confirmTv = Utils.castView(view, R.id.guy_details_confirm_tv, "field 'confirmTv'", TextView.class);
        guyDetailsConfirmTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Back has no field on the activity, so only this binding keeps the view, for unbind.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
        ivTopBackView = view;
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
        RepairGuyDetailsActivity target = this.target;
        // Guards against a second unbind, which would otherwise find the view references already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.phoneTv = null;
        target.addressTv = null;
        target.equipmentTv = null;
        target.descriptionsTv = null;
        target.imgFlexbox = null;
        target.priceEt = null;
        target.btnLay = null;
        target.rejectTv = null;
        target.confirmTv = null;

        // Detaching the listeners drops the views' path back to the activity after unbind.
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
        guyDetailsRejectTvView.setOnClickListener(null);
        guyDetailsRejectTvView = null;
        guyDetailsConfirmTvView.setOnClickListener(null);
        guyDetailsConfirmTvView = null;
    }
}
