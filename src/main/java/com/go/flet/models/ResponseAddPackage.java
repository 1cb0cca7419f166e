/*
 * ResponseAddPackage is the reply to adding a package: a response string, the package list under
 * package_details, and a Taxes object read from the rate_taxe key, on top of what BaseApiResponse
 * carries.
 */
package com.go.flet.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseAddPackage extends BaseApiResponse {

    @SerializedName("response")
    private String response;

    @SerializedName("package_details")
    private List<Packages> packaga;

    @SerializedName("rate_taxe")
    private Taxes rateTax;

    public List<Packages> getPackaga() {
        return packaga;
    }

    public Taxes getRateTax() {
        return rateTax;
    }

    public String getResponse() {
        return response;
    }
}
