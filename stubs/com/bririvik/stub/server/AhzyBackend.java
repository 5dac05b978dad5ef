// Stands in for the maker's account and config service that com.welsalia.common calls (login, user, goods, orders, feedback, version, switches, agreement pages).
package com.bririvik.stub.server;

import com.bririvik.stub.server.StubServer.Call;
import com.bririvik.stub.server.StubServer.Reply;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The /ahzy endpoints (see {@link StubServer} for the paths and shapes). Users are kept per login channel and
 * device; each login gives a new token. Orders stay unpaid unless test code pays one ({@link #payOrder}).
 */
public final class AhzyBackend {

    private static final String BASE = "/ahzy/";

    private static final class User {
        long id;
        String channel;
        String deviceNum;
        String nickName;
        boolean vip;
    }

    private static final class Goods {
        final int id;
        final String name;
        final double price;
        final double originalPrice;
        final int vipDays;
        final String angleCopy;

        Goods(int id, String name, double price, double originalPrice, int vipDays, String angleCopy) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.originalPrice = originalPrice;
            this.vipDays = vipDays;
            this.angleCopy = angleCopy;
        }
    }

    private static final class Order {
        String orderNo;
        long userId;
        Goods goods;
        String payChannel;
        boolean paid;
    }

    private final Map<String, User> usersByLogin = new HashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final List<Goods> goods = new ArrayList<>(List.of(
            new Goods(1, "月度会员", 18.0, 30.0, 30, ""),
            new Goods(2, "年度会员", 68.0, 198.0, 365, "推荐"),
            new Goods(3, "永久会员", 98.0, 298.0, 36500, "超值")));
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final Map<String, Boolean> switches = new LinkedHashMap<>();
    private long nextUserId = 10001;
    private long nextOrderNo = 1;
    private int latestVersionCode = 1;
    private String latestVersionName = "1.0.0";

    AhzyBackend() {
    }

    void register(StubServer s) {
        s.route("POST", BASE + "user/login", this::login);
        s.route("GET", BASE + "user/info", this::info);
        s.route("POST", BASE + "user/logout", this::logout);
        s.route("GET", BASE + "goods/list", c -> goodsList());
        s.route("POST", BASE + "order/create", this::createOrder);
        s.route("GET", BASE + "order/status", this::orderStatus);
        s.route("POST", BASE + "feedback", this::feedback);
        s.route("GET", BASE + "app/version", this::version);
        s.route("GET", BASE + "config/switches", c -> switches());
        s.route("GET", BASE + "agreement/user", c -> page("用户协议"));
        s.route("GET", BASE + "agreement/privacy", c -> page("隐私政策"));
    }

    /** A plain HTML page with its title (the agreement pages that config/AgreementUrls names). */
    private static Reply page(String title) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1></body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    // ---- settings for tests and the start ----

    public synchronized void setSwitch(String name, boolean on) {
        switches.put(name, on);
    }

    public synchronized void setLatestVersion(int versionCode, String versionName) {
        latestVersionCode = versionCode;
        latestVersionName = versionName;
    }

    /** Makes a user VIP (or not) from test code; nothing on the wire pays. */
    public synchronized void setVip(long userId, boolean vip) {
        for (User u : usersByLogin.values()) {
            if (u.id == userId) u.vip = vip;
        }
    }

    /**
     * Pays an order from test code, as the pay channel's notice would: the order reads paid and its user is VIP.
     * Nothing on the wire calls this.
     */
    public synchronized void payOrder(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null) throw new IllegalArgumentException("no such order: " + orderNo);
        order.paid = true;
        setVip(order.userId, true);
    }

    /** The feedback received so far, oldest first. */
    public synchronized List<Map<String, Object>> feedback() {
        return new ArrayList<>(feedback);
    }

    // ---- users ----

    private synchronized Reply login(Call c) {
        JsonObject body = c.json();
        String channel = string(body, "channel");
        String device = string(body, "deviceNum");
        if (channel == null || channel.isEmpty() || device == null || device.isEmpty()) {
            return Reply.error(400, "channel and deviceNum are required");
        }
        User user = usersByLogin.computeIfAbsent(channel + "\n" + device, k -> {
            User u = new User();
            u.id = nextUserId++;
            u.channel = channel;
            u.deviceNum = device;
            u.nickName = "用户" + u.id;
            return u;
        });
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        return Reply.json(200, user(user, token));
    }

    private synchronized Reply info(Call c) {
        String token = c.header("token");
        User user = token == null ? null : sessions.get(token);
        if (user == null) return Reply.error(401, "未登录");
        return Reply.json(200, user(user, token));
    }

    private synchronized Reply logout(Call c) {
        String token = c.header("token");
        if (token == null || sessions.remove(token) == null) return Reply.error(401, "未登录");
        return Reply.json(200, ok());
    }

    private static Map<String, Object> user(User u, String token) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("token", token);
        m.put("nickName", u.nickName);
        m.put("avatarUrl", "");
        m.put("channel", u.channel);
        m.put("vip", u.vip);
        m.put("vipExpireTime", 0L);
        return m;
    }

    // ---- goods and orders ----

    private synchronized Reply goodsList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Goods g : goods) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", g.id);
            m.put("name", g.name);
            m.put("price", g.price);
            m.put("originalPrice", g.originalPrice);
            m.put("vipDays", g.vipDays);
            m.put("angleCopy", g.angleCopy);
            list.add(m);
        }
        return Reply.json(200, list);
    }

    private synchronized Reply createOrder(Call c) {
        String token = c.header("token");
        User user = token == null ? null : sessions.get(token);
        if (user == null) return Reply.error(401, "未登录");
        JsonObject body = c.json();
        String goodsId = string(body, "goodsId");
        Goods chosen = null;
        for (Goods g : goods) {
            if (String.valueOf(g.id).equals(goodsId)) chosen = g;
        }
        if (chosen == null) return Reply.error(404, "没有该商品");
        Order order = new Order();
        order.orderNo = String.format("AHZY%08d", nextOrderNo++);
        order.userId = user.id;
        order.goods = chosen;
        order.payChannel = string(body, "payChannel");
        orders.put(order.orderNo, order);
        return Reply.json(200, order(order));
    }

    private synchronized Reply orderStatus(Call c) {
        Order order = orders.get(c.query("orderNo"));
        if (order == null) return Reply.error(404, "没有该订单");
        return Reply.json(200, order(order));
    }

    private static Map<String, Object> order(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderNo", o.orderNo);
        m.put("goodsId", o.goods.id);
        m.put("price", o.goods.price);
        m.put("payChannel", o.payChannel);
        m.put("status", o.paid ? "PAID" : "UNPAID");
        m.put("paid", o.paid);
        return m;
    }

    // ---- feedback, version, switches ----

    private synchronized Reply feedback(Call c) {
        JsonObject body = c.json();
        String content = string(body, "content");
        if (content == null || content.isBlank()) return Reply.error(400, "content is required");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", feedback.size() + 1);
        m.put("content", content);
        m.put("contact", string(body, "contact"));
        String token = c.header("token");
        User user = token == null ? null : sessions.get(token);
        m.put("userId", user == null ? null : user.id);
        feedback.add(m);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", m.get("id"));
        return Reply.json(200, answer);
    }

    private synchronized Reply version(Call c) {
        String code = c.query("versionCode");
        int current;
        try {
            current = code == null ? 0 : Integer.parseInt(code.trim());
        } catch (NumberFormatException e) {
            return Reply.error(400, "versionCode must be a number");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("versionCode", latestVersionCode);
        m.put("versionName", latestVersionName);
        m.put("hasUpdate", current < latestVersionCode);
        m.put("downloadUrl", "");
        return Reply.json(200, m);
    }

    private synchronized Reply switches() {
        return Reply.json(200, new LinkedHashMap<>(switches));
    }

    private static Map<String, Object> ok() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("msg", "ok");
        return m;
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }
}
