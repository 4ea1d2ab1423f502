/*
 * Runs an order confirmation screen. It fetches a quote for either the cart (source 1) or a single
 * product (source 2), shows address, freight, totals, discount, balance and per-shop rows, then
 * posts the order and hands off to Alipay, WeChat Pay or a wallet-only finish. Each change of
 * address, store coupon or shop coupon rebuilds the quote URL through appendUrl and reloads, and
 * parseData repaints every total from the fresh response. Per-shop coupon and message choices live
 * in finishMap, keyed by shop id, which feeds couponArray for quotes and finishArray for the order
 * post. Payment results arrive as a Handler message from the Alipay thread or as a WXPayEvent over
 * EventBus, and every branch ends in PayStatusActivity.
 */
package com.shop.kongqibaba.order.submit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.base.WrapAdapter;
import com.shop.kongqibaba.bean.CouponBean;
import com.shop.kongqibaba.bean.FinishSubmitBean;
import com.shop.kongqibaba.bean.OrderSubmitBean;
import com.shop.kongqibaba.bean.PayBean;
import com.shop.kongqibaba.bean.PayResult;
import com.shop.kongqibaba.bean.PaywayBean;
import com.shop.kongqibaba.bean.WXPayEvent;
import com.shop.kongqibaba.bean.WechatPayUtil;
import com.shop.kongqibaba.dialog.CouponDialog;
import com.shop.kongqibaba.dialog.PayWayDialog;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.order.pay.PayStatusActivity;
import com.shop.kongqibaba.user.AddressMangerActivity;
import com.shop.kongqibaba.utils.CommonUtils;
import com.shop.kongqibaba.utils.ToastUtil;
import com.shop.kongqibaba.widget.SwitchView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OrderSubmitAdapter.CouponClickListener so each shop row can report its chosen coupon
 * and buyer message back here, identified by its list position.
 */
public class OrderSubmitActivity extends BaseActivity implements OrderSubmitAdapter.CouponClickListener {
    @BindView(R.id.rv_submit_order_list)
    RecyclerView rvSubmitOrderList;
    private TextView orderSubmitTv;
    private Intent intent;
    /**
     * Request code for the address picker; onActivityResult acts only on results that carry this
     * code.
     */
    private static final int ADDREDD_RESULT = 1;
    private WrapAdapter<OrderSubmitAdapter> wrapAdapter;
    private Context context;
    private TextView totalPriceTv;// 合计总价
    private TextView settlementPriceTv;//结算金额
    @BindView(R.id.order_submit_sett_money_tv)
    TextView settMoneyTv;//结算金额
    private TextView ferightMoneyTv;//运费
    private TextView banlanceTv;//总可用余额
    private TextView tv_order_coupon;//优惠卷
    private TextView tv_discount_amount;//优惠金额

    /*多商品下单*/
    List<OrderSubmitBean.ResponseBean.ListBean> orderProductList = new ArrayList<>();
    /**
     * Store-level coupons from the last successful quote; null until the first one is parsed.
     */
    private List<CouponBean> couponList;
    /**
     * Shop rows from the last quote. onCouponClickListener indexes it by row position, so it must
     * stay in step with orderProductList, which parseData refills from it.
     */
    private List<OrderSubmitBean.ResponseBean.ListBean> shopList;

    /**
     * Kept as the server's string and parsed with Double.parseDouble only when the wallet switch
     * changes; null before the first quote.
     */
    private String balance;
    private RelativeLayout paywayRl;
    private TextView paywayTv;
    private SwitchView isWallertPaySw;
    /**
     * Sent as wallet_pay on the order post and changed only by the wallet switch listener.
     */
    private int isWallertPay;// 是否开通( 0 否  1 是)
    private TextView payway;
    /**
     * Amount due from the last quote, as a string; the wallet switch compares it against balance.
     */
    private String total_settlement_price;
    private RelativeLayout couponRl;

    /**
     * Holds one entry per shop with a coupon, rebuilt from finishMap on every coupon change. It is
     * sent as data_json on quote requests only.
     */
    private JSONArray couponArray = new JSONArray();
    /**
     * Rebuilt from finishMap on each submit. Unlike couponArray, it also carries each shop's
     * message.
     */
    private JSONArray finishArray = new JSONArray();
    private FinishSubmitBean finishSubmitBean;
    /**
     * Keyed by shop id as a string. It keeps a shop's coupon and message across quote reloads,
     * because parseData replaces the row objects each time.
     */
    private HashMap<String, FinishSubmitBean> finishMap = new HashMap<>();
    /**
     * 1 for cart, 2 for product detail. It picks the quote URL and whether sid and buynum are
     * posted.
     */
    private int source;
    private int sid;
    private String buynum;
    /**
     * Address id, taken from the picker result or overwritten by the address in each quote
     * response.
     */
    private String aid;
    private String flag;
    /**
     * Quote URL without address or coupon parameters. appendUrl always starts from it, so
     * parameters never pile up across reloads.
     */
    private String originalUrl;
    /**
     * An empty value means no store coupon; appendUrl leaves the parameter out in that case.
     */
    private String coupon_id = "";
    /**
     * Per the parameter notes in onClick this is 1, 2 or 3; the default "1" matches the Alipay
     * label the switch listener uses.
     */
    private String pay_type = "1";
    /**
     * Order id from the order post, passed on to the status screen.
     */
    private String orderSn;

    /**
     * Always two decimals, e.g. 3 becomes "3.00" and 12.5 becomes "12.50".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_submit);
        // Registration lets onMessageEvent receive WXPayEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void findView() {
        context = this;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSubmitOrderList.setLayoutManager(linearLayoutManager);
        // parseData refills orderProductList in place and notifies wrapAdapter, so the list object
        // handed over here is never replaced.
        OrderSubmitAdapter orderSubmitAdapter = new OrderSubmitAdapter(this, orderProductList);
        wrapAdapter = new WrapAdapter<>(orderSubmitAdapter);
        // The address header and the price footer are wrapped around the shop rows by WrapAdapter,
        // so their views are looked up from the inflated layouts rather than the activity.
        View headView = LayoutInflater.from(context).inflate(R.layout.order_submit_address, null);
        orderSubmitTv = headView.findViewById(R.id.order_submit_address_tv);//下单地址
        orderSubmitTv.setOnClickListener(this);
        //order_submit_price_detail
        View footView = LayoutInflater.from(context).inflate(R.layout.order_submit_price_detail, null);
        totalPriceTv = footView.findViewById(R.id.order_submit_total_price_tv);//合计总价
        tv_order_coupon = footView.findViewById(R.id.tv_order_coupon);//优惠券使用
        tv_discount_amount = footView.findViewById(R.id.tv_discount_amount);//优惠金额
        settlementPriceTv = footView.findViewById(R.id.order_submit_total_sett_money_tv);//结算金额
        ferightMoneyTv = footView.findViewById(R.id.order_submit_feright_money_tv);//运费
        banlanceTv = footView.findViewById(R.id.order_submit_balance_tv);//总可用余额
        couponRl = footView.findViewById(R.id.order_submit_coupon_rl);//优惠券使用
        isWallertPaySw = footView.findViewById(R.id.order_submit_iswallert_switchview);//是否使用钱包支付
        paywayRl = footView.findViewById(R.id.order_submit_payway_rl);//支付方式
        paywayTv = footView.findViewById(R.id.order_submit_payway_tv);
        payway = footView.findViewById(R.id.order_submit_payway);
        couponRl.setOnClickListener(this);

        paywayRl.setOnClickListener(this);
        wrapAdapter.addHeaderView(headView);
        wrapAdapter.addFooterView(footView);
        rvSubmitOrderList.setAdapter(wrapAdapter);
        // Routes each row's coupon or message choice to onCouponClickListener.
        orderSubmitAdapter.setCouponClickListener(this);
        isWallertPaySw.setOnSwitchStateChangeListener(isChecked -> {
            // Before the first quote there is nothing to compare, so the switch is forced back off
            // and the wallet flag cleared.
            if (balance == null || total_settlement_price == null) {
                isWallertPaySw.setOn(false);
                isWallertPay = 0;
                return;
            }
            if (isWallertPaySw.isOn()) {
                // Example: balance 30 and total 50 leaves "还需支付20.00" with Alipay for the rest;
                // balance 60 against total 50 covers it all and sets pay_type "3".
                if (Double.parseDouble(balance) < Double.parseDouble(total_settlement_price)) {
                    /*可用余额小于结算金额 */
                    payway.setText(CommonUtils.changTVsize(
                            "还需支付" + df.format(CommonUtils.sub(Double.parseDouble(total_settlement_price), Double.parseDouble(balance)))));
                    pay_type = "1";
                    paywayTv.setText("支付宝支付");
                } else {
                    payway.setText("还需支付0元");
                    paywayTv.setText("钱包支付");
                    pay_type = "3";
                }
                isWallertPay = 1;
            } else {
                payway.setText(CommonUtils.changTVsize("还需支付" + total_settlement_price));
                isWallertPay = 0;
                pay_type = "1";
                paywayTv.setText("支付宝支付");
            }
        });
    }

    @Override
    protected void setOnClick() {
    }


    @Override
    protected void initView() {
        // Only "detail" means the product page; any other value, including null, is treated as the
        // cart.
        flag = getIntent().getStringExtra("flag");
        if ("detail".equals(flag)) {
            source = 2;
            //详情
            sid = getIntent().getIntExtra("sid", 0);
            buynum = getIntent().getStringExtra("num");
        } else {
            //购物车
            source = 1;
        }
        // A product quote must name the item and quantity, while the cart quote needs only the
        // source.
        if (source == 2) {
            originalUrl = "https://app.shop.example/Cart/writeOrder?source=" + source + "&sid=" + sid + "&buynum=" + buynum;
        } else {
            originalUrl = "https://app.shop.example/Cart/writeOrder?source=" + source;
        }
        loadData(originalUrl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and other request codes; data is read only after both checks
        // pass.
        if (resultCode == RESULT_OK && requestCode == ADDREDD_RESULT) {
            aid = data.getStringExtra("aid");
            // The reload goes through appendUrl, so the current store and shop coupons are kept in
            // the new quote.
            if (aid != null) {
                //重新获取地址，用于重新算运费
                loadData(appendUrl());
            }
        }
    }

    /**
     * Example: source 1, aid "7", empty coupon_id and no shop coupons yields originalUrl +
     * "&aid=7&data_json=[]", since an empty JSONArray prints as "[]".
     */
    private String appendUrl() {
        String url = originalUrl;
        if (!TextUtils.isEmpty(aid)) {
            url += "&aid=" + aid;
        }
        //商户红包id
        if (!TextUtils.isEmpty(coupon_id)) {
            url += "&coupon_id=" + coupon_id;
        }
        //商品红包消息数组
        if (!TextUtils.isEmpty(couponArray.toString())) {
            url += "&data_json=" + couponArray.toString();
        }
        return url;
    }

    //加载网络数据
    private void loadData(String url) {
        // Async GET. Errors only hide the progress dialog, and success hands the raw body to
        // parseData.
        HttpLoader.getAsync(new HttpClientRequest.Builder(url).build(), new StringCallback() {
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

    @SuppressLint("SetTextI18n")
    private void parseData(String response) {
        // Any exception, such as malformed JSON or a null shop list, is caught, leaving the screen
        // as it was.
        try {
            OrderSubmitBean orderSubmitBean = new Gson().fromJson(response, OrderSubmitBean.class);
            int flag = orderSubmitBean.getFlag();
            // 200 means success; any other flag shows the server message.
            if (flag == 200) {
                OrderSubmitBean.ResponseBean responseBean = orderSubmitBean.getResponse();
                if (responseBean != null) {

                    OrderSubmitBean.ResponseBean.AddressBean address = responseBean.getAddress();
                    if (address != null) {
                        // The server's address replaces aid, so later reloads and the order post
                        // use the address actually quoted.
                        aid = "" + address.getId();
                        orderSubmitTv.setText(address.getRegion() + address.getAddress() + "    " + address.getName() + " " + address.getPhone());
                    }
                    String total_freight = responseBean.getTotal_freight();
                    String total_price = responseBean.getTotal_price();
                    total_settlement_price = responseBean.getTotal_settlement_price();

                    balance = responseBean.getBalance();
                    couponList = responseBean.getCoupon();
                    shopList = responseBean.getList();
                    if (couponList != null && couponList.size() > 0) {
                        tv_order_coupon.setText(couponList.size() + "张优惠券可用");
                    } else {
                        tv_order_coupon.setText("暂无优惠卷可以用");
                    }
                    /*商家消息备注*/
                    for (int i = 0; i < shopList.size(); i++) {
                        FinishSubmitBean submitBean = finishMap.get("" + shopList.get(i).getShop_id());
                        if (submitBean != null) {
                            shopList.get(i).setMessage(submitBean.getMessage());
                        }
                    }
                    totalPriceTv.setText(CommonUtils.changTVsize(total_price));
                    settlementPriceTv.setText(CommonUtils.changTVsize(total_settlement_price));
                    payway.setText(CommonUtils.changTVsize("还需支付" + total_settlement_price));
                    ferightMoneyTv.setText(CommonUtils.changTVsize(total_freight));
                    banlanceTv.setText(balance);
                    // When present, the server's coupon summary replaces the count text set above.
                    if (responseBean.getData_json() != null) {
                        if (responseBean.getData_json().getCoupon_str() != null) {
                            tv_order_coupon.setText(responseBean.getData_json().getCoupon_str());
                        }
                    }
                    settMoneyTv.setText(CommonUtils.changTVsize("￥" + total_settlement_price));//结算总金额
                    tv_discount_amount.setText(CommonUtils.changTVsize(responseBean.getTotal_discount_amount()));//优惠总金额

                    // Clearing and refilling keeps the list object the adapter was built with.
                    orderProductList.clear();
                    orderProductList.addAll(shopList);
                    wrapAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.makeText(context, orderSubmitBean.getMsg(), 1000).show();
                }
            } else {
                ToastUtil.makeText(context, orderSubmitBean.getMsg(), 1000).show();
            }
            // 202 closes the screen after its message has been shown.
            if (flag == 202) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back and pay are bound here. The address, coupon and pay-way rows reach this method through
     * setOnClickListener(this) in findView.
     */
    @OnClick({R.id.iv_top_back, R.id.order_submit_to_pay_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.order_submit_address_tv:
                intent = new Intent(OrderSubmitActivity.this, AddressMangerActivity.class);
                intent.putExtra("activity", "orderSubmit");
                startActivityForResult(intent, ADDREDD_RESULT);
                break;
            case R.id.order_submit_coupon_rl:
                // A null couponList skips this check and still opens the dialog.
                if (couponList != null && couponList.size() == 0) {
                    ToastUtil.makeText(context, "暂无优惠卷可以用", 1000).show();
                    return;
                }
                CouponDialog cd = new CouponDialog(context, couponList, "orderSubmit");
                cd.show();
                Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
                // Size is applied after show(), once the dialog window exists: full screen width
                // and 60 percent of its height.
                WindowManager.LayoutParams p = cd.getWindow().getAttributes(); //获取对话框当前的参数值
                p.width = (int) (d.getWidth()); //宽度设置为屏幕
                p.height = (int) (d.getHeight() * 0.6); //高度设置为屏幕的0.6
                cd.getWindow().setAttributes(p); //设置生效
                cd.setCouponClickListener(new CouponDialog.CouponClickListener() {

                    @Override
                    public void onCouponClickListener(String couponId, String name) {
                        // Stores the chosen store coupon, then requotes with address and shop
                        // coupons kept.
                        coupon_id = couponId;
                        String url = appendUrl();
                        loadData(url);
                    }
                });
                break;
            case R.id.order_submit_payway_rl:
                // The dialog opens with the current pay_type selected. A choice replaces pay_type
                // and its label but leaves the wallet switch as it is.
                PayWayDialog payWayDialog = new PayWayDialog(context, pay_type);
                payWayDialog.show();
                Display d1 = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
                WindowManager.LayoutParams p1 = payWayDialog.getWindow().getAttributes(); //获取对话框当前的参数值
                p1.width = (int) (d1.getWidth()); //宽度设置为屏幕
                p1.height = (int) (d1.getHeight() * 0.5); //高度设置为屏幕的0.5
                payWayDialog.getWindow().setAttributes(p1); //设置生效
                payWayDialog.setPaywayClickListener(new PayWayDialog.PaywayClickListener() {
                    @Override
                    public void onPaywayClickListener(PaywayBean paywayBean) {
                        pay_type = paywayBean.getPadId();
                        paywayTv.setText(paywayBean.getPayName());
                    }
                });
                break;
            case R.id.order_submit_to_pay_tv:
                // A fresh array each time, so a retried submit does not post duplicate shop
                // entries.
                finishArray = new JSONArray();
                for (Map.Entry<String, FinishSubmitBean> entry : finishMap.entrySet()) {
                    FinishSubmitBean value = entry.getValue();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("shop_id", value.getShopId());
                        jsonObject.put("coupon_id", value.getCouponId());
                        jsonObject.put("message", value.getMessage());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    finishArray.put(jsonObject);
                }
                /*source	int	必传	1 购物车 2 商品详情	1
                //商品id  ，商品详情传
                sid
                //购买数量  ，商品详情传
                buynum
                //地址id  ,没有默认地址可不传
                aid
                //商家留言数组
                data_json
                //商户被用来id ,不需要可不传
                coupon_id
                //是否钱包支付 0，不是 1，是的
                wallet_pay
                //支付方式 1,2,3
                pay_type*/
                RequestParams parames = new RequestParams();
                parames.add("source", source);
                if (source == 2) {
                    parames.add("sid", sid);
                    parames.add("buynum", buynum);
                }
                parames.add("aid", aid);
                parames.add("data_json", finishArray.toString());
                parames.add("coupon_id", coupon_id);
                parames.add("wallet_pay", isWallertPay);
                parames.add("pay_type", pay_type);
                // Hidden again in both onError and onResponse.
                showDialog(context);
                HttpLoader.postForm(new HttpClientRequest.Builder("https://app.shop.example/Cart/orderAdd").params(parames).build(), new StringCallback() {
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
                                // Kept for goOrderManager so the status screen can show this
                                // order.
                                orderSn = payBean.getResponse().getOrder().getOrder_id();
                                /*支付方式 总充值值   1支付宝，2微信，3钱包*/
                                if (1 == payBean.getResponse().getPay_type()) {
                                    //支付宝支付
                                    final String orderInfo = payBean.getResponse().getAlipay_msg();//订单信息
                                    // payV2 blocks while the Alipay UI runs, so it runs on its own
                                    // thread and posts the result map to mHandler.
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
                                    // 必须异步调用
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                } else if (2 == payBean.getResponse().getPay_type()) {
                                    /*微信支付*/
                                    PayBean.ResponseBean.PayMsgBean payMsgBean = payBean.getResponse().getPay_msg();
                                    // The request is built only from server-signed fields; the
                                    // outcome comes back later as a WXPayEvent.
                                    if (payMsgBean != null) {
                                        IWXAPI msgApi = WechatPayUtil.getInstance(mContext).getApi();
                                        PayReq request = new PayReq();
                                        request.appId = payMsgBean.getAppid();
                                        request.partnerId = payMsgBean.getPartnerid();
                                        request.prepayId = payMsgBean.getPrepayid();
                                        request.packageValue = payMsgBean.getPackageX();
                                        request.nonceStr = payMsgBean.getNoncestr();
                                        request.timeStamp = payMsgBean.getTimeStamp().toString();
                                        request.sign = payMsgBean.getSign();
                                        msgApi.sendReq(request);
                                    }
                                } else if (3 == payBean.getResponse().getPay_type()) {
                                    // Wallet payment is settled by the server, so the success
                                    // screen opens at once.
                                    goOrderManager();
                                }
                            } else {
                                ToastUtils.showShort(payBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        HideDialog();
                    }
                });

                break;
        }
    }

    /*跳转订单管理*/
    private void goOrderManager() {
        // Shared success path for all three payment methods. This screen is closed so back
        // navigation does not return to a paid order.
        Intent intent = new Intent(context, PayStatusActivity.class);
        intent.putExtra("status", "success");
        intent.putExtra("order_sn", orderSn);
        startActivity(intent);
        finish();
    }

    /**
     * Delivered on the main thread, so it can start activities directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXPayEvent event) {
        // 1 leads to the success screen; any other value opens the status screen with no extras.
        if (1 == event.message) {
            goOrderManager();
        } else {
            Intent intent = new Intent(context, PayStatusActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onCouponClickListener(String couponId, String couponName, String messgae, int position) {
        // Row position maps to shopList, so this relies on the list still matching what the
        // adapter shows.
        String sid = "" + shopList.get(position).getShop_id();
        if ((finishSubmitBean = finishMap.get(sid)) == null) {
            finishSubmitBean = new FinishSubmitBean();
        } else {
            finishSubmitBean = finishMap.get(sid);
        }
        // Only non-empty values overwrite, so a message-only callback keeps the shop's earlier
        // coupon.
        if (!TextUtils.isEmpty(couponId)) {
            finishSubmitBean.setCouponId(couponId);
        }
        if (!TextUtils.isEmpty(messgae)) {
            finishSubmitBean.setMessage(messgae);
        }
        if (!TextUtils.isEmpty(sid)) {
            finishSubmitBean.setShopId(sid);
        }
        finishMap.put(sid, finishSubmitBean);
        // Message-only changes are just stored; only a coupon change triggers a requote.
        if (!TextUtils.isEmpty(couponId)) {
            // Rebuilt from all shops that hold a coupon, not just this one, so one request carries
            // every shop's choice.
            couponArray = new JSONArray();
            for (FinishSubmitBean value : finishMap.values()) {
                if (TextUtils.isEmpty(value.getCouponId())) {
                    continue;
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("shop_id", value.getShopId());
                    jsonObject.put("coupon_id", value.getCouponId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                couponArray.put(jsonObject);
            }
            loadData(appendUrl());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tags Alipay results posted by the pay thread so handleMessage can tell them apart.
     */
    private static final int SDK_PAY_FLAG = 0;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // The pay thread always puts the payV2 result map in obj.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultInfo, "9000")) {
                    ToastUtils.showShort("支付成功");
                    goOrderManager();
                } else {
                    //支付失败
                    Intent intent = new Intent(context, PayStatusActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }
    };
}
