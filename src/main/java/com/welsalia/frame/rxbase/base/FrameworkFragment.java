/*
 * Base fragment that builds its content from a View or a layout id, then drives one-time setup and
 * a visibility flag through the lifecycle. onAttach caches the host activity and context;
 * onCreateView builds the view and calls initView, then setStatusBarColor; the first onResume
 * registers EventBus if opted in and runs initData, then initEvent. currentVisibleState follows
 * setUserVisibleHint, later resumes and pauses, and is cleared along with isFirstLoad in
 * onDestroyView, so a recreated view repeats setup. onDestroy unregisters from EventBus and drops
 * the cached activity and context.
 */
package com.welsalia.frame.rxbase.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welsalia.frame.base.BaseApplication;
import com.welsalia.frame.rxbase.eventbus.BaseEvent;
import com.welsalia.frame.rxbase.eventbus.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe : 基础fragment组织结构，完成常用的方法
 */
public abstract class FrameworkFragment extends Fragment {
    protected View mContentView;
    private boolean isFirstLoad = true;//判断第一次onResume方法
    public boolean isBarTintFlag = false;//是否支持透明状态栏
    public Activity mActivity;
    public Context mContext;

    public void setStatusBarColor() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the fragment is attached to an Activity context; any other Context
        // would throw ClassCastException here.
        mActivity = (Activity) context;
        mContext = context;
    }

    boolean isViewCreated = false;//界面是否已创建完成
    public boolean currentVisibleState = false;//当前fragment是否可见

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Hints arriving before onCreateView are ignored, since isViewCreated is still false; the
        // state changes only when the hint disagrees with it.
        if (isViewCreated) {
            if (isVisibleToUser && !currentVisibleState) {
                dispatchUserVisibleHint(true);
            } else if (!isVisibleToUser && currentVisibleState) {
                dispatchUserVisibleHint(false);
            }
        }
    }

    /**
     * fragment在设置setUserVisibleHint的时候，如果为true，则证明是显示状态，如果状态为false,则证明是隐藏状态
     *
     * @param visible
     */
    private void dispatchUserVisibleHint(boolean visible) {
        // Repeated calls with the same value return early; the method only records the state.
        if (this.currentVisibleState == visible) {
            return;
        }
        this.currentVisibleState = visible;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = createContentView();

        initView(mContentView);
        setStatusBarColor();
        return mContentView;
    }

// ============================================方法调用=========================================

    @Override
    public void onResume() {
        super.onResume();
        // The first resume sets no visibility; only later resumes set currentVisibleState, and
        // only when the fragment is not hidden, not already visible and its hint is true.
        if (isFirstLoad) {
            if (isRegisterEventBus()) {
                EventBusUtils.register(this);
            }
            initData();
            //获取数据
            initEvent();
            //设置条目监听
            isFirstLoad = false;
        } else {
            //如果不是第一次onResume，判断该fragment是不是隐藏还在展示
            if (!isHidden() && !currentVisibleState && getUserVisibleHint()) {
                dispatchUserVisibleHint(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //如果该fragment还在展示，标记为不可见
        if (currentVisibleState && getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting isFirstLoad makes the first resume after a new view rerun EventBus
        // registration, initData and initEvent.
        isFirstLoad = true;
        currentVisibleState = false;
        unbindView(mContentView);
    }


    protected void unbindView(View mContentView) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying any subclass marks the whole application as not in the foreground.
        BaseApplication.getInstance().setForeground(false);
        unRegistEventBus();
        // After this, mActivity is null, so finish becomes a no-op and startActivity(Class) needs
        // the fragment to be attached.
        mContext = null;
        mActivity = null;
    }


    /**
     * 初始化布局后，view会创建，此时可以传入view
     */
    protected abstract void initView(View mContentView);

    /**
     * 获取布局 View 或者 LayoutId
     */
    protected abstract Object getContentLayout();

    /**
     * 初始化数据内部不要写任何跟view相关操作，使得内存回收的赶快点
     */
    protected void initData() {
    }
//==========================================工具调用=====================================

    /**
     * 初始化监听 内部不要写任何跟view相关操作，使得内存回收的赶快点
     */
    protected void initEvent() {
    }

    /**
     * 创建页面View
     *
     * @return
     */
    private View createContentView() {
        // A View is used as is and an Integer is inflated with no parent; anything else, null
        // included, leaves view null.
        Object layoutId = getContentLayout();
        View view = null;
        if (layoutId instanceof View) {
            view = (View) layoutId;
        } else if (layoutId instanceof Integer) {
            view = getLayoutInflater().inflate((int) layoutId, null);
        }
        if (view == null) {
            IllegalArgumentException exception = new IllegalArgumentException("getContentLayout must View or LayoutId");
        }
        isViewCreated = true;
        return view;
    }

    /**
     * 结束界面
     */
    public void finish() {
        if (mActivity != null) {
            mActivity.finish();
        }
    }
// ======================================EventBus===============================

    /**
     * 默认不绑定EventBus，如果需要 return true；
     *
     * @return
     */
    protected boolean isRegisterEventBus() {
        // Subclasses return true to have the first onResume register this fragment, so that the
        // receiveEvent methods below get events.
        return false;
    }

    /**
     * 接收事件,用于子类接收处理事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(BaseEvent event) {
    }

    /**
     * 接收粘性事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receiveStickyEvent(BaseEvent event) {
    }

    /**
     * 解绑
     */
    protected void unRegistEventBus() {
        EventBusUtils.unregister(this);
    }


    /**
     * 默认跳转页面
     *
     * @param clz
     */
    public final void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    /**
     * 默认跳转页面
     *
     * @param clz
     */
    public final void startActivity(Class<?> clz, Bundle bundle) {
        // The extras bundle is optional; with null, the Intent carries only the target class.
        Intent intent = new Intent(mActivity, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 设置文字，防止已经销毁的fragment调用为空
     *
     * @param mTv
     * @param content
     */
    public void setText(TextView mTv, CharSequence content) {
        // Skips the call when either the view or the text is null, so a view reference that was
        // never set or has been cleared is tolerated.
        if (mTv != null && content != null) {
            mTv.setText(content);
        }
    }
}
