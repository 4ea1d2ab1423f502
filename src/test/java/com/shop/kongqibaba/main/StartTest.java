/*
 * Walks the launch chain: WelcomeActivity starts SplashActivity, and each started intent is
 * checked by started() and then passed to the next buildActivity. The splash either counts down to
 * MainActivity or, when the server has no start picture, moves on at once with the skip label
 * hidden. The first test prints the texts of the splash, the home tab, the tab bar and any shown
 * dialogs, then asserts that the main pager has five pages.
 */
package com.shop.kongqibaba.main;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.shop.kongqibaba.JobTest;
import com.shop.kongqibaba.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** The start: launcher -> splash -> main with its five tabs; also the README's start command. */
public class StartTest extends JobTest {

    @Test
    public void launchShowsSplashCountdownThenMainWithFiveTabs() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, started(SplashActivity.class)).setup().get();
        idleFor(1100);
        View skip = splash.findViewById(R.id.tv_skip);
        await(() -> skip.getVisibility() == View.VISIBLE);
        // The countdown ticks on a java.util.Timer, in real time.
        await(() -> texts(splash).contains("跳过 4"));
        show("Splash", texts(splash));
        // Five more seconds let the countdown run out, after which MainActivity must be the next
        // started screen.
        idleFor(5000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_home);
        await(() -> pager.getAdapter() != null);
        View home = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        await(() -> texts(home).size() > 8);
        idleFor(500);
        show("Main, home tab", texts(home));
        show("Main, tabs", texts(main.findViewById(R.id.rg_home)));
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            show(dialog.getClass().getSimpleName(), texts(dialog.getWindow().getDecorView()));
        }
        assertEquals(5, pager.getAdapter().getCount());
    }

    @Test
    public void withoutStartPictureSplashGoesStraightOn() {
        server.setStartPic(null);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, started(SplashActivity.class)).setup().get();
        idleFor(1100);
        // Each poll idles another 500 ms, so the loop keeps advancing until the splash starts its
        // next screen without any countdown.
        await(() -> { idleFor(500); return shadowOfApp().peekNextStartedActivity() != null; });
        assertEquals(View.GONE, splash.findViewById(R.id.tv_skip).getVisibility());
        started(MainActivity.class);
    }

    /**
     * Pops the next started intent, asserts that it targets the given class, and returns it so the
     * screen can be built from the same intent and extras.
     */
    private Intent started(Class<?> screen) {
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private org.robolectric.shadows.ShadowApplication shadowOfApp() {
        return org.robolectric.Shadows.shadowOf(app);
    }

    /**
     * Prints one line per screen with the texts joined by " | ", for reading in the test output;
     * it asserts nothing.
     */
    private static void show(String screen, java.util.List<String> texts) {
        System.out.println("== " + screen + ": " + String.join(" | ", texts));
    }
}
