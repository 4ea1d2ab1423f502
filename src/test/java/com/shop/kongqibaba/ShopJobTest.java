/*
 * Helpers for Robolectric shop-screen tests built on JobTest. Most helpers drive the UI by
 * clicking, then idle the main looper so posted work runs before the next check. Others wait for a
 * screen's text, a showing dialog or a toast. Lookups go from a root view down to a TextView by
 * exact text, or from a RecyclerView to the row at an adapter position.
 */
package com.shop.kongqibaba;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** JobTest with the shop screens' helpers: a signed-in user as the running app has one, clicks, dialogs, toasts. */
public abstract class ShopJobTest extends JobTest {
    /**
     * Phone number shared by subclasses for the user they sign in.
     */
    protected static final String PHONE = "13800000012";

    /**
     * setup() takes the activity through create, start and resume. The helper then waits until the
     * screen's texts include the shows string, so the caller gets a screen whose data has arrived.
     */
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

    /** Waits until a dialog of the type is showing and returns the latest such. */
    protected static <T extends Dialog> T latest(Class<T> type) {
        // Waits first, then looks again, so a dialog shown between the two calls still comes back.
        await(() -> showing(type) != null);
        return showing(type);
    }

    protected static <T extends Dialog> T showing(Class<T> type) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog back to the oldest, so the most recent match wins; dialogs
        // already dismissed are skipped.
        for (int i = shown.size() - 1; i >= 0; i--) if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) return type.cast(shown.get(i));
        return null;
    }

    /** Waits for a toast of the text: a plain Toast.makeText or utilcode's ToastUtils (its own view). */
    protected static void awaitToast(String text) {
        await(() -> text.equals(toast()));
    }

    protected static String started(Intent intent) {
        // Reads the class name the intent names, for comparing against an activity class.
        return intent.getComponent().getClassName();
    }

    /** The shown TextView under the root whose text is the text, or fails. */
    protected static android.widget.TextView withText(View root, String text) {
        // A root that is not VISIBLE (INVISIBLE or GONE) returns null for its whole subtree, so
        // hidden text never matches.
        if (root.getVisibility() != View.VISIBLE) return null;
        // Matches the whole text exactly, not a substring.
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) return (android.widget.TextView) root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.TextView found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static void clickText(View root, String text) {
        android.widget.TextView view = withText(root, text);
        // Lists every text under the root in the failure, so a miss shows what was on screen.
        if (view == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        click(view);
    }

    /** Gives a reply that may come time to arrive (real time: OkHttp answers on its own threads), then idles. */
    protected static void settle() {
        try {
            // A fixed one-second wall-clock wait; a reply slower than that is not seen by the idle
            // that follows.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(getMainLooper()).idle();
    }

    /** The row view at the adapter position, the list scrolled to it first (the screen shows few rows). */
    protected static View row(android.support.v7.widget.RecyclerView list, int position) {
        // Scrolling and idling let the layout attach a view for the position; only attached
        // children are searched.
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) if (list.getChildAdapterPosition(list.getChildAt(i)) == position) return list.getChildAt(i);
        throw new AssertionError("no row " + position + " on screen");
    }
}
