/*
 * Gives typed access to the media image and five text views of ads_consent_bottom_sheet_dialog.
 * Callers inflate through either overload or call bind on an existing root. bind checks the six
 * children in turn and either returns a fully populated instance or throws, naming the first
 * missing one.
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

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class AdsConsentBottomSheetDialogBinding implements ViewBinding {
  /**
   * Private, unlike the view fields, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMedia;

  @NonNull
  public final TextView tvBecomePro;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNotNow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private AdsConsentBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMedia,
      @NonNull TextView tvBecomePro,
      @NonNull TextView tvDescription,
      @NonNull TextView tvNote,
      @NonNull TextView tvNotNow,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgMedia = imgMedia;
    this.tvBecomePro = tvBecomePro;
    this.tvDescription = tvDescription;
    this.tvNote = tvNote;
    this.tvNotNow = tvNotNow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsConsentBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsConsentBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false. With attachToParent true, parent must
    // not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.ads_consent_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsConsentBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it can identify the failing view after a break.
    int id;
    missingId: {
      id = R.id.imgMedia;
      ImageView imgMedia = ViewBindings.findChildViewById(rootView, id);
      if (imgMedia == null) {
        break missingId;
      }

      id = R.id.tvBecomePro;
      TextView tvBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (tvBecomePro == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvNotNow;
      TextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached after all six lookups succeeded. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new AdsConsentBottomSheetDialogBinding((LinearLayout) rootView, imgMedia, tvBecomePro, tvDescription, tvNote, tvNotNow, tvTitle);
    }
    // For example, if tvNote is missing, imgMedia, tvBecomePro and tvDescription pass, id is
    // R.id.tvNote at the break, and the exception text ends with package:id/tvNote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
