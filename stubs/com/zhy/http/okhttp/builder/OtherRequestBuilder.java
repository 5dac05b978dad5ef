// Stands in for hongyang's okhttp-utils (com.zhy:okhttputils, not served): its builder for other methods (DELETE).
package com.zhy.http.okhttp.builder;

public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {
    public OtherRequestBuilder(String method) {
        super(method);
    }
}
