package com.go.flet.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Names of the transport types offered between two countries, under "response".
 */
public class TypeTransportResponseApi extends BaseApiResponse {

    @SerializedName("response")
    private List<String> response;

    /**
     * Null when the JSON has no "response" key; the list may also be empty.
     */
    public List<String> getResponse() {
        return response;
    }
}
