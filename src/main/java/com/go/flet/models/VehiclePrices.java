/*
 * Holds one vehicle price entry read from JSON. All six values, including the numeric ones, are
 * kept as strings and returned unchanged by plain getters, so callers parse them themselves.
 */
package com.go.flet.models;

import com.google.gson.annotations.SerializedName;

public class VehiclePrices {


    public String getKmCapacity() {
        return kmCapacity;
    }

    public String getFeetCapacity() {
        return feetCapacity;
    }

    public String getId() {
        return id;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getKm() {
        return km;
    }

    public String getCostRate() {
        return costRate;
    }


    /**
     * Gson fills these fields by reflection from the annotated keys, so declaring them after the
     * getters has no effect on parsing.
     */
    @SerializedName("km_capacity")
    private String kmCapacity;

    @SerializedName("feet_capacity")
    private String feetCapacity;

    @SerializedName("id")
    private String id;

    @SerializedName("vehicle_type")
    private String vehicleType;

    @SerializedName("km")
    private String km;

    @SerializedName("cost_rate")
    private String costRate;
}
