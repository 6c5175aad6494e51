/*
 * Gives typed access to the two line images of raw_yearly_innings_divider and its LinearLayout
 * root. bind finds each image among the root's descendants and throws, naming the first id it
 * cannot find. inflate creates the layout and binds it in one step.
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
import com.norvirex.norvirex.R;

/** Typed references to the views of raw_yearly_innings_divider, a page or part of a page of a player's year in cricket. */
public final class RawYearlyInningsDividerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivLineLeft;

  @NonNull
  public final ImageView ivLineRight;

  /**
   * Private, so every instance has passed bind's lookups and has no null fields.
   */
  private RawYearlyInningsDividerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLineLeft, @NonNull ImageView ivLineRight) {
    this.rootView = rootView;
    this.ivLineLeft = ivLineLeft;
    this.ivLineRight = ivLineRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawYearlyInningsDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawYearlyInningsDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached separately. A true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.raw_yearly_innings_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawYearlyInningsDividerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if ivLineLeft is missing the message names it even when
    // ivLineRight is missing too.
    missingId: {
      id = R.id.ivLineLeft;
      ImageView ivLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLineLeft == null) {
        break missingId;
      }

      id = R.id.ivLineRight;
      ImageView ivLineRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLineRight == null) {
        break missingId;
      }

      // The root itself is never searched for; it is cast, and the cast fails if the layout's root
      // is not a LinearLayout.
      return new RawYearlyInningsDividerBinding((LinearLayout) rootView, ivLineLeft, ivLineRight);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
