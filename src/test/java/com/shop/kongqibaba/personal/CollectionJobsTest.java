/*
 * Checks the collections screen, whose pager holds a goods tab and a shops tab, each with its own
 * list. The test seeds the user's collected ids in the store, and the helpers reach a tab's list
 * through the pager adapter. They count a list's rows and click a child view in a row to read the
 * intent it starts. The tests walk edit mode and un-collecting in batches, and check that each tab
 * starts again from its first page of 10 when it is shown again.
 */
package com.shop.kongqibaba.personal;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.personal.fragment.CommodityFragment;
import com.shop.kongqibaba.personal.fragment.ShopFragment;
import com.shop.kongqibaba.product.detail.ProductDetailActivity;
import com.shop.kongqibaba.product.detail.ProductDetailByIntegralActivity;
import com.shop.kongqibaba.product.merchant.MerchantActivity;
import com.shop.kongqibaba.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** My collections: the goods and shops tabs, edit mode and un-collecting. */
public class CollectionJobsTest extends PersonalTestBase {

    /**
     * Gets the view of tab i from the pager's adapter; 0 is goods and 1 is shops.
     */
    private static View tab(Activity collections, int i) {
        ViewPager pager = collections.findViewById(R.id.my_collection_viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    private static RecyclerView list(Activity collections, int i) {
        return tab(collections, i).findViewById(R.id.my_collection_rv);
    }

    /**
     * Counts 0 while the list has no adapter yet, so an await on a row count can be checked before
     * the first load.
     */
    private static int rows(Activity collections, int i) {
        return list(collections, i).getAdapter() == null ? 0 : list(collections, i).getAdapter().getItemCount();
    }

    /**
     * Clicks the view with this id inside the row, then returns the intent that click started.
     */
    private Intent opened(Activity collections, int tab, int row, int id) {
        click(list(collections, tab).getChildAt(row), id);
        return nextStarted();
    }

    @Test
    public void collectionsListGoodsAndShopsAndUncollectInABatch() {
        Store.User u = user();
        // Goods are seeded in the order 1, 9, 2; the second row shows points and opens the points
        // detail screen.
        u.goodsCollect.addAll(Arrays.asList(1, 9, 2));
        u.shopCollect.addAll(Arrays.asList(2, 3));
        Activity collections = Robolectric.setupActivity(MyCollectionActivity.class);
        await(() -> rows(collections, 0) == 3);
        assertEquals(Arrays.asList("变频挂机空调", "￥ 2999.00", "自营旗舰店"), texts(list(collections, 0).getChildAt(0)));
        assertEquals(Arrays.asList("不锈钢保温杯", "500积分", "自营旗舰店"), texts(list(collections, 0).getChildAt(1)));
        Intent detail = opened(collections, 0, 0, R.id.all_product_rl);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("id", 0));
        assertEquals(ProductDetailByIntegralActivity.class.getName(), opened(collections, 0, 1, R.id.all_product_rl).getComponent().getClassName());

        // Edit mode switches the label to "完成" and shows the tab's bottom bar for selecting and
        // deleting.
        click(collections, R.id.my_collection_edit_tv);
        assertEquals("完成", text(collections, R.id.my_collection_edit_tv));
        assertEquals(View.VISIBLE, tab(collections, 0).findViewById(R.id.my_collection_update_rl).getVisibility());
        click(tab(collections, 0), R.id.my_collection_delete_tv);
        // Deleting with nothing selected only shows a toast.
        await(() -> "请选择要取消收藏的商品".equals(ShadowToast.getTextOfLatestToast()));
        click(list(collections, 0).getChildAt(1), R.id.commodity_shop_select_iv);
        click(tab(collections, 0), R.id.my_collection_delete_tv);
        await(() -> rows(collections, 0) == 2);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        // Removing the second row leaves ids 1 and 2, so that row was id 9; the comparison checks
        // their order too.
        assertEquals(Arrays.asList(1, 2), Arrays.asList(u.goodsCollect.toArray()));
        click(tab(collections, 0), R.id.my_collection_select_all_iv);
        click(tab(collections, 0), R.id.my_collection_delete_tv);
        await(() -> tab(collections, 0).findViewById(R.id.ll_no_order_data).getVisibility() == View.VISIBLE);
        assertEquals(Collections.emptySet(), u.goodsCollect);

        click(collections, R.id.my_collection_shop_rl);
        // Switching to the shops tab leaves edit mode, so the label reads "编辑" again.
        assertEquals("编辑", text(collections, R.id.my_collection_edit_tv));
        await(() -> rows(collections, 1) == 2);
        assertEquals(Collections.singletonList("清风电器专卖店"), texts(list(collections, 1).getChildAt(0)));
        // The second shop row is shop 3, since shops were seeded as 2 and 3; deleting the first
        // row then leaves shop 3's name.
        Intent shop = opened(collections, 1, 1, R.id.rl_brand_collection);
        assertEquals(MerchantActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(3, shop.getIntExtra("shop_id", 0));
        click(collections, R.id.my_collection_edit_tv);
        click(list(collections, 1).getChildAt(0), R.id.shop_select_iv);
        click(tab(collections, 1), R.id.my_collection_delete_tv);
        await(() -> rows(collections, 1) == 1);
        assertEquals(Collections.singletonList("暖居家电旗舰店"), texts(list(collections, 1).getChildAt(0)));
    }

    @Test
    public void tabsReloadFromTheFirstPageWhenShownAgain() throws Exception {
        Store.User u = user();
        for (int id = 1; id <= 11; id++) u.goodsCollect.add(id);
        // Shops missing from the store are created so that every collected id has a shop to show.
        for (int id = 1; id <= 12; id++) {
            if (server.store().shop(id) == null) {
                Store.Shop shop = new Store.Shop();
                shop.id = id;
                shop.name = "测试店铺" + id;
                server.store().shops.add(shop);
            }
            u.shopCollect.add(id);
        }
        Activity collections = Robolectric.setupActivity(MyCollectionActivity.class);
        await(() -> rows(collections, 0) == 10);
        ViewPager pager = collections.findViewById(R.id.my_collection_viewpager);
        ((CommodityFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0)).onLoadMore(null);
        await(() -> rows(collections, 0) == 11);
        click(collections, R.id.my_collection_shop_rl);
        await(() -> rows(collections, 1) == 10);
        ((ShopFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1)).onLoadMore(null);
        await(() -> rows(collections, 1) == 12);
        // Going back to a tab reloads it from the first page, so both lists drop back to 10 rows.
        click(collections, R.id.my_collection_commodity_rl);
        await(() -> rows(collections, 0) == 10);
        click(collections, R.id.my_collection_shop_rl);
        await(() -> rows(collections, 1) == 10);
        // After the reload the first shop row is shop 1, the one already in the store and not a
        // created one.
        assertEquals(Collections.singletonList("自营旗舰店"), texts(list(collections, 1).getChildAt(0)));
    }
}
