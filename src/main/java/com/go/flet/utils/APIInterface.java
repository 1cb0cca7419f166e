/*
 * Retrofit endpoint declaration that sends a request id as a form field and expects a
 * `SuccessResponse` body.
 */
package com.go.flet.utils;

import com.go.flet.models.SuccessResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface APIInterface {


    @FormUrlEncoded
    @POST("/api/payment/createtoken?")
    Call<SuccessResponse> getTokenStripe(@Field("request_id") String requestId);

}
