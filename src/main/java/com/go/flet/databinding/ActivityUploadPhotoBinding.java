/*
 * Gives typed access to the upload-photo layout: a ScrollView root and twelve views found by ID.
 * inflate builds the view tree from R.layout.activity_upload_photo and hands it to bind. bind
 * looks up each required ID in a fixed order. It either returns a binding with every field set, or
 * throws a NullPointerException naming the first ID it could not find.
 */
package com.go.flet.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.go.flet.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * A view binding class for the layout: layout/activity_upload_photo.
 *
 * Use the static inflate() method to inflate a new view.
 *
 */
public final class ActivityUploadPhotoBinding implements ViewBinding {

  /**
   * bind casts the view it receives to ScrollView, so binding a tree with a different top-level
   * type throws a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CheckBox checkboxElectronic;

  @NonNull
  public final CardView cvElectronicArticle;

  @NonNull
  public final TextView electronicTotal;

  @NonNull
  public final TextInputEditText etNotes;

  @NonNull
  public final TextInputEditText etValueDeclared;

  @NonNull
  public final Guideline guidelineValueDeclared;

  @NonNull
  public final TextView labelElectronic;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llRequestImages;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvInfoDeclareValue;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * each argument is non-null.
   */
  private ActivityUploadPhotoBinding(@NonNull ScrollView rootView, @NonNull Button btnContinue,
      @NonNull CheckBox checkboxElectronic, @NonNull CardView cvElectronicArticle,
      @NonNull TextView electronicTotal, @NonNull TextInputEditText etNotes,
      @NonNull TextInputEditText etValueDeclared, @NonNull Guideline guidelineValueDeclared,
      @NonNull TextView labelElectronic, @NonNull LinearLayout llCamera,
      @NonNull LinearLayout llRequestImages, @NonNull RecyclerView rvImages,
      @NonNull TextView tvInfoDeclareValue) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.checkboxElectronic = checkboxElectronic;
    this.cvElectronicArticle = cvElectronicArticle;
    this.electronicTotal = electronicTotal;
    this.etNotes = etNotes;
    this.etValueDeclared = etValueDeclared;
    this.guidelineValueDeclared = guidelineValueDeclared;
    this.labelElectronic = labelElectronic;
    this.llCamera = llCamera;
    this.llRequestImages = llRequestImages;
    this.rvImages = rvImages;
    this.tvInfoDeclareValue = tvInfoDeclareValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout params. When
    // attachToParent is true, the root is added by the addView call below, so bind runs the same
    // way in both cases.
    View root = inflater.inflate(R.layout.activity_upload_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadPhotoBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up. When a lookup fails and break leaves the
    // block, id names the missing view for the error message.
    int id;
    missingId: {
      id = R.id.btn_continue;
      // findChildViewById searches below the root, not the root itself. A null result for any
      // required ID abandons the whole bind.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.checkboxElectronic;
      CheckBox checkboxElectronic = ViewBindings.findChildViewById(rootView, id);
      if (checkboxElectronic == null) {
        break missingId;
      }

      id = R.id.cvElectronicArticle;
      CardView cvElectronicArticle = ViewBindings.findChildViewById(rootView, id);
      if (cvElectronicArticle == null) {
        break missingId;
      }

      id = R.id.electronicTotal;
      TextView electronicTotal = ViewBindings.findChildViewById(rootView, id);
      if (electronicTotal == null) {
        break missingId;
      }

      id = R.id.etNotes;
      TextInputEditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.etValueDeclared;
      TextInputEditText etValueDeclared = ViewBindings.findChildViewById(rootView, id);
      if (etValueDeclared == null) {
        break missingId;
      }

      id = R.id.guidelineValueDeclared;
      Guideline guidelineValueDeclared = ViewBindings.findChildViewById(rootView, id);
      if (guidelineValueDeclared == null) {
        break missingId;
      }

      id = R.id.labelElectronic;
      TextView labelElectronic = ViewBindings.findChildViewById(rootView, id);
      if (labelElectronic == null) {
        break missingId;
      }

      id = R.id.llCamera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.llRequestImages;
      LinearLayout llRequestImages = ViewBindings.findChildViewById(rootView, id);
      if (llRequestImages == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_info_declare_value;
      TextView tvInfoDeclareValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDeclareValue == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have returned a view. The arguments must follow the
      // constructor's parameter order.
      return new ActivityUploadPhotoBinding((ScrollView) rootView, btnContinue, checkboxElectronic,
          cvElectronicArticle, electronicTotal, etNotes, etValueDeclared, guidelineValueDeclared,
          labelElectronic, llCamera, llRequestImages, rvImages, tvInfoDeclareValue);
    }
    // getResourceName turns the numeric ID into a readable resource name for the message. A
    // missing view is reported by an exception, never by a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
