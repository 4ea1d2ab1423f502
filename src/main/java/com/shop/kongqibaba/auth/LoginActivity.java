/*
 * Runs the login screen, which offers phone number plus SMS code, or WEIXIN and QQ authorization
 * through UMShareAPI; each route sends a form POST and parses the reply with Gson. A code request
 * goes through sendLine. When it succeeds, it starts the 60-second countdown on the code button
 * and stores the server's value in send_line. The phone login later posts that value back as
 * "checks", so it stays 0 until a code request succeeds. Phone login passes through getLoginData
 * and parseLoginData, and third-party login passes through authListener and thirdPartyLogin. Each
 * route ends either in another screen (invite code or phone binding) or in goMain, which saves the
 * session, reports the push alias through setRegId and opens the main screen.
 */
package com.shop.kongqibaba.auth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import com.shop.kongqibaba.bean.WXLoginBean;
import com.shop.kongqibaba.data.GlobalStore;
import com.shop.kongqibaba.data.SharedPreferencesUtils;
import com.shop.kongqibaba.data.UserSession;
import com.shop.kongqibaba.dialog.CallPhoneDialog;
import com.shop.kongqibaba.main.InviteCodeActivity;
import com.shop.kongqibaba.main.MainActivity;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.personal.WebViewActivity;
import com.shop.kongqibaba.utils.CommonUtils;
import com.shop.kongqibaba.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import okhttp3.Call;

public class LoginActivity extends BaseActivity {

    /**
     * These view fields are filled by LoginActivity_ViewBinding, which also routes their clicks to
     * onClick.
     */
    @BindView(R.id.tvLoginBtn)
    TextView mLoginBtn;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_check_code)
    EditText etCheckCode;
    @BindView(R.id.cb_agree_rule)
    CheckBox cbAgreeRule;
    @BindView(R.id.call_service)
    TextView call_service;
    @BindView(R.id.tv_get_code)
    Button getCode;
    /**
     * Set to this activity in findView and used as the Context for toasts, dialogs and intents,
     * alongside the inherited mContext.
     */
    private Context context;
    /**
     * Holds the response value of the last successful code request, sent as "checks" with the
     * phone login. It is 0 until such a request succeeds.
     */
    private int send_line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void findView() {
        context = this;
    }

    @Override
    protected void setOnClick() {
    }

    /**
     * Single click handler for all seven bound views, dispatched on view id. A branch whose input
     * check fails shows a toast and returns without sending anything.
     */
    @Override
    @OnClick({R.id.tvLoginBtn, R.id.agreement, R.id.call_service, R.id.tv_get_code, R.id.policy, R.id.tv_wechat_login, R.id.tv_qq_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLoginBtn://登陆
                // Checks run in order: number not empty, number valid, code not empty, agreement
                // ticked. The first failure shows its own toast and stops.
                String phone_number = etPhoneNumber.getText().toString();
                if (TextUtils.isEmpty(phone_number)) {
                    ToastUtil.makeText(context, "请输入手机号", 1000).show();
                    return;
                }
                if (!CommonUtils.isMobileNO(phone_number)) {
                    ToastUtil.makeText(context, "请输入有效的手机号码", 1000).show();
                    return;
                }
                String check_code = etCheckCode.getText().toString();
                if (TextUtils.isEmpty(check_code)) {
                    ToastUtil.makeText(context, "请输入验证码", 1000).show();
                    return;
                }
                if (!cbAgreeRule.isChecked()) {
                    ToastUtil.makeText(context, "请阅读并勾选协议", 1000).show();
                    return;
                }
                //下一步
                RequestParams params = new RequestParams();
                params.add("mobile", phone_number);
                params.add("linecode", check_code);
                // reg_source is always sent as 2, and checks carries send_line, so logging in
                // before any successful code request sends 0.
                params.add("reg_source", 2);
                params.add("checks", send_line);

                // The dialog opened here is closed by HideDialog in both the error and the
                // response callback of getLoginData.
                showDialog(context);
                getLoginData(params);

                break;
            case R.id.tv_get_code:
                // The code request validates the number with RegexUtils.isMobileSimple, while the
                // login branch uses CommonUtils.isMobileNO.
                if (!RegexUtils.isMobileSimple(etPhoneNumber.getText().toString())) {
                    ToastUtils.showShort("请输入正确的手机号码");
                    return;
                }
                //获取验证码
                showDialog(mContext);
                sendLine();
                break;
            case R.id.agreement:
                // The agreement and policy branches both open WebViewActivity, passing a title and
                // a url as extras.
                Bundle bundle_agreement = new Bundle();
                bundle_agreement.putString("title", "用户协议");
                bundle_agreement.putString("url", "https://app.mall.example/index/agreement");
                startActivity(new Intent(this, WebViewActivity.class).putExtras(bundle_agreement));
                break;
            case R.id.policy:
                Bundle bundle_policy = new Bundle();
                bundle_policy.putString("title", "用户隐私政策");
                bundle_policy.putString("url", "https://app.mall.example/index/privacyPolicy");
                startActivity(new Intent(this, WebViewActivity.class).putExtras(bundle_policy));
                break;
            case R.id.call_service:
                //拨打客服电话
                CallPhoneDialog callPhoneDialog = new CallPhoneDialog(context);
                callPhoneDialog.show();
                // The dialog is widened after show() to 90% of the screen width. For example, a
                // 1080 px wide display gives (int)(1080 * 0.9) = 972.
                Display d_call = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
                WindowManager.LayoutParams layoutParams_call = callPhoneDialog.getWindow().getAttributes();
                layoutParams_call.width = (int) (d_call.getWidth() * 0.9);// 设置为屏幕宽的90%
                callPhoneDialog.getWindow().setAttributes(layoutParams_call);
                break;
            case R.id.tv_wechat_login:
                // Third-party login only requires the agreement box; the number and code fields
                // are not checked on this path.
                if (!cbAgreeRule.isChecked()) {
                    ToastUtil.makeText(context, "请阅读并勾选协议", 1000).show();
                    return;
                }
                getPlatformInfo(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_qq_login:
                if (!cbAgreeRule.isChecked()) {
                    ToastUtil.makeText(context, "请阅读并勾选协议", 1000).show();
                    return;
                }
                getPlatformInfo(SHARE_MEDIA.QQ);
                break;

        }
    }

    /**
     * Sets a config that asks for authorization when fetching user info, then requests the chosen
     * platform's profile. The result arrives in authListener.
     */
    private void getPlatformInfo(SHARE_MEDIA share_media_type) {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(mContext).setShareConfig(config);
        UMShareAPI.get(mContext).getPlatformInfo(mContext, share_media_type, authListener);
    }

    /**
     * Posts the typed number to the code-sending endpoint. A network error only closes the dialog.
     */
    private void sendLine() {
        RequestParams params = new RequestParams();
        params.add("mobile", etPhoneNumber.getText().toString());
        HttpLoader.postForm(
                new HttpClientRequest.Builder("https://app.mall.example/Login/sendLineMsg")
                        .params(params).build(),
                new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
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
                        // Only flag 200 counts as success. Any other flag shows the server's msg,
                        // leaves send_line unchanged and does not start the timer.
                        if (sendLineBean.getFlag() == 200) {
                            // Starting the timer disables the code button until onFinish, which
                            // blocks repeat requests for 60 seconds.
                            mTimer.start();
                            send_line = sendLineBean.getResponse();
                            ToastUtils.showShort("已发送到您的手机,注意查收");
                        }else {
                            ToastUtils.showShort(sendLineBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Posts the login form. The reply text goes to parseLoginData, and a network error only closes
     * the dialog.
     */
    private void getLoginData(RequestParams params) {
        HttpLoader.postForm(
                new HttpClientRequest.Builder("https://app.mall.example/login/loginLogin")
                        .params(params).build(),
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        HideDialog();
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        HideDialog();
                        parseLoginData(s);
                    }
                });
    }

    /**
     * Branches first on flag, then on is_new. A value of 0 opens the invite-code screen with the
     * typed number as "username", and 1 goes to goMain with the token, identity and user id. Any
     * other is_new value opens nothing, but the sign-in is still recorded.
     */
    private void parseLoginData(String s) {
        try {
            LoginBean loginBean = new Gson().fromJson(s, LoginBean.class);
            // An empty reply makes fromJson return null, and this call then throws. The catch at
            // the end ignores every exception, so the user sees no message.
            int flag = loginBean.getFlag();
            HideDialog();
            if (flag == 200) {
                LoginBean.LoginData responseBean = loginBean.getResponse();
                if (responseBean != null) {
                    if (responseBean.getIs_new() == 0) {//邀请码界面
                        Bundle bundle_mobile = new Bundle();
                        bundle_mobile.putString("username",etPhoneNumber.getText().toString());
                        startActivity(new Intent(context, InviteCodeActivity.class).putExtras(bundle_mobile));
                    } else if (1 == responseBean.getIs_new()) {//首页
                        goMain(responseBean.getToken(), responseBean.getIdentity(), responseBean.getUser_id());
                    }
                    // Runs for every is_new value once the response is non-null, including after
                    // goMain has already called finish().
                    MobclickAgent.onProfileSignIn(responseBean.getUser_id() + "");
                } else {
                    ToastUtil.makeText(context, "数据异常", 1000).show();
                }
            } else {
                ToastUtil.makeText(context, loginBean.getMsg(), 1000).show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends the platform identity to the third-party login endpoint: uid as unionid, name, avatar
     * url, and type 1 or 2.
     */
    private void thirdPartyLogin(final String unionid, final String nickname, final String headimgurl, final int types) {
        RequestParams params = new RequestParams();

        params.add("unionid", unionid);
        params.add("nickname", nickname);
        params.add("headimgurl", headimgurl);
        params.add("types", types);

        HttpLoader.postForm(
                new HttpClientRequest.Builder("https://app.mall.example/Login/newWxLogin")
                        .params(params).build(),
                new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        HideDialog();
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        HideDialog();
                        Gson gson = new Gson();
                        WXLoginBean wxLoginBean = gson.fromJson(s, WXLoginBean.class);
                        if (wxLoginBean.getFlag() == 200) {
                            // The user id is saved before branching, so it is stored even when the
                            // user still has to bind a phone.
                            UserSession.getInstance().setUserId(mContext, wxLoginBean.getResponse().getUser_id() + "");
                            // A login_state of 0 opens LoginBindingActivity with the same four
                            // values as extras, and 1 goes to goMain. Any other value opens
                            // nothing.
                            if (wxLoginBean.getResponse().getLogin_state() == 0) {//绑定手机
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("unionId", unionid);
                                bundle1.putString("nickName", nickname);
                                bundle1.putString("headImgUrl", headimgurl);
                                bundle1.putInt("types", types);
                                startActivity(new Intent(context, LoginBindingActivity.class).putExtras(bundle1));
                            } else if (1 == wxLoginBean.getResponse().getLogin_state()) {//登陆首页
                                goMain(wxLoginBean.getResponse().getToken(), wxLoginBean.getResponse().getIdentity(), wxLoginBean.getResponse().getUser_id());
                            }
                        } else {
                            ToastUtils.showShort(wxLoginBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 跳转到首页
     */
    private void goMain(String token, int identity, int user_id) {
        // Stores the session before navigating. The token goes into shared preferences and into
        // GlobalStore's map under "authorization". The login flag, identity and user id go into
        // UserSession.
        SharedPreferencesUtils.setParam(context, "token", token);
        UserSession.getInstance().setUserLogin(context, true);
        UserSession.getInstance().setIdentity(context, identity);
        UserSession.getInstance().setUserId(mContext, user_id + "");
        GlobalStore.getInStance().map.put("authorization", token);
        // The alias report is fired off here, but its reply is not awaited before the main screen
        // opens.
        setRegId();
        startActivity(new Intent(context, MainActivity.class));
        // finish() removes the login screen, so pressing back from the main screen does not return
        // to it.
        finish();
    }

    /**
     * Reports the stored push alias to the server as reg_id. The reply is only logged, and errors
     * are ignored.
     */
    private void setRegId() {
        RequestParams params = new RequestParams();
        String jpushAlias = UserSession.getInstance().getJPushAlias(context);
        Log.d("setRegId", jpushAlias);
        params.add("reg_id", jpushAlias);
        HttpLoader.postForm(new HttpClientRequest.Builder("https://app.mall.example/Mine/getRegId")
                        .params(params).build(),
                new StringCallback() {

                    @Override
                    public void onResponse(String s, int i) {
                        Log.d("GET_REG_ID", s);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }
                });
    }

    /**
     * Receives the outcome of getPlatformInfo. On success it opens the dialog that
     * thirdPartyLogin's callbacks later close, then passes the profile's uid, name and iconurl on.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> data) {
            showDialog(LoginActivity.this.context);
            String open_id = data.get("uid");
            String name = data.get("name");
            String iconurl = data.get("iconurl");
            // type is 1 for WEIXIN and 2 for QQ, and it stays 0 for any other platform.
            int type = 0;
            if (SHARE_MEDIA.WEIXIN == platform) {
                //微信
                type = 1;
            } else if (SHARE_MEDIA.QQ == platform) {
                //QQ
                type = 2;
            }
            //做注册操作并跳转界面
            thirdPartyLogin(open_id, name, iconurl, type);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
            // Failure and cancel only show a toast, and no request is sent.
            Toast.makeText(mContext, "失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA p, int arg1) {
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so the authorization started by getPlatformInfo
        // can complete and reach authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Counts down 60 s in 1 s ticks. Each tick shows the whole seconds left, so 42500 ms left
     * gives 42500 / 1000 = 42. It also keeps the button disabled and grey until onFinish restores
     * it with the resend label.
     */
    private CountDownTimer mTimer = new CountDownTimer(60 * 1000, 1000) {
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            getCode.setText((millisUntilFinished / 1000) + "秒重新获取");
            getCode.setEnabled(false);
            getCode.setBackgroundResource(R.drawable.login_send_code_grey);
        }

        @Override
        public void onFinish() {
            getCode.setEnabled(true);
            getCode.setText("重新发送");
            getCode.setBackgroundResource(R.drawable.login_send_code);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching the button after the screen is destroyed.
        mTimer.cancel();
    }
}
