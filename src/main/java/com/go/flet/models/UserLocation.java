/*
 * Parses one realtime position message with Gson into latitude, longitude and bearing, which are
 * exposed read-only.
 */
package com.go.flet.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * A driver position from the realtime "location-updates" messages.
 */
public class UserLocation {

    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("bearing")
    private float bearing;

    /**
     * Builds a new Gson on each call. Missing keys leave the primitives at 0, and malformed text
     * throws Gson's JsonSyntaxException.
     */
    public static UserLocation fromJson(String jsonString) {
        return new Gson().fromJson(jsonString, UserLocation.class);
    }

    public float getBearing() {
        return bearing;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
