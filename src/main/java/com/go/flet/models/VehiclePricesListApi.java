/*
 * Holds a list of price entries together with a boolean status flag, parsed directly from
 * "response" and "status".
 */
package com.go.flet.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehiclePricesListApi {


    public List<VehiclePrices> getResponse() {
        return response;
    }

    public boolean isStatus() {
        return status;
    }

    @SerializedName("response")
    private List<VehiclePrices> response;

    /**
     * A missing "status" key leaves this as false.
     */
    @SerializedName("status")
    private boolean status;
}
