/*
 * SuccessResponse adds a single response string to BaseApiResponse.
 */
package com.go.flet.models;

import com.google.gson.annotations.SerializedName;

public class SuccessResponse extends BaseApiResponse{

    @SerializedName("response")
    private String response;

    public String getResponse() {
        return response;
    }
}
