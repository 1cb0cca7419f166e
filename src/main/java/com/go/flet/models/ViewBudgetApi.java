/*
 * Response envelope whose "response" key holds a single budget object.
 */
package com.go.flet.models;

import com.google.gson.annotations.SerializedName;

public class ViewBudgetApi extends BaseApiResponse{

    @SerializedName("response")
    private Budget response;

    public Budget getResponse() {
        return response;
    }
}
