/*
 * Binds a Request to the trip-details layout. mapBindings fills a 30-slot array: slot 0 is the
 * root, slots 1 to 6 are the six views written by executeBindings, and slots 7 to 29 come from
 * sViewsWithIds. The constructor passes these slots to the superclass fields. Each setRequest or
 * invalidateAll call sets bits in mDirtyFlags and requests a rebind. executeBindings then copies
 * and clears those bits under the object lock. It reads the capacity title, the instant-request
 * flag, and the fleter user's name and image URL, checking for null at each step, and pushes them
 * to the views. The local field count is 0, so nothing inside a Request is observed, and a refresh
 * comes only from setRequest or invalidateAll.
 */
package com.go.flet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.go.flet.BR;
import com.go.flet.R;
import com.go.flet.models.FleteUser;
import com.go.flet.models.Request;
import com.go.flet.models.RequestFleters;
import com.go.flet.models.User;
import com.go.flet.models.VehicleCapacity;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ActivityTripDetailsBindingImpl extends ActivityTripDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID that has no binding expression to a fixed slot in the bindings array.
        // Slot numbers start at 7 because 0 to 6 are taken by the root and the six bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressbar, 7);
        sViewsWithIds.put(R.id.map_user_booking_details, 8);
        sViewsWithIds.put(R.id.textView2, 9);
        sViewsWithIds.put(R.id.loadedDot, 10);
        sViewsWithIds.put(R.id.textView3, 11);
        sViewsWithIds.put(R.id.unLoadedLine, 12);
        sViewsWithIds.put(R.id.unloadedDot, 13);
        sViewsWithIds.put(R.id.textView4, 14);
        sViewsWithIds.put(R.id.completedLine, 15);
        sViewsWithIds.put(R.id.completedDot, 16);
        sViewsWithIds.put(R.id.guideline2, 17);
        sViewsWithIds.put(R.id.guideline3, 18);
        sViewsWithIds.put(R.id.guideline4, 19);
        sViewsWithIds.put(R.id.guideline5, 20);
        sViewsWithIds.put(R.id.cvDetails, 21);
        sViewsWithIds.put(R.id.circleImageView, 22);
        sViewsWithIds.put(R.id.ratingBar, 23);
        sViewsWithIds.put(R.id.btn_view_request, 24);
        sViewsWithIds.put(R.id.progressBar, 25);
        sViewsWithIds.put(R.id.btn_payment, 26);
        sViewsWithIds.put(R.id.btn_cancel_trip, 27);
        sViewsWithIds.put(R.id.btn_rate_user, 28);
        sViewsWithIds.put(R.id.iv_track, 29);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityTripDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the slot count: the root at 0 plus indices up to 29. The array must stay larger
        // than the highest index put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityTripDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the superclass constructor's parameters, and each
        // index picks the view mapBindings stored there. For example, bindings[27] is the view
        // with R.id.btn_cancel_trip and becomes the first Button argument.
        super(bindingComponent, root, 0
            , (Button) bindings[27]
            , (Button) bindings[26]
            , (Button) bindings[28]
            , (Button) bindings[24]
            , (CircleImageView) bindings[22]
            , (View) bindings[16]
            , (View) bindings[15]
            , (CardView) bindings[21]
            , (Guideline) bindings[17]
            , (Guideline) bindings[18]
            , (Guideline) bindings[19]
            , (Guideline) bindings[20]
            , (CircleImageView) bindings[6]
            , (ImageView) bindings[29]
            , (View) bindings[10]
            , (View) bindings[1]
            , (FragmentContainerView) bindings[8]
            , (ContentLoadingProgressBar) bindings[25]
            , (ProgressBar) bindings[7]
            , (MaterialRatingBar) bindings[23]
            , (View) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[12]
            , (View) bindings[13]
            );
        // Only the views that executeBindings writes to, plus the root, have their tags cleared
        // here. setRootTag then ties the root view to this binding.
        this.ivFleteImage.setTag(null);
        this.loadedLine.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startedDot.setTag(null);
        this.textView.setTag(null);
        this.tvFleteName.setTag(null);
        this.tvSelectedCapacity.setTag(null);
        setRootTag(root);
        // Schedules the first full bind at construction, so the views are set (to empty or default
        // values) even before setRequest is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are replaced by 0x2 alone.
                // 0x2 still passes the 0x3 test in executeBindings, so every view is rewritten
                // from whatever mRequest holds, including null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the starting all-ones value, means some change has not
            // yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other ID is rejected with false, so the caller can try a different binding.
        if (BR.request == variableId) {
            setRequest((Request) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequest(@Nullable Request request) {
        // The field is stored before the flag bit is set, so a bind that sees 0x1 also sees the
        // new Request. Passing null is allowed and later clears the name, capacity title and image
        // URL.
        this.mRequest = request;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that the request variable changed.
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.request);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (field count 0), so there is no field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the same lock that setRequest uses. A setRequest
        // that runs during this bind therefore leaves its bit for the next pass instead of having
        // it erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Request request = mRequest;
        int requestIsInstantRequestViewGONEViewVISIBLE = 0;
        VehicleCapacity requestVehicleCapacity = null;
        boolean requestIsInstantRequest = false;
        RequestFleters requestRequestFleters = null;
        String requestFleterUserFullName = null;
        User requestFleterUser = null;
        String requestVehicleCapacityTitle = null;
        String requestFleterUserProfileImgUrl = null;

        // 0x3 covers the request bit and the invalidate-all bit, so either kind of change runs the
        // full read-and-write path below.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null request every derived value keeps its default: title null and
                // instant false. The three step views then become VISIBLE, and the name and image
                // URL stay null.
                if (request != null) {
                    // read request.vehicleCapacity
                    requestVehicleCapacity = request.getVehicleCapacity();
                    // read request.isInstantRequest()
                    requestIsInstantRequest = request.isInstantRequest();
                    // read request.requestFleters
                    requestRequestFleters = request.getRequestFleters();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    // The 0x8 and 0x4 bits record which visibility branch applies, as listed in
                    // the flag mapping. For example, an instant request hides the three step views
                    // with GONE, and any other request shows them.
                    if(requestIsInstantRequest) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                    // read (request.vehicleCapacity) != (null) ? (request.vehicleCapacity.title) : (null)
                    requestVehicleCapacityTitle = ((requestVehicleCapacity) != (null)) ? (requestVehicleCapacity.getTitle()) : (null);
                    // read request.isInstantRequest() ? View.GONE : View.VISIBLE
                    requestIsInstantRequestViewGONEViewVISIBLE = ((requestIsInstantRequest) ? (View.GONE) : (View.VISIBLE));


                // read request.requestFleters.user
                requestFleterUser = (requestRequestFleters != null ? requestRequestFleters.getUser() : null);


                // read request.requestFleters.user != null
                boolean requestFleterUserJavaLangObjectNull = (requestFleterUser) != (null);
                // The user is null when the request has no fleters or the fleters have no user. In
                // both cases the name and image URL stay null.
                if (requestFleterUserJavaLangObjectNull) {


                    requestFleterUserProfileImgUrl = requestFleterUser.getProfileImgUrl();
                    requestFleterUserFullName = requestFleterUser.getFullName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The full name is passed to loadImage together with the image URL. Both are null when
            // no user is set.
            FleteUser.loadImage(this.ivFleteImage, requestFleterUserProfileImgUrl, requestFleterUserFullName);
            // All three views share one visibility value: GONE for an instant request, VISIBLE
            // otherwise.
            this.loadedLine.setVisibility(requestIsInstantRequestViewGONEViewVISIBLE);
            this.startedDot.setVisibility(requestIsInstantRequestViewGONEViewVISIBLE);
            this.textView.setVisibility(requestIsInstantRequestViewGONEViewVISIBLE);
            // TextViewBindingAdapter.setText skips the update when the text has not changed, and a
            // null value clears the view.
            TextViewBindingAdapter.setText(this.tvFleteName, requestFleterUserFullName);
            TextViewBindingAdapter.setText(this.tvSelectedCapacity, requestVehicleCapacityTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): request
        flag 1 (0x2L): null
        flag 2 (0x4L): !request.isInstantRequest()
        flag 3 (0x8L): request.isInstantRequest()
      flag mapping end*/
}
