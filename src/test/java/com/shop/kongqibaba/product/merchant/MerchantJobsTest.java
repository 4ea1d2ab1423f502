/*
 * Drives the shop page: its goods list, the filter drawer, collecting the shop, the share button
 * and the coupon link. names gathers every text under each laid-out row's name view. The test
 * signs in and grants storage permission. Midway it raises the same user record to a member, so
 * the next shop page opened takes the member path of sharing.
 */
package com.shop.kongqibaba.product.merchant;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.ShopJobTest;
import com.shop.kongqibaba.dialog.MemberDialog;
import com.shop.kongqibaba.home.PreferentialActivity;
import com.shop.kongqibaba.server.Store;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop page: its goods and filter drawer, collecting and sharing the shop, its coupons. */
public class MerchantJobsTest extends ShopJobTest {

    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.addAll(texts(list.getChildAt(i).findViewById(R.id.textView32)));
        return out;
    }

    @Test
    public void shopPageFiltersItsGoodsAndIsCollectedSharedAndItsCouponsOpened() {
        Store.User user = signedIn(PHONE);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent extras = new Intent().putExtra("shop_id", 1);
        MerchantActivity shop = open(MerchantActivity.class, extras, "自营旗舰店");
        RecyclerView goods = shop.findViewById(R.id.merchant_shop_product_rv);
        // Shop 1 reports six goods on sale and is not yet collected.
        assertTrue(texts(shop).containsAll(Arrays.asList("在售商品6件", "收藏")));
        await(() -> names(goods).contains("变频挂机空调"));

        click(shop, R.id.rb_merchant_shai);
        View drawer = shop.findViewById(R.id.fg_right_menu);
        ((DrawerLayout) shop.findViewById(R.id.drawer_layout)).openDrawer(drawer, false);  // Robolectric draws no slide-in frames
        await(() -> withText(drawer, "厨卫电器") != null);
        // Filtering by the 厨卫电器 category leaves one goods in the shop's list.
        clickText(drawer, "厨卫电器");
        click(drawer.findViewById(R.id.filter_sure));
        await(() -> names(goods).equals(Arrays.asList("侧吸式油烟机")));

        click(shop, R.id.tv_collection_brand);
        awaitToast("关注成功");
        await(() -> texts(shop).contains("已收藏"));
        // Collecting adds shop 1 to the user's shopCollect and changes the button to its collected
        // text.
        assertTrue(server.store().byPhone(PHONE).shopCollect.contains(1));

        click(shop, R.id.tv_share_brand);  // not a member: the member offer instead of the share board
        latest(MemberDialog.class).dismiss();

        click(shop, R.id.get_coupon);
        Intent coupons = nextStarted();
        assertEquals(PreferentialActivity.class.getName(), started(coupons));
        // The coupon link opens PreferentialActivity with the shop id as an int extra.
        assertEquals(1, coupons.getIntExtra("shop_id", 0));

        // The record returned by signedIn is changed in place, and the next shop page opened
        // already treats the user as a member.
        user.level_id = 2;
        user.vip_end = "2099-12-31 00:00:00";
        MerchantActivity other = open(MerchantActivity.class, new Intent().putExtra("shop_id", 2), "清风电器专卖店");
        click(other, R.id.tv_share_brand);  // a member: the share board, whatever the shop
        latest(AlertDialog.class);
    }
}
