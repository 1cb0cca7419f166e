/*
 * Declares the abstract data-binding type for the trip request screen. It exposes two option
 * cards, each with an image and a label, a banner RecyclerView, an availability label and a
 * continue button as public final fields. It has no bindable variable, and the protected
 * constructor only stores the views a subclass resolves. The static inflate and bind overloads
 * route through ViewDataBinding with R.layout.fragment_request_trip, and the non-deprecated ones
 * supply DataBindingUtil's default component.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.go.flet.R;

public abstract class FragmentRequestTripBinding extends ViewDataBinding{
    @NonNull
    public final Button btnContinue;
    @NonNull
    public final CardView cardViewInterNational;
    @NonNull
    public final CardView cardViewNational;
    @NonNull
    public final ImageView imgInterNational;
    @NonNull
    public final ImageView imgNational;
    @NonNull
    public final RecyclerView rvCountryBanner;
    @NonNull
    public final TextView tvInterNational;
    @NonNull
    public final TextView tvNational;
    @NonNull
    public final TextView tvNationalAvailable;

    protected FragmentRequestTripBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         Button btnContinue, CardView cardViewInterNational,
                                         CardView cardViewNational, ImageView imgInterNational,
                                         ImageView imgNational, RecyclerView rvCountryBanner,
                                         TextView tvInterNational, TextView tvNational,
                                         TextView tvNationalAvailable) {
        // The local field count tells the base class how many observable fields to watch; the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.cardViewInterNational = cardViewInterNational;
        this.cardViewNational = cardViewNational;
        this.imgInterNational = imgInterNational;
        this.imgNational = imgNational;
        this.rvCountryBanner = rvCountryBanner;
        this.tvInterNational = tvInterNational;
        this.tvNational = tvNational;
        this.tvNationalAvailable = tvNationalAvailable;
    }

    @NonNull
    public static FragmentRequestTripBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the two-argument deprecated overload, which inflates with a null parent and
        // no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRequestTripBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot are passed through unchanged; only the component is filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRequestTripBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaches it to root when attachToRoot is true, and
        // returns the binding created for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_request_trip, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentRequestTripBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // With a null root and false, the view is returned detached and gets no layout params from
        // a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_request_trip, null, false, component);
    }

    public static FragmentRequestTripBinding bind(@NonNull View view) {
        // Binds a view tree that already exists, using the default component, instead of inflating
        // a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRequestTripBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from R.layout.fragment_request_trip.
        return (FragmentRequestTripBinding)ViewDataBinding.bind(component, view, R.layout.fragment_request_trip);
    }
}
