/*
 * Part of the stand-in for the app's backend (see Server): the goods' comments, paged and by tag, with their
 * replies and likes (one like per user for a comment or a reply); the service stations to pick up at (by region or
 * code); the part of an order that the wallet pays when its balance falls short (the rest goes to the pay service).
 */
package com.shop.kongqibaba.server;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static com.shop.kongqibaba.server.Server.Req;
import static com.shop.kongqibaba.server.Server.done;
import static com.shop.kongqibaba.server.Server.o;
import static com.shop.kongqibaba.server.Server.page;

final class ProductApi {
    private ProductApi() {}

    static void register(Server sv) {
        sv.on("Goods/goodsCommentMore", r -> {
            Store.User u = r.userOrNull();
            Store.Goods g = r.s.goods(r.i("id"));
            r.need(g != null, "商品不存在");
            // tag_id n > 0 is the n-th tag as Goods/goodsInfo lists them (in the order the tags first appear).
            Set<String> tags = new LinkedHashSet<>();
            for (Store.Comment c : r.s.comments) if (c.gid == g.id && c.tag != null) tags.add(c.tag);
            String tag = r.i("tag_id") > 0 && r.i("tag_id") <= tags.size() ? new ArrayList<>(tags).get(r.i("tag_id") - 1) : null;
            List<Object> out = new ArrayList<>();
            for (Store.Comment c : r.s.comments) if (c.gid == g.id && (tag == null || tag.equals(c.tag))) {
                List<Object> pictures = new ArrayList<>();
                for (String p : c.pictures) pictures.add(o("picture", r.s.url(p)));
                out.add(o("id", c.id, "avatar", r.s.url(c.avatar), "nickname", c.nickname, "content", c.content, "g_name", g.name,
                        "praise_num", likes(c), "is_zan", liked(u, c), "back_num", String.valueOf(c.replies.size()),
                        "has_picture", pictures.isEmpty() ? 0 : 1, "pictures", pictures));
            }
            return page(r, out);
        });
        sv.on("Goods/commentBackList", r -> {
            Store.User u = r.userOrNull();
            List<Object> out = new ArrayList<>();
            for (Store.Comment b : comment(r).replies) out.add(o("id", b.id, "avatar", r.s.url(b.avatar), "nickname", b.nickname,
                    "content", b.content, "praise_num", likes(b), "is_zan", liked(u, b)));
            return page(r, out);
        });
        sv.on("Mine/commentPraise", r -> {
            Store.User u = r.user();
            r.need(comment(r).praisers.add(u.id), "您已点过赞");
            return done("点赞成功");
        });
        sv.on("Mine/backComment", r -> {
            Store.User u = r.user();
            Store.Comment c = comment(r);
            r.need(!r.str("content").isEmpty(), "请输入评论内容");
            Store.Comment b = new Store.Comment();
            b.id = r.s.next(); b.gid = c.gid; b.user_id = u.id; b.nickname = u.nickname; b.avatar = u.avatar; b.content = r.str("content");
            b.add_time = Store.now();
            c.replies.add(b);
            return done("评论成功");
        });
    }

    static int likes(Store.Comment c) { return c.praise + c.praisers.size(); }

    static int liked(Store.User u, Store.Comment c) { return u != null && c.praisers.contains(u.id) ? 1 : 0; }

    /** The comment or reply named by "id". */
    static Store.Comment comment(Req r) {
        for (Store.Comment c : r.s.comments) {
            if (c.id == r.i("id")) return c;
            for (Store.Comment b : c.replies) if (b.id == r.i("id")) return b;
        }
        throw new Server.Halt(400, "评论不存在");
    }

    /** The wallet pays what it holds of the orders (the wallet switch when the balance is short); the pay service the rest. */
    static void walletPart(Store s, Store.User u, List<Store.Order> orders) {
        double left = u.balance;
        for (Store.Order o : orders) {
            double part = Math.min(left, o.settlement());
            if (part <= 0) continue;
            s.walletPart.put(o.order_sn, part);
            o.wallet_pay = 1;
            left -= part;
        }
        if (left == u.balance) return;
        s.record(u, false, 2, "订单支付", orders.get(0).lines.get(0).name, -(u.balance - left));
        u.balance = Math.round(left * 100) / 100.0;
    }

    static double walletPaid(Store s, List<Store.Order> orders) {
        double paid = 0;
        for (Store.Order o : orders) paid += s.walletPart.getOrDefault(o.order_sn, 0.0);
        return Math.round(paid * 100) / 100.0;
    }
}
