package com.shop.kongqibaba.auth;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.shop.kongqibaba.JobTest;
import com.shop.kongqibaba.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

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
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Button getCode = login.findViewById(R.id.tv_get_code);
        type(login, R.id.et_phone_number, "1380000");
        click(getCode);
        assertEquals("请输入正确的手机号码", utilToast());
        assertNull(server.lastSmsCode("1380000"));

        type(login, R.id.et_phone_number, "13800000001");
        click(getCode);
        await(() -> "已发送到您的手机,注意查收".equals(utilToast()));
        assertNotNull(server.lastSmsCode("13800000001"));
        idleFor(1000);
        assertTrue(getCode.getText().toString().matches("5\\d秒重新获取"));
        assertFalse(getCode.isEnabled());
        idleFor(60000);
        assertEquals("重新发送", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
    }

    static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static void click(android.view.View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The text of the latest utilcode ToastUtils toast. */
    static String utilToast() {
        if (ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null) return null;
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }
}
