/*
 * Gives typed access to six views of the raw_dialog_fragment_edit_schedule layout: two buttons and
 * four text views under a LinearLayout root. Both inflate overloads build the tree and pass it to
 * bind. bind looks up each child by ID in field order and reaches the constructor only when all
 * six are found. The first missing child ends the search with a NullPointerException naming its
 * resource, so a partly bound instance is never returned.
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

/** Typed references to the views of raw_dialog_fragment_edit_schedule. */
public final class RawDialogFragmentEditScheduleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGround;

  @NonNull
  public final TextView tvTeamNames;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already found every view; the constructor
   * itself does no lookup.
   */
  private RawDialogFragmentEditScheduleBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnSubmit, @NonNull TextView tvDate, @NonNull TextView tvGround, @NonNull TextView tvTeamNames, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.tvDate = tvDate;
    this.tvGround = tvGround;
    this.tvTeamNames = tvTeamNames;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawDialogFragmentEditScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawDialogFragmentEditScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; addView
    // below then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.raw_dialog_fragment_edit_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawDialogFragmentEditScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the ID that failed;
      // with btnCancel and btnSubmit found but tvDate absent, the exception names tvDate.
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

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGround;
      TextView tvGround = ViewBindings.findChildViewById(rootView, id);
      if (tvGround == null) {
        break missingId;
      }

      id = R.id.tvTeamNames;
      TextView tvTeamNames = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNames == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RawDialogFragmentEditScheduleBinding((LinearLayout) rootView, btnCancel, btnSubmit, tvDate, tvGround, tvTeamNames, tvTime);
    }
    // Reached only through a break; getResourceName returns the package:type/entry form of the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
