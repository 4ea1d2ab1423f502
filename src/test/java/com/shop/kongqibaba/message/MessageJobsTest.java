/*
 * Drives the message screens against the test server's store. Each test seeds messages for the
 * signed-in user with store().notify and opens MessageActivity, BaseMessageActivity with a "state"
 * extra, or SystemMessageActivity. It then checks both the rows on screen and the user's stored
 * messages, whose is_read flags and removals the screens change through the server. By the titles
 * and filters used, type 1 is a notice, 2 an order, 3 an asset, 4 a repair, 5 an activity and 6 a
 * member message. row() lays out a RecyclerView so its view holders exist, and map() builds
 * message data in insertion order.
 */
package com.shop.kongqibaba.message;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.shop.kongqibaba.JobTest;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.data.UserSession;
import com.shop.kongqibaba.event.MessageNumEvent;
import com.shop.kongqibaba.main.MainActivity;
import com.shop.kongqibaba.order.OrderDetailActivity;
import com.shop.kongqibaba.personal.WebViewActivity;
import com.shop.kongqibaba.repair.RepairGuyDetailsActivity;
import com.shop.kongqibaba.repair.RepairUserDetailsActivity;
import com.shop.kongqibaba.server.Store;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.LinkedHashMap;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The message jobs: the centre, the typed lists, notices and activities, the badges. */
public class MessageJobsTest extends JobTest {
    /**
     * The store's record for the signed-in user; its messages list is read directly to see what
     * the screens changed.
     */
    private Store.User user;

    /**
     * Runs before every test, so each screen loads as a logged-in user.
     */
    @Before
    public void signIn() {
        user = signedIn("13800000001");
    }

    @Test
    public void centreShowsLatestAndUnreadPerTypeAndPostsTheTotal() {
        orderMessage("SN1001", "订单已发货");
        server.store().notify(user, 6, "会员开通成功", "", "", map("price", "199.00", "goods_name", "空调清洗券"));
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The welcome notice and the summer activity are not added by this test, so they come from
        // the store's own seed; waiting on the system title means the centre's load has finished.
        await(() -> "欢迎加入".equals(text(centre, R.id.tv_system_title)));
        assertEquals("夏季空调节", text(centre, R.id.tv_activity_title));
        assertEquals("会员开通成功", text(centre, R.id.tv_member_title));
        // order_num_1 shows the single unread order message, and order_num_2 has nothing to count,
        // so it is hidden.
        assertEquals("1", text(centre, R.id.order_num_1));
        assertEquals(View.GONE, centre.findViewById(R.id.order_num_2).getVisibility());
        assertEquals("1", text(centre, R.id.system_num));
        // The sticky event carries the unread total: one order, one member message, the seeded
        // notice and the seeded activity make 4.
        assertEquals(4, EventBus.getDefault().getStickyEvent(MessageNumEvent.class).message);

        // The click starts its screen by way of the main looper, so the looper is idled before the
        // next started intent is read.
        centre.findViewById(R.id.message_order_msg_rl).performClick();
        shadowOf(getMainLooper()).idle();
        Intent list = nextStarted();
        assertEquals(BaseMessageActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("order", list.getStringExtra("state"));
        centre.findViewById(R.id.rl_system).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("system", nextStarted().getStringExtra("state"));
    }

    @Test
    public void orderListPagesOpensTheOrderMarksAllReadAndDeletes() throws Exception {
        // Seeds twelve order messages, SN1011 (i = 1) to SN1022 (i = 12). The list shows ten per
        // page, newest first, so row 0 is SN1022.
        for (int i = 1; i <= 12; i++) orderMessage("SN10" + (10 + i), "订单已发货");
        BaseMessageActivity list = Robolectric.buildActivity(BaseMessageActivity.class,
                new Intent(app, BaseMessageActivity.class).putExtra("state", "order")).setup().get();
        RecyclerView rows = list.findViewById(R.id.order_message_rv);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        assertEquals("订单消息", text(list, R.id.base_message_title_tv));
        // The waybill number is the logistics_code that orderMessage builds as "SF" plus the sn.
        assertEquals("运单单号：SFSN1022", text(row(rows, 0), R.id.tv_logistics_code));

        // The click starts OrderDetailActivity with the row's order_sn and also marks that message
        // read, which hides the row's unread dot.
        row(rows, 0).findViewById(R.id.rl_message).performClick();
        Intent order = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("SN1022", order.getStringExtra("order_sn"));
        await(() -> user.messages.get(0).is_read == 1);
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.view_is_read).getVisibility());

        // onLoadMore fetches page two, which adds the remaining two rows for twelve in all.
        list.onLoadMore(null);
        await(() -> rows.getAdapter().getItemCount() == 12);
        // Mark-all-read sets every type 2 message read and reloads from page one, so the count
        // falls back to ten instead of repeating rows.
        list.findViewById(R.id.my_collection_update_tv).performClick();
        shadowOf(getMainLooper()).idle();
        await(() -> user.messages.stream().allMatch(m -> m.type != 2 || m.is_read == 1) && row(rows, 1).findViewById(R.id.view_is_read).getVisibility() == View.GONE);
        await(() -> rows.getAdapter().getItemCount() == 10); // read again from the first page, no row twice

        list.onLoadMore(null);
        await(() -> rows.getAdapter().getItemCount() == 12);
        // Deleting row 1 (SN1021) removes it from the store and reloads page one, so row 1 then
        // shows SN1020.
        row(rows, 1).findViewById(R.id.btn_delete_message).performClick();
        await(() -> user.messages.stream().noneMatch(m -> m.title.equals("订单已发货") && m.content.endsWith("SN1021")));
        await(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals("运单单号：SFSN1020", text(row(rows, 1), R.id.tv_logistics_code));
    }

    @Test
    public void assetAndRepairMessagesOpenWalletCouponsAndRepairDetailsByIdentity() {
        // Three asset messages with inner types 2, 1 and 0. The list puts the newest first, so row
        // 0 is type 0 and row 2 is the coupon.
        server.store().notify(user, 3, "优惠券到账", "", "", map("type", 2, "coupon_name", "满100减10"));
        server.store().notify(user, 3, "积分到账", "", "", map("type", 1, "content", "购物赠送积分", "income", "20", "new_goods", "格力挂机空调"));
        server.store().notify(user, 3, "返利到账", "", "", map("type", 0, "content", "购物返利", "income", "5.00", "new_goods", "格力挂机空调"));
        BaseMessageActivity assets = Robolectric.buildActivity(BaseMessageActivity.class,
                new Intent(app, BaseMessageActivity.class).putExtra("state", "money")).setup().get();
        RecyclerView rows = assets.findViewById(R.id.order_message_rv);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        assertEquals("我的资产", text(assets, R.id.base_message_title_tv));
        // The type 0 row joins the content and the income with a full-width colon.
        assertEquals("购物返利：5.00", text(row(rows, 0), R.id.tv_get_money));
        assertEquals("满100减10", text(row(rows, 2), R.id.ll_center_title));
        String[] opened = new String[3];
        // Clicks each row in turn and records the target's short class name plus its "where"
        // extra: type 0 opens the wallet with where=money, type 1 opens the wallet with no extra,
        // and type 2 opens the coupons.
        for (int i = 0; i < 3; i++) {
            row(rows, i).findViewById(R.id.rl_message).performClick();
            Intent next = nextStarted();
            opened[i] = next.getComponent().getShortClassName() + ":" + next.getStringExtra("where");
        }
        assertEquals(".personal.WalletActivity:money .personal.WalletActivity:null .personal.CouponActivity:null", String.join(" ", opened));
        // Opening an asset row marks its message read, so in the end no type 3 message is unread.
        await(() -> user.messages.stream().allMatch(m -> m.type != 3 || m.is_read == 1));

        // A repair message for repair_id 7 in status 1; its electrical_equipment becomes the row's
        // content text.
        server.store().notify(user, 4, "维修已报价", "", "", map("repair_id", 7, "repair_status", 1, "electrical_equipment", "挂机空调",
                "picture", server.baseUrl() + "public/repair/7.png", "order_sn", ""));
        BaseMessageActivity repairs = Robolectric.buildActivity(BaseMessageActivity.class,
                new Intent(app, BaseMessageActivity.class).putExtra("state", "repair")).setup().get();
        RecyclerView repairRows = repairs.findViewById(R.id.order_message_rv);
        await(() -> repairRows.getAdapter() != null && repairRows.getAdapter().getItemCount() == 1);
        assertEquals("挂机空调", text(row(repairRows, 0), R.id.tv_message_content));
        row(repairRows, 0).findViewById(R.id.rl_message).performClick();
        // With no identity set, the row opens RepairUserDetailsActivity, passing repair_id as "id"
        // and repair_status as "status".
        Intent mine = nextStarted();
        assertEquals(RepairUserDetailsActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals(7, mine.getIntExtra("id", 0));
        assertEquals(1, mine.getIntExtra("status", 0));
        // Identity 1 switches the same row to RepairGuyDetailsActivity.
        UserSession.getInstance().setIdentity(app, 1);
        row(repairRows, 0).findViewById(R.id.rl_message).performClick();
        assertEquals(RepairGuyDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
        UserSession.getInstance().setIdentity(app, 2); // a service station asks for repairs as a user
        row(repairRows, 0).findViewById(R.id.rl_message).performClick();
        assertEquals(RepairUserDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void memberMessageShowsTheOrderAndDeletingTheLastLeavesTheEmptyView() {
        server.store().notify(user, 6, "黄金会员开通成功", "", "", map("price", "199.00", "goods_name", "空调清洗券"));
        BaseMessageActivity list = Robolectric.buildActivity(BaseMessageActivity.class,
                new Intent(app, BaseMessageActivity.class).putExtra("state", "member")).setup().get();
        RecyclerView rows = list.findViewById(R.id.order_message_rv);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertEquals("会员消息", text(list, R.id.base_message_title_tv));
        // The member row builds the amount from the data's price.
        assertEquals("消费金额：￥199.00元", text(row(rows, 0), R.id.tv_get_money));
        row(rows, 0).findViewById(R.id.btn_delete_message).performClick();
        // Deleting the only row leaves the list empty, so its empty view appears and the store
        // holds no type 6 message.
        await(() -> list.findViewById(R.id.ll_no_order_data).getVisibility() == View.VISIBLE);
        assertEquals(0, user.messages.stream().filter(m -> m.type == 6).count());
    }

    @Test
    public void noticesOpenTheirPageWhenReadAndActivitiesMarkAllRead() {
        // With state "system" the screen lists the notices (type 1); built without the extra, as
        // further on, it lists the activities (type 5).
        SystemMessageActivity notices = Robolectric.buildActivity(SystemMessageActivity.class,
                new Intent(app, SystemMessageActivity.class).putExtra("state", "system")).setup().get();
        RecyclerView rows = notices.findViewById(R.id.rv_system_list);
        await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("系统公告", text(notices, R.id.tv_name));
        assertEquals("欢迎加入", text(row(rows, 0), R.id.tv_message_title));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.view_is_read).getVisibility());
        // Clicking an unread notice marks it read and opens WebViewActivity on index/messageDetail
        // with the notice's store id.
        row(rows, 0).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        Store.Message notice = user.messages.stream().filter(m -> m.type == 1).findFirst().get();
        assertEquals(server.baseUrl() + "index/messageDetail?id=" + notice.id, page.getStringExtra("url"));
        assertEquals(1, notice.is_read);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        // find walks the decor view for the WebView, whose shadow confirms that the intent's url
        // was loaded.
        assertEquals(page.getStringExtra("url"), shadowOf((WebView) find(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());

        SystemMessageActivity activities = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        RecyclerView activityRows = activities.findViewById(R.id.rv_system_list);
        await(() -> activityRows.getAdapter().getItemCount() == 1);
        assertEquals("精选活动", text(activities, R.id.tv_name));
        assertEquals("夏季空调节", text(row(activityRows, 0), R.id.tv_message_title));
        // Mark-all-read on the activity list sets every type 5 message read and hides the row's
        // dot.
        activities.findViewById(R.id.my_collection_update_tv).performClick();
        shadowOf(getMainLooper()).idle();
        await(() -> row(activityRows, 0).findViewById(R.id.view_is_read).getVisibility() == View.GONE);
        assertEquals(0, user.messages.stream().filter(m -> m.type == 5 && m.is_read == 0).count());
    }

    @Test
    public void tabBadgesFollowTheUnreadTotal() {
        // Only the seeded notice and activity are unread here, so the badge stays hidden until a
        // centre posts its total and then reads 2.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager tabs = main.findViewById(R.id.vp_home);
        await(() -> tabs.getAdapter() != null);
        View home = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(0).getView();
        await(() -> home != null && home.findViewById(R.id.tv_message_num) != null);
        assertEquals(View.GONE, home.findViewById(R.id.tv_message_num).getVisibility());

        Robolectric.buildActivity(MessageActivity.class).setup();
        await(() -> home.findViewById(R.id.tv_message_num).getVisibility() == View.VISIBLE);
        assertEquals("2", text(home, R.id.tv_message_num));
        // The cart tab, page 3 of the pager, has its own badge showing the same total.
        main.findViewById(R.id.rb_shop_cart).performClick();
        shadowOf(getMainLooper()).idle();
        View cart = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(3).getView();
        assertEquals("2", text(cart, R.id.tv_message_num));

        SystemMessageActivity activities = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        await(() -> ((RecyclerView) activities.findViewById(R.id.rv_system_list)).getAdapter().getItemCount() == 1);
        // After the activities are marked read, a fresh centre posts a total of 1, and both badges
        // follow it.
        activities.findViewById(R.id.my_collection_update_tv).performClick();
        shadowOf(getMainLooper()).idle();
        await(() -> user.messages.stream().allMatch(m -> m.type != 5 || m.is_read == 1));
        Robolectric.buildActivity(MessageActivity.class).setup();
        await(() -> "1".equals(text(home, R.id.tv_message_num)) && "1".equals(text(cart, R.id.tv_message_num)));
    }

    /**
     * Depth-first search of the view tree that returns the first view of the given type, or null
     * when there is none.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), type);
            if (hit != null) return hit;
        }
        return null;
    }

    /** An order message as the shop sends it when an order moves on. */
    private Store.Message orderMessage(String sn, String title) {
        // The content carries the order number, and the data's logistics_code is "SF" plus the sn
        // (SFSN1022 for SN1022), which the order list shows.
        return server.store().notify(user, 2, title, "订单号：" + sn, "", map("type", 3, "order_sn", sn,
                "goods", map("name", "格力挂机空调", "picture", server.baseUrl() + "public/goods/1.png"), "logistics_code", "SF" + sn));
    }

    /**
     * Reads the arguments as alternating keys and values. Keys must be Strings, a repeated key
     * keeps its last value, and an odd count fails on the last key with
     * ArrayIndexOutOfBoundsException.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String text(android.app.Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Casts the found view to TextView; an id missing from the view makes getText throw
     * NullPointerException.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The item view at a position, laid out. */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView that has not been laid out holds no view holders, so the fixed 1080 by
        // 8000 layout binds rows before the lookup; a position that is still unbound makes
        // itemView throw NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
