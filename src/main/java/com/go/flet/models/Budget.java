/*
 * Gson model for one budget: an amount given as text, linked to a request and a user. fromJson and
 * toString convert it to and from JSON with a new Gson on each call, so a budget can be passed
 * around as a string and rebuilt later. The static loadImage draws a letter avatar, or loads a URL
 * over it, into an ImageView.
 */
package com.go.flet.models;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.squareup.picasso.Picasso;

public class Budget {


    @SerializedName("id")
    private String id;

    @SerializedName("uid")
    private String uid;

    /**
     * Held as text exactly as sent, so callers must parse it before doing arithmetic.
     */
    @SerializedName("budget_amount")
    private String budgetAmount;

    @SerializedName("request")
    private Request request;

    @SerializedName("flete_user")
    private User fleteUser;

    /**
     * Builds a new Gson on each call; malformed JSON makes Gson throw, and a null string gives
     * null.
     */
    public static Budget fromJson(String json) {
        return new Gson().fromJson(json, Budget.class);
    }

    public String getBudgetAmount() {
        return budgetAmount;
    }

    public User getFleteUser() {
        return fleteUser;
    }

    public String getId() {
        return id;
    }

    public Request getRequest() {
        return request;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Shows a round letter avatar as placeholder and error image, and loads the URL over it only
     * when the URL is non-empty; without a URL the avatar alone is shown. The username must be
     * non-null and non-empty or charAt(0) throws.
     */
    public static void loadImage(ImageView imageView, String url, String username) {
        // The avatar is 100 by 100 pixels; FleteUser.loadImage draws the same avatar at 200.
        int size = 100;
        TextDrawable drawable = TextDrawable.builder().beginConfig().width(size).height(size).endConfig()
                .buildRound(String.valueOf(username.charAt(0)).toUpperCase(), Color.parseColor("#ff6f00"));

        if (!TextUtils.isEmpty(url))
            Picasso.get().load(url)
                    .placeholder(drawable)
                    .error(drawable)
                    .into(imageView);
        else
            imageView.setImageDrawable(drawable);
    }

    public void setBudgetAmount(String budgetAmount) {
        this.budgetAmount = budgetAmount;
    }

    public void setFleteUser(User fleteUser) {
        this.fleteUser = fleteUser;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Writes the same SerializedName keys that fromJson reads, so the string round-trips back
        // into a Budget.
        return new Gson().toJson(this);
    }
}
