/*
 * Part of the stand-in for the app's backend (see Server): membership (levels, level orders paid from the wallet
 * or through the pay services), posters, the promoters' ranking, the invitation reward split, service stations and
 * the members' check codes that stations verify.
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
import static com.shop.kongqibaba.server.Store.money;

final class MemberApi {
    private MemberApi() {}

    static void register(Server sv) {
        sv.on("Mine/getLevelPic", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Level l : r.s.levels) {
                if (Store.num(l.price) <= 0) continue;
                List<Object> gifts = new ArrayList<>();
                for (Store.Named g : l.gifts) gifts.add(o("id", g.id, "name", g.name, "picture", r.s.url(g.picture)));
                list.add(o("id", l.id, "title", l.name, "price", l.price, "goodsList", gifts));
            }
            List<Object> pics = new ArrayList<>();
            for (String p : r.s.level_pics) pics.add(r.s.url(p));
            return ok(o("pic", pics, "list", list));
        });
        sv.on("Mine/levelOrder", r -> {
            Store.User u = r.user();
            Store.Level l = level(r);
            Store.Named g = gift(r, l);
            Store.Address a = null;
            for (Store.Address x : u.addresses) if (a == null || x.is_default == 1) a = x;
            return ok(o("address", a == null ? null : ShopApi.address(r.s, a), "goods_pic", r.s.url(g == null ? r.s.level_pics.get(0) : g.picture),
                    "goods_name", g == null ? l.name : l.name + "（赠品：" + g.name + "）", "price", l.price));
        });
        sv.on("Mine/levelCreateOrder", r -> {
            Store.User u = r.user();
            Store.Level l = level(r);
            Store.Named g = gift(r, l);
            Store.Address a = null;
            for (Store.Address x : u.addresses) if (String.valueOf(x.id).equals(r.str("address_id"))) a = x;
            r.need(a != null, "请选择收货地址");
            int payType = r.i("pay_type");
            r.need(payType == 1 || payType == 2 || payType == 4, "请选择支付方式");
            Store.LevelOrder lo = new Store.LevelOrder();
            lo.order_sn = "V" + ShopApi.stamp() + r.s.next();
            lo.user_id = u.id; lo.level_id = l.id; lo.gift_id = g == null ? 0 : g.id; lo.address_id = a.id; lo.pay_type = payType;
            lo.price = Store.num(l.price); lo.add_time = Store.now();
            if (payType == 4) {
                r.need(u.balance >= lo.price, "余额不足");
                u.balance = Math.round((u.balance - lo.price) * 100) / 100.0;
                r.s.record(u, false, 2, "开通" + l.name, g == null ? "" : g.name, -lo.price);
                levelPaid(r.s, u, lo, g);
            }
            r.s.level_orders.add(lo);
            return ok(payType == 4 ? "购买成功" : "下单成功", ShopApi.payReply(r.s, o("order_id", lo.order_sn), lo.order_sn, payType == 4 ? 3 : payType, lo.price));
        });

        sv.on("Mine/createPoster", r -> {
            Store.User u = r.user();
            int n = r.s.posters.getOrDefault(u.id, 0) + 1;
            r.s.posters.put(u.id, n);
            return ok("生成成功", poster(r.s, u));
        });

        sv.on("Mine/rankingList", r -> {
            Calendar from = Calendar.getInstance();
            from.add(Calendar.DAY_OF_MONTH, r.i("type") == 1 ? -365 : -30);
            String since = Store.time(from.getTime());
            List<Object[]> counts = new ArrayList<>();
            for (Store.User p : r.s.users) {
                int n = 0;
                for (Store.User x : r.s.users) if (x.inviter == p.id && r.s.registered.getOrDefault(x.id, "").compareTo(since) >= 0) n++;
                if (n > 0) counts.add(new Object[]{p, n});
            }
            if (counts.isEmpty()) throw new Halt(204, "暂无排行");
            counts.sort((x, y) -> (int) y[1] - (int) x[1]);
            List<Object> data = new ArrayList<>();
            for (Object[] c : counts) {
                Store.User p = (Store.User) c[0];
                data.add(o("sort", data.size() + 1, "nickname", p.nickname, "avatar", MineApi.nz(r.s.url(p.avatar)), "nums", String.valueOf(c[1])));
            }
            return ok(o("data", data));
        });

        sv.on("Mine/shareRedSet", r -> {
            Store.User u = r.user();
            r.need(r.str("user_money").matches("\\d+(\\.\\d{1,2})?"), "请输入注册可得金额");
            r.need(r.str("agent_money").matches("\\d+(\\.\\d{1,2})?"), "请输入分享可得金额");
            double total = Store.num(r.s.share_red), user = r.d("user_money"), agent = r.d("agent_money");
            r.need(user <= total, "不能大于总金额");
            r.need(Math.abs(user + agent - total) < 0.005, "分享与注册金额之和须等于总奖励" + money(total) + "元");
            r.s.share_split.put(u.id, new String[]{money(user), money(agent)});
            return done("设置成功");
        });

        sv.on("Cart/stationList", r -> {
            List<Object> out = new ArrayList<>();
            if (r.p.containsKey("station_code")) {
                r.need(!r.str("station_code").isEmpty(), "请输入服务站编号");
                for (Store.Station st : r.s.stations) if (st.code.equalsIgnoreCase(r.str("station_code"))) out.add(station(st));
            } else {
                r.need(r.s.region(r.i("street")) != null, "请选择所在地区");
                for (Store.Station st : r.s.stations) if (r.s.regionPath(st.street).contains(r.i("street"))) out.add(station(st));
            }
            if (out.isEmpty()) throw new Halt(204, "暂无服务站");
            return ok(out);
        });

        sv.on("Mine/createCheckCode", r -> {
            Store.User u = r.user();
            if (!r.s.vip(u)) throw new Halt(201, "开通会员后才有核销码");
            Store.Check c = null;
            for (Store.Check x : r.s.checks) if (x.user_id == u.id && x.level_end.equals(u.vip_end)) c = x;
            if (c == null) {
                c = new Store.Check();
                c.id = r.s.next(); c.user_id = u.id; c.level_end = u.vip_end;
                c.code = "CK" + u.id + "-" + Integer.toString(r.s.random.nextInt(Integer.MAX_VALUE), 36).toUpperCase();
                r.s.checks.add(c);
            }
            Store.Station st = c.station_id == 0 ? null : stationOf(r.s, c.station_id);
            return ok(o("check_url", r.s.url("public/qrcode/" + c.code + ".png"), "is_check", c.check_time.isEmpty() ? 0 : 1,
                    "store", st == null ? "" : st.store_name, "check_time", c.check_time));
        });
        sv.on("Mine/checkInfo", r -> {
            Store.Check c = checkable(r, r.user(), r.str("code"));
            Store.User m = r.s.user(c.user_id);
            return ok(o("avatar", MineApi.nz(r.s.url(m.avatar)), "user_id", m.id, "username", m.phone));
        });
        sv.on("Mine/confirmCheck", r -> {
            Store.User u = r.user();
            Store.Check c = null;
            for (Store.Check x : r.s.checks) if (x.user_id == r.i("user_id") && x.check_time.isEmpty()) c = x;
            r.need(c != null, "该会员没有待核销的核销码");
            c = checkable(r, u, c.code);
            c.station_id = u.id;
            c.check_time = Store.now();
            return done("核销成功");
        });
        sv.on("Mine/checkList", r -> {
            Store.User u = r.user();
            List<Object> all = new ArrayList<>();
            for (int i = r.s.checks.size() - 1; i >= 0; i--) {
                Store.Check c = r.s.checks.get(i);
                Store.User m = r.s.user(c.user_id);
                String day = c.check_time.isEmpty() ? "" : c.check_time.substring(0, 10);
                if (c.station_id != u.id || !m.phone.contains(r.str("username")) && !m.nickname.contains(r.str("username"))) continue;
                if (!r.str("start").isEmpty() && day.compareTo(r.str("start")) < 0 || !r.str("end").isEmpty() && day.compareTo(r.str("end")) > 0) continue;
                all.add(o("avatar", MineApi.nz(r.s.url(m.avatar)), "username", m.phone, "check_time", c.check_time));
            }
            int limit = r.i("limit") > 0 ? r.i("limit") : Server.PAGE, from = (r.page() - 1) * limit;
            if (from >= all.size()) throw new Halt(204, "暂无核销记录");
            return ok(o("total", (all.size() + limit - 1) / limit, "data", all.subList(from, Math.min(all.size(), from + limit))));
        });
    }

    static Store.Level level(Req r) {
        for (Store.Level l : r.s.levels) if (String.valueOf(l.id).equals(r.str("id")) && Store.num(l.price) > 0) return l;
        throw new Halt(400, "会员等级不存在");
    }

    static Store.Named gift(Req r, Store.Level l) {
        if (l.gifts.isEmpty()) return null;
        for (Store.Named g : l.gifts) if (String.valueOf(g.id).equals(r.str("gift_id"))) return g;
        throw new Halt(400, "请选择赠品");
    }

    /** A paid level order: the user is raised to the level for a year (from the current end when still a member). */
    static void levelPaid(Store s, Store.User u, Store.LevelOrder lo, Store.Named gift) {
        lo.status = 1;
        Calendar end = Calendar.getInstance();
        if (s.vip(u) && u.level_id == lo.level_id) end.setTime(parse(u.vip_end));
        end.add(Calendar.YEAR, 1);
        u.level_id = lo.level_id;
        u.vip_end = Store.time(end.getTime());
        s.notify(u, 6, "会员充值", "您已成为" + s.level(lo.level_id).name, "", o("price", money(lo.price), "goods_name", gift == null ? "无" : gift.name));
    }

    static Date parse(String time) {
        try { return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).parse(time); } catch (java.text.ParseException e) { return new Date(); }
    }

    /** The user's current poster: a new picture each time one is generated. */
    static String poster(Store s, Store.User u) {
        int n = s.posters.getOrDefault(u.id, 0);
        return s.url("public/poster/" + u.invitation_code + (n == 0 ? "" : "-" + n) + ".png");
    }

    static Map<String, Object> station(Store.Station st) {
        return o("user_id", st.user_id, "store_name", st.store_name, "username", st.username, "belong", st.belong);
    }

    static Store.Station stationOf(Store s, int userId) {
        for (Store.Station st : s.stations) if (st.user_id == userId) return st;
        return null;
    }

    /** The code's check, which only a service station may make, once, while the member's level lasts. */
    static Store.Check checkable(Req r, Store.User station, String code) {
        r.need(stationOf(r.s, station.id) != null, "您不是服务站，不能核销");
        Store.Check c = null;
        for (Store.Check x : r.s.checks) if (x.code.equals(code)) c = x;
        r.need(c != null, "核销码无效");
        r.need(c.check_time.isEmpty(), "该核销码已核销");
        r.need(r.s.vip(r.s.user(c.user_id)) && c.level_end.equals(r.s.user(c.user_id).vip_end), "该会员已过期");
        return c;
    }
}
