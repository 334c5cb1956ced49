/*
 * Runs the article search request for an ISearchArticleView. getData shows the loading view, calls
 * searchArticles on a Retrofit service built for this call, and delivers the parsed
 * SearchArticleResult back on the main thread. The subscription is handed to addSubscription from
 * BasePresent. Every callback checks getView() first, because the view may be detached before the
 * response arrives.
 */
package com.evritro.qmt.qxz.article.search;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.evritro.qmt.api.QxzServiceApi;
import com.evritro.qmt.application.MyApplication;
import com.evritro.qmt.base.BasePresent;
import com.evritro.qmt.base.Constant;
import com.evritro.qmt.base.RXCallBack;
import com.evritro.qmt.entity.result.SearchArticleResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchArticlePresent extends BasePresent<ISearchArticleView> {

    /**
     * request must be a JSON object. It is parsed back into a Map<String,String> because
     * searchArticles takes its fields, such as from and kw, as a map.
     */
    void getData(String request){
        // getView() is not null-checked here, so getData must only be called while a view is
        // attached.
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        QxzServiceApi qxzServiceApi = retrofit.create(QxzServiceApi.class);
        Observable<ResponseBody> observable = qxzServiceApi.searchArticles(JSONObject.parseObject(
                request,new TypeReference<Map<String,String>>(){}));
        // Network work runs on the IO scheduler and the callbacks run on the main thread, where
        // the view can be touched.
        addSubscription(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RXCallBack<ResponseBody>() {
            @Override
            public void onCompleted() {
                if (getView() != null){
                    getView().dismissLoadingView();
                }
            }
            @Override
            public void onError(Throwable e) {
                if (getView() == null){
                    return;
                }
                super.onError(e);
                getView().showError();
            }

            @Override
            public void onNext(ResponseBody o) {
                if (getView() == null){
                    return;
                }
                try{
                    // The body is read once as a string. A read or parse failure lands in the
                    // catch and shows the error view instead of reaching onError.
                    String result = o.string();
                    Log.i("gao","search artice : "+result);
                    SearchArticleResult searchArticleResult = JSON.parseObject(result,SearchArticleResult.class);
                    getView().showSearchView(searchArticleResult);
                }catch (Exception e){
                    getView().showError();
                    Log.i("gao","onNext Exception:"+e.toString());
                }

            }
        }));
    }
}
