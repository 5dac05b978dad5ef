package com.bririvik.vedioclean.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.bririvik.vedioclean.data.bean.LocalVideoModel;
import com.bririvik.vedioclean.util.ClipboardUtil;
import com.bririvik.vedioclean.util.DurationUtils;
import com.bririvik.vedioclean.util.VideoUrlUtils;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The older screens' video, file-name and clipboard helpers.
 */
public class VideoUtils {

    /** The clipboard the last read or copy used, so clearClipboard can reach it. */
    private static ClipboardManager clipboard;

    /**
     * What Glide loads for a video's path (a file Uri; Glide takes a frame).
     */
    public static Object getVideoFilePath(String path) {
        return ClipboardUtil.getThumbnailSource(path);
    }

    /**
     * Seconds as "mm:ss", or "H:mm:ss" from one hour on.
     */
    public static String convertSecondsToTime(long seconds) {
        return DurationUtils.formatDuration(seconds * 1000L);
    }

    /**
     * The file's name with its extension: "/a/b/clip.mp4" gives "clip.mp4".
     */
    public static String getVideoSuffixName(String path) {
        return new File(path).getName();
    }

    /**
     * The file's name without extension: "/a/b/clip.mp4" gives "clip".
     */
    public static String getVideoFileName(String path) {
        return ClipboardUtil.getFileName(path);
    }

    /**
     * The device's videos, read off the main thread and delivered on it.
     */
    public static Observable<ArrayList<LocalVideoModel>> getLocalVideoFiles(Context context) {
        return ClipboardUtil.queryLocalVideos(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The first web link in share text, or "" when it holds none.
     */
    public static String getVideoUrl(String text) {
        return VideoUrlUtils.getVideoUrl(text);
    }

    /**
     * The clipboard's text, or "" when it holds none.
     */
    public static String getClipboardMsg(Context context) {
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        String text = ClipboardUtil.getClipboardText(context);
        return text == null ? "" : text;
    }

    public static void copyToClipboardMsg(Context context, String text) {
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * Empties the clipboard last read or written here, so a parsed link is not offered again.
     */
    public static void clearClipboard() {
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }
}
