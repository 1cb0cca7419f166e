/*
 * Provides typed handles for the list_item_trips layout: twenty-five views passed in by a subclass
 * constructor, two bindable variables (a Request and a RequestLocation), and static factories.
 * Every inflate overload reaches ViewDataBinding.inflateInternal, and every bind overload reaches
 * the framework bind, keyed by R.layout.list_item_trips. The shorter overloads add
 * DataBindingUtil.getDefaultComponent(), and the component-taking ones are deprecated. Each
 * variable has its own abstract setter for the subclass and a getter that returns the stored
 * field.
 */
package com.go.flet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.go.flet.R;
import com.go.flet.models.Request;
import com.go.flet.models.RequestLocation;

/**
 * Abstract; instances come only from the inflate and bind factories.
 */
public abstract class ListItemTripsBinding extends ViewDataBinding {
    @NonNull
    public final TextView addressee;
    @NonNull
    public final Button btnReschedule;
    @NonNull
    public final TextView commerceRequest;
    @NonNull
    public final ConstraintLayout fleteDetails;
    /**
     * These Guideline fields are ConstraintLayout helpers that only serve as anchors for
     * constraints and show no content.
     */
    @NonNull
    public final Guideline gOne;
    @NonNull
    public final Guideline gTwo;
    @NonNull
    public final Guideline gl0ne;
    @NonNull
    public final Guideline glTree;
    @NonNull
    public final Guideline gltwo;
    @NonNull
    public final ImageView imgCountryDestination;
    @NonNull
    public final ImageView imgCountryOrigin;
    /**
     * Declared as a TextView despite the prefix, so casting it to ImageView would fail at run
     * time.
     */
    @NonNull
    public final TextView ivCardPayment;
    @NonNull
    public final TextView ivCardPaymentPend;
    @NonNull
    public final ImageView ivPhone;
    @NonNull
    public final ImageView ivWhatsapp;
    @NonNull
    public final ConstraintLayout layaoutFlags;
    @NonNull
    public final ConstraintLayout linearLayout2;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView textView15;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView tvOrderId;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;

    /**
     * The two variables are independent: setting one leaves the other unchanged, and either may be
     * null.
     */
    @Bindable
    protected Request mRequest;

    @Bindable
    protected RequestLocation mRequestLocation;

    /**
     * The subclass must pass views in exactly this order. Many parameters share a type (TextView,
     * Guideline, ConstraintLayout), so swapped arguments still compile but attach the wrong view
     * to a field.
     */
    protected ListItemTripsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView addressee, Button btnReschedule, TextView commerceRequest, ConstraintLayout fleteDetails,
            Guideline gOne, Guideline gTwo, Guideline gl0ne, Guideline glTree, Guideline gltwo,
            ImageView imgCountryDestination, ImageView imgCountryOrigin, TextView ivCardPayment,
            TextView ivCardPaymentPend, ImageView ivPhone, ImageView ivWhatsapp, ConstraintLayout layaoutFlags,
            ConstraintLayout linearLayout2, TextView textView14, TextView textView15, TextView textView5,
            TextView tvOrderId, TextView tvStatus, TextView tvTotal, View view1, View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressee = addressee;
        this.btnReschedule = btnReschedule;
        this.commerceRequest = commerceRequest;
        this.fleteDetails = fleteDetails;
        this.gOne = gOne;
        this.gTwo = gTwo;
        this.gl0ne = gl0ne;
        this.glTree = glTree;
        this.gltwo = gltwo;
        this.imgCountryDestination = imgCountryDestination;
        this.imgCountryOrigin = imgCountryOrigin;
        this.ivCardPayment = ivCardPayment;
        this.ivCardPaymentPend = ivCardPaymentPend;
        this.ivPhone = ivPhone;
        this.ivWhatsapp = ivWhatsapp;
        this.layaoutFlags = layaoutFlags;
        this.linearLayout2 = linearLayout2;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView5 = textView5;
        this.tvOrderId = tvOrderId;
        this.tvStatus = tvStatus;
        this.tvTotal = tvTotal;
        this.view1 = view1;
        this.view2 = view2;
    }

    /**
     * Left abstract so the concrete binding decides how a new request is stored and shown;
     * getRequest only reads mRequest.
     */
    public abstract void setRequest(@Nullable Request request);

    @Nullable
    public Request getRequest() {
        return mRequest;
    }

    /**
     * Same pattern as the request setter; the value is read back through getRequestLocation.
     */
    public abstract void setRequestLocation(@Nullable RequestLocation requestLocation);

    @Nullable
    public RequestLocation getRequestLocation() {
        return mRequestLocation;
    }

    @NonNull
    public static ListItemTripsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A true attachToRoot adds the inflated tree to root, following LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemTripsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemTripsBinding>inflateInternal(inflater, R.layout.list_item_trips, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemTripsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemTripsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so no parent layout params apply and the view is never attached.
        return ViewDataBinding.<ListItemTripsBinding>inflateInternal(inflater, R.layout.list_item_trips, null, false, component);
    }

    public static ListItemTripsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemTripsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view from list_item_trips, because the framework chooses
        // the binding by layout id.
        return (ListItemTripsBinding)bind(component, view, R.layout.list_item_trips);
    }
}
