/*
 * Tests the service station picker. An empty code search is refused with a toast, a region picked
 * through the popup lists the matching station, and tapping a row finishes the screen with that
 * station's details as its result. The last part checks that a code search made after a region
 * search returns an empty city_id, so the result follows the search that produced the row, not an
 * earlier region.
 */
package com.shop.kongqibaba.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.shop.kongqibaba.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking a service station by its code or by region. */
public class StationJobsTest extends SignedInJobTest {

    @Test
    public void stationFoundByCodeOrRegionIsReturned() {
        signedIn("13800000071");
        ServiceStationActivity stations = Robolectric.buildActivity(ServiceStationActivity.class).setup().get();
        RecyclerView list = stations.findViewById(R.id.address_manger_rv);
        EditText code = stations.findViewById(R.id.et_home_search);
        // Running the search action with an empty code box gives a prompt toast instead of a list.
        code.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> "请输入服务站编号".equals(toast()));

        stations.findViewById(R.id.order_submit_address_tv).performClick();
        // Picking the province and then the city limits the list to the one station in that city.
        pickRegion("广东省", "广州市");
        await(() -> list.getAdapter().getItemCount() == 1);
        idleFor(100);
        assertTrue(texts(list).containsAll(Arrays.asList("石牌服务站", "13900000002", "广东省广州市天河区石牌街道")));

        // Tapping a row sets the activity result directly, with no other screen opened.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(stations).getResultCode());
        Intent result = shadowOf(stations).getResultIntent();
        // The extras carry the station's user id, name, phone and full address, plus 440100, the
        // city id of the picked region.
        assertEquals(Arrays.asList("2", "石牌服务站", "13900000002", "广东省广州市天河区石牌街道", "440100"),
                Arrays.asList(result.getStringExtra("user_id"), result.getStringExtra("name"), result.getStringExtra("phone"),
                        result.getStringExtra("addressInfo"), result.getStringExtra("city_id")));

        stations.findViewById(R.id.order_submit_address_tv).performClick();
        // A province with no stations empties the list, which the following code search must fill
        // again.
        pickRegion("浙江省");
        await(() -> list.getAdapter().getItemCount() == 0);
        idleFor(100);
        code.setText("st0002");
        code.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> list.getAdapter().getItemCount() == 1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("", shadowOf(stations).getResultIntent().getStringExtra("city_id"));  // not the region searched before
    }
}
