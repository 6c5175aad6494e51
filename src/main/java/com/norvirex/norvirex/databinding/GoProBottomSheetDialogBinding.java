/*
 * Lets callers reach the button and title of the go_pro_bottom_sheet_dialog layout through typed
 * fields instead of repeated id lookups. Both inflate overloads build the view tree and pass it to
 * bind, and only bind fills the fields. bind looks up each required view in turn and throws with
 * the resource name of the first one it cannot find.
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

public final class GoProBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnBecomePro;

  @NonNull
  public final TextView tvTitle;

  public GoProBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBecomePro,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBecomePro = btnBecomePro;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoProBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoProBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that a non-null parent supplies layout params only, and attaching
    // happens separately below; passing attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.go_pro_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoProBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set again before each lookup, so a break still holds the id that failed. For
      // example, a layout that has btnBecomePro but no tvTitle leaves with id equal to
      // R.id.tvTitle, and the message names tvTitle.
      id = R.id.btnBecomePro;
      Button btnBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (btnBecomePro == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new GoProBottomSheetDialogBinding((LinearLayout) rootView, btnBecomePro, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
