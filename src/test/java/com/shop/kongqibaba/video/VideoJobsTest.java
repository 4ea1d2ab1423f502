package com.shop.kongqibaba.video;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.shop.kongqibaba.JobTest;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.data.GlobalStore;
import com.shop.kongqibaba.data.SharedPreferencesUtils;
import com.shop.kongqibaba.widget.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video jobs: home with category tabs, likes, lists, search, categories, details, playing. */
public class VideoJobsTest extends JobTest {

    @Test
    public void videoHomeShowsCategoryTabsBannerAndPagedGrid() throws Exception {
        VideoMainActivity main = Robolectric.buildActivity(VideoMainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_class);
        await(() -> pager.getAdapter() != null);
        assertTrue(texts(main.findViewById(R.id.tab_home_class)).containsAll(Arrays.asList("全部", "安装教程", "保养知识")));
        VideoFragment all = (VideoFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        RecyclerView grid = all.getView().findViewById(R.id.recyclerview);
        await(() -> grid.getAdapter().getItemCount() == 10);
        assertEquals(View.VISIBLE, all.getView().findViewById(R.id.banner).getVisibility());
        // Twelve videos: page 2 of 2 brings the last two.
        all.onLoadMore(null);
        await(() -> grid.getAdapter().getItemCount() == 12);

        VideoFragment install = (VideoFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        RecyclerView installGrid = install.getView().findViewById(R.id.recyclerview);
        await(() -> installGrid.getAdapter().getItemCount() == 7);
        assertTrue(texts(installGrid).contains("挂机支架固定方法"));
        row(installGrid, 0).performClick();
        Intent details = nextStarted();
        assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("id"));
    }

    @Test
    public void likeOnHomeGridThenUnlikeInListTheMarkAndCountFollow() throws Exception {
        signedIn("13800000001");
        VideoMainActivity main = Robolectric.buildActivity(VideoMainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_class);
        await(() -> pager.getAdapter() != null);
        RecyclerView grid = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerview);
        await(() -> grid.getAdapter().getItemCount() == 10);
        row(grid, 0).findViewById(R.id.zan).performClick();
        await(() -> liked(grid, 0));
        assertEquals(13, server.store().videos.get(0).likes + server.store().videos.get(0).likers.size());

        Intent list = new Intent(app, VideoListActivity.class).putExtra("title", "挂机安装").putExtra("third_cate", 111);
        VideoListActivity screen = Robolectric.buildActivity(VideoListActivity.class, list).setup().get();
        RecyclerView rows = screen.findViewById(R.id.team_list_rv);
        await(() -> rows.getAdapter().getItemCount() == 3);
        assertTrue(liked(grid, 0));
        row(rows, 1).findViewById(R.id.zan).performClick();
        await(() -> liked(rows, 1));
        row(rows, 1).findViewById(R.id.zan).performClick();
        await(() -> !liked(rows, 1));
        assertTrue(server.store().videos.get(5).likers.isEmpty());
    }

    private static boolean liked(RecyclerView list, int position) {
        ImageView zan = row(list, position).findViewById(R.id.zan);
        return shadowOf(zan.getDrawable()).getCreatedFromResId() == R.mipmap.ic_like_selected;
    }

    /** A saved login, its token copied into the request headers as MainActivity does on start. */
    private void signedIn(String phone) {
        loggedIn(phone);
        GlobalStore.getInStance().map.put("authorization", (String) SharedPreferencesUtils.getParam(app, "token", ""));
    }

    /** The item view at a position, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
