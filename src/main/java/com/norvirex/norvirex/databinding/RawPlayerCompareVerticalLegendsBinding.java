/*
 * Holds typed references to a LinearLayout holding two groups, one for player A and one for player
 * B. Each group has a SquaredImageView and two TextViews. inflate builds
 * raw_player_compare_vertical_legends and passes the root to bind. bind finds the six children by
 * ID, checking all of A's before B's, and returns a filled instance or throws on the first one
 * missing.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawPlayerCompareVerticalLegendsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SquaredImageView ivLegendPlayerA;

  @NonNull
  public final SquaredImageView ivLegendPlayerB;

  /**
   * tvPlayerA and tvPlayerAName are separate views with separate IDs, and bind requires both. The
   * same holds for the two B text views.
   */
  @NonNull
  public final TextView tvPlayerA;

  @NonNull
  public final TextView tvPlayerAName;

  @NonNull
  public final TextView tvPlayerB;

  @NonNull
  public final TextView tvPlayerBName;

  /**
   * Public and unchecked, so code that builds an instance directly skips the missing-view checks
   * that bind performs.
   */
  public RawPlayerCompareVerticalLegendsBinding(@NonNull LinearLayout rootView,
      @NonNull SquaredImageView ivLegendPlayerA,
      @NonNull SquaredImageView ivLegendPlayerB,
      @NonNull TextView tvPlayerA,
      @NonNull TextView tvPlayerAName,
      @NonNull TextView tvPlayerB,
      @NonNull TextView tvPlayerBName) {
    this.rootView = rootView;
    this.ivLegendPlayerA = ivLegendPlayerA;
    this.ivLegendPlayerB = ivLegendPlayerB;
    this.tvPlayerA = tvPlayerA;
    this.tvPlayerAName = tvPlayerAName;
    this.tvPlayerB = tvPlayerB;
    this.tvPlayerBName = tvPlayerBName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawPlayerCompareVerticalLegendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawPlayerCompareVerticalLegendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next check so that bind always receives the inflated root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.raw_player_compare_vertical_legends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawPlayerCompareVerticalLegendsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the view that was not found.
    missingId: {
      // Order matters for the message: with ivLegendPlayerB and tvPlayerB both absent,
      // ivLegendPlayerB is checked first and is the one reported.
      id = R.id.ivLegendPlayerA;
      SquaredImageView ivLegendPlayerA = ViewBindings.findChildViewById(rootView, id);
      if (ivLegendPlayerA == null) {
        break missingId;
      }

      id = R.id.ivLegendPlayerB;
      SquaredImageView ivLegendPlayerB = ViewBindings.findChildViewById(rootView, id);
      if (ivLegendPlayerB == null) {
        break missingId;
      }

      id = R.id.tvPlayerA;
      TextView tvPlayerA = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerA == null) {
        break missingId;
      }

      id = R.id.tvPlayerAName;
      TextView tvPlayerAName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerAName == null) {
        break missingId;
      }

      id = R.id.tvPlayerB;
      TextView tvPlayerB = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerB == null) {
        break missingId;
      }

      id = R.id.tvPlayerBName;
      TextView tvPlayerBName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerBName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is of
      // another type.
      return new RawPlayerCompareVerticalLegendsBinding((LinearLayout) rootView, ivLegendPlayerA, ivLegendPlayerB, tvPlayerA, tvPlayerAName, tvPlayerB, tvPlayerBName);
    }
    // Resolves the failing ID to its resource name and throws with it appended to the fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
