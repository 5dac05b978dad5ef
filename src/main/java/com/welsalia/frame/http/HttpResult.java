package com.welsalia.frame.http;

/**
 * The servers' reply {"code", "msg", "data"}. Only replies with code 200 get here; the others
 * become a BaseException in the converter.
 */
public class HttpResult<T> {
    private int code;
    private String msg;
    private T data;

    public T getData() {
        return data;
    }
}
