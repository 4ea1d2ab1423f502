/*
 * Screen that links a third-party account to a phone number. It reads the account details passed
 * in the Intent and requests an SMS code for the typed number. On confirmation it posts the phone,
 * the code, the server's check value and the account details as one form. The reply either opens
 * the invite-code page, leaving this screen open, or stores the session and opens the main screen.
 * Each request shows the loading dialog first and hides it in both callbacks. A 60-second
 * countdown locks the resend button.
 */
package com.shop.kongqibaba.auth;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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
import com.shop.kongqibaba.data.GlobalStore;
import com.shop.kongqibaba.data.SharedPreferencesUtils;
import com.shop.kongqibaba.data.UserSession;
import com.shop.kongqibaba.main.InviteCodeActivity;
import com.shop.kongqibaba.main.MainActivity;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.utils.CommonUtils;
import com.shop.kongqibaba.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 绑定手机: after a WeChat/QQ sign-in, binds a phone checked by SMS code. A phone already registered
 * logs in; a new one goes on to the invite-code page with the third-party details.
 */
public class LoginBindingActivity extends BaseActivity {
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_check_code)
    EditText etCheckCode;
    @BindView(R.id.tv_get_code)
    Button getCode;
    /**
     * These three are copied from the Intent in findView. Each may be null when its extra is
     * absent, and all are sent back unchanged.
     */
    private String unionId;
    private String nickName;
    private String headImgUrl;
    /**
     * Zero when the Intent carries no types extra.
     */
    private int types;
    /**
     * Value returned when a code was sent, posted back as checks. It stays 0 until a send
     * succeeds, and each new successful send overwrites it.
     */
    private int send_line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_binding);
    }

    @Override
    protected void findView() {
        // Runs from BaseActivity.setContentView after view binding, so the Intent values are ready
        // before any click.
        unionId = getIntent().getStringExtra("unionId");
        nickName = getIntent().getStringExtra("nickName");
        headImgUrl = getIntent().getStringExtra("headImgUrl");
        types = getIntent().getIntExtra("types", 0);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setOnClick() {
    }

    @Override
    @OnClick({R.id.iv_top_back, R.id.tv_get_code, R.id.tv_binding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_get_code:
                // Checks the number before asking for a code. On a bad number nothing is sent and
                // no dialog appears.
                if (!RegexUtils.isMobileSimple(etPhoneNumber.getText().toString())) {
                    ToastUtils.showShort("请输入正确的手机号码");
                    return;
                }
                // The dialog is hidden again in both sendLine callbacks.
                showDialog(mContext);
                sendLine();
                break;
            case R.id.tv_binding:
                String phone = etPhoneNumber.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.makeText(mContext, "请输入手机号", 1000).show();
                    return;
                }
                // The bind button uses its own empty and format checks, separate from the get-code
                // check.
                if (!CommonUtils.isMobileNO(phone)) {
                    ToastUtil.makeText(mContext, "请输入有效的手机号码", 1000).show();
                    return;
                }
                String code = etCheckCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.makeText(mContext, "请输入验证码", 1000).show();
                    return;
                }
                // Hidden again in both binding callbacks.
                showDialog(mContext);
                binding(phone, code);
                break;
        }
    }

    private void sendLine() {
        // Posts only the typed number; the reply decides whether the countdown starts.
        HttpLoader.postForm(new HttpClientRequest.Builder("https://app.mall.example/Login/sendLineMsg")
                .params(new RequestParams().add("mobile", etPhoneNumber.getText().toString())).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only closes the dialog; the button stays usable.
                HideDialog();
            }

            @Override
            public void onResponse(String s, int id) {
                HideDialog();
                // A non-JSON or empty reply is ignored here.
                SendLineBean sendLineBean;
                try {
                    sendLineBean = new Gson().fromJson(s, SendLineBean.class);
                } catch (JsonParseException e) {
                    return;
                }
                if (sendLineBean == null) {
                    return;
                }
                // Only flag 200 counts as sent: it starts the countdown and keeps the returned
                // value for binding. Any other flag shows the server's message and leaves the
                // button enabled.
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

    /** Phone login carrying the third-party account (userinfo JSON + types, as the invite page sends them). */
    private void binding(final String phone, String code) {
        // The third-party details travel as one JSON string in the userinfo field. A HashMap fixes
        // no key order.
        Map<String, String> userinfo = new HashMap<>();
        userinfo.put("unionid", unionId);
        userinfo.put("nickname", nickName);
        userinfo.put("headimgurl", headImgUrl);
        RequestParams params = new RequestParams();
        params.add("mobile", phone);
        params.add("linecode", code);
        params.add("reg_source", 2);
        // Zero if no code was sent successfully on this screen.
        params.add("checks", send_line);
        params.add("userinfo", new Gson().toJson(userinfo));
        params.add("types", types);
        HttpLoader.postForm(new HttpClientRequest.Builder("https://app.mall.example/login/loginLogin").params(params).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
            }

            @Override
            public void onResponse(String s, int id) {
                HideDialog();
                // Any exception here, such as a reply that does not parse or a missing payload
                // field, is only printed. The user then sees nothing beyond the closed dialog.
                try {
                    LoginBean loginBean = new Gson().fromJson(s, LoginBean.class);
                    // Checks in order: a server error first, then a missing payload, then the
                    // is_new value.
                    if (loginBean.getFlag() != 200) {
                        ToastUtil.makeText(mContext, loginBean.getMsg(), 1000).show();
                    } else if (loginBean.getResponse() == null) {
                        ToastUtil.makeText(mContext, "数据异常", 1000).show();
                    } else if (loginBean.getResponse().getIs_new() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("username", phone);
                        bundle.putString("unionId", unionId);
                        bundle.putString("nickName", nickName);
                        bundle.putString("headImgUrl", headImgUrl);
                        bundle.putInt("types", types);
                        startActivity(new Intent(mContext, InviteCodeActivity.class).putExtras(bundle));
                    } else if (loginBean.getResponse().getIs_new() == 1) {
                        // is_new 1 logs straight in with the returned data.
                        goMain(loginBean.getResponse());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void goMain(LoginBean.LoginData data) {
        // Token, login flag, identity and user id are saved before anything else. The user id is
        // stored as text, e.g. 42 becomes "42".
        SharedPreferencesUtils.setParam(mContext, "token", data.getToken());
        UserSession.getInstance().setUserLogin(mContext, true);
        UserSession.getInstance().setIdentity(mContext, data.getIdentity());
        UserSession.getInstance().setUserId(mContext, data.getUser_id() + "");
        // The token is also kept in the in-memory global map under authorization, next to the
        // stored copy.
        GlobalStore.getInStance().map.put("authorization", data.getToken());
        // Reports the push alias without waiting for it. The reply is only logged, a failure is
        // ignored, and the screen moves on at once.
        HttpLoader.postForm(new HttpClientRequest.Builder("https://app.mall.example/Mine/getRegId")
                .params(new RequestParams().add("reg_id", UserSession.getInstance().getJPushAlias(mContext))).build(), new StringCallback() {
            @Override
            public void onResponse(String s, int i) {
                Log.d("GET_REG_ID", s);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
            }
        });
        startActivity(new Intent(mContext, MainActivity.class));
        // Finishing removes this screen, so going back from the main screen does not return here.
        finish();
    }

    /**
     * Counts 60 seconds in 1-second ticks; it is started only after a successful send.
     */
    private CountDownTimer mTimer = new CountDownTimer(60 * 1000, 1000) {
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left by integer division: 45500 ms left shows 45秒重新获取. The
            // button stays disabled and grey until onFinish.
            getCode.setText((millisUntilFinished / 1000) + "秒重新获取");
            getCode.setEnabled(false);
            getCode.setBackgroundResource(R.drawable.login_send_code_grey);
        }

        @Override
        public void onFinish() {
            // Re-enables the button so a new code can be requested.
            getCode.setEnabled(true);
            getCode.setText("重新发送");
            getCode.setBackgroundResource(R.drawable.login_send_code);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick touches the views of a destroyed screen.
        mTimer.cancel();
    }
}
