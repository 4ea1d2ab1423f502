/*
 * Covers buying a membership. The member dialog opens the member centre, whose pager pages show
 * each level's price and gifts. A gift must be chosen before buying, and the card screen then
 * takes payment. The member helper sets real_status and paypass, which the buy path checks;
 * without them a dialog leads to the real-name screen. Payment is judged on the stored user:
 * level_id moves from 1 only on success, and balance drops only when the wallet pays.
 */
package com.shop.kongqibaba.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.ViewPagerAdapter;
import com.shop.kongqibaba.dialog.MemberDialog;
import com.shop.kongqibaba.personal.RealNameActivity;
import com.shop.kongqibaba.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Membership: the member centre with its levels and gifts, and the member card checkout. */
public class MemberJobsTest extends SignedInJobTest {

    /**
     * With real_status 1 and a pay password set, buying is not stopped by the real-name dialog
     * shown in buyingWithoutRealNameAndPayPasswordLeadsToTheRealNameScreen.
     */
    private Store.User member(String phone) {
        Store.User u = signedIn(phone);
        u.real_status = 1;
        u.paypass = "123456";
        return u;
    }

    @Test
    public void memberDialogLeadsToTheCentreWhereAGiftIsChosenBeforeBuying() {
        member("13800000011");
        Activity host = Robolectric.setupActivity(Activity.class);
        MemberDialog dialog = new MemberDialog(0, host, host);
        dialog.show();
        dialog.findViewById(R.id.tv_consultation).performClick();
        Intent centre = nextStarted();
        assertEquals(MemberCenterActivity.class.getName(), centre.getComponent().getClassName());

        MemberCenterActivity activity = Robolectric.buildActivity(MemberCenterActivity.class, centre).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_class);
        // Both the pager adapter and the static MemberCenterActivity.item are filled after
        // loading, so both are awaited before any page is read.
        await(() -> pager.getAdapter() != null && MemberCenterActivity.item != null);
        assertTrue(texts(activity).containsAll(Arrays.asList("黄金会员", "钻石会员")));
        // Page 0 is a fragment, so its view is read from the adapter's item. It lists price 199.00
        // and its gift names.
        View page = ((ViewPagerAdapter) pager.getAdapter()).getItem(0).getView();
        assertTrue(texts(page).containsAll(Arrays.asList("199.00", "空调深度清洗券", "保温杯")));

        // Buying without a gift is refused with a toast. Choosing gift row 1 flips its label to
        // 已选择.
        page.findViewById(R.id.buy_tv).performClick();
        assertEquals("请选择赠品", toast());
        RecyclerView gifts = page.findViewById(R.id.member_goods_rv);
        gifts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_choose).performClick();
        idleFor(100);
        assertEquals("已选择", ((TextView) gifts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_choose)).getText().toString());
        page.findViewById(R.id.buy_tv).performClick();
        Intent card = nextStarted();
        assertEquals(MemberCardActivity.class.getName(), card.getComponent().getClassName());
        // The card screen receives the level id and the chosen gift id as strings, here "2" and
        // "2", so page 0 is level 2 and gift row 1 has id 2.
        assertEquals("2", card.getStringExtra("id"));
        assertEquals("2", card.getStringExtra("gift_id"));
    }

    @Test
    public void memberCardIsPaidFromTheWalletAfterAnUnpaidAlipayAttempt() {
        Store.User u = member("13800000012");
        u.balance = 500;
        Store.Address a = new Store.Address();
        a.id = server.store().next(); a.name = "张三"; a.phone = "13800000012"; a.province = 440106001; a.address = "天河路1号"; a.is_default = 1;
        u.addresses.add(a);
        Intent intent = new Intent(app, MemberCardActivity.class).putExtra("id", "2").putExtra("gift_id", "1");
        MemberCardActivity card = Robolectric.buildActivity(MemberCardActivity.class, intent).setup().get();
        TextView address = card.findViewById(R.id.order_submit_address_tv);
        // The card screen loads the user's address itself, so its text is awaited before the exact
        // format is checked.
        await(() -> address.getText().toString().contains("张三"));
        assertEquals("广东省广州市天河区石牌街道天河路1号    张三 13800000012", address.getText().toString());
        assertEquals("￥199.00", ((TextView) card.findViewById(R.id.order_submit_sett_money_tv)).getText().toString());

        card.findViewById(R.id.order_submit_to_pay_tv).performClick();
        // Paying with no method chosen is refused. rb_1 then takes the path that ends in the
        // cancel toast, leaving level_id 1 and the screen open.
        assertEquals("请选择支付方式", toast());
        idleFor(100);
        card.findViewById(R.id.rb_1).performClick();
        card.findViewById(R.id.order_submit_to_pay_tv).performClick();
        await(() -> "用户中途取消".equals(toast()));
        assertEquals(1, u.level_id);
        assertTrue(!card.isFinishing());

        card.findViewById(R.id.rb_0).performClick();
        card.findViewById(R.id.order_submit_to_pay_tv).performClick();
        // rb_0 pays from the wallet. Level 2 costs 199.00, so balance goes from 500 to 301 and
        // level_id becomes 2 before the screen finishes.
        await(card::isFinishing);
        assertEquals("购买成功", toast());
        assertEquals(2, u.level_id);
        assertEquals(301.0, u.balance, 0.001);
    }

    @Test
    public void buyingWithoutRealNameAndPayPasswordLeadsToTheRealNameScreen() {
        // This user has no real_status or paypass set, so buy opens a dialog instead of the card
        // screen.
        signedIn("13800000013");
        MemberCenterActivity activity = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_class);
        await(() -> pager.getAdapter() != null && MemberCenterActivity.item != null);
        ((ViewPagerAdapter) pager.getAdapter()).getItem(0).getView()
                .findViewById(R.id.buy_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("请先实名认证和设置提现密码"));
        // The dialog button is found by its text 前往. It starts RealNameActivity with realStatus 0,
        // and -1 is only the fallback read when the extra is missing.
        find(dialog.getWindow().getDecorView(), v -> v instanceof TextView && "前往".contentEquals(((TextView) v).getText())).performClick();
        Intent realName = nextStarted();
        assertEquals(RealNameActivity.class.getName(), realName.getComponent().getClassName());
        assertEquals(0, realName.getIntExtra("realStatus", -1));
    }

    @Test
    public void walletShortOfThePriceIsRefused() {
        Store.User u = member("13800000014");
        u.balance = 100;
        Store.Address a = new Store.Address();
        a.id = server.store().next(); a.name = "王五"; a.phone = "13800000014"; a.province = 440106001; a.address = "体育西路3号";
        u.addresses.add(a);
        MemberCardActivity card = Robolectric.buildActivity(MemberCardActivity.class,
                new Intent(app, MemberCardActivity.class).putExtra("id", "3").putExtra("gift_id", "4")).setup().get();
        await(() -> ((TextView) card.findViewById(R.id.order_submit_address_tv)).getText().toString().contains("王五"));
        card.findViewById(R.id.rb_0).performClick();
        card.findViewById(R.id.order_submit_to_pay_tv).performClick();
        await(() -> "余额不足".equals(toast()));
        // The refusal leaves the screen open, level_id at 1 and balance at 100, so nothing is
        // charged.
        assertTrue(!card.isFinishing());
        assertEquals(1, u.level_id);
        assertEquals(100.0, u.balance, 0.001);
    }
}
