/*
 * Sends the collect and share-info requests and passes parsed results to the attached view. Each
 * method shows the loading view, turns its JSON argument into a string map for the api call, runs
 * the call on an io thread and handles it on the main thread, registering the subscription with
 * the base presenter. Bodies arrive raw and are parsed with fastjson. Every callback returns early
 * once no view is attached, since the reply can outlive the screen.
 */
package com.evritro.qmt.qxz.article.share;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.evritro.qmt.api.QxzServiceApi;
import com.evritro.qmt.application.MyApplication;
import com.evritro.qmt.base.BasePresent;
import com.evritro.qmt.base.Constant;
import com.evritro.qmt.base.RXCallBack;
import com.evritro.qmt.entity.result.ArticleCollectResult;
import com.evritro.qmt.entity.result.ShareArticleResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareArticlePresent extends BasePresent<IShareArticleView> {

    //查询、收藏或取消收藏，type 为回调时的类型
    void getArticleCollect(String json, final int type) {
        // Needs an attached view at call time; only the callbacks below check for a detached one.
        getView().showLoadingView();
        // The JSON text must be an object; for example {"id":"7"} becomes a map with key id and
        // value 7, which is passed to the api call.
        addSubscription(createApi().articleCollect(JSONObject.parseObject(json, new TypeReference<Map<String, String>>() {
        })).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RXCallBack<ResponseBody>() {
            @Override
            public void onCompleted() {
                if (getView() == null) return;
                getView().dismissLoadingView();
            }

            @Override
            public void onError(Throwable e) {
                if (getView() == null) return;
                super.onError(e);
                getView().showError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                if (getView() == null) return;
                // A read or parse failure is caught here, so the stream still completes and
                // onCompleted dismisses the loading view.
                try {
                    String strResult = responseBody.string();
                    Log.i("gao", "article collect: " + strResult);
                    ArticleCollectResult result = JSON.parseObject(strResult, ArticleCollectResult.class);
                    getView().showCollectResult(result, type);
                } catch (Exception e) {
                    getView().showError();
                    Log.i("gao", "onNext Exception:" + e.toString());
                }
            }
        }));
    }

    //获取分享文章的信息，stype 为分享方式
    void getShareArticleInfo(final int stype, String json) {
        getView().showLoadingView();
        addSubscription(createApi().getShareArticleInfo(JSONObject.parseObject(json, new TypeReference<Map<String, String>>() {
        })).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RXCallBack<ResponseBody>() {
            @Override
            public void onCompleted() {
                if (getView() == null) return;
                getView().dismissLoadingView();
            }

            @Override
            public void onError(Throwable e) {
                if (getView() == null) return;
                super.onError(e);
                getView().showError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                if (getView() == null) return;
                try {
                    String strResult = responseBody.string();
                    Log.i("gao", "share article info: " + strResult);
                    ShareArticleResult result = JSON.parseObject(strResult, ShareArticleResult.class);
                    getView().showShareArticleResult(stype, result);
                } catch (Exception e) {
                    getView().showError();
                    Log.i("gao", "onNext Exception:" + e.toString());
                }
            }
        }));
    }

    /**
     * Builds the api on the application's shared OkHttp client with an RxJava call adapter so
     * methods return observables; with no converter added, replies come back as ResponseBody,
     * which is why the callbacks parse the text themselves.
     */
    private QxzServiceApi createApi() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(QxzServiceApi.class);
    }
}
