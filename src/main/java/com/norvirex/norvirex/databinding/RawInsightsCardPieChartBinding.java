/*
 * Binds an insight card laid out as a CardView root. Inside are a PieChart, a TableLayout legend,
 * a header view, two LinearLayout containers, a RecyclerView and three TextViews, plus two nested
 * bindings, one for a divider and one for a lock overlay. Both inflate overloads hand the new tree
 * to bind. bind looks up each child by id in field order, turns the divider and lock containers
 * into their own bindings as soon as each is found, and reuses the root as cardPieChart. A missing
 * id ends in a NullPointerException that names it; otherwise the constructor stores every
 * reference once.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.mikephil.charting.charts.PieChart;
import com.norvirex.android.view.InsightsCardHeaderView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawInsightsCardPieChartBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Not a child: bind sets it to the root, so it is the same object as rootView.
   */
  @NonNull
  public final CardView cardPieChart;

  @NonNull
  public final TableLayout chartLegend;

  @NonNull
  public final InsightsCardHeaderView headerView;

  @NonNull
  public final LinearLayout layPieChartData;

  @NonNull
  public final LinearLayout lnrTotalCount;

  @NonNull
  public final PieChart pieChart;

  /**
   * A nested binding created from the view with id rawDivider, not that view itself.
   */
  @NonNull
  public final RawDividerInsightsBinding rawDivider;

  @NonNull
  public final RecyclerView recyclerViewStatements;

  @NonNull
  public final TextView tvFooterNote;

  @NonNull
  public final TextView tvTotalCountMessage;

  @NonNull
  public final TextView tvTotalCountValue;

  /**
   * Also a nested binding, built from the view with id viewPieChartLock.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewPieChartLock;

  /**
   * Stores whatever it is given. Only bind guarantees that the references were found and that
   * cardPieChart and rootView are the same view.
   */
  public RawInsightsCardPieChartBinding(@NonNull CardView rootView,
      @NonNull CardView cardPieChart,
      @NonNull TableLayout chartLegend,
      @NonNull InsightsCardHeaderView headerView,
      @NonNull LinearLayout layPieChartData,
      @NonNull LinearLayout lnrTotalCount,
      @NonNull PieChart pieChart,
      @NonNull RawDividerInsightsBinding rawDivider,
      @NonNull RecyclerView recyclerViewStatements,
      @NonNull TextView tvFooterNote,
      @NonNull TextView tvTotalCountMessage,
      @NonNull TextView tvTotalCountValue,
      @NonNull RawLockInsightCardOverlayBinding viewPieChartLock) {
    this.rootView = rootView;
    this.cardPieChart = cardPieChart;
    this.chartLegend = chartLegend;
    this.headerView = headerView;
    this.layPieChartData = layPieChartData;
    this.lnrTotalCount = lnrTotalCount;
    this.pieChart = pieChart;
    this.rawDivider = rawDivider;
    this.recyclerViewStatements = recyclerViewStatements;
    this.tvFooterNote = tvFooterNote;
    this.tvTotalCountMessage = tvTotalCountMessage;
    this.tvTotalCountValue = tvTotalCountValue;
    this.viewPieChartLock = viewPieChartLock;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RawInsightsCardPieChartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached, and the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawInsightsCardPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below rather than by the inflater, so a true flag
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.raw_insights_card_pie_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawInsightsCardPieChartBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves the failing id in it. Lookups run from
    // chartLegend through viewPieChartLock and stop at the first absent view.
    missingId: {
      id = R.id.chartLegend;
      TableLayout chartLegend = ViewBindings.findChildViewById(rootView, id);
      if (chartLegend == null) {
        break missingId;
      }

      id = R.id.headerView;
      InsightsCardHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.layPieChartData;
      LinearLayout layPieChartData = ViewBindings.findChildViewById(rootView, id);
      if (layPieChartData == null) {
        break missingId;
      }

      id = R.id.lnrTotalCount;
      LinearLayout lnrTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (lnrTotalCount == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rawDivider;
      // Fetched as a plain View and wrapped below, because the field's type is the divider's
      // binding class.
      View rawDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawDivider == null) {
        break missingId;
      }
      // This nested bind runs before recyclerViewStatements and the later views are looked up, so
      // any exception it throws appears before a missing later id would be reported.
      RawDividerInsightsBinding binding_rawDivider = RawDividerInsightsBinding.bind(rawDivider);

      id = R.id.recyclerViewStatements;
      RecyclerView recyclerViewStatements = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStatements == null) {
        break missingId;
      }

      id = R.id.tvFooterNote;
      TextView tvFooterNote = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterNote == null) {
        break missingId;
      }

      id = R.id.tvTotalCountMessage;
      TextView tvTotalCountMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCountMessage == null) {
        break missingId;
      }

      id = R.id.tvTotalCountValue;
      TextView tvTotalCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCountValue == null) {
        break missingId;
      }

      id = R.id.viewPieChartLock;
      View viewPieChartLock = ViewBindings.findChildViewById(rootView, id);
      if (viewPieChartLock == null) {
        break missingId;
      }
      // The lock overlay follows the same pattern: the container is found first, then wrapped in
      // its binding.
      RawLockInsightCardOverlayBinding binding_viewPieChartLock = RawLockInsightCardOverlayBinding.bind(viewPieChartLock);

      // findChildViewById never matches the root itself, so the root is cast directly for this
      // field.
      CardView cardPieChart = (CardView) rootView;

      // A root that is not a CardView makes these casts throw ClassCastException.
      return new RawInsightsCardPieChartBinding((CardView) rootView, cardPieChart, chartLegend, headerView, layPieChartData, lnrTotalCount, pieChart, binding_rawDivider, recyclerViewStatements, tvFooterNote, tvTotalCountMessage, tvTotalCountValue, binding_viewPieChartLock);
    }
    // For example, with the legend and header present but layPieChartData absent, the third check
    // breaks and the message ends in :id/layPieChartData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
