// Stands in for hongyang's okhttp-utils (com.zhy:okhttputils, not served): its request builder base.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

/**
 * URL, headers and tag of one request; build() makes the call.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {

    private final String method;
    private final Request.Builder request = new Request.Builder();

    OkHttpRequestBuilder(String method) {
        this.method = method;
    }

    @SuppressWarnings("unchecked")
    public T url(String url) {
        request.url(url);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addHeader(String name, String value) {
        request.addHeader(name, value);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T tag(Object tag) {
        request.tag(tag);
        return (T) this;
    }

    public RequestCall build() {
        return new RequestCall(request.method(method, null).build());
    }
}
