// Stands in for hongyang's okhttp-utils (com.zhy:okhttputils, not served): the calls the app makes, on OkHttp.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OtherRequestBuilder;

import okhttp3.OkHttpClient;

/**
 * Entry point: a request builder per HTTP method; every request runs on one shared OkHttp client.
 */
public class OkHttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static OkHttpClient client() {
        return CLIENT;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static OtherRequestBuilder delete() {
        return new OtherRequestBuilder("DELETE");
    }
}
