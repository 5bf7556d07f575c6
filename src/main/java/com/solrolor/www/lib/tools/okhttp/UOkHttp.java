/*
 * Lazily builds one OkHttpClient with 15-second connect, read and write timeouts.
 */
package com.solrolor.www.lib.tools.okhttp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one OkHttp client of the lib's Retrofit instances, logging through LogInterceptor.
 */
public class UOkHttp {

    /**
     * volatile lets the double-checked lock publish a fully built instance to other threads.
     */
    private static volatile UOkHttp instance;
    public final OkHttpClient okHttpClient;

    private UOkHttp() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new LogInterceptor())
                .build();
    }

    public static UOkHttp getInstance() {
        if (instance == null) {
            synchronized (UOkHttp.class) {
                // The second check inside the lock stops two threads that both saw null from
                // building two clients.
                if (instance == null) instance = new UOkHttp();
            }
        }
        return instance;
    }
}
