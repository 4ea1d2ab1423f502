/*
 * Puts a ScrollView with a 3000-pixel child into UnaversalRefreshLayout, records the listener's
 * calls and feeds synthetic drags through dispatchTouchEvent. A short pull from the top must not
 * refresh, while a long one must. An upward drag loads more only when the content is scrolled to
 * its end, and never after no more data has been declared.
 */
package com.zalreza;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.zalreza.api.Refreshable;
import com.zalreza.listener.OnRefreshLoadmoreListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnaversalRefreshLayoutTest {
    private final List<String> calls = new ArrayList<>();
    private UnaversalRefreshLayout layout;
    private ScrollView scroll;

    @Before
    public void setUp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        layout = new UnaversalRefreshLayout(activity);
        scroll = new ScrollView(activity);
        View tall = new View(activity);
        // The child is taller than the screen, so the scroll view starts at the top and not at its
        // end.
        tall.setMinimumHeight(3000);
        scroll.addView(tall);
        layout.addView(scroll);
        layout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(Refreshable refreshable) {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore(Refreshable refreshable) {
                calls.add("more");
                // Ends each load at once, so the layout is not left loading before the next drag.
                layout.finishLoadmore();
            }
        });
        activity.setContentView(layout);
        // Idling lets the layout attach and measure before any drag is sent.
        shadowOf(getMainLooper()).idle();
    }

    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        // Four moves at quarter steps, so a drag from 50 to 450 passes 150, 250, 350 and 450
        // before the release.
        for (int i = 1; i <= 4; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 4, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, toY, 0));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void onlyAPullPastTheHeaderRefreshes() {
        // A 50-pixel pull stays short of the header, so nothing is called.
        drag(50, 100);
        assertEquals(Collections.emptyList(), calls);
        drag(50, 450);
        assertEquals(Arrays.asList("refresh"), calls);
    }

    @Test
    public void theEndOfTheContentLoadsMoreUntilThereIsNoMore() {
        // The content is not at its end yet, so this upward drag must not load more.
        drag(400, 100);
        assertEquals(Collections.emptyList(), calls);
        // scrollTo past the end is clamped to the last position, which puts the content at its
        // end.
        scroll.scrollTo(0, 3000);
        drag(400, 100);
        assertEquals(Arrays.asList("more"), calls);
        layout.finishLoadmoreWithNoMoreData();
        // After finishLoadmoreWithNoMoreData, the same drag at the end must leave the calls
        // unchanged.
        drag(400, 100);
        assertEquals(Arrays.asList("more"), calls);
    }
}
