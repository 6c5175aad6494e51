/*
 * Connects GraphFragment's view fields and click handlers to a view tree it is handed, and
 * releases them again. The constructor looks up each layout ID under source, checks the view's
 * class and writes it into a field of target. It stops with an exception at the first view it
 * cannot find or cast. Eight info icons and eight filter buttons get debounced click listeners
 * that forward the tapped view to a handler method on target, and the binding keeps its own
 * reference to each of those sixteen views. unbind must run once, after the views are no longer
 * used: it nulls the target fields it assigned and detaches all sixteen listeners.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WagonWheelImageView;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that GraphFragment declares with Butter Knife.
 */
public class GraphFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null value here is how unbind
   * tells that it has already run.
   */
  public GraphFragment target;

  /**
   * Each viewbtn…Click field holds a filter button that is looked up only for its click listener.
   * This binding assigns no target field for these buttons, so this reference is the only one
   * unbind can use to detach the listener.
   */
  public View viewbtnManhattanFilterClick;

  public View viewbtnPartnershipFilterClick;

  public View viewbtnRunRateFilterClick;

  public View viewbtnShotsAnalysisFilterClick;

  public View viewbtnTypeOfRunsFilterClick;

  public View viewbtnWagonFilterClick;

  public View viewbtnWicketsFilterClick;

  public View viewbtnWormFilterClick;

  /**
   * Each ivInfo…Click field holds the same view that is also written to the matching ivInfo field
   * on target. The second reference lets unbind detach the listener after it has already nulled
   * target's field.
   */
  public View ivInfoWormClick;

  public View ivInfoManhattanClick;

  public View ivInfoTypeOfRunsClick;

  public View ivInfoWicketsClick;

  public View ivInfoPartnershipClick;

  public View ivInfoRunRateClick;

  public View ivInfoWagonWheelClick;

  public View ivInfoShotsAnalysisClick;

  /**
   * Binds against source rather than against the fragment itself, so source must be an inflated
   * root that contains every ID below. Lookups run in a fixed sequence, and the first missing or
   * mistyped view throws IllegalStateException from Butter Knife's Utils. Fields assigned before
   * that point stay set and later ones stay unassigned. target is final because every click
   * listener below captures it.
   */
  public GraphFragment_ViewBinding(final GraphFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType searches source for the ID and casts the result to the given class;
    // the quoted field description is used only in the exception message when the view is absent
    // or of another type.
    target.nested_scroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nested_scroll'", NestedScrollView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.cardViewInsights = Utils.findRequiredViewAsType(source, R.id.cardViewInsights, "field 'cardViewInsights'", CardView.class);
    target.chartPartnership = Utils.findRequiredViewAsType(source, R.id.chartPartnership, "field 'chartPartnership'", HorizontalBarChart.class);
    target.chartWorm = Utils.findRequiredViewAsType(source, R.id.chartWorm, "field 'chartWorm'", LineChart.class);
    target.chartRunRate = Utils.findRequiredViewAsType(source, R.id.chartRunRate, "field 'chartRunRate'", LineChart.class);
    target.chartWickets = Utils.findRequiredViewAsType(source, R.id.chartWickets, "field 'chartWickets'", PieChart.class);
    // ivGround must be the app's WagonWheelImageView; any other ImageView at this ID fails the
    // cast when binding runs.
    target.ivGround = Utils.findRequiredViewAsType(source, R.id.ivGround, "field 'ivGround'", WagonWheelImageView.class);
    target.spinnerPartnership = Utils.findRequiredViewAsType(source, R.id.spinnerPartnership, "field 'spinnerPartnership'", Spinner.class);
    // The field name and the layout ID differ here (spinnerWorm is bound to R.id.spinnerTeams). A
    // rename on either side of such a pair must be checked against the other. The same holds for
    // bowlerInning, spinnerInning, spinnerInningWagon and spinnerManhattan.
    target.spinnerWorm = Utils.findRequiredViewAsType(source, R.id.spinnerTeams, "field 'spinnerWorm'", Spinner.class);
    target.spinnerRunRate = Utils.findRequiredViewAsType(source, R.id.spinnerRunRate, "field 'spinnerRunRate'", Spinner.class);
    target.spinnerWickets = Utils.findRequiredViewAsType(source, R.id.spinnerWickets, "field 'spinnerWickets'", Spinner.class);
    target.bowlerInning = Utils.findRequiredViewAsType(source, R.id.spinnerBowler, "field 'bowlerInning'", Spinner.class);
    target.spinnerBowlerWagon = Utils.findRequiredViewAsType(source, R.id.spinnerBowlerWagon, "field 'spinnerBowlerWagon'", Spinner.class);
    target.tvPartnershipTeam = Utils.findRequiredViewAsType(source, R.id.tvPartnershipTeam, "field 'tvPartnershipTeam'", TextView.class);
    target.carWagon = Utils.findRequiredViewAsType(source, R.id.carWagon, "field 'carWagon'", CardView.class);
    target.spinnerInning = Utils.findRequiredViewAsType(source, R.id.spinnerInnings, "field 'spinnerInning'", Spinner.class);
    target.spinnerBatsmen = Utils.findRequiredViewAsType(source, R.id.spinnerBatsmen, "field 'spinnerBatsmen'", Spinner.class);
    target.spinnerInningWagon = Utils.findRequiredViewAsType(source, R.id.spinnerInningsWagon, "field 'spinnerInningWagon'", Spinner.class);
    target.spinnerBatsmenWagon = Utils.findRequiredViewAsType(source, R.id.spinnerBatsmenWagon, "field 'spinnerBatsmenWagon'", Spinner.class);
    target.layWagonSpin = Utils.findRequiredViewAsType(source, R.id.layWagonSpin, "field 'layWagonSpin'", LinearLayout.class);
    target.layWagonData = Utils.findRequiredViewAsType(source, R.id.layWagonData, "field 'layWagonData'", RelativeLayout.class);
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tvCover, "field 'tvCover'", TextView.class);
    target.tvThirdMan = Utils.findRequiredViewAsType(source, R.id.tvThirdMan, "field 'tvThirdMan'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.tvLongOff = Utils.findRequiredViewAsType(source, R.id.tvLongOff, "field 'tvLongOff'", TextView.class);
    target.tvLongOn = Utils.findRequiredViewAsType(source, R.id.tvLongOn, "field 'tvLongOn'", TextView.class);
    target.tvMidWicket = Utils.findRequiredViewAsType(source, R.id.tvMidWicket, "field 'tvMidWicket'", TextView.class);
    target.tvSquareLeg = Utils.findRequiredViewAsType(source, R.id.tvSquareLeg, "field 'tvSquareLeg'", TextView.class);
    target.tvFineLag = Utils.findRequiredViewAsType(source, R.id.tvFineLag, "field 'tvFineLag'", TextView.class);
    target.tvOff = Utils.findRequiredViewAsType(source, R.id.tvOff, "field 'tvOff'", TextView.class);
    target.tvLeg = Utils.findRequiredViewAsType(source, R.id.tvLeg, "field 'tvLeg'", TextView.class);
    // MPAndroidChart's HorizontalBarChart extends BarChart, so this check would also accept a
    // horizontal chart. The fields typed HorizontalBarChart, chartPartnership and
    // typeOfRunBarChart, reject a plain BarChart.
    target.chartManhattan = Utils.findRequiredViewAsType(source, R.id.chartManhattan, "field 'chartManhattan'", BarChart.class);
    target.spinnerManhattan = Utils.findRequiredViewAsType(source, R.id.spinnerTeamsManhattan, "field 'spinnerManhattan'", Spinner.class);
    target.carShotsAnalysis = Utils.findRequiredViewAsType(source, R.id.carShotsAnalysis, "field 'carShotsAnalysis'", CardView.class);
    target.recyclerViewShotsAnalysis = Utils.findRequiredViewAsType(source, R.id.recyclerViewShotsAnalysis, "field 'recyclerViewShotsAnalysis'", RecyclerView.class);
    target.layShotsAnalysisData = Utils.findRequiredViewAsType(source, R.id.layShotsAnalysisData, "field 'layShotsAnalysisData'", RelativeLayout.class);
    // com.norvirex.android.view.TextView is the same class as the imported TextView, so spelling
    // out the package here changes nothing about the check.
    target.tvShotsCount = Utils.findRequiredViewAsType(source, R.id.tvShotsCount, "field 'tvShotsCount'", com.norvirex.android.view.TextView.class);
    target.layShotsAnalysisLegend = Utils.findRequiredViewAsType(source, R.id.layShotsAnalysisLegend, "field 'layShotsAnalysisLegend'", LinearLayout.class);
    target.tvNoDataShotsAnalysis = Utils.findRequiredViewAsType(source, R.id.tvNoDataShotsAnalysis, "field 'tvNoDataShotsAnalysis'", TextView.class);
    target.btnViewInsights = Utils.findRequiredViewAsType(source, R.id.btnViewInsights, "field 'btnViewInsights'", Button.class);
    target.tvShotsAnalysisCount = Utils.findRequiredViewAsType(source, R.id.tvShotsAnalysisCount, "field 'tvShotsAnalysisCount'", com.norvirex.android.view.TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.typeOfRunBarChart = Utils.findRequiredViewAsType(source, R.id.typeOfRunBarChart, "field 'typeOfRunBarChart'", HorizontalBarChart.class);
    target.tvInsightsMessage = Utils.findRequiredViewAsType(source, R.id.tvInsightsMessage, "field 'tvInsightsMessage'", com.norvirex.android.view.TextView.class);
    // findRequiredView returns a plain View without a cast, so any widget at this ID satisfies the
    // field. viewAdEnd, viewEmpty and the lnr and lock views further down are bound the same way.
    target.viewAdFirst = Utils.findRequiredView(source, R.id.viewAdFirst, "field 'viewAdFirst'");
    target.viewAdEnd = Utils.findRequiredView(source, R.id.viewAdEnd, "field 'viewAdEnd'");
    target.imgMiddleAdBanner = Utils.findRequiredViewAsType(source, R.id.imgMiddleAdBanner, "field 'imgMiddleAdBanner'", AppCompatImageView.class);
    target.cardPromotionalBanner = Utils.findRequiredViewAsType(source, R.id.cardPromotionalBanner, "field 'cardPromotionalBanner'", CardView.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", com.norvirex.android.view.TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", com.norvirex.android.view.TextView.class);
    // The eight ivFilter icons are bound as fields only; this binding attaches no listener to
    // them, unlike the btn…Filter views wired at the end of the constructor.
    target.ivFilterMahattan = Utils.findRequiredViewAsType(source, R.id.ivFilterMahattan, "field 'ivFilterMahattan'", SquaredImageView.class);
    target.ivFilterWorm = Utils.findRequiredViewAsType(source, R.id.ivFilterWorm, "field 'ivFilterWorm'", SquaredImageView.class);
    target.ivFilterRunRate = Utils.findRequiredViewAsType(source, R.id.ivFilterRunRate, "field 'ivFilterRunRate'", SquaredImageView.class);
    target.ivFilterPartnership = Utils.findRequiredViewAsType(source, R.id.ivFilterPartnership, "field 'ivFilterPartnership'", SquaredImageView.class);
    target.ivFilterWickets = Utils.findRequiredViewAsType(source, R.id.ivFilterWickets, "field 'ivFilterWickets'", SquaredImageView.class);
    target.ivFilterWagonWheel = Utils.findRequiredViewAsType(source, R.id.ivFilterWagonWheel, "field 'ivFilterWagonWheel'", SquaredImageView.class);
    target.ivFilterTypeOfRuns = Utils.findRequiredViewAsType(source, R.id.ivFilterTypeOfRuns, "field 'ivFilterTypeOfRuns'", SquaredImageView.class);
    target.ivFilterShotsAnalysis = Utils.findRequiredViewAsType(source, R.id.ivFilterShotsAnalysis, "field 'ivFilterShotsAnalysis'", SquaredImageView.class);
    // One local is reused for every view that also gets a click listener, so each block stores the
    // view in its binding field before the next lookup overwrites the local.
    View view;
    // The description names both the field and the handler method, so an exception for a missing
    // view points at both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.ivInfoManhattan, "field 'ivInfoManhattan' and method 'showInfoManHattan'");
    // castView checks the view that was already found against SquaredImageView. The raw View is
    // kept separately because the listener and unbind only need it as a View.
    target.ivInfoManhattan = Utils.castView(view, R.id.ivInfoManhattan, "field 'ivInfoManhattan'", SquaredImageView.class);
    // Stored before the listener is attached, so unbind can reach this view whatever target's
    // field holds by then.
    ivInfoManhattanClick = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives before the main thread
    // has run the re-enable step posted by the previous accepted click, so a fast double tap calls
    // the handler once. Subclasses implement doClick instead of onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view itself, which is the same object stored in
        // target.ivInfoManhattan.
        target.showInfoManHattan(p0);
      }
    });
    // The other seven info icons repeat the Manhattan steps: find the view, cast it into target's
    // field, keep the raw view here, then forward debounced clicks to the matching showInfo
    // method.
    view = Utils.findRequiredView(source, R.id.ivInfoWorm, "field 'ivInfoWorm' and method 'showInfoWorm'");
    target.ivInfoWorm = Utils.castView(view, R.id.ivInfoWorm, "field 'ivInfoWorm'", SquaredImageView.class);
    ivInfoWormClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInfoWorm(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInfoRunRate, "field 'ivInfoRunRate' and method 'showInfoRunRate'");
    target.ivInfoRunRate = Utils.castView(view, R.id.ivInfoRunRate, "field 'ivInfoRunRate'", SquaredImageView.class);
    ivInfoRunRateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInfoRunRate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInfoPartnership, "field 'ivInfoPartnership' and method 'showInfoPartnership'");
    target.ivInfoPartnership = Utils.castView(view, R.id.ivInfoPartnership, "field 'ivInfoPartnership'", SquaredImageView.class);
    ivInfoPartnershipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInfoPartnership(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInfoWickets, "field 'ivInfoWickets' and method 'showInfoWickets'");
    target.ivInfoWickets = Utils.castView(view, R.id.ivInfoWickets, "field 'ivInfoWickets'", SquaredImageView.class);
    ivInfoWicketsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInfoWickets(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInfoWagonWheel, "field 'ivInfoWagonWheel' and method 'showInfoWagonWheel'");
    target.ivInfoWagonWheel = Utils.castView(view, R.id.ivInfoWagonWheel, "field 'ivInfoWagonWheel'", SquaredImageView.class);
    ivInfoWagonWheelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInfoWagonWheel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInfoTypeOfRuns, "field 'ivInfoTypeOfRuns' and method 'showInfoTypeOfRuns'");
    target.ivInfoTypeOfRuns = Utils.castView(view, R.id.ivInfoTypeOfRuns, "field 'ivInfoTypeOfRuns'", SquaredImageView.class);
    ivInfoTypeOfRunsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInfoTypeOfRuns(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInfoShotsAnalysis, "field 'ivInfoShotsAnalysis' and method 'showInfoShotsAnalysis'");
    target.ivInfoShotsAnalysis = Utils.castView(view, R.id.ivInfoShotsAnalysis, "field 'ivInfoShotsAnalysis'", SquaredImageView.class);
    ivInfoShotsAnalysisClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInfoShotsAnalysis(p0);
      }
    });
    // The share icons get no listener from this binding, so unbind only nulls their fields.
    target.ivShareManhattan = Utils.findRequiredViewAsType(source, R.id.ivShareManhattan, "field 'ivShareManhattan'", SquaredImageView.class);
    target.ivShareWorm = Utils.findRequiredViewAsType(source, R.id.ivShareWorm, "field 'ivShareWorm'", SquaredImageView.class);
    target.ivShareRunRate = Utils.findRequiredViewAsType(source, R.id.ivShareRunRate, "field 'ivShareRunRate'", SquaredImageView.class);
    target.ivSharePartnership = Utils.findRequiredViewAsType(source, R.id.ivSharePartnership, "field 'ivSharePartnership'", SquaredImageView.class);
    // Unlike the other seven share icons, ivShareWickets is checked only against ImageView, so the
    // layout may use any ImageView subclass at this ID.
    target.ivShareWickets = Utils.findRequiredViewAsType(source, R.id.ivShareWickets, "field 'ivShareWickets'", ImageView.class);
    target.ivShareWagonWheel = Utils.findRequiredViewAsType(source, R.id.ivShareWagonWheel, "field 'ivShareWagonWheel'", SquaredImageView.class);
    target.ivShareTypeOfRuns = Utils.findRequiredViewAsType(source, R.id.ivShareTypeOfRuns, "field 'ivShareTypeOfRuns'", SquaredImageView.class);
    target.ivShareShotsAnalysis = Utils.findRequiredViewAsType(source, R.id.ivShareShotsAnalysis, "field 'ivShareShotsAnalysis'", SquaredImageView.class);
    target.tvTypeOfRunsNote = Utils.findRequiredViewAsType(source, R.id.tvTypeOfRunsNote, "field 'tvTypeOfRunsNote'", com.norvirex.android.view.TextView.class);
    target.tvWagonWheelNote = Utils.findRequiredViewAsType(source, R.id.tvWagonWheelNote, "field 'tvWagonWheelNote'", com.norvirex.android.view.TextView.class);
    target.tvShotsAnalysisNote = Utils.findRequiredViewAsType(source, R.id.tvShotsAnalysisNote, "field 'tvShotsAnalysisNote'", com.norvirex.android.view.TextView.class);
    target.lnrWagonWheelData = Utils.findRequiredView(source, R.id.lnrWagonWheelData, "field 'lnrWagonWheelData'");
    target.lnrShotAnalysisData = Utils.findRequiredView(source, R.id.lnrShotAnalysisData, "field 'lnrShotAnalysisData'");
    target.lnrPartnerShipData = Utils.findRequiredView(source, R.id.lnrPartnerShipData, "field 'lnrPartnerShipData'");
    // The layout ID spells PartnerShip with a capital S while the field does not, so a search for
    // either spelling alone misses the other.
    target.viewPartnershipLock = Utils.findRequiredView(source, R.id.viewPartnerShipLock, "field 'viewPartnershipLock'");
    target.viewShotAnalysisLock = Utils.findRequiredView(source, R.id.viewShotAnalysisLock, "field 'viewShotAnalysisLock'");
    target.viewWagonWheelLock = Utils.findRequiredView(source, R.id.viewWagonWheelLock, "field 'viewWagonWheelLock'");
    target.layTop = Utils.findRequiredViewAsType(source, R.id.layTop, "field 'layTop'", LinearLayout.class);
    target.layTopCenter = Utils.findRequiredViewAsType(source, R.id.layTopCenter, "field 'layTopCenter'", LinearLayout.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.layBottom, "field 'layBottom'", LinearLayout.class);
    target.layBottomCenter = Utils.findRequiredViewAsType(source, R.id.layBottomCenter, "field 'layBottomCenter'", LinearLayout.class);
    target.layLagend = Utils.findRequiredViewAsType(source, R.id.layLagend, "field 'layLagend'", LinearLayout.class);
    target.layManhattan = Utils.findRequiredViewAsType(source, R.id.layManhattan, "field 'layManhattan'", LinearLayout.class);
    target.layRunRate = Utils.findRequiredViewAsType(source, R.id.layRunRate, "field 'layRunRate'", LinearLayout.class);
    // Filter buttons use a method-only description because no field of target receives them; the
    // listener and viewbtnManhattanFilterClick are the only references this binding creates to the
    // button.
    view = Utils.findRequiredView(source, R.id.btnManhattanFilter, "method 'filterManhattan'");
    viewbtnManhattanFilterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the button view, not the ivFilterMahattan icon bound earlier.
        target.filterManhattan(p0);
      }
    });
    // The remaining filter buttons follow the same pattern, each routed to its own filter method
    // on target.
    view = Utils.findRequiredView(source, R.id.btnPartnershipFilter, "method 'filterPartnership'");
    viewbtnPartnershipFilterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterPartnership(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRunRateFilter, "method 'filterRunRate'");
    viewbtnRunRateFilterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterRunRate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShotsAnalysisFilter, "method 'filterShotsAnalysis'");
    viewbtnShotsAnalysisFilterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterShotsAnalysis(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTypeOfRunsFilter, "method 'filterTypeOfRuns'");
    viewbtnTypeOfRunsFilterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterTypeOfRuns(p0);
      }
    });
    // The button ID says Wagon while the handler is filterWagonWheel; the only place that pairs
    // them is here.
    view = Utils.findRequiredView(source, R.id.btnWagonFilter, "method 'filterWagonWheel'");
    viewbtnWagonFilterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterWagonWheel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWicketsFilter, "method 'filterWickets'");
    viewbtnWicketsFilterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterWickets(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWormFilter, "method 'filterWorm'");
    viewbtnWormFilterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterWorm(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared before any other work, so a second call finds
    // null and throws instead of touching views that may already be detached.
    GraphFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference also drops the binding's hold on target, so a binding object kept
    // elsewhere no longer keeps target reachable.
    this.target = null;

    // Fields are nulled in the order the constructor assigned them. After this, code in target
    // that reads any of these fields sees null rather than views from the old tree.
    target.nested_scroll = null;
    target.swipeLayout = null;
    target.cardViewInsights = null;
    target.chartPartnership = null;
    target.chartWorm = null;
    target.chartRunRate = null;
    target.chartWickets = null;
    target.ivGround = null;
    target.spinnerPartnership = null;
    target.spinnerWorm = null;
    target.spinnerRunRate = null;
    target.spinnerWickets = null;
    target.bowlerInning = null;
    target.spinnerBowlerWagon = null;
    target.tvPartnershipTeam = null;
    target.carWagon = null;
    target.spinnerInning = null;
    target.spinnerBatsmen = null;
    target.spinnerInningWagon = null;
    target.spinnerBatsmenWagon = null;
    target.layWagonSpin = null;
    target.layWagonData = null;
    target.tvCover = null;
    target.tvThirdMan = null;
    target.tvPoint = null;
    target.tvLongOff = null;
    target.tvLongOn = null;
    target.tvMidWicket = null;
    target.tvSquareLeg = null;
    target.tvFineLag = null;
    target.tvOff = null;
    target.tvLeg = null;
    target.chartManhattan = null;
    target.spinnerManhattan = null;
    target.carShotsAnalysis = null;
    target.recyclerViewShotsAnalysis = null;
    target.layShotsAnalysisData = null;
    target.tvShotsCount = null;
    target.layShotsAnalysisLegend = null;
    target.tvNoDataShotsAnalysis = null;
    target.btnViewInsights = null;
    target.tvShotsAnalysisCount = null;
    target.progressBar = null;
    target.typeOfRunBarChart = null;
    target.tvInsightsMessage = null;
    target.viewAdFirst = null;
    target.viewAdEnd = null;
    target.imgMiddleAdBanner = null;
    target.cardPromotionalBanner = null;
    target.viewEmpty = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivFilterMahattan = null;
    target.ivFilterWorm = null;
    target.ivFilterRunRate = null;
    target.ivFilterPartnership = null;
    target.ivFilterWickets = null;
    target.ivFilterWagonWheel = null;
    target.ivFilterTypeOfRuns = null;
    target.ivFilterShotsAnalysis = null;
    // The info icons lose their target fields here, but their click listeners stay attached until
    // the ivInfo…Click references below are processed.
    target.ivInfoManhattan = null;
    target.ivInfoWorm = null;
    target.ivInfoRunRate = null;
    target.ivInfoPartnership = null;
    target.ivInfoWickets = null;
    target.ivInfoWagonWheel = null;
    target.ivInfoTypeOfRuns = null;
    target.ivInfoShotsAnalysis = null;
    target.ivShareManhattan = null;
    target.ivShareWorm = null;
    target.ivShareRunRate = null;
    target.ivSharePartnership = null;
    target.ivShareWickets = null;
    target.ivShareWagonWheel = null;
    target.ivShareTypeOfRuns = null;
    target.ivShareShotsAnalysis = null;
    target.tvTypeOfRunsNote = null;
    target.tvWagonWheelNote = null;
    target.tvShotsAnalysisNote = null;
    target.lnrWagonWheelData = null;
    target.lnrShotAnalysisData = null;
    target.lnrPartnerShipData = null;
    target.viewPartnershipLock = null;
    target.viewShotAnalysisLock = null;
    target.viewWagonWheelLock = null;
    target.layTop = null;
    target.layTopCenter = null;
    target.layBottom = null;
    target.layBottomCenter = null;
    target.layLagend = null;
    target.layManhattan = null;
    target.layRunRate = null;

    // Each listener captures target, so removing it breaks the path from a view that is still
    // alive back to target; the binding's own reference is nulled afterwards. These fields are not
    // checked for null, so unbind relies on the constructor having completed.
    viewbtnManhattanFilterClick.setOnClickListener(null);
    viewbtnManhattanFilterClick = null;

    viewbtnPartnershipFilterClick.setOnClickListener(null);
    viewbtnPartnershipFilterClick = null;

    viewbtnRunRateFilterClick.setOnClickListener(null);
    viewbtnRunRateFilterClick = null;

    viewbtnShotsAnalysisFilterClick.setOnClickListener(null);
    viewbtnShotsAnalysisFilterClick = null;

    viewbtnTypeOfRunsFilterClick.setOnClickListener(null);
    viewbtnTypeOfRunsFilterClick = null;

    viewbtnWagonFilterClick.setOnClickListener(null);
    viewbtnWagonFilterClick = null;

    viewbtnWicketsFilterClick.setOnClickListener(null);
    viewbtnWicketsFilterClick = null;

    viewbtnWormFilterClick.setOnClickListener(null);
    viewbtnWormFilterClick = null;

    // The info icons are detached in a different order than they were bound; the order has no
    // effect because each pair of statements touches only its own view.
    ivInfoWormClick.setOnClickListener(null);
    ivInfoWormClick = null;

    ivInfoManhattanClick.setOnClickListener(null);
    ivInfoManhattanClick = null;

    ivInfoTypeOfRunsClick.setOnClickListener(null);
    ivInfoTypeOfRunsClick = null;

    ivInfoWicketsClick.setOnClickListener(null);
    ivInfoWicketsClick = null;

    ivInfoPartnershipClick.setOnClickListener(null);
    ivInfoPartnershipClick = null;

    ivInfoRunRateClick.setOnClickListener(null);
    ivInfoRunRateClick = null;

    ivInfoWagonWheelClick.setOnClickListener(null);
    ivInfoWagonWheelClick = null;

    ivInfoShotsAnalysisClick.setOnClickListener(null);
    ivInfoShotsAnalysisClick = null;
  }
}
