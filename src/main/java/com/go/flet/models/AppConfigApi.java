/*
 * Gson model for a reply whose response key holds a list of config key-value items.
 */
package com.go.flet.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppConfigApi extends BaseApiResponse {
    @SerializedName("response")
    private List<ConfigItem> response;

    public List<ConfigItem> getResponse() {
        return response;
    }
}
