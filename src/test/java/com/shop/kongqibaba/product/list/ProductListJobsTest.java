/*
 * Checks the goods list opened from a search: price sorting, the filter drawer and opening a row,
 * plus the empty view for a search with no goods. names reads only the rows currently laid out, so
 * list assertions cover the visible rows, not the whole adapter.
 */
package com.shop.kongqibaba.product.list;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.ShopJobTest;
import com.shop.kongqibaba.product.detail.ProductDetailActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The goods list of a search, a category or the filter drawer. */
public class ProductListJobsTest extends ShopJobTest {

    /** The goods names the list shows (the rows on screen), in order. */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Each row contributes the first text under its name view.
        for (int i = 0; i < list.getChildCount(); i++) out.add(texts(list.getChildAt(i).findViewById(R.id.tv_product_name)).get(0));
        return out;
    }

    @Test
    public void searchResultsSortFilterAndOpenTheGoods() {
        ProductListActivity screen = open(ProductListActivity.class, new Intent().putExtra("search_content", "空调"), "变频挂机空调");
        RecyclerView list = screen.findViewById(R.id.rv_product_list);
        // The first price tap gives this order. Only two rows are laid out, while the adapter
        // holds all four results.
        click(screen, R.id.rb_price);
        await(() -> names(list).equals(Arrays.asList("空调深度清洗服务", "定频挂机空调1匹")));  // the rows that fit
        assertEquals(4, list.getAdapter().getItemCount());
        // A second price tap changes the order, putting the floor-standing unit first.
        click(screen, R.id.rb_price);
        await(() -> names(list).get(0).equals("3匹立式柜机空调"));

        click(screen, R.id.rb_filter);
        View drawer = screen.findViewById(R.id.fg_right_menu);
        DrawerLayout drawers = screen.findViewById(R.id.drawer_layout);
        drawers.openDrawer(drawer, false);  // the slide-in runs on drawn frames, which Robolectric doesn't draw
        // The drawer's tag and category options load asynchronously, so both are awaited before
        // use.
        await(() -> withText(drawer, "静音") != null && withText(drawer, "家用电器") != null);
        click(drawer.findViewById(R.id.rb_select_no_self_support));
        ((EditText) drawer.findViewById(R.id.et_high_price)).setText("3000");
        clickText(drawer, "静音");
        // The no-self-support option, a top price of 3000 and the 静音 tag together leave one goods.
        click(drawer.findViewById(R.id.filter_sure));
        await(() -> names(list).equals(Arrays.asList("定频挂机空调1匹")));

        click(list.getChildAt(0).findViewById(R.id.cl_product_list_item));
        Intent detail = nextStarted();
        assertEquals(ProductDetailActivity.class.getName(), started(detail));
        // The row opens the detail with goods id 8.
        assertEquals(8, detail.getIntExtra("id", 0));
    }

    @Test
    public void aSearchWithoutGoodsShowsTheEmptyView() {
        ProductListActivity screen = open(ProductListActivity.class, new Intent().putExtra("search_content", "洗碗机"), "洗碗机");
        // Only the empty view's visibility is awaited; the list content is not checked.
        await(() -> screen.findViewById(R.id.ll_search_no_data).getVisibility() == View.VISIBLE);
    }
}
