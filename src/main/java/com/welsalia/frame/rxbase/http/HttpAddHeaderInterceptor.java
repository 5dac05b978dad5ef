/*
 * Builder collects header pairs in insertion order. build hands that map to the interceptor, which
 * copies every pair onto each request before passing it down the chain.
 */
package com.welsalia.frame.rxbase.http;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the same headers to every request of a client.
 */
public class HttpAddHeaderInterceptor implements Interceptor {
    private final Map<String, String> headers;

    private HttpAddHeaderInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // header replaces any existing value of that name rather than adding a second one, so
            // these values override headers the caller already set.
            builder.header(header.getKey(), header.getValue());
        }
        return chain.proceed(builder.build());
    }

    public static class Builder {
        private final Map<String, String> headers = new LinkedHashMap<>();

        public Builder addHeaderParams(String key, String value) {
            // Adding the same key twice keeps only the later value.
            headers.put(key, value);
            return this;
        }

        public HttpAddHeaderInterceptor build() {
            // The builder's own map is handed over, not a copy, so headers added after build still
            // reach this interceptor.
            return new HttpAddHeaderInterceptor(headers);
        }
    }
}
