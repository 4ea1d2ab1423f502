/*
 * Connects AfterSaleActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's annotated fields, and sends clicks from three views to the
 * activity's onClick. Those three views are also kept here so unbind can detach their listeners.
 * unbind clears the activity's fields and listeners and may run only once, because a second call
 * throws.
 */
package com.shop.kongqibaba.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

/**
 * func 售后申请页面的视图绑定
 */
public class AfterSaleActivity_ViewBinding implements Unbinder {

    private AfterSaleActivity target;
    private View wayTvView;
    private View topBackView;
    private View withdrawLlView;

    @UiThread
    public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
        // Uses the window's decor view as the search root, so this must run after setContentView
        // has inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AfterSaleActivity_ViewBinding(final AfterSaleActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has the wrong type, and the exception message
        // names the field.
        target.uploadImgRv = Utils.findRequiredViewAsType(source, R.id.after_sale_upload_img_rv, "field 'uploadImgRv'", RecyclerView.class);
        target.productRv = Utils.findRequiredViewAsType(source, R.id.after_sale_recyclerview, "field 'productRv'", RecyclerView.class);
        View view;
        // This view is both a field and a click source, so it is found once and then cast to
        // TextView.
        view = Utils.findRequiredView(source, R.id.after_sale_way_tv, "field 'afterSaleWaytv' and method 'onClick'");
        target.afterSaleWaytv = Utils.castView(view, R.id.after_sale_way_tv, "field 'afterSaleWaytv'", TextView.class);
        wayTvView = view;
        // The debouncing listener drops clicks that come in quick succession, so one tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.reasonEt = Utils.findRequiredViewAsType(source, R.id.after_sale_reason_et, "field 'reasonEt'", EditText.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.order_manager_otem_shop_name_tv, "field 'shopName'", TextView.class);
        target.orderState = Utils.findRequiredViewAsType(source, R.id.order_manager_ac_list_item_order_state_tv, "field 'orderState'", TextView.class);
        target.goodsNum = Utils.findRequiredViewAsType(source, R.id.after_sale_total_count_tv, "field 'goodsNum'", TextView.class);
        target.totlaMoney = Utils.findRequiredViewAsType(source, R.id.after_sale_total_price_tv, "field 'totlaMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
        topBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Clicks on the submit view lead to toUploadAfterSaleData; the debouncing keeps a quick
        // double tap from sending two requests.
        view = Utils.findRequiredView(source, R.id.wallert_to_withdraw_ll, "method 'onClick'");
        withdrawLlView = view;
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
        AfterSaleActivity target = this.target;
        // target is set to null first, so a second unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.uploadImgRv = null;
        target.productRv = null;
        target.afterSaleWaytv = null;
        target.reasonEt = null;
        target.shopName = null;
        target.orderState = null;
        target.goodsNum = null;
        target.totlaMoney = null;

        // Removing the listeners drops the views' references back to the activity held by the
        // anonymous click handlers.
        wayTvView.setOnClickListener(null);
        wayTvView = null;
        topBackView.setOnClickListener(null);
        topBackView = null;
        withdrawLlView.setOnClickListener(null);
        withdrawLlView = null;
    }
}
