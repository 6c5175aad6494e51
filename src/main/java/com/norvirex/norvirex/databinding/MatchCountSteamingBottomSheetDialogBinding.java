/*
 * Gives typed access to the views of the match_count_steaming_bottom_sheet_dialog layout: a
 * LinearLayout root, two ImageViews and six TextViews. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each child by ID in a fixed order and either returns a fully
 * populated binding or throws on the first ID it cannot find. The object holds only final
 * references, so one instance stays valid for as long as the inflated tree lives.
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

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing the
 * concrete layout.
 */
public final class MatchCountSteamingBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvMatchCount;

  @NonNull
  public final TextView tvMatchCountText;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceText;

  /**
   * This public constructor stores the given views as they are, with no lookup or null check, so a
   * caller that uses it directly skips the missing-view detection in bind.
   */
  public MatchCountSteamingBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMinus,
      @NonNull ImageView imgPlus,
      @NonNull TextView tvDone,
      @NonNull TextView tvHeaderTitle,
      @NonNull TextView tvMatchCount,
      @NonNull TextView tvMatchCountText,
      @NonNull TextView tvPrice,
      @NonNull TextView tvPriceText) {
    this.rootView = rootView;
    this.imgMinus = imgMinus;
    this.imgPlus = imgPlus;
    this.tvDone = tvDone;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvMatchCount = tvMatchCount;
    this.tvMatchCountText = tvMatchCountText;
    this.tvPrice = tvPrice;
    this.tvPriceText = tvPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchCountSteamingBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result has no parent-derived layout params and stays
    // detached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchCountSteamingBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView separately lets a non-null parent still supply
    // layout params while this method controls attachment; with attachToParent true the parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.match_count_steaming_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchCountSteamingBottomSheetDialogBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Any break jumps past the return to the exception below; the return is reached only when all
    // eight lookups succeed.
    missingId: {
      id = R.id.imgMinus;
      ImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.imgPlus;
      ImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvMatchCount;
      TextView tvMatchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchCount == null) {
        break missingId;
      }

      id = R.id.tvMatchCountText;
      TextView tvMatchCountText = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchCountText == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceText;
      TextView tvPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new MatchCountSteamingBottomSheetDialogBinding((LinearLayout) rootView, imgMinus, imgPlus, tvDone, tvHeaderTitle, tvMatchCount, tvMatchCountText, tvPrice, tvPriceText);
    }
    // Example: if imgMinus and imgPlus are found but tvDone is not, id is R.id.tvDone at the
    // break, and getResourceName gives a name of the form package:id/tvDone for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
