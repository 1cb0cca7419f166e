/*
 * Gson model for a reply whose response key holds a list of budgets, plus the shared status
 * fields.
 */
package com.go.flet.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BudgetListApi extends BaseApiResponse {

    @SerializedName("response")
    private List<Budget> response;

    public List<Budget> getResponse() {
        return response;
    }
}
