/*
 * Exercises MainActivity's start-up and its tabs under Robolectric: the one-time privacy consent,
 * the choice between the update offer and the ad popup by server version code, the login gate on
 * the cart tab, clearing the token when the server no longer knows it, and pressing back twice to
 * exit. Every test builds the activity through startMain, which waits for the home pager's adapter
 * so the tab fragments exist before anything is clicked. Dialogs are counted from Robolectric's
 * list of shown dialogs.
 */
package com.shop.kongqibaba.main;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.TextView;

import com.shop.kongqibaba.JobTest;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.auth.LoginActivity;
import com.shop.kongqibaba.data.SharedPreferencesUtils;
import com.shop.kongqibaba.dialog.PrivacyDialog;
import com.shop.kongqibaba.dialog.UserAdDialog;
import com.shop.kongqibaba.message.MessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** MainActivity's start-up checks and its tabs. */
public class MainActivityTest extends JobTest {

    private MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_home);
        await(() -> pager.getAdapter() != null);
        return main;
    }

    /**
     * Counts the dialogs of the given type, subclasses included, that are still open.
     * Robolectric's shown-dialog list also keeps dialogs that have since closed, so isShowing
     * filters those out.
     */
    private static int shown(Class<? extends Dialog> type) {
        int n = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (type.isInstance(dialog) && dialog.isShowing()) n++;
        return n;
    }

    @Test
    @Config(application = RecordingApplication.class)
    public void privacyConsentIsAskedOnceAndStartsUmeng() {
        startMain();
        assertEquals(1, shown(PrivacyDialog.class));
        Dialog privacy = null;
        // Takes the last PrivacyDialog from the list; the assertion above ensures exactly one is
        // open, so the agree click reaches it.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog instanceof PrivacyDialog) privacy = dialog;
        privacy.findViewById(R.id.btn_agree).performClick();
        // Agreeing stores isFirst as "1" and calls initUmeng once; RecordingApplication counts
        // that call.
        assertEquals("1", SharedPreferencesUtils.getParam(app, "isFirst", ""));
        assertEquals(1, ((RecordingApplication) app).umengStarts);
        // Emptying the shown-dialog list lets the second start count only new dialogs; with
        // isFirst saved, none of them is a PrivacyDialog.
        ShadowDialog.reset();
        startMain();
        assertEquals(0, shown(PrivacyDialog.class));
    }

    @Test
    public void newerServerVersionOffersTheUpdateInsteadOfTheAd() {
        // When the server reports version code 2, the AlertDialog with the size message appears
        // and no UserAdDialog is shown.
        server.setVersionCode(2);
        startMain();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("新版本大小"));
        assertEquals(0, shown(UserAdDialog.class));
    }

    @Test
    public void sameVersionShowsTheAdPopup() {
        startMain();
        await(() -> shown(UserAdDialog.class) == 1);
    }

    @Test
    public void protectedTabsNeedALogin() {
        MainActivity main = startMain();
        ViewPager pager = main.findViewById(R.id.vp_home);
        // Without a login, the cart tab starts LoginActivity and the pager stays on page 0; after
        // loggedIn, the same click moves the pager to page 3.
        main.findViewById(R.id.rb_shop_cart).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(0, pager.getCurrentItem());

        loggedIn("13800000001");
        main = startMain();
        pager = main.findViewById(R.id.vp_home);
        main.findViewById(R.id.rb_shop_cart).performClick();
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void expiredSessionClearsTheTokenAndOpensLogin() {
        loggedIn("13800000001");
        server.login("13800000001"); // a new login elsewhere: the saved token is no longer known
        Robolectric.buildActivity(MessageActivity.class).setup();
        await(() -> org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("", SharedPreferencesUtils.getParam(app, "token", ""));
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void secondBackPressExits() {
        MainActivity main = startMain();
        // The first back press only shows the exit toast and keeps the activity; a second press
        // right after it finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("再按一次返回键退出空气巴巴", toast.getText().toString());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
