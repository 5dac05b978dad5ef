package com.bririvik.vedioclean.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ViewGroup;

import com.welsalia.frame.base.BaseActivity;
import com.welsalia.frame.base.BaseObserver;
import com.welsalia.frame.bean.AdData;
import com.welsalia.frame.bean.TaskModel;
import com.welsalia.frame.http.HttpResult;
import com.welsalia.frame.rxbase.eventbus.BaseEvent;
import com.welsalia.frame.rxbase.eventbus.EventBusUtils;
import com.welsalia.frame.rxbase.utils.LogUtil;
import com.welsalia.frame.utils.MySharedPreferencesMgr;
import com.welsalia.frame.utils.Utils;
import com.welsalia.topon.module.common.PageState;
import com.welsalia.topon.module.common.PageStateProvider;
import com.welsalia.topon.module.splash.SimpleATSplashAdListener;
import com.welsalia.topon.module.splash.SplashAdHelper;
import com.alibaba.fastjson.JSON;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.bririvik.vedioclean.App;
import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.dialog.AgreementDialog;
import com.bririvik.vedioclean.utils.ChannelUtil;
import com.bririvik.vedioclean.utils.PackageUtils;
import com.bririvik.vedioclean.utils.TelephonyManagerUtil;
import com.umeng.commonsdk.UMConfigure;

/**
 * Launch screen. It shows the agreement dialog on first run, then loads ad config and task info.
 * After that it shows a splash ad or waits 2 s before leaving. With the "skin" extra set, it
 * finishes instead of opening MainActivity.
 */
public class SplashActivity extends BaseActivity implements PageStateProvider {
    AgreementDialog dialog = null;

    private boolean skin;

    private SplashAdHelper mSplashAdHelper;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // When true, every exit path only finishes and skips MainActivity. Defaults to false when
        // the extra is absent.
        skin = getIntent().getBooleanExtra("skin", false);
        // affterCreate runs only once the agreement is accepted, either stored from an earlier
        // launch or from the dialog click below.
        boolean flag = MySharedPreferencesMgr.getBoolean("agreement_flag", false);
        if (flag) {
            affterCreate();
        } else {
            dialog = AgreementDialog.buildDialog();
            // setOutsideCancel(false) stops an outside tap from dismissing the dialog, so the user
            // must pick agree or cancel.
            dialog.setMargin(35).setOutsideCancel(false)
                    .showDialog(getSupportFragmentManager());
            dialog.setButtonClickListener(v -> {
                if (v.getId() == R.id.tv_btn_agree) {
                    // The flag is stored before affterCreate, so later launches skip the dialog.
                    MySharedPreferencesMgr.setBoolean("agreement_flag", true);
                    dialog.dismiss();
                    affterCreate();
                } else if (v.getId() == R.id.tv_btn_cancel) {
                    // Declining initializes nothing and leaves the flag false, so the dialog shows
                    // again next launch.
                    dialog.dismiss();
                    finish();
                }
            });
        }

    }

    private void affterCreate() {
        // The policy grant goes to Umeng only after agreement, which is why it lives here and not
        // in onViewCreated.
        UMConfigure.submitPolicyGrantResult(getApplicationContext(), true);
        if (!skin) {//去掉换肤页面的首次启动
            App.getInstance().initInfo();
        }

        // The Android ID is read only when no id is stored yet, so the same deviceNum is reused
        // across launches.
        String deviceNum = MySharedPreferencesMgr.getString("deviceNum", "");
        if (Utils.isEmpty(deviceNum)) {
            deviceNum = TelephonyManagerUtil.getAndroidId(this);
            MySharedPreferencesMgr.setString("deviceNum", deviceNum);
        }

        // Must be set before getAdInfo and getTaskInfo, because both read getDeviceNum.
        App.getInstance().setDeviceNum(deviceNum);
        getAdInfo();
        getTaskInfo();

    }

    /**
     * what == 0 is the delayed exit used when no splash ad is shown or the config request fails.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (!skin) {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        }
    };

    /**
     * Shared exit for ad dismiss, load timeout and no-fill.
     */
    private void onAdClosed() {
        if (!skin) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        }
        finish();
    }

    @Override
    protected void initData() {
    }

    private void getAdInfo() {
        String channelName = ChannelUtil.getApplicationPlaceholders(mContext);
        LogUtil.e("TAG", "当前渠道：" + channelName);
        int versionCode = PackageUtils.getVersionCode(getApplicationContext());
        LogUtil.e("TAG", "VersionCode:" + versionCode);
        LogUtil.e("TAG", "DeviceNum:" + App.getInstance().getDeviceNum());
        addDisposable(apiServer.info("YOUR_APP_KEY", versionCode, channelName,
                        App.getInstance().getDeviceNum(), System.currentTimeMillis()),
                new BaseObserver<HttpResult<AdData>>(null, false) {
                    @Override
                    public void onSuccess(HttpResult<AdData> o) {
                        LogUtil.e("TAG", JSON.toJSONString(o));
                        // 请求广告配置接口，设置数据
                        App.getInstance().setAdData(o.getData());

                        boolean isShowSplashAd = App.getInstance().getIsShowAd("splash_ad");
                        if (isShowSplashAd) {
                            SimpleATSplashAdListener listener = new SimpleATSplashAdListener() {
                                @Override
                                public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                                    LogUtil.e("TAG", "===onAdDismiss===");
                                    // Event 1002 is sent only when a shown ad is dismissed in skin
                                    // mode, not on timeout or no-fill.
                                    if (skin) {
                                        EventBusUtils.sendEvent(new BaseEvent<>(1002));
                                    }
                                    onAdClosed();
                                }

                                @Override
                                public void onAdLoadTimeout() {
                                    LogUtil.e("TAG", "===onAdLoadTimeout===");
                                    onAdClosed();
                                }

                                @Override
                                public void onAdShow(ATAdInfo atAdInfo) {
                                    LogUtil.e("TAG", "===onAdShow===");

                                }

                                @Override
                                public void onNoAdError(AdError adError) {
                                    LogUtil.e("TAG", "===onNoAdError===");
                                    onAdClosed();
                                }

                                @Override
                                public void onAdLoaded(boolean isTimeout) {
                                    LogUtil.e("TAG", "===onAdLoaded===");

                                }

                                @Override
                                public void onAdClick(ATAdInfo atAdInfo) {
                                    LogUtil.e("TAG", "===onAdClick===");
                                }
                            };
                            mSplashAdHelper = new SplashAdHelper(SplashActivity.this, SplashActivity.this,
                                    "", "YOUR_SPLASH_PLACEMENT_ID", null, 5000, listener, null);
                            mSplashAdHelper.show((ViewGroup) findViewById(R.id.adContainer), false, null, null);
                        } else {
                            Message msg = new Message();
                            msg.what = 0;
                            // Without a splash ad the screen stays 2000 ms before leaving.
                            handler.sendMessageDelayed(msg, 2000);
                        }

                    }


                    @Override
                    public void onError(int code, String msg) {
                        Log.e("error", msg);
                        Message msg1 = new Message();
                        msg1.what = 0;
                        // A failed config request falls back to the same 2000 ms delayed exit.
                        handler.sendMessageDelayed(msg1, 2000);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lv_activity_splash;
    }

    protected void getTaskInfo() {
        // The task key is "MJ2_" plus deviceNum. Errors are ignored, so apiNum keeps its previous
        // value.
        addDisposable(apiServer.task("MJ2_" + App.getInstance().getDeviceNum()),
                new BaseObserver<HttpResult<TaskModel>>(null, false) {
                    @Override
                    public void onSuccess(HttpResult<TaskModel> o) {
                        // Zero or negative counts are stored as 0; for example, -3 becomes 0.
                        if (o.getData().getApiNum() <= 0) {
                            App.getInstance().setApiNum(0);
                        } else {
                            App.getInstance().setApiNum(o.getData().getApiNum());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });

    }

    /**
     * Reported to SplashAdHelper through PageStateProvider and kept in step with onResume and
     * onPause.
     */
    private PageState mPageState = PageState.FOREGROUND;

    @Override
    public PageState getPageState() {
        return mPageState;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPageState = PageState.FOREGROUND;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPageState = PageState.BACKGROUND;
    }

    @Override
    protected void onDestroy() {
        // Removing queued messages keeps a pending delayed exit from starting MainActivity after
        // destroy.
        if (mSplashAdHelper != null) {
            mSplashAdHelper.release();
        }
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
