/*
 * Maps one saved address entry from JSON, including a nested consignee object. The getters add
 * fallbacks on top of the public fields: a display string chosen by priority, a zip code that is
 * never null, and the country code.
 */
package com.go.flet.models;

import com.google.gson.annotations.SerializedName;

public class UserAddress {

    @SerializedName("book_mark_title")
    public String bookMarkTitle;
    @SerializedName("consignee")
    public Consignee consignee;
    @SerializedName("consignee_id")
    public String consigneeId;
    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("full_address")
    public String fullAddress;
    @SerializedName("id")
    public String id;
    @SerializedName("latitude")
    public String latitude;
    @SerializedName("longitude")
    public String longitude;
    /**
     * Gson matches this key exactly as written, so the spelling must stay the same as in the
     * incoming JSON.
     */
    @SerializedName("reference_addreess")
    public String referenceAddress;
    @SerializedName("short_address")
    public String shortAddress;
    @SerializedName("uid")
    public String uid;
    @SerializedName("zip_code")
    public String zipCode;

    /**
     * Returns the country code, not a country name.
     */
    public String getCountry() {
        return countryCode;
    }

    /**
     * Picks the first non-null, non-empty value in the order full address, short address, bookmark
     * title. For example, a null full address with a short address of "Main St" gives "Main St",
     * and if all three are empty it gives "".
     */
    public String getFormattedAddress() {
        if (fullAddress != null && !fullAddress.isEmpty()) {
            return fullAddress;
        } else if (shortAddress != null && !shortAddress.isEmpty()) {
            return shortAddress;
        } else if (bookMarkTitle != null && !bookMarkTitle.isEmpty()) {
            return bookMarkTitle;
        } else {
            return "";
        }
    }

    public String getZipCode() {
        return zipCode != null ? zipCode : "";
    }

    /**
     * Contact details nested under "consignee"; the whole object is null when the key is missing.
     */
    public static class Consignee {
        @SerializedName("dni")
        public String dni;
        @SerializedName("email")
        public String email;
        @SerializedName("full_name")
        public String fullName;
        @SerializedName("id")
        public String id;
        @SerializedName("phone")
        public String phone;
        @SerializedName("status")
        public String status;
    }
}
