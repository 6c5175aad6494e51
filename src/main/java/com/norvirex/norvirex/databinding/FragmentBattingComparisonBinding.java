/*
 * Binds fragment_batting_comparison, whose root is a NestedScrollView holding a LinearLayout and
 * fifteen included sub-layouts. bind finds each include's root view by id and immediately passes
 * it to the matching Raw binding class's bind, so the result is a tree of bindings rather than of
 * plain views. Several includes reuse the same binding class, each bound to its own root.
 * focusAwareView is not looked up; it is the root itself, cast a second time. Both inflate
 * overloads end in bind, which throws on the first missing id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.norvirex.R;

public final class FragmentBattingComparisonBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView and, when built by bind, the same object as focusAwareView; getRoot
   * returns this one.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView focusAwareView;

  /**
   * Include fields hold child binding objects, not views. Reach an include's widgets through the
   * fields of that binding, and its root through that binding's getRoot.
   */
  @NonNull
  public final RawInsightsCardRecyclerViewBinding includeAwards;

  @NonNull
  public final RawInsightsCardRecyclerViewBinding includeBadges;

  @NonNull
  public final RawPlayerCompareBattingPositionBinding includeBattingPosition;

  @NonNull
  public final RawInsightsCardRecyclerViewBinding includeBattingStats;

  @NonNull
  public final RawPlayerCompareBattingVsBowlingBinding includeBattingVsBowling;

  @NonNull
  public final RawPlayerCompareCurrentFormBinding includeCurrentForm;

  @NonNull
  public final RawInsightsCardBarChartBinding includeOutBetweenBalls;

  @NonNull
  public final RawInsightsCardBarChartBinding includeOutBetweenRuns;

  @NonNull
  public final RawPlayerCompareOutTypeBinding includeOutType;

  @NonNull
  public final RawPlayerCompareOutTypeBinding includePlayerCompareBattingOutType;

  @NonNull
  public final RawPlayerComparePlayingStyleBinding includePlayingStyle;

  @NonNull
  public final RawInsightsStickyCardTitleBinding includeStickyCardTitle;

  @NonNull
  public final RawInsightsCardBarChartBinding includeTypesOfRuns;

  @NonNull
  public final RawPlayerCompareBattingWagonWheelBinding includeWagonWheel;

  @NonNull
  public final LinearLayout lnrInsightData;

  /**
   * Three parameter types repeat: RawInsightsCardRecyclerViewBinding three times,
   * RawInsightsCardBarChartBinding three times and RawPlayerCompareOutTypeBinding twice.
   * Reordering arguments therefore compiles silently while attaching a card to the wrong field, so
   * keep the order identical to the field list and to the call in bind.
   */
  public FragmentBattingComparisonBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView focusAwareView,
      @NonNull RawInsightsCardRecyclerViewBinding includeAwards,
      @NonNull RawInsightsCardRecyclerViewBinding includeBadges,
      @NonNull RawPlayerCompareBattingPositionBinding includeBattingPosition,
      @NonNull RawInsightsCardRecyclerViewBinding includeBattingStats,
      @NonNull RawPlayerCompareBattingVsBowlingBinding includeBattingVsBowling,
      @NonNull RawPlayerCompareCurrentFormBinding includeCurrentForm,
      @NonNull RawInsightsCardBarChartBinding includeOutBetweenBalls,
      @NonNull RawInsightsCardBarChartBinding includeOutBetweenRuns,
      @NonNull RawPlayerCompareOutTypeBinding includeOutType,
      @NonNull RawPlayerCompareOutTypeBinding includePlayerCompareBattingOutType,
      @NonNull RawPlayerComparePlayingStyleBinding includePlayingStyle,
      @NonNull RawInsightsStickyCardTitleBinding includeStickyCardTitle,
      @NonNull RawInsightsCardBarChartBinding includeTypesOfRuns,
      @NonNull RawPlayerCompareBattingWagonWheelBinding includeWagonWheel,
      @NonNull LinearLayout lnrInsightData) {
    this.rootView = rootView;
    this.focusAwareView = focusAwareView;
    this.includeAwards = includeAwards;
    this.includeBadges = includeBadges;
    this.includeBattingPosition = includeBattingPosition;
    this.includeBattingStats = includeBattingStats;
    this.includeBattingVsBowling = includeBattingVsBowling;
    this.includeCurrentForm = includeCurrentForm;
    this.includeOutBetweenBalls = includeOutBetweenBalls;
    this.includeOutBetweenRuns = includeOutBetweenRuns;
    this.includeOutType = includeOutType;
    this.includePlayerCompareBattingOutType = includePlayerCompareBattingOutType;
    this.includePlayingStyle = includePlayingStyle;
    this.includeStickyCardTitle = includeStickyCardTitle;
    this.includeTypesOfRuns = includeTypesOfRuns;
    this.includeWagonWheel = includeWagonWheel;
    this.lnrInsightData = lnrInsightData;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBattingComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBattingComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params for the root. Adding the root
    // to parent happens in the next step and needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_batting_comparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBattingComparisonBinding bind(@NonNull View rootView) {
    int id;
    // Each include takes two steps, a null check on the found view and then a nested bind on it,
    // before the next id is tried.
    missingId: {
      id = R.id.includeAwards;
      View includeAwards = ViewBindings.findChildViewById(rootView, id);
      if (includeAwards == null) {
        break missingId;
      }
      // The nested bind runs before any later id is checked, and nothing here catches what it
      // throws. An error from an include therefore surfaces as that binding's own exception, ahead
      // of any missing id further down this method.
      RawInsightsCardRecyclerViewBinding binding_includeAwards = RawInsightsCardRecyclerViewBinding.bind(includeAwards);

      id = R.id.includeBadges;
      View includeBadges = ViewBindings.findChildViewById(rootView, id);
      if (includeBadges == null) {
        break missingId;
      }
      // Same binding class as includeAwards but a different root view, so the two instances refer
      // to separate view trees.
      RawInsightsCardRecyclerViewBinding binding_includeBadges = RawInsightsCardRecyclerViewBinding.bind(includeBadges);

      id = R.id.includeBattingPosition;
      View includeBattingPosition = ViewBindings.findChildViewById(rootView, id);
      if (includeBattingPosition == null) {
        break missingId;
      }
      RawPlayerCompareBattingPositionBinding binding_includeBattingPosition = RawPlayerCompareBattingPositionBinding.bind(includeBattingPosition);

      id = R.id.includeBattingStats;
      View includeBattingStats = ViewBindings.findChildViewById(rootView, id);
      if (includeBattingStats == null) {
        break missingId;
      }
      RawInsightsCardRecyclerViewBinding binding_includeBattingStats = RawInsightsCardRecyclerViewBinding.bind(includeBattingStats);

      id = R.id.includeBattingVsBowling;
      View includeBattingVsBowling = ViewBindings.findChildViewById(rootView, id);
      if (includeBattingVsBowling == null) {
        break missingId;
      }
      RawPlayerCompareBattingVsBowlingBinding binding_includeBattingVsBowling = RawPlayerCompareBattingVsBowlingBinding.bind(includeBattingVsBowling);

      id = R.id.includeCurrentForm;
      View includeCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (includeCurrentForm == null) {
        break missingId;
      }
      RawPlayerCompareCurrentFormBinding binding_includeCurrentForm = RawPlayerCompareCurrentFormBinding.bind(includeCurrentForm);

      id = R.id.includeOutBetweenBalls;
      View includeOutBetweenBalls = ViewBindings.findChildViewById(rootView, id);
      if (includeOutBetweenBalls == null) {
        break missingId;
      }
      // includeOutBetweenBalls, includeOutBetweenRuns and includeTypesOfRuns all bind through
      // RawInsightsCardBarChartBinding; only the id tells them apart.
      RawInsightsCardBarChartBinding binding_includeOutBetweenBalls = RawInsightsCardBarChartBinding.bind(includeOutBetweenBalls);

      id = R.id.includeOutBetweenRuns;
      View includeOutBetweenRuns = ViewBindings.findChildViewById(rootView, id);
      if (includeOutBetweenRuns == null) {
        break missingId;
      }
      RawInsightsCardBarChartBinding binding_includeOutBetweenRuns = RawInsightsCardBarChartBinding.bind(includeOutBetweenRuns);

      id = R.id.includeOutType;
      View includeOutType = ViewBindings.findChildViewById(rootView, id);
      if (includeOutType == null) {
        break missingId;
      }
      // includeOutType and includePlayerCompareBattingOutType are two separate includes of the
      // same binding class, each found under its own id.
      RawPlayerCompareOutTypeBinding binding_includeOutType = RawPlayerCompareOutTypeBinding.bind(includeOutType);

      id = R.id.includePlayerCompareBattingOutType;
      View includePlayerCompareBattingOutType = ViewBindings.findChildViewById(rootView, id);
      if (includePlayerCompareBattingOutType == null) {
        break missingId;
      }
      RawPlayerCompareOutTypeBinding binding_includePlayerCompareBattingOutType = RawPlayerCompareOutTypeBinding.bind(includePlayerCompareBattingOutType);

      id = R.id.includePlayingStyle;
      View includePlayingStyle = ViewBindings.findChildViewById(rootView, id);
      if (includePlayingStyle == null) {
        break missingId;
      }
      RawPlayerComparePlayingStyleBinding binding_includePlayingStyle = RawPlayerComparePlayingStyleBinding.bind(includePlayingStyle);

      id = R.id.includeStickyCardTitle;
      View includeStickyCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeStickyCardTitle == null) {
        break missingId;
      }
      // includeStickyCardTitle is bound like any other include; nothing in this method treats it
      // differently from the cards.
      RawInsightsStickyCardTitleBinding binding_includeStickyCardTitle = RawInsightsStickyCardTitleBinding.bind(includeStickyCardTitle);

      id = R.id.includeTypesOfRuns;
      View includeTypesOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (includeTypesOfRuns == null) {
        break missingId;
      }
      RawInsightsCardBarChartBinding binding_includeTypesOfRuns = RawInsightsCardBarChartBinding.bind(includeTypesOfRuns);

      id = R.id.includeWagonWheel;
      View includeWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (includeWagonWheel == null) {
        break missingId;
      }
      RawPlayerCompareBattingWagonWheelBinding binding_includeWagonWheel = RawPlayerCompareBattingWagonWheelBinding.bind(includeWagonWheel);

      // lnrInsightData is the only plain child view looked up here; it is kept as a LinearLayout
      // and not wrapped in a binding.
      id = R.id.lnrInsightData;
      LinearLayout lnrInsightData = ViewBindings.findChildViewById(rootView, id);
      if (lnrInsightData == null) {
        break missingId;
      }

      // No lookup is done here: focusAwareView is the root cast to NestedScrollView, so when built
      // by bind it and rootView are the same object.
      NestedScrollView focusAwareView = (NestedScrollView) rootView;

      // Both root casts throw ClassCastException if bind was given a root that is not a
      // NestedScrollView.
      return new FragmentBattingComparisonBinding((NestedScrollView) rootView, focusAwareView, binding_includeAwards, binding_includeBadges, binding_includeBattingPosition, binding_includeBattingStats, binding_includeBattingVsBowling, binding_includeCurrentForm, binding_includeOutBetweenBalls, binding_includeOutBetweenRuns, binding_includeOutType, binding_includePlayerCompareBattingOutType, binding_includePlayingStyle, binding_includeStickyCardTitle, binding_includeTypesOfRuns, binding_includeWagonWheel, lnrInsightData);
    }
    // Example: with includeCurrentForm missing, five includes are found and bound first, id is
    // left at R.id.includeCurrentForm, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
