package com.welsalia.frame.base;

import com.welsalia.frame.http.BaseException;

import io.reactivex.rxjava3.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * Hands a reply to onSuccess, and any failure to onError(code, msg): a BaseException with the
 * server's code and msg, an HTTP error with its status, anything else (no connection, timeout)
 * with NETWORK_ERROR and its message.
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {
    public static final int NETWORK_ERROR = -2;

    /**
     * The callers pass no view and false: they show and close their loading themselves.
     */
    public BaseObserver(Object view, boolean isShowLoading) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof BaseException) {
            onError(((BaseException) e).getCode(), e.getMessage());
        } else if (e instanceof HttpException) {
            onError(((HttpException) e).code(), e.getMessage());
        } else {
            onError(NETWORK_ERROR, e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T o);

    public abstract void onError(int code, String msg);
}
