/*
 * Fills in and submits the entry application form against the test server, once as a merchant and
 * once as a service station. The form field is shared by all the helpers and must be set before
 * any of them runs. The helpers type text straight into fields, click with a pause, pick the
 * applicant type from a wheel dialog and pick regions level by level from a popup list. sendCode
 * fills in the SMS code that the server recorded, and submitted returns the fields the server
 * received.
 */
package com.shop.kongqibaba.personal;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.shop.kongqibaba.JobTest;
import com.shop.kongqibaba.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Applying for entry: the applicant type, SMS code, region, photos, the checks and the agreement page. */
public class ApplyEntryJobsTest extends JobTest {
    /**
     * The applicant phone, used both to send the code and to read it back from the server.
     */
    private static final String PHONE = "13800000009";

    /**
     * The screen under test, which each test assigns before calling any helper; the helpers read
     * every view from it.
     */
    private ApplyEntryActivity form;

    /**
     * Sets the text directly on a field of form, without simulating key presses.
     */
    private void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private void click(int id) {
        form.findViewById(id).performClick();
        idleFor(1000); // ButterKnife's click debounce
    }

    /** Picks the applicant type on the dialog's wheel (the row at the wheel's middle when it stops) and confirms. */
    private void pickType(int row) {
        click(R.id.apply_entry_class_rl);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView wheel = dialog.findViewById(R.id.wheel_cell_area);
        wheel.scrollToPosition(row);
        idleFor(100);
        // scrollToPosition alone does not end a scroll, so the idle state is delivered by hand to
        // let the wheel settle on that row; for example, row 2 gives "商家".
        wheel.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        dialog.findViewById(R.id.ok_tv).performClick();
    }

    /** Picks the regions level by level in the popup picker, then confirms. */
    private void pickRegion(int opener, String... names) {
        click(opener);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        View picker = popup.getContentView().findViewById(R.id.apvAddress);
        // The level list is taken as the picker view's third child.
        ListView list = (ListView) ((android.view.ViewGroup) picker).getChildAt(2);
        for (String name : names) {
            // Each level's names are filled in asynchronously, so the test waits for the name to
            // appear before clicking it, which also opens the next level.
            await(() -> position(list, name) >= 0);
            list.performItemClick(null, position(list, name), 0);
        }
        tap(picker, "确定");
    }

    /**
     * Returns the index of the first item whose text equals the name, or -1 when it is absent,
     * which the await above treats as "not there yet".
     */
    private static int position(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) if (name.equals(list.getAdapter().getItem(i).toString())) return i;
        return -1;
    }

    private void sendCode() {
        type(R.id.apply_entry_apply_phone_et, PHONE);
        click(R.id.update_phone_send_code);
        await(() -> "已发送到您的手机,注意查收".equals(toast()));  // the reply, not only the code
        type(R.id.apply_entry_phone_code_et, server.lastSmsCode(PHONE));
    }

    /**
     * Submits the form, waits for it to finish, checks the success toast, then returns the fields
     * of the first application stored on the server.
     */
    private Map<String, String> submitted() {
        click(R.id.apply_entry_upload_tv);
        await(form::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        return server.store().applications.get(0).form;
    }

    @Test
    public void merchantApplicationChecksItsFieldsAndIsSent() {
        signedIn("13800000001");
        form = Robolectric.buildActivity(ApplyEntryActivity.class).setup().get();
        // An empty form is refused first for its missing applicant type.
        click(R.id.apply_entry_upload_tv);
        assertEquals("请选择申请类型", ShadowToast.getTextOfLatestToast());
        click(R.id.tv_apply);
        Intent agreement = nextStarted();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("合作协议", agreement.getStringExtra("title"));

        pickType(2);
        assertEquals("商家", ((TextView) form.findViewById(R.id.apply_entry_class_tv)).getText().toString());
        // Choosing the merchant type shows the password row.
        assertEquals(View.VISIBLE, form.findViewById(R.id.apply_entry_psd_rl).getVisibility());
        ((CheckBox) form.findViewById(R.id.apply_entry_select_cb)).setChecked(true);
        type(R.id.apply_entry_phone_et, "王五");
        sendCode();
        pickRegion(R.id.apply_entry_city_et, "广东省", "广州市");
        // The chosen levels are shown joined by a space.
        assertEquals("广东省 广州市", ((TextView) form.findViewById(R.id.apply_entry_city_et)).getText().toString());
        type(R.id.apply_entry_pwd_et, "abc123");
        type(R.id.apply_entry_confim_pwd_et, "abc124");
        click(R.id.apply_entry_upload_tv);
        // A confirmation that differs from the password is refused.
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());

        type(R.id.apply_entry_confim_pwd_et, "abc123");
        Map<String, String> sent = submitted();
        // Wheel row 2 is sent as type "3", and the region is sent as the code of the deepest level
        // picked, here the city.
        assertEquals("3", sent.get("types"));
        assertEquals("440100", sent.get("province"));
        assertEquals("王五", sent.get("name"));
    }

    @Test
    public void serviceStationSendsItsStoreAndLicencePhotosFirst() throws Exception {
        signedIn("13800000001");
        // Permissions are granted up front so that choosing a photo opens the picker directly.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        form = Robolectric.buildActivity(ApplyEntryActivity.class).setup().get();
        pickType(3);
        ((CheckBox) form.findViewById(R.id.apply_entry_select_cb)).setChecked(true);
        type(R.id.apply_entry_phone_et, "赵六");
        sendCode();
        type(R.id.apply_entry_apply_market_et, "石牌便利店");
        type(R.id.apply_entry_apply_address_et, "石牌东路1号");
        click(R.id.apply_entry_upload_tv);
        // This toast carries its own view, so its text is read from the message view inside it.
        assertEquals("超市门店照片不能为空", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());

        // Each of the two photo rows has its own choose button, and each gets a tiny file as its
        // picked image.
        for (int row : new int[]{R.id.img_flexbox, R.id.img_flexbox_yingyezhizhao}) {
            form.findViewById(row).findViewById(R.id.choose_img).performClick();
            idleFor(100);
            File photo = File.createTempFile("photo", ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) { out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 0x00}); }
            Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
            shadowOf(form).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        }
        click(R.id.apply_entry_upload_tv);
        await(() -> "请选择省市区".equals(toast()));
        // With both photos but no region the submit is refused; uploads made by that attempt are
        // recorded so they can be told apart from those of the final submit.
        java.util.Set<String> refused = new java.util.HashSet<>(server.store().uploads.keySet());
        pickRegion(R.id.rl_region, "广东省", "广州市", "天河区", "石牌街道");
        Map<String, String> sent = submitted();
        assertEquals("4", sent.get("types"));
        // Wheel row 3 is sent as type "4", and the street, the deepest of the four levels, gives
        // the region code.
        assertEquals("440106001", sent.get("province"));
        // Both image keys must name uploads that were made during the final submit, so the photos
        // are uploaded again rather than reused from the refused attempt.
        assertTrue(server.store().uploads.containsKey(sent.get("store_img")) && !refused.contains(sent.get("store_img")));
        assertTrue(server.store().uploads.containsKey(sent.get("license_img")) && !refused.contains(sent.get("license_img")));
    }
}
