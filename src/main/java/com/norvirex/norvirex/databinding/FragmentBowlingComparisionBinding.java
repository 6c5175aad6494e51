/*
 * Binds fragment_bowling_comparision, whose root is a NestedScrollView holding ten included cards,
 * a data container and a title. inflate creates the tree and passes its root to bind, which can
 * also be used on its own with a root inflated elsewhere. bind looks each include up as a plain
 * View and wraps it in the binding of its card layout, so one card type backs several fields; it
 * then finds the two plain views. The first id not found stops the search and raises a
 * NullPointerException with that id's resource name. The root is cast rather than searched for,
 * and it is stored twice.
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

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Its constructor is public, so code outside bind can build an instance from any set of views
 * without the id checks that bind performs.
 */
public final class FragmentBowlingComparisionBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * includeBadges, includeBowlingComparison and includeBowlingStats all use the recycler-view card
   * binding, so they differ only in which included view each one wraps.
   */
  @NonNull
  public final RawInsightsCardRecyclerViewBinding includeBadges;

  @NonNull
  public final RawPlayerCompareBattingPositionBinding includeBattingPosition;

  @NonNull
  public final RawInsightsCardRecyclerViewBinding includeBowlingComparison;

  @NonNull
  public final RawInsightsCardRecyclerViewBinding includeBowlingStats;

  @NonNull
  public final RawPlayerCompareCurrentFormBinding includeCurrentForm;

  /**
   * includeExtras, includeTypesOfRuns and includeWicketsInInnings share the bar-chart card binding
   * in the same way.
   */
  @NonNull
  public final RawInsightsCardBarChartBinding includeExtras;

  @NonNull
  public final RawPlayerCompareOutTypeBinding includeOutType;

  @NonNull
  public final RawInsightsCardBarChartBinding includeTypesOfRuns;

  @NonNull
  public final RawPlayerCompareBattingWagonWheelBinding includeWagonWheel;

  @NonNull
  public final RawInsightsCardBarChartBinding includeWicketsInInnings;

  @NonNull
  public final LinearLayout lnrInsightData;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores references and checks nothing, so the non-null state of each field rests on
   * whoever calls it. bind passes only found and wrapped views.
   */
  public FragmentBowlingComparisionBinding(@NonNull NestedScrollView rootView,
      @NonNull RawInsightsCardRecyclerViewBinding includeBadges,
      @NonNull RawPlayerCompareBattingPositionBinding includeBattingPosition,
      @NonNull RawInsightsCardRecyclerViewBinding includeBowlingComparison,
      @NonNull RawInsightsCardRecyclerViewBinding includeBowlingStats,
      @NonNull RawPlayerCompareCurrentFormBinding includeCurrentForm,
      @NonNull RawInsightsCardBarChartBinding includeExtras,
      @NonNull RawPlayerCompareOutTypeBinding includeOutType,
      @NonNull RawInsightsCardBarChartBinding includeTypesOfRuns,
      @NonNull RawPlayerCompareBattingWagonWheelBinding includeWagonWheel,
      @NonNull RawInsightsCardBarChartBinding includeWicketsInInnings,
      @NonNull LinearLayout lnrInsightData,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.includeBadges = includeBadges;
    this.includeBattingPosition = includeBattingPosition;
    this.includeBowlingComparison = includeBowlingComparison;
    this.includeBowlingStats = includeBowlingStats;
    this.includeCurrentForm = includeCurrentForm;
    this.includeExtras = includeExtras;
    this.includeOutType = includeOutType;
    this.includeTypesOfRuns = includeTypesOfRuns;
    this.includeWagonWheel = includeWagonWheel;
    this.includeWicketsInInnings = includeWicketsInInnings;
    this.lnrInsightData = lnrInsightData;
    this.nestedScrollView = nestedScrollView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBowlingComparisionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBowlingComparisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. Attaching happens by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bowling_comparision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBowlingComparisionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id. A break leaves the block with id naming the view that was
    // not found, and the code after the block reports it.
    missingId: {
      id = R.id.includeBadges;
      // findChildViewById searches beneath rootView only, never rootView itself, and returns null
      // when no view has the id.
      View includeBadges = ViewBindings.findChildViewById(rootView, id);
      if (includeBadges == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, before the next id is searched. A failure
      // inside the nested bind therefore comes before any later lookup here.
      RawInsightsCardRecyclerViewBinding binding_includeBadges = RawInsightsCardRecyclerViewBinding.bind(includeBadges);

      id = R.id.includeBattingPosition;
      View includeBattingPosition = ViewBindings.findChildViewById(rootView, id);
      if (includeBattingPosition == null) {
        break missingId;
      }
      RawPlayerCompareBattingPositionBinding binding_includeBattingPosition = RawPlayerCompareBattingPositionBinding.bind(includeBattingPosition);

      id = R.id.includeBowlingComparison;
      View includeBowlingComparison = ViewBindings.findChildViewById(rootView, id);
      if (includeBowlingComparison == null) {
        break missingId;
      }
      RawInsightsCardRecyclerViewBinding binding_includeBowlingComparison = RawInsightsCardRecyclerViewBinding.bind(includeBowlingComparison);

      id = R.id.includeBowlingStats;
      View includeBowlingStats = ViewBindings.findChildViewById(rootView, id);
      if (includeBowlingStats == null) {
        break missingId;
      }
      RawInsightsCardRecyclerViewBinding binding_includeBowlingStats = RawInsightsCardRecyclerViewBinding.bind(includeBowlingStats);

      id = R.id.includeCurrentForm;
      View includeCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (includeCurrentForm == null) {
        break missingId;
      }
      RawPlayerCompareCurrentFormBinding binding_includeCurrentForm = RawPlayerCompareCurrentFormBinding.bind(includeCurrentForm);

      id = R.id.includeExtras;
      View includeExtras = ViewBindings.findChildViewById(rootView, id);
      if (includeExtras == null) {
        break missingId;
      }
      RawInsightsCardBarChartBinding binding_includeExtras = RawInsightsCardBarChartBinding.bind(includeExtras);

      id = R.id.includeOutType;
      View includeOutType = ViewBindings.findChildViewById(rootView, id);
      if (includeOutType == null) {
        break missingId;
      }
      RawPlayerCompareOutTypeBinding binding_includeOutType = RawPlayerCompareOutTypeBinding.bind(includeOutType);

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

      id = R.id.includeWicketsInInnings;
      View includeWicketsInInnings = ViewBindings.findChildViewById(rootView, id);
      if (includeWicketsInInnings == null) {
        break missingId;
      }
      RawInsightsCardBarChartBinding binding_includeWicketsInInnings = RawInsightsCardBarChartBinding.bind(includeWicketsInInnings);

      // lnrInsightData and tvTitle are searched only after all ten includes, so a missing include
      // is reported ahead of either of them.
      id = R.id.lnrInsightData;
      LinearLayout lnrInsightData = ViewBindings.findChildViewById(rootView, id);
      if (lnrInsightData == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast both here and in the constructor call, and either cast throws
      // ClassCastException if the root is not a NestedScrollView. No id lookup is made for the
      // scroll view.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      return new FragmentBowlingComparisionBinding((NestedScrollView) rootView, binding_includeBadges, binding_includeBattingPosition, binding_includeBowlingComparison, binding_includeBowlingStats, binding_includeCurrentForm, binding_includeExtras, binding_includeOutType, binding_includeTypesOfRuns, binding_includeWagonWheel, binding_includeWicketsInInnings, lnrInsightData, nestedScrollView, tvTitle);
    }
    // For example, if every include exists but lnrInsightData does not, id holds
    // R.id.lnrInsightData, and the message ends in id/lnrInsightData.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate need no try block. A layout that lacks a view
    // fails here rather than on the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
