/*
 * Holds typed references to the views of the fragment_match_bowler_analysis layout, so callers use
 * fields instead of repeated id lookups. A caller gets an instance from inflate, which builds the
 * layout from the resource and hands the new root to bind, or by calling bind on a root view it
 * already has. bind looks up fifteen child ids in a fixed order and throws on the first one it
 * cannot find, so every instance it returns has all its fields set. The wagon-wheel section is
 * exposed through its own RawWagonWheelBinding rather than as a bare view.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Every field is final and set once by the constructor, so an instance stays tied to the one view
 * tree its views were found in; binding a second inflated tree needs a new instance.
 */
public final class FragmentMatchBowlerAnalysisBinding implements ViewBinding {
  /**
   * The layout's outermost view, typed as ScrollView because bind casts the root to that type.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final SquaredImageView ivFilterWagonWheel;

  @NonNull
  public final LinearLayout layBowlingOptions;

  @NonNull
  public final LinearLayout layPerformanceAgainstData;

  @NonNull
  public final LinearLayout layPlayerName;

  @NonNull
  public final LinearLayout laySpaceVsSpin;

  @NonNull
  public final LinearLayout layWagonWheelData;

  /**
   * Sub-binding for the included wagon-wheel section; its inner views are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final RawWagonWheelBinding rawWagonWheel;

  @NonNull
  public final RecyclerView recyclePlayer;

  @NonNull
  public final RecyclerView rvBallWiseOutPercentage;

  @NonNull
  public final RecyclerView rvPerformanceAgainstBatsmen;

  @NonNull
  public final TextView tvBallWiseOutPercentage;

  @NonNull
  public final TextView tvLastFiveMatch;

  @NonNull
  public final TextView tvPerformanceTitle;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayerStyle;

  /**
   * Stores the given views unchecked; the non-null guarantee comes from bind, so code calling this
   * directly must itself supply views from the same tree.
   */
  public FragmentMatchBowlerAnalysisBinding(@NonNull ScrollView rootView,
      @NonNull SquaredImageView ivFilterWagonWheel, @NonNull LinearLayout layBowlingOptions,
      @NonNull LinearLayout layPerformanceAgainstData, @NonNull LinearLayout layPlayerName,
      @NonNull LinearLayout laySpaceVsSpin, @NonNull LinearLayout layWagonWheelData,
      @NonNull RawWagonWheelBinding rawWagonWheel, @NonNull RecyclerView recyclePlayer,
      @NonNull RecyclerView rvBallWiseOutPercentage,
      @NonNull RecyclerView rvPerformanceAgainstBatsmen, @NonNull TextView tvBallWiseOutPercentage,
      @NonNull TextView tvLastFiveMatch, @NonNull TextView tvPerformanceTitle,
      @NonNull TextView tvPlayerName, @NonNull TextView tvPlayerStyle) {
    this.rootView = rootView;
    this.ivFilterWagonWheel = ivFilterWagonWheel;
    this.layBowlingOptions = layBowlingOptions;
    this.layPerformanceAgainstData = layPerformanceAgainstData;
    this.layPlayerName = layPlayerName;
    this.laySpaceVsSpin = laySpaceVsSpin;
    this.layWagonWheelData = layWagonWheelData;
    this.rawWagonWheel = rawWagonWheel;
    this.recyclePlayer = recyclePlayer;
    this.rvBallWiseOutPercentage = rvBallWiseOutPercentage;
    this.rvPerformanceAgainstBatsmen = rvPerformanceAgainstBatsmen;
    this.tvBallWiseOutPercentage = tvBallWiseOutPercentage;
    this.tvLastFiveMatch = tvLastFiveMatch;
    this.tvPerformanceTitle = tvPerformanceTitle;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerStyle = tvPlayerStyle;
  }

  /**
   * Returns the stored root, the view that becomes the fragment's content.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must not be null, because that path calls addView on it.
   */
  @NonNull
  public static FragmentMatchBowlerAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params suited to parent
    // without attaching it, so the call returns the new root itself rather than parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_match_bowler_analysis, parent, false);
    // Attaching by hand after inflation means the view added to parent is the same root that is
    // then bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id not found under rootView, and
   * ClassCastException if rootView is not a ScrollView.
   */
  @NonNull
  public static FragmentMatchBowlerAnalysisBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup. If ivFilterWagonWheel is found but layBowlingOptions is
    // not, id still holds R.id.layBowlingOptions after the break, and the error message names that
    // view.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the throw; only the path where every lookup succeeds reaches the return.
    missingId: {
      id = R.id.ivFilterWagonWheel;
      SquaredImageView ivFilterWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterWagonWheel == null) {
        break missingId;
      }

      id = R.id.layBowlingOptions;
      LinearLayout layBowlingOptions = ViewBindings.findChildViewById(rootView, id);
      if (layBowlingOptions == null) {
        break missingId;
      }

      id = R.id.layPerformanceAgainstData;
      LinearLayout layPerformanceAgainstData = ViewBindings.findChildViewById(rootView, id);
      if (layPerformanceAgainstData == null) {
        break missingId;
      }

      id = R.id.layPlayerName;
      LinearLayout layPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (layPlayerName == null) {
        break missingId;
      }

      id = R.id.laySpaceVsSpin;
      LinearLayout laySpaceVsSpin = ViewBindings.findChildViewById(rootView, id);
      if (laySpaceVsSpin == null) {
        break missingId;
      }

      id = R.id.layWagonWheelData;
      LinearLayout layWagonWheelData = ViewBindings.findChildViewById(rootView, id);
      if (layWagonWheelData == null) {
        break missingId;
      }

      id = R.id.rawWagonWheel;
      View rawWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (rawWagonWheel == null) {
        break missingId;
      }
      // The included view is wrapped only after its null check, so RawWagonWheelBinding.bind never
      // receives null.
      RawWagonWheelBinding binding_rawWagonWheel = RawWagonWheelBinding.bind(rawWagonWheel);

      // The resource id is recycle_player while the field is recyclePlayer; the id in the layout,
      // not the field name, decides the lookup.
      id = R.id.recycle_player;
      RecyclerView recyclePlayer = ViewBindings.findChildViewById(rootView, id);
      if (recyclePlayer == null) {
        break missingId;
      }

      id = R.id.rvBallWiseOutPercentage;
      RecyclerView rvBallWiseOutPercentage = ViewBindings.findChildViewById(rootView, id);
      if (rvBallWiseOutPercentage == null) {
        break missingId;
      }

      id = R.id.rvPerformanceAgainstBatsmen;
      RecyclerView rvPerformanceAgainstBatsmen = ViewBindings.findChildViewById(rootView, id);
      if (rvPerformanceAgainstBatsmen == null) {
        break missingId;
      }

      id = R.id.tvBallWiseOutPercentage;
      TextView tvBallWiseOutPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvBallWiseOutPercentage == null) {
        break missingId;
      }

      id = R.id.tvLastFiveMatch;
      TextView tvLastFiveMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvLastFiveMatch == null) {
        break missingId;
      }

      id = R.id.tvPerformanceTitle;
      TextView tvPerformanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceTitle == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPlayerStyle;
      TextView tvPlayerStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerStyle == null) {
        break missingId;
      }

      // The cast holds only when the layout's root element is a ScrollView.
      return new FragmentMatchBowlerAnalysisBinding((ScrollView) rootView, ivFilterWagonWheel,
          layBowlingOptions, layPerformanceAgainstData, layPlayerName, laySpaceVsSpin,
          layWagonWheelData, binding_rawWagonWheel, recyclePlayer, rvBallWiseOutPercentage,
          rvPerformanceAgainstBatsmen, tvBallWiseOutPercentage, tvLastFiveMatch, tvPerformanceTitle,
          tvPlayerName, tvPlayerStyle);
    }
    // Turns the numeric id into its package:type/name form, so the exception says which view of
    // the layout was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
