/*
 * Shows the details of one order. findView reads the order number from the launching intent, and
 * loadData fetches that order asynchronously. parseData decodes the JSON with Gson and fills the
 * goods list, the buyer or pickup-station panel, the money lines, the payment method, the
 * logistics rows and the shop name, then calls setOrderState for the status label. The fields
 * order_status, express_type and qrCodeImg are written while parsing and read later by
 * setOrderState and by the pickup-code click handler. Until a response is parsed, order_status is
 * 0 and qrCodeImg is null.
 */
package com.shop.kongqibaba.order;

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
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.OrderDetailBean;
import com.shop.kongqibaba.dialog.QRCodeDialog;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.order.adaper.OrderDetailGoosdAdaper;
import com.shop.kongqibaba.utils.GlideUtils;
import com.shop.kongqibaba.utils.ToastUtil;

import java.util.List;

import okhttp3.Call;

/**
 * 订单详情页面
 */

public class OrderDetailActivity extends BaseActivity {

    /**
     * Vertical list of the order's goods; its adapter is created only after a successful response.
     */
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
    /**
     * Coupon row, hidden when the order was paid with points.
     */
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
    /**
     * The two logistics rows are hidden by parseData when a value is absent, and by setOrderState
     * for statuses 1, 2, 9 and 10; nothing in this class shows them again.
     */
    @BindView(R.id.order_datail_user_info_express_company_rl)
    RelativeLayout expressCompanyRl;
    @BindView(R.id.order_datail_user_info_express_number_rl)
    RelativeLayout expressNumRl;

    /**
     * Only when express_type is "1" does parseData make the station panel visible and hide the
     * receiver panel.
     */
    @BindView(R.id.ll_station_lay)
    LinearLayout ll_station_lay;
    @BindView(R.id.ll_receive_lay)
    LinearLayout ll_receive_lay;

    /**
     * Holds the verification QR image loaded for station pickup orders.
     */
    @BindView(R.id.im_code)
    ImageView im_code;
    @BindView(R.id.order_station_name_tv)
    TextView order_station_name_tv;
    @BindView(R.id.order_station_phone_tv)
    TextView order_station_phone_tv;
    @BindView(R.id.order_station_address_tv)
    TextView order_station_address_tv;
    /**
     * Replaced with a new instance on each successful parse.
     */
    private OrderDetailGoosdAdaper orderDetailGoosdAdaper;
    private List<OrderDetailBean.ResponseBean.OrdergoodsBean> ordergoods;
    /**
     * Tapping this row opens the QR dialog unless order_status blocks it in onClick.
     */
    @BindView(R.id.rl_code)
    RelativeLayout rl_code;

    /**
     * Overwritten in findView with the intent extra; parseData's local of the same name does not
     * change it.
     */
    private String order_sn = "";
    /**
     * "1" selects the station pickup branch in parseData and the "待取货" (awaiting pickup) label for
     * status 3.
     */
    private String express_type = "";
    /**
     * Stays 0 until a response is parsed; 0 matches no case in setOrderState and no block in
     * onClick.
     */
    private int order_status;
    /**
     * Assigned only in the express_type "1" branch, otherwise it keeps its previous value,
     * initially null, which onClick passes to QRCodeDialog.
     */
    private String qrCodeImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    protected void findView() {
        // getStringExtra returns null when the extra was not supplied.
        order_sn = getIntent().getStringExtra("order_sn");
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderDetailGoodsRv.setLayoutManager(layoutManager);
        // Runs after the layout manager is set, so the adapter attached in parseData is laid out
        // vertically.
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The order number is appended as the order_sn query parameter.
        String url = "https://app.store.example/Order/orderInfo?order_sn=" + order_sn;

        HttpLoader.getAsync(new HttpClientRequest.Builder(url).build(), new StringCallback() {

            // A failed request leaves the page as inflated and shows no message.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // All view updates for a response happen in parseData.
                parseData(response);
            }
        });
    }

    private String qrCode;

    /**
     * 解析数据
     *
     * @param response
     */
    private void parseData(String response) {
        Log.e("orderDetail",response);
        // Any exception while decoding or filling views is only logged, so views set before the
        // failing step keep their new values and later ones stay unchanged.
        try {
            Gson gson = new Gson();
            OrderDetailBean orderDetailBean = gson.fromJson(response, OrderDetailBean.class);
            // Flag 200 marks success; any other flag shows the server's msg in a toast.
            if (orderDetailBean.getFlag() == 200) {

                OrderDetailBean.ResponseBean response1 = orderDetailBean.getResponse();
                //设置订单商品
                ordergoods = response1.getOrdergoods();
                // The adapter also receives the order type, along with the goods list.
                orderDetailGoosdAdaper = new OrderDetailGoosdAdaper(this, ordergoods, response1.getOrder_types());
                orderDetailGoodsRv.setAdapter(orderDetailGoosdAdaper);
                //用户信息
                String name = response1.getName();
                String phone = response1.getPhone();
                String address = response1.getAddress();
                // Local variable shadowing the field; the field keeps the value from the intent.
                String order_sn = response1.getOrder_sn();
                String add_time = response1.getAdd_time();

                //订单金额信息
                String shop_price = response1.getShop_price();
                String shop_discount_amount = response1.getShop_discount_amount();
                String shop_settlement_price = response1.getShop_settlement_price();
                String shop_freight = response1.getShop_freight();

                //订单状态
                order_status = response1.getOrder_status();
                //快递配送方式
                express_type = response1.getExpress_type();

                // Refund logistics values are shown for statuses 6 to 8; the shipping ones, read
                // next, for statuses 3 to 5.
                String refund_logistics_name = response1.getRefund_logistics_name();
                String refund_logistics_code = response1.getRefund_logistics_code();

                String logistics_name = response1.getLogistics_name();
                String logistics_code = response1.getLogistics_code();

                // Station pickup: the station's username fills the phone row and its belong value
                // fills the address row, and the QR image is loaded with img_qrcode_nor as
                // placeholder.
                if (response1.getExpress_type().equals("1")) {
                    qrCodeImg = response1.getVerification_qrcode();
                    ll_station_lay.setVisibility(View.VISIBLE);
                    ll_receive_lay.setVisibility(View.GONE);
                    order_station_name_tv.setText(response1.getStation().getStore_name());
                    order_station_phone_tv.setText(response1.getStation().getUsername());
                    order_station_address_tv.setText(response1.getStation().getBelong());
                    GlideUtils.showImageView(mContext, R.mipmap.img_qrcode_nor, response1.getVerification_qrcode(), im_code);
                }
                //订单状态为3、4、5时显示发货物流信息
                if (order_status == 3 || order_status == 4 || order_status == 5) {
                    // The literal text "null" counts as absent, the same as null or an empty
                    // string.
                    if (TextUtils.isEmpty(logistics_name) || "null".equals(logistics_name)) {
                        expressCompanyRl.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(logistics_code) || "null".equals(logistics_code)) {
                        expressNumRl.setVisibility(View.GONE);
                    }

                    // Concatenating with "" turns a null into the text "null"; such a row is
                    // already hidden above, so the text is not seen.
                    expressCompanyTv.setText(logistics_name + "");
                    expressNumTv.setText(logistics_code + "");
                } else if (order_status == 6 || order_status == 7 || order_status == 8) {
                    //退款状态下显示退货物流信息
                    if (TextUtils.isEmpty(refund_logistics_name) || "null".equals(refund_logistics_name)) {
                        expressCompanyRl.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(refund_logistics_code) || "null".equals(refund_logistics_code)) {
                        expressNumRl.setVisibility(View.GONE);
                    }

                    expressCompanyTv.setText(refund_logistics_name + "");
                    expressNumTv.setText(refund_logistics_code + "");
                }

                userInfoNameTv.setText(name + "");
                userInfoPhoneTv.setText(phone + "");
                userInfoAddrTv.setText(address + "");
                userInfoOrderSnTv.setText(order_sn + "");
                userInfoAddTimeTv.setText(add_time + "");

                // Amounts are shown with the suffix 元. Example: shop_price "12.50" becomes
                // "12.50元".
                userInfoTotalMoneyTv.setText(shop_price + "元");
                userInfoDiscMoneyTv.setText(shop_discount_amount + "元");
                userInfoSettMoneyTv.setText(shop_settlement_price + "元");
                userInfoFerightMoneyTv.setText(shop_freight + "元");
                // Points orders overwrite the total and settlement lines set just above with the
                // point count plus 积分, and hide the coupon row; this order of steps is what lets
                // the point text win.
                if (1 == response1.getIs_use_point()) {
                    userInfoPayWayTv.setText("积分支付");
                    userInfoTotalMoneyTv.setText(response1.getUse_point() + "积分");
                    rlCoupon.setVisibility(View.GONE);
                    userInfoSettMoneyTv.setText(response1.getUse_point() + "积分");
                } else {
                    // wallet_pay "1" takes priority over pay_type; pay_type "1" is shown as Alipay
                    // (支付宝) and "2" as WeChat Pay (微信支付); any other value leaves the payment text
                    // unchanged.
                    if ("1".equals(response1.getWallet_pay())) {
                        userInfoPayWayTv.setText("钱包支付");
                    } else if ("1".equals(response1.getPay_type())) {
                        userInfoPayWayTv.setText("支付宝支付");
                    } else if ("2".equals(response1.getPay_type())) {
                        userInfoPayWayTv.setText("微信支付");
                    }
                }

                //店铺名称
                OrderDetailBean.ResponseBean.ShopBean shop = response1.getShop();
                // After the shop name, setOrderState runs last, so its hiding of the logistics
                // rows overrides the visibility chosen above.
                shopNmaeTv.setText(shop.getShop_name() + "");

                //设置订单状态
                setOrderState();

            } else {
                // Toast with a 1000 ms duration argument.
                ToastUtil.makeText(this, orderDetailBean.getMsg(), 1000).show();
            }

        } catch (Exception e) {
            Log.e("TAG", "parseData: ", e);
        }
    }

    /**
     * Reached through the click listeners installed by the binding class, for the back button and
     * the code row.
     */
    @Override
    @OnClick({R.id.iv_top_back, R.id.rl_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.rl_code:
                // Statuses 4, 9 and 10 show a hint that the pickup code is unusable (picked up,
                // cancelled, store pickup). Every other status, including 0 before loading, opens
                // the QR dialog.
                if (order_status == 4) {
                    showMessageHintDialog("取货完成后取货码不可用");
                    return;
                }
                if (order_status == 9) {
                    showMessageHintDialog("订单取消后取货码不可用");
                    return;
                }
                if (order_status == 10) {
                    showMessageHintDialog("门店取货取货码不可用");
                    return;
                }
                new QRCodeDialog(this, qrCodeImg).show();
                break;
        }
    }

    /**
     * Message dialog whose only action, 确定 (OK), dismisses it.
     */
    private void showMessageHintDialog(String message) {
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage(message)
                .addAction("确定", (dialog, index) -> {
                    dialog.dismiss();
                })
                .create(R.style.QMUI_Dialog)
                .show();
    }

    /**
     * 设置订单状态
     */
    private void setOrderState() {

        // Maps each status code to its label. Statuses 1, 2, 9 and 10 also hide both logistics
        // rows. A value outside 1 to 10 leaves the label as it was.
        switch (order_status) {
            case 1:
                stateTv.setText("待付款");
                expressCompanyRl.setVisibility(View.GONE);
                expressNumRl.setVisibility(View.GONE);
                break;
            case 2:
                stateTv.setText("待发货");
                expressCompanyRl.setVisibility(View.GONE);
                expressNumRl.setVisibility(View.GONE);
                break;
            case 3:
                // Status 3 is labelled "待取货" (awaiting pickup) for station pickup and "已发货"
                // (shipped) otherwise; express_type must already be set by parseData.
                if (express_type.equals("1")) {
                    stateTv.setText("待取货");
                } else {
                    stateTv.setText("已发货");
                }
                break;
            case 4:
                stateTv.setText("待评价");
                break;
            case 5:
                stateTv.setText("已完成");
                break;
            case 6:
                stateTv.setText("退款中");
                break;
            case 7:
                stateTv.setText("退款成功");
                break;
            case 8:
                stateTv.setText("退款失败");
                break;
            case 9:
                stateTv.setText("已取消");
                expressCompanyRl.setVisibility(View.GONE);
                expressNumRl.setVisibility(View.GONE);
                break;
            case 10:
                stateTv.setText("门店缺货");
                expressCompanyRl.setVisibility(View.GONE);
                expressNumRl.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    protected void setOnClick() {

    }
}
