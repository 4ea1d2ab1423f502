/*
 * Covers the station side of pickup orders. Two buyers are given points and each places a pickup
 * order for goods 901, then the station signs in and opens its order screen. The tests read the
 * tab counts and the rows of the two ViewPager pages, search pickups by phone, mark one out of
 * stock, open one by scanning its verification code and hand one over by confirming its code.
 * Server replies arrive asynchronously, so the helpers idle the main looper after clicks and await
 * lists and dialogs. Each test then checks the order status and points kept in the Store.
 */
package com.shop.kongqibaba.user;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.shop.kongqibaba.JobTest;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.order.StationOrderDetailActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The service station's pickup orders: counts, the two tabs, search by phone, out of stock, scanning a pickup code. */
public class StationOrderJobsTest extends JobTest {
    /**
     * The station's phone, the buyer of the first pickup, and a second buyer whose phone the
     * search uses.
     */
    private static final String STATION = "13900000002", BUYER = "13900000001", OTHER = "13700000003";

    /** Logs the phone in and sends its token as MainActivity does on start (the station screen opens from there). */

    /** Two buyers exchange points goods for pickup at the station, which then signs in. */
    private String[] pickupsThenStation() {
        // Creates OTHER's account in the Store so that setPoints and the order can find it.
        server.login(OTHER);
        server.setPoints(BUYER, 1000);
        server.setPoints(OTHER, 1000);
        // Order numbers in placement order: index 0 is BUYER's order and index 1 is OTHER's.
        String[] sns = {server.placePickupOrder(BUYER, 901, 2), server.placePickupOrder(OTHER, 901, 2)};
        // The station signs in last, so the session token is the station's when its screen opens.
        signedIn(STATION);
        return sns;
    }

    private static void click(View view) {
        view.performClick();
        // Runs the main looper so work posted by the click, such as a tab switch or a dialog, is
        // done before the next step.
        shadowOf(getMainLooper()).idle();
    }

    /** The list of the station screen's tab (0 to pick up, 1 done). */
    private static View tab(ServiceStationOrderActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.my_collection_viewpager);
        // Returns the view of the fragment that the pager's adapter gives for that index.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static RecyclerView rows(View tab, int count) {
        RecyclerView list = tab.findViewById(R.id.my_collection_rv);
        // Waits for an adapter with the expected row count and at least one laid-out child, so
        // that getChildAt(0) can be used afterwards.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void stationSeesItsCountsAndPickupsAndSearchesByPhone() {
        pickupsThenStation();
        ServiceStationOrderActivity activity = Robolectric.buildActivity(ServiceStationOrderActivity.class).setup().get();
        TextView open = activity.findViewById(R.id.my_collection_commodity_tv), done = activity.findViewById(R.id.my_collection_shop_tv);
        // Both orders are waiting for pickup and none is done, so the tab titles read 2 and 0.
        await(() -> open.getText().toString().equals("待自提(2)") && done.getText().toString().equals("已完成(0)"));
        RecyclerView list = rows(tab(activity, 0), 2);
        List<String> row = texts(list.getChildAt(0));
        // Each row shows its status, the out-of-stock action and a total of 500 points.
        assertTrue(row.contains("待取货") && row.contains("自提缺货") && row.contains("合计：500积分"));
        EditText search = activity.findViewById(R.id.et_search);
        // Searching with an empty box gives a toast saying the phone cannot be empty.
        activity.onEditorAction(search, EditorInfo.IME_ACTION_SEARCH, null);
        assertEquals("输入的手机号不能为空", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        search.setText(OTHER);
        activity.onEditorAction(search, EditorInfo.IME_ACTION_SEARCH, null);
        // Searching by OTHER's phone narrows the open tab to that buyer's single pickup.
        assertTrue(texts(rows(tab(activity, 0), 1).getChildAt(0)).contains("提货人手机号：" + OTHER));
        click(activity.findViewById(R.id.my_collection_shop_rl));
        View empty = tab(activity, 1).findViewById(R.id.ll_no_order_data);
        // The done tab holds no orders, so its empty-state view becomes visible.
        await(() -> empty.getVisibility() == View.VISIBLE);
    }

    /** Clicks the shown view under root whose text is text. */
    private static void clickText(View root, String text) {
        // Only a shown TextView with exactly that text is clicked, and the recursion visits every
        // child, so each such view under root gets clicked.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            click(root);
            return;
        }
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
    }

    @Test
    public void stationMarksAPickupOutOfStock() {
        String sn = pickupsThenStation()[0];
        ServiceStationOrderActivity activity = Robolectric.buildActivity(ServiceStationOrderActivity.class).setup().get();
        // The row's cancel-slot button is the out-of-stock action, and it asks for confirmation in
        // a dialog.
        click(rows(tab(activity, 0), 2).getChildAt(0).findViewById(R.id.order_manager_ac_list_item_cancel_btn));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("确认该商品自提缺货吗？"));
        // Confirming finishes the screen and starts it again, as the next started intent shows.
        clickText(dialog, "确认缺货");
        await(activity::isFinishing);
        assertEquals("已标记门店缺货", ShadowToast.getTextOfLatestToast());
        assertEquals(ServiceStationOrderActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The order's status becomes 10, and BUYER's balance reads the 1000 that was set before
        // ordering.
        assertEquals(10, server.store().order(sn).status);
        assertEquals(1000, server.store().byPhone(BUYER).point);
    }

    @Test
    public void scannedPickupCodeOpensTheStationOrder() {
        String sn = pickupsThenStation()[1];
        ServiceStationOrderActivity activity = Robolectric.buildActivity(ServiceStationOrderActivity.class).setup().get();
        // Granted so that the scan button starts the scanner instead of asking for permissions.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE);
        click(activity.findViewById(R.id.tv_scan));
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Makes the scanner return this order's verification code as its result.
        CaptureActivity.setNextScan(server.store().order(sn).verification_code);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        // Feeds the scanner's result back into the station screen, as if returning from it.
        shadowOf(activity).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        await(activity::isFinishing);
        Intent detail = nextStarted();
        assertEquals(StationOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(Arrays.asList(server.store().order(sn).verification_code, "3"), Arrays.asList(detail.getStringExtra("code"), detail.getStringExtra("type")));
    }

    @Test
    public void stationOpensAPickupFromItsListAndHandsItOverByItsCode() {
        String sn = pickupsThenStation()[0];
        ServiceStationOrderActivity activity = Robolectric.buildActivity(ServiceStationOrderActivity.class).setup().get();
        click(rows(tab(activity, 0), 2).getChildAt(0).findViewById(R.id.order_item_all_ll));
        // Opened from the list, the order is only viewed, so the confirm button stays hidden.
        StationOrderDetailActivity listed = Robolectric.buildActivity(StationOrderDetailActivity.class, nextStarted()).setup().get();
        await(() -> texts(listed).contains(sn));
        assertTrue(texts(listed).containsAll(Arrays.asList("待取货", "石牌服务站", "积分支付", "500积分")));
        assertEquals(View.GONE, listed.findViewById(R.id.confirm).getVisibility());

        String code = server.store().order(sn).verification_code;
        // Builds the intent the scan path sends, the code plus type 3, which makes the confirm
        // button show.
        Intent scanned = new Intent(app, StationOrderDetailActivity.class).putExtra("code", code).putExtra("type", "3");
        StationOrderDetailActivity detail = Robolectric.buildActivity(StationOrderDetailActivity.class, scanned).setup().get();
        View confirm = detail.findViewById(R.id.confirm);
        await(() -> confirm.getVisibility() == View.VISIBLE);
        click(confirm);
        await(() -> "核销成功".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> texts(detail).contains("待评价") && confirm.getVisibility() == View.GONE);
        // Confirming moves the order to status 4, and its screen shows 待评价.
        assertEquals(4, server.store().order(sn).status);
        ServiceStationOrderActivity after = Robolectric.buildActivity(ServiceStationOrderActivity.class).setup().get();
        click(after.findViewById(R.id.my_collection_shop_rl));
        List<String> done = texts(rows(tab(after, 1), 1).getChildAt(0));
        // The completed row offers neither the cancel action nor the pay action.
        assertTrue(done.contains("已完成") && !done.contains("取消订单") && !done.contains("去付款"));
    }
}
