package com.bririvik.vedioclean.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.bririvik.vedioclean.data.bean.LocalVideoModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

import io.reactivex.rxjava3.core.Observable;

/**
 * Clipboard text, file names, the device's videos (MediaStore) and handing saved files to the gallery.
 */
public class ClipboardUtil {

    /**
     * The clipboard's text (null when it holds none).
     */
    public static String getPasteBoardSting(Context context) {
        return VideoUrlUtils.readClipboard(context);
    }

    public static String getClipboardText(Context context) {
        return VideoUrlUtils.readClipboard(context);
    }

    /**
     * The first web link in share text, or "" when it holds none.
     */
    public static String getVideoUrl(String text) {
        return VideoUrlUtils.getVideoUrl(text);
    }

    /**
     * The file's name without folder and extension: "/a/b/clip_01.mp4" gives "clip_01".
     */
    public static String getFileName(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * What Glide loads for a work's path: a link as it is, a local file as a file Uri (Glide takes a video's
     * frame), nothing for no path.
     */
    public static Object getThumbnailSource(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        if (path.startsWith("http://") || path.startsWith("https://") || path.startsWith("content://")) {
            return path;
        }
        return Uri.fromFile(new File(path));
    }

    /**
     * The device's videos from MediaStore, newest first, as one list; the query runs on the subscribing thread.
     */
    public static Observable<ArrayList<LocalVideoModel>> queryLocalVideos(Context context) {
        return Observable.fromCallable(() -> {
            ArrayList<LocalVideoModel> videos = new ArrayList<>();
            String[] projection = {MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION};
            try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(1);
                    if (path == null || !new File(path).exists()) {
                        continue;
                    }
                    videos.add(new LocalVideoModel(cursor.getString(0), path, cursor.getLong(2), cursor.getLong(3)));
                }
            }
            return videos;
        });
    }

    /**
     * Puts a saved file into the shared media collection (Android 10 and up), so the gallery lists it: a copy
     * under Movies (video) or Pictures (image).
     */
    public static void notifyGallery(Activity activity, String path) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        File file = new File(path);
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName()).toLowerCase(Locale.ROOT);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        boolean image = mimeType != null && mimeType.startsWith("image/");
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType != null ? mimeType : "video/mp4");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, image ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES);
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        ContentResolver resolver = activity.getContentResolver();
        Uri collection = image ? MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                : MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        Uri item = resolver.insert(collection, values);
        if (item == null) {
            return;
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(item)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            resolver.delete(item, null, null);
            return;
        }
        values.clear();
        values.put(MediaStore.MediaColumns.IS_PENDING, 0);
        resolver.update(item, values, null, null);
    }
}
