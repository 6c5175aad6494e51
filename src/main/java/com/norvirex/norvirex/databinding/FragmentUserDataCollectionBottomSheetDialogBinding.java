/*
 * Binds the user data collection bottom sheet layout, rooted in a RelativeLayout, to its ChipCloud
 * of answers, divider image, badge detail LinearLayout and question TextView. inflate inflates
 * without attaching, adds the root to parent only when attachToParent is true, and delegates to
 * bind. bind resolves the four children in order, stopping at the first absent one and throwing
 * with its resource name; on success it hands all of them to the constructor, which stores them
 * without checks.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentUserDataCollectionBottomSheetDialogBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ChipCloud chipAnswers;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final LinearLayout layBadgeDetail;

  @NonNull
  public final TextView tvQuestion;

  public FragmentUserDataCollectionBottomSheetDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ChipCloud chipAnswers, @NonNull AppCompatImageView imgDivider,
      @NonNull LinearLayout layBadgeDetail, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.chipAnswers = chipAnswers;
    this.imgDivider = imgDivider;
    this.layBadgeDetail = layBadgeDetail;
    this.tvQuestion = tvQuestion;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDataCollectionBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root take layout params from it;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_user_data_collection_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDataCollectionBottomSheetDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.chipAnswers;
      ChipCloud chipAnswers = ViewBindings.findChildViewById(rootView, id);
      if (chipAnswers == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.layBadgeDetail;
      LinearLayout layBadgeDetail = ViewBindings.findChildViewById(rootView, id);
      if (layBadgeDetail == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      // TextView here is com.norvirex.android.view.TextView, so the layout must declare that class
      // for tvQuestion; the generic result of findChildViewById is cast on assignment, and a plain
      // android.widget.TextView under this id would throw ClassCastException rather than reach the
      // null check.
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new FragmentUserDataCollectionBottomSheetDialogBinding((RelativeLayout) rootView,
          chipAnswers, imgDivider, layBadgeDetail, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
