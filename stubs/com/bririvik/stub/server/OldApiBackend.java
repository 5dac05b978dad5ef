// Stands in for the older app's server (com.welsalia.frame.http.API): ad switches, free counts and tasks, link parsing, feedback.
package com.bririvik.stub.server;

import com.bririvik.stub.server.StubServer.Call;
import com.bririvik.stub.server.StubServer.Reply;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The /app-centre/app/old endpoints (see {@link StubServer} for the paths). Every reply is HTTP 200 with
 * {@code {"code", "msg", "data"}}; code 200 is success, any other code is a refusal with its reason in msg, as the
 * older converter expects. Free counts and tasks are WatermarkBackend's task state, keyed by the deviceNum sent
 * (the app sends "MJ2_" + its device number); link parsing is WatermarkBackend's.
 */
public final class OldApiBackend {

    private static final String BASE = "/app-centre/app/old/";

    /** Operation → {auditStatus, onlineStatus}; "1" on, "0" off. */
    private final Map<String, String[]> switches = new LinkedHashMap<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    /** Builds up to this version code are online; a higher one is under review ("AUDITING"). */
    private int onlineVersionCode = 1;
    private final WatermarkBackend watermark;

    OldApiBackend(WatermarkBackend watermark) {
        this.watermark = watermark;
    }

    void register(StubServer s) {
        s.route("GET", BASE + "info", this::info);
        s.route("GET", BASE + "task", c -> envelope(watermark.taskList(c.query("deviceNum"))));
        s.route("GET", BASE + "commit", c -> envelope(watermark.commitTask(c.query("taskId"), c.query("deviceNum"))));
        s.route("DELETE", BASE + "remain", c -> envelope(watermark.spendTaskNum(c.query("deviceNum"))));
        s.route("GET", BASE + "analysis", this::analysis);
        s.route("POST", BASE + "feedback", this::feedback);
    }

    /** Sets one operation's switch for online builds and for builds under review. */
    public synchronized void setSwitch(String operation, boolean online, boolean audit) {
        switches.put(operation, new String[]{audit ? "1" : "0", online ? "1" : "0"});
    }

    public synchronized void setOnlineVersionCode(int versionCode) {
        onlineVersionCode = versionCode;
    }

    /** The feedback received so far, oldest first. */
    public synchronized List<Map<String, Object>> feedback() {
        return new ArrayList<>(feedback);
    }

    private synchronized Reply info(Call c) {
        Integer versionCode = integer(c.query("versionCode"));
        String deviceNum = c.query("deviceNum");
        if (versionCode == null || deviceNum == null || deviceNum.isEmpty()) {
            return fail(400, "versionCode and deviceNum are required");
        }
        List<Map<String, Object>> ops = new ArrayList<>();
        for (Map.Entry<String, String[]> e : switches.entrySet()) {
            Map<String, Object> op = new LinkedHashMap<>();
            op.put("operation", e.getKey());
            op.put("auditStatus", e.getValue()[0]);
            op.put("onlineStatus", e.getValue()[1]);
            ops.add(op);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("appStatus", versionCode > onlineVersionCode ? "AUDITING" : "ONLINE");
        data.put("adOpList", ops);
        data.put("adExtraVos", new ArrayList<>());
        return ok(data);
    }

    /** A video link → {url, title, down, cover, download_image}; a photo set or an unknown link is refused. */
    private Reply analysis(Call c) {
        Reply parsed = watermark.parseLink(c.query("url"));
        if (parsed.status != 200) return envelope(parsed);
        JsonObject result = JsonParser.parseString(new String(parsed.body, StandardCharsets.UTF_8)).getAsJsonObject();
        if (!"video".equals(result.get("type").getAsString())) return fail(422, "该链接是图集，不是视频");
        JsonObject content = result.getAsJsonObject("content");
        String video = content.get("video").getAsString();
        String name = video.substring(video.lastIndexOf('/') + 1, video.lastIndexOf('.'));
        String cover = watermark.serve("media/image/" + name + "_cover.png", "photo1.png");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("url", video);
        data.put("title", content.get("title").getAsString());
        data.put("down", video);
        data.put("cover", cover);
        data.put("download_image", cover);
        return ok(data);
    }

    /** Content is required; the phone, when given, is kept with it. */
    private synchronized Reply feedback(Call c) {
        JsonObject body = c.json();
        JsonElement content = body == null ? null : body.get("content");
        if (content == null || !content.isJsonPrimitive() || content.getAsString().trim().isEmpty()) {
            return fail(400, "反馈内容不能为空");
        }
        Map<String, Object> entry = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            entry.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        }
        feedback.add(entry);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", feedback.size());
        return ok(data);
    }

    /** Wraps a plain JSON reply: its body as data when it succeeded, else its status and msg as the code. */
    private static Reply envelope(Reply reply) {
        JsonElement body = JsonParser.parseString(new String(reply.body, StandardCharsets.UTF_8));
        if (reply.status == 200) return ok(body);
        JsonElement msg = body.isJsonObject() ? body.getAsJsonObject().get("msg") : null;
        return fail(reply.status, msg == null ? "error " + reply.status : msg.getAsString());
    }

    private static Reply ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("msg", "success");
        m.put("data", data);
        return Reply.json(200, m);
    }

    private static Reply fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", null);
        return Reply.json(200, m);
    }

    private static Integer integer(String s) {
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
