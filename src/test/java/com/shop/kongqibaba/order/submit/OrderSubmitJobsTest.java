/*
 * Drives the two order-confirmation screens through to payment against the test server.
 * OrderSubmitActivity takes cart or single-item orders with address, coupons, a note and wallet,
 * Alipay or WeChat payment. OrderSubmitByIntegralActivity trades points for goods, delivered or
 * picked up at a station, with freight paid through Alipay. Helpers seed the signed-in user's
 * addresses, claimed coupons and cart in the server store before the screen opens. Each test ends
 * by checking the PayStatusActivity intent and the store's orders, balance and points.
 */
package com.shop.kongqibaba.order.submit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.ShopJobTest;
import com.shop.kongqibaba.dialog.CouponDialog;
import com.shop.kongqibaba.dialog.PayWayDialog;
import com.shop.kongqibaba.order.pay.PayStatusActivity;
import com.shop.kongqibaba.server.Store;
import com.shop.kongqibaba.user.AddressMangerActivity;
import com.shop.kongqibaba.user.ServiceStationActivity;
import com.shop.kongqibaba.widget.SwitchView;
import com.shop.kongqibaba.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order confirmation and the points order, with their payments. */
public class OrderSubmitJobsTest extends ShopJobTest {

    Store.User user() {
        // The user is looked up in the store on every call rather than kept, so reads after a
        // payment see the store's current values.
        return server.store().byPhone(PHONE);
    }

    Store.Address address(int region, String street, boolean isDefault) {
        Store.Address a = new Store.Address();
        // next() gives each address a fresh id, and is_default is stored as 1 or 0.
        a.id = server.store().next(); a.province = region; a.address = street; a.name = "张三"; a.phone = PHONE; a.is_default = isDefault ? 1 : 0;
        user().addresses.add(a);
        return a;
    }

    void claimed(int couponId) {
        Store.UserCoupon c = new Store.UserCoupon();
        c.id = server.store().next();
        // Claiming links a store coupon id to the user under a fresh id of its own.
        c.coupon_id = couponId;
        user().coupons.add(c);
    }

    void inCart(int sid, int num) {
        Store.CartLine line = new Store.CartLine();
        line.sid = sid;
        line.num = num;
        user().cart.add(line);
    }

    /** Takes the first coupon of the order page's coupon dialog. */
    static void takeFirstCoupon() {
        CouponDialog coupons = latest(CouponDialog.class);
        RecyclerView list = coupons.findViewById(R.id.coupon_dialog_rv);
        await(() -> list.getChildCount() > 0);
        // The get button of the first row applies that coupon to the row the dialog was opened
        // from.
        click(list.getChildAt(0).findViewById(R.id.get));
    }

    static String shown(Activity screen, RecyclerView list, int row) {
        // Joining the row's texts with "|" lets a substring check match any one text in it.
        return String.join("|", texts(row(list, row)));
    }

    @Test
    public void cartOrderTakesAddressCouponsNoteAndIsPaidFromTheWallet() {
        signedIn(PHONE);
        address(440106, "石牌路1号", true);
        Store.Address other = address(440305, "科技园2号", false);
        claimed(1);
        claimed(3);
        claimed(4);
        inCart(601, 2);
        inCart(301, 1);
        server.setBalance(PHONE, 2000);
        // open waits until the default address text shows, so the first row is loaded.
        OrderSubmitActivity screen = open(OrderSubmitActivity.class, new Intent().putExtra("flag", "shop"), "广东省广州市天河区石牌路1号    张三 " + PHONE);
        RecyclerView list = screen.findViewById(R.id.rv_submit_order_list);

        click(row(list, 0).findViewById(R.id.order_submit_address_tv));
        Intent pick = nextStarted();
        assertEquals(AddressMangerActivity.class.getName(), started(pick));
        assertEquals("orderSubmit", pick.getStringExtra("activity"));
        // The address screen answers with the chosen address id as a string extra.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("aid", "" + other.id));
        await(() -> texts(row(list, 0)).contains("广东省深圳市南山区科技园2号    张三 " + PHONE));

        assertTrue(shown(screen, list, 1).contains("清风电器专卖店"));
        click(row(list, 1).findViewById(R.id.order_submit_item_coupon_money_tv));  // the shop's coupon
        takeFirstCoupon();
        await(() -> texts(row(list, 1)).contains("满200减20"));
        EditText note = row(list, 1).findViewById(R.id.order_submit_item_message_et);
        note.requestFocus();
        note.setText("请周末送货");
        click(row(list, 2).findViewById(R.id.order_submit_item_coupon_money_tv));  // the other shop's coupon
        takeFirstCoupon();
        await(() -> texts(row(list, 2)).contains("满500减50"));

        click(row(list, 3).findViewById(R.id.order_submit_coupon_rl));  // the platform's coupon
        takeFirstCoupon();
        await(() -> texts(row(list, 3)).contains("满100减10"));
        // After the three coupons the page shows a total of ￥1617.00.
        assertTrue(texts(screen).contains("￥1617.00"));

        click(row(list, 3).findViewById(R.id.order_submit_iswallert_switchview));
        // With the wallet on and a balance of 2000 covering the whole total, nothing is left to
        // pay.
        assertTrue(texts(row(list, 3)).containsAll(Arrays.asList("还需支付0元", "钱包支付")));
        click(screen, R.id.order_submit_to_pay_tv);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent result = nextStarted();
        assertEquals(PayStatusActivity.class.getName(), started(result));
        assertEquals("success", result.getStringExtra("status"));
        // 2000 − 1617 leaves 383.
        assertEquals(383.0, user().balance, 0.001);
        assertTrue(user().cart.isEmpty());
        Store.Order fan = server.store().orders.get(0);
        // The result page's order_sn extra is the shared order_id for a cart order, not the
        // per-shop order_sn.
        assertEquals(result.getStringExtra("order_sn"), fan.order_id);
        assertEquals(2, fan.status);
        assertEquals("请周末送货", fan.message);
        assertEquals("科技园2号", fan.address.substring(fan.address.length() - 5));
        // The first shop's order carries its own coupon of 20 plus 10 from the platform coupon.
        assertEquals(20.0 + 10.0, fan.discount, 0.001);
    }

    private OrderSubmitByIntegralActivity pointsOrder() {
        // The quantity is passed as the string "1".
        Intent extras = new Intent().putExtra("flag", "detail").putExtra("sid", 901).putExtra("num", "1");
        return open(OrderSubmitByIntegralActivity.class, extras, "不锈钢保温杯");
    }

    @Test
    public void pointsAreExchangedForDeliveryWithTheFreightPaidByAlipay() {
        signedIn(PHONE);
        server.setPoints(PHONE, 400);
        OrderSubmitByIntegralActivity screen = pointsOrder();
        // The goods cost 500 points, the user has 400, and delivery adds 10 freight.
        assertTrue(texts(screen).containsAll(Arrays.asList("500积分", "可用：400", "运费￥10")));
        click(screen, R.id.order_submit_to_pay_tv);
        // With 400 points against 500 the order is refused before anything is sent.
        assertEquals("积分不足", toast());

        server.setPoints(PHONE, 1200);
        screen = pointsOrder();
        click(screen, R.id.order_submit_to_pay_tv);
        // Enough points now, but a delivery order needs an address first.
        assertEquals("请选择快递地址", toast());
        Store.Address home = address(440106, "石牌路1号", true);
        click(screen, R.id.order_submit_address_tv);
        Intent pick = nextStarted();
        assertEquals(AddressMangerActivity.class.getName(), started(pick));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("aid", "" + home.id));
        OrderSubmitByIntegralActivity shown = screen;
        await(() -> texts(shown).contains("广东省广州市天河区石牌路1号    张三 " + PHONE));

        // Makes the next Alipay call report the payment as made.
        com.alipay.sdk.app.PayTask.setNextResultPaid();
        click(screen, R.id.order_submit_to_pay_tv);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent result = nextStarted();
        assertEquals(PayStatusActivity.class.getName(), started(result));
        assertEquals("success", result.getStringExtra("status"));
        assertEquals("支付成功", toast());
        Store.Order order = server.store().orders.get(0);
        assertEquals(result.getStringExtra("order_sn"), order.order_sn);
        // 1200 − 500 leaves 700 points, and the delivery order is stored with express_type "2".
        assertEquals(700, user().point);
        assertEquals("2", order.express_type);
    }

    @Test
    public void pointsAreExchangedForPickupAtAChosenStation() {
        signedIn(PHONE);
        server.setPoints(PHONE, 600);
        OrderSubmitByIntegralActivity screen = pointsOrder();
        // btn2 switches the order to pickup, which needs a service station instead of an address.
        click(screen, R.id.btn2);
        click(screen, R.id.order_submit_to_pay_tv);
        assertEquals("请选择自提服务站", toast());
        click(screen, R.id.order_submit_fuwuzhan_tv);
        Intent pick = nextStarted();
        assertEquals(ServiceStationActivity.class.getName(), started(pick));
        ServiceStationActivity stations = Robolectric.buildActivity(ServiceStationActivity.class, pick).setup().get();
        EditText code = stations.findViewById(R.id.et_home_search);
        code.setText("st0002");
        // The station search runs from the keyboard's search action on the typed code.
        code.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = stations.findViewById(R.id.address_manger_rv);
        await(() -> found.getChildCount() == 1);
        click(found.getChildAt(0));
        assertTrue(stations.isFinishing());
        // The station screen's own result code and intent are handed back to the order screen.
        shadowOf(screen).receiveResult(pick, shadowOf(stations).getResultCode(), shadowOf(stations).getResultIntent());
        assertTrue(texts(screen).contains("石牌服务站    13900000002\n广东省广州市天河区石牌街道"));

        click(screen, R.id.order_submit_to_pay_tv);  // the freight's Alipay payment is left unpaid
        awaitToast("用户中途取消");
        Store.Order order = server.store().orders.get(0);
        // The pickup order is stored with express_type "1", station 2 and status 1, since the
        // freight stayed unpaid.
        assertEquals("1", order.express_type);
        assertEquals(2, order.station_id);
        assertEquals(1, order.status);
        // The 500 points are already gone, 600 − 500 = 100, although the freight payment was
        // cancelled.
        assertEquals(100, user().point);
    }

    @Test
    public void anOrderPaidByWeChatReachesTheResultWhenWeChatAnswers() {
        signedIn(PHONE);
        address(440106, "石牌路1号", true);
        Intent extras = new Intent().putExtra("flag", "detail").putExtra("sid", 601).putExtra("num", "1");
        // The controller is kept so the screen can be sent to the background and brought back.
        ActivityController<OrderSubmitActivity> controller = Robolectric.buildActivity(OrderSubmitActivity.class, extras).setup();
        OrderSubmitActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.rv_submit_order_list);
        await(() -> texts(screen).contains("￥199.00"));

        click(row(list, 2).findViewById(R.id.order_submit_payway_rl));
        PayWayDialog ways = latest(PayWayDialog.class);
        RecyclerView rows = ways.findViewById(R.id.coupon_dialog_rv);
        await(() -> rows.getChildCount() == 2);
        // The second payment row is WeChat.
        click(rows.getChildAt(1).findViewById(R.id.payway_select_cb));
        click(ways, R.id.confim);
        assertTrue(texts(row(list, 2)).contains("微信支付"));
        click(row(list, 2).findViewById(R.id.order_submit_payway_rl));
        click(latest(PayWayDialog.class), R.id.confim);  // confirmed as shown: WeChat stays
        assertTrue(texts(row(list, 2)).contains("微信支付"));

        click(screen, R.id.order_submit_to_pay_tv);
        // The order is created on the server before WeChat is called; settle lets the screen
        // finish its call.
        await(() -> server.store().orders.size() == 1);
        settle();
        controller.pause().stop();  // WeChat is in front

        // WeChat answers through the SDK's own channel, as its app does.
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // The reply's prepayId ties it to the order as "wx" plus its order_id.
        paid.prepayId = "wx" + server.store().orders.get(0).order_id;
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = app.getPackageName();
        answer.targetClassName = WXPayEntryActivity.class.getName();
        answer.token = "com.tencent.mm.openapi.token";
        answer.content = "weixin://sendresp?appid=wx-stand-in";
        answer.bundle = new Bundle();
        paid.toBundle(answer.bundle);
        // send returns true once the reply was delivered as an activity start to
        // WXPayEntryActivity.
        assertTrue(MMessageActV2.send(app, answer));
        Intent fromWeChat = nextStarted().putExtra("wx_token_key", "com.tencent.mm.openapi.token");  // WeChat's own mark
        ActivityController<WXPayEntryActivity> entry = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat).create();
        // The entry activity handles the reply in onCreate and finishes at once.
        assertTrue(entry.get().isFinishing());
        // Bringing the order screen back to the front is what leads to the result page.
        controller.restart().resume();
        entry.destroy();

        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent result = nextStarted();
        assertEquals(PayStatusActivity.class.getName(), started(result));
        assertEquals("success", result.getStringExtra("status"));
        assertEquals(server.store().orders.get(0).order_id, result.getStringExtra("order_sn"));
    }

    @Test
    public void anUnpaidAlipayPaymentOpensTheFailurePage() {
        signedIn(PHONE);
        address(440106, "石牌路1号", true);
        Intent extras = new Intent().putExtra("flag", "detail").putExtra("sid", 601).putExtra("num", "1");
        OrderSubmitActivity screen = open(OrderSubmitActivity.class, extras, "广东省广州市天河区石牌路1号    张三 " + PHONE);
        click(screen, R.id.order_submit_to_pay_tv);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent result = nextStarted();
        assertEquals(PayStatusActivity.class.getName(), started(result));
        // No status extra means the failure page, and the order stays at status 1.
        assertEquals(null, result.getStringExtra("status"));
        assertEquals(1, server.store().orders.get(0).status);
    }

    @Test
    public void theWalletSwitchStaysOffWithoutAQuote() throws Exception {
        signedIn(PHONE);
        serverUnreachable();  // the quote request fails
        OrderSubmitActivity screen = Robolectric.buildActivity(OrderSubmitActivity.class, new Intent().putExtra("flag", "shop")).setup().get();
        shadowOf(getMainLooper()).idle();
        SwitchView wallet = screen.findViewById(R.id.order_submit_iswallert_switchview);
        click(wallet);
        // With no quote loaded the wallet switch refuses to turn on.
        assertFalse(wallet.isOn());
    }

    @Test
    public void aWalletShortOfTheTotalPaysTheRestByAlipay() {
        signedIn(PHONE);
        address(440106, "石牌路1号", true);
        server.setBalance(PHONE, 100);
        Intent extras = new Intent().putExtra("flag", "detail").putExtra("sid", 601).putExtra("num", "1");
        OrderSubmitActivity screen = open(OrderSubmitActivity.class, extras, "广东省广州市天河区石牌路1号    张三 " + PHONE);
        RecyclerView list = screen.findViewById(R.id.rv_submit_order_list);
        click(row(list, 2).findViewById(R.id.order_submit_iswallert_switchview));
        // A balance of 100 against the 199 total leaves 99.00 to pay, and the rest goes to Alipay.
        assertTrue(texts(row(list, 2)).containsAll(Arrays.asList("还需支付99.00", "支付宝支付")));

        com.alipay.sdk.app.PayTask.setNextResultPaid();
        click(screen, R.id.order_submit_to_pay_tv);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("success", nextStarted().getStringExtra("status"));
        assertEquals(0.0, user().balance, 0.001);
        // The whole balance is used, and the order is marked wallet_pay 1.
        assertEquals(1, server.store().orders.get(0).wallet_pay);
    }
}
