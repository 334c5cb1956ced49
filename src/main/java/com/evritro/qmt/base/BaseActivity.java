/*
 * Base activity shared by screens. It implements IBaseView with a lazily built progress dialog and
 * a toast, and it records page-visit statistics. onCreate assigns a random page UUID and starts
 * the clock, onResume restarts both the clock and the slide counter, and dispatchTouchEvent counts
 * slides. onPause sends a report only when a subclass has set a visit URL, and subclasses
 * configure that report through the setters and can receive the server response through
 * setVisitCallBack.
 */
package com.evritro.qmt.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.Toast;

import com.evritro.qmt.api.QxzServiceApi;
import com.evritro.qmt.application.MyApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaseActivity extends FragmentActivity implements IBaseView {
    /**
     * Created on the first showLoadingView call and reused after that; onDestroy dismisses it.
     */
    private ProgressDialog mLoadingDialog;
    //页面访问统计
    private String mLogVisitUrl;
    /**
     * Starts as empty rather than null, and logVisit also maps a null set later to an empty
     * string.
     */
    private String mLogVisitChannelUri = "";
    private int mPageType;
    /**
     * Random for each activity instance unless replaced through setPageUUID, so every report from
     * one instance carries the same id.
     */
    private String mPageUUID;
    /**
     * Wall-clock milliseconds of the last reset; the reported duration is measured from here.
     */
    private long mStartTime;
    private int mSlideCount;
    /**
     * True once a MOVE has been seen since the last UP that counted a slide.
     */
    private boolean mIsSliding;
    private RXCallBack<ResponseBody> mVisitCallBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPageUUID = createPageUUID();
        resetDurationTime();
    }

    @Override
    public void showLoadingView() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage("加载中...");
        }
        // Skips showing while the activity is finishing, so the dialog window is never attached to
        // an activity that is going away.
        if (!isFinishing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void dismissLoadingView() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showError() {
        dismissLoadingView();
        showToast("网络无法连接，请稍后再试!");
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left attached to the destroyed
        // window.
        dismissLoadingView();
        super.onDestroy();
    }

    public void setLogVisitUrl(String url) {
        mLogVisitUrl = url;
    }

    public void setLogVisitChannelUri(String channelUri) {
        mLogVisitChannelUri = channelUri;
    }

    public void setPageType(int pageType) {
        mPageType = pageType;
    }

    public void setPageUUID(String pageUUID) {
        mPageUUID = pageUUID;
    }

    public String createPageUUID() {
        return UUID.randomUUID().toString();
    }

    //阅读时长从现在开始计算
    public void resetDurationTime() {
        mStartTime = System.currentTimeMillis();
    }

    public void resetSlideCount() {
        mSlideCount = 0;
    }

    public void setVisitCallBack(RXCallBack<ResponseBody> callBack) {
        mVisitCallBack = callBack;
    }

    //一次带有移动的触摸记为一次滑动
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            mIsSliding = true;
        } else if (ev.getAction() == MotionEvent.ACTION_UP && mIsSliding) {
            mIsSliding = false;
            mSlideCount++;
        }
        // Counting only observes the events; dispatch to the view tree proceeds unchanged.
        return super.dispatchTouchEvent(ev);
    }

    //回到页面后重新计算阅读时长和滑动次数
    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first one after onCreate, so each report covers
        // only the time since the page last became visible.
        resetDurationTime();
        resetSlideCount();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A null or empty URL turns reporting off, so only pages that call setLogVisitUrl are
        // logged.
        if (!TextUtils.isEmpty(mLogVisitUrl)) {
            logVisit();
        }
    }

    //离开页面时上报访问记录
    private void logVisit() {
        Map<String, String> map = new HashMap<>();
        map.put("url", mLogVisitUrl);
        map.put("channelUri", mLogVisitChannelUri == null ? "" : mLogVisitChannelUri);
        map.put("pageType", String.valueOf(mPageType));
        map.put("pageUUID", mPageUUID);
        // Whole seconds, truncated: 2,999 ms elapsed gives 2.
        map.put("duration", String.valueOf((System.currentTimeMillis() - mStartTime) / 1000));
        map.put("slideCount", String.valueOf(mSlideCount));
        // A new Retrofit is built for every report, but it reuses the shared OkHttpClient and its
        // timeouts. The request runs on the IO scheduler and the callbacks below run on the main
        // thread.
        new Retrofit.Builder().baseUrl(Constant.Base_Url).client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build()
                .create(QxzServiceApi.class).logVisit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    // Errors go to RXCallBack.onError, which only logs, so mVisitCallBack hears
                    // only about completion and the body.
                    @Override
                    public void onCompleted() {
                        // With no callback set, the response is dropped.
                        if (mVisitCallBack != null) {
                            mVisitCallBack.onCompleted();
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (mVisitCallBack != null) {
                            mVisitCallBack.onNext(responseBody);
                        }
                    }
                });
    }
}
