/*
 * Gson model for a provider's details: an id code, an hourly price, a staff count and a working
 * status, all held as strings.
 */
package com.go.flet.models;

import com.google.gson.annotations.SerializedName;

public class FleteDetails {
    @SerializedName("id_code")
    private String idCode;

    @SerializedName("price_per_hour")
    private String pricePerHour;

    @SerializedName("total_employees")
    private String totalEmployees;

    @SerializedName("working_status")
    private String workingStatus;

    /**
     * Sets only the staff count and the hourly price, leaving idCode and workingStatus null until
     * a setter runs. Because there is no no-arg constructor, Gson builds instances without calling
     * this one, so only the keys present in the JSON get set.
     */
    public FleteDetails(String totalEmployees, String pricePerHour) {
        this.totalEmployees = totalEmployees;
        this.pricePerHour = pricePerHour;

    }

    public String getIdCode() {
        return idCode;
    }

    public String getPricePerHour() {
        return pricePerHour;
    }

    public String getTotalEmployees() {
        return totalEmployees;
    }

    public String getWorkingStatus() {
        return workingStatus;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public void setPricePerHour(String pricePerHour) {
        this.pricePerHour = pricePerHour;
    }

    public void setTotalEmployees(String totalEmployees) {
        this.totalEmployees = totalEmployees;
    }

    public void setWorkingStatus(String workingStatus) {
        this.workingStatus = workingStatus;
    }
}
