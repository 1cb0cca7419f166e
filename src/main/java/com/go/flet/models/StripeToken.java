/*
 * StripeToken holds three strings from a payment setup reply: client_secret, customer_id and the
 * ephemeralKey value, which Gson stores in keySecret; it has getters only.
 */
package com.go.flet.models;

import com.google.gson.annotations.SerializedName;

public class StripeToken {

    @SerializedName("client_secret")
    private String clientSecret;

    @SerializedName("customer_id")
    private String customerId;

    @SerializedName("ephemeralKey")
    private String keySecret;

    public String getClientSecret() {
        return clientSecret;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getKeySecret() {
        return keySecret;
    }
}
