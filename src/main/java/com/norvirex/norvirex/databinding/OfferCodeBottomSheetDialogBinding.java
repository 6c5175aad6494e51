/*
 * Holds the LinearLayout root of offer_code_bottom_sheet_dialog and five required children: two
 * ImageViews, two TextViews and one Button. The constructor is private, so instances come only
 * from inflate or bind. bind checks each child by ID in field order and throws a
 * NullPointerException that names the first absent one.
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

/** Typed references to the views of offer_code_bottom_sheet_dialog. */
public final class OfferCodeBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final Button btnRedeem;

  /**
   * Kept private so that every instance has passed the lookups in bind and none of its fields is
   * null.
   */
  private OfferCodeBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvTitle, @NonNull TextView tvCode, @NonNull ImageView ivCopy, @NonNull Button btnRedeem) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvCode = tvCode;
    this.ivCopy = ivCopy;
    this.btnRedeem = btnRedeem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferCodeBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferCodeBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens on the next line
    // and only on request, and a null parent with attachToParent true fails inside addView.
    View root = inflater.inflate(R.layout.offer_code_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferCodeBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // exception with id still set to the missing view's ID.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.btnRedeem;
      // findChildViewById is generic, so the Button type is applied at this assignment; a view of
      // another class under btnRedeem causes a ClassCastException rather than a null.
      Button btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new OfferCodeBottomSheetDialogBinding((LinearLayout) rootView, ivIcon, tvTitle, tvCode, ivCopy, btnRedeem);
    }
    // Example: if ivIcon, tvTitle and tvCode resolve but ivCopy does not, the message ends with
    // the resource name for R.id.ivCopy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
