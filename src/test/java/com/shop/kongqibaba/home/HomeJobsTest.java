package com.shop.kongqibaba.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.shop.kongqibaba.JobTest;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.auth.LoginActivity;
import com.shop.kongqibaba.main.MainActivity;
import com.shop.kongqibaba.product.detail.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home page and the lists, forms and screens it leads to. */
public class HomeJobsTest extends JobTest {

    /** The item view of a list row that shows the text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    @Test
    public void homeShowsTheBackendRowsAndRoutesMenuAndBanner() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = main.findViewById(R.id.rv_home_list);
        await(() -> texts(home).contains("领券中心") && home.getAdapter().getItemCount() == 12);
        home.scrollToPosition(1);
        await(() -> texts(home).contains("￥2499.00")); // the mall selection's 10公斤滚筒洗衣机
        home.scrollToPosition(11);
        await(() -> texts(home).contains("纯棉毛巾套装")); // the tenth goods row
        home.scrollToPosition(0);
        idleFor(100);

        RecyclerView menu = main.findViewById(R.id.rv_home_class_list);
        row(menu, "每日签到").performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        row(menu, "自营商城").performClick();
        assertEquals(KongQiShopActivity.class.getName(), nextStarted().getComponent().getClassName());

        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick(); // ad 1: goods 1
        android.content.Intent detail = nextStarted();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("id", 0));
    }
}
