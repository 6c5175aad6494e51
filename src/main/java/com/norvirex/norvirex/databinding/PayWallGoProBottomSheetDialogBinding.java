/*
 * Gives typed access to pay_wall_go_pro_bottom_sheet_dialog: a LinearLayout root holding a Button,
 * a RecyclerView and three TextViews. Both inflate overloads create the tree and hand it to bind.
 * bind looks up the five children by ID in field order and throws on the first one it cannot find,
 * naming that ID.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class PayWallGoProBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnContinueWithPlan;

  @NonNull
  public final RecyclerView recyclerViewPlan;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPlanWiseNote;

  @NonNull
  public final TextView tvTitle;

  /**
   * This public constructor stores the six views as given, without lookup or null check, so
   * building an instance directly does not get the verification that bind performs.
   */
  public PayWallGoProBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinueWithPlan,
      @NonNull RecyclerView recyclerViewPlan,
      @NonNull TextView tvDescription,
      @NonNull TextView tvPlanWiseNote,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinueWithPlan = btnContinueWithPlan;
    this.recyclerViewPlan = recyclerViewPlan;
    this.tvDescription = tvDescription;
    this.tvPlanWiseNote = tvPlanWiseNote;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayWallGoProBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and false, so the result has no parent-derived layout params and
    // no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayWallGoProBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation; attaching is a separate step, and a
    // null parent combined with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.pay_wall_go_pro_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayWallGoProBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the return at the end of this labeled block requires all five lookups to succeed;
    // any break skips to the exception.
    missingId: {
      id = R.id.btnContinueWithPlan;
      Button btnContinueWithPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueWithPlan == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlan;
      // bind sets no adapter or layout manager, so callers must configure recyclerViewPlan before
      // any plan list appears.
      RecyclerView recyclerViewPlan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlan == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPlanWiseNote;
      TextView tvPlanWiseNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanWiseNote == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new PayWallGoProBottomSheetDialogBinding((LinearLayout) rootView, btnContinueWithPlan, recyclerViewPlan, tvDescription, tvPlanWiseNote, tvTitle);
    }
    // Example: if btnContinueWithPlan and recyclerViewPlan resolve but tvDescription does not, id
    // is R.id.tvDescription and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
