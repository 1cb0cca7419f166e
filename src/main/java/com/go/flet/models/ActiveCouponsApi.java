/*
 * Gson model for a coupon list reply: the shared status fields from BaseApiResponse plus a list of
 * coupons and a count.
 */
package com.go.flet.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActiveCouponsApi extends BaseApiResponse {


    @SerializedName("response")
    private List<Coupon> response;


    /**
     * Read as sent in the reply; nothing here checks it against the size of the list.
     */
    @SerializedName("count")
    private int count;

    public int getCount() {
        return count;
    }

    public List<Coupon> getResponse() {
        return response;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setResponse(List<Coupon> response) {
        this.response = response;
    }
}
