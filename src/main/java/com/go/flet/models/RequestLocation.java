/*
 * RequestLocation is one leg of a route, with start and end points filled from JSON or, through
 * the constructor, from coordinates. Coordinates, distance and budget are all held as strings.
 * getDistanceInKm turns a raw meter count into display text, and the full-address getters fall
 * back to the short location names when the full address is empty.
 */
package com.go.flet.models;

import android.text.TextUtils;

import com.google.android.libraries.places.api.model.Place;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class RequestLocation {

    @SerializedName("id")
    private String id;
    @SerializedName("start_country")
    private String startCountry;
    @SerializedName("distance")
    private String distance;
    @SerializedName("start_destination_type")
    private String startDestinationType;
    @SerializedName("start_name_of_receiver")
    private String startNameOfReceiver;
    @SerializedName("end_country")
    private String endCountry;
    @SerializedName("end_longitude")
    private String endLongitude;
    @SerializedName("end_destination_type")
    private String endDestinationType;
    @SerializedName("end_latitude")
    private String endLatitude;
    @SerializedName("start_longitude")
    private String startLongitude;
    @SerializedName("end_location")
    private String endLocation;
    @SerializedName("approx_budget")
    private String approxBudget;
    @SerializedName("eta")
    private String eta;
    @SerializedName("status")
    private String status;
    @SerializedName("end_name_of_receiver")
    private String endNameOfReceiver;
    @SerializedName("start_full_address")
    private String startFullAddress;
    @SerializedName("end_full_address")
    private String endFullAddress;
    @SerializedName("start_latitude")
    private String startLatitude;
    @SerializedName("start_location")
    private String startLocation;

    private Place endPlace;
    private Place startPlace;

    /**
     * Turns each coordinate into text with String.valueOf, e.g. 2.5 becomes "2.5"; every other
     * field stays null until set.
     */
    public RequestLocation(Double startLongitude, Double startLatitude, Double endLongitude, Double endLatitude) {
        this.startLongitude = String.valueOf(startLongitude);
        this.startLatitude = String.valueOf(startLatitude);
        this.endLongitude = String.valueOf(endLongitude);
        this.endLatitude = String.valueOf(endLatitude);
    }

    public String getApproxBudget() {
        return approxBudget;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * Turns distance into display text. A value already containing "m", which also covers "km", is
     * returned untouched; any other value is read as meters and must parse as a number, or
     * Double.parseDouble throws.
     */
    public String getDistanceInKm() {

        if (distance == null) {
            return "";
        }

        if (distance.contains("km") || distance.contains("m")) return distance;

        double distanceInMeters = Double.parseDouble(distance);

        if (distanceInMeters > 0) {
            // Above 1000 m it shows kilometers with three decimals: "2500" gives "2.500 km", using
            // the default locale's decimal mark. Exactly 1000 stays in meters as "1000 m".
            if (distanceInMeters > 1000) {
                double kilometers = distanceInMeters / 1000;
                return String.format(Locale.getDefault(), "%.3f km", kilometers);
            }
            // Meters are rounded to a whole number, e.g. "350.6" gives "351 m".
            return String.format(Locale.getDefault(), "%.0f m", distanceInMeters);
        }
        // Zero and negative distances all show as "0.000 km".
        return String.format(Locale.getDefault(), "%.3f km", 0.0);
    }

    public String getEndCountry() {
        return endCountry;
    }

    public String getEndDestinationType() {
        return endDestinationType;
    }

    /**
     * A null or empty full address falls back to endLocation, which may itself be null.
     */
    public String getEndFullAddress() {
        return TextUtils.isEmpty(endFullAddress) ? endLocation : endFullAddress;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public String getEndNameOfReceiver() {
        return endNameOfReceiver;
    }

    public Place getEndPlace() {
        return endPlace;
    }

    public String getEta() {
        return eta;
    }

    public String getId() {
        return id;
    }

    public String getStartCountry() {
        return startCountry;
    }

    public String getStartDestinationType() {
        return startDestinationType;
    }

    /**
     * A null or empty full address falls back to startLocation; getFirstLocationFullAddress in
     * Request relies on this.
     */
    public String getStartFullAddress() {
        return TextUtils.isEmpty(startFullAddress) ? startLocation : startFullAddress;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public String getStartNameOfReceiver() {
        return startNameOfReceiver;
    }

    public Place getStartPlace() {
        return startPlace;
    }

    public String getStatus() {
        return status;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEndCountry(String endCountry) {
        this.endCountry = endCountry;
    }

    public void setEndFullAddress(String endFullAddress) {
        this.endFullAddress = endFullAddress;
    }

    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

    public void setEndPlace(Place endPlace) {
        this.endPlace = endPlace;
    }

    public void setStartCountry(String startCountry) {
        this.startCountry = startCountry;
    }

    public void setStartFullAddress(String startFullAddress) {
        this.startFullAddress = startFullAddress;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public void setStartPlace(Place startPlace) {
        this.startPlace = startPlace;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
