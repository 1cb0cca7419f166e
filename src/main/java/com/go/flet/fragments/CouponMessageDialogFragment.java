/*
 * Shows a coupon's code, description and validity in a borderless dialog with a close button. The
 * three strings are stored in the fragment's arguments by newInstance and read back once the view
 * is created, so they survive the fragment being rebuilt by the framework through the empty
 * constructor.
 */
package com.go.flet.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.go.flet.R;

public class CouponMessageDialogFragment extends DialogFragment {


    private static final String ARG_COUPON_CODE = "coupon_code";
    private static final String ARG_COUPON_DESCRIPTION = "coupon_description";
    private static final String ARG_COUPON_VALIDITY = "coupon_validity";

    public CouponMessageDialogFragment() {
        // Required empty public constructor
    }


    /**
     * Use this instead of the constructor; values passed in bundle arguments are restored when the
     * system recreates the fragment, unlike fields.
     */
    public static CouponMessageDialogFragment newInstance(String couponCode, String couponDesc, String couponValidity) {
        CouponMessageDialogFragment fragment = new CouponMessageDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_COUPON_CODE, couponCode);
        args.putString(ARG_COUPON_DESCRIPTION, couponDesc);
        args.putString(ARG_COUPON_VALIDITY, couponValidity);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // A transparent window background lets the layout's own shape and margins show instead
            // of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The title bar has to be removed here, before the dialog's content is set, or
            // requestFeature would fail.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupon_message_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvCode = view.findViewById(R.id.tv_coupon_code);
        TextView tvDesc = view.findViewById(R.id.tv_coupon_desc);
        TextView tvValidity = view.findViewById(R.id.tv_coupon_validity);
        ImageButton imgClose = view.findViewById(R.id.img_close);

        // Without arguments the three text views keep whatever text the layout gives them.
        if (getArguments() != null) {
            String couponCode = getArguments().getString(ARG_COUPON_CODE);
            String couponDescription = getArguments().getString(ARG_COUPON_DESCRIPTION);
            String couponExpiry = getArguments().getString(ARG_COUPON_VALIDITY);

            tvCode.setText(couponCode);
            tvDesc.setText(couponDescription);
            tvValidity.setText(couponExpiry);
        }

        imgClose.setOnClickListener(v -> dismiss());
    }
}
