package com.shop.kongqibaba.personal;

import android.app.NotificationManager;
import android.content.Context;
import android.widget.TextView;

import com.shop.kongqibaba.JobTest;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.data.SharedPreferencesUtils;
import com.shop.kongqibaba.data.UserSession;
import com.shop.kongqibaba.main.MainActivity;
import com.shop.kongqibaba.widget.SwitchView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.shop.kongqibaba.auth.LoginJobsTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account: settings and log out, profile, account and security, about us. */
public class AccountJobsTest extends JobTest {

    @Test
    public void settingsShowVersionAndSwitchesAndLogOutClearsTheSession() {
        loggedIn("13900000001");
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
}
