/*
 * Shows the real-name verification screen and submits a name, an ID number and a six-character
 * withdrawal password to the server. findView reads realStatus from the intent, and initView uses
 * it, so findView must run first. Any status other than 0 or 2 locks the form and hides submit.
 * Tapping the photo asks for permissions and opens a picker with request code 101, and
 * onActivityResult passes the first chosen file to checkIdCard, which fills the name and ID fields
 * from a flag-200 reply. Submitting validates the inputs locally, posts them, and closes the
 * screen on flag 200.
 */
package com.shop.kongqibaba.personal;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.AuthBean;
import com.shop.kongqibaba.bean.CheckCardBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.utils.File2Base64;
import com.shop.kongqibaba.utils.IdcardValidator;
import com.shop.kongqibaba.utils.ToastUtil;
import com.shop.kongqibaba.utils.picture.PictureSelectUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import java.io.File;

import okhttp3.Call;

/**
 * 实名认证
 */
public class RealNameActivity extends BaseActivity {

    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.pay_pw_new_et)
    EditText pay_pw_new_et;

    private Context context;

    /**
     * 用户名
     */
    private String userName;
    /**
     * 身份证号
     */
    private String idCard;
    /**
     * Verification state from the launching intent, default 0; 0 and 2 leave the form editable,
     * and any other value makes it read-only.
     */
    private int realStatus;
    private int payPass;
    /**
     * Checks the ID-number format on the device before anything is sent.
     */
    private IdcardValidator idcardValidator = new IdcardValidator();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name);
    }

    @Override
    protected void findView() {
        context = this;
        realStatus = getIntent().getIntExtra("realStatus", 0);
        payPass = getIntent().getIntExtra("payPass", 0);
    }

    @Override
    protected void setOnClick() {

    }

    @Override
    protected void initView() {
        // Prefills from the intent; a missing extra gives null, which the field shows as empty.
        etUserName.setText(getIntent().getStringExtra("realName"));
        etIdCard.setText(getIntent().getStringExtra("idCard"));
        if (realStatus == 0 || realStatus == 2) {
            tvSubmit.setVisibility(View.VISIBLE);
        } else {
            // Locked state: the password field shows a fixed mask of six asterisks, not any stored
            // value, and with submit gone the form cannot be sent again.
            etUserName.setEnabled(false);
            etIdCard.setEnabled(false);
            pay_pw_new_et.setEnabled(false);
            pay_pw_new_et.setText("******");
            tvSubmit.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_top_back, R.id.photo_iv, R.id.tv_submit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.photo_iv:
                // The three permissions are requested together, and the subscriber gets true only
                // when all of them are granted.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(aBoolean -> {
                    if (aBoolean) {
                        //有权限
                        PictureSelectUtils.SelectSystemPhoto(mContext, 101, 1);
                    } else {
                        ToastUtil.makeText(mContext, "拒绝权限", 1000).show();
                    }
                });
                break;
            case R.id.tv_submit:
                // Checks run in order and stop at the first failure, each with its own toast:
                // empty name, empty ID, invalid ID, then a password whose length is not exactly 6
                // (for example "12345" stops here and "123456" passes).
                userName = etUserName.getText().toString();
                if (TextUtils.isEmpty(userName)) {
                    ToastUtil.makeText(context, "请输入真实姓名", 1000).show();
                    return;
                }
                idCard = etIdCard.getText().toString();
                if (TextUtils.isEmpty(idCard)) {
                    ToastUtil.makeText(context, "请输入身份证号", 1000).show();
                    return;
                }
                if (!idcardValidator.isValidatedAllIdcard(idCard)) {
                    ToastUtil.makeText(context, "请输入有效的身份证号", 1000).show();
                    return;
                }
                if (TextUtils.isEmpty(pay_pw_new_et.getText().toString()) || 6 != pay_pw_new_et.getText().toString().length()) {
                    ToastUtil.makeText(context, "请设置6位数字提现密码", 1000).show();
                    return;
                }
                // The three inputs go out as real_name, id_number and pass; the password is read
                // from the field again rather than kept in a field.
                RequestParams params = new RequestParams();
                params.add("real_name", userName);
                params.add("id_number", idCard);
                params.add("pass", pay_pw_new_et.getText().toString());
                submitData(params);
                break;
        }
    }

    /**
     * Posts the chosen image as a JPEG data URI while a progress dialog is shown, and both
     * callbacks hide it. Flag 200 overwrites the name and ID fields with the server's values, 401
     * is ignored, and any other flag toasts the server message.
     */
    private void checkIdCard(File file) {
        showDialog(mContext);
        RequestParams params = new RequestParams();
        String imageBase64Str = File2Base64.file2Base64(file);
        params.add("pic", "data:image/jpeg;base64," + imageBase64Str);
        HttpLoader.postForm(new HttpClientRequest.Builder("https://app.mall.example/Mine/checkIdcard")
                .params(params).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                ToastUtils.showShort("请求异常");
            }

            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                // A reply that fails to parse, or that has missing parts, is caught and printed.
                try {
                    CheckCardBean bean = new Gson().fromJson(response, CheckCardBean.class);
                    switch (bean.getFlag()) {
                        case 200:
                            etUserName.setText(bean.getResponse().getReal_name());
                            etIdCard.setText(bean.getResponse().getId_number());
                            break;
                        case 401:
                            break;
                        default:
                            ToastUtil.makeText(context, bean.getMsg(), 1000).show();
                            break;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * 实名认证
     */
    private void submitData(RequestParams params) {
        // The reply goes to parseAuthData; onError is empty, so a failed request leaves the screen
        // unchanged with no message.
        HttpLoader.postForm(new HttpClientRequest.Builder("https://app.mall.example/Mine/realname")
                .params(params).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                parseAuthData(response);
            }
        });
    }

    /**
     * 认证信息处理
     */
    private void parseAuthData(String response) {
        // Flag 200 closes the screen, 401 does nothing, and any other flag toasts the server
        // message; a reply that cannot be parsed is ignored.
        try {
            AuthBean bean = new Gson().fromJson(response, AuthBean.class);
            switch (bean.getFlag()) {
                case 200:
                    finish();
                    break;
                case 401:
                    break;
                default:
                    ToastUtil.makeText(context, bean.getMsg(), 1000).show();
                    break;
            }
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 101 from the picker is handled; any exception while reading the picked
        // path is caught and printed.
        switch (requestCode) {
            case 101:
                try {
                    // Only the first selected path is sent for checking.
                    if (Matisse.obtainPathResult(data) != null) {
                        checkIdCard(new File(Matisse.obtainPathResult(data).get(0)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

    }
}
