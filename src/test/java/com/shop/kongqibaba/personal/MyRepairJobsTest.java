/*
 * Fills the repair screen with the form helper shared with the repair tests. A malformed phone is
 * refused with a toast while the store stays empty. Submitting again with the user's phone closes
 * the screen, opens the repair order list, and stores the request.
 */
package com.shop.kongqibaba.personal;

import android.widget.TextView;

import com.shop.kongqibaba.JobTest;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.repair.RepairJobsTest;
import com.shop.kongqibaba.repair.RepairMangerActivity;
import com.shop.kongqibaba.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The repair request on its own screen (opened from the home menu for a user). */
public class MyRepairJobsTest extends JobTest {

    @Test
    public void requestRefusedForAWrongPhoneThenSentAndTheOrdersOpen() throws Exception {
        signedIn(RepairJobsTest.USER);
        MyRepairActivity screen = Robolectric.buildActivity(MyRepairActivity.class).setup().get();
        RepairJobsTest.fillRepairForm(screen, screen.getWindow().getDecorView());
        ((TextView) screen.findViewById(R.id.editText1)).setText("1380000");
        // The phone was just overwritten with seven digits, so this submit must stop at the phone
        // check.
        screen.findViewById(R.id.textView5).performClick();
        await(() -> ShadowToast.getLatestToast() != null && toast().equals("请输入正确的手机号"));
        assertFalse(screen.isFinishing());
        assertTrue(server.store().repairs.isEmpty());

        // Lets a second of looper time pass before the second submit.
        idleFor(1000);
        ((TextView) screen.findViewById(R.id.editText1)).setText(RepairJobsTest.USER);
        screen.findViewById(R.id.textView5).performClick();
        await(screen::isFinishing);
        assertEquals(RepairMangerActivity.class.getName(), nextStarted().getComponent().getClassName());
        Store.Repair p = server.store().repairs.get(0);
        // The equipment, province and picture count all come from what fillRepairForm entered.
        assertEquals("空调 440106 1", p.electrical_equipment + " " + p.province + " " + p.pictures.size());
    }
}
