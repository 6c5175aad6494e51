/*
 * Binds the followee_list_bottom_sheet_dialog layout, whose root is a LinearLayout holding a Done
 * button and a RecyclerView. inflate builds the view tree and then calls bind. bind finds both
 * children by id and returns a binding when both exist; otherwise it throws a NullPointerException
 * naming the first id it could not find.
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
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

/** Typed references to the views of followee_list_bottom_sheet_dialog. */
public final class FolloweeListBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RecyclerView rvFolloweeList;

  /**
   * Private, so instances come only from bind, which has already confirmed that both children were
   * found.
   */
  private FolloweeListBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone, @NonNull RecyclerView rvFolloweeList) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.rvFolloweeList = rvFolloweeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolloweeListBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolloweeListBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.followee_list_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolloweeListBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnDone is checked before rvFolloweeList, so if both are absent the error names btnDone.
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.rvFolloweeList;
      RecyclerView rvFolloweeList = ViewBindings.findChildViewById(rootView, id);
      if (rvFolloweeList == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new FolloweeListBottomSheetDialogBinding((LinearLayout) rootView, btnDone, rvFolloweeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
