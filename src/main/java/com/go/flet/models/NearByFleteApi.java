/*
 * Gson model for a reply that lists nearby provider users as FleteUser entries, plus the shared
 * status fields.
 */
package com.go.flet.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NearByFleteApi extends BaseApiResponse {

    @SerializedName("response")
    private List<FleteUser> response;

    public List<FleteUser> getResponse() {
        return response;
    }
}
