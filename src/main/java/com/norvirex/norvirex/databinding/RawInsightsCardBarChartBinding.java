/*
 * Binds an insight card whose root is itself a CardView. The card holds a BarChart, a PieChart, a
 * second CardView, axis labels, a header view, an arrow image, a data container and a nested
 * lock-overlay binding. inflate builds the tree and passes it to bind, which looks each child up
 * by id, wraps the lock container in its own binding and reuses the root as cardBarChart. The
 * first missing id stops binding with a NullPointerException; otherwise every field is set once
 * and never changes.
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
import com.github.mikephil.charting.charts.PieChart;
import com.norvirex.android.view.InsightsCardHeaderView;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.VerticalTextView;
import com.norvirex.norvirex.R;

public final class RawInsightsCardBarChartBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * The same object as rootView: bind assigns the cast root to both, since findChildViewById only
   * searches below the root and could not return it.
   */
  @NonNull
  public final CardView cardBarChart;

  /**
   * Unlike cardBarChart, this is a separate CardView found inside the root by its own id.
   */
  @NonNull
  public final CardView cardPieChart;

  @NonNull
  public final BarChart chartBarChart;

  @NonNull
  public final InsightsCardHeaderView headerView;

  @NonNull
  public final SquaredImageView ivArrowBarChart;

  @NonNull
  public final LinearLayout layBarChartData;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView tvBarChartXAxis;

  @NonNull
  public final VerticalTextView tvBarChartYAxis;

  /**
   * A nested binding rather than a view, built by RawLockInsightCardOverlayBinding.bind from the
   * view found under R.id.viewBarChartLock.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewBarChartLock;

  /**
   * Public and performs no checks. When bind builds the object, rootView and cardBarChart are the
   * same view; direct callers can pass anything.
   */
  public RawInsightsCardBarChartBinding(@NonNull CardView rootView,
      @NonNull CardView cardBarChart,
      @NonNull CardView cardPieChart,
      @NonNull BarChart chartBarChart,
      @NonNull InsightsCardHeaderView headerView,
      @NonNull SquaredImageView ivArrowBarChart,
      @NonNull LinearLayout layBarChartData,
      @NonNull PieChart pieChart,
      @NonNull TextView tvBarChartXAxis,
      @NonNull VerticalTextView tvBarChartYAxis,
      @NonNull RawLockInsightCardOverlayBinding viewBarChartLock) {
    this.rootView = rootView;
    this.cardBarChart = cardBarChart;
    this.cardPieChart = cardPieChart;
    this.chartBarChart = chartBarChart;
    this.headerView = headerView;
    this.ivArrowBarChart = ivArrowBarChart;
    this.layBarChartData = layBarChartData;
    this.pieChart = pieChart;
    this.tvBarChartXAxis = tvBarChartXAxis;
    this.tvBarChartYAxis = tvBarChartYAxis;
    this.viewBarChartLock = viewBarChartLock;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RawInsightsCardBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent-derived layout params; the caller must add getRoot()
    // to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawInsightsCardBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, then added through addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.raw_insights_card_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawInsightsCardBarChartBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in field order, skipping cardBarChart, which is never looked up. Each sets
    // id first, so a break reports the id that failed.
    missingId: {
      id = R.id.cardPieChart;
      CardView cardPieChart = ViewBindings.findChildViewById(rootView, id);
      if (cardPieChart == null) {
        break missingId;
      }

      id = R.id.chartBarChart;
      BarChart chartBarChart = ViewBindings.findChildViewById(rootView, id);
      if (chartBarChart == null) {
        break missingId;
      }

      id = R.id.headerView;
      InsightsCardHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ivArrowBarChart;
      SquaredImageView ivArrowBarChart = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBarChart == null) {
        break missingId;
      }

      id = R.id.layBarChartData;
      LinearLayout layBarChartData = ViewBindings.findChildViewById(rootView, id);
      if (layBarChartData == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.tvBarChartXAxis;
      TextView tvBarChartXAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvBarChartXAxis == null) {
        break missingId;
      }

      id = R.id.tvBarChartYAxis;
      VerticalTextView tvBarChartYAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvBarChartYAxis == null) {
        break missingId;
      }

      id = R.id.viewBarChartLock;
      // Looked up as a plain View because the field holds a binding, not the view itself.
      View viewBarChartLock = ViewBindings.findChildViewById(rootView, id);
      if (viewBarChartLock == null) {
        break missingId;
      }
      // The nested bind runs on the container found just above and before the root cast below;
      // nothing here catches what it throws, so any exception propagates straight out of this
      // method.
      RawLockInsightCardOverlayBinding binding_viewBarChartLock = RawLockInsightCardOverlayBinding.bind(viewBarChartLock);

      // The root itself serves as the bar chart card, so this field needs no lookup.
      CardView cardBarChart = (CardView) rootView;

      // Both casts fail with ClassCastException if the layout's root is not a CardView.
      return new RawInsightsCardBarChartBinding((CardView) rootView, cardBarChart, cardPieChart, chartBarChart, headerView, ivArrowBarChart, layBarChartData, pieChart, tvBarChartXAxis, tvBarChartYAxis, binding_viewBarChartLock);
    }
    // Only the first missing id is reported: with the earlier views present but pieChart absent,
    // the message ends in :id/pieChart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
