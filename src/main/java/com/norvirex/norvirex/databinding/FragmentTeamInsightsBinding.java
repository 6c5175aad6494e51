/*
 * Gives callers typed, final references to the views of the fragment_team_insights layout so they
 * need no id lookups of their own. inflate turns the layout into a view tree and passes its root
 * to bind. bind can also be called directly on an existing tree: it finds each required child by
 * id, wraps the nine included card layouts in their own binding classes and passes everything to
 * the constructor. Fields are set once and never change, so an instance stays tied to the tree it
 * was bound to. If a required view is missing, bind throws instead of returning a partly filled
 * binding.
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

/** Views of fragment_team_insights: the team's insight cards in one scrolling column. */
public final class FragmentTeamInsightsBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to RelativeLayout, so a root of any other
   * class fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Seven of the nine included cards share the RawInsightsCardRecyclerViewBinding type, so code
   * that fills one of them works on the others; only includeExtras and includeTossInsights use
   * other binding classes.
   */
  @NonNull
  public final RawInsightsCardRecyclerViewBinding includeCurrentForm;

  @NonNull
  public final RawInsightsCardPieChartBinding includeExtras;

  @NonNull
  public final RawInsightsCardRecyclerViewBinding includePlayerOfTheMatch;

  @NonNull
  public final RawInsightsCardRecyclerViewBinding includeStats;

  @NonNull
  public final RawInsightsCardRecyclerViewBinding includeTeamCombination;

  @NonNull
  public final RawInsightsCardRecyclerViewBinding includeTeamOverAllInsights;

  @NonNull
  public final RawInsightsCardRecyclerViewBinding includeTopBatsman;

  @NonNull
  public final RawInsightsCardRecyclerViewBinding includeTopBowler;

  @NonNull
  public final RawInsightsCardTossBinding includeTossInsights;

  @NonNull
  public final LinearLayout lnrInsightData;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Stores the references as given, with no checks. bind is the path that proves each one was
   * found, and the parameters are positional with several of the same type, so swapping two would
   * compile and bind the wrong cards.
   */
  public FragmentTeamInsightsBinding(@NonNull RelativeLayout rootView,
      @NonNull RawInsightsCardRecyclerViewBinding includeCurrentForm,
      @NonNull RawInsightsCardPieChartBinding includeExtras,
      @NonNull RawInsightsCardRecyclerViewBinding includePlayerOfTheMatch,
      @NonNull RawInsightsCardRecyclerViewBinding includeStats,
      @NonNull RawInsightsCardRecyclerViewBinding includeTeamCombination,
      @NonNull RawInsightsCardRecyclerViewBinding includeTeamOverAllInsights,
      @NonNull RawInsightsCardRecyclerViewBinding includeTopBatsman,
      @NonNull RawInsightsCardRecyclerViewBinding includeTopBowler,
      @NonNull RawInsightsCardTossBinding includeTossInsights,
      @NonNull LinearLayout lnrInsightData,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.includeCurrentForm = includeCurrentForm;
    this.includeExtras = includeExtras;
    this.includePlayerOfTheMatch = includePlayerOfTheMatch;
    this.includeStats = includeStats;
    this.includeTeamCombination = includeTeamCombination;
    this.includeTeamOverAllInsights = includeTeamOverAllInsights;
    this.includeTopBatsman = includeTopBatsman;
    this.includeTopBowler = includeTopBowler;
    this.includeTossInsights = includeTossInsights;
    this.lnrInsightData = lnrInsightData;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the root tag are not applied until the caller adds
    // the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_team_insights, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException;
    // addView also runs before bind, so a failing bind leaves root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamInsightsBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress, so after a break it names the
    // first required view that was missing.
    int id;
    // Lookups run in field order, which is alphabetical by id name. The first null jumps out of
    // this labeled block to the throw, so reaching the return means every required view was found.
    missingId: {
      id = R.id.includeCurrentForm;
      // findChildViewById searches below rootView, not rootView itself; for an include tag the
      // found view is the included layout's root, which the nested binding then binds.
      View includeCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (includeCurrentForm == null) {
        break missingId;
      }
      // An exception from a nested bind propagates straight out of this method; only the null
      // checks lead to the missing-id message.
      RawInsightsCardRecyclerViewBinding binding_includeCurrentForm = RawInsightsCardRecyclerViewBinding.bind(includeCurrentForm);

      id = R.id.includeExtras;
      View includeExtras = ViewBindings.findChildViewById(rootView, id);
      if (includeExtras == null) {
        break missingId;
      }
      RawInsightsCardPieChartBinding binding_includeExtras = RawInsightsCardPieChartBinding.bind(includeExtras);

      id = R.id.includePlayerOfTheMatch;
      View includePlayerOfTheMatch = ViewBindings.findChildViewById(rootView, id);
      if (includePlayerOfTheMatch == null) {
        break missingId;
      }
      RawInsightsCardRecyclerViewBinding binding_includePlayerOfTheMatch = RawInsightsCardRecyclerViewBinding.bind(includePlayerOfTheMatch);

      id = R.id.includeStats;
      View includeStats = ViewBindings.findChildViewById(rootView, id);
      if (includeStats == null) {
        break missingId;
      }
      RawInsightsCardRecyclerViewBinding binding_includeStats = RawInsightsCardRecyclerViewBinding.bind(includeStats);

      id = R.id.includeTeamCombination;
      View includeTeamCombination = ViewBindings.findChildViewById(rootView, id);
      if (includeTeamCombination == null) {
        break missingId;
      }
      RawInsightsCardRecyclerViewBinding binding_includeTeamCombination = RawInsightsCardRecyclerViewBinding.bind(includeTeamCombination);

      id = R.id.includeTeamOverAllInsights;
      View includeTeamOverAllInsights = ViewBindings.findChildViewById(rootView, id);
      if (includeTeamOverAllInsights == null) {
        break missingId;
      }
      RawInsightsCardRecyclerViewBinding binding_includeTeamOverAllInsights = RawInsightsCardRecyclerViewBinding.bind(includeTeamOverAllInsights);

      id = R.id.includeTopBatsman;
      View includeTopBatsman = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBatsman == null) {
        break missingId;
      }
      RawInsightsCardRecyclerViewBinding binding_includeTopBatsman = RawInsightsCardRecyclerViewBinding.bind(includeTopBatsman);

      id = R.id.includeTopBowler;
      View includeTopBowler = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBowler == null) {
        break missingId;
      }
      RawInsightsCardRecyclerViewBinding binding_includeTopBowler = RawInsightsCardRecyclerViewBinding.bind(includeTopBowler);

      id = R.id.includeTossInsights;
      View includeTossInsights = ViewBindings.findChildViewById(rootView, id);
      if (includeTossInsights == null) {
        break missingId;
      }
      RawInsightsCardTossBinding binding_includeTossInsights = RawInsightsCardTossBinding.bind(includeTossInsights);

      id = R.id.lnrInsightData;
      // The generic lookup casts at this assignment, so a view with this id but another class
      // throws ClassCastException rather than breaking to missingId.
      LinearLayout lnrInsightData = ViewBindings.findChildViewById(rootView, id);
      if (lnrInsightData == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      return new FragmentTeamInsightsBinding((RelativeLayout) rootView, binding_includeCurrentForm, binding_includeExtras, binding_includePlayerOfTheMatch, binding_includeStats, binding_includeTeamCombination, binding_includeTeamOverAllInsights, binding_includeTopBatsman, binding_includeTopBowler, binding_includeTossInsights, lnrInsightData, nestedScrollView);
    }
    // The local shares the label's name without clashing, since Java keeps labels and variables
    // apart; getResourceName yields package:id/entry, so a missing includeStats yields a message
    // ending in id/includeStats.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
