// Stands in for the app's backends (app/main/WatermarkApi.kt's "app-centre" service, the older app's API and the maker's account/config service).
package com.bririvik.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One small HTTP server on 127.0.0.1 (a free port) with all state in memory. Tests and the start command run it
 * in-process: {@code start()}, then {@link #applyToSystemProperties()} (or set the properties below to
 * {@link #baseUrl()} by hand), {@code stop()} at the end.
 *
 * <p>System properties the app reads for its base URLs (each defaults to the host the code names):
 * {@code vedioclean.api.base} (WatermarkApi, app/main/ApiProvider.kt), {@code vedioclean.frame.api.base}
 * (older com.welsalia.frame API, GlobalConstant.BASE_URL), {@code vedioclean.analysis.api.base} (older analysis
 * host, fragment/HomeFragment), {@code vedioclean.ahzy.base} (the maker's account/config service below).
 *
 * <p>Answers are plain JSON bodies. A request the server refuses gets a 4xx status with
 * {@code {"code": <status>, "msg": "..."}}, so Retrofit callers see an HttpException.
 *
 * <p>WatermarkApi (paths as app/main/WatermarkApi.kt declares them; {@link WatermarkBackend}):
 * <ul>
 * <li>GET {@code /app-centre/app/watermark_num} (header appId, query deviceNum) → {@code {"apiNum", "sign"}}:
 *     that device's free parses ({@value WatermarkBackend#FIRST_FREE_NUM} the first time the server sees it) and
 *     whether it signed in today.</li>
 * <li>GET {@code /app-centre/app/watermark_num/add} (appId; deviceNum, num, type) adds num; type 1 is the daily
 *     sign-in, refused with 409 when the device already signed in today.</li>
 * <li>DELETE {@code /app-centre/app/watermark_num} (appId; deviceNum, num) spends num; 403 when fewer are left
 *     (the count never goes below zero).</li>
 * <li>POST {@code /app-centre/app/watermark_num/get_url} (JSON body {@code {"url": ...}}, headers data and
 *     timestamp) parses the share link into an AnalysisDataResult: {@code {"type": "video"|"image", "content":
 *     {"title", "url", "video", "images"}}} whose media this server serves under {@code /media/...}; a link it
 *     cannot parse gets 422.</li>
 * <li>GET {@code /app-centre/app/product_cash/watermark/task} (deviceNum) → the task list as JSON text;
 *     GET {@code /app-centre/app/product_cash/commit/task} (taskId, deviceNum) → {@code {"id", "kpiNum",
 *     "apiNum"}}.</li>
 * </ul>
 *
 * <p>The older app's server, com.welsalia.frame.http.API ({@link OldApiBackend}; every reply is HTTP 200 with
 * {@code {"code", "msg", "data"}}, a refusal has its status as the code; deviceNum is the "MJ2_"-prefixed number):
 * <ul>
 * <li>GET {@code /app-centre/app/old/info} (appKey, versionCode, channel, deviceNum, timestamp) → AdData
 *     {@code {"appStatus", "adOpList": [{"operation", "auditStatus", "onlineStatus"}], "adExtraVos"}}; a
 *     versionCode above the online one is "AUDITING"; tests set switches with
 *     {@code old().setSwitch("splash_ad", true, false)}.</li>
 * <li>GET {@code /app-centre/app/old/task} (deviceNum) and {@code /app-centre/app/old/commit} (taskId, deviceNum):
 *     the task list and commit above.</li>
 * <li>DELETE {@code /app-centre/app/old/remain} (deviceNum) spends one of that count → {@code {"remainApiNum"}}.</li>
 * <li>GET {@code /app-centre/app/old/analysis} (url) → {@code {"url", "title", "down", "cover",
 *     "download_image"}} for a video link (parsed as get_url parses it).</li>
 * <li>POST {@code /app-centre/app/old/feedback} body {@code {"content", "phone", ...}} → {@code {"id"}}; content
 *     is required.</li>
 * </ul>
 *
 * <p>The maker's account and config service, for com.welsalia.common ({@link AhzyBackend}; user calls take the
 * header {@code token} that login returned):
 * <ul>
 * <li>POST {@code /ahzy/user/login} body {@code {"channel", "deviceNum"}} → the user with a new token.</li>
 * <li>GET {@code /ahzy/user/info} → the user ({@code id, token, nickName, avatarUrl, channel, vip,
 *     vipExpireTime}); 401 without a valid token.</li>
 * <li>POST {@code /ahzy/user/logout} → ends the token's session.</li>
 * <li>GET {@code /ahzy/goods/list} → the VIP goods ({@code id, name, price, originalPrice, vipDays,
 *     angleCopy}).</li>
 * <li>POST {@code /ahzy/order/create} body {@code {"goodsId", "payChannel"}} → an order, unpaid;
 *     GET {@code /ahzy/order/status} (orderNo) → {@code {"orderNo", "goodsId", "price", "payChannel", "status":
 *     "UNPAID", "paid": false}}; only test code pays one ({@code ahzy().payOrder(orderNo)}: "PAID", its user
 *     VIP).</li>
 * <li>POST {@code /ahzy/feedback} body {@code {"content", "contact"}} → {@code {"id"}}.</li>
 * <li>GET {@code /ahzy/app/version} (versionCode) → {@code {"versionCode", "versionName", "hasUpdate",
 *     "downloadUrl"}}.</li>
 * <li>GET {@code /ahzy/config/switches} → the remote switches as {@code {"name": true|false}}; tests set them
 *     with {@code ahzy().setSwitch("main_mid_bottom_tab", true)}.</li>
 * <li>GET {@code /ahzy/agreement/user} and {@code /ahzy/agreement/privacy} → plain HTML pages with their titles.</li>
 * </ul>
 *
 * <p>More endpoints: {@code route("GET", "/path", call -> Reply.json(200, ...))}; a path ending in "/" takes
 * every path under it.
 */
public final class StubServer {

    /** One endpoint. */
    public interface Route {
        Reply handle(Call call) throws IOException;
    }

    /** A request as the routes read it. */
    public static final class Call {
        public final String method;
        public final String path;
        private final Map<String, String> query;
        private final HttpExchange exchange;
        private final byte[] body;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            this.query = parseQuery(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                this.body = readAll(in);
            }
        }

        public String query(String name) {
            return query.get(name);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as a JSON object, or null when it is not one. */
        public JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(bodyText());
                return e.isJsonObject() ? e.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                return null;
            }
        }

        private static Map<String, String> parseQuery(String raw) {
            Map<String, String> map = new HashMap<>();
            if (raw == null || raw.isEmpty()) return map;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
            return map;
        }
    }

    /** An answer. */
    public static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8",
                    GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        public static Reply error(int status, String msg) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", status);
            m.put("msg", msg);
            return json(status, m);
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Every base-URL setting of the app; {@link #applyToSystemProperties()} points them all here. */
    public static final String[] BASE_URL_PROPERTIES = {
            "vedioclean.api.base", "vedioclean.frame.api.base", "vedioclean.analysis.api.base", "vedioclean.ahzy.base"
    };

    /** "METHOD path" → route. */
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final WatermarkBackend watermark;
    private final AhzyBackend ahzy;
    private final OldApiBackend old;
    private volatile Clock clock = Clock.systemDefaultZone();
    private HttpServer http;
    private ExecutorService executor;

    public StubServer() {
        watermark = new WatermarkBackend(this);
        ahzy = new AhzyBackend();
        old = new OldApiBackend(watermark);
        watermark.register(this);
        ahzy.register(this);
        old.register(this);
    }

    public void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    public WatermarkBackend watermark() {
        return watermark;
    }

    public AhzyBackend ahzy() {
        return ahzy;
    }

    public OldApiBackend old() {
        return old;
    }

    /** The clock that decides "today" for daily sign-ins. */
    public void setClock(Clock clock) {
        this.clock = clock;
    }

    Clock clock() {
        return clock;
    }

    public synchronized void start() throws IOException {
        if (http != null) return;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::dispatch);
        http.start();
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        executor.shutdownNow();
        http = null;
        executor = null;
    }

    /** "http://127.0.0.1:PORT/" (ends in a slash, as Retrofit wants). */
    public synchronized String baseUrl() {
        if (http == null) throw new IllegalStateException("server not started");
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Sets every property in {@link #BASE_URL_PROPERTIES} to {@link #baseUrl()}. */
    public void applyToSystemProperties() {
        for (String p : BASE_URL_PROPERTIES) System.setProperty(p, baseUrl());
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = new Call(exchange);
            Route route = find("HEAD".equals(call.method) ? "GET" : call.method, call.path);
            reply = route == null ? Reply.error(404, "no such endpoint: " + call.method + " " + call.path)
                    : route.handle(call);
        } catch (RuntimeException e) {
            reply = Reply.error(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(reply.status, head || reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) out.write(reply.body);
        }
    }

    private Route find(String method, String path) {
        Route exact = routes.get(method + " " + path);
        if (exact != null) return exact;
        Route best = null;
        int bestLen = -1;
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String key = e.getKey();
            if (!key.endsWith("/") || !key.startsWith(method + " ")) continue;
            String prefix = key.substring(method.length() + 1);
            if (path.startsWith(prefix) && prefix.length() > bestLen) {
                best = e.getValue();
                bestLen = prefix.length();
            }
        }
        return best;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
