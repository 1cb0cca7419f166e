/*
 * Holds one user's profile as parsed from JSON by Gson, with every field kept as a string under
 * its snake_case key. `fromJson` builds an instance from a JSON string and `toString` writes it
 * back with the same key names, so the two round-trip the same shape. `getRating` is the only
 * getter that converts a value, turning the stored rating text into a float with a zero fallback.
 * The static `loadImage` is independent of instance state and fills an `ImageView` from a URL,
 * falling back to a round drawable drawn from the name.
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

public class User {


    /**
     * Identifier kept as a string; Gson fills it only when the "id" key is present, otherwise it
     * stays null.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("email")
    private String email;

    /**
     * Altitude, latitude and longitude are all strings, so callers must parse them before doing
     * arithmetic.
     */
    @SerializedName("altitude")
    private String altitude;

    @SerializedName("auth_provider")
    private String auth_provider;

    @SerializedName("country")
    private String country;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("flat")
    private String flat;


    @SerializedName("full_name")
    private String fullName;


    @SerializedName("home_building")
    private String home_building;


    @SerializedName("id_code")
    private String idCode;


    @SerializedName("img_name")
    private String imgName;


    @SerializedName("latitude")
    private String latitude;


    @SerializedName("longitude")
    private String longitude;


    @SerializedName("municipality")
    private String municipality;


    @SerializedName("phone")
    private String phone;


    @SerializedName("portal_zone")
    private String portal_zone;


    @SerializedName("profile_img_url")
    private String profileImgUrl;


    @SerializedName("sector")
    private String sector;


    @SerializedName("state")
    private String state;


    @SerializedName("street")
    private String street;


    /**
     * Read through `getToken`; no setter exists, so only JSON parsing sets it.
     */
    @SerializedName("token")
    private String token;


    @SerializedName("user_type")
    private String userType;

    /**
     * Stored as text and converted on each `getRating` call; it also has no setter.
     */
    @SerializedName("rating")
    private String rating;

    /**
     * A new Gson parses the whole string into a `User`; keys missing from the JSON leave their
     * fields null, and malformed JSON makes Gson throw rather than return null.
     */
    public static User fromJson(String json) {
        return new Gson().fromJson(json, User.class);
    }

    /**
     * Builds a 200x200 round drawable showing the whole upper-cased `userFullName` (not just an
     * initial) on an orange fill, so `userFullName` must not be null. The drawable is used both as
     * the placeholder while Picasso loads and as the error image if loading fails.
     */
    public static void loadImage(ImageView view, String imageUrl, String userFullName) {
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .width(200)
                .height(200)
                .endConfig()
                .buildRound(userFullName.toUpperCase(), Color.parseColor("#ff6f00"));

        // A null or empty URL skips loading entirely, so the view keeps whatever it showed before
        // and the drawable built above is never shown.
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.get()
                    .load(imageUrl)
                    .placeholder(drawable)
                    .error(drawable)
                    .into(view);
        }


    }

    public String getAltitude() {
        return altitude;
    }

    public String getAuth_provider() {
        return auth_provider;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getEmail() {
        return email;
    }

    public String getFlat() {
        return flat;
    }

    public String getFullName() {
        return fullName;
    }

    public String getHome_building() {
        return home_building;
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

    public String getMunicipality() {
        return municipality;
    }

    public String getPhone() {
        return phone;
    }

    public String getPortal_zone() {
        return portal_zone;
    }

    public String getProfileImgUrl() {
        return profileImgUrl;
    }

    /**
     * Returns a null rating as 0.0f without logging. Text that does not parse as a float is logged
     * and also gives 0.0f, so "4.5" gives 4.5f while "abc" gives 0.0f, and callers cannot tell a
     * missing or bad rating from a real zero.
     */
    public Float getRating() {
        try {
            if (rating != null)
                return Float.parseFloat(rating);
        } catch (NumberFormatException e) {
            Log.e(getClass().getSimpleName(), "getRating: ", e);
        }

        return 0.0f;
    }

    public String getSector() {
        return sector;
    }

    public String getState() {
        return state;
    }

    public String getStreet() {
        return street;
    }

    public String getToken() {
        return token;
    }

    public String getUserType() {
        return userType;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public void setAuth_provider(String auth_provider) {
        this.auth_provider = auth_provider;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setHome_building(String home_building) {
        this.home_building = home_building;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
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

    public void setMunicipality(String municipality) {
        this.municipality = municipality;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPortal_zone(String portal_zone) {
        this.portal_zone = portal_zone;
    }

    public void setProfileImgUrl(String profileImgUrl) {
        this.profileImgUrl = profileImgUrl;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
