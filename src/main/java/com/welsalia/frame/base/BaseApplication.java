/*
 * Application singleton, set in onCreate, that initializes xUtils, logging, preferences under the
 * name "watermark", and a foreground/background listener. Going to the background posts a
 * BaseEvent with code 6 on the event bus. It also holds the server ad configuration handed in
 * through setAdData. getIsShowAd, getExtraVoInfo and getAdUrl read that configuration and fall
 * back to false or "" when it is absent. Glide's memory cache is trimmed or cleared in step with
 * the system's memory callbacks.
 */
package com.welsalia.frame.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.welsalia.frame.bean.AdData;
import com.welsalia.frame.bean.AdExtraVo;
import com.welsalia.frame.bean.AdOpList;
import com.welsalia.frame.rxbase.eventbus.BaseEvent;
import com.welsalia.frame.rxbase.eventbus.EventBusUtils;
import com.welsalia.frame.rxbase.utils.LogUtil;
import org.xutils.x;
import com.welsalia.frame.utils.AppFrontBackHelper;
import com.welsalia.frame.utils.MySharedPreferencesMgr;
import com.bumptech.glide.Glide;

import java.util.List;

public class BaseApplication extends MultiDexApplication {

    /**
     * Null until onCreate runs, so getInstance must not be used before the application is created.
     */
    private static BaseApplication instance;
    /**
     * Written by the background callback in onCreate and reset to false by BaseActivity.onDestroy.
     */
    private boolean isForeground = false;
    public boolean isDebug = false;//是否是测试模式

    private AdData adData;
    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
        // Reads isDebug while it still holds its default false; a later setDebug call changes the
        // field but does not call LogUtil.setIsLog again.
        LogUtil.setIsLog(isDebug);
        MySharedPreferencesMgr.init(this, "watermark");

        AppFrontBackHelper helper = new AppFrontBackHelper();
        helper.register( this,new AppFrontBackHelper.OnAppStatusListener() {

            @Override
            public void onFront() {
                //应用切到前台处理
                Log.e("qianhoutai","应用切到前台处理");
            }

            @Override
            public void onBack() {
                // Event code 6 lets event bus subscribers react to the app going to the
                // background.
                EventBusUtils.sendEvent(new BaseEvent<>(6));
                //应用切到后台处理
                Log.e("qianhoutai","应用切到后台处理");
                isForeground = true;
            }

        });

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.get(this).trimMemory(level);
        // Memory is trimmed at every level, and when the UI is hidden the whole memory cache is
        // dropped as well.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    public boolean isForeground() {
        return isForeground;
    }

    public void setForeground(boolean foreground) {
        isForeground = foreground;
    }


    public void setAdData(AdData adData){
        this.adData = adData;
    }
    /**
     * Uses the first entry whose operation matches: the audit status while the app status is
     * "AUDITING", the online status otherwise. Example: online status "1" returns true, while "0"
     * or empty returns false. Returns false if there is no configuration or no entry matches.
     */
    public boolean getIsShowAd(String operation){
        boolean hideAd = false;
        if(adData==null){
            return hideAd;
        }else{
            List<AdOpList> adOpListList = adData.getAdOpList();
            if(adOpListList!=null && adOpListList.size()>0){
                for(AdOpList list:adOpListList)
                {
                    if(list.getOperation().equals(operation))
                    {
                        if(adData.getAppStatus().equals("AUDITING")){
                            return getStatus(list.getAuditStatus());
                        }else{
                            return getStatus(list.getOnlineStatus());
                        }
                    }

                }
            }
        }

        return hideAd;
    }

    private boolean getStatus(String status){
        // Any non-empty status other than "0" counts as enabled.
        if(!TextUtils.isEmpty(status) && !status.equals("0"))
        {
            return true;
        }
        return false;
    }

    /**
     * Returns the ad URL of the first extra entry whose source equals adSource, or "" if there is
     * no configuration or no match.
     */
    public String getExtraVoInfo(String adSource){

        AdData adData = this.adData;
        if (adData == null) {
            return "";
        }
        List<AdExtraVo> adExtraVos =  adData.getAdExtraVos();
        if(adExtraVos == null)
            return "";
        if(adExtraVos.size()>0)
        {
            int size = adExtraVos.size();
            for(int i=0;i<size;i++)
            {
                if(adExtraVos.get(i).getAdSource().equals(adSource))
                {
                    return adExtraVos.get(i).getAdUrl();
                }
            }
        }
        return "";
    }

    /**
     * Reads the single extra entry rather than the list that getExtraVoInfo searches, and returns
     * "" when either level is null.
     */
    public String getAdUrl()
    {
        AdData adData = this.adData;
        if (adData == null) {
            return "";
        }
        AdExtraVo adExtraVo= adData.getAdExtraVo();
        if (adExtraVo == null) {
            return "";
        }
        return adExtraVo.getAdUrl();
    }

    public boolean isDebug() {
        return isDebug;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
        if (debug) {
            Log.e("Debug", "======目前处于开发模式======");
        } else {
            Log.e("Debug", "======目前处于线上模式======");
        }
    }
}
