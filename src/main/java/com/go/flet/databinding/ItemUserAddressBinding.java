/*
 * Gives typed access to a user address item: a CardView root with three TextViews for the address,
 * the consignee email and the consignee name. inflate builds the card unattached, adds it to the
 * parent if asked, and passes it to bind. bind checks tv_address, tv_consignee_email and
 * tv_consignee_name in that order; a missing view ends the search and its ID is reported in the
 * thrown exception.
 */
package com.go.flet.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.go.flet.R;

public final class ItemUserAddressBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvConsigneeEmail;
    @NonNull
    public final TextView tvConsigneeName;

    private ItemUserAddressBinding(@NonNull CardView rootView, @NonNull TextView tvAddress,
                                   @NonNull TextView tvConsigneeEmail, @NonNull TextView tvConsigneeName) {
        this.rootView = rootView;
        this.tvAddress = tvAddress;
        this.tvConsigneeEmail = tvConsigneeEmail;
        this.tvConsigneeName = tvConsigneeName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload has no parent and no attachment, so the card gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserAddressBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the card root itself. parent must be non-null when
        // attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.item_user_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserAddressBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup. If the address and email views are found but the name
            // view is not, id holds tv_consignee_name when the break is reached.
            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, R.id.tv_address);
            if (tvAddress != null) {
                id = R.id.tv_consignee_email;
                TextView tvConsigneeEmail = ViewBindings.findChildViewById(rootView, R.id.tv_consignee_email);
                if (tvConsigneeEmail != null) {
                    id = R.id.tv_consignee_name;
                    TextView tvConsigneeName = ViewBindings.findChildViewById(rootView, R.id.tv_consignee_name);
                    if (tvConsigneeName != null) {
                        // The cast needs the root to be a CardView, or a ClassCastException is
                        // thrown.
                        return new ItemUserAddressBinding((CardView) rootView, tvAddress,
                                tvConsigneeEmail, tvConsigneeName);
                    }
                }
            }
            // This break is reached only when one of the lookups returned null; a successful
            // lookup of all three returns earlier.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException carrying its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
