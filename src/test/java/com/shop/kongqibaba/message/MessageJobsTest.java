package com.shop.kongqibaba.message;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.shop.kongqibaba.JobTest;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.data.GlobalStore;
import com.shop.kongqibaba.data.SharedPreferencesUtils;
import com.shop.kongqibaba.event.MessageNumEvent;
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
    private Store.User user;

    @Before
    public void signedIn() {
        EventBus.getDefault().removeAllStickyEvents();
        loggedIn("13800000001");
        // MainActivity copies the saved token into the request headers on start.
        GlobalStore.getInStance().map.put("authorization", (String) SharedPreferencesUtils.getParam(app, "token", ""));
        user = server.store().byPhone("13800000001");
    }

    @Test
    public void centreShowsLatestAndUnreadPerTypeAndPostsTheTotal() {
        orderMessage("SN1001", "订单已发货");
        server.store().notify(user, 6, "会员开通成功", "", "", map("price", "199.00", "goods_name", "空调清洗券"));
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        await(() -> "欢迎加入".equals(text(centre, R.id.tv_system_title)));
        assertEquals("夏季空调节", text(centre, R.id.tv_activity_title));
        assertEquals("会员开通成功", text(centre, R.id.tv_member_title));
        assertEquals("1", text(centre, R.id.order_num_1));
        assertEquals(View.GONE, centre.findViewById(R.id.order_num_2).getVisibility());
        assertEquals("1", text(centre, R.id.system_num));
        assertEquals(4, EventBus.getDefault().getStickyEvent(MessageNumEvent.class).message);

        centre.findViewById(R.id.message_order_msg_rl).performClick();
        shadowOf(getMainLooper()).idle();
        Intent list = nextStarted();
        assertEquals(BaseMessageActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("order", list.getStringExtra("state"));
        centre.findViewById(R.id.rl_system).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("system", nextStarted().getStringExtra("state"));
    }

    /** An order message as the shop sends it when an order moves on. */
    private Store.Message orderMessage(String sn, String title) {
        return server.store().notify(user, 2, title, "订单号：" + sn, "", map("type", 3, "order_sn", sn,
                "goods", map("name", "格力挂机空调", "picture", server.baseUrl() + "public/goods/1.png"), "logistics_code", "SF" + sn));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
