/*
 * Serves the edit-profile screen's data. Each request method shows a loading view, parses a JSON
 * string into a string map, sends it through a Retrofit service, and parses the reply with
 * fastjson into a result object that it hands back to the view. Requests run on the IO scheduler,
 * replies arrive on the Android main thread, and every subscription goes to addSubscription from
 * the base presenter. Each callback checks getView() for null before touching the view. Two
 * methods make no request: one passes a fixed list of seven education labels, and the other reads
 * job data from an asset file.
 */
package com.evritro.qmt.me.edit;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.evritro.qmt.api.OtherServiceApi;
import com.evritro.qmt.api.UserServiceApi;
import com.evritro.qmt.application.MyApplication;
import com.evritro.qmt.base.BasePresent;
import com.evritro.qmt.base.Constant;
import com.evritro.qmt.base.RXCallBack;
import com.evritro.qmt.entity.result.BaseResult;
import com.evritro.qmt.entity.result.JobResult;
import com.evritro.qmt.entity.result.UploadPortraitResult;
import com.evritro.qmt.entity.result.UserInfoResult;
import com.evritro.qmt.utils.FileUtils;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * getView() comes from BasePresent. Every method here calls it at its start without a null check,
 * so each must be called while a view is attached.
 */
public class EditUserPresent extends BasePresent<IEditView> {

    //get user info
    void getUserEditInfoData(String requestData) {
        // Shown before the request is built. It is dismissed only in onCompleted, and the error
        // paths call showError instead.
        getView().showLoadingView();
        // A Retrofit instance is built for each call from Constant.Base_Url and the MyApplication
        // client. RxJavaCallAdapterFactory lets the service return an Observable. The anonymous
        // TypeReference keeps the Map<String, String> type at runtime, so fastjson turns the text
        // {"k":"v"} into a one-entry map from k to v.
        addSubscription(new Retrofit.Builder().baseUrl(Constant.Base_Url).client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build()
                .create(UserServiceApi.class).getUserEditInfo(JSONObject.parseObject(requestData, new TypeReference<Map<String, String>>() {
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    // Under RxJava's rules onCompleted and onError are exclusive final events, so
                    // this dismissal covers only a request that did not fail.
                    @Override
                    public void onCompleted() {
                        // The same guard appears in every callback below: a reply that arrives
                        // when getView() is null is dropped, and nothing touches the view.
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoadingView();
                    }

                    // Reached instead of onCompleted when the request or transport fails.
                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        // The throwable goes to RXCallBack's own handling before the view is told
                        // through showError.
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) {
                            return;
                        }
                        try {
                            // string() reads the whole body at once. An IOException here or a
                            // fastjson failure on the parse lands in the catch below.
                            String result = responseBody.string();
                            Log.i("gao", "edit: " + result);
                            UserInfoResult userInfoResult = JSON.parseObject(result, UserInfoResult.class);
                            // The parsed object goes to the view unchecked, so any fields the
                            // reply lacks arrive as their default values.
                            getView().showUserEditView(userInfoResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }
                }));
    }

    //upload head img
    void uploadPortrait(String requestData) {
        // Same pipeline as the profile request, but it calls OtherServiceApi.uploadPortrait with
        // the map and expects an UploadPortraitResult in reply.
        getView().showLoadingView();
        addSubscription(new Retrofit.Builder().baseUrl(Constant.Base_Url).client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build()
                .create(OtherServiceApi.class).uploadPortrait(JSONObject.parseObject(requestData, new TypeReference<Map<String, String>>() {
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) {
                            return;
                        }
                        try {
                            String result = responseBody.string();
                            Log.i("gao", "next img " + result);
                            // The only reply type here besides UserInfoResult that is not a plain
                            // BaseResult.
                            UploadPortraitResult uploadPortraitResult = JSON.parseObject(result, UploadPortraitResult.class);
                            getView().showUploadPortraitResult(uploadPortraitResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }
                }));
    }

    //set education
    void setEducation(String requestData) {
        // The five setters from here to setNick share one shape: send the map to a UserServiceApi
        // method, parse the reply as a BaseResult, and report it through the matching
        // showSet...Result callback.
        getView().showLoadingView();
        addSubscription(new Retrofit.Builder().baseUrl(Constant.Base_Url).client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build()
                .create(UserServiceApi.class).setEdu(JSONObject.parseObject(requestData, new TypeReference<Map<String, String>>() {
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) {
                            return;
                        }
                        try {
                            String result = responseBody.string();
                            BaseResult baseResult = JSON.parseObject(result, BaseResult.class);
                            // Only the parsed object is passed on; whether the change took effect
                            // is for showSetEduResult to read from the BaseResult.
                            getView().showSetEduResult(baseResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }
                }));
    }

    //set job
    void setJob(String requestData) {
        getView().showLoadingView();
        addSubscription(new Retrofit.Builder().baseUrl(Constant.Base_Url).client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build()
                .create(UserServiceApi.class).setCareers(JSONObject.parseObject(requestData, new TypeReference<Map<String, String>>() {
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) {
                            return;
                        }
                        try {
                            String result = responseBody.string();
                            BaseResult baseResult = JSON.parseObject(result, BaseResult.class);
                            getView().showSetJobResult(baseResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }
                }));
    }

    //set sex
    void setSex(String requestData) {
        getView().showLoadingView();
        addSubscription(new Retrofit.Builder().baseUrl(Constant.Base_Url).client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build()
                .create(UserServiceApi.class).setSex(JSONObject.parseObject(requestData, new TypeReference<Map<String, String>>() {
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) {
                            return;
                        }
                        try {
                            String result = responseBody.string();
                            BaseResult baseResult = JSON.parseObject(result, BaseResult.class);
                            getView().showSetSexResult(baseResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }
                }));
    }

    //set birth
    void setBirth(String requestData) {
        // The only method that logs its raw request text before sending.
        Log.i("gao", "set birth request" + requestData);
        getView().showLoadingView();
        addSubscription(new Retrofit.Builder().baseUrl(Constant.Base_Url).client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build()
                .create(UserServiceApi.class).setBirth(JSONObject.parseObject(requestData, new TypeReference<Map<String, String>>() {
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) {
                            return;
                        }
                        try {
                            String result = responseBody.string();
                            BaseResult baseResult = JSON.parseObject(result, BaseResult.class);

                            // Logged after parsing, so a reply that fails to parse goes to the
                            // catch without being logged here.
                            Log.i("gao", "set birth result" + result);

                            getView().showSetBirthResult(baseResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }
                }));
    }

    //set nick
    void setNick(String requestData) {
        getView().showLoadingView();
        addSubscription(new Retrofit.Builder().baseUrl(Constant.Base_Url).client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build()
                .create(UserServiceApi.class).setNick(JSONObject.parseObject(requestData, new TypeReference<Map<String, String>>() {
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) {
                            return;
                        }
                        try {
                            String result = responseBody.string();
                            BaseResult baseResult = JSON.parseObject(result, BaseResult.class);
                            getView().showSetNickResult(baseResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }
                }));
    }

    //get education data
    void getEducationData() {
        // A fixed array of seven labels is built in place on each call, with no request, loading
        // view or subscription involved.
        String[] data = {"\u5c0f\u5b66", "\u521d\u4e2d", "\u9ad8\u4e2d/\u4e2d\u4e13",
                "\u5927\u5b66\u4e13\u79d1(\u4e13\u79d1)", "\u5927\u5b66\u672c\u79d1", "\u7855\u58eb\u7814\u7a76\u751f",
                "\u535a\u58eb"};
        // Delivered on the caller's thread in the same call, unlike the network results.
        getView().showEducationInfo(data);
    }

    //get job data
    public void getJobData() {
        // public, unlike the other methods, which are package-private and so callable only from
        // within com.evritro.qmt.me.edit.
        try {
            // The asset named job_json is read as text through the view's Context and parsed into
            // JobResult on the calling thread. Any exception from reading or parsing is caught and
            // dropped, so on failure showJobData is not called and the view gets no callback.
            JobResult jobResult = JSON.parseObject(FileUtils.readAssetsTxt(getView().getContext(), "job_json"), JobResult.class);
            getView().showJobData(jobResult);
        } catch (Exception e) {

        }
    }
}
