/*
 * Gives typed access to the views of the batting insights layout, so callers can use them without
 * their own ID lookups and casts. An instance comes from inflate, which inflates the layout and
 * passes its root to bind, or from bind called directly on a root that is already inflated. bind
 * searches below the root for the ID of each exposed view, wraps each included sub-layout in its
 * own binding object, and passes the results to the constructor, which only stores them. If any
 * lookup returns null, bind stops at that view and throws an exception naming its resource ID, so
 * an instance returned by bind has every field set.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.norvirex.android.view.Button;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.VerticalTextView;
import com.norvirex.norvirex.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Each field is public and final and is set once in the constructor. If a view is later removed
 * from the hierarchy or replaced, the matching field still points at the object that existed when
 * bind ran. No field can be reassigned to follow such a change.
 */
public final class FragmentBattingInsightsBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy and the value getRoot returns. bind casts the root it receives
   * to NestedScrollView, so a layout whose root has another type fails with ClassCastException at
   * that cast, not with the missing-view message.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * One of four Lottie animation views, for the bowling side, match inning, pitch type and
   * year-by-year sections. The same four section names are the only ones that also have a
   * horizontal scroll field below. Because bind looks views up in alphabetical order of field
   * name, these are the first views it checks.
   */
  @NonNull
  public final LottieAnimationView animationViewBowlingSideAnalysis;

  @NonNull
  public final LottieAnimationView animationViewPerformanceByMatchInning;

  @NonNull
  public final LottieAnimationView animationViewPitchTypeAnalysis;

  @NonNull
  public final LottieAnimationView animationViewStatsYearByYear;

  /**
   * Button is imported from com.norvirex.android.view, not android.widget, so code reading this
   * field sees that class's API. Changing the import alone would not change the view the layout
   * creates, and the cast in bind would then fail at run time.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnShare;

  /**
   * Section container. For most section names there is also an lnr container, a lay...Data
   * container and a lock overlay further down. Each is a separate view found by its own ID, so
   * removing one from the layout does not remove the requirement for the others.
   */
  @NonNull
  public final CardView cardBattingPosition;

  @NonNull
  public final CardView cardBowlingSideAnalysis;

  /**
   * Despite the card prefix, this field is a LinearLayout, unlike the CardView fields around it.
   * Code that handles all section cards together can only use View or ViewGroup methods on it.
   * Changing it to a CardView means changing this field, the constructor parameter and the lookup
   * in bind together.
   */
  @NonNull
  public final LinearLayout cardCurrentForm;

  @NonNull
  public final CardView cardOutType;

  @NonNull
  public final CardView cardPerformanceAgainst;

  @NonNull
  public final CardView cardPerformanceAgainstBowlingType;

  @NonNull
  public final CardView cardPerformanceByMatchInning;

  @NonNull
  public final CardView cardPitchTypeAnalysis;

  @NonNull
  public final CardView cardPlayingStyle;

  @NonNull
  public final CardView cardShotAnalysis;

  @NonNull
  public final CardView cardStats;

  @NonNull
  public final CardView cardStatsYearByYear;

  @NonNull
  public final CardView cardTopFivePartnerShip;

  @NonNull
  public final CardView cardTypesOfRuns;

  @NonNull
  public final CardView cardWagonWheel;

  /**
   * Pie chart from the MPAndroidChart library. Its legend is held separately as the
   * chartOutTypeLegend field and is found by its own ID, so the two are not linked by anything in
   * this class.
   */
  @NonNull
  public final PieChart chartOutType;

  /**
   * Named like a chart but typed as a TableLayout, so no chart methods are available on it. bind
   * casts whatever view has this ID to TableLayout.
   */
  @NonNull
  public final TableLayout chartOutTypeLegend;

  /**
   * The only LineChart among the chart fields. The others are BarChart views, apart from the pie
   * chart above, so code that treats the charts alike can only rely on the shared chart base API.
   */
  @NonNull
  public final LineChart chartPlayingStyle;

  @NonNull
  public final BarChart chartStatsYearByYearGraph;

  /**
   * chartStrikeRate, chartTotalMatches and chartTotalRuns are three separate BarChart views.
   * Nothing here links them, so any shared scale or scrolling has to be kept in step by whatever
   * code fills them. Their names pair with the three vertical labels tvBattingPositionMatches,
   * tvBattingPositionRuns and tvBattingPositionStrikeRate.
   */
  @NonNull
  public final BarChart chartStrikeRate;

  @NonNull
  public final BarChart chartTotalMatches;

  @NonNull
  public final BarChart chartTotalRuns;

  @NonNull
  public final BarChart chartTypesOfRuns;

  /**
   * Held as a nested binding, not a View. bind finds the root of the included layout by this ID
   * and passes it to RawInsightsNoChartDataBinding.bind, and the resulting object is stored here.
   * Five sections use this type: bowling side, match inning, pitch type, shot analysis and top
   * five partnership.
   */
  @NonNull
  public final RawInsightsNoChartDataBinding emptyViewBowlingSideAnalysis;

  @NonNull
  public final RawInsightsNoChartDataBinding emptyViewPerformanceByMatchInning;

  @NonNull
  public final RawInsightsNoChartDataBinding emptyViewPitchTypeAnalysis;

  @NonNull
  public final RawInsightsNoChartDataBinding emptyViewShotAnalysis;

  @NonNull
  public final RawInsightsNoChartDataBinding emptyViewTopFivePartnerShip;

  /**
   * One of four horizontal scroll containers, for the same four sections that have animation
   * views. Each is a separate required lookup; bind does not check which children they hold.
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
   * Info icons, one per section. Together with the ivShare and ivVideo fields they form three
   * parallel sets keyed by the same section names. The share and video sets each have one extra
   * member, for the stats section, that has no info counterpart.
   */
  @NonNull
  public final SquaredImageView ivInfoBattingPosition;

  @NonNull
  public final SquaredImageView ivInfoBowlingSideAnalysis;

  @NonNull
  public final SquaredImageView ivInfoCurrentForm;

  @NonNull
  public final SquaredImageView ivInfoOutType;

  @NonNull
  public final SquaredImageView ivInfoPerformanceAgainst;

  @NonNull
  public final SquaredImageView ivInfoPerformanceAgainstBowlingType;

  @NonNull
  public final SquaredImageView ivInfoPerformanceByMatchInning;

  @NonNull
  public final SquaredImageView ivInfoPitchTypeAnalysis;

  @NonNull
  public final SquaredImageView ivInfoPlayingStyle;

  @NonNull
  public final SquaredImageView ivInfoShotAnalysis;

  @NonNull
  public final SquaredImageView ivInfoStatsYearByYear;

  @NonNull
  public final SquaredImageView ivInfoTopFivePartnerShip;

  @NonNull
  public final SquaredImageView ivInfoTypesOfRuns;

  @NonNull
  public final SquaredImageView ivInfoWagonWheel;

  @NonNull
  public final SquaredImageView ivShareBattingPosition;

  @NonNull
  public final SquaredImageView ivShareBowlingSideAnalysis;

  @NonNull
  public final SquaredImageView ivShareCurrentForm;

  @NonNull
  public final SquaredImageView ivShareOutType;

  @NonNull
  public final SquaredImageView ivSharePerformanceAgainst;

  @NonNull
  public final SquaredImageView ivSharePerformanceAgainstBowlingType;

  @NonNull
  public final SquaredImageView ivSharePerformanceByMatchInning;

  @NonNull
  public final SquaredImageView ivSharePitchTypeAnalysis;

  @NonNull
  public final SquaredImageView ivSharePlayingStyle;

  @NonNull
  public final SquaredImageView ivShareShotAnalysis;

  /**
   * Share icon for the stats section. No ivInfoStat field exists, so code that walks the three
   * icon sets by section name finds no info icon for this section.
   */
  @NonNull
  public final SquaredImageView ivShareStat;

  @NonNull
  public final SquaredImageView ivShareStatsYearByYear;

  @NonNull
  public final SquaredImageView ivShareTopFivePartnerShip;

  @NonNull
  public final SquaredImageView ivShareTypesOfRuns;

  @NonNull
  public final SquaredImageView ivShareWagonWheel;

  /**
   * The only icon typed as AppCompatImageView; the other icons here are SquaredImageView. The
   * layout therefore has to declare this one with a type that is assignable to AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView ivSwitchViewStatsYearByYear;

  @NonNull
  public final SquaredImageView ivVideoBattingPosition;

  @NonNull
  public final SquaredImageView ivVideoBowlingSideAnalysis;

  @NonNull
  public final SquaredImageView ivVideoCurrentForm;

  @NonNull
  public final SquaredImageView ivVideoOutType;

  @NonNull
  public final SquaredImageView ivVideoPerformanceAgainst;

  @NonNull
  public final SquaredImageView ivVideoPerformanceAgainstBowlingType;

  @NonNull
  public final SquaredImageView ivVideoPerformanceByMatchInning;

  @NonNull
  public final SquaredImageView ivVideoPitchTypeAnalysis;

  @NonNull
  public final SquaredImageView ivVideoPlayingStyle;

  @NonNull
  public final SquaredImageView ivVideoShotAnalysis;

  /**
   * Video icon for the stats section. Like ivShareStat, it has no info counterpart.
   */
  @NonNull
  public final SquaredImageView ivVideoStat;

  @NonNull
  public final SquaredImageView ivVideoStatsYearByYear;

  @NonNull
  public final SquaredImageView ivVideoTopFivePartnerShip;

  @NonNull
  public final SquaredImageView ivVideoTypesOfRuns;

  @NonNull
  public final SquaredImageView ivVideoWagonWheel;

  /**
   * The lay...Data containers are separate views from the lnr and card containers with the same
   * section name. Because bind fetches each one by its own ID, all three IDs must be present in
   * the layout for each such section.
   */
  @NonNull
  public final LinearLayout layBattingPositionData;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layCurrentFormData;

  @NonNull
  public final LinearLayout layOutTypeData;

  @NonNull
  public final LinearLayout layPerformanceAgainstBowlingTypeData;

  @NonNull
  public final LinearLayout layPerformanceAgainstData;

  @NonNull
  public final LinearLayout layPlayingStyleData;

  /**
   * The bowling side, match inning, pitch type and year-by-year data containers have an extra
   * Stats in their names. The field names have to match the layout IDs exactly, since each field
   * is looked up through R.id under that same name.
   */
  @NonNull
  public final LinearLayout layStatsBowlingSideAnalysisData;

  @NonNull
  public final LinearLayout layStatsData;

  @NonNull
  public final LinearLayout layStatsPerformanceByMatchInningData;

  @NonNull
  public final LinearLayout layStatsPitchTypeAnalysisData;

  @NonNull
  public final LinearLayout layStatsYearByYearData;

  @NonNull
  public final LinearLayout layTopFivePartnerShip;

  @NonNull
  public final LinearLayout layTypesOfRunData;

  @NonNull
  public final LinearLayout layWagonWheelData;

  @NonNull
  public final LinearLayout lnrBattingPosition;

  @NonNull
  public final LinearLayout lnrBowlingSideAnalysis;

  /**
   * Unlike most lnr fields, lnrInsightData carries no section name. It is still one required
   * lookup among the others.
   */
  @NonNull
  public final LinearLayout lnrInsightData;

  @NonNull
  public final LinearLayout lnrOutType;

  @NonNull
  public final LinearLayout lnrOutTypeNote;

  @NonNull
  public final LinearLayout lnrPerformanceAgainst;

  @NonNull
  public final LinearLayout lnrPerformanceAgainstBowlingType;

  @NonNull
  public final LinearLayout lnrPerformanceByMatchInning;

  @NonNull
  public final LinearLayout lnrPitchTypeAnalysis;

  @NonNull
  public final LinearLayout lnrPlayingStyle;

  @NonNull
  public final LinearLayout lnrShotAnalysis;

  /**
   * lnrShotAnalysisData sits beside lnrShotAnalysis as a second container for the same section.
   * Both are required.
   */
  @NonNull
  public final LinearLayout lnrShotAnalysisData;

  @NonNull
  public final LinearLayout lnrStats;

  @NonNull
  public final LinearLayout lnrStatsYearByYear;

  @NonNull
  public final LinearLayout lnrStatsYearByYearGraph;

  @NonNull
  public final LinearLayout lnrTopFivePartnerShip;

  @NonNull
  public final LinearLayout lnrTypesOfRuns;

  @NonNull
  public final LinearLayout lnrWagonWheel;

  /**
   * When the instance comes from bind, this is the same object as rootView. bind casts the root
   * instead of searching for it, because findChildViewById only searches below the root and could
   * never return the root itself.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The progress bar, txtError and viewEmpty are required like the section views. The layout must
   * contain all of them at all times, whatever state the screen is currently showing.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the two radio buttons below. bind finds those buttons by their own IDs, not through the
   * group, so it does not check that they are children of this group. RadioGroup only keeps one
   * checked when the buttons are its direct children.
   */
  @NonNull
  public final RadioGroup radioGroupShotAnalysis;

  /**
   * RadioButton comes from com.norvirex.android.view. The cast in bind succeeds only if the layout
   * declares that class or a subclass of it.
   */
  @NonNull
  public final RadioButton radioShotAnalysisOuts;

  @NonNull
  public final RadioButton radioShotAnalysisRuns;

  /**
   * Divider include wrapped in RawDividerInsightsBinding. Ten section dividers share this binding
   * type: batting position, bowling side, current form, out type, match inning, pitch type,
   * playing style, year by year, types of runs and wagon wheel.
   */
  @NonNull
  public final RawDividerInsightsBinding rawBattingPositionDivider;

  @NonNull
  public final RawDividerInsightsBinding rawBowlingSideAnalysisDivider;

  @NonNull
  public final RawDividerInsightsBinding rawCurrentFormDivider;

  @NonNull
  public final RawDividerInsightsBinding rawOutTypeDivider;

  @NonNull
  public final RawDividerInsightsBinding rawPerformanceByMatchInningDivider;

  @NonNull
  public final RawDividerInsightsBinding rawPitchTypeAnalysisDivider;

  @NonNull
  public final RawDividerInsightsBinding rawPlayingStyleDivider;

  @NonNull
  public final RawDividerInsightsBinding rawStatsYearByYearDivider;

  @NonNull
  public final RawDividerInsightsBinding rawTypesOfRunsDivider;

  /**
   * Unlike the divider fields around it, this one is a RawWagonWheelBinding. The raw prefix alone
   * does not mean the field is a divider.
   */
  @NonNull
  public final RawWagonWheelBinding rawWagonWheel;

  @NonNull
  public final RawDividerInsightsBinding rawWagonWheelDivider;

  /**
   * The RecyclerView fields only hold the list views. bind sets no adapter, and a RecyclerView
   * shows no rows until one is set. The Statement-suffixed lists sit alongside the section lists
   * of the same name, for example rvPitchTypeAnalysis and rvPitchTypeAnalysisStatement.
   */
  @NonNull
  public final RecyclerView rvBattingPositionStatement;

  @NonNull
  public final RecyclerView rvBowlingSideAnalysis;

  @NonNull
  public final RecyclerView rvBowlingSideAnalysisStatement;

  @NonNull
  public final RecyclerView rvCurrentFormStatement;

  @NonNull
  public final RecyclerView rvLastMatches;

  @NonNull
  public final RecyclerView rvOutTypeStatement;

  @NonNull
  public final RecyclerView rvPerformanceAgainst;

  @NonNull
  public final RecyclerView rvPerformanceAgainstBowlingType;

  @NonNull
  public final RecyclerView rvPerformanceByMatchInning;

  @NonNull
  public final RecyclerView rvPerformanceByMatchInningStatement;

  @NonNull
  public final RecyclerView rvPitchTypeAnalysis;

  @NonNull
  public final RecyclerView rvPitchTypeAnalysisStatement;

  @NonNull
  public final RecyclerView rvPlayingStyleStatement;

  @NonNull
  public final RecyclerView rvShotAnalysis;

  @NonNull
  public final RecyclerView rvShotAnalysisMore;

  @NonNull
  public final RecyclerView rvStates;

  @NonNull
  public final RecyclerView rvStatsYearByYear;

  @NonNull
  public final RecyclerView rvStatsYearByYearStatement;

  @NonNull
  public final RecyclerView rvTopFivePartnerShip;

  @NonNull
  public final RecyclerView rvTypesOfRunsStatement;

  @NonNull
  public final RecyclerView rvWagonWheelStatement;

  /**
   * Filter spinners from the SmartMaterialSpinner library. bind only finds them and attaches no
   * items or selection listeners. The batting position section has three: innings, match type and
   * overs.
   */
  @NonNull
  public final SmartMaterialSpinner spinnerBattingPositionInnings;

  @NonNull
  public final SmartMaterialSpinner spinnerBattingPositionMatchType;

  @NonNull
  public final SmartMaterialSpinner spinnerBattingPositionOvers;

  @NonNull
  public final SmartMaterialSpinner spinnerBowlingSideAnalysisBallType;

  @NonNull
  public final SmartMaterialSpinner spinnerBowlingSideAnalysisOvers;

  @NonNull
  public final SmartMaterialSpinner spinnerOutTypeBowlingType;

  @NonNull
  public final SmartMaterialSpinner spinnerPerformanceByMatchInningMatchType;

  @NonNull
  public final SmartMaterialSpinner spinnerPerformanceByMatchInningOvers;

  @NonNull
  public final SmartMaterialSpinner spinnerPitchTypeAnalysisBallType;

  @NonNull
  public final SmartMaterialSpinner spinnerPitchTypeAnalysisOvers;

  @NonNull
  public final SmartMaterialSpinner spinnerPlayingStyleInnings;

  @NonNull
  public final SmartMaterialSpinner spinnerStatsYearByYearGraph;

  @NonNull
  public final SmartMaterialSpinner spinnerTopFivePartnerShipTeams;

  @NonNull
  public final SmartMaterialSpinner spinnerTypesOfRunsBowlingType;

  /**
   * The wagon wheel section has four filter spinners (ball type, bowling type, match type and
   * overs), more than any other section here.
   */
  @NonNull
  public final SmartMaterialSpinner spinnerWagonBallType;

  @NonNull
  public final SmartMaterialSpinner spinnerWagonBowlingType;

  @NonNull
  public final SmartMaterialSpinner spinnerWagonMatchType;

  @NonNull
  public final SmartMaterialSpinner spinnerWagonOvers;

  @NonNull
  public final TextView tvBattingPosition;

  /**
   * VerticalTextView is the app's own class, so the layout must declare it for the cast in bind to
   * hold. Its name and the two fields after it pair with the matches, runs and strike rate bar
   * charts above.
   */
  @NonNull
  public final VerticalTextView tvBattingPositionMatches;

  @NonNull
  public final VerticalTextView tvBattingPositionRuns;

  @NonNull
  public final VerticalTextView tvBattingPositionStrikeRate;

  @NonNull
  public final TextView tvBattingPositionXAxis;

  @NonNull
  public final TextView tvBowlingSideAnalysis;

  @NonNull
  public final TextView tvBowlingSideAnalysisNote;

  /**
   * Seven column headers named by position. They are declared in alphabetical order, not column
   * order: Five, Four, One, Seven, Six, Three, Two. Code that indexes them by column must map each
   * number to its name explicitly.
   */
  @NonNull
  public final TextView tvColumnFive;

  @NonNull
  public final TextView tvColumnFour;

  @NonNull
  public final TextView tvColumnOne;

  @NonNull
  public final TextView tvColumnSeven;

  @NonNull
  public final TextView tvColumnSix;

  @NonNull
  public final TextView tvColumnThree;

  @NonNull
  public final TextView tvColumnTwo;

  @NonNull
  public final TextView tvCurrentForm;

  @NonNull
  public final TextView tvCurrentFormInnings;

  @NonNull
  public final TextView tvCurrentFormViewAll;

  @NonNull
  public final TextView tvOutType;

  @NonNull
  public final TextView tvOutTypeTotalOuts;

  @NonNull
  public final TextView tvPerformanceAgainst;

  @NonNull
  public final TextView tvPerformanceAgainstBowlingType;

  /**
   * Sort-by labels come in Avg and Sr pairs for two sections, bowling type and year by year. Each
   * label is its own view with its own ID.
   */
  @NonNull
  public final TextView tvPerformanceAgainstBowlingTypeAvgSortBy;

  @NonNull
  public final TextView tvPerformanceAgainstBowlingTypeSrSortBy;

  @NonNull
  public final TextView tvPerformanceByMatchInning;

  @NonNull
  public final TextView tvPitchTypeAnalysis;

  @NonNull
  public final TextView tvPitchTypeAnalysisNote;

  @NonNull
  public final TextView tvPlayingStyle;

  @NonNull
  public final TextView tvPlayingStyleXAxis;

  /**
   * A vertical y-axis label paired with the horizontal x-axis label above it. The playing style,
   * year-by-year graph and types-of-runs sections each have such an x and y label pair.
   */
  @NonNull
  public final VerticalTextView tvPlayingStyleYAxis;

  @NonNull
  public final TextView tvShotAnalysis;

  @NonNull
  public final TextView tvShotAnalysisInfo;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvStats;

  @NonNull
  public final TextView tvStatsYearByYear;

  @NonNull
  public final TextView tvStatsYearByYearAvgSortBy;

  @NonNull
  public final TextView tvStatsYearByYearGraphXAxis;

  @NonNull
  public final VerticalTextView tvStatsYearByYearGraphYAxis;

  @NonNull
  public final TextView tvStatsYearByYearSrSortBy;

  @NonNull
  public final TextView tvTopFivePartnerShip;

  @NonNull
  public final TextView tvTypesOfRuns;

  @NonNull
  public final TextView tvTypesOfRunsXAxis;

  @NonNull
  public final VerticalTextView tvTypesOfRunsYAxis;

  @NonNull
  public final TextView tvWagonInfo;

  @NonNull
  public final TextView tvWagonWheel;

  @NonNull
  public final TextView txtError;

  /**
   * Lock overlays are nested bindings of type RawLockInsightCardOverlayBinding. There are fifteen,
   * one per section name, including viewStatsLock for the stats section. bind passes each found
   * root to that type's bind.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewBattingPositionLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewBowlingSideAnalysisLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewCurrentFormLock;

  /**
   * Typed as RawEmptyViewActionBinding, a different included binding from the per-section
   * emptyView fields, which use RawInsightsNoChartDataBinding.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewOutTypeLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewPerformanceAgainstBowlLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewPerformanceAgainstLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewPerformanceByMatchInningLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewPitchTypeAnalysisLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewPlayingStyleLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewShotAnalysisLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewStatsLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewStatsYearByYearLock;

  /**
   * This field has no Lock suffix, but it has the same lock overlay type as its neighbours. It is
   * a separate field from cardTopFivePartnerShip, lnrTopFivePartnerShip, layTopFivePartnerShip and
   * emptyViewTopFivePartnerShip.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewTopFivePartnerShip;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewTypesOfRunLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewWagonWheelLock;

  public FragmentBattingInsightsBinding(@NonNull NestedScrollView rootView,
      @NonNull LottieAnimationView animationViewBowlingSideAnalysis,
      @NonNull LottieAnimationView animationViewPerformanceByMatchInning,
      @NonNull LottieAnimationView animationViewPitchTypeAnalysis,
      @NonNull LottieAnimationView animationViewStatsYearByYear, @NonNull Button btnSave,
      @NonNull Button btnShare, @NonNull CardView cardBattingPosition,
      @NonNull CardView cardBowlingSideAnalysis, @NonNull LinearLayout cardCurrentForm,
      @NonNull CardView cardOutType, @NonNull CardView cardPerformanceAgainst,
      @NonNull CardView cardPerformanceAgainstBowlingType,
      @NonNull CardView cardPerformanceByMatchInning, @NonNull CardView cardPitchTypeAnalysis,
      @NonNull CardView cardPlayingStyle, @NonNull CardView cardShotAnalysis,
      @NonNull CardView cardStats, @NonNull CardView cardStatsYearByYear,
      @NonNull CardView cardTopFivePartnerShip, @NonNull CardView cardTypesOfRuns,
      @NonNull CardView cardWagonWheel, @NonNull PieChart chartOutType,
      @NonNull TableLayout chartOutTypeLegend, @NonNull LineChart chartPlayingStyle,
      @NonNull BarChart chartStatsYearByYearGraph, @NonNull BarChart chartStrikeRate,
      @NonNull BarChart chartTotalMatches, @NonNull BarChart chartTotalRuns,
      @NonNull BarChart chartTypesOfRuns,
      @NonNull RawInsightsNoChartDataBinding emptyViewBowlingSideAnalysis,
      @NonNull RawInsightsNoChartDataBinding emptyViewPerformanceByMatchInning,
      @NonNull RawInsightsNoChartDataBinding emptyViewPitchTypeAnalysis,
      @NonNull RawInsightsNoChartDataBinding emptyViewShotAnalysis,
      @NonNull RawInsightsNoChartDataBinding emptyViewTopFivePartnerShip,
      @NonNull HorizontalScrollView hsvBowlingSideAnalysis,
      @NonNull HorizontalScrollView hsvPerformanceByMatchInning,
      @NonNull HorizontalScrollView hsvPitchTypeAnalysis,
      @NonNull HorizontalScrollView hsvStatsYearByYear,
      @NonNull SquaredImageView ivInfoBattingPosition,
      @NonNull SquaredImageView ivInfoBowlingSideAnalysis,
      @NonNull SquaredImageView ivInfoCurrentForm, @NonNull SquaredImageView ivInfoOutType,
      @NonNull SquaredImageView ivInfoPerformanceAgainst,
      @NonNull SquaredImageView ivInfoPerformanceAgainstBowlingType,
      @NonNull SquaredImageView ivInfoPerformanceByMatchInning,
      @NonNull SquaredImageView ivInfoPitchTypeAnalysis, @NonNull SquaredImageView ivInfoPlayingStyle,
      @NonNull SquaredImageView ivInfoShotAnalysis,
      @NonNull SquaredImageView ivInfoStatsYearByYear,
      @NonNull SquaredImageView ivInfoTopFivePartnerShip,
      @NonNull SquaredImageView ivInfoTypesOfRuns, @NonNull SquaredImageView ivInfoWagonWheel,
      @NonNull SquaredImageView ivShareBattingPosition,
      @NonNull SquaredImageView ivShareBowlingSideAnalysis,
      @NonNull SquaredImageView ivShareCurrentForm, @NonNull SquaredImageView ivShareOutType,
      @NonNull SquaredImageView ivSharePerformanceAgainst,
      @NonNull SquaredImageView ivSharePerformanceAgainstBowlingType,
      @NonNull SquaredImageView ivSharePerformanceByMatchInning,
      @NonNull SquaredImageView ivSharePitchTypeAnalysis,
      @NonNull SquaredImageView ivSharePlayingStyle, @NonNull SquaredImageView ivShareShotAnalysis,
      @NonNull SquaredImageView ivShareStat, @NonNull SquaredImageView ivShareStatsYearByYear,
      @NonNull SquaredImageView ivShareTopFivePartnerShip,
      @NonNull SquaredImageView ivShareTypesOfRuns, @NonNull SquaredImageView ivShareWagonWheel,
      @NonNull AppCompatImageView ivSwitchViewStatsYearByYear,
      @NonNull SquaredImageView ivVideoBattingPosition,
      @NonNull SquaredImageView ivVideoBowlingSideAnalysis,
      @NonNull SquaredImageView ivVideoCurrentForm, @NonNull SquaredImageView ivVideoOutType,
      @NonNull SquaredImageView ivVideoPerformanceAgainst,
      @NonNull SquaredImageView ivVideoPerformanceAgainstBowlingType,
      @NonNull SquaredImageView ivVideoPerformanceByMatchInning,
      @NonNull SquaredImageView ivVideoPitchTypeAnalysis,
      @NonNull SquaredImageView ivVideoPlayingStyle, @NonNull SquaredImageView ivVideoShotAnalysis,
      @NonNull SquaredImageView ivVideoStat, @NonNull SquaredImageView ivVideoStatsYearByYear,
      @NonNull SquaredImageView ivVideoTopFivePartnerShip,
      @NonNull SquaredImageView ivVideoTypesOfRuns, @NonNull SquaredImageView ivVideoWagonWheel,
      @NonNull LinearLayout layBattingPositionData, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout layCurrentFormData, @NonNull LinearLayout layOutTypeData,
      @NonNull LinearLayout layPerformanceAgainstBowlingTypeData,
      @NonNull LinearLayout layPerformanceAgainstData,
      @NonNull LinearLayout layPlayingStyleData,
      @NonNull LinearLayout layStatsBowlingSideAnalysisData,
      @NonNull LinearLayout layStatsData, @NonNull LinearLayout layStatsPerformanceByMatchInningData,
      @NonNull LinearLayout layStatsPitchTypeAnalysisData,
      @NonNull LinearLayout layStatsYearByYearData, @NonNull LinearLayout layTopFivePartnerShip,
      @NonNull LinearLayout layTypesOfRunData, @NonNull LinearLayout layWagonWheelData,
      @NonNull LinearLayout lnrBattingPosition, @NonNull LinearLayout lnrBowlingSideAnalysis,
      @NonNull LinearLayout lnrInsightData, @NonNull LinearLayout lnrOutType,
      @NonNull LinearLayout lnrOutTypeNote, @NonNull LinearLayout lnrPerformanceAgainst,
      @NonNull LinearLayout lnrPerformanceAgainstBowlingType,
      @NonNull LinearLayout lnrPerformanceByMatchInning,
      @NonNull LinearLayout lnrPitchTypeAnalysis, @NonNull LinearLayout lnrPlayingStyle,
      @NonNull LinearLayout lnrShotAnalysis, @NonNull LinearLayout lnrShotAnalysisData,
      @NonNull LinearLayout lnrStats, @NonNull LinearLayout lnrStatsYearByYear,
      @NonNull LinearLayout lnrStatsYearByYearGraph, @NonNull LinearLayout lnrTopFivePartnerShip,
      @NonNull LinearLayout lnrTypesOfRuns, @NonNull LinearLayout lnrWagonWheel,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RadioGroup radioGroupShotAnalysis, @NonNull RadioButton radioShotAnalysisOuts,
      @NonNull RadioButton radioShotAnalysisRuns,
      @NonNull RawDividerInsightsBinding rawBattingPositionDivider,
      @NonNull RawDividerInsightsBinding rawBowlingSideAnalysisDivider,
      @NonNull RawDividerInsightsBinding rawCurrentFormDivider,
      @NonNull RawDividerInsightsBinding rawOutTypeDivider,
      @NonNull RawDividerInsightsBinding rawPerformanceByMatchInningDivider,
      @NonNull RawDividerInsightsBinding rawPitchTypeAnalysisDivider,
      @NonNull RawDividerInsightsBinding rawPlayingStyleDivider,
      @NonNull RawDividerInsightsBinding rawStatsYearByYearDivider,
      @NonNull RawDividerInsightsBinding rawTypesOfRunsDivider,
      @NonNull RawWagonWheelBinding rawWagonWheel,
      @NonNull RawDividerInsightsBinding rawWagonWheelDivider,
      @NonNull RecyclerView rvBattingPositionStatement,
      @NonNull RecyclerView rvBowlingSideAnalysis,
      @NonNull RecyclerView rvBowlingSideAnalysisStatement,
      @NonNull RecyclerView rvCurrentFormStatement, @NonNull RecyclerView rvLastMatches,
      @NonNull RecyclerView rvOutTypeStatement, @NonNull RecyclerView rvPerformanceAgainst,
      @NonNull RecyclerView rvPerformanceAgainstBowlingType,
      @NonNull RecyclerView rvPerformanceByMatchInning,
      @NonNull RecyclerView rvPerformanceByMatchInningStatement,
      @NonNull RecyclerView rvPitchTypeAnalysis,
      @NonNull RecyclerView rvPitchTypeAnalysisStatement,
      @NonNull RecyclerView rvPlayingStyleStatement, @NonNull RecyclerView rvShotAnalysis,
      @NonNull RecyclerView rvShotAnalysisMore, @NonNull RecyclerView rvStates,
      @NonNull RecyclerView rvStatsYearByYear, @NonNull RecyclerView rvStatsYearByYearStatement,
      @NonNull RecyclerView rvTopFivePartnerShip, @NonNull RecyclerView rvTypesOfRunsStatement,
      @NonNull RecyclerView rvWagonWheelStatement,
      @NonNull SmartMaterialSpinner spinnerBattingPositionInnings,
      @NonNull SmartMaterialSpinner spinnerBattingPositionMatchType,
      @NonNull SmartMaterialSpinner spinnerBattingPositionOvers,
      @NonNull SmartMaterialSpinner spinnerBowlingSideAnalysisBallType,
      @NonNull SmartMaterialSpinner spinnerBowlingSideAnalysisOvers,
      @NonNull SmartMaterialSpinner spinnerOutTypeBowlingType,
      @NonNull SmartMaterialSpinner spinnerPerformanceByMatchInningMatchType,
      @NonNull SmartMaterialSpinner spinnerPerformanceByMatchInningOvers,
      @NonNull SmartMaterialSpinner spinnerPitchTypeAnalysisBallType,
      @NonNull SmartMaterialSpinner spinnerPitchTypeAnalysisOvers,
      @NonNull SmartMaterialSpinner spinnerPlayingStyleInnings,
      @NonNull SmartMaterialSpinner spinnerStatsYearByYearGraph,
      @NonNull SmartMaterialSpinner spinnerTopFivePartnerShipTeams,
      @NonNull SmartMaterialSpinner spinnerTypesOfRunsBowlingType,
      @NonNull SmartMaterialSpinner spinnerWagonBallType,
      @NonNull SmartMaterialSpinner spinnerWagonBowlingType,
      @NonNull SmartMaterialSpinner spinnerWagonMatchType,
      @NonNull SmartMaterialSpinner spinnerWagonOvers, @NonNull TextView tvBattingPosition,
      @NonNull VerticalTextView tvBattingPositionMatches,
      @NonNull VerticalTextView tvBattingPositionRuns,
      @NonNull VerticalTextView tvBattingPositionStrikeRate,
      @NonNull TextView tvBattingPositionXAxis, @NonNull TextView tvBowlingSideAnalysis,
      @NonNull TextView tvBowlingSideAnalysisNote, @NonNull TextView tvColumnFive,
      @NonNull TextView tvColumnFour, @NonNull TextView tvColumnOne,
      @NonNull TextView tvColumnSeven, @NonNull TextView tvColumnSix,
      @NonNull TextView tvColumnThree, @NonNull TextView tvColumnTwo, @NonNull TextView tvCurrentForm,
      @NonNull TextView tvCurrentFormInnings, @NonNull TextView tvCurrentFormViewAll,
      @NonNull TextView tvOutType, @NonNull TextView tvOutTypeTotalOuts,
      @NonNull TextView tvPerformanceAgainst, @NonNull TextView tvPerformanceAgainstBowlingType,
      @NonNull TextView tvPerformanceAgainstBowlingTypeAvgSortBy,
      @NonNull TextView tvPerformanceAgainstBowlingTypeSrSortBy,
      @NonNull TextView tvPerformanceByMatchInning, @NonNull TextView tvPitchTypeAnalysis,
      @NonNull TextView tvPitchTypeAnalysisNote, @NonNull TextView tvPlayingStyle,
      @NonNull TextView tvPlayingStyleXAxis,
      @NonNull VerticalTextView tvPlayingStyleYAxis, @NonNull TextView tvShotAnalysis,
      @NonNull TextView tvShotAnalysisInfo, @NonNull TextView tvShowMore, @NonNull TextView tvStats,
      @NonNull TextView tvStatsYearByYear, @NonNull TextView tvStatsYearByYearAvgSortBy,
      @NonNull TextView tvStatsYearByYearGraphXAxis,
      @NonNull VerticalTextView tvStatsYearByYearGraphYAxis,
      @NonNull TextView tvStatsYearByYearSrSortBy, @NonNull TextView tvTopFivePartnerShip,
      @NonNull TextView tvTypesOfRuns, @NonNull TextView tvTypesOfRunsXAxis,
      @NonNull VerticalTextView tvTypesOfRunsYAxis, @NonNull TextView tvWagonInfo,
      @NonNull TextView tvWagonWheel, @NonNull TextView txtError,
      @NonNull RawLockInsightCardOverlayBinding viewBattingPositionLock,
      @NonNull RawLockInsightCardOverlayBinding viewBowlingSideAnalysisLock,
      @NonNull RawLockInsightCardOverlayBinding viewCurrentFormLock,
      @NonNull RawEmptyViewActionBinding viewEmpty,
      @NonNull RawLockInsightCardOverlayBinding viewOutTypeLock,
      @NonNull RawLockInsightCardOverlayBinding viewPerformanceAgainstBowlLock,
      @NonNull RawLockInsightCardOverlayBinding viewPerformanceAgainstLock,
      @NonNull RawLockInsightCardOverlayBinding viewPerformanceByMatchInningLock,
      @NonNull RawLockInsightCardOverlayBinding viewPitchTypeAnalysisLock,
      @NonNull RawLockInsightCardOverlayBinding viewPlayingStyleLock,
      @NonNull RawLockInsightCardOverlayBinding viewShotAnalysisLock,
      @NonNull RawLockInsightCardOverlayBinding viewStatsLock,
      @NonNull RawLockInsightCardOverlayBinding viewStatsYearByYearLock,
      @NonNull RawLockInsightCardOverlayBinding viewTopFivePartnerShip,
      @NonNull RawLockInsightCardOverlayBinding viewTypesOfRunLock,
      @NonNull RawLockInsightCardOverlayBinding viewWagonWheelLock) {
    // The assignments follow the parameter order. Each one is independent of the others, so their
    // order has no effect.
    this.rootView = rootView;
    this.animationViewBowlingSideAnalysis = animationViewBowlingSideAnalysis;
    this.animationViewPerformanceByMatchInning = animationViewPerformanceByMatchInning;
    this.animationViewPitchTypeAnalysis = animationViewPitchTypeAnalysis;
    this.animationViewStatsYearByYear = animationViewStatsYearByYear;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.cardBattingPosition = cardBattingPosition;
    this.cardBowlingSideAnalysis = cardBowlingSideAnalysis;
    this.cardCurrentForm = cardCurrentForm;
    this.cardOutType = cardOutType;
    this.cardPerformanceAgainst = cardPerformanceAgainst;
    this.cardPerformanceAgainstBowlingType = cardPerformanceAgainstBowlingType;
    this.cardPerformanceByMatchInning = cardPerformanceByMatchInning;
    this.cardPitchTypeAnalysis = cardPitchTypeAnalysis;
    this.cardPlayingStyle = cardPlayingStyle;
    this.cardShotAnalysis = cardShotAnalysis;
    this.cardStats = cardStats;
    this.cardStatsYearByYear = cardStatsYearByYear;
    this.cardTopFivePartnerShip = cardTopFivePartnerShip;
    this.cardTypesOfRuns = cardTypesOfRuns;
    this.cardWagonWheel = cardWagonWheel;
    this.chartOutType = chartOutType;
    this.chartOutTypeLegend = chartOutTypeLegend;
    this.chartPlayingStyle = chartPlayingStyle;
    this.chartStatsYearByYearGraph = chartStatsYearByYearGraph;
    this.chartStrikeRate = chartStrikeRate;
    this.chartTotalMatches = chartTotalMatches;
    this.chartTotalRuns = chartTotalRuns;
    this.chartTypesOfRuns = chartTypesOfRuns;
    this.emptyViewBowlingSideAnalysis = emptyViewBowlingSideAnalysis;
    this.emptyViewPerformanceByMatchInning = emptyViewPerformanceByMatchInning;
    this.emptyViewPitchTypeAnalysis = emptyViewPitchTypeAnalysis;
    this.emptyViewShotAnalysis = emptyViewShotAnalysis;
    this.emptyViewTopFivePartnerShip = emptyViewTopFivePartnerShip;
    this.hsvBowlingSideAnalysis = hsvBowlingSideAnalysis;
    this.hsvPerformanceByMatchInning = hsvPerformanceByMatchInning;
    this.hsvPitchTypeAnalysis = hsvPitchTypeAnalysis;
    this.hsvStatsYearByYear = hsvStatsYearByYear;
    this.ivInfoBattingPosition = ivInfoBattingPosition;
    this.ivInfoBowlingSideAnalysis = ivInfoBowlingSideAnalysis;
    this.ivInfoCurrentForm = ivInfoCurrentForm;
    this.ivInfoOutType = ivInfoOutType;
    this.ivInfoPerformanceAgainst = ivInfoPerformanceAgainst;
    this.ivInfoPerformanceAgainstBowlingType = ivInfoPerformanceAgainstBowlingType;
    this.ivInfoPerformanceByMatchInning = ivInfoPerformanceByMatchInning;
    this.ivInfoPitchTypeAnalysis = ivInfoPitchTypeAnalysis;
    this.ivInfoPlayingStyle = ivInfoPlayingStyle;
    this.ivInfoShotAnalysis = ivInfoShotAnalysis;
    this.ivInfoStatsYearByYear = ivInfoStatsYearByYear;
    this.ivInfoTopFivePartnerShip = ivInfoTopFivePartnerShip;
    this.ivInfoTypesOfRuns = ivInfoTypesOfRuns;
    this.ivInfoWagonWheel = ivInfoWagonWheel;
    this.ivShareBattingPosition = ivShareBattingPosition;
    this.ivShareBowlingSideAnalysis = ivShareBowlingSideAnalysis;
    this.ivShareCurrentForm = ivShareCurrentForm;
    this.ivShareOutType = ivShareOutType;
    this.ivSharePerformanceAgainst = ivSharePerformanceAgainst;
    this.ivSharePerformanceAgainstBowlingType = ivSharePerformanceAgainstBowlingType;
    this.ivSharePerformanceByMatchInning = ivSharePerformanceByMatchInning;
    this.ivSharePitchTypeAnalysis = ivSharePitchTypeAnalysis;
    this.ivSharePlayingStyle = ivSharePlayingStyle;
    this.ivShareShotAnalysis = ivShareShotAnalysis;
    this.ivShareStat = ivShareStat;
    this.ivShareStatsYearByYear = ivShareStatsYearByYear;
    this.ivShareTopFivePartnerShip = ivShareTopFivePartnerShip;
    this.ivShareTypesOfRuns = ivShareTypesOfRuns;
    this.ivShareWagonWheel = ivShareWagonWheel;
    this.ivSwitchViewStatsYearByYear = ivSwitchViewStatsYearByYear;
    this.ivVideoBattingPosition = ivVideoBattingPosition;
    this.ivVideoBowlingSideAnalysis = ivVideoBowlingSideAnalysis;
    this.ivVideoCurrentForm = ivVideoCurrentForm;
    this.ivVideoOutType = ivVideoOutType;
    this.ivVideoPerformanceAgainst = ivVideoPerformanceAgainst;
    this.ivVideoPerformanceAgainstBowlingType = ivVideoPerformanceAgainstBowlingType;
    this.ivVideoPerformanceByMatchInning = ivVideoPerformanceByMatchInning;
    this.ivVideoPitchTypeAnalysis = ivVideoPitchTypeAnalysis;
    this.ivVideoPlayingStyle = ivVideoPlayingStyle;
    this.ivVideoShotAnalysis = ivVideoShotAnalysis;
    this.ivVideoStat = ivVideoStat;
    this.ivVideoStatsYearByYear = ivVideoStatsYearByYear;
    this.ivVideoTopFivePartnerShip = ivVideoTopFivePartnerShip;
    this.ivVideoTypesOfRuns = ivVideoTypesOfRuns;
    this.ivVideoWagonWheel = ivVideoWagonWheel;
    this.layBattingPositionData = layBattingPositionData;
    this.layBottom = layBottom;
    this.layCurrentFormData = layCurrentFormData;
    this.layOutTypeData = layOutTypeData;
    this.layPerformanceAgainstBowlingTypeData = layPerformanceAgainstBowlingTypeData;
    this.layPerformanceAgainstData = layPerformanceAgainstData;
    this.layPlayingStyleData = layPlayingStyleData;
    this.layStatsBowlingSideAnalysisData = layStatsBowlingSideAnalysisData;
    this.layStatsData = layStatsData;
    this.layStatsPerformanceByMatchInningData = layStatsPerformanceByMatchInningData;
    this.layStatsPitchTypeAnalysisData = layStatsPitchTypeAnalysisData;
    this.layStatsYearByYearData = layStatsYearByYearData;
    this.layTopFivePartnerShip = layTopFivePartnerShip;
    this.layTypesOfRunData = layTypesOfRunData;
    this.layWagonWheelData = layWagonWheelData;
    this.lnrBattingPosition = lnrBattingPosition;
    this.lnrBowlingSideAnalysis = lnrBowlingSideAnalysis;
    this.lnrInsightData = lnrInsightData;
    this.lnrOutType = lnrOutType;
    this.lnrOutTypeNote = lnrOutTypeNote;
    this.lnrPerformanceAgainst = lnrPerformanceAgainst;
    this.lnrPerformanceAgainstBowlingType = lnrPerformanceAgainstBowlingType;
    this.lnrPerformanceByMatchInning = lnrPerformanceByMatchInning;
    this.lnrPitchTypeAnalysis = lnrPitchTypeAnalysis;
    this.lnrPlayingStyle = lnrPlayingStyle;
    this.lnrShotAnalysis = lnrShotAnalysis;
    this.lnrShotAnalysisData = lnrShotAnalysisData;
    this.lnrStats = lnrStats;
    this.lnrStatsYearByYear = lnrStatsYearByYear;
    this.lnrStatsYearByYearGraph = lnrStatsYearByYearGraph;
    this.lnrTopFivePartnerShip = lnrTopFivePartnerShip;
    this.lnrTypesOfRuns = lnrTypesOfRuns;
    this.lnrWagonWheel = lnrWagonWheel;
    // When called from bind, this receives the same cast root as rootView above.
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.radioGroupShotAnalysis = radioGroupShotAnalysis;
    this.radioShotAnalysisOuts = radioShotAnalysisOuts;
    this.radioShotAnalysisRuns = radioShotAnalysisRuns;
    this.rawBattingPositionDivider = rawBattingPositionDivider;
    this.rawBowlingSideAnalysisDivider = rawBowlingSideAnalysisDivider;
    this.rawCurrentFormDivider = rawCurrentFormDivider;
    this.rawOutTypeDivider = rawOutTypeDivider;
    this.rawPerformanceByMatchInningDivider = rawPerformanceByMatchInningDivider;
    this.rawPitchTypeAnalysisDivider = rawPitchTypeAnalysisDivider;
    this.rawPlayingStyleDivider = rawPlayingStyleDivider;
    this.rawStatsYearByYearDivider = rawStatsYearByYearDivider;
    this.rawTypesOfRunsDivider = rawTypesOfRunsDivider;
    this.rawWagonWheel = rawWagonWheel;
    this.rawWagonWheelDivider = rawWagonWheelDivider;
    this.rvBattingPositionStatement = rvBattingPositionStatement;
    this.rvBowlingSideAnalysis = rvBowlingSideAnalysis;
    this.rvBowlingSideAnalysisStatement = rvBowlingSideAnalysisStatement;
    this.rvCurrentFormStatement = rvCurrentFormStatement;
    this.rvLastMatches = rvLastMatches;
    this.rvOutTypeStatement = rvOutTypeStatement;
    this.rvPerformanceAgainst = rvPerformanceAgainst;
    this.rvPerformanceAgainstBowlingType = rvPerformanceAgainstBowlingType;
    this.rvPerformanceByMatchInning = rvPerformanceByMatchInning;
    this.rvPerformanceByMatchInningStatement = rvPerformanceByMatchInningStatement;
    this.rvPitchTypeAnalysis = rvPitchTypeAnalysis;
    this.rvPitchTypeAnalysisStatement = rvPitchTypeAnalysisStatement;
    this.rvPlayingStyleStatement = rvPlayingStyleStatement;
    this.rvShotAnalysis = rvShotAnalysis;
    this.rvShotAnalysisMore = rvShotAnalysisMore;
    this.rvStates = rvStates;
    this.rvStatsYearByYear = rvStatsYearByYear;
    this.rvStatsYearByYearStatement = rvStatsYearByYearStatement;
    this.rvTopFivePartnerShip = rvTopFivePartnerShip;
    this.rvTypesOfRunsStatement = rvTypesOfRunsStatement;
    this.rvWagonWheelStatement = rvWagonWheelStatement;
    this.spinnerBattingPositionInnings = spinnerBattingPositionInnings;
    this.spinnerBattingPositionMatchType = spinnerBattingPositionMatchType;
    this.spinnerBattingPositionOvers = spinnerBattingPositionOvers;
    this.spinnerBowlingSideAnalysisBallType = spinnerBowlingSideAnalysisBallType;
    this.spinnerBowlingSideAnalysisOvers = spinnerBowlingSideAnalysisOvers;
    this.spinnerOutTypeBowlingType = spinnerOutTypeBowlingType;
    this.spinnerPerformanceByMatchInningMatchType = spinnerPerformanceByMatchInningMatchType;
    this.spinnerPerformanceByMatchInningOvers = spinnerPerformanceByMatchInningOvers;
    this.spinnerPitchTypeAnalysisBallType = spinnerPitchTypeAnalysisBallType;
    this.spinnerPitchTypeAnalysisOvers = spinnerPitchTypeAnalysisOvers;
    this.spinnerPlayingStyleInnings = spinnerPlayingStyleInnings;
    this.spinnerStatsYearByYearGraph = spinnerStatsYearByYearGraph;
    this.spinnerTopFivePartnerShipTeams = spinnerTopFivePartnerShipTeams;
    this.spinnerTypesOfRunsBowlingType = spinnerTypesOfRunsBowlingType;
    this.spinnerWagonBallType = spinnerWagonBallType;
    this.spinnerWagonBowlingType = spinnerWagonBowlingType;
    this.spinnerWagonMatchType = spinnerWagonMatchType;
    this.spinnerWagonOvers = spinnerWagonOvers;
    this.tvBattingPosition = tvBattingPosition;
    this.tvBattingPositionMatches = tvBattingPositionMatches;
    this.tvBattingPositionRuns = tvBattingPositionRuns;
    this.tvBattingPositionStrikeRate = tvBattingPositionStrikeRate;
    this.tvBattingPositionXAxis = tvBattingPositionXAxis;
    this.tvBowlingSideAnalysis = tvBowlingSideAnalysis;
    this.tvBowlingSideAnalysisNote = tvBowlingSideAnalysisNote;
    this.tvColumnFive = tvColumnFive;
    this.tvColumnFour = tvColumnFour;
    this.tvColumnOne = tvColumnOne;
    this.tvColumnSeven = tvColumnSeven;
    this.tvColumnSix = tvColumnSix;
    this.tvColumnThree = tvColumnThree;
    this.tvColumnTwo = tvColumnTwo;
    this.tvCurrentForm = tvCurrentForm;
    this.tvCurrentFormInnings = tvCurrentFormInnings;
    this.tvCurrentFormViewAll = tvCurrentFormViewAll;
    this.tvOutType = tvOutType;
    this.tvOutTypeTotalOuts = tvOutTypeTotalOuts;
    this.tvPerformanceAgainst = tvPerformanceAgainst;
    this.tvPerformanceAgainstBowlingType = tvPerformanceAgainstBowlingType;
    this.tvPerformanceAgainstBowlingTypeAvgSortBy = tvPerformanceAgainstBowlingTypeAvgSortBy;
    this.tvPerformanceAgainstBowlingTypeSrSortBy = tvPerformanceAgainstBowlingTypeSrSortBy;
    this.tvPerformanceByMatchInning = tvPerformanceByMatchInning;
    this.tvPitchTypeAnalysis = tvPitchTypeAnalysis;
    this.tvPitchTypeAnalysisNote = tvPitchTypeAnalysisNote;
    this.tvPlayingStyle = tvPlayingStyle;
    this.tvPlayingStyleXAxis = tvPlayingStyleXAxis;
    this.tvPlayingStyleYAxis = tvPlayingStyleYAxis;
    this.tvShotAnalysis = tvShotAnalysis;
    this.tvShotAnalysisInfo = tvShotAnalysisInfo;
    this.tvShowMore = tvShowMore;
    this.tvStats = tvStats;
    this.tvStatsYearByYear = tvStatsYearByYear;
    this.tvStatsYearByYearAvgSortBy = tvStatsYearByYearAvgSortBy;
    this.tvStatsYearByYearGraphXAxis = tvStatsYearByYearGraphXAxis;
    this.tvStatsYearByYearGraphYAxis = tvStatsYearByYearGraphYAxis;
    this.tvStatsYearByYearSrSortBy = tvStatsYearByYearSrSortBy;
    this.tvTopFivePartnerShip = tvTopFivePartnerShip;
    this.tvTypesOfRuns = tvTypesOfRuns;
    this.tvTypesOfRunsXAxis = tvTypesOfRunsXAxis;
    this.tvTypesOfRunsYAxis = tvTypesOfRunsYAxis;
    this.tvWagonInfo = tvWagonInfo;
    this.tvWagonWheel = tvWagonWheel;
    this.txtError = txtError;
    this.viewBattingPositionLock = viewBattingPositionLock;
    this.viewBowlingSideAnalysisLock = viewBowlingSideAnalysisLock;
    this.viewCurrentFormLock = viewCurrentFormLock;
    // viewEmpty falls between the lock overlays only because of alphabetical order; its type
    // differs from theirs.
    this.viewEmpty = viewEmpty;
    this.viewOutTypeLock = viewOutTypeLock;
    this.viewPerformanceAgainstBowlLock = viewPerformanceAgainstBowlLock;
    this.viewPerformanceAgainstLock = viewPerformanceAgainstLock;
    this.viewPerformanceByMatchInningLock = viewPerformanceByMatchInningLock;
    this.viewPitchTypeAnalysisLock = viewPitchTypeAnalysisLock;
    this.viewPlayingStyleLock = viewPlayingStyleLock;
    this.viewShotAnalysisLock = viewShotAnalysisLock;
    this.viewStatsLock = viewStatsLock;
    this.viewStatsYearByYearLock = viewStatsYearByYearLock;
    this.viewTopFivePartnerShip = viewTopFivePartnerShip;
    this.viewTypesOfRunLock = viewTypesOfRunLock;
    this.viewWagonWheelLock = viewWagonWheelLock;
  }

  /**
   * Meets the ViewBinding contract by returning the stored root, not by looking it up, so the
   * result is the same object for the life of this instance. The covariant NestedScrollView return
   * type means callers get the scroll view without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is then called on it.
   * Passing false with a non-null parent still lets LayoutInflater build layout params for the
   * root from that parent, so the root keeps the sizes declared in the layout.
   */
  @NonNull
  public static FragmentBattingInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource whose IDs bind expects. Inflating a different layout here would make
    // bind fail at the first of its IDs that the new layout lacks.
    View root = inflater.inflate(R.layout.fragment_batting_insights, parent, false);
    if (attachToParent) {
      // Adding the view here, instead of inflating with attachToRoot true, keeps root pointing at
      // the inflated layout. With true, inflate returns parent instead, and bind would then cast
      // and search the wrong tree.
      parent.addView(root);
    }
    // bind only searches below root, so it behaves the same whether or not root has just been
    // added to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of the batting insights layout and must be a NestedScrollView. The
   * first condition governs the ID lookups and the second the casts. On success every field of the
   * result is set; otherwise an exception is thrown and nothing is returned.
   */
  @NonNull
  public static FragmentBattingInsightsBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one aborts with its ID.
    int id;
    // The labeled block lets any failed lookup skip the final return with a single break. Because
    // id is assigned just before each lookup, after a break it still holds the ID that was not
    // found.
    missingId: {
      // Lookups run in alphabetical order of field name, so when several views are absent the
      // report names the first in that order. For example, if btnShare and tvStats are both
      // absent, the break happens at btnShare and tvStats is never searched.
      id = R.id.animationViewBowlingSideAnalysis;
      // findChildViewById calls findViewById on each direct child of rootView in turn and returns
      // the first match. If two descendants share an ID, the match under the earlier child wins.
      // The result is cast to the declared type at this assignment, and a wrong type throws
      // ClassCastException here.
      LottieAnimationView animationViewBowlingSideAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (animationViewBowlingSideAnalysis == null) {
        break missingId;
      }

      // If rootView is not a ViewGroup, findChildViewById returns null, so in that case bind fails
      // at the first lookup above and reports animationViewBowlingSideAnalysis.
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

      id = R.id.animationViewStatsYearByYear;
      LottieAnimationView animationViewStatsYearByYear = ViewBindings.findChildViewById(rootView, id);
      if (animationViewStatsYearByYear == null) {
        break missingId;
      }

      id = R.id.btnSave;
      // Buttons, radio buttons and text views here use the com.norvirex.android.view classes,
      // not the android.widget ones. The layout must declare those classes for these casts to
      // hold.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Both buttons use the same imported Button class. A view with this ID of another button
      // type would fail the cast here.
      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // Card lookups follow the same pattern. A null result breaks out at once, so the card checks
      // after it never run.
      id = R.id.cardBattingPosition;
      CardView cardBattingPosition = ViewBindings.findChildViewById(rootView, id);
      if (cardBattingPosition == null) {
        break missingId;
      }

      id = R.id.cardBowlingSideAnalysis;
      CardView cardBowlingSideAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (cardBowlingSideAnalysis == null) {
        break missingId;
      }

      // Assigned to LinearLayout, matching the field type. If the layout declares a CardView here,
      // this line throws ClassCastException, unless that CardView class is itself a LinearLayout.
      id = R.id.cardCurrentForm;
      LinearLayout cardCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (cardCurrentForm == null) {
        break missingId;
      }

      id = R.id.cardOutType;
      CardView cardOutType = ViewBindings.findChildViewById(rootView, id);
      if (cardOutType == null) {
        break missingId;
      }

      id = R.id.cardPerformanceAgainst;
      CardView cardPerformanceAgainst = ViewBindings.findChildViewById(rootView, id);
      if (cardPerformanceAgainst == null) {
        break missingId;
      }

      id = R.id.cardPerformanceAgainstBowlingType;
      CardView cardPerformanceAgainstBowlingType = ViewBindings.findChildViewById(rootView, id);
      if (cardPerformanceAgainstBowlingType == null) {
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

      id = R.id.cardPlayingStyle;
      CardView cardPlayingStyle = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayingStyle == null) {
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

      id = R.id.cardTopFivePartnerShip;
      CardView cardTopFivePartnerShip = ViewBindings.findChildViewById(rootView, id);
      if (cardTopFivePartnerShip == null) {
        break missingId;
      }

      id = R.id.cardTypesOfRuns;
      CardView cardTypesOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (cardTypesOfRuns == null) {
        break missingId;
      }

      id = R.id.cardWagonWheel;
      CardView cardWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (cardWagonWheel == null) {
        break missingId;
      }

      // Chart lookups rely on the MPAndroidChart classes being the ones the layout declares. The
      // pie, line and bar types are each checked only by this assignment cast.
      id = R.id.chartOutType;
      PieChart chartOutType = ViewBindings.findChildViewById(rootView, id);
      if (chartOutType == null) {
        break missingId;
      }

      // Cast to TableLayout despite the chart prefix. The legend can be any TableLayout subclass.
      id = R.id.chartOutTypeLegend;
      TableLayout chartOutTypeLegend = ViewBindings.findChildViewById(rootView, id);
      if (chartOutTypeLegend == null) {
        break missingId;
      }

      id = R.id.chartPlayingStyle;
      LineChart chartPlayingStyle = ViewBindings.findChildViewById(rootView, id);
      if (chartPlayingStyle == null) {
        break missingId;
      }

      // chartStatsYearByYearGraph sits in the year-by-year section next to
      // spinnerStatsYearByYearGraph and lnrStatsYearByYearGraph, but nothing in bind ties the
      // three together.
      id = R.id.chartStatsYearByYearGraph;
      BarChart chartStatsYearByYearGraph = ViewBindings.findChildViewById(rootView, id);
      if (chartStatsYearByYearGraph == null) {
        break missingId;
      }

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

      id = R.id.chartTypesOfRuns;
      BarChart chartTypesOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (chartTypesOfRuns == null) {
        break missingId;
      }

      // Included layouts are first found as plain Views, since only their root is needed here. The
      // null check comes before wrapping, so a missing include breaks out before its binding's
      // bind is called.
      id = R.id.emptyViewBowlingSideAnalysis;
      View emptyViewBowlingSideAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewBowlingSideAnalysis == null) {
        break missingId;
      }
      // Only reached with a non-null include root. The returned object, not the raw View, is what
      // the constructor receives and stores in the emptyView field.
      RawInsightsNoChartDataBinding binding_emptyViewBowlingSideAnalysis = RawInsightsNoChartDataBinding.bind(emptyViewBowlingSideAnalysis);

      // The remaining empty-state includes repeat the same find, check and wrap steps. A new one
      // would need all three steps plus a matching constructor parameter and field.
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

      id = R.id.emptyViewTopFivePartnerShip;
      View emptyViewTopFivePartnerShip = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTopFivePartnerShip == null) {
        break missingId;
      }
      RawInsightsNoChartDataBinding binding_emptyViewTopFivePartnerShip = RawInsightsNoChartDataBinding.bind(emptyViewTopFivePartnerShip);

      // Horizontal scroll lookups; HorizontalScrollView comes from android.widget, so any subclass
      // declared in the layout passes the cast.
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

      // Info icons are looked up in section-name order. The first absent one is reported, and none
      // of the share or video icons are then checked.
      id = R.id.ivInfoBattingPosition;
      SquaredImageView ivInfoBattingPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBattingPosition == null) {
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

      id = R.id.ivInfoOutType;
      SquaredImageView ivInfoOutType = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoOutType == null) {
        break missingId;
      }

      id = R.id.ivInfoPerformanceAgainst;
      SquaredImageView ivInfoPerformanceAgainst = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoPerformanceAgainst == null) {
        break missingId;
      }

      id = R.id.ivInfoPerformanceAgainstBowlingType;
      SquaredImageView ivInfoPerformanceAgainstBowlingType = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoPerformanceAgainstBowlingType == null) {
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

      id = R.id.ivInfoPlayingStyle;
      SquaredImageView ivInfoPlayingStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoPlayingStyle == null) {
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

      id = R.id.ivInfoTopFivePartnerShip;
      SquaredImageView ivInfoTopFivePartnerShip = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTopFivePartnerShip == null) {
        break missingId;
      }

      id = R.id.ivInfoTypesOfRuns;
      SquaredImageView ivInfoTypesOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTypesOfRuns == null) {
        break missingId;
      }

      id = R.id.ivInfoWagonWheel;
      SquaredImageView ivInfoWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoWagonWheel == null) {
        break missingId;
      }

      // Share icons follow. The stats entry ivShareStat falls between ShotAnalysis and
      // StatsYearByYear in this order.
      id = R.id.ivShareBattingPosition;
      SquaredImageView ivShareBattingPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBattingPosition == null) {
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

      id = R.id.ivShareOutType;
      SquaredImageView ivShareOutType = ViewBindings.findChildViewById(rootView, id);
      if (ivShareOutType == null) {
        break missingId;
      }

      id = R.id.ivSharePerformanceAgainst;
      SquaredImageView ivSharePerformanceAgainst = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePerformanceAgainst == null) {
        break missingId;
      }

      id = R.id.ivSharePerformanceAgainstBowlingType;
      SquaredImageView ivSharePerformanceAgainstBowlingType = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePerformanceAgainstBowlingType == null) {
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

      id = R.id.ivSharePlayingStyle;
      SquaredImageView ivSharePlayingStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePlayingStyle == null) {
        break missingId;
      }

      id = R.id.ivShareShotAnalysis;
      SquaredImageView ivShareShotAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivShareShotAnalysis == null) {
        break missingId;
      }

      // The stats share icon, which has no info counterpart above.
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

      id = R.id.ivShareTopFivePartnerShip;
      SquaredImageView ivShareTopFivePartnerShip = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTopFivePartnerShip == null) {
        break missingId;
      }

      id = R.id.ivShareTypesOfRuns;
      SquaredImageView ivShareTypesOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTypesOfRuns == null) {
        break missingId;
      }

      id = R.id.ivShareWagonWheel;
      SquaredImageView ivShareWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWagonWheel == null) {
        break missingId;
      }

      // Cast to AppCompatImageView. A SquaredImageView would pass this cast only if its class
      // extends AppCompatImageView.
      id = R.id.ivSwitchViewStatsYearByYear;
      AppCompatImageView ivSwitchViewStatsYearByYear = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchViewStatsYearByYear == null) {
        break missingId;
      }

      // Video icons mirror the share icons, including the extra stats entry, ivVideoStat.
      id = R.id.ivVideoBattingPosition;
      SquaredImageView ivVideoBattingPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBattingPosition == null) {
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

      id = R.id.ivVideoOutType;
      SquaredImageView ivVideoOutType = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoOutType == null) {
        break missingId;
      }

      id = R.id.ivVideoPerformanceAgainst;
      SquaredImageView ivVideoPerformanceAgainst = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPerformanceAgainst == null) {
        break missingId;
      }

      id = R.id.ivVideoPerformanceAgainstBowlingType;
      SquaredImageView ivVideoPerformanceAgainstBowlingType = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPerformanceAgainstBowlingType == null) {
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

      id = R.id.ivVideoPlayingStyle;
      SquaredImageView ivVideoPlayingStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlayingStyle == null) {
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

      id = R.id.ivVideoTopFivePartnerShip;
      SquaredImageView ivVideoTopFivePartnerShip = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTopFivePartnerShip == null) {
        break missingId;
      }

      id = R.id.ivVideoTypesOfRuns;
      SquaredImageView ivVideoTypesOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTypesOfRuns == null) {
        break missingId;
      }

      id = R.id.ivVideoWagonWheel;
      SquaredImageView ivVideoWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoWagonWheel == null) {
        break missingId;
      }

      // The lay containers come before the lnr containers only because of name order. None of them
      // depends on another being found first.
      id = R.id.layBattingPositionData;
      LinearLayout layBattingPositionData = ViewBindings.findChildViewById(rootView, id);
      if (layBattingPositionData == null) {
        break missingId;
      }

      // layBottom is required like the others, so a layout without it fails here before any lnr
      // container is checked.
      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layCurrentFormData;
      LinearLayout layCurrentFormData = ViewBindings.findChildViewById(rootView, id);
      if (layCurrentFormData == null) {
        break missingId;
      }

      id = R.id.layOutTypeData;
      LinearLayout layOutTypeData = ViewBindings.findChildViewById(rootView, id);
      if (layOutTypeData == null) {
        break missingId;
      }

      id = R.id.layPerformanceAgainstBowlingTypeData;
      LinearLayout layPerformanceAgainstBowlingTypeData = ViewBindings.findChildViewById(rootView, id);
      if (layPerformanceAgainstBowlingTypeData == null) {
        break missingId;
      }

      id = R.id.layPerformanceAgainstData;
      LinearLayout layPerformanceAgainstData = ViewBindings.findChildViewById(rootView, id);
      if (layPerformanceAgainstData == null) {
        break missingId;
      }

      id = R.id.layPlayingStyleData;
      LinearLayout layPlayingStyleData = ViewBindings.findChildViewById(rootView, id);
      if (layPlayingStyleData == null) {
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

      id = R.id.layStatsPerformanceByMatchInningData;
      LinearLayout layStatsPerformanceByMatchInningData = ViewBindings.findChildViewById(rootView, id);
      if (layStatsPerformanceByMatchInningData == null) {
        break missingId;
      }

      id = R.id.layStatsPitchTypeAnalysisData;
      LinearLayout layStatsPitchTypeAnalysisData = ViewBindings.findChildViewById(rootView, id);
      if (layStatsPitchTypeAnalysisData == null) {
        break missingId;
      }

      id = R.id.layStatsYearByYearData;
      LinearLayout layStatsYearByYearData = ViewBindings.findChildViewById(rootView, id);
      if (layStatsYearByYearData == null) {
        break missingId;
      }

      id = R.id.layTopFivePartnerShip;
      LinearLayout layTopFivePartnerShip = ViewBindings.findChildViewById(rootView, id);
      if (layTopFivePartnerShip == null) {
        break missingId;
      }

      id = R.id.layTypesOfRunData;
      LinearLayout layTypesOfRunData = ViewBindings.findChildViewById(rootView, id);
      if (layTypesOfRunData == null) {
        break missingId;
      }

      id = R.id.layWagonWheelData;
      LinearLayout layWagonWheelData = ViewBindings.findChildViewById(rootView, id);
      if (layWagonWheelData == null) {
        break missingId;
      }

      // The lnr containers for each section. An absent one is reported by its own ID even when the
      // card or lay container for the same section was already found.
      id = R.id.lnrBattingPosition;
      LinearLayout lnrBattingPosition = ViewBindings.findChildViewById(rootView, id);
      if (lnrBattingPosition == null) {
        break missingId;
      }

      id = R.id.lnrBowlingSideAnalysis;
      LinearLayout lnrBowlingSideAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (lnrBowlingSideAnalysis == null) {
        break missingId;
      }

      id = R.id.lnrInsightData;
      LinearLayout lnrInsightData = ViewBindings.findChildViewById(rootView, id);
      if (lnrInsightData == null) {
        break missingId;
      }

      id = R.id.lnrOutType;
      LinearLayout lnrOutType = ViewBindings.findChildViewById(rootView, id);
      if (lnrOutType == null) {
        break missingId;
      }

      id = R.id.lnrOutTypeNote;
      LinearLayout lnrOutTypeNote = ViewBindings.findChildViewById(rootView, id);
      if (lnrOutTypeNote == null) {
        break missingId;
      }

      id = R.id.lnrPerformanceAgainst;
      LinearLayout lnrPerformanceAgainst = ViewBindings.findChildViewById(rootView, id);
      if (lnrPerformanceAgainst == null) {
        break missingId;
      }

      id = R.id.lnrPerformanceAgainstBowlingType;
      LinearLayout lnrPerformanceAgainstBowlingType = ViewBindings.findChildViewById(rootView, id);
      if (lnrPerformanceAgainstBowlingType == null) {
        break missingId;
      }

      id = R.id.lnrPerformanceByMatchInning;
      LinearLayout lnrPerformanceByMatchInning = ViewBindings.findChildViewById(rootView, id);
      if (lnrPerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.lnrPitchTypeAnalysis;
      LinearLayout lnrPitchTypeAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (lnrPitchTypeAnalysis == null) {
        break missingId;
      }

      id = R.id.lnrPlayingStyle;
      LinearLayout lnrPlayingStyle = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlayingStyle == null) {
        break missingId;
      }

      id = R.id.lnrShotAnalysis;
      LinearLayout lnrShotAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (lnrShotAnalysis == null) {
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

      id = R.id.lnrTopFivePartnerShip;
      LinearLayout lnrTopFivePartnerShip = ViewBindings.findChildViewById(rootView, id);
      if (lnrTopFivePartnerShip == null) {
        break missingId;
      }

      id = R.id.lnrTypesOfRuns;
      LinearLayout lnrTypesOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (lnrTypesOfRuns == null) {
        break missingId;
      }

      id = R.id.lnrWagonWheel;
      LinearLayout lnrWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (lnrWagonWheel == null) {
        break missingId;
      }

      // No lookup and no null check are needed here, because the root is the scroll view itself. A
      // root of another type throws ClassCastException at this line, not the missing-view
      // exception.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      // progressBar is cast from an android.widget type, so any ProgressBar subclass in the layout
      // is accepted.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The group is found independently of its buttons; finding it says nothing about whether the
      // two buttons below are its children.
      id = R.id.radioGroupShotAnalysis;
      RadioGroup radioGroupShotAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupShotAnalysis == null) {
        break missingId;
      }

      // The outs and runs buttons must be declared with the app's own RadioButton class. A
      // platform RadioButton with these IDs fails the cast at the assignment.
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

      // Divider includes use the same find, check and wrap steps as the empty-state includes. The
      // ten dividers all go through RawDividerInsightsBinding.bind.
      id = R.id.rawBattingPositionDivider;
      View rawBattingPositionDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawBattingPositionDivider == null) {
        break missingId;
      }
      // The wrapper, not the raw divider View, is passed to the constructor.
      RawDividerInsightsBinding binding_rawBattingPositionDivider = RawDividerInsightsBinding.bind(rawBattingPositionDivider);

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

      id = R.id.rawOutTypeDivider;
      View rawOutTypeDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawOutTypeDivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawOutTypeDivider = RawDividerInsightsBinding.bind(rawOutTypeDivider);

      id = R.id.rawPerformanceByMatchInningDivider;
      View rawPerformanceByMatchInningDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawPerformanceByMatchInningDivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawPerformanceByMatchInningDivider = RawDividerInsightsBinding.bind(rawPerformanceByMatchInningDivider);

      id = R.id.rawPitchTypeAnalysisDivider;
      View rawPitchTypeAnalysisDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawPitchTypeAnalysisDivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawPitchTypeAnalysisDivider = RawDividerInsightsBinding.bind(rawPitchTypeAnalysisDivider);

      id = R.id.rawPlayingStyleDivider;
      View rawPlayingStyleDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawPlayingStyleDivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawPlayingStyleDivider = RawDividerInsightsBinding.bind(rawPlayingStyleDivider);

      id = R.id.rawStatsYearByYearDivider;
      View rawStatsYearByYearDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawStatsYearByYearDivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawStatsYearByYearDivider = RawDividerInsightsBinding.bind(rawStatsYearByYearDivider);

      id = R.id.rawTypesOfRunsDivider;
      View rawTypesOfRunsDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawTypesOfRunsDivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawTypesOfRunsDivider = RawDividerInsightsBinding.bind(rawTypesOfRunsDivider);

      // The wagon wheel include uses its own binding type, RawWagonWheelBinding, even though its
      // lookup sits among the dividers.
      id = R.id.rawWagonWheel;
      View rawWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (rawWagonWheel == null) {
        break missingId;
      }
      RawWagonWheelBinding binding_rawWagonWheel = RawWagonWheelBinding.bind(rawWagonWheel);

      id = R.id.rawWagonWheelDivider;
      View rawWagonWheelDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawWagonWheelDivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawWagonWheelDivider = RawDividerInsightsBinding.bind(rawWagonWheelDivider);

      // List lookups only. Each RecyclerView still needs an adapter before it shows anything, and
      // none is set here.
      id = R.id.rvBattingPositionStatement;
      RecyclerView rvBattingPositionStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvBattingPositionStatement == null) {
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

      id = R.id.rvLastMatches;
      RecyclerView rvLastMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvLastMatches == null) {
        break missingId;
      }

      id = R.id.rvOutTypeStatement;
      RecyclerView rvOutTypeStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvOutTypeStatement == null) {
        break missingId;
      }

      id = R.id.rvPerformanceAgainst;
      RecyclerView rvPerformanceAgainst = ViewBindings.findChildViewById(rootView, id);
      if (rvPerformanceAgainst == null) {
        break missingId;
      }

      id = R.id.rvPerformanceAgainstBowlingType;
      RecyclerView rvPerformanceAgainstBowlingType = ViewBindings.findChildViewById(rootView, id);
      if (rvPerformanceAgainstBowlingType == null) {
        break missingId;
      }

      id = R.id.rvPerformanceByMatchInning;
      RecyclerView rvPerformanceByMatchInning = ViewBindings.findChildViewById(rootView, id);
      if (rvPerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.rvPerformanceByMatchInningStatement;
      RecyclerView rvPerformanceByMatchInningStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvPerformanceByMatchInningStatement == null) {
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

      id = R.id.rvPlayingStyleStatement;
      RecyclerView rvPlayingStyleStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayingStyleStatement == null) {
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

      // rvStates comes before rvStatsYearByYear because "States" sorts before "Stats". It is a
      // separate list with its own ID.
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

      id = R.id.rvStatsYearByYearStatement;
      RecyclerView rvStatsYearByYearStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvStatsYearByYearStatement == null) {
        break missingId;
      }

      id = R.id.rvTopFivePartnerShip;
      RecyclerView rvTopFivePartnerShip = ViewBindings.findChildViewById(rootView, id);
      if (rvTopFivePartnerShip == null) {
        break missingId;
      }

      id = R.id.rvTypesOfRunsStatement;
      RecyclerView rvTypesOfRunsStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvTypesOfRunsStatement == null) {
        break missingId;
      }

      id = R.id.rvWagonWheelStatement;
      RecyclerView rvWagonWheelStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvWagonWheelStatement == null) {
        break missingId;
      }

      // Spinner lookups return the library view as the layout declares it. Items, default
      // selection and listeners are left unset.
      id = R.id.spinnerBattingPositionInnings;
      SmartMaterialSpinner spinnerBattingPositionInnings = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBattingPositionInnings == null) {
        break missingId;
      }

      id = R.id.spinnerBattingPositionMatchType;
      SmartMaterialSpinner spinnerBattingPositionMatchType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBattingPositionMatchType == null) {
        break missingId;
      }

      id = R.id.spinnerBattingPositionOvers;
      SmartMaterialSpinner spinnerBattingPositionOvers = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBattingPositionOvers == null) {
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

      id = R.id.spinnerOutTypeBowlingType;
      SmartMaterialSpinner spinnerOutTypeBowlingType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOutTypeBowlingType == null) {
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

      id = R.id.spinnerPlayingStyleInnings;
      SmartMaterialSpinner spinnerPlayingStyleInnings = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPlayingStyleInnings == null) {
        break missingId;
      }

      id = R.id.spinnerStatsYearByYearGraph;
      SmartMaterialSpinner spinnerStatsYearByYearGraph = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStatsYearByYearGraph == null) {
        break missingId;
      }

      id = R.id.spinnerTopFivePartnerShipTeams;
      SmartMaterialSpinner spinnerTopFivePartnerShipTeams = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTopFivePartnerShipTeams == null) {
        break missingId;
      }

      id = R.id.spinnerTypesOfRunsBowlingType;
      SmartMaterialSpinner spinnerTypesOfRunsBowlingType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTypesOfRunsBowlingType == null) {
        break missingId;
      }

      // The four wagon wheel spinners are checked in order: ball type, bowling type, match type,
      // then overs.
      id = R.id.spinnerWagonBallType;
      SmartMaterialSpinner spinnerWagonBallType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWagonBallType == null) {
        break missingId;
      }

      id = R.id.spinnerWagonBowlingType;
      SmartMaterialSpinner spinnerWagonBowlingType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWagonBowlingType == null) {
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

      // Text views use com.norvirex.android.view.TextView, so each ID must belong to that class or
      // a subclass in the layout.
      id = R.id.tvBattingPosition;
      TextView tvBattingPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingPosition == null) {
        break missingId;
      }

      // VerticalTextView is a separate class from TextView here. If it does not extend the
      // imported TextView, an ID moved from one kind to the other fails the cast.
      id = R.id.tvBattingPositionMatches;
      VerticalTextView tvBattingPositionMatches = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingPositionMatches == null) {
        break missingId;
      }

      id = R.id.tvBattingPositionRuns;
      VerticalTextView tvBattingPositionRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingPositionRuns == null) {
        break missingId;
      }

      id = R.id.tvBattingPositionStrikeRate;
      VerticalTextView tvBattingPositionStrikeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingPositionStrikeRate == null) {
        break missingId;
      }

      id = R.id.tvBattingPositionXAxis;
      TextView tvBattingPositionXAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingPositionXAxis == null) {
        break missingId;
      }

      id = R.id.tvBowlingSideAnalysis;
      TextView tvBowlingSideAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingSideAnalysis == null) {
        break missingId;
      }

      id = R.id.tvBowlingSideAnalysisNote;
      TextView tvBowlingSideAnalysisNote = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingSideAnalysisNote == null) {
        break missingId;
      }

      // Column headers are checked in alphabetical order, so when several are absent the first
      // reported is tvColumnFive, not tvColumnOne.
      id = R.id.tvColumnFive;
      TextView tvColumnFive = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnFive == null) {
        break missingId;
      }

      id = R.id.tvColumnFour;
      TextView tvColumnFour = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnFour == null) {
        break missingId;
      }

      id = R.id.tvColumnOne;
      TextView tvColumnOne = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnOne == null) {
        break missingId;
      }

      id = R.id.tvColumnSeven;
      TextView tvColumnSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnSeven == null) {
        break missingId;
      }

      id = R.id.tvColumnSix;
      TextView tvColumnSix = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnSix == null) {
        break missingId;
      }

      id = R.id.tvColumnThree;
      TextView tvColumnThree = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnThree == null) {
        break missingId;
      }

      id = R.id.tvColumnTwo;
      TextView tvColumnTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnTwo == null) {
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

      id = R.id.tvOutType;
      TextView tvOutType = ViewBindings.findChildViewById(rootView, id);
      if (tvOutType == null) {
        break missingId;
      }

      id = R.id.tvOutTypeTotalOuts;
      TextView tvOutTypeTotalOuts = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTypeTotalOuts == null) {
        break missingId;
      }

      id = R.id.tvPerformanceAgainst;
      TextView tvPerformanceAgainst = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceAgainst == null) {
        break missingId;
      }

      id = R.id.tvPerformanceAgainstBowlingType;
      TextView tvPerformanceAgainstBowlingType = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceAgainstBowlingType == null) {
        break missingId;
      }

      // The Avg and Sr sort labels for the bowling type section. The year-by-year pair is looked
      // up further down.
      id = R.id.tvPerformanceAgainstBowlingTypeAvgSortBy;
      TextView tvPerformanceAgainstBowlingTypeAvgSortBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceAgainstBowlingTypeAvgSortBy == null) {
        break missingId;
      }

      id = R.id.tvPerformanceAgainstBowlingTypeSrSortBy;
      TextView tvPerformanceAgainstBowlingTypeSrSortBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceAgainstBowlingTypeSrSortBy == null) {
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

      id = R.id.tvPlayingStyle;
      TextView tvPlayingStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingStyle == null) {
        break missingId;
      }

      id = R.id.tvPlayingStyleXAxis;
      TextView tvPlayingStyleXAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingStyleXAxis == null) {
        break missingId;
      }

      id = R.id.tvPlayingStyleYAxis;
      VerticalTextView tvPlayingStyleYAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingStyleYAxis == null) {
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

      id = R.id.tvStatsYearByYearAvgSortBy;
      TextView tvStatsYearByYearAvgSortBy = ViewBindings.findChildViewById(rootView, id);
      if (tvStatsYearByYearAvgSortBy == null) {
        break missingId;
      }

      id = R.id.tvStatsYearByYearGraphXAxis;
      TextView tvStatsYearByYearGraphXAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvStatsYearByYearGraphXAxis == null) {
        break missingId;
      }

      id = R.id.tvStatsYearByYearGraphYAxis;
      VerticalTextView tvStatsYearByYearGraphYAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvStatsYearByYearGraphYAxis == null) {
        break missingId;
      }

      id = R.id.tvStatsYearByYearSrSortBy;
      TextView tvStatsYearByYearSrSortBy = ViewBindings.findChildViewById(rootView, id);
      if (tvStatsYearByYearSrSortBy == null) {
        break missingId;
      }

      id = R.id.tvTopFivePartnerShip;
      TextView tvTopFivePartnerShip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopFivePartnerShip == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRuns;
      TextView tvTypesOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRuns == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsXAxis;
      TextView tvTypesOfRunsXAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsXAxis == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsYAxis;
      VerticalTextView tvTypesOfRunsYAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsYAxis == null) {
        break missingId;
      }

      id = R.id.tvWagonInfo;
      TextView tvWagonInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonInfo == null) {
        break missingId;
      }

      id = R.id.tvWagonWheel;
      TextView tvWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonWheel == null) {
        break missingId;
      }

      // txtError comes after all tv fields because "tx" sorts after "tv". It is the last plain
      // view before the included overlays.
      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // Lock overlays are included layouts, found as Views and then wrapped in
      // RawLockInsightCardOverlayBinding once the null check passes.
      id = R.id.viewBattingPositionLock;
      View viewBattingPositionLock = ViewBindings.findChildViewById(rootView, id);
      if (viewBattingPositionLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewBattingPositionLock = RawLockInsightCardOverlayBinding.bind(viewBattingPositionLock);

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

      // The empty view is wrapped with RawEmptyViewActionBinding, not the no-chart-data binding,
      // so the two kinds of empty state expose different binding objects.
      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.viewOutTypeLock;
      View viewOutTypeLock = ViewBindings.findChildViewById(rootView, id);
      if (viewOutTypeLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewOutTypeLock = RawLockInsightCardOverlayBinding.bind(viewOutTypeLock);

      id = R.id.viewPerformanceAgainstBowlLock;
      View viewPerformanceAgainstBowlLock = ViewBindings.findChildViewById(rootView, id);
      if (viewPerformanceAgainstBowlLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewPerformanceAgainstBowlLock = RawLockInsightCardOverlayBinding.bind(viewPerformanceAgainstBowlLock);

      id = R.id.viewPerformanceAgainstLock;
      View viewPerformanceAgainstLock = ViewBindings.findChildViewById(rootView, id);
      if (viewPerformanceAgainstLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewPerformanceAgainstLock = RawLockInsightCardOverlayBinding.bind(viewPerformanceAgainstLock);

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

      id = R.id.viewPlayingStyleLock;
      View viewPlayingStyleLock = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayingStyleLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewPlayingStyleLock = RawLockInsightCardOverlayBinding.bind(viewPlayingStyleLock);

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

      // Wrapped with the lock overlay binding even though the name lacks Lock. The field takes its
      // name from this ID.
      id = R.id.viewTopFivePartnerShip;
      View viewTopFivePartnerShip = ViewBindings.findChildViewById(rootView, id);
      if (viewTopFivePartnerShip == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewTopFivePartnerShip = RawLockInsightCardOverlayBinding.bind(viewTopFivePartnerShip);

      id = R.id.viewTypesOfRunLock;
      View viewTypesOfRunLock = ViewBindings.findChildViewById(rootView, id);
      if (viewTypesOfRunLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewTypesOfRunLock = RawLockInsightCardOverlayBinding.bind(viewTypesOfRunLock);

      // The last lookup. Reaching the return below means every ID in the sequence was found and
      // every include was wrapped.
      id = R.id.viewWagonWheelLock;
      View viewWagonWheelLock = ViewBindings.findChildViewById(rootView, id);
      if (viewWagonWheelLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewWagonWheelLock = RawLockInsightCardOverlayBinding.bind(viewWagonWheelLock);

      // Arguments follow the constructor's parameter order, which matches the field order.
      // Includes pass their binding_ wrappers, and the cast root appears twice: once as rootView
      // and once as nestedScrollView.
      return new FragmentBattingInsightsBinding((NestedScrollView) rootView,
          animationViewBowlingSideAnalysis, animationViewPerformanceByMatchInning,
          animationViewPitchTypeAnalysis, animationViewStatsYearByYear, btnSave, btnShare,
          cardBattingPosition, cardBowlingSideAnalysis, cardCurrentForm, cardOutType,
          cardPerformanceAgainst, cardPerformanceAgainstBowlingType, cardPerformanceByMatchInning,
          cardPitchTypeAnalysis, cardPlayingStyle, cardShotAnalysis, cardStats, cardStatsYearByYear,
          cardTopFivePartnerShip, cardTypesOfRuns, cardWagonWheel, chartOutType, chartOutTypeLegend,
          chartPlayingStyle, chartStatsYearByYearGraph, chartStrikeRate, chartTotalMatches,
          chartTotalRuns, chartTypesOfRuns, binding_emptyViewBowlingSideAnalysis,
          binding_emptyViewPerformanceByMatchInning, binding_emptyViewPitchTypeAnalysis,
          binding_emptyViewShotAnalysis, binding_emptyViewTopFivePartnerShip,
          hsvBowlingSideAnalysis, hsvPerformanceByMatchInning, hsvPitchTypeAnalysis,
          hsvStatsYearByYear, ivInfoBattingPosition, ivInfoBowlingSideAnalysis, ivInfoCurrentForm,
          ivInfoOutType, ivInfoPerformanceAgainst, ivInfoPerformanceAgainstBowlingType,
          ivInfoPerformanceByMatchInning, ivInfoPitchTypeAnalysis, ivInfoPlayingStyle,
          ivInfoShotAnalysis, ivInfoStatsYearByYear, ivInfoTopFivePartnerShip, ivInfoTypesOfRuns,
          ivInfoWagonWheel, ivShareBattingPosition, ivShareBowlingSideAnalysis, ivShareCurrentForm,
          ivShareOutType, ivSharePerformanceAgainst, ivSharePerformanceAgainstBowlingType,
          ivSharePerformanceByMatchInning, ivSharePitchTypeAnalysis, ivSharePlayingStyle,
          ivShareShotAnalysis, ivShareStat, ivShareStatsYearByYear, ivShareTopFivePartnerShip,
          ivShareTypesOfRuns, ivShareWagonWheel, ivSwitchViewStatsYearByYear, ivVideoBattingPosition,
          ivVideoBowlingSideAnalysis, ivVideoCurrentForm, ivVideoOutType, ivVideoPerformanceAgainst,
          ivVideoPerformanceAgainstBowlingType, ivVideoPerformanceByMatchInning,
          ivVideoPitchTypeAnalysis, ivVideoPlayingStyle, ivVideoShotAnalysis, ivVideoStat,
          ivVideoStatsYearByYear, ivVideoTopFivePartnerShip, ivVideoTypesOfRuns, ivVideoWagonWheel,
          layBattingPositionData, layBottom, layCurrentFormData, layOutTypeData,
          layPerformanceAgainstBowlingTypeData, layPerformanceAgainstData, layPlayingStyleData,
          layStatsBowlingSideAnalysisData, layStatsData, layStatsPerformanceByMatchInningData,
          layStatsPitchTypeAnalysisData, layStatsYearByYearData, layTopFivePartnerShip,
          layTypesOfRunData, layWagonWheelData, lnrBattingPosition, lnrBowlingSideAnalysis,
          lnrInsightData, lnrOutType, lnrOutTypeNote, lnrPerformanceAgainst,
          lnrPerformanceAgainstBowlingType, lnrPerformanceByMatchInning, lnrPitchTypeAnalysis,
          lnrPlayingStyle, lnrShotAnalysis, lnrShotAnalysisData, lnrStats, lnrStatsYearByYear,
          lnrStatsYearByYearGraph, lnrTopFivePartnerShip, lnrTypesOfRuns, lnrWagonWheel,
          nestedScrollView, progressBar, radioGroupShotAnalysis, radioShotAnalysisOuts,
          radioShotAnalysisRuns, binding_rawBattingPositionDivider,
          binding_rawBowlingSideAnalysisDivider, binding_rawCurrentFormDivider,
          binding_rawOutTypeDivider, binding_rawPerformanceByMatchInningDivider,
          binding_rawPitchTypeAnalysisDivider, binding_rawPlayingStyleDivider,
          binding_rawStatsYearByYearDivider, binding_rawTypesOfRunsDivider, binding_rawWagonWheel,
          binding_rawWagonWheelDivider, rvBattingPositionStatement, rvBowlingSideAnalysis,
          rvBowlingSideAnalysisStatement, rvCurrentFormStatement, rvLastMatches, rvOutTypeStatement,
          rvPerformanceAgainst, rvPerformanceAgainstBowlingType, rvPerformanceByMatchInning,
          rvPerformanceByMatchInningStatement, rvPitchTypeAnalysis, rvPitchTypeAnalysisStatement,
          rvPlayingStyleStatement, rvShotAnalysis, rvShotAnalysisMore, rvStates, rvStatsYearByYear,
          rvStatsYearByYearStatement, rvTopFivePartnerShip, rvTypesOfRunsStatement,
          rvWagonWheelStatement, spinnerBattingPositionInnings, spinnerBattingPositionMatchType,
          spinnerBattingPositionOvers, spinnerBowlingSideAnalysisBallType,
          spinnerBowlingSideAnalysisOvers, spinnerOutTypeBowlingType,
          spinnerPerformanceByMatchInningMatchType, spinnerPerformanceByMatchInningOvers,
          spinnerPitchTypeAnalysisBallType, spinnerPitchTypeAnalysisOvers, spinnerPlayingStyleInnings,
          spinnerStatsYearByYearGraph, spinnerTopFivePartnerShipTeams, spinnerTypesOfRunsBowlingType,
          spinnerWagonBallType, spinnerWagonBowlingType, spinnerWagonMatchType, spinnerWagonOvers,
          tvBattingPosition, tvBattingPositionMatches, tvBattingPositionRuns,
          tvBattingPositionStrikeRate, tvBattingPositionXAxis, tvBowlingSideAnalysis,
          tvBowlingSideAnalysisNote, tvColumnFive, tvColumnFour, tvColumnOne, tvColumnSeven,
          tvColumnSix, tvColumnThree, tvColumnTwo, tvCurrentForm, tvCurrentFormInnings,
          tvCurrentFormViewAll, tvOutType, tvOutTypeTotalOuts, tvPerformanceAgainst,
          tvPerformanceAgainstBowlingType, tvPerformanceAgainstBowlingTypeAvgSortBy,
          tvPerformanceAgainstBowlingTypeSrSortBy, tvPerformanceByMatchInning,
          tvPitchTypeAnalysis, tvPitchTypeAnalysisNote, tvPlayingStyle, tvPlayingStyleXAxis,
          tvPlayingStyleYAxis, tvShotAnalysis, tvShotAnalysisInfo, tvShowMore, tvStats,
          tvStatsYearByYear, tvStatsYearByYearAvgSortBy, tvStatsYearByYearGraphXAxis,
          tvStatsYearByYearGraphYAxis, tvStatsYearByYearSrSortBy, tvTopFivePartnerShip,
          tvTypesOfRuns, tvTypesOfRunsXAxis, tvTypesOfRunsYAxis, tvWagonInfo, tvWagonWheel, txtError,
          binding_viewBattingPositionLock, binding_viewBowlingSideAnalysisLock,
          binding_viewCurrentFormLock, binding_viewEmpty, binding_viewOutTypeLock,
          binding_viewPerformanceAgainstBowlLock, binding_viewPerformanceAgainstLock,
          binding_viewPerformanceByMatchInningLock, binding_viewPitchTypeAnalysisLock,
          binding_viewPlayingStyleLock, binding_viewShotAnalysisLock, binding_viewStatsLock,
          binding_viewStatsYearByYearLock, binding_viewTopFivePartnerShip,
          binding_viewTypesOfRunLock, binding_viewWagonWheelLock);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null. getResourceName
    // turns it into the package:type/entry form, for example ending in id/btnShare, which is
    // easier to act on in a crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it. A caller that
    // does not catch it crashes during inflation, with the missing view's name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
