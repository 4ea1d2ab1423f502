/*
 * Part of the stand-in for the app's backend (see Server): its in-memory data. The catalogue (categories, goods
 * with specs/stock, shops, coupons, ads, menu, videos, regions, articles, levels, stations) is read from
 * backend-data.json; users, carts, orders, addresses, messages and repairs are made as requests come.
 */
package com.shop.kongqibaba.server;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class Store {
    public static class Version { public int code, must; public String name, url, pack_size, content; }
    public static class Named { public int id; public String name, title, picture; }
    public static class Category { public int id, pid; public String name, picture; }
    public static class Shop { public int id, is_self, is_vip; public String name, picture; public double freight, free_over; }
    public static class Spec { public int id; public String name; public List<Named> values = new ArrayList<>(); }
    public static class Sku { public int id, stock; public List<Integer> spec = new ArrayList<>(); public String first_price, original_price; transient Goods goods; }
    public static class Goods {
        public int id, shop_id, cate, volume, is_distribution, is_points_goods, buy_points, selected, hot, retail;
        public String name, subtitle, picture, first_price, original_price, commission_price = "0.00", express_type = "2", tags = "", goods_attribute = "";
        public double freight;
        public List<String> pictures = new ArrayList<>();
        public List<Integer> attrs = new ArrayList<>();
        public List<Spec> specs = new ArrayList<>();
        public List<Sku> skus = new ArrayList<>();
        public int stock() { int n = 0; for (Sku k : skus) n += k.stock; return n; }
    }
    public static class Comment { public int id, gid, user_id, praise; public String nickname, avatar, content, tag, g_name, add_time; public List<String> pictures = new ArrayList<>(); public Set<Integer> praisers = new LinkedHashSet<>(); public List<Comment> replies = new ArrayList<>(); }
    /** use_limit: 1 the shop (or all goods), 2 the category cid (its level cid_level), 3 the goods gid. */
    public static class Coupon { public int id, shop_id, coupon_type, use_type, use_days, use_limit = 1, cid_level, cid, gid; public String name, cost, worth, start_time = "", end_time = "", illustrate; }
    public static class Ad { public int id, place, pid, types, goodscate_level, keyid; public String picture, ad_url = "", url = ""; }
    public static class Menu { public int id, state; public String title, path, nav_adres = ""; }
    public static class Video { public int id, cid, likes; public String title, picture, url; public Set<Integer> likers = new LinkedHashSet<>(); }
    public static class Region { public int id, pid; public String name; }
    public static class Article { public int id, cate; public String title, content; }
    public static class Level { public int id; public String name, price; public List<Named> gifts = new ArrayList<>(); }
    public static class Station { public int user_id, street; public String store_name, username, belong, code; }
    public static class Notice { public int type; public String title, content, img_url; }

    public static class User {
        public int id, identity, level_id = 1, point, real_status, is_store, inviter;
        public String phone, token, nickname, avatar, real_name, id_number, bankcard, bankcard_name, aliaccount, paypass,
                invitation_code, vip_end = "", reg_id = "", unionid;
        public double balance, freeze;
        public List<CartLine> cart = new ArrayList<>();
        public List<Address> addresses = new ArrayList<>();
        public List<UserCoupon> coupons = new ArrayList<>();
        public List<Message> messages = new ArrayList<>();
        public List<Record> records = new ArrayList<>();
        public Set<Integer> goodsCollect = new LinkedHashSet<>(), shopCollect = new LinkedHashSet<>();
        public List<String> searches = new ArrayList<>();
        public Set<String> signDays = new LinkedHashSet<>();
    }
    public static class CartLine { public int sid, num, selected = 1; }
    public static class Address { public int id, province, is_default, label; public String name, phone, address; }
    public static class UserCoupon { public int id, coupon_id, use_state = 1; public String start_time = "", end_time = ""; }
    public static class Message { public int id, type, is_read; public long add_time; public String title, content, img_url = ""; public Map<String, Object> view; }
    /** A line of the wallet (point == false) or points account: income or spend, with its kind code. */
    public static class Record { public boolean point; public int order_type; public String add_time, name, goods_name = "", status = "已完成"; public double income, spend; }
    public static class OrderLine { public int sid, gid, num, points; public String name, picture, sku_name, price; }
    public static class Order {
        public String order_sn, order_id, add_time, name = "", phone = "", address = "", express_type = "2", message = "", pay_type = "",
                logistics_name = "", logistics_code = "", verification_code = "", refund_reason = "";
        public int user_id, shop_id, status = 1, order_types = 1, use_point, wallet_pay, user_coupon_id, station_id;
        public double price, freight, discount;
        public List<OrderLine> lines = new ArrayList<>();
        public double settlement() { return Math.max(0, price + freight - discount); }
    }
    public static class Repair {
        public int id, user_id, repairer_id, status, can_repair, is_return, city_id, area_id, province;
        public String name, phone, address, electrical_equipment, descriptions, add_time, finish_time = "", price = "";
        public List<String> pictures = new ArrayList<>();
    }
    public static class Sms { public int id; public String phone, code; public boolean used; }

    public Version version;
    public String start_pic, frozen;
    public Map<String, String> tips, share;
    public List<Named> about;
    public List<String> level_pics, cancel_reasons, cancel_warns;
    public List<Article> articles;
    public List<Level> levels;
    public List<Category> categories, video_cates;
    public List<Shop> shops;
    public List<Named> attrs;
    public List<Goods> goods;
    public List<Comment> comments;
    public List<Coupon> coupons;
    public List<Ad> ads;
    public List<Menu> menu;
    public List<Video> videos;
    public List<Region> regions;
    public List<User> users;
    public List<Station> stations;
    public List<Notice> notices;

    public List<Order> orders = new ArrayList<>();
    public List<Repair> repairs = new ArrayList<>();
    public List<Sms> sms = new ArrayList<>();
    public Map<String, byte[]> uploads = new java.util.HashMap<>();
    /** Phones that passed the SMS check but have no account yet (login/loginLogin answered is_new 0). */
    public Set<String> verified = new LinkedHashSet<>();
    public String base = "";
    private int seq = 10000;
    final transient Random random = new Random();

    static Store load(String resource) {
        try (InputStreamReader in = new InputStreamReader(Store.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            Store s = new Gson().fromJson(in, Store.class);
            for (Goods g : s.goods) for (Sku k : g.skus) k.goods = g;
            for (User u : s.users) s.seq = Math.max(s.seq, u.id);
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
    }

    public synchronized int next() { return ++seq; }

    /** A picture path of the data file as a full URL on this server. */
    public String url(String p) { return p == null || p.isEmpty() || p.startsWith("http") ? p : base + p; }

    public static String money(double d) { return String.format(Locale.ROOT, "%.2f", d); }
    public static double num(String s) { try { return s == null || s.isEmpty() ? 0 : Double.parseDouble(s); } catch (NumberFormatException e) { return 0; } }
    public static String now() { return time(new Date()); }
    public static String time(Date d) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(d); }
    public static String day(Date d) { return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(d); }

    public User byToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users) if (token.equals(u.token)) return u;
        return null;
    }
    public User byPhone(String phone) { for (User u : users) if (u.phone.equals(phone)) return u; return null; }
    public User user(int id) { for (User u : users) if (u.id == id) return u; return null; }

    /** Makes a user for a phone (first login), with an invitation code and the welcome notices. */
    public User newUser(String phone) {
        User u = new User();
        u.id = next();
        u.phone = phone;
        u.nickname = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
        u.invitation_code = Integer.toString(u.id, 36).toUpperCase(Locale.ROOT) + (100 + random.nextInt(900));
        users.add(u);
        registered.put(u.id, now());
        for (Notice n : notices) notify(u, n.type, n.title, n.content, url(n.img_url), null);
        return u;
    }

    /** Gives a user a new token (a login); the old one stops naming anyone. */
    public String signIn(User u) { u.token = UUID.randomUUID().toString().replace("-", ""); return u.token; }

    public Message notify(User u, int type, String title, String content, String img, Map<String, Object> view) {
        Message m = new Message();
        m.id = next(); m.type = type; m.title = title; m.content = content; m.img_url = img == null ? "" : img;
        m.add_time = System.currentTimeMillis() / 1000; m.view = view;
        u.messages.add(0, m);
        return m;
    }

    public void record(User u, boolean point, int kind, String name, String goodsName, double amount) {
        Record r = new Record();
        r.point = point; r.order_type = kind; r.name = name; r.goods_name = goodsName; r.add_time = now();
        if (amount >= 0) r.income = amount; else r.spend = -amount;
        u.records.add(0, r);
    }

    public Goods goods(int id) { for (Goods g : goods) if (g.id == id) return g; return null; }
    public Sku sku(int id) { for (Goods g : goods) for (Sku k : g.skus) if (k.id == id) return k; return null; }
    public Shop shop(int id) { for (Shop s : shops) if (s.id == id) return s; return null; }
    public Coupon coupon(int id) { for (Coupon c : coupons) if (c.id == id) return c; return null; }
    public Category category(List<Category> list, int id) { for (Category c : list) if (c.id == id) return c; return null; }
    public List<Category> children(List<Category> list, int pid) {
        List<Category> out = new ArrayList<>();
        for (Category c : list) if (c.pid == pid) out.add(c);
        return out;
    }
    /** Whether category {@code cate} is {@code id} or lies under it. */
    public boolean under(List<Category> list, int cate, int id) {
        for (Category c = category(list, cate); c != null; c = c.pid == 0 ? null : category(list, c.pid)) if (c.id == id) return true;
        return false;
    }
    public int level(List<Category> list, int id) { int n = 0; for (Category c = category(list, id); c != null; c = category(list, c.pid)) n++; return n; }

    public Region region(int id) { for (Region r : regions) if (r.id == id) return r; return null; }
    /** The names from the province down to the region, e.g. 广东省广州市天河区. */
    public String regionName(int id) {
        StringBuilder sb = new StringBuilder();
        for (Region r = region(id); r != null; r = region(r.pid)) sb.insert(0, r.name);
        return sb.toString();
    }
    /** The region codes from the province down (index 0 = province). */
    public List<Integer> regionPath(int id) {
        List<Integer> out = new ArrayList<>();
        for (Region r = region(id); r != null; r = region(r.pid)) out.add(r.id);
        Collections.reverse(out);
        return out;
    }

    public String skuName(Sku k) {
        StringBuilder sb = new StringBuilder();
        for (Spec sp : k.goods.specs) for (Named v : sp.values) if (k.spec.contains(v.id)) sb.append(sb.length() == 0 ? "" : " ").append(v.name);
        return sb.toString();
    }
    public String price(Sku k) { return k.first_price != null ? k.first_price : k.goods.first_price; }
    public String originalPrice(Sku k) { return k.original_price != null ? k.original_price : k.goods.original_price; }

    public Level level(int id) { for (Level l : levels) if (l.id == id) return l; return levels.get(0); }
    public boolean vip(User u) { return u != null && u.level_id > 1 && u.vip_end.compareTo(now()) > 0; }

    public Order order(String sn) { for (Order o : orders) if (o.order_sn.equals(sn)) return o; return null; }

    // AccountApi: the card photos the recognition stand-in can read, named by the SHA-1 of their bytes.
    public static class CardScan { public String sha1, real_name, id_number, card_num; }
    public List<CardScan> card_scans = new ArrayList<>();
    // RepairApi: the reasons a repairer may give for turning a repair down (seed key repair_reasons).
    public List<String> repair_reasons = new ArrayList<>();
    // ---- HomeApi: requests sent from the home menu (procurement, free design, entry applications) ----
    /** A request kept as the form sent it, with the user who sent it and when. */
    public static class Request { public int id, user_id; public String add_time; public Map<String, String> form; }
    public List<Request> purchases = new ArrayList<>(), designs = new ArrayList<>(), applications = new ArrayList<>();
    // ---- WalletApi: the kinds of wallet ("1") and points ("2") records, and when users registered (team, ranking) ----
    /** A kind of record: its code (order_type), name, and whether it is income (a filter chip). */
    public static class Kind { public int code, income; public String name; }
    public Map<String, List<Kind>> balance_types;
    public Map<Integer, String> registered = new java.util.HashMap<>();
    // ---- MemberApi: level orders, posters, invitations, the reward split, check codes ----
    public static class LevelOrder { public int user_id, level_id, gift_id, address_id, pay_type, status; public String order_sn, add_time; public double price; }
    /** A member's check code for the current level term; a station verifies it once (check_time set). */
    public static class Check { public int id, user_id, station_id; public String code, level_end, check_time = ""; }
    public String share_red;
    public List<LevelOrder> level_orders = new ArrayList<>();
    public List<Check> checks = new ArrayList<>();
    /** How many posters a user has generated; user id -> [registration part, sharing part] of the reward. */
    public Map<Integer, Integer> posters = new java.util.HashMap<>();
    public Map<Integer, String[]> share_split = new java.util.HashMap<>();
    // ---- OrderApi: after-sale requests, review phrases and scores ----
    public static class Refund { public String order_sn, refund_type, reason, add_time; public List<String> pictures = new ArrayList<>(); }
    public List<Refund> refunds = new ArrayList<>();
    /** The ready-made review phrases offered under each goods of an order to review (tag_id n = the n-th). */
    public List<String> comment_tags;
    public Map<String, Integer> shop_scores = new java.util.HashMap<>();
    public Map<Integer, Integer> comment_scores = new java.util.HashMap<>();
    // ---- ProductApi: what the wallet paid of orders paid partly from the wallet, the pay service the rest (order_sn -> amount) ----
    public Map<String, Double> walletPart = new java.util.HashMap<>();
}
