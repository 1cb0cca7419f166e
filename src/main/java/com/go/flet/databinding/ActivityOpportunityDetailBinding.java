/*
 * Declares the typed view fields and two bindable variables for the opportunity detail layout,
 * using the data binding library rather than plain view binding. The class is abstract: its
 * constructor only receives views that were already resolved and hands the component, root and
 * local field count to ViewDataBinding, while setRequest and setUser are left to a concrete
 * subclass. Instances come from the static inflate and bind methods, which delegate to
 * ViewDataBinding with the activity_opportunity_detail layout id and a binding component. The
 * Request and User variables live in protected fields that the getters read back.
 */
package com.go.flet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.go.flet.R;
import com.go.flet.models.Request;
import com.go.flet.models.User;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityOpportunityDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button btnApplyCoupon;

    @NonNull
    public final Button btnAskForBudget;

    @NonNull
    public final Button btnScheduleActivityOpportunityDetail;

    @NonNull
    public final Button btnWorkNowActivityOpportunityDetail;

    @NonNull
    public final CheckBox checkboxValueDeclared;

    @NonNull
    public final CardView cvDeclaredAmount;

    @NonNull
    public final TextInputLayout edShipment;

    @NonNull
    public final EditText etCouponCode;

    @NonNull
    public final Guideline guidelineActivityOpportunityDetail;

    @NonNull
    public final Guideline guidelineValueDeclared;

    @NonNull
    public final TextView lblUserObservation;

    @NonNull
    public final LinearLayout linerArticlesElectrinic;

    @NonNull
    public final LinearLayout linerIVA;

    @NonNull
    public final LinearLayout linerTax;

    @NonNull
    public final LinearLayout llRequestImages;

    @NonNull
    public final LinearLayout lnrDiscount;

    @NonNull
    public final LinearLayout lnrScheduleActivityOpportunityDetail;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View packageDivider;

    @NonNull
    public final RelativeLayout rlOpportunityDetails;

    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final RecyclerView rvLocations;

    @NonNull
    public final RecyclerView rvRequestedPackages;

    @NonNull
    public final Spinner spnrCurrencySymbol;

    @NonNull
    public final TextView tvAdditionalInformation;

    @NonNull
    public final TextView tvContactEmailDesc;

    @NonNull
    public final TextView tvContactEmailTitle;

    @NonNull
    public final TextView tvContactNameDesc;

    @NonNull
    public final TextView tvContactNameTitle;

    @NonNull
    public final TextView tvCostPickupTitle;

    @NonNull
    public final TextView tvDateActivityOpportunityDetail;

    @NonNull
    public final TextView tvDiscountAmount;

    @NonNull
    public final TextView tvDiscountFeedback;

    @NonNull
    public final TextView tvInsurance;

    @NonNull
    public final TextView tvLabelDiscount;

    @NonNull
    public final TextView tvLabelIVA;

    @NonNull
    public final TextView tvLabelInsurance;

    @NonNull
    public final TextView tvLabelTotalElectronic;

    @NonNull
    public final TextView tvLabelTotalTax;

    @NonNull
    public final TextView tvLocationInfoDesc;

    @NonNull
    public final TextView tvLocationInfoTitle;

    @NonNull
    public final TextView tvLocationZipCodeDesc;

    @NonNull
    public final TextView tvLocationZipCodeTitle;

    @NonNull
    public final TextView tvPhoneDesc;

    @NonNull
    public final TextView tvPhoneTitle;

    @NonNull
    public final TextView tvPhoneTitle2;

    @NonNull
    public final TextView tvShipmentNotice;

    @NonNull
    public final TextView tvTax;

    @NonNull
    public final TextView tvTimeActivityOpportunityDetail;

    @NonNull
    public final TextView tvTotalCostPickup;

    @NonNull
    public final TextView tvTotalElectronic;

    @NonNull
    public final TextView tvTotalIVA;

    @NonNull
    public final TextView tvTotalPackage;

    @NonNull
    public final TextView tvTotalRequest;

    /**
     * Also a plain View, like packageDivider.
     */
    @NonNull
    public final View view1;

    /**
     * Request variable for the layout; protected so a subclass can write it, and read back
     * unchanged by getRequest. It is null until a Request is stored.
     */
    @Bindable
    protected Request mRequest;

    /**
     * User variable for the layout, held the same way as mRequest and read by getUser.
     */
    @Bindable
    protected User mUser;

    /**
     * Called by a subclass with views already resolved from the layout; _bindingComponent, _root
     * and _localFieldCount go unchanged to ViewDataBinding, and each remaining argument is stored
     * in the field of the same name.
     */
    protected ActivityOpportunityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnApplyCoupon, Button btnAskForBudget, Button btnScheduleActivityOpportunityDetail,
            Button btnWorkNowActivityOpportunityDetail, CheckBox checkboxValueDeclared, CardView cvDeclaredAmount,
            TextInputLayout edShipment, EditText etCouponCode, Guideline guidelineActivityOpportunityDetail,
            Guideline guidelineValueDeclared, TextView lblUserObservation, LinearLayout linerArticlesElectrinic,
            LinearLayout linerIVA, LinearLayout linerTax, LinearLayout llRequestImages, LinearLayout lnrDiscount,
            LinearLayout lnrScheduleActivityOpportunityDetail, View packageDivider, RelativeLayout rlOpportunityDetails,
            RecyclerView rvImages, RecyclerView rvLocations, RecyclerView rvRequestedPackages, Spinner spnrCurrencySymbol,
            TextView tvAdditionalInformation, TextView tvContactEmailDesc, TextView tvContactEmailTitle,
            TextView tvContactNameDesc, TextView tvContactNameTitle, TextView tvCostPickupTitle,
            TextView tvDateActivityOpportunityDetail, TextView tvDiscountAmount, TextView tvDiscountFeedback,
            TextView tvInsurance, TextView tvLabelDiscount, TextView tvLabelIVA, TextView tvLabelInsurance,
            TextView tvLabelTotalElectronic, TextView tvLabelTotalTax, TextView tvLocationInfoDesc,
            TextView tvLocationInfoTitle, TextView tvLocationZipCodeDesc, TextView tvLocationZipCodeTitle,
            TextView tvPhoneDesc, TextView tvPhoneTitle, TextView tvPhoneTitle2, TextView tvShipmentNotice,
            TextView tvTax, TextView tvTimeActivityOpportunityDetail, TextView tvTotalCostPickup,
            TextView tvTotalElectronic, TextView tvTotalIVA, TextView tvTotalPackage, TextView tvTotalRequest,
            View view1) {
        // The superclass call has to come first; it records the component and root and receives
        // the local field count it uses for tracking observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnApplyCoupon = btnApplyCoupon;
        this.btnAskForBudget = btnAskForBudget;
        this.btnScheduleActivityOpportunityDetail = btnScheduleActivityOpportunityDetail;
        this.btnWorkNowActivityOpportunityDetail = btnWorkNowActivityOpportunityDetail;
        this.checkboxValueDeclared = checkboxValueDeclared;
        this.cvDeclaredAmount = cvDeclaredAmount;
        this.edShipment = edShipment;
        this.etCouponCode = etCouponCode;
        this.guidelineActivityOpportunityDetail = guidelineActivityOpportunityDetail;
        this.guidelineValueDeclared = guidelineValueDeclared;
        this.lblUserObservation = lblUserObservation;
        this.linerArticlesElectrinic = linerArticlesElectrinic;
        this.linerIVA = linerIVA;
        this.linerTax = linerTax;
        this.llRequestImages = llRequestImages;
        this.lnrDiscount = lnrDiscount;
        this.lnrScheduleActivityOpportunityDetail = lnrScheduleActivityOpportunityDetail;
        this.packageDivider = packageDivider;
        this.rlOpportunityDetails = rlOpportunityDetails;
        this.rvImages = rvImages;
        this.rvLocations = rvLocations;
        this.rvRequestedPackages = rvRequestedPackages;
        this.spnrCurrencySymbol = spnrCurrencySymbol;
        this.tvAdditionalInformation = tvAdditionalInformation;
        this.tvContactEmailDesc = tvContactEmailDesc;
        this.tvContactEmailTitle = tvContactEmailTitle;
        this.tvContactNameDesc = tvContactNameDesc;
        this.tvContactNameTitle = tvContactNameTitle;
        this.tvCostPickupTitle = tvCostPickupTitle;
        this.tvDateActivityOpportunityDetail = tvDateActivityOpportunityDetail;
        this.tvDiscountAmount = tvDiscountAmount;
        this.tvDiscountFeedback = tvDiscountFeedback;
        this.tvInsurance = tvInsurance;
        this.tvLabelDiscount = tvLabelDiscount;
        this.tvLabelIVA = tvLabelIVA;
        this.tvLabelInsurance = tvLabelInsurance;
        this.tvLabelTotalElectronic = tvLabelTotalElectronic;
        this.tvLabelTotalTax = tvLabelTotalTax;
        this.tvLocationInfoDesc = tvLocationInfoDesc;
        this.tvLocationInfoTitle = tvLocationInfoTitle;
        this.tvLocationZipCodeDesc = tvLocationZipCodeDesc;
        this.tvLocationZipCodeTitle = tvLocationZipCodeTitle;
        this.tvPhoneDesc = tvPhoneDesc;
        this.tvPhoneTitle = tvPhoneTitle;
        this.tvPhoneTitle2 = tvPhoneTitle2;
        this.tvShipmentNotice = tvShipmentNotice;
        this.tvTax = tvTax;
        this.tvTimeActivityOpportunityDetail = tvTimeActivityOpportunityDetail;
        this.tvTotalCostPickup = tvTotalCostPickup;
        this.tvTotalElectronic = tvTotalElectronic;
        this.tvTotalIVA = tvTotalIVA;
        this.tvTotalPackage = tvTotalPackage;
        this.tvTotalRequest = tvTotalRequest;
        this.view1 = view1;
    }

    /**
     * Abstract, so storing the variable and any rebinding it causes happen in the subclass; null
     * is an accepted value.
     */
    public abstract void setRequest(@Nullable Request request);

    @Nullable
    public Request getRequest() {
        // Returns the stored field directly, with no lookup or rebinding.
        return mRequest;
    }

    /**
     * Abstract like setRequest; null is accepted here as well.
     */
    public abstract void setUser(@Nullable User user);

    @Nullable
    public User getUser() {
        // Reads mUser as last stored; null if no User has been stored.
        return mUser;
    }

    @NonNull
    public static ActivityOpportunityDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component from DataBindingUtil, which is null unless one
        // was set with setDefaultComponent; the four-argument overload does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOpportunityDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the activity_opportunity_detail layout through the data binding
        // library and returns the typed binding; attachToRoot is passed straight to inflation, so
        // there is no separate addView step as in the view binding classes.
        return ViewDataBinding.<ActivityOpportunityDetailBinding>inflateInternal(inflater, R.layout.activity_opportunity_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOpportunityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, again with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOpportunityDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing null and false inflates the root on its own with no layout params from a
        // container; the caller has to place getRoot() later.
        return ViewDataBinding.<ActivityOpportunityDetailBinding>inflateInternal(inflater, R.layout.activity_opportunity_detail, null, false, component);
    }

    public static ActivityOpportunityDetailBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOpportunityDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The lookup is keyed by the layout id, so the view must have been inflated from
        // activity_opportunity_detail for the cast to this type to succeed.
        return (ActivityOpportunityDetailBinding)bind(component, view, R.layout.activity_opportunity_detail);
    }
}
