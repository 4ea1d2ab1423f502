/*
 * Puts a buyer's pickup order on the server, logs the station account in on the device and opens
 * its personal tab. Scan results are then fed back to MainActivity as CaptureActivity results for
 * request 101. A code the server does not know ends in a toast, while the order's real
 * verification code leads to the station order detail.
 */
package com.shop.kongqibaba.personal;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.shop.kongqibaba.JobTest;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.main.MainActivity;
import com.shop.kongqibaba.order.StationOrderDetailActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The personal centre's scan result (request 101) leading into a service station's order. */
public class PersonalScanJobsTest extends JobTest {
    private static final String STATION = "13900000002", BUYER = "13900000001";

    /** Scans text as the personal centre's (unwritten) scan button would: CaptureActivity for request 101. */
    private static void scan(MainActivity main, String text) {
        Intent scan = new Intent(main, CaptureActivity.class);
        // The request is started on main first, so the shadow can match the later result to
        // request 101.
        main.startActivityForResult(scan, 101);
        // The next CaptureActivity created returns this text as its result.
        CaptureActivity.setNextScan(text);
        Activity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        // Hands capture's result code and intent to main's onActivityResult.
        shadowOf(main).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    @Test
    public void scannedPickupCodeInThePersonalCentreOpensTheStationOrder() {
        server.login(BUYER);
        // The buyer gets points before ordering. The placed order's verification code is what the
        // station scans.
        server.setPoints(BUYER, 1000);
        String code = server.store().order(server.placePickupOrder(BUYER, 901, 2)).verification_code;
        loggedIn(STATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_home);
        await(() -> pager.getAdapter() != null);
        main.findViewById(R.id.rb_personal).performClick();
        shadowOf(getMainLooper()).idle();
        // Confirms that the personal tab, page 4, is the current page.
        assertEquals(4, pager.getCurrentItem());

        scan(main, "V000");
        await(() -> "核销码无效".equals(ShadowToast.getTextOfLatestToast()));
        scan(main, code);
        Intent[] detail = new Intent[1];
        await(() -> {
            // Drains all started intents and keeps the last station order detail, since other
            // activities may be started on the way.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; )
                if (StationOrderDetailActivity.class.getName().equals(next.getComponent().getClassName())) detail[0] = next;
            return detail[0] != null;
        });
        assertEquals(code, detail[0].getStringExtra("code"));
        assertEquals("3", detail[0].getStringExtra("type"));
    }
}
