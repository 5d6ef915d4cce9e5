/*
 * Holds one shared setup for HTTP calls, a base URL and an ordered list of OkHttp interceptors,
 * and from it lazily builds and caches a single Retrofit instance. Every setter drops the cached
 * instance, so the next create call rebuilds the client and Retrofit from the current settings.
 * Service proxies made before a setter keep the instance they came from, so interceptors and the
 * URL should be set before the create calls that need them. The singleton is made on the first
 * http() call, and the Application given to Ext.init is kept in a static field for app().
 */
package com.chainstrong.httpmodel;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 网络请求管理：Retrofit 2 + OkHttp 3 + RxJava 2。
 * 先 Ext.init(application)，再 addInterceptor / setBaseUrl，之后 http().create(Api.class)。
 */
public class HttpManager {

    /**
     * Null until Ext.init runs. app() returns whatever was last stored, and nothing else in this
     * class reads it.
     */
    private static Application application;
    /**
     * volatile so that a thread seeing a non-null reference in http() also sees a fully
     * constructed object without taking the lock.
     */
    private static volatile HttpManager instance;

    /**
     * The client gets these interceptors in list order, so the first one added runs first on each
     * request.
     */
    private final List<Interceptor> interceptors = new ArrayList<>();
    private String baseUrl;
    /**
     * Cached build, where null means stale or not yet built. Every write to it and every rebuild
     * happen under the instance lock.
     */
    private Retrofit retrofit;

    private HttpManager() {
    }

    public static class Ext {
        private Ext() {
        }

        public static void init(Application app) {
            application = app;
        }
    }

    public static Application app() {
        return application;
    }

    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * that both saw null from creating two instances.
     */
    public static HttpManager http() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null interceptor is ignored, but the cached Retrofit is still dropped, so even that call
     * forces a rebuild on the next create.
     */
    public synchronized void addInterceptor(Interceptor interceptor) {
        if (interceptor != null) {
            interceptors.add(interceptor);
        }
        retrofit = null;
    }

    /**
     * 替换全部拦截器，null 表示清空
     */
    public synchronized void setInterceptors(List<? extends Interceptor> list) {
        // The entries of the caller's list are copied in, so later changes to that list do not
        // reach the client.
        interceptors.clear();
        if (list != null) {
            interceptors.addAll(list);
        }
        retrofit = null;
    }

    /**
     * Retrofit's builder rejects a null base URL, so create fails until this has been called.
     * Retrofit also refuses a base URL whose path does not end in "/".
     */
    public synchronized void setBaseUrl(String url) {
        baseUrl = url;
        retrofit = null;
    }

    public synchronized String getBaseUrl() {
        return baseUrl;
    }

    /**
     * This method is not synchronized; it takes the lock only inside retrofit(). The proxy it
     * returns stays bound to the instance that was current at that moment, even after later
     * setters.
     */
    public <T> T create(Class<T> service) {
        return retrofit().create(service);
    }

    private synchronized Retrofit retrofit() {
        if (retrofit == null) {
            // Each rebuild makes a new OkHttpClient with its own connection pool, with connect,
            // read and write timeouts of 30 seconds each.
            OkHttpClient.Builder client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);
            for (Interceptor interceptor : interceptors) {
                client.addInterceptor(interceptor);
            }
            // Scalars is registered before Gson. Retrofit asks converter factories in order, so
            // String and primitive bodies go through scalars and every other type falls through to
            // Gson. The RxJava 2 adapter lets service methods return Observable and the other Rx
            // types.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client.build())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
