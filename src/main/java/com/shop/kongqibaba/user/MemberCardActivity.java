/*
 * Checkout for a member card. On setup it reads "id" and "gift_id" from the extras and posts them
 * to load the product, price and default address. The user may pick another address through
 * AddressMangerActivity and chooses a payment option in the radio group. Submitting posts the
 * order, then branches on payType: 1 runs the Alipay SDK on a worker thread and reports through
 * mHandler, 2 sends a WeChat pay request answered later by a WXPayEvent, and 4 finishes at once.
 * Each success path ends in goOrderManager.
 */
package com.shop.kongqibaba.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.LevelOrderBean;
import com.shop.kongqibaba.bean.PayBean;
import com.shop.kongqibaba.bean.PayResult;
import com.shop.kongqibaba.bean.WXPayEvent;
import com.shop.kongqibaba.bean.WechatPayUtil;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberCardActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.image_iv)
    ImageView imageIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.order_submit_sett_money_tv)
    TextView moneyAllTv;
    @BindView(R.id.order_submit_address_tv)
    TextView addressTv;
    @BindView(R.id.order_submit_to_pay_tv)
    TextView submitTv;
    @BindView(R.id.tab_layout)
    RadioGroup tabLayout;

    private Context context;
    /**
     * Selected address id as text. Null means no address is chosen yet, and submission is blocked.
     */
    private String aid;
    private String addressInfo;
    /**
     * Request code linking startActivityForResult in onClick to the check in onActivityResult.
     */
    private static final int ADDREDD_RESULT = 1;
    /**
     * what-code of Alipay result messages. The pay thread and mHandler both read this field, so
     * they agree.
     */
    private int SDK_PAY_FLAG = 0;
    /**
     * Zero until a radio button is checked; onClick refuses to submit while it is zero.
     */
    private int payType = 0;
    private String id;
    private String giftId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_card);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void findView() {
        context = this;

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Both stay null when the launch intent has no extras, and the preview and order
            // requests send whatever is here.
            id = bundle.getString("id");
            giftId = bundle.getString("gift_id");
        }

        // A checked option only updates payType; nothing is sent until the pay button is pressed.
        tabLayout.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initView() {

        RequestParams params = new RequestParams();
        params.add("id", id);
        params.add("gift_id", giftId);
        String url = "https://app.shop.example/Mine/levelOrder";
        HttpClientRequest request = new HttpClientRequest.Builder(url).params(params).build();
        HttpLoader.postForm(request, new StringCallback() {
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
                    Gson gson = new Gson();
                    LevelOrderBean levelOrderBean = gson.fromJson(response, LevelOrderBean.class);
                    if (levelOrderBean.getFlag() == 200) {
                        // The default address fills aid, so the user can pay without opening the
                        // picker. Without one, aid stays null until an address is picked.
                        LevelOrderBean.ResponseBean.AddressBean addressBean = levelOrderBean.getResponse().getAddress();
                        if (addressBean != null) {
                            aid = "" + addressBean.getId();
                            // Same layout as the picker's summary: region and address, four
                            // spaces, name, a space, then phone.
                            addressTv.setText(addressBean.getRegion() + addressBean.getAddress() + "    " + addressBean.getName() + " " + addressBean.getPhone());
                        }

                        Glide.with(getBaseContext()).load(levelOrderBean.getResponse().getGoods_pic()).error(R.mipmap.default_img).into(imageIv);
                        nameTv.setText(levelOrderBean.getResponse().getGoods_name());
                        tvPrice.setText(levelOrderBean.getResponse().getPrice());
                        // The total shows the single price with the currency sign in front.
                        moneyAllTv.setText("￥" + levelOrderBean.getResponse().getPrice());

                    } else {
                        ToastUtils.showShort(levelOrderBean.getMsg());
                        // A non-200 flag shows the server's message and closes the screen.
                        finish();
                    }
                } catch (Exception ignored) {

                }
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps radio ids to the pay_type sent to the server: rb_0 gives 4, rb_1 gives 1 and rb_2
        // gives 2. An unmatched id leaves payType unchanged.
        switch (checkedId) {
            case R.id.rb_0:
                payType = 4;
                break;
            case R.id.rb_1:
                payType = 1;
                break;
            case R.id.rb_2:
                payType = 2;
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the address picker updates the address; a cancelled pick
        // keeps the previous one.
        if (resultCode == RESULT_OK) {
            if (requestCode == ADDREDD_RESULT) {
                aid = data.getStringExtra("aid");
                addressInfo = data.getStringExtra("addressInfo");
                // aid is overwritten either way, but the label changes only when an id came back.
                if (aid != null)
                    addressTv.setText(addressInfo);
            }
        }
    }

    @Override
    @OnClick({R.id.iv_top_back, R.id.order_submit_address_tv, R.id.order_submit_to_pay_tv})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.order_submit_address_tv:
                Intent intent = new Intent(this, AddressMangerActivity.class);
                // This extra makes AddressMangerActivity return the tapped address instead of
                // opening NewAddressActivity.
                intent.putExtra("activity", "orderSubmit");
                startActivityForResult(intent, ADDREDD_RESULT);
                break;
            case R.id.order_submit_to_pay_tv:
                // The address is checked first, so with neither address nor payment chosen only
                // the address prompt shows.
                if (aid == null) {
                    ToastUtils.showShort("请选择收货地址");
                } else if (payType == 0) {
                    ToastUtils.showShort("请选择支付方式");
                } else {
                    levelCreateOrder();
                }
                break;
        }
    }


    /**
     * Posts the order and, on flag 200, starts the payment flow for payType. The callback reads
     * payType when the response arrives, not when the request was sent.
     */
    private void levelCreateOrder() {
        RequestParams params = new RequestParams();
        params.add("id", id);
        params.add("gift_id", giftId);
        params.add("address_id", aid);
        params.add("pay_type", payType);
        String url = "https://app.shop.example/Mine/levelCreateOrder";
        HttpClientRequest request = new HttpClientRequest.Builder(url).params(params).build();
        HttpLoader.postForm(request, new StringCallback() {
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
                    Gson gson = new Gson();
                    PayBean payBean = gson.fromJson(response, PayBean.class);
                    if (payBean.getFlag() == 200) {
                        if (1 == payType) {
                            final String orderInfo = payBean.getResponse().getAlipay_msg();
                            // payV2 returns only after the payment UI finishes. Its result map
                            // goes to mHandler, so the toast and finish run on the main thread.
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
                        } else if (2 == payType) {
                            // With no pay_msg in the response, nothing is sent and the screen
                            // stays open.
                            PayBean.ResponseBean.PayMsgBean payMsg = payBean.getResponse().getPay_msg();
                            if (payMsg != null) {
                                IWXAPI wxapi = WechatPayUtil.getInstance(mContext).getApi();
                                PayReq payReq = new PayReq();
                                payReq.appId = payMsg.getAppid();
                                payReq.partnerId = payMsg.getPartnerid();
                                payReq.prepayId = payMsg.getPrepayid();
                                payReq.packageValue = payMsg.getPackageX();
                                payReq.nonceStr = payMsg.getNoncestr();
                                // PayReq takes the timestamp as text, so the bean's value is
                                // converted with toString.
                                payReq.timeStamp = payMsg.getTimeStamp().toString();
                                payReq.sign = payMsg.getSign();
                                // The outcome does not return here; it arrives as a WXPayEvent
                                // handled by onMessageEvent.
                                wxapi.sendReq(payReq);
                            }
                        } else if (4 == payType) {
                            // Option 4 has no external payment step, so the purchase completes as
                            // soon as the order succeeds.
                            goOrderManager();
                        }

                    } else {
                        ToastUtils.showShort(payBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // The cast matches the Map<String, String> that the pay thread put in msg.obj.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.showShort("支付成功");
                    goOrderManager();
                } else {
                    // Any other status shows the SDK's memo text and leaves the screen open.
                    ToastUtils.showShort(payResult.getMemo());
                }
            }
        }
    };

    /**
     * Shared end of all three payment paths: shows a success toast and closes the screen.
     */
    private void goOrderManager() {
        ToastUtils.showShort("购买成功");
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXPayEvent wxPayEvent) {
        // Only message value 1 completes the purchase; other values are ignored here.
        if (1 == wxPayEvent.message) {
            goOrderManager();
        }
    }


    @Override
    protected void setOnClick() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so a WXPayEvent posted while the activity is
        // stopped is not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }
}
