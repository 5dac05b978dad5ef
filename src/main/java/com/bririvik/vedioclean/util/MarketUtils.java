package com.bririvik.vedioclean.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketUtils {

    /**
     * Keeps the order of source; a name given twice appears twice if installed. The cost is source
     * size times installed count comparisons.
     */
    public static ArrayList<String> filterInstalledPackages(Context context, ArrayList<String> source) {
        ArrayList<String> matchedResult = new ArrayList<>();
        if (context == null ) {
            return matchedResult;
        }
        if (source == null || source.size() == 0) {
            return matchedResult;
        }

        String packageName = "";
        PackageManager packageManager = context.getPackageManager();
        // Flag 0 asks only for basic package info.
        List<PackageInfo> infoList = packageManager.getInstalledPackages(0);
        int listSize = infoList.size();
        int packagesNameSize = source.size();

        for(int i=0; i<packagesNameSize;i++) {
            for(int j=0; j<listSize; j++) {
                String name = source.get(i);
                try {
                    // A package whose info cannot be read counts as no match instead of ending the
                    // scan.
                    packageName = infoList.get(j).applicationInfo.packageName;
                } catch (Exception e) {
                    e.printStackTrace();
                    packageName = "";
                }
                if (!TextUtils.isEmpty(packageName) && packageName.equals(name)) {
                    matchedResult.add(packageName);
                    // Stops scanning installed packages once this name matches, then moves to the
                    // next name.
                    break;
                }
            }
        }
        return matchedResult;
    }

    /**
     * Returns true once startActivity returns. A blank marketPkg leaves the choice of handler to
     * the system.
     */
    public static boolean openMarketWithPackage(Context context, String appPkg, String marketPkg) {
        if (TextUtils.isEmpty(appPkg)) {
            return false;
        }
        try{
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            // NEW_TASK lets the activity start from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }catch(Exception e){
            // retry without a specific market package, but only once
            if (!TextUtils.isEmpty(marketPkg)) {
                return openMarketWithPackage(context, appPkg, "");
            }
            // Reached only when marketPkg was already blank, so the fallback call cannot retry
            // again.
            return false;
        }
        return true;
    }

    public static void notifyMarketSelected(String appPkg, String marketPkg) {
    }

    /**
     * Only ActivityNotFoundException is caught; the intent names no store and carries no NEW_TASK
     * flag.
     */
    public static void openMarketDetail(Context context, String pkg) {
        Uri uri = Uri.parse("market://details?id=" + pkg);
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static ArrayList<String> getMarketPackages(Context context) {
        ArrayList<String> packages = new ArrayList<>();
        if (context == null) {
            return packages;
        }
        String pkgName = "";
        final Intent it = new Intent();
        it.setAction(Intent.ACTION_MAIN);
        // Activities with action MAIN and category APP_MARKET are treated as stores. Duplicates
        // are not removed, so an app with several such activities is listed more than once.
        it.addCategory("android.intent.category.APP_MARKET");
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> appList = packageManager.queryIntentActivities(it, 0);
        if (appList == null || appList.size() == 0) {
            return packages;
        }

        int size = appList.size();
        for (int i = 0; i < size; i++) {
            try{
                pkgName = appList.get(i).activityInfo.packageName;
            }catch (Exception e){e.printStackTrace(); pkgName = "";}
            if (!TextUtils.isEmpty(pkgName)) {
                packages.add(pkgName);
            }
        }

        return packages;
    }
}
