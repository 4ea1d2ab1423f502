/*
 * Looks up each required view of a StationOrderDetailActivity layout by resource id, stores it in
 * the matching field of the activity, and routes clicks on the code row, the confirm text and the
 * top back icon to the activity's single onClick method. The constructor does all lookups at once,
 * so it must run after the activity's content view is set, or the first missing id throws. The
 * binding keeps the activity and the three clickable views; unbind clears the activity's fields
 * and detaches the listeners, and may be called only once per binding.
 */
package com.shop.kongqibaba.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

public class StationOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private StationOrderDetailActivity target;

    /**
     * The three clickable views are kept here so unbind can remove their listeners after it has
     * nulled the activity fields; the back icon has no activity field at all, so this is its only
     * reference.
     */
    private View rlCodeView;
    private View confirmView;
    private View ivTopBackView;

    /**
     * Binds against the window's decor view, so the whole activity hierarchy is searched for every
     * id.
     */
    @UiThread
    public StationOrderDetailActivity_ViewBinding(StationOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source may be any root view that contains all listed ids; target is final so the click
     * listeners below can call it.
     */
    @UiThread
    public StationOrderDetailActivity_ViewBinding(final StationOrderDetailActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws if the id is not found under source or the view
        // is of another class; the quoted field text only goes into that error message.
        target.orderDetailGoodsRv = Utils.findRequiredViewAsType(source, R.id.order_datail_goods_rv, "field 'orderDetailGoodsRv'", RecyclerView.class);
        target.userInfoNameTv = Utils.findRequiredViewAsType(source, R.id.order_datail_user_info_name_tv, "field 'userInfoNameTv'", TextView.class);
        target.userInfoPhoneTv = Utils.findRequiredViewAsType(source, R.id.order_datail_user_info_phone_tv, "field 'userInfoPhoneTv'", TextView.class);
        target.userInfoAddrTv = Utils.findRequiredViewAsType(source, R.id.order_datail_user_info_address_tv, "field 'userInfoAddrTv'", TextView.class);
        target.userInfoPayWayTv = Utils.findRequiredViewAsType(source, R.id.order_datail_user_info_payway_tv, "field 'userInfoPayWayTv'", TextView.class);
        target.userInfoOrderSnTv = Utils.findRequiredViewAsType(source, R.id.order_datail_user_info_order_sn_tv, "field 'userInfoOrderSnTv'", TextView.class);
        target.userInfoAddTimeTv = Utils.findRequiredViewAsType(source, R.id.order_datail_user_info_add_time_tv, "field 'userInfoAddTimeTv'", TextView.class);
        target.userInfoTotalMoneyTv = Utils.findRequiredViewAsType(source, R.id.order_datail_user_info_total_money_tv, "field 'userInfoTotalMoneyTv'", TextView.class);
        target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
        target.userInfoDiscMoneyTv = Utils.findRequiredViewAsType(source, R.id.order_datail_user_info_disc_money_tv, "field 'userInfoDiscMoneyTv'", TextView.class);
        target.userInfoSettMoneyTv = Utils.findRequiredViewAsType(source, R.id.order_datail_user_info_settlement_money_tv, "field 'userInfoSettMoneyTv'", TextView.class);
        target.userInfoFerightMoneyTv = Utils.findRequiredViewAsType(source, R.id.order_datail_user_info_feright_money_tv, "field 'userInfoFerightMoneyTv'", TextView.class);
        target.shopNmaeTv = Utils.findRequiredViewAsType(source, R.id.order_datail_shop_name_tv, "field 'shopNmaeTv'", TextView.class);
        target.stateTv = Utils.findRequiredViewAsType(source, R.id.order_datail_order_state_tv, "field 'stateTv'", TextView.class);
        target.expressCompanyTv = Utils.findRequiredViewAsType(source, R.id.order_datail_user_info_express_company_tv, "field 'expressCompanyTv'", TextView.class);
        target.expressNumTv = Utils.findRequiredViewAsType(source, R.id.order_datail_user_info_express_number_tv, "field 'expressNumTv'", TextView.class);
        target.expressCompanyRl = Utils.findRequiredViewAsType(source, R.id.order_datail_user_info_express_company_rl, "field 'expressCompanyRl'", RelativeLayout.class);
        target.expressNumRl = Utils.findRequiredViewAsType(source, R.id.order_datail_user_info_express_number_rl, "field 'expressNumRl'", RelativeLayout.class);
        target.ll_station_lay = Utils.findRequiredViewAsType(source, R.id.ll_station_lay, "field 'll_station_lay'", LinearLayout.class);
        target.ll_receive_lay = Utils.findRequiredViewAsType(source, R.id.ll_receive_lay, "field 'll_receive_lay'", LinearLayout.class);
        // One local is reused for the three clickable views: each is fetched untyped, cast where
        // the activity keeps a field, saved in this binding and given a listener before the next
        // lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.rl_code, "field 'rl_code' and method 'onClick'");
        target.rl_code = Utils.castView(view, R.id.rl_code, "field 'rl_code'", RelativeLayout.class);
        rlCodeView = view;
        // The debouncing listener drops further clicks until the main thread has run the reset it
        // posts after the first, then forwards the clicked view so onClick can tell the three
        // sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.im_code = Utils.findRequiredViewAsType(source, R.id.im_code, "field 'im_code'", ImageView.class);
        target.order_station_name_tv = Utils.findRequiredViewAsType(source, R.id.order_station_name_tv, "field 'order_station_name_tv'", TextView.class);
        target.order_station_phone_tv = Utils.findRequiredViewAsType(source, R.id.order_station_phone_tv, "field 'order_station_phone_tv'", TextView.class);
        target.order_station_address_tv = Utils.findRequiredViewAsType(source, R.id.order_station_address_tv, "field 'order_station_address_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
        target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
        ivTopBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Subclasses that override this must call through, since only this method clears these fields
     * and listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        StationOrderDetailActivity target = this.target;
        // A second call finds target already null and throws rather than touching the detached
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the view tree; activity code that
        // reads them after unbind sees null.
        target.orderDetailGoodsRv = null;
        target.userInfoNameTv = null;
        target.userInfoPhoneTv = null;
        target.userInfoAddrTv = null;
        target.userInfoPayWayTv = null;
        target.userInfoOrderSnTv = null;
        target.userInfoAddTimeTv = null;
        target.userInfoTotalMoneyTv = null;
        target.rlCoupon = null;
        target.userInfoDiscMoneyTv = null;
        target.userInfoSettMoneyTv = null;
        target.userInfoFerightMoneyTv = null;
        target.shopNmaeTv = null;
        target.stateTv = null;
        target.expressCompanyTv = null;
        target.expressNumTv = null;
        target.expressCompanyRl = null;
        target.expressNumRl = null;
        target.ll_station_lay = null;
        target.ll_receive_lay = null;
        target.rl_code = null;
        target.im_code = null;
        target.order_station_name_tv = null;
        target.order_station_phone_tv = null;
        target.order_station_address_tv = null;
        target.confirm = null;

        // Listeners are removed because each one holds the activity through the final target
        // captured in the constructor.
        rlCodeView.setOnClickListener(null);
        rlCodeView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
    }
}
