// Stands in for RetrofitCache (ren.yale.android:retrofitcachelibrx2, not served): holds the cache settings the callers give it.
package ren.yale.android.retrofitcachelibrx2;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The cache settings for Retrofit responses: the context, the default time a response stays valid, and the
 * listener that decides whether a response may be cached. The callers hand it no Retrofit or OkHttp client, so
 * nothing is cached through it.
 */
public final class RetrofitCache {

    public interface CacheInterceptorListener {
        boolean canCache(Request request, Response response);
    }

    private static final RetrofitCache INSTANCE = new RetrofitCache();

    private Context context;
    private TimeUnit defaultTimeUnit = TimeUnit.SECONDS;
    private long defaultTime;
    private CacheInterceptorListener cacheInterceptorListener;

    public static RetrofitCache getInstance() {
        return INSTANCE;
    }

    private RetrofitCache() {
    }

    public RetrofitCache init(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public RetrofitCache setDefaultTimeUnit(TimeUnit timeUnit) {
        defaultTimeUnit = timeUnit;
        return this;
    }

    public RetrofitCache setDefaultTime(long time) {
        defaultTime = time;
        return this;
    }

    public void setCacheInterceptorListener(CacheInterceptorListener listener) {
        cacheInterceptorListener = listener;
    }
}
