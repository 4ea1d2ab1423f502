/*
 * Exercises the repair feature for two roles: the user who files, pays for and withdraws repairs,
 * and the repairer who grabs, quotes, turns down and finishes them. Tests seed repairs straight
 * into the server store with add. They build screens with Robolectric, reach pager tabs through
 * tab and rows, and then check both the views and the store records. Steps taken by the other side
 * of a repair go out as raw HTTP form posts carrying that side's token. Several tests pin the
 * paging rule: lists show ten rows a page and load more on demand. They drop back to the first
 * page on resume, when a tab is shown again, or after a grab, withdraw or payment.
 */
package com.shop.kongqibaba.repair;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.shop.kongqibaba.JobTest;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.ViewPagerAdapter;
import com.shop.kongqibaba.data.GlobalStore;
import com.shop.kongqibaba.data.SharedPreferencesUtils;
import com.shop.kongqibaba.data.UserSession;
import com.shop.kongqibaba.dialog.RepairReasonDialog;
import com.shop.kongqibaba.main.MainActivity;
import com.shop.kongqibaba.message.BaseMessageActivity;
import com.shop.kongqibaba.repair.adaper.GuyRepairAdaper;
import com.shop.kongqibaba.repair.fragment.MyRepairGuyFragment;
import com.shop.kongqibaba.repair.fragment.MyRepairGuyWaitFragment;
import com.shop.kongqibaba.repair.fragment.RepairFragment;
import com.shop.kongqibaba.repair.fragment.RepairGuyMangerFragment;
import com.shop.kongqibaba.repair.fragment.RepairWaitOrderFragment;
import com.shop.kongqibaba.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The repair jobs: requests, the user's orders, paying and re-repair, and the repairer's side. */
public class RepairJobsTest extends JobTest {
    /**
     * The owner's phone. It serves as the login, as the form's contact phone and as the phone
     * shown on rows.
     */
    public static final String USER = "13800000001";
    /**
     * The repairer's phone. add looks this user up for every repair from status 1 on, so the store
     * must already hold it.
     */
    static final String GUY = "13900000001";

    @Test
    public void userRequestsARepairFromTheRepairTab() throws Exception {
        signedIn(USER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // fragment only returns a fragment that has a view, so this waits until the main screen
        // has built the repair tab.
        await(() -> fragment(main, RepairManagementFragment.class) != null);
        main.findViewById(R.id.rb_repair_management).performClick();
        View form = fragment(main, RepairManagementFragment.class).getView();
        // Tapping textView5 on the blank form stops at the contact check.
        click(form.findViewById(R.id.textView5));
        assertEquals("请输入联系人", toast());

        fillRepairForm(main, form);
        ((TextView) form.findViewById(R.id.editText1)).setText("1361234567");
        click(form.findViewById(R.id.textView5));
        await(() -> "请输入正确的手机号".equals(toast()));
        assertEquals("张三", ((TextView) form.findViewById(R.id.editText)).getText().toString()); // refused: the form stays
        assertEquals(null, shadowOf(app).peekNextStartedActivity());
        ((TextView) form.findViewById(R.id.editText1)).setText(USER);
        click(form.findViewById(R.id.textView5));
        // The submit is asynchronous, so the test waits for a started activity before reading it.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(RepairMangerActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("提交成功，请等待师傅接单", toast());
        // Success empties the form. The stored repair holds the picked area code 440106, status 0
        // and one picture.
        assertEquals("", ((TextView) form.findViewById(R.id.editText)).getText().toString());
        Store.Repair p = server.store().repairs.get(0);
        assertEquals("张三 13800000001 440106 体育西路1号 空调 不制冷 0",
                p.name + " " + p.phone + " " + p.province + " " + p.address + " " + p.electrical_equipment + " " + p.descriptions + " " + p.status);
        assertEquals(1, p.pictures.size());
        // The picture path recorded on the repair is a key of the store's uploads, so the image
        // reached the server.
        assertTrue(server.store().uploads.containsKey(p.pictures.get(0)));
    }

    @Test
    public void userOrdersAreListedByStatusAndPaged() throws Exception {
        Store.User u = signedIn(USER);
        // Twelve waiting repairs make a ten-row page plus two. add inserts at the front, so 电器12
        // lists first.
        for (int i = 1; i <= 12; i++) add(u, 0, "电器" + i);
        // can_repair 1 is what puts a pay button on this in-repair row.
        add(u, 1, "冰箱").can_repair = 1;
        add(u, 2, "洗衣机");
        ActivityController<RepairMangerActivity> controller = Robolectric.buildActivity(RepairMangerActivity.class).setup();
        RepairMangerActivity screen = controller.get();
        RecyclerView waiting = rows(tab(screen, 0), 10);
        assertTrue(texts(waiting.getChildAt(0)).containsAll(Arrays.asList("电器：电器12", "联系地址：广东省广州市天河区体育西路1号", "撤回报修")));
        ((RepairWaitOrderFragment) tab(screen, 0)).onLoadMore(null);
        await(() -> waiting.getAdapter().getItemCount() == 12);
        click(waiting.getChildAt(0));
        controller.pause().resume(); // back from the row's details: read again from the first page
        await(() -> waiting.getAdapter().getItemCount() == 10);
        ((RepairWaitOrderFragment) tab(screen, 0)).onLoadMore(null);
        await(() -> waiting.getAdapter().getItemCount() == 12);
        click(waiting.getChildAt(0).findViewById(R.id.repair_item_to_getorder_tv));
        // Withdrawing needs the confirm dialog's 撤回 button. The list then reloads its first page:
        // ten rows, with 电器11 now first.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "撤回"));
        await(() -> waiting.getAdapter().getItemCount() == 10 && texts(waiting.getChildAt(0)).contains("电器：电器11"));

        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Tab 1 holds the status-1 repair and tab 2 the finished one. The finished row shows the
        // 80.00 price that add sets.
        RecyclerView inRepair = rows(tab(screen, 1), 1);
        assertTrue(texts(inRepair.getChildAt(0)).containsAll(Arrays.asList("电器：冰箱", "联系电话：" + USER, "支付")));
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(2);
        RecyclerView done = rows(tab(screen, 2), 1);
        assertTrue(texts(done.getChildAt(0)).containsAll(Arrays.asList("电器：洗衣机", "订单金额：80.00")));
    }

    @Test
    public void userWithdrawsPaysFromTheWalletAndSendsBackForReRepair() throws Exception {
        Store.User u = signedIn(USER);
        // A balance of 100 covers the 80.00 that add sets on quoted repairs and leaves 20 after a
        // wallet payment.
        server.setBalance(USER, 100);
        Store.Repair waiting = add(u, 0, "空调");
        Store.Repair quoted = add(u, 1, "冰箱");
        quoted.can_repair = 1;
        Store.Repair finished = add(u, 2, "洗衣机");
        RepairMangerActivity screen = Robolectric.buildActivity(RepairMangerActivity.class).setup().get();
        click(rows(tab(screen, 0), 1).getChildAt(0).findViewById(R.id.repair_item_to_getorder_tv));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "撤回"));
        // The withdrawn repair leaves the waiting tab empty, and its stored status becomes 3.
        await(() -> tab(screen, 0).getView().findViewById(R.id.ll_no_order_data).getVisibility() == View.VISIBLE);
        assertEquals("撤回成功", toast());
        assertEquals(3, waiting.status);

        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Row 2 of the pay dialog is the wallet. Paying moves can_repair from 1 to 2 and hides the
        // row's pay button.
        payWith(rows(tab(screen, 1), 1).getChildAt(0).findViewById(R.id.repair_item_to_getorder_tv), 2);
        await(() -> quoted.can_repair == 2);
        assertEquals(20.0, u.balance, 0.001);
        RecyclerView inRepair = rows(tab(screen, 1), 1);
        await(() -> inRepair.getChildAt(0).findViewById(R.id.repair_item_to_getorder_tv).getVisibility() == View.GONE);

        // The details screen is built directly for the finished repair with status 2, where the
        // action reads 返修.
        RepairUserDetailsActivity details = Robolectric.buildActivity(RepairUserDetailsActivity.class,
                new Intent().putExtra("id", finished.id).putExtra("status", 2)).setup().get();
        TextView action = details.findViewById(R.id.textView5);
        await(() -> action.getText().toString().equals("返修"));
        click(action);
        await(details::isFinishing);
        // Sending it back for re-repair puts the repair at status 1 with is_return 1.
        assertEquals("1 1", finished.status + " " + finished.is_return);
    }

    @Test
    public void userOpensAWaitingRepairAndEditsIt() throws Exception {
        Store.User u = signedIn(USER);
        Store.Repair p = add(u, 0, "空调");
        RepairMangerActivity screen = Robolectric.buildActivity(RepairMangerActivity.class).setup().get();
        click(rows(tab(screen, 0), 1).getChildAt(0));
        // The row tap only records the details intent, so the test builds the activity from it
        // itself.
        RepairUserDetailsActivity details = Robolectric.buildActivity(RepairUserDetailsActivity.class, nextStarted()).setup().get();
        TextView equipment = details.findViewById(R.id.editText4);
        await(() -> equipment.getText().toString().equals("空调"));
        // The region text is derived from the codes that add stores.
        assertEquals("广东省广州市天河区", ((TextView) details.findViewById(R.id.editText2)).getText().toString());
        // btn2 shows for a waiting repair, while the in-repair test expects it gone.
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn2).getVisibility());
        equipment.setText("");
        // An emptied equipment field is refused before anything is sent.
        click(details.findViewById(R.id.textView5));
        assertEquals("请输入报修电器", toast());

        equipment.setText("柜式空调");
        click(details.findViewById(R.id.textView5));
        await(details::isFinishing);
        assertEquals("修改成功", toast());
        // The edit changes only the equipment. The area code and the one picture path stay as add
        // set them.
        assertEquals("柜式空调 440106 [uploads/" + p.id + ".jpg]", p.electrical_equipment + " " + p.province + " " + p.pictures);
    }

    @Test
    public void repairInRepairShowsTheRepairerAndQuoteReadOnly() {
        Store.Repair p = add(signedIn(USER), 1, "冰箱");
        p.can_repair = 1;
        RepairUserDetailsActivity details = Robolectric.buildActivity(RepairUserDetailsActivity.class,
                new Intent().putExtra("id", p.id).putExtra("status", 1)).setup().get();
        TextView action = details.findViewById(R.id.textView5);
        await(() -> action.getText().toString().equals("支付"));
        // The repairer's phone and the 80.00 price come from the fields add sets from status 1 on.
        assertEquals(GUY + " 80.00", ((TextView) details.findViewById(R.id.guy_phone)).getText() + " "
                + ((TextView) details.findViewById(R.id.order_price)).getText());
        assertEquals(View.GONE, details.findViewById(R.id.btn2).getVisibility());
        // Once a repairer holds the repair, the equipment field no longer takes focus in touch
        // mode.
        assertFalse(details.findViewById(R.id.editText4).isFocusableInTouchMode());
    }

    @Test
    public void repairerGrabsAnOrderFromThePoolOnTheRepairTab() throws Exception {
        // The owner is logged in on the server only. The app session belongs to GUY, signed in
        // below.
        server.login(USER);
        Store.User owner = server.store().byPhone(USER);
        Store.Repair open = add(owner, 0, "空调");
        add(owner, 1, "冰箱");
        Store.User guy = signedIn(GUY);
        // Identity 1 is why MainActivity hosts RepairGuyMangerFragment on the repair tab here.
        UserSession.getInstance().setIdentity(app, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> fragment(main, RepairGuyMangerFragment.class) != null);
        main.findViewById(R.id.rb_repair_management).performClick();
        assertEquals("报修管理", ((TextView) main.findViewById(R.id.rb_repair_management)).getText().toString());
        View tabs = fragment(main, RepairGuyMangerFragment.class).getView();
        // Only the status-0 repair is in the pool, because the status-1 one already belongs to
        // GUY.
        RecyclerView pool = rows(tab(tabs, 0), 1);
        assertTrue(texts(pool.getChildAt(0)).containsAll(Arrays.asList("电器：空调", "抢单")));
        click(pool.getChildAt(0).findViewById(R.id.repair_item_to_getorder_tv));
        await(() -> pool.getAdapter().getItemCount() == 0);
        assertEquals("抢单成功", toast());
        // Grabbing stores GUY as repairer with status 1 and puts a message first in the owner's
        // list.
        assertEquals(guy.id + " 1", open.repairer_id + " " + open.status);
        assertEquals("师傅已接单", owner.messages.get(0).title);

        ((ViewPager) tabs.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView mine = rows(tab(tabs, 1), 2);
        assertTrue(texts(mine.getChildAt(0)).containsAll(Arrays.asList("电器：冰箱", "联系电话：" + USER)));
        // The grabbed repair joins GUY's list as the second item, after the status-1 repair seeded
        // earlier.
        assertEquals(open.id, ((GuyRepairAdaper) mine.getAdapter()).getItem(1).getId());
    }

    @Test
    public void repairerListsReloadFromTheFirstPageAfterAGrabOrAReturn() throws Exception {
        server.login(USER);
        Store.User owner = server.store().byPhone(USER);
        // Twelve repairs of each status fill a ten-row first page in both the pool and the
        // repairer's list.
        for (int i = 1; i <= 12; i++) add(owner, 0, "空调" + i);
        for (int i = 1; i <= 12; i++) add(owner, 1, "冰箱" + i);
        signedIn(GUY);
        UserSession.getInstance().setIdentity(app, 1);
        ActivityController<RepairGuyMangerActivity> controller = Robolectric.buildActivity(RepairGuyMangerActivity.class).setup();
        View tabs = fragment(controller.get(), RepairGuyMangerFragment.class).getView();
        RecyclerView pool = rows(tab(tabs, 0), 10);
        ((MyRepairGuyWaitFragment) tab(tabs, 0)).onLoadMore(null);
        await(() -> pool.getAdapter().getItemCount() == 12);
        click(pool.getChildAt(0).findViewById(R.id.repair_item_to_getorder_tv));
        // After the grab the pool reloads its first page. Eleven remain, ten show, and 空调11 leads
        // because 空调12 was taken.
        await(() -> pool.getAdapter().getItemCount() == 10 && texts(pool.getChildAt(0)).contains("电器：空调11"));

        ((MyRepairGuyWaitFragment) tab(tabs, 0)).onLoadMore(null);
        // Loading more now adds the single remaining row.
        await(() -> pool.getAdapter().getItemCount() == 11);
        click(pool.getChildAt(0));
        ((ViewPager) tabs.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView mine = rows(tab(tabs, 1), 10);
        ((MyRepairGuyFragment) tab(tabs, 1)).onLoadMore(null);
        // The repairer's list holds the twelve seeded repairs plus the grabbed one, so two pages
        // make 13.
        await(() -> mine.getAdapter().getItemCount() == 13);
        click(mine.getChildAt(0));
        controller.pause().resume(); // back from the rows' details: both read again from the first page
        await(() -> pool.getAdapter().getItemCount() == 10 && mine.getAdapter().getItemCount() == 10);
    }

    @Test
    public void userListsReloadFromTheFirstPageWhenShownAgainOrPaid() throws Exception {
        Store.User u = signedIn(USER);
        server.setBalance(USER, 100);
        for (int i = 1; i <= 11; i++) add(u, 0, "空调" + i);
        for (int i = 1; i <= 11; i++) add(u, 1, "冰箱" + i).can_repair = 1;
        RepairMangerActivity screen = Robolectric.buildActivity(RepairMangerActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewpager);
        RecyclerView waiting = rows(tab(screen, 0), 10);
        ((RepairWaitOrderFragment) tab(screen, 0)).onLoadMore(null);
        await(() -> waiting.getAdapter().getItemCount() == 11);
        pager.setCurrentItem(1);
        RecyclerView inRepair = rows(tab(screen, 1), 10);
        // Going to tab 1 and back reloads the waiting tab to its first page of ten.
        pager.setCurrentItem(0);
        await(() -> waiting.getAdapter().getItemCount() == 10);

        pager.setCurrentItem(1);
        ((RepairFragment) tab(screen, 1)).onLoadMore(null);
        await(() -> inRepair.getAdapter().getItemCount() == 11);
        payWith(inRepair.getChildAt(0).findViewById(R.id.repair_item_to_getorder_tv), 2);
        // A wallet payment from tab 1 reloads that tab to its first page and takes the price off
        // the balance.
        await(() -> inRepair.getAdapter().getItemCount() == 10 && u.balance < 100);
    }

    @Test
    public void repairerListsReloadFromTheFirstPageWhenShownAgain() throws Exception {
        server.login(USER);
        Store.User owner = server.store().byPhone(USER);
        for (int i = 1; i <= 11; i++) add(owner, 0, "空调" + i);
        for (int i = 1; i <= 11; i++) add(owner, 1, "冰箱" + i);
        signedIn(GUY);
        UserSession.getInstance().setIdentity(app, 1);
        ActivityController<RepairGuyMangerActivity> controller = Robolectric.buildActivity(RepairGuyMangerActivity.class).setup();
        View tabs = fragment(controller.get(), RepairGuyMangerFragment.class).getView();
        ViewPager pager = tabs.findViewById(R.id.viewpager);
        RecyclerView pool = rows(tab(tabs, 0), 10);
        ((MyRepairGuyWaitFragment) tab(tabs, 0)).onLoadMore(null);
        await(() -> pool.getAdapter().getItemCount() == 11);
        pager.setCurrentItem(1);
        RecyclerView mine = rows(tab(tabs, 1), 10);
        pager.setCurrentItem(0);
        await(() -> pool.getAdapter().getItemCount() == 10);

        pager.setCurrentItem(1);
        ((MyRepairGuyFragment) tab(tabs, 1)).onLoadMore(null);
        await(() -> mine.getAdapter().getItemCount() == 11);
        // After resuming, paging away to tab 2 and back makes the repairer's list read its first
        // page again.
        controller.pause().resume();
        pager.setCurrentItem(2);
        pager.setCurrentItem(1);
        await(() -> mine.getAdapter().getItemCount() == 10);
    }

    @Test
    public void repairerQuotesThenFinishesThePaidRepairReachedFromItsMessage() throws Exception {
        // The owner's token is kept for the payment posted later from the owner's side.
        String userToken = server.login(USER);
        Store.User owner = server.store().byPhone(USER);
        Store.Repair p = add(owner, 1, "冰箱");
        // With an empty price the details screen asks for a quote.
        p.price = "";
        Store.User guy = signedIn(GUY);
        UserSession.getInstance().setIdentity(app, 1);
        RepairGuyMangerActivity screen = Robolectric.buildActivity(RepairGuyMangerActivity.class).setup().get();
        View tabs = fragment(screen, RepairGuyMangerFragment.class).getView();
        ((ViewPager) tabs.findViewById(R.id.viewpager)).setCurrentItem(1);
        click(rows(tab(tabs, 1), 1).getChildAt(0));
        RepairGuyDetailsActivity details = Robolectric.buildActivity(RepairGuyDetailsActivity.class, nextStarted()).setup().get();
        TextView confirm = details.findViewById(R.id.guy_details_confirm_tv);
        TextView name = details.findViewById(R.id.guy_details_name_tv);
        await(() -> name.getText().toString().equals("张三"));
        assertEquals("冰箱 提交报价", ((TextView) details.findViewById(R.id.guy_details_equipment_tv)).getText() + " " + confirm.getText());
        click(confirm);
        // Without a price the quote is refused with a toast.
        assertEquals("请输入维修价格", ShadowToast.getTextOfLatestToast());
        ((TextView) details.findViewById(R.id.guy_details_price_et)).setText("80");
        click(confirm);
        await(details::isFinishing);
        // A quote of 80 is stored as 80.00, and can_repair becomes 1.
        assertEquals("报价成功 1 80.00", ShadowToast.getTextOfLatestToast() + " " + p.can_repair + " " + p.price);

        server.setBalance(USER, 100);
        // The owner pays with pay_type 3 through a raw post, which must answer with flag 200.
        post(userToken, "Repair/pay", "id=" + p.id + "&pay_type=3");
        BaseMessageActivity messages = Robolectric.buildActivity(BaseMessageActivity.class, new Intent().putExtra("state", "repair")).setup().get();
        RecyclerView list = messages.findViewById(R.id.order_message_rv);
        await(() -> list.getChildCount() > 0);
        assertTrue(texts(list.getChildAt(0)).contains("用户已支付维修费用"));
        // Tapping the paid-repair message starts the repairer's details for that repair.
        click(list.getChildAt(0).findViewById(R.id.rl_message));
        Intent opened = nextStarted();
        assertEquals(RepairGuyDetailsActivity.class.getName(), opened.getComponent().getClassName());
        details = Robolectric.buildActivity(RepairGuyDetailsActivity.class, opened).setup().get();
        TextView finish = details.findViewById(R.id.guy_details_confirm_tv);
        await(() -> finish.getText().toString().equals("完成维修"));
        // For a paid repair the confirm button reads 完成维修 and the reject button is gone.
        assertEquals(View.GONE, details.findViewById(R.id.guy_details_reject_tv).getVisibility());
        click(finish);
        await(details::isFinishing);
        // Finishing sets status 2 and puts the completion message first for the owner.
        assertEquals(2, p.status);
        assertEquals("维修已完成", owner.messages.get(0).title);
    }

    @Test
    public void repairerTurnsAJobDownWithAReasonAndItGoesBackToThePool() throws Exception {
        server.login(USER);
        Store.User owner = server.store().byPhone(USER);
        Store.Repair p = add(owner, 1, "冰箱");
        signedIn(GUY);
        UserSession.getInstance().setIdentity(app, 1);
        RepairGuyDetailsActivity details = Robolectric.buildActivity(RepairGuyDetailsActivity.class,
                new Intent().putExtra("id", p.id).putExtra("status", 1)).setup().get();
        // The details are built directly, and the button row shows once the repair has loaded.
        await(() -> details.findViewById(R.id.guy_details_btn_lay).getVisibility() == View.VISIBLE);
        click(details.findViewById(R.id.guy_details_reject_tv));
        await(() -> ShadowDialog.getLatestDialog() instanceof RepairReasonDialog);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(dialog.findViewById(R.id.send));
        // Sending without a picked reason is refused.
        assertEquals("请选择驳回原因", toast());
        click(withText(dialog, "缺少维修配件"));
        ((TextView) dialog.findViewById(R.id.instructions)).setText("压缩机需要返厂");
        click(dialog.findViewById(R.id.send));
        await(details::isFinishing);
        // Turning down resets status, repairer_id and can_repair to 0, which returns the repair to
        // the pool, and messages the owner with the reason and the note.
        assertEquals("0 0 0", p.status + " " + p.repairer_id + " " + p.can_repair);
        assertEquals("师傅已驳回：缺少维修配件 压缩机需要返厂", owner.messages.get(0).title + " " + owner.messages.get(0).content);
    }

    @Test
    public void alipayLeavesTheRepairUnpaidAndTheWalletMustCoverThePrice() {
        Store.Repair p = add(signedIn(USER), 1, "冰箱");
        p.can_repair = 1;
        RepairUserDetailsActivity details = Robolectric.buildActivity(RepairUserDetailsActivity.class,
                new Intent().putExtra("id", p.id).putExtra("status", 1)).setup().get();
        TextView pay = details.findViewById(R.id.textView5);
        await(() -> pay.getText().toString().equals("支付"));
        // Row 0 ends with the cancel toast. Row 2 is refused because no balance was set, so
        // can_repair stays 1 and the screen stays open.
        payWith(pay, 0);
        await(() -> ShadowToast.getLatestToast() != null && toast().equals("用户中途取消"));
        payWith(pay, 2);
        await(() -> toast().equals("余额不足"));
        assertEquals(1, p.can_repair);
        assertFalse(details.isFinishing());
    }

    @Test
    public void withdrawIsRefusedOnceARepairerHasTakenTheOrder() throws Exception {
        Store.Repair p = add(signedIn(USER), 0, "空调");
        RepairUserDetailsActivity details = Robolectric.buildActivity(RepairUserDetailsActivity.class,
                new Intent().putExtra("id", p.id).putExtra("status", 0)).setup().get();
        await(() -> ((TextView) details.findViewById(R.id.editText4)).getText().length() > 0);
        // The repairer grabs from another device after the details have loaded, so the screen
        // still offers the withdraw.
        post(server.login(GUY), "Repairer/grabRepair", "id=" + p.id);
        click(details.findViewById(R.id.btn2));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "撤回"));
        await(details::isFinishing);
        // The server refuses the withdraw. The screen finishes with the refusal toast and the
        // status stays 1.
        assertEquals("师傅已接单，不能撤回", toast());
        assertEquals(1, p.status);
    }

    @Test
    public void aUserWhoIsNoRepairerIsRefusedThePool() {
        signedIn(USER);
        Robolectric.buildActivity(RepairGuyMangerActivity.class).setup();
        // Without setIdentity this session gets only a refusal toast on the repairer screen.
        await(() -> ShadowToast.getLatestToast() != null && toast().equals("您还不是维修师傅"));
    }

    /** Taps the pay button and the pay way at row (0 Alipay, 1 WeChat, 2 wallet) of the dialog. */
    static void payWith(View pay, int row) {
        click(pay);
        // The pay ways list recycles its rows. findViewHolderForAdapterPosition is null until the
        // row is laid out, so the row is scrolled to and awaited before its view is tapped.
        RecyclerView ways = ShadowDialog.getLatestDialog().findViewById(R.id.coupon_dialog_rv);
        ways.scrollToPosition(row);
        await(() -> ways.findViewHolderForAdapterPosition(row) != null);
        click(ways.findViewHolderForAdapterPosition(row).itemView);
    }

    /** Fills the repair form (same ids on the tab and on MyRepairActivity): texts, region picker, one photo. */
    public static void fillRepairForm(Activity host, View form) throws Exception {
        ((TextView) form.findViewById(R.id.editText)).setText("张三");
        ((TextView) form.findViewById(R.id.editText1)).setText(USER);
        click(form.findViewById(R.id.editText2));
        // The region field opens a popup whose picker holds one ListView, which shows province,
        // city and area in turn.
        View picker = shadowOf(host.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.apvAddress);
        ListView list = find(picker, ListView.class);
        for (String name : new String[]{"广东省", "广州市", "天河区"}) {
            // Each level's options load after the previous pick, so the name is awaited before its
            // item is clicked.
            await(() -> position(list, name) >= 0);
            list.performItemClick(null, position(list, name), 0);
        }
        click(withText(picker, "确定"));
        assertEquals("广东省 广州市 天河区", ((TextView) form.findViewById(R.id.editText2)).getText().toString());
        ((TextView) form.findViewById(R.id.editText3)).setText("体育西路1号");
        ((TextView) form.findViewById(R.id.editText4)).setText("空调");
        ((TextView) form.findViewById(R.id.editText5)).setText("不制冷");

        // With storage and camera granted, the image tap must start an ACTION_GET_CONTENT request
        // for a result.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(form.findViewById(R.id.choose_img));
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(host.getApplication()).getNextStartedActivity().getAction());
        // A four-byte file is written to the cache dir and delivered back with RESULT_OK as the
        // picked content's file Uri.
        File photo = new File(host.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Runs the main looper so the form handles the delivered result before the caller submits.
        idleFor(0);
    }

    /** A form post from another device (the other side of the repair), with that side's token. */
    void post(String token, String path, String form) throws Exception {
        // Sends the url-encoded form to the test server with the token in the authorization
        // header. It then reads the whole reply and requires flag 200 in its JSON text.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("authorization", token);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        assertTrue(new String(readAll(c.getInputStream()), StandardCharsets.UTF_8).contains("\"flag\":200"));
    }

    static byte[] readAll(java.io.InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies in 4096-byte chunks until read stops returning data.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A repair of the owner at a status (taken by the seed repairer from status 1 on), with one photo. */
    Store.Repair add(Store.User owner, int status, String equipment) {
        Store s = server.store();
        Store.Repair p = new Store.Repair();
        // The id from s.next() also names the repair's single upload.
        p.id = s.next();
        p.user_id = owner.id;
        p.status = status;
        p.name = "张三";
        p.phone = owner.phone;
        // Province and area share the code 440106, with city 440100. The user's details screen
        // shows these as 广东省广州市天河区.
        p.province = 440106;
        p.city_id = 440100;
        p.area_id = 440106;
        p.address = "体育西路1号";
        p.electrical_equipment = equipment;
        p.descriptions = "不工作";
        p.add_time = Store.now();
        // A one-byte upload is stored under the exact path added to pictures.
        s.uploads.put("uploads/" + p.id + ".jpg", new byte[]{1});
        p.pictures.add("uploads/" + p.id + ".jpg");
        // From status 1 on, the repair is GUY's with a price of 80.00.
        if (status > 0) {
            p.repairer_id = s.byPhone(GUY).id;
            p.price = "80.00";
        }
        // Finished repairs also count as paid, with can_repair 2, and carry a finish time.
        if (status == 2) {
            p.can_repair = 2;
            p.finish_time = Store.now();
        }
        // Inserted at the front, so the repair added last is listed first, as the paging tests
        // expect.
        s.repairs.add(0, p);
        return p;
    }

    static Fragment tab(Activity screen, int i) {
        // Looks up the pager from the activity's decor view.
        return tab(screen.getWindow().getDecorView(), i);
    }

    /** The i-th tab of the pager (R.id.viewpager) under root. */
    static Fragment tab(View root, int i) {
        // The tests call onLoadMore on the returned fragment and see the shown list change.
        return ((ViewPagerAdapter) ((ViewPager) root.findViewById(R.id.viewpager)).getAdapter()).getItem(i);
    }

    /** The list of a tab once it shows n rows. */
    static RecyclerView rows(Fragment tab, int n) {
        // Waits for the tab's view, then until the adapter holds n items. Unless n is 0, it also
        // waits for a laid-out row, so getChildAt(0) can be used.
        await(() -> tab.getView() != null);
        RecyclerView list = tab.getView().findViewById(R.id.repair_fragment_rv);
        await(() -> list.getAdapter().getItemCount() == n && (n == 0 || list.getChildCount() > 0));
        return list;
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Only fragments with a view count, so null means none of that type is shown yet.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        return null;
    }

    /** Clicks and lets the main looper run (ButterKnife's click debounce is released on the looper). */
    static void click(View view) {
        // A click that no listener handled fails the test at once.
        assertTrue(view.performClick());
        idleFor(0);
    }

    static int position(ListView list, String text) {
        // Compares each item's String.valueOf with the text, and gives -1 while the adapter is
        // missing or has no match.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) return i;
        return -1;
    }

    static <T extends View> T find(View root, Class<T> type) {
        // Searches depth-first and returns the first view of the type, the root included.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The shown TextView with exactly this text under root. */
    static TextView withText(View root, String text) {
        // Only a VISIBLE view can match, but the children of a hidden view are still searched.
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
