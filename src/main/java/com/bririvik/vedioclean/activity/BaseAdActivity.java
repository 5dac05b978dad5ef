/*
 * Base for screens that, on resume, show the splash screen again when isShowAd() allows it and the
 * application's foreground flag is set. The flag is cleared before SplashActivity starts with the
 * "skin" extra set to true, so later resumes do not relaunch it until something sets the flag
 * again.
 */
package com.bririvik.vedioclean.activity;

import android.content.Intent;

import com.welsalia.frame.base.BaseActivity;
import com.welsalia.frame.base.BaseApplication;
import com.welsalia.frame.rxbase.utils.LogUtil;
import com.bririvik.vedioclean.dialog.WelcomeDialog;

public abstract class BaseAdActivity extends BaseActivity {



    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e("TAG","isShowAd>>>" + isShowAd());
        LogUtil.e("TAG","isForeground>>>" + BaseApplication.getInstance().isForeground());
        if (isShowAd() && BaseApplication.getInstance().isForeground()) {
            WelcomeDialog welcomeDialog = new WelcomeDialog(this);
            welcomeDialog.show();
                    BaseApplication.getInstance().setForeground(false);
                    Intent intent = new Intent(mContext, SplashActivity.class);
                    intent.putExtra("skin",true);
                    startActivity(intent);
            welcomeDialog.dismiss();
        }
    }
}
