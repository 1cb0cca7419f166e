/*
 * Binds one Request to a trip row. It finds the row's views once. It then writes the order id,
 * date, time, contact name and the fleter user's full name into text views, and shows or hides the
 * time view according to the request type. Changes pass through a shared dirty-flag word:
 * setRequest and invalidateAll set bits under the object's lock and ask for a rebind.
 * executeBindings later takes and clears those bits and, when the request bit or the full-refresh
 * bit is set, rewrites every bound view.
 */
package com.go.flet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.go.flet.BR;
import com.go.flet.R;
import com.go.flet.models.Request;
import com.go.flet.models.RequestLocation;

public class ListItemTripsBindingImpl extends ListItemTripsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the bindings array, so slots 6 to 25 are filled
        // from here. Slot 0 is the root, and slots 1 to 5 hold the views that executeBindings
        // writes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commerceRequest, 6);
        sViewsWithIds.put(R.id.iv_card_payment, 7);
        sViewsWithIds.put(R.id.iv_card_payment_pend, 8);
        sViewsWithIds.put(R.id.tv_status, 9);
        sViewsWithIds.put(R.id.view2, 10);
        sViewsWithIds.put(R.id.fleteDetails, 11);
        sViewsWithIds.put(R.id.iv_whatsapp, 12);
        sViewsWithIds.put(R.id.iv_phone, 13);
        sViewsWithIds.put(R.id.view1, 14);
        sViewsWithIds.put(R.id.linearLayout2, 15);
        sViewsWithIds.put(R.id.gOne, 16);
        sViewsWithIds.put(R.id.gTwo, 17);
        sViewsWithIds.put(R.id.layaoutFlags, 18);
        sViewsWithIds.put(R.id.gl0ne, 19);
        sViewsWithIds.put(R.id.gltwo, 20);
        sViewsWithIds.put(R.id.glTree, 21);
        sViewsWithIds.put(R.id.imgCountryOrigin, 22);
        sViewsWithIds.put(R.id.imgCountryDestination, 23);
        sViewsWithIds.put(R.id.tv_total, 24);
        sViewsWithIds.put(R.id.btn_reschedule, 25);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ListItemTripsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the slot count: the root, five bound views and the twenty id-only views above. A
        // smaller count would put the later indexes out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ListItemTripsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in slot order. Swapping
        // two arguments of the same type would silently bind the wrong view, and a type mismatch
        // fails with ClassCastException. The 0 means this binding tracks no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[10]
            );
        // Clears the layout tags on the root and the five bound views once they are mapped.
        // setRootTag then links the root view back to this binding.
        this.addressee.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView14.setTag(null);
        this.textView15.setTag(null);
        this.textView5.setTag(null);
        this.tvOrderId.setTag(null);
        setRootTag(root);
        // The flag field starts with every bit set, and this call replaces that with the
        // full-refresh bit before scheduling the first pass. Even with no request set, the views
        // are written once: empty texts and a visible time view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x4 alone already forces every view to be
                // rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is also true before the first pass, since the flags start fully set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows the variable does not belong to this
        // layout.
        if (BR.requestLocation == variableId) {
            setRequestLocation((RequestLocation) variable);
        }
        else if (BR.request == variableId) {
            setRequest((Request) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRequestLocation(@Nullable RequestLocation requestLocation) {
        this.mRequestLocation = requestLocation;
    }
    public void setRequest(@Nullable Request request) {
        // Sets the request bit 0x2 under the lock so it merges with any pending bits, then
        // notifies listeners of BR.request and requests a rebind. The views change only later, in
        // executeBindings.
        this.mRequest = request;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.request);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this layout observes no fields, so no field change can mark it
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setter that runs while views are being
        // written sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int requestType = 0;
        int requestTypeCollectVisibility = 0;
        com.go.flet.models.AdditionalInformation requestAdditionalInformation = null;
        com.go.flet.models.RequestFleters requestRequestFleters = null;
        com.go.flet.models.User requestRequestFletersUser = null;
        java.lang.String requestAdditionalInformationContactName = null;
        java.lang.String requestRequestFletersUserFullName = null;
        java.lang.String requestDate = null;
        java.lang.String requestId = null;
        java.lang.String requestTime = null;
        com.go.flet.models.Request request = mRequest;

        // Mask 0x6 matches the request bit 0x2 or the full-refresh bit 0x4. Either one recomputes
        // every value below.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null request leaves every string null and requestType at 0. The row then shows
                // empty texts with the time view visible.
                if (request != null) {
                    // read request.additionalInformation
                    requestAdditionalInformation = request.getAdditionalInformation();
                    // read request.date
                    requestDate = request.getDate();
                    // read request.id
                    requestId = request.getId();
                    // read request.time
                    requestTime = request.getTime();
                    // read request.requestFleters
                    requestRequestFleters = request.getRequestFleters();
                    // read request.requestType
                    requestType = request.getRequestType();
                }


                // Each nested getter is guarded on its parent. A request without additional
                // information or fleters therefore yields a null name instead of an exception.
                if (requestAdditionalInformation != null) {
                    // read request.additionalInformation.contactName
                    requestAdditionalInformationContactName = requestAdditionalInformation.getContactName();
                }
                if (requestRequestFleters != null) {
                    // read request.requestFleters.user
                    requestRequestFletersUser = requestRequestFleters.getUser();
                }

            // read request.requestType == 0
            requestTypeCollectVisibility = (((requestType) == (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            if ((dirtyFlags & 0x6L) != 0) {
                if(requestTypeCollectVisibility == android.view.View.VISIBLE) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                if (requestRequestFletersUser != null) {
                    // read request.requestFleters.user.fullName
                    requestRequestFletersUserFullName = requestRequestFletersUser.getFullName();
                }
        }
        // All six views are rewritten together whenever either bit was set. A null string is
        // passed straight to setText.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressee, requestAdditionalInformationContactName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, requestDate);
            // For example, requestType 0 gives VISIBLE, while 1 or any other value gives GONE. The
            // time text is still written while the view is hidden.
            this.textView15.setVisibility(requestTypeCollectVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView15, requestTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, requestRequestFletersUserFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderId, requestId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): request
        flag 2 (0x4L): null
    flag mapping end*/
}
