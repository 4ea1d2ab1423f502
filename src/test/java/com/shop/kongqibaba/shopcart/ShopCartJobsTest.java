/*
 * Exercises the cart screen and the main screen's cart tab against the fake server's Store. Lines
 * are seeded straight into the signed-in user's cart, and after each tap the test checks both the
 * shown total and the stored line. Rows are shops, each holding a goods list, so goods(cart, shop,
 * row) picks one product by shop index and then position. The assertions show that a line's
 * selected is 1 when it is on and 2 when it is off. Every change is followed by a cart reload, so
 * each await is followed by settle() before the next tap reads the views.
 */
package com.shop.kongqibaba.shopcart;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.ShopJobTest;
import com.shop.kongqibaba.data.SharedPreferencesUtils;
import com.shop.kongqibaba.main.MainActivity;
import com.shop.kongqibaba.order.submit.OrderSubmitActivity;
import com.shop.kongqibaba.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The cart: lines by shop, selection and totals, quantities, delete, favourites, settle. */
public class ShopCartJobsTest extends ShopJobTest {

    /** Puts a line in the signed-in user's cart as Cart/intoCart would have (the spec dialog's job). */
    private void inCart(int sid, int num) {
        // Only sid and num are set, and the line goes into the store directly, so no request is
        // made.
        Store.CartLine line = new Store.CartLine();
        line.sid = sid;
        line.num = num;
        server.store().byPhone(PHONE).cart.add(line);
    }

    /**
     * Returns the first line with that sid, or null once the line has been deleted or moved to
     * favourites; the later checks rely on that null.
     */
    private Store.CartLine line(int sid) {
        for (Store.CartLine l : server.store().byPhone(PHONE).cart) if (l.sid == sid) return l;
        return null;
    }

    /** The goods row of the shop row at index shop (rows: shops, each with its goods list). */
    private static View goods(RecyclerView cart, int shop, int row) {
        // Finds the shop row, then its inner rv_shop_child_list, then the goods row at that
        // position inside it.
        return row(row(cart, shop).findViewById(R.id.rv_shop_child_list), row);
    }

    private static String total(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_total_price)).getText().toString();
    }

    @Test
    public void selectionRecomputesTheTotalsAndQuantityKeepsToTheStock() {
        signedIn(PHONE);
        inCart(102, 4);
        inCart(601, 1);
        ShopCartActivity screen = open(ShopCartActivity.class, new Intent(), "自营旗舰店");
        RecyclerView cart = screen.findViewById(R.id.rv_shop_cart_list);
        // With both lines counted the total is 12195.00. Turning off the sid 601 line leaves
        // 11996.00, so that line contributes 199.00.
        assertEquals("12195.00", total(screen));

        click(goods(cart, 1, 0).findViewById(R.id.cb_product));  // the fan off
        await(() -> line(601).selected == 2 && "11996.00".equals(total(screen)));
        settle();  // the cart reload that follows the change is shown
        // Checking the shop row's own box turns its goods line back on, which restores the
        // 12195.00 total.
        click(row(cart, 1).findViewById(R.id.cb_bussiness));  // its shop on again
        await(() -> line(601).selected == 1 && "12195.00".equals(total(screen)));
        settle();  // the cart reload that follows the change is shown
        click(screen, R.id.cb_all_select);  // all off
        await(() -> line(102).selected == 2 && line(601).selected == 2 && "0.00".equals(total(screen)));
        settle();  // the cart reload that follows the change is shown

        View conditioner = goods(cart, 0, 0);
        click(conditioner.findViewById(R.id.iv_add_num));
        awaitToast("修改成功");
        assertEquals(5, line(102).num);
        // The first plus raised the line to 5. A sixth is refused with the stock toast, and both
        // the field and the stored num stay at 5.
        click(conditioner.findViewById(R.id.iv_add_num));  // 6 of a spec with 5 in stock
        awaitToast("库存不足");
        assertEquals("5", texts(conditioner.findViewById(R.id.et_buy_num)).get(0));
        assertEquals(5, line(102).num);

        EditText quantity = conditioner.findViewById(R.id.et_buy_num);
        // An emptied field is saved as 1, not 0, and the next plus then goes from 1 to 2 in both
        // the store and the field.
        quantity.setText("");  // an emptied field counts as 1
        awaitToast("修改成功");
        assertEquals(1, line(102).num);
        click(conditioner.findViewById(R.id.iv_add_num));
        await(() -> line(102).num == 2);
        assertEquals("2", quantity.getText().toString());
    }

    @Test
    public void linesAreDeletedMovedToFavouritesAndSettled() {
        signedIn(PHONE);
        inCart(102, 1);
        inCart(601, 1);
        inCart(301, 2);
        ShopCartActivity screen = open(ShopCartActivity.class, new Intent(), "自营旗舰店");
        RecyclerView cart = screen.findViewById(R.id.rv_shop_cart_list);
        click(screen, R.id.cb_all_select);
        // Every line is turned off first, so settling has nothing to send and only shows a toast.
        await(() -> line(102).selected == 2 && line(601).selected == 2 && line(301).selected == 2);
        settle();  // the cart reload that follows the change is shown
        click(screen, R.id.tv_settle);
        assertEquals("请选择要结算的商品", toast());

        // In edit mode the bar offers delete and favourites, and delete with nothing selected is
        // refused with a toast.
        click(screen, R.id.shopcart_edit_btn);
        click(screen, R.id.tv_shop_delete);
        assertEquals("请先选择商品", toast());
        click(goods(cart, 1, 0).findViewById(R.id.cb_product));
        await(() -> line(601).selected == 1);
        settle();  // the cart reload that follows the change is shown
        click(screen, R.id.tv_shop_collection);
        // Moving the line to favourites removes it from the cart and adds 6 to the user's
        // goodsCollect.
        await(() -> line(601) == null && server.store().byPhone(PHONE).goodsCollect.contains(6));
        settle();  // the cart reload that follows the change is shown
        // Here goods row 1 of shop 0 is the sid 301 line, as the awaited selection shows.
        click(goods(cart, 0, 1).findViewById(R.id.cb_product));
        await(() -> line(301).selected == 1);
        settle();  // the cart reload that follows the change is shown
        click(screen, R.id.tv_shop_delete);
        // After this delete only the sid 102 line remains in the stored cart.
        await(() -> line(301) == null && server.store().byPhone(PHONE).cart.size() == 1);
        settle();  // the cart reload that follows the change is shown

        // Leaving edit mode and selecting all turns the last line on, so settle starts the order
        // submit screen with flag "shop".
        click(screen, R.id.shopcart_edit_btn);
        click(screen, R.id.cb_all_select);
        await(() -> line(102).selected == 1);
        settle();  // the cart reload that follows the change is shown
        click(screen, R.id.tv_settle);
        Intent order = nextStarted();
        assertEquals(OrderSubmitActivity.class.getName(), started(order));
        assertEquals("shop", order.getStringExtra("flag"));
    }

    @Test
    public void cartTabListsChangesAndSettlesTheCart() {
        signedIn(PHONE);
        SharedPreferencesUtils.setParam(app, "isFirst", "1");  // the privacy consent was given before
        inCart(601, 1);
        inCart(301, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> ((android.support.v4.view.ViewPager) main.findViewById(R.id.vp_home)).getAdapter() != null); // the tabs come after login/checkIsLogin
        click(main, R.id.rb_shop_cart);
        await(() -> main.findViewById(R.id.rv_shop_cart_list) != null);
        RecyclerView cart = main.findViewById(R.id.rv_shop_cart_list);
        // Waits until rows are laid out and the shop name shows. The total with both lines is
        // 1498.00, and turning off 601 leaves 1299.00, again 199.00 for that line.
        await(() -> cart.getChildCount() > 0 && texts(cart).contains("清风电器专卖店"));
        assertEquals("1498.00", total(main));

        click(goods(cart, 0, 0).findViewById(R.id.cb_product));
        await(() -> line(601).selected == 2 && "1299.00".equals(total(main)));
        settle();  // the cart reload that follows the change is shown
        click(main, R.id.shopcart_edit_btn);
        // Delete acts only on the selected sid 301 line. The deselected 601 line stays, so the
        // empty-cart view stays hidden and the total reads 0.00.
        click(main, R.id.tv_shop_delete);
        awaitToast("删除成功");
        assertEquals(null, line(301));
        await(() -> main.findViewById(R.id.ll_no_shop_cart_data).getVisibility() != View.VISIBLE && "0.00".equals(total(main)));
        click(main, R.id.tv_settle);
        // The only remaining line is unselected, so settle is refused.
        assertEquals("请选择要结算的商品", toast());
    }
}
