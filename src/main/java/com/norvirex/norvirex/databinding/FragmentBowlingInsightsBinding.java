/*
 * Gives typed, named access to every view in the fragment_bowling_insights layout, so callers use
 * final fields instead of looking views up by id. A caller gets an instance from one of the
 * inflate methods, which inflate that layout and hand its root to bind, or calls bind directly on
 * a root inflated elsewhere. bind looks up each required id under the root in a fixed order, wraps
 * included sub-layouts in their own binding objects, and passes everything by position to the
 * constructor. If any id is absent, no instance is built and a NullPointerException names the
 * first absent id. Apart from the view references the object holds no state, and getRoot returns
 * the NestedScrollView at the top.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.VerticalTextView;
import com.norvirex.norvirex.R;

public final class FragmentBowlingInsightsBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, returned by getRoot. bind sets it by casting the view it was
   * given, so the layout's outermost element must be a NestedScrollView. The nestedScrollView
   * field further down holds this same object.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * One of four LottieAnimationView fields. Each comes from a plain id lookup like any other
   * widget, and nothing in this class loads, starts or stops an animation on it.
   */
  @NonNull
  public final LottieAnimationView animationViewBowlingSideAnalysis;

  @NonNull
  public final LottieAnimationView animationViewPerformanceByMatchInning;

  @NonNull
  public final LottieAnimationView animationViewPitchTypeAnalysis;

  /**
   * Shares the StatsYearByYear suffix with a card, a scroller, a list, a graph and several icons,
   * but nothing here links them: each is found on its own from the root.
   */
  @NonNull
  public final LottieAnimationView animationViewStatsYearByYear;

  /**
   * Holds a RawInsightsInfoViewBinding, not a View. bind finds the included view by id and wraps
   * it, so the sub-layout's children are reached through this object's members rather than through
   * findViewById on a raw view.
   */
  @NonNull
  public final RawInsightsInfoViewBinding bowlingPositionAnalysisInfoView;

  /**
   * Thirteen card fields are CardView. cardCurrentForm below is the exception, because it is a
   * LinearLayout, so a shared helper typed to take a CardView cannot be handed that one.
   */
  @NonNull
  public final CardView cardBowlingPosition;

  @NonNull
  public final CardView cardBowlingSideAnalysis;

  /**
   * Declared as LinearLayout although its name matches the CardView fields around it. If its
   * element in the layout became a CardView, bind's assignment would fail with a
   * ClassCastException instead of producing a binding.
   */
  @NonNull
  public final LinearLayout cardCurrentForm;

  @NonNull
  public final CardView cardExtras;

  @NonNull
  public final CardView cardPerformanceByMatchInning;

  @NonNull
  public final CardView cardPitchTypeAnalysis;

  @NonNull
  public final CardView cardPositionWiseWickets;

  @NonNull
  public final CardView cardShotAnalysis;

  @NonNull
  public final CardView cardStats;

  @NonNull
  public final CardView cardStatsYearByYear;

  @NonNull
  public final CardView cardTypeOfRuns;

  @NonNull
  public final CardView cardTypesOfWickets;

  @NonNull
  public final CardView cardWagonWheel;

  @NonNull
  public final CardView cardWicketsInInnings;

  /**
   * PieChart from the MPAndroidChart library. Its legend, chartExtrasLegend, is a separate
   * TableLayout field, and nothing in this class ties the two together.
   */
  @NonNull
  public final PieChart chartExtras;

  /**
   * One of two TableLayout legend fields. Each sits next to a PieChart by name and is looked up
   * independently, so the layout must keep both the chart and its legend.
   */
  @NonNull
  public final TableLayout chartExtrasLegend;

  /**
   * Seven BarChart and two PieChart fields are held. The declared chart class must match the
   * layout element exactly or be a superclass of it, because bind casts each lookup result to the
   * variable's type on assignment.
   */
  @NonNull
  public final BarChart chartOverCount;

  @NonNull
  public final BarChart chartPositionWiseWickets;

  @NonNull
  public final BarChart chartStatsYearByYearGraph;

  @NonNull
  public final BarChart chartTotalRuns;

  @NonNull
  public final BarChart chartTotalWickets;

  @NonNull
  public final BarChart chartTypeOfRuns;

  /**
   * Second PieChart. With chartTypesOfWicketsLegend it forms the same pair as chartExtras and
   * chartExtrasLegend: a chart plus a TableLayout legend.
   */
  @NonNull
  public final PieChart chartTypesOfWickets;

  @NonNull
  public final TableLayout chartTypesOfWicketsLegend;

  @NonNull
  public final BarChart chartWicketsInInnings;

  /**
   * Four empty-view fields hold RawInsightsNoChartDataBinding objects. Each wraps its own include
   * of the same sub-layout, so the binding instances are separate and changes made through one
   * leave the other three untouched.
   */
  @NonNull
  public final RawInsightsNoChartDataBinding emptyViewBowlingSideAnalysis;

  @NonNull
  public final RawInsightsNoChartDataBinding emptyViewPerformanceByMatchInning;

  @NonNull
  public final RawInsightsNoChartDataBinding emptyViewPitchTypeAnalysis;

  @NonNull
  public final RawInsightsNoChartDataBinding emptyViewShotAnalysis;

  /**
   * Four HorizontalScrollView fields. Like every other lookup they are required, so a layout
   * variant that drops one makes bind throw rather than leave the field null.
   */
  @NonNull
  public final HorizontalScrollView hsvBowlingSideAnalysis;

  @NonNull
  public final HorizontalScrollView hsvPerformanceByMatchInning;

  @NonNull
  public final HorizontalScrollView hsvPitchTypeAnalysis;

  @NonNull
  public final HorizontalScrollView hsvStatsYearByYear;

  /**
   * SquaredImageView is the app's own image type, imported from com.norvirex.android.view. Four
   * arrow fields, thirteen info fields, fourteen share fields and fourteen video fields use it.
   */
  @NonNull
  public final SquaredImageView ivArrowOverCount;

  @NonNull
  public final SquaredImageView ivArrowPositionWiseWickets;

  @NonNull
  public final SquaredImageView ivArrowTotalRuns;

  @NonNull
  public final SquaredImageView ivArrowTotalWickets;

  /**
   * Thirteen info icons, one fewer than the share and video sets, because ivShareStat and
   * ivVideoStat have no info counterpart. Code that pairs the three sets by suffix has to allow
   * for that gap.
   */
  @NonNull
  public final SquaredImageView ivInfoBowlingPosition;

  @NonNull
  public final SquaredImageView ivInfoBowlingSideAnalysis;

  @NonNull
  public final SquaredImageView ivInfoCurrentForm;

  @NonNull
  public final SquaredImageView ivInfoExtras;

  @NonNull
  public final SquaredImageView ivInfoPerformanceByMatchInning;

  @NonNull
  public final SquaredImageView ivInfoPitchTypeAnalysis;

  @NonNull
  public final SquaredImageView ivInfoPositionWiseWickets;

  @NonNull
  public final SquaredImageView ivInfoShotAnalysis;

  @NonNull
  public final SquaredImageView ivInfoStatsYearByYear;

  @NonNull
  public final SquaredImageView ivInfoTypeOfRuns;

  @NonNull
  public final SquaredImageView ivInfoTypesOfWickets;

  @NonNull
  public final SquaredImageView ivInfoWagonWheel;

  @NonNull
  public final SquaredImageView ivInfoWicketsInInnings;

  /**
   * Fourteen share icons. The extra one against the info set is ivShareStat, which has only the
   * singular Stat suffix, separate from ivShareStatsYearByYear.
   */
  @NonNull
  public final SquaredImageView ivShareBowlingPosition;

  @NonNull
  public final SquaredImageView ivShareBowlingSideAnalysis;

  @NonNull
  public final SquaredImageView ivShareCurrentForm;

  @NonNull
  public final SquaredImageView ivShareExtras;

  @NonNull
  public final SquaredImageView ivSharePerformanceByMatchInning;

  @NonNull
  public final SquaredImageView ivSharePitchTypeAnalysis;

  @NonNull
  public final SquaredImageView ivSharePositionWiseWickets;

  @NonNull
  public final SquaredImageView ivShareShotAnalysis;

  @NonNull
  public final SquaredImageView ivShareStat;

  @NonNull
  public final SquaredImageView ivShareStatsYearByYear;

  @NonNull
  public final SquaredImageView ivShareTypeOfRuns;

  @NonNull
  public final SquaredImageView ivShareTypesOfWickets;

  @NonNull
  public final SquaredImageView ivShareWagonWheel;

  @NonNull
  public final SquaredImageView ivShareWicketsInInnings;

  /**
   * The only image field typed AppCompatImageView rather than SquaredImageView. Code written for
   * the SquaredImageView icons cannot take it without a change of type.
   */
  @NonNull
  public final AppCompatImageView ivSwitchViewStatsYearByYear;

  /**
   * Fourteen video icons, matching the share icons one for one by suffix, including ivVideoStat.
   */
  @NonNull
  public final SquaredImageView ivVideoBowlingPosition;

  @NonNull
  public final SquaredImageView ivVideoBowlingSideAnalysis;

  @NonNull
  public final SquaredImageView ivVideoCurrentForm;

  @NonNull
  public final SquaredImageView ivVideoExtras;

  @NonNull
  public final SquaredImageView ivVideoPerformanceByMatchInning;

  @NonNull
  public final SquaredImageView ivVideoPitchTypeAnalysis;

  @NonNull
  public final SquaredImageView ivVideoPositionWiseWickets;

  @NonNull
  public final SquaredImageView ivVideoShotAnalysis;

  @NonNull
  public final SquaredImageView ivVideoStat;

  @NonNull
  public final SquaredImageView ivVideoStatsYearByYear;

  @NonNull
  public final SquaredImageView ivVideoTypeOfRuns;

  @NonNull
  public final SquaredImageView ivVideoTypesOfWickets;

  @NonNull
  public final SquaredImageView ivVideoWagonWheel;

  @NonNull
  public final SquaredImageView ivVideoWicketsInInnings;

  /**
   * Eleven LinearLayout containers named lay*, each a required lookup. Every field is found
   * directly from the root, so nothing here records which container holds which of the other
   * views.
   */
  @NonNull
  public final LinearLayout layBowlingPositionData;

  @NonNull
  public final LinearLayout layCurrentFormData;

  /**
   * A plain LinearLayout, distinct from the four emptyView fields, which are binding objects for
   * an included layout.
   */
  @NonNull
  public final LinearLayout layEmptyView;

  @NonNull
  public final LinearLayout layExtrasData;

  @NonNull
  public final LinearLayout layPositionWiseWicketData;

  @NonNull
  public final LinearLayout layStatsBowlingSideAnalysisData;

  @NonNull
  public final LinearLayout layStatsData;

  @NonNull
  public final LinearLayout layStatsPitchTypeAnalysisData;

  @NonNull
  public final LinearLayout layTypeOfRunsData;

  @NonNull
  public final LinearLayout layTypesOfWicketsData;

  @NonNull
  public final LinearLayout layWagonWheelData;

  /**
   * LinearLayout containers named lnr*. Like the lay* fields they are looked up directly from the
   * root, not through a parent container.
   */
  @NonNull
  public final LinearLayout lnrBowlingSideAnalysis;

  @NonNull
  public final LinearLayout lnrExtras;

  @NonNull
  public final LinearLayout lnrInsightData;

  @NonNull
  public final LinearLayout lnrPerformanceByMatchInning;

  @NonNull
  public final LinearLayout lnrPerformanceByMatchInningData;

  @NonNull
  public final LinearLayout lnrPitchTypeAnalysis;

  @NonNull
  public final LinearLayout lnrPositionWiseWickets;

  /**
   * Three sections have note containers that are LinearLayouts: this one, lnrTypeOfRunsNote and
   * lnrTypesOfWicketsNote. The bowling side and pitch type notes are TextView fields further down,
   * so they take different code to show or hide.
   */
  @NonNull
  public final LinearLayout lnrPositionWiseWicketsNote;

  @NonNull
  public final LinearLayout lnrShotAnalysisData;

  @NonNull
  public final LinearLayout lnrStats;

  @NonNull
  public final LinearLayout lnrStatsYearByYear;

  @NonNull
  public final LinearLayout lnrStatsYearByYearGraph;

  @NonNull
  public final LinearLayout lnrTypeOfRuns;

  @NonNull
  public final LinearLayout lnrTypeOfRunsNote;

  @NonNull
  public final LinearLayout lnrTypesOfWickets;

  @NonNull
  public final LinearLayout lnrTypesOfWicketsNote;

  @NonNull
  public final LinearLayout lnrWicketsInInnings;

  /**
   * Set in bind by casting rootView, not by an id lookup, so in an instance built by bind it is
   * the same object as rootView. Changing the root element's type therefore breaks both fields
   * together.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * RadioButton here is com.norvirex.android.view.RadioButton, per the imports, not
   * android.widget.RadioButton. This class does not set which button is checked, and it registers
   * no listeners.
   */
  @NonNull
  public final RadioButton radioBowlingPositionAll;

  @NonNull
  public final RadioButton radioBowlingPositionSlotWise;

  /**
   * Group for the two bowling position buttons above. The binding holds group and buttons as
   * separate fields; the parent-child relation exists only in the view tree.
   */
  @NonNull
  public final RadioGroup radioGroupBowlingPosition;

  /**
   * A RadioGroup although its name lacks the Group part used by radioGroupBowlingPosition. Its
   * buttons follow as radioShotAnalysisOuts and radioShotAnalysisRuns.
   */
  @NonNull
  public final RadioGroup radioShotAnalysis;

  @NonNull
  public final RadioButton radioShotAnalysisOuts;

  @NonNull
  public final RadioButton radioShotAnalysisRuns;

  /**
   * Nine RawDividerInsightsBinding fields, each wrapping its own include of the same divider
   * layout. They are binding objects, so the divider view itself is reached through the object's
   * members.
   */
  @NonNull
  public final RawDividerInsightsBinding rawBowlingPositionDivider;

  @NonNull
  public final RawDividerInsightsBinding rawBowlingSideAnalysisDivider;

  @NonNull
  public final RawDividerInsightsBinding rawCurrentFormDivider;

  @NonNull
  public final RawDividerInsightsBinding rawExtrasDivider;

  @NonNull
  public final RawDividerInsightsBinding rawPitchTypeAnalysisDivider;

  @NonNull
  public final RawDividerInsightsBinding rawPositionWiseWicketsDivider;

  @NonNull
  public final RawDividerInsightsBinding rawTypeOfRunsDivider;

  @NonNull
  public final RawDividerInsightsBinding rawTypesOfWicketsDivider;

  /**
   * The only RawWagonWheelBinding field. It sits among the divider fields by name order but wraps
   * a different included layout, so it cannot stand in for them.
   */
  @NonNull
  public final RawWagonWheelBinding rawWagonWheel;

  @NonNull
  public final RawDividerInsightsBinding rawWagonWheelDivider;

  /**
   * Seventeen RecyclerView fields. This class sets no adapter or layout manager on any of them.
   */
  @NonNull
  public final RecyclerView rvBowlingPositionStatement;

  @NonNull
  public final RecyclerView rvBowlingSideAnalysis;

  @NonNull
  public final RecyclerView rvBowlingSideAnalysisStatement;

  @NonNull
  public final RecyclerView rvCurrentFormStatement;

  @NonNull
  public final RecyclerView rvExtrasStatement;

  @NonNull
  public final RecyclerView rvLastMatches;

  @NonNull
  public final RecyclerView rvPerformanceByMatchInning;

  @NonNull
  public final RecyclerView rvPitchTypeAnalysis;

  @NonNull
  public final RecyclerView rvPitchTypeAnalysisStatement;

  @NonNull
  public final RecyclerView rvPositionWiseWicketsStatement;

  /**
   * Shot analysis has two lists, this one and rvShotAnalysisMore, plus tvShowMore further down.
   * All three are independent required lookups.
   */
  @NonNull
  public final RecyclerView rvShotAnalysis;

  @NonNull
  public final RecyclerView rvShotAnalysisMore;

  @NonNull
  public final RecyclerView rvStates;

  @NonNull
  public final RecyclerView rvStatsYearByYear;

  @NonNull
  public final RecyclerView rvTypeOfRunsStatement;

  @NonNull
  public final RecyclerView rvTypesOfWicketsStatement;

  @NonNull
  public final RecyclerView rvWagonWheelStatement;

  /**
   * SmartMaterialSpinner from the com.chivorn library. Twenty spinner fields are held, and this
   * class adds no items or listeners to any of them.
   */
  @NonNull
  public final SmartMaterialSpinner spinnerBowlingPositionInnings;

  @NonNull
  public final SmartMaterialSpinner spinnerBowlingPositionMatchType;

  @NonNull
  public final SmartMaterialSpinner spinnerBowlingPositionOvers;

  @NonNull
  public final SmartMaterialSpinner spinnerBowlingSideAnalysisBallType;

  @NonNull
  public final SmartMaterialSpinner spinnerBowlingSideAnalysisOvers;

  @NonNull
  public final SmartMaterialSpinner spinnerExtrasBattingHand;

  @NonNull
  public final SmartMaterialSpinner spinnerPerformanceByMatchInningBallType;

  @NonNull
  public final SmartMaterialSpinner spinnerPerformanceByMatchInningMatchType;

  @NonNull
  public final SmartMaterialSpinner spinnerPerformanceByMatchInningOvers;

  @NonNull
  public final SmartMaterialSpinner spinnerPitchTypeAnalysisBallType;

  @NonNull
  public final SmartMaterialSpinner spinnerPitchTypeAnalysisOvers;

  @NonNull
  public final SmartMaterialSpinner spinnerPositionWiseWicketsInnings;

  @NonNull
  public final SmartMaterialSpinner spinnerStatsYearByYearGraph;

  @NonNull
  public final SmartMaterialSpinner spinnerTypeOfRunsInnings;

  @NonNull
  public final SmartMaterialSpinner spinnerTypesOfWicketsBattingHand;

  /**
   * Four spinners share the Wagon prefix, the most for any one prefix here. The BowlingPosition
   * and PerformanceByMatchInning sets each have three.
   */
  @NonNull
  public final SmartMaterialSpinner spinnerWagonBallType;

  @NonNull
  public final SmartMaterialSpinner spinnerWagonBattingHand;

  @NonNull
  public final SmartMaterialSpinner spinnerWagonMatchType;

  @NonNull
  public final SmartMaterialSpinner spinnerWagonOvers;

  @NonNull
  public final SmartMaterialSpinner spinnerWicketsInInnings;

  /**
   * TextView throughout this class is com.norvirex.android.view.TextView from the imports, so the
   * element under each tv* id must be that class or a subclass. A plain android.widget.TextView
   * would fail the cast in bind.
   */
  @NonNull
  public final TextView tvBowlingPosition;

  @NonNull
  public final TextView tvBowlingPositionOverCount;

  @NonNull
  public final TextView tvBowlingPositionRuns;

  @NonNull
  public final TextView tvBowlingPositionWickets;

  @NonNull
  public final TextView tvBowlingPositionXAxis;

  @NonNull
  public final TextView tvBowlingSideAnalysis;

  /**
   * Note text for the bowling side section is a TextView, as is tvPitchTypeAnalysisNote. Other
   * sections keep their notes in the lnr*Note LinearLayouts.
   */
  @NonNull
  public final TextView tvBowlingSideAnalysisNote;

  @NonNull
  public final TextView tvCurrentForm;

  @NonNull
  public final TextView tvCurrentFormInnings;

  @NonNull
  public final TextView tvCurrentFormViewAll;

  @NonNull
  public final TextView tvExtras;

  @NonNull
  public final TextView tvPerformanceByMatchInning;

  @NonNull
  public final TextView tvPitchTypeAnalysis;

  @NonNull
  public final TextView tvPitchTypeAnalysisNote;

  @NonNull
  public final TextView tvPositionWiseWickets;

  @NonNull
  public final TextView tvPositionWiseWicketsCount;

  @NonNull
  public final TextView tvPositionWiseWicketsXAxis;

  /**
   * A VerticalTextView, like tvStatsYearByYearGraphYAxis. tvTypeOfRunsYAxis is the app's ordinary
   * TextView, so changing the element type of either axis label in the layout also needs this
   * field's type changed.
   */
  @NonNull
  public final VerticalTextView tvPositionWiseWicketsYAxis;

  @NonNull
  public final TextView tvShotAnalysis;

  @NonNull
  public final TextView tvShotAnalysisInfo;

  /**
   * Stands beside the two shot analysis lists. It is found by id like every other text field, and
   * this class attaches no click handling to it.
   */
  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvStats;

  @NonNull
  public final TextView tvStatsYearByYear;

  @NonNull
  public final VerticalTextView tvStatsYearByYearGraphYAxis;

  @NonNull
  public final TextView tvTypeOfRuns;

  @NonNull
  public final TextView tvTypeOfRunsTotalRuns;

  @NonNull
  public final TextView tvTypeOfRunsXAxis;

  /**
   * A plain app TextView used as a Y-axis label, unlike the two VerticalTextView axis labels
   * elsewhere in this class.
   */
  @NonNull
  public final TextView tvTypeOfRunsYAxis;

  @NonNull
  public final TextView tvTypesOfWickets;

  @NonNull
  public final TextView tvTypesOfWicketsTotalWickets;

  @NonNull
  public final TextView tvWagonWheel;

  @NonNull
  public final TextView tvWicketsInInnings;

  /**
   * Fourteen RawLockInsightCardOverlayBinding fields, each wrapping its own include of the same
   * overlay layout. Note that viewPositionWiseWicketLock uses Wicket, where the matching card and
   * chart fields use Wickets, so code that builds names must use it as spelled.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewBowlingPositionLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewBowlingSideAnalysisLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewCurrentFormLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewExtrasLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewPerformanceByMatchInningLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewPitchTypeAnalysisLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewPositionWiseWicketLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewShotAnalysisLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewStatsLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewStatsYearByYearLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewTypeOfRunsLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewTypesOfWicketsLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewWagonWheelLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewWicketsInInningsLock;

  public FragmentBowlingInsightsBinding(@NonNull NestedScrollView rootView,
      @NonNull LottieAnimationView animationViewBowlingSideAnalysis,
      @NonNull LottieAnimationView animationViewPerformanceByMatchInning,
      @NonNull LottieAnimationView animationViewPitchTypeAnalysis,
      @NonNull LottieAnimationView animationViewStatsYearByYear,
      @NonNull RawInsightsInfoViewBinding bowlingPositionAnalysisInfoView,
      @NonNull CardView cardBowlingPosition,
      @NonNull CardView cardBowlingSideAnalysis,
      @NonNull LinearLayout cardCurrentForm,
      @NonNull CardView cardExtras,
      @NonNull CardView cardPerformanceByMatchInning,
      @NonNull CardView cardPitchTypeAnalysis,
      @NonNull CardView cardPositionWiseWickets,
      @NonNull CardView cardShotAnalysis,
      @NonNull CardView cardStats,
      @NonNull CardView cardStatsYearByYear,
      @NonNull CardView cardTypeOfRuns,
      @NonNull CardView cardTypesOfWickets,
      @NonNull CardView cardWagonWheel,
      @NonNull CardView cardWicketsInInnings,
      @NonNull PieChart chartExtras,
      @NonNull TableLayout chartExtrasLegend,
      @NonNull BarChart chartOverCount,
      @NonNull BarChart chartPositionWiseWickets,
      @NonNull BarChart chartStatsYearByYearGraph,
      @NonNull BarChart chartTotalRuns,
      @NonNull BarChart chartTotalWickets,
      @NonNull BarChart chartTypeOfRuns,
      @NonNull PieChart chartTypesOfWickets,
      @NonNull TableLayout chartTypesOfWicketsLegend,
      @NonNull BarChart chartWicketsInInnings,
      @NonNull RawInsightsNoChartDataBinding emptyViewBowlingSideAnalysis,
      @NonNull RawInsightsNoChartDataBinding emptyViewPerformanceByMatchInning,
      @NonNull RawInsightsNoChartDataBinding emptyViewPitchTypeAnalysis,
      @NonNull RawInsightsNoChartDataBinding emptyViewShotAnalysis,
      @NonNull HorizontalScrollView hsvBowlingSideAnalysis,
      @NonNull HorizontalScrollView hsvPerformanceByMatchInning,
      @NonNull HorizontalScrollView hsvPitchTypeAnalysis,
      @NonNull HorizontalScrollView hsvStatsYearByYear,
      @NonNull SquaredImageView ivArrowOverCount,
      @NonNull SquaredImageView ivArrowPositionWiseWickets,
      @NonNull SquaredImageView ivArrowTotalRuns,
      @NonNull SquaredImageView ivArrowTotalWickets,
      @NonNull SquaredImageView ivInfoBowlingPosition,
      @NonNull SquaredImageView ivInfoBowlingSideAnalysis,
      @NonNull SquaredImageView ivInfoCurrentForm,
      @NonNull SquaredImageView ivInfoExtras,
      @NonNull SquaredImageView ivInfoPerformanceByMatchInning,
      @NonNull SquaredImageView ivInfoPitchTypeAnalysis,
      @NonNull SquaredImageView ivInfoPositionWiseWickets,
      @NonNull SquaredImageView ivInfoShotAnalysis,
      @NonNull SquaredImageView ivInfoStatsYearByYear,
      @NonNull SquaredImageView ivInfoTypeOfRuns,
      @NonNull SquaredImageView ivInfoTypesOfWickets,
      @NonNull SquaredImageView ivInfoWagonWheel,
      @NonNull SquaredImageView ivInfoWicketsInInnings,
      @NonNull SquaredImageView ivShareBowlingPosition,
      @NonNull SquaredImageView ivShareBowlingSideAnalysis,
      @NonNull SquaredImageView ivShareCurrentForm,
      @NonNull SquaredImageView ivShareExtras,
      @NonNull SquaredImageView ivSharePerformanceByMatchInning,
      @NonNull SquaredImageView ivSharePitchTypeAnalysis,
      @NonNull SquaredImageView ivSharePositionWiseWickets,
      @NonNull SquaredImageView ivShareShotAnalysis,
      @NonNull SquaredImageView ivShareStat,
      @NonNull SquaredImageView ivShareStatsYearByYear,
      @NonNull SquaredImageView ivShareTypeOfRuns,
      @NonNull SquaredImageView ivShareTypesOfWickets,
      @NonNull SquaredImageView ivShareWagonWheel,
      @NonNull SquaredImageView ivShareWicketsInInnings,
      @NonNull AppCompatImageView ivSwitchViewStatsYearByYear,
      @NonNull SquaredImageView ivVideoBowlingPosition,
      @NonNull SquaredImageView ivVideoBowlingSideAnalysis,
      @NonNull SquaredImageView ivVideoCurrentForm,
      @NonNull SquaredImageView ivVideoExtras,
      @NonNull SquaredImageView ivVideoPerformanceByMatchInning,
      @NonNull SquaredImageView ivVideoPitchTypeAnalysis,
      @NonNull SquaredImageView ivVideoPositionWiseWickets,
      @NonNull SquaredImageView ivVideoShotAnalysis,
      @NonNull SquaredImageView ivVideoStat,
      @NonNull SquaredImageView ivVideoStatsYearByYear,
      @NonNull SquaredImageView ivVideoTypeOfRuns,
      @NonNull SquaredImageView ivVideoTypesOfWickets,
      @NonNull SquaredImageView ivVideoWagonWheel,
      @NonNull SquaredImageView ivVideoWicketsInInnings,
      @NonNull LinearLayout layBowlingPositionData,
      @NonNull LinearLayout layCurrentFormData,
      @NonNull LinearLayout layEmptyView,
      @NonNull LinearLayout layExtrasData,
      @NonNull LinearLayout layPositionWiseWicketData,
      @NonNull LinearLayout layStatsBowlingSideAnalysisData,
      @NonNull LinearLayout layStatsData,
      @NonNull LinearLayout layStatsPitchTypeAnalysisData,
      @NonNull LinearLayout layTypeOfRunsData,
      @NonNull LinearLayout layTypesOfWicketsData,
      @NonNull LinearLayout layWagonWheelData,
      @NonNull LinearLayout lnrBowlingSideAnalysis,
      @NonNull LinearLayout lnrExtras,
      @NonNull LinearLayout lnrInsightData,
      @NonNull LinearLayout lnrPerformanceByMatchInning,
      @NonNull LinearLayout lnrPerformanceByMatchInningData,
      @NonNull LinearLayout lnrPitchTypeAnalysis,
      @NonNull LinearLayout lnrPositionWiseWickets,
      @NonNull LinearLayout lnrPositionWiseWicketsNote,
      @NonNull LinearLayout lnrShotAnalysisData,
      @NonNull LinearLayout lnrStats,
      @NonNull LinearLayout lnrStatsYearByYear,
      @NonNull LinearLayout lnrStatsYearByYearGraph,
      @NonNull LinearLayout lnrTypeOfRuns,
      @NonNull LinearLayout lnrTypeOfRunsNote,
      @NonNull LinearLayout lnrTypesOfWickets,
      @NonNull LinearLayout lnrTypesOfWicketsNote,
      @NonNull LinearLayout lnrWicketsInInnings,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull RadioButton radioBowlingPositionAll,
      @NonNull RadioButton radioBowlingPositionSlotWise,
      @NonNull RadioGroup radioGroupBowlingPosition,
      @NonNull RadioGroup radioShotAnalysis,
      @NonNull RadioButton radioShotAnalysisOuts,
      @NonNull RadioButton radioShotAnalysisRuns,
      @NonNull RawDividerInsightsBinding rawBowlingPositionDivider,
      @NonNull RawDividerInsightsBinding rawBowlingSideAnalysisDivider,
      @NonNull RawDividerInsightsBinding rawCurrentFormDivider,
      @NonNull RawDividerInsightsBinding rawExtrasDivider,
      @NonNull RawDividerInsightsBinding rawPitchTypeAnalysisDivider,
      @NonNull RawDividerInsightsBinding rawPositionWiseWicketsDivider,
      @NonNull RawDividerInsightsBinding rawTypeOfRunsDivider,
      @NonNull RawDividerInsightsBinding rawTypesOfWicketsDivider,
      @NonNull RawWagonWheelBinding rawWagonWheel,
      @NonNull RawDividerInsightsBinding rawWagonWheelDivider,
      @NonNull RecyclerView rvBowlingPositionStatement,
      @NonNull RecyclerView rvBowlingSideAnalysis,
      @NonNull RecyclerView rvBowlingSideAnalysisStatement,
      @NonNull RecyclerView rvCurrentFormStatement,
      @NonNull RecyclerView rvExtrasStatement,
      @NonNull RecyclerView rvLastMatches,
      @NonNull RecyclerView rvPerformanceByMatchInning,
      @NonNull RecyclerView rvPitchTypeAnalysis,
      @NonNull RecyclerView rvPitchTypeAnalysisStatement,
      @NonNull RecyclerView rvPositionWiseWicketsStatement,
      @NonNull RecyclerView rvShotAnalysis,
      @NonNull RecyclerView rvShotAnalysisMore,
      @NonNull RecyclerView rvStates,
      @NonNull RecyclerView rvStatsYearByYear,
      @NonNull RecyclerView rvTypeOfRunsStatement,
      @NonNull RecyclerView rvTypesOfWicketsStatement,
      @NonNull RecyclerView rvWagonWheelStatement,
      @NonNull SmartMaterialSpinner spinnerBowlingPositionInnings,
      @NonNull SmartMaterialSpinner spinnerBowlingPositionMatchType,
      @NonNull SmartMaterialSpinner spinnerBowlingPositionOvers,
      @NonNull SmartMaterialSpinner spinnerBowlingSideAnalysisBallType,
      @NonNull SmartMaterialSpinner spinnerBowlingSideAnalysisOvers,
      @NonNull SmartMaterialSpinner spinnerExtrasBattingHand,
      @NonNull SmartMaterialSpinner spinnerPerformanceByMatchInningBallType,
      @NonNull SmartMaterialSpinner spinnerPerformanceByMatchInningMatchType,
      @NonNull SmartMaterialSpinner spinnerPerformanceByMatchInningOvers,
      @NonNull SmartMaterialSpinner spinnerPitchTypeAnalysisBallType,
      @NonNull SmartMaterialSpinner spinnerPitchTypeAnalysisOvers,
      @NonNull SmartMaterialSpinner spinnerPositionWiseWicketsInnings,
      @NonNull SmartMaterialSpinner spinnerStatsYearByYearGraph,
      @NonNull SmartMaterialSpinner spinnerTypeOfRunsInnings,
      @NonNull SmartMaterialSpinner spinnerTypesOfWicketsBattingHand,
      @NonNull SmartMaterialSpinner spinnerWagonBallType,
      @NonNull SmartMaterialSpinner spinnerWagonBattingHand,
      @NonNull SmartMaterialSpinner spinnerWagonMatchType,
      @NonNull SmartMaterialSpinner spinnerWagonOvers,
      @NonNull SmartMaterialSpinner spinnerWicketsInInnings,
      @NonNull TextView tvBowlingPosition,
      @NonNull TextView tvBowlingPositionOverCount,
      @NonNull TextView tvBowlingPositionRuns,
      @NonNull TextView tvBowlingPositionWickets,
      @NonNull TextView tvBowlingPositionXAxis,
      @NonNull TextView tvBowlingSideAnalysis,
      @NonNull TextView tvBowlingSideAnalysisNote,
      @NonNull TextView tvCurrentForm,
      @NonNull TextView tvCurrentFormInnings,
      @NonNull TextView tvCurrentFormViewAll,
      @NonNull TextView tvExtras,
      @NonNull TextView tvPerformanceByMatchInning,
      @NonNull TextView tvPitchTypeAnalysis,
      @NonNull TextView tvPitchTypeAnalysisNote,
      @NonNull TextView tvPositionWiseWickets,
      @NonNull TextView tvPositionWiseWicketsCount,
      @NonNull TextView tvPositionWiseWicketsXAxis,
      @NonNull VerticalTextView tvPositionWiseWicketsYAxis,
      @NonNull TextView tvShotAnalysis,
      @NonNull TextView tvShotAnalysisInfo,
      @NonNull TextView tvShowMore,
      @NonNull TextView tvStats,
      @NonNull TextView tvStatsYearByYear,
      @NonNull VerticalTextView tvStatsYearByYearGraphYAxis,
      @NonNull TextView tvTypeOfRuns,
      @NonNull TextView tvTypeOfRunsTotalRuns,
      @NonNull TextView tvTypeOfRunsXAxis,
      @NonNull TextView tvTypeOfRunsYAxis,
      @NonNull TextView tvTypesOfWickets,
      @NonNull TextView tvTypesOfWicketsTotalWickets,
      @NonNull TextView tvWagonWheel,
      @NonNull TextView tvWicketsInInnings,
      @NonNull RawLockInsightCardOverlayBinding viewBowlingPositionLock,
      @NonNull RawLockInsightCardOverlayBinding viewBowlingSideAnalysisLock,
      @NonNull RawLockInsightCardOverlayBinding viewCurrentFormLock,
      @NonNull RawLockInsightCardOverlayBinding viewExtrasLock,
      @NonNull RawLockInsightCardOverlayBinding viewPerformanceByMatchInningLock,
      @NonNull RawLockInsightCardOverlayBinding viewPitchTypeAnalysisLock,
      @NonNull RawLockInsightCardOverlayBinding viewPositionWiseWicketLock,
      @NonNull RawLockInsightCardOverlayBinding viewShotAnalysisLock,
      @NonNull RawLockInsightCardOverlayBinding viewStatsLock,
      @NonNull RawLockInsightCardOverlayBinding viewStatsYearByYearLock,
      @NonNull RawLockInsightCardOverlayBinding viewTypeOfRunsLock,
      @NonNull RawLockInsightCardOverlayBinding viewTypesOfWicketsLock,
      @NonNull RawLockInsightCardOverlayBinding viewWagonWheelLock,
      @NonNull RawLockInsightCardOverlayBinding viewWicketsInInningsLock) {
    // rootView and nestedScrollView are separate parameters. bind passes the same cast root for
    // both, so in a bind-built instance the two fields alias one view.
    this.rootView = rootView;
    this.animationViewBowlingSideAnalysis = animationViewBowlingSideAnalysis;
    this.animationViewPerformanceByMatchInning = animationViewPerformanceByMatchInning;
    this.animationViewPitchTypeAnalysis = animationViewPitchTypeAnalysis;
    this.animationViewStatsYearByYear = animationViewStatsYearByYear;
    // Receives the wrapper, not the included view, so RawInsightsInfoViewBinding.bind must already
    // have run on that view before construction.
    this.bowlingPositionAnalysisInfoView = bowlingPositionAnalysisInfoView;
    this.cardBowlingPosition = cardBowlingPosition;
    this.cardBowlingSideAnalysis = cardBowlingSideAnalysis;
    this.cardCurrentForm = cardCurrentForm;
    this.cardExtras = cardExtras;
    this.cardPerformanceByMatchInning = cardPerformanceByMatchInning;
    this.cardPitchTypeAnalysis = cardPitchTypeAnalysis;
    this.cardPositionWiseWickets = cardPositionWiseWickets;
    this.cardShotAnalysis = cardShotAnalysis;
    this.cardStats = cardStats;
    this.cardStatsYearByYear = cardStatsYearByYear;
    this.cardTypeOfRuns = cardTypeOfRuns;
    this.cardTypesOfWickets = cardTypesOfWickets;
    this.cardWagonWheel = cardWagonWheel;
    this.cardWicketsInInnings = cardWicketsInInnings;
    // Chart references are stored as passed. No axis, data or legend setup happens in this
    // constructor.
    this.chartExtras = chartExtras;
    this.chartExtrasLegend = chartExtrasLegend;
    this.chartOverCount = chartOverCount;
    this.chartPositionWiseWickets = chartPositionWiseWickets;
    this.chartStatsYearByYearGraph = chartStatsYearByYearGraph;
    this.chartTotalRuns = chartTotalRuns;
    this.chartTotalWickets = chartTotalWickets;
    this.chartTypeOfRuns = chartTypeOfRuns;
    this.chartTypesOfWickets = chartTypesOfWickets;
    this.chartTypesOfWicketsLegend = chartTypesOfWicketsLegend;
    this.chartWicketsInInnings = chartWicketsInInnings;
    // These four assignments take binding objects that bind created from the included empty views,
    // one per include.
    this.emptyViewBowlingSideAnalysis = emptyViewBowlingSideAnalysis;
    this.emptyViewPerformanceByMatchInning = emptyViewPerformanceByMatchInning;
    this.emptyViewPitchTypeAnalysis = emptyViewPitchTypeAnalysis;
    this.emptyViewShotAnalysis = emptyViewShotAnalysis;
    this.hsvBowlingSideAnalysis = hsvBowlingSideAnalysis;
    this.hsvPerformanceByMatchInning = hsvPerformanceByMatchInning;
    this.hsvPitchTypeAnalysis = hsvPitchTypeAnalysis;
    this.hsvStatsYearByYear = hsvStatsYearByYear;
    this.ivArrowOverCount = ivArrowOverCount;
    this.ivArrowPositionWiseWickets = ivArrowPositionWiseWickets;
    this.ivArrowTotalRuns = ivArrowTotalRuns;
    this.ivArrowTotalWickets = ivArrowTotalWickets;
    this.ivInfoBowlingPosition = ivInfoBowlingPosition;
    this.ivInfoBowlingSideAnalysis = ivInfoBowlingSideAnalysis;
    this.ivInfoCurrentForm = ivInfoCurrentForm;
    this.ivInfoExtras = ivInfoExtras;
    this.ivInfoPerformanceByMatchInning = ivInfoPerformanceByMatchInning;
    this.ivInfoPitchTypeAnalysis = ivInfoPitchTypeAnalysis;
    this.ivInfoPositionWiseWickets = ivInfoPositionWiseWickets;
    this.ivInfoShotAnalysis = ivInfoShotAnalysis;
    this.ivInfoStatsYearByYear = ivInfoStatsYearByYear;
    this.ivInfoTypeOfRuns = ivInfoTypeOfRuns;
    this.ivInfoTypesOfWickets = ivInfoTypesOfWickets;
    this.ivInfoWagonWheel = ivInfoWagonWheel;
    this.ivInfoWicketsInInnings = ivInfoWicketsInInnings;
    this.ivShareBowlingPosition = ivShareBowlingPosition;
    this.ivShareBowlingSideAnalysis = ivShareBowlingSideAnalysis;
    this.ivShareCurrentForm = ivShareCurrentForm;
    this.ivShareExtras = ivShareExtras;
    this.ivSharePerformanceByMatchInning = ivSharePerformanceByMatchInning;
    this.ivSharePitchTypeAnalysis = ivSharePitchTypeAnalysis;
    this.ivSharePositionWiseWickets = ivSharePositionWiseWickets;
    this.ivShareShotAnalysis = ivShareShotAnalysis;
    this.ivShareStat = ivShareStat;
    this.ivShareStatsYearByYear = ivShareStatsYearByYear;
    this.ivShareTypeOfRuns = ivShareTypeOfRuns;
    this.ivShareTypesOfWickets = ivShareTypesOfWickets;
    this.ivShareWagonWheel = ivShareWagonWheel;
    this.ivShareWicketsInInnings = ivShareWicketsInInnings;
    this.ivSwitchViewStatsYearByYear = ivSwitchViewStatsYearByYear;
    this.ivVideoBowlingPosition = ivVideoBowlingPosition;
    this.ivVideoBowlingSideAnalysis = ivVideoBowlingSideAnalysis;
    this.ivVideoCurrentForm = ivVideoCurrentForm;
    this.ivVideoExtras = ivVideoExtras;
    this.ivVideoPerformanceByMatchInning = ivVideoPerformanceByMatchInning;
    this.ivVideoPitchTypeAnalysis = ivVideoPitchTypeAnalysis;
    this.ivVideoPositionWiseWickets = ivVideoPositionWiseWickets;
    this.ivVideoShotAnalysis = ivVideoShotAnalysis;
    this.ivVideoStat = ivVideoStat;
    this.ivVideoStatsYearByYear = ivVideoStatsYearByYear;
    this.ivVideoTypeOfRuns = ivVideoTypeOfRuns;
    this.ivVideoTypesOfWickets = ivVideoTypesOfWickets;
    this.ivVideoWagonWheel = ivVideoWagonWheel;
    this.ivVideoWicketsInInnings = ivVideoWicketsInInnings;
    this.layBowlingPositionData = layBowlingPositionData;
    this.layCurrentFormData = layCurrentFormData;
    this.layEmptyView = layEmptyView;
    this.layExtrasData = layExtrasData;
    this.layPositionWiseWicketData = layPositionWiseWicketData;
    this.layStatsBowlingSideAnalysisData = layStatsBowlingSideAnalysisData;
    this.layStatsData = layStatsData;
    this.layStatsPitchTypeAnalysisData = layStatsPitchTypeAnalysisData;
    this.layTypeOfRunsData = layTypeOfRunsData;
    this.layTypesOfWicketsData = layTypesOfWicketsData;
    this.layWagonWheelData = layWagonWheelData;
    this.lnrBowlingSideAnalysis = lnrBowlingSideAnalysis;
    this.lnrExtras = lnrExtras;
    this.lnrInsightData = lnrInsightData;
    this.lnrPerformanceByMatchInning = lnrPerformanceByMatchInning;
    this.lnrPerformanceByMatchInningData = lnrPerformanceByMatchInningData;
    this.lnrPitchTypeAnalysis = lnrPitchTypeAnalysis;
    this.lnrPositionWiseWickets = lnrPositionWiseWickets;
    this.lnrPositionWiseWicketsNote = lnrPositionWiseWicketsNote;
    this.lnrShotAnalysisData = lnrShotAnalysisData;
    this.lnrStats = lnrStats;
    this.lnrStatsYearByYear = lnrStatsYearByYear;
    this.lnrStatsYearByYearGraph = lnrStatsYearByYearGraph;
    this.lnrTypeOfRuns = lnrTypeOfRuns;
    this.lnrTypeOfRunsNote = lnrTypeOfRunsNote;
    this.lnrTypesOfWickets = lnrTypesOfWickets;
    this.lnrTypesOfWicketsNote = lnrTypesOfWicketsNote;
    this.lnrWicketsInInnings = lnrWicketsInInnings;
    // In a bind-built instance this stores the object already held in rootView at the top of the
    // constructor.
    this.nestedScrollView = nestedScrollView;
    this.radioBowlingPositionAll = radioBowlingPositionAll;
    this.radioBowlingPositionSlotWise = radioBowlingPositionSlotWise;
    this.radioGroupBowlingPosition = radioGroupBowlingPosition;
    this.radioShotAnalysis = radioShotAnalysis;
    this.radioShotAnalysisOuts = radioShotAnalysisOuts;
    this.radioShotAnalysisRuns = radioShotAnalysisRuns;
    // Divider fields receive binding wrappers, so each divider's view is reached through the
    // wrapper and not stored directly.
    this.rawBowlingPositionDivider = rawBowlingPositionDivider;
    this.rawBowlingSideAnalysisDivider = rawBowlingSideAnalysisDivider;
    this.rawCurrentFormDivider = rawCurrentFormDivider;
    this.rawExtrasDivider = rawExtrasDivider;
    this.rawPitchTypeAnalysisDivider = rawPitchTypeAnalysisDivider;
    this.rawPositionWiseWicketsDivider = rawPositionWiseWicketsDivider;
    this.rawTypeOfRunsDivider = rawTypeOfRunsDivider;
    this.rawTypesOfWicketsDivider = rawTypesOfWicketsDivider;
    this.rawWagonWheel = rawWagonWheel;
    this.rawWagonWheelDivider = rawWagonWheelDivider;
    this.rvBowlingPositionStatement = rvBowlingPositionStatement;
    this.rvBowlingSideAnalysis = rvBowlingSideAnalysis;
    this.rvBowlingSideAnalysisStatement = rvBowlingSideAnalysisStatement;
    this.rvCurrentFormStatement = rvCurrentFormStatement;
    this.rvExtrasStatement = rvExtrasStatement;
    this.rvLastMatches = rvLastMatches;
    this.rvPerformanceByMatchInning = rvPerformanceByMatchInning;
    this.rvPitchTypeAnalysis = rvPitchTypeAnalysis;
    this.rvPitchTypeAnalysisStatement = rvPitchTypeAnalysisStatement;
    this.rvPositionWiseWicketsStatement = rvPositionWiseWicketsStatement;
    this.rvShotAnalysis = rvShotAnalysis;
    this.rvShotAnalysisMore = rvShotAnalysisMore;
    this.rvStates = rvStates;
    this.rvStatsYearByYear = rvStatsYearByYear;
    this.rvTypeOfRunsStatement = rvTypeOfRunsStatement;
    this.rvTypesOfWicketsStatement = rvTypesOfWicketsStatement;
    this.rvWagonWheelStatement = rvWagonWheelStatement;
    this.spinnerBowlingPositionInnings = spinnerBowlingPositionInnings;
    this.spinnerBowlingPositionMatchType = spinnerBowlingPositionMatchType;
    this.spinnerBowlingPositionOvers = spinnerBowlingPositionOvers;
    this.spinnerBowlingSideAnalysisBallType = spinnerBowlingSideAnalysisBallType;
    this.spinnerBowlingSideAnalysisOvers = spinnerBowlingSideAnalysisOvers;
    this.spinnerExtrasBattingHand = spinnerExtrasBattingHand;
    this.spinnerPerformanceByMatchInningBallType = spinnerPerformanceByMatchInningBallType;
    this.spinnerPerformanceByMatchInningMatchType = spinnerPerformanceByMatchInningMatchType;
    this.spinnerPerformanceByMatchInningOvers = spinnerPerformanceByMatchInningOvers;
    this.spinnerPitchTypeAnalysisBallType = spinnerPitchTypeAnalysisBallType;
    this.spinnerPitchTypeAnalysisOvers = spinnerPitchTypeAnalysisOvers;
    this.spinnerPositionWiseWicketsInnings = spinnerPositionWiseWicketsInnings;
    this.spinnerStatsYearByYearGraph = spinnerStatsYearByYearGraph;
    this.spinnerTypeOfRunsInnings = spinnerTypeOfRunsInnings;
    this.spinnerTypesOfWicketsBattingHand = spinnerTypesOfWicketsBattingHand;
    this.spinnerWagonBallType = spinnerWagonBallType;
    this.spinnerWagonBattingHand = spinnerWagonBattingHand;
    this.spinnerWagonMatchType = spinnerWagonMatchType;
    this.spinnerWagonOvers = spinnerWagonOvers;
    this.spinnerWicketsInInnings = spinnerWicketsInInnings;
    this.tvBowlingPosition = tvBowlingPosition;
    this.tvBowlingPositionOverCount = tvBowlingPositionOverCount;
    this.tvBowlingPositionRuns = tvBowlingPositionRuns;
    this.tvBowlingPositionWickets = tvBowlingPositionWickets;
    this.tvBowlingPositionXAxis = tvBowlingPositionXAxis;
    this.tvBowlingSideAnalysis = tvBowlingSideAnalysis;
    this.tvBowlingSideAnalysisNote = tvBowlingSideAnalysisNote;
    this.tvCurrentForm = tvCurrentForm;
    this.tvCurrentFormInnings = tvCurrentFormInnings;
    this.tvCurrentFormViewAll = tvCurrentFormViewAll;
    this.tvExtras = tvExtras;
    this.tvPerformanceByMatchInning = tvPerformanceByMatchInning;
    this.tvPitchTypeAnalysis = tvPitchTypeAnalysis;
    this.tvPitchTypeAnalysisNote = tvPitchTypeAnalysisNote;
    this.tvPositionWiseWickets = tvPositionWiseWickets;
    this.tvPositionWiseWicketsCount = tvPositionWiseWicketsCount;
    this.tvPositionWiseWicketsXAxis = tvPositionWiseWicketsXAxis;
    this.tvPositionWiseWicketsYAxis = tvPositionWiseWicketsYAxis;
    this.tvShotAnalysis = tvShotAnalysis;
    this.tvShotAnalysisInfo = tvShotAnalysisInfo;
    this.tvShowMore = tvShowMore;
    this.tvStats = tvStats;
    this.tvStatsYearByYear = tvStatsYearByYear;
    this.tvStatsYearByYearGraphYAxis = tvStatsYearByYearGraphYAxis;
    this.tvTypeOfRuns = tvTypeOfRuns;
    this.tvTypeOfRunsTotalRuns = tvTypeOfRunsTotalRuns;
    this.tvTypeOfRunsXAxis = tvTypeOfRunsXAxis;
    this.tvTypeOfRunsYAxis = tvTypeOfRunsYAxis;
    this.tvTypesOfWickets = tvTypesOfWickets;
    this.tvTypesOfWicketsTotalWickets = tvTypesOfWicketsTotalWickets;
    this.tvWagonWheel = tvWagonWheel;
    this.tvWicketsInInnings = tvWicketsInInnings;
    // Lock overlay wrappers are stored last, matching their position at the end of the parameter
    // list.
    this.viewBowlingPositionLock = viewBowlingPositionLock;
    this.viewBowlingSideAnalysisLock = viewBowlingSideAnalysisLock;
    this.viewCurrentFormLock = viewCurrentFormLock;
    this.viewExtrasLock = viewExtrasLock;
    this.viewPerformanceByMatchInningLock = viewPerformanceByMatchInningLock;
    this.viewPitchTypeAnalysisLock = viewPitchTypeAnalysisLock;
    this.viewPositionWiseWicketLock = viewPositionWiseWicketLock;
    this.viewShotAnalysisLock = viewShotAnalysisLock;
    this.viewStatsLock = viewStatsLock;
    this.viewStatsYearByYearLock = viewStatsYearByYearLock;
    this.viewTypeOfRunsLock = viewTypeOfRunsLock;
    this.viewTypesOfWicketsLock = viewTypesOfWicketsLock;
    this.viewWagonWheelLock = viewWagonWheelLock;
    // Last assignment. The constructor does nothing more, so calling it directly with views from
    // some other layout would succeed without any of bind's id or type checks.
    this.viewWicketsInInningsLock = viewWicketsInInningsLock;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers get the concrete type
   * without a cast. The root is in a parent only if inflate was asked to attach it or the caller
   * added it.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root then gets no layout params from a
   * container, and the caller must add getRoot to one itself.
   */
  @NonNull
  public static FragmentBowlingInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false keeps the three-argument overload from ever calling
    // addView on null.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false,
   * because the true branch calls addView on it and a null parent would throw there.
   */
  @NonNull
  public static FragmentBowlingInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. Passing parent still lets the
    // inflater build layout params for the root from it. Attaching by hand below keeps root as the
    // inflated view, whereas LayoutInflater returns the parent when it attaches.
    View root = inflater.inflate(R.layout.fragment_bowling_insights, parent, false);
    // Attaching comes before bind, so if bind throws, the inflated root has already been added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups are left to bind, so inflating here and binding an already inflated copy of the
    // same layout produce equivalent objects.
    return bind(root);
  }

  /**
   * Builds a binding for a root inflated from this layout. Each required id is looked up under
   * rootView in a fixed order inside the block labelled missingId. The first lookup that returns
   * null breaks out of the block and skips the return, and the code after the block turns that
   * lookup's id into an exception. The constructor is called only when every lookup succeeds.
   */
  @NonNull
  public static FragmentBowlingInsightsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its value survives the break. Each step writes the id
    // it is about to look up before the lookup, so after a break it holds exactly the id that was
    // not found.
    int id;
    // A labelled block, not a loop. break missingId jumps to the first statement after the closing
    // brace, and the only normal way out of the block is the return at its end.
    missingId: {
      // For example, if the layout lacked this view, id would still hold
      // R.id.animationViewBowlingSideAnalysis at the break, and the thrown message would end with
      // that id's resource name.
      id = R.id.animationViewBowlingSideAnalysis;
      // findChildViewById is generic, and its result is cast to LottieAnimationView on assignment.
      // A view of another class under this id therefore raises ClassCastException here instead of
      // yielding null.
      LottieAnimationView animationViewBowlingSideAnalysis = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view under rootView carries this id, for example a layout variant
      // that leaves it out. bind treats every view it looks up as required.
      if (animationViewBowlingSideAnalysis == null) {
        // Leaves the labelled block at once and skips all later lookups, so a partial binding is
        // never constructed.
        break missingId;
      }

      // Lookups are independent: each searches from rootView again rather than from an earlier
      // result, so where a view sits in the tree does not affect whether it is found.
      id = R.id.animationViewPerformanceByMatchInning;
      LottieAnimationView animationViewPerformanceByMatchInning = ViewBindings.findChildViewById(rootView, id);
      if (animationViewPerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.animationViewPitchTypeAnalysis;
      LottieAnimationView animationViewPitchTypeAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (animationViewPitchTypeAnalysis == null) {
        break missingId;
      }

      // Order decides what gets reported. If this view and cardExtras were both absent, the break
      // here comes first, so only animationViewStatsYearByYear is named. The second absence shows
      // only once this view is present.
      id = R.id.animationViewStatsYearByYear;
      LottieAnimationView animationViewStatsYearByYear = ViewBindings.findChildViewById(rootView, id);
      if (animationViewStatsYearByYear == null) {
        break missingId;
      }

      // Included layouts are fetched as a plain View because only the include's root id is known
      // at this level. Typed access comes from wrapping that view in its own binding class two
      // lines below.
      id = R.id.bowlingPositionAnalysisInfoView;
      View bowlingPositionAnalysisInfoView = ViewBindings.findChildViewById(rootView, id);
      if (bowlingPositionAnalysisInfoView == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind is never handed null. If
      // that call throws, the exception passes straight out and this method's own message is never
      // built.
      RawInsightsInfoViewBinding binding_bowlingPositionAnalysisInfoView = RawInsightsInfoViewBinding.bind(bowlingPositionAnalysisInfoView);

      // Lookups follow the alphabetical order of the field names, not the order of elements in the
      // layout. When several views are absent, the one reported is the one whose name sorts first.
      id = R.id.cardBowlingPosition;
      CardView cardBowlingPosition = ViewBindings.findChildViewById(rootView, id);
      if (cardBowlingPosition == null) {
        break missingId;
      }

      id = R.id.cardBowlingSideAnalysis;
      CardView cardBowlingSideAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (cardBowlingSideAnalysis == null) {
        break missingId;
      }

      // The element under this id must be a LinearLayout or subclass. A CardView here would fail
      // the cast rather than the null check.
      id = R.id.cardCurrentForm;
      LinearLayout cardCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (cardCurrentForm == null) {
        break missingId;
      }

      id = R.id.cardExtras;
      CardView cardExtras = ViewBindings.findChildViewById(rootView, id);
      if (cardExtras == null) {
        break missingId;
      }

      id = R.id.cardPerformanceByMatchInning;
      CardView cardPerformanceByMatchInning = ViewBindings.findChildViewById(rootView, id);
      if (cardPerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.cardPitchTypeAnalysis;
      CardView cardPitchTypeAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (cardPitchTypeAnalysis == null) {
        break missingId;
      }

      id = R.id.cardPositionWiseWickets;
      CardView cardPositionWiseWickets = ViewBindings.findChildViewById(rootView, id);
      if (cardPositionWiseWickets == null) {
        break missingId;
      }

      id = R.id.cardShotAnalysis;
      CardView cardShotAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (cardShotAnalysis == null) {
        break missingId;
      }

      id = R.id.cardStats;
      CardView cardStats = ViewBindings.findChildViewById(rootView, id);
      if (cardStats == null) {
        break missingId;
      }

      id = R.id.cardStatsYearByYear;
      CardView cardStatsYearByYear = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsYearByYear == null) {
        break missingId;
      }

      id = R.id.cardTypeOfRuns;
      CardView cardTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeOfRuns == null) {
        break missingId;
      }

      id = R.id.cardTypesOfWickets;
      CardView cardTypesOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (cardTypesOfWickets == null) {
        break missingId;
      }

      id = R.id.cardWagonWheel;
      CardView cardWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (cardWagonWheel == null) {
        break missingId;
      }

      id = R.id.cardWicketsInInnings;
      CardView cardWicketsInInnings = ViewBindings.findChildViewById(rootView, id);
      if (cardWicketsInInnings == null) {
        break missingId;
      }

      // This id must carry a PieChart, as must chartTypesOfWickets. The other chart lookups are
      // typed BarChart, so swapping a chart's kind in the layout also needs the variable type
      // changed.
      id = R.id.chartExtras;
      PieChart chartExtras = ViewBindings.findChildViewById(rootView, id);
      if (chartExtras == null) {
        break missingId;
      }

      // Legends are separate TableLayout lookups, not parts of the PieChart, and they are required
      // just like the charts.
      id = R.id.chartExtrasLegend;
      TableLayout chartExtrasLegend = ViewBindings.findChildViewById(rootView, id);
      if (chartExtrasLegend == null) {
        break missingId;
      }

      // The BarChart type on each of these variables makes the cast confirm that the element is a
      // bar chart, not merely some chart.
      id = R.id.chartOverCount;
      BarChart chartOverCount = ViewBindings.findChildViewById(rootView, id);
      if (chartOverCount == null) {
        break missingId;
      }

      id = R.id.chartPositionWiseWickets;
      BarChart chartPositionWiseWickets = ViewBindings.findChildViewById(rootView, id);
      if (chartPositionWiseWickets == null) {
        break missingId;
      }

      id = R.id.chartStatsYearByYearGraph;
      BarChart chartStatsYearByYearGraph = ViewBindings.findChildViewById(rootView, id);
      if (chartStatsYearByYearGraph == null) {
        break missingId;
      }

      id = R.id.chartTotalRuns;
      BarChart chartTotalRuns = ViewBindings.findChildViewById(rootView, id);
      if (chartTotalRuns == null) {
        break missingId;
      }

      id = R.id.chartTotalWickets;
      BarChart chartTotalWickets = ViewBindings.findChildViewById(rootView, id);
      if (chartTotalWickets == null) {
        break missingId;
      }

      id = R.id.chartTypeOfRuns;
      BarChart chartTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (chartTypeOfRuns == null) {
        break missingId;
      }

      // Second PieChart lookup. A BarChart under this id would fail the cast.
      id = R.id.chartTypesOfWickets;
      PieChart chartTypesOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (chartTypesOfWickets == null) {
        break missingId;
      }

      id = R.id.chartTypesOfWicketsLegend;
      TableLayout chartTypesOfWicketsLegend = ViewBindings.findChildViewById(rootView, id);
      if (chartTypesOfWicketsLegend == null) {
        break missingId;
      }

      id = R.id.chartWicketsInInnings;
      BarChart chartWicketsInInnings = ViewBindings.findChildViewById(rootView, id);
      if (chartWicketsInInnings == null) {
        break missingId;
      }

      // Same include pattern as the info view: find the include's root by id as a View, stop if it
      // is absent, then wrap it.
      id = R.id.emptyViewBowlingSideAnalysis;
      View emptyViewBowlingSideAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewBowlingSideAnalysis == null) {
        break missingId;
      }
      // Each empty view gets its own RawInsightsNoChartDataBinding, although all four include the
      // same layout.
      RawInsightsNoChartDataBinding binding_emptyViewBowlingSideAnalysis = RawInsightsNoChartDataBinding.bind(emptyViewBowlingSideAnalysis);

      id = R.id.emptyViewPerformanceByMatchInning;
      View emptyViewPerformanceByMatchInning = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewPerformanceByMatchInning == null) {
        break missingId;
      }
      RawInsightsNoChartDataBinding binding_emptyViewPerformanceByMatchInning = RawInsightsNoChartDataBinding.bind(emptyViewPerformanceByMatchInning);

      id = R.id.emptyViewPitchTypeAnalysis;
      View emptyViewPitchTypeAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewPitchTypeAnalysis == null) {
        break missingId;
      }
      RawInsightsNoChartDataBinding binding_emptyViewPitchTypeAnalysis = RawInsightsNoChartDataBinding.bind(emptyViewPitchTypeAnalysis);

      id = R.id.emptyViewShotAnalysis;
      View emptyViewShotAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewShotAnalysis == null) {
        break missingId;
      }
      RawInsightsNoChartDataBinding binding_emptyViewShotAnalysis = RawInsightsNoChartDataBinding.bind(emptyViewShotAnalysis);

      // Assigned to HorizontalScrollView, so a scroller that is not a subclass of
      // android.widget.HorizontalScrollView, such as the NestedScrollView type used for the root,
      // would fail the cast.
      id = R.id.hsvBowlingSideAnalysis;
      HorizontalScrollView hsvBowlingSideAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (hsvBowlingSideAnalysis == null) {
        break missingId;
      }

      id = R.id.hsvPerformanceByMatchInning;
      HorizontalScrollView hsvPerformanceByMatchInning = ViewBindings.findChildViewById(rootView, id);
      if (hsvPerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.hsvPitchTypeAnalysis;
      HorizontalScrollView hsvPitchTypeAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (hsvPitchTypeAnalysis == null) {
        break missingId;
      }

      id = R.id.hsvStatsYearByYear;
      HorizontalScrollView hsvStatsYearByYear = ViewBindings.findChildViewById(rootView, id);
      if (hsvStatsYearByYear == null) {
        break missingId;
      }

      // These lookups assign to SquaredImageView, so each element under these ids must be that app
      // class or a subclass of it.
      id = R.id.ivArrowOverCount;
      SquaredImageView ivArrowOverCount = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowOverCount == null) {
        break missingId;
      }

      id = R.id.ivArrowPositionWiseWickets;
      SquaredImageView ivArrowPositionWiseWickets = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPositionWiseWickets == null) {
        break missingId;
      }

      id = R.id.ivArrowTotalRuns;
      SquaredImageView ivArrowTotalRuns = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTotalRuns == null) {
        break missingId;
      }

      id = R.id.ivArrowTotalWickets;
      SquaredImageView ivArrowTotalWickets = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTotalWickets == null) {
        break missingId;
      }

      id = R.id.ivInfoBowlingPosition;
      SquaredImageView ivInfoBowlingPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBowlingPosition == null) {
        break missingId;
      }

      id = R.id.ivInfoBowlingSideAnalysis;
      SquaredImageView ivInfoBowlingSideAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBowlingSideAnalysis == null) {
        break missingId;
      }

      id = R.id.ivInfoCurrentForm;
      SquaredImageView ivInfoCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoCurrentForm == null) {
        break missingId;
      }

      id = R.id.ivInfoExtras;
      SquaredImageView ivInfoExtras = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoExtras == null) {
        break missingId;
      }

      id = R.id.ivInfoPerformanceByMatchInning;
      SquaredImageView ivInfoPerformanceByMatchInning = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoPerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.ivInfoPitchTypeAnalysis;
      SquaredImageView ivInfoPitchTypeAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoPitchTypeAnalysis == null) {
        break missingId;
      }

      id = R.id.ivInfoPositionWiseWickets;
      SquaredImageView ivInfoPositionWiseWickets = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoPositionWiseWickets == null) {
        break missingId;
      }

      id = R.id.ivInfoShotAnalysis;
      SquaredImageView ivInfoShotAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoShotAnalysis == null) {
        break missingId;
      }

      id = R.id.ivInfoStatsYearByYear;
      SquaredImageView ivInfoStatsYearByYear = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoStatsYearByYear == null) {
        break missingId;
      }

      id = R.id.ivInfoTypeOfRuns;
      SquaredImageView ivInfoTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTypeOfRuns == null) {
        break missingId;
      }

      id = R.id.ivInfoTypesOfWickets;
      SquaredImageView ivInfoTypesOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTypesOfWickets == null) {
        break missingId;
      }

      id = R.id.ivInfoWagonWheel;
      SquaredImageView ivInfoWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoWagonWheel == null) {
        break missingId;
      }

      id = R.id.ivInfoWicketsInInnings;
      SquaredImageView ivInfoWicketsInInnings = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoWicketsInInnings == null) {
        break missingId;
      }

      id = R.id.ivShareBowlingPosition;
      SquaredImageView ivShareBowlingPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBowlingPosition == null) {
        break missingId;
      }

      id = R.id.ivShareBowlingSideAnalysis;
      SquaredImageView ivShareBowlingSideAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBowlingSideAnalysis == null) {
        break missingId;
      }

      id = R.id.ivShareCurrentForm;
      SquaredImageView ivShareCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCurrentForm == null) {
        break missingId;
      }

      id = R.id.ivShareExtras;
      SquaredImageView ivShareExtras = ViewBindings.findChildViewById(rootView, id);
      if (ivShareExtras == null) {
        break missingId;
      }

      id = R.id.ivSharePerformanceByMatchInning;
      SquaredImageView ivSharePerformanceByMatchInning = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.ivSharePitchTypeAnalysis;
      SquaredImageView ivSharePitchTypeAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePitchTypeAnalysis == null) {
        break missingId;
      }

      id = R.id.ivSharePositionWiseWickets;
      SquaredImageView ivSharePositionWiseWickets = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePositionWiseWickets == null) {
        break missingId;
      }

      id = R.id.ivShareShotAnalysis;
      SquaredImageView ivShareShotAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivShareShotAnalysis == null) {
        break missingId;
      }

      id = R.id.ivShareStat;
      SquaredImageView ivShareStat = ViewBindings.findChildViewById(rootView, id);
      if (ivShareStat == null) {
        break missingId;
      }

      id = R.id.ivShareStatsYearByYear;
      SquaredImageView ivShareStatsYearByYear = ViewBindings.findChildViewById(rootView, id);
      if (ivShareStatsYearByYear == null) {
        break missingId;
      }

      id = R.id.ivShareTypeOfRuns;
      SquaredImageView ivShareTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTypeOfRuns == null) {
        break missingId;
      }

      id = R.id.ivShareTypesOfWickets;
      SquaredImageView ivShareTypesOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTypesOfWickets == null) {
        break missingId;
      }

      id = R.id.ivShareWagonWheel;
      SquaredImageView ivShareWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWagonWheel == null) {
        break missingId;
      }

      id = R.id.ivShareWicketsInInnings;
      SquaredImageView ivShareWicketsInInnings = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWicketsInInnings == null) {
        break missingId;
      }

      // The only image lookup typed AppCompatImageView instead of SquaredImageView.
      id = R.id.ivSwitchViewStatsYearByYear;
      AppCompatImageView ivSwitchViewStatsYearByYear = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchViewStatsYearByYear == null) {
        break missingId;
      }

      id = R.id.ivVideoBowlingPosition;
      SquaredImageView ivVideoBowlingPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBowlingPosition == null) {
        break missingId;
      }

      id = R.id.ivVideoBowlingSideAnalysis;
      SquaredImageView ivVideoBowlingSideAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBowlingSideAnalysis == null) {
        break missingId;
      }

      id = R.id.ivVideoCurrentForm;
      SquaredImageView ivVideoCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCurrentForm == null) {
        break missingId;
      }

      id = R.id.ivVideoExtras;
      SquaredImageView ivVideoExtras = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoExtras == null) {
        break missingId;
      }

      id = R.id.ivVideoPerformanceByMatchInning;
      SquaredImageView ivVideoPerformanceByMatchInning = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.ivVideoPitchTypeAnalysis;
      SquaredImageView ivVideoPitchTypeAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPitchTypeAnalysis == null) {
        break missingId;
      }

      id = R.id.ivVideoPositionWiseWickets;
      SquaredImageView ivVideoPositionWiseWickets = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPositionWiseWickets == null) {
        break missingId;
      }

      id = R.id.ivVideoShotAnalysis;
      SquaredImageView ivVideoShotAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoShotAnalysis == null) {
        break missingId;
      }

      id = R.id.ivVideoStat;
      SquaredImageView ivVideoStat = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoStat == null) {
        break missingId;
      }

      id = R.id.ivVideoStatsYearByYear;
      SquaredImageView ivVideoStatsYearByYear = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoStatsYearByYear == null) {
        break missingId;
      }

      id = R.id.ivVideoTypeOfRuns;
      SquaredImageView ivVideoTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTypeOfRuns == null) {
        break missingId;
      }

      id = R.id.ivVideoTypesOfWickets;
      SquaredImageView ivVideoTypesOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTypesOfWickets == null) {
        break missingId;
      }

      id = R.id.ivVideoWagonWheel;
      SquaredImageView ivVideoWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoWagonWheel == null) {
        break missingId;
      }

      id = R.id.ivVideoWicketsInInnings;
      SquaredImageView ivVideoWicketsInInnings = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoWicketsInInnings == null) {
        break missingId;
      }

      id = R.id.layBowlingPositionData;
      LinearLayout layBowlingPositionData = ViewBindings.findChildViewById(rootView, id);
      if (layBowlingPositionData == null) {
        break missingId;
      }

      id = R.id.layCurrentFormData;
      LinearLayout layCurrentFormData = ViewBindings.findChildViewById(rootView, id);
      if (layCurrentFormData == null) {
        break missingId;
      }

      // Found separately from the four included emptyView layouts looked up earlier, and required
      // just as they are.
      id = R.id.layEmptyView;
      LinearLayout layEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layEmptyView == null) {
        break missingId;
      }

      id = R.id.layExtrasData;
      LinearLayout layExtrasData = ViewBindings.findChildViewById(rootView, id);
      if (layExtrasData == null) {
        break missingId;
      }

      id = R.id.layPositionWiseWicketData;
      LinearLayout layPositionWiseWicketData = ViewBindings.findChildViewById(rootView, id);
      if (layPositionWiseWicketData == null) {
        break missingId;
      }

      id = R.id.layStatsBowlingSideAnalysisData;
      LinearLayout layStatsBowlingSideAnalysisData = ViewBindings.findChildViewById(rootView, id);
      if (layStatsBowlingSideAnalysisData == null) {
        break missingId;
      }

      id = R.id.layStatsData;
      LinearLayout layStatsData = ViewBindings.findChildViewById(rootView, id);
      if (layStatsData == null) {
        break missingId;
      }

      id = R.id.layStatsPitchTypeAnalysisData;
      LinearLayout layStatsPitchTypeAnalysisData = ViewBindings.findChildViewById(rootView, id);
      if (layStatsPitchTypeAnalysisData == null) {
        break missingId;
      }

      id = R.id.layTypeOfRunsData;
      LinearLayout layTypeOfRunsData = ViewBindings.findChildViewById(rootView, id);
      if (layTypeOfRunsData == null) {
        break missingId;
      }

      id = R.id.layTypesOfWicketsData;
      LinearLayout layTypesOfWicketsData = ViewBindings.findChildViewById(rootView, id);
      if (layTypesOfWicketsData == null) {
        break missingId;
      }

      id = R.id.layWagonWheelData;
      LinearLayout layWagonWheelData = ViewBindings.findChildViewById(rootView, id);
      if (layWagonWheelData == null) {
        break missingId;
      }

      id = R.id.lnrBowlingSideAnalysis;
      LinearLayout lnrBowlingSideAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (lnrBowlingSideAnalysis == null) {
        break missingId;
      }

      id = R.id.lnrExtras;
      LinearLayout lnrExtras = ViewBindings.findChildViewById(rootView, id);
      if (lnrExtras == null) {
        break missingId;
      }

      id = R.id.lnrInsightData;
      LinearLayout lnrInsightData = ViewBindings.findChildViewById(rootView, id);
      if (lnrInsightData == null) {
        break missingId;
      }

      id = R.id.lnrPerformanceByMatchInning;
      LinearLayout lnrPerformanceByMatchInning = ViewBindings.findChildViewById(rootView, id);
      if (lnrPerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.lnrPerformanceByMatchInningData;
      LinearLayout lnrPerformanceByMatchInningData = ViewBindings.findChildViewById(rootView, id);
      if (lnrPerformanceByMatchInningData == null) {
        break missingId;
      }

      id = R.id.lnrPitchTypeAnalysis;
      LinearLayout lnrPitchTypeAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (lnrPitchTypeAnalysis == null) {
        break missingId;
      }

      id = R.id.lnrPositionWiseWickets;
      LinearLayout lnrPositionWiseWickets = ViewBindings.findChildViewById(rootView, id);
      if (lnrPositionWiseWickets == null) {
        break missingId;
      }

      // First of three note containers looked up as LinearLayout. The bowling side and pitch type
      // notes are found later as TextView.
      id = R.id.lnrPositionWiseWicketsNote;
      LinearLayout lnrPositionWiseWicketsNote = ViewBindings.findChildViewById(rootView, id);
      if (lnrPositionWiseWicketsNote == null) {
        break missingId;
      }

      id = R.id.lnrShotAnalysisData;
      LinearLayout lnrShotAnalysisData = ViewBindings.findChildViewById(rootView, id);
      if (lnrShotAnalysisData == null) {
        break missingId;
      }

      id = R.id.lnrStats;
      LinearLayout lnrStats = ViewBindings.findChildViewById(rootView, id);
      if (lnrStats == null) {
        break missingId;
      }

      id = R.id.lnrStatsYearByYear;
      LinearLayout lnrStatsYearByYear = ViewBindings.findChildViewById(rootView, id);
      if (lnrStatsYearByYear == null) {
        break missingId;
      }

      id = R.id.lnrStatsYearByYearGraph;
      LinearLayout lnrStatsYearByYearGraph = ViewBindings.findChildViewById(rootView, id);
      if (lnrStatsYearByYearGraph == null) {
        break missingId;
      }

      id = R.id.lnrTypeOfRuns;
      LinearLayout lnrTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (lnrTypeOfRuns == null) {
        break missingId;
      }

      id = R.id.lnrTypeOfRunsNote;
      LinearLayout lnrTypeOfRunsNote = ViewBindings.findChildViewById(rootView, id);
      if (lnrTypeOfRunsNote == null) {
        break missingId;
      }

      id = R.id.lnrTypesOfWickets;
      LinearLayout lnrTypesOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (lnrTypesOfWickets == null) {
        break missingId;
      }

      id = R.id.lnrTypesOfWicketsNote;
      LinearLayout lnrTypesOfWicketsNote = ViewBindings.findChildViewById(rootView, id);
      if (lnrTypesOfWicketsNote == null) {
        break missingId;
      }

      id = R.id.lnrWicketsInInnings;
      LinearLayout lnrWicketsInInnings = ViewBindings.findChildViewById(rootView, id);
      if (lnrWicketsInInnings == null) {
        break missingId;
      }

      // RadioButton in this file is the app's com.norvirex.android.view.RadioButton, so the
      // elements under these ids must be that class or a subclass.
      id = R.id.radioBowlingPositionAll;
      RadioButton radioBowlingPositionAll = ViewBindings.findChildViewById(rootView, id);
      if (radioBowlingPositionAll == null) {
        break missingId;
      }

      id = R.id.radioBowlingPositionSlotWise;
      RadioButton radioBowlingPositionSlotWise = ViewBindings.findChildViewById(rootView, id);
      if (radioBowlingPositionSlotWise == null) {
        break missingId;
      }

      // The group is looked up after its buttons only because of name order. bind neither checks
      // nor needs the buttons to sit inside this group.
      id = R.id.radioGroupBowlingPosition;
      RadioGroup radioGroupBowlingPosition = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBowlingPosition == null) {
        break missingId;
      }

      // Assigned to RadioGroup. The name lacks a Group suffix, but the element must still be a
      // RadioGroup or the cast fails.
      id = R.id.radioShotAnalysis;
      RadioGroup radioShotAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (radioShotAnalysis == null) {
        break missingId;
      }

      id = R.id.radioShotAnalysisOuts;
      RadioButton radioShotAnalysisOuts = ViewBindings.findChildViewById(rootView, id);
      if (radioShotAnalysisOuts == null) {
        break missingId;
      }

      id = R.id.radioShotAnalysisRuns;
      RadioButton radioShotAnalysisRuns = ViewBindings.findChildViewById(rootView, id);
      if (radioShotAnalysisRuns == null) {
        break missingId;
      }

      // Divider includes follow the wrap pattern. Each uses its own id, so each yields a separate
      // RawDividerInsightsBinding over a separate view.
      id = R.id.rawBowlingPositionDivider;
      View rawBowlingPositionDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawBowlingPositionDivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawBowlingPositionDivider = RawDividerInsightsBinding.bind(rawBowlingPositionDivider);

      id = R.id.rawBowlingSideAnalysisDivider;
      View rawBowlingSideAnalysisDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawBowlingSideAnalysisDivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawBowlingSideAnalysisDivider = RawDividerInsightsBinding.bind(rawBowlingSideAnalysisDivider);

      id = R.id.rawCurrentFormDivider;
      View rawCurrentFormDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawCurrentFormDivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawCurrentFormDivider = RawDividerInsightsBinding.bind(rawCurrentFormDivider);

      id = R.id.rawExtrasDivider;
      View rawExtrasDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawExtrasDivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawExtrasDivider = RawDividerInsightsBinding.bind(rawExtrasDivider);

      id = R.id.rawPitchTypeAnalysisDivider;
      View rawPitchTypeAnalysisDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawPitchTypeAnalysisDivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawPitchTypeAnalysisDivider = RawDividerInsightsBinding.bind(rawPitchTypeAnalysisDivider);

      id = R.id.rawPositionWiseWicketsDivider;
      View rawPositionWiseWicketsDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawPositionWiseWicketsDivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawPositionWiseWicketsDivider = RawDividerInsightsBinding.bind(rawPositionWiseWicketsDivider);

      id = R.id.rawTypeOfRunsDivider;
      View rawTypeOfRunsDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawTypeOfRunsDivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawTypeOfRunsDivider = RawDividerInsightsBinding.bind(rawTypeOfRunsDivider);

      id = R.id.rawTypesOfWicketsDivider;
      View rawTypesOfWicketsDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawTypesOfWicketsDivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawTypesOfWicketsDivider = RawDividerInsightsBinding.bind(rawTypesOfWicketsDivider);

      // Wrapped with RawWagonWheelBinding rather than the divider binding. It is the only include
      // of that layout found here.
      id = R.id.rawWagonWheel;
      View rawWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (rawWagonWheel == null) {
        break missingId;
      }
      RawWagonWheelBinding binding_rawWagonWheel = RawWagonWheelBinding.bind(rawWagonWheel);

      // The wagon wheel divider is a RawDividerInsightsBinding like the other dividers, and it is
      // looked up after rawWagonWheel because of name order.
      id = R.id.rawWagonWheelDivider;
      View rawWagonWheelDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawWagonWheelDivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawWagonWheelDivider = RawDividerInsightsBinding.bind(rawWagonWheelDivider);

      // RecyclerView lookups. Each element must be an androidx RecyclerView or subclass for the
      // assignment to succeed.
      id = R.id.rvBowlingPositionStatement;
      RecyclerView rvBowlingPositionStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvBowlingPositionStatement == null) {
        break missingId;
      }

      id = R.id.rvBowlingSideAnalysis;
      RecyclerView rvBowlingSideAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (rvBowlingSideAnalysis == null) {
        break missingId;
      }

      id = R.id.rvBowlingSideAnalysisStatement;
      RecyclerView rvBowlingSideAnalysisStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvBowlingSideAnalysisStatement == null) {
        break missingId;
      }

      id = R.id.rvCurrentFormStatement;
      RecyclerView rvCurrentFormStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrentFormStatement == null) {
        break missingId;
      }

      id = R.id.rvExtrasStatement;
      RecyclerView rvExtrasStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvExtrasStatement == null) {
        break missingId;
      }

      id = R.id.rvLastMatches;
      RecyclerView rvLastMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvLastMatches == null) {
        break missingId;
      }

      id = R.id.rvPerformanceByMatchInning;
      RecyclerView rvPerformanceByMatchInning = ViewBindings.findChildViewById(rootView, id);
      if (rvPerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.rvPitchTypeAnalysis;
      RecyclerView rvPitchTypeAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (rvPitchTypeAnalysis == null) {
        break missingId;
      }

      id = R.id.rvPitchTypeAnalysisStatement;
      RecyclerView rvPitchTypeAnalysisStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvPitchTypeAnalysisStatement == null) {
        break missingId;
      }

      id = R.id.rvPositionWiseWicketsStatement;
      RecyclerView rvPositionWiseWicketsStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvPositionWiseWicketsStatement == null) {
        break missingId;
      }

      id = R.id.rvShotAnalysis;
      RecyclerView rvShotAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (rvShotAnalysis == null) {
        break missingId;
      }

      id = R.id.rvShotAnalysisMore;
      RecyclerView rvShotAnalysisMore = ViewBindings.findChildViewById(rootView, id);
      if (rvShotAnalysisMore == null) {
        break missingId;
      }

      id = R.id.rvStates;
      RecyclerView rvStates = ViewBindings.findChildViewById(rootView, id);
      if (rvStates == null) {
        break missingId;
      }

      id = R.id.rvStatsYearByYear;
      RecyclerView rvStatsYearByYear = ViewBindings.findChildViewById(rootView, id);
      if (rvStatsYearByYear == null) {
        break missingId;
      }

      id = R.id.rvTypeOfRunsStatement;
      RecyclerView rvTypeOfRunsStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeOfRunsStatement == null) {
        break missingId;
      }

      id = R.id.rvTypesOfWicketsStatement;
      RecyclerView rvTypesOfWicketsStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvTypesOfWicketsStatement == null) {
        break missingId;
      }

      id = R.id.rvWagonWheelStatement;
      RecyclerView rvWagonWheelStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvWagonWheelStatement == null) {
        break missingId;
      }

      // Spinner lookups are cast to SmartMaterialSpinner. None of them is given items, a selection
      // or a listener in this class.
      id = R.id.spinnerBowlingPositionInnings;
      SmartMaterialSpinner spinnerBowlingPositionInnings = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBowlingPositionInnings == null) {
        break missingId;
      }

      id = R.id.spinnerBowlingPositionMatchType;
      SmartMaterialSpinner spinnerBowlingPositionMatchType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBowlingPositionMatchType == null) {
        break missingId;
      }

      id = R.id.spinnerBowlingPositionOvers;
      SmartMaterialSpinner spinnerBowlingPositionOvers = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBowlingPositionOvers == null) {
        break missingId;
      }

      id = R.id.spinnerBowlingSideAnalysisBallType;
      SmartMaterialSpinner spinnerBowlingSideAnalysisBallType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBowlingSideAnalysisBallType == null) {
        break missingId;
      }

      id = R.id.spinnerBowlingSideAnalysisOvers;
      SmartMaterialSpinner spinnerBowlingSideAnalysisOvers = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBowlingSideAnalysisOvers == null) {
        break missingId;
      }

      id = R.id.spinnerExtrasBattingHand;
      SmartMaterialSpinner spinnerExtrasBattingHand = ViewBindings.findChildViewById(rootView, id);
      if (spinnerExtrasBattingHand == null) {
        break missingId;
      }

      id = R.id.spinnerPerformanceByMatchInningBallType;
      SmartMaterialSpinner spinnerPerformanceByMatchInningBallType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPerformanceByMatchInningBallType == null) {
        break missingId;
      }

      id = R.id.spinnerPerformanceByMatchInningMatchType;
      SmartMaterialSpinner spinnerPerformanceByMatchInningMatchType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPerformanceByMatchInningMatchType == null) {
        break missingId;
      }

      id = R.id.spinnerPerformanceByMatchInningOvers;
      SmartMaterialSpinner spinnerPerformanceByMatchInningOvers = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPerformanceByMatchInningOvers == null) {
        break missingId;
      }

      id = R.id.spinnerPitchTypeAnalysisBallType;
      SmartMaterialSpinner spinnerPitchTypeAnalysisBallType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPitchTypeAnalysisBallType == null) {
        break missingId;
      }

      id = R.id.spinnerPitchTypeAnalysisOvers;
      SmartMaterialSpinner spinnerPitchTypeAnalysisOvers = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPitchTypeAnalysisOvers == null) {
        break missingId;
      }

      id = R.id.spinnerPositionWiseWicketsInnings;
      SmartMaterialSpinner spinnerPositionWiseWicketsInnings = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPositionWiseWicketsInnings == null) {
        break missingId;
      }

      id = R.id.spinnerStatsYearByYearGraph;
      SmartMaterialSpinner spinnerStatsYearByYearGraph = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStatsYearByYearGraph == null) {
        break missingId;
      }

      id = R.id.spinnerTypeOfRunsInnings;
      SmartMaterialSpinner spinnerTypeOfRunsInnings = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTypeOfRunsInnings == null) {
        break missingId;
      }

      id = R.id.spinnerTypesOfWicketsBattingHand;
      SmartMaterialSpinner spinnerTypesOfWicketsBattingHand = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTypesOfWicketsBattingHand == null) {
        break missingId;
      }

      id = R.id.spinnerWagonBallType;
      SmartMaterialSpinner spinnerWagonBallType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWagonBallType == null) {
        break missingId;
      }

      id = R.id.spinnerWagonBattingHand;
      SmartMaterialSpinner spinnerWagonBattingHand = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWagonBattingHand == null) {
        break missingId;
      }

      id = R.id.spinnerWagonMatchType;
      SmartMaterialSpinner spinnerWagonMatchType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWagonMatchType == null) {
        break missingId;
      }

      id = R.id.spinnerWagonOvers;
      SmartMaterialSpinner spinnerWagonOvers = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWagonOvers == null) {
        break missingId;
      }

      id = R.id.spinnerWicketsInInnings;
      SmartMaterialSpinner spinnerWicketsInInnings = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWicketsInInnings == null) {
        break missingId;
      }

      // Text lookups are cast to the app's own TextView class, not to android.widget.TextView.
      id = R.id.tvBowlingPosition;
      TextView tvBowlingPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingPosition == null) {
        break missingId;
      }

      id = R.id.tvBowlingPositionOverCount;
      TextView tvBowlingPositionOverCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingPositionOverCount == null) {
        break missingId;
      }

      id = R.id.tvBowlingPositionRuns;
      TextView tvBowlingPositionRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingPositionRuns == null) {
        break missingId;
      }

      id = R.id.tvBowlingPositionWickets;
      TextView tvBowlingPositionWickets = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingPositionWickets == null) {
        break missingId;
      }

      id = R.id.tvBowlingPositionXAxis;
      TextView tvBowlingPositionXAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingPositionXAxis == null) {
        break missingId;
      }

      id = R.id.tvBowlingSideAnalysis;
      TextView tvBowlingSideAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingSideAnalysis == null) {
        break missingId;
      }

      // This note is a TextView lookup, unlike the LinearLayout note containers found earlier for
      // three other sections.
      id = R.id.tvBowlingSideAnalysisNote;
      TextView tvBowlingSideAnalysisNote = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingSideAnalysisNote == null) {
        break missingId;
      }

      id = R.id.tvCurrentForm;
      TextView tvCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentForm == null) {
        break missingId;
      }

      id = R.id.tvCurrentFormInnings;
      TextView tvCurrentFormInnings = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFormInnings == null) {
        break missingId;
      }

      id = R.id.tvCurrentFormViewAll;
      TextView tvCurrentFormViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFormViewAll == null) {
        break missingId;
      }

      id = R.id.tvExtras;
      TextView tvExtras = ViewBindings.findChildViewById(rootView, id);
      if (tvExtras == null) {
        break missingId;
      }

      id = R.id.tvPerformanceByMatchInning;
      TextView tvPerformanceByMatchInning = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.tvPitchTypeAnalysis;
      TextView tvPitchTypeAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchTypeAnalysis == null) {
        break missingId;
      }

      id = R.id.tvPitchTypeAnalysisNote;
      TextView tvPitchTypeAnalysisNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchTypeAnalysisNote == null) {
        break missingId;
      }

      id = R.id.tvPositionWiseWickets;
      TextView tvPositionWiseWickets = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionWiseWickets == null) {
        break missingId;
      }

      id = R.id.tvPositionWiseWicketsCount;
      TextView tvPositionWiseWicketsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionWiseWicketsCount == null) {
        break missingId;
      }

      id = R.id.tvPositionWiseWicketsXAxis;
      TextView tvPositionWiseWicketsXAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionWiseWicketsXAxis == null) {
        break missingId;
      }

      // This Y-axis label is a VerticalTextView, and tvStatsYearByYearGraphYAxis is as well.
      // tvTypeOfRunsYAxis, found further on, is the app's plain TextView.
      id = R.id.tvPositionWiseWicketsYAxis;
      VerticalTextView tvPositionWiseWicketsYAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionWiseWicketsYAxis == null) {
        break missingId;
      }

      id = R.id.tvShotAnalysis;
      TextView tvShotAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvShotAnalysis == null) {
        break missingId;
      }

      id = R.id.tvShotAnalysisInfo;
      TextView tvShotAnalysisInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShotAnalysisInfo == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.tvStats;
      TextView tvStats = ViewBindings.findChildViewById(rootView, id);
      if (tvStats == null) {
        break missingId;
      }

      id = R.id.tvStatsYearByYear;
      TextView tvStatsYearByYear = ViewBindings.findChildViewById(rootView, id);
      if (tvStatsYearByYear == null) {
        break missingId;
      }

      id = R.id.tvStatsYearByYearGraphYAxis;
      VerticalTextView tvStatsYearByYearGraphYAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvStatsYearByYearGraphYAxis == null) {
        break missingId;
      }

      id = R.id.tvTypeOfRuns;
      TextView tvTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfRuns == null) {
        break missingId;
      }

      id = R.id.tvTypeOfRunsTotalRuns;
      TextView tvTypeOfRunsTotalRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfRunsTotalRuns == null) {
        break missingId;
      }

      id = R.id.tvTypeOfRunsXAxis;
      TextView tvTypeOfRunsXAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfRunsXAxis == null) {
        break missingId;
      }

      // Axis label typed as the app's TextView, not VerticalTextView, so its element in the layout
      // must not be a VerticalTextView unless that class extends it.
      id = R.id.tvTypeOfRunsYAxis;
      TextView tvTypeOfRunsYAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfRunsYAxis == null) {
        break missingId;
      }

      id = R.id.tvTypesOfWickets;
      TextView tvTypesOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfWickets == null) {
        break missingId;
      }

      id = R.id.tvTypesOfWicketsTotalWickets;
      TextView tvTypesOfWicketsTotalWickets = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfWicketsTotalWickets == null) {
        break missingId;
      }

      id = R.id.tvWagonWheel;
      TextView tvWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonWheel == null) {
        break missingId;
      }

      id = R.id.tvWicketsInInnings;
      TextView tvWicketsInInnings = ViewBindings.findChildViewById(rootView, id);
      if (tvWicketsInInnings == null) {
        break missingId;
      }

      // Fourteen lock overlays follow, each an include wrapped in its own
      // RawLockInsightCardOverlayBinding. These are the last lookups, so a layout lacking only an
      // overlay fails after every other view has been found.
      id = R.id.viewBowlingPositionLock;
      View viewBowlingPositionLock = ViewBindings.findChildViewById(rootView, id);
      if (viewBowlingPositionLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewBowlingPositionLock = RawLockInsightCardOverlayBinding.bind(viewBowlingPositionLock);

      id = R.id.viewBowlingSideAnalysisLock;
      View viewBowlingSideAnalysisLock = ViewBindings.findChildViewById(rootView, id);
      if (viewBowlingSideAnalysisLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewBowlingSideAnalysisLock = RawLockInsightCardOverlayBinding.bind(viewBowlingSideAnalysisLock);

      id = R.id.viewCurrentFormLock;
      View viewCurrentFormLock = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentFormLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewCurrentFormLock = RawLockInsightCardOverlayBinding.bind(viewCurrentFormLock);

      id = R.id.viewExtrasLock;
      View viewExtrasLock = ViewBindings.findChildViewById(rootView, id);
      if (viewExtrasLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewExtrasLock = RawLockInsightCardOverlayBinding.bind(viewExtrasLock);

      id = R.id.viewPerformanceByMatchInningLock;
      View viewPerformanceByMatchInningLock = ViewBindings.findChildViewById(rootView, id);
      if (viewPerformanceByMatchInningLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewPerformanceByMatchInningLock = RawLockInsightCardOverlayBinding.bind(viewPerformanceByMatchInningLock);

      id = R.id.viewPitchTypeAnalysisLock;
      View viewPitchTypeAnalysisLock = ViewBindings.findChildViewById(rootView, id);
      if (viewPitchTypeAnalysisLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewPitchTypeAnalysisLock = RawLockInsightCardOverlayBinding.bind(viewPitchTypeAnalysisLock);

      id = R.id.viewPositionWiseWicketLock;
      View viewPositionWiseWicketLock = ViewBindings.findChildViewById(rootView, id);
      if (viewPositionWiseWicketLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewPositionWiseWicketLock = RawLockInsightCardOverlayBinding.bind(viewPositionWiseWicketLock);

      id = R.id.viewShotAnalysisLock;
      View viewShotAnalysisLock = ViewBindings.findChildViewById(rootView, id);
      if (viewShotAnalysisLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewShotAnalysisLock = RawLockInsightCardOverlayBinding.bind(viewShotAnalysisLock);

      id = R.id.viewStatsLock;
      View viewStatsLock = ViewBindings.findChildViewById(rootView, id);
      if (viewStatsLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewStatsLock = RawLockInsightCardOverlayBinding.bind(viewStatsLock);

      id = R.id.viewStatsYearByYearLock;
      View viewStatsYearByYearLock = ViewBindings.findChildViewById(rootView, id);
      if (viewStatsYearByYearLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewStatsYearByYearLock = RawLockInsightCardOverlayBinding.bind(viewStatsYearByYearLock);

      id = R.id.viewTypeOfRunsLock;
      View viewTypeOfRunsLock = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeOfRunsLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewTypeOfRunsLock = RawLockInsightCardOverlayBinding.bind(viewTypeOfRunsLock);

      id = R.id.viewTypesOfWicketsLock;
      View viewTypesOfWicketsLock = ViewBindings.findChildViewById(rootView, id);
      if (viewTypesOfWicketsLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewTypesOfWicketsLock = RawLockInsightCardOverlayBinding.bind(viewTypesOfWicketsLock);

      id = R.id.viewWagonWheelLock;
      View viewWagonWheelLock = ViewBindings.findChildViewById(rootView, id);
      if (viewWagonWheelLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewWagonWheelLock = RawLockInsightCardOverlayBinding.bind(viewWagonWheelLock);

      // Final lookup. Passing its check means every required view exists and all include wrappers
      // have been built.
      id = R.id.viewWicketsInInningsLock;
      View viewWicketsInInningsLock = ViewBindings.findChildViewById(rootView, id);
      if (viewWicketsInInningsLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewWicketsInInningsLock = RawLockInsightCardOverlayBinding.bind(viewWicketsInInningsLock);

      // No lookup is made for nestedScrollView: the root itself is cast, so this value and the
      // first constructor argument are one object. If rootView is not a NestedScrollView, this
      // line throws ClassCastException even though every id was found.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      // Reached only when every lookup succeeded. The argument list mirrors the constructor's
      // parameter order and passes the binding_ wrappers, not the raw views, for every include.
      return new FragmentBowlingInsightsBinding((NestedScrollView) rootView, animationViewBowlingSideAnalysis, animationViewPerformanceByMatchInning, animationViewPitchTypeAnalysis, animationViewStatsYearByYear, binding_bowlingPositionAnalysisInfoView, cardBowlingPosition, cardBowlingSideAnalysis, cardCurrentForm, cardExtras, cardPerformanceByMatchInning, cardPitchTypeAnalysis, cardPositionWiseWickets, cardShotAnalysis, cardStats, cardStatsYearByYear, cardTypeOfRuns, cardTypesOfWickets, cardWagonWheel, cardWicketsInInnings, chartExtras, chartExtrasLegend, chartOverCount, chartPositionWiseWickets, chartStatsYearByYearGraph, chartTotalRuns, chartTotalWickets, chartTypeOfRuns, chartTypesOfWickets, chartTypesOfWicketsLegend, chartWicketsInInnings, binding_emptyViewBowlingSideAnalysis, binding_emptyViewPerformanceByMatchInning, binding_emptyViewPitchTypeAnalysis, binding_emptyViewShotAnalysis, hsvBowlingSideAnalysis, hsvPerformanceByMatchInning, hsvPitchTypeAnalysis, hsvStatsYearByYear, ivArrowOverCount, ivArrowPositionWiseWickets, ivArrowTotalRuns, ivArrowTotalWickets, ivInfoBowlingPosition, ivInfoBowlingSideAnalysis, ivInfoCurrentForm, ivInfoExtras, ivInfoPerformanceByMatchInning, ivInfoPitchTypeAnalysis, ivInfoPositionWiseWickets, ivInfoShotAnalysis, ivInfoStatsYearByYear, ivInfoTypeOfRuns, ivInfoTypesOfWickets, ivInfoWagonWheel, ivInfoWicketsInInnings, ivShareBowlingPosition, ivShareBowlingSideAnalysis, ivShareCurrentForm, ivShareExtras, ivSharePerformanceByMatchInning, ivSharePitchTypeAnalysis, ivSharePositionWiseWickets, ivShareShotAnalysis, ivShareStat, ivShareStatsYearByYear, ivShareTypeOfRuns, ivShareTypesOfWickets, ivShareWagonWheel, ivShareWicketsInInnings, ivSwitchViewStatsYearByYear, ivVideoBowlingPosition, ivVideoBowlingSideAnalysis, ivVideoCurrentForm, ivVideoExtras, ivVideoPerformanceByMatchInning, ivVideoPitchTypeAnalysis, ivVideoPositionWiseWickets, ivVideoShotAnalysis, ivVideoStat, ivVideoStatsYearByYear, ivVideoTypeOfRuns, ivVideoTypesOfWickets, ivVideoWagonWheel, ivVideoWicketsInInnings, layBowlingPositionData, layCurrentFormData, layEmptyView, layExtrasData, layPositionWiseWicketData, layStatsBowlingSideAnalysisData, layStatsData, layStatsPitchTypeAnalysisData, layTypeOfRunsData, layTypesOfWicketsData, layWagonWheelData, lnrBowlingSideAnalysis, lnrExtras, lnrInsightData, lnrPerformanceByMatchInning, lnrPerformanceByMatchInningData, lnrPitchTypeAnalysis, lnrPositionWiseWickets, lnrPositionWiseWicketsNote, lnrShotAnalysisData, lnrStats, lnrStatsYearByYear, lnrStatsYearByYearGraph, lnrTypeOfRuns, lnrTypeOfRunsNote, lnrTypesOfWickets, lnrTypesOfWicketsNote, lnrWicketsInInnings, nestedScrollView, radioBowlingPositionAll, radioBowlingPositionSlotWise, radioGroupBowlingPosition, radioShotAnalysis, radioShotAnalysisOuts, radioShotAnalysisRuns, binding_rawBowlingPositionDivider, binding_rawBowlingSideAnalysisDivider, binding_rawCurrentFormDivider, binding_rawExtrasDivider, binding_rawPitchTypeAnalysisDivider, binding_rawPositionWiseWicketsDivider, binding_rawTypeOfRunsDivider, binding_rawTypesOfWicketsDivider, binding_rawWagonWheel, binding_rawWagonWheelDivider, rvBowlingPositionStatement, rvBowlingSideAnalysis, rvBowlingSideAnalysisStatement, rvCurrentFormStatement, rvExtrasStatement, rvLastMatches, rvPerformanceByMatchInning, rvPitchTypeAnalysis, rvPitchTypeAnalysisStatement, rvPositionWiseWicketsStatement, rvShotAnalysis, rvShotAnalysisMore, rvStates, rvStatsYearByYear, rvTypeOfRunsStatement, rvTypesOfWicketsStatement, rvWagonWheelStatement, spinnerBowlingPositionInnings, spinnerBowlingPositionMatchType, spinnerBowlingPositionOvers, spinnerBowlingSideAnalysisBallType, spinnerBowlingSideAnalysisOvers, spinnerExtrasBattingHand, spinnerPerformanceByMatchInningBallType, spinnerPerformanceByMatchInningMatchType, spinnerPerformanceByMatchInningOvers, spinnerPitchTypeAnalysisBallType, spinnerPitchTypeAnalysisOvers, spinnerPositionWiseWicketsInnings, spinnerStatsYearByYearGraph, spinnerTypeOfRunsInnings, spinnerTypesOfWicketsBattingHand, spinnerWagonBallType, spinnerWagonBattingHand, spinnerWagonMatchType, spinnerWagonOvers, spinnerWicketsInInnings, tvBowlingPosition, tvBowlingPositionOverCount, tvBowlingPositionRuns, tvBowlingPositionWickets, tvBowlingPositionXAxis, tvBowlingSideAnalysis, tvBowlingSideAnalysisNote, tvCurrentForm, tvCurrentFormInnings, tvCurrentFormViewAll, tvExtras, tvPerformanceByMatchInning, tvPitchTypeAnalysis, tvPitchTypeAnalysisNote, tvPositionWiseWickets, tvPositionWiseWicketsCount, tvPositionWiseWicketsXAxis, tvPositionWiseWicketsYAxis, tvShotAnalysis, tvShotAnalysisInfo, tvShowMore, tvStats, tvStatsYearByYear, tvStatsYearByYearGraphYAxis, tvTypeOfRuns, tvTypeOfRunsTotalRuns, tvTypeOfRunsXAxis, tvTypeOfRunsYAxis, tvTypesOfWickets, tvTypesOfWicketsTotalWickets, tvWagonWheel, tvWicketsInInnings, binding_viewBowlingPositionLock, binding_viewBowlingSideAnalysisLock, binding_viewCurrentFormLock, binding_viewExtrasLock, binding_viewPerformanceByMatchInningLock, binding_viewPitchTypeAnalysisLock, binding_viewPositionWiseWicketLock, binding_viewShotAnalysisLock, binding_viewStatsLock, binding_viewStatsYearByYearLock, binding_viewTypeOfRunsLock, binding_viewTypesOfWicketsLock, binding_viewWagonWheelLock, binding_viewWicketsInInningsLock);
    }
    // Reached only through break missingId. getResourceName turns the integer id into its full
    // name, of the form package:id/entry. For example, if layEmptyView were absent, the message
    // would end with package:id/layEmptyView, naming the id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it. concat appends the resource name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
