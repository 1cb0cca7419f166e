/*
 * Key-value notification payload tied to a notification id. It converts to and from JSON with Gson
 * so it can travel as a string.
 */
package com.go.flet.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class NotificationItem {
    @SerializedName("data_key")
    String dataKey;
    @SerializedName("data_value")
    String dataValue;
    /**
     * A primitive, so a missing key parses as 0.
     */
    @SerializedName("notification_id")
    int notificationId;


    public NotificationItem(String dataKey, String dataValue, int notificationId) {
        this.dataKey = dataKey;
        this.dataValue = dataValue;
        this.notificationId = notificationId;

    }

    public static NotificationItem fromJson(String json) {
        return new Gson().fromJson(json, NotificationItem.class);
    }

    public String getDataKey() {
        return dataKey;
    }

    public String getDataValue() {
        return dataValue;
    }

    public int getNotificationId() {
        return notificationId;
    }


    @Override
    public String toString() {
        // Uses the same keys that fromJson reads, so the output round-trips.
        return new Gson().toJson(this);
    }
}
