/*
 * Gson model for a package list reply that also carries pricing figures: a minimum declared value,
 * insurance and customs rates, and an IVA tax.
 */
package com.go.flet.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageListApi extends BaseApiResponse {
    /**
     * These boxed Doubles stay null when a key is absent, so unboxing one without a check throws.
     */
    @SerializedName("min_declared_value")
    private Double minDeclaredValue;
    @SerializedName("rate_insurance")
    private Double rateInsurance;
    @SerializedName("rate_tax_customs")
    private Double taxCustoms;
    @SerializedName("tax_iva")
    private Double taxIva;
    @SerializedName("response")
    private List<Packages> response;

    public Double getMinDeclaredValue() {
        return minDeclaredValue;
    }

    public Double getRateInsurance() {
        return rateInsurance;
    }

    public List<Packages> getResponse() {
        return response;
    }

    public Double getTaxCustoms() {
        return taxCustoms;
    }

    public Double getTaxIva() {
        return taxIva;
    }
}
