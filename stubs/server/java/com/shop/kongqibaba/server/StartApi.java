/*
 * Part of the stand-in for the app's backend (see Server): the start (start picture, version, ad popup, login
 * state), SMS login and registration, web pages, regions, uploads and the files the app loads.
 */
package com.shop.kongqibaba.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static com.shop.kongqibaba.server.Server.Halt;
import static com.shop.kongqibaba.server.Server.Raw;
import static com.shop.kongqibaba.server.Server.Reply;
import static com.shop.kongqibaba.server.Server.Req;
import static com.shop.kongqibaba.server.Server.done;
import static com.shop.kongqibaba.server.Server.html;
import static com.shop.kongqibaba.server.Server.o;
import static com.shop.kongqibaba.server.Server.ok;
import static com.shop.kongqibaba.server.Server.page;

final class StartApi {
    private StartApi() {}

    static void register(Server sv) {
        sv.on("Index/startPic", r -> r.s.start_pic == null || r.s.start_pic.isEmpty()
                ? new Reply(204, "暂无启动图", null) : ok(o("image", r.s.url(r.s.start_pic))));
        sv.on("Index/versionUpdate", r -> {
            Store.Version v = r.s.version;
            return ok(o("code", v.code, "must", v.must, "url", r.s.url(v.url), "name", v.name, "pack_size", v.pack_size, "content", v.content));
        });
        sv.on("Index/getUserAd", r -> {
            List<Object> ads = ShopApi.ads(r.s, 5, -1);
            if (ads.isEmpty()) throw new Halt(204, "暂无广告");
            return ok(ads.get(0));
        });
        sv.on("login/checkIsLogin", r -> ok(o("msg", r.userOrNull() != null)));
        sv.on("Mine/getRegId", r -> {
            Store.User u = r.userOrNull();
            if (u != null) u.reg_id = r.str("reg_id");
            return done("成功");
        });
        sv.on("index/agreement", r -> html("用户协议", "<p>欢迎使用本平台。注册即表示您同意遵守平台的交易规则与服务条款。</p>"));
        sv.on("index/privacyPolicy", r -> html("隐私政策", "<p>我们仅在提供服务所必需的范围内收集您的手机号、收货地址等信息，并妥善保管。</p>"));
        sv.on("new/apply.html", r -> html("合作协议", "<p>申请入驻需提交真实的身份与经营信息，审核通过后开通相应权限。</p>"));
        sv.on("index/service", r -> html("在线客服", "<p>客服电话 400-000-0000</p>"));
        sv.on("index/index/getInvitation", r -> html("邀请注册", "<p>邀请码：" + r.str("code").replaceAll("[^0-9A-Za-z]", "") + "</p>"));
        sv.on("index/article", r -> {
            for (Store.Article a : r.s.articles) if (a.id == r.i("id")) return html(a.title, "<p>" + a.content + "</p>");
            throw new Halt(404, "文章不存在");
        });
        sv.on("goods/detail", r -> {
            Store.Goods g = r.s.goods(r.i("id"));
            if (g == null) throw new Halt(404, "商品不存在");
            return html(g.name, "<p>" + g.subtitle + "</p><p>" + g.goods_attribute + "</p>");
        });
        sv.on("Index/getTips", r -> ok(o("image", r.s.url(r.s.start_pic), "tips1", r.s.tips.get("tips1"), "tips2", r.s.tips.get("tips2"))));
        sv.on("index/shareSet", r -> ok(r.s.share));
        sv.on("Index/aboutList", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Named n : r.s.about) out.add(o("id", n.id, "title", n.title, "url", ""));
            return page(r, out);
        });
        sv.on("Index/titleList", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Article a : r.s.articles) if (a.cate == r.i("cate")) out.add(o("id", a.id, "title", a.title, "url", r.s.url("index/article?id=" + a.id)));
            return page(r, out);
        });
        sv.on("Index/uploadBase64", r -> ok("上传成功", o("file", upload(r, r.str("file")))));
        sv.on("Mine/getCity", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Region g : r.s.regions) if (g.pid == r.i("pid")) out.add(o("id", g.id, "name", g.name, "pid", g.pid));
            if (out.isEmpty()) throw new Halt(204, "暂无下级地区");
            return ok(out);
        });

        sv.on("Login/sendLineMsg", r -> {
            String phone = r.str("mobile");
            r.need(phone.matches("1[3-9]\\d{9}"), "请输入正确的手机号码");
            Store.Sms m = new Store.Sms();
            m.id = r.s.next();
            m.phone = phone;
            int len = 4 + r.s.random.nextInt(3);
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < len; i++) code.append(r.s.random.nextInt(10));
            m.code = code.toString();
            r.s.sms.add(m);
            System.out.println("[backend] SMS to " + phone + ": 验证码 " + m.code + " (id " + m.id + ")");
            return new Reply(200, "发送成功", m.id);
        });
        sv.on("login/loginLogin", r -> {
            String phone = r.str("mobile");
            r.need(!phone.isEmpty(), "请输入手机号");
            r.need(!r.str("linecode").isEmpty(), "请输入验证码");
            checkCode(r, phone, r.str("linecode"), r.i("checks"));
            Store.User u = r.s.byPhone(phone);
            if (u == null) {
                r.s.verified.add(phone);
                return ok("验证成功", o("is_new", 0, "token", "", "identity", 0, "user_id", 0));
            }
            if (r.str("userinfo").contains("\"unionid\"")) u.unionid = Server.GSON.fromJson(r.str("userinfo"), JsonObject.class).get("unionid").getAsString();
            return ok("登录成功", session(r.s, u));
        });
        sv.on("login/thisUserLogin", r -> {
            String phone = r.str("user_name");
            r.need(r.s.verified.contains(phone), "请先验证手机号");
            Store.User u = r.s.byPhone(phone);
            if (u == null) {
                Store.User inviter = null;
                if (!r.str("invitationcode").isEmpty()) {
                    for (Store.User x : r.s.users) if (r.str("invitationcode").equalsIgnoreCase(x.invitation_code)) inviter = x;
                    r.need(inviter != null, "邀请码不存在");
                }
                u = r.s.newUser(phone);
                if (inviter != null) u.inviter = inviter.id;
                JsonObject info = r.str("userinfo").startsWith("{") ? Server.GSON.fromJson(r.str("userinfo"), JsonObject.class) : new JsonObject();
                if (info.has("unionid")) u.unionid = info.get("unionid").getAsString();
                if (info.has("nickname")) u.nickname = info.get("nickname").getAsString();
                if (info.has("headimgurl")) u.avatar = info.get("headimgurl").getAsString();
            }
            r.s.verified.remove(phone);
            return ok("登录成功", session(r.s, u));
        });
        sv.on("Login/newWxLogin", r -> {
            r.need(!r.str("unionid").isEmpty(), "授权信息缺失");
            for (Store.User u : r.s.users) if (r.str("unionid").equals(u.unionid)) {
                Map<String, Object> m = session(r.s, u);
                m.put("login_state", 1);
                return ok("登录成功", m);
            }
            return ok("请绑定手机号", o("user_id", 0, "login_state", 0, "token", "", "identity", 0));
        });
    }

    /** Keeps a data-URI picture; returns its path (served back under uploads/). */
    static String upload(Req r, String f) {
        r.need(f.startsWith("data:") && f.contains(","), "请上传图片");
        byte[] bytes;
        try { bytes = Base64.getMimeDecoder().decode(f.substring(f.indexOf(',') + 1)); } catch (IllegalArgumentException e) { throw new Halt(400, "图片格式错误"); }
        String name = "uploads/" + r.s.next() + (f.startsWith("data:image/png") ? ".png" : ".jpg");
        r.s.uploads.put(name, bytes);
        return name;
    }

    static Map<String, Object> session(Store s, Store.User u) {
        return o("is_new", 1, "token", s.signIn(u), "identity", u.identity, "user_id", u.id);
    }

    /** Checks an SMS code: the record named by checks (or the phone's last one) must match and be unused. */
    static void checkCode(Req r, String phone, String code, int checks) {
        Store.Sms m = null;
        for (Store.Sms x : r.s.sms) if (checks > 0 ? x.id == checks : x.phone.equals(phone)) m = x;
        r.need(m != null && m.phone.equals(phone) && !m.used && m.code.equals(code), "验证码错误");
        m.used = true;
    }

    /** Files the app loads from the backend: pictures (uploaded ones as sent), videos, the apk. */
    static Server.Handler file(String path) {
        if (path.startsWith("uploads/")) return r -> {
            byte[] b = r.s.uploads.get(path);
            if (b == null) throw new Halt(404, "文件不存在");
            return new Raw(path.endsWith(".png") ? "image/png" : "image/jpeg", b);
        };
        // Every .mp4 path gets an empty body typed video/mp4 here, so no request receives video
        // data, whereas a backend that serves the file returns the video's bytes.
        if (path.endsWith(".mp4")) return r -> new Raw("video/mp4", new byte[0]);
        if (path.endsWith(".apk")) return r -> new Raw("application/vnd.android.package-archive", "stand-in".getBytes(StandardCharsets.UTF_8));
        // Any path under public/ or ending in a picture extension gets the same Server.PNG bytes,
        // labelled image/png even for .jpg or .gif names, whereas a file server returns the file
        // the path names.
        if (path.startsWith("public/") || path.matches(".*\\.(png|jpg|jpeg|gif)")) return r -> new Raw("image/png", Server.PNG);
        return null;
    }
}
