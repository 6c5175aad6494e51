/*
 * Binds badge_front_side to an object holding its FrameLayout root and one badge image. The
 * inflate overloads end in bind, which either finds that single image or throws.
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

/** Typed references to the views of badge_front_side that the code looks up. */
public final class BadgeFrontSideBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CircleImageView imgBadgeFrontSide;

  /**
   * Private, so only bind creates instances, and it does so only after the image was found.
   */
  private BadgeFrontSideBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView imgBadgeFrontSide) {
    this.rootView = rootView;
    this.imgBadgeFrontSide = imgBadgeFrontSide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeFrontSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeFrontSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back. A null parent together with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.badge_front_side, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeFrontSideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so any failure reported below names imgBadgeFrontSide.
      id = R.id.imgBadgeFrontSide;
      CircleImageView imgBadgeFrontSide = ViewBindings.findChildViewById(rootView, id);
      if (imgBadgeFrontSide == null) {
        break missingId;
      }

      return new BadgeFrontSideBinding((FrameLayout) rootView, imgBadgeFrontSide);
    }
    // For example, a layout without imgBadgeFrontSide yields the message ending in
    // package:id/imgBadgeFrontSide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
