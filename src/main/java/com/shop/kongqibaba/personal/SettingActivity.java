/*
 * Runs the settings screen: it shows the app version and two switches backed by shared
 * preferences. It also has entries that open the personal info, account security and about pages
 * or log out. Each switch change is written straight to its preference key. Logging out posts an
 * empty reg_id to the server. Once a response arrives, it clears the badge count, stored token and
 * session state, finishes every tracked activity and restarts at MainActivity.
 */
package com.shop.kongqibaba.personal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.data.SharedPreferencesUtils;
import com.shop.kongqibaba.data.UserSession;
import com.shop.kongqibaba.main.MainActivity;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.utils.ActivityCollector;
import com.shop.kongqibaba.utils.Utils;
import com.shop.kongqibaba.widget.SwitchView;
import com.umeng.analytics.MobclickAgent;

import me.leolin.shortcutbadger.ShortcutBadger;

import okhttp3.Call;

/**
 * 设置
 **/
public class SettingActivity extends BaseActivity {

    @BindView(R.id.version_name)
    TextView versionName;
    @BindView(R.id.setting_push_off_sw)
    SwitchView settingPushOffSw;
    @BindView(R.id.setting_wifi_load_video_sw)
    SwitchView settingWifiLoadVideoSw;

    private Context context;
    /**
     * Reused for each navigation, so only the most recently launched intent stays here.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void findView() {
        context = this;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        initSwitch();
        versionName.setText("v" + AppUtils.getAppVersionName());

        // Toggles are saved under the same keys initSwitch reads. For the push key, the saved
        // choice is replaced by the permission check the next time initSwitch runs.
        settingPushOffSw.setOnSwitchStateChangeListener(animator ->
                SharedPreferencesUtils.setParam(context, "SP_KEY_PUSH", animator));

        settingWifiLoadVideoSw.setOnSwitchStateChangeListener(isOpen ->
                SharedPreferencesUtils.setParam(context, "SP_KEY_WIFI", isOpen));
    }

    /**
     * The push switch always shows the current result of Utils.isPermissionOpen, because that
     * result is saved under SP_KEY_PUSH just before it is read back. The Wi-Fi video switch shows
     * its stored value, which is false when it was never set.
     */
    private void initSwitch() {
        SharedPreferencesUtils.setParam(context, "SP_KEY_PUSH", Utils.isPermissionOpen(context));
        Boolean push = (Boolean) SharedPreferencesUtils.getParam(context, "SP_KEY_PUSH", true);
        settingPushOffSw.setOn(push);
        Boolean load = (Boolean) SharedPreferencesUtils.getParam(context, "SP_KEY_WIFI", false);
        settingWifiLoadVideoSw.setOn(load);
    }

    @Override
    protected void setOnClick() {

    }

    @OnClick({R.id.setting_persion_info, R.id.setting_account_security, R.id.iv_top_back,
            R.id.setting_logout_account, R.id.setting_about_us})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_persion_info:
                intent = new Intent(this, UserInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_account_security:
                intent = new Intent(this, AccountInfoActivity.class);
                // Forwards the verification and bank-card extras this screen was started with, so
                // the launcher must supply them for the account page to receive them; realStatus
                // defaults to 0.
                intent.putExtra("realStatus", getIntent().getIntExtra("realStatus", 0));
                intent.putExtra("realName", getIntent().getStringExtra("realName"));
                intent.putExtra("idCard", getIntent().getStringExtra("idCard"));
                intent.putExtra("backCardName", getIntent().getStringExtra("backCardName"));
                intent.putExtra("backCard", getIntent().getStringExtra("backCard"));
                startActivity(intent);
                break;
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.setting_logout_account:
                setRegId();
                break;
            case R.id.setting_about_us:
                intent = new Intent(this, AboutUsClassActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Local sign-out happens only after the server answers; onError is empty, so after a failed
     * request the session stays as it was.
     */
    private void setRegId() {
        RequestParams params = new RequestParams();
        params.add("reg_id", "");

        HttpLoader.postForm(new HttpClientRequest.Builder("https://app.mall.example/Mine/getRegId")
                .params(params).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // The badge, token, session flags and analytics profile are cleared first, then
                // all tracked activities are finished and MainActivity is started, so the app
                // reopens logged out.
                ShortcutBadger.applyCount(mContext, 0);
                SharedPreferencesUtils.clearParam(mContext, "token");
                UserSession.getInstance().setIdentity(mContext, 0);
                UserSession.getInstance().setUserLogin(mContext, false);
                MobclickAgent.onProfileSignOff();
                ActivityCollector.finishAll();
                Intent intent = new Intent();
                intent.setClass(mContext, MainActivity.class);
                startActivity(intent);
            }
        });
    }
}
