/*
 * Drives GuideActivity under Robolectric. It checks that the pager has three pages, that the start
 * button is hidden on the middle page and shown on the last, and that clicking it finishes the
 * guide and starts MainActivity. After each setCurrentItem the main looper is idled, so the
 * page-change callbacks have run before the button's visibility is read.
 */
package com.shop.kongqibaba.main;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.shop.kongqibaba.JobTest;
import com.shop.kongqibaba.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The onboarding guide, which nothing starts: three pages, the start button on the last opens the app. */
public class GuideJobsTest extends JobTest {

    @Test
    public void guidePagesLeadToTheStartButtonThatOpensMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        View start = guide.findViewById(R.id.start_btn);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, start.getVisibility());
        pager.setCurrentItem(2);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertTrue(guide.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
