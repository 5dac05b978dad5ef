package com.bririvik.vedioclean.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.google.gson.Gson;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Share links: reading them from the clipboard, taking the link out of share text ("看看这个视频
 * https://v.example.com/share/abc123 复制打开"), and the checks the parse screens make before and after the request.
 */
public class VideoUrlUtils {

    /** A web link: stops at spaces, Chinese text and full-width punctuation, and drops trailing ".,;:!?". */
    private static final Pattern WEB_URL = Pattern.compile("https?://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]");
    /** Result types the screens open: "video" plays, "image"/"img"/"2" open the photo set. */
    private static final String[] RESULT_TYPES = {"video", "image", "img", "2"};
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /** The clipboard text as refreshClipboard last read it (null: nothing to read). */
    private static String clipboardText;

    /**
     * The clipboard's text as it is now (null when it holds none).
     */
    public static String getURLFromClipBoard(Activity activity) {
        refreshClipboard(activity);
        return clipboardText;
    }

    /**
     * Reads the clipboard again.
     */
    public static void refreshClipboard(Context context) {
        clipboardText = readClipboard(context);
    }

    static String readClipboard(Context context) {
        if (context == null) {
            return null;
        }
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null || !manager.hasPrimaryClip()) {
            return null;
        }
        ClipData clip = manager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? null : text.toString();
    }

    /**
     * Whether the text holds a web link anywhere in it.
     */
    public static boolean isUrl(String text) {
        return text != null && WEB_URL.matcher(text).find();
    }

    /**
     * The first web link in the text, or "" when it holds none.
     */
    public static String getVideoUrl(String text) {
        if (text == null) {
            return "";
        }
        Matcher matcher = WEB_URL.matcher(text);
        return matcher.find() ? matcher.group() : "";
    }

    /**
     * Whether the whole string is one http(s) link, the kind the parse server takes.
     */
    public static boolean isSupportUrl(String url) {
        return url != null && WEB_URL.matcher(url).matches();
    }

    /**
     * The map as a JSON request body.
     */
    public static RequestBody getRequestBody(Map<String, ?> params) {
        return RequestBody.create(new Gson().toJson(params), JSON);
    }

    /**
     * True when the parse result's type is none the screens can open (a failed parse).
     */
    public static boolean checkUrlType(String type) {
        if (type != null) {
            for (String t : RESULT_TYPES) {
                if (t.equals(type)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Whether the channel name is set.
     */
    public static boolean isValidChannel(String channel) {
        return !isEmpty(channel);
    }

    public static boolean isValid(String text) {
        return !isEmpty(text);
    }

    /**
     * Null, empty and blank text count as empty.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * Text must be non-blank; anything else must be non-null.
     */
    public static boolean isNotEmpty(Object value) {
        if (value instanceof CharSequence) {
            return !isEmpty(value.toString());
        }
        return value != null;
    }
}
