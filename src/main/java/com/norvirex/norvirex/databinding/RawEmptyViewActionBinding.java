/*
 * Binds the raw_empty_view_action layout: two action buttons, three social icons, an action icon,
 * an image, an optional animation view, and title and detail text under a LinearLayout root.
 * inflate creates the layout and passes its root to bind, which looks the children up by id in
 * order and throws on the first required one that is missing. The animation view is the only
 * lookup whose absence is accepted, so callers must check lottieAnim for null before using it.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of raw_empty_view_action. */
public final class RawEmptyViewActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnActionSecondary;

  @NonNull
  public final AppCompatImageView imgFacebook;

  @NonNull
  public final AppCompatImageView imgInsta;

  @NonNull
  public final AppCompatImageView imgTwitter;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final AppCompatImageView ivImage;

  /** Absent from the layouts that bind an empty view of their own without it. */
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  private RawEmptyViewActionBinding(@NonNull LinearLayout rootView, @NonNull Button btnAction, @NonNull Button btnActionSecondary, @NonNull AppCompatImageView imgFacebook, @NonNull AppCompatImageView imgInsta, @NonNull AppCompatImageView imgTwitter, @NonNull AppCompatImageView ivAction, @NonNull AppCompatImageView ivImage, LottieAnimationView lottieAnim, @NonNull TextView tvDetail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnActionSecondary = btnActionSecondary;
    this.imgFacebook = imgFacebook;
    this.imgInsta = imgInsta;
    this.imgTwitter = imgTwitter;
    this.ivAction = ivAction;
    this.ivImage = ivImage;
    this.lottieAnim = lottieAnim;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawEmptyViewActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawEmptyViewActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps the returned view as the layout root for the LinearLayout
    // cast in bind. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.raw_empty_view_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawEmptyViewActionBinding bind(@NonNull View rootView) {
    // Ten ids are looked up. For the nine required ones, a null result breaks out of missingId
    // with id left on the failing lookup, so the thrown message names exactly that view.
    int id;
    missingId: {
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnActionSecondary;
      Button btnActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionSecondary == null) {
        break missingId;
      }

      id = R.id.imgFacebook;
      AppCompatImageView imgFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imgFacebook == null) {
        break missingId;
      }

      id = R.id.imgInsta;
      AppCompatImageView imgInsta = ViewBindings.findChildViewById(rootView, id);
      if (imgInsta == null) {
        break missingId;
      }

      id = R.id.imgTwitter;
      AppCompatImageView imgTwitter = ViewBindings.findChildViewById(rootView, id);
      if (imgTwitter == null) {
        break missingId;
      }

      id = R.id.ivAction;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // No null check follows, so a root lacking lottieAnim still binds with the field set to
      // null. id is reassigned at the next step, so this lookup is never the one named in the
      // error.
      id = R.id.lottieAnim;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or the cast throws ClassCastException rather than the
      // missing-view error.
      return new RawEmptyViewActionBinding((LinearLayout) rootView, btnAction, btnActionSecondary, imgFacebook, imgInsta, imgTwitter, ivAction, ivImage, lottieAnim, tvDetail, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/tvDetail when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
