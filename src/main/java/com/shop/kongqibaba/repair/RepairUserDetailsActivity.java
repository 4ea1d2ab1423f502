/*
 * Shows one repair request loaded by id and, depending on the status passed in the launching
 * intent, lets the user edit and resubmit it, withdraw it, pay for it, or ask for a return repair.
 * initView reads id and status and sets which controls are usable, then loadData fetches the
 * record and fills the form, the repairer fields and the photo lists. Server photos and newly
 * picked local photos are kept in parallel lists, which loadSystemImg redraws as a grid of at most
 * six with an add tile. Submitting uploads each new image as base64, collects the returned paths
 * in fileList, and posts the whole form once the count of returned paths equals the count of new
 * images. Payment runs through the Alipay SDK on a worker thread with its result handed back
 * through mHandler, through the WeChat SDK with completion arriving as a WXPayEvent over EventBus,
 * or through the wallet, and each success path ends by finishing the activity.
 */
package com.shop.kongqibaba.repair;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.BaseResponseBean;
import com.shop.kongqibaba.bean.PayResult;
import com.shop.kongqibaba.bean.PictureBean;
import com.shop.kongqibaba.bean.RepairInfoBean;
import com.shop.kongqibaba.bean.RepairPayBean;
import com.shop.kongqibaba.bean.UploadImgBean;
import com.shop.kongqibaba.bean.WXPayEvent;
import com.shop.kongqibaba.bean.WechatPayUtil;
import com.shop.kongqibaba.dialog.PaySelectDialog;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.utils.File2Base64;
import com.shop.kongqibaba.utils.GlideUtils;
import com.shop.kongqibaba.utils.ToastUtil;
import com.shop.kongqibaba.utils.picture.PictureSelectUtils;
import com.shop.kongqibaba.widget.PickerAddressView;
import com.shop.kongqibaba.widget.WarpLinearLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zhihu.matisse.Matisse;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 报修详情
 */
public class RepairUserDetailsActivity extends BaseActivity {

    /**
     * The single action button; its meaning follows status: submit the edited form when status is
     * 0, pay when 1, request a return repair when 2. For status 1 and 2 loadData relabels it or
     * hides it according to the fetched record.
     */
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.textView16)
    TextView textView16;
    @BindView(R.id.editText1)
    EditText editText1;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.textView17)
    TextView textView17;
    /**
     * Although named like the other inputs, this is a TextView: the region is never typed but
     * chosen in the address popup, which opens on tap only when status is 0.
     */
    @BindView(R.id.editText2)
    TextView editText2;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.textView18)
    TextView textView18;
    @BindView(R.id.editText3)
    EditText editText3;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.textView19)
    TextView textView19;
    @BindView(R.id.editText4)
    EditText editText4;
    @BindView(R.id.view8)
    View view8;
    @BindView(R.id.textView20)
    TextView textView20;
    @BindView(R.id.editText5)
    EditText editText5;
    @BindView(R.id.view9)
    View view9;
    @BindView(R.id.img_flexbox)
    WarpLinearLayout imgFlexbox;
    @BindView(R.id.add_img_lay)
    LinearLayout addImgLay;
    @BindView(R.id.textView21)
    TextView textView21;
    @BindView(R.id.textView22)
    TextView textView22;
    @BindView(R.id.view10)
    View view10;
    @BindView(R.id.btn_lay)
    LinearLayout btnLay;
    @BindView(R.id.guy_name_tip)
    TextView guyNameTip;
    @BindView(R.id.guy_name)
    TextView guyName;
    @BindView(R.id.guy_phone_tip)
    TextView guyPhoneTip;
    @BindView(R.id.guy_line)
    View guyLine;
    @BindView(R.id.guy_phone)
    TextView guyPhone;
    @BindView(R.id.guy_line_1)
    View guyLine1;
    @BindView(R.id.order_price_tip)
    TextView orderPriceTip;
    @BindView(R.id.guy_line_2)
    View guyLine2;
    @BindView(R.id.order_price)
    TextView orderPrice;
    @BindView(R.id.guy_line_3)
    View guyLine3;
    /**
     * Holds the repairer name, phone and order price; initView shows it only for the non-editable
     * statuses 1 and 2.
     */
    @BindView(R.id.guy_lay)
    LinearLayout guyLay;
    @BindView(R.id.textView23)
    TextView textView23;


    /**
     * Stays null until loadData gets a 200 response with a body; the pay and return-repair
     * branches of onClick test it before reading can_repair or is_return.
     */
    private RepairInfoBean.ResponseBean repairInfo;
    /**
     * Repair record id from the intent extras; Bundle.getInt yields 0 when the key is absent, so
     * the request would then be made for id 0.
     */
    private int id;

    /**
     * Local paths picked in this session, in pick order; each is uploaded on submit, and their
     * count is stored in length.
     */
    private ArrayList<String> choosePathResult = new ArrayList<>(); // 第一次之后回调的路径
    /**
     * Kept index-aligned with semiPathList's first entries and with oldPathList: entry i of each
     * comes from picture i of the server record, so removing one entry means removing the same
     * index from all three.
     */
    private ArrayList<String> fullPathList = new ArrayList<>(); // 第一次返回的全路径
    /**
     * Layout invariant: the server pic_url values come first, followed by the picked local paths
     * in the same order as choosePathResult, which is why deletion in loadSystemImg offsets a new
     * image's index by fullPathList.size().
     */
    private ArrayList<String> semiPathList = new ArrayList<>(); // 原有与新选图片路径
    /**
     * Rebuilt on every loadSystemImg call as fullPathList followed by choosePathResult; grid
     * position i shows imageList.get(i).
     */
    private ArrayList<String> imageList = new ArrayList<>(); // 用于显示的图片集合

    /**
     * Filled from upload responses in the order they arrive, not the order of choosePathResult;
     * commitUserRepair then appends oldPathList to it.
     */
    private ArrayList<String> fileList = new ArrayList<>(); // 上传之后回调图片路径
    private ArrayList<String> oldPathList = new ArrayList<>(); // 原有图片路径

    /**
     * Number of uploads started by the last submit; updateBase64 calls commitUserRepair only when
     * fileList reaches this size, so a failed upload leaves the form unsent.
     */
    private int length;
    /**
     * Starts as the server's city_id turned into a string by concatenation (city_id 12 gives "12")
     * and is replaced by the code chosen in the address popup.
     */
    private String cityId = ""; //弹窗中选择地区
    private String areaId = ""; //弹窗中选择地区

    /**
     * Read once from the intent in initView; a missing extra leaves it at 0, the editable mode.
     */
    private int status = 0;  //0 可编辑 1 不可编辑 2 可返修不可编辑
    private String pay_type = "1";  //类型（1支付宝,2微信支付,3钱包）

    /**
     * The what code that tags an Alipay result message, so handleMessage can tell it apart from
     * any other message.
     */
    private int SDK_PAY_FLAG = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_user_details);
    }

    @Override
    protected void findView() {

    }

    /**
     * Created during activity construction on the main thread, so this no-argument Handler runs
     * handleMessage on the main looper; that lets the Alipay result posted from the worker thread
     * in payRepairOrder show toasts and finish the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj is the Map returned by PayTask.payV2 in payRepairOrder; PayResult wraps
                // it to expose the status code and memo.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.showShort("支付成功");
                    paySuccess();
                } else {
                    // On any status other than success the SDK's memo text is shown and the
                    // activity stays open, so the user can try again.
                    String memo = payResult.getMemo();
                    ToastUtils.showShort(memo);
                }
            }
        }
    };

    @Override
    protected void setOnClick() {

    }

    /**
     * Only the address popup sets this; a record whose region is never re-picked is submitted with
     * province left as "".
     */
    private String province = ""; //地区（省）
    @Override
    protected void initView() {
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            id = extras.getInt("id");
            status = extras.getInt("status");

            // Status 0 shows the withdraw button and hides the repairer section; 1 and 2 do the
            // opposite and stop the text fields from taking focus by touch, which makes them
            // read-only in practice.
            if (status == 0){ //0 可编辑
                btn2.setVisibility(View.VISIBLE);
                guyLay.setVisibility(View.GONE);
            }else if (status == 1){ //1 不可编辑
                btn2.setVisibility(View.GONE);
                guyLay.setVisibility(View.VISIBLE);

                editText.setFocusableInTouchMode(false);
                editText1.setFocusableInTouchMode(false);
                editText3.setFocusableInTouchMode(false);
                editText4.setFocusableInTouchMode(false);
                editText5.setFocusableInTouchMode(false);
            }else { //2 可返修不可编辑
                btn2.setVisibility(View.GONE);
                guyLay.setVisibility(View.VISIBLE);

                editText.setFocusableInTouchMode(false);
                editText1.setFocusableInTouchMode(false);
                editText3.setFocusableInTouchMode(false);
                editText4.setFocusableInTouchMode(false);
                editText5.setFocusableInTouchMode(false);
            }

        }
        // Called even when extras is null, in which case id and status keep their defaults of 0.
        loadData();
    }

    /**
     * Fetches the record by id with a GET and fills the screen; a non-200 flag is ignored without
     * a message, and the toast in the else branch fires only when flag is 200 but the body is
     * null.
     */
    private void loadData() {
        String url = "https://api.shop.example/Repair/repairInfo?id=" + id;
        HttpClientRequest httpClientRequest = new HttpClientRequest.Builder(url).build();
        HttpLoader.getAsync(httpClientRequest, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    Gson gson = new Gson();
                    RepairInfoBean infoBean = gson.fromJson(response, RepairInfoBean.class);
                    if (200 == infoBean.getFlag()) {
                        repairInfo = infoBean.getResponse();
                        if (repairInfo != null) {
                            // For status 1 the button reads pay only when can_repair is 1,
                            // otherwise it is hidden; for status 2 it reads return repair only
                            // when is_return is 0. For status 0 the layout's own label is left
                            // unchanged.
                            if (1 == status) { //1 不可编辑
                                if (1 == repairInfo.getCan_repair()) {
                                    textView5.setText("支付");
                                } else {
                                    textView5.setVisibility(View.GONE);
                                }
                            }
                            if (2 == status) { //2 可返修不可编辑
                                if (0 == repairInfo.getIs_return()) {
                                    textView5.setText("返修");
                                } else {
                                    textView5.setVisibility(View.GONE);
                                }
                            }

                            editText.setText(repairInfo.getName());
                            editText1.setText(repairInfo.getPhone());
                            editText2.setText(repairInfo.getRegion());
                            editText3.setText(repairInfo.getAddress());
                            editText4.setText(repairInfo.getElectrical_equipment());
                            editText5.setText(repairInfo.getDescriptions());

                            // Region ids are seeded from the record so that an unchanged region is
                            // resubmitted with its existing ids.
                            cityId = repairInfo.getCity_id() + "";
                            areaId = repairInfo.getArea_id() + "";

                            guyName.setText(repairInfo.getRepairer_name());
                            guyPhone.setText(repairInfo.getRepairer_phone());
                            orderPrice.setText(repairInfo.getPrice());

                            // Each server picture adds one entry at the same index in all three
                            // lists: getPicture for display, getPic_url for resubmission. With two
                            // pictures every list gets length 2 before the grid is drawn.
                            if (repairInfo.getPictures() != null && repairInfo.getPictures().size() > 0) {

                                for (int i = 0; i < repairInfo.getPictures().size(); i++) {
                                    fullPathList.add(repairInfo.getPictures().get(i).getPicture());
                                    semiPathList.add(repairInfo.getPictures().get(i).getPic_url());
                                    oldPathList.add(repairInfo.getPictures().get(i).getPic_url());
                                }
                                loadSystemImg();
                            }

                        } else {
                            ToastUtils.showShort(infoBean.getMsg());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @OnClick({R.id.textView5, R.id.iv_top_back, R.id.btn2, R.id.editText2})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textView5:
                switch (status) {
                    case 0:
                        // When no new photos were picked, the form is sent at once with only the
                        // existing pictures; otherwise the upload callbacks send it after the last
                        // upload returns.
                        if (checkInfo()) {
                            // Cleared so paths from an earlier submit attempt are not counted
                            // again toward length.
                            fileList.clear();
                            length = choosePathResult.size();
                            if (length > 0) {
                                for (int i = 0; i < length; i++) {
                                    File file = new File(choosePathResult.get(i));
                                    // All uploads start at once, one request per file; their
                                    // responses may come back in any order.
                                    updateBase64(file);
                                }
                            } else {
                                commitUserRepair();
                            }
                        }
                        break;
                    case 1:
                        // repairInfo is set only after loadData succeeds, so a tap before the data
                        // arrives finds it null and does nothing. The same holds for case 2.
                        if (repairInfo != null && 1 == repairInfo.getCan_repair()) { //1立即支付 0不可支付
                            showPayWayDialog();
                        }
                        break;
                    case 2:
                        if (repairInfo != null && 0 == repairInfo.getIs_return()) { //0可返修 1返修次数已满
                            reloadRepair();
                        }
                        break;
                }
                break;
            case R.id.iv_top_back:
                finish();
                break;
            // Withdrawal and the region picker respond only in editable mode, even though the
            // views stay clickable in the other modes.
            case R.id.btn2: //撤回
                if (status == 0) {
                    showRepairCancelDialog();
                }
                break;
            case R.id.editText2:
                if (status == 0) {
                    // Hides the keyboard first so it does not sit over the full-screen address
                    // popup.
                    hideInput(view);
                    getCityPicker();
                }
                break;

        }
    }

    /**
     * Confirmation dialog; only the negative-styled withdraw action calls repairCancel, while
     * cancel just closes the dialog.
     */
    private void showRepairCancelDialog() {
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle("报修")
                .setMessage("确定撤回报修吗？")
                .addAction("取消", (dialog, index) -> dialog.dismiss())

                .addAction(0, "撤回", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                    repairCancel();
                    dialog.dismiss();
                })

                .show();
    }


    /**
     * 返修
     */
    private void reloadRepair() {
        // Posts the record id; a 200 flag goes through paySuccess, which simply finishes the
        // activity, and any other flag shows the server message.
        RequestParams params = new RequestParams();
        params.add("id", id);
        showDialog(mContext);
        HttpClientRequest httpClientRequest = new HttpClientRequest.Builder("https://api.shop.example/Repair/reloadRepair").params(params).build();
        HttpLoader.postForm(httpClientRequest, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    Gson gson = new Gson();
                    BaseResponseBean responseBean = gson.fromJson(response, BaseResponseBean.class);
                    if (200 == responseBean.getFlag()) {
                        paySuccess();
                    } else {
                        ToastUtils.showShort(responseBean.getMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                HideDialog();
            }
        });
    }

    /**
     * Posts the id to withdraw the request, then shows the server message and finishes whatever
     * flag came back; only a network error or a parse failure keeps the activity open.
     */
    private void repairCancel() {
        showDialog(mContext);
        RequestParams params = new RequestParams();
        params.add("id", id);
        HttpClientRequest httpClientRequest = new HttpClientRequest.Builder("https://api.shop.example/Repair/repairCancel").params(params).build();
        HttpLoader.postForm(httpClientRequest, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    Gson gson = new Gson();
                    BaseResponseBean responseBean = gson.fromJson(response, BaseResponseBean.class);
                    ToastUtils.showShort(responseBean.getMsg());
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 立即支付-支付弹窗
     */
    private void showPayWayDialog() {

        // The dialog is shown before its window attributes are changed, then sized to the full
        // display width and half its height; on a 1080 by 1920 display that is 1080 by 960.
        PaySelectDialog paySelectDialog = new PaySelectDialog(mContext);
        paySelectDialog.show();

        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p =paySelectDialog.getWindow().getAttributes();
        p.width = d.getWidth();
        p.height = (int) (d.getHeight() * 0.5);
        paySelectDialog.getWindow().setAttributes(p);
        // Each choice posts the same order id with pay type 1, 2 or 3 for Alipay, WeChat or wallet
        // respectively.
        paySelectDialog.setPaySelectClickListener(new PaySelectDialog.PaySelectClickListener() {
            @Override
            public void onAiliPayClickListener() {
                payRepairOrder(id, "1");
            }

            @Override
            public void onWechatPayClickListener() {
                payRepairOrder(id, "2");
            }

            @Override
            public void onWallertPayClickListener() {
                payRepairOrder(id, "3");
            }
        });
    }


    /**
     * 支付
     * @param id
     * @param pay_type 类型（1支付宝,2微信支付,3钱包）
     */
    private void payRepairOrder(int id, String pay_type) {
        // The id and pay_type parameters shadow the fields of the same name, so the server gets
        // the values chosen in the dialog.
        RequestParams params = new RequestParams();
        params.add("id", id);
        params.add("pay_type", pay_type);
        showDialog(mContext);
        HttpClientRequest httpClientRequest = new HttpClientRequest.Builder("https://api.shop.example/Repair/pay").params(params).build();
        HttpLoader.postForm(httpClientRequest, new StringCallback() {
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
                    RepairPayBean payBean = gson.fromJson(response, RepairPayBean.class);
                    if (200 == payBean.getFlag()) {
                        if ("1".equals(pay_type)){  //阿里支付
                            final String orderInfo = payBean.getResponse().getAlipay_msg();   // 订单信息
                            // payV2 blocks until the user finishes in the Alipay SDK, so it runs
                            // on a new thread, and its result map is posted to mHandler to be
                            // handled on the main thread. The true argument lets the SDK show its
                            // own loading indicator.
                            Runnable payRunnable = () -> {
                                PayTask alipay = new PayTask(mContext);
                                Map<String, String> result = alipay.payV2(orderInfo, true);

                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();

                        }else if ("2".equals(pay_type)){  //微信支付
                            // Copies the server's signed fields into a PayReq and hands it to the
                            // WeChat API; the outcome does not return here but arrives later as a
                            // WXPayEvent handled by onMessageEvent. If pay_msg is null nothing
                            // happens and no message is shown.
                            RepairPayBean.ResponseBean.PayMsgBean payMsgBean = payBean.getResponse().getPay_msg();
                            if (payMsgBean != null){
                                IWXAPI wxapi = WechatPayUtil.getInstance(mContext).getApi();

                                PayReq request = new PayReq();
                                request.appId = payMsgBean.getAppid();
                                request.partnerId = payMsgBean.getPartnerid();
                                request.prepayId= payMsgBean.getPrepayid();
                                request.packageValue = payMsgBean.getPackageX();
                                request.nonceStr= payMsgBean.getNoncestr();
                                request.timeStamp= payMsgBean.getTimestamp().toString();
                                request.sign= payMsgBean.getSign();
                                wxapi.sendReq(request);
                            }
                        }else if ("3".equals(pay_type)){  //钱包
                            // For the wallet the server settles the payment in this same request,
                            // so a 200 flag is already success.
                            paySuccess();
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
    }


    /**
     * Shared end point for every successful pay or return-repair path; it only finishes the
     * activity.
     */
    private void paySuccess() {
        finish();
    }

    /**
     * 微信支付成功eventbus
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXPayEvent event) {
        // Only an event whose message is 1 closes the screen; any other value is ignored, leaving
        // the user on the page.
        if (1 == event.message) {
            paySuccess();
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so this subscriber only receives WXPayEvents
        // posted while the activity is started; events posted outside that window are not
        // delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * base64上传图片
     *
     * @param file
     */
    private void updateBase64(File file) {
        showDialog(mContext);

        // The file is base64-encoded and sent as a JPEG data URI string in a form field, whatever
        // the file's real format.
        String fileStr = File2Base64.file2Base64(file);

        RequestParams params = new RequestParams();
        params.add("file", "data:image/jpeg;base64," + fileStr);

        HttpClientRequest httpClientRequest = new HttpClientRequest.Builder("https://api.shop.example/Index/uploadBase64").params(params).build();
        HttpLoader.postForm(httpClientRequest, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    Gson gson = new Gson();
                    UploadImgBean uploadImgBean = gson.fromJson(response, UploadImgBean.class);
                    if (200 == uploadImgBean.getFlag()) {//成功
                        if (uploadImgBean.getResponse() != null) {
                            // The server's returned path is appended; when the count matches
                            // length, meaning every new image has a server path, the form is
                            // committed. Error responses add nothing, so the count never reaches
                            // length in that run.
                            fileList.add(uploadImgBean.getResponse().getFile());
                            //全部回调之后上传资料
                            if (length == fileList.size()) {
                                commitUserRepair();
                            }
                        } else {
                            ToastUtils.showShort("数据异常");
                        }
                    } else {
                        ToastUtils.showShort(uploadImgBean.getMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 提交报修信息
     */
    private void commitUserRepair() {
        showDialog(mContext);
        RequestParams params = new RequestParams();
        params.add("id", id);
        params.add("name", editText.getText());
        params.add("phone", editText1.getText());
        params.add("city_id", cityId);
        params.add("area_id", areaId);
        params.add("address", editText3.getText());
        params.add("electrical_equipment", editText4.getText());
        params.add("descriptions", editText5.getText());
        params.add("province", province);
        // fileList already holds the new uploads; the kept server paths are appended after them,
        // so the picture order sent is new images first, then old ones.
        if (oldPathList.size() > 0) {   //本身路径
            fileList.addAll(oldPathList);
        }
        List<PictureBean> pictureBeanList = new ArrayList<>();
        for (String s : fileList) {
            PictureBean pictureBean = new PictureBean();
            pictureBean.setPicture(s);
            pictureBeanList.add(pictureBean);
        }
        // Gson turns the list into a JSON array of PictureBean objects, and serializing that
        // String again yields a quoted, escaped JSON string, so the pictures parameter carries the
        // array encoded as a string literal.
        String file = new Gson().toJson(pictureBeanList);
        params.add("pictures", new Gson().toJson(file));  //pictures图片集

        HttpClientRequest httpClientRequest = new HttpClientRequest.Builder("https://api.shop.example/Repair/repairEdit").params(params).build();
        HttpLoader.postForm(httpClientRequest, new StringCallback() {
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
                    BaseResponseBean responseBean = gson.fromJson(response, BaseResponseBean.class);
                    ToastUtils.showShort(responseBean.getMsg());
                    // The server message is shown on every response, but the screen closes only on
                    // a 200 flag, leaving the form open for another attempt otherwise.
                    if (200 == responseBean.getFlag()) {//成功
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 提交订单检验信息
     */
    private Boolean checkInfo() {
        // Fields are checked top to bottom and only the first empty one is reported. The photo
        // rule passes if either list is non-empty; since picked paths are also appended to
        // semiPathList, that list alone decides it in practice.
        if (StringUtils.isEmpty(editText.getText())) {
            ToastUtils.showShort("请输入联系人");
            return false;
        } else if (StringUtils.isEmpty(editText1.getText())) {
            ToastUtils.showShort("请输入手机号");
            return false;
        } else if (StringUtils.isEmpty(editText2.getText())) {
            ToastUtils.showShort("请选择所在地区");
            return false;
        } else if (StringUtils.isEmpty(editText3.getText())) {
            ToastUtils.showShort("请输入所在地址");
            return false;
        } else if (StringUtils.isEmpty(editText4.getText())) {
            ToastUtils.showShort("请输入报修电器");
            return false;
        } else if (StringUtils.isEmpty(editText5.getText())) {
            ToastUtils.showShort("请输入您的内容");
            return false;
        } else if (choosePathResult.size() == 0 && semiPathList.size() == 0) {   //包含上次路径和本次回调路径
            ToastUtils.showShort("请上传照片");
            return false;
        }

        return true;
    }

    /**
     * 多选、加载系统图片
     */
    private void loadSystemImg(){
        // Rebuilds the grid from scratch on every call, including after each delete and each pick,
        // so tiles always match the current lists.
        if (imgFlexbox.getChildCount()>0){
            imgFlexbox.removeAllViews();
        }
        imageList.clear();
        if (fullPathList.size() > 0){
            imageList.addAll(fullPathList);
        }
        if (choosePathResult.size() > 0){
            imageList.addAll(choosePathResult);
        }
        int size = 0;
        if (imageList.size() > 0){
            size = imageList.size();
            for (int i=0;i<size;i++){
                View resultView = LayoutInflater.from(mContext).inflate(R.layout.common_choose_img_item,null);
                ImageView img = resultView.findViewById(R.id.img);
                GlideUtils.showImageView(mContext,R.mipmap.default_img,imageList.get(i),img);
                final int finalI = i;
                ImageView del = resultView.findViewById(R.id.del);
                // Delete buttons appear only in editable mode; in the other modes the grid just
                // shows the images.
                if (status != 0){ //0 可编辑
                    del.setVisibility(View.GONE);
                }
                del.setOnClickListener(v -> {
                    // The tapped tile's path is matched by value in both the server list and the
                    // picked list, removing parallel entries at the same index; the picked-list
                    // removal uses k plus the already-shrunk fullPathList size. Example: server
                    // list size 2 and picked [a, b] give semiPathList [o1, o2, a, b], and deleting
                    // b removes index 1 + 2 = 3.
                    String curRemoveUrl = imageList.get(finalI);
                    if (fullPathList.size() > 0){
                        for (int j=0;j<fullPathList.size();j++){
                            if (curRemoveUrl.equals(fullPathList.get(j))){
                                fullPathList.remove(j);
                                semiPathList.remove(j);
                                oldPathList.remove(j);
                            }
                        }
                    }
                    if (choosePathResult.size() > 0){
                        for (int k = 0; k<choosePathResult.size(); k++){
                            if (curRemoveUrl.equals(choosePathResult.get(k))){
                                choosePathResult.remove(k);
                                semiPathList.remove(k + fullPathList.size()); //新选图片排在原有图片之后
                            }
                        }
                    }
                    loadSystemImg();
                });
                imgFlexbox.addView(resultView);
            }
        }

        if (status == 0){ //0 可编辑 1 不可编辑 2 可返修不可编辑
            View addView = LayoutInflater.from(mContext).inflate(R.layout.common_choose_img_add,null);
            // Six images is the cap, so the add tile is left out when the grid is full; with three
            // shown, the picker is opened for at most 6 - 3 = 3 more.
            if (6 == size) return;
            RelativeLayout chooseImg = addView.findViewById(R.id.choose_img);

            imgFlexbox.addView(addView);
            int finalIndex = size;
            chooseImg.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("CheckResult")
                @Override
                public void onClick(View v) {

                    //申请权限
                    RxPermissions rxPermissions = new RxPermissions((FragmentActivity) Objects.requireNonNull(mContext));
                    // Asks for storage and camera permissions together; the picker opens only when
                    // all three are granted, otherwise a short toast is shown.
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA ) //需要的权限
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) { //aBoolean：true 所有申请的权限都授权通过 false：只要有一个权限禁止
                                    if (aBoolean) {
                                        // Request code 101 is the one onActivityResult handles to
                                        // add the picked paths.
                                        PictureSelectUtils.SelectSystemPhoto(mContext, 101, 6-finalIndex);
                                    } else {
                                        ToastUtil.makeText(mContext, "拒绝权限", 1000).show();
                                    }
                                }
                            });

                }
            });
        }
    }

    /**
     * 地址选择
     */
    private void getCityPicker() {
        // Builds a full-screen popup around the address picker; confirming stores the city and
        // district codes, shows the address text and closes the popup, and cancelling just closes
        // it.
        PopupWindow addressPop = new PopupWindow(mContext);
        View vPopWindows = LayoutInflater.from(mContext).inflate(R.layout.pop_address_picker, null, false);
        PickerAddressView apvAddress = vPopWindows.findViewById(R.id.apvAddress);
        apvAddress.setOnAddressPickerSure(new PickerAddressView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String provinceCode, String cityCode, String districtCode, String streetCode, int AreaSelectType) {
                cityId = cityCode;
                areaId = districtCode;
                editText2.setText(address);
                // The selection depth decides which code goes into province: 0 takes the province
                // code, 1 the city, 2 the district and 3 the street; any other value leaves
                // province unchanged.
                switch (AreaSelectType){
                    case 0:
                        province = provinceCode;
                        break;
                    case 1:
                        province = cityCode;
                        break;
                    case 2:
                        province = districtCode;
                        break;
                    case 3:
                        province = streetCode;
                        break;
                }
                addressPop.dismiss();
            }

            @Override
            public void onCancelClick() {
                addressPop.dismiss();
            }
        });
        addressPop.setContentView(vPopWindows);//显示的视图，为popupwindow里面的布局
        addressPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        addressPop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        addressPop.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
    }

    /**
     *隐藏键盘
     */
    protected void hideInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method manager reports itself active, using the
        // token of the view's application window.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101, from the picker opened in loadSystemImg, is handled; resultCode
        // is not checked, and any exception while reading the result is caught and printed.
        switch (requestCode) {
            case 101:
                try {
                    if (Matisse.obtainPathResult(data) != null) {
                        ArrayList<String> mImagePathList = (ArrayList<String>) Matisse.obtainPathResult(data);

                        // New paths go to the end of both lists, which keeps semiPathList in the
                        // order of server paths followed by picked paths that the delete logic
                        // relies on.
                        choosePathResult.addAll(mImagePathList);

                        semiPathList.addAll(mImagePathList);
                        loadSystemImg();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
