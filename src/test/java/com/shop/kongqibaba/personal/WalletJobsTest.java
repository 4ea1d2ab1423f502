/*
 * Covers WalletActivity in its money and points modes, WithdrawalActivity and FundDetailsActivity;
 * each is opened with an intent whose where extra picks money or integral. Records are added with
 * store.record, whose second argument selects the points account, as the points totals show. Each
 * new record lands first in records, so the tests set add_time through records.get(0). Screens
 * load asynchronously, so each check waits for a text or for the screen's item field before
 * clicking. Withdrawal runs from the form checks through the type dialog to the pay-password pad,
 * and the server's debit is then read back from the store.
 */
package com.shop.kongqibaba.personal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.dialog.HintDialog;
import com.shop.kongqibaba.home.IntegralExchange2Activity;
import com.shop.kongqibaba.server.Store;
import com.zalreza.listener.OnRefreshLoadmoreListener;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The wallet and points accounts, withdrawal and the fund details. */
public class WalletJobsTest extends PersonalTestBase {
    @Test
    public void walletAndPointsShowTheirAccounts() {
        Store.User u = user();
        u.balance = 50;
        u.freeze = 5;
        u.point = 88;
        // Money gets 60 in and 10 out, and points get 12 out. The header sums incoming and
        // outgoing amounts separately and shows the outgoing total without sign.
        server.store().record(u, false, 1, "购物返利", "", 60);
        server.store().record(u, false, 2, "订单支付", "空调", -10);
        server.store().record(u, true, 2, "积分兑换", "保温杯", -12);
        Activity wallet = Robolectric.buildActivity(WalletActivity.class,
                new Intent(app, WalletActivity.class).putExtra("where", "money").putExtra("payPass", 0)).setup().get();
        // Balance and frozen amount are shown to two decimals.
        await(() -> text(wallet, R.id.wallert_money_num).equals("50.00元"));
        assertEquals("冻结金额:5.00元", text(wallet, R.id.frozen_money_tv));
        assertEquals("60.00", text(wallet, R.id.wallert_left_in_title));
        assertEquals("10.00", text(wallet, R.id.wallert_right_out_title));
        // With payPass 0 in the intent, withdrawal stops at this toast and the form does not open.
        click(wallet, R.id.wallert_bottom_button_tv);
        assertEquals("需要实名认证和设置支付密码", toast());
        click(wallet, R.id.frozen_explain_img);
        // The frozen-amount explanation opens a HintDialog, and its confirm button dismisses it.
        await(() -> ShadowDialog.getLatestDialog() instanceof HintDialog);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("订单完成7天后冻结金额自动解冻", ((TextView) hint.findViewById(R.id.tv_title)).getText().toString());
        hint.findViewById(R.id.confirm).performClick();
        assertEquals(false, hint.isShowing());

        Activity points = Robolectric.buildActivity(WalletActivity.class,
                new Intent(app, WalletActivity.class).putExtra("where", "integral")).setup().get();
        // In points mode the balance is the bare point count, and the outgoing total is the
        // unsigned sum of point spending. The button then leads to the exchange screen.
        await(() -> text(points, R.id.wallert_money_num).equals("88"));
        assertEquals("积分", text(points, R.id.tv_home_personal_top_name));
        assertEquals("12", text(points, R.id.wallert_right_out_title));
        assertEquals("去换购", text(points, R.id.wallert_bottom_button_tv));
        click(points, R.id.wallert_bottom_button_tv);
        assertEquals(IntegralExchange2Activity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void withdrawalChecksTheFormAndTheServerDebitsTheWallet() {
        // This user has a real name, pay password and bank card, so the form can get past its
        // checks.
        Store.User u = user();
        u.balance = 100;
        u.real_name = "张三";
        u.paypass = "123456";
        u.bankcard = "6222020000001234";
        Activity wallet = Robolectric.buildActivity(WalletActivity.class,
                new Intent(app, WalletActivity.class).putExtra("where", "money").putExtra("payPass", 1)).setup().get();
        // Waits for both the balance and the loaded profile in item before pressing withdraw.
        await(() -> text(wallet, R.id.wallert_money_num).equals("100.00元") && field(wallet, "item") != null);
        click(wallet, R.id.wallert_bottom_button_tv);
        Intent next = nextStarted();
        assertEquals(WithdrawalActivity.class.getName(), next.getComponent().getClassName());
        Activity w = Robolectric.buildActivity(WithdrawalActivity.class, next).setup().get();
        // The withdrawal screen loads its own profile the same way, and its available amount is
        // the full balance.
        await(() -> text(w, R.id.tv_tip).equals("提现将在1-3个工作日内到账") && field(w, "item") != null);
        assertEquals("100.00", text(w, R.id.all_price));
        assertEquals("张三", text(w, R.id.real_name));

        EditText phone = w.findViewById(R.id.phone), amount = w.findViewById(R.id.apply_price);
        // Each step fills the form and expects the toast of the first failing check. The checks
        // run in this order: phone, amount present, amount within balance (100.5 > 100 fails),
        // then withdrawal type.
        String[][] steps = {{"", "", "请输入手机号"}, {PHONE, "", "请填写申请提现金额"}, {PHONE, "100.5", "提现金额不能大于余额"}, {PHONE, "30", "请选择提现类型"}};
        for (String[] step : steps) {
            phone.setText(step[0]);
            amount.setText(step[1]);
            click(w, R.id.apply_bottom_button_tv);
            assertEquals(step[2], toast());
        }
        // Choosing rb_1 with no Alipay account bound offers binding, and confirming that opens
        // BandingAliActivity.
        click(w, R.id.bottom_dia_lay);
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_1).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("前往绑定支付宝", ((TextView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "前往绑定支付宝")).getText());
        tap(ShadowDialog.getLatestDialog(), "确认");
        assertEquals(BandingAliActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Choosing rb_2 selects the bank card and shows its number.
        click(w, R.id.bottom_dia_lay);
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_2).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("银行卡号：(6222020000001234)", text(w, R.id.bank_num));

        click(w, R.id.apply_bottom_button_tv);
        // A wrong six-digit password is rejected and the balance stays at 100.
        tap(ShadowDialog.getLatestDialog(), "1", "1", "1", "1", "1", "1");
        await(() -> "提现密码错误".equals(toast()));
        assertEquals(100, u.balance, 0);
        click(w, R.id.apply_bottom_button_tv);
        // The stored password goes through: 100 - 30 = 70 is left, and the newest record names the
        // card and spends 30.
        tap(ShadowDialog.getLatestDialog(), "1", "2", "3", "4", "5", "6");
        await(w::isFinishing);
        assertEquals("提现申请已提交", toast());
        assertEquals(70, u.balance, 0);
        assertEquals("银行卡6222020000001234", u.records.get(0).goods_name);
        assertEquals(30, u.records.get(0).spend, 0);
    }

    private static RecyclerView list(Fragment tab) {
        return tab.getView().findViewById(R.id.fund_detail_fragment_rv);
    }

    private static int count(Fragment tab) {
        // Counts adapter items, which includes rows that are not laid out.
        return list(tab).getAdapter().getItemCount();
    }

    /** The texts of the first row shown. */
    private static String first(Fragment tab) {
        return String.join(" ", texts(list(tab).getChildAt(0)));
    }

    @Test
    public void fundDetailsPageTabsAndFilterByKindAndDates() throws Exception {
        Store.User u = user();
        // Eleven income records of 1, one per day. Each new record comes first, so its time is set
        // on records.get(0).
        for (int day = 1; day <= 11; day++) {
            server.store().record(u, false, 1, "购物返利", "", 1);
            u.records.get(0).add_time = String.format("2026-01-%02d 10:00:00", day);
        }
        // Adds a later share reward of 5 and an order payment of -20, which is the only expense.
        server.store().record(u, false, 5, "分享奖励", "", 5);
        u.records.get(0).add_time = "2026-02-10 10:00:00";
        server.store().record(u, false, 2, "订单支付", "空调", -20);
        Activity wallet = Robolectric.buildActivity(WalletActivity.class, new Intent(app, WalletActivity.class).putExtra("where", "money")).setup().get();
        click(wallet, R.id.wallert_fund_detail_tv);
        FragmentActivity details = Robolectric.buildActivity(FundDetailsActivity.class, nextStarted()).setup().get();
        assertEquals("资金明细", text(details, R.id.fund_details_title_tv));
        ViewPager pager = details.findViewById(R.id.fund_viewpager);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager.getAdapter();
        Fragment income = tabs.getItem(0), expense = tabs.getItem(1);
        // The income tab's first page holds ten of the twelve income rows, with the latest record
        // at the top.
        await(() -> count(income) == 10);
        assertEquals("2026-02-10 10:00:00 类型: 分享奖励(已完成) 明细: 分享奖励 金额: +5.00", first(income));
        ((OnRefreshLoadmoreListener) income).onLoadMore(null);
        // onLoadMore fetches the rest, for twelve rows in all.
        await(() -> count(income) == 12);

        click(details, R.id.fund_screen_tv);
        View drawer = details.findViewById(R.id.fg_right_menu);
        assertEquals(Arrays.asList("购物返利", "订单退款", "分享奖励"), texts(drawer.findViewById(R.id.one_type_flex)));
        // Clicking the share reward chip twice leaves no kind selected. The later total of 3.00,
        // made only of 1.00 records, shows this.
        find(drawer, "分享奖励").performClick();
        find(drawer, "分享奖励").performClick();
        pickDate(drawer.findViewById(R.id.et_high_time), 2026, 1, 5);
        assertEquals("请先选择开始日期", toast());
        pickDate(drawer.findViewById(R.id.et_min_time), 2026, 1, 2);
        // An end date before the accepted start is refused.
        pickDate(drawer.findViewById(R.id.et_high_time), 2026, 1, 1);
        assertEquals("结束日期应大于开始日期", toast());
        pickDate(drawer.findViewById(R.id.et_high_time), 2026, 1, 5);
        // A start date after the accepted end is refused, and the earlier start stays.
        pickDate(drawer.findViewById(R.id.et_min_time), 2026, 1, 6);
        assertEquals("开始日期应小于结束日期", toast());
        pickDate(drawer.findViewById(R.id.et_high_time), 2026, 1, 4);  // checked against the accepted start, not the refused one
        assertEquals(Arrays.asList("2026-01-02", "2026-01-04"), Arrays.asList(text(details, R.id.et_min_time), text(details, R.id.et_high_time)));
        click(details, R.id.filter_sure);
        // Days 2 to 4 inclusive hold three records of 1.00, for a total of 3.00.
        await(() -> count(income) == 3);
        assertEquals("收入总计:3.00", ((TextView) income.getView().findViewById(R.id.money_total_tv)).getText().toString());
        click(details, R.id.fund_screen_tv);
        click(details, R.id.filter_reset);
        pickDate(drawer.findViewById(R.id.et_min_time), 2026, 2, 1);  // no end date left to check against
        assertEquals("2026-02-01", text(details, R.id.et_min_time));
        // With only a start bound and the share reward kind, one row of 5.00 remains.
        find(drawer, "分享奖励").performClick();
        click(details, R.id.filter_sure);
        await(() -> count(income) == 1);
        assertEquals("收入总计:5.00", ((TextView) income.getView().findViewById(R.id.money_total_tv)).getText().toString());

        click(details, R.id.fund_expense_rl);
        // The expense tab hides the kind filter.
        assertEquals(View.GONE, drawer.findViewById(R.id.filter_class_layout).getVisibility());
        await(() -> count(expense) == 1);
        // substring(20) drops the 19-character timestamp and its joining space.
        assertEquals("类型: 订单支付 明细: 空调 金额: -20.00", first(expense).substring(20));
    }

    @Test
    public void pointsDetailsListPointRecordsByNameAndGoods() throws Exception {
        Store.User u = user();
        // Two point records and one money record; only the point records appear on this screen.
        server.store().record(u, true, 1, "每日签到", "", 5);
        server.store().record(u, true, 2, "积分兑换", "保温杯", -500);
        server.store().record(u, false, 1, "购物返利", "", 60);
        FragmentActivity details = Robolectric.buildActivity(FundDetailsActivity.class,
                new Intent(app, FundDetailsActivity.class).putExtra("where", "integral")).setup().get();
        assertEquals("积分明细", text(details, R.id.fund_details_title_tv));
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) ((ViewPager) details.findViewById(R.id.fund_viewpager)).getAdapter();
        await(() -> count(tabs.getItem(0)) == 1);
        // Point amounts are shown without decimals.
        assertEquals("类型: 每日签到 明细: 金额: +5", first(tabs.getItem(0)).substring(20));
        click(details, R.id.fund_expense_rl);
        await(() -> count(tabs.getItem(1)) == 1);
        assertEquals("类型: 积分兑换 明细: 保温杯 金额: -500", first(tabs.getItem(1)).substring(20));
    }
}
