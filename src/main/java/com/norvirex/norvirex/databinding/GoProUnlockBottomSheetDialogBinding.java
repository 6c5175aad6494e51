/*
 * Wraps the go_pro_unlock_bottom_sheet_dialog layout, whose only required child is the imgMedia
 * image view. inflate builds the tree and hands its root to bind. bind returns a binding only if
 * that child is found under the root, and otherwise throws naming the id.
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

import com.norvirex.norvirex.R;

public final class GoProUnlockBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgMedia;

  public GoProUnlockBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMedia) {
    this.rootView = rootView;
    this.imgMedia = imgMedia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoProUnlockBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoProUnlockBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at inflation; attaching is a separate
    // step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.go_pro_unlock_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoProUnlockBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a break always leaves id equal to R.id.imgMedia, so that is the only
      // name the exception can report.
      id = R.id.imgMedia;
      ImageView imgMedia = ViewBindings.findChildViewById(rootView, id);
      if (imgMedia == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new GoProUnlockBottomSheetDialogBinding((LinearLayout) rootView, imgMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
