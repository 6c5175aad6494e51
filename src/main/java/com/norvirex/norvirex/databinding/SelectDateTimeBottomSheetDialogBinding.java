/*
 * Exposes the six views of select_date_time_bottom_sheet_dialog that its screen fills in: title,
 * description, date, time, note and the done button. inflate creates the view tree, optionally
 * adds it to a parent, then calls bind. bind finds the children by id in field order and
 * constructs the binding only when all six are present. Otherwise it throws a NullPointerException
 * with the resource name of the first absent id.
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

/** Typed references to the views of select_date_time_bottom_sheet_dialog. */
public final class SelectDateTimeBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final Button btnDone;

  /**
   * Private, so every instance comes from bind and all its fields are non-null views taken from
   * one inflated tree.
   */
  private SelectDateTimeBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvDescription, @NonNull TextView tvDate, @NonNull TextView tvTime, @NonNull TextView tvNote, @NonNull Button btnDone) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvNote = tvNote;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment: the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static SelectDateTimeBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDateTimeBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root take layout params from that
    // parent, while attachment waits for the check below.
    View root = inflater.inflate(R.layout.select_date_time_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDateTimeBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tvDate is absent, the tvTitle and tvDescription lookups pass, id becomes
    // R.id.tvDate, the break fires, and tvTime, tvNote and btnDone are never searched.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; a different root type throws a
      // ClassCastException here rather than the missing-view exception.
      return new SelectDateTimeBottomSheetDialogBinding((LinearLayout) rootView, tvTitle, tvDescription, tvDate, tvTime, tvNote, btnDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
