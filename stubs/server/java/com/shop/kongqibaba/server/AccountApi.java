/*
 * Part of the stand-in for the app's backend (see Server): account and security: change phone, real-name
 * verification with the withdrawal password, bank card, Alipay account, password reset, and the card-photo
 * recognition. Reading a card from a photo is an outside service; this stand-in reads only the pictures its
 * data names (card_scans, by the SHA-1 of the picture's bytes) and answers that it could not read any other.
 */
package com.shop.kongqibaba.server;

import java.security.MessageDigest;
import java.util.Base64;

import static com.shop.kongqibaba.server.Server.Halt;
import static com.shop.kongqibaba.server.Server.Req;
import static com.shop.kongqibaba.server.Server.done;
import static com.shop.kongqibaba.server.Server.o;
import static com.shop.kongqibaba.server.Server.ok;

final class AccountApi {
    private AccountApi() {}

    static final String MOBILE = "1[3-9]\\d{9}";

    static void register(Server sv) {
        sv.on("Mine/changePhone", r -> {
            Store.User u = r.user();
            String phone = r.str("username");
            r.need(phone.matches(MOBILE), "请输入正确的手机号码");
            r.need(!phone.equals(u.phone), "新手机号不能与原手机号相同");
            r.need(r.s.byPhone(phone) == null, "该手机号已被注册");
            StartApi.checkCode(r, phone, r.str("linecode"), r.i("checks"));
            u.phone = phone;
            return done("修改成功");
        });
        sv.on("Mine/realname", r -> {
            Store.User u = r.user();
            r.need(u.real_status != 1, "您已通过实名认证");
            r.need(!r.str("real_name").isEmpty(), "请输入真实姓名");
            r.need(r.str("id_number").matches("\\d{17}[\\dXx]|\\d{15}"), "身份证号格式错误");
            r.need(r.str("pass").matches("\\d{6}"), "请设置6位数字提现密码");
            u.real_name = r.str("real_name");
            u.id_number = r.str("id_number").toUpperCase();
            u.paypass = r.str("pass");
            u.real_status = 1;
            return done("认证成功");
        });
        sv.on("Mine/checkIdcard", r -> {
            r.user();
            Store.CardScan c = scan(r);
            r.need(c.id_number != null, "未识别到身份证，请重新拍摄");
            return ok("识别成功", o("real_name", c.real_name, "id_number", c.id_number));
        });
        sv.on("Mine/bankcard", r -> {
            Store.User u = r.user();
            r.need(u.real_status == 1, "请先通过实名认证");
            r.need(r.str("phone").matches(MOBILE), "请输入正确的预留手机号");
            r.need(r.str("bankcard").matches("\\d{16,19}"), "银行卡号格式错误");
            u.bankcard = r.str("bankcard");
            u.bankcard_name = u.real_name;
            return done("绑定成功");
        });
        sv.on("Mine/checkBankcard", r -> {
            r.user();
            Store.CardScan c = scan(r);
            r.need(c.card_num != null, "未识别到银行卡，请重新拍摄");
            return ok("识别成功", o("card_num", c.card_num));
        });
        sv.on("Mine/bindAliaccount", r -> {
            Store.User u = r.user();
            r.need(!r.str("account").isEmpty(), "请输入支付宝账号");
            StartApi.checkCode(r, r.str("phone"), r.str("code"), r.i("code_id"));
            u.aliaccount = r.str("account");
            return done("绑定成功");
        });
        sv.on("Mine/resetPass", r -> {
            Store.User u = r.user();
            r.need(u.paypass != null, "请先在实名认证中设置提现密码");
            r.need(r.str("pass").matches("\\d{6}"), "请设置6位数字提现密码");
            StartApi.checkCode(r, r.str("phone"), r.str("code"), r.i("code_id"));
            u.paypass = r.str("pass");
            return done("提现密码重置成功");
        });
    }

    /** The recognition of the sent picture (a data URI), or a refusal when the data names no such picture. */
    static Store.CardScan scan(Req r) throws Exception {
        String pic = r.str("pic");
        r.need(pic.startsWith("data:") && pic.contains(","), "请上传图片");
        byte[] bytes;
        try { bytes = Base64.getMimeDecoder().decode(pic.substring(pic.indexOf(',') + 1)); } catch (IllegalArgumentException e) { throw new Halt(400, "图片格式错误"); }
        StringBuilder sha1 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) sha1.append(String.format("%02x", b));
        for (Store.CardScan c : r.s.card_scans) if (c.sha1.equals(sha1.toString())) return c;
        throw new Halt(400, "无法识别图片，请重新拍摄");
    }
}
