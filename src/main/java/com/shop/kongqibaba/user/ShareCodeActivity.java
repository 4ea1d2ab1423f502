/*
 * Lets a user split a sharing reward between a registration amount and a share amount, save that
 * split, and then share an invitation link. Profile data arrives as the "userInfo" parcelable and
 * fills the avatar, QR image, code and amounts, while a fetched tip fills the tip text. Edits to
 * the registration field are checked against the total. After an 800 ms pause they refresh the
 * share amount through mHandler. The submit button posts both amounts. A successful post fetches
 * the share title and text, then the storage permission is requested and a share board opens, and
 * the user's pick there builds the link from the invitation code.
 */
package com.shop.kongqibaba.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.BaseResponseBean;
import com.shop.kongqibaba.bean.PersonalBean;
import com.shop.kongqibaba.bean.ShareSetBean;
import com.shop.kongqibaba.bean.StartPicBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.utils.CommonUtils;
import com.shop.kongqibaba.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import okhttp3.Call;

public class ShareCodeActivity extends BaseActivity {

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_home_personal_top_name)
    TextView tvHomePersonalTopName;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.code_iv)
    ImageView codeIv;
    @BindView(R.id.inv_code)
    TextView invCode;
    @BindView(R.id.btn2)
    QMUIRoundButton btn2;
    @BindView(R.id.all_price)
    TextView allPrice;
    @BindView(R.id.share_money)
    TextView shareMoney;
    @BindView(R.id.reg_money)
    EditText regMoney;
    @BindView(R.id.code_lin_lay)
    RelativeLayout codeLinLay;
    @BindView(R.id.user_img)
    QMUIRadiusImageView userImg;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    private String title;
    private String content;

    /**
     * Total reward, parsed from the profile's share balance in initView, and the upper bound for
     * the registration amount. It stays 0.00 when no extras arrived.
     */
    private double allPirce = 0.00;
    /**
     * The last registration amount that parsed as a double. It is kept when the field is empty or
     * unparsable, so the delayed refresh then uses the previous value. It starts at 0.00 and is
     * not set from the initial profile text.
     */
    private double regPrice = 0.00;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (1 == msg.what) {
                double sub = CommonUtils.sub(allPirce, regPrice);
                shareMoney.setText(sub + "");
            }
        }
    };
    /**
     * This is posted with a delay rather than run directly, so a pending post can be cancelled by
     * removeCallbacks; the text watcher relies on that for its debounce.
     */
    private Runnable mRunnable = () -> mHandler.sendEmptyMessage(1);
    /**
     * Called when a share board entry is tapped. A null media means a custom button rather than a
     * platform. Otherwise the link, thumbnail, title and description are assembled and shared to
     * the chosen platform. title and content are only filled by shareSet, which runs before the
     * board is opened.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA media) {
            if (media == null) {
                if (snsPlatform.mKeyword.equals("umeng_sharebutton_custom")) {
                    ToastUtils.showShort("add button success");
                }
            } else {
                UMImage image = new UMImage(getApplicationContext(), R.mipmap.icon);//资源文件
                // userInfo must already have been set from the extras, because the invitation code
                // becomes the query value of the shared link.
                UMWeb web = new UMWeb("https://app.shop.example/index/Index/getInvitation?code=" + userInfo.getInvitation_code());
                web.setTitle(title);//标题
                web.setThumb(image);  //缩略图
                web.setDescription(content);//描述
                new ShareAction(mContext).setPlatform(media).withMedia(web).share();
            }
        }
    };
    /**
     * Profile passed in by the caller. The share listener and the copy button both read it, so
     * both depend on initView having found extras.
     */
    private PersonalBean.ResponseBean userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_code);
        ButterKnife.bind(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // Profile-driven views are filled only when extras exist. Without them the labels keep
        // their layout text and the tip request is not made.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            getTips();
            userInfo = bundle.getParcelable("userInfo");
            Glide.with(getBaseContext()).load(userInfo.getAvatar()).error(R.mipmap.default_img).into(userImg);
            Glide.with(getBaseContext()).load(userInfo.getInvitation_qrcode()).error(R.mipmap.default_img).into(codeIv);
            invCode.setText("邀请码：" + userInfo.getInvitation_code());
            allPrice.setText("总奖励：" + userInfo.getShare_balance() + "元");
            shareMoney.setText(userInfo.getShare_agent());
            // This text is set before the watcher is attached below, so the initial value neither
            // schedules a refresh nor updates regPrice.
            regMoney.setText(userInfo.getShare_user());
            allPirce = Double.parseDouble(userInfo.getShare_balance());
        }
        btn2.setOnClickListener(view -> {
        });
        regMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke cancels the pending refresh and schedules a new one. Typing 1, 2
                // and 3 at 0, 300 and 600 ms therefore gives a single refresh at 1400 ms.
                mHandler.removeCallbacks(mRunnable);
                mHandler.postDelayed(mRunnable, 800);
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("afterTextChanged:", "变化后:" + s + ";");
                // Empty text leaves regPrice as it was. The refresh posted by onTextChanged still
                // runs, using that older value.
                if (!"".equals(s.toString())) {
                    // Input such as "." or "-" that is not a full number is ignored.
                    try {
                        regPrice = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // With a total of 100, entering 150 shows the toast and restores both fields
                    // from the profile. Setting regMoney here runs this watcher again with the
                    // restored text.
                    if (regPrice > allPirce) {
                        ToastUtils.showShort("不能大于总金额");
                        shareMoney.setText(userInfo.getShare_agent());
                        regMoney.setText(userInfo.getShare_user());
                    } else {
                        // Re-posting after a valid parse replaces the refresh queued in
                        // onTextChanged, so only one refresh runs, and it uses the new regPrice.
                        mHandler.removeCallbacks(mRunnable);
                        mHandler.postDelayed(mRunnable, 800);
                    }
                }
            }
        });
    }

    //分享奖励金额设置
    private void shareRedSet() {
        // Sends the amounts exactly as shown. If submit follows a keystroke within 800 ms, the
        // share amount may not have been refreshed yet.
        RequestParams params = new RequestParams();
        params.add("user_money", regMoney.getText().toString());
        params.add("agent_money", shareMoney.getText().toString());
        HttpClientRequest request = new HttpClientRequest.Builder("https://app.shop.example/Mine/shareRedSet")
                .params(params)
                .build();
        HttpLoader.postForm(request, new StringCallback() {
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
                    // Only a flag of 200 moves on to fetching the share text. Any other flag shows
                    // the server message and ends the chain, and parse failures are caught and
                    // printed.
                    if (responseBean.getFlag() == 200) {
                        shareSet();
                    } else {
                        ToastUtil.makeText(getBaseContext(), responseBean.getMsg(), 1000).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取提示
    private void getTips() {
        RequestParams params = new RequestParams();
        HttpClientRequest request = new HttpClientRequest.Builder("https://app.shop.example/Index/getTips")
                .params(params)
                .build();
        // An error or a non-200 flag leaves the tip text as it was.
        HttpLoader.postForm(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Gson gson = new Gson();
                    StartPicBean responseBean = gson.fromJson(response, StartPicBean.class);
                    if (responseBean.getFlag() == 200) {
                        tv_tip.setText(responseBean.getResponse().getTips2());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //分享设置
    private void shareSet() {
        HttpClientRequest request = new HttpClientRequest.Builder("https://app.shop.example/index/shareSet")
                .build();
        HttpLoader.getAsync(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                ShareSetBean responseBean = gson.fromJson(response, ShareSetBean.class);
                // A success stores the title and description that the share listener reads, then
                // opens the share board. Both must be set before sendWX runs.
                if (responseBean.getFlag() == 200) {
                    ShareSetBean.ResponseBean response1 = responseBean.getResponse();
                    title = response1.getShare_title();
                    content = response1.getShare_content();
                    sendWX();
                } else {
                    ToastUtil.makeText(mContext, responseBean.getMsg(), 1000).show();
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void sendWX() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The board opens only after the storage permission is granted. A refusal shows a toast
        // and nothing is shared.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // Offers the five listed platforms and routes the user's pick to
                        // shareBoardlistener.
                        new ShareAction(ShareCodeActivity.this)
                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                                .setShareboardclickCallback(shareBoardlistener)
                                .open();
                    } else {
                        ToastUtil.makeText(mContext, "拒绝权限", 1000).show();
                    }
                });
    }

    @Override
    protected void findView() {

    }


    @Override
    protected void setOnClick() {

    }

    @Override
    @OnClick({R.id.iv_top_back, R.id.btn, R.id.btn2})
    public void onClick(View view) {
        // Clicks arrive through the binding for the back, submit and copy views, and are told
        // apart by view id.
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn:
                // Both amounts must be non-empty before the split is posted, and the share amount
                // is checked first.
                if (TextUtils.isEmpty(shareMoney.getText().toString())) {
                    ToastUtil.makeText(this, "请输入分享可得金额", 1000).show();
                } else if (TextUtils.isEmpty(regMoney.getText().toString())) {
                    ToastUtil.makeText(this, "请输入注册可得金额", 1000).show();
                } else {
                    shareRedSet();
                }
                break;
            case R.id.btn2:
                // Copies the invitation code to the system clipboard as text.
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(userInfo.getInvitation_code() + "");
                ToastUtils.showShort("复制成功");
                break;
        }
    }
}
