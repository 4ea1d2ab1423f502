package com.shop.kongqibaba.repair;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.shop.kongqibaba.JobTest;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.main.MainActivity;
import com.shop.kongqibaba.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The repair jobs: requests, the user's orders, paying and re-repair, and the repairer's side. */
public class RepairJobsTest extends JobTest {
    public static final String USER = "13800000001";

    @Test
    public void userRequestsARepairFromTheRepairTab() throws Exception {
        loggedIn(USER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> fragment(main, RepairManagementFragment.class) != null);
        main.findViewById(R.id.rb_repair_management).performClick();
        View form = fragment(main, RepairManagementFragment.class).getView();
        click(form.findViewById(R.id.textView5));
        assertEquals("请输入联系人", toast());

        fillRepairForm(main, form);
        click(form.findViewById(R.id.textView5));
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(RepairMangerActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("提交成功，请等待师傅接单", toast());
        assertEquals("", ((TextView) form.findViewById(R.id.editText)).getText().toString());
        Store.Repair p = server.store().repairs.get(0);
        assertEquals("张三 13800000001 440106 体育西路1号 空调 不制冷 0",
                p.name + " " + p.phone + " " + p.province + " " + p.address + " " + p.electrical_equipment + " " + p.descriptions + " " + p.status);
        assertEquals(1, p.pictures.size());
        assertTrue(server.store().uploads.containsKey(p.pictures.get(0)));
    }

    /** Fills the repair form (same ids on the tab and on MyRepairActivity): texts, region picker, one photo. */
    public static void fillRepairForm(Activity host, View form) throws Exception {
        ((TextView) form.findViewById(R.id.editText)).setText("张三");
        ((TextView) form.findViewById(R.id.editText1)).setText(USER);
        click(form.findViewById(R.id.editText2));
        View picker = shadowOf(host.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.apvAddress);
        ListView list = find(picker, ListView.class);
        for (String name : new String[]{"广东省", "广州市", "天河区"}) {
            await(() -> position(list, name) >= 0);
            list.performItemClick(null, position(list, name), 0);
        }
        click(withText(picker, "确定"));
        assertEquals("广东省 广州市 天河区", ((TextView) form.findViewById(R.id.editText2)).getText().toString());
        ((TextView) form.findViewById(R.id.editText3)).setText("体育西路1号");
        ((TextView) form.findViewById(R.id.editText4)).setText("空调");
        ((TextView) form.findViewById(R.id.editText5)).setText("不制冷");

        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(form.findViewById(R.id.choose_img));
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(host.getApplication()).getNextStartedActivity().getAction());
        File photo = new File(host.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idleFor(0);
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        return null;
    }

    /** Clicks and lets the main looper run (ButterKnife's click debounce is released on the looper). */
    static void click(View view) {
        assertTrue(view.performClick());
        idleFor(0);
    }

    /** The text of the last utilcode toast. */
    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    static int position(ListView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) return i;
        return -1;
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The shown TextView with exactly this text under root. */
    static TextView withText(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
