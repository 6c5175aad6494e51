/*
 * Binds raw_toss_insights_data under a LinearLayout root: a plain spacer View, a LinearLayout, a
 * RecyclerView, nine TextViews for won and lost figures plus the team name, and three included
 * sub-layouts wrapped in their own binding classes. Every path goes through bind, which checks
 * fifteen child ids in a fixed order. For each included layout it finds the container view and
 * immediately calls the nested binding's bind on it, so emptyView, rawStatementDivider and
 * viewTossInsightsLock hold bindings, not views. The first missing id ends the search with a
 * NullPointerException naming it.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Views of raw_toss_insights_data: a team's matches after winning and after losing the toss. */
public final class RawTossInsightsDataBinding implements ViewBinding {
  /**
   * Root returned by getRoot; all fifteen other fields come from lookups beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view type under this id is accepted.
   */
  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final LinearLayout clTossInsightsData;

  /**
   * A nested binding that bind builds from the included container view, not the view itself.
   */
  @NonNull
  public final RawInsightsEmptyViewBinding emptyView;

  /**
   * Also a nested binding, created from the view found at R.id.rawStatementDivider.
   */
  @NonNull
  public final RawDividerInsightsBinding rawStatementDivider;

  @NonNull
  public final RecyclerView recyclerViewStatement;

  @NonNull
  public final TextView tvLostBallFirst;

  @NonNull
  public final TextView tvLostBatFirst;

  @NonNull
  public final TextView tvLostPerc;

  @NonNull
  public final TextView tvLostToss;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvWonBallFirst;

  @NonNull
  public final TextView tvWonBatFirst;

  @NonNull
  public final TextView tvWonPerc;

  @NonNull
  public final TextView tvWonToss;

  /**
   * Nested binding for the view at R.id.viewTossInsightsLock, which is bound last.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewTossInsightsLock;

  /**
   * Public and unchecked. It takes the three nested bindings already built, so a caller that
   * bypasses bind must construct those itself.
   */
  public RawTossInsightsDataBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomSpacer,
      @NonNull LinearLayout clTossInsightsData,
      @NonNull RawInsightsEmptyViewBinding emptyView,
      @NonNull RawDividerInsightsBinding rawStatementDivider,
      @NonNull RecyclerView recyclerViewStatement,
      @NonNull TextView tvLostBallFirst,
      @NonNull TextView tvLostBatFirst,
      @NonNull TextView tvLostPerc,
      @NonNull TextView tvLostToss,
      @NonNull TextView tvTeamName,
      @NonNull TextView tvWonBallFirst,
      @NonNull TextView tvWonBatFirst,
      @NonNull TextView tvWonPerc,
      @NonNull TextView tvWonToss,
      @NonNull RawLockInsightCardOverlayBinding viewTossInsightsLock) {
    this.rootView = rootView;
    this.bottomSpacer = bottomSpacer;
    this.clTossInsightsData = clTossInsightsData;
    this.emptyView = emptyView;
    this.rawStatementDivider = rawStatementDivider;
    this.recyclerViewStatement = recyclerViewStatement;
    this.tvLostBallFirst = tvLostBallFirst;
    this.tvLostBatFirst = tvLostBatFirst;
    this.tvLostPerc = tvLostPerc;
    this.tvLostToss = tvLostToss;
    this.tvTeamName = tvTeamName;
    this.tvWonBallFirst = tvWonBallFirst;
    this.tvWonBatFirst = tvWonBatFirst;
    this.tvWonPerc = tvWonPerc;
    this.tvWonToss = tvWonToss;
    this.viewTossInsightsLock = viewTossInsightsLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawTossInsightsDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawTossInsightsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the return value at this layout's root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.raw_toss_insights_data, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawTossInsightsDataBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id naming the first missing view.
    // For example, it is R.id.emptyView if the spacer and the LinearLayout exist but the empty
    // view does not.
    missingId: {
      id = R.id.bottomSpacer;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.clTossInsightsData;
      LinearLayout clTossInsightsData = ViewBindings.findChildViewById(rootView, id);
      if (clTossInsightsData == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Found as a plain View because its children are typed by the nested bind below.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Binds the included layout at once, before later ids are checked, so any exception from it
      // propagates before later siblings such as recyclerViewStatement are looked up.
      RawInsightsEmptyViewBinding binding_emptyView = RawInsightsEmptyViewBinding.bind(emptyView);

      id = R.id.rawStatementDivider;
      View rawStatementDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawStatementDivider == null) {
        break missingId;
      }
      // Same pattern: the divider container is wrapped in its own binding before the search
      // continues.
      RawDividerInsightsBinding binding_rawStatementDivider = RawDividerInsightsBinding.bind(rawStatementDivider);

      id = R.id.recyclerViewStatement;
      // A view of a different type under this id fails with ClassCastException rather than the
      // missing-view error.
      RecyclerView recyclerViewStatement = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStatement == null) {
        break missingId;
      }

      id = R.id.tvLostBallFirst;
      TextView tvLostBallFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvLostBallFirst == null) {
        break missingId;
      }

      id = R.id.tvLostBatFirst;
      TextView tvLostBatFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvLostBatFirst == null) {
        break missingId;
      }

      id = R.id.tvLostPerc;
      TextView tvLostPerc = ViewBindings.findChildViewById(rootView, id);
      if (tvLostPerc == null) {
        break missingId;
      }

      id = R.id.tvLostToss;
      TextView tvLostToss = ViewBindings.findChildViewById(rootView, id);
      if (tvLostToss == null) {
        break missingId;
      }

      // Lookups run lost group, then team name, then won group; that order decides which id is
      // reported when several are missing.
      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tvWonBallFirst;
      TextView tvWonBallFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvWonBallFirst == null) {
        break missingId;
      }

      id = R.id.tvWonBatFirst;
      TextView tvWonBatFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvWonBatFirst == null) {
        break missingId;
      }

      id = R.id.tvWonPerc;
      TextView tvWonPerc = ViewBindings.findChildViewById(rootView, id);
      if (tvWonPerc == null) {
        break missingId;
      }

      id = R.id.tvWonToss;
      TextView tvWonToss = ViewBindings.findChildViewById(rootView, id);
      if (tvWonToss == null) {
        break missingId;
      }

      id = R.id.viewTossInsightsLock;
      View viewTossInsightsLock = ViewBindings.findChildViewById(rootView, id);
      if (viewTossInsightsLock == null) {
        break missingId;
      }
      // The lock overlay's nested bind runs only after all fourteen earlier lookups have
      // succeeded.
      RawLockInsightCardOverlayBinding binding_viewTossInsightsLock = RawLockInsightCardOverlayBinding.bind(viewTossInsightsLock);

      // The root is cast to LinearLayout, and the nested bindings, not the raw container views, go
      // into the constructor.
      return new RawTossInsightsDataBinding((LinearLayout) rootView, bottomSpacer, clTossInsightsData, binding_emptyView, binding_rawStatementDivider, recyclerViewStatement, tvLostBallFirst, tvLostBatFirst, tvLostPerc, tvLostToss, tvTeamName, tvWonBallFirst, tvWonBatFirst, tvWonPerc, tvWonToss, binding_viewTossInsightsLock);
    }
    // Reached only through a break; getResourceName gives the readable name of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
