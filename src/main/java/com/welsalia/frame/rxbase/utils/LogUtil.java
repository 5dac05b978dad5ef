package com.welsalia.frame.rxbase.utils;

import android.util.Log;

/**
 * Writes to the Android log only while logging is switched on (BaseApplication: in debug mode).
 */
public class LogUtil {
    private static final String TAG = "LogUtil";
    private static boolean isLog = false;

    public static void setIsLog(boolean log) {
        isLog = log;
    }

    public static void i(String msg) {
        if (isLog) Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        if (isLog) Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        if (isLog) Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (isLog) Log.e(tag, String.valueOf(msg));
    }
}
