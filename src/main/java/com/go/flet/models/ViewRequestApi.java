/*
 * Response envelope whose "response" key holds a single request object.
 */
package com.go.flet.models;

import com.google.gson.annotations.SerializedName;

public class ViewRequestApi extends BaseApiResponse {

    @SerializedName("response")
    private Request response;

    public Request getResponse() {
        return response;
    }
}
