/*
 * Wraps the fragment_contact layout: a ConstraintLayout with an image, a heading text, an email
 * text and a WhatsApp text. inflate builds the tree from the layout resource and hands it to bind;
 * bind can also take a view inflated elsewhere from the same layout. bind resolves four IDs in the
 * order they are declared, returns the binding once all are present, and otherwise throws a
 * NullPointerException naming the first ID missing. The binding only holds references; it sets no
 * text or listeners.
 */
package com.go.flet.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.go.flet.R;

public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCargonamContactUs;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvWhatsapp;

  private FragmentContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCargonamContactUs, @NonNull TextView tvContactUs,
      @NonNull TextView tvEmail, @NonNull TextView tvWhatsapp) {
    this.rootView = rootView;
    this.imgCargonamContactUs = imgCargonamContactUs;
    this.tvContactUs = tvContactUs;
    this.tvEmail = tvEmail;
    this.tvWhatsapp = tvWhatsapp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the view is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with false keeps attaching under this method's control;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    int id;
    // If img_cargonam_contact_us resolves but tv_contactUs does not, execution leaves the block
    // with id set to tv_contactUs, skipping the email and WhatsApp lookups.
    missingId: {
      id = R.id.img_cargonam_contact_us;
      ImageView imgCargonamContactUs = ViewBindings.findChildViewById(rootView, id);
      if (imgCargonamContactUs == null) {
        break missingId;
      }

      id = R.id.tv_contactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_whatsapp;
      TextView tvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapp == null) {
        break missingId;
      }

      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentContactBinding((ConstraintLayout) rootView, imgCargonamContactUs,
          tvContactUs, tvEmail, tvWhatsapp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
