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
        sv.on("Mine/settledIn", r -> {
            Store.User u = r.user();
            int types = r.i("types");
            r.need(types >= 1 && types <= 4, "请选择申请类型");
            r.need(!r.str("name").isEmpty(), "请输入姓名");
            r.need(r.str("phone").matches(PHONE), "请输入正确的手机号码");
            r.need(r.s.region(r.i("province")) != null, types == 4 ? "请选择省市区" : "请选择城市");
            if (types == 2 || types == 3) r.need(r.str("password").length() >= 6, "登录密码不能少于6位");
            if (types == 4) {
                r.need(!r.str("store_name").isEmpty(), "请输入超市名称");
                r.need(!r.str("address").isEmpty(), "请输入详细地址");
                r.need(r.s.uploads.containsKey(r.str("store_img")), "请上传门店照片");
                r.need(r.s.uploads.containsKey(r.str("license_img")), "请上传营业执照");
            }
            for (Store.Request q : r.s.applications) r.need(q.user_id != u.id, "您已提交过入驻申请，请耐心等待审核");
            StartApi.checkCode(r, r.str("phone"), r.str("linecode"), r.i("checks"));
            keep(r, u, r.s.applications).form.remove("password");
            return done("提交成功，请等待审核");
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
