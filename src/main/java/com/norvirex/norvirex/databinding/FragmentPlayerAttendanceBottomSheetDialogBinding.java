/*
 * Wraps an inflated fragment_player_attendance_bottom_sheet_dialog tree so that its LinearLayout
 * root, tvQuestion and recyclerView are reachable as fields. The inflate overloads feed the tree
 * into bind, which succeeds only if both ids are found.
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
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of fragment_player_attendance_bottom_sheet_dialog. */
public final class FragmentPlayerAttendanceBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPlayerAttendanceBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvQuestion, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tvQuestion = tvQuestion;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerAttendanceBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerAttendanceBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Stays unattached here so that the inflated root, not the parent, reaches bind; attaching
    // later needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_player_attendance_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerAttendanceBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and id always names the one being searched, so a break reports
      // the first id that is absent.
      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs only after
      // both lookups succeed.
      return new FragmentPlayerAttendanceBottomSheetDialogBinding((LinearLayout) rootView, tvQuestion, recyclerView);
    }
    // Example: if tvQuestion is present but recyclerView is not, id still holds R.id.recyclerView
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
