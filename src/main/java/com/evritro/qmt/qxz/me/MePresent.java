/*
 * Loads data for the me screen over HTTP and hands the parsed results to an IMeView. Each method
 * builds a Retrofit client on Constant.Base_Url with the application's shared OkHttpClient and
 * turns the JSON body string into a flat string map that is sent as the request parameters. The
 * call runs on the io scheduler and its results are delivered on the main thread. Each response is
 * read as raw text, parsed with fastjson into a result class and passed to a view method, and
 * every subscription is handed to addSubscription. getConfig also writes server settings into
 * static fields of Constant and, when the server reports pending notices, chains into
 * getNotification.
 */
package com.evritro.qmt.qxz.me;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.evritro.qmt.api.OtherServiceApi;
import com.evritro.qmt.api.QxzServiceApi;
import com.evritro.qmt.application.MyApplication;
import com.evritro.qmt.base.BasePresent;
import com.evritro.qmt.base.Constant;
import com.evritro.qmt.base.RXCallBack;
import com.evritro.qmt.entity.been.ServiceQQBeen;
import com.evritro.qmt.entity.request.BaseRequest;
import com.evritro.qmt.entity.result.FloatIconResult;
import com.evritro.qmt.entity.result.MainNotificationResult;
import com.evritro.qmt.entity.result.QxzUserResult;
import com.evritro.qmt.entity.result.ShareWeiChatResult;

import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * This is the presenter for IMeView. The getView() null checks in the callbacks treat a detached
 * view as a reason to skip UI work.
 */
public class MePresent extends BasePresent<IMeView> {

    /**
     * Shows the loading view before the request. onCompleted dismisses it, while onError calls
     * showError instead.
     */
    void getUserInfo(String body) {
        getView().showLoadingView();
        // A new Retrofit instance is built for each call. Only the OkHttpClient, taken from
        // MyApplication, is shared.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        QxzServiceApi api = retrofit.create(QxzServiceApi.class);

        // The anonymous TypeReference subclass keeps the generic Map<String, String> type at
        // runtime so fastjson knows what to build. For example, a body {"uid":"7"} becomes a
        // one-entry map from uid to 7. A body that is not a JSON object fails here, before any
        // request is made.
        Type type = new TypeReference<Map<String, String>>() {
        }.getType();
        Map<String, String> maps = JSONObject.parseObject(body, type);

        // Network work runs on Schedulers.io(). observeOn moves the callbacks below onto the
        // Android main thread, so they may touch views.
        Subscription subscription = api.getUserInfo(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // The view may detach while the request is in flight. Returning early
                        // avoids calling into a null view.
                        if (getView() == null) return;
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        // super.onError runs the shared RXCallBack handling before the view shows
                        // its error state.
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        if (getView() == null) return;
                        try {
                            // response.string() reads and consumes the whole body. An OkHttp
                            // ResponseBody can be read only once.
                            String string = response.string();

                            // Logcat cuts long entries, so a body over 4000 characters is logged
                            // in two parts. For example, a 9000-character body gives one entry
                            // with characters 0 to 3999 and a second with 4000 to 8999.
                            if (string.length() > 4000) {
                                Log.i("gao", "dfs user home: a" + string.substring(0, 4000));
                                Log.i("gao", "dfs user home: b" + string.substring(4000, string.length()));
                            } else {
                                Log.i("gao", "dfs user home: " + string);
                            }

                            QxzUserResult result = JSON.parseObject(string, QxzUserResult.class);

                            getView().getUserInfo(result);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }
                });

        // The subscription is registered with BasePresent through addSubscription, as every
        // request in this class is.
        addSubscription(subscription);
    }

    /**
     * Follows the same flow as getUserInfo, but the result goes to showWeiChatInfo and the body is
     * logged in one entry whatever its length.
     */
    void getShareWeiChatInfo(String body) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        QxzServiceApi api = retrofit.create(QxzServiceApi.class);

        Type type = new TypeReference<Map<String, String>>() {
        }.getType();
        Map<String, String> maps = JSONObject.parseObject(body, type);

        Subscription subscription = api.getShareWeiChatInfo(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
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
                    public void onNext(ResponseBody response) {
                        if (getView() == null) return;
                        try {
                            String string = response.string();

                            Log.i("gao", "dfs share weichat : " + string);

                            ShareWeiChatResult result = JSON.parseObject(string, ShareWeiChatResult.class);

                            getView().showWeiChatInfo(result);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }
                });

        addSubscription(subscription);
    }

    /**
     * No loading view is shown for this request. An exception inside onNext is caught and dropped,
     * so the Constant fields assigned before it keep their new values and the rest keep their old
     * ones.
     */
    public void getConfig(String body) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        OtherServiceApi api = retrofit.create(OtherServiceApi.class);

        Type type = new TypeReference<Map<String, String>>() {
        }.getType();
        Map<String, String> maps = JSONObject.parseObject(body, type);

        Subscription subscribe = api.getConfig(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ResponseBody response) {

                        try {
                            String string = response.string();

                            Log.i("gao", "getConfig : " + string);

                            // Only the data object is read. If that key is missing, getJSONObject
                            // returns null and nothing is updated.
                            JSONObject object = JSON.parseObject(string).getJSONObject("data");

                            if (object != null) {
                                Constant.WECHAT_OFFICIAL_ACCOUNT = object.getString("wechat.official.account");

                                // getIntValue gives 0 when the key is missing, so an absent count
                                // skips the notice request. For example, a count of 3 triggers one
                                // getNotification call whose body is a new BaseRequest serialized
                                // to JSON.
                                int validNoticeCount = object.getIntValue("valid.notice.count");
                                Log.i("gaotong", "通知消息" + validNoticeCount);
                                if (validNoticeCount > 0) {
                                    // 有通知消息才调用通知接口
                                    getNotification(JSON.toJSONString(new BaseRequest()));
                                }

                                String qqNumber = object.getString("qq.number");//服务QQ号码
                                String qqLink = object.getString("qq.link");//服务QQ链接
                                String qqTips = object.getString("qq.tips");//添加QQ提示语
                                String qqKeyAndroid = object.getString("qq.key.android");//安卓QQ key


                                // Constant.SERVICE_QQ is replaced only when a number is present.
                                // An empty or missing qq.number keeps the previous value, while
                                // link, tips and key are copied even when they are null.
                                if (!TextUtils.isEmpty(qqNumber)) {
                                    ServiceQQBeen qq = new ServiceQQBeen();
                                    qq.setQqNumber(qqNumber);
                                    qq.setQqLink(qqLink);
                                    qq.setQqTips(qqTips);
                                    qq.setQqKeyAndroid(qqKeyAndroid);
                                    Constant.SERVICE_QQ = qq;
                                }

                                //显示浮窗
                                String showFloatIcon = object.getString("show.float.icon");
                                // The raw string, which is null when the key is absent, is passed
                                // straight to the view.
                                getView().showFloatIcon(showFloatIcon);

                                // Unlike SERVICE_QQ, these fields are overwritten without a check,
                                // so a key missing from data sets its Constant field to null.
                                Constant.WITHDRAW_INPUT_TIP = object.getString("withdraw.input.tip");
                                Constant.WITHDRAW_REMARK_TEXT = object.getString("withdraw.remark.text");
                                Constant.WITHDRAW_REMARK_MORE = object.getString("withdraw.remark.more");
                                Constant.EARN_SHARE_FROM_DESC = object.getString("earn.share.from.desc");
                                Constant.EARN_SHARE_FROM_SUBDESC = object.getString("earn.share.from.subdesc");
                                Constant.EARN_SHARE_TOTAL = object.getString("earn.share.total");
                                Constant.SHARE_FOR_USER_PRICE_TEXT = object.getString("share.for.user.price.text");
                                Constant.WECHAT_OFFICIAL_ACCOUNT_IMAGE = object.getString("wechat.official.account.icon.url");
                                Constant.ENABLE_ALIPAY = object.getString("enable.alipay");
                                Constant.SHARE_BUTTON_TEXT = object.getString("article.share.button.text");
                                Constant.WITHDRAW_AMOUNT_LIST = object.getString("withdraw.amount.list");
                            }

                        } catch (Exception e) {

                        }
                    }
                });
        addSubscription(subscribe);
    }

    /**
     * Runs without a loading view. Errors are only logged, and a parse failure in onNext is
     * dropped, so the view is left untouched.
     */
    void getFloatIconInfo(String body) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        OtherServiceApi api = retrofit.create(OtherServiceApi.class);

        Type type = new TypeReference<Map<String, String>>() {
        }.getType();
        Map<String, String> maps = JSONObject.parseObject(body, type);

        Subscription subscribe = api.getFloatIconInfo(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("gao", "getFloatIconInfo error: " + e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        try {
                            String string = response.string();

                            Log.i("gao", "getFloatIconInfo : " + string);

                            FloatIconResult result = JSON.parseObject(string, FloatIconResult.class);

                            getView().showFloatIconInfoResult(result);
                        } catch (Exception e) {

                        }
                    }
                });
        addSubscription(subscribe);
    }

    /**
     * This method is package-private. Within this class it is reached from getConfig when
     * valid.notice.count is positive, and a failed request produces no change in the view.
     */
    void getNotification(String body) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        OtherServiceApi api = retrofit.create(OtherServiceApi.class);

        Type type = new TypeReference<Map<String, String>>() {
        }.getType();
        Map<String, String> maps = JSONObject.parseObject(body, type);

        Subscription subscribe = api.getNotices(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        try {
                            String string = response.string();

                            Log.i("gao", "notification: " + string);

                            // The parsed notices go to showNotificationView. A malformed body is
                            // logged and skipped.
                            MainNotificationResult result = JSON.parseObject(string, MainNotificationResult.class);

                            getView().showNotificationView(result);
                        } catch (Exception e) {
                            Log.i("gao", "error: " + e.toString());
                        }
                    }
                });
        addSubscription(subscribe);
    }
}
