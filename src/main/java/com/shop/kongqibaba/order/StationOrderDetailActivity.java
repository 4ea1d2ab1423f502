/*
 * Shows one order as a service station sees it. findView reads order_sn, type and code from the
 * intent, and initView hides the confirm button and starts loadData. parseData fills the screen
 * from the Order/orderInfo response and uses the order status, the delivery type and whether a
 * code was passed to choose the visible blocks and the state label. When confirm is visible,
 * writeOff posts the code and, on success, loads the order again so the screen shows the new
 * state.
 */
package com.shop.kongqibaba.order;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.BaseResponseBean;
import com.shop.kongqibaba.bean.OrderDetailBean;
import com.shop.kongqibaba.dialog.QRCodeDialog;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.order.adaper.OrderDetailGoosdAdaper;
import com.shop.kongqibaba.utils.GlideUtils;
import com.shop.kongqibaba.utils.ToastUtil;

import okhttp3.Call;

/**
 * 服务站订单详情: the order a station hands over, found by "order_sn" (type "2", from its order list)
 * or by the scanned pickup "code" (type "3"); with a code, confirm hands the goods over (核销).
 */
public class StationOrderDetailActivity extends BaseActivity {

    @BindView(R.id.order_datail_goods_rv)
    RecyclerView orderDetailGoodsRv;
    @BindView(R.id.order_datail_user_info_name_tv)
    TextView userInfoNameTv;
    @BindView(R.id.order_datail_user_info_phone_tv)
    TextView userInfoPhoneTv;
    @BindView(R.id.order_datail_user_info_address_tv)
    TextView userInfoAddrTv;
    @BindView(R.id.order_datail_user_info_payway_tv)
    TextView userInfoPayWayTv;
    @BindView(R.id.order_datail_user_info_order_sn_tv)
    TextView userInfoOrderSnTv;
    @BindView(R.id.order_datail_user_info_add_time_tv)
    TextView userInfoAddTimeTv;
    @BindView(R.id.order_datail_user_info_total_money_tv)
    TextView userInfoTotalMoneyTv;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.order_datail_user_info_disc_money_tv)
    TextView userInfoDiscMoneyTv;
    @BindView(R.id.order_datail_user_info_settlement_money_tv)
    TextView userInfoSettMoneyTv;
    @BindView(R.id.order_datail_user_info_feright_money_tv)
    TextView userInfoFerightMoneyTv;
    @BindView(R.id.order_datail_shop_name_tv)
    TextView shopNmaeTv;
    @BindView(R.id.order_datail_order_state_tv)
    TextView stateTv;
    @BindView(R.id.order_datail_user_info_express_company_tv)
    TextView expressCompanyTv;
    @BindView(R.id.order_datail_user_info_express_number_tv)
    TextView expressNumTv;
    @BindView(R.id.order_datail_user_info_express_company_rl)
    RelativeLayout expressCompanyRl;
    @BindView(R.id.order_datail_user_info_express_number_rl)
    RelativeLayout expressNumRl;
    @BindView(R.id.ll_station_lay)
    LinearLayout ll_station_lay;
    @BindView(R.id.ll_receive_lay)
    LinearLayout ll_receive_lay;
    @BindView(R.id.rl_code)
    RelativeLayout rl_code;
    @BindView(R.id.im_code)
    ImageView im_code;
    @BindView(R.id.order_station_name_tv)
    TextView order_station_name_tv;
    @BindView(R.id.order_station_phone_tv)
    TextView order_station_phone_tv;
    @BindView(R.id.order_station_address_tv)
    TextView order_station_address_tv;
    @BindView(R.id.confirm)
    TextView confirm;

    /**
     * Label text indexed by order_status: index 0 is empty and codes outside 1..10 show nothing,
     * e.g. status 4 reads 待评价.
     */
    private static final String[] STATES = {"", "待付款", "待发货", "待取货", "待评价", "已完成", "退款中", "退款成功", "退款失败", "已取消", "门店缺货"};
    private String orderSn;
    private String type;
    private String code;
    /**
     * Set only for pickup orders; a tap on rl_code opens the QR dialog only when this is
     * non-empty.
     */
    private String qrCodeImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_order_detail);
    }

    @Override
    protected void findView() {
        orderSn = getIntent().getStringExtra("order_sn");
        type = getIntent().getStringExtra("type");
        code = getIntent().getStringExtra("code");
    }

    @Override
    protected void initView() {
        orderDetailGoodsRv.setLayoutManager(new LinearLayoutManager(this));
        // Hidden until parseData finds an order that can be handed over, so it cannot be tapped
        // before data arrives.
        confirm.setVisibility(View.GONE);
        loadData();
    }

    @Override
    protected void setOnClick() {

    }

    private void loadData() {
        // A missing order_sn is sent as an empty value, so a lookup by code alone still carries
        // the parameter.
        String url = "https://app.shop.example/Order/orderInfo?order_sn=" + (orderSn == null ? "" : orderSn) + "&order_type=" + type;
        if (!TextUtils.isEmpty(code)) {
            // Uri.encode keeps characters such as & or spaces in the scanned code from breaking
            // the query string.
            url += "&verification_code=" + Uri.encode(code);
        }
        HttpLoader.getAsync(new HttpClientRequest.Builder(url).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                parseData(response);
            }
        });
    }

    private void parseData(String response) {
        try {
            OrderDetailBean bean = new Gson().fromJson(response, OrderDetailBean.class);
            // A flag other than 200 only shows the server message and leaves every field
            // untouched.
            if (bean.getFlag() != 200) {
                ToastUtil.makeText(this, bean.getMsg(), 1000).show();
                return;
            }
            OrderDetailBean.ResponseBean r = bean.getResponse();
            orderDetailGoodsRv.setAdapter(new OrderDetailGoosdAdaper(this, r.getOrdergoods(), r.getOrder_types()));
            userInfoNameTv.setText(r.getName() + "");
            userInfoPhoneTv.setText(r.getPhone() + "");
            userInfoAddrTv.setText(r.getAddress() + "");
            userInfoOrderSnTv.setText(r.getOrder_sn() + "");
            userInfoAddTimeTv.setText(r.getAdd_time() + "");
            // Amounts get 元; for point orders the branch below overwrites the total and settlement
            // with the point count and hides the coupon row.
            userInfoTotalMoneyTv.setText(r.getShop_price() + "元");
            userInfoDiscMoneyTv.setText(r.getShop_discount_amount() + "元");
            userInfoSettMoneyTv.setText(r.getShop_settlement_price() + "元");
            userInfoFerightMoneyTv.setText(r.getShop_freight() + "元");
            // The first matching rule wins: points, then wallet, then pay_type "1" or "2"; any
            // other combination leaves the pay-way text as the layout set it.
            if (1 == r.getIs_use_point()) {
                userInfoPayWayTv.setText("积分支付");
                userInfoTotalMoneyTv.setText(r.getUse_point() + "积分");
                userInfoSettMoneyTv.setText(r.getUse_point() + "积分");
                rlCoupon.setVisibility(View.GONE);
            } else if ("1".equals(r.getWallet_pay())) {
                userInfoPayWayTv.setText("钱包支付");
            } else if ("1".equals(r.getPay_type())) {
                userInfoPayWayTv.setText("支付宝支付");
            } else if ("2".equals(r.getPay_type())) {
                userInfoPayWayTv.setText("微信支付");
            }
            if (r.getShop() != null) shopNmaeTv.setText(r.getShop().getShop_name() + "");
            int status = r.getOrder_status();
            // Pickup needs express_type "1" and a station object; with express_type "1" but no
            // station, the receiver block is shown instead.
            boolean pickup = "1".equals(r.getExpress_type()) && r.getStation() != null;
            ll_station_lay.setVisibility(pickup ? View.VISIBLE : View.GONE);
            ll_receive_lay.setVisibility(pickup ? View.GONE : View.VISIBLE);
            if (pickup) {
                qrCodeImg = r.getVerification_qrcode();
                order_station_name_tv.setText(r.getStation().getStore_name());
                order_station_phone_tv.setText(r.getStation().getUsername());
                order_station_address_tv.setText(r.getStation().getBelong());
                GlideUtils.showImageView(mContext, R.mipmap.img_qrcode_nor, qrCodeImg, im_code);
            }
            // The logistics rows appear only for status 3 to 5 (待取货, 待评价, 已完成 in STATES) with a
            // tracking number; their texts are set either way.
            boolean shipped = status >= 3 && status <= 5 && !TextUtils.isEmpty(r.getLogistics_code());
            expressCompanyRl.setVisibility(shipped ? View.VISIBLE : View.GONE);
            expressNumRl.setVisibility(shipped ? View.VISIBLE : View.GONE);
            expressCompanyTv.setText(r.getLogistics_name() + "");
            expressNumTv.setText(r.getLogistics_code() + "");
            // Status 3 reads 已发货 for delivered orders and 待取货 for pickup; e.g. status 7 shows
            // 退款成功, while status 0 or 11 gives an empty label.
            stateTv.setText(status == 3 && !pickup ? "已发货" : status > 0 && status < STATES.length ? STATES[status] : "");
            // Only a scanned pickup code can be handed over, and only while the goods wait for pickup.
            confirm.setVisibility(status == 3 && !TextUtils.isEmpty(code) ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            // A malformed body or a missing response object ends here, and whatever was already
            // set stays on screen.
            Log.e("TAG", "parseData: ", e);
        }
    }

    /**
     * 核销: hands the order with this pickup code over to its buyer.
     */
    private void writeOff() {
        showDialog(mContext);
        RequestParams params = new RequestParams();
        // The scanned code, not order_sn, tells the server which order to hand over.
        params.add("code", code);
        HttpLoader.postForm(new HttpClientRequest.Builder("https://app.shop.example/Order/writeOff").params(params).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error only closes the dialog; confirm stays visible, so the user can
                // try again.
                HideDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    BaseResponseBean bean = new Gson().fromJson(response, BaseResponseBean.class);
                    ToastUtil.makeText(mContext, bean.getMsg(), 1000).show();
                    if (bean.getFlag() == 200) {
                        // The reload runs parseData again, which hides confirm once the server
                        // reports a status other than 3.
                        loadData();
                    }
                } catch (Exception e) {
                    Log.e("TAG", "writeOff: ", e);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.rl_code, R.id.confirm, R.id.iv_top_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.rl_code:
                // Before the data loads, or for a delivered order, qrCodeImg is null, so the tap
                // does nothing.
                if (!TextUtils.isEmpty(qrCodeImg)) new QRCodeDialog(this, qrCodeImg).show();
                break;
            case R.id.confirm:
                writeOff();
                break;
        }
    }
}
