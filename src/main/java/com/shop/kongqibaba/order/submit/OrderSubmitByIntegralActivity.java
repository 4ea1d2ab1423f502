/*
 * Drives the confirmation and submission of an order paid in points for a single product. initView
 * builds a preview URL from the "sid" and "num" intent extras, and loadData fetches it. parseData
 * then fills the views and sets the shared fields expressType, type, aid and the totals. The radio
 * group, the address and station pickers (answered in onActivityResult) and the pay-way dialog
 * adjust those fields until submit. The submit click posts the order, then either opens the result
 * screen straight away or first pays the freight. Freight is paid through the Alipay SDK, reported
 * back through mHandler, or through WeChat, reported back as a WXPayEvent; this is why the
 * EventBus registration in onCreate must pair with the unregister in onDestroy.
 */
package com.shop.kongqibaba.order.submit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.FinishSubmitBean;
import com.shop.kongqibaba.bean.OrderSubmitByIntegralBean;
import com.shop.kongqibaba.bean.PayBean;
import com.shop.kongqibaba.bean.PayResult;
import com.shop.kongqibaba.bean.PaywayBean;
import com.shop.kongqibaba.bean.WXPayEvent;
import com.shop.kongqibaba.bean.WechatPayUtil;
import com.shop.kongqibaba.dialog.PayWayDialog;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.order.pay.PayStatusActivity;
import com.shop.kongqibaba.user.AddressMangerActivity;
import com.shop.kongqibaba.user.ServiceStationActivity;
import com.shop.kongqibaba.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * Fields hold state shared between the preview response, the pickers, the radio group listener and
 * the submit callback, so each value set in one place is read in another.
 */
public class OrderSubmitByIntegralActivity extends BaseActivity {
    private TextView orderSubmitTv;
    private TextView totalPriceTv;
    private TextView settlementPriceTv;
    private TextView ferightMoneyTv;
    private ImageView productIconIv;
    private TextView productNameTv;
    private TextView productPriceTv;
    private TextView productOriginalTv;
    private TextView productNumTv;
    private TextView shopNameTv;
    private TextView settPriceTv;
    private TextView ferightTv;
    private RelativeLayout paywayRl;
    private TextView paywayTv;
    private TextView logisticsTv;
    /**
     * Order id from the creation response, passed on by goOrderManager to the result screen.
     */
    private String orderSn;
    private TextView tvTag;
    private TextView banlanceTv;
    /**
     * Delivery address id, filled from the preview's default address or from the address picker;
     * submission refuses delivery orders while it is empty.
     */
    private String aid;
    /**
     * Message tag that mHandler matches to recognise the Alipay result.
     */
    private int SDK_PAY_FLAG = 0;
    private Context context;
    private FinishSubmitBean finishSubmitBean;
    private String originalUrl;
    /**
     * Serialized by appendUrl into the data_json parameter; an empty org.json JSONArray prints as
     * "[]", so that parameter is always added.
     */
    private JSONArray couponArray = new JSONArray();
    private JSONArray finishArray = new JSONArray();
    private HashMap<String, FinishSubmitBean> finishMap = new HashMap<>();
    /**
     * Sent as wallet_pay only when freight is above zero; nothing here changes it from 0.
     */
    private int isWallertPay = 0;
    private String coupon_id = "";
    private String flag;
    /**
     * Chosen pay way, "1" running the Alipay branch and "2" the WeChat branch after the order is
     * created; the pay-way dialog replaces it.
     */
    private String pay_type = "1";
    @BindView(R.id.btn1)
    RadioButton btn1;
    @BindView(R.id.btn2)
    RadioButton btn2;
    @BindView(R.id.mSelectRg)
    RadioGroup mSelectRg;
    @BindView(R.id.ll_tab_lay)
    LinearLayout ll_tab_lay;
    @BindView(R.id.order_submit_fuwuzhan_tv)
    TextView order_submit_fuwuzhan_tv;
    @BindView(R.id.order_submit_sett_money_tv)
    TextView settMoneyTv;
    private RelativeLayout rlLogistic;

    // 0=未选择 1=自提 2=快递
    private int type = 0;

    /**
     * Server's supported mode: "1" locks pickup, "2" locks delivery, anything else lets the user
     * choose. It stays empty until the first preview response, so early clicks take the
     * free-choice branch.
     */
    private String expressType = "";

    /**
     * Quantity as a string, used in both the preview URL and the submission.
     */
    private String buynum;
    private int sid;
    private static final int ADDREDD_RESULT = 1;
    private static final int CHOOSE_RESULT = 2;
    /**
     * City of the chosen pickup station, sent as city_id together with userId.
     */
    private String cityId;
    private Intent intent;
    /**
     * Holds the station id returned by ServiceStationActivity and is sent as station_id.
     */
    private String userId;
    /**
     * Integer totals from the preview: freight is shown with a currency sign, total_price is the
     * points cost and balance is the user's available points.
     */
    private int total_freight;
    private int total_price;
    private int balance;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_submit_byintegral);
        //注册EventBus
        EventBus.getDefault().register(this);


    }

    @Override
    protected void findView() {
        // Kept as a Context for Glide, toasts and dialogs used inside callbacks.
        context = this;
        orderSubmitTv = findViewById(R.id.order_submit_address_tv);
        orderSubmitTv.setOnClickListener(this);
        totalPriceTv = findViewById(R.id.order_submit_total_price_tv);
        settlementPriceTv = findViewById(R.id.order_submit_total_sett_money_tv);
        ferightMoneyTv = findViewById(R.id.order_submit_feright_money_tv);
        logisticsTv = findViewById(R.id.logistics_tv);
        banlanceTv = findViewById(R.id.order_submit_balance_tv);

        productIconIv = findViewById(R.id.order_submit_goods_item_product_icon_iv);
        productNameTv = findViewById(R.id.order_submit_goods_item_product_name_tv);
        productPriceTv = findViewById(R.id.order_submit_goods_item_product_price_tv);
        productOriginalTv = findViewById(R.id.order_submit_goods_item_product_original_price_tv);
        productNumTv = findViewById(R.id.order_submit_goods_item_product_num_tv);
        shopNameTv = findViewById(R.id.order_submit_item_shop_name_tv);
        settPriceTv = findViewById(R.id.order_submit_item_sett_price_tv);
        ferightTv = findViewById(R.id.order_submit_item_feright_price_tv);

        tvTag = findViewById(R.id.tv_tag);

        paywayRl = findViewById(R.id.order_submit_payway_rl);
        paywayTv = findViewById(R.id.order_submit_payway_tv);
        rlLogistic = findViewById(R.id.rl_logistic);
        paywayRl.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        flag = getIntent().getStringExtra("flag");
        sid = getIntent().getIntExtra("sid", 0);
        buynum = getIntent().getStringExtra("num");
        // Base preview URL; appendUrl builds on it, so it must be set before any picker result
        // arrives.
        originalUrl = "https://app.mall.example/Cart/creditWrite?sid=" + sid + "&buynum=" + buynum;
        loadData(originalUrl);


        // 根据expressType设置选中的Rb (btn1=快递 type=2, btn2=自提 type=1)
        mSelectRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // With a locked mode the listener forces the matching button back on and warns if
                // the other was tapped. Example: expressType "1" and the user taps btn1, so btn2
                // is re-checked and hint 1 is shown. The nested callback then sees btn2 and shows
                // no dialog. type is not changed here because parseData already set it.
                if (expressType.equals("1")) {   // 自提
                    btn2.setChecked(true);
                    if (checkedId == btn1.getId()) {
                        //提示当前商品不支持快递
                        showHintDialog(1);
                    }
                    orderSubmitTv.setVisibility(View.GONE);
                    order_submit_fuwuzhan_tv.setVisibility(View.VISIBLE);
                } else if (expressType.equals("2")) {  // 快递
                    btn1.setChecked(true);
                    if (checkedId == btn2.getId()) {
                        showHintDialog(2);
                        //提示当前商品不支持自提
                    }
                    orderSubmitTv.setVisibility(View.VISIBLE);
                    order_submit_fuwuzhan_tv.setVisibility(View.GONE);
                } else {

                    // Free choice: btn1 means delivery (type 2, address and freight rows shown),
                    // btn2 means pickup (type 1, freight rows hidden, station row shown).
                    if (checkedId == btn1.getId()) {

                        type = 2;

                        rlLogistic.setVisibility(View.VISIBLE);
                        logisticsTv.setVisibility(View.VISIBLE);
                        orderSubmitTv.setVisibility(View.VISIBLE);
                        order_submit_fuwuzhan_tv.setVisibility(View.GONE);

                        btn1.setTextColor(getResources().getColor(R.color.blue_text_color));
                        btn2.setTextColor(getResources().getColor(R.color.color_3));

                    }
                    if (checkedId == btn2.getId()) {
                        type = 1;

                        rlLogistic.setVisibility(View.GONE);
                        logisticsTv.setVisibility(View.GONE);

                        orderSubmitTv.setVisibility(View.GONE);
                        order_submit_fuwuzhan_tv.setVisibility(View.VISIBLE);
                        btn2.setTextColor(getResources().getColor(R.color.blue_text_color));
                        btn1.setTextColor(getResources().getColor(R.color.color_3));
                    }
                }

            }


        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The outer switch on resultCode means a cancelled picker changes nothing.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case ADDREDD_RESULT:
                        // A new address reloads the preview, so the address text and totals come
                        // from the server for that aid.
                        aid = data.getStringExtra("aid");
                        if (aid != null) {
                            loadData(appendUrl());
                        }
                        break;
                    case CHOOSE_RESULT:

                        // A station choice only updates the station text locally; no reload is
                        // made.
                        userId = data.getStringExtra("user_id");
                        String name = data.getStringExtra("name");
                        String phone = data.getStringExtra("phone");
                        String addressInfo = data.getStringExtra("addressInfo");
                        cityId = data.getStringExtra("city_id");
                        if (userId != null) {
                            order_submit_fuwuzhan_tv.setText(name + "    " + phone + "\n" + addressInfo);
                        }
                        break;
                }
        }
    }

    /**
     * Example: base "...?sid=5&buynum=1", aid "12" and empty coupon_id give
     * "...?sid=5&buynum=1&aid=12&data_json=[]".
     */
    private String appendUrl() {
        String mUrl = originalUrl;
        if (!TextUtils.isEmpty(aid)) {
            mUrl += "&aid=" + aid;
        }
        if (!TextUtils.isEmpty(coupon_id)) {
            mUrl += "&coupon_id=" + coupon_id;
        }
        if (!TextUtils.isEmpty(couponArray.toString())) {
            mUrl += "&data_json=" + couponArray.toString();
        }
        return mUrl;
    }

    /**
     * GET request for the preview; success is handed to parseData, and a failure only hides the
     * loading dialog and logs.
     */
    private void loadData(String mUrl) {

        HttpLoader.getAsync(new HttpClientRequest.Builder(mUrl).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                e.printStackTrace();

            }

            @Override
            public void onResponse(String response, int id) {
                parseData(response);
            }
        });

    }

    /**
     * Applies a preview response only when its flag is 200 and it has a response body; otherwise
     * it toasts the server message.
     */
    @SuppressLint("SetTextI18n")
    private void parseData(String data) {

        Log.e("orderSubmitData", data);
        try {
            OrderSubmitByIntegralBean responseData = new Gson().fromJson(data, OrderSubmitByIntegralBean.class);
            if (responseData.getFlag() == 200) {
                OrderSubmitByIntegralBean.ResponseBean response = responseData.getResponse();
                if (response != null) {
                    OrderSubmitByIntegralBean.ResponseBean.AddressBean address = response.getAddress();
                    // expressType is assigned before the buttons are checked below, so the
                    // listener fired by setChecked already sees the new mode. In the "other" case,
                    // checking btn1 takes the listener's free branch, which sets type to 2.
                    expressType = response.getExpress_type();  // 2 快递   1 自提   其他 全部
                    if (expressType.equals("2")) {  //快递
                        type = 2;
                        btn1.setChecked(true);
                        btn1.setTextColor(getResources().getColor(R.color.blue_text_color));
                    } else if (expressType.equals("1")) {  // 自提
                        type = 1;
                        btn2.setChecked(true);
                        rlLogistic.setVisibility(View.GONE);
                        btn2.setTextColor(getResources().getColor(R.color.blue_text_color));
                    } else {
                        btn1.setChecked(true);// 全部
                        btn1.setTextColor(getResources().getColor(R.color.blue_text_color));
                    }

                    if (address != null) {
                        // A server-side default address fills aid, so delivery orders can be
                        // submitted without opening the picker.
                        aid = address.getId() + "";
                        orderSubmitTv.setText(address.getRegion() + address.getAddress() + "    " + address.getName() + " " + address.getPhone());
                    }
                    total_freight = response.getFreight();
                    total_price = response.getBuy_points();  //积分
                    int total_price_temp = response.getBuy_points();  //积分
                    balance = response.getMypoint();          //可用积分
                    OrderSubmitByIntegralBean.ResponseBean.GoodsBean goods = response.getGoods();
                    Glide.with(context).load(goods.getPicture()).error(R.mipmap.default_img).into(productIconIv);
                    productNameTv.setText(goods.getName());
                    productPriceTv.setText(goods.getBuy_points() + "积分");
                    // The original price is still formatted with a strike-through but stays
                    // hidden.
                    productOriginalTv.setVisibility(View.GONE);
                    productOriginalTv.setText("￥" + goods.getOriginal_price());
                    productOriginalTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    productNumTv.setText("x " + goods.getNum());

                    OrderSubmitByIntegralBean.ResponseBean.ShopBean shop = response.getShop();
                    shopNameTv.setText(shop.getShop_name());
                    settPriceTv.setText(total_price + "积分");
                    ferightTv.setText("￥" + total_freight);
                    totalPriceTv.setText(total_price + "积分");
                    settlementPriceTv.setText(total_price_temp + "积分");
                    ferightMoneyTv.setText("￥" + total_freight);

                    banlanceTv.setText("可用：" + balance);
                    settMoneyTv.setText(total_price + "积分");
                    logisticsTv.setText("运费￥" + total_freight);
                    // The SKU tag row is shown only when the goods have a SKU name.
                    if (TextUtils.isEmpty(goods.getSku_name())) {
                        tvTag.setVisibility(View.GONE);

                    } else {
                        tvTag.setVisibility(View.VISIBLE);
                        tvTag.setText(goods.getSku_name());
                    }
                    // The pay-way row appears only when there is freight, matching submit, which
                    // sends the pay fields only in that case.
                    if (total_freight > 0) {//运费大于0时选择支付方式
                        paywayRl.setVisibility(View.VISIBLE);
                    } else {
                        paywayRl.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.makeText(context, responseData.getMsg(), 1000).show();
                }

            } else {
                ToastUtil.makeText(context, responseData.getMsg(), 1000).show();
            }


        } catch (Exception e) {
        }

    }


    @OnClick({R.id.iv_top_back, R.id.order_submit_address_tv, R.id.order_submit_fuwuzhan_tv, R.id.order_submit_payway_rl, R.id.order_submit_to_pay_tv})
    @Override
    public void onClick(View view) {
        // Routes the bound clicks: back, address picker, station picker, pay-way dialog and
        // submit.
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.order_submit_address_tv:  //快递地址选择
                intent = new Intent(this, AddressMangerActivity.class);
                intent.putExtra("activity", "orderSubmit");
                startActivityForResult(intent, ADDREDD_RESULT);
                break;
            case R.id.order_submit_fuwuzhan_tv:   //自提服务站选择

                intent = new Intent(this, ServiceStationActivity.class);
                startActivityForResult(intent, CHOOSE_RESULT);
                break;
            case R.id.order_submit_to_pay_tv:


                // Points check comes first; for example, balance 80 against total 100 shows an
                // insufficient-points toast and sends nothing.
                if (balance < total_price) {
                    ToastUtil.makeText(context, "积分不足", 1000).show();

                } else {

                    RequestParams params = new RequestParams();
                    params.add("sid", sid);
                    params.add("buynum", buynum);
                    if (total_freight > 0) {    //运费大于0
                        params.add("wallet_pay", isWallertPay);
                        params.add("pay_type", pay_type);
                    }
                    params.add("express_type", type);
                    // Each mode's check returns before showDialog, so no loading dialog is left
                    // open when a choice is missing.
                    if (type == 2) {
                        //快递
                        if (StringUtils.isEmpty(aid)) {
                            ToastUtil.makeText(context, "请选择快递地址", 1000).show();
                            return;
                        }
                        params.add("aid", aid);
                    }
                    if (type == 1) {
                        //自提
                        if (StringUtils.isEmpty(userId)) {
                            ToastUtil.makeText(context, "请选择自提服务站", 1000).show();
                            return;
                        }
                        params.add("city_id", cityId);
                        params.add("station_id", userId);
                    }
                    // The loading dialog is hidden again in both the error and the response
                    // callbacks.
                    showDialog(context);
                    HttpLoader.postForm(new HttpClientRequest.Builder("https://app.mall.example/cart/creditOrderAdd").params(params).build(), new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            HideDialog();
                            e.printStackTrace();

                        }

                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onResponse(String response, int id) {

                            HideDialog();
                            try {
                                PayBean payBean = new Gson().fromJson(response, PayBean.class);
                                if (200 == payBean.getFlag()) {
                                    // Stored before any payment, so whichever path finishes can
                                    // pass it to the result screen.
                                    orderSn = payBean.getResponse().getOrder_id();
                                    // With freight the order still needs payment; without freight
                                    // it is already complete and the result screen opens directly.
                                    if (total_freight > 0) {
                                        if ("1".equals(pay_type)) {
                                            final String orderInfo = payBean.getResponse().getAlipay_msg();
                                            // PayTask.payV2 blocks, so it runs on a new thread and
                                            // posts its result map to mHandler, which was created
                                            // on the main thread.
                                            Runnable payRunnable = new Runnable() {
                                                @Override
                                                public void run() {
                                                    PayTask alipay = new PayTask(mContext);
                                                    Map<String, String> result = alipay.payV2(orderInfo, true);
                                                    Message msg = new Message();
                                                    msg.what = SDK_PAY_FLAG;
                                                    msg.obj = result;
                                                    mHandler.sendMessage(msg);
                                                }
                                            };
                                            // 在子线程中调用支付
                                            Thread payThread = new Thread(payRunnable);
                                            payThread.start();
                                        } else if ("2".equals(pay_type)) {
                                            PayBean.ResponseBean.PayMsgBean pay_msg = payBean.getResponse().getPay_msg();
                                            Log.e("123456", pay_msg.toString());
                                            if (pay_msg != null) {
                                                // Builds the WeChat request from the server-signed
                                                // fields; the outcome arrives later as a WXPayEvent
                                                // in onMessageEvent.
                                                IWXAPI api = WechatPayUtil.getInstance(mContext).getApi();
                                                PayReq request = new PayReq();
                                                request.appId = pay_msg.getAppid();
                                                request.partnerId = pay_msg.getPartnerid();
                                                request.prepayId = pay_msg.getPrepayid();
                                                request.packageValue = pay_msg.getPackageX();
                                                request.nonceStr = pay_msg.getNoncestr();
                                                request.timeStamp = pay_msg.getTimeStamp().toString();
                                                request.sign = pay_msg.getSign();
                                                api.sendReq(request);
                                            }
                                        }
                                    } else {
                                        goOrderManager();
                                    }
                                } else {
                                    // A flag of 401 suppresses the error toast; other failures
                                    // show the server message.
                                    if (payBean.getFlag() != 401) {
                                        ToastUtils.showShort(payBean.getMsg());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            HideDialog();
                        }
                    });

                }

                break;
            case R.id.order_submit_payway_rl:
                // The dialog starts on the current pay_type and is resized to full width and half
                // the screen height after show(), once its window exists.
                PayWayDialog payWayDialog = new PayWayDialog(context, pay_type);
                payWayDialog.show();
                Display display = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams attributes = payWayDialog.getWindow().getAttributes();
                attributes.width = display.getWidth();
                attributes.height = (int) (display.getHeight() * 0.5);
                payWayDialog.getWindow().setAttributes(attributes);
                payWayDialog.setPaywayClickListener(new PayWayDialog.PaywayClickListener() {
                    @Override
                    public void onPaywayClickListener(PaywayBean paywayBean) {
                        // The chosen pay way replaces pay_type, which decides the payment branch
                        // on the next submit.
                        pay_type = paywayBean.getPadId();
                        paywayTv.setText(paywayBean.getPayName());
                    }
                });
                break;
        }
    }

    /**
     * Opens the result screen as a success with the order id and finishes, so going back does not
     * return to the submitted form.
     */
    private void goOrderManager() {
        Intent intent = new Intent(context, PayStatusActivity.class);
        intent.putExtra("status", "success");
        intent.putExtra("order_sn", orderSn);
        startActivity(intent);
        finish();
    }

    /**
     * Main-thread receiver for the Alipay result; only status "9000" counts as success and opens
     * the result screen, while any other status shows the SDK memo.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。*/
                String resultInfo = payResult.getResultStatus();
                String resultStatus = resultInfo;
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.showShort("支付成功");
                    goOrderManager();

                } else {
                    ToastUtils.showShort(payResult.getMemo());
                }
            }
        }
    };

    /**
     * Receives the WeChat outcome on the main thread; only message 1 opens the result screen, and
     * any other value leaves the user on this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXPayEvent event) {
        if (1 == event.message) {
            goOrderManager();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from keeping a reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setOnClick() {

    }


    //flag==1 不支持快递, flag==2 不支持自提
    private void showHintDialog(int flag) {

        if (flag == 1) {
            new QMUIDialog.MessageDialogBuilder(mContext)
                    .setTitle("该商品暂不支持快递")
                    .addAction("确认", (dialog, index) ->
                    {
                        dialog.dismiss();
                    })
                    .create(R.style.QMUI_Dialog).show();
        } else {
            new QMUIDialog.MessageDialogBuilder(mContext)
                    .setTitle("该商品暂不支持自提")
                    .addAction("确认", (dialog, index) ->
                    {
                        dialog.dismiss();

                    })
                    .create(R.style.QMUI_Dialog).show();
        }
    }
}
