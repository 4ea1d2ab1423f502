/*
 * Builds a small invitation tree in the store: two members invited by the user, one invited by the
 * first member, plus one order for the first member. It then checks the team screen's totals
 * header and member rows. It runs the phone search screen and hands its result to TeamActivity by
 * hand. It exercises the filter drawer's date rules, where a refused end date is not kept and a
 * reset clears the bounds.
 */
package com.shop.kongqibaba.personal;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My team: totals, members, the filter drawer, and the search by phone. */
public class TeamJobsTest extends PersonalTestBase {

    private Store.User member(String phone, Store.User inviter, String registered) {
        // Creates a store user linked to its inviter. The registration time goes into the store's
        // registered map, which is where the rows read it from.
        Store.User m = server.store().newUser(phone);
        m.inviter = inviter.id;
        server.store().registered.put(m.id, registered);
        return m;
    }

    private static String rows(Activity team) {
        // Joins each laid-out row's texts list with spaces, giving a string such as "[a, b] [c,
        // d]".
        RecyclerView list = team.findViewById(R.id.team_list_rv);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) out.append(texts(list.getChildAt(i))).append(' ');
        return out.toString().trim();
    }

    @Test
    public void teamShowsTotalsAndMembersAndFiltersByPhoneAndDates() {
        Store.User u = user();
        Store.User first = member("13800000011", u, "2026-01-10 10:00:00");
        member("13800000022", u, "2026-03-01 09:00:00");
        // Invited by first, so this member counts in the whole tree and in first's team, but not
        // as a direct member of u.
        member("13800000033", first, "2026-03-05 09:00:00");
        server.login("13800000011");
        Store.Order paid = new Store.Order();
        paid.user_id = first.id;
        paid.order_sn = "1";
        // Status 3 with price 12000 is counted in the header total and in first's row amount.
        paid.status = 3;
        paid.price = 12000;
        server.store().orders.add(paid);

        Activity team = Robolectric.buildActivity(TeamActivity.class, new Intent(app, TeamActivity.class).putExtra("mobile", PHONE)).setup().get();
        await(() -> !rows(team).isEmpty());
        // The totals are 3 people in the whole tree and 2 direct members, and 12000 is shown in
        // units of ten thousand as 1.2万.
        assertEquals(Arrays.asList("3", "2", "1.2万"), Arrays.asList(text(team, R.id.all_person_tv), text(team, R.id.all_down_tv), text(team, R.id.all_price_tv)));
        assertEquals("[13800000011, 团队：1人         总金额：12000.00元, 2026-01-10 10:00:00] [13800000022, 团队：0人         总金额：0.00元, 2026-03-01 09:00:00]", rows(team));
        RecyclerView list = team.findViewById(R.id.team_list_rv);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.item_download_finish_iv).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.item_download_finish_iv).getVisibility());

        Activity search = Robolectric.setupActivity(TeamSearchActivity.class);
        EditText phone = search.findViewById(R.id.et_team_search);
        // An empty phone and a ten-digit phone are each refused with their own toast.
        for (String[] step : new String[][]{{"", "请输入手机号"}, {"1380000001", "请输入有效手机号"}}) {
            phone.setText(step[0]);
            phone.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertEquals(step[1], ShadowToast.getTextOfLatestToast());
        }
        phone.setText("13800000022");
        phone.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A valid phone closes the search with RESULT_OK. That result is passed to TeamActivity's
        // onActivityResult under request code 1.
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        ((TeamActivity) team).onActivityResult(1, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // The list reloads with only the searched member.
        await(() -> rows(team).startsWith("[13800000022") && list.getChildCount() == 1);

        click(team, R.id.iv_team_search);
        View drawer = team.findViewById(R.id.fg_right_menu);
        ((EditText) drawer.findViewById(R.id.et_phone)).setText("");
        // With the phone cleared, an end date picked before any start date is refused.
        pickDate(drawer.findViewById(R.id.et_high_time), 2026, 1, 31);
        assertEquals("请先选择开始日期", toast());
        pickDate(drawer.findViewById(R.id.et_min_time), 2026, 2, 1);  // the refused end date is no bound
        assertEquals("2026-02-01", text(team, R.id.et_min_time));
        // This range covers only the first member's registration.
        pickDate(drawer.findViewById(R.id.et_min_time), 2026, 1, 1);
        pickDate(drawer.findViewById(R.id.et_high_time), 2026, 1, 31);
        click(drawer, R.id.filter_sure);
        // Confirming reloads the list with that one member.
        await(() -> rows(team).startsWith("[13800000011") && list.getChildCount() == 1);
        click(team, R.id.iv_team_search);
        // Reset clears both dates, as the next pick shows.
        click(drawer, R.id.filter_reset);
        pickDate(drawer.findViewById(R.id.et_min_time), 2026, 2, 1);  // no end date left to check against
        assertEquals("2026-02-01", text(team, R.id.et_min_time));
    }
}
