/*
 * Declares the qxz/ endpoints. Each is a form-encoded POST whose map entries become form fields,
 * and each returns an Observable of the raw ResponseBody, which the subscriber must parse itself.
 */
package com.evritro.qmt.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface QxzServiceApi {
    @FormUrlEncoded
    @POST("qxz/user_info")
    Observable<ResponseBody> getUserInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("qxz/share_weichat")
    Observable<ResponseBody> getShareWeiChatInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("qxz/desc_info")
    Observable<ResponseBody> getDescInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("qxz/search_articles")
    Observable<ResponseBody> searchArticles(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("qxz/article_collect")
    Observable<ResponseBody> articleCollect(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("qxz/share_article")
    Observable<ResponseBody> getShareArticleInfo(@FieldMap Map<String, String> map);

    /**
     * BaseActivity.logVisit builds its own Retrofit from Constant.Base_Url and calls this endpoint
     * when a page pauses. Its map carries url, channelUri, pageType, pageUUID, duration and
     * slideCount.
     */
    @FormUrlEncoded
    @POST("qxz/log_visit")
    Observable<ResponseBody> logVisit(@FieldMap Map<String, String> map);
}
