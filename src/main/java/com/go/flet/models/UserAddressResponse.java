/*
 * Response envelope whose "response" key holds a list of saved addresses.
 */
package com.go.flet.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserAddressResponse extends BaseApiResponse {

    @SerializedName("response")
    private List<UserAddress> response;

    @SerializedName("tax_iva")
    public List<UserAddress> getResponse() {
        return response;
    }
}
