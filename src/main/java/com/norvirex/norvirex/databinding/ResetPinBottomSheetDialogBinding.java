/*
 * Gives the reset_pin_bottom_sheet_dialog screen direct references to its done button, PIN entry
 * view and title. inflate builds the views and hands the root to bind. bind looks up the three
 * children by id in a fixed order and throws a NullPointerException naming the first one it cannot
 * find. The root itself must be a LinearLayout.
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
import com.norvirex.android.pin.PinView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of reset_pin_bottom_sheet_dialog. */
public final class ResetPinBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final PinView edtPinView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Public, so a caller may also pass in views it already holds and skip bind's lookups; in that
   * case nothing confirms the views came from this layout.
   */
  public ResetPinBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone, @NonNull PinView edtPinView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.edtPinView = edtPinView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPinBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPinBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reset_pin_bottom_sheet_dialog, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPinBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the constructor call to the throw below, with id still set to the view
    // that was missing.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.edtPinView;
      PinView edtPinView = ViewBindings.findChildViewById(rootView, id);
      if (edtPinView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ResetPinBottomSheetDialogBinding((LinearLayout) rootView, btnDone, edtPinView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
