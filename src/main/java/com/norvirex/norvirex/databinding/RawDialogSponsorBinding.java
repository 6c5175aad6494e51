/*
 * Wraps the root of the raw_dialog_sponsor layout in an object holding typed references to its
 * close and visit buttons, its sponsor image and its description text. Callers can use inflate,
 * which inflates the layout and hands its root to bind. They can also call bind directly on a root
 * they already have. bind looks up each child by id in a fixed order and builds the object only
 * when all four are found.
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

/** Typed references to the views of raw_dialog_sponsor. */
public final class RawDialogSponsorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnVisit;

  @NonNull
  public final ImageView ivSponsorLogo;

  @NonNull
  public final TextView tvDescription;

  private RawDialogSponsorBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose, @NonNull Button btnVisit, @NonNull ImageView ivSponsorLogo, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnVisit = btnVisit;
    this.ivSponsorLogo = ivSponsorLogo;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static RawDialogSponsorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false and then calling addView keeps the returned view as the layout's
   * own LinearLayout rather than the parent, which bind needs for its cast. parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static RawDialogSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raw_dialog_sponsor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id before searching, so on the first null the break leaves id naming
   * the missing view. For example, a layout without btnVisit stops at the second lookup, and the
   * thrown message ends with that id's resource name.
   */
  @NonNull
  public static RawDialogSponsorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnVisit;
      Button btnVisit = ViewBindings.findChildViewById(rootView, id);
      if (btnVisit == null) {
        break missingId;
      }

      id = R.id.ivSponsorLogo;
      ImageView ivSponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsorLogo == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new RawDialogSponsorBinding((LinearLayout) rootView, btnClose, btnVisit, ivSponsorLogo, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
