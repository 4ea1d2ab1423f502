/*
 * Drives the promotion screens in a signed-in session against the test server's Store. Each test
 * signs a phone in, builds one activity with Robolectric and clicks its views, then checks toasts,
 * list texts, the share board and what the Store recorded. A poster must be generated before it
 * can be shared. The ranking counts invitees per promoter for the month or the year, using each
 * invitee's inviter and registered time. The invitation screen checks the registration amount
 * against the total reward before saving the split, and the share dialog copies the code and opens
 * the share board. Server replies arrive asynchronously, so the tests wait with await or idleFor
 * before reading the screen.
 */
package com.shop.kongqibaba.user;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.PersonalBean;
import com.shop.kongqibaba.dialog.ShareDialog;
import com.shop.kongqibaba.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Promotion: the poster, the ranking list, the invitation code and its share dialog. */
public class PromotionJobsTest extends SignedInJobTest {

    @Test
    public void posterIsGeneratedThenShared() {
        Store.User u = signedIn("13800000021");
        // Granted before the screen starts, so the steps that follow are not held up by a runtime
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // An empty poster extra starts the screen with no poster, which is why the first share
        // click is refused with a toast.
        PostersActivity posters = Robolectric.buildActivity(PostersActivity.class, new Intent(app, PostersActivity.class).putExtra("poster", "")).setup().get();
        posters.findViewById(R.id.tv_share).performClick();
        assertEquals("请先生成海报", toast());
        // Advances the looper so the refused click's queued work is done before the generate
        // click.
        idleFor(100);

        posters.findViewById(R.id.btn).performClick();
        // Generation shows a ProgressDialog, so the call has returned once the latest dialog is no
        // longer a showing ProgressDialog.
        await(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
        // The Store counts poster generations per user id, so a single generate click leaves
        // exactly 1.
        assertEquals(1, (int) server.store().posters.get(u.id));
        posters.findViewById(R.id.tv_share).performClick();
        idleFor(100);
        // Picks the named platform on the board the share click opened; the test environment has
        // no such client, so the app answers with a not-installed toast.
        share("微信收藏");
        assertEquals("未安装微信收藏客户端", toast());
    }

    @Test
    public void rankingCountsTheMonthsOrTheYearsRegistrations() {
        signedIn("13800000031");
        Store store = server.store();
        // Promoter p gets invitees[p] invitees: 0032 gets two, 0033 one and 0034 three.
        String[] promoters = {"13800000032", "13800000033", "13800000034"};
        int[] invitees = {2, 1, 3};
        Calendar long_ago = Calendar.getInstance();
        long_ago.add(Calendar.DAY_OF_MONTH, -100);
        for (int p = 0; p < 3; p++) {
            server.login(promoters[p]);
            for (int i = 0; i < invitees[p]; i++) {
                // Invitee phones are built from the promoter and invitee indexes (p=1, i=0 gives
                // 13900001100), and each login creates that user in the Store.
                server.login("1390000" + p + "10" + i);
                Store.User x = store.byPhone("1390000" + p + "10" + i);
                // Setting inviter is what makes the invitee count toward this promoter's
                // registrations.
                x.inviter = store.byPhone(promoters[p]).id;
                // Only promoter 0034's invitees are registered 100 days ago, which keeps them out
                // of the monthly ranking; the yearly ranking is expected to count them.
                if (p == 2) store.registered.put(x.id, Store.time(long_ago.getTime()));
            }
        }
        RankingListActivity ranking = Robolectric.buildActivity(RankingListActivity.class).setup().get();
        RecyclerView list = ranking.findViewById(R.id.team_list_rv);
        // The monthly view lists only the two promoters with registrations this month.
        await(() -> list.getAdapter().getItemCount() == 2);
        // Phones show masked, keeping the first three and last four digits, and the NO.n rank
        // follows the count order, 2 before 1.
        assertTrue(texts(list).containsAll(Arrays.asList("138****0032", "NO.1", "推广注册量：2", "138****0033", "NO.2", "推广注册量：1")));

        ranking.findViewById(R.id.year).performClick();
        await(() -> list.getAdapter().getItemCount() == 3);
        idleFor(100);
        // Three invitees put 0034 first in the year's ranking; getChildAt(0) is the first laid-out
        // row, which is why the looper is idled before it is read.
        assertEquals(Arrays.asList("NO.1", "138****0034", "推广注册量：3"), texts(list.getChildAt(0)));
    }

    @Test
    public void invitationRewardIsSplitSharedAndTheCodeCopied() throws Exception {
        Store.User u = signedIn("13800000041");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Fetches the same user info the personal screen hands over, so the activity is built from
        // a real server reply.
        PersonalBean.ResponseBean info = userInfo();
        ShareCodeActivity share = Robolectric.buildActivity(ShareCodeActivity.class, new Intent(app, ShareCodeActivity.class).putExtra("userInfo", info)).setup().get();
        await(() -> texts(share).contains("分享好友注册即可获得红包奖励"));
        // At first the whole 10.00 reward sits on the sharer's side and 0 on the registration
        // side.
        assertTrue(texts(share).containsAll(Arrays.asList("邀请码：" + u.invitation_code, "总奖励：10.00元", "10.00", "0")));

        EditText reg = share.findViewById(R.id.reg_money);
        // 12 exceeds the 10.00 total, so the input is rejected with a toast and the field is reset
        // to 0.
        reg.setText("12");
        assertEquals("不能大于总金额", toast());
        assertEquals("0", reg.getText().toString());
        // The field may be left empty, but submitting it that way is blocked with a toast.
        reg.setText("");
        share.findViewById(R.id.btn).performClick();
        assertEquals("请输入注册可得金额", toast());
        idleFor(100);
        reg.setText(".");  // not a number yet: nothing changes
        // 3 is under the total, so the sharer's part becomes 10 - 3 = 7.0.
        reg.setText("3");
        // Gives the delayed recompute time to run before share_money is read.
        idleFor(800);
        assertEquals("7.0", ((TextView) share.findViewById(R.id.share_money)).getText().toString());
        share.findViewById(R.id.btn).performClick();
        // The share board is an AlertDialog, so its appearance shows that the save finished.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The split is stored with two decimals, the registration part first and then the sharer's
        // part.
        assertEquals(Arrays.asList("3.00", "7.00"), Arrays.asList(server.store().share_split.get(u.id)));
        share("微信");
        assertEquals("未安装微信客户端", toast());

        // btn2 copies the invitation code shown on the screen to the clipboard.
        share.findViewById(R.id.btn2).performClick();
        assertEquals("复制成功", toast());
        assertEquals(u.invitation_code, ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }

    @Test
    public void shareDialogCopiesTheCodeAndOpensTheShareBoard() {
        signedIn("13800000051");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // Built directly, outside any screen, with a QR image URL on the test server and code
        // AB123, which the dialog then displays.
        ShareDialog dialog = new ShareDialog(host, host, server.baseUrl() + "public/qrcode/AB123.png", "AB123");
        dialog.show();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("邀请码：AB123"));
        dialog.findViewById(R.id.copy).performClick();
        assertEquals("复制成功", toast());
        assertEquals("AB123", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        idleFor(100);
        // Opening the share board dismisses the dialog first, so the test waits for that before
        // picking a platform.
        dialog.findViewById(R.id.share_qr_code).performClick();
        await(() -> !dialog.isShowing());
        share("QQ");
        assertEquals("未安装QQ客户端", toast());
    }
}
