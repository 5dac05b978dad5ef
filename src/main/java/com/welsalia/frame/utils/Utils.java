package com.welsalia.frame.utils;

import com.google.gson.Gson;

import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class Utils {
    private static final Pattern PHONE_NUMBER = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * A mainland mobile number: 11 digits starting 13 to 19.
     */
    public static boolean isPhoneNumber(String s) {
        return s != null && PHONE_NUMBER.matcher(s).matches();
    }

    /**
     * The map as a JSON request body.
     */
    public static RequestBody getRequestBody(Map<String, Object> map) {
        return RequestBody.create(new Gson().toJson(map), MediaType.parse("application/json; charset=utf-8"));
    }

    /**
     * The device number SplashActivity stored ("" before the first run was agreed).
     */
    public static String getDeviceId() {
        return MySharedPreferencesMgr.getString("deviceNum", "");
    }
}
