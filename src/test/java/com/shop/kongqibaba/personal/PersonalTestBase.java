/*
 * Shared helpers for the personal screens' tests. Every UI action is followed by idling the main
 * looper, so posted work has run before the caller asserts.
 */
package com.shop.kongqibaba.personal;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.kongqibaba.JobTest;
import com.shop.kongqibaba.server.Store;

import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the personal screens' job tests: a signed-in user, texts, toasts, clicks, date picks. */
abstract class PersonalTestBase extends JobTest {
    static final String PHONE = "13800000001";

    /** A logged-in user, its token where MainActivity would have put it for the requests. */
    protected Store.User user() {
        return signedIn(PHONE);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A field of a screen, e.g. whether its profile has come back. */
    protected static Object field(Object screen, String name) {
        try {
            // getDeclaredField sees only fields declared on the screen's own class, not inherited
            // ones. A missing name fails the test as an AssertionError.
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static View find(View view, String text) {
        // A depth-first search that returns the first TextView, in preorder, whose text equals
        // text exactly. It returns null when nothing matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    protected static void tap(Dialog dialog, String... texts) {
        // Taps in the given order, for example the six digit keys of a pay-password pad. A text
        // that is not found throws NullPointerException. The looper is idled once, after all taps.
        for (String text : texts) find(dialog.getWindow().getDecorView(), text).performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static void click(View parent, int id) {
        parent.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected void click(Activity activity, int id) {
        // Works like the view form, but starts from the activity's whole window.
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        // Relies on the field's click showing a DatePickerDialog as the newest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is 1-based and DatePicker's is 0-based, so a call with month 2 sets
        // month index 1.
        picker.updateDate(year, month - 1, day);
        // Pressing the positive button delivers the date to the dialog's listener.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
