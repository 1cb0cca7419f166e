/*
 * Binds one budget entry of a list to its views. A Budget given through setBudget or setVariable
 * is read together with its flete user, its request and that request's vehicle capacity. Its
 * values go into a circular image, a rating bar and six text views. Pending work is kept in
 * mDirtyFlags and guarded by this object's lock: setBudget sets bit 0x1, invalidateAll sets bit
 * 0x2, and requestRebind schedules executeBindings. executeBindings takes and clears the bits, and
 * rewrites every view when either bit was set. The constructor needs the array from mapBindings
 * first, because every view field is taken from it.
 */
package com.go.flet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.go.flet.BR;
import com.go.flet.R;

public class ListItemBudgetsBindingImpl extends ListItemBudgetsBinding {

    /**
     * No included layouts exist, so mapBindings resolves none.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps three view ids to the slots after the bound views: divider to 9, title to 10 and
        // service_types to 11. That is why mapBindings is asked for 12 slots, numbered 0 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.service_types, 11);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Views 6, 7 and 8 get the request's date, time and employee count in executeBindings.
     */
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;

    /**
     * The slot count of 12 must cover the highest index used, which is 11. The array it yields is
     * handed to the private constructor, so the super call can take its views from it.
     */
    public ListItemBudgetsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListItemBudgetsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order decides which view each base field gets: 4 the circle image, 9 the
        // constraint layout, 5 the rating bar, 11 the recycler view, 1 to 3 the three text views,
        // and 10 a plain view. The 0 is the count of observed local fields, which matches the
        // empty onFieldChange.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[10]
            );
        // Each bound view's tag is cleared once the lookup is done. setRootTag then records this
        // binding on the root, and invalidateAll at the end schedules the first full bind.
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced here, not OR-ed, so only bit 0x2 is left. That bit alone passes
        // the 0x3 test in executeBindings and rebinds every view from the current budget.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work to do. The flags are read under the
        // same lock the writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A non-Budget value for BR.budget throws ClassCastException; any other id returns false
        // and changes nothing.
        if (BR.budget == variableId) {
            setBudget((com.go.flet.models.Budget) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The budget is stored before the flag, the notification and the rebind request, so the
     * scheduled pass reads the new value. A null budget is accepted: every read then yields null
     * and the rating is 0.
     */
    public void setBudget(@Nullable com.go.flet.models.Budget budget) {
        this.mBudget = budget;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for BR.budget hear of the change before the rebind is requested.
        notifyPropertyChanged(BR.budget);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never marks this binding dirty and
     * the method always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A setBudget that arrives during this
        // pass sets fresh bits and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Each local starts at null or 0 and keeps that value whenever a link earlier in the
        // budget chain is null.
        float androidxDatabindingViewDataBindingSafeUnboxBudgetFleteUserRating = 0;
        java.lang.String fleteUserProfileImgUrl = null;
        com.go.flet.models.User budgetFleteUser = null;
        java.lang.String budgetBudgetAmount = null;
        com.go.flet.models.VehicleCapacity requestVehicleCapacity = null;
        java.lang.String fleteUserFullName = null;
        java.lang.String javaLangStringBudgetBudgetAmount = null;
        java.lang.Float rating = null;
        com.go.flet.models.Budget budget = mBudget;
        java.lang.String requestTime = null;
        java.lang.String requestEmployeeCount = null;
        java.lang.String requestDate = null;
        java.lang.String requestVehicleCapacityTitle = null;
        com.go.flet.models.Request request = null;

        // Either bit passes this test. After setBudget, 0x1 & 0x3 = 1; after invalidateAll, 0x2 &
        // 0x3 = 2. With no bit set, both phases are skipped and the views keep their last values.
        if ((dirtyFlags & 0x3L) != 0) {



                if (budget != null) {
                    // read budget.fleteUser
                    budgetFleteUser = budget.getFleteUser();
                    // read budget.budgetAmount
                    budgetBudgetAmount = budget.getBudgetAmount();
                    // read budget.request
                    request = budget.getRequest();
                }
                // A null budget or a null flete user leaves the rating, the image URL and the full
                // name all null.
                if (budgetFleteUser != null) {
                    // read budget.fleteUser.rating
                    rating = budgetFleteUser.getRating();
                    // read budget.fleteUser.profileImgUrl
                    fleteUserProfileImgUrl = budgetFleteUser.getProfileImgUrl();
                    // read budget.fleteUser.fullName
                    fleteUserFullName = budgetFleteUser.getFullName();
                }


                // read "$" + budget.budgetAmount
                javaLangStringBudgetBudgetAmount = "$" + budgetBudgetAmount;
                // Request fields are read only when budget.request is non-null; otherwise date,
                // time, employee count and capacity stay null.
                if (request != null) {
                    // read budget.request.time
                    requestTime = request.getTime();
                    // read budget.request.employeeCount
                    requestEmployeeCount = request.getEmployeeCount();
                    // read budget.request.vehicleCapacity
                    requestVehicleCapacity = request.getVehicleCapacity();
                    // read budget.request.date
                    requestDate = request.getDate();
                }
                // read safeUnbox(budget.fleteUser.rating)
                androidxDatabindingViewDataBindingSafeUnboxBudgetFleteUserRating = androidx.databinding.ViewDataBinding.safeUnbox(rating);
                // The capacity title needs both the request and its vehicle capacity to be
                // non-null.
                if (requestVehicleCapacity != null) {
                    // read budget.request.vehicleCapacity.title
                    requestVehicleCapacityTitle = requestVehicleCapacity.getTitle();
                }
        }
        // This uses the same mask as the read phase, so values are written only in a pass that
        // computed them.
        if ((dirtyFlags & 0x3L) != 0) {

            // The image URL and the full name go together to FleteUser.loadImage for the circular
            // image. Both are null when there is no user.
            com.go.flet.models.FleteUser.loadImage(this.circleImageView2, fleteUserProfileImgUrl, fleteUserFullName);
            // safeUnbox turns a null rating into 0f, so the bar shows 0 when there is no user or
            // no rating.
            RatingBarBindingAdapter.setRating(this.materialRatingBar, androidxDatabindingViewDataBindingSafeUnboxBudgetFleteUserRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, requestDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, requestTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, requestEmployeeCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, fleteUserFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, requestVehicleCapacityTitle);
            // The amount is shown with a dollar sign in front, so an amount of "150" displays as
            // "$150".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, javaLangStringBudgetBudgetAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Budget
        flag 1 (0x2L): null
    flag mapping end*/
}
