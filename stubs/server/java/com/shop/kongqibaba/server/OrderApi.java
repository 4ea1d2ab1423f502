/*
 * Part of the stand-in for the app's backend (see Server): the order area's routes beside ShopApi's order states
 * (after-sale requests with their photos, reviews of received orders, the service station's pickup counts, its
 * view of an order and its out-of-stock marking).
 */
package com.shop.kongqibaba.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.shop.kongqibaba.server.Server.Halt;
import static com.shop.kongqibaba.server.Server.Req;
import static com.shop.kongqibaba.server.Server.done;
import static com.shop.kongqibaba.server.Server.o;
import static com.shop.kongqibaba.server.Server.ok;

final class OrderApi {
    private OrderApi() {}

    static void register(Server sv) {
        sv.on("Order/commentOrder", r -> {
            Store.User u = r.user();
            Store.Order o = ShopApi.own(r, r.str("order_sn"));
            r.need(o.status == 4, "该订单不能评价");
            JsonArray rows;
            try {
                rows = Server.GSON.fromJson(r.str("comment"), JsonArray.class);
            } catch (RuntimeException e) {
                rows = null;
            }
            r.need(rows != null && rows.size() > 0, "请选择要评价的商品");
            List<Store.Comment> made = new ArrayList<>();
            for (JsonElement e : rows) {
                JsonObject row = e.getAsJsonObject();
                Store.OrderLine line = null;
                for (Store.OrderLine l : o.lines) if (row.has("gid") && l.gid == row.get("gid").getAsInt()) line = l;
                r.need(line != null, "该商品不在订单中");
                String content = ShopApi.str(row, "content");
                r.need(!content.isEmpty(), "请输入评价内容");
                int tag = row.has("tag_id") ? row.get("tag_id").getAsInt() : 0;
                Store.Comment c = new Store.Comment();
                c.id = r.s.next();
                c.gid = line.gid; c.user_id = u.id; c.nickname = u.nickname; c.avatar = u.avatar; c.content = content;
                c.tag = tag >= 1 && tag <= r.s.comment_tags.size() ? r.s.comment_tags.get(tag - 1) : null;
                c.g_name = line.sku_name; c.add_time = Store.now();
                if (row.has("pictures") && row.get("pictures").isJsonArray())
                    for (JsonElement p : row.getAsJsonArray("pictures")) if (!p.isJsonNull()) c.pictures.add(p.getAsString());
                r.s.comment_scores.put(c.id, row.has("score") ? Math.max(1, Math.min(5, row.get("score").getAsInt())) : 5);
                made.add(c);
            }
            r.s.comments.addAll(made);
            r.s.shop_scores.put(o.order_sn, Math.max(1, Math.min(5, r.i("shop_score"))));
            o.status = 5;
            ShopApi.orderMessage(r.s, u, o, "评价成功");
            return done("评价成功");
        });
        sv.on("Order/stationNum", r -> {
            Store.User st = station(r);
            int open = 0, finished = 0;
            for (Store.Order o : r.s.orders) if (o.station_id == st.id) {
                if (o.status == 3) open++;
                if (o.status == 4 || o.status == 5) finished++;
            }
            return ok(o("nofinish_num", open, "finish_num", finished));
        });
        sv.on("Order/cancel", r -> {
            Store.Order o = atStation(r, r.str("order_sn"));
            r.need(o.status == 3, "该订单不能标记缺货");
            o.status = 10;
            Store.User buyer = r.s.user(o.user_id);
            for (Store.OrderLine l : o.lines) r.s.sku(l.sid).stock += l.num;
            if (o.use_point > 0) { buyer.point += o.use_point; r.s.record(buyer, true, 3, "门店缺货退回", o.lines.get(0).name, o.use_point); }
            ShopApi.orderMessage(r.s, buyer, o, "服务站缺货，订单已关闭");
            return done("已标记门店缺货");
        });
    }

    /** The calling user as a service station, or a refusal. */
    static Store.User station(Req r) {
        Store.User u = r.user();
        for (Store.Station x : r.s.stations) if (x.user_id == u.id) return u;
        throw new Halt(400, "您还不是服务站");
    }

    /** An order to be picked up at the calling station. */
    static Store.Order atStation(Req r, String sn) {
        Store.User st = station(r);
        Store.Order o = r.s.order(sn);
        r.need(o != null && o.station_id == st.id, "订单不存在");
        return o;
    }

    /** Keeps an after-sale request: its way (1 refund, 2 return goods), reason and photos refund_pictures[0..]. */
    static void refund(Req r, Store.Order o) {
        Store.Refund f = new Store.Refund();
        f.order_sn = o.order_sn; f.refund_type = r.str("refund_type").equals("2") ? "2" : "1"; f.reason = r.str("refund_reason"); f.add_time = Store.now();
        for (int i = 0; r.p.containsKey("refund_pictures[" + i + "]"); i++) f.pictures.add(StartApi.upload(r, r.str("refund_pictures[" + i + "]")));
        r.s.refunds.add(f);
    }
}
