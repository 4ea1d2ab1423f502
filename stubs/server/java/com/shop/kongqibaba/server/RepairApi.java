/*
 * Part of the stand-in for the app's backend (see Server): repairs. A user asks for a repair (status 0, in the
 * repairers' pool), a repairer (identity 1) grabs it (status 1), quotes a price (can_repair 1), the user pays
 * (can_repair 2, from the wallet or left unpaid for the pay services), the repairer finishes it (status 2); the user
 * may withdraw it while waiting and send it back once for re-repair; the repairer may turn it down before payment,
 * which puts it back in the pool. Each step leaves a repair message (type 4) for the other side.
 */
package com.shop.kongqibaba.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.shop.kongqibaba.server.Server.Halt;
import static com.shop.kongqibaba.server.Server.Req;
import static com.shop.kongqibaba.server.Server.done;
import static com.shop.kongqibaba.server.Server.o;
import static com.shop.kongqibaba.server.Server.ok;
import static com.shop.kongqibaba.server.Server.page;
import static com.shop.kongqibaba.server.Store.money;

final class RepairApi {
    private RepairApi() {}

    /** Status of a withdrawn request: in no list any more. */
    static final int WITHDRAWN = 3;

    static void register(Server sv) {
        sv.on("Repair/addRepair", r -> {
            Store.User u = r.user();
            Store.Repair p = new Store.Repair();
            fill(r, p);
            p.id = r.s.next();
            p.user_id = u.id;
            p.add_time = Store.now();
            r.s.repairs.add(0, p);
            return done("提交成功，请等待师傅接单");
        });
        sv.on("Repair/repairEdit", r -> {
            Store.Repair p = own(r);
            r.need(p.status == 0, "师傅已接单，不能再修改");
            fill(r, p);
            return done("修改成功");
        });
        sv.on("Repair/repairList", r -> {
            Store.User u = r.user();
            List<Object> out = new ArrayList<>();
            for (Store.Repair p : r.s.repairs) if (p.user_id == u.id && p.status == r.i("status")) out.add(row(r.s, p));
            return page(r, out);
        });
        sv.on("Repair/repairInfo", r -> ok(info(r.s, own(r))));
        sv.on("Repair/repairCancel", r -> {
            Store.Repair p = own(r);
            r.need(p.status == 0, "师傅已接单，不能撤回");
            p.status = WITHDRAWN;
            return done("撤回成功");
        });
        sv.on("Repair/pay", r -> {
            Store.User u = r.user();
            Store.Repair p = own(r);
            r.need(p.status == 1 && p.can_repair == 1, p.can_repair == 2 ? "订单已支付" : "师傅尚未报价");
            double amount = Store.num(p.price);
            switch (r.i("pay_type")) {
                case 3:
                    r.need(u.balance >= amount, "余额不足");
                    u.balance = Math.round((u.balance - amount) * 100) / 100.0;
                    r.s.record(u, false, 2, "维修支付", p.electrical_equipment, -amount);
                    p.can_repair = 2;
                    notify(r.s, r.s.user(p.repairer_id), p, "用户已支付维修费用", "维修费用" + p.price + "元已支付，请尽快完成维修");
                    return done("支付成功");
                case 1:
                case 2:
                    // Paid only when the pay service confirms; the billing stand-ins answer unpaid.
                    return ok(ShopApi.payReply(r.s, null, "R" + p.id, r.i("pay_type"), amount));
                default:
                    throw new Halt(400, "请选择支付方式");
            }
        });
        sv.on("Repair/reloadRepair", r -> {
            Store.Repair p = own(r);
            r.need(p.status == 2, "维修尚未完成");
            r.need(p.is_return == 0, "返修次数已满");
            p.is_return = 1;
            p.status = 1;
            p.finish_time = "";
            notify(r.s, r.s.user(p.repairer_id), p, "用户申请返修", "用户对" + p.electrical_equipment + "的维修申请返修");
            return done("已申请返修");
        });

        sv.on("Repairer/waitRepairList", r -> {
            repairer(r);
            List<Object> out = new ArrayList<>();
            for (Store.Repair p : r.s.repairs) if (p.status == 0) out.add(row(r.s, p));
            return page(r, out);
        });
        sv.on("Repairer/repairList", r -> {
            Store.User u = repairer(r);
            List<Object> out = new ArrayList<>();
            for (Store.Repair p : r.s.repairs) if (p.repairer_id == u.id && p.status == r.i("status")) out.add(row(r.s, p));
            // Past the end the list answers an empty page (204 means "none at all").
            return r.page() > 1 && (r.page() - 1) * Server.PAGE >= out.size() ? ok(new ArrayList<>()) : page(r, out);
        });
        sv.on("Repairer/grabRepair", r -> {
            Store.User u = repairer(r);
            Store.Repair p = repair(r);
            r.need(p.status == 0, "该订单已被抢");
            p.repairer_id = u.id;
            p.status = 1;
            p.can_repair = 0;
            notify(r.s, r.s.user(p.user_id), p, "师傅已接单", "维修师傅" + u.nickname + "已接单，联系电话" + u.phone);
            return done("抢单成功");
        });
        sv.on("Repairer/repairInfo", r -> {
            Store.User u = repairer(r);
            Store.Repair p = repair(r);
            r.need(p.status == 0 || p.repairer_id == u.id, "订单不存在");
            return ok(info(r.s, p));
        });
        sv.on("Repairer/reasonList", r -> {
            repairer(r);
            List<Object> out = new ArrayList<>();
            for (String reason : r.s.repair_reasons) out.add(o("reason", reason));
            return ok(out);
        });
        sv.on("Repairer/repairHandle", r -> {
            Store.User u = repairer(r);
            Store.Repair p = repair(r);
            r.need(p.status == 1 && p.repairer_id == u.id, "订单不在维修中");
            Store.User owner = r.s.user(p.user_id);
            switch (r.i("type")) {
                case 1:
                    r.need(p.can_repair == 0, "已报价");
                    r.need(r.d("price") > 0, "请输入正确的维修价格");
                    p.price = money(r.d("price"));
                    p.can_repair = 1;
                    notify(r.s, owner, p, "师傅已报价", "维修费用" + p.price + "元，请及时支付");
                    return done("报价成功");
                case 2:
                    r.need(p.can_repair == 2, "用户尚未支付");
                    p.status = 2;
                    p.finish_time = Store.now();
                    notify(r.s, owner, p, "维修已完成", p.electrical_equipment + "已维修完成");
                    return done("维修完成");
                case 3:
                    r.need(p.can_repair != 2, "用户已支付，不能驳回");
                    r.need(!r.str("reason").isEmpty(), "请选择驳回原因");
                    p.status = 0;
                    p.repairer_id = 0;
                    p.can_repair = 0;
                    p.price = "";
                    notify(r.s, owner, p, "师傅已驳回：" + r.str("reason"), r.str("instructions"));
                    return done("已驳回");
                default:
                    throw new Halt(400, "操作类型错误");
            }
        });
    }

    /** The form of a request or an edit; an edit without a new region ("province" empty) keeps the old one. */
    static void fill(Req r, Store.Repair p) {
        r.need(!r.str("name").isEmpty(), "请输入联系人");
        r.need(r.str("phone").matches("1[3-9]\\d{9}"), "请输入正确的手机号");
        r.need(r.s.region(r.i("province")) != null || p.province != 0 && r.str("province").isEmpty(), "请选择所在地区");
        r.need(!r.str("address").isEmpty(), "请输入所在地址");
        r.need(!r.str("electrical_equipment").isEmpty(), "请输入报修电器");
        r.need(!r.str("descriptions").isEmpty(), "请输入您的内容");
        List<String> pictures = new ArrayList<>();
        try {
            // The app encodes the list twice: a JSON string whose content is the JSON array.
            JsonArray list = Server.GSON.fromJson(Server.GSON.fromJson(r.str("pictures"), String.class), JsonArray.class);
            for (JsonElement e : list) pictures.add(e.getAsJsonObject().get("picture").getAsString());
        } catch (RuntimeException e) {
            throw new Halt(400, "图片格式错误");
        }
        r.need(!pictures.isEmpty() && pictures.size() <= 6, "请上传1-6张照片");
        for (String pic : pictures) r.need(r.s.uploads.containsKey(pic), "图片不存在，请重新上传");
        if (!r.str("province").isEmpty()) {
            p.province = r.i("province");
            p.city_id = r.i("city_id");
            p.area_id = r.i("area_id");
        }
        p.name = r.str("name");
        p.phone = r.str("phone");
        p.address = r.str("address");
        p.electrical_equipment = r.str("electrical_equipment");
        p.descriptions = r.str("descriptions");
        p.pictures = pictures;
    }

    static Store.Repair repair(Req r) {
        for (Store.Repair p : r.s.repairs) if (p.id == r.i("id") && p.status != WITHDRAWN) return p;
        throw new Halt(400, "订单不存在");
    }

    static Store.Repair own(Req r) {
        Store.User u = r.user();
        Store.Repair p = repair(r);
        r.need(p.user_id == u.id, "订单不存在");
        return p;
    }

    static Store.User repairer(Req r) {
        Store.User u = r.user();
        r.need(u.identity == 1, "您还不是维修师傅");
        return u;
    }

    static Map<String, Object> row(Store s, Store.Repair p) {
        return o("id", p.id, "can_repair", p.can_repair, "electrical_equipment", p.electrical_equipment, "name", p.name, "phone", p.phone,
                "region", s.regionName(p.province), "address", p.address, "add_time", p.add_time, "finish_time", p.finish_time,
                "price", p.price, "picture", p.pictures.isEmpty() ? "" : s.url(p.pictures.get(0)));
    }

    static Map<String, Object> info(Store s, Store.Repair p) {
        Store.User guy = s.user(p.repairer_id);
        List<Object> pictures = new ArrayList<>();
        for (String pic : p.pictures) pictures.add(o("picture", s.url(pic), "pic_url", pic));
        return o("can_repair", p.can_repair, "is_return", p.is_return, "name", p.name, "phone", p.phone, "region", s.regionName(p.province),
                "address", p.address, "city_id", String.valueOf(p.city_id), "area_id", String.valueOf(p.area_id),
                "electrical_equipment", p.electrical_equipment, "descriptions", p.descriptions,
                "repairer_name", guy == null ? "" : guy.nickname, "repairer_phone", guy == null ? "" : guy.phone, "price", p.price, "pictures", pictures);
    }

    /** A repair message (type 4) that opens the repair's details at its current status. */
    static void notify(Store s, Store.User to, Store.Repair p, String title, String content) {
        if (to == null) return;
        String pic = p.pictures.isEmpty() ? "" : s.url(p.pictures.get(0));
        s.notify(to, 4, title, content, pic, o("repair_id", p.id, "repair_status", p.status, "electrical_equipment", p.electrical_equipment, "picture", pic));
    }
}
