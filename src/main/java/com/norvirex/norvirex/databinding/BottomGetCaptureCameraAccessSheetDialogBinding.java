/*
 * Inflates R.layout.bottom_get_capture_camera_access_sheet_dialog, or wraps a tree already
 * inflated from it, and exposes its title, subtitle and two buttons as typed fields. Both inflate
 * overloads end in bind. bind looks up each child by id in a fixed order and either returns a
 * fully filled instance or throws, so no field of a built instance is null.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

/** Typed references to the views of bottom_get_capture_camera_access_sheet_dialog. */
public final class BottomGetCaptureCameraAccessSheetDialogBinding implements ViewBinding {
  /**
   * The layout's root, which getRoot returns; callers hand this view to a dialog or container as
   * its content.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnAction;

  /**
   * Private, so bind is the only way to get an instance, and every argument has passed bind's null
   * checks before it is stored.
   */
  private BottomGetCaptureCameraAccessSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull TextView tvSubTitle,
      @NonNull Button btnCancel,
      @NonNull Button btnAction) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.btnCancel = btnCancel;
    this.btnAction = btnAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomGetCaptureCameraAccessSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomGetCaptureCameraAccessSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false keeps
    // the root detached until the explicit addView below.
    View root = inflater.inflate(R.layout.bottom_get_capture_camera_access_sheet_dialog, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomGetCaptureCameraAccessSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, the type getRoot promises; any
      // other root type throws ClassCastException here.
      return new BottomGetCaptureCameraAccessSheetDialogBinding((LinearLayout) rootView, tvTitle, tvSubTitle, btnCancel, btnAction);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null; with
    // tvSubTitle absent, the message ends with a name of the form package:id/tvSubTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
