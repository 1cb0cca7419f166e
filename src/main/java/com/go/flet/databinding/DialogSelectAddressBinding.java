/*
 * Binds the dialog_select_address tree, a CardView root with a close button, a RecyclerView and a
 * title, into typed fields. inflate builds the tree and passes it to bind, which looks up the
 * three children by ID in order and throws naming the first one it cannot find, so a returned
 * binding always has all three views.
 */
package com.go.flet.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.go.flet.R;

public final class DialogSelectAddressBinding implements ViewBinding {
    private final CardView rootView;

    public final ImageButton btnClose;

    /**
     * Only the RecyclerView is exposed; its adapter and layout manager are left for the caller to
     * set.
     */
    public final RecyclerView rvAddresses;

    public final TextView tvTitle;

    private DialogSelectAddressBinding(CardView rootView, ImageButton btnClose,
                                       RecyclerView rvAddresses, TextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.rvAddresses = rvAddresses;
        this.tvTitle = tvTitle;
    }

    public static DialogSelectAddressBinding bind(View rootView) {
        int id;

        // id is set before each lookup so the code after this block can name the failed one; if
        // btnClose and rvAddresses are found but tvTitle is not, the message names R.id.tvTitle.
        missingId: {
            id = R.id.btnClose;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.rvAddresses;
            RecyclerView rvAddresses = ViewBindings.findChildViewById(rootView, id);
            if (rvAddresses == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the view passed in is this layout's CardView root; another type
            // throws ClassCastException.
            return new DialogSelectAddressBinding((CardView) rootView, btnClose, rvAddresses,
                    tvTitle);
        }

        // getResourceName converts the failed ID into its readable resource name; only a missing
        // view reaches this line.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogSelectAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSelectAddressBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflating unattached and then adding the view returns the CardView itself;
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_select_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public CardView getRoot() {
        return rootView;
    }
}
