/*
 * Base activity that registers each screen with the activity stack, applies a transparent status
 * bar with dark text, and optionally subscribes it to the event bus before the subclass hooks run.
 * onCreate calls, in order, getLayoutId to inflate the content view, then onViewCreated, then
 * initData and initEvent. RxJava work added through addDisposable runs on an IO thread and
 * delivers to the main thread; the collected subscriptions are disposed in onDestroy. It also
 * decides whether a load-more list has reached its end, shows and hides a shared loading dialog,
 * and reports resume and pause to Umeng analytics.
 */
package com.welsalia.frame.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welsalia.frame.dialog.LoadingDialog;
import com.welsalia.frame.http.API;
import com.welsalia.frame.http.RetrofitService;
import com.welsalia.frame.rxbase.eventbus.BaseEvent;
import com.welsalia.frame.rxbase.eventbus.EventBusUtils;
import com.welsalia.frame.rxbase.utils.LogUtil;
import com.welsalia.frame.utils.ActivityUtils;
import com.welsalia.frame.utils.StateBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends FragmentActivity {

    /**
     * Single subscription slot kept apart from the composite; onDestroy disposes it and resets it
     * to null.
     */
    public Disposable disposable;
    public Activity mContext;
    /**
     * Taken from the shared RetrofitService at construction; onCreate fetches it again if it is
     * still null, and updateApiServer replaces it.
     */
    protected API apiServer = RetrofitService.getInstance().getApiServer();
    /**
     * 所有订阅容器
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Built on the first showLoading call and reused after that, so the hint given on that first
     * call stays.
     */
    LoadingDialog loadingDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityUtils.getInstance().pushActivity(this);
        setStatusBarColor();
        // Retries once the activity exists in case the field initializer produced null.
        if (apiServer == null)
            apiServer = RetrofitService.getInstance().getApiServer();
        // Subclasses opt out by overriding isRegisterEventBus; the default is true.
        if (isRegisterEventBus())
            EventBusUtils.register(this);
        // A layout id of 0 skips inflation, so a subclass can set its content view itself in
        // onViewCreated.
        if (getLayoutId() != 0) {
            View mainView = LayoutInflater.from(this).inflate(getLayoutId(), null);
            setContentView(mainView);
        }
        // Runs after setContentView, so subclasses can look up views here; initData and initEvent
        // follow in that order.
        onViewCreated(savedInstanceState);
        initData();
        initEvent();
    }

    /*
     * 设置状态栏颜色-防止侵入各个activity
     */
    private void setStatusBarColor() {
        StateBarUtils.setStatusBar(this,false, android.R.color.transparent);
        StateBarUtils.setStatusTextColor(true,this);
    }

    /**
     * 重新初始化retrofit
     */
    public void updateApiServer() {
        // The Retrofit instance is reset first, so the following getApiServer call builds the
        // client from the new instance.
        RetrofitService.getInstance().resetRetrofit();
        apiServer = null;
        apiServer = RetrofitService.getInstance().getApiServer();
    }

    /**
     * 返回fragment堆栈以上
     */
    @Override
    public void onBackPressed() {
        try {
            // Any IllegalStateException from the framework's back handling is logged and
            // swallowed, so the back press doesn't crash the app.
            super.onBackPressed();
        } catch (IllegalStateException e) {
            LogUtil.i("onBackPressed Exception, msg" + e.getMessage());
        }
    }

    /**
     * Return 0 to skip automatic inflation in onCreate.
     */
    protected abstract int getLayoutId();

    protected abstract void onViewCreated(Bundle savedInstanceState);

    protected abstract void initData();

    /**
     * Empty hook that onCreate calls last; override it to attach listeners.
     */
    protected void initEvent() {

    }
    @Override
    protected void onDestroy() {
        // Unregisters and leaves the activity stack before super.onDestroy, and clears the
        // application's foreground flag.
        unRegistEventBus();
        ActivityUtils.getInstance().popActivity(this);
        BaseApplication.getInstance().setForeground(false);
        super.onDestroy();
        mContext = null;
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        // dispose rather than clear, because the activity is finished; RxJava disposes anything
        // added to a disposed composite right away.
        removeDisposable();
    }
    /**
     * Default true; an override returning false stops onCreate from registering this activity with
     * the event bus.
     */
    protected boolean isRegisterEventBus() {
        return true;
    }
    /**
     * 移除全部订阅
     */
    private void removeDisposable() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
    /**
     * Adds a subscription the caller has already started, creating the composite on first use so
     * it is released in onDestroy.
     */
    public void subscribe(Disposable disposable) {
        if (compositeDisposable == null)
            compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(disposable);
    }

    /**
     * 添加rxjava订阅
     */
    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        if (compositeDisposable == null)
            compositeDisposable = new CompositeDisposable();
        // Subscribes on the IO scheduler and observes on the main thread, so the observer can
        // touch views; the returned disposable is kept for onDestroy.
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * 通过偏移量隐藏数据加载更多
     */
    public void adapterLoadEnd(final RecyclerView recyclerView, final BaseQuickAdapter baseQuickAdapter) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Delayed 50 ms so the check reads visible positions after the list has had a chance to
        // lay out newly added items.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Passes false when the items overflow the screen and true when every item fits on
                // it.
                if (isBeFullScreen(layoutManager, baseQuickAdapter)) {
                    baseQuickAdapter.loadMoreEnd(false);
                } else {
                    baseQuickAdapter.loadMoreEnd(true);
                }
            }
        }, 50);
    }

    private boolean isBeFullScreen(RecyclerView.LayoutManager layoutManager, BaseQuickAdapter baseQuickAdapter) {
        boolean isBeFullScreen = false;
        int lastCompletelyVisibleItemPosition = 0;
        int firstCompletelyVisibleItemPosition = 0;
        // Each branch reads visible positions; a layout manager of another type keeps both at 0.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            lastCompletelyVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            lastCompletelyVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
            firstCompletelyVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) layoutManager;
            // A staggered grid reports one position per span, so the arrays are sized by span
            // count and reduced to the overall last and first.
            int[] lastVisiblePos = new int[staggered.getSpanCount()];
            staggered.findLastVisibleItemPositions(lastVisiblePos);
            lastCompletelyVisibleItemPosition = findMax(lastVisiblePos);
            int[] firstVisiblePos = new int[staggered.getSpanCount()];
            staggered.findFirstVisibleItemPositions(firstVisiblePos);
            firstCompletelyVisibleItemPosition = findMin(firstVisiblePos);
        }
        // Example: 10 items, first visible 0, last visible 9 gives 9 + 1 == 10, so the list is not
        // full; with last visible 5 it is.
        if (lastCompletelyVisibleItemPosition + 1 != baseQuickAdapter.getItemCount() || firstCompletelyVisibleItemPosition != 0) {
            isBeFullScreen = true;
        }
        return isBeFullScreen;
    }

    private int findMax(int[] lastCompletelyVisibleItemPositions) {
        // Reads index 0 first, so the array must be non-empty; for [3, 7, 5] it returns 7.
        int max = lastCompletelyVisibleItemPositions[0];
        for (int value : lastCompletelyVisibleItemPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    private int findMin(int[] firstCompletelyVisiblePos) {
        // Same scan as findMax but keeps the smallest; for [3, 7, 5] it returns 3.
        int min = firstCompletelyVisiblePos[0];
        for (int value : firstCompletelyVisiblePos) {
            if (value < min) {
                min = value;
            }
        }
        return min;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receiveStickyEvent(BaseEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(BaseEvent event) {
        // Ignores events that arrive while the activity is finishing.
        if (isFinishing())
            return;

    }
    protected void unRegistEventBus() {
        EventBusUtils.unregister(this);
    }
    /**
     * Loading
     */
    public void showLoading(String hint) {
        // Shown non-cancelable on outside touch with a margin of 70, through this activity's
        // fragment manager.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.buildDialog(hint);
        }
        loadingDialog.setMargin(70).setOutsideCancel(false).showDialog(getSupportFragmentManager());
    }

    /**
     * Loading
     */
    public void closeLoading() {
        // Safe to call before showLoading; it does nothing when no dialog was ever built.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected boolean isShowAd()
    {
        // Ad visibility for the splash background, decided by the application-wide ad
        // configuration.
        return BaseApplication.getInstance().getIsShowAd("bg_splash_ad");
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking needs onResume and onPause paired on the same activity.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
