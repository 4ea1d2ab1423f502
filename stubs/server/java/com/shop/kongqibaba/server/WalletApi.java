/*
 * Part of the stand-in for the app's backend (see Server): the wallet side: withdrawal, the wallet and points
 * details with their kinds, and the team of invited users.
 */
package com.shop.kongqibaba.server;

import java.util.ArrayList;
import java.util.List;

import static com.shop.kongqibaba.server.Server.Halt;
import static com.shop.kongqibaba.server.Server.Req;
import static com.shop.kongqibaba.server.Server.done;
import static com.shop.kongqibaba.server.Server.o;
import static com.shop.kongqibaba.server.Server.ok;
import static com.shop.kongqibaba.server.Store.money;

final class WalletApi {
    private WalletApi() {}

    /** The wallet kind a withdrawal is recorded under (see balance_types). */
    static final int WITHDRAWAL = 3;

    static void register(Server sv) {
        sv.on("Mine/newWithdrawal", r -> {
            Store.User u = r.user();
            double amount = r.d("amount");
            r.need(u.paypass != null, "请先设置提现密码");
            r.need(amount > 0, "请输入正确的提现金额");
            r.need(r.i("type") == 1 || r.i("type") == 2, "请选择提现类型");
            String account = r.i("type") == 1 ? u.aliaccount : u.bankcard;
            r.need(account != null && !account.isEmpty() && account.equals(r.str("account")), r.i("type") == 1 ? "请先绑定支付宝" : "请先绑定银行卡");
            r.need(u.paypass.equals(r.str("paypass")), "提现密码错误");
            r.need(amount <= u.balance, "余额不足");
            u.balance = Math.round((u.balance - amount) * 100) / 100.0;
            r.s.record(u, false, WITHDRAWAL, kind(r.s, false, WITHDRAWAL), (r.i("type") == 1 ? "支付宝" : "银行卡") + account, -amount);
            u.records.get(0).status = "审核中";
            return done("提现申请已提交");
        });
        sv.on("Mine/balanceType", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Kind k : kinds(r.s, r.i("type") == 2)) if (k.income == 1) out.add(o("id", k.code, "code", k.code, "name", k.name, "choose", false));
            return ok(out);
        });
        sv.on("Mine/myWalletMore", r -> details(r, false));
        sv.on("Mine/myPointMore", r -> details(r, true));
        sv.on("Mine/myTeam", r -> {
            Store.User u = r.user();
            List<Store.User> direct = members(r.s, u), team = new ArrayList<>();
            for (List<Store.User> level = direct; !level.isEmpty(); ) {
                team.addAll(level);
                List<Store.User> next = new ArrayList<>();
                for (Store.User m : level) next.addAll(members(r.s, m));
                level = next;
            }
            double all = 0;
            for (Store.User m : team) all += spent(r.s, m);
            List<Object> list = new ArrayList<>();
            for (Store.User m : direct) {
                String reg = r.s.registered.getOrDefault(m.id, "");
                if (!m.phone.contains(r.str("mobile")) || !inRange(reg, r.str("start"), r.str("end"))) continue;
                list.add(o("avatar", MineApi.nz(r.s.url(m.avatar)), "username", m.phone, "share_num", String.valueOf(members(r.s, m).size()),
                        "moneys", money(spent(r.s, m)), "reg_time", reg, "login", m.token == null ? 0 : 1));
            }
            int from = (r.page() - 1) * Server.PAGE;
            if (from >= list.size()) throw new Halt(204, "暂无团队成员");
            return ok(o("people", String.valueOf(team.size()), "count", String.valueOf(direct.size()), "all", money(all),
                    "list", new ArrayList<>(list.subList(from, Math.min(list.size(), from + Server.PAGE)))));
        });
    }

    static List<Store.Kind> kinds(Store s, boolean point) { return s.balance_types.get(point ? "2" : "1"); }

    static String kind(Store s, boolean point, int code) {
        for (Store.Kind k : kinds(s, point)) if (k.code == code) return k.name;
        return "";
    }

    /** One page of income (types 1) or spend (types 2) records, with the total of every record the filter keeps. */
    static Server.Reply details(Req r, boolean point) {
        Store.User u = r.user();
        boolean income = r.i("types") != 2;
        double total = 0;
        List<Object> list = new ArrayList<>();
        for (Store.Record x : u.records) {
            if (x.point != point || (income ? x.income : x.spend) <= 0) continue;
            if (r.i("order_type") > 0 && x.order_type != r.i("order_type") || !inRange(x.add_time, r.str("start_time"), r.str("end_time"))) continue;
            total += income ? x.income : x.spend;
            list.add(o("add_time", x.add_time, "order_type", kind(r.s, point, x.order_type), "status", x.status, "name", x.name,
                    "goods_name", x.goods_name, "income", amount(point, x.income), "spend", amount(point, x.spend)));
        }
        int from = (r.page() - 1) * Server.PAGE;
        if (from >= list.size()) throw new Halt(204, "暂无明细");
        return ok(o("total", amount(point, total), "list", new ArrayList<>(list.subList(from, Math.min(list.size(), from + Server.PAGE)))));
    }

    static String amount(boolean point, double v) { return point ? String.valueOf((int) v) : money(v); }

    /** Whether a time (yyyy-MM-dd...) lies within the days from start to end, both kept; an empty bound is open. */
    static boolean inRange(String time, String start, String end) {
        String day = time.length() >= 10 ? time.substring(0, 10) : time;
        return (start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0);
    }

    static List<Store.User> members(Store s, Store.User u) {
        List<Store.User> out = new ArrayList<>();
        for (Store.User m : s.users) if (m.inviter == u.id && m != u) out.add(m);
        return out;
    }

    /** What a user has paid for orders (paid, shipped, received or finished). */
    static double spent(Store s, Store.User u) {
        double t = 0;
        for (Store.Order o : s.orders) if (o.user_id == u.id && o.status >= 2 && o.status <= 5) t += o.settlement();
        return t;
    }
}
