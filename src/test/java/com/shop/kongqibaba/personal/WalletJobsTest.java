package com.shop.kongqibaba.personal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.shop.kongqibaba.JobTest;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.data.GlobalStore;
import com.shop.kongqibaba.dialog.HintDialog;
import com.shop.kongqibaba.home.IntegralExchange2Activity;
import com.shop.kongqibaba.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The wallet and points accounts, withdrawal and the fund details. */
public class WalletJobsTest extends JobTest {
    private static final String PHONE = "13800000001";

    /** A logged-in user, its token where MainActivity would have put it for the requests. */
    private Store.User user() {
        loggedIn(PHONE);
        GlobalStore.getInStance().map.put("authorization", server.store().byPhone(PHONE).token);
        return server.store().byPhone(PHONE);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String utilToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void walletAndPointsShowTheirAccounts() {
        Store.User u = user();
        u.balance = 50;
        u.freeze = 5;
        u.point = 88;
        server.store().record(u, false, 1, "购物返利", "", 60);
        server.store().record(u, false, 2, "订单支付", "空调", -10);
        server.store().record(u, true, 2, "积分兑换", "保温杯", -12);
        Activity wallet = Robolectric.buildActivity(WalletActivity.class,
                new Intent(app, WalletActivity.class).putExtra("where", "money").putExtra("payPass", 0)).setup().get();
        await(() -> text(wallet, R.id.wallert_money_num).equals("50.00元"));
        assertEquals("冻结金额:5.00元", text(wallet, R.id.frozen_money_tv));
        assertEquals("60.00", text(wallet, R.id.wallert_left_in_title));
        assertEquals("10.00", text(wallet, R.id.wallert_right_out_title));
        click(wallet, R.id.wallert_bottom_button_tv);
        assertEquals("需要实名认证和设置支付密码", utilToast());
        click(wallet, R.id.frozen_explain_img);
        await(() -> ShadowDialog.getLatestDialog() instanceof HintDialog);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("订单完成7天后冻结金额自动解冻", ((TextView) hint.findViewById(R.id.tv_title)).getText().toString());
        hint.findViewById(R.id.confirm).performClick();
        assertEquals(false, hint.isShowing());

        Activity points = Robolectric.buildActivity(WalletActivity.class,
                new Intent(app, WalletActivity.class).putExtra("where", "integral")).setup().get();
        await(() -> text(points, R.id.wallert_money_num).equals("88"));
        assertEquals("积分", text(points, R.id.tv_home_personal_top_name));
        assertEquals("12", text(points, R.id.wallert_right_out_title));
        assertEquals("去换购", text(points, R.id.wallert_bottom_button_tv));
        click(points, R.id.wallert_bottom_button_tv);
        assertEquals(IntegralExchange2Activity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
