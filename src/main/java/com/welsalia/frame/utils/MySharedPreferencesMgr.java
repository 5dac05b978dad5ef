/*
 * Keeps one SharedPreferences file in a static field, opened by init in private mode. Every getter
 * and setter uses that field, so init must run first. Before init, each call throws
 * NullPointerException.
 */
package com.welsalia.frame.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file for the app, opened by init (BaseApplication: "watermark").
 */
public class MySharedPreferencesMgr {
    private static SharedPreferences preferences;

    public static void init(Context context, String name) {
        // The application context keeps the static field from holding on to an activity.
        preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        // apply writes to disk in the background, and the new value can be read from this instance
        // right away.
        preferences.edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
