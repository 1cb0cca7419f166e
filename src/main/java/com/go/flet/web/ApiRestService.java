/*
 * Declares two form-encoded POST calls, relative to the Retrofit base URL, for creating a payment
 * token and for reporting a finished payment for a request.
 */
package com.go.flet.web;

import com.go.flet.models.StripeTokenResponse;
import com.go.flet.models.SuccessResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit payment endpoints (see ApiRestClient).
 */
public interface ApiRestService {

    @FormUrlEncoded
    @POST("api/payment/createtoken")
    Call<StripeTokenResponse> getTokenStripe(@Field("request_id") String requestId);

    /**
     * Sends four form fields; Retrofit leaves out of the form any field whose argument is null.
     */
    @FormUrlEncoded
    @POST("api/payment/success")
    Call<SuccessResponse> stripePaymentSuccess(@Field("request_id") String requestId,
                                               @Field("client_secret") String paymentIntentClientSecret,
                                               @Field("payment_id") String paymentId,
                                               @Field("tax_calculation") String taxCalculation);
}
