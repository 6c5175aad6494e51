/*
 * Binds the layout fragment_app_code_bottom_sheet_dialog to six child views under a LinearLayout
 * root. inflate creates the tree and passes it to bind. bind fetches the children by id and builds
 * the binding only when all are present; the first missing one ends the lookup with a
 * NullPointerException naming it.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Typed references to the views of fragment_app_code_bottom_sheet_dialog: the app-login code with its title, note, copy icon, expiry countdown and share button.
 */
public final class FragmentAppCodeBottomSheetDialogBinding implements ViewBinding {
  /**
   * Unlike the child fields, the root is private, so callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvAppCode;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final TextView tvExpiresIn;

  @NonNull
  public final Button btnShare;

  /**
   * Four of the six parameters are TextViews, so their positions must match the call in bind
   * exactly; a swap compiles but binds the wrong text view.
   */
  private FragmentAppCodeBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvDesc, @NonNull TextView tvAppCode, @NonNull ImageView ivCopy, @NonNull TextView tvExpiresIn, @NonNull Button btnShare) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.tvAppCode = tvAppCode;
    this.ivCopy = ivCopy;
    this.tvExpiresIn = tvExpiresIn;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppCodeBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppCodeBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params derived from
    // parent without adding it. The flag below does the adding and needs a non-null parent when
    // true.
    View root = inflater.inflate(R.layout.fragment_app_code_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppCodeBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvAppCode;
      TextView tvAppCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAppCode == null) {
        break missingId;
      }

      // ivCopy is the platform ImageView, while the text views and the button come from
      // com.norvirex.android.view; each lookup's cast checks against its own declared class.
      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.tvExpiresIn;
      TextView tvExpiresIn = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiresIn == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      return new FragmentAppCodeBottomSheetDialogBinding((LinearLayout) rootView, tvTitle, tvDesc, tvAppCode, ivCopy, tvExpiresIn, btnShare);
    }
    // Example: with tvAppCode absent, tvTitle and tvDesc pass, id is left at R.id.tvAppCode, and
    // the later three views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
