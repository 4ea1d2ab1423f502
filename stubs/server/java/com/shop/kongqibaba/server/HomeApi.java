/*
 * Part of the stand-in for the app's backend (see Server): the requests the home menu sends: procurement needs,
 * free design requests and applications for entry, checked as the shop's backend would and kept for its staff.
 */
package com.shop.kongqibaba.server;

import java.util.LinkedHashMap;
import java.util.List;

import static com.shop.kongqibaba.server.Server.Req;
import static com.shop.kongqibaba.server.Server.done;

final class HomeApi {
    private HomeApi() {}

    static final String PHONE = "1[3-9]\\d{9}";

    static void register(Server sv) {
        sv.on("Mine/addPurchase", r -> {
            Store.User u = r.user();
            r.need(!r.str("name").isEmpty(), "请输入商品名称");
            r.need(!r.str("realname").isEmpty(), "请输入联系人姓名");
            r.need(r.str("phone").matches(PHONE), "请输入正确的联系电话");
            r.need(r.str("taketime").isEmpty() || r.str("taketime").matches("\\d{4}-\\d{2}-\\d{2}"), "到货时间格式错误");
            r.need(r.str("nums").isEmpty() || r.str("nums").matches("\\d+"), "采购数量请填写整数");
            keep(r, u, r.s.purchases);
            return done("提交成功，我们会尽快与您联系");
        });
        sv.on("Mine/addFreeDesign", r -> {
            Store.User u = r.user();
            r.need(!r.str("name").isEmpty(), "请输入联系人");
            r.need(r.str("phone").matches(PHONE), "请输入正确的手机号");
            r.need(!r.str("address").isEmpty(), "请选择所在地区");
            keep(r, u, r.s.designs);
            return done("提交成功，设计师会尽快与您联系");
        });
    }

    static Store.Request keep(Req r, Store.User u, List<Store.Request> into) {
        Store.Request q = new Store.Request();
        q.id = r.s.next();
        q.user_id = u.id;
        q.add_time = Store.now();
        q.form = new LinkedHashMap<>(r.p);
        into.add(q);
        return q;
    }
}
