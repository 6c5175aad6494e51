/*
 * Provides typed references to the nine named views of raw_yearly_innings_footer and its
 * LinearLayout root. The inflate overloads build the tree from the layout and pass its root to
 * bind. bind searches the descendants for each id in turn, and the first absent id becomes the
 * message of a NullPointerException. When all are present, bind fills the final fields through the
 * private constructor. The fields cover an arrow image, a TextView, four icon images, two divider
 * images and a logo image.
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

/** Typed references to the views of raw_yearly_innings_footer, a page or part of a page of a player's year in cricket. */
public final class RawYearlyInningsFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * All nine references are set once in the constructor and never reassigned, so they stay bound
   * to one inflated tree.
   */
  @NonNull
  public final ImageView imgUpArrow;

  @NonNull
  public final TextView tvShareThisStory;

  @NonNull
  public final ImageView ivWhatsApp;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView imgDividerLeft;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView imgDividerRight;

  /**
   * Private, so instances come only from bind after each view has been found; the parameter order
   * matches the argument order bind uses.
   */
  private RawYearlyInningsFooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgUpArrow, @NonNull TextView tvShareThisStory, @NonNull ImageView ivWhatsApp, @NonNull ImageView ivInstagram, @NonNull ImageView ivFacebook, @NonNull ImageView ivMore, @NonNull ImageView imgDividerLeft, @NonNull ImageView ivLogo, @NonNull ImageView imgDividerRight) {
    this.rootView = rootView;
    this.imgUpArrow = imgUpArrow;
    this.tvShareThisStory = tvShareThisStory;
    this.ivWhatsApp = ivWhatsApp;
    this.ivInstagram = ivInstagram;
    this.ivFacebook = ivFacebook;
    this.ivMore = ivMore;
    this.imgDividerLeft = imgDividerLeft;
    this.ivLogo = ivLogo;
    this.imgDividerRight = imgDividerRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawYearlyInningsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps whatever layout params the layout itself produces and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawYearlyInningsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives correct layout params. The manual
    // addView below then attaches the root so that it, not the parent, is what gets bound. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.raw_yearly_innings_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawYearlyInningsFooterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break always reports the earliest missing view in
    // this sequence. For example, if ivFacebook and ivLogo are both missing, the message names
    // ivFacebook.
    missingId: {
      id = R.id.imgUpArrow;
      ImageView imgUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgUpArrow == null) {
        break missingId;
      }

      id = R.id.tvShareThisStory;
      TextView tvShareThisStory = ViewBindings.findChildViewById(rootView, id);
      if (tvShareThisStory == null) {
        break missingId;
      }

      id = R.id.ivWhatsApp;
      ImageView ivWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsApp == null) {
        break missingId;
      }

      id = R.id.ivInstagram;
      ImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.imgDividerLeft;
      ImageView imgDividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgDividerLeft == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.imgDividerRight;
      ImageView imgDividerRight = ViewBindings.findChildViewById(rootView, id);
      if (imgDividerRight == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast of the root throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new RawYearlyInningsFooterBinding((LinearLayout) rootView, imgUpArrow, tvShareThisStory, ivWhatsApp, ivInstagram, ivFacebook, ivMore, imgDividerLeft, ivLogo, imgDividerRight);
    }
    // getResourceName turns the stored numeric id into its full resource name, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
