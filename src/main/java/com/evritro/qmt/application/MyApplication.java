/*
 * Android creates this object before any activity. onCreate stores the instance and builds one
 * shared OkHttpClient with 15-second connect and read timeouts, plus a Glide circle-crop option.
 * Callers reach both through getInstance, which returns null until onCreate has run.
 */
package com.evritro.qmt.application;

import android.app.Application;

import com.bumptech.glide.request.RequestOptions;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {
    private static MyApplication instance;
    private OkHttpClient mOkHttpClient;
    private RequestOptions mCircleOptions;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        mCircleOptions = RequestOptions.circleCropTransform();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public RequestOptions getCircleOptions() {
        return mCircleOptions;
    }
}
