/*
 * RequestFleters ties a request to a user and a budget, both read from nested JSON objects, along
 * with its own id; it offers getters only.
 */
package com.go.flet.models;

import com.google.gson.annotations.SerializedName;

public class RequestFleters {

    @SerializedName("id")
    private String id;

    @SerializedName("user")
    private User user;

    @SerializedName("budget")
    private Budget budget;

    public Budget getBudget() {
        return budget;
    }

    public String getId(){
        return id;
    }

    public User getUser(){
        return user;
    }

}
