/*
 * Binds the raw_story_footer layout, collecting four ImageViews, a LinearLayout, a
 * LottieAnimationView and three TextViews beneath a LinearLayout root. Both inflate overloads
 * inflate the layout detached, attach it when asked, then call bind. bind walks the nine child ids
 * in a fixed order and either builds the holder with all of them or throws a NullPointerException
 * naming the first id it could not find. Nothing here starts or configures the animation; the view
 * is only looked up.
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
import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of raw_story_footer. */
public final class RawStoryFooterBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot; the nine other fields are found beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivHart;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layLottie;

  /**
   * The animation view from the layout, looked up like any other child; no animation is set on it
   * here.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvHasTag;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvViews;

  /**
   * Stores the ten arguments unchecked; bind passes only views it has found.
   */
  public RawStoryFooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppIcon, @NonNull ImageView ivDelete, @NonNull ImageView ivHart, @NonNull ImageView ivShare, @NonNull LinearLayout layLottie, @NonNull LottieAnimationView lottieView, @NonNull TextView tvHasTag, @NonNull TextView tvSeeMore, @NonNull TextView tvViews) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.ivDelete = ivDelete;
    this.ivHart = ivHart;
    this.ivShare = ivShare;
    this.layLottie = layLottie;
    this.lottieView = lottieView;
    this.tvHasTag = tvHasTag;
    this.tvSeeMore = tvSeeMore;
    this.tvViews = tvViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawStoryFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawStoryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the footer root itself, which bind needs to search and cast.
    View root = inflater.inflate(R.layout.raw_story_footer, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawStoryFooterBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in order. For example, if tvSeeMore and tvViews are both missing, the break
    // after tvSeeMore leaves id at R.id.tvSeeMore, and that is the name reported.
    missingId: {
      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivHart;
      ImageView ivHart = ViewBindings.findChildViewById(rootView, id);
      if (ivHart == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layLottie;
      LinearLayout layLottie = ViewBindings.findChildViewById(rootView, id);
      if (layLottie == null) {
        break missingId;
      }

      id = R.id.lottieView;
      // The generic lookup takes its type from the assignment, so a child of another type under
      // this id fails with ClassCastException, not with the missing-view error.
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tvHasTag;
      TextView tvHasTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHasTag == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tvViews;
      TextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException.
      return new RawStoryFooterBinding((LinearLayout) rootView, ivAppIcon, ivDelete, ivHart, ivShare, layLottie, lottieView, tvHasTag, tvSeeMore, tvViews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
