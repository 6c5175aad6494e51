/*
 * Binds a dialog layout with a LinearLayout root, two buttons, two edit texts and seven text
 * views, named in pairs for a team A and a team B. The class only collects references. bind looks
 * up the eleven children by id in a fixed order and returns a binding once all are found, or
 * throws a NullPointerException naming the first missing id. The inflate overloads create the tree
 * from the layout resource and then defer to bind.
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
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of raw_dialog_fragment_bonus_point. */
public final class RawDialogFragmentBonusPointBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * Input field only; nothing here reads or parses its text, so any number handling is done by the
   * code using the binding.
   */
  @NonNull
  public final EditText etTeamABonusPoint;

  @NonNull
  public final EditText etTeamBBonusPoint;

  @NonNull
  public final TextView tvTeamAName;

  @NonNull
  public final TextView tvTeamAPoints;

  @NonNull
  public final TextView tvTeamATotal;

  @NonNull
  public final TextView tvTeamBName;

  @NonNull
  public final TextView tvTeamBPoints;

  @NonNull
  public final TextView tvTeamBTotal;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the root and the eleven children in parameter order, and bind passes them in that same
   * order.
   */
  private RawDialogFragmentBonusPointBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnSubmit, @NonNull EditText etTeamABonusPoint, @NonNull EditText etTeamBBonusPoint, @NonNull TextView tvTeamAName, @NonNull TextView tvTeamAPoints, @NonNull TextView tvTeamATotal, @NonNull TextView tvTeamBName, @NonNull TextView tvTeamBPoints, @NonNull TextView tvTeamBTotal, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etTeamABonusPoint = etTeamABonusPoint;
    this.etTeamBBonusPoint = etTeamBBonusPoint;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamAPoints = tvTeamAPoints;
    this.tvTeamATotal = tvTeamATotal;
    this.tvTeamBName = tvTeamBName;
    this.tvTeamBPoints = tvTeamBPoints;
    this.tvTeamBTotal = tvTeamBTotal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawDialogFragmentBonusPointBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawDialogFragmentBonusPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as this layout's root. Attaching, if requested, is done
    // by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.raw_dialog_fragment_bonus_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawDialogFragmentBonusPointBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id set to the view being searched.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etTeamABonusPoint;
      // The generic lookup's type comes from the assignment, so a view of another class under this
      // id fails with ClassCastException rather than reaching the missing-view path.
      EditText etTeamABonusPoint = ViewBindings.findChildViewById(rootView, id);
      if (etTeamABonusPoint == null) {
        break missingId;
      }

      id = R.id.etTeamBBonusPoint;
      EditText etTeamBBonusPoint = ViewBindings.findChildViewById(rootView, id);
      if (etTeamBBonusPoint == null) {
        break missingId;
      }

      id = R.id.tvTeamAName;
      TextView tvTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAName == null) {
        break missingId;
      }

      id = R.id.tvTeamAPoints;
      TextView tvTeamAPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAPoints == null) {
        break missingId;
      }

      id = R.id.tvTeamATotal;
      TextView tvTeamATotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamATotal == null) {
        break missingId;
      }

      id = R.id.tvTeamBName;
      TextView tvTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBName == null) {
        break missingId;
      }

      id = R.id.tvTeamBPoints;
      TextView tvTeamBPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBPoints == null) {
        break missingId;
      }

      id = R.id.tvTeamBTotal;
      TextView tvTeamBTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBTotal == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // All eleven lookups succeeded; the cast requires a LinearLayout root.
      return new RawDialogFragmentBonusPointBinding((LinearLayout) rootView, btnCancel, btnSubmit, etTeamABonusPoint, etTeamBBonusPoint, tvTeamAName, tvTeamAPoints, tvTeamATotal, tvTeamBName, tvTeamBPoints, tvTeamBTotal, tvTitle);
    }
    // Example: with tvTeamBPoints missing, id equals R.id.tvTeamBPoints after the break and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
