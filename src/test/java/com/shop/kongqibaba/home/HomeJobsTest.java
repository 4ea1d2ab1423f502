/*
 * Robolectric tests of the home tab and the screens it opens, run against the test server's store.
 * Tests adjust the store (menu entries, extra goods, points) before building a screen. They wait
 * for the asynchronous rows, then click or tap and check the next started intent, the toast text
 * and what the store recorded. Local helpers find rows by text, add goods, open a list and tap a
 * row, fill EditTexts, and read the sign-in calendar's marked days by reflection.
 */
package com.shop.kongqibaba.home;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.shop.kongqibaba.JobTest;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.auth.LoginActivity;
import com.shop.kongqibaba.data.UserSession;
import com.shop.kongqibaba.main.MainActivity;
import com.shop.kongqibaba.personal.MyRepairActivity;
import com.shop.kongqibaba.personal.WebViewActivity;
import com.shop.kongqibaba.repair.RepairGuyMangerActivity;
import com.shop.kongqibaba.product.detail.ProductDetailActivity;
import com.shop.kongqibaba.product.detail.ProductDetailByIntegralActivity;
import com.shop.kongqibaba.product.merchant.MerchantActivity;
import com.shop.kongqibaba.product.list.ProductListActivity;
import com.shop.kongqibaba.server.Store;
import com.shop.kongqibaba.widget.calendar.SignCalendarView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home page and the lists, forms and screens it leads to. */
public class HomeJobsTest extends JobTest {

    /** The item view of a list row that shows the text. */
    static View row(RecyclerView list, String text) {
        // Only children currently laid out are searched, so the caller must have scrolled the row
        // into view.
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    @Test
    public void homeShowsTheBackendRowsAndRoutesMenuAndBanner() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.findViewById(R.id.rv_home_list) != null); // the tabs come after login/checkIsLogin
        RecyclerView home = main.findViewById(R.id.rv_home_list);
        // The adapter must reach 12 items before scrolling, so every later position exists.
        await(() -> texts(home).contains("领券中心") && home.getAdapter().getItemCount() == 12);
        home.scrollToPosition(1);
        // Scrolling to 1 binds the mall-selection row; its price text shows the row's data
        // arrived.
        await(() -> texts(home).contains("￥2499.00")); // the mall selection's 10公斤滚筒洗衣机
        home.scrollToPosition(11);
        await(() -> texts(home).contains("纯棉毛巾套装")); // the tenth goods row
        home.scrollToPosition(1);
        // The more-mall button exists only once that row is bound, hence the wait after scrolling
        // back.
        await(() -> main.findViewById(R.id.more_mall) != null);
        main.findViewById(R.id.more_mall).performClick();
        assertEquals(MallOptimizationActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.scrollToPosition(0);
        await(() -> main.findViewById(R.id.second_img) != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.second_img).getVisibility());
        main.findViewById(R.id.second_img).performClick();
        assertEquals(VideoPlayerActivity.class.getName(), nextStarted().getComponent().getClassName());

        RecyclerView menu = main.findViewById(R.id.rv_home_class_list);
        // Signed out, the sign-in item routes to LoginActivity instead of the sign-in screen.
        row(menu, "每日签到").performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        row(menu, "自营商城").performClick();
        assertEquals(KongQiShopActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The banner widget's first child is its ViewPager, which holds one page per ad (3 here).
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick(); // ad 1: goods 1
        Intent detail = nextStarted();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("id", 0));
    }

    /** The shop's back office puts n more goods in a third-level category. */
    private void addGoods(int cate, int n) {
        // Goods get ids 101 to 100+n, all in shop 1, each with its own picture path. For example,
        // addGoods(111, 5) adds ids 101 to 105.
        for (int i = 1; i <= n; i++) {
            Store.Goods g = new Store.Goods();
            g.id = 100 + i;
            g.shop_id = 1;
            g.cate = cate;
            g.name = "空调挂机支架" + i;
            g.subtitle = "";
            g.picture = "public/goods/" + g.id + ".png";
            g.first_price = "49.00";
            g.original_price = "59.00";
            server.store().goods.add(g);
        }
    }

    @Test
    public void menuRoutesALoggedInUserByItemStateAndIdentity() {
        // Turns the first menu entry into a web link, so its click should open the store's nav
        // path as a page.
        server.store().menu.get(0).state = 1; // 直供 as a web page
        server.store().menu.get(0).nav_adres = "index/agreement";
        loggedIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.findViewById(R.id.rv_home_list) != null); // the tabs come after login/checkIsLogin
        RecyclerView home = main.findViewById(R.id.rv_home_list);
        await(() -> texts(home).contains("领券中心"));
        RecyclerView menu = main.findViewById(R.id.rv_home_class_list);

        row(menu, "每日签到").performClick();
        assertEquals(SignInActivity.class.getName(), nextStarted().getComponent().getClassName());
        // With the user's default identity, repair opens the user's repair list; after identity is
        // set to 1 it opens the repair-worker screen.
        row(menu, "家电维修").performClick();
        assertEquals(MyRepairActivity.class.getName(), nextStarted().getComponent().getClassName());
        UserSession.getInstance().setIdentity(app, 1);
        row(menu, "家电维修").performClick();
        assertEquals(RepairGuyMangerActivity.class.getName(), nextStarted().getComponent().getClassName());
        row(menu, "新零售").performClick();
        assertEquals("新零售", nextStarted().getStringExtra("title"));
        row(menu, "直供").performClick();
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web page's url is the server base plus the entry's nav path.
        assertEquals(server.baseUrl() + "index/agreement", web.getStringExtra("url"));
        row(menu, "在线客服").performClick();
        Intent service = nextStarted();
        // Customer service leaves the app through an ACTION_VIEW intent on the server's service
        // page.
        assertEquals(Intent.ACTION_VIEW, service.getAction());
        assertEquals(server.baseUrl() + "index/service", service.getDataString());
    }

    @Test
    public void categoryPagesShowHeaderAndRowsThroughRefreshAndLoadMore() throws Exception {
        // Five more goods in category 111 make eleven in all, one more than the first page holds.
        addGoods(111, 5);
        NewRetail2Activity retail = Robolectric.buildActivity(NewRetail2Activity.class,
                new Intent(app, NewRetail2Activity.class).putExtra("title", "新零售")).setup().get();
        RecyclerView list = retail.findViewById(R.id.rv_home_content_list);
        await(() -> list.getAdapter().getItemCount() == 11); // the header and the first ten of eleven goods
        assertTrue(texts(retail).containsAll(Arrays.asList("新零售", "空调", "空气净化", "变频挂机空调", "分享赚￥60.00")));
        HomeTypeContentFragment content = (HomeTypeContentFragment) retail.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Loading more fetches the second page, so the count becomes 12: the header plus all
        // eleven goods.
        content.onLoadMore(null);
        await(() -> list.getAdapter().getItemCount() == 12);
        // Refresh reloads only the first page, bringing the count back to 11.
        content.onRefresh(null);
        await(() -> list.getAdapter().getItemCount() == 11);

        // The header's own menu list links to the product list with the category id as goods_cate.
        row((RecyclerView) list.findViewById(R.id.rv_home_class_list), "空调").performClick();
        Intent next = nextStarted();
        assertEquals(ProductListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("goods_cate", 0));

        IntegralExchange2Activity points = Robolectric.buildActivity(IntegralExchange2Activity.class).setup().get();
        RecyclerView pointRows = points.findViewById(R.id.rv_home_content_list);
        await(() -> texts(pointRows).containsAll(Arrays.asList("积分好物", "不锈钢保温杯", "500积分")));
    }

    /** Starts the list screen, waits for the row and taps it: the screen it opens, with the id it passes. */
    private Intent tapRow(Class<? extends Activity> screen, Intent extras, String rowText) {
        // setClass changes the passed intent in place before it starts the screen.
        Activity list = Robolectric.buildActivity(screen, extras.setClass(app, screen)).setup().get();
        await(() -> texts(list).contains(rowText));
        // Tapping through the decor view searches the whole window for the row text.
        tap(list.getWindow().getDecorView(), rowText);
        return nextStarted();
    }

    private static void assertOpens(Class<?> detail, String key, int id, Intent next) {
        assertEquals(detail.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getIntExtra(key, 0));
    }

    @Test
    public void shopListsOpenTheRightDetailAndShowTheEmptyView() {
        assertOpens(ProductDetailActivity.class, "id", 3,
                tapRow(ProductHotListActivity.class, new Intent().putExtra("cate", 12).putExtra("title", "空气净化"), "家用空气净化器"));
        assertOpens(ProductDetailByIntegralActivity.class, "id", 10, tapRow(IntegralExchangeActivity.class, new Intent(), "纯棉毛巾套装"));
        assertOpens(ProductDetailActivity.class, "id", 7, tapRow(KongQiShopActivity.class, new Intent(), "侧吸式油烟机"));
        assertOpens(ProductDetailActivity.class, "id", 3, tapRow(MallOptimizationActivity.class, new Intent(), "家用空气净化器"));
        assertOpens(ProductDetailActivity.class, "id", 2, tapRow(NewRetailActivity.class, new Intent(), "3匹立式柜机空调"));
        // The direct-deal list opens a merchant, keyed by shop_id rather than id.
        assertOpens(MerchantActivity.class, "shop_id", 2, tapRow(DirectDealActivity.class, new Intent(), "清风电器专卖店"));

        // Category 3 has no hot goods, so only the empty view shows; the title gets the hot-goods
        // suffix.
        ProductHotListActivity none = Robolectric.buildActivity(ProductHotListActivity.class,
                new Intent(app, ProductHotListActivity.class).putExtra("cate", 3).putExtra("title", "厨卫电器")).setup().get();
        await(() -> none.findViewById(R.id.ll_no_order_data).getVisibility() == View.VISIBLE);
        assertTrue(texts(none).contains("厨卫电器-热销商品"));
    }

    @Test
    public void couponCentreClaimsACouponOnce() {
        signedIn("13800000001");
        PreferentialActivity all = Robolectric.buildActivity(PreferentialActivity.class).setup().get();
        await(() -> texts(all).containsAll(Arrays.asList("满100可使用", "有效期: 无限期", "9.5折", "有效期: 30天")));

        // With shop_id 1 the centre lists only that shop's coupons, so the coupon of the
        // unfiltered list is absent.
        PreferentialActivity shop = Robolectric.buildActivity(PreferentialActivity.class,
                new Intent(app, PreferentialActivity.class).putExtra("shop_id", 1)).setup().get();
        await(() -> texts(shop).contains("满500可使用"));
        assertFalse(texts(shop).contains("满100可使用"));
        assertTrue(texts(shop).contains("有效期: 2024-01-01-2099-12-31"));
        tap(shop.getWindow().getDecorView(), "立即领取");
        await(() -> texts(shop).contains("已领取"));
        assertEquals("领取成功", toast());
        assertEquals(1, server.store().byPhone("13800000001").coupons.size());
        // A claimed coupon answers with a toast alone. After half a second, the store still holds
        // one coupon for the user.
        tap(shop.getWindow().getDecorView(), "已领取");
        assertEquals("已领取", toast());
        idleFor(500);
        assertEquals(1, server.store().byPhone("13800000001").coupons.size());

        // Shop 3 has no coupons, so the empty view shows.
        PreferentialActivity none = Robolectric.buildActivity(PreferentialActivity.class,
                new Intent(app, PreferentialActivity.class).putExtra("shop_id", 3)).setup().get();
        await(() -> none.findViewById(R.id.ll_no_order_data).getVisibility() == View.VISIBLE);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void procurementRequestChecksItsFieldsAndReachesTheShop() {
        signedIn("13800000001");
        ProcurementActivity form = Robolectric.buildActivity(ProcurementActivity.class).setup().get();
        // The submit control is found by the id textView5.
        View submit = form.findViewById(R.id.textView5);
        // The form checks its fields in order: goods name, then contact name, then contact phone,
        // stopping at the first empty one.
        submit.performClick();
        assertEquals("请输入商品名称", toast());
        idleFor(1000);
        type(form, R.id.pro_name, "挂机空调");
        submit.performClick();
        assertEquals("请输入联系人姓名", toast());
        idleFor(1000);
        type(form, R.id.per_name, "张三");
        submit.performClick();
        assertEquals("请输入联系人电话", toast());
        idleFor(1000);

        type(form, R.id.per_phone, "13800000009");
        type(form, R.id.num, "20");
        // Tapping the time field opens a DatePickerDialog. The date is set ten days ahead and
        // confirmed, and the field shows it as yyyy-MM-dd.
        form.findViewById(R.id.time).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 10);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(1000);
        String taketime = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day.getTime());
        assertEquals(taketime, ((TextView) form.findViewById(R.id.time)).getText().toString());
        submit.performClick();
        await(form::isFinishing);
        assertEquals("提交成功，我们会尽快与您联系", toast());
        // The first stored purchase holds the submitted form, keyed name, nums, taketime, realname
        // and phone.
        Map<String, String> sent = server.store().purchases.get(0).form;
        assertEquals(Arrays.asList("挂机空调", "20", taketime, "张三", "13800000009"),
                Arrays.asList(sent.get("name"), sent.get("nums"), sent.get("taketime"), sent.get("realname"), sent.get("phone")));
    }

    @Test
    public void freeDesignRequestChecksItsFieldsAndClearsThemOnSuccess() {
        signedIn("13800000001");
        FreeDesignActivity form = Robolectric.buildActivity(FreeDesignActivity.class).setup().get();
        View submit = form.findViewById(R.id.textView5);
        type(form, R.id.per_name, "李四");
        submit.performClick();
        // With only the name filled, the phone is the first field refused.
        assertEquals("请输入手机号", toast());
        type(form, R.id.phone, "13800000009");
        type(form, R.id.address, "广东省广州市天河区");
        submit.performClick();
        await(() -> "提交成功，设计师会尽快与您联系".equals(toast()));
        // After success the form clears its fields, while the store keeps what was sent.
        assertEquals("", ((EditText) form.findViewById(R.id.per_name)).getText().toString());
        assertEquals("", ((EditText) form.findViewById(R.id.address)).getText().toString());
        Map<String, String> sent = server.store().designs.get(0).form;
        assertEquals(Arrays.asList("李四", "13800000009", "广东省广州市天河区"), Arrays.asList(sent.get("name"), sent.get("phone"), sent.get("address")));
    }

    @SuppressWarnings("unchecked")
    private static Set<Integer> marked(SignCalendarView calendar) throws Exception {
        // Reads the calendar's private signedDays set, the day-of-month numbers it marks as
        // signed.
        Field days = SignCalendarView.class.getDeclaredField("signedDays");
        days.setAccessible(true);
        return (Set<Integer>) days.get(calendar);
    }

    @Test
    public void dailySignInAddsPointsOnceAndMarksTheDay() throws Exception {
        signedIn("13800000001");
        // Starts the user at 100 points so the +5 reward gives a known total of 105.
        server.setPoints("13800000001", 100);
        SignInActivity sign = Robolectric.buildActivity(SignInActivity.class).setup().get();
        SignCalendarView calendar = sign.findViewById(R.id.calendarView);
        await(() -> texts(sign).containsAll(Arrays.asList("100积分", "本月已签到0天", "签到")));

        sign.findViewById(R.id.sign_in).performClick();
        await(() -> texts(sign).containsAll(Arrays.asList("今日已签到，获得5个积分", "105积分", "本月已签到1天")));
        assertEquals("签到成功，获得5积分", toast());
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // The checked exception from reflection is rethrown as an AssertionError so it fits the
        // await condition.
        await(() -> { try { return marked(calendar).contains(today); } catch (Exception e) { throw new AssertionError(e); } });
        idleFor(1000);
        // A second tap the same day shows that toast and adds no points, as the final point check
        // confirms.
        sign.findViewById(R.id.sign_in).performClick();
        assertEquals("未知错误", toast());
        idleFor(1000);

        // Going back a month shows that month as yyyy-MM, with no marked days.
        sign.findViewById(R.id.calendar_previous).performClick();
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        assertEquals(new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(last.getTime()), ((TextView) sign.findViewById(R.id.tv_calendar_show)).getText().toString());
        assertTrue(marked(calendar).isEmpty());
        assertEquals(105, server.store().byPhone("13800000001").point);
    }
}
