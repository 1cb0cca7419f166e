/*
 * Read-only Gson model for a chat push payload: the message id, the request it belongs to, its
 * text and the sending user.
 */
package com.go.flet.models;

import com.google.gson.annotations.SerializedName;

public class MessageNotification {


    @SerializedName("id")
    private String id;

    @SerializedName("request_id")
    private String request_id;

    @SerializedName("text")
    private String text;
    @SerializedName("user")
    private User user;

    public String getId() {
        return id;
    }

    public String getRequest_id() {
        return request_id;
    }

    public String getText() {
        return text;
    }

    public User getUser() {
        return user;
    }
}
