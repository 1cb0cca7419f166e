/*
 * Declares the typed handle for the activity_budget_details layout. It keeps a final reference to
 * each view with an id that callers use, plus the bindable Budget that the layout expressions
 * read. Every inflate and bind factory ends in the ViewDataBinding machinery with
 * R.layout.activity_budget_details, which returns a concrete subclass that fills these fields.
 * After that, setBudget supplies the data, and the subclass copies values from the Budget into the
 * views on its next rebind.
 */
package com.go.flet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.go.flet.R;
import com.go.flet.models.Budget;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public abstract class ActivityBudgetDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnAccept2;

  @NonNull
  public final Button btnChat;

  @NonNull
  public final Button btnChatNow;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final CircleImageView circleImageView2;

  @NonNull
  public final ConstraintLayout gridLayout;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final MaterialRatingBar materialRatingBar;

  @NonNull
  public final RelativeLayout rlBudgetDetails;

  @NonNull
  public final RelativeLayout rlBudgetReject;

  @NonNull
  public final RelativeLayout rlBudgetSuccess;

  @NonNull
  public final RecyclerView rvLocations;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final View view1;

  /**
   * Holds the last Budget passed to setBudget. getBudget returns it as-is, and it stays null until
   * a budget is set.
   */
  @Bindable
  protected Budget mBudget;

  /**
   * The views arrive already located by the subclass. _localFieldCount tells the base class how
   * many observable fields need change listeners.
   */
  protected ActivityBudgetDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAccept, Button btnAccept2, Button btnChat, Button btnChatNow, Button btnFinish,
      Button btnReject, CircleImageView circleImageView2, ConstraintLayout gridLayout,
      LinearLayout llButtons, MaterialRatingBar materialRatingBar, RelativeLayout rlBudgetDetails,
      RelativeLayout rlBudgetReject, RelativeLayout rlBudgetSuccess, RecyclerView rvLocations,
      TextView textView6, TextView textView7, TextView textView8, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnAccept2 = btnAccept2;
    this.btnChat = btnChat;
    this.btnChatNow = btnChatNow;
    this.btnFinish = btnFinish;
    this.btnReject = btnReject;
    this.circleImageView2 = circleImageView2;
    this.gridLayout = gridLayout;
    this.llButtons = llButtons;
    this.materialRatingBar = materialRatingBar;
    this.rlBudgetDetails = rlBudgetDetails;
    this.rlBudgetReject = rlBudgetReject;
    this.rlBudgetSuccess = rlBudgetSuccess;
    this.rvLocations = rvLocations;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.view1 = view1;
  }

  /**
   * The subclass stores the budget, marks it dirty and schedules a rebind. Null is accepted.
   */
  public abstract void setBudget(@Nullable Budget budget);

  @Nullable
  public Budget getBudget() {
    return mBudget;
  }

  @NonNull
  public static ActivityBudgetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component, so callers without a custom
    // DataBindingComponent need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBudgetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step. When attachToRoot is true the new view is added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<ActivityBudgetDetailsBinding>inflateInternal(inflater, R.layout.activity_budget_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBudgetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBudgetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the result is a detached view tree that the
    // caller must place itself, for example through setContentView.
    return ViewDataBinding.<ActivityBudgetDetailsBinding>inflateInternal(inflater, R.layout.activity_budget_details, null, false, component);
  }

  @NonNull
  public static ActivityBudgetDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBudgetDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree that is already inflated. The cast holds because the layout id decides
    // which binding type is created.
    return (ActivityBudgetDetailsBinding)bind(component, view, R.layout.activity_budget_details);
  }
}
