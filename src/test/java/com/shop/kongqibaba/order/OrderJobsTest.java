/*
 * Drives the buyer's order screens end to end against the test server: the tabbed order list, each
 * row's buttons, the cancel, pay and pickup-code dialogs, the order detail, the after-sale request
 * and the review. Each test seeds the server's store first, signs the buyer in and opens
 * OrderManagerActivity on a state tab. It then reads the fragment the pager shows, waits for its
 * first page and taps views by id or text. Follow-on screens are built from the intent the last
 * click started. Results are checked both on screen (texts, toasts, empty views) and in the server
 * store's orders, refunds, comments and uploads.
 */
package com.shop.kongqibaba.order;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.shop.kongqibaba.JobTest;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.dialog.CancelOrderDialog;
import com.shop.kongqibaba.dialog.PaySelectDialog;
import com.shop.kongqibaba.dialog.QRCodeDialog;
import com.shop.kongqibaba.order.fragment.OrderManagerFragment;
import com.shop.kongqibaba.order.fragment.WaitPayFragment;
import com.shop.kongqibaba.server.Store;
import com.shop.kongqibaba.widget.EvaluationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The buyer's orders: the tabbed list and what each order's buttons do, the detail, after-sale and review. */
public class OrderJobsTest extends JobTest {
    private static final String BUYER = "13900000001";

    /** Logs the buyer in and sends its token as MainActivity does on start (these screens open from there). */

    private OrderManagerActivity orders(Integer state) {
        // A null state leaves out the State extra, so the activity picks its own tab; a number
        // selects the tab the pager opens on, as state 1 giving the WaitPayFragment shows.
        Intent intent = new Intent(app, OrderManagerActivity.class);
        if (state != null) intent.putExtra("State", state);
        // setup() runs the activity through create, start and resume, so the pager and its
        // fragments exist when the instance is returned.
        return Robolectric.buildActivity(OrderManagerActivity.class, intent).setup().get();
    }

    /** The fragment of the tab the pager shows. */
    private static OrderManagerFragment shownTab(OrderManagerActivity activity) {
        ViewPager pager = activity.findViewById(R.id.order_manager_viewpager);
        // The tests call getView on the result, so getItem must hand back the fragment attached to
        // the pager, not a new one.
        return (OrderManagerFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** The tab's order list once its first reply is shown. */
    private static RecyclerView loaded(OrderManagerFragment tab) {
        RecyclerView list = tab.getView().findViewById(R.id.order_manager_pull);
        // Passes only once an adapter is set and at least one row is laid out, so a tab with no
        // orders never gets past this wait; empty tabs are checked through ll_no_order_data
        // instead.
        await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void orderListOpensOnTheStateTabPagesAndShowsEmptyTabs() throws Exception {
        signedIn(BUYER);
        // Eleven unpaid orders fill more than one page; the paid order needs the balance set first
        // and must stay out of the unpaid tab.
        for (int i = 0; i < 11; i++) server.placeOrder(BUYER, 1201, 1, false);
        server.setBalance(BUYER, 1000);
        server.placeOrder(BUYER, 1201, 1, true);
        OrderManagerActivity activity = orders(1);
        OrderManagerFragment tab = shownTab(activity);
        assertTrue(tab instanceof WaitPayFragment);
        RecyclerView list = loaded(tab);
        // The first page holds 10 rows although 11 unpaid orders exist, and the paid one is not
        // counted.
        assertEquals(10, list.getAdapter().getItemCount());
        List<String> row = texts(list.getChildAt(0));
        assertTrue(row.containsAll(Arrays.asList("待付款", "去付款", "取消订单", "共1件商品")));
        // Loading more fetches the second page, which holds the single remaining order: 10 + 1 =
        // 11.
        tab.onLoadMore(null);
        await(() -> list.getAdapter().getItemCount() == 11);

        ViewPager pager = activity.findViewById(R.id.order_manager_viewpager);
        // The buyer has no orders for the sixth tab, so its empty view is what must appear.
        pager.setCurrentItem(5);
        View empty = shownTab(activity).getView().findViewById(R.id.ll_no_order_data);
        await(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void orderListReloadsFromTheFirstPageAfterAnOrderIsViewed() throws Exception {
        signedIn(BUYER);
        // Ten unpaid plus one paid gives 11 orders, all listed on tab 0.
        for (int i = 0; i < 10; i++) server.placeOrder(BUYER, 1201, 1, false);
        server.setBalance(BUYER, 1000);
        server.placeOrder(BUYER, 1201, 1, true);
        ActivityController<OrderManagerActivity> screen = Robolectric.buildActivity(OrderManagerActivity.class,
                new Intent(app, OrderManagerActivity.class).putExtra("State", 0)).setup();
        OrderManagerFragment tab = shownTab(screen.get());
        RecyclerView list = loaded(tab);
        tab.onLoadMore(null);
        await(() -> list.getAdapter().getItemCount() == 11);
        tap(list.getChildAt(0), "查看订单");
        assertEquals(OrderDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Coming back from the detail screen reloads the list from page one, so the count falls
        // from 11 to the 10 of a first page.
        screen.pause().resume();
        await(() -> list.getAdapter().getItemCount() == 10);
    }

    private static void click(View view) {
        view.performClick();
        // Idling the main looper runs whatever the click posted before the next assertion looks.
        shadowOf(getMainLooper()).idle();
    }

    private static Dialog shownDialog() {
        // getLatestDialog is null until a dialog is made, and a made dialog may not be showing
        // yet; the wait covers both.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The rows of a dialog's list once its reply is shown. */
    private static RecyclerView rows(Dialog dialog, int id) {
        RecyclerView list = dialog.findViewById(id);
        await(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void cancelOrderSendsTheChosenReason() {
        signedIn(BUYER);
        String sn = server.placeOrder(BUYER, 1201, 1, false);
        OrderManagerFragment tab = shownTab(orders(1));
        // On an unpaid row the cancel button opens the reason dialog.
        click(loaded(tab).getChildAt(0).findViewById(R.id.order_manager_ac_list_item_cancel_btn));
        Dialog dialog = shownDialog();
        assertTrue(dialog instanceof CancelOrderDialog);
        RecyclerView reasons = rows(dialog, R.id.cancel_order_reason_rv);
        assertTrue(texts(reasons.getChildAt(1)).contains("信息填写错误，重新下单"));
        assertTrue(texts(rows(dialog, R.id.cancel_order_tip_rv)).contains("订单取消后无法恢复"));
        // Picks the second reason, the one whose text was checked two lines up, so that exact text
        // must reach the server.
        click(reasons.getChildAt(1).findViewById(R.id.item_reason_select_state_rl));
        // wallert_to_withdraw_ll is the dialog's confirm button.
        click(dialog.findViewById(R.id.wallert_to_withdraw_ll));
        await(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(9, server.store().order(sn).status);
        assertEquals("信息填写错误，重新下单", server.store().order(sn).refund_reason);
        View empty = tab.getView().findViewById(R.id.ll_no_order_data);
        // The tab held only this order, so after the cancel its reload shows the empty view.
        await(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void shippedOrderShowsItsLogisticsAndConfirmsReceipt() {
        signedIn(BUYER);
        server.setBalance(BUYER, 1000);
        String sn = server.placeOrder(BUYER, 1201, 1, true);
        server.shipOrder(sn);
        OrderManagerFragment tab = shownTab(orders(3));
        View row = loaded(tab).getChildAt(0);
        assertTrue(texts(row).containsAll(Arrays.asList("待收货", "查看物流", "确认收货")));
        // On a shipped row the pay-side button reads 查看物流 and opens a web page whose url ends in
        // "=" followed by the order's logistics code.
        click(row.findViewById(R.id.order_manager_ac_list_item_pay_btn));
        Intent web = nextStarted();
        assertEquals("物流查询", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("=" + server.store().order(sn).logistics_code));
        // On the same row the cancel-side button reads 确认收货 and asks first in a MaterialDialog.
        click(row.findViewById(R.id.order_manager_ac_list_item_cancel_btn));
        MaterialDialog ask = (MaterialDialog) shownDialog();
        assertEquals("是否确认收货？", ask.getContentView().getText().toString());
        click(ask.getActionButton(DialogAction.POSITIVE));
        await(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, server.store().order(sn).status);
    }

    @Test
    public void unpaidOrderIsPaidAgainFromTheWallet() {
        signedIn(BUYER);
        String sn = server.placeOrder(BUYER, 1201, 1, false);
        server.setBalance(BUYER, 100);
        OrderManagerFragment tab = shownTab(orders(1));
        click(loaded(tab).getChildAt(0).findViewById(R.id.order_manager_ac_list_item_pay_btn));
        Dialog dialog = shownDialog();
        assertTrue(dialog instanceof PaySelectDialog);
        RecyclerView ways = rows(dialog, R.id.coupon_dialog_rv);
        // The wallet row is at adapter position 2 and may not be bound yet;
        // findViewHolderForAdapterPosition returns null for unbound positions, so the list scrolls
        // and idles first.
        ways.scrollToPosition(2);
        shadowOf(getMainLooper()).idle();
        View wallet = ways.findViewHolderForAdapterPosition(2).itemView;
        assertTrue(texts(wallet).contains("钱包支付"));
        click(wallet);
        await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, server.store().order(sn).status);
        // One item costs 99, so the balance goes from 100 to 1.0.
        assertEquals(1.0, server.store().byPhone(BUYER).balance, 0.001);
    }

    @Test
    public void pickupOrderShowsItsPickupCode() {
        signedIn(BUYER);
        server.setPoints(BUYER, 1000);
        server.placePickupOrder(BUYER, 901, 2);
        OrderManagerFragment tab = shownTab(orders(3));
        View row = loaded(tab).getChildAt(0);
        assertTrue(texts(row).containsAll(Arrays.asList("自提", "待取货", "取货码")));
        // On a pickup row the cancel-side button shows the pickup code, opened as a QRCodeDialog.
        click(row.findViewById(R.id.order_manager_ac_list_item_cancel_btn));
        assertTrue(shownDialog() instanceof QRCodeDialog);
    }

    @Test
    public void orderDetailShowsTheOrderAndBuysAgain() {
        signedIn(BUYER);
        server.setBalance(BUYER, 1000);
        // Quantity 2 at 99 each gives the 198.00元 total checked on the detail screen.
        String sn = server.placeOrder(BUYER, 1201, 2, true);
        server.shipOrder(sn);
        // Tapping the whole row opens the detail; its intent is read back with nextStarted and fed
        // to the built activity.
        click(loaded(shownTab(orders(3))).getChildAt(0).findViewById(R.id.order_item_all_ll));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, nextStarted()).setup().get();
        RecyclerView goods = detail.findViewById(R.id.order_datail_goods_rv);
        await(() -> goods.getChildCount() > 0);
        assertTrue(texts(detail).containsAll(Arrays.asList("已发货", "张三", sn, "198.00元", "钱包支付", "自营旗舰店", "顺丰速运", "SF" + sn, "2  件")));
        // Buying again puts the line into the cart with its quantity, so the cart gets sid 1201
        // with num 2.
        click(goods.getChildAt(0).findViewById(R.id.order_datail_shop_cart_tv));
        await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1201, server.store().byPhone(BUYER).cart.get(0).sid);
        assertEquals(2, server.store().byPhone(BUYER).cart.get(0).num);
    }

    /** What the system picker hands back for these pictures. */
    private static Intent picked(File... files) {
        Intent data = new Intent();
        // The clip starts from the first file with an empty label and the others are added after
        // it, so at least one file must be passed; files[0] fails on none.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        data.setClipData(clip);
        return data;
    }

    private static File photo(String content) throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        file.deleteOnExit();
        // The content is plain text, so the tests compare an upload's bytes to the same string.
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void afterSaleRequestSendsItsWayReasonAndEveryPhoto() throws Exception {
        signedIn(BUYER);
        server.setBalance(BUYER, 1000);
        String sn = server.placeOrder(BUYER, 1201, 1, true);
        server.shipOrder(sn);
        server.receiveOrder(BUYER, sn);
        // Once received the order sits on tab 4, where the pay-side button opens the after-sale
        // screen.
        click(loaded(shownTab(orders(4))).getChildAt(0).findViewById(R.id.order_manager_ac_list_item_pay_btn));
        AfterSaleActivity sale = Robolectric.buildActivity(AfterSaleActivity.class, nextStarted()).setup().get();
        assertTrue(texts(sale).containsAll(Arrays.asList("自营旗舰店", "待评价", "共1件商品", "合计:￥ 99.00")));
        // Submitting before any reason is typed is refused with a toast and sends nothing.
        click(sale.findViewById(R.id.wallert_to_withdraw_ll));
        assertEquals("请填写售后原因", ShadowToast.getTextOfLatestToast());

        click(sale.findViewById(R.id.after_sale_way_tv));
        Dialog way = shownDialog();
        RecyclerView wheel = way.findViewById(R.id.wheel_cell_area);
        // Scrolling the wheel by one row's height moves the choice from the first entry to the
        // second; idleFor lets the smooth scroll settle before ok_tv reads it.
        wheel.smoothScrollBy(0, wheel.getChildAt(0).getHeight());
        idleFor(2000);
        click(way.findViewById(R.id.ok_tv));
        assertEquals("退货", ((TextView) sale.findViewById(R.id.after_sale_way_tv)).getText().toString());

        // Permissions are granted first so that tapping the add-photo cell starts a picker for
        // result, which the next lines read.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView photos = sale.findViewById(R.id.after_sale_upload_img_rv);
        await(() -> photos.getChildCount() > 0);
        click(photos.getChildAt(0));
        Intent picker = shadowOf(sale).getNextStartedActivityForResult().intent;
        // Two photos come back in one result; the refund keeps them in order, front then back.
        shadowOf(sale).receiveResult(picker, Activity.RESULT_OK, picked(photo("front"), photo("back")));
        ((EditText) sale.findViewById(R.id.after_sale_reason_et)).setText("外壳有裂痕");
        click(sale.findViewById(R.id.wallert_to_withdraw_ll));
        // The screen finishes itself once the request is accepted.
        await(sale::isFinishing);
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(6, server.store().order(sn).status);
        Store.Refund refund = server.store().refunds.get(0);
        // The 退货 way chosen on the wheel is sent as refund_type "2".
        assertEquals(Arrays.asList("2", "外壳有裂痕"), Arrays.asList(refund.refund_type, refund.reason));
        assertEquals(2, refund.pictures.size());
        // uploads maps each picture key in the refund to the bytes the app sent.
        assertEquals("front", new String(server.store().uploads.get(refund.pictures.get(0)), StandardCharsets.UTF_8));
        assertEquals("back", new String(server.store().uploads.get(refund.pictures.get(1)), StandardCharsets.UTF_8));
    }

    @Test
    public void reviewSendsStarsTagTextAndPhotoAndLeavesTheToReviewTab() throws Exception {
        signedIn(BUYER);
        server.setBalance(BUYER, 1000);
        String sn = server.placeOrder(BUYER, 1201, 1, true);
        server.shipOrder(sn);
        server.receiveOrder(BUYER, sn);
        ActivityController<OrderManagerActivity> list = Robolectric.buildActivity(OrderManagerActivity.class,
                new Intent(app, OrderManagerActivity.class).putExtra("State", 4)).setup();
        OrderManagerFragment tab = shownTab(list.get());
        // On the to-review tab the cancel-side button opens the review screen.
        click(loaded(tab).getChildAt(0).findViewById(R.id.order_manager_ac_list_item_cancel_btn));
        EvaluationActivity review = Robolectric.buildActivity(EvaluationActivity.class, nextStarted()).setup().get();
        RecyclerView rows = review.findViewById(R.id.evaluation_rv);
        // The goods row to review is the second child, so the wait is for more than one row.
        await(() -> rows.getChildCount() > 1);
        View row = rows.getChildAt(1);
        // Submitting with no text is refused with a toast.
        click(review.findViewById(R.id.evaluation_submit_tv));
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());

        EvaluationView stars = row.findViewById(R.id.evaluation_shop_rv);
        // One star is taken as 30dp wide, converted to pixels; a touch lifted at 3.5 star widths
        // ends up stored as a score of 4.
        float star = 30 * stars.getResources().getDisplayMetrics().density;
        stars.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 3.5f * star, 1, 0));
        ViewGroup tags = row.findViewById(R.id.evaluation_flow_layout);
        // The tag is picked by position, so its text is checked before the tap.
        assertEquals("安装专业", ((TextView) tags.getChildAt(2)).getText().toString());
        click(tags.getChildAt(2));
        ((EditText) row.findViewById(R.id.evaluation_item_message_et)).setText("师傅很专业，洗得很干净");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(row.findViewById(R.id.choose_img));
        shadowOf(review).receiveResult(shadowOf(review).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked(photo("clean")));
        click(review.findViewById(R.id.evaluation_submit_tv));
        await(review::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        Store.Comment comment = server.store().comments.get(server.store().comments.size() - 1);
        // The stored comment carries goods id 12, the typed text and the tapped tag.
        assertEquals(Arrays.asList(12, "师傅很专业，洗得很干净", "安装专业"), Arrays.asList(comment.gid, comment.content, comment.tag));
        assertEquals(4, (int) server.store().comment_scores.get(comment.id));
        assertEquals("clean", new String(server.store().uploads.get(comment.pictures.get(0)), StandardCharsets.UTF_8));
        // Submitting the review moves the order to status 5.
        assertEquals(5, server.store().order(sn).status);
        // Resuming reloads the to-review tab, which is now empty.
        list.pause().resume();
        View empty = tab.getView().findViewById(R.id.ll_no_order_data);
        await(() -> empty.getVisibility() == View.VISIBLE);
        ((ViewPager) list.get().findViewById(R.id.order_manager_viewpager)).setCurrentItem(0);
        // Tab 0 still lists the reviewed order, and its button now opens the logistics page.
        tap(loaded(shownTab(list.get())).getChildAt(0), "查看物流");
        assertEquals("物流查询", nextStarted().getStringExtra("title"));
    }

    @Test
    public void uncollectedPickupIsCancelledWithTheFirstReasonAndItsCodeIsThenRefused() {
        signedIn(BUYER);
        server.setPoints(BUYER, 1000);
        String sn = server.placePickupOrder(BUYER, 901, 2);
        // On an uncollected pickup row the pay-side button starts the cancel.
        click(loaded(shownTab(orders(3))).getChildAt(0).findViewById(R.id.order_manager_ac_list_item_pay_btn));
        Dialog dialog = shownDialog();
        // Waits only for the reasons to load and taps none, so the first reason, 不想买了, is the one
        // sent.
        rows(dialog, R.id.cancel_order_reason_rv);
        click(dialog.findViewById(R.id.wallert_to_withdraw_ll));
        await(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        // After the cancel the order has status 9, the first reason, and the buyer's points read
        // 1000.
        assertEquals(Arrays.asList(9, "不想买了", 1000), Arrays.asList(server.store().order(sn).status, server.store().order(sn).refund_reason, server.store().byPhone(BUYER).point));

        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(app, OrderDetailActivity.class).putExtra("order_sn", sn)).setup().get();
        await(() -> texts(detail).containsAll(Arrays.asList("已取消", "石牌服务站")));
        click(detail.findViewById(R.id.rl_code));
        // On a cancelled order the code button opens a dialog saying the pickup code can no longer
        // be used.
        assertTrue(texts(shownDialog().getWindow().getDecorView()).contains("订单取消后取货码不可用"));
    }
}
