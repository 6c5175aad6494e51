/*
 * Holds typed references to the three text views of the raw_player_compare_stats_data_header
 * layout, whose root is a LinearLayout. inflate builds the layout and hands the root to bind. bind
 * looks up each text view by ID and either returns a filled instance or throws, naming the first
 * missing ID.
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

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawPlayerCompareStatsDataHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The fields are named part one, two and three, but the constructor and lookup order is one,
   * three, two. Keep argument positions matched to that order when editing.
   */
  @NonNull
  public final TextView tvPartOne;

  @NonNull
  public final TextView tvPartThree;

  @NonNull
  public final TextView tvPartTwo;

  public RawPlayerCompareStatsDataHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPartOne,
      @NonNull TextView tvPartThree,
      @NonNull TextView tvPartTwo) {
    this.rootView = rootView;
    this.tvPartOne = tvPartOne;
    this.tvPartThree = tvPartThree;
    this.tvPartTwo = tvPartTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawPlayerCompareStatsDataHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawPlayerCompareStatsDataHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that adding the root is left to the check below, while
    // the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.raw_player_compare_stats_data_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawPlayerCompareStatsDataHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.tvPartOne;
      TextView tvPartOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPartOne == null) {
        break missingId;
      }

      id = R.id.tvPartThree;
      TextView tvPartThree = ViewBindings.findChildViewById(rootView, id);
      if (tvPartThree == null) {
        break missingId;
      }

      id = R.id.tvPartTwo;
      TextView tvPartTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvPartTwo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type throws
      // ClassCastException here.
      return new RawPlayerCompareStatsDataHeaderBinding((LinearLayout) rootView, tvPartOne, tvPartThree, tvPartTwo);
    }
    // Converts the failing numeric ID to its resource name so the exception text names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
