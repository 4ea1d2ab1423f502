/*
 * Checks the personal tab of MainActivity against the test server's store. personalTab builds a
 * fresh MainActivity on each call, so edits made to the store user before the call show up in the
 * new tab. The first test relies on this, opening the tab once logged out and once after editing
 * the user. Each row is then pressed in turn and the started intent's class and selected extras
 * are compared. A second test checks that rows needing the profile start nothing when the profile
 * request fails.
 */
package com.shop.kongqibaba.personal;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.shop.kongqibaba.JobTest;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.auth.LoginActivity;
import com.shop.kongqibaba.data.GlobalConstant;
import com.shop.kongqibaba.main.MainActivity;
import com.shop.kongqibaba.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The personal centre tab: its header, badges and rows. */
public class PersonalJobsTest extends JobTest {
    private static final String PHONE = "13800000001";

    /** The personal tab's view (other tabs hold views with the same ids). */
    private View personalTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_home);
        // The pager's adapter is set asynchronously, so the tab button is clicked only once the
        // adapter exists.
        await(() -> pager.getAdapter() != null);
        main.findViewById(R.id.rb_personal).performClick();
        shadowOf(getMainLooper()).idle();
        // Page 4 holds the personal tab. Idling the main looper first lets the click's fragment
        // work and view creation run.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(4).getView();
    }

    private static String text(View main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void personalCentreShowsTheUserAndEachRowGoesWhereTheCodeSays() {
        personalTab();
        // Logged out, opening the tab starts the login screen.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        loggedIn(PHONE);
        Store.User u = server.store().byPhone(PHONE);
        // These are the fields the header reads: level, membership end, balance, points and the
        // two flags. One coupon and one order feed the badges.
        u.level_id = 2;
        u.vip_end = "2099-12-31 00:00:00";
        u.balance = 12345.6;
        u.point = 88;
        u.is_store = 1;
        u.identity = 2;
        Store.UserCoupon coupon = new Store.UserCoupon();
        coupon.coupon_id = 1;
        u.coupons.add(coupon);
        Store.Order order = new Store.Order();
        order.user_id = u.id;
        order.order_sn = "1";
        server.store().orders.add(order);
        View main = personalTab();
        await(() -> text(main, R.id.persion_phone_tv).equals(u.nickname));
        // Here level_id 2 maps to this member label.
        assertEquals("黄金会员", text(main, R.id.per_member));
        // Only the date part of vip_end is shown, and the tip stays hidden for it.
        assertEquals("2099-12-31", text(main, R.id.member_time));
        assertEquals(View.GONE, main.findViewById(R.id.member_tip).getVisibility());
        // The balance is shown in units of ten thousand to two decimals: 12345.6 / 10000 =
        // 1.23456, shown as 1.23万.
        assertEquals("1.23万", text(main, R.id.wallert_num_tv));
        // Points are shown with one decimal, so 88 becomes 88.0.
        assertEquals("88.0", text(main, R.id.intergral_num_tv));
        assertEquals("1张", text(main, R.id.coupon_num_tv));
        // With is_store and identity set, both hexiao_lay and fuwuzhan_lay are shown.
        assertEquals(View.VISIBLE, main.findViewById(R.id.hexiao_lay).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fuwuzhan_lay).getVisibility());
        // Order counts arrive after the profile, so the first badge is awaited. The single order
        // counts under badge 1 only.
        await(() -> main.findViewById(R.id.order_num_1).getVisibility() == View.VISIBLE);
        assertEquals("1", text(main, R.id.order_num_1));
        assertEquals(View.GONE, main.findViewById(R.id.order_num_2).getVisibility());
        assertEquals("2", text(main, R.id.tv_message_num));

        // Pairs each row id with the activity that clicking it must start, named relative to
        // com.shop.kongqibaba.
        Object[][] rows = {
                {R.id.member_lay, "user.MemberCenterActivity"}, {R.id.ll_personal_repair, "repair.RepairMangerActivity"},
                {R.id.hexiao_lay, "user.VerificationActivity"}, {R.id.fuwuzhan_lay, "user.ServiceStationOrderActivity"},
                {R.id.haibao_lay, "user.PostersActivity"}, {R.id.paihangbang_lay, "user.RankingListActivity"},
                {R.id.hexiaoma_lay, "user.VerificationCodeActivity"}, {R.id.huodong_lay, "home.PreferentialActivity"},
                {R.id.persion_money_wait_send_ll, "order.OrderManagerActivity"}, {R.id.persion_my_order_rl, "order.OrderManagerActivity"},
                {R.id.persion_invitation_code_iv, "user.ShareCodeActivity"}, {R.id.persion_title_left_message_iv, "message.MessageActivity"},
                {R.id.persion_title_right_setting_iv, "personal.SettingActivity"}, {R.id.persion_money_wallert_ll, "personal.WalletActivity"},
                {R.id.persion_integral_wallert_ll, "personal.WalletActivity"}, {R.id.wallert_coupon_ll, "personal.CouponActivity"},
                {R.id.persion_apply_entry_ll, "personal.ApplyEntryActivity"}, {R.id.persion_address_manger_ll, "user.AddressMangerActivity"},
                {R.id.persion_my_collection_ll, "personal.MyCollectionActivity"}, {R.id.persion_my_team_ll, "personal.TeamActivity"}};
        StringBuilder extras = new StringBuilder();
        for (Object[] row : rows) {
            main.findViewById((Integer) row[0]).performClick();
            shadowOf(getMainLooper()).idle();
            Intent next = nextStarted();
            assertEquals("com.shop.kongqibaba." + row[1], next.getComponent().getClassName());
            // An intent without extras returns null here. For the others only these six keys are
            // recorded, in this fixed order per intent, so the expected string follows the table's
            // row order.
            if (next.getExtras() != null) for (String key : new String[]{"level_id", "State", "where", "payPass", "code", "mobile"})
                if (next.getExtras().containsKey(key)) extras.append(key).append('=').append(next.getExtras().get(key)).append(' ');
        }
        // The invitation code and phone come from the loaded profile, so this part of the expected
        // text is built from u.
        assertEquals("level_id=1 State=2 where=money payPass=0 where=integral code=" + u.invitation_code + " mobile=" + PHONE + " ",
                extras.toString());
    }

    @Test
    public void rowsThatNeedTheProfileDoNothingWithoutIt() throws Exception {
        loggedIn(PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_home);
        await(() -> pager.getAdapter() != null);
        serverUnreachable();  // the profile request fails
        // The tab opens only after the server is cut off, so its profile never arrives.
        main.findViewById(R.id.rb_personal).performClick();
        shadowOf(getMainLooper()).idle();
        View tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(4).getView();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // These rows need the loaded profile. Each one is clicked and the looper idled.
        for (int row : new int[]{R.id.member_lay, R.id.haibao_lay, R.id.wallert_coupon_ll, R.id.persion_my_team_ll,
                R.id.persion_invitation_code_iv, R.id.iv_explain_member}) {
            tab.findViewById(row).performClick();
            shadowOf(getMainLooper()).idle();
        }
        // None of the clicks started an activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void onlineServiceOpensTheCustomerServiceAddress() {
        loggedIn(PHONE);
        View main = personalTab();
        // The online service row opens the service URL with ACTION_VIEW.
        main.findViewById(R.id.chat_service_lay).performClick();
        shadowOf(getMainLooper()).idle();
        Intent chat = nextStarted();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals(GlobalConstant.SERVICE_URL, chat.getDataString());
    }
}
