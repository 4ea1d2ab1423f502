/*
 * Part of the stand-in for the app's backend (see Server): the catalogue (ads, menu, categories, goods, shops,
 * coupons), the cart, and orders made from it that move through their states (1 to pay, 2 to ship, 3 to receive,
 * 4 to review, 5 done, 6 refunding, 9 cancelled), paid from the wallet or left unpaid for the pay services.
 */
package com.shop.kongqibaba.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import static com.shop.kongqibaba.server.Server.Halt;
import static com.shop.kongqibaba.server.Server.Req;
import static com.shop.kongqibaba.server.Server.done;
import static com.shop.kongqibaba.server.Server.o;
import static com.shop.kongqibaba.server.Server.ok;
import static com.shop.kongqibaba.server.Server.page;
import static com.shop.kongqibaba.server.Store.money;
import static com.shop.kongqibaba.server.Store.num;

/**
 * Each handler is registered on Server under an endpoint path, reads its parameters through Req,
 * changes the in-memory Store and answers with maps built by o(). Catalogue handlers filter the
 * Store's goods, videos, shops and coupons and page the results. Ordering starts in quote, which
 * groups the cart's selected lines, or one sku times buynum, into one part per shop, with freight
 * and the chosen shop and platform coupons. orderAdd turns a quote into one order per shop under a
 * shared pay id, takes stock and either pays from the wallet or returns pay texts. paid, ship,
 * cancelOrder and finishOrder move an order's status, and each move sends a message through
 * orderMessage.
 */
final class ShopApi {
    private ShopApi() {}

    static void register(Server sv) {
        sv.on("Index/adList", r -> {
            List<Object> ads = ads(r.s, r.i("types"), r.p.containsKey("pid") ? r.i("pid") : -1);
            if (ads.isEmpty()) throw new Halt(204, "暂无广告");
            return ok(ads);
        });
        sv.on("Index/naviList", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Menu m : r.s.menu) out.add(o("id", m.id, "title", m.title, "path", r.s.url(m.path), "state", m.state, "nav_adres", r.s.url(m.nav_adres)));
            return ok(out);
        });
        sv.on("Goods/categoryList", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Category c : r.s.children(r.s.categories, 0)) out.add(o("id", c.id, "name", c.name, "picture_url", r.s.url(c.picture)));
            return ok(out);
        });
        sv.on("Goods/categoryInfo", r -> categoryInfo(r, r.s.categories, 3));
        sv.on("Video/categoryInfo", r -> categoryInfo(r, r.s.video_cates, 6));
        sv.on("Goods/goodsAttr", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Named a : r.s.attrs) out.add(o("id", a.id, "name", a.name));
            return ok(out);
        });
        sv.on("Goods/goodsList", ShopApi::goodsList);
        sv.on("goods/selectGoodsList", r -> goods(r, g -> g.selected == 1));
        sv.on("Index/newRetailList", r -> goods(r, g -> g.retail == 1));
        sv.on("index/pointGoodsList", r -> goods(r, g -> g.is_points_goods == 1));
        sv.on("Goods/shopSelf", r -> goods(r, g -> g.is_points_goods == 0 && r.s.shop(g.shop_id).is_self == 1));
        sv.on("Goods/goodsHotList", r -> {
            List<Store.Goods> list = new ArrayList<>();
            for (Store.Goods g : r.s.goods) if (g.hot == 1 && (r.i("cate") == 0 || r.s.under(r.s.categories, g.cate, r.i("cate")))) list.add(g);
            list.sort(Comparator.comparingInt((Store.Goods g) -> -g.volume));
            List<Object> out = new ArrayList<>();
            for (Store.Goods g : list) { Map<String, Object> m = row(r.s, g); m.put("sort", out.size() + 1); out.add(m); }
            return page(r, out);
        });
        sv.on("Index/shopList", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Shop s : r.s.shops) out.add(shop(r, s));
            return page(r, out);
        });
        sv.on("Goods/shopInfo", r -> {
            Store.Shop s = r.s.shop(r.i("shop_id"));
            r.need(s != null, "店铺不存在");
            return ok(shop(r, s));
        });
        sv.on("Goods/goodsInfo", r -> ok(detail(r, false)));
        sv.on("Goods/creditGoodsInfo", r -> ok(detail(r, true)));
        sv.on("Goods/choseGoods", r -> {
            Store.Goods g = r.s.goods(r.i("id"));
            r.need(g != null, "商品不存在");
            List<Integer> spec = r.ids("spec");
            for (Store.Sku k : g.skus) if (k.id == r.i("sid") || k.spec.size() == spec.size() && k.spec.containsAll(spec)) return ok(sku(r.s, k));
            throw new Halt(400, "请选择规格");
        });
        sv.on("Video/categoryList", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Category c : r.s.children(r.s.video_cates, 0)) out.add(o("id", c.id, "name", c.name, "picture_url", r.s.url(c.picture)));
            return ok(out);
        });
        sv.on("Video/videoIndex", r -> {
            List<Object> ads = ads(r.s, 6, r.i("pid"));
            if (ads.isEmpty()) throw new Halt(204, "暂无广告");
            return ok(ads);
        });
        sv.on("Video/videoList", r -> {
            String kw = r.str("keyword");
            Store.User u = r.userOrNull();
            if (!kw.isEmpty() && u != null) { u.searches.remove(kw); u.searches.add(0, kw); }
            int cid = r.i("cid") != 0 ? r.i("cid") : r.i("third_cate"), limit = r.i("limit") > 0 ? r.i("limit") : Server.PAGE;
            List<Object> all = new ArrayList<>();
            for (Store.Video v : r.s.videos) if ((cid == 0 || r.s.under(r.s.video_cates, v.cid, cid)) && v.title.contains(kw)) all.add(video(r.s, u, v));
            int from = Math.min(all.size(), (r.page() - 1) * limit);
            return ok(o("total", (all.size() + limit - 1) / limit, "data", new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)))));
        });
        sv.on("Video/videoLike", r -> {
            Store.User u = r.user();
            Store.Video v = video(r);
            if (r.i("status") == 1) { r.need(v.likers.add(u.id), "您已点过赞"); return done("点赞成功"); }
            r.need(v.likers.remove(u.id), "您还没有点赞");
            return done("已取消点赞");
        });
        sv.on("Video/videoInfo", r -> ok(video(r.s, r.userOrNull(), video(r))));
        sv.on("Goods/couponList", r -> {
            Store.User u = r.userOrNull();
            List<Object> out = new ArrayList<>();
            for (Store.Coupon c : r.s.coupons) if (r.i("shop_id") == 0 || c.shop_id == r.i("shop_id")) {
                Map<String, Object> m = coupon(r.s, c);
                m.put("states", u != null && claimed(u, c.id) ? 1 : 0);
                out.add(m);
            }
            return page(r, out);
        });
        sv.on("Goods/getCoupon", r -> {
            Store.User u = r.user();
            Store.Coupon c = r.s.coupon(r.i("cid"));
            r.need(c != null, "优惠券不存在");
            r.need(!claimed(u, c.id), "您已领取过该优惠券");
            Store.UserCoupon uc = new Store.UserCoupon();
            uc.id = r.s.next();
            uc.coupon_id = c.id;
            if (c.use_type == 1) { uc.start_time = Store.day(new Date()); uc.end_time = Store.day(new Date(System.currentTimeMillis() + c.use_days * 86400000L)); }
            if (c.use_type == 2) { uc.start_time = c.start_time; uc.end_time = c.end_time; }
            u.coupons.add(uc);
            return done("领取成功");
        });

        sv.on("Cart/cart", r -> cart(r.s, r.user()));
        sv.on("Cart/intoCart", r -> {
            Store.User u = r.user();
            Store.Sku k = r.s.sku(r.i("sid"));
            r.need(k != null, "商品不存在");
            r.need(k.goods.is_points_goods == 0, "积分商品请直接兑换");
            int n = Math.max(1, r.i("buynum"));
            Store.CartLine line = line(u, k.id);
            int total = n + (line == null ? 0 : line.num);
            r.need(k.stock > 0, "该规格已售罄");
            r.need(total <= k.stock, "库存不足，最多可购买" + k.stock + "件");
            if (line == null) { line = new Store.CartLine(); line.sid = k.id; u.cart.add(0, line); }
            line.num = total;
            return done("加入购物车成功");
        });
        sv.on("Cart/changeCart", r -> {
            Store.CartLine line = line(r.user(), r.i("sid"));
            r.need(line != null, "购物车中没有该商品");
            r.need(r.i("num") >= 1, "购买数量不能少于1件");
            if (r.i("num") > r.s.sku(line.sid).stock) throw new Halt(202, "库存不足");
            line.num = r.i("num");
            return done("修改成功");
        });
        sv.on("Cart/choseCart", r -> {
            List<Integer> ids = r.ids("sid");
            for (Store.CartLine l : r.user().cart) if (ids.contains(l.sid)) l.selected = r.i("is_selected") == 1 ? 1 : 2;
            return done("操作成功");
        });
        sv.on("Cart/deleteCart", r -> {
            Store.User u = r.user();
            List<Integer> ids = r.ids("sid");
            r.need(!ids.isEmpty(), "请先选择商品");
            for (Iterator<Store.CartLine> it = u.cart.iterator(); it.hasNext(); ) {
                Store.CartLine l = it.next();
                if (!ids.contains(l.sid)) continue;
                if (r.i("handle") == 2) u.goodsCollect.add(r.s.sku(l.sid).goods.id);
                it.remove();
            }
            return done(r.i("handle") == 2 ? "已移入收藏" : "删除成功");
        });

        sv.on("Cart/writeOrder", r -> {
            Quote q = quote(r, r.user());
            Map<String, Object> m = o("address", q.address == null ? null : address(r.s, q.address),
                    "total_freight", money(q.freight), "total_price", money(q.price), "total_settlement_price", money(q.settlement()),
                    "balance", money(q.user.balance), "total_discount_amount", money(q.discount()), "coupon", q.platformCoupons,
                    "data_json", q.platform == null ? null : o("coupon_str", label(r.s, q.platform)));
            List<Object> shops = new ArrayList<>();
            for (ShopPart p : q.parts) {
                List<Object> goods = new ArrayList<>();
                for (Store.OrderLine l : p.lines) goods.add(o("sid", l.sid, "gid", l.gid, "picture", r.s.url(l.picture), "name", l.name,
                        "first_price", l.price, "original_price", r.s.originalPrice(r.s.sku(l.sid)), "num", l.num, "sku_name", l.sku_name));
                shops.add(o("shop_id", p.shop.id, "shop_name", p.shop.name, "shop_settlement_price", p.price + p.freight - p.discount,
                        "shop_freight", p.freight, "coupon", p.coupons, "data_json", p.coupon == null ? null : o("coupon_str", label(r.s, p.coupon)), "goods", goods));
            }
            m.put("list", shops);
            return ok(m);
        });
        sv.on("Cart/orderAdd", r -> {
            Store.User u = r.user();
            Quote q = quote(r, u);
            r.need(q.address != null, "请选择收货地址");
            for (ShopPart p : q.parts) for (Store.OrderLine l : p.lines) r.need(r.s.sku(l.sid).stock >= l.num, l.name + " 库存不足");
            int payType = r.i("pay_type");
            boolean wallet = payType == 3 || r.i("wallet_pay") == 1 && u.balance >= q.settlement();
            r.need(wallet || payType == 1 || payType == 2, "请选择支付方式");
            r.need(payType != 3 || u.balance >= q.settlement(), "余额不足");
            String payId = "P" + stamp() + r.s.next();
            List<Store.Order> made = new ArrayList<>();
            Map<String, String> messages = new HashMap<>();
            for (JsonElement e : shopJson(r)) messages.put(str(e, "shop_id"), str(e, "message"));
            for (ShopPart p : q.parts) {
                Store.Order o = newOrder(r.s, u, p.shop.id, payId, q.address);
                o.lines.addAll(p.lines);
                o.price = p.price; o.freight = p.freight; o.discount = p.discount;
                o.message = messages.getOrDefault(String.valueOf(p.shop.id), "");
                if (p.coupon != null) { o.user_coupon_id = p.coupon.id; p.coupon.use_state = 2; }
                made.add(o);
            }
            if (q.platform != null) { made.get(0).discount += q.platformDiscount; q.platform.use_state = 2; }
            for (Store.Order o : made) for (Store.OrderLine l : o.lines) { Store.Sku k = r.s.sku(l.sid); k.stock -= l.num; k.goods.volume += l.num; }
            if (r.i("source") == 1) u.cart.removeIf(l -> l.selected == 1);
            if (wallet) {
                payFromWallet(r, u, made);
                payType = 3;
            } else if (r.i("wallet_pay") == 1) ProductApi.walletPart(r.s, u, made);
            return ok("下单成功", payReply(r.s, o("order_id", payId), payId, payType, total(made) - ProductApi.walletPaid(r.s, made)));
        });
        sv.on("Cart/payOrder", r -> {
            Store.User u = r.user();
            List<Store.Order> list = new ArrayList<>();
            for (Store.Order o : r.s.orders) if (o.user_id == u.id && o.status == 1 && (o.order_id.equals(r.str("order_id")) || o.order_sn.equals(r.str("order_id")))) list.add(o);
            r.need(!list.isEmpty(), "订单不存在或已支付");
            payFromWallet(r, u, list);
            return done("支付成功");
        });
        sv.on("Cart/reloadPay", r -> {
            Store.Order o = own(r, r.str("order_sn"));
            r.need(o.status == 1, "订单已支付或已关闭");
            r.need(r.i("pay_type") == 1 || r.i("pay_type") == 2, "请选择支付方式");
            return ok(payReply(r.s, null, o.order_sn, r.i("pay_type"), o.settlement() - ProductApi.walletPaid(r.s, java.util.Collections.singletonList(o))));
        });
        sv.on("Cart/creditWrite", r -> {
            Store.User u = r.user();
            Store.Sku k = creditSku(r);
            Store.Address a = pickAddress(u, r.i("aid"));
            int n = Math.max(1, r.i("buynum"));
            return ok(o("express_type", k.goods.express_type, "address", a == null ? null : address(r.s, a), "freight", (int) k.goods.freight,
                    "buy_points", k.goods.buy_points * n, "mypoint", u.point, "shop", o("shop_name", r.s.shop(k.goods.shop_id).name),
                    "goods", o("picture", r.s.url(k.goods.picture), "name", k.goods.name, "buy_points", k.goods.buy_points,
                            "original_price", r.s.originalPrice(k), "num", n, "sku_name", r.s.skuName(k))));
        });
        sv.on("cart/creditOrderAdd", r -> {
            Store.User u = r.user();
            Store.Sku k = creditSku(r);
            int n = Math.max(1, r.i("buynum")), points = k.goods.buy_points * n;
            r.need(k.stock >= n, "库存不足");
            r.need(u.point >= points, "积分不足");
            boolean pickup = r.i("express_type") == 1;
            Store.Address a = pickup ? null : pickAddress(u, r.i("aid"));
            r.need(pickup || a != null, "请选择快递地址");
            Store.Station st = null;
            for (Store.Station x : r.s.stations) if (x.user_id == r.i("station_id")) st = x;
            r.need(!pickup || st != null, "请选择自提服务站");
            Store.Order o = newOrder(r.s, u, k.goods.shop_id, null, a);
            o.order_id = o.order_sn;
            o.order_types = 2; o.use_point = points; o.express_type = pickup ? "1" : "2";
            o.freight = k.goods.freight;
            o.lines.add(line(r.s, k, n));
            if (st != null) { o.station_id = st.user_id; o.verification_code = "V" + o.order_sn; }
            k.stock -= n; k.goods.volume += n;
            u.point -= points;
            r.s.record(u, true, 2, "积分兑换", k.goods.name, -points);
            if (o.freight == 0) paid(r.s, u, o);
            return ok("兑换成功", payReply(r.s, null, o.order_sn, o.freight > 0 ? r.i("pay_type") : 3, o.freight));
        });

        sv.on("Order/orderMore", r -> {
            Store.User u = r.user();
            int st = r.i("order_status");
            List<Object> out = new ArrayList<>();
            for (int i = r.s.orders.size() - 1; i >= 0; i--) {
                Store.Order o = r.s.orders.get(i);
                if (o.user_id != u.id || st >= 1 && st <= 4 && o.status != st || st == 5 && (o.status < 6 || o.status > 8)) continue;
                if (!r.str("keyword").isEmpty() && o.lines.stream().noneMatch(l -> l.name.contains(r.str("keyword")))) continue;
                out.add(orderRow(r.s, o));
            }
            return page(r, out);
        });
        sv.on("Order/stationOrder", r -> {
            Store.User u = r.user();
            List<Object> out = new ArrayList<>();
            for (Store.Order o : r.s.orders)
                if (o.station_id == u.id && (r.i("order_status") == 2 ? o.status >= 4 && o.status <= 5 : o.status == 3)
                        && (r.str("phone").isEmpty() || r.s.user(o.user_id).phone.contains(r.str("phone")))) out.add(orderRow(r.s, o));
            if (out.isEmpty()) throw new Halt(204, "暂无订单");
            return ok(out);
        });
        sv.on("Order/orderInfo", r -> {
            Store.Order o = null;
            if (!r.str("verification_code").isEmpty()) {
                Store.User u = r.user();
                for (Store.Order x : r.s.orders) if (x.verification_code.equals(r.str("verification_code")) && x.station_id == u.id) o = x;
                r.need(o != null, "核销码无效");
            } else o = r.i("order_type") == 2 ? OrderApi.atStation(r, r.str("order_sn")) : own(r, r.str("order_sn"));
            return ok(orderDetail(r.s, o));
        });
        sv.on("Order/cancelOrderWarn", r -> ok(o("reason", r.s.cancel_reasons, "warn", r.s.cancel_warns)));
        sv.on("Order/cancelOrder", r -> {
            Store.User u = r.user();
            Store.Order o = own(r, r.str("order_sn"));
            r.need(o.status == 1 || o.status == 3 && o.express_type.equals("1"), "该订单不能取消");
            o.status = 9;
            o.refund_reason = r.str("reason");
            for (Store.OrderLine l : o.lines) r.s.sku(l.sid).stock += l.num;
            for (Store.UserCoupon c : u.coupons) if (c.id == o.user_coupon_id) c.use_state = 1;
            if (o.use_point > 0) { u.point += o.use_point; r.s.record(u, true, 3, "兑换取消退回", o.lines.get(0).name, o.use_point); }
            Double walletPart = r.s.walletPart.remove(o.order_sn);
            if (walletPart != null) { u.balance = Math.round((u.balance + walletPart) * 100) / 100.0; r.s.record(u, false, 3, "订单取消退回", o.lines.get(0).name, walletPart); }
            orderMessage(r.s, u, o, "订单已取消");
            return done("订单已取消");
        });
        sv.on("Order/finishOrder", r -> {
            Store.Order o = own(r, r.str("order_sn"));
            r.need(o.status == 3, "该订单不能确认收货");
            o.status = 4;
            orderMessage(r.s, r.user(), o, "订单已确认收货");
            return done("确认收货成功");
        });
        sv.on("Order/writeOff", r -> {
            Store.User st = r.user();
            Store.Order o = null;
            for (Store.Order x : r.s.orders) if (x.station_id == st.id && x.verification_code.equals(r.str("code"))) o = x;
            r.need(o != null && o.status == 3, "核销码无效");
            o.status = 4;
            orderMessage(r.s, r.s.user(o.user_id), o, "订单已自提");
            return done("核销成功");
        });
        sv.on("Order/refundOrder", r -> {
            Store.Order o = own(r, r.str("order_sn"));
            r.need(o.status >= 2 && o.status <= 4, "该订单不能申请售后");
            r.need(!r.str("refund_reason").isEmpty(), "请选择售后原因");
            OrderApi.refund(r, o);
            o.status = 6;
            o.refund_reason = r.str("refund_reason");
            orderMessage(r.s, r.user(), o, "售后申请已提交");
            return done("申请已提交");
        });
    }

    // ---- catalogue ----

    static List<Object> ads(Store s, int place, int pid) {
        List<Object> out = new ArrayList<>();
        for (Store.Ad a : s.ads) if (a.place == place && (pid < 0 || a.pid == pid)) out.add(o("id", a.id, "picture", s.url(a.picture),
                "picture_url", s.url(a.picture), "types", a.types, "ad_url", s.url(a.ad_url), "url", s.url(a.url), "goodscate_level", a.goodscate_level, "keyid", a.keyid));
        return out;
    }

    static Server.Reply categoryInfo(Req r, List<Store.Category> tree, int adPlace) {
        Store.Category c = r.s.category(tree, r.i("pid"));
        r.need(c != null, "分类不存在");
        List<Object> cates = new ArrayList<>();
        for (Store.Category c2 : r.s.children(tree, c.id)) {
            List<Object> third = new ArrayList<>();
            for (Store.Category c3 : r.s.children(tree, c2.id)) third.add(o("id", c3.id, "name", c3.name, "picture_url", r.s.url(c3.picture)));
            cates.add(o("id", c2.id, "name", c2.name, "picture_url", r.s.url(c2.picture), "thirdcate", third));
        }
        return ok(o("ad", ads(r.s, adPlace, c.id), "cates", cates));
    }

    /** A goods row as every list bean reads it (product list, new retail, hot, points, shop, collection). */
    static Map<String, Object> row(Store s, Store.Goods g) {
        return o("id", g.id, "gid", g.id, "name", g.name, "subtitle", g.subtitle, "picture", s.url(g.picture), "first_price", g.first_price,
                "original_price", g.original_price, "volume", g.volume, "is_distribution", g.is_distribution, "commission_price", g.commission_price,
                "is_points_goods", g.is_points_goods, "buy_points", g.buy_points, "express_type", g.express_type, "tags", g.tags,
                "stock", g.stock(), "shop_id", g.shop_id, "shop_name", s.shop(g.shop_id).name);
    }

    static Server.Reply goods(Req r, Predicate<Store.Goods> keep) {
        List<Object> out = new ArrayList<>();
        for (Store.Goods g : r.s.goods) if (keep.test(g)) out.add(row(r.s, g));
        return page(r, out);
    }

    static Server.Reply goodsList(Req r) {
        String kw = r.str("keyword");
        Store.User u = r.userOrNull();
        if (!kw.isEmpty() && u != null) { u.searches.remove(kw); u.searches.add(0, kw); }
        List<Integer> attrs = r.ids("attr");
        List<Store.Goods> list = new ArrayList<>();
        for (Store.Goods g : r.s.goods) {
            double price = num(g.first_price);
            if (!kw.isEmpty() && !g.name.contains(kw) && !g.subtitle.contains(kw)) continue;
            if (r.i("goods_cate") > 0 && !r.s.under(r.s.categories, g.cate, r.i("goods_cate"))) continue;
            if (r.i("third_cate") > 0 && g.cate != r.i("third_cate")) continue;
            if (r.i("shop_id") > 0 && g.shop_id != r.i("shop_id")) continue;
            if (r.i("is_self") > 0 && r.s.shop(g.shop_id).is_self != (r.i("is_self") == 1 ? 1 : 0)) continue;
            if (!r.str("min_price").isEmpty() && price < r.d("min_price") || !r.str("max_price").isEmpty() && price > r.d("max_price")) continue;
            if (!g.attrs.containsAll(attrs)) continue;
            list.add(g);
        }
        String sort = r.str("sort");
        if (sort.equals("volume")) list.sort(Comparator.comparingInt((Store.Goods g) -> -g.volume));
        if (sort.startsWith("price")) list.sort(Comparator.comparingDouble((Store.Goods g) -> num(g.first_price) * (sort.equals("price_desc") ? -1 : 1)));
        List<Object> out = new ArrayList<>();
        for (Store.Goods g : list) out.add(row(r.s, g));
        return page(r, out);
    }

    static Map<String, Object> shop(Req r, Store.Shop s) {
        Store.User u = r.userOrNull();
        int n = 0;
        for (Store.Goods g : r.s.goods) if (g.shop_id == s.id) n++;
        return o("id", s.id, "shop_id", s.id, "shop_name", s.name, "picture", r.s.url(s.picture), "goods_num", n, "is_self", s.is_self,
                "is_vip", r.s.vip(u) ? 1 : 0, "is_collect", u != null && u.shopCollect.contains(s.id) ? 1 : 0);
    }

    static Map<String, Object> sku(Store s, Store.Sku k) {
        return o("sid", k.id, "spec", k.spec, "sku_name", s.skuName(k), "first_price", s.price(k), "original_price", s.originalPrice(k),
                "buy_points", k.goods.buy_points, "stock", k.stock, "picture", s.url(k.goods.picture));
    }

    static Map<String, Object> detail(Req r, boolean credit) {
        Store.Goods g = r.s.goods(r.i("id"));
        r.need(g != null && (!credit || g.is_points_goods == 1), "商品不存在");
        Store.User u = r.userOrNull();
        List<Object> pictures = new ArrayList<>(), coupons = new ArrayList<>(), tags = new ArrayList<>(), list = new ArrayList<>(), specs = new ArrayList<>(), skus = new ArrayList<>();
        for (String p : g.pictures.isEmpty() ? java.util.Collections.singletonList(g.picture) : g.pictures) pictures.add(o("picture", r.s.url(p)));
        for (Store.Coupon c : r.s.coupons) if (c.shop_id == 0 || c.shop_id == g.shop_id) {
            Map<String, Object> m = coupon(r.s, c);
            m.put("is_pick", u != null && claimed(u, c.id) ? 1 : 0);
            coupons.add(m);
        }
        Map<String, Integer> tagNum = new LinkedHashMap<>();
        int n = 0, good = 0;
        for (Store.Comment c : r.s.comments) if (c.gid == g.id) {
            n++;
            if (r.s.comment_scores.getOrDefault(c.id, 5) >= 4) good++;
            if (c.tag != null) tagNum.merge(c.tag, 1, Integer::sum);
            if (list.size() < 2) list.add(o("id", c.id, "avatar", r.s.url(c.avatar), "nickname", c.nickname, "content", c.content,
                    "praise_num", c.praise + c.praisers.size(), "picture", urls(r.s, c.pictures)));
        }
        for (Map.Entry<String, Integer> e : tagNum.entrySet()) tags.add(o("name", e.getKey(), "num", e.getValue()));
        for (Store.Spec sp : g.specs) {
            List<Object> values = new ArrayList<>();
            for (Store.Named v : sp.values) values.add(o("id", v.id, "name", v.name));
            specs.add(o("id", sp.id, "name", sp.name, "values", values));
        }
        for (Store.Sku k : g.skus) skus.add(sku(r.s, k));
        Store.Shop s = r.s.shop(g.shop_id);
        Map<String, Object> m = row(r.s, g);
        m.putAll(o("comment_good", n == 0 ? "100%" : Math.round(good * 100.0 / n) + "%", "comment_num", n, "goods_attribute", g.goods_attribute,
                "is_collect", u != null && u.goodsCollect.contains(g.id) ? 1 : 0, "is_vip", r.s.vip(u) ? 1 : 0,
                "detail_url", r.s.url("goods/detail?id=" + g.id), "pictures", pictures, "coupons", coupons,
                "shopinfo", shop(r, s), "comments", o("tags", tags, "list", list), "specs", specs, "skus", skus));
        return m;
    }

    static Store.Video video(Req r) {
        for (Store.Video v : r.s.videos) if (v.id == (r.i("vid") != 0 ? r.i("vid") : r.i("id"))) return v;
        throw new Halt(400, "视频不存在");
    }

    static Map<String, Object> video(Store s, Store.User u, Store.Video v) {
        return o("id", v.id, "cid", v.cid, "title", v.title, "picture", s.url(v.picture), "picture_url", s.url(v.picture), "url", s.url(v.url),
                "likes", v.likes + v.likers.size(), "is_like", u != null && v.likers.contains(u.id) ? 1 : 0);
    }

    static List<String> urls(Store s, List<String> paths) {
        List<String> out = new ArrayList<>();
        for (String p : paths) out.add(s.url(p));
        return out;
    }

    static Map<String, Object> coupon(Store s, Store.Coupon c) {
        Store.Shop shop = s.shop(c.shop_id);
        return o("id", c.id, "coupon_name", c.name, "cost", c.cost, "worth", c.worth, "coupon_type", c.coupon_type, "use_type", c.use_type,
                "use_days", c.use_days, "start_time", c.start_time, "end_time", c.end_time, "illustrate", c.illustrate,
                "shop_id", c.shop_id, "shop_name", shop == null ? "平台通用" : shop.name);
    }

    static boolean claimed(Store.User u, int couponId) {
        for (Store.UserCoupon c : u.coupons) if (c.coupon_id == couponId && c.use_state == 1) return true;
        return false;
    }

    /** A claimed coupon as bean.CouponBean reads it; id is the claim's id. */
    static Map<String, Object> userCoupon(Store s, Store.UserCoupon uc, double amount) {
        Store.Coupon c = s.coupon(uc.coupon_id);
        Map<String, Object> m = coupon(s, c);
        boolean usable = amount >= num(c.cost);
        m.putAll(o("id", uc.id, "start_time", uc.start_time, "end_time", uc.end_time, "use_state", uc.use_state, "use_limit", c.use_limit,
                "limit", o("cid_level", c.cid_level, "cid", c.cid, "gid", c.gid), "can_use", usable ? 1 : 0, "use_remark", usable ? "" : "未满" + c.cost + "元"));
        return m;
    }

    /** What of the amount the coupon's limit lets it apply to: the lines of its category or goods, or all. */
    static double limited(Store s, Store.UserCoupon uc, List<Store.OrderLine> lines, double amount) {
        Store.Coupon c = s.coupon(uc.coupon_id);
        if (c.use_limit != 2 && c.use_limit != 3) return amount;
        double in = 0;
        for (Store.OrderLine l : lines) if (c.use_limit == 3 ? l.gid == c.gid : s.under(s.categories, s.goods(l.gid).cate, c.cid)) in += num(l.price) * l.num;
        return Math.min(in, amount);
    }

    static boolean valid(Store.UserCoupon uc) { return uc.use_state == 1 && (uc.end_time.isEmpty() || uc.end_time.compareTo(Store.day(new Date())) >= 0); }

    static double discount(Store s, Store.UserCoupon uc, double amount) {
        Store.Coupon c = s.coupon(uc.coupon_id);
        if (amount < num(c.cost)) return 0;
        double d = c.coupon_type == 2 ? amount * (1 - num(c.worth) / 10) : num(c.worth);
        return Math.round(Math.min(d, amount) * 100) / 100.0;
    }

    static String label(Store s, Store.UserCoupon uc) {
        Store.Coupon c = s.coupon(uc.coupon_id);
        return c.coupon_type == 2 ? "满" + c.cost + "享" + c.worth + "折" : "满" + c.cost + "减" + c.worth;
    }

    // ---- cart ----

    static Store.CartLine line(Store.User u, int sid) {
        for (Store.CartLine l : u.cart) if (l.sid == sid) return l;
        return null;
    }

    static Server.Reply cart(Store s, Store.User u) {
        u.cart.removeIf(l -> s.sku(l.sid) == null);
        Map<Integer, List<Store.CartLine>> byShop = new LinkedHashMap<>();
        for (Store.CartLine l : u.cart) byShop.computeIfAbsent(s.sku(l.sid).goods.shop_id, k -> new ArrayList<>()).add(l);
        double total = 0, discount = 0;
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, List<Store.CartLine>> e : byShop.entrySet()) {
            double shopTotal = 0;
            boolean all = true;
            List<Object> goods = new ArrayList<>();
            for (Store.CartLine l : e.getValue()) {
                Store.Sku k = s.sku(l.sid);
                if (l.selected == 1) {
                    shopTotal += num(s.price(k)) * l.num;
                    discount += (num(s.originalPrice(k)) - num(s.price(k))) * l.num;
                } else all = false;
                goods.add(o("sid", k.id, "gid", k.goods.id, "name", k.goods.name, "picture", s.url(k.goods.picture), "first_price", s.price(k),
                        "original_price", s.originalPrice(k), "num", l.num, "is_selected", l.selected, "sku_name", s.skuName(k), "stock", k.stock));
            }
            total += shopTotal;
            list.add(o("shop_id", e.getKey(), "shop_name", s.shop(e.getKey()).name, "shop_settlement_price", shopTotal, "shop_is_selected", all ? 1 : 2, "goods", goods));
        }
        return ok(o("total_discount_selected", Math.round(discount * 100) / 100.0, "total_settlement_price", Math.round(total * 100) / 100.0, "list", list));
    }

    // ---- orders ----

    static class ShopPart {
        Store.Shop shop;
        List<Store.OrderLine> lines = new ArrayList<>();
        List<Object> coupons = new ArrayList<>();
        Store.UserCoupon coupon;
        double price, freight, discount;
    }

    static class Quote {
        Store.User user;
        Store.Address address;
        List<ShopPart> parts = new ArrayList<>();
        List<Object> platformCoupons = new ArrayList<>();
        Store.UserCoupon platform;
        double price, freight, platformDiscount;
        double discount() { double d = platformDiscount; for (ShopPart p : parts) d += p.discount; return d; }
        double settlement() { return Math.max(0, price + freight - discount()); }
    }

    static Store.OrderLine line(Store s, Store.Sku k, int num) {
        Store.OrderLine l = new Store.OrderLine();
        l.sid = k.id; l.gid = k.goods.id; l.num = num; l.name = k.goods.name; l.picture = k.goods.picture; l.sku_name = s.skuName(k);
        l.price = s.price(k); l.points = k.goods.buy_points;
        return l;
    }

    static JsonArray shopJson(Req r) {
        try {
            return r.str("data_json").startsWith("[") ? Server.GSON.fromJson(r.str("data_json"), JsonArray.class) : new JsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    static String str(JsonElement e, String k) {
        JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static Store.Address pickAddress(Store.User u, int aid) {
        Store.Address pick = null;
        for (Store.Address a : u.addresses) if (a.id == aid || pick == null && a.is_default == 1) pick = a;
        return pick != null ? pick : u.addresses.isEmpty() ? null : u.addresses.get(0);
    }

    /** What the order would be: source 1 = the cart's selected lines, 2 = sid x buynum; with the chosen coupons. */
    static Quote quote(Req r, Store.User u) {
        Store s = r.s;
        Quote q = new Quote();
        q.user = u;
        q.address = pickAddress(u, r.i("aid"));
        List<Store.OrderLine> lines = new ArrayList<>();
        if (r.i("source") == 2) {
            Store.Sku k = s.sku(r.i("sid"));
            if (k == null) throw new Halt(202, "商品不存在");
            if (k.goods.is_points_goods == 1) throw new Halt(202, "积分商品请使用积分兑换");
            if (k.stock < Math.max(1, r.i("buynum"))) throw new Halt(202, "库存不足");
            lines.add(line(s, k, Math.max(1, r.i("buynum"))));
        } else {
            for (Store.CartLine l : u.cart) if (l.selected == 1 && s.sku(l.sid) != null) lines.add(line(s, s.sku(l.sid), l.num));
            if (lines.isEmpty()) throw new Halt(202, "请先选择商品");
        }
        Map<String, String> chosen = new HashMap<>();
        for (JsonElement e : shopJson(r)) chosen.put(str(e, "shop_id"), str(e, "coupon_id"));
        Map<Integer, ShopPart> parts = new LinkedHashMap<>();
        for (Store.OrderLine l : lines) {
            ShopPart p = parts.computeIfAbsent(s.goods(l.gid).shop_id, id -> { ShopPart x = new ShopPart(); x.shop = s.shop(id); return x; });
            p.lines.add(l);
            p.price += num(l.price) * l.num;
        }
        for (ShopPart p : parts.values()) {
            p.freight = p.shop.free_over > 0 && p.price >= p.shop.free_over ? 0 : p.shop.freight;
            for (Store.UserCoupon uc : u.coupons) if (valid(uc) && s.coupon(uc.coupon_id).shop_id == p.shop.id) {
                double amount = limited(s, uc, p.lines, p.price);
                p.coupons.add(userCoupon(s, uc, amount));
                if (String.valueOf(uc.id).equals(chosen.get(String.valueOf(p.shop.id))) && discount(s, uc, amount) > 0) p.coupon = uc;
            }
            if (p.coupon != null) p.discount = discount(s, p.coupon, limited(s, p.coupon, p.lines, p.price));
            q.price += p.price;
            q.freight += p.freight;
            q.parts.add(p);
        }
        double rest = q.price - q.discount();
        for (Store.UserCoupon uc : u.coupons) if (valid(uc) && s.coupon(uc.coupon_id).shop_id == 0) {
            q.platformCoupons.add(userCoupon(s, uc, limited(s, uc, lines, rest)));
            if (String.valueOf(uc.id).equals(r.str("coupon_id")) && discount(s, uc, limited(s, uc, lines, rest)) > 0) q.platform = uc;
        }
        if (q.platform != null) q.platformDiscount = discount(s, q.platform, limited(s, q.platform, lines, rest));
        return q;
    }

    static String stamp() { return new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()); }

    static Store.Order newOrder(Store s, Store.User u, int shopId, String payId, Store.Address a) {
        Store.Order o = new Store.Order();
        o.order_sn = stamp() + s.next();
        o.order_id = payId;
        o.user_id = u.id;
        o.shop_id = shopId;
        o.add_time = Store.now();
        if (a != null) { o.name = a.name; o.phone = a.phone; o.address = s.regionName(a.province) + a.address; }
        s.orders.add(o);
        return o;
    }

    static double total(List<Store.Order> orders) { double t = 0; for (Store.Order o : orders) t += o.settlement(); return Math.round(t * 100) / 100.0; }

    static void payFromWallet(Req r, Store.User u, List<Store.Order> orders) {
        double t = Math.round((total(orders) - ProductApi.walletPaid(r.s, orders)) * 100) / 100.0;  // less what the wallet paid already
        r.need(u.balance >= t, "余额不足");
        u.balance = Math.round((u.balance - t) * 100) / 100.0;
        r.s.record(u, false, 2, "订单支付", orders.get(0).lines.get(0).name, -t);
        for (Store.Order o : orders) { o.wallet_pay = 1; o.pay_type = "3"; paid(r.s, u, o); }
    }

    static void paid(Store s, Store.User u, Store.Order o) {
        o.status = o.express_type.equals("1") ? 3 : 2;
        orderMessage(s, u, o, o.status == 3 ? "订单已支付，请到服务站自提" : "订单支付成功，等待商家发货");
    }

    static void ship(Store s, Store.Order o) {
        if (o == null || o.status != 2) throw new IllegalStateException("order is not waiting to ship");
        o.status = 3;
        o.logistics_name = "顺丰速运";
        o.logistics_code = "SF" + o.order_sn;
        orderMessage(s, s.user(o.user_id), o, "订单已发货");
    }

    static void orderMessage(Store s, Store.User u, Store.Order o, String title) {
        Store.OrderLine l = o.lines.get(0);
        s.notify(u, 2, title, "订单号：" + o.order_sn, s.url(l.picture), o("type", o.status, "order_sn", o.order_sn,
                "goods", o("name", l.name, "picture", s.url(l.picture)), "logistics_code", o.logistics_code));
    }

    /** The pay services' order texts (the billing stand-ins answer them unpaid); pay_type 3 = settled already. */
    static Map<String, Object> payReply(Store s, Map<String, Object> order, String sn, int payType, double amount) {
        Map<String, Object> m = o("order", order, "order_id", sn, "pay_type", payType);
        // Real Alipay app-pay order strings carry the merchant's app_id and a signature; this
        // string has a fixed app_id and no sign field, so it cannot start a real Alipay payment.
        if (payType == 1) m.put("alipay_msg", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + sn + "&total_amount=" + money(amount));
        if (payType == 2) {
            String ts = String.valueOf(System.currentTimeMillis() / 1000);
            // Real WeChat Pay app parameters come from a prepay order that the pay service issues
            // and signs; here appid, partnerid and sign are fixed values and prepayid is only the
            // order number with a prefix, so no real WeChat payment can start from them.
            m.put("pay_msg", o("appid", "wx-stand-in", "partnerid", "1000000001", "prepayid", "wx" + sn, "package", "Sign=WXPay",
                    "noncestr", Integer.toHexString(s.random.nextInt()), "timeStamp", ts, "timestamp", ts, "sign", "STAND-IN"));
        }
        return m;
    }

    static Store.Order own(Req r, String sn) {
        Store.User u = r.user();
        Store.Order o = r.s.order(sn);
        r.need(o != null && o.user_id == u.id, "订单不存在");
        return o;
    }

    static Store.Sku creditSku(Req r) {
        Store.Sku k = r.s.sku(r.i("sid"));
        r.need(k != null && k.goods.is_points_goods == 1, "商品不存在");
        return k;
    }

    static Map<String, Object> address(Store s, Store.Address a) {
        return o("id", a.id, "region", s.regionName(a.province), "address", a.address, "name", a.name, "phone", a.phone);
    }

    static Map<String, Object> orderRow(Store s, Store.Order o) {
        List<Object> goods = new ArrayList<>();
        int count = 0;
        for (Store.OrderLine l : o.lines) {
            count += l.num;
            goods.add(o("sid", l.sid, "gid", l.gid, "picture", s.url(l.picture), "name", l.name, "num", l.num, "price", l.price, "sku_name", l.sku_name, "ecaluationList", s.comment_tags));
        }
        Store.Station st = station(s, o);
        return o("order_id", o.order_id, "order_sn", o.order_sn, "order_status", o.status, "order_types", o.order_types, "use_point", o.use_point,
                "shop_name", s.shop(o.shop_id).name, "total_count", count, "shop_settlement_price", money(o.settlement()), "express_type", o.express_type,
                "verification_qrcode", o.verification_code.isEmpty() ? "" : s.url("public/qrcode/" + o.verification_code + ".png"),
                "logistics_code", o.logistics_code, "phone", st == null ? "" : s.user(o.user_id).phone, "add_time", o.add_time, "goods", goods);
    }

    static Store.Station station(Store s, Store.Order o) {
        for (Store.Station x : s.stations) if (x.user_id == o.station_id && o.station_id != 0) return x;
        return null;
    }

    static Map<String, Object> orderDetail(Store s, Store.Order o) {
        Map<String, Object> m = orderRow(s, o);
        List<Object> goods = new ArrayList<>();
        for (Store.OrderLine l : o.lines) goods.add(o("sid", l.sid, "gid", l.gid, "picture", s.url(l.picture), "num", l.num, "price", l.price,
                "goods_points", l.points, "name", l.name, "sku_name", l.sku_name));
        Store.Station st = station(s, o);
        m.putAll(o("add_time", o.add_time, "name", o.name, "phone", o.phone, "address", o.address, "shop_price", money(o.price),
                "shop_discount_amount", money(o.discount), "shop_freight", money(o.freight), "is_use_point", o.use_point > 0 ? 1 : 0,
                "wallet_pay", String.valueOf(o.wallet_pay), "pay_type", o.pay_type, "logistics_name", o.logistics_name,
                "refund_logistics_name", "", "refund_logistics_code", "", "message", o.message,
                "station", st == null ? null : o("store_name", st.store_name, "username", st.username, "belong", st.belong),
                "shop", o("shop_name", s.shop(o.shop_id).name), "ordergoods", goods));
        return m;
    }
}
