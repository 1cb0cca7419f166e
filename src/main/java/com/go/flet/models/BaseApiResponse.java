/*
 * Common Gson fields that the list-reply models inherit: a success flag, a total record count and
 * a message.
 */
package com.go.flet.models;

import com.google.gson.annotations.SerializedName;

public class BaseApiResponse {


    @SerializedName("status")
    private boolean status;
    /**
     * A boxed Long, so it stays null when the key is absent rather than becoming 0.
     */
    @SerializedName("total_records")
    private Long totalRecords;
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public Long getTotalRecords() {
        return totalRecords;
    }

    public boolean isStatus() {
        return status;
    }
}
