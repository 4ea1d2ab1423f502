package com.shop.kongqibaba.order.pay;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.ShopJobTest;
import com.shop.kongqibaba.main.MainActivity;
import com.shop.kongqibaba.order.OrderManagerActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pay result page and where it leads. */
public class PayStatusJobsTest extends ShopJobTest {

    @Test
    public void successSharesThePaymentAndShowsTheOrders() {
        signedIn(PHONE);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent paid = new Intent().putExtra("status", "success").putExtra("order_sn", "P2026121400000010001");
        PayStatusActivity screen = open(PayStatusActivity.class, paid, "支付成功");
        assertTrue(texts(screen).containsAll(Arrays.asList("查看订单", "分享支付")));
        click(screen, R.id.tv_back_home);
        latest(AlertDialog.class);  // the share board, after Mine/shareInfo
        click(screen, R.id.tv_view_order);
        Intent orders = nextStarted();
        assertEquals(OrderManagerActivity.class.getName(), started(orders));
        assertTrue((orders.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void failureOffersToPayAgainOrGoHome() {
        PayStatusActivity screen = open(PayStatusActivity.class, new Intent(), "支付失败");
        assertTrue(texts(screen).contains("重新支付"));
        click(screen, R.id.tv_back_home);
        Intent home = nextStarted();
        assertEquals(MainActivity.class.getName(), started(home));
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        PayStatusActivity again = open(PayStatusActivity.class, new Intent(), "支付失败");
        click(again, R.id.tv_view_order);
        assertEquals(OrderManagerActivity.class.getName(), started(nextStarted()));
    }
}
