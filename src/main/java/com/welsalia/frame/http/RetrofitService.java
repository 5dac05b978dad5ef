/*
 * Builds and holds one Retrofit API proxy, shared through a lazily created singleton. The
 * constructor assembles an OkHttp client with JSON headers, 10-second timeouts, a cookie jar,
 * retry on connection failure and a disk cache, then binds it to the converter and the RxJava 3
 * call adapter. GlobalConstant.BASE_URL is read only at construction, so a changed URL takes
 * effect after resetRetrofit clears the instance and getInstance builds a new one.
 */
package com.welsalia.frame.http;

import com.welsalia.frame.common.GlobalConstant;
import com.welsalia.frame.http.cookie.CookiesManager;
import com.welsalia.frame.http.gson.BaseConverterFactory;
import com.welsalia.frame.rxbase.http.HttpAddHeaderInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import org.xutils.x;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class RetrofitService {

    private API apiServer;
    private static final int DEFAULT_TIME_OUT = 10;
    private static final int DEFAULT_READ_TIME_OUT = 10;

    /**
     * The second null test runs under the class lock, so threads that both pass the first test
     * still create only one service.
     */
    public static RetrofitService getInstance() {
        if (apiRetrofit == null) {
            synchronized (RetrofitService.class) {
                if (apiRetrofit == null) {
                    apiRetrofit = new RetrofitService();
                }
            }
        }
        return apiRetrofit;
    }

    //默认单例
    private static RetrofitService apiRetrofit;

    /**
     * Existing holders of the old instance keep using its API proxy; only later getInstance calls
     * see a rebuilt one.
     */
    public void resetRetrofit() {
        apiRetrofit = null;
    }

    public API getApiServer() {
        return apiServer;
    }

    private RetrofitService() {
        HttpAddHeaderInterceptor headerInterceptor = new HttpAddHeaderInterceptor.Builder()
                .addHeaderParams("Content-Type", "Application/json;charset=utf-8")
                .addHeaderParams("Accept", "Application/json")
                .build();

        OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder();
        okhttpBuilder.connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS);
        okhttpBuilder.writeTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS);
        okhttpBuilder.readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS);
        okhttpBuilder.addInterceptor(headerInterceptor);
        // 设置自定义的Cookie管理
        CookiesManager cookieJar = new CookiesManager(x.app());
        okhttpBuilder.cookieJar(cookieJar);
        okhttpBuilder.retryOnConnectionFailure(true);

        //缓存
        File cacheDirectory = new File(x.app().getCacheDir(), "watercache");
        // 1024 * 1024 * 200 is 209,715,200 bytes, which still fits in an int before widening to
        // long.
        long cacheSize = 1024 * 1024 * 200; //缓存文件大小200M
        Cache cache = new Cache(cacheDirectory, cacheSize);
        okhttpBuilder.cache(cache);

        Retrofit.Builder builder = new Retrofit.Builder();

        builder.client(okhttpBuilder.build());
        builder.addConverterFactory(BaseConverterFactory.create());      //gson解析
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
        builder.baseUrl(GlobalConstant.BASE_URL);
        Retrofit retrofit = builder.build();
        apiServer = retrofit.create(API.class);
    }
}
