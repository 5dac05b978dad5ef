/*
 * Base fragment built on FrameworkFragment that opts into the event bus and holds the shared
 * Retrofit API client. RxJava requests added through addDisposable run on an IO thread and deliver
 * to the main thread. They are cleared when the view is unbound, so a fragment whose view is
 * recreated can start new requests. It repeats the activity's load-more end check, the lazily
 * built loading dialog, and Umeng resume and pause reporting, using the host activity where one is
 * needed.
 */
package com.welsalia.frame.base;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welsalia.frame.dialog.LoadingDialog;
import com.welsalia.frame.http.API;
import com.welsalia.frame.http.RetrofitService;
import com.welsalia.frame.rxbase.base.FrameworkFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public  abstract class BaseFragment extends FrameworkFragment {
    /**
     * Taken from the shared RetrofitService when the fragment is constructed; updateApiServer
     * replaces it after a Retrofit reset.
     */
    protected API apiServer = RetrofitService.getInstance().getApiServer();

    /**
     * 所有订阅容器
     */
    private CompositeDisposable compositeDisposable;

    @Override
    protected boolean isRegisterEventBus(){
        return true;
    }

    /**
     * Built on the first showLoading call and reused, so the hint given on that first call stays.
     */
    LoadingDialog loadingDialog = null;

    /**
     * 重新初始化retrofit
     */
    public void updateApiServer() {
        // The Retrofit instance must be reset before getApiServer is called, or the old client
        // would be returned.
        RetrofitService.getInstance().resetRetrofit();
        apiServer = null;
        apiServer = RetrofitService.getInstance().getApiServer();
    }

    @Override
    protected void unbindView(View view) {
        // Subscriptions are disposed before the view is released, so their main-thread callbacks
        // stop with it. The composite is only cleared, so a recreated view can add requests again.
        removeDisposable();
        super.unbindView(view);
    }
    /**
     * 添加rxjava订阅
     */
    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        if (compositeDisposable == null)
            compositeDisposable = new CompositeDisposable();
        // The composite is created on first use; the observer runs on the main thread, and
        // unbindView drops the subscription.
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
    /**
     * 移除全部订阅
     */
    private void removeDisposable() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * 通过偏移量隐藏数据加载更多
     */
    public void adapterLoadEnd(final RecyclerView recyclerView, final BaseQuickAdapter baseQuickAdapter) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Delayed 50 ms so the visible-position check runs after the list has had a chance to lay
        // out new items.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // false means the items overflow the screen; true means every item fits, as traced
                // in isBeFullScreen.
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
        // Each branch reads visible positions; a layout manager of another type leaves both at 0.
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
            // One position per span, reduced to the largest last position and the smallest first
            // position.
            int[] lastVisiblePos = new int[staggered.getSpanCount()];
            staggered.findLastVisibleItemPositions(lastVisiblePos);
            lastCompletelyVisibleItemPosition = findMax(lastVisiblePos);
            int[] firstVisiblePos = new int[staggered.getSpanCount()];
            staggered.findFirstVisibleItemPositions(firstVisiblePos);
            firstCompletelyVisibleItemPosition = findMin(firstVisiblePos);
        }
        // Example: 8 items, first visible 0, last visible 7 gives 8 == 8, so false; if first
        // visible were 2, true.
        if (lastCompletelyVisibleItemPosition + 1 != baseQuickAdapter.getItemCount() || firstCompletelyVisibleItemPosition != 0) {
            isBeFullScreen = true;
        }
        return isBeFullScreen;
    }

    private int findMax(int[] lastCompletelyVisibleItemPositions) {
        // Needs a non-empty array since index 0 is read first; for [4, 9, 6] it returns 9.
        int max = lastCompletelyVisibleItemPositions[0];
        for (int value : lastCompletelyVisibleItemPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    private int findMin(int[] firstCompletelyVisiblePos) {
        // Smallest value in the array; for [4, 9, 6] it returns 4.
        int min = firstCompletelyVisiblePos[0];
        for (int value : firstCompletelyVisiblePos) {
            if (value < min) {
                min = value;
            }
        }
        return min;
    }


    /**
     * Loading
     */
    public void showLoading(String hint) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.buildDialog(hint);
        }
        // Needs an attached fragment, since the dialog is shown through the host activity's
        // fragment manager.
        loadingDialog.setMargin(70).setOutsideCancel(false).showDialog(getActivity().getSupportFragmentManager());
    }

    /**
     * Loading
     */
    public void closeLoading() {
        // Does nothing when showLoading was never called.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
    @Override
    protected void initView(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported against the host activity, so these calls need the fragment to be attached.
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }

}
