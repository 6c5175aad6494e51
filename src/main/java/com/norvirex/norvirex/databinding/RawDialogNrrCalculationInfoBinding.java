/*
 * Resolves the twelve child views of raw_dialog_nrr_calculation_info and keeps them with the
 * LinearLayout root. The children are a close button, a bottom LinearLayout, nine text views and a
 * plain divider View. inflate creates the tree and hands it to bind, which looks up each ID in
 * field order. bind calls the private constructor only after all twelve are found, and the first
 * ID not found is named in a NullPointerException.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of raw_dialog_nrr_calculation_info. */
public final class RawDialogNrrCalculationInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  /**
   * A LinearLayout nested under the root, separate from rootView.
   */
  @NonNull
  public final LinearLayout llBottomData;

  @NonNull
  public final TextView tvBattingBowlingValue;

  /**
   * tvDivisionDivider1, tvDivisionDivider2, tvMinus and tvMinus1 are each their own TextView with
   * their own ID; the numbered pairs are not aliases of each other.
   */
  @NonNull
  public final TextView tvDivisionDivider1;

  @NonNull
  public final TextView tvDivisionDivider2;

  @NonNull
  public final TextView tvFormula;

  @NonNull
  public final TextView tvMinus;

  @NonNull
  public final TextView tvMinus1;

  @NonNull
  public final TextView tvNrrTitle;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so bind accepts a view of any class under this ID.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private; only bind calls it, after every view has been found non-null.
   */
  private RawDialogNrrCalculationInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose, @NonNull LinearLayout llBottomData, @NonNull TextView tvBattingBowlingValue, @NonNull TextView tvDivisionDivider1, @NonNull TextView tvDivisionDivider2, @NonNull TextView tvFormula, @NonNull TextView tvMinus, @NonNull TextView tvMinus1, @NonNull TextView tvNrrTitle, @NonNull TextView tvResult, @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.llBottomData = llBottomData;
    this.tvBattingBowlingValue = tvBattingBowlingValue;
    this.tvDivisionDivider1 = tvDivisionDivider1;
    this.tvDivisionDivider2 = tvDivisionDivider2;
    this.tvFormula = tvFormula;
    this.tvMinus = tvMinus;
    this.tvMinus1 = tvMinus1;
    this.tvNrrTitle = tvNrrTitle;
    this.tvResult = tvResult;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawDialogNrrCalculationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawDialogNrrCalculationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent, if given, only shapes layout params, and addView needs
    // it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.raw_dialog_nrr_calculation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawDialogNrrCalculationInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the ID being searched, so a break leaves the first missing one for the
      // message.
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.llBottomData;
      LinearLayout llBottomData = ViewBindings.findChildViewById(rootView, id);
      if (llBottomData == null) {
        break missingId;
      }

      id = R.id.tvBattingBowlingValue;
      TextView tvBattingBowlingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingBowlingValue == null) {
        break missingId;
      }

      id = R.id.tvDivisionDivider1;
      TextView tvDivisionDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDivisionDivider1 == null) {
        break missingId;
      }

      id = R.id.tvDivisionDivider2;
      TextView tvDivisionDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDivisionDivider2 == null) {
        break missingId;
      }

      id = R.id.tvFormula;
      TextView tvFormula = ViewBindings.findChildViewById(rootView, id);
      if (tvFormula == null) {
        break missingId;
      }

      // Example: if the first six children are found but tvMinus is missing, id stays R.id.tvMinus
      // and the error names that resource.
      id = R.id.tvMinus;
      TextView tvMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvMinus == null) {
        break missingId;
      }

      id = R.id.tvMinus1;
      TextView tvMinus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinus1 == null) {
        break missingId;
      }

      id = R.id.tvNrrTitle;
      TextView tvNrrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNrrTitle == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup: a missing viewDivider is reported only after all eleven earlier children were
      // found.
      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }
      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new RawDialogNrrCalculationInfoBinding((LinearLayout) rootView, btnClose, llBottomData, tvBattingBowlingValue, tvDivisionDivider1, tvDivisionDivider2, tvFormula, tvMinus, tvMinus1, tvNrrTitle, tvResult, tvTitle, viewDivider);
    }
    // Only after a break; getResourceName gives the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
