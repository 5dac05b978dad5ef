// Stands in for the app-centre service behind app/main/WatermarkApi.kt: free counts, share-link parsing, tasks.
package com.bririvik.stub.server;

import com.bririvik.stub.server.StubServer.Call;
import com.bririvik.stub.server.StubServer.Reply;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The watermark endpoints (see {@link StubServer} for the paths). State per device: counts are kept per deviceNum
 * alone (the app, this server's only client, sends a different placeholder appId from each screen; the header stays
 * required), tasks per deviceNum. The get_url headers (data = signature, timestamp) are not checked: the app's
 * salt and digest are blanked.
 */
public final class WatermarkBackend {

    /** Free parses a device has the first time the server sees it. */
    public static final int FIRST_FREE_NUM = 3;
    /** addWatermarkNum's type for the daily sign-in. */
    public static final int TYPE_SIGN_IN = 1;

    private static final String BASE = "/app-centre/app/";
    private static final String[] SAMPLE_IMAGES = {"photo1.png", "photo2.png", "photo3.jpg"};
    private static final String SAMPLE_VIDEO = "sample.mp4";
    /** Host (or parent domain) → name used in titles. */
    private static final Map<String, String> PLATFORMS = new LinkedHashMap<>();
    /** A path segment that marks a photo set. */
    private static final List<String> PHOTO_SET_SEGMENTS =
            List.of("note", "notes", "photo", "photos", "album", "gallery", "image", "images", "pics", "slides");
    private static final Pattern LINK = Pattern.compile("https?://[^\\s\\u3000-\\u303f\\u4e00-\\u9fff\\uff00-\\uffef]+");

    static {
        PLATFORMS.put("douyin.com", "抖音");
        PLATFORMS.put("iesdouyin.com", "抖音");
        PLATFORMS.put("kuaishou.com", "快手");
        PLATFORMS.put("gifshow.com", "快手");
        PLATFORMS.put("chenzhongtech.com", "快手");
        PLATFORMS.put("ixigua.com", "西瓜视频");
        PLATFORMS.put("toutiao.com", "今日头条");
        PLATFORMS.put("bilibili.com", "哔哩哔哩");
        PLATFORMS.put("b23.tv", "哔哩哔哩");
        PLATFORMS.put("weibo.com", "微博");
        PLATFORMS.put("weibo.cn", "微博");
        PLATFORMS.put("xiaohongshu.com", "小红书");
        PLATFORMS.put("xhslink.com", "小红书");
        PLATFORMS.put("pipix.com", "皮皮虾");
        PLATFORMS.put("huoshan.com", "火山");
        PLATFORMS.put("weishi.qq.com", "微视");
    }

    private static final class Count {
        int apiNum = FIRST_FREE_NUM;
        LocalDate signDay;
    }

    private static final class Tasks {
        int apiNum = FIRST_FREE_NUM;
        LocalDate signDay;
        LocalDate videoDay;
        int videoNum;
        int praiseNum;
        LocalDate bonusDay;
    }

    /** Task id → {name, most per day (or ever, for the review), reward each}. */
    private static final Object[][] TASKS = {
            {1, "每日签到", 1, 1},
            {2, "观看视频", 5, 2},
            {3, "好评", 1, 3},
    };
    /** Added once a day when sign-in and every video of that day are done. */
    private static final int ALL_TASKS_BONUS = 5;

    private final StubServer server;
    private final Map<String, Count> counts = new HashMap<>();
    private final Map<String, Tasks> tasks = new HashMap<>();
    /** Served path (no leading slash) → sample file. */
    private final Map<String, String> media = new ConcurrentHashMap<>();
    private final Map<String, byte[]> samples = new ConcurrentHashMap<>();

    WatermarkBackend(StubServer server) {
        this.server = server;
    }

    void register(StubServer s) {
        s.route("GET", BASE + "watermark_num", this::getNum);
        s.route("GET", BASE + "watermark_num/add", this::addNum);
        s.route("DELETE", BASE + "watermark_num", this::deleteNum);
        s.route("POST", BASE + "watermark_num/get_url", this::getUrl);
        s.route("GET", BASE + "product_cash/watermark/task", c -> taskList(c.query("deviceNum")));
        s.route("GET", BASE + "product_cash/commit/task", c -> commitTask(c.query("taskId"), c.query("deviceNum")));
        s.route("GET", "/media/", this::media);
    }

    // ---- free counts ----

    private Reply getNum(Call c) {
        String key = countKey(c);
        if (key == null) return Reply.error(400, "appId and deviceNum are required");
        synchronized (this) {
            return Reply.json(200, model(count(key)));
        }
    }

    private Reply addNum(Call c) {
        String key = countKey(c);
        Integer num = positive(c.query("num"));
        Integer type = integer(c.query("type"));
        if (key == null || num == null || type == null) return Reply.error(400, "appId, deviceNum, num > 0 and type are required");
        LocalDate today = today();
        synchronized (this) {
            Count count = count(key);
            if (type == TYPE_SIGN_IN) {
                if (today.equals(count.signDay)) return Reply.error(409, "今日已签到");
                count.signDay = today;
            }
            count.apiNum += num;
            return Reply.json(200, model(count));
        }
    }

    private Reply deleteNum(Call c) {
        String key = countKey(c);
        Integer num = positive(c.query("num"));
        if (key == null || num == null) return Reply.error(400, "appId, deviceNum and num > 0 are required");
        synchronized (this) {
            Count count = count(key);
            if (count.apiNum < num) return Reply.error(403, "免费次数不足");
            count.apiNum -= num;
            return Reply.json(200, model(count));
        }
    }

    private static String countKey(Call c) {
        String appId = c.header("appId");
        String device = c.query("deviceNum");
        if (appId == null || device == null || device.isEmpty()) return null;
        return device;
    }

    private Count count(String key) {
        return counts.computeIfAbsent(key, k -> new Count());
    }

    private Map<String, Object> model(Count count) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("apiNum", count.apiNum);
        m.put("sign", today().equals(count.signDay));
        return m;
    }

    // ---- share links ----

    private Reply getUrl(Call c) {
        JsonObject body = c.json();
        JsonElement url = body == null ? null : body.get("url");
        if (url == null || !url.isJsonPrimitive()) return Reply.error(400, "body {\"url\": ...} is required");
        return parseLink(url.getAsString());
    }

    /**
     * Parses a share link (or share text holding one): a link whose path ends in an item id; a
     * known platform is named by its name, any other site by its host.
     * A path with a photo-set segment (note, photo, album, ...) gives {@code type "image"} with the set's images,
     * any other gives {@code type "video"}; the title is the link's {@code title} query, else platform + id.
     * Anything else gets 422.
     */
    public Reply parseLink(String text) {
        Matcher m = LINK.matcher(text == null ? "" : text);
        if (!m.find()) return Reply.error(422, "没有找到链接");
        URI uri;
        try {
            uri = URI.create(m.group());
        } catch (IllegalArgumentException e) {
            return Reply.error(422, "链接无效");
        }
        String host = uri.getHost() == null ? "" : uri.getHost().toLowerCase(Locale.ROOT);
        String platform = null;
        for (Map.Entry<String, String> e : PLATFORMS.entrySet()) {
            if (host.equals(e.getKey()) || host.endsWith("." + e.getKey())) {
                platform = e.getValue();
                break;
            }
        }
        if (platform == null) platform = host;
        List<String> segments = new ArrayList<>();
        for (String s : (uri.getPath() == null ? "" : uri.getPath()).split("/")) {
            if (!s.isEmpty()) segments.add(s);
        }
        String id = segments.isEmpty() ? "" : segments.get(segments.size() - 1).replaceAll("[^A-Za-z0-9_-]", "");
        if (id.isEmpty() || PHOTO_SET_SEGMENTS.contains(id.toLowerCase(Locale.ROOT))) {
            return Reply.error(422, "链接中没有作品编号");
        }
        boolean photoSet = false;
        for (String s : segments) {
            if (PHOTO_SET_SEGMENTS.contains(s.toLowerCase(Locale.ROOT))) photoSet = true;
        }
        String title = queryParam(uri.getRawQuery(), "title");
        if (title == null || title.isBlank()) title = platform + "_" + id;
        String key = Integer.toHexString(host.hashCode()) + "_" + id;

        Map<String, Object> content = new LinkedHashMap<>();
        content.put("title", title);
        Map<String, Object> result = new LinkedHashMap<>();
        if (photoSet) {
            List<String> images = new ArrayList<>();
            for (int i = 0; i < SAMPLE_IMAGES.length; i++) {
                String sample = SAMPLE_IMAGES[i];
                images.add(serve("media/image/" + key + "_" + (i + 1) + sample.substring(sample.lastIndexOf('.')), sample));
            }
            content.put("url", images.get(0));
            content.put("images", images);
            result.put("type", "image");
        } else {
            String video = serve("media/video/" + key + ".mp4", SAMPLE_VIDEO);
            content.put("url", video);
            content.put("video", video);
            result.put("type", "video");
        }
        result.put("content", content);
        return Reply.json(200, result);
    }

    String serve(String path, String sample) {
        media.put(path, sample);
        return server.baseUrl() + path;
    }

    private Reply media(Call c) throws IOException {
        String sample = media.get(c.path.substring(1));
        if (sample == null) return Reply.error(404, "no such file");
        byte[] bytes = samples.get(sample);
        if (bytes == null) {
            try (InputStream in = WatermarkBackend.class.getResourceAsStream("media/" + sample)) {
                if (in == null) throw new IOException("sample missing from the class path: " + sample);
                bytes = StubServer.readAll(in);
            }
            samples.put(sample, bytes);
        }
        String type = sample.endsWith(".mp4") ? "video/mp4" : sample.endsWith(".png") ? "image/png" : "image/jpeg";
        return new Reply(200, type, bytes);
    }

    private static String queryParam(String rawQuery, String name) {
        if (rawQuery == null) return null;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    // ---- tasks ----

    /** The device's tasks: {@code {"apiNum", "tasks": [{"id", "name", "kpiNum", "maxNum", "rewardNum", "status"}]}}. */
    public synchronized Reply taskList(String deviceNum) {
        if (deviceNum == null || deviceNum.isEmpty()) return Reply.error(400, "deviceNum is required");
        Tasks t = tasks(deviceNum);
        LocalDate today = today();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] task : TASKS) {
            int id = (Integer) task[0];
            int kpi = kpi(t, id, today);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("name", task[1]);
            m.put("kpiNum", kpi);
            m.put("maxNum", task[2]);
            m.put("rewardNum", task[3]);
            m.put("status", kpi >= (Integer) task[2]);
            list.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("apiNum", t.apiNum);
        m.put("tasks", list);
        return Reply.json(200, m);
    }

    /** Commits one task: {@code {"id", "kpiNum", "apiNum"}}; 409 when the task is already done. */
    public synchronized Reply commitTask(String taskId, String deviceNum) {
        Integer id = integer(taskId);
        Object[] task = null;
        for (Object[] t : TASKS) {
            if (id != null && id.equals(t[0])) task = t;
        }
        if (task == null || deviceNum == null || deviceNum.isEmpty()) return Reply.error(400, "a known taskId and deviceNum are required");
        Tasks t = tasks(deviceNum);
        LocalDate today = today();
        int kpi = kpi(t, id, today);
        if (kpi >= (Integer) task[2]) return Reply.error(409, "任务已完成");
        switch (id) {
            case 1:
                t.signDay = today;
                break;
            case 2:
                if (!today.equals(t.videoDay)) {
                    t.videoDay = today;
                    t.videoNum = 0;
                }
                t.videoNum++;
                break;
            default:
                t.praiseNum++;
                break;
        }
        t.apiNum += (Integer) task[3];
        if (id != 3 && !today.equals(t.bonusDay) && kpi(t, 1, today) >= 1 && kpi(t, 2, today) >= (Integer) TASKS[1][2]) {
            t.bonusDay = today;
            t.apiNum += ALL_TASKS_BONUS;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("kpiNum", kpi(t, id, today));
        m.put("apiNum", t.apiNum);
        return Reply.json(200, m);
    }

    /** Spends one of the device's task-list count (the older app's remain): {@code {"remainApiNum"}}; 403 at zero. */
    public synchronized Reply spendTaskNum(String deviceNum) {
        if (deviceNum == null || deviceNum.isEmpty()) return Reply.error(400, "deviceNum is required");
        Tasks t = tasks(deviceNum);
        if (t.apiNum <= 0) return Reply.error(403, "免费次数不足");
        t.apiNum--;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("remainApiNum", t.apiNum);
        return Reply.json(200, m);
    }

    private Tasks tasks(String deviceNum) {
        return tasks.computeIfAbsent(deviceNum, k -> new Tasks());
    }

    private static int kpi(Tasks t, int id, LocalDate today) {
        switch (id) {
            case 1:
                return today.equals(t.signDay) ? 1 : 0;
            case 2:
                return today.equals(t.videoDay) ? t.videoNum : 0;
            default:
                return t.praiseNum;
        }
    }

    private LocalDate today() {
        return LocalDate.now(server.clock());
    }

    private static Integer integer(String s) {
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Integer positive(String s) {
        Integer n = integer(s);
        return n == null || n <= 0 ? null : n;
    }
}
