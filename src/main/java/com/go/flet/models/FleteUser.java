/*
 * Gson model for a provider user as returned in nearby lists, with contact data, location, profile
 * image, rating, token and nested FleteDetails. Most values stay strings; getRating turns the
 * rating into a Float and falls back to 0. The static loadImage shows a letter avatar or loads a
 * profile URL over it, and toString writes the object back to JSON.
 */
package com.go.flet.models;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.squareup.picasso.Picasso;

public class FleteUser {
    @SerializedName("id")
    private String id;


    /**
     * Location values stay as text from the reply, so map code has to parse them before use.
     */
    @SerializedName("altitude")
    private String altitude;

    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("email")
    private String email;

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("id_code")
    private String idCode;

    @SerializedName("img_name")
    private String imgName;

    @SerializedName("phone")
    private String phone;

    @SerializedName("profile_img_url")
    private String profileImgUrl;

    /**
     * Raw text; read it through getRating to get a number.
     */
    @SerializedName("rating")
    private String rating;

    @SerializedName("user_type")
    private String userType;

    @SerializedName("token")
    private String token;

    @SerializedName("flete_details")
    private FleteDetails fleteDetails;

    /**
     * Builds a new Gson and parses the string as User rather than FleteUser, so the result carries
     * User's fields. A null string gives null, and malformed JSON throws.
     */
    public static User fromJson(String json) {
        return new Gson().fromJson(json, User.class);
    }

    public String getAltitude() {
        return altitude;
    }

    public String getEmail() {
        return email;
    }

    public FleteDetails getFleteDetails() {
        return fleteDetails;
    }

    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return id;
    }

    public String getIdCode() {
        return idCode;
    }

    public String getImgName() {
        return imgName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfileImgUrl() {
        return profileImgUrl;
    }

    /**
     * Returns 0f when rating is null or not a number, and never returns null. For example, "4.5"
     * gives 4.5f, while "abc" is logged and gives 0f.
     */
    public Float getRating() {
        try {
            if (rating != null)
                return Float.parseFloat(rating);

        } catch (NumberFormatException e) {
            // Logs under the class name as tag, then falls through to the 0f default instead of
            // rethrowing.
            Log.e(this.getClass().getSimpleName(), "getRating: ", e);
        }
        return 0f;
    }

    public String getToken() {
        return token;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * Draws a round, upper-cased first-letter avatar at 200 by 200 pixels. Picasso uses it as
     * placeholder and error image while loading a non-empty URL; with an empty URL only the avatar
     * is shown. username must be non-empty, or charAt(0) throws.
     */
    public static void loadImage(ImageView imageView, String url, String username) {
        int size = 200;
        TextDrawable drawable = TextDrawable.builder().beginConfig().width(size).height(size).endConfig()
                .buildRound(String.valueOf(username.charAt(0)).toUpperCase(), Color.parseColor("#ff6f00"));

        if (!TextUtils.isEmpty(url))
            Picasso.get().load(url)
                    .placeholder(drawable)
                    .error(drawable)
                    .into(imageView);
        else
            imageView.setImageDrawable(drawable);
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFleteDetails(FleteDetails fleteDetails) {
        this.fleteDetails = fleteDetails;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }


    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }


    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProfileImgUrl(String profileImgUrl) {
        this.profileImgUrl = profileImgUrl;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public String toString() {
        // Uses the same JSON keys as deserialization, including the nested details and the token.
        return new Gson().toJson(this);
    }
}
