/*
 * Drives the coupon screen against the in-process test server. Coupons are appended to the
 * signed-in user's store record with give, the activity is launched, and rows are read from
 * whichever ViewPager page is current. shownList always resolves the current tab's RecyclerView,
 * so every lookup after a tab click sees that tab's list. Each row's use button is checked by the
 * intent it starts, which shows how the store-side limits on a coupon pick where it leads.
 */
package com.shop.kongqibaba.personal;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.personal.fragment.CouponFragment;
import com.shop.kongqibaba.product.detail.ProductDetailActivity;
import com.shop.kongqibaba.product.list.ProductListActivity;
import com.shop.kongqibaba.product.merchant.MerchantActivity;
import com.shop.kongqibaba.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** My coupons: the unused, used and expired tabs and where "立即使用" goes. */
public class CouponJobsTest extends PersonalTestBase {

    /**
     * Each call appends a user coupon with a fresh store id. The unused rows below come out in
     * this append order, with used and windowed ones left out.
     */
    private void give(Store.User u, int couponId, int state, String start, String end) {
        Store.UserCoupon c = new Store.UserCoupon();
        c.id = server.store().next();
        c.coupon_id = couponId;
        c.use_state = state;
        c.start_time = start;
        c.end_time = end;
        u.coupons.add(c);
    }

    /**
     * Takes the fragment for the pager's current page. Its getView() has no view until that
     * fragment has been created, so callers await before reading rows.
     */
    private static RecyclerView shownList(Activity coupons) {
        ViewPager pager = coupons.findViewById(R.id.coupon_viewpager);
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(R.id.coupon_fragment_rv);
    }

    /** The row at the position, scrolled into view. */
    private static View shown(Activity coupons, int position) {
        RecyclerView list = shownList(coupons);
        // getChildAt only reaches rows already laid out, so a lower row is scrolled to and the
        // layout is run before its holder is looked up by adapter position.
        list.scrollToPosition(position);
        idleFor(0);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * i is a child index among laid-out rows, not an adapter position, so it is only used for the
     * top rows of a list.
     */
    private static String row(Activity coupons, int i) {
        return String.join(" ", texts(shownList(coupons).getChildAt(i)));
    }

    @Test
    public void couponsAreListedByStateAndUseGoesWhereTheCouponApplies() {
        Store.User u = user();
        // Gives unused coupons 4, 1, 2 and 3, one used coupon 1, and a second coupon 3 with a
        // bounded validity window. The windowed one lands in the expired tab, which leaves four
        // unused rows.
        give(u, 4, 1, "", "");
        give(u, 1, 1, "", "");
        give(u, 1, 2, "", "");
        give(u, 3, 1, "2024-01-01", "2024-06-30");
        Store.Coupon category = server.store().coupon(2), goods = server.store().coupon(3);
        // The limits are set before the activity opens, so the list request already sees them:
        // coupon 2 is tied to category 111 at level 3, and coupon 3 to goods 1.
        category.use_limit = 2; category.cid_level = 3; category.cid = 111;
        goods.use_limit = 3; goods.gid = 1;
        give(u, 2, 1, "", "");
        give(u, 3, 1, "", "");
        Activity coupons = Robolectric.buildActivity(CouponActivity.class, new Intent(app, CouponActivity.class).putExtra("code", "AB123")).setup().get();
        await(() -> shownList(coupons).getAdapter().getItemCount() == 4);
        assertEquals("20 满200可使用 清风电器专卖店 有效期  无限期 立即使用 使用说明", row(coupons, 0));
        View info = shownList(coupons).getChildAt(0).findViewById(R.id.tv_illustrate_info);
        assertEquals(View.GONE, info.getVisibility());
        click(shownList(coupons).getChildAt(0), R.id.tv_illustrate);
        assertEquals(View.VISIBLE, shownList(coupons).getChildAt(0).findViewById(R.id.tv_illustrate_info).getVisibility());

        // Row 0 is coupon 4; using it opens the merchant screen with shop_id 2.
        click(shownList(coupons).getChildAt(0), R.id.get);
        Intent shop = nextStarted();
        assertEquals(MerchantActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(2, shop.getIntExtra("shop_id", 0));
        // Row 1 is coupon 1, which carries no limit set here and opens the product list.
        click(shownList(coupons).getChildAt(1), R.id.get);
        assertEquals(ProductListActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Rows 2 and 3 are the category and goods coupons. They open the list with third_cate 111
        // and the detail for goods 1.
        click(shown(coupons, 2), R.id.get);
        assertEquals(111, nextStarted().getIntExtra("third_cate", 0));
        click(shown(coupons, 3), R.id.get);
        Intent detail = nextStarted();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("id", 0));

        // The used tab holds only the state-2 coupon.
        click(coupons, R.id.coupon_used_rl);
        await(() -> shownList(coupons).getChildCount() == 1);
        assertEquals("10 满100可使用 平台通用 有效期  无限期 已使用 使用说明", row(coupons, 0));
        // The windowed coupon shows its dates in the validity text and a lapsed label in place of
        // the use button.
        click(coupons, R.id.coupon_expired_rl);
        await(() -> shownList(coupons).getChildCount() == 1);
        assertEquals(Arrays.asList("50", "满500可使用", "自营旗舰店", "有效期2024-01-01-2024-06-30", "已失效", "使用说明"), texts(shownList(coupons).getChildAt(0)));
    }

    @Test
    public void unusedTabReloadsFromTheFirstPageWhenShownAgain() throws Exception {
        Store.User u = user();
        // Eleven unused coupons, one more than the ten-row first page the list shows.
        for (int i = 0; i < 11; i++) give(u, 1, 1, "", "");
        Activity coupons = Robolectric.setupActivity(CouponActivity.class);
        await(() -> shownList(coupons).getAdapter().getItemCount() == 10);
        ViewPager pager = coupons.findViewById(R.id.coupon_viewpager);
        ((CouponFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0)).onLoadMore(null);
        // Calling onLoadMore on the first tab's fragment fetches page two, which appends the
        // eleventh row.
        await(() -> shownList(coupons).getAdapter().getItemCount() == 11);
        click(coupons, R.id.coupon_used_rl);
        // Returning to the unused tab drops the loaded pages and refetches page one, so the count
        // falls back to ten.
        click(coupons, R.id.coupon_no_used_rl);
        await(() -> shownList(coupons).getAdapter().getItemCount() == 10);
    }
}
