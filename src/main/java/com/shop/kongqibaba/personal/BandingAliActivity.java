/*
 * Binds the account typed in ali_code to a phone number that is checked with a code sent to that
 * phone. Tapping the send button checks the number and posts it. On a 200 flag, the returned id is
 * kept in send_line and a 60-second countdown locks the button. Tapping the submit row checks the
 * phone, code and account text, bundles them with send_line and asks for confirmation in a dialog.
 * Only the confirm action calls changePhone, which posts the request and closes the screen on a
 * 200 flag.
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
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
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

public class BandingAliActivity extends BaseActivity {
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.update_phone_send_code)
    TextView sendCode;
    @BindView(R.id.ali_code)
    EditText ali_code;
    /**
     * Id returned by a successful code send, passed as code_id on submit. It stays 0 until a send
     * succeeds, and each later successful send overwrites it.
     */
    private int send_line;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banding_ali);

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void findView() {
        // Pre-fills the phone field from the launching intent's "phone" extra. A missing key
        // yields an empty string, and with no extras at all the field is left untouched.
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            String phoneA = extras.getString("phone","");
            phone.setText(phoneA);
        }
    }

    @Override
    protected void setOnClick() {

    }

    /**
     * Single handler for the three views wired by the binding; it branches on the clicked view's
     * id.
     */
    @Override
    @OnClick({R.id.iv_top_back, R.id.update_phone_send_code,R.id.wallert_to_withdraw_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.update_phone_send_code://发送验证码
                // The loading dialog shown here is hidden by sendLine's callbacks on both success
                // and error.
                if(RegexUtils.isMobileSimple(phone.getText().toString())){
                    showDialog(mContext);
                    sendLine();
                }else ToastUtils.showShort("请输入正确的手机号码");
                break;
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.wallert_to_withdraw_ll:
                // Checks run in order and stop at the first failure: empty phone, phone rejected
                // by CommonUtils.isMobileNO, empty code, then empty account, each with its own
                // toast.
                String phoneA = phone.getText().toString();
                if (TextUtils.isEmpty(phoneA)) {
                    ToastUtil.makeText(mContext, "请输入预留手机号", 1000).show();
                    return;
                } else {
                    if (!CommonUtils.isMobileNO(phoneA)) {
                        ToastUtil.makeText(mContext, "请输入有效的手机号码", 1000).show();
                        return;
                    }
                }
                String codeA = code.getText().toString();
                if (TextUtils.isEmpty(codeA)) {
                    ToastUtil.makeText(mContext, "请输入验证码", 1000).show();
                    return;
                }
                String ali_codeA = ali_code.getText().toString();
                if (TextUtils.isEmpty(ali_codeA)) {
                    ToastUtil.makeText(mContext, "请输入支付宝账号", 1000).show();
                    return;
                }

                // code_id carries send_line, so submitting without a successful send in this
                // activity sends 0.
                RequestParams params = new RequestParams();
                params.add("phone", phoneA);
                params.add("code", codeA);
                params.add("code_id", send_line);
                params.add("account", ali_codeA);

                // Nothing is posted yet; the request goes out only if the user confirms in the
                // dialog.
                showMessagePositiveDialog(params);
                break;
            default:
                break;
        }
    }

    /**
     * Posts the current phone text as mobile. Both callbacks hide the loading dialog first, so it
     * closes whether the request fails, the body parses to null, or parsing throws.
     */
    private void sendLine() {
        RequestParams params = new RequestParams();
        params.add("mobile", phone.getText().toString());
        HttpClientRequest httpClientRequest = new HttpClientRequest.Builder("https://api.store.example/Login/sendLineMsg").params(params).build();
        HttpLoader.postForm(httpClientRequest, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    SendLineBean sendLineBean = new Gson().fromJson(response, SendLineBean.class);
                    // A null result ends here with no message. Any flag other than 200 shows the
                    // server's msg instead.
                    if (sendLineBean == null) return;
                    if (sendLineBean.getFlag() == 200) { //成功
                        // Starting the countdown disables the button, so another send is possible
                        // only after onFinish.
                        mTimer.start();
                        send_line = sendLineBean.getResponse();
                        ToastUtils.showShort("已发送到您的手机,注意查收");
                    } else ToastUtils.showShort(sendLineBean.getMsg());
                } catch (Exception e) {

                }
            }
        });
    }

    //倒计时
    private CountDownTimer mTimer = new CountDownTimer(1000 * 60, 1000) {
        // Called about once a second for 60 s. Integer division drops the fraction, so 42,500 ms
        // left reads as 42. Disabling and greying the button on each tick keeps it locked for the
        // whole run.
        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long millisUntilFinished) {
            sendCode.setText((millisUntilFinished / 1000) + "秒重新获取");
            sendCode.setEnabled(false);
            sendCode.setBackgroundResource(R.drawable.login_send_code_grey);
        }

        // Once the 60 s have passed, re-enables the button with its normal background and resend
        // text.
        @Override
        public void onFinish() {
            sendCode.setEnabled(true);
            sendCode.setText("重新发送");
            sendCode.setBackgroundResource(R.drawable.login_send_code);
        }
    };


    /**
     * 绑定支付宝账号
     */
    private void changePhone(RequestParams params) {
        // Posts the params built in onClick under a loading dialog. The server's msg is toasted
        // for any parsed reply, and only a 200 flag closes the activity.
        showDialog(mContext);
        HttpClientRequest httpClientRequest = new HttpClientRequest.Builder("https://api.store.example/Mine/bindAliaccount").params(params).build();
        HttpLoader.postForm(httpClientRequest, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    LoginBean loginBean = new Gson().fromJson(response, LoginBean.class);
                    int code = loginBean.getFlag();
                    HideDialog();
                    ToastUtil.makeText(mContext, loginBean.getMsg(), 1000).show();
                    if (code == 200) {
                        finish();
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * The message reads ali_code at the moment the dialog opens. Cancel only dismisses; confirm
     * dismisses and then sends the params.
     */
    private void showMessagePositiveDialog(RequestParams params) {
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage("确认绑定支付宝：" + ali_code.getText().toString() + "？")
                .addAction("取消", (dialog, index) -> {
                    dialog.dismiss();

                })
                .addAction("确认", (dialog, index) -> {
                    dialog.dismiss();
                    changePhone(params);
                })
                .create(R.style.QMUI_Dialog).show();
    }


    /**
     * Cancels the countdown so its callbacks stop updating sendCode once the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTimer.cancel();
    }
}
