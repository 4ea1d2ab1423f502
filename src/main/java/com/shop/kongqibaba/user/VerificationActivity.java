/*
 * Runs a two-step redemption: scan a code, look up the user it belongs to, then confirm for that
 * user. canScan selects the step. While it is true, the main button asks for vibrate and camera
 * permission and starts a scanner with request 101, and checkCode posts the scanner's text result.
 * A successful check shows the user's avatar and name, stores userId and clears canScan. While
 * canScan is false, the same button calls confirmCheck, and only a successful confirm restores the
 * scanning state. A header text opens the list activity.
 */
package com.shop.kongqibaba.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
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
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.BaseResponseBean;
import com.shop.kongqibaba.bean.CheckBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import io.reactivex.functions.Consumer;

import okhttp3.Call;

public class VerificationActivity extends BaseActivity {

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_hos)
    TextView tvHos;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_home_personal_top_name)
    TextView tvHomePersonalTopName;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.code_iv)
    QMUIRadiusImageView codeIv;
    /**
     * True means the next button press scans. False means a checked user is waiting for
     * confirmation.
     */
    private boolean canScan = true;
    /**
     * Set only by a successful check, which is also the only place canScan becomes false.
     * confirmCheck therefore sends the id from the most recent successful check.
     */
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setOnClick() {

    }

    @SuppressLint("CheckResult")
    @Override
    @OnClick({R.id.iv_top_back, R.id.tv_hos, R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_hos:
                startActivity(new Intent(getApplicationContext(), VerificationListActivity.class));
                break;
            case R.id.btn:
                // Branches on the stored step rather than on the button text, which only mirrors
                // the state.
                if (canScan) {
                    RxPermissions rxPermissions = new RxPermissions((FragmentActivity) mContext);

                    // A single true arrives only if both permissions are granted. Otherwise the
                    // toast shows and no scanner opens.
                    rxPermissions
                            .request(Manifest.permission.VIBRATE,
                                    Manifest.permission.CAMERA)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) {
                                    if (aBoolean) {
                                        Intent intent = new Intent(mContext, CaptureActivity.class);
                                        // This request code must match the one tested in
                                        // onActivityResult.
                                        startActivityForResult(intent, 101);
                                    } else {
                                        ToastUtils.showShort("拒绝权限");
                                    }
                                }
                            });
                } else {
                    confirmCheck();
                }

                break;
        }
    }

    private void checkCode(String code) {
        RequestParams params = new RequestParams();
        params.add("code", code);
        HttpClientRequest request = new HttpClientRequest.Builder("https://app.shop.example/Mine/checkInfo")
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
                    CheckBean responseBean = gson.fromJson(response, CheckBean.class);
                    // On failure the state does not change, so the next press scans again, and the
                    // server message is shown.
                    if (responseBean.getFlag() == 200) {
                        canScan = false;
                        codeIv.setVisibility(View.VISIBLE);
                        Glide.with(getBaseContext()).load(responseBean.getResponse().getAvatar()).error(R.mipmap.default_img).into(codeIv);
                        userId = responseBean.getResponse().getUser_id();
                        name.setText(responseBean.getResponse().getUsername());
                        btn.setText("核销");
                    } else {
                        ToastUtil.makeText(getBaseContext(), responseBean.getMsg(), 1000).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void confirmCheck() {
        RequestParams params = new RequestParams();
        params.add("user_id", userId);
        HttpClientRequest request = new HttpClientRequest.Builder("https://app.shop.example/Mine/confirmCheck")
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
                    // The server message is shown whatever the flag. A non-200 flag keeps the
                    // checked user and the confirm step, so the press can be repeated.
                    ToastUtil.makeText(getBaseContext(), responseBean.getMsg(), 1000).show();
                    if (responseBean.getFlag() == 200) {
                        canScan = true;
                        codeIv.setVisibility(View.GONE);
                        name.setText("打开扫一扫核销");
                        btn.setText("扫一扫");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code, a null intent or missing extras are ignored.
        if (requestCode == 101) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // Type 1 passes the decoded string to checkCode and type 2 shows a toast. Any
                // other type does nothing.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    checkCode(result);
                } else if (bundle.getInt("result_type") == 2) {
                    ToastUtils.showShort("解析二维码失败");
                }
            }
        }
    }
}
