/*
 * Read-only Gson holder for the title, description and image_url keys; a missing key makes its
 * getter return null.
 */
package com.go.flet.models;

import com.google.gson.annotations.SerializedName;

/**
 * A vehicle capacity the customer can choose, with its picture.
 */
public class VehicleCapacity {

    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    /**
     * Holds the picture's URL as text; nothing here loads or checks it.
     */
    @SerializedName("image_url")
    private String imageUrl;

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }
}
