/*
 * Resets the withdrawal password after the phone number is proven with an SMS code. The phone
 * field is filled from the Intent's phone extra. The send-code label checks the number and posts
 * it; a 200 reply starts a 60-second countdown and stores the returned code id in send_line. The
 * submit row checks phone, code and new password, then posts them together with send_line, and a
 * 200 reply closes the screen. The countdown is cancelled in onDestroy.
 */
package com.shop.kongqibaba.personal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.LoginBean;
import com.shop.kongqibaba.bean.SendLineBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.utils.CommonUtils;
import com.shop.kongqibaba.utils.ToastUtil;

import okhttp3.Call;

/**
 * @ Describe 通过手机验证码重置提现密码
 */
public class WithdrawalPWActivity extends BaseActivity {

    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.ali_code)
    EditText ali_code;
    @BindView(R.id.update_phone_send_code)
    TextView sendCode;
    /**
     * Id from the latest successful send-code reply. It stays 0 until a code is sent, and submit
     * sends whatever it holds as code_id.
     */
    private int send_line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_pw);
    }

    @Override
    protected void initView() {
    }


    @Override
    protected void findView() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Falls back to an empty string when the key is absent.
            String p = bundle.getString("phone", "");
            phone.setText(p);
        }
    }

    @Override
    protected void setOnClick() {

    }


    @Override
    @OnClick({R.id.iv_top_back, R.id.update_phone_send_code, R.id.wallert_to_withdraw_ll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.update_phone_send_code:
                //发送验证码
                if (!RegexUtils.isMobileSimple(phone.getText().toString())) {
                    ToastUtils.showShort("请输入正确的手机号码");
                    return;
                }
                // Either callback of sendLine hides this dialog.
                showDialog(mContext);
                sendLine();
                break;
            case R.id.wallert_to_withdraw_ll:
                String phone_num = phone.getText().toString();
                if (TextUtils.isEmpty(phone_num)) {
                    ToastUtil.makeText(mContext, "请输入手机号", 1000).show();
                    return;
                }
                if (!CommonUtils.isMobileNO(phone_num)) {
                    ToastUtil.makeText(mContext, "请输入有效的手机号码", 1000).show();
                    return;
                }
                String phone_code = code.getText().toString();
                if (TextUtils.isEmpty(phone_code)) {
                    ToastUtil.makeText(mContext, "请输入验证码", 1000).show();
                    return;
                }
                String ali_pass = ali_code.getText().toString();
                if (TextUtils.isEmpty(ali_pass)) {
                    ToastUtil.makeText(mContext, "请设置6位数字提现密码", 1000).show();
                    return;
                }
                // Each empty or invalid field stops at its own toast before any request is built.
                RequestParams param = new RequestParams();
                param.add("phone", phone_num);
                param.add("code", phone_code);
                param.add("code_id", send_line);
                param.add("pass", ali_pass);
                showDialog(mContext);
                changePhone(param);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they no longer change sendCode after the activity is gone.
        mTimer.cancel();
    }

    /**
     * Runs for 60000 ms with 1000 ms ticks. The label counts down whole seconds with the button
     * disabled, and onFinish re-enables it with a resend label.
     */
    private CountDownTimer mTimer = new CountDownTimer(1000 * 60, 1000) {
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 42500 ms shows 42.
            sendCode.setText(millisUntilFinished / 1000 + "秒重新获取");
            sendCode.setEnabled(false);
            sendCode.setBackgroundResource(R.drawable.login_send_code_grey);
        }

        @Override
        public void onFinish() {
            sendCode.setEnabled(true);
            sendCode.setText("重新发送");
            sendCode.setBackgroundResource(R.drawable.login_send_code);
        }
    };

    private void sendLine() {
        RequestParams params = new RequestParams();
        params.add("mobile", phone.getText().toString());
        final HttpClientRequest httpClientRequest = new HttpClientRequest.Builder("https://api.shop.example/Login/sendLineMsg")
                .params(params)
                .build();
        HttpLoader.postForm(httpClientRequest, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
            }

            @Override
            public void onResponse(String response, int i) {
                HideDialog();
                Gson gson = new Gson();
                // A non-JSON or empty reply is ignored here.
                SendLineBean sendLineBean;
                try {
                    sendLineBean = gson.fromJson(response, SendLineBean.class);
                } catch (JsonParseException e) {
                    return;
                }
                if (sendLineBean == null) {
                    return;
                }
                if (sendLineBean.getFlag() == 200) {
                    // The timer starts only on a 200 reply, so after a failed send the button
                    // stays usable right away.
                    mTimer.start();
                    send_line = sendLineBean.getResponse();
                    ToastUtils.showShort("已发送到您的手机,注意查收");
                } else {
                    ToastUtils.showShort(sendLineBean.getMsg());
                }
            }
        });
    }

    /**
     * Posts phone, code, code_id and pass, toasts the server's message, and closes the screen on
     * flag 200. A parse error is swallowed, leaving only the hidden dialog.
     */
    private void changePhone(RequestParams params) {
        final HttpClientRequest httpClientRequest = new HttpClientRequest.Builder("https://api.shop.example/Mine/resetPass")
                .params(params)
                .build();
        HttpLoader.postForm(httpClientRequest, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
            }

            @Override
            public void onResponse(String response, int i) {
                HideDialog();
                try {
                    Gson gson = new Gson();
                    LoginBean loginBean = gson.fromJson(response, LoginBean.class);
                    int flag = loginBean.getFlag();
                    HideDialog();
                    ToastUtil.makeText(mContext, loginBean.getMsg(), 1000).show();
                    if (flag == 200) {
                        finish();
                    }
                } catch (Exception e) {

                }
            }
        });
    }
}
