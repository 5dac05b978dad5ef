/*
 * Holds request codes, intent extra keys and the storage permission list, and builds the audio,
 * database, image and video directories. Each getter chooses the shared Pictures/waterclean tree
 * on Android 10 (API 29) and below, or the app's external DCIM files directory on later versions.
 * It creates the directory if it is missing and returns its path as a String. On newer versions
 * the parent folder names differ between media types.
 */
package com.bririvik.vedioclean.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.io.File;

public class StoragePaths {
    public static final int CODE_ZERO = 0; //常量
    public static final int CODE_ONE = 1; //常量
    public static final int CODE_FIRST = 1111; //常量
    public static final int CODE_SECOND = 2222; //常量
    public static final int CODE_THIRD = 3333; //常量
    public static final int CODE_FOURTH = 4444; //常量
    public static final int CODE_FIFTH = 5555; //常量

    public static final String EXTRA_IS_SECOND = "INTENT_IS_SECOND";
    public static final String EXTRA_VIDEO_PATH_MD5 = "INTENT_VIDEO_PATH_MD5";
    public static final String EXTRA_JSON_RESULT = "INTENT_JSON_RESULT";
    public static final String EXTRA_AUDIO_PATH = "INTENT_AUDIO_PATH";
    public static final String EXTRA_AUDIO_NAME = "INTENT_AUDIO_NAME";
    public static final String EXTRA_AUDIO_TYPE = "INTENT_AUDIO_TYPE";
    public static final String EXTRA_AUDIO_TIME = "INTENT_AUDIO_TIME";

    /**
     * Evaluated once when the class loads, from the shared Pictures directory; TEMP_DIR below is
     * built the same way under DCIM.
     */
    public static final String WATERCLEAN_ROOT = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/waterclean";      //  /storage/emulated/0/Pictures/waterclean
    // /storage/emulated/0/DCIM/temp/cvdfsad/asdfsd/gfg/temp
    public static final String TEMP_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/temp/cvdfsad/asdfsd/gfg/temp";
    //  权限
    public static final String[] REQUIRED_PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * 作用：构建音频存储路径
     * 版本区分：
     * <= android10：/storage/emulated/0/Pictures/waterclean/audio
     * android11：/storage/emulated/0/Android/data/包名/files/DCIM/waterclean/audio
     */
    public static String getAudioDir(Context context) {
        String params;
        //适配11之前版本
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            params = WATERCLEAN_ROOT + "/audio";
        } else {    //适配android 11版本
            // Index 0 of getExternalFilesDirs is the primary external volume. This path ends with
            // a slash while the pre-11 path does not, so callers joining a file name should allow
            // for both forms.
            params = ContextCompat.getExternalFilesDirs(context, Environment.DIRECTORY_DCIM)[0].getAbsolutePath() + File.separator + "waterclean/audio/";
        }
        File file = new File(params);
        if (!file.exists()) {
            // mkdirs also creates missing parents; its result is not checked, so the path is
            // returned whether or not creation succeeded.
            file.mkdirs();
        }
        return params;
    }

    /**
     * 作用：构建数据库存储路径
     * 版本区分：
     * <= android10：/storage/emulated/0/Pictures/waterclean/Db
     * android11：/storage/emulated/0/Android/data/包名/files/DCIM/shemWaterClean/Db
     */
    public static String getDbDir(Context context) {
        String params;
        //适配11之前版本
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            params = WATERCLEAN_ROOT + "/Db";
        } else {    //适配android 11版本
            params = ContextCompat.getExternalFilesDirs(context, Environment.DIRECTORY_DCIM)[0].getAbsolutePath() + File.separator + "shemWaterClean/Db";
        }
        File file = new File(params);
        if (!file.exists()) {
            file.mkdirs();
        }
        return params;
    }

    /**
     * 作用：构建图片存储路径
     * 版本区分：
     * <= android10：/storage/emulated/0/Pictures/waterclean/image
     * android11：/storage/emulated/0/Android/data/包名/files/DCIM/shemWaterMark/image
     */
    public static String getImageDir(Context context) {
        String params;
        //适配11之前版本
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            params = WATERCLEAN_ROOT + "/image";
        } else {    //适配android 11版本
            params = ContextCompat.getExternalFilesDirs(context, Environment.DIRECTORY_DCIM)[0].getAbsolutePath() + File.separator + "shemWaterMark/image";
        }
        File file = new File(params);
        if (!file.exists()) {
            file.mkdirs();
        }
        return params;
    }

    /**
     * 作用：构建视频存储路径
     * 版本区分：
     * <= android10：/storage/emulated/0/Pictures/waterclean/video
     * android11：/storage/emulated/0/Android/data/包名/files/DCIM/waterclean/video
     */
    public static String getVideoDir(Context context) {
        String params;
        //适配11之前版本
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            params = WATERCLEAN_ROOT + "/video";
        } else {    //适配android 11版本
            // No trailing slash here, unlike the newer branch of getAudioDir.
            params = ContextCompat.getExternalFilesDirs(context, Environment.DIRECTORY_DCIM)[0].getAbsolutePath() + File.separator + "waterclean/video";
        }
        File file = new File(params);
        if (!file.exists()) {
            file.mkdirs();
        }
        return params;
    }
}
