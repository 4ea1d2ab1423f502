/*
 * Robolectric tests of sign-in through LoginActivity, InviteCodeActivity and LoginBindingActivity,
 * run against the test server. Each test types into fields, clicks, waits for the asynchronous
 * reply, then checks the toast, the next started intent and the server's store or the saved
 * preferences. The helpers chain: sendCode asks for a code and reads it back from the server's SMS
 * record, and inviteScreen uses it to log a new phone in and open the invitation screen.
 * wechatSignIn installs a test identity for UMShareAPI and returns the intent the sign-in starts.
 */
package com.shop.kongqibaba.auth;

import android.Manifest;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.shop.kongqibaba.JobTest;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.data.SharedPreferencesUtils;
import com.shop.kongqibaba.data.UserSession;
import com.shop.kongqibaba.main.InviteCodeActivity;
import com.shop.kongqibaba.main.MainActivity;
import com.shop.kongqibaba.server.Store;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in: SMS code, phone login, invitation code, third-party sign-in and binding a phone. */
public class LoginJobsTest extends JobTest {

    @Test
    public void sendSmsCodeRefusesAWrongNumberThenCountsDownSixtySeconds() {
        // The first half uses a 7-digit number, which is refused on the device with a toast and
        // never reaches the server's SMS record.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Button getCode = login.findViewById(R.id.tv_get_code);
        type(login, R.id.et_phone_number, "1380000");
        click(getCode);
        assertEquals("请输入正确的手机号码", toast());
        assertNull(server.lastSmsCode("1380000"));

        type(login, R.id.et_phone_number, "13800000001");
        click(getCode);
        await(() -> "已发送到您的手机,注意查收".equals(toast()));
        assertNotNull(server.lastSmsCode("13800000001"));
        // One second after sending, the label must read as a count in the fifties (5 followed by
        // one digit) and the button stays disabled.
        idleFor(1000);
        assertTrue(getCode.getText().toString().matches("5\\d秒重新获取"));
        assertFalse(getCode.isEnabled());
        // After 61 seconds in all, the countdown has finished, and the button offers a resend and
        // is enabled again.
        idleFor(60000);
        assertEquals("重新发送", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
    }

    @Test
    public void phoneLoginOfAKnownUserSavesTheSessionAndOpensMain() {
        // The alias is saved before login so the test can later see it copied to the user's reg_id
        // on the server.
        UserSession.getInstance().setJPushAlias(app, "alias-1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String code = sendCode(login, "13900000001");
        type(login, R.id.et_check_code, code);
        click(login.findViewById(R.id.tvLoginBtn));
        // Without the agreement box ticked, login stops at a toast.
        assertEquals("请阅读并勾选协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.findViewById(R.id.cb_agree_rule)).setChecked(true);
        click(login.findViewById(R.id.tvLoginBtn));
        await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        Store.User user = server.store().byPhone("13900000001");
        // The saved token must be the one the server holds for this phone. This known user comes
        // back with identity 1 and user id "1".
        assertEquals(user.token, SharedPreferencesUtils.getParam(app, "token", ""));
        assertEquals(1, UserSession.getInstance().getIdentity(app));
        assertEquals("1", UserSession.getInstance().getUserId(app));
        assertTrue(UserSession.getInstance().getUserLogin(app));
        // Awaited separately because the alias upload can land after the login screen has
        // finished.
        await(() -> "alias-1".equals(user.reg_id));
    }

    @Test
    public void phoneLoginChecksPhoneAndCodeBeforeAsking() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_agree_rule)).setChecked(true);
        // Each row holds a phone, a code and the expected toast. An empty phone fails first.
        // "12800000001" has eleven digits but is refused as invalid. A valid phone with an empty
        // code asks for the code.
        String[][] cases = {{"", "1", "请输入手机号"}, {"12800000001", "1", "请输入有效的手机号码"}, {"13800000001", "", "请输入验证码"}};
        for (String[] c : cases) {
            type(login, R.id.et_phone_number, c[0]);
            type(login, R.id.et_check_code, c[1]);
            click(login.findViewById(R.id.tvLoginBtn));
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // A code that was not sent is refused by the server with its message.
        type(login, R.id.et_phone_number, "13900000001");
        type(login, R.id.et_check_code, "0000");
        click(login.findViewById(R.id.tvLoginBtn));
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A server refusal leaves the login screen open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void newPhoneRegistersWithAScannedInvitationCode() {
        InviteCodeActivity invite = inviteScreen("13800000002");
        // The scanner screen needs the camera and vibrate permissions before it starts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE);
        // Queues the code the capture screen will hand back as its scan result.
        CaptureActivity.setNextScan("RP0001");
        click(invite.findViewById(R.id.scan_iv));
        // The scanner is built from the very intent the invitation screen started for a result.
        // Its result code and intent are then fed back through receiveResult, as onActivityResult
        // would get them.
        Intent scan = shadowOf(invite).getNextStartedActivityForResult().intent;
        CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        shadowOf(invite).receiveResult(scan, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertEquals("RP0001", ((EditText) invite.findViewById(R.id.invite_code)).getText().toString());

        click(invite.findViewById(R.id.scan_bt));
        await(invite::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        Store.User user = server.store().byPhone("13800000002");
        // The scanned code belongs to user 1, so the new user records 1 as inviter.
        assertEquals(1, user.inviter);
        assertEquals(user.token, SharedPreferencesUtils.getParam(app, "token", ""));
    }

    @Test
    public void aWrongInvitationCodeIsRefusedAndSkippingRegistersWithoutOne() {
        InviteCodeActivity invite = inviteScreen("13800000003");
        type(invite, R.id.invite_code, "NOSUCH");
        click(invite.findViewById(R.id.scan_bt));
        await(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code creates no user for the phone.
        assertNull(server.store().byPhone("13800000003"));

        click(invite.findViewById(R.id.bt_skip));
        await(invite::isFinishing);
        // Skipping still registers the phone, with inviter 0.
        assertEquals(0, server.store().byPhone("13800000003").inviter);
    }

    @Test
    public void thirdPartySignInIsCancelledByDefaultAndAnUnknownAccountGoesToBinding() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_agree_rule)).setChecked(true);
        // No test identity is set yet, so the third-party sign-in ends as cancelled with a toast.
        click(login.findViewById(R.id.tv_wechat_login));
        assertEquals("取消了", ShadowToast.getTextOfLatestToast());

        // An unknown union id leads to the binding screen, carrying the union id, the nickname and
        // types 1 as extras.
        Intent next = wechatSignIn(login);
        assertEquals(LoginBindingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wx-unionid-1", next.getStringExtra("unionId"));
        assertEquals("微信用户", next.getStringExtra("nickName"));
        assertEquals(1, next.getIntExtra("types", 0));
    }

    @Test
    public void bindingAKnownPhoneLinksTheAccountSoTheNextSignInGoesStraightIn() {
        // The binding screen is built from the intent the WeChat sign-in started.
        LoginBindingActivity binding = Robolectric.buildActivity(LoginBindingActivity.class,
                wechatSignIn(Robolectric.buildActivity(LoginActivity.class).setup().get())).setup().get();
        type(binding, R.id.et_check_code, sendCode(binding, "13900000002"));
        click(binding.findViewById(R.id.tv_binding));
        await(binding::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Binding writes the third-party union id onto the existing user found by phone.
        assertEquals("wx-unionid-1", server.store().byPhone("13900000002").unionid);

        // Clears the token saved by binding, so the later token check can only pass on what the
        // second sign-in writes.
        SharedPreferencesUtils.clearParam(app, "token");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With the union id now linked, the same sign-in starts MainActivity directly and finishes
        // the login screen.
        assertEquals(MainActivity.class.getName(), wechatSignIn(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(server.store().byPhone("13900000002").token, SharedPreferencesUtils.getParam(app, "token", ""));
        // This known phone comes back with identity 2.
        assertEquals(2, UserSession.getInstance().getIdentity(app));
    }

    @Test
    public void bindingANewPhoneRegistersItWithTheThirdPartyProfile() {
        LoginBindingActivity binding = Robolectric.buildActivity(LoginBindingActivity.class,
                wechatSignIn(Robolectric.buildActivity(LoginActivity.class).setup().get())).setup().get();
        type(binding, R.id.et_check_code, sendCode(binding, "13800000004"));
        click(binding.findViewById(R.id.tv_binding));
        // A phone with no account makes binding start the invitation screen, which is built from
        // that intent next.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        InviteCodeActivity invite = Robolectric.buildActivity(InviteCodeActivity.class, nextStarted()).setup().get();
        click(invite.findViewById(R.id.bt_skip));
        await(invite::isFinishing);
        Store.User user = server.store().byPhone("13800000004");
        // Skipping the invitation registers the phone with the union id and nickname taken from
        // the third-party profile.
        assertEquals("wx-unionid-1", user.unionid);
        assertEquals("微信用户", user.nickname);
    }

    /** Signs in through WeChat with the agreement ticked and a test identity; returns the screen it opens. */
    Intent wechatSignIn(LoginActivity login) {
        ((CheckBox) login.findViewById(R.id.cb_agree_rule)).setChecked(true);
        // The identity map carries the keys uid, name and iconurl. The icon is served by the test
        // server.
        Map<String, String> identity = new HashMap<>();
        identity.put("uid", "wx-unionid-1");
        identity.put("name", "微信用户");
        identity.put("iconurl", server.baseUrl() + "public/wx.png");
        UMShareAPI.setTestIdentity(SHARE_MEDIA.WEIXIN, identity);
        click(login.findViewById(R.id.tv_wechat_login));
        // The sign-in reply is asynchronous, so this waits for a started activity before taking
        // it.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return nextStarted();
    }

    /** Logs a new phone in on LoginActivity and opens the invitation screen it starts. */
    InviteCodeActivity inviteScreen(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The code comes from sendCode, so it is the one the server really issued for this phone.
        type(login, R.id.et_check_code, sendCode(login, phone));
        ((CheckBox) login.findViewById(R.id.cb_agree_rule)).setChecked(true);
        click(login.findViewById(R.id.tvLoginBtn));
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = nextStarted();
        // A phone with no account is sent to the invitation screen with the phone as the username
        // extra.
        assertEquals(InviteCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(phone, next.getStringExtra("username"));
        return Robolectric.buildActivity(InviteCodeActivity.class, next).setup().get();
    }

    /** Types the phone, asks for a code and returns the code the SMS gateway got. */
    String sendCode(android.app.Activity screen, String phone) {
        type(screen, R.id.et_phone_number, phone);
        click(screen.findViewById(R.id.tv_get_code));
        // Waits for the success toast before reading, so the server has recorded the code.
        await(() -> "已发送到您的手机,注意查收".equals(toast()));
        return server.lastSmsCode(phone);
    }

    /**
     * Sets the EditText found by id directly; a view of another type fails the cast.
     */
    public static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Idles the main looper after the click so the work it posts has run before the caller
     * asserts.
     */
    public static void click(android.view.View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }
}
