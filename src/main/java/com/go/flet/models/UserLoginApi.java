/*
 * Login response that carries the user under "response" and a list of strings under "required",
 * with Gson-based parse and JSON output.
 */
package com.go.flet.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserLoginApi extends BaseApiResponse{

    /**
     * Null when the JSON has no "required" key, so callers must check before iterating.
     */
    @SerializedName("required")
    private List<String> requiredItems;

    @SerializedName("response")
    private User user;


    public static UserLoginApi fromJson(String json) {
        return new Gson().fromJson(json, UserLoginApi.class);
    }


    public List<String> getRequiredItems() {
        return requiredItems;
    }

    public User getUser() {
        return user;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
