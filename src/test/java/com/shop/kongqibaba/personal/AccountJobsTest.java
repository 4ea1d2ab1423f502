/*
 * Drives the account screens end to end against the test server: settings and log out, profile and
 * avatar, the account overview, phone change, real-name verification, bank card, Alipay,
 * withdrawal password, the about-us articles and QQ service. Each test signs a user in, or marks
 * one verified through verified, then builds a screen. It acts on the screen with click and type
 * and follows the intent that screen started, via nextStarted, into the next screen. It ends by
 * checking the server's store or the visible text. pickPhoto answers a screen's picker with a
 * small file, and sendCode waits for the server's code-sent toast, so later steps can read that
 * code with lastSmsCode.
 */
package com.shop.kongqibaba.personal;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.nio.file.Files;

import static com.shop.kongqibaba.auth.LoginJobsTest.click;
import static com.shop.kongqibaba.auth.LoginJobsTest.type;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account: settings and log out, profile, account and security, about us. */
public class AccountJobsTest extends JobTest {

    @Test
    public void settingsShowVersionAndSwitchesAndLogOutClearsTheSession() {
        signedIn("13900000001");
        // Notifications are turned off before the screen is built, so the push switch must read as
        // off when it is first shown.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("v1.0", ((TextView) setting.findViewById(R.id.version_name)).getText().toString());
        assertFalse(((SwitchView) setting.findViewById(R.id.setting_push_off_sw)).isOn());
        SwitchView wifi = setting.findViewById(R.id.setting_wifi_load_video_sw);
        // The wifi switch starts off, so one click turns it on, and the preference must then hold
        // true; the default of false passed to getParam makes a missing key fail the check.
        assertFalse(wifi.isOn());
        click(wifi);
        assertEquals(true, SharedPreferencesUtils.getParam(app, "SP_KEY_WIFI", false));

        click(setting.findViewById(R.id.setting_logout_account));
        // Log out finishes the screen asynchronously, so the started intent is read only after
        // isFinishing holds.
        await(setting::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Log out must leave all three signs of a session cleared: an empty token, no login flag
        // and identity 0.
        assertEquals("", SharedPreferencesUtils.getParam(app, "token", ""));
        assertFalse(UserSession.getInstance().getUserLogin(app));
        assertEquals(0, UserSession.getInstance().getIdentity(app));
    }

    @Test
    public void profileShowsTheNicknameAndChangingItIsSavedAndShown() {
        signedIn("13900000001");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.setting_persion_info));
        // The profile is built from the intent that settings started, so it receives whatever
        // extras that click put there.
        ActivityController<UserInfoActivity> profile = Robolectric.buildActivity(UserInfoActivity.class, nextStarted()).setup();
        TextView nickname = profile.get().findViewById(R.id.user_info_nickname_tv);
        // The nickname is matched through await, because the check must tolerate the name arriving
        // after setup.
        await(() -> "李师傅".equals(nickname.getText().toString()));

        click(profile.get().findViewById(R.id.user_info_nickname_rl));
        Intent edit = nextStarted();
        // The edit screen is handed the current nickname through the "nick_name" extra rather than
        // loading it itself.
        assertEquals("李师傅", edit.getStringExtra("nick_name"));
        UpdateNicknameActivity update = Robolectric.buildActivity(UpdateNicknameActivity.class, edit).setup().get();
        // Clearing the field and saving must be refused with the "enter a nickname" toast, and the
        // screen stays open.
        click(update.findViewById(R.id.clear_ll));
        click(update.findViewById(R.id.save));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(update, R.id.nick_name, "王师傅");
        click(update.findViewById(R.id.save));
        await(update::isFinishing);
        assertEquals("王师傅", server.store().byPhone("13900000001").nickname);
        // The controller is kept so the profile can be paused and resumed; resuming must show the
        // saved name, so the profile reloads when it comes back.
        profile.pause().resume();
        await(() -> "王师傅".equals(nickname.getText().toString()));
    }

    @Test
    public void avatarIsPickedAndUploaded() throws Exception {
        signedIn("13900000001");
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        pickPhoto(profile, R.id.user_info_avatar_rl, "my-face");
        Store.User user = server.store().byPhone("13900000001");
        // The avatar URL is set on the stored user only once the upload is done, so the test waits
        // for it.
        await(() -> user.avatar != null);
        // The avatar URL is the server base URL followed by the upload's key, so stripping that
        // prefix gives the key into the uploads map; with base "B/" and avatar "B/k", the key is
        // "k".
        byte[] sent = server.store().uploads.get(user.avatar.substring(server.baseUrl().length()));
        // The bytes stored on the server must equal the file's content exactly, which proves the
        // picked file was uploaded unchanged.
        assertEquals("my-face", new String(sent, StandardCharsets.UTF_8));
    }

    @Test
    public void accountOverviewShowsTheStateAndItsRowsRefuseUntilVerified() {
        // This user has not been verified, so the bank card and password rows must refuse to open.
        signedIn("13800000005");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.setting_account_security));
        AccountInfoActivity account = Robolectric.buildActivity(AccountInfoActivity.class, nextStarted()).setup().get();
        await(() -> texts(account).contains("13800000005"));
        assertTrue(texts(account).contains("未认证"));
        click(account.findViewById(R.id.account_bankcard_rl));
        assertEquals("请先通过实名认证", toast());
        click(account.findViewById(R.id.account_pw_rl));
        assertEquals("请先在实名认证中设置", toast());
        // Both refusals only show a toast; nothing may start, so no activity is waiting to be
        // started.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The two arrays run in parallel: clicking rows[i] must start screens[i], for example the
        // Alipay row must start BandingAliActivity.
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
        // The code is sent to the new number, and that number's code is the one the change
        // accepts.
        sendCode(update, "13800000007");
        // Submitting before a code is typed must be refused with the "enter the code" toast.
        click(update.findViewById(R.id.wallert_to_withdraw_ll));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(update, R.id.code, server.lastSmsCode("13800000007"));
        click(update.findViewById(R.id.wallert_to_withdraw_ll));
        await(update::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The change moves the stored user to the new number: the old number no longer finds
        // anyone and the new one does.
        assertNull(server.store().byPhone("13800000006"));
        assertNotNull(server.store().byPhone("13800000007"));
    }

    @Test
    public void realNameFromTheIdCardPhotoSetsTheWithdrawalPassword() throws Exception {
        signedIn("13800000008");
        AccountInfoActivity account = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        await(() -> texts(account).contains("未认证"));
        click(account.findViewById(R.id.account_name_rl));
        RealNameActivity realName = Robolectric.buildActivity(RealNameActivity.class, nextStarted()).setup().get();
        // The file's content stands for an ID card front, and recognition must fill in the name
        // and the ID number.
        pickPhoto(realName, R.id.photo_iv, "idcard-front-photo");
        await(() -> texts(realName).contains("张伟"));
        assertTrue(texts(realName).contains("11010519491231002X"));

        type(realName, R.id.pay_pw_new_et, "123456");
        // A number that differs from the recognized one only in its last character must be refused
        // as invalid, and the screen stays open.
        type(realName, R.id.et_id_card, "110105194912310021");
        click(realName.findViewById(R.id.tv_submit));
        assertEquals("请输入有效的身份证号", ShadowToast.getTextOfLatestToast());
        type(realName, R.id.et_id_card, "11010519491231002X");
        click(realName.findViewById(R.id.tv_submit));
        await(realName::isFinishing);
        Store.User user = server.store().byPhone("13800000008");
        // A successful submit marks the user verified with status 1 and stores the withdrawal
        // password and the recognized name.
        assertEquals(1, user.real_status);
        assertEquals("123456", user.paypass);
        assertEquals("张伟", user.real_name);
    }

    @Test
    public void aPhotoTheRecognitionCannotReadIsRefused() throws Exception {
        signedIn("13800000008");
        RealNameActivity realName = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        // This content cannot be recognized, so only a toast appears and the name field stays
        // empty.
        pickPhoto(realName, R.id.photo_iv, "a-landscape");
        await(() -> "无法识别图片，请重新拍摄".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((TextView) realName.findViewById(R.id.et_user_name)).getText().toString());
    }

    @Test
    public void bindABankCardReadFromItsPhoto() throws Exception {
        verified("13800000009");
        ActivityController<AccountInfoActivity> account = Robolectric.buildActivity(AccountInfoActivity.class).setup();
        await(() -> texts(account.get()).contains("已认证"));
        click(account.get().findViewById(R.id.account_bankcard_rl));
        UpdateBankCardActivity card = Robolectric.buildActivity(UpdateBankCardActivity.class, nextStarted()).setup().get();
        // The card screen shows the verified holder's name before any photo is picked.
        assertTrue(texts(card).contains("张伟"));
        pickPhoto(card, R.id.photo_iv, "bankcard-photo");
        await(() -> texts(card).contains("6222021234567890123"));
        click(card.findViewById(R.id.tv_submit));
        // A card number alone is not enough; the reserved phone must be entered before submit.
        assertEquals("请输入预留手机号", ShadowToast.getTextOfLatestToast());
        type(card, R.id.et_phone, "13800000009");
        click(card.findViewById(R.id.tv_submit));
        await(card::isFinishing);
        assertEquals("6222021234567890123", server.store().byPhone("13800000009").bankcard);
        // Resuming the overview must show the new card, so it reloads on resume.
        account.pause().resume();
        await(() -> texts(account.get()).contains("6222021234567890123"));
    }

    @Test
    public void bindAnAlipayAccountAfterConfirming() {
        verified("13800000010");
        ActivityController<AccountInfoActivity> account = Robolectric.buildActivity(AccountInfoActivity.class).setup();
        await(() -> texts(account.get()).contains("已认证"));
        click(account.get().findViewById(R.id.account_alipay_rl));
        BandingAliActivity ali = Robolectric.buildActivity(BandingAliActivity.class, nextStarted()).setup().get();
        sendCode(ali, "13800000010");
        type(ali, R.id.code, server.lastSmsCode("13800000010"));
        click(ali.findViewById(R.id.wallert_to_withdraw_ll));
        // Even with a valid code, an empty account field is refused before any dialog appears.
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        type(ali, R.id.ali_code, "zhangwei@example.com");
        click(ali.findViewById(R.id.wallert_to_withdraw_ll));
        // Submitting asks for confirmation in a dialog that names the account; nothing is bound
        // until "确认" is tapped.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("确认绑定支付宝：zhangwei@example.com？"));
        clickText(dialog, "确认");
        await(ali::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        account.pause().resume();
        await(() -> texts(account.get()).contains("zhangwei@example.com"));
    }

    @Test
    public void resetTheWithdrawalPasswordWithAnSmsCode() {
        verified("13800000011");
        AccountInfoActivity account = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        await(() -> texts(account).contains("已认证"));
        click(account.findViewById(R.id.account_pw_rl));
        WithdrawalPWActivity reset = Robolectric.buildActivity(WithdrawalPWActivity.class, nextStarted()).setup().get();
        sendCode(reset, "13800000011");
        type(reset, R.id.code, server.lastSmsCode("13800000011"));
        type(reset, R.id.ali_code, "65432");
        click(reset.findViewById(R.id.wallert_to_withdraw_ll));
        // A five-digit password must be refused, and the toast is awaited rather than read at
        // once; six digits are then accepted.
        await(() -> "请设置6位数字提现密码".equals(ShadowToast.getTextOfLatestToast()));
        type(reset, R.id.ali_code, "654321");
        click(reset.findViewById(R.id.wallert_to_withdraw_ll));
        await(reset::isFinishing);
        assertEquals("654321", server.store().byPhone("13800000011").paypass);
    }

    @Test
    public void aboutUsCategoriesOpenTheirArticlesInTheWebPageScreen() {
        // The about-us pages are opened without signing in.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.setting_about_us));
        AboutUsClassActivity classes = Robolectric.buildActivity(AboutUsClassActivity.class, nextStarted()).setup().get();
        await(() -> texts(classes).containsAll(Arrays.asList("关于我们", "帮助中心")));
        // The second category row carries the category id "2" to the titles screen in the "cate"
        // extra.
        click(((RecyclerView) classes.findViewById(R.id.about_us_class_rv)).getChildAt(1));
        Intent next = nextStarted();
        assertEquals("2", next.getStringExtra("cate"));
        AboutUsTitleActivity titles = Robolectric.buildActivity(AboutUsTitleActivity.class, next).setup().get();
        await(() -> texts(titles).containsAll(Arrays.asList("帮助中心", "如何下单", "售后说明")));
        // The first article of that category opens in the web page screen, whose URL is built from
        // the server base and the article id, here 3.
        click(((RecyclerView) titles.findViewById(R.id.about_us_title_rv)).getChildAt(0));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, nextStarted()).setup().get();
        assertEquals(server.baseUrl() + "index/article?id=3", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void aCategoryWithoutArticlesShowsTheEmptyView() {
        // Category "9" has no articles, so once its empty list arrives the empty view must become
        // visible.
        Intent intent = new Intent(app, AboutUsTitleActivity.class).putExtra("cate", "9").putExtra("title", "其他");
        AboutUsTitleActivity titles = Robolectric.buildActivity(AboutUsTitleActivity.class, intent).setup().get();
        View empty = titles.findViewById(R.id.ll_no_order_data);
        await(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void qqServiceNeedsTheQqClientAndHandsItsLinkOver() {
        // With no QQ package installed, the screen shows a toast and finishes as soon as it is
        // created.
        QQServiceActivity none = Robolectric.buildActivity(QQServiceActivity.class).setup().get();
        assertEquals("请安装QQ客户端", toast());
        assertTrue(none.isFinishing());

        // Registering a package under that name is enough for the screen's installed check to
        // pass.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(app.getPackageManager()).installPackage(qq);
        QQServiceActivity service = Robolectric.buildActivity(QQServiceActivity.class).setup().get();
        WebView web = service.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("wpa.qq.com/msgrd"));
        // The service page is loaded with the title bar hidden.
        assertEquals(View.GONE, service.findViewById(R.id.title_rl).getVisibility());
        // The page's request for the chat link is simulated; the screen must hand that link to
        // another activity as its data and then finish.
        shadowOf(web).getWebViewClient().shouldInterceptRequest(web, "mqqwpa://im/chat?uin=123456789");
        assertEquals("mqqwpa://im/chat?uin=123456789", nextStarted().getDataString());
        assertTrue(service.isFinishing());
    }

    @Test
    public void aVerifiedRealNameIsShownLocked() {
        verified("13800000012");
        AccountInfoActivity account = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        await(() -> texts(account).contains("已认证"));
        click(account.findViewById(R.id.account_name_rl));
        RealNameActivity realName = Robolectric.buildActivity(RealNameActivity.class, nextStarted()).setup().get();
        // A verified user's real-name screen shows the name, the ID number and a masked password,
        // and it can't be edited or submitted again.
        assertTrue(texts(realName).containsAll(Arrays.asList("张伟", "11010519491231002X", "******")));
        assertFalse(realName.findViewById(R.id.et_user_name).isEnabled());
        assertEquals(View.GONE, realName.findViewById(R.id.tv_submit).getVisibility());
    }

    @Test
    public void theServerRefusesATakenPhoneAndACardBeforeVerification() {
        signedIn("13800000013");
        UpdatePhoneActivity update = Robolectric.buildActivity(UpdatePhoneActivity.class).setup().get();
        // 13900000001 already belongs to another stored user, so the server refuses the change and
        // the screen stays open.
        sendCode(update, "13900000001");
        type(update, R.id.code, server.lastSmsCode("13900000001"));
        click(update.findViewById(R.id.wallert_to_withdraw_ll));
        await(() -> "该手机号已被注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(update.isFinishing());

        // WithdrawalActivity opens the card screen without asking AccountInfoActivity's question.
        UpdateBankCardActivity card = Robolectric.buildActivity(UpdateBankCardActivity.class).setup().get();
        type(card, R.id.et_phone, "13800000013");
        type(card, R.id.et_bank_card, "6222021234567890123");
        click(card.findViewById(R.id.tv_submit));
        // Here the server, not the overview, refuses the card, and the stored card stays null.
        await(() -> "请先通过实名认证".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.store().byPhone("13800000013").bankcard);
    }

    /**
     * Clicks the first touchable TextView whose text equals the given text, for example a dialog
     * button that has no id to look it up by, and fails with an AssertionError naming the text if
     * none matches.
     */
    static void clickText(View root, String text) {
        for (View v : root.getTouchables()) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                click(v);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** A signed-in user who passed real-name verification and set the withdrawal password 123456. */
    void verified(String phone) {
        signedIn(phone);
        // The stored record is changed directly, so the server treats the user as verified without
        // going through the UI; signedIn must run first so that byPhone finds the record.
        Store.User user = server.store().byPhone(phone);
        user.real_status = 1;
        user.real_name = "张伟";
        user.id_number = "11010519491231002X";
        user.paypass = "123456";
    }

    /** Taps the photo button and hands the picker's result a file with this content. */
    void pickPhoto(Activity screen, int button, String content) throws Exception {
        // Permissions are granted before the click, so the click goes straight to starting the
        // picker for a result.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(screen.findViewById(button));
        // The picker's own intent is kept, because receiveResult matches the result to that
        // request.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // The same cache file is written on every call, so each pick replaces the previous
        // content.
        File photo = new File(app.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), content.getBytes(StandardCharsets.UTF_8));
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Types the phone on a screen with the usual phone field and code button and waits for the code to be sent. */
    void sendCode(Activity screen, String phone) {
        type(screen, R.id.phone, phone);
        click(screen.findViewById(R.id.update_phone_send_code));
        // Waiting for the server's reply toast makes sure lastSmsCode has a code to return for
        // this phone.
        await(() -> "已发送到您的手机,注意查收".equals(toast()));
    }

}
