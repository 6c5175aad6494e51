/*
 * Binds raw_player_compare_batting_position, a CardView with a BarChart, an arrow image and text
 * fields for each of matches, runs and strike rate, laid out for player A and player B, plus a
 * header view and a nested lock overlay. Both inflate overloads end in bind. bind looks up
 * eighteen children by id in a fixed order, the last being the root of the lock overlay, which it
 * wraps with RawLockInsightCardOverlayBinding.bind before building this binding. Any missing child
 * stops the lookups and throws a NullPointerException naming it.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.norvirex.android.view.InsightsCardHeaderView;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawPlayerCompareBattingPositionBinding implements ViewBinding {
  /**
   * rootView and cardBattingPosition hold the same CardView, since bind passes the root for both.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardBattingPosition;

  @NonNull
  public final BarChart chartStrikeRate;

  @NonNull
  public final BarChart chartTotalMatches;

  @NonNull
  public final BarChart chartTotalRuns;

  @NonNull
  public final InsightsCardHeaderView headerView;

  @NonNull
  public final SquaredImageView ivArrowStrikeRate;

  @NonNull
  public final SquaredImageView ivArrowTotalMatches;

  @NonNull
  public final SquaredImageView ivArrowTotalRuns;

  @NonNull
  public final LinearLayout layBattingPositionData;

  @NonNull
  public final TextView tvBattingPositionMatches;

  @NonNull
  public final TextView tvBattingPositionRuns;

  @NonNull
  public final TextView tvBattingPositionStrikeRate;

  @NonNull
  public final TextView tvMatchesPlayerA;

  @NonNull
  public final TextView tvMatchesPlayerB;

  @NonNull
  public final TextView tvRunsPlayerA;

  @NonNull
  public final TextView tvRunsPlayerB;

  @NonNull
  public final TextView tvStrikeRatePlayerA;

  @NonNull
  public final TextView tvStrikeRatePlayerB;

  /**
   * A nested binding rather than a view: bind wraps the child found under viewBattingPositionLock
   * with RawLockInsightCardOverlayBinding.bind, so the overlay's inner views are reached through
   * this field.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewBattingPositionLock;

  /**
   * Public and without checks, so callers can assemble the binding from views of their own; only
   * bind guarantees that every field came from one inflated layout.
   */
  public RawPlayerCompareBattingPositionBinding(@NonNull CardView rootView,
      @NonNull CardView cardBattingPosition,
      @NonNull BarChart chartStrikeRate,
      @NonNull BarChart chartTotalMatches,
      @NonNull BarChart chartTotalRuns,
      @NonNull InsightsCardHeaderView headerView,
      @NonNull SquaredImageView ivArrowStrikeRate,
      @NonNull SquaredImageView ivArrowTotalMatches,
      @NonNull SquaredImageView ivArrowTotalRuns,
      @NonNull LinearLayout layBattingPositionData,
      @NonNull TextView tvBattingPositionMatches,
      @NonNull TextView tvBattingPositionRuns,
      @NonNull TextView tvBattingPositionStrikeRate,
      @NonNull TextView tvMatchesPlayerA,
      @NonNull TextView tvMatchesPlayerB,
      @NonNull TextView tvRunsPlayerA,
      @NonNull TextView tvRunsPlayerB,
      @NonNull TextView tvStrikeRatePlayerA,
      @NonNull TextView tvStrikeRatePlayerB,
      @NonNull RawLockInsightCardOverlayBinding viewBattingPositionLock) {
    this.rootView = rootView;
    this.cardBattingPosition = cardBattingPosition;
    this.chartStrikeRate = chartStrikeRate;
    this.chartTotalMatches = chartTotalMatches;
    this.chartTotalRuns = chartTotalRuns;
    this.headerView = headerView;
    this.ivArrowStrikeRate = ivArrowStrikeRate;
    this.ivArrowTotalMatches = ivArrowTotalMatches;
    this.ivArrowTotalRuns = ivArrowTotalRuns;
    this.layBattingPositionData = layBattingPositionData;
    this.tvBattingPositionMatches = tvBattingPositionMatches;
    this.tvBattingPositionRuns = tvBattingPositionRuns;
    this.tvBattingPositionStrikeRate = tvBattingPositionStrikeRate;
    this.tvMatchesPlayerA = tvMatchesPlayerA;
    this.tvMatchesPlayerB = tvMatchesPlayerB;
    this.tvRunsPlayerA = tvRunsPlayerA;
    this.tvRunsPlayerB = tvRunsPlayerB;
    this.tvStrikeRatePlayerA = tvStrikeRatePlayerA;
    this.tvStrikeRatePlayerB = tvStrikeRatePlayerB;
    this.viewBattingPositionLock = viewBattingPositionLock;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root element are not turned into layout
   * params until the view is added to a container.
   */
  @NonNull
  public static RawPlayerCompareBattingPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawPlayerCompareBattingPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent contributes layout params only. The addView below performs
    // the attach and fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.raw_player_compare_batting_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives only the inflated root, so this path and a direct bind on a previously
    // inflated view go through the same checks.
    return bind(root);
  }

  @NonNull
  public static RawPlayerCompareBattingPositionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw with id still set to the view being sought, so the
    // message names the first missing child in this order. Later children are never searched.
    missingId: {
      id = R.id.chartStrikeRate;
      BarChart chartStrikeRate = ViewBindings.findChildViewById(rootView, id);
      if (chartStrikeRate == null) {
        break missingId;
      }

      id = R.id.chartTotalMatches;
      BarChart chartTotalMatches = ViewBindings.findChildViewById(rootView, id);
      if (chartTotalMatches == null) {
        break missingId;
      }

      id = R.id.chartTotalRuns;
      BarChart chartTotalRuns = ViewBindings.findChildViewById(rootView, id);
      if (chartTotalRuns == null) {
        break missingId;
      }

      id = R.id.headerView;
      InsightsCardHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ivArrowStrikeRate;
      SquaredImageView ivArrowStrikeRate = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowStrikeRate == null) {
        break missingId;
      }

      id = R.id.ivArrowTotalMatches;
      SquaredImageView ivArrowTotalMatches = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTotalMatches == null) {
        break missingId;
      }

      id = R.id.ivArrowTotalRuns;
      SquaredImageView ivArrowTotalRuns = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTotalRuns == null) {
        break missingId;
      }

      id = R.id.layBattingPositionData;
      LinearLayout layBattingPositionData = ViewBindings.findChildViewById(rootView, id);
      if (layBattingPositionData == null) {
        break missingId;
      }

      id = R.id.tvBattingPositionMatches;
      TextView tvBattingPositionMatches = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingPositionMatches == null) {
        break missingId;
      }

      id = R.id.tvBattingPositionRuns;
      TextView tvBattingPositionRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingPositionRuns == null) {
        break missingId;
      }

      id = R.id.tvBattingPositionStrikeRate;
      TextView tvBattingPositionStrikeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingPositionStrikeRate == null) {
        break missingId;
      }

      id = R.id.tvMatchesPlayerA;
      TextView tvMatchesPlayerA = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchesPlayerA == null) {
        break missingId;
      }

      id = R.id.tvMatchesPlayerB;
      TextView tvMatchesPlayerB = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchesPlayerB == null) {
        break missingId;
      }

      id = R.id.tvRunsPlayerA;
      TextView tvRunsPlayerA = ViewBindings.findChildViewById(rootView, id);
      if (tvRunsPlayerA == null) {
        break missingId;
      }

      id = R.id.tvRunsPlayerB;
      TextView tvRunsPlayerB = ViewBindings.findChildViewById(rootView, id);
      if (tvRunsPlayerB == null) {
        break missingId;
      }

      id = R.id.tvStrikeRatePlayerA;
      TextView tvStrikeRatePlayerA = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikeRatePlayerA == null) {
        break missingId;
      }

      id = R.id.tvStrikeRatePlayerB;
      TextView tvStrikeRatePlayerB = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikeRatePlayerB == null) {
        break missingId;
      }

      id = R.id.viewBattingPositionLock;
      // Fetched as a plain View because it is the root of a nested layout whose own binding is
      // created next.
      View viewBattingPositionLock = ViewBindings.findChildViewById(rootView, id);
      if (viewBattingPositionLock == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method unchanged; it does
      // not pass through the missing-id message below.
      RawLockInsightCardOverlayBinding binding_viewBattingPositionLock = RawLockInsightCardOverlayBinding.bind(viewBattingPositionLock);

      // The card is the root itself, not a looked-up child. findChildViewById searches only
      // beneath rootView, so the root's own id could not be found that way.
      CardView cardBattingPosition = (CardView) rootView;

      // Argument order must follow the constructor's. The root appears twice, first as rootView
      // and then as cardBattingPosition, and both casts throw ClassCastException if the root is
      // not a CardView.
      return new RawPlayerCompareBattingPositionBinding((CardView) rootView, cardBattingPosition, chartStrikeRate, chartTotalMatches, chartTotalRuns, headerView, ivArrowStrikeRate, ivArrowTotalMatches, ivArrowTotalRuns, layBattingPositionData, tvBattingPositionMatches, tvBattingPositionRuns, tvBattingPositionStrikeRate, tvMatchesPlayerA, tvMatchesPlayerB, tvRunsPlayerA, tvRunsPlayerB, tvStrikeRatePlayerA, tvStrikeRatePlayerB, binding_viewBattingPositionLock);
    }
    // getResourceName converts the stored numeric id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
