/*
 * Binds the fragment_ground_insights layout, whose root is a RelativeLayout holding a
 * NestedScrollView, a LinearLayout and nine included sections. Each included section is not kept
 * as a raw View: bind finds it by id and wraps it in that section's own binding class, so callers
 * reach its contents through fields such as includeScores. Lookups run in a fixed order and stop
 * at the first missing id, which is reported in a NullPointerException; only when all eleven
 * children are present does bind build the instance.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.norvirex.R;

public final class FragmentGroundInsightsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Five of the nine include fields share RawInsightsCardRecyclerViewBinding and three share
   * RawInsightsCardPieChartBinding, so sections of the same type differ only by the id bind used
   * to find them.
   */
  @NonNull
  public final RawInsightsCardRecyclerViewBinding includeBoundaries;

  @NonNull
  public final RawInsightsCardRecyclerViewBinding includeCurrentForm;

  @NonNull
  public final RawInsightsCardPieChartBinding includeExtras;

  @NonNull
  public final RawGroundInsightsOverallBinding includeGroundInsights;

  @NonNull
  public final RawInsightsCardRecyclerViewBinding includeHighlights;

  @NonNull
  public final RawInsightsCardRecyclerViewBinding includeScores;

  @NonNull
  public final RawInsightsCardRecyclerViewBinding includeSpinVsPace;

  @NonNull
  public final RawInsightsCardPieChartBinding includeTypesOfWicket;

  @NonNull
  public final RawInsightsCardPieChartBinding includeWinningRatio;

  @NonNull
  public final LinearLayout lnrInsightData;

  @NonNull
  public final NestedScrollView nestedScrollView;

  public FragmentGroundInsightsBinding(@NonNull RelativeLayout rootView,
      @NonNull RawInsightsCardRecyclerViewBinding includeBoundaries,
      @NonNull RawInsightsCardRecyclerViewBinding includeCurrentForm,
      @NonNull RawInsightsCardPieChartBinding includeExtras,
      @NonNull RawGroundInsightsOverallBinding includeGroundInsights,
      @NonNull RawInsightsCardRecyclerViewBinding includeHighlights,
      @NonNull RawInsightsCardRecyclerViewBinding includeScores,
      @NonNull RawInsightsCardRecyclerViewBinding includeSpinVsPace,
      @NonNull RawInsightsCardPieChartBinding includeTypesOfWicket,
      @NonNull RawInsightsCardPieChartBinding includeWinningRatio,
      @NonNull LinearLayout lnrInsightData,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.includeBoundaries = includeBoundaries;
    this.includeCurrentForm = includeCurrentForm;
    this.includeExtras = includeExtras;
    this.includeGroundInsights = includeGroundInsights;
    this.includeHighlights = includeHighlights;
    this.includeScores = includeScores;
    this.includeSpinVsPace = includeSpinVsPace;
    this.includeTypesOfWicket = includeTypesOfWicket;
    this.includeWinningRatio = includeWinningRatio;
    this.lnrInsightData = lnrInsightData;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroundInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent from which to build layout params for
    // the root; use the three-argument form when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroundInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the view is attached afterwards by
    // addView, and a true flag with a null parent ends in NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_ground_insights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroundInsightsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one shared exit: break skips the return and
    // lands on the code that turns the last assigned id into an error message.
    missingId: {
      id = R.id.includeBoundaries;
      View includeBoundaries = ViewBindings.findChildViewById(rootView, id);
      if (includeBoundaries == null) {
        break missingId;
      }
      // The include's root is found as a plain View and only then bound, so this method itself
      // checks just that a view with the id exists and leaves the section's inner views to
      // RawInsightsCardRecyclerViewBinding.bind.
      RawInsightsCardRecyclerViewBinding binding_includeBoundaries = RawInsightsCardRecyclerViewBinding.bind(includeBoundaries);

      id = R.id.includeCurrentForm;
      View includeCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (includeCurrentForm == null) {
        break missingId;
      }
      RawInsightsCardRecyclerViewBinding binding_includeCurrentForm = RawInsightsCardRecyclerViewBinding.bind(includeCurrentForm);

      id = R.id.includeExtras;
      View includeExtras = ViewBindings.findChildViewById(rootView, id);
      if (includeExtras == null) {
        break missingId;
      }
      RawInsightsCardPieChartBinding binding_includeExtras = RawInsightsCardPieChartBinding.bind(includeExtras);

      id = R.id.includeGroundInsights;
      View includeGroundInsights = ViewBindings.findChildViewById(rootView, id);
      if (includeGroundInsights == null) {
        break missingId;
      }
      // The overall section uses RawGroundInsightsOverallBinding, the only include here not bound
      // with one of the two shared card binding classes.
      RawGroundInsightsOverallBinding binding_includeGroundInsights = RawGroundInsightsOverallBinding.bind(includeGroundInsights);

      id = R.id.includeHighlights;
      View includeHighlights = ViewBindings.findChildViewById(rootView, id);
      if (includeHighlights == null) {
        break missingId;
      }
      RawInsightsCardRecyclerViewBinding binding_includeHighlights = RawInsightsCardRecyclerViewBinding.bind(includeHighlights);

      id = R.id.includeScores;
      View includeScores = ViewBindings.findChildViewById(rootView, id);
      if (includeScores == null) {
        break missingId;
      }
      RawInsightsCardRecyclerViewBinding binding_includeScores = RawInsightsCardRecyclerViewBinding.bind(includeScores);

      id = R.id.includeSpinVsPace;
      View includeSpinVsPace = ViewBindings.findChildViewById(rootView, id);
      if (includeSpinVsPace == null) {
        break missingId;
      }
      RawInsightsCardRecyclerViewBinding binding_includeSpinVsPace = RawInsightsCardRecyclerViewBinding.bind(includeSpinVsPace);

      id = R.id.includeTypesOfWicket;
      View includeTypesOfWicket = ViewBindings.findChildViewById(rootView, id);
      if (includeTypesOfWicket == null) {
        break missingId;
      }
      RawInsightsCardPieChartBinding binding_includeTypesOfWicket = RawInsightsCardPieChartBinding.bind(includeTypesOfWicket);

      id = R.id.includeWinningRatio;
      View includeWinningRatio = ViewBindings.findChildViewById(rootView, id);
      if (includeWinningRatio == null) {
        break missingId;
      }
      RawInsightsCardPieChartBinding binding_includeWinningRatio = RawInsightsCardPieChartBinding.bind(includeWinningRatio);

      // The last two lookups are kept as plain views with no nested binding; findChildViewById is
      // generic, so its result is cast to the declared type at the assignment below, and a view of
      // another class under this id throws ClassCastException instead of taking the missing-id
      // exit.
      id = R.id.lnrInsightData;
      LinearLayout lnrInsightData = ViewBindings.findChildViewById(rootView, id);
      if (lnrInsightData == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root cast comes after all eleven lookups, so a tree whose root is not a RelativeLayout
      // still runs every lookup before failing with ClassCastException.
      return new FragmentGroundInsightsBinding((RelativeLayout) rootView, binding_includeBoundaries, binding_includeCurrentForm, binding_includeExtras, binding_includeGroundInsights, binding_includeHighlights, binding_includeScores, binding_includeSpinVsPace, binding_includeTypesOfWicket, binding_includeWinningRatio, lnrInsightData, nestedScrollView);
    }
    // getResourceName gives the package:type/entry form, so a missing includeScores yields a
    // message ending in id/includeScores; if several ids are missing, only the first in lookup
    // order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
