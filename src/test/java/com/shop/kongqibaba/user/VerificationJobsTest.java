/*
 * Exercises member check codes end to end against the test server's Store. vip makes a user a
 * member for a year; the member opens their code screen, which creates a Check record; and the
 * station scans and verifies that code through the scanner activity. myCode and scan are the
 * shared steps: the first waits for the screen's reply, the second carries the scanner's result
 * back to the screen that started it. Records are listed ten per page and can be filtered by a
 * date range and a phone, and a code already checked is refused.
 */
package com.shop.kongqibaba.user;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.server.Store;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Member check codes: a member's code, a service station verifying it, and the station's records. */
public class VerificationJobsTest extends SignedInJobTest {

    static final String STATION = "13900000002";

    /**
     * Logs the phone in only when the Store lacks it, then sets level 2 and a membership end one
     * year from now.
     */
    private Store.User vip(String phone) {
        if (server.store().byPhone(phone) == null) server.login(phone);
        Store.User u = server.store().byPhone(phone);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 1);
        u.level_id = 2;
        u.vip_end = Store.time(end.getTime());
        return u;
    }

    /** Opens my check code and waits until the view shows (VISIBLE) or its reply is in (GONE: the checked code's row stays hidden). */
    private VerificationCodeActivity myCode(int view, int visibility) {
        // Counting the checks first lets the wait notice the reply through the Store gaining a
        // check.
        int before = server.store().checks.size();
        VerificationCodeActivity code = Robolectric.buildActivity(VerificationCodeActivity.class).setup().get();
        // For GONE, the view's state alone cannot show that the reply came, so the wait also needs
        // the Store's check list to have grown.
        await(() -> code.findViewById(view).getVisibility() == visibility && (visibility == View.VISIBLE || server.store().checks.size() > before));
        idleFor(100);
        return code;
    }

    /** Runs the scanner the screen started (the CaptureActivity stand-in) and hands its result back. */
    private void scan(ShadowActivity screen) {
        ShadowActivity.IntentForResult started = screen.getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        // The scanner runs with the intent the screen started, and its result code and intent are
        // handed back to that screen.
        ShadowActivity capture = shadowOf(Robolectric.buildActivity(CaptureActivity.class, started.intent).setup().get());
        screen.receiveResult(started.intent, capture.getResultCode(), capture.getResultIntent());
    }

    @Test
    public void myCheckCodeIsForMembersAndShowsWhereItWasChecked() {
        Store.User u = signedIn("13800000081");
        // A non-member sees the error image and no code.
        VerificationCodeActivity code = myCode(R.id.err_img, View.VISIBLE);
        assertEquals(View.GONE, code.findViewById(R.id.scroll_view).getVisibility());

        vip(u.phone);
        // As a member the code is issued; the checked-at row stays hidden and the button shows.
        code = myCode(R.id.bom_lay, View.GONE);
        assertEquals(View.VISIBLE, code.findViewById(R.id.btn).getVisibility());
        Store.Check check = server.store().checks.get(0);
        // Marking the first check as verified by the station makes the next opening show where and
        // when it was checked.
        check.station_id = server.store().byPhone(STATION).id;
        check.check_time = Store.now();
        code = myCode(R.id.bom_lay, View.VISIBLE);
        assertEquals(View.GONE, code.findViewById(R.id.btn).getVisibility());
        assertTrue(texts(code).containsAll(Arrays.asList("石牌服务站", check.check_time)));
    }

    @Test
    public void stationScansAMembersCodeAndVerifiesIt() {
        signedIn(vip("13800000082").phone);
        myCode(R.id.bom_lay, View.GONE);
        Store.Check check = server.store().checks.get(0);

        signedIn(STATION);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE);
        VerificationActivity verify = Robolectric.buildActivity(VerificationActivity.class).setup().get();
        verify.findViewById(R.id.btn).performClick();
        // No code was set for the scanner, so parsing the scan fails.
        scan(shadowOf(verify));
        assertEquals("解析二维码失败", toast());
        idleFor(100);

        // Makes the next scan return the member's code.
        CaptureActivity.setNextScan(check.code);
        verify.findViewById(R.id.btn).performClick();
        scan(shadowOf(verify));
        TextView btn = verify.findViewById(R.id.btn);
        // Once the code resolves, the button turns into the verify action and the name field shows
        // the member's phone.
        await(() -> "核销".contentEquals(btn.getText()));
        assertEquals("13800000082", ((TextView) verify.findViewById(R.id.name)).getText().toString());
        idleFor(100);
        btn.performClick();
        await(() -> "扫一扫".contentEquals(btn.getText()));
        assertEquals("核销成功", toast());
        assertEquals("打开扫一扫核销", ((TextView) verify.findViewById(R.id.name)).getText().toString());
        // Verifying writes the station id and a check time onto the same Check object the Store
        // holds.
        assertEquals(server.store().byPhone(STATION).id, check.station_id);
        assertTrue(!check.check_time.isEmpty());
    }

    @Test
    public void recordsPageAndFilterByDates() throws Exception {
        signedIn(STATION);
        Calendar day = Calendar.getInstance();
        // Twelve checks, one per day going back from today (i=0 is today, i=3 three days ago);
        // add(0, c) leaves the oldest date at the front.
        for (int i = 0; i < 12; i++) {
            Store.Check c = new Store.Check();
            // Phones are zero-padded, so i=3 gives 13700000003.
            c.user_id = vip("1370000" + String.format("%04d", i)).id;
            c.code = "C" + i;
            c.station_id = server.store().byPhone(STATION).id;
            c.check_time = Store.time(day.getTime());
            server.store().checks.add(0, c);
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        VerificationListActivity records = Robolectric.buildActivity(VerificationListActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.team_list_rv);
        // The first page holds 10 records, and onLoadMore fetches the other 2.
        await(() -> list.getAdapter().getItemCount() == 10);
        records.onLoadMore(null);
        await(() -> list.getAdapter().getItemCount() == 12);

        View filter = records.findViewById(R.id.fg_right_menu);
        filter.findViewById(R.id.et_high_time).performClick();
        pickDate(0);
        // Picking an end date before any start date is refused.
        assertEquals("请先选择开始日期", toast());
        filter.findViewById(R.id.et_min_time).performClick();
        // The range from three days ago to today covers i=0 to 3, which gives four records
        // including 13700000000 and 13700000003.
        pickDate(-3);
        filter.findViewById(R.id.et_high_time).performClick();
        pickDate(0);
        filter.findViewById(R.id.filter_sure).performClick();
        await(() -> list.getAdapter().getItemCount() == 4);
        idleFor(100);
        assertTrue(texts(list).containsAll(Arrays.asList("13700000000", "13700000003")));

        ((EditText) filter.findViewById(R.id.et_name)).setText("13700000002");
        // Adding a phone narrows the same range to that one member's record.
        filter.findViewById(R.id.filter_sure).performClick();
        await(() -> list.getAdapter().getItemCount() == 1);
    }

    private static void pickDate(int daysFromToday) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        // Months are zero-based in both Calendar and updateDate, so the value passes through
        // unchanged.
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // Pressing the positive button delivers the picked date to the screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
    }

    @Test
    public void aCheckedCodeIsNotCheckedAgain() {
        Store.Check c = new Store.Check();
        c.user_id = vip("13800000083").id;
        c.code = "CK-USED";
        // A record that already has a station and a check time counts as used.
        c.level_end = server.store().byPhone("13800000083").vip_end;
        c.station_id = server.store().byPhone(STATION).id;
        c.check_time = Store.now();
        server.store().checks.add(c);
        signedIn(STATION);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE);
        VerificationActivity verify = Robolectric.buildActivity(VerificationActivity.class).setup().get();
        CaptureActivity.setNextScan("CK-USED");
        verify.findViewById(R.id.btn).performClick();
        scan(shadowOf(verify));
        await(() -> "该核销码已核销".equals(toast()));
        // After the refusal the button stays in scan mode.
        assertEquals("扫一扫", ((TextView) verify.findViewById(R.id.btn)).getText().toString());
    }
}
