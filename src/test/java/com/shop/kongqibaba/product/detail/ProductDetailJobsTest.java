/*
 * Drives the product detail screens against the test server and checks what they show and send.
 * Each test signs in, opens a screen by product id, clicks its views and then checks toasts,
 * dialogs, started intents and the server's store. Store changes such as a user's level take
 * effect only on a screen opened after them, which is why the member checks reopen the detail
 * screen.
 */
package com.shop.kongqibaba.product.detail;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.shop.kongqibaba.data.GlobalConstant;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.ShopJobTest;
import com.shop.kongqibaba.dialog.CouponDialog;
import com.shop.kongqibaba.dialog.FullReductionDialog;
import com.shop.kongqibaba.dialog.MemberDialog;
import com.shop.kongqibaba.order.submit.OrderSubmitActivity;
import com.shop.kongqibaba.order.submit.OrderSubmitByIntegralActivity;
import com.shop.kongqibaba.product.comment.ProductCommentActivity;
import com.shop.kongqibaba.product.merchant.MerchantActivity;
import com.shop.kongqibaba.server.Store;
import com.shop.kongqibaba.shopcart.ShopCartActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The product detail screen, its coupon dialog and its spec dialog. */
public class ProductDetailJobsTest extends ShopJobTest {

    /**
     * Hands open the product id as the "id" extra, together with the text named shows.
     */
    private ProductDetailActivity detail(int id, String shows) {
        return open(ProductDetailActivity.class, new Intent().putExtra("id", id), shows);
    }

    /**
     * Covers the stats, collect toggling and each link a signed-in user can follow, then how the
     * upgrade offer changes with the user's level.
     */
    @Test
    public void detailShowsTheGoodsAndCollectsSharesAndLeadsOn() {
        signedIn(PHONE);
        server.store().comment_scores.put(2, 2);  // one of its two comments a poor one
        ProductDetailActivity detail = detail(1, "变频挂机空调");
        // The rating is worked out from the scores: comment 2 scored 2 and the other stayed good,
        // so 1 of 2 good gives 50%.
        assertTrue(texts(detail).containsAll(Arrays.asList("好评率50%", "库存剩33件", "满100减10    满1000打9.5折    满500减50    ", "自营旗舰店", "买家评价（2）", "静音（1）")));
        latest(FullReductionDialog.class).dismiss();  // the upgrade popup of a logged-in user

        click(detail, R.id.tv_collect);
        awaitToast("收藏成功");
        assertTrue(server.store().byPhone(PHONE).goodsCollect.contains(1));
        // A second click on the same button undoes the collect, so the user's collection ends
        // empty again.
        click(detail, R.id.tv_collect);
        awaitToast("取消收藏成功");
        assertTrue(server.store().byPhone(PHONE).goodsCollect.isEmpty());

        click(detail, R.id.tv_share);  // not a member: the member offer instead of the share board
        latest(MemberDialog.class).dismiss();
        click(detail, R.id.tv_custom);
        // The customer-service button starts an intent whose data is the service URL constant
        // rather than an activity of the app.
        assertEquals(GlobalConstant.SERVICE_URL, nextStarted().getDataString());
        click(detail, R.id.rl_service);
        assertTrue(texts(latest(ServiceDialog.class).getWindow().getDecorView()).contains("正品保障,免费安装,七天无理由退货"));

        click(detail, R.id.rl_business);
        Intent shop = nextStarted();
        assertEquals(MerchantActivity.class.getName(), started(shop));
        assertEquals(1, shop.getIntExtra("shop_id", 0));
        click(detail, R.id.rl_comment);
        Intent comments = nextStarted();
        assertEquals(ProductCommentActivity.class.getName(), started(comments));
        assertEquals(1, comments.getIntExtra("id", 0));
        click(detail, R.id.iv_shop_cart);
        assertEquals(ShopCartActivity.class.getName(), started(nextStarted()));

        Store.User member = server.store().byPhone(PHONE);
        // Level 2 with a far vip end makes the user a current member for the screen opened below.
        member.level_id = 2;
        member.vip_end = "2099-12-31 00:00:00";
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProductDetailActivity again = detail(1, "变频挂机空调");
        FullReductionDialog upgrade = latest(FullReductionDialog.class);  // the level above the member's
        assertTrue(texts(upgrade.getWindow().getDecorView()).containsAll(Arrays.asList("开通钻石会员", "开通钻石会员享会员价购物，仅需599.00元")));
        upgrade.dismiss();
        click(again, R.id.tv_share);  // a member: the share board of Mine/shareInfo
        latest(AlertDialog.class);

        // At level 3 the screen shows no upgrade offer; settle lets pending work finish so the
        // null check is not passed too early.
        member.level_id = 3;
        detail(1, "变频挂机空调");
        settle();
        assertNull(showing(FullReductionDialog.class));  // the top level: nothing to offer
    }

    /**
     * Checks a coupon row's text, then a failed claim and a successful one on the same row view.
     */
    @Test
    public void aProductCouponIsClaimedFromTheCouponDialog() throws Exception {
        signedIn(PHONE);
        ProductDetailActivity detail = detail(6, "落地电风扇");
        click(detail, R.id.rl_coupon);
        CouponDialog coupons = latest(CouponDialog.class);
        RecyclerView list = coupons.findViewById(R.id.coupon_dialog_rv);
        // Rows are filled in after the dialog opens, so the test waits for the first child before
        // reading it.
        await(() -> list.getChildCount() > 0);
        View first = list.getChildAt(0);
        assertTrue(texts(first).containsAll(Arrays.asList("平台满减券", "满100可使用", "10", "立即领取")));
        serverUnreachable();  // a claim that fails shows the row unclaimed again
        click(first.findViewById(R.id.get));
        awaitToast("请求异常");
        assertTrue(texts(first).contains("立即领取"));
        // Points the client back at the test server through the system property, so the second
        // claim reaches the store.
        System.setProperty("kongqibaba.server", server.baseUrl());
        click(first.findViewById(R.id.get));
        awaitToast("领取成功");
        assertTrue(texts(first).contains("已领取"));
        // The claim adds coupon 1 as the user's first coupon.
        assertEquals(1, server.store().byPhone(PHONE).coupons.get(0).coupon_id);
    }

    /**
     * The same spec dialog feeds both the add-to-cart button and the buy-now button.
     */
    @Test
    public void aChosenSpecGoesToTheCartOrStraightToTheOrder() {
        signedIn(PHONE);
        ProductDetailActivity detail = detail(1, "变频挂机空调");
        click(detail, R.id.iv_add_shop);
        View spec = latest(SpecDialog.class).getWindow().getDecorView();
        click(spec.findViewById(R.id.tv_confirm));
        // Confirming before any spec is picked only shows a toast and adds nothing.
        assertEquals("请选择规格", toast());
        clickText(spec, "2匹");
        clickText(spec, "白色");
        // Price and stock show only once both spec values are chosen, so the test waits for the
        // price.
        await(() -> texts(spec).contains("￥3699.00"));
        assertTrue(texts(spec).contains("库存8件"));
        // One plus click raises the quantity from 1 to 2, which the cart line below records.
        click(spec.findViewById(R.id.tv_plus));
        click(spec.findViewById(R.id.tv_confirm));
        awaitToast("加入购物车成功");
        // In the test store the chosen size and colour map to sku 103.
        assertEquals(103, server.store().byPhone(PHONE).cart.get(0).sid);
        assertEquals(2, server.store().byPhone(PHONE).cart.get(0).num);

        click(detail, R.id.iv_buy_now);
        View buy = latest(SpecDialog.class).getWindow().getDecorView();
        clickText(buy, "1.5匹");
        clickText(buy, "金色");
        await(() -> texts(buy).contains("库存5件"));
        click(buy.findViewById(R.id.tv_confirm));
        Intent order = nextStarted();
        assertEquals(OrderSubmitActivity.class.getName(), started(order));
        // The quantity goes out as a string; left alone it stays at "1".
        assertEquals("detail", order.getStringExtra("flag"));
        assertEquals(102, order.getIntExtra("sid", 0));
        assertEquals("1", order.getStringExtra("num"));
    }

    /**
     * A points item with no stock is refused, while one with stock goes through the dialog to the
     * points order screen.
     */
    @Test
    public void pointsGoodsAreExchangedThroughTheSpecDialog() {
        signedIn(PHONE);
        ProductDetailByIntegralActivity empty = open(ProductDetailByIntegralActivity.class, new Intent().putExtra("id", 10), "纯棉毛巾套装");
        click(empty, R.id.iv_buy_now);
        assertEquals("商品库存为0", toast());
        // The customer-service button reports that a chat client is not installed.
        click(empty, R.id.tv_custom);
        assertEquals("请安装QQ客户端", toast());

        ProductDetailByIntegralActivity detail = open(ProductDetailByIntegralActivity.class, new Intent().putExtra("id", 9), "不锈钢保温杯");
        assertTrue(texts(detail).containsAll(Arrays.asList("500积分", "立即兑换", "库存剩60件", "满100减10    满1000打9.5折    满500减50    ")));
        click(detail, R.id.iv_buy_now);
        SpecDialog dialog = latest(SpecDialog.class);
        View spec = dialog.getWindow().getDecorView();
        assertTrue(texts(spec).contains("500积分"));
        await(() -> chosenSku(dialog) == 901); // the only spec is picked and its goods asked for
        click(spec.findViewById(R.id.tv_confirm));
        Intent order = nextStarted();
        assertEquals(OrderSubmitByIntegralActivity.class.getName(), started(order));
        assertEquals(901, order.getIntExtra("sid", 0));
        assertEquals("1", order.getStringExtra("num"));
    }

    /**
     * Reads SpecDialog's private sid field by reflection, since the chosen sku is not visible in
     * the dialog's text.
     */
    private static int chosenSku(SpecDialog dialog) {
        try {
            java.lang.reflect.Field sid = SpecDialog.class.getDeclaredField("sid");
            sid.setAccessible(true);
            return sid.getInt(dialog);
        } catch (ReflectiveOperationException e) {
            // Rethrows as AssertionError so a renamed or missing field fails the test rather than
            // passing unnoticed.
            throw new AssertionError(e);
        }
    }
}
