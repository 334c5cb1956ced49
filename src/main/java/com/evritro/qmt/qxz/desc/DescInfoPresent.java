/*
 * Fetches DescInfo data for an IDescInfoView and passes the parsed result back to it. getDescInfo
 * shows the loading view and builds a Retrofit client on the app's OkHttp client. It then converts
 * the JSON parameter string into a string map for the API call and runs the call on an IO thread.
 * Callbacks are delivered on the main thread, and the subscription is registered through
 * addSubscription.
 */
package com.evritro.qmt.qxz.desc;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.evritro.qmt.api.QxzServiceApi;
import com.evritro.qmt.application.MyApplication;
import com.evritro.qmt.base.BasePresent;
import com.evritro.qmt.base.Constant;
import com.evritro.qmt.base.RXCallBack;
import com.evritro.qmt.entity.result.DescInfoResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DescInfoPresent extends BasePresent<IDescInfoView> {

    /**
     * param must be a JSON object whose values can be read as strings; any other input makes
     * parseObject throw here, before the request is made.
     */
    void getDescInfo(String param) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        QxzServiceApi api = retrofit.create(QxzServiceApi.class);
        addSubscription(api.getDescInfo(JSONObject.parseObject(param, new TypeReference<Map<String, String>>() {
        })).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RXCallBack<ResponseBody>() {
            @Override
            public void onCompleted() {
                // Each callback returns early when getView() is null, because there is then no
                // screen to update.
                if (getView() == null) return;
                getView().dismissLoadingView();
            }

            @Override
            public void onError(Throwable e) {
                if (getView() == null) return;
                // RXCallBack's own error handling runs before the view shows its error state.
                super.onError(e);
                getView().showError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                if (getView() == null) return;
                try {
                    // OkHttp's string() reads the whole body and can be called only once per
                    // response.
                    String strResult = responseBody.string();
                    Log.i("gao", "desc info detail: " + strResult);
                    // Failures in reading, parsing or showDescInfo itself land in the catch below
                    // and show the error state; they do not go to onError.
                    DescInfoResult result = JSON.parseObject(strResult, DescInfoResult.class);
                    getView().showDescInfo(result);
                } catch (Exception e) {
                    getView().showError();
                    Log.i("gao", "onNext Exception:" + e.toString());
                }
            }
        }));
    }

}
