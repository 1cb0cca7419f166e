/*
 * Declares the binding type for the trip details layout. It holds non-null references to the
 * layout's buttons, images, status dots and lines, progress bars, rating bar, map container and
 * text views, plus a bindable Request. The concrete subclass supplies the views through the
 * protected constructor and implements setRequest, and getRequest reads the same protected field
 * back. All static inflate and bind methods resolve to ViewDataBinding calls keyed by
 * R.layout.activity_trip_details and cast the result to this type.
 */
package com.go.flet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.go.flet.R;
import com.go.flet.models.Request;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public abstract class ActivityTripDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancelTrip;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final Button btnRateUser;

  @NonNull
  public final Button btnViewRequest;

  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final View completedDot;

  @NonNull
  public final View completedLine;

  @NonNull
  public final CardView cvDetails;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final CircleImageView ivFleteImage;

  @NonNull
  public final ImageView ivTrack;

  @NonNull
  public final View loadedDot;

  @NonNull
  public final View loadedLine;

  @NonNull
  public final FragmentContainerView mapUserBookingDetails;

  /**
   * Two different widgets differ only by letter case: progressBar is a ContentLoadingProgressBar
   * and progressbar is a plain ProgressBar. Tell them apart by type when changing either.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final View startedDot;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvFleteName;

  @NonNull
  public final TextView tvSelectedCapacity;

  @NonNull
  public final View unLoadedLine;

  @NonNull
  public final View unloadedDot;

  /**
   * Protected so the subclass's setRequest can store into it; it stays null until a value is
   * stored.
   */
  @Bindable
  protected Request mRequest;

  /**
   * Each argument is copied into the final field of the same name. Callers must pass views in
   * exactly this order, because many arguments share a type (the Buttons, Guidelines, TextViews
   * and plain Views), so a swap still compiles but wires the wrong widget.
   */
  protected ActivityTripDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancelTrip, Button btnPayment, Button btnRateUser, Button btnViewRequest,
      CircleImageView circleImageView, View completedDot, View completedLine, CardView cvDetails,
      Guideline guideline2, Guideline guideline3, Guideline guideline4, Guideline guideline5,
      CircleImageView ivFleteImage, ImageView ivTrack, View loadedDot, View loadedLine,
      FragmentContainerView mapUserBookingDetails, ContentLoadingProgressBar progressBar,
      ProgressBar progressbar, MaterialRatingBar ratingBar, View startedDot, TextView textView,
      TextView textView2, TextView textView3, TextView textView4, TextView tvFleteName,
      TextView tvSelectedCapacity, View unLoadedLine, View unloadedDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelTrip = btnCancelTrip;
    this.btnPayment = btnPayment;
    this.btnRateUser = btnRateUser;
    this.btnViewRequest = btnViewRequest;
    this.circleImageView = circleImageView;
    this.completedDot = completedDot;
    this.completedLine = completedLine;
    this.cvDetails = cvDetails;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.ivFleteImage = ivFleteImage;
    this.ivTrack = ivTrack;
    this.loadedDot = loadedDot;
    this.loadedLine = loadedLine;
    this.mapUserBookingDetails = mapUserBookingDetails;
    this.progressBar = progressBar;
    this.progressbar = progressbar;
    this.ratingBar = ratingBar;
    this.startedDot = startedDot;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvFleteName = tvFleteName;
    this.tvSelectedCapacity = tvSelectedCapacity;
    this.unLoadedLine = unLoadedLine;
    this.unloadedDot = unloadedDot;
  }

  /**
   * Implemented by the concrete binding; this class only declares it.
   */
  public abstract void setRequest(@Nullable Request request);

  /**
   * Returns the mRequest field as it is, which may be null.
   */
  @Nullable
  public Request getRequest() {
    return mRequest;
  }

  /**
   * Inflates with the default component; attachToRoot decides whether the new view is added to
   * root.
   */
  @NonNull
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Overload that takes an explicit component; the non-deprecated overloads pass
    // DataBindingUtil.getDefaultComponent() into this method or its two-argument sibling.
    return ViewDataBinding.<ActivityTripDetailsBinding>inflateInternal(inflater, R.layout.activity_trip_details, root, attachToRoot, component);
  }

  /**
   * Inflates detached with a null parent (the null, false call below), so the caller attaches the
   * root.
   */
  @NonNull
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTripDetailsBinding>inflateInternal(inflater, R.layout.activity_trip_details, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_trip_details, using the default component.
   */
  public static ActivityTripDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTripDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTripDetailsBinding)bind(component, view, R.layout.activity_trip_details);
  }
}
