/*
 * Concrete binding for the budget details screen: it locates every view once, then copies fields
 * from the Budget graph into those views whenever a rebind runs. setBudget stores the model, sets
 * dirty bit 0x1 and schedules a rebind; invalidateAll sets bit 0x2 to force one. executeBindings
 * takes and clears the bits under the object lock. If either bit was set, it walks from budget to
 * its fleteUser, its request and the request's vehicleCapacity, then writes the avatar, the rating
 * and eight text views. The lock guards mDirtyFlags between the setters and executeBindings.
 */
package com.go.flet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.go.flet.BR;
import com.go.flet.R;
import com.go.flet.models.FleteUser;

public class ActivityBudgetDetailsBindingImpl extends ActivityBudgetDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has only an id to its slot in the bindings array. Slots 0 to 8
        // belong to views that carry binding expressions and are found by their layout tags
        // instead, which is why numbering here starts at 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_budget_details, 9);
        sViewsWithIds.put(R.id.grid_layout, 10);
        sViewsWithIds.put(R.id.view1, 11);
        sViewsWithIds.put(R.id.rv_locations, 12);
        sViewsWithIds.put(R.id.btn_chat, 13);
        sViewsWithIds.put(R.id.btn_reject, 14);
        sViewsWithIds.put(R.id.btn_accept, 15);
        sViewsWithIds.put(R.id.rl_budget_success, 16);
        sViewsWithIds.put(R.id.ll_buttons, 17);
        sViewsWithIds.put(R.id.btn_chat_now, 18);
        sViewsWithIds.put(R.id.btn_finish, 19);
        sViewsWithIds.put(R.id.rl_budget_reject, 20);
        sViewsWithIds.put(R.id.btn_accept2, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ActivityBudgetDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 22 slots, one for each index from 0 to 21, and fills them by walking the view
        // tree under root before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityBudgetDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the base class its views by slot number. The 0 is the count of observable fields,
        // which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[14]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[11]
            );
        // Clears the binding tags that mapBindings used to find the expression views, so those
        // tags do not stay on the views.
        this.circleImageView2.setTag(null);
        this.materialRatingBar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        // Stores this binding on root, so a later bind call on the same view finds this instance
        // instead of building another.
        setRootTag(root);
        // Forces the first rebind, because no setter has run yet and the views still show the
        // layout's defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh. It replaces the flags rather than OR-ing into
                // them, and executeBindings treats it like a budget change because both bits are
                // tested through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flags, and becomes
            // true again after each setBudget.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the budget variable is recognised; any other id returns false and changes nothing.
        // A value that is not a Budget makes the cast throw ClassCastException.
        if (BR.budget == variableId) {
            setBudget((com.go.flet.models.Budget) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBudget(@Nullable com.go.flet.models.Budget budget) {
        // Assigned before the flag is set, so any rebind that runs afterwards reads the new value.
        // Null is allowed: every getter chain then yields null, and the rating falls back to 0.
        this.mBudget = budget;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells any property-change listeners registered on this binding about the change before
        // the rebind is scheduled.
        notifyPropertyChanged(BR.budget);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and resets the flags under the lock. A setBudget that lands during the
        // view updates then sets its bit afresh and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String budgetBudgetAmount = null;
        java.lang.String requestTime = null;
        java.lang.String fleteUserFullName = null;
        java.lang.String requestDate = null;
        java.lang.Float fleteUserRating = null;
        com.go.flet.models.Budget budget = mBudget;
        java.lang.String fleteUserProfileImgUrl = null;
        java.lang.String javaLangStringBudgetBudgetAmount = null;
        com.go.flet.models.Request budgetRequest = null;
        com.go.flet.models.User fleteUser = null;
        java.lang.String vehicleCapacityTitle = null;
        java.lang.String requestEmployeeCount = null;
        com.go.flet.models.VehicleCapacity vehicleCapacity = null;

        // Each level is null-checked, so a missing budget, user, request or vehicle capacity
        // leaves the locals that depend on it null instead of throwing.
        if ((dirtyFlags & 0x3L) != 0) {



                if (budget != null) {
                    // read budget.fleteUser
                    fleteUser = budget.getFleteUser();
                    // read budget.budgetAmount
                    budgetBudgetAmount = budget.getBudgetAmount();
                    // read budget.request
                    budgetRequest = budget.getRequest();
                }


                if (fleteUser != null) {
                    // read budget.fleteUser.rating
                    fleteUserRating = fleteUser.getRating();
                    // read budget.fleteUser.profileImgUrl
                    fleteUserProfileImgUrl = fleteUser.getProfileImgUrl();
                    // read budget.fleteUser.fullName
                    fleteUserFullName = fleteUser.getFullName();
                }
                // read ("$")
                javaLangStringBudgetBudgetAmount = ("$") + (budgetBudgetAmount);


                if (budgetRequest != null) {
                    // read budget.request.time
                    requestTime = budgetRequest.getTime();
                    // read budget.request.employeeCount
                    requestEmployeeCount = budgetRequest.getEmployeeCount();
                    // read budget.request.vehicleCapacity
                    vehicleCapacity = budgetRequest.getVehicleCapacity();
                    // read budget.request.date
                    requestDate = budgetRequest.getDate();
                }


                if (vehicleCapacity != null) {
                    // read budget.request.vehicleCapacity.title
                    vehicleCapacityTitle = vehicleCapacity.getTitle();
                }
        }
        // Uses the same mask as above. After invalidateAll alone with no budget set, the user and
        // request values are null and the views receive those nulls; safeUnbox turns a null rating
        // into 0.
        if ((dirtyFlags & 0x3L) != 0) {

            // Gives FleteUser.loadImage both the profile image URL and the full name; both are
            // null when the budget has no user.
            FleteUser.loadImage(this.circleImageView2, fleteUserProfileImgUrl, fleteUserFullName);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.materialRatingBar, androidx.databinding.ViewDataBinding.safeUnbox(fleteUserRating));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, requestDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, requestTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, requestEmployeeCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, fleteUserFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, vehicleCapacityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, javaLangStringBudgetBudgetAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): budget
        flag 1 (0x2L): null
    flag mapping end*/
}
