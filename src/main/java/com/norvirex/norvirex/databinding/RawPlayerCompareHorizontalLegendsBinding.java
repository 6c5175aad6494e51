/*
 * Binds a small legend row: a root LinearLayout holding two SquaredImageView markers and two name
 * TextViews, one pair for each of sides A and B. Unlike the card bindings, it casts the root only
 * after every lookup, and it can inflate its own layout. Both inflate paths end in bind, which
 * throws naming the first missing child.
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

public final class RawPlayerCompareHorizontalLegendsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SquaredImageView ivLegendPlayerA;

  @NonNull
  public final SquaredImageView ivLegendPlayerB;

  @NonNull
  public final TextView tvPlayerAName;

  @NonNull
  public final TextView tvPlayerBName;

  public RawPlayerCompareHorizontalLegendsBinding(@NonNull LinearLayout rootView,
      @NonNull SquaredImageView ivLegendPlayerA, @NonNull SquaredImageView ivLegendPlayerB,
      @NonNull TextView tvPlayerAName, @NonNull TextView tvPlayerBName) {
    this.rootView = rootView;
    this.ivLegendPlayerA = ivLegendPlayerA;
    this.ivLegendPlayerB = ivLegendPlayerB;
    this.tvPlayerAName = tvPlayerAName;
    this.tvPlayerBName = tvPlayerBName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawPlayerCompareHorizontalLegendsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // id is set before each search, so a break leaves the missing view's id for the message after
    // this block.
    missingId: {
      // Markers are searched first, so a row missing both ivLegendPlayerA and tvPlayerBName
      // reports ivLegendPlayerA.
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

      id = R.id.tvPlayerAName;
      TextView tvPlayerAName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerAName == null) {
        break missingId;
      }

      id = R.id.tvPlayerBName;
      TextView tvPlayerBName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerBName == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout passes every lookup and
      // then fails with ClassCastException.
      return new RawPlayerCompareHorizontalLegendsBinding((LinearLayout) rootView, ivLegendPlayerA,
          ivLegendPlayerB, tvPlayerAName, tvPlayerBName);
    }
    // getResourceName turns the stored int into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RawPlayerCompareHorizontalLegendsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the inflated row gets no layout parameters derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawPlayerCompareHorizontalLegendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater; a true value
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.raw_player_compare_horizontal_legends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
