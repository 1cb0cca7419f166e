/*
 * Gson model for a reply that lists chat suggestions under the response key, plus the shared
 * status fields.
 */
package com.go.flet.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatSuggestionListApi extends BaseApiResponse {


    @SerializedName("response")
    private List<ChatSuggestion> response;

    public List<ChatSuggestion> getResponse() {
        return response;
    }
}
