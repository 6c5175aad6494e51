/*
 * Gives typed access to the views of the fragment_match_official_validation_bottom_sheet_dialog
 * layout, whose root is a RelativeLayout. inflate builds the layout and passes its root to bind.
 * bind finds six child views by id in order and throws on the first missing one, so a returned
 * instance never holds a null field. The match card section is wrapped in a RawMatchCardBinding.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentMatchOfficialValidationBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final ImageView ivCenter;

  /**
   * Sub-binding over the included match card; its inner views are reached through this object.
   */
  @NonNull
  public final RawMatchCardBinding layMatchCard;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  public FragmentMatchOfficialValidationBottomSheetDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAction, @NonNull ImageView imgDivider, @NonNull ImageView ivCenter,
      @NonNull RawMatchCardBinding layMatchCard, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.imgDivider = imgDivider;
    this.ivCenter = ivCenter;
    this.layMatchCard = layMatchCard;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must not be null because addView is called on it; with false,
   * parent only shapes the root's layout params.
   */
  @NonNull
  public static FragmentMatchOfficialValidationBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_match_official_validation_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the missing view's resource, or ClassCastException if the
   * root is not a RelativeLayout.
   */
  @NonNull
  public static FragmentMatchOfficialValidationBottomSheetDialogBinding bind(
      @NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id still naming the failed view. For example, if
    // btnAction and imgDivider are found but ivCenter is not, the error names ivCenter.
    missingId: {
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.ivCenter;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.layMatchCard;
      View layMatchCard = ViewBindings.findChildViewById(rootView, id);
      if (layMatchCard == null) {
        break missingId;
      }
      // Wrapped only after the null check above, so RawMatchCardBinding.bind never gets null.
      RawMatchCardBinding binding_layMatchCard = RawMatchCardBinding.bind(layMatchCard);

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentMatchOfficialValidationBottomSheetDialogBinding((RelativeLayout) rootView,
          btnAction, imgDivider, ivCenter, binding_layMatchCard, tvDescription, tvTitle);
    }
    // Resolves the numeric id to its resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
