/*
 * Declares four form-encoded POST endpoints under the other/ path. Each one sends the given map as
 * form fields and emits the raw ResponseBody, which the caller must parse. The paths are relative,
 * so they resolve against the Retrofit base URL.
 */
package com.evritro.qmt.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface OtherServiceApi {
    @FormUrlEncoded
    @POST("other/upload_portrait")
    Observable<ResponseBody> uploadPortrait(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("other/config")
    Observable<ResponseBody> getConfig(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("other/float_icon")
    Observable<ResponseBody> getFloatIconInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("other/notices")
    Observable<ResponseBody> getNotices(@FieldMap Map<String, String> map);
}
