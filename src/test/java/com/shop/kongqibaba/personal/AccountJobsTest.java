package com.shop.kongqibaba.personal;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.content.Context;
import android.widget.TextView;

import com.shop.kongqibaba.JobTest;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.data.GlobalStore;
import com.shop.kongqibaba.data.SharedPreferencesUtils;
import com.shop.kongqibaba.data.UserSession;
import com.shop.kongqibaba.main.MainActivity;
import com.shop.kongqibaba.server.Store;
import com.shop.kongqibaba.widget.SwitchView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static com.shop.kongqibaba.auth.LoginJobsTest.click;
import static com.shop.kongqibaba.auth.LoginJobsTest.type;
import static com.shop.kongqibaba.auth.LoginJobsTest.utilToast;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account: settings and log out, profile, account and security, about us. */
public class AccountJobsTest extends JobTest {

    @Test
    public void settingsShowVersionAndSwitchesAndLogOutClearsTheSession() {
        signedIn("13900000001");
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("v1.0", ((TextView) setting.findViewById(R.id.version_name)).getText().toString());
        assertFalse(((SwitchView) setting.findViewById(R.id.setting_push_off_sw)).isOn());
        SwitchView wifi = setting.findViewById(R.id.setting_wifi_load_video_sw);
        assertFalse(wifi.isOn());
        click(wifi);
        assertEquals(true, SharedPreferencesUtils.getParam(app, "SP_KEY_WIFI", false));

        click(setting.findViewById(R.id.setting_logout_account));
        await(setting::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", SharedPreferencesUtils.getParam(app, "token", ""));
        assertFalse(UserSession.getInstance().getUserLogin(app));
        assertEquals(0, UserSession.getInstance().getIdentity(app));
    }

    @Test
    public void profileShowsTheNicknameAndChangingItIsSavedAndShown() {
        signedIn("13900000001");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.setting_persion_info));
        ActivityController<UserInfoActivity> profile = Robolectric.buildActivity(UserInfoActivity.class, nextStarted()).setup();
        TextView nickname = profile.get().findViewById(R.id.user_info_nickname_tv);
        await(() -> "李师傅".equals(nickname.getText().toString()));

        click(profile.get().findViewById(R.id.user_info_nickname_rl));
        Intent edit = nextStarted();
        assertEquals("李师傅", edit.getStringExtra("nick_name"));
        UpdateNicknameActivity update = Robolectric.buildActivity(UpdateNicknameActivity.class, edit).setup().get();
        click(update.findViewById(R.id.clear_ll));
        click(update.findViewById(R.id.save));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(update, R.id.nick_name, "王师傅");
        click(update.findViewById(R.id.save));
        await(update::isFinishing);
        assertEquals("王师傅", server.store().byPhone("13900000001").nickname);
        profile.pause().resume();
        await(() -> "王师傅".equals(nickname.getText().toString()));
    }

    @Test
    public void avatarIsPickedAndUploaded() throws Exception {
        signedIn("13900000001");
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        click(profile.findViewById(R.id.user_info_avatar_rl));
        ShadowActivity.IntentForResult picker = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        File photo = new File(app.getCacheDir(), "me.jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3};
        Files.write(photo.toPath(), bytes);
        shadowOf(profile).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Store.User user = server.store().byPhone("13900000001");
        await(() -> user.avatar != null);
        assertArrayEquals(bytes, server.store().uploads.get(user.avatar.substring(server.baseUrl().length())));
    }

    @Test
    public void accountOverviewShowsTheStateAndItsRowsRefuseUntilVerified() {
        signedIn("13800000005");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.setting_account_security));
        AccountInfoActivity account = Robolectric.buildActivity(AccountInfoActivity.class, nextStarted()).setup().get();
        await(() -> texts(account).contains("13800000005"));
        assertTrue(texts(account).contains("未认证"));
        click(account.findViewById(R.id.account_bankcard_rl));
        assertEquals("请先通过实名认证", utilToast());
        click(account.findViewById(R.id.account_pw_rl));
        assertEquals("请先在实名认证中设置", utilToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        int[] rows = {R.id.account_phone_rl, R.id.account_name_rl, R.id.account_alipay_rl, R.id.account_user_agreement_rl};
        Class<?>[] screens = {UpdatePhoneActivity.class, RealNameActivity.class, BandingAliActivity.class, WebViewActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(account.findViewById(rows[i]));
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void changePhoneNumberWithAnSmsCode() {
        signedIn("13800000006");
        UpdatePhoneActivity update = Robolectric.buildActivity(UpdatePhoneActivity.class).setup().get();
        sendCode(update, "13800000007");
        click(update.findViewById(R.id.wallert_to_withdraw_ll));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(update, R.id.code, server.lastSmsCode("13800000007"));
        click(update.findViewById(R.id.wallert_to_withdraw_ll));
        await(update::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.store().byPhone("13800000006"));
        assertNotNull(server.store().byPhone("13800000007"));
    }

    /** Types the phone on a screen with the usual phone field and code button and waits for the code to be sent. */
    void sendCode(Activity screen, String phone) {
        type(screen, R.id.phone, phone);
        click(screen.findViewById(R.id.update_phone_send_code));
        await(() -> "已发送到您的手机,注意查收".equals(utilToast()));
    }

    /** Logs the phone in and puts its token in the request header, as MainActivity does on start. */
    void signedIn(String phone) {
        loggedIn(phone);
        GlobalStore.getInStance().map.put("authorization", (String) SharedPreferencesUtils.getParam(app, "token", ""));
    }
}
