/*
 * Read-only Gson model for one canned chat message: an id, a category id, a language tag and the
 * message text, all kept as strings from the reply.
 */
package com.go.flet.models;

import com.google.gson.annotations.SerializedName;

public class ChatSuggestion {


    @SerializedName("id")
    private String id;

    @SerializedName("category_id")
    private String categoryId;

    @SerializedName("lang")
    private String lang;

    @SerializedName("message")
    private String message;


    public String getCategoryId() {
        return categoryId;
    }

    public String getId() {
        return id;
    }

    public String getLang() {
        return lang;
    }

    public String getMessage() {
        return message;
    }
}
