/*
 * Declares the user/ profile endpoints: one read and five single-field setters. Each is a
 * form-encoded POST that returns the unparsed ResponseBody as an Observable, and the request is
 * sent only once that Observable is subscribed.
 */
package com.evritro.qmt.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UserServiceApi {
    @FormUrlEncoded
    @POST("user/edit_info")
    Observable<ResponseBody> getUserEditInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/set_nick")
    Observable<ResponseBody> setNick(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/set_sex")
    Observable<ResponseBody> setSex(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/set_birth")
    Observable<ResponseBody> setBirth(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/set_edu")
    Observable<ResponseBody> setEdu(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/set_careers")
    Observable<ResponseBody> setCareers(@FieldMap Map<String, String> map);
}
