/*
 * RequestListApi carries a list of Request objects under the response key, on top of what
 * BaseApiResponse carries.
 */
package com.go.flet.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestListApi extends BaseApiResponse {

    @SerializedName("response")
    private List<Request> response;

    public List<Request> getResponse() {
        return response;
    }
}
