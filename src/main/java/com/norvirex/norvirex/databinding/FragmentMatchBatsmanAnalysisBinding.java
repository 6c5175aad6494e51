/*
 * Binds fragment_match_batsman_analysis, whose root is a NestedScrollView, exposing a squared
 * filter icon, three LinearLayouts, an included rawWagonWheel section, four RecyclerViews and five
 * TextViews. The inflate overloads build the tree and delegate to bind; bind finds each child by
 * id in declaration order, wraps the include in RawWagonWheelBinding, and either returns the
 * populated binding or throws NullPointerException naming the first absent id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentMatchBatsmanAnalysisBinding implements ViewBinding {
  /**
   * The root itself is the scroll container, so getRoot returns a NestedScrollView and bind casts
   * to that type.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final SquaredImageView ivFilterWagonWheel;

  @NonNull
  public final LinearLayout layBowlingOptions;

  @NonNull
  public final LinearLayout layPlayerName;

  @NonNull
  public final LinearLayout laySpaceVsSpin;

  /**
   * A binding, not a View: bind finds the include under R.id.rawWagonWheel and passes it to
   * RawWagonWheelBinding.bind.
   */
  @NonNull
  public final RawWagonWheelBinding rawWagonWheel;

  @NonNull
  public final RecyclerView recycleBowlingOptionsLegend;

  @NonNull
  public final RecyclerView recyclePlayer;

  @NonNull
  public final RecyclerView rvBowlingOptions;

  @NonNull
  public final RecyclerView rvPerformanceAgainst;

  @NonNull
  public final TextView tvBowlingOptions;

  @NonNull
  public final TextView tvLastFiveMatch;

  @NonNull
  public final TextView tvPerformanceTitle;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayerStyle;

  /**
   * Arguments match by position only; with four RecyclerView and five TextView parameters, two
   * swapped arguments of the same type would still compile and leave a field pointing at the wrong
   * view.
   */
  public FragmentMatchBatsmanAnalysisBinding(@NonNull NestedScrollView rootView,
      @NonNull SquaredImageView ivFilterWagonWheel,
      @NonNull LinearLayout layBowlingOptions,
      @NonNull LinearLayout layPlayerName,
      @NonNull LinearLayout laySpaceVsSpin,
      @NonNull RawWagonWheelBinding rawWagonWheel,
      @NonNull RecyclerView recycleBowlingOptionsLegend,
      @NonNull RecyclerView recyclePlayer,
      @NonNull RecyclerView rvBowlingOptions,
      @NonNull RecyclerView rvPerformanceAgainst,
      @NonNull TextView tvBowlingOptions,
      @NonNull TextView tvLastFiveMatch,
      @NonNull TextView tvPerformanceTitle,
      @NonNull TextView tvPlayerName,
      @NonNull TextView tvPlayerStyle) {
    this.rootView = rootView;
    this.ivFilterWagonWheel = ivFilterWagonWheel;
    this.layBowlingOptions = layBowlingOptions;
    this.layPlayerName = layPlayerName;
    this.laySpaceVsSpin = laySpaceVsSpin;
    this.rawWagonWheel = rawWagonWheel;
    this.recycleBowlingOptionsLegend = recycleBowlingOptionsLegend;
    this.recyclePlayer = recyclePlayer;
    this.rvBowlingOptions = rvBowlingOptions;
    this.rvPerformanceAgainst = rvPerformanceAgainst;
    this.tvBowlingOptions = tvBowlingOptions;
    this.tvLastFiveMatch = tvLastFiveMatch;
    this.tvPerformanceTitle = tvPerformanceTitle;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerStyle = tvPlayerStyle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchBatsmanAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attach; the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchBatsmanAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does, only when asked, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_match_batsman_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchBatsmanAnalysisBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits this block with id still set to the lookup that failed, so the code after
    // it can name that id.
    missingId: {
      id = R.id.ivFilterWagonWheel;
      // SquaredImageView comes from com.norvirex.android.view; the generic result is cast to it at
      // this assignment, so a differently typed view under this id throws ClassCastException.
      SquaredImageView ivFilterWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterWagonWheel == null) {
        break missingId;
      }

      id = R.id.layBowlingOptions;
      LinearLayout layBowlingOptions = ViewBindings.findChildViewById(rootView, id);
      if (layBowlingOptions == null) {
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

      id = R.id.rawWagonWheel;
      // Typed as View because the include is bound in the next step, so this lookup accepts any
      // view class.
      View rawWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (rawWagonWheel == null) {
        break missingId;
      }
      RawWagonWheelBinding binding_rawWagonWheel = RawWagonWheelBinding.bind(rawWagonWheel);

      id = R.id.recycleBowlingOptionsLegend;
      RecyclerView recycleBowlingOptionsLegend = ViewBindings.findChildViewById(rootView, id);
      if (recycleBowlingOptionsLegend == null) {
        break missingId;
      }

      id = R.id.recyclePlayer;
      RecyclerView recyclePlayer = ViewBindings.findChildViewById(rootView, id);
      if (recyclePlayer == null) {
        break missingId;
      }

      id = R.id.rvBowlingOptions;
      RecyclerView rvBowlingOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvBowlingOptions == null) {
        break missingId;
      }

      id = R.id.rvPerformanceAgainst;
      RecyclerView rvPerformanceAgainst = ViewBindings.findChildViewById(rootView, id);
      if (rvPerformanceAgainst == null) {
        break missingId;
      }

      id = R.id.tvBowlingOptions;
      TextView tvBowlingOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingOptions == null) {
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

      // Reached only when all fourteen lookups succeeded; the NestedScrollView cast is the last
      // check and fails with ClassCastException for any other root type.
      return new FragmentMatchBatsmanAnalysisBinding((NestedScrollView) rootView, ivFilterWagonWheel, layBowlingOptions, layPlayerName, laySpaceVsSpin, binding_rawWagonWheel, recycleBowlingOptionsLegend, recyclePlayer, rvBowlingOptions, rvPerformanceAgainst, tvBowlingOptions, tvLastFiveMatch, tvPerformanceTitle, tvPlayerName, tvPlayerStyle);
    }
    // For a layout lacking only tvPlayerStyle, every earlier lookup succeeds, id ends as
    // R.id.tvPlayerStyle, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
