/*
 * Gson model for one coupon, with a getter and a setter for every field. Every value is kept as
 * the string the reply sends, including amounts, limits, dates and the active flag. Any comparison
 * or arithmetic on them therefore needs parsing by the caller. Nothing here validates or converts
 * them.
 */
package com.go.flet.models;

import com.google.gson.annotations.SerializedName;

public class Coupon {
    @SerializedName("id")
    private String id;

    @SerializedName("code")
    private String code;

    /**
     * Meant to be read together with discountValue; this class does not check which type values
     * are allowed.
     */
    @SerializedName("discount_type")
    private String discountType;

    @SerializedName("discount_value")
    private String discountValue;

    /**
     * A string like the other amounts; it is null when the key was absent from the reply.
     */
    @SerializedName("max_discount_value")
    private String maxDiscountValue;

    @SerializedName("min_cart_value")
    private String minCartValue;

    @SerializedName("usage_type")
    private String usageType;

    /**
     * Both usage limits are strings, and an absent key leaves them null rather than 0, so parse
     * them with a null check.
     */
    @SerializedName("global_usage_limit")
    private String globalUsageLimit;

    @SerializedName("user_usage_limit")
    private String userUsageLimit;

    /**
     * Stored unparsed; this class neither assumes nor enforces any date format.
     */
    @SerializedName("expires_at")
    private String expiresAt;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * A string, not a boolean, so a check must compare its text rather than rely on Gson to
     * convert it.
     */
    @SerializedName("is_active")
    private String isActive;

    @SerializedName("description")
    private String description;

    public String getCode() {
        return code;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getDiscountValue() {
        return discountValue;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public String getGlobalUsageLimit() {
        return globalUsageLimit;
    }

    public String getId() {
        return id;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getMaxDiscountValue() {
        return maxDiscountValue;
    }

    public String getMinCartValue() {
        return minCartValue;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUsageType() {
        return usageType;
    }

    public String getUserUsageLimit() {
        return userUsageLimit;
    }

    /**
     * The setters let the app build or edit a coupon locally; none of them validates its input.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }

    public void setExpiresAt(String expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setGlobalUsageLimit(String globalUsageLimit) {
        this.globalUsageLimit = globalUsageLimit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setMaxDiscountValue(String maxDiscountValue) {
        this.maxDiscountValue = maxDiscountValue;
    }

    public void setMinCartValue(String minCartValue) {
        this.minCartValue = minCartValue;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUsageType(String usageType) {
        this.usageType = usageType;
    }

    public void setUserUsageLimit(String userUsageLimit) {
        this.userUsageLimit = userUsageLimit;
    }
}
