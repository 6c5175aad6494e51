/*
 * Wraps the change_scorer_resume_bottom_sheet_dialog tree in typed fields for two buttons plus an
 * image, score and name for each of two teams. Callers get an instance from inflate, which builds
 * the tree and calls bind, or from bind on a tree they already hold. bind walks the eight ids in
 * order and returns only when it finds each one, throwing at the first gap. The A and B fields
 * therefore always arrive as a complete set.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed handles to the views with an id in the change_scorer_resume_bottom_sheet_dialog layout. */
public final class ChangeScorerResumeBottomSheetDialogBinding implements ViewBinding {
  /**
   * Private here, so outside code reaches the root only through getRoot, which returns this same
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnResumeScoring;

  @NonNull
  public final ImageView ivTeamA;

  @NonNull
  public final ImageView ivTeamB;

  @NonNull
  public final TextView tvScoreTeamA;

  @NonNull
  public final TextView tvScoreTeamB;

  @NonNull
  public final TextView tvTeamNameA;

  @NonNull
  public final TextView tvTeamNameB;

  /**
   * Public, so code that builds the views itself can create an instance without bind's checks; the
   * arguments are stored unchanged.
   */
  public ChangeScorerResumeBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnResumeScoring, @NonNull ImageView ivTeamA, @NonNull ImageView ivTeamB, @NonNull TextView tvScoreTeamA, @NonNull TextView tvScoreTeamB, @NonNull TextView tvTeamNameA, @NonNull TextView tvTeamNameB) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnResumeScoring = btnResumeScoring;
    this.ivTeamA = ivTeamA;
    this.ivTeamB = ivTeamB;
    this.tvScoreTeamA = tvScoreTeamA;
    this.tvScoreTeamB = tvScoreTeamB;
    this.tvTeamNameA = tvTeamNameA;
    this.tvTeamNameB = tvTeamNameB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeScorerResumeBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeScorerResumeBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only supplies layout params during inflation; attaching, if asked for, happens in the
    // addView below before bind runs.
    View root = inflater.inflate(R.layout.change_scorer_resume_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeScorerResumeBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // All eight lookups share the failure path after this block; id always holds the most recent
    // id tried, which on a break is the missing one.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.btnResumeScoring;
      Button btnResumeScoring = ViewBindings.findChildViewById(rootView, id);
      if (btnResumeScoring == null) {
        break missingId;
      }
      // The team images use the platform ImageView while the text fields use the project's
      // TextView, so the layout's views must match those types for the assignments to succeed.
      id = R.id.ivTeamA;
      ImageView ivTeamA = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamA == null) {
        break missingId;
      }
      id = R.id.ivTeamB;
      ImageView ivTeamB = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamB == null) {
        break missingId;
      }
      id = R.id.tvScoreTeamA;
      TextView tvScoreTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTeamA == null) {
        break missingId;
      }
      id = R.id.tvScoreTeamB;
      TextView tvScoreTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTeamB == null) {
        break missingId;
      }
      id = R.id.tvTeamNameA;
      TextView tvTeamNameA = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNameA == null) {
        break missingId;
      }
      id = R.id.tvTeamNameB;
      TextView tvTeamNameB = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNameB == null) {
        break missingId;
      }
      // Runs only after every lookup succeeded, and casts the root, so the layout's root must be a
      // LinearLayout.
      return new ChangeScorerResumeBottomSheetDialogBinding((LinearLayout) rootView, btnCancel, btnResumeScoring, ivTeamA, ivTeamB, tvScoreTeamA, tvScoreTeamB, tvTeamNameA, tvTeamNameB);
    }
    // For a missing tvTeamNameB, for example, id still holds R.id.tvTeamNameB, and its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

