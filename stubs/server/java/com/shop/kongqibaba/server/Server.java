/*
 * Stand-in for the app's backend (the shop's HTTP API that every screen calls), which can't be had here: a small
 * working server on the JDK's com.sun.net.httpserver, in memory, seeded from backend-data.json beside it. Paths
 * match case-insensitively whatever the host ("//" as "/", an "index.php/" prefix dropped); query and form
 * parameters are read; the "authorization" header names the user by the token given at login. Replies are
 * {flag, msg, response} shaped as the app's Gson beans read them. The SMS gateway is a plain stand-in too: the code
 * it would send is printed on System.out and kept for lastSmsCode(phone).
 */
package com.shop.kongqibaba.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public class Server {
    interface Handler { Object handle(Req r) throws Exception; }

    /** Ends a request with {flag, msg} (no response), e.g. 401 for no user, 204 for an empty page. */
    static class Halt extends RuntimeException {
        final int flag;
        Halt(int flag, String msg) { super(msg, null, false, false); this.flag = flag; }
    }

    static class Reply {
        final int flag; final String msg; final Object response;
        Reply(int flag, String msg, Object response) { this.flag = flag; this.msg = msg; this.response = response; }
    }

    /** A reply that is not JSON: a web page or a file. */
    static class Raw {
        final String type; final byte[] body;
        Raw(String type, byte[] body) { this.type = type; this.body = body; }
    }

    /** One request: its path (normalised), its query and form parameters, its token and the store. */
    static class Req {
        final String method, path, token;
        final Map<String, String> p;
        final Store s;
        Req(String method, String path, String token, Map<String, String> p, Store s) { this.method = method; this.path = path; this.token = token; this.p = p; this.s = s; }
        String str(String k) { String v = p.get(k); return v == null || v.equals("null") ? "" : v.trim(); }
        int i(String k) { try { return (int) Double.parseDouble(str(k)); } catch (NumberFormatException e) { return 0; } }
        double d(String k) { return Store.num(str(k)); }
        List<Integer> ids(String k) {
            List<Integer> out = new ArrayList<>();
            for (String x : str(k).split(",")) if (x.trim().matches("\\d+")) out.add(Integer.parseInt(x.trim()));
            return out;
        }
        int page() { return Math.max(1, i("page")); }
        Store.User userOrNull() { return s.byToken(token); }
        Store.User user() {
            Store.User u = s.byToken(token);
            if (u == null) throw new Halt(401, "登录已失效，请重新登录");
            return u;
        }
        void need(boolean ok, String msg) { if (!ok) throw new Halt(400, msg); }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final int PAGE = 10;
    /** A 1x1 PNG served for every picture path. */
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    final Map<String, Handler> routes = new HashMap<>();
    final Store store;
    private HttpServer http;

    Server(Store store) {
        this.store = store;
        StartApi.register(this);
        ShopApi.register(this);
        MineApi.register(this);
        AccountApi.register(this);
        RepairApi.register(this);
        HomeApi.register(this);
        WalletApi.register(this);
        MessageApi.register(this);
        MemberApi.register(this);
        OrderApi.register(this);
        ProductApi.register(this);
    }

    /** Starts a server on 127.0.0.1 with a free port, seeded from backend-data.json. */
    public static Server start() {
        try {
            Server s = new Server(Store.load("/backend-data.json"));
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            s.http.createContext("/", s::serve);
            s.http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stand-in"); t.setDaemon(true); return t; }));
            s.http.start();
            s.store.base = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/";
            System.out.println("[backend] listening on " + s.store.base);
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() { return store.base; }
    public Store store() { return store; }
    public void stop() { http.stop(0); }

    /** The last SMS code sent to a phone (what the gateway would have delivered), or null. */
    public synchronized String lastSmsCode(String phone) {
        for (int i = store.sms.size() - 1; i >= 0; i--) if (store.sms.get(i).phone.equals(phone)) return store.sms.get(i).code;
        return null;
    }

    /** Logs a phone in as the app's SMS login would (making the user on first use) and returns its token. */
    public synchronized String login(String phone) {
        Store.User u = store.byPhone(phone);
        return store.signIn(u != null ? u : store.newUser(phone));
    }

    public synchronized void setVersionCode(int code) { store.version.code = code; }
    public synchronized void setStartPic(String path) { store.start_pic = path; }
    public synchronized void setBalance(String phone, double balance) { store.byPhone(phone).balance = balance; }
    public synchronized void setPoints(String phone, int points) { store.byPhone(phone).point = points; }

    /** The seller ships a paid order (status 2 -> 3), as the shop's back office would. */
    public synchronized void shipOrder(String orderSn) { ShopApi.ship(store, store.order(orderSn)); }

    /** Places an order as the app's checkout would (Cart/orderAdd, bought now, to the user's address): unpaid, or paid from the wallet; returns its order_sn. */
    public synchronized String placeOrder(String phone, int sid, int num, boolean wallet) {
        Store.User u = customer(phone);
        if (u.addresses.isEmpty()) as(u, "Mine/addressAdd", "name", "张三", "phone", phone, "province", "440106", "address", "石牌路1号");
        as(u, "Cart/orderAdd", "source", "2", "sid", String.valueOf(sid), "buynum", String.valueOf(num), "pay_type", wallet ? "3" : "1");
        return store.orders.get(store.orders.size() - 1).order_sn;
    }

    /** Exchanges points goods for pickup at a service station (cart/creditOrderAdd, express_type 1), its freight paid; returns its order_sn. */
    public synchronized String placePickupOrder(String phone, int sid, int stationUserId) {
        Store.User u = customer(phone);
        as(u, "cart/creditOrderAdd", "sid", String.valueOf(sid), "buynum", "1", "express_type", "1", "station_id", String.valueOf(stationUserId));
        Store.Order o = store.orders.get(store.orders.size() - 1);
        if (o.status == 1) ShopApi.paid(store, u, o); // its freight paid, as the pay service would tell the backend
        return o.order_sn;
    }

    /** The buyer confirms receipt (Order/finishOrder), so the order waits for a review. */
    public synchronized void receiveOrder(String phone, String orderSn) { as(customer(phone), "Order/finishOrder", "order_sn", orderSn); }

    private Store.User customer(String phone) {
        Store.User u = store.byPhone(phone);
        if (u == null || u.token == null) login(phone);
        return store.byPhone(phone);
    }

    /** Runs a route in-process as the user calls it; a refusal is an IllegalStateException with its message. */
    private Object as(Store.User u, String path, String... kv) {
        Map<String, String> p = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        try {
            Object out = routes.get(norm(path)).handle(new Req("POST", norm(path), u.token, p, store));
            if (out instanceof Reply && ((Reply) out).flag != 200) throw new IllegalStateException(((Reply) out).msg);
            return out;
        } catch (Halt e) {
            throw new IllegalStateException(e.getMessage());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void on(String path, Handler h) { routes.put(norm(path), h); }

    static String norm(String path) {
        String p = path.replaceAll("/{2,}", "/").replaceAll("^/|/$", "").toLowerCase(Locale.ROOT);
        return p.startsWith("index.php/") ? p.substring(10) : p;
    }

    static Reply ok(Object response) { return new Reply(200, "成功", response); }
    static Reply ok(String msg, Object response) { return new Reply(200, msg, response); }
    static Reply done(String msg) { return new Reply(200, msg, null); }

    /** One page (10 rows) of a list; an empty page is 204. */
    static Reply page(Req r, List<?> all) {
        int from = (r.page() - 1) * PAGE;
        if (from >= all.size()) throw new Halt(204, "暂无数据");
        return ok(new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE))));
    }

    /** A JSON object from key/value pairs (null values are left out). */
    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Raw html(String title, String body) {
        return new Raw("text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private void serve(HttpExchange ex) throws IOException {
        // The raw target, not getRawPath(): a path starting "//" (//mine/oneReaded) would read its first part as a host.
        String target = ex.getRequestURI().toString().replaceFirst("[?#].*", "");
        String path = norm(URLDecoder.decode(target, "UTF-8"));
        Object out;
        try {
            Map<String, String> params = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = read(ex.getRequestBody());
            if (type == null || type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) parse(new String(body, StandardCharsets.UTF_8), params);
            String token = ex.getRequestHeaders().getFirst("authorization");
            Req r = new Req(ex.getRequestMethod(), path, token == null ? "" : token.trim(), params, store);
            Handler h = routes.get(path);
            if (h == null) h = StartApi.file(path);
            synchronized (this) {
                out = h == null ? new Reply(404, "接口不存在: " + path, null) : h.handle(r);
            }
        } catch (Halt e) {
            out = new Reply(e.flag, e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            out = new Reply(500, "服务器错误: " + e, null);
        }
        Raw raw = out instanceof Raw ? (Raw) out : new Raw("application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        System.out.println("[backend] " + ex.getRequestMethod() + " /" + path + " -> " + (out instanceof Reply ? ((Reply) out).flag : raw.type));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(200, raw.body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(raw.body); }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    private static void parse(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            if (!k.isEmpty()) into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }
}
