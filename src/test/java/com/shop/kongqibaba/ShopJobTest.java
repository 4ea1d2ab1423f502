package com.shop.kongqibaba;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.shop.kongqibaba.data.GlobalStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** JobTest with the shop screens' helpers: a signed-in user as the running app has one, clicks, dialogs, toasts. */
public abstract class ShopJobTest extends JobTest {
    protected static final String PHONE = "13800000012";

    /** Logs the phone in and puts its token in the request header, as MainActivity does at every start. */
    protected void signedIn(String phone) {
        loggedIn(phone);
        GlobalStore.getInStance().map.put("authorization", server.store().byPhone(phone).token);
    }

    protected static <T extends Activity> T open(Class<T> type, Intent extras, String shows) {
        T screen = Robolectric.buildActivity(type, extras).setup().get();
        await(() -> texts(screen).contains(shows));
        return screen;
    }

    /** A click on the view, then the main looper idled (ButterKnife's click debounce is static). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    protected static void click(Dialog dialog, int id) {
        click(dialog.findViewById(id));
    }

    /** Waits until a dialog of the type is the latest shown one. */
    @SuppressWarnings("unchecked")
    protected static <T extends Dialog> T latest(Class<T> type) {
        await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return (T) ShadowDialog.getLatestDialog();
    }

    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }
}
