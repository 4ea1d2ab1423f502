/*
 * Wires OrderDetailActivity to its layout. The constructor looks up each annotated view by id
 * under the given root, casts it to the field's type and assigns it. It also attaches debouncing
 * click listeners to the code row and the back button, which forward to target.onClick. unbind
 * undoes this: it drops the target reference, sets every bound field to null and detaches both
 * listeners, and a second call throws IllegalStateException.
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

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private OrderDetailActivity target;

  /**
   * The code row, kept so unbind can remove its click listener.
   */
  private View viewSource;

  /**
   * The back button, kept for the same reason as viewSource.
   */
  private View viewSource1;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is not found or the view has another type, and the
    // message names the field described in the string.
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
    // One lookup serves both the rl_code field and its click listener, so the description mentions
    // both.
    view = Utils.findRequiredView(source, R.id.rl_code, "field 'rl_code' and method 'onClick'");
    target.rl_code = Utils.castView(view, R.id.rl_code, "field 'rl_code'", RelativeLayout.class);
    viewSource = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.im_code = Utils.findRequiredViewAsType(source, R.id.im_code, "field 'im_code'", ImageView.class);
    target.order_station_name_tv = Utils.findRequiredViewAsType(source, R.id.order_station_name_tv, "field 'order_station_name_tv'", TextView.class);
    target.order_station_phone_tv = Utils.findRequiredViewAsType(source, R.id.order_station_phone_tv, "field 'order_station_phone_tv'", TextView.class);
    target.order_station_address_tv = Utils.findRequiredViewAsType(source, R.id.order_station_address_tv, "field 'order_station_address_tv'", TextView.class);
    // The back button is looked up only for its listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the guard above holds even if a later
    // step throws.
    this.target = null;

    // Setting the fields to null lets the views be released while the activity object still
    // exists.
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

    // Removing the listeners stops late clicks from calling onClick on an unbound activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
