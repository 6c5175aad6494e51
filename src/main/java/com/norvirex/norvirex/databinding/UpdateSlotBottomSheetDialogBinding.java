/*
 * Gives its screen the book-full-slot checkbox and the cancel and done buttons of
 * update_slot_bottom_sheet_dialog. inflate creates the tree and calls bind. bind finds the three
 * children by id in order and throws a NullPointerException naming the first one missing.
 * Otherwise it builds the binding through the private constructor, with the root cast to
 * LinearLayout.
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
import com.norvirex.android.view.CheckBox;
import com.norvirex.norvirex.R;

/**
 * Holds the views of update_slot_bottom_sheet_dialog that its screen looks up.
 */
public final class UpdateSlotBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The binding keeps no copy of the checked state; callers read it from the view itself.
   */
  @NonNull
  public final CheckBox cbBookFullSlot;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  private UpdateSlotBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbBookFullSlot, @NonNull Button btnCancel, @NonNull Button btnDone) {
    this.rootView = rootView;
    this.cbBookFullSlot = cbBookFullSlot;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root gets no layout params at inflation; they come from whatever
   * container it is later added to.
   */
  @NonNull
  public static UpdateSlotBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateSlotBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.update_slot_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateSlotBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id left at that view, so the message names exactly one
    // view even if several are absent.
    missingId: {
      id = R.id.cbBookFullSlot;
      CheckBox cbBookFullSlot = ViewBindings.findChildViewById(rootView, id);
      if (cbBookFullSlot == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root passed to bind is not a LinearLayout.
      return new UpdateSlotBottomSheetDialogBinding((LinearLayout) rootView, cbBookFullSlot, btnCancel, btnDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
