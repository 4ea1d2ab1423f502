/*
 * Drives the video screens under Robolectric against the server the tests share. Each test builds
 * an activity, waits with await until server data fills its views, then clicks views and reads the
 * intents they start with nextStarted. Side effects are checked in server.store(), such as a
 * video's likers or a user's saved searches, so what a screen shows and what is stored are shown
 * to move together. row lays a RecyclerView out at a fixed size so that its holders exist, and
 * liked reads which like icon a row shows. Tests that like or search sign in first, because liking
 * while logged out leads to the login screen.
 */
package com.shop.kongqibaba.video;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.kongqibaba.JobTest;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.auth.LoginActivity;
import com.shop.kongqibaba.data.GlobalStore;
import com.shop.kongqibaba.home.VideoPlayerActivity;
import com.shop.kongqibaba.main.MainActivity;
import com.shop.kongqibaba.widget.MyJzvdStd;

import cn.jzvd.Jzvd;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video jobs: home with category tabs, likes, lists, search, categories, details, playing. */
public class VideoJobsTest extends JobTest {

    @Test
    public void videoHomeShowsCategoryTabsBannerAndPagedGrid() throws Exception {
        // setup() takes the activity through create, start and resume before any view is read.
        VideoMainActivity main = Robolectric.buildActivity(VideoMainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_class);
        await(() -> pager.getAdapter() != null);
        // containsAll checks only that these three tabs exist, not their order and not that there
        // are no others.
        assertTrue(texts(main.findViewById(R.id.tab_home_class)).containsAll(Arrays.asList("全部", "安装教程", "保养知识")));
        // The page's view is read at once, which works only if getItem hands back the fragment the
        // pager already attached rather than a new one.
        VideoFragment all = (VideoFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        RecyclerView grid = all.getView().findViewById(R.id.recyclerview);
        // The first load shows ten items, and the grid's count is what proves the page arrived.
        await(() -> grid.getAdapter().getItemCount() == 10);
        assertEquals(View.VISIBLE, all.getView().findViewById(R.id.banner).getVisibility());
        // Twelve videos: page 2 of 2 brings the last two.
        all.onLoadMore(null);
        await(() -> grid.getAdapter().getItemCount() == 12);

        VideoFragment install = (VideoFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        RecyclerView installGrid = install.getView().findViewById(R.id.recyclerview);
        // The second page loads its own list of seven videos, apart from the first page's twelve.
        await(() -> installGrid.getAdapter().getItemCount() == 7);
        assertTrue(texts(installGrid).contains("挂机支架固定方法"));
        // Clicking a row must open the details screen with the video id as a String extra, here
        // "1".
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
        // The zan view inside the row sends the like, not the row itself.
        row(grid, 0).findViewById(R.id.zan).performClick();
        await(() -> liked(grid, 0));
        // The server's total is likes plus the likers list, and it must be 13 after this single
        // like.
        assertEquals(13, server.store().videos.get(0).likes + server.store().videos.get(0).likers.size());

        // third_cate picks the sub-category to list, here 111, which holds three videos; title
        // fills the header.
        Intent list = new Intent(app, VideoListActivity.class).putExtra("title", "挂机安装").putExtra("third_cate", 111);
        VideoListActivity screen = Robolectric.buildActivity(VideoListActivity.class, list).setup().get();
        RecyclerView rows = screen.findViewById(R.id.team_list_rv);
        await(() -> rows.getAdapter().getItemCount() == 3);
        // The grid on the other screen still shows the like, so opening the list screen did not
        // undo it.
        assertTrue(liked(grid, 0));
        row(rows, 1).findViewById(R.id.zan).performClick();
        await(() -> liked(rows, 1));
        // A second tap on the same heart unlikes, so the tap toggles from the current state.
        row(rows, 1).findViewById(R.id.zan).performClick();
        await(() -> !liked(rows, 1));
        // videos.get(5) is the video shown at row 1 of this list, and toggling twice must leave it
        // with no likers.
        assertTrue(server.store().videos.get(5).likers.isEmpty());
    }

    @Test
    public void searchListShowsItsTitleAndHitsAndAnEmptyViewForNone() {
        // search_content drives the query and title fills the header, so the two may differ.
        Intent search = new Intent(app, VideoListActivity.class).putExtra("title", "清洗").putExtra("search_content", "清洗");
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class, search).setup().get();
        RecyclerView rows = list.findViewById(R.id.team_list_rv);
        await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("清洗", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(texts(rows).containsAll(Arrays.asList("空调滤网清洗方法", "柜机滤网清洗")));

        // Without a title extra the screen still searches; a keyword with no hits must show the
        // empty view.
        Intent none = new Intent(app, VideoListActivity.class).putExtra("search_content", "冰箱");
        VideoListActivity empty = Robolectric.buildActivity(VideoListActivity.class, none).setup().get();
        await(() -> empty.findViewById(R.id.ll_no_order_data).getVisibility() == View.VISIBLE);
        // The refresh layout is hidden while the empty view shows, so only one of the two is
        // visible.
        assertEquals(View.GONE, empty.findViewById(R.id.order_unaversalfresh).getVisibility());
    }

    @Test
    public void searchKeepsTheKeywordInHistoryUntilCleared() {
        signedIn("13800000001");
        VideoSearchActivity search = Robolectric.buildActivity(VideoSearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.et_home_search);
        box.setText("滤网");
        // onEditorAction with IME_ACTION_SEARCH acts as if the keyboard's search key were pressed.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent typed = nextStarted();
        assertEquals(VideoListActivity.class.getName(), typed.getComponent().getClassName());
        assertEquals("滤网", typed.getStringExtra("title"));
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class, typed).setup().get();
        // Opening the list runs the search, with four hits for this keyword; the saved history is
        // checked on a second search screen.
        await(() -> ((RecyclerView) list.findViewById(R.id.team_list_rv)).getAdapter().getItemCount() == 4);

        // A new search screen must show the keyword again, so the tag comes from what was saved
        // for the signed-in user.
        VideoSearchActivity again = Robolectric.buildActivity(VideoSearchActivity.class).setup().get();
        View tags = again.findViewById(R.id.search_flow_layout);
        await(() -> texts(tags).contains("滤网"));
        ((ViewGroup) tags).getChildAt(0).performClick();
        // A history tag sends the keyword as search_content, while the typed search above was
        // checked by its title.
        assertEquals("滤网", nextStarted().getStringExtra("search_content"));
        again.findViewById(R.id.search_flow_delete_iv).performClick();
        // Idling the main looper lets work posted by the delete click run before the toast is
        // awaited.
        shadowOf(getMainLooper()).idle();
        await(() -> "已清空搜索记录".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing must also empty the user's saved searches on the server, not just the tags on
        // screen.
        assertTrue(server.store().byPhone("13800000001").searches.isEmpty());
    }

    @Test
    public void categoriesShowSubCategoriesOfTheChosenOneAndOpenTheirList() {
        VideoClassIfyActivity classify = Robolectric.buildActivity(VideoClassIfyActivity.class).setup().get();
        View right = classify.findViewById(R.id.fl_classify);
        // Before any tap, the right side already lists sub-categories, here those under the
        // default choice.
        await(() -> texts(right).containsAll(Arrays.asList("空调安装", "挂机安装", "柜机安装")));
        tap(right, "柜机安装");
        Intent list = nextStarted();
        assertEquals(VideoListActivity.class.getName(), list.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing third_cate would fail here; 柜机安装 must carry
        // 112.
        assertEquals(112, list.getIntExtra("third_cate", 0));

        tap(classify.findViewById(R.id.rv_classify), "保养知识");
        // Choosing 保养知识 must replace the right side, so the old 空调安装 entry has to be gone, not
        // just new ones added.
        await(() -> texts(right).containsAll(Arrays.asList("清洗保养", "滤网清洗")) && !texts(right).contains("空调安装"));
    }

    @Test
    public void videoBannerOpensDetailsThatPlayTheServedVideoAndLikeIt() {
        signedIn("13800000001");
        VideoMainActivity main = Robolectric.buildActivity(VideoMainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_class);
        await(() -> pager.getAdapter() != null);
        ViewGroup banner = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.banner);
        // The banner's first child holds the pages, and waiting for a page keeps the click from
        // hitting an empty container.
        ViewGroup pages = (ViewGroup) banner.getChildAt(0);
        await(() -> pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();
        Intent open = nextStarted();
        // A banner page opens the video with id "1" as a String extra, as the grid rows do.
        assertEquals("1", open.getStringExtra("id"));
        VideoDetailsActivity details = Robolectric.buildActivity(VideoDetailsActivity.class, open).setup().get();
        TextView title = details.findViewById(R.id.tv_title);
        await(() -> "挂机空调安装全过程".equals(title.getText().toString()));
        MyJzvdStd player = details.findViewById(R.id.jz_video);
        // The player URL is the server's base URL plus the video path, so the details screen plays
        // the address the server served.
        assertEquals(server.baseUrl() + "video/1.mp4", player.jzDataSource.getCurrentUrl());
        // STATE_PREPARING shows that playback was started, not only that a source was set.
        assertEquals(Jzvd.STATE_PREPARING, player.state);
        ImageView like = details.findViewById(R.id.iv_like);
        like.performClick();
        shadowOf(getMainLooper()).idle();
        // The shadow gives the resource the drawable was loaded from, which tells the selected
        // heart apart from the plain one.
        await(() -> shadowOf(like.getDrawable()).getCreatedFromResId() == R.mipmap.ic_like_selected);
        // The like is stored under the signed-in user's id.
        assertTrue(server.store().videos.get(0).likers.contains(server.store().byPhone("13800000001").id));
    }

    @Test
    public void detailsOfAnUnknownVideoShowTheServerMessageAndLikingNeedsALogin() {
        VideoDetailsActivity gone = Robolectric.buildActivity(VideoDetailsActivity.class,
                new Intent(app, VideoDetailsActivity.class).putExtra("id", "99")).setup().get();
        // For an unknown id, the server's message reaches the user as a toast.
        await(() -> "视频不存在".equals(ShadowToast.getTextOfLatestToast()));

        // Removing the authorization entry from GlobalStore signs the user out for the next
        // screen.
        GlobalStore.getInStance().map.remove("authorization");
        VideoDetailsActivity details = Robolectric.buildActivity(VideoDetailsActivity.class,
                new Intent(app, VideoDetailsActivity.class).putExtra("id", "2")).setup().get();
        // Waiting for a title makes sure the heart is tapped on a loaded video, so the login
        // redirect comes from the missing login.
        await(() -> ((TextView) details.findViewById(R.id.tv_title)).getText().length() > 0);
        details.findViewById(R.id.iv_like).performClick();
        // peekNextStartedActivity leaves the intent in place, so nextStarted below still gets it.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // No liker may be stored while logged out.
        assertTrue(server.store().videos.get(1).likers.isEmpty());
    }

    @Test
    public void homeSecondImagePlaysThePromotionVideo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager tabs = main.findViewById(R.id.vp_home);
        await(() -> tabs.getAdapter() != null);
        View home = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(0).getView();
        // second_img may be absent or hidden at first, so both conditions are awaited.
        await(() -> home.findViewById(R.id.second_img) != null && home.findViewById(R.id.second_img).getVisibility() == View.VISIBLE);
        while (shadowOf(app).getNextStartedActivity() != null) ;
        home.findViewById(R.id.second_img).performClick();
        Intent play = nextStarted();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        MyJzvdStd video = player.findViewById(R.id.jz_video);
        // The promotion URL is fixed and is not built from the server's baseUrl.
        assertEquals("https://media.example/video/Propaganda1.mp4", video.jzDataSource.getCurrentUrl());
        assertEquals(Jzvd.STATE_PREPARING, video.state);
        player.findViewById(R.id.iv_top_back).performClick();
        shadowOf(getMainLooper()).idle();
        // The back button finishes the player screen once the looper has run the click's work.
        assertTrue(player.isFinishing());
    }

    /**
     * Reads a row's zan icon and is true only when it was created from ic_like_selected.
     */
    private static boolean liked(RecyclerView list, int position) {
        ImageView zan = row(list, position).findViewById(R.id.zan);
        return shadowOf(zan.getDrawable()).getCreatedFromResId() == R.mipmap.ic_like_selected;
    }

    /** The item view at a position, laid out. */
    static View row(RecyclerView list, int position) {
        // Measuring and laying out at exactly 1080 by 5000 pixels makes the RecyclerView bind
        // holders; without this, findViewHolderForAdapterPosition returns null and itemView
        // throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        // A row laid out beyond 5000 pixels has no holder either, so the positions asked for must
        // fit in that height.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
