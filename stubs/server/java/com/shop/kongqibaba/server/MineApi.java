/*
 * Part of the stand-in for the app's backend (see Server): the personal side: profile, badge counts, addresses,
 * messages, claimed coupons, collections, search history, sign-in, sharing.
 */
package com.shop.kongqibaba.server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static com.shop.kongqibaba.server.Server.Halt;
import static com.shop.kongqibaba.server.Server.Req;
import static com.shop.kongqibaba.server.Server.done;
import static com.shop.kongqibaba.server.Server.o;
import static com.shop.kongqibaba.server.Server.ok;
import static com.shop.kongqibaba.server.Server.page;
import static com.shop.kongqibaba.server.Store.money;

final class MineApi {
    private MineApi() {}

    static final int SIGN_POINTS = 5;

    static void register(Server sv) {
        sv.on("Mine/info", r -> ok(info(r.s, r.user())));
        sv.on("Mine/messageNum", r -> {
            Store.User u = r.userOrNull();
            int[] st = new int[11];
            if (u != null) for (Store.Order o : r.s.orders) if (o.user_id == u.id) st[o.status]++;
            return ok(o("order_wait", st[1], "order_send", st[2], "order_take", st[3], "order_comment", st[4], "message_count", unread(u, 0),
                    "order_count", unread(u, 2), "repair_count", unread(u, 4), "mymoney", unread(u, 3)));
        });
        sv.on("Mine/saveNickname", r -> {
            r.need(!r.str("nickname").isEmpty(), "请输入昵称");
            r.user().nickname = r.str("nickname");
            return done("修改成功");
        });
        sv.on("Mine/saveAvatar", r -> {
            Store.User u = r.user();
            u.avatar = r.s.url(StartApi.upload(r, r.str("avatar")));
            return done("修改成功");
        });

        sv.on("mine/myWallet", r -> account(r.user(), false, money(r.user().balance)));
        sv.on("mine/myPoint", r -> account(r.user(), true, String.valueOf(r.user().point)));
        sv.on("index/index/getFrozenExplain", r -> ok(o("dongjie", r.s.frozen)));

        sv.on("Mine/addressList", r -> {
            Store.User u = r.user();
            List<Object> out = new ArrayList<>();
            for (Store.Address a : u.addresses) {
                List<Integer> path = r.s.regionPath(a.province);
                Map<String, Object> m = ShopApi.address(r.s, a);
                m.putAll(o("is_default", a.is_default, "label", a.label, "province", String.valueOf(a.province),
                        "province_id", at(path, 0), "city_id", at(path, 1), "county_id", at(path, 2)));
                out.add(m);
            }
            if (out.isEmpty()) throw new Halt(204, "暂无收货地址");
            return ok(out);
        });
        sv.on("Mine/addressAdd", r -> {
            Store.User u = r.user();
            Store.Address a = new Store.Address();
            a.id = r.s.next();
            fill(r, u, a);
            u.addresses.add(a);
            return done("添加成功");
        });
        sv.on("Mine/addressEdit", r -> {
            Store.User u = r.user();
            fill(r, u, address(r, u));
            return done("修改成功");
        });
        sv.on("Mine/addressDeleteOne", r -> {
            Store.User u = r.user();
            u.addresses.remove(address(r, u));
            if (!u.addresses.isEmpty() && u.addresses.stream().noneMatch(a -> a.is_default == 1)) u.addresses.get(0).is_default = 1;
            return done("删除成功");
        });

        sv.on("mine/messageIndex", r -> {
            Store.User u = r.user();
            return ok(o("order_count", unread(u, 2), "repair_count", unread(u, 4), "mymoney", unread(u, 3),
                    "active", latest(u, 5), "notice", latest(u, 1), "member", latest(u, 6)));
        });
        sv.on("mine/messagelist", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Message m : r.user().messages) if (m.type == r.i("type"))
                out.add(o("id", m.id, "title", m.title, "content", m.content, "img_url", m.img_url, "add_time", m.add_time, "is_read", m.is_read,
                        "view", m.view != null ? m.view : o("type", 1, "url", r.s.url("index/messageDetail?id=" + m.id))));
            return page(r, out);
        });
        sv.on("mine/oneReaded", r -> {
            for (Store.Message m : r.user().messages) if (m.type == r.i("type")) m.is_read = 1;
            return done("已全部标记为已读");
        });
        sv.on("Mine/readMsg", r -> {
            for (Store.Message m : r.user().messages) if (m.id == r.i("id")) m.is_read = 1;
            return done("成功");
        });
        sv.on("mine/delMessage", r -> {
            List<Integer> ids = r.ids("ids");
            r.need(r.user().messages.removeIf(m -> ids.contains(m.id)), "消息不存在");
            return done("删除成功");
        });

        sv.on("Mine/myCouponList", r -> {
            Store.User u = r.user();
            List<Object> out = new ArrayList<>();
            for (Store.UserCoupon uc : u.coupons) {
                int state = uc.use_state == 2 ? 2 : ShopApi.valid(uc) ? 1 : 3;
                if (state != Math.max(1, r.i("use_state"))) continue;
                Map<String, Object> m = ShopApi.userCoupon(r.s, uc, Double.MAX_VALUE);
                m.put("use_state", state);
                out.add(m);
            }
            return page(r, out);
        });

        sv.on("Mine/goodsCollect", r -> {
            r.need(r.s.goods(r.i("id")) != null, "商品不存在");
            r.user().goodsCollect.add(r.i("id"));
            return done("收藏成功");
        });
        sv.on("Mine/goodsCollectCancel", r -> {
            r.need(r.user().goodsCollect.removeAll(r.ids("id")), "请选择要取消收藏的商品");
            return done("取消收藏成功");
        });
        sv.on("Mine/goodsCollectMore", r -> {
            List<Object> out = new ArrayList<>();
            for (int id : r.user().goodsCollect) out.add(ShopApi.row(r.s, r.s.goods(id)));
            return page(r, out);
        });
        sv.on("Mine/shopCollect", r -> {
            r.need(r.s.shop(r.i("shop_id")) != null, "店铺不存在");
            r.user().shopCollect.add(r.i("shop_id"));
            return done("关注成功");
        });
        sv.on("Mine/shopCollectCancel", r -> {
            r.need(r.user().shopCollect.removeAll(r.ids("shop_id")), "请选择要取消关注的店铺");
            return done("取消关注成功");
        });
        sv.on("Mine/shopCollectMore", r -> {
            List<Object> out = new ArrayList<>();
            for (int id : r.user().shopCollect) out.add(ShopApi.shop(r, r.s.shop(id)));
            return page(r, out);
        });

        sv.on("Mine/historySearch", r -> {
            List<Object> out = new ArrayList<>();
            for (String k : r.user().searches) out.add(o("content", k));
            return ok(out);
        });
        sv.on("Mine/searchHistoryDelete", r -> {
            r.user().searches.clear();
            return done("已清空搜索记录");
        });

        sv.on("Mine/signInfo", r -> {
            Store.User u = r.user();
            String month = Store.day(new Date()).substring(0, 7);
            return ok(o("today", Store.now(), "today_is_sign", u.signDays.contains(Store.day(new Date())) ? 1 : 0, "today_sign_point", SIGN_POINTS,
                    "month_sign_days", u.signDays.stream().filter(d -> d.startsWith(month)).count(), "point", u.point));
        });
        sv.on("Mine/signRecord", r -> {
            Store.User u = r.user();
            String month = r.str("month").matches("\\d{4}-\\d{2}") ? r.str("month") : Store.day(new Date()).substring(0, 7);
            Calendar c = Calendar.getInstance();
            c.set(Integer.parseInt(month.substring(0, 4)), Integer.parseInt(month.substring(5)) - 1, 1);
            List<Object> out = new ArrayList<>();
            for (int d = 1; d <= c.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
                String day = month + String.format("-%02d", d);
                out.add(o("date", day, "day", d, "is_sign", u.signDays.contains(day) ? 1 : 0));
            }
            return ok(out);
        });
        sv.on("Mine/signIn", r -> {
            Store.User u = r.user();
            r.need(u.signDays.add(Store.day(new Date())), "今日已签到");
            u.point += SIGN_POINTS;
            r.s.record(u, true, 1, "每日签到", "", SIGN_POINTS);
            return done("签到成功，获得" + SIGN_POINTS + "积分");
        });

        sv.on("Mine/upLevelAd", r -> {
            Store.User u = r.user();
            Store.Level l = r.s.level(u.level_id + 1);
            if (l.id != u.level_id + 1) throw new Halt(204, "已是最高等级");
            return ok(o("title", "开通" + l.name, "content", "开通" + l.name + "享会员价购物，仅需" + l.price + "元"));
        });
        sv.on("Mine/shareInfo", r -> {
            Store.User u = r.user();
            String invite = r.s.url("index/Index/getInvitation?code=" + u.invitation_code);
            switch (r.i("type")) {
                case 1: {
                    Store.Goods g = r.s.goods(r.i("id"));
                    r.need(g != null, "商品不存在");
                    return ok(o("img", r.s.url(g.picture), "url", r.s.url("goods/detail?id=" + g.id), "title", g.name, "des", g.subtitle));
                }
                case 2: {
                    Store.Order o = null;
                    for (Store.Order x : r.s.orders) if (x.user_id == u.id && (r.str("id").equals(x.order_sn) || r.str("id").equals(x.order_id))) o = x;
                    r.need(o != null, "订单不存在");
                    Store.OrderLine l = o.lines.get(0);
                    return ok(o("img", r.s.url(l.picture), "url", r.s.url("goods/detail?id=" + l.gid), "title", l.name, "des", "订单号：" + o.order_sn));
                }
                case 3: {
                    Store.Shop s = r.s.shop(r.i("id"));
                    r.need(s != null, "店铺不存在");
                    return ok(o("img", r.s.url(s.picture), "url", invite, "title", s.name, "des", "进店逛逛"));
                }
                default:
                    return ok(o("img", r.s.url("public/share.png"), "url", invite, "title", r.s.share.get("share_title"), "des", r.s.share.get("share_content")));
            }
        });
    }

    static Map<String, Object> info(Store s, Store.User u) {
        int income = 0, spend = 0, coupons = 0;
        for (Store.Record x : u.records) if (x.point) { income += (int) x.income; spend += (int) x.spend; }
        for (Store.UserCoupon c : u.coupons) if (ShopApi.valid(c)) coupons++;
        boolean vip = s.vip(u);
        Calendar soon = Calendar.getInstance();
        soon.add(Calendar.DAY_OF_MONTH, 30);
        return o("is_bind_ali", u.aliaccount == null ? 0 : 1, "aliaccount", nz(u.aliaccount), "user_id", u.id, "username", u.phone,
                "identity", u.identity, "level_id", u.level_id, "nickname", u.nickname, "avatar", nz(s.url(u.avatar)), "balance", money(u.balance),
                "point", u.point, "stock_right_point", 0, "invitation_code", u.invitation_code,
                "invitation_qrcode", s.url("public/qrcode/" + u.invitation_code + ".png"), "real_status", u.real_status, "real_name", nz(u.real_name),
                "id_number", nz(u.id_number), "bankcard_name", nz(u.bankcard_name), "bankcard_id", "", "bankcard", nz(u.bankcard), "coupon_num", coupons,
                "level_name", s.level(u.level_id).name, "income_point", income, "spend_point", spend, "paypass", u.paypass == null ? 0 : 1,
                "is_vip", vip ? 1 : 0, "share_balance", s.share_red, "share_user", s.share_split.getOrDefault(u.id, new String[]{"0", s.share_red})[0],
                "share_agent", s.share_split.getOrDefault(u.id, new String[]{"0", s.share_red})[1], "is_store", u.is_store,
                "poster", MemberApi.poster(s, u), "end_time", vip ? u.vip_end.substring(0, 10) : "",
                "connect", "400-000-0000", "vip_type", !vip ? 0 : u.vip_end.compareTo(Store.time(soon.getTime())) < 0 ? 2 : 1);
    }

    static Server.Reply account(Store.User u, boolean point, String balance) {
        double income = 0, spend = 0;
        for (Store.Record x : u.records) if (x.point == point) { income += x.income; spend += x.spend; }
        return ok(o("balance", balance, "freeze", point ? "0" : money(u.freeze), "income", point ? String.valueOf((int) income) : money(income),
                "spend", point ? String.valueOf((int) spend) : money(spend)));
    }

    static String nz(String v) { return v == null ? "" : v; }

    /** Unread messages of a type (0 = all); none for no user. */
    static int unread(Store.User u, int type) {
        int n = 0;
        if (u != null) for (Store.Message m : u.messages) if (m.is_read == 0 && (type == 0 || m.type == type)) n++;
        return n;
    }

    static Map<String, Object> latest(Store.User u, int type) {
        for (Store.Message m : u.messages) if (m.type == type) return o("title", m.title, "add_time", m.add_time, "count", unread(u, type));
        return null;
    }

    static Object at(List<Integer> path, int i) { return i < path.size() ? String.valueOf(path.get(i)) : ""; }

    static Store.Address address(Req r, Store.User u) {
        for (Store.Address a : u.addresses) if (a.id == r.i("id")) return a;
        throw new Halt(400, "地址不存在");
    }

    static void fill(Req r, Store.User u, Store.Address a) {
        r.need(!r.str("name").isEmpty(), "请填写收货人姓名");
        r.need(!r.str("phone").isEmpty(), "请填写联系电话");
        r.need(r.s.region(r.i("province")) != null, "请选择所在地区");
        r.need(!r.str("address").isEmpty(), "请填写街道，楼牌号等");
        a.name = r.str("name");
        a.phone = r.str("phone");
        a.province = r.i("province");
        a.address = r.str("address");
        a.label = r.i("label");
        a.is_default = r.i("is_default") == 1 || u.addresses.isEmpty() || u.addresses.size() == 1 && u.addresses.contains(a) ? 1 : 0;
        if (a.is_default == 1) for (Store.Address x : u.addresses) if (x != a) x.is_default = 0;
    }
}
