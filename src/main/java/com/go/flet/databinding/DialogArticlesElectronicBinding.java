/*
 * Binds the dialog_articles_electronic tree, a ConstraintLayout root with a NumberPicker and a
 * TextView, into typed fields. inflate builds the tree and passes it to bind, which looks up each
 * child by ID in order and throws naming the first missing one, so a binding is returned only when
 * both views exist.
 */
package com.go.flet.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.go.flet.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class DialogArticlesElectronicBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * NumberPicker here is the com.shawnlin.numberpicker widget, not android.widget.NumberPicker,
     * so the layout must use that class or the lookup's result fails to cast.
     */
    public final NumberPicker numberPickerElectronic;

    public final TextView titleLabelQuantity;

    private DialogArticlesElectronicBinding(ConstraintLayout rootView,
                                            NumberPicker numberPickerElectronic,
                                            TextView titleLabelQuantity) {
        this.rootView = rootView;
        this.numberPickerElectronic = numberPickerElectronic;
        this.titleLabelQuantity = titleLabelQuantity;
    }

    public static DialogArticlesElectronicBinding bind(View rootView) {
        int id;

        // id is set before each lookup so the code after this block knows which ID failed; if the
        // picker is found but titleLabelQuantity is not, the message names
        // R.id.titleLabelQuantity.
        missingId: {
            id = R.id.numberPickerElectronic;
            NumberPicker numberPickerElectronic = ViewBindings.findChildViewById(rootView, id);
            if (numberPickerElectronic == null) {
                break missingId;
            }

            id = R.id.titleLabelQuantity;
            TextView titleLabelQuantity = ViewBindings.findChildViewById(rootView, id);
            if (titleLabelQuantity == null) {
                break missingId;
            }

            // The root cast assumes the view passed in is the layout's ConstraintLayout; another
            // type throws ClassCastException.
            return new DialogArticlesElectronicBinding((ConstraintLayout) rootView,
                    numberPickerElectronic, titleLabelQuantity);
        }

        // Only a failed lookup reaches here, and getResourceName turns the numeric ID into its
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogArticlesElectronicBinding inflate(LayoutInflater inflater) {
        // The single-argument form inflates with no parent, so the root's layout params are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    public static DialogArticlesElectronicBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                          boolean attachToParent) {
        // The tree is always inflated unattached and then added manually, so the returned root is
        // the layout's own; a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.dialog_articles_electronic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
