/*
 * Holds typed references to the content container, flip image, text views, buttons, challenge
 * container, swipe button and animation of the activity_badge_detail_v1 layout. The inflate
 * methods inflate the layout and pass its root to bind, and a caller with an inflated root can
 * call bind directly. bind looks up twelve ids beneath the root, in the same order as the
 * constructor parameters, and either returns a binding with every field set or throws naming the
 * first id it failed to find.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.FlipImageView;
import com.norvirex.android.view.SwipeButton;
import com.norvirex.android.view.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.norvirex.R;

/** Typed references to the views of activity_badge_detail_v1 that the code looks up. */
public final class ActivityBadgeDetailV1Binding implements ViewBinding {
  /**
   * The layout's root, typed NestedScrollView because bind casts the root to that type. A layout
   * with a different root type fails there with a ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * lnrMainContent and layChallenges are looked up only by id beneath the root. bind does not
   * check how they nest inside each other or inside the scroll view.
   */
  @NonNull
  public final LinearLayout lnrMainContent;

  @NonNull
  public final FlipImageView flipImageView;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvBadgeName;

  @NonNull
  public final TextView tvBadgeDesc;

  @NonNull
  public final TextView tvActivatedDate;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final TextView tvViewMatch;

  @NonNull
  public final LinearLayout layChallenges;

  @NonNull
  public final SwipeButton btnSwipe;

  @NonNull
  public final LottieAnimationView lottieSwipe;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has returned a
   * view.
   */
  private ActivityBadgeDetailV1Binding(@NonNull NestedScrollView rootView, @NonNull LinearLayout lnrMainContent, @NonNull FlipImageView flipImageView, @NonNull TextView tvPlayerName, @NonNull TextView tvBadgeName, @NonNull TextView tvBadgeDesc, @NonNull TextView tvActivatedDate, @NonNull Button btnPositive, @NonNull Button btnNegative, @NonNull TextView tvViewMatch, @NonNull LinearLayout layChallenges, @NonNull SwipeButton btnSwipe, @NonNull LottieAnimationView lottieSwipe) {
    this.rootView = rootView;
    this.lnrMainContent = lnrMainContent;
    this.flipImageView = flipImageView;
    this.tvPlayerName = tvPlayerName;
    this.tvBadgeName = tvBadgeName;
    this.tvBadgeDesc = tvBadgeDesc;
    this.tvActivatedDate = tvActivatedDate;
    this.btnPositive = btnPositive;
    this.btnNegative = btnNegative;
    this.tvViewMatch = tvViewMatch;
    this.layChallenges = layChallenges;
    this.btnSwipe = btnSwipe;
    this.lottieSwipe = lottieSwipe;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the scroll view bind received, so the fields and root always share one inflation.
    return rootView;
  }

  @NonNull
  public static ActivityBadgeDetailV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBadgeDetailV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attach is always false here, so root is the scroll
    // view itself and never the parent.
    View root = inflater.inflate(R.layout.activity_badge_detail_v1, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBadgeDetailV1Binding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, if the lookup fails, the throw below can name that id.
    int id;
    // A failed lookup breaks out of this labeled block. Lookups stop at the first null, so if
    // lnrMainContent is missing the message names it and nothing after it is checked.
    missingId: {
      id = R.id.lnrMainContent;
      LinearLayout lnrMainContent = ViewBindings.findChildViewById(rootView, id);
      if (lnrMainContent == null) {
        break missingId;
      }

      id = R.id.flipImageView;
      FlipImageView flipImageView = ViewBindings.findChildViewById(rootView, id);
      if (flipImageView == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvBadgeName;
      TextView tvBadgeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeName == null) {
        break missingId;
      }

      id = R.id.tvBadgeDesc;
      TextView tvBadgeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeDesc == null) {
        break missingId;
      }

      id = R.id.tvActivatedDate;
      TextView tvActivatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivatedDate == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.tvViewMatch;
      TextView tvViewMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMatch == null) {
        break missingId;
      }

      id = R.id.layChallenges;
      LinearLayout layChallenges = ViewBindings.findChildViewById(rootView, id);
      if (layChallenges == null) {
        break missingId;
      }

      id = R.id.btnSwipe;
      SwipeButton btnSwipe = ViewBindings.findChildViewById(rootView, id);
      if (btnSwipe == null) {
        break missingId;
      }

      id = R.id.lottieSwipe;
      LottieAnimationView lottieSwipe = ViewBindings.findChildViewById(rootView, id);
      if (lottieSwipe == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new ActivityBadgeDetailV1Binding((NestedScrollView) rootView, lnrMainContent, flipImageView, tvPlayerName, tvBadgeName, tvBadgeDesc, tvActivatedDate, btnPositive, btnNegative, tvViewMatch, layChallenges, btnSwipe, lottieSwipe);
    }
    // Builds the exception message from the failed id's resource name; the local and the label
    // share a name legally, since labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
