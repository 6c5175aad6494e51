/*
 * Binds activity_calculate_nrr: a LinearLayout root holding a Button, two EditTexts, two Spinners
 * and a TextView. bind checks all six children in a fixed order and stops at the first one that is
 * absent. As a result the constructor only ever receives views that exist, and callers reach them
 * through the public final fields or getRoot.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_calculate_nrr. */
public final class ActivityCalculateNrrBinding implements ViewBinding {
  /**
   * Root passed to bind, kept as its LinearLayout type so getRoot can return it without a cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final EditText edtOvers;

  @NonNull
  public final EditText edtRuns;

  @NonNull
  public final Spinner spinnerOpponent;

  @NonNull
  public final Spinner spinnerTeam;

  @NonNull
  public final TextView tvResult;

  private ActivityCalculateNrrBinding(@NonNull LinearLayout rootView, @NonNull Button btnCalculate, @NonNull EditText edtOvers, @NonNull EditText edtRuns, @NonNull Spinner spinnerOpponent, @NonNull Spinner spinnerTeam, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.edtOvers = edtOvers;
    this.edtRuns = edtRuns;
    this.spinnerOpponent = spinnerOpponent;
    this.spinnerTeam = spinnerTeam;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculateNrrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculateNrrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false still lets the inflater build layout params from
    // the parent's type, so the root keeps its layout_ attributes even when it is not attached.
    View root = inflater.inflate(R.layout.activity_calculate_nrr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculateNrrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCalculate;
      Button btnCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.edtOvers;
      EditText edtOvers = ViewBindings.findChildViewById(rootView, id);
      if (edtOvers == null) {
        break missingId;
      }

      id = R.id.edtRuns;
      EditText edtRuns = ViewBindings.findChildViewById(rootView, id);
      if (edtRuns == null) {
        break missingId;
      }

      id = R.id.spinnerOpponent;
      // Spinner here is the platform class, while the button and text fields use the types from
      // com.norvirex.android.view. A layout element of a different class under this id fails the
      // implicit cast at assignment.
      Spinner spinnerOpponent = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOpponent == null) {
        break missingId;
      }

      id = R.id.spinnerTeam;
      Spinner spinnerTeam = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTeam == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }
      return new ActivityCalculateNrrBinding((LinearLayout) rootView, btnCalculate, edtOvers, edtRuns, spinnerOpponent, spinnerTeam, tvResult);
    }
    // A label and a local variable can share the name missingId because Java keeps labels in their
    // own namespace. By this point the block has been left through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
