/*
 * Holds typed references to the views of the activity_package_selection1 layout under a
 * ConstraintLayout root: six Guideline objects, one ImageView, five LinearLayout containers and
 * nine TextView labels. Either inflate overload builds the view tree from the layout resource and
 * passes it to bind. bind can also wrap a tree that was inflated elsewhere. bind looks up all
 * twenty-one ids in a fixed order and creates the object only when every one is found; otherwise
 * it throws, naming the first id it could not find. Every field is final, so a binding stays tied
 * to the single view tree it was built from.
 */
package com.go.flet.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.go.flet.R;

/**
 * The constructor is private, so instances come only from bind. Callers reach the views through
 * the public final fields and the root through getRoot.
 */
public final class ActivityPackageSelection1Binding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout. Unlike every other field, it is not
   * looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineBigBoxVertical;

  @NonNull
  public final Guideline guidelineBoxImage;

  @NonNull
  public final Guideline guidelineCustomizedBoxVertical;

  @NonNull
  public final Guideline guidelineEnvelopeVertical;

  @NonNull
  public final Guideline guidelineMediumBoxVertical;

  @NonNull
  public final Guideline guidelineSmallBoxVertical;

  @NonNull
  public final ImageView imgEnvelope;

  @NonNull
  public final LinearLayout lnrBigBox;

  @NonNull
  public final LinearLayout lnrEnvelope;

  @NonNull
  public final LinearLayout lnrMediumBox;

  @NonNull
  public final LinearLayout lnrOtherBox;

  @NonNull
  public final LinearLayout lnrSmallBox;

  @NonNull
  public final TextView tvBigBox;

  @NonNull
  public final TextView tvEnvelope;

  @NonNull
  public final TextView tvMediumBox;

  @NonNull
  public final TextView tvOtherBox;

  @NonNull
  public final TextView tvSizeBigBox;

  @NonNull
  public final TextView tvSizeMediBox;

  /**
   * This is a separate view from tvSizeMediBox. Each one is bound to its own id: tv_size_mediumBox
   * here, tv_size_mediBox there.
   */
  @NonNull
  public final TextView tvSizeMediumBox;

  @NonNull
  public final TextView tvSizeSmallBox;

  @NonNull
  public final TextView tvSmallBox;

  private ActivityPackageSelection1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBigBoxVertical, @NonNull Guideline guidelineBoxImage,
      @NonNull Guideline guidelineCustomizedBoxVertical,
      @NonNull Guideline guidelineEnvelopeVertical,
      @NonNull Guideline guidelineMediumBoxVertical, @NonNull Guideline guidelineSmallBoxVertical,
      @NonNull ImageView imgEnvelope, @NonNull LinearLayout lnrBigBox,
      @NonNull LinearLayout lnrEnvelope, @NonNull LinearLayout lnrMediumBox,
      @NonNull LinearLayout lnrOtherBox, @NonNull LinearLayout lnrSmallBox,
      @NonNull TextView tvBigBox, @NonNull TextView tvEnvelope, @NonNull TextView tvMediumBox,
      @NonNull TextView tvOtherBox, @NonNull TextView tvSizeBigBox,
      @NonNull TextView tvSizeMediBox, @NonNull TextView tvSizeMediumBox,
      @NonNull TextView tvSizeSmallBox, @NonNull TextView tvSmallBox) {
    // The views are stored exactly as bind passes them, with no null check here. bind has already
    // refused to construct the object if any lookup returned null.
    this.rootView = rootView;
    this.guidelineBigBoxVertical = guidelineBigBoxVertical;
    this.guidelineBoxImage = guidelineBoxImage;
    this.guidelineCustomizedBoxVertical = guidelineCustomizedBoxVertical;
    this.guidelineEnvelopeVertical = guidelineEnvelopeVertical;
    this.guidelineMediumBoxVertical = guidelineMediumBoxVertical;
    this.guidelineSmallBoxVertical = guidelineSmallBoxVertical;
    this.imgEnvelope = imgEnvelope;
    this.lnrBigBox = lnrBigBox;
    this.lnrEnvelope = lnrEnvelope;
    this.lnrMediumBox = lnrMediumBox;
    this.lnrOtherBox = lnrOtherBox;
    this.lnrSmallBox = lnrSmallBox;
    this.tvBigBox = tvBigBox;
    this.tvEnvelope = tvEnvelope;
    this.tvMediumBox = tvMediumBox;
    this.tvOtherBox = tvOtherBox;
    this.tvSizeBigBox = tvSizeBigBox;
    this.tvSizeMediBox = tvSizeMediBox;
    this.tvSizeMediumBox = tvSizeMediumBox;
    this.tvSizeSmallBox = tvSizeSmallBox;
    this.tvSmallBox = tvSmallBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, which is the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityPackageSelection1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackageSelection1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_package_selection1, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check. The
    // root is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a layout that lacks any required id makes
    // this inflate call throw.
    return bind(root);
  }

  @NonNull
  public static ActivityPackageSelection1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break out of this labelled block skips the return and falls through to the throw below.
    // At that point id still holds the id whose lookup failed.
    missingId: {
      id = R.id.guideline_big_box_vertical;
      // This searches the descendants of rootView, not rootView itself, and yields null when no
      // descendant carries the id. A view of another class with this id causes a
      // ClassCastException at the assignment instead.
      Guideline guidelineBigBoxVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBigBoxVertical == null) {
        break missingId;
      }

      id = R.id.guideline_box_image;
      Guideline guidelineBoxImage = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBoxImage == null) {
        break missingId;
      }

      id = R.id.guideline_customized_box_vertical;
      Guideline guidelineCustomizedBoxVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCustomizedBoxVertical == null) {
        break missingId;
      }

      id = R.id.guideline_envelope_vertical;
      Guideline guidelineEnvelopeVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnvelopeVertical == null) {
        break missingId;
      }

      id = R.id.guideline_medium_box_vertical;
      Guideline guidelineMediumBoxVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMediumBoxVertical == null) {
        break missingId;
      }

      id = R.id.guideline_small_box_vertical;
      Guideline guidelineSmallBoxVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSmallBoxVertical == null) {
        break missingId;
      }

      id = R.id.img_envelope;
      ImageView imgEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (imgEnvelope == null) {
        break missingId;
      }

      id = R.id.lnr_big_box;
      LinearLayout lnrBigBox = ViewBindings.findChildViewById(rootView, id);
      if (lnrBigBox == null) {
        break missingId;
      }

      id = R.id.lnr_envelope;
      LinearLayout lnrEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (lnrEnvelope == null) {
        break missingId;
      }

      id = R.id.lnr_medium_box;
      LinearLayout lnrMediumBox = ViewBindings.findChildViewById(rootView, id);
      if (lnrMediumBox == null) {
        break missingId;
      }

      id = R.id.lnr_other_box;
      LinearLayout lnrOtherBox = ViewBindings.findChildViewById(rootView, id);
      if (lnrOtherBox == null) {
        break missingId;
      }

      id = R.id.lnr_small_box;
      LinearLayout lnrSmallBox = ViewBindings.findChildViewById(rootView, id);
      if (lnrSmallBox == null) {
        break missingId;
      }

      id = R.id.tv_big_box;
      TextView tvBigBox = ViewBindings.findChildViewById(rootView, id);
      if (tvBigBox == null) {
        break missingId;
      }

      id = R.id.tv_envelope;
      TextView tvEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvelope == null) {
        break missingId;
      }

      id = R.id.tv_medium_box;
      TextView tvMediumBox = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumBox == null) {
        break missingId;
      }

      id = R.id.tv_other_box;
      TextView tvOtherBox = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherBox == null) {
        break missingId;
      }

      id = R.id.tv_size_bigBox;
      TextView tvSizeBigBox = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeBigBox == null) {
        break missingId;
      }

      id = R.id.tv_size_mediBox;
      TextView tvSizeMediBox = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeMediBox == null) {
        break missingId;
      }

      id = R.id.tv_size_mediumBox;
      TextView tvSizeMediumBox = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeMediumBox == null) {
        break missingId;
      }

      id = R.id.tv_size_smallBox;
      TextView tvSizeSmallBox = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeSmallBox == null) {
        break missingId;
      }

      id = R.id.tv_small_box;
      TextView tvSmallBox = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallBox == null) {
        break missingId;
      }

      // This line is reached only after all twenty-one lookups succeed. The cast throws
      // ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ActivityPackageSelection1Binding((ConstraintLayout) rootView,
          guidelineBigBoxVertical, guidelineBoxImage, guidelineCustomizedBoxVertical,
          guidelineEnvelopeVertical, guidelineMediumBoxVertical, guidelineSmallBoxVertical,
          imgEnvelope, lnrBigBox, lnrEnvelope, lnrMediumBox, lnrOtherBox, lnrSmallBox, tvBigBox,
          tvEnvelope, tvMediumBox, tvOtherBox, tvSizeBigBox, tvSizeMediBox, tvSizeMediumBox,
          tvSizeSmallBox, tvSmallBox);
    }
    // Example: if lnr_envelope is absent, the lookups before it succeed and id holds
    // R.id.lnr_envelope. getResourceName then returns the full name in package:id/lnr_envelope
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null or a partly filled binding, which keeps its
    // @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
