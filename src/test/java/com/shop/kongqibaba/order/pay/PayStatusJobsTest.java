/*
 * Checks PayStatusActivity for both outcomes. A success extra gives a page that can share the paid
 * goods and open the order list; no status gives the failure page, whose buttons lead home or to
 * the orders.
 */
package com.shop.kongqibaba.order.pay;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.ShopJobTest;
import com.shop.kongqibaba.bean.ShareInfoBean;
import com.shop.kongqibaba.main.MainActivity;
import com.shop.kongqibaba.order.OrderManagerActivity;
import com.shop.kongqibaba.server.Store;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pay result page and where it leads. */
public class PayStatusJobsTest extends ShopJobTest {

    @Test
    public void successSharesThePaymentAndShowsTheOrders() throws Exception {
        Store.Order order = new Store.Order();
        // The order is put into the store by hand with an order_id distinct from its order_sn. The
        // page is given the order_id, while the share text carries the order_sn.
        order.user_id = signedIn(PHONE).id;
        order.order_id = "P2026121400000010001";
        order.order_sn = "2026121400000010002";
        Store.OrderLine line = new Store.OrderLine();
        line.gid = 1;
        line.name = "变频挂机空调";
        order.lines.add(line);
        server.store().orders.add(order);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent paid = new Intent().putExtra("status", "success").putExtra("order_sn", "P2026121400000010001");
        PayStatusActivity screen = open(PayStatusActivity.class, paid, "支付成功");
        assertTrue(texts(screen).containsAll(Arrays.asList("查看订单", "分享支付")));
        click(screen, R.id.tv_back_home);
        latest(AlertDialog.class);  // the share board, after Mine/shareInfo
        // The share data is only kept in a private field, so it is read by reflection.
        Field bean = PayStatusActivity.class.getDeclaredField("shareInfoBean");
        bean.setAccessible(true);
        ShareInfoBean.ResponseBean share = ((ShareInfoBean) bean.get(screen)).getResponse();
        assertEquals(Arrays.asList("变频挂机空调", "订单号：2026121400000010002"), Arrays.asList(share.getTitle(), share.getDes()));
        click(screen, R.id.tv_view_order);
        Intent orders = nextStarted();
        assertEquals(OrderManagerActivity.class.getName(), started(orders));
        // The order list is started with CLEAR_TOP, and the result page finishes itself.
        assertTrue((orders.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void failureOffersToPayAgainOrGoHome() {
        // An intent with no status extra opens the failure page.
        PayStatusActivity screen = open(PayStatusActivity.class, new Intent(), "支付失败");
        assertTrue(texts(screen).contains("重新支付"));
        click(screen, R.id.tv_back_home);
        Intent home = nextStarted();
        assertEquals(MainActivity.class.getName(), started(home));
        // Going home clears the task; a second page is opened because the first one has already
        // left.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        PayStatusActivity again = open(PayStatusActivity.class, new Intent(), "支付失败");
        click(again, R.id.tv_view_order);
        assertEquals(OrderManagerActivity.class.getName(), started(nextStarted()));
    }
}
