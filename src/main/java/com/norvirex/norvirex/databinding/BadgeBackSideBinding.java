/*
 * Binds badge_back_side to an object holding its FrameLayout root and the badge image inside it.
 * The root is exposed twice, as rootView and frmMain, and only the image is found by lookup.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.norvirex.android.view.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.norvirex.R;

/** Typed references to the views of badge_back_side that the code looks up. */
public final class BadgeBackSideBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The same object as rootView: bind takes it by cast, not by lookup.
   */
  @NonNull
  public final FrameLayout frmMain;

  @NonNull
  public final CircleImageView imgBadgeBackSide;

  private BadgeBackSideBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frmMain, @NonNull CircleImageView imgBadgeBackSide) {
    this.rootView = rootView;
    this.frmMain = frmMain;
    this.imgBadgeBackSide = imgBadgeBackSide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeBackSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeBackSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.badge_back_side, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeBackSideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly because findChildViewById searches only descendants and would
      // not match the root itself. If the root is not a FrameLayout, this cast throws
      // ClassCastException before the image lookup runs.
      FrameLayout frmMain = (FrameLayout) rootView;

      id = R.id.imgBadgeBackSide;
      CircleImageView imgBadgeBackSide = ViewBindings.findChildViewById(rootView, id);
      if (imgBadgeBackSide == null) {
        break missingId;
      }

      // Passes the root twice, once as the root and once as frmMain, so both fields hold one view.
      return new BadgeBackSideBinding((FrameLayout) rootView, frmMain, imgBadgeBackSide);
    }
    // Reached only if imgBadgeBackSide is absent, so the message always names
    // package:id/imgBadgeBackSide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
