/*
 * Shows PayFragment as a dialog over a bare FragmentActivity and presses its keypad by finding
 * views by their text. It checks that the success callback gets the password only once six digits
 * are in, and that the dialog is then gone.
 */
package com.shop.kongqibaba.widget.pay;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayPwdViewTest {

    @Test
    public void sixDigitsTypedReachTheCallbackAndCloseTheDialog() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        List<String> passwords = new ArrayList<>();
        Bundle args = new Bundle();
        args.putString("extra_content", "¥ 50");
        PayFragment payFragment = new PayFragment();
        payFragment.setArguments(args);
        payFragment.setPaySuccessCallBack(passwords::add);
        payFragment.show(activity.getSupportFragmentManager(), "Pay");
        // Runs the show transaction now, so getDialog() below is not null.
        activity.getSupportFragmentManager().executePendingTransactions();
        View root = payFragment.getDialog().getWindow().getDecorView();
        assertNotNull(find(root, "¥ 50"));

        // 9 is entered and then deleted, leaving 12345, five digits, so the callback must not fire
        // yet.
        for (String key : new String[]{"1", "2", "3", "4", "9", "删除", "5"}) find(root, key).performClick();
        assertEquals(Collections.emptyList(), passwords);
        find(root, "6").performClick();
        // Idling lets any work posted by the sixth key finish before the checks.
        shadowOf(getMainLooper()).idle();

        assertEquals(Collections.singletonList("123456"), passwords);
        // No fragment under the tag means the dialog was dismissed and removed.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Pay"));
    }

    /**
     * Depth-first search for the first TextView whose text equals the string exactly; it returns
     * null when there is none, and the caller's click then throws.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
