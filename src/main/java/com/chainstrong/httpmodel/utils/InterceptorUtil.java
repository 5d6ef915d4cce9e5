/*
 * Builds two OkHttp interceptors meant for HttpManager's list. One logs each call to Logcat under
 * the tag HttpManager; the other sets two fixed request headers. Each method returns a new
 * instance on every call.
 */
package com.chainstrong.httpmodel.utils;

import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 公共拦截器：请求日志、公共请求头
 */
public class InterceptorUtil {
    private static final String TAG = "HttpManager";

    private InterceptorUtil() {
    }

    /**
     * 打印请求与返回的日志
     */
    public static HttpLoggingInterceptor LogInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.d(TAG, message);
            }
        });
        // BASIC writes the request line and the response status, time and size, but no headers or
        // bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return interceptor;
    }

    /**
     * 为每个请求加上公共请求头
     */
    public static Interceptor HeaderInterceptor() {
        return chain -> {
            // header() replaces any value already set under the same name. These two values
            // therefore override ones set by the service method or by earlier interceptors.
            Request request = chain.request().newBuilder()
                    .header("Accept", "application/json, text/plain, */*")
                    .header("Connection", "keep-alive")
                    .build();
            return chain.proceed(request);
        };
    }
}
