package com.shop.kongqibaba.order;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.shop.kongqibaba.JobTest;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.data.GlobalStore;
import com.shop.kongqibaba.data.SharedPreferencesUtils;
import com.shop.kongqibaba.order.fragment.OrderManagerFragment;
import com.shop.kongqibaba.order.fragment.WaitPayFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The buyer's orders: the tabbed list and what each order's buttons do, the detail, after-sale and review. */
public class OrderJobsTest extends JobTest {
    private static final String BUYER = "13900000001";

    /** Logs the buyer in and sends its token as MainActivity does on start (these screens open from there). */
    private void signedIn(String phone) {
        loggedIn(phone);
        GlobalStore.getInStance().map.put("authorization", (String) SharedPreferencesUtils.getParam(app, "token", ""));
    }

    private OrderManagerActivity orders(Integer state) {
        Intent intent = new Intent(app, OrderManagerActivity.class);
        if (state != null) intent.putExtra("State", state);
        return Robolectric.buildActivity(OrderManagerActivity.class, intent).setup().get();
    }

    /** The fragment of the tab the pager shows. */
    private static OrderManagerFragment shownTab(OrderManagerActivity activity) {
        ViewPager pager = activity.findViewById(R.id.order_manager_viewpager);
        return (OrderManagerFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** The tab's order list once its first reply is shown. */
    private static RecyclerView loaded(OrderManagerFragment tab) {
        RecyclerView list = tab.getView().findViewById(R.id.order_manager_pull);
        await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void orderListOpensOnTheStateTabPagesAndShowsEmptyTabs() throws Exception {
        signedIn(BUYER);
        for (int i = 0; i < 11; i++) server.placeOrder(BUYER, 1201, 1, false);
        server.setBalance(BUYER, 1000);
        server.placeOrder(BUYER, 1201, 1, true);
        OrderManagerActivity activity = orders(1);
        OrderManagerFragment tab = shownTab(activity);
        assertTrue(tab instanceof WaitPayFragment);
        RecyclerView list = loaded(tab);
        assertEquals(10, list.getAdapter().getItemCount());
        List<String> row = texts(list.getChildAt(0));
        assertTrue(row.containsAll(java.util.Arrays.asList("待付款", "去付款", "取消订单", "共1件商品")));
        tab.onLoadMore(null);
        await(() -> list.getAdapter().getItemCount() == 11);

        ViewPager pager = activity.findViewById(R.id.order_manager_viewpager);
        pager.setCurrentItem(5);
        View empty = shownTab(activity).getView().findViewById(R.id.ll_no_order_data);
        await(() -> empty.getVisibility() == View.VISIBLE);
    }
}
