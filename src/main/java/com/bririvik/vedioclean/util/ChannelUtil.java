/*
 * Reads the UMENG_CHANNEL entry from the application's manifest meta-data and maps it to a
 * matching key or secret from ChannelConstants. Both lookups call getUmengChannel afresh, so each
 * call queries the PackageManager again. A channel name outside the listed cases gives an empty
 * result.
 */
package com.bririvik.vedioclean.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import app.constants.ChannelConstants;

public class ChannelUtil {

    /**
     * Every failure path yields the empty string rather than null: a missing ApplicationInfo or
     * meta-data bundle returns early, and a package lookup failure is logged and falls through to
     * the initial value.
     */
    public static String getUmengChannel(Context context) {
        String umengChannel = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (applicationInfo == null) {
                return "";
            }
            BaseBundle metaData = applicationInfo.metaData;
            if (metaData == null) {
                return "";
            }
            // A missing key gives the empty default, and so does a value the bundle holds as a
            // non-String type, since getString returns the default instead of casting.
            return metaData.getString("UMENG_CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return umengChannel;
    }

    public static String getChannelKey(Context context) {
        String umengChannel = getUmengChannel(context);
        String key = "";
        // The match is exact and case-sensitive, so "Huawei" or "huawei " reaches no case and the
        // key stays empty. umengChannel is never null here, which matters because switching on a
        // null String throws NullPointerException.
        switch (umengChannel) {
            case "huawei":
                key = ChannelConstants.HUAWEI_KEY;
                break;
            case "xiaomi":
                key = ChannelConstants.XIAOMI_KEY;
                break;
            case "oppo":
                key = ChannelConstants.OPPO_KEY;
                break;
            case "vivo":
                key = ChannelConstants.VIVO_KEY;
                break;
            case "baidu":
                key = ChannelConstants.BAIDU_KEY;
                break;
            case "qq":
                key = ChannelConstants.QQ_KEY;
                break;
            case "test":
                key = ChannelConstants.TEST_KEY;
                break;
        }

        return key;
    }

    public static String getChannelSecret(Context context) {
        String umengChannel = getUmengChannel(context);
        String secret = "";
        // Keep this case list in step with getChannelKey so each channel gets its key and its
        // secret from the same entry.
        switch (umengChannel) {
            case "huawei":
                secret = ChannelConstants.HUAWEI_SECRET;
                break;
            case "xiaomi":
                secret = ChannelConstants.XIAOMI_SECRET;
                break;
            case "oppo":
                secret = ChannelConstants.OPPO_SECRET;
                break;
            case "vivo":
                secret = ChannelConstants.VIVO_SECRET;
                break;
            case "baidu":
                secret = ChannelConstants.BAIDU_SECRET;
                break;
            case "qq":
                secret = ChannelConstants.QQ_SECRET;
                break;
            case "test":
                secret = ChannelConstants.TEST_SECRET;
                break;
        }
        return secret;
    }
}
