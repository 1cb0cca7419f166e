/*
 * Holds the view references for the opportunity detail screen and accepts a request and a user
 * variable for it. The static table gives 54 view ids the slots 1 to 54. The public constructor
 * has mapBindings walk the inflated tree into a 55-slot array, with the root in slot 0, and the
 * private constructor casts each slot into the base class's fields. The constructor then tags the
 * root and calls invalidateAll, which sets a dirty bit and schedules executeBindings.
 * invalidateAll, hasPendingBindings and executeBindings touch mDirtyFlags only while holding this
 * binding's lock.
 */
package com.go.flet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.go.flet.BR;
import com.go.flet.R;

public class ActivityOpportunityDetailBindingImpl extends ActivityOpportunityDetailBinding  {

    /**
     * No included layouts carry bindings of their own, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the bindings[] indices cast in the private constructor:
        // btnApplyCoupon goes to slot 1 and becomes the first view argument handed to the base
        // class. Changing a number here without changing the cast there gives the wrong view to
        // that field, or throws a ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnApplyCoupon, 1);
        sViewsWithIds.put(R.id.btnAskForBudget, 2);
        sViewsWithIds.put(R.id.btnScheduleActivityOpportunityDetail, 3);
        sViewsWithIds.put(R.id.btnWorkNowActivityOpportunityDetail, 4);
        sViewsWithIds.put(R.id.checkboxValueDeclared, 5);
        sViewsWithIds.put(R.id.cvDeclaredAmount, 6);
        sViewsWithIds.put(R.id.edShipment, 7);
        sViewsWithIds.put(R.id.etCouponCode, 8);
        sViewsWithIds.put(R.id.guidelineActivityOpportunityDetail, 9);
        sViewsWithIds.put(R.id.guidelineValueDeclared, 10);
        sViewsWithIds.put(R.id.lblUserObservation, 11);
        sViewsWithIds.put(R.id.linerArticlesElectrinic, 12);
        sViewsWithIds.put(R.id.linerIVA, 13);
        sViewsWithIds.put(R.id.linerTax, 14);
        sViewsWithIds.put(R.id.llRequestImages, 15);
        sViewsWithIds.put(R.id.lnrDiscount, 16);
        sViewsWithIds.put(R.id.lnrScheduleActivityOpportunityDetail, 17);
        sViewsWithIds.put(R.id.packageDivider, 18);
        sViewsWithIds.put(R.id.rlOpportunityDetails, 19);
        sViewsWithIds.put(R.id.rvImages, 20);
        sViewsWithIds.put(R.id.rvLocations, 21);
        sViewsWithIds.put(R.id.rvRequestedPackages, 22);
        sViewsWithIds.put(R.id.spnrCurrencySymbol, 23);
        sViewsWithIds.put(R.id.tvAdditionalInformation, 24);
        sViewsWithIds.put(R.id.tvContactEmailDesc, 25);
        sViewsWithIds.put(R.id.tvContactEmailTitle, 26);
        sViewsWithIds.put(R.id.tvContactNameDesc, 27);
        sViewsWithIds.put(R.id.tvContactNameTitle, 28);
        sViewsWithIds.put(R.id.tvCostPickupTitle, 29);
        sViewsWithIds.put(R.id.tvDateActivityOpportunityDetail, 30);
        sViewsWithIds.put(R.id.tvDiscountAmount, 31);
        sViewsWithIds.put(R.id.tvDiscountFeedback, 32);
        sViewsWithIds.put(R.id.tvInsurance, 33);
        sViewsWithIds.put(R.id.tvLabelDiscount, 34);
        sViewsWithIds.put(R.id.tvLabelIVA, 35);
        sViewsWithIds.put(R.id.tvLabelInsurance, 36);
        sViewsWithIds.put(R.id.tvLabelTotalElectronic, 37);
        sViewsWithIds.put(R.id.tvLabelTotalTax, 38);
        sViewsWithIds.put(R.id.tvLocationInfoDesc, 39);
        sViewsWithIds.put(R.id.tvLocationInfoTitle, 40);
        sViewsWithIds.put(R.id.tvLocationZipCodeDesc, 41);
        sViewsWithIds.put(R.id.tvLocationZipCodeTitle, 42);
        sViewsWithIds.put(R.id.tvPhoneDesc, 43);
        sViewsWithIds.put(R.id.tvPhoneTitle, 44);
        sViewsWithIds.put(R.id.tvPhoneTitle2, 45);
        sViewsWithIds.put(R.id.tvShipmentNotice, 46);
        sViewsWithIds.put(R.id.tvTax, 47);
        sViewsWithIds.put(R.id.tvTimeActivityOpportunityDetail, 48);
        sViewsWithIds.put(R.id.tvTotalCostPickup, 49);
        sViewsWithIds.put(R.id.tvTotalElectronic, 50);
        sViewsWithIds.put(R.id.tvTotalIVA, 51);
        sViewsWithIds.put(R.id.tvTotalPackage, 52);
        sViewsWithIds.put(R.id.tvTotalRequest, 53);
        sViewsWithIds.put(R.id.view1, 54);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * The 55 passed to mapBindings is the array size: slot 0 for the root RelativeLayout plus the
     * 54 id slots above. A smaller number leaves the higher slots out of range.
     */
    public ActivityOpportunityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private ActivityOpportunityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.Spinner) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.view.View) bindings[54]
            );
        // The root is read from slot 0, where mapBindings stores the view passed as root. Its tag
        // is cleared once mapping is done, so it no longer carries the layout's marker.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found from that view later, then
        // marks everything dirty for the first pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x4 (flag 2 in the table below) under the lock, replacing rather
     * than adding to any pending bits. requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, for example 0x4 from construction until executeBindings clears
     * it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id: BR.request and BR.user go to their setters and return true, and any
     * other id returns false and stores nothing. A value of the wrong class throws
     * ClassCastException at the cast, while null passes the cast and is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.request == variableId) {
            setRequest((com.go.flet.models.Request) variable);
        }
        else if (BR.user == variableId) {
            setUser((com.go.flet.models.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value in the inherited mRequest field; no dirty bit is set and no rebind is
     * requested here.
     */
    public void setRequest(@Nullable com.go.flet.models.Request request) {
        this.mRequest = request;
    }
    /**
     * Same as setRequest, for the inherited mUser field.
     */
    public void setUser(@Nullable com.go.flet.models.User user) {
        this.mUser = user;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags inside the lock, so a change made during a pass sets new bits
     * for the next pass instead of being lost. No view is written from the copied flags here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): request
        flag 1 (0x2L): user
        flag 2 (0x4L): null
    flag mapping end*/
}
