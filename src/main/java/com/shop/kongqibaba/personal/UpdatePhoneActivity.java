/*
 * Changes the account's phone number in two steps. First, the send-code button checks the number
 * and asks the server to text a code. Then the confirm view validates the number and code and
 * posts them together with the value the code request returned. A successful code request starts a
 * 60-second countdown that disables the send button and shows the remaining seconds, and onDestroy
 * cancels it. Each request shows a loading dialog that both of its callbacks hide.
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
 * Desc 修改手机号
 */
public class UpdatePhoneActivity extends BaseActivity {

    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.update_phone_send_code)
    TextView sendCode;
    /**
     * Holds the value from the send-code reply, which is sent back as "checks". It stays 0 until a
     * code request succeeds, and each later success replaces it.
     */
    private int send_line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_phone);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setOnClick() {

    }

    @Override
    protected void findView() {

    }


    @OnClick({R.id.iv_top_back, R.id.update_phone_send_code, R.id.wallert_to_withdraw_ll})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.update_phone_send_code:
                if (!RegexUtils.isMobileSimple(phone.getText().toString())) {
                    ToastUtils.showShort("请输入正确的手机号码");
                } else {
                    // The dialog is opened here rather than inside sendLine, so sendLine's
                    // callbacks hide a dialog that the caller opened.
                    showDialog(mContext);
                    sendLine();
                }
                break;
            // Checks run in order: empty number, number format, then empty code. Each one stops
            // with a toast before any request is made.
            case R.id.wallert_to_withdraw_ll:
                String phoneText = phone.getText().toString();
                if (TextUtils.isEmpty(phoneText)) {
                    ToastUtil.makeText(mContext, "请输入手机号", 1000).show();
                    return;
                }
                if (!CommonUtils.isMobileNO(phoneText)) {
                    ToastUtil.makeText(mContext, "请输入有效的手机号码", 1000).show();
                    return;
                }
                String codeString = code.getText().toString();
                if (TextUtils.isEmpty(codeString)) {
                    ToastUtil.makeText(mContext, "请输入验证码", 1000).show();
                    return;
                }
                RequestParams params = new RequestParams();
                params.add("username", phoneText);
                params.add("linecode", codeString);
                // This is the int from the last successful code request, or 0 if no code request
                // has succeeded.
                params.add("checks", send_line);
                showDialog(mContext);
                changePhone(params);
                break;
        }
    }


    //发送验证码获取验证码
    private void sendLine() {
        RequestParams params = new RequestParams();
        params.add("mobile", phone.getText().toString());
        HttpLoader.postForm(new HttpClientRequest.Builder("https://api.shopserver.example/Login/sendLineMsg")
                .params(params).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
            }

            @Override
            public void onResponse(String response, int id) {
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
                // Only flag 200 starts the countdown and stores the response. Any other flag shows
                // the server's msg and leaves the button enabled, so the user can retry at once.
                if (sendLineBean.getFlag() == 200) {
                    mTimer.start();
                    send_line = sendLineBean.getResponse();
                    ToastUtils.showShort("已发送到您的手机,注意查收");
                } else {
                    ToastUtils.showShort(sendLineBean.getMsg());
                }
            }
        });
    }


    //修改手机号
    private void changePhone(RequestParams params) {
        HttpLoader.postForm(new HttpClientRequest.Builder("https://api.shopserver.example/Mine/changePhone")
                .params(params).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    Gson gson = new Gson();
                    // A parse failure, or a null bean from an empty body, ends in the empty catch.
                    // In that case the screen stays open with no toast.
                    LoginBean loginBean = gson.fromJson(response, LoginBean.class);
                    int mobileresult = loginBean.getFlag();
                    HideDialog();
                    // The server msg is shown for success and failure alike; only flag 200 closes
                    // the screen.
                    ToastUtil.makeText(mContext, loginBean.getMsg(), 1000).show();
                    if (mobileresult == 200) {
                        finish();
                    }
                } catch (Exception e) {

                }
            }
        });
    }


    /**
     * Runs for 60000 ms with a tick every 1000 ms. It is a field initializer, so it captures the
     * activity but reads sendCode only when a tick or the finish callback runs.
     */
    private CountDownTimer mTimer = new CountDownTimer(60000, 1000) {

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 42500 ms left shows 42 and 999 ms left shows 0.
            sendCode.setText((millisUntilFinished / 1000) + "秒重新获取");
            // Disabling on every tick keeps the button off for the whole countdown. onFinish is
            // the only place that re-enables it.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any pending tick from touching sendCode after the activity is
        // destroyed.
        mTimer.cancel();
    }
}
