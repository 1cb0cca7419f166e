/*
 * Response envelope whose "response" key holds a list of vehicle capacities.
 */
package com.go.flet.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleCapacityApi extends BaseApiResponse {

    @SerializedName("response")
    private List<VehicleCapacity> capacities;

    public List<VehicleCapacity> getCapacities() {
        return capacities;
    }
}
