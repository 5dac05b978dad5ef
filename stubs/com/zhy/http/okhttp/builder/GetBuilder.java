// Stands in for hongyang's okhttp-utils (com.zhy:okhttputils, not served): its GET builder.
package com.zhy.http.okhttp.builder;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    public GetBuilder() {
        super("GET");
    }
}
