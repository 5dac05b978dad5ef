/*
 * Shows the system settings screen: its layout holds a SystemSetFragment at R.id.system_set, and
 * onViewCreated looks that fragment up and keeps it in a field; there is no other logic.
 */
package com.bririvik.vedioclean.activity;

import android.os.Bundle;

import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.fragment.SystemSetFragment;

/**
 * 系统设置
 */
public class SettingActivity extends BaseAdActivity {
    SystemSetFragment system_set;
    @Override
    protected int getLayoutId() {
        return R.layout.lv_activity_system_setting;
    }

    @Override
    protected void initData() {}

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // 设置设置页内容
        system_set = (SystemSetFragment)getSupportFragmentManager()
                .findFragmentById(R.id.system_set);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }
}
