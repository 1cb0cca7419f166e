/*
 * Gson model for a reply that lists chat messages under the response key, plus the shared status
 * fields.
 */
package com.go.flet.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageListApi extends BaseApiResponse {

    @SerializedName("response")
    private List<Message> response;

    public List<Message> getResponse() {
        return response;
    }
}
