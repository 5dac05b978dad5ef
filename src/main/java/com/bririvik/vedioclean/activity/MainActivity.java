/*
 * Shows the home screen with a bottom tab bar, one fragment per tab, inside R.id.frame_content.
 * onViewCreated reads the "main_mid_bottom_tab" flag from App, sets the tab bar layout to match,
 * then builds the fragment list and hands it to HomeTabAdapter. Each tab change is stored in the
 * static index and broadcast as event 1002 for the first tab or 1001 for any other. Events 3 and 4
 * from other screens switch tabs, and the chosen index is saved and restored across recreation.
 * The activity also reports foreground or background state through PageStateProvider, driven by
 * onResume and onPause.
 */
package com.bririvik.vedioclean.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welsalia.frame.rxbase.eventbus.BaseEvent;
import com.welsalia.frame.rxbase.eventbus.EventBusUtils;
import com.welsalia.frame.rxbase.utils.LogUtil;
import com.welsalia.frame.utils.ActivityUtils;
import com.welsalia.frame.view.HomeTabAdapter;
import com.welsalia.frame.view.HomeTabGroup;
import com.welsalia.topon.module.common.PageState;
import com.welsalia.topon.module.common.PageStateProvider;
import com.welsalia.topon.module.splash.SplashAdHelper;
import com.bririvik.vedioclean.App;
import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.fragment.HomeFragment;
import com.bririvik.vedioclean.fragment.MineFragment;
import com.bririvik.vedioclean.fragment.WorksFragment;
import com.bririvik.vedioclean.module.home.VestHomeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页
 */
public class MainActivity extends BaseAdActivity implements PageStateProvider {

    public HomeTabAdapter tabAdapter;// 底部按钮切换
    /**
     * Static, so it is shared by every instance and outlives a single activity within the process;
     * it changes on each tab switch and on restore, and onSaveInstanceState saves it.
     */
    public static int index = 0;
    private List<Fragment> fragments;

    private SplashAdHelper mSplashAdHelper;//开屏广告
    @Override
    protected int getLayoutId() {
        return R.layout.lv_activity_main;
    }

    @Override
    protected void initData() {}

    /**
     * Stays false until onViewCreated reads the flag, so it must not be relied on before then.
     */
    private boolean isShowBottomMidTab = false;
    HomeTabGroup tab_group_layout;
    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // Read once per creation and before initTab(), because it decides both the bottom bar
        // layout and whether the search page is added, so the two always agree.
        isShowBottomMidTab = App.getInstance().getIsShowAd("main_mid_bottom_tab");
        LogUtil.e("TAG","当前是否显示Mid:"+isShowBottomMidTab);
        // 主页底部按钮控件
        tab_group_layout = (HomeTabGroup)findViewById(R.id.tab_group_layout);
        if(isShowBottomMidTab){
            tab_group_layout.setMidLayout(true);
        }else {
            tab_group_layout.setMidLayout(false);
        }
        initTab();
    }

    /** 初始化底部按钮事件*/
    private void initTab(){
        // 初始化主页面Fragments
        initMainFragments();
        // 初始化适配器
        tabAdapter = new HomeTabAdapter(this, fragments, R.id.frame_content, tab_group_layout, 0);
        // 设置底部点击事件
        tabAdapter.setOnRgsExtraCheckedChangedListener(new HomeTabAdapter.OnRgsExtraCheckedChangedListener() {
            @Override
            public void OnRgsExtraCheckedChanged(ViewGroup tabs, int checkedId, int index) {
                super.OnRgsExtraCheckedChanged(tabs, checkedId, index);
                // Kept in the static field so onSaveInstanceState saves the tab that is showing
                // now.
                MainActivity.index = index;
                // Only the first tab sends 1002; every other position, including the optional mid
                // tab, sends 1001.
                if(index == 0){
                    EventBusUtils.sendEvent(new BaseEvent<>(1002));
                }else {
                    EventBusUtils.sendEvent(new BaseEvent<>(1001));
                }
            }
        });
    }

    /**初始化主页fragments*/
    private void initMainFragments() {
        // The order of adds sets the tab positions: home 0, works 1, then search 2 and mine 3 when
        // the mid tab is on; with it off, mine is at 2.
        fragments = new ArrayList<>();
        // Reusing a fragment that the FragmentManager already holds under this tag, as after
        // recreation, avoids adding a second instance next to the restored one.
        Fragment homeFragment = getSupportFragmentManager().findFragmentByTag("homeFragment");
        if(homeFragment == null){
            homeFragment = new HomeFragment();
        }
        fragments.add(homeFragment);
        Fragment worksFragment = getSupportFragmentManager().findFragmentByTag("worksFragment");
        if(worksFragment == null){
            worksFragment = new WorksFragment();
        }
        fragments.add(worksFragment);
        if(isShowBottomMidTab){
            Fragment searchFragment = getSupportFragmentManager().findFragmentByTag("searchWebFragment");
            if(searchFragment == null){
                searchFragment = new VestHomeFragment();
            }
            fragments.add(searchFragment);
        }
        Fragment mineFragment = getSupportFragmentManager().findFragmentByTag("mineFragment");
        if(mineFragment == null){
            mineFragment = new MineFragment();
        }
        fragments.add(mineFragment);
    }

    @Override
    public void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        // Type 4 shows position 1, the works tab, then posts event 5 one second later through the
        // handler.
        if (event.getType() == 3) {// 切换到首页
            tabAdapter.setShowTab(0);
        } else if (event.getType() == 4) {// 切换到作品页
            tabAdapter.setShowTab(1);
            handler.postDelayed(() ->
                            EventBusUtils.sendEvent(new BaseEvent<>(5)),
                    1000);
        }
    }
    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that
     * builds the activity; onDestroy clears and drops it.
     */
    Handler handler = new Handler();

    /**保存Fragment 切换*/
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("index", index);
    }

    /**恢复Fragment 切换*/
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt yields 0 when the key is absent, which is the home tab; an index past the tabs
        // built now (the mid tab switched off) stays on the home tab.
        index = savedInstanceState.getInt("index");
        if (index < fragments.size()) tabAdapter.setShowTab(index);
    }

    @Override
    protected void onDestroy() {
        if (mSplashAdHelper != null) {
            mSplashAdHelper.release();
        }
        super.onDestroy();
        if (handler != null) {
            // Removes the pending delayed event 5 so it is not sent after the activity is gone.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
           // Back pops every activity tracked by ActivityUtils, and the key still goes on to the
           // default handling in super.
           ActivityUtils.getInstance().popAllActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);//must store the new intent unless getIntent() will return the old one
    }

    /**页面前后台状态*/
    @Override
    public PageState getPageState() {
        return mPageState;
    }

    /**
     * Starts as FOREGROUND so that a query before the first onResume still gets a value.
     */
    private PageState mPageState = PageState.FOREGROUND;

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
}
