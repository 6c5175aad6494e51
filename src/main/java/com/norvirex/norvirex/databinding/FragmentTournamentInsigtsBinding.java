/*
 * Gives callers typed, final references to 116 views and included-layout bindings of the
 * fragment_tournament_insigts layout, so they need no id lookups of their own. inflate turns the
 * layout into a view tree and passes its root to bind. bind finds each required child by id in a
 * fixed order, wraps the thirteen included layouts in their own binding classes and passes all
 * results to the constructor in one call. Fields are set once and never change, so an instance
 * stays tied to the tree it was bound to. If a required id is missing, bind throws and no binding
 * is returned.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.mikephil.charting.charts.PieChart;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Views of fragment_tournament_insigts: a tournament's or ground's insight cards in one scrolling column. */
public final class FragmentTournamentInsigtsBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to RelativeLayout only after all lookups
   * succeed, so a root of another class fails with ClassCastException at that last step.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Eleven CardView fields, cardExtras through cardWinningCount, come first in bind's lookup
   * order. The same eleven suffixes recur in the icon, layout, list, text and lock fields below,
   * so the fields for one suffix, such as Extras, can be found by name when changing that card.
   */
  @NonNull
  public final CardView cardExtras;

  @NonNull
  public final CardView cardHighlights;

  @NonNull
  public final CardView cardLastMatches;

  @NonNull
  public final CardView cardScoreOnGround;

  @NonNull
  public final CardView cardSpinVsPace;

  @NonNull
  public final CardView cardStats;

  @NonNull
  public final CardView cardTeamAnalysis;

  @NonNull
  public final CardView cardTotalBoundaries;

  @NonNull
  public final CardView cardTypeOfWickets;

  @NonNull
  public final CardView cardTypeOfWicketsPaceVsSpin;

  @NonNull
  public final CardView cardWinningCount;

  /**
   * Three PieChart views from the MPAndroidChart library, each paired with a TableLayout legend
   * declared right after it. The pairs use the suffixes Extras, TypeOfWickets and WinningCount,
   * the same three that also have a Note layout and a Total text field.
   */
  @NonNull
  public final PieChart chartExtras;

  /**
   * The legends are plain TableLayouts, separate from the charts, so bind gives no link between a
   * chart and its legend beyond the shared name prefix.
   */
  @NonNull
  public final TableLayout chartExtrasLegend;

  @NonNull
  public final PieChart chartTypeOfWickets;

  @NonNull
  public final TableLayout chartTypeOfWicketsLegend;

  @NonNull
  public final PieChart chartWinningCount;

  @NonNull
  public final TableLayout chartWinningCountLegend;

  /**
   * focusAwareView is the only NestedScrollView bound here, even though its name does not give its
   * type; bind requires it like every other id.
   */
  @NonNull
  public final NestedScrollView focusAwareView;

  /**
   * Only two filter icons exist. The first uses the singular Extra, unlike every other Extras
   * field, so code that builds names from the suffix must treat it separately.
   */
  @NonNull
  public final SquaredImageView ivFilterExtra;

  @NonNull
  public final SquaredImageView ivFilterTypeOfWickets;

  /**
   * Ten info icons; TeamAnalysis is the one card suffix without an info icon, while the share and
   * video icons below cover all eleven suffixes.
   */
  @NonNull
  public final SquaredImageView ivInfoExtras;

  @NonNull
  public final SquaredImageView ivInfoHighlights;

  @NonNull
  public final SquaredImageView ivInfoLastMatches;

  @NonNull
  public final SquaredImageView ivInfoScoreOnGround;

  @NonNull
  public final SquaredImageView ivInfoSpinVsPace;

  @NonNull
  public final SquaredImageView ivInfoStats;

  @NonNull
  public final SquaredImageView ivInfoTotalBoundaries;

  @NonNull
  public final SquaredImageView ivInfoTypeOfWickets;

  @NonNull
  public final SquaredImageView ivInfoTypeOfWicketsPaceVsSpin;

  @NonNull
  public final SquaredImageView ivInfoWinningCount;

  /**
   * Eleven share icons, one for each card suffix including TeamAnalysis.
   */
  @NonNull
  public final SquaredImageView ivShareExtras;

  @NonNull
  public final SquaredImageView ivShareHighlights;

  @NonNull
  public final SquaredImageView ivShareLastMatches;

  @NonNull
  public final SquaredImageView ivShareScoreOnGround;

  @NonNull
  public final SquaredImageView ivShareSpinVsPace;

  @NonNull
  public final SquaredImageView ivShareStats;

  @NonNull
  public final SquaredImageView ivShareTeamAnalysis;

  @NonNull
  public final SquaredImageView ivShareTotalBoundaries;

  @NonNull
  public final SquaredImageView ivShareTypeOfWickets;

  @NonNull
  public final SquaredImageView ivShareTypeOfWicketsPaceVsSpin;

  @NonNull
  public final SquaredImageView ivShareWinningCount;

  /**
   * Eleven video icons, again one per card suffix including TeamAnalysis.
   */
  @NonNull
  public final SquaredImageView ivVideoExtras;

  @NonNull
  public final SquaredImageView ivVideoHighlights;

  @NonNull
  public final SquaredImageView ivVideoLastMatches;

  @NonNull
  public final SquaredImageView ivVideoScoreOnGround;

  @NonNull
  public final SquaredImageView ivVideoSpinVsPace;

  @NonNull
  public final SquaredImageView ivVideoStats;

  @NonNull
  public final SquaredImageView ivVideoTeamAnalysis;

  @NonNull
  public final SquaredImageView ivVideoTotalBoundaries;

  @NonNull
  public final SquaredImageView ivVideoTypeOfWickets;

  @NonNull
  public final SquaredImageView ivVideoTypeOfWicketsPaceVsSpin;

  @NonNull
  public final SquaredImageView ivVideoWinningCount;

  /**
   * Twenty-six LinearLayout fields follow. Most card suffixes have an outer lnrX and an inner
   * lnrXData. TeamAnalysis has only the outer one, and Extras, TypeOfWickets and WinningCount also
   * have an lnrXNote. llHorizontalHeader and lnrInsightData belong to no single suffix.
   */
  @NonNull
  public final LinearLayout llHorizontalHeader;

  @NonNull
  public final LinearLayout lnrExtras;

  @NonNull
  public final LinearLayout lnrExtrasData;

  @NonNull
  public final LinearLayout lnrExtrasNote;

  @NonNull
  public final LinearLayout lnrHighlights;

  @NonNull
  public final LinearLayout lnrHighlightsData;

  /**
   * lnrInsightData uses the same id name as the field in FragmentTeamInsightsBinding. R.id values
   * are shared across the app's layouts, so both classes look up the same id, each within its own
   * tree.
   */
  @NonNull
  public final LinearLayout lnrInsightData;

  @NonNull
  public final LinearLayout lnrLastMatches;

  @NonNull
  public final LinearLayout lnrLastMatchesData;

  @NonNull
  public final LinearLayout lnrScoreOnGround;

  @NonNull
  public final LinearLayout lnrScoreOnGroundData;

  @NonNull
  public final LinearLayout lnrSpinVsPace;

  @NonNull
  public final LinearLayout lnrSpinVsPaceData;

  @NonNull
  public final LinearLayout lnrStats;

  @NonNull
  public final LinearLayout lnrStatsData;

  @NonNull
  public final LinearLayout lnrTeamAnalysis;

  @NonNull
  public final LinearLayout lnrTotalBoundaries;

  @NonNull
  public final LinearLayout lnrTotalBoundariesData;

  @NonNull
  public final LinearLayout lnrTypeOfWickets;

  @NonNull
  public final LinearLayout lnrTypeOfWicketsData;

  @NonNull
  public final LinearLayout lnrTypeOfWicketsNote;

  @NonNull
  public final LinearLayout lnrTypeOfWicketsPaceVsSpin;

  @NonNull
  public final LinearLayout lnrTypeOfWicketsPaceVsSpinData;

  @NonNull
  public final LinearLayout lnrWinningCount;

  @NonNull
  public final LinearLayout lnrWinningCountData;

  @NonNull
  public final LinearLayout lnrWinningCountNote;

  /**
   * Bound like any other required view, with no state set on it. Visibility and progress are left
   * to the caller.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Two included divider layouts. The fields hold the RawDividerInsightsBinding objects that bind
   * built from the found views, not the View objects themselves.
   */
  @NonNull
  public final RawDividerInsightsBinding rawBoundariesDivider;

  @NonNull
  public final RawDividerInsightsBinding rawExtrasDivider;

  /**
   * Ten RecyclerView fields. bind only finds them and sets no adapter or layout manager, so the
   * caller must attach those before any rows appear.
   */
  @NonNull
  public final RecyclerView rvBoundariesStatement;

  /**
   * Extras and TotalBoundaries each have a separate statement list: rvExtrasStatement here and
   * rvBoundariesStatement above. TotalBoundaries also has its own rvTotalBoundaries, so boundary
   * data may go to two lists.
   */
  @NonNull
  public final RecyclerView rvExtrasStatement;

  @NonNull
  public final RecyclerView rvHighlights;

  @NonNull
  public final RecyclerView rvLastMatches;

  @NonNull
  public final RecyclerView rvScoreOnGround;

  @NonNull
  public final RecyclerView rvSpinVsPace;

  @NonNull
  public final RecyclerView rvStats;

  @NonNull
  public final RecyclerView rvTeamAnalysis;

  @NonNull
  public final RecyclerView rvTotalBoundaries;

  @NonNull
  public final RecyclerView rvTypeOfWicketsPaceVsSpin;

  /**
   * Fourteen TextView fields typed as com.norvirex.android.view.TextView, the class imported
   * above, not android.widget.TextView. Code that receives these fields must accept that type, and
   * any new text field must use the same import.
   */
  @NonNull
  public final TextView tvExtras;

  /**
   * Only tvExtrasTotalRuns, tvTypeOfWicketsTotalWickets and tvWinningCountTotalMatches carry a
   * Total suffix; they match the three pie-chart suffixes.
   */
  @NonNull
  public final TextView tvExtrasTotalRuns;

  @NonNull
  public final TextView tvHighlights;

  @NonNull
  public final TextView tvLastMatches;

  @NonNull
  public final TextView tvScoreOnGround;

  @NonNull
  public final TextView tvSpinVsPace;

  @NonNull
  public final TextView tvStats;

  @NonNull
  public final TextView tvTeamAnalysis;

  @NonNull
  public final TextView tvTotalBoundaries;

  @NonNull
  public final TextView tvTypeOfWickets;

  @NonNull
  public final TextView tvTypeOfWicketsPaceVsSpin;

  @NonNull
  public final TextView tvTypeOfWicketsTotalWickets;

  @NonNull
  public final TextView tvWinningCount;

  @NonNull
  public final TextView tvWinningCountTotalMatches;

  /**
   * Nested binding for the included layout with id viewEmpty, built by
   * RawEmptyViewActionBinding.bind from the found view.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  /**
   * Ten lock overlays, one per card suffix except TeamAnalysis. Each is a separate
   * RawLockInsightCardOverlayBinding bound to its own include, so changes to one overlay's views
   * leave the others untouched.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewExtrasLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewHighlightsLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewLastMatchesLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewScoreOnGroundLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewSpinVsPaceLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewStatsLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewTotalBoundariesLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewTypeOfWicketsLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewTypeOfWicketsPaceVsSpinLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewWinningCountLock;

  /**
   * Stores the 117 arguments as given, in field order, with no checks; bind is the path that
   * proves each view exists. The parameters are positional and many share a type, so adding a view
   * means adding a field, a parameter here, a lookup in bind and an argument at the same position
   * in bind's constructor call. Swapping two same-typed arguments would compile and bind the wrong
   * views.
   */
  public FragmentTournamentInsigtsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardExtras,
      @NonNull CardView cardHighlights,
      @NonNull CardView cardLastMatches,
      @NonNull CardView cardScoreOnGround,
      @NonNull CardView cardSpinVsPace,
      @NonNull CardView cardStats,
      @NonNull CardView cardTeamAnalysis,
      @NonNull CardView cardTotalBoundaries,
      @NonNull CardView cardTypeOfWickets,
      @NonNull CardView cardTypeOfWicketsPaceVsSpin,
      @NonNull CardView cardWinningCount,
      @NonNull PieChart chartExtras,
      @NonNull TableLayout chartExtrasLegend,
      @NonNull PieChart chartTypeOfWickets,
      @NonNull TableLayout chartTypeOfWicketsLegend,
      @NonNull PieChart chartWinningCount,
      @NonNull TableLayout chartWinningCountLegend,
      @NonNull NestedScrollView focusAwareView,
      @NonNull SquaredImageView ivFilterExtra,
      @NonNull SquaredImageView ivFilterTypeOfWickets,
      @NonNull SquaredImageView ivInfoExtras,
      @NonNull SquaredImageView ivInfoHighlights,
      @NonNull SquaredImageView ivInfoLastMatches,
      @NonNull SquaredImageView ivInfoScoreOnGround,
      @NonNull SquaredImageView ivInfoSpinVsPace,
      @NonNull SquaredImageView ivInfoStats,
      @NonNull SquaredImageView ivInfoTotalBoundaries,
      @NonNull SquaredImageView ivInfoTypeOfWickets,
      @NonNull SquaredImageView ivInfoTypeOfWicketsPaceVsSpin,
      @NonNull SquaredImageView ivInfoWinningCount,
      @NonNull SquaredImageView ivShareExtras,
      @NonNull SquaredImageView ivShareHighlights,
      @NonNull SquaredImageView ivShareLastMatches,
      @NonNull SquaredImageView ivShareScoreOnGround,
      @NonNull SquaredImageView ivShareSpinVsPace,
      @NonNull SquaredImageView ivShareStats,
      @NonNull SquaredImageView ivShareTeamAnalysis,
      @NonNull SquaredImageView ivShareTotalBoundaries,
      @NonNull SquaredImageView ivShareTypeOfWickets,
      @NonNull SquaredImageView ivShareTypeOfWicketsPaceVsSpin,
      @NonNull SquaredImageView ivShareWinningCount,
      @NonNull SquaredImageView ivVideoExtras,
      @NonNull SquaredImageView ivVideoHighlights,
      @NonNull SquaredImageView ivVideoLastMatches,
      @NonNull SquaredImageView ivVideoScoreOnGround,
      @NonNull SquaredImageView ivVideoSpinVsPace,
      @NonNull SquaredImageView ivVideoStats,
      @NonNull SquaredImageView ivVideoTeamAnalysis,
      @NonNull SquaredImageView ivVideoTotalBoundaries,
      @NonNull SquaredImageView ivVideoTypeOfWickets,
      @NonNull SquaredImageView ivVideoTypeOfWicketsPaceVsSpin,
      @NonNull SquaredImageView ivVideoWinningCount,
      @NonNull LinearLayout llHorizontalHeader,
      @NonNull LinearLayout lnrExtras,
      @NonNull LinearLayout lnrExtrasData,
      @NonNull LinearLayout lnrExtrasNote,
      @NonNull LinearLayout lnrHighlights,
      @NonNull LinearLayout lnrHighlightsData,
      @NonNull LinearLayout lnrInsightData,
      @NonNull LinearLayout lnrLastMatches,
      @NonNull LinearLayout lnrLastMatchesData,
      @NonNull LinearLayout lnrScoreOnGround,
      @NonNull LinearLayout lnrScoreOnGroundData,
      @NonNull LinearLayout lnrSpinVsPace,
      @NonNull LinearLayout lnrSpinVsPaceData,
      @NonNull LinearLayout lnrStats,
      @NonNull LinearLayout lnrStatsData,
      @NonNull LinearLayout lnrTeamAnalysis,
      @NonNull LinearLayout lnrTotalBoundaries,
      @NonNull LinearLayout lnrTotalBoundariesData,
      @NonNull LinearLayout lnrTypeOfWickets,
      @NonNull LinearLayout lnrTypeOfWicketsData,
      @NonNull LinearLayout lnrTypeOfWicketsNote,
      @NonNull LinearLayout lnrTypeOfWicketsPaceVsSpin,
      @NonNull LinearLayout lnrTypeOfWicketsPaceVsSpinData,
      @NonNull LinearLayout lnrWinningCount,
      @NonNull LinearLayout lnrWinningCountData,
      @NonNull LinearLayout lnrWinningCountNote,
      @NonNull ProgressBar progressBar,
      @NonNull RawDividerInsightsBinding rawBoundariesDivider,
      @NonNull RawDividerInsightsBinding rawExtrasDivider,
      @NonNull RecyclerView rvBoundariesStatement,
      @NonNull RecyclerView rvExtrasStatement,
      @NonNull RecyclerView rvHighlights,
      @NonNull RecyclerView rvLastMatches,
      @NonNull RecyclerView rvScoreOnGround,
      @NonNull RecyclerView rvSpinVsPace,
      @NonNull RecyclerView rvStats,
      @NonNull RecyclerView rvTeamAnalysis,
      @NonNull RecyclerView rvTotalBoundaries,
      @NonNull RecyclerView rvTypeOfWicketsPaceVsSpin,
      @NonNull TextView tvExtras,
      @NonNull TextView tvExtrasTotalRuns,
      @NonNull TextView tvHighlights,
      @NonNull TextView tvLastMatches,
      @NonNull TextView tvScoreOnGround,
      @NonNull TextView tvSpinVsPace,
      @NonNull TextView tvStats,
      @NonNull TextView tvTeamAnalysis,
      @NonNull TextView tvTotalBoundaries,
      @NonNull TextView tvTypeOfWickets,
      @NonNull TextView tvTypeOfWicketsPaceVsSpin,
      @NonNull TextView tvTypeOfWicketsTotalWickets,
      @NonNull TextView tvWinningCount,
      @NonNull TextView tvWinningCountTotalMatches,
      @NonNull RawEmptyViewActionBinding viewEmpty,
      @NonNull RawLockInsightCardOverlayBinding viewExtrasLock,
      @NonNull RawLockInsightCardOverlayBinding viewHighlightsLock,
      @NonNull RawLockInsightCardOverlayBinding viewLastMatchesLock,
      @NonNull RawLockInsightCardOverlayBinding viewScoreOnGroundLock,
      @NonNull RawLockInsightCardOverlayBinding viewSpinVsPaceLock,
      @NonNull RawLockInsightCardOverlayBinding viewStatsLock,
      @NonNull RawLockInsightCardOverlayBinding viewTotalBoundariesLock,
      @NonNull RawLockInsightCardOverlayBinding viewTypeOfWicketsLock,
      @NonNull RawLockInsightCardOverlayBinding viewTypeOfWicketsPaceVsSpinLock,
      @NonNull RawLockInsightCardOverlayBinding viewWinningCountLock) {
    // Each assignment copies one reference. Views are not cloned, so a change made through a field
    // affects the view in the tree returned by getRoot.
    this.rootView = rootView;
    this.cardExtras = cardExtras;
    this.cardHighlights = cardHighlights;
    this.cardLastMatches = cardLastMatches;
    this.cardScoreOnGround = cardScoreOnGround;
    this.cardSpinVsPace = cardSpinVsPace;
    this.cardStats = cardStats;
    this.cardTeamAnalysis = cardTeamAnalysis;
    this.cardTotalBoundaries = cardTotalBoundaries;
    this.cardTypeOfWickets = cardTypeOfWickets;
    this.cardTypeOfWicketsPaceVsSpin = cardTypeOfWicketsPaceVsSpin;
    this.cardWinningCount = cardWinningCount;
    this.chartExtras = chartExtras;
    this.chartExtrasLegend = chartExtrasLegend;
    this.chartTypeOfWickets = chartTypeOfWickets;
    this.chartTypeOfWicketsLegend = chartTypeOfWicketsLegend;
    this.chartWinningCount = chartWinningCount;
    this.chartWinningCountLegend = chartWinningCountLegend;
    this.focusAwareView = focusAwareView;
    this.ivFilterExtra = ivFilterExtra;
    this.ivFilterTypeOfWickets = ivFilterTypeOfWickets;
    this.ivInfoExtras = ivInfoExtras;
    this.ivInfoHighlights = ivInfoHighlights;
    this.ivInfoLastMatches = ivInfoLastMatches;
    this.ivInfoScoreOnGround = ivInfoScoreOnGround;
    this.ivInfoSpinVsPace = ivInfoSpinVsPace;
    this.ivInfoStats = ivInfoStats;
    this.ivInfoTotalBoundaries = ivInfoTotalBoundaries;
    this.ivInfoTypeOfWickets = ivInfoTypeOfWickets;
    this.ivInfoTypeOfWicketsPaceVsSpin = ivInfoTypeOfWicketsPaceVsSpin;
    this.ivInfoWinningCount = ivInfoWinningCount;
    this.ivShareExtras = ivShareExtras;
    this.ivShareHighlights = ivShareHighlights;
    this.ivShareLastMatches = ivShareLastMatches;
    this.ivShareScoreOnGround = ivShareScoreOnGround;
    this.ivShareSpinVsPace = ivShareSpinVsPace;
    this.ivShareStats = ivShareStats;
    this.ivShareTeamAnalysis = ivShareTeamAnalysis;
    this.ivShareTotalBoundaries = ivShareTotalBoundaries;
    this.ivShareTypeOfWickets = ivShareTypeOfWickets;
    this.ivShareTypeOfWicketsPaceVsSpin = ivShareTypeOfWicketsPaceVsSpin;
    this.ivShareWinningCount = ivShareWinningCount;
    this.ivVideoExtras = ivVideoExtras;
    this.ivVideoHighlights = ivVideoHighlights;
    this.ivVideoLastMatches = ivVideoLastMatches;
    this.ivVideoScoreOnGround = ivVideoScoreOnGround;
    this.ivVideoSpinVsPace = ivVideoSpinVsPace;
    this.ivVideoStats = ivVideoStats;
    this.ivVideoTeamAnalysis = ivVideoTeamAnalysis;
    this.ivVideoTotalBoundaries = ivVideoTotalBoundaries;
    this.ivVideoTypeOfWickets = ivVideoTypeOfWickets;
    this.ivVideoTypeOfWicketsPaceVsSpin = ivVideoTypeOfWicketsPaceVsSpin;
    this.ivVideoWinningCount = ivVideoWinningCount;
    this.llHorizontalHeader = llHorizontalHeader;
    this.lnrExtras = lnrExtras;
    this.lnrExtrasData = lnrExtrasData;
    this.lnrExtrasNote = lnrExtrasNote;
    this.lnrHighlights = lnrHighlights;
    this.lnrHighlightsData = lnrHighlightsData;
    this.lnrInsightData = lnrInsightData;
    this.lnrLastMatches = lnrLastMatches;
    this.lnrLastMatchesData = lnrLastMatchesData;
    this.lnrScoreOnGround = lnrScoreOnGround;
    this.lnrScoreOnGroundData = lnrScoreOnGroundData;
    this.lnrSpinVsPace = lnrSpinVsPace;
    this.lnrSpinVsPaceData = lnrSpinVsPaceData;
    this.lnrStats = lnrStats;
    this.lnrStatsData = lnrStatsData;
    this.lnrTeamAnalysis = lnrTeamAnalysis;
    this.lnrTotalBoundaries = lnrTotalBoundaries;
    this.lnrTotalBoundariesData = lnrTotalBoundariesData;
    this.lnrTypeOfWickets = lnrTypeOfWickets;
    this.lnrTypeOfWicketsData = lnrTypeOfWicketsData;
    this.lnrTypeOfWicketsNote = lnrTypeOfWicketsNote;
    this.lnrTypeOfWicketsPaceVsSpin = lnrTypeOfWicketsPaceVsSpin;
    this.lnrTypeOfWicketsPaceVsSpinData = lnrTypeOfWicketsPaceVsSpinData;
    this.lnrWinningCount = lnrWinningCount;
    this.lnrWinningCountData = lnrWinningCountData;
    this.lnrWinningCountNote = lnrWinningCountNote;
    this.progressBar = progressBar;
    this.rawBoundariesDivider = rawBoundariesDivider;
    this.rawExtrasDivider = rawExtrasDivider;
    this.rvBoundariesStatement = rvBoundariesStatement;
    this.rvExtrasStatement = rvExtrasStatement;
    this.rvHighlights = rvHighlights;
    this.rvLastMatches = rvLastMatches;
    this.rvScoreOnGround = rvScoreOnGround;
    this.rvSpinVsPace = rvSpinVsPace;
    this.rvStats = rvStats;
    this.rvTeamAnalysis = rvTeamAnalysis;
    this.rvTotalBoundaries = rvTotalBoundaries;
    this.rvTypeOfWicketsPaceVsSpin = rvTypeOfWicketsPaceVsSpin;
    this.tvExtras = tvExtras;
    this.tvExtrasTotalRuns = tvExtrasTotalRuns;
    this.tvHighlights = tvHighlights;
    this.tvLastMatches = tvLastMatches;
    this.tvScoreOnGround = tvScoreOnGround;
    this.tvSpinVsPace = tvSpinVsPace;
    this.tvStats = tvStats;
    this.tvTeamAnalysis = tvTeamAnalysis;
    this.tvTotalBoundaries = tvTotalBoundaries;
    this.tvTypeOfWickets = tvTypeOfWickets;
    this.tvTypeOfWicketsPaceVsSpin = tvTypeOfWicketsPaceVsSpin;
    this.tvTypeOfWicketsTotalWickets = tvTypeOfWicketsTotalWickets;
    this.tvWinningCount = tvWinningCount;
    this.tvWinningCountTotalMatches = tvWinningCountTotalMatches;
    this.viewEmpty = viewEmpty;
    this.viewExtrasLock = viewExtrasLock;
    this.viewHighlightsLock = viewHighlightsLock;
    this.viewLastMatchesLock = viewLastMatchesLock;
    this.viewScoreOnGroundLock = viewScoreOnGroundLock;
    this.viewSpinVsPaceLock = viewSpinVsPaceLock;
    this.viewStatsLock = viewStatsLock;
    this.viewTotalBoundariesLock = viewTotalBoundariesLock;
    this.viewTypeOfWicketsLock = viewTypeOfWicketsLock;
    this.viewTypeOfWicketsPaceVsSpinLock = viewTypeOfWicketsPaceVsSpinLock;
    this.viewWinningCountLock = viewWinningCountLock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentInsigtsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, layout params declared on the root tag are not applied
    // until the caller adds root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentInsigtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for root; the inflater never
    // attaches here, which is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_tournament_insigts, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    // addView runs before bind, so if bind then throws, root is already a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All checking happens in bind; the view tree is created before any required id is verified.
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentInsigtsBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress, so when control leaves the block
    // early it names the view that was not found.
    int id;
    // Every lookup below is tried in field order, alphabetical by id name, and the first null
    // breaks out to the throw. Reaching the return therefore means all 116 required ids were
    // found.
    missingId: {
      id = R.id.cardExtras;
      // findChildViewById searches below rootView, not rootView itself, so an id placed on the
      // root tag would not satisfy any of these lookups.
      CardView cardExtras = ViewBindings.findChildViewById(rootView, id);
      if (cardExtras == null) {
        break missingId;
      }

      id = R.id.cardHighlights;
      CardView cardHighlights = ViewBindings.findChildViewById(rootView, id);
      if (cardHighlights == null) {
        break missingId;
      }

      id = R.id.cardLastMatches;
      CardView cardLastMatches = ViewBindings.findChildViewById(rootView, id);
      if (cardLastMatches == null) {
        break missingId;
      }

      id = R.id.cardScoreOnGround;
      CardView cardScoreOnGround = ViewBindings.findChildViewById(rootView, id);
      if (cardScoreOnGround == null) {
        break missingId;
      }

      id = R.id.cardSpinVsPace;
      CardView cardSpinVsPace = ViewBindings.findChildViewById(rootView, id);
      if (cardSpinVsPace == null) {
        break missingId;
      }

      id = R.id.cardStats;
      CardView cardStats = ViewBindings.findChildViewById(rootView, id);
      if (cardStats == null) {
        break missingId;
      }

      id = R.id.cardTeamAnalysis;
      CardView cardTeamAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamAnalysis == null) {
        break missingId;
      }

      id = R.id.cardTotalBoundaries;
      CardView cardTotalBoundaries = ViewBindings.findChildViewById(rootView, id);
      if (cardTotalBoundaries == null) {
        break missingId;
      }

      id = R.id.cardTypeOfWickets;
      CardView cardTypeOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeOfWickets == null) {
        break missingId;
      }

      id = R.id.cardTypeOfWicketsPaceVsSpin;
      CardView cardTypeOfWicketsPaceVsSpin = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeOfWicketsPaceVsSpin == null) {
        break missingId;
      }

      id = R.id.cardWinningCount;
      CardView cardWinningCount = ViewBindings.findChildViewById(rootView, id);
      if (cardWinningCount == null) {
        break missingId;
      }

      id = R.id.chartExtras;
      // The generic lookup casts at this assignment, so a view with id chartExtras that is not a
      // PieChart throws ClassCastException here instead of breaking to missingId.
      PieChart chartExtras = ViewBindings.findChildViewById(rootView, id);
      if (chartExtras == null) {
        break missingId;
      }

      id = R.id.chartExtrasLegend;
      TableLayout chartExtrasLegend = ViewBindings.findChildViewById(rootView, id);
      if (chartExtrasLegend == null) {
        break missingId;
      }

      id = R.id.chartTypeOfWickets;
      PieChart chartTypeOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (chartTypeOfWickets == null) {
        break missingId;
      }

      id = R.id.chartTypeOfWicketsLegend;
      TableLayout chartTypeOfWicketsLegend = ViewBindings.findChildViewById(rootView, id);
      if (chartTypeOfWicketsLegend == null) {
        break missingId;
      }

      id = R.id.chartWinningCount;
      PieChart chartWinningCount = ViewBindings.findChildViewById(rootView, id);
      if (chartWinningCount == null) {
        break missingId;
      }

      id = R.id.chartWinningCountLegend;
      TableLayout chartWinningCountLegend = ViewBindings.findChildViewById(rootView, id);
      if (chartWinningCountLegend == null) {
        break missingId;
      }

      id = R.id.focusAwareView;
      // Looked up by its id like any other view; if that id is removed from the layout, bind fails
      // with this id's name in the message.
      NestedScrollView focusAwareView = ViewBindings.findChildViewById(rootView, id);
      if (focusAwareView == null) {
        break missingId;
      }

      id = R.id.ivFilterExtra;
      // Filter icons are looked up by the ids as spelled, including the singular Extra; renaming
      // it in the layout without renaming it here makes bind fail at this step.
      SquaredImageView ivFilterExtra = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterExtra == null) {
        break missingId;
      }

      id = R.id.ivFilterTypeOfWickets;
      SquaredImageView ivFilterTypeOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterTypeOfWickets == null) {
        break missingId;
      }

      id = R.id.ivInfoExtras;
      // Info icon lookups run for ten suffixes only; there is no TeamAnalysis step in this run,
      // which matches the missing field.
      SquaredImageView ivInfoExtras = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoExtras == null) {
        break missingId;
      }

      id = R.id.ivInfoHighlights;
      SquaredImageView ivInfoHighlights = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoHighlights == null) {
        break missingId;
      }

      id = R.id.ivInfoLastMatches;
      SquaredImageView ivInfoLastMatches = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoLastMatches == null) {
        break missingId;
      }

      id = R.id.ivInfoScoreOnGround;
      SquaredImageView ivInfoScoreOnGround = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoScoreOnGround == null) {
        break missingId;
      }

      id = R.id.ivInfoSpinVsPace;
      SquaredImageView ivInfoSpinVsPace = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoSpinVsPace == null) {
        break missingId;
      }

      id = R.id.ivInfoStats;
      SquaredImageView ivInfoStats = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoStats == null) {
        break missingId;
      }

      id = R.id.ivInfoTotalBoundaries;
      SquaredImageView ivInfoTotalBoundaries = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTotalBoundaries == null) {
        break missingId;
      }

      id = R.id.ivInfoTypeOfWickets;
      SquaredImageView ivInfoTypeOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTypeOfWickets == null) {
        break missingId;
      }

      id = R.id.ivInfoTypeOfWicketsPaceVsSpin;
      SquaredImageView ivInfoTypeOfWicketsPaceVsSpin = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTypeOfWicketsPaceVsSpin == null) {
        break missingId;
      }

      id = R.id.ivInfoWinningCount;
      SquaredImageView ivInfoWinningCount = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoWinningCount == null) {
        break missingId;
      }

      id = R.id.ivShareExtras;
      // Share icon lookups cover all eleven suffixes, TeamAnalysis included, in alphabetical
      // order.
      SquaredImageView ivShareExtras = ViewBindings.findChildViewById(rootView, id);
      if (ivShareExtras == null) {
        break missingId;
      }

      id = R.id.ivShareHighlights;
      SquaredImageView ivShareHighlights = ViewBindings.findChildViewById(rootView, id);
      if (ivShareHighlights == null) {
        break missingId;
      }

      id = R.id.ivShareLastMatches;
      SquaredImageView ivShareLastMatches = ViewBindings.findChildViewById(rootView, id);
      if (ivShareLastMatches == null) {
        break missingId;
      }

      id = R.id.ivShareScoreOnGround;
      SquaredImageView ivShareScoreOnGround = ViewBindings.findChildViewById(rootView, id);
      if (ivShareScoreOnGround == null) {
        break missingId;
      }

      id = R.id.ivShareSpinVsPace;
      SquaredImageView ivShareSpinVsPace = ViewBindings.findChildViewById(rootView, id);
      if (ivShareSpinVsPace == null) {
        break missingId;
      }

      id = R.id.ivShareStats;
      SquaredImageView ivShareStats = ViewBindings.findChildViewById(rootView, id);
      if (ivShareStats == null) {
        break missingId;
      }

      id = R.id.ivShareTeamAnalysis;
      SquaredImageView ivShareTeamAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTeamAnalysis == null) {
        break missingId;
      }

      id = R.id.ivShareTotalBoundaries;
      SquaredImageView ivShareTotalBoundaries = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTotalBoundaries == null) {
        break missingId;
      }

      id = R.id.ivShareTypeOfWickets;
      SquaredImageView ivShareTypeOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTypeOfWickets == null) {
        break missingId;
      }

      id = R.id.ivShareTypeOfWicketsPaceVsSpin;
      SquaredImageView ivShareTypeOfWicketsPaceVsSpin = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTypeOfWicketsPaceVsSpin == null) {
        break missingId;
      }

      id = R.id.ivShareWinningCount;
      SquaredImageView ivShareWinningCount = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWinningCount == null) {
        break missingId;
      }

      id = R.id.ivVideoExtras;
      // Video icon lookups, eleven like the share icons; each must resolve to a SquaredImageView
      // or the assignment cast fails.
      SquaredImageView ivVideoExtras = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoExtras == null) {
        break missingId;
      }

      id = R.id.ivVideoHighlights;
      SquaredImageView ivVideoHighlights = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoHighlights == null) {
        break missingId;
      }

      id = R.id.ivVideoLastMatches;
      SquaredImageView ivVideoLastMatches = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLastMatches == null) {
        break missingId;
      }

      id = R.id.ivVideoScoreOnGround;
      SquaredImageView ivVideoScoreOnGround = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoScoreOnGround == null) {
        break missingId;
      }

      id = R.id.ivVideoSpinVsPace;
      SquaredImageView ivVideoSpinVsPace = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoSpinVsPace == null) {
        break missingId;
      }

      id = R.id.ivVideoStats;
      SquaredImageView ivVideoStats = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoStats == null) {
        break missingId;
      }

      id = R.id.ivVideoTeamAnalysis;
      SquaredImageView ivVideoTeamAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTeamAnalysis == null) {
        break missingId;
      }

      id = R.id.ivVideoTotalBoundaries;
      SquaredImageView ivVideoTotalBoundaries = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTotalBoundaries == null) {
        break missingId;
      }

      id = R.id.ivVideoTypeOfWickets;
      SquaredImageView ivVideoTypeOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTypeOfWickets == null) {
        break missingId;
      }

      id = R.id.ivVideoTypeOfWicketsPaceVsSpin;
      SquaredImageView ivVideoTypeOfWicketsPaceVsSpin = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTypeOfWicketsPaceVsSpin == null) {
        break missingId;
      }

      id = R.id.ivVideoWinningCount;
      SquaredImageView ivVideoWinningCount = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoWinningCount == null) {
        break missingId;
      }

      id = R.id.llHorizontalHeader;
      // llHorizontalHeader sorts before the lnr entries because ll comes before ln, so it is
      // checked first among the LinearLayouts.
      LinearLayout llHorizontalHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHorizontalHeader == null) {
        break missingId;
      }

      id = R.id.lnrExtras;
      LinearLayout lnrExtras = ViewBindings.findChildViewById(rootView, id);
      if (lnrExtras == null) {
        break missingId;
      }

      id = R.id.lnrExtrasData;
      LinearLayout lnrExtrasData = ViewBindings.findChildViewById(rootView, id);
      if (lnrExtrasData == null) {
        break missingId;
      }

      id = R.id.lnrExtrasNote;
      LinearLayout lnrExtrasNote = ViewBindings.findChildViewById(rootView, id);
      if (lnrExtrasNote == null) {
        break missingId;
      }

      id = R.id.lnrHighlights;
      LinearLayout lnrHighlights = ViewBindings.findChildViewById(rootView, id);
      if (lnrHighlights == null) {
        break missingId;
      }

      id = R.id.lnrHighlightsData;
      LinearLayout lnrHighlightsData = ViewBindings.findChildViewById(rootView, id);
      if (lnrHighlightsData == null) {
        break missingId;
      }

      id = R.id.lnrInsightData;
      // The same id name is also required in the team insights layout; removing it from one layout
      // affects only that layout's binding.
      LinearLayout lnrInsightData = ViewBindings.findChildViewById(rootView, id);
      if (lnrInsightData == null) {
        break missingId;
      }

      id = R.id.lnrLastMatches;
      LinearLayout lnrLastMatches = ViewBindings.findChildViewById(rootView, id);
      if (lnrLastMatches == null) {
        break missingId;
      }

      id = R.id.lnrLastMatchesData;
      LinearLayout lnrLastMatchesData = ViewBindings.findChildViewById(rootView, id);
      if (lnrLastMatchesData == null) {
        break missingId;
      }

      id = R.id.lnrScoreOnGround;
      LinearLayout lnrScoreOnGround = ViewBindings.findChildViewById(rootView, id);
      if (lnrScoreOnGround == null) {
        break missingId;
      }

      id = R.id.lnrScoreOnGroundData;
      LinearLayout lnrScoreOnGroundData = ViewBindings.findChildViewById(rootView, id);
      if (lnrScoreOnGroundData == null) {
        break missingId;
      }

      id = R.id.lnrSpinVsPace;
      LinearLayout lnrSpinVsPace = ViewBindings.findChildViewById(rootView, id);
      if (lnrSpinVsPace == null) {
        break missingId;
      }

      id = R.id.lnrSpinVsPaceData;
      LinearLayout lnrSpinVsPaceData = ViewBindings.findChildViewById(rootView, id);
      if (lnrSpinVsPaceData == null) {
        break missingId;
      }

      id = R.id.lnrStats;
      LinearLayout lnrStats = ViewBindings.findChildViewById(rootView, id);
      if (lnrStats == null) {
        break missingId;
      }

      id = R.id.lnrStatsData;
      LinearLayout lnrStatsData = ViewBindings.findChildViewById(rootView, id);
      if (lnrStatsData == null) {
        break missingId;
      }

      id = R.id.lnrTeamAnalysis;
      LinearLayout lnrTeamAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (lnrTeamAnalysis == null) {
        break missingId;
      }

      id = R.id.lnrTotalBoundaries;
      LinearLayout lnrTotalBoundaries = ViewBindings.findChildViewById(rootView, id);
      if (lnrTotalBoundaries == null) {
        break missingId;
      }

      id = R.id.lnrTotalBoundariesData;
      LinearLayout lnrTotalBoundariesData = ViewBindings.findChildViewById(rootView, id);
      if (lnrTotalBoundariesData == null) {
        break missingId;
      }

      id = R.id.lnrTypeOfWickets;
      LinearLayout lnrTypeOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (lnrTypeOfWickets == null) {
        break missingId;
      }

      id = R.id.lnrTypeOfWicketsData;
      LinearLayout lnrTypeOfWicketsData = ViewBindings.findChildViewById(rootView, id);
      if (lnrTypeOfWicketsData == null) {
        break missingId;
      }

      id = R.id.lnrTypeOfWicketsNote;
      LinearLayout lnrTypeOfWicketsNote = ViewBindings.findChildViewById(rootView, id);
      if (lnrTypeOfWicketsNote == null) {
        break missingId;
      }

      id = R.id.lnrTypeOfWicketsPaceVsSpin;
      LinearLayout lnrTypeOfWicketsPaceVsSpin = ViewBindings.findChildViewById(rootView, id);
      if (lnrTypeOfWicketsPaceVsSpin == null) {
        break missingId;
      }

      id = R.id.lnrTypeOfWicketsPaceVsSpinData;
      LinearLayout lnrTypeOfWicketsPaceVsSpinData = ViewBindings.findChildViewById(rootView, id);
      if (lnrTypeOfWicketsPaceVsSpinData == null) {
        break missingId;
      }

      id = R.id.lnrWinningCount;
      LinearLayout lnrWinningCount = ViewBindings.findChildViewById(rootView, id);
      if (lnrWinningCount == null) {
        break missingId;
      }

      id = R.id.lnrWinningCountData;
      LinearLayout lnrWinningCountData = ViewBindings.findChildViewById(rootView, id);
      if (lnrWinningCountData == null) {
        break missingId;
      }

      id = R.id.lnrWinningCountNote;
      LinearLayout lnrWinningCountNote = ViewBindings.findChildViewById(rootView, id);
      if (lnrWinningCountNote == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The ProgressBar is required like every card view, so a layout without it fails at this
      // step even if all cards exist.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rawBoundariesDivider;
      // Included layouts are fetched as plain View and then handed to their binding class. The id
      // is the one on the include tag, which the inflater gives to the included layout's root.
      View rawBoundariesDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawBoundariesDivider == null) {
        break missingId;
      }
      // An exception thrown inside a nested bind propagates straight out of this method; only the
      // null checks here lead to the missing-id message.
      RawDividerInsightsBinding binding_rawBoundariesDivider = RawDividerInsightsBinding.bind(rawBoundariesDivider);

      id = R.id.rawExtrasDivider;
      View rawExtrasDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawExtrasDivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawExtrasDivider = RawDividerInsightsBinding.bind(rawExtrasDivider);

      id = R.id.rvBoundariesStatement;
      // RecyclerView lookups only confirm the view exists and has the right class; adapters are
      // not touched here.
      RecyclerView rvBoundariesStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvBoundariesStatement == null) {
        break missingId;
      }

      id = R.id.rvExtrasStatement;
      RecyclerView rvExtrasStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvExtrasStatement == null) {
        break missingId;
      }

      id = R.id.rvHighlights;
      RecyclerView rvHighlights = ViewBindings.findChildViewById(rootView, id);
      if (rvHighlights == null) {
        break missingId;
      }

      id = R.id.rvLastMatches;
      RecyclerView rvLastMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvLastMatches == null) {
        break missingId;
      }

      id = R.id.rvScoreOnGround;
      RecyclerView rvScoreOnGround = ViewBindings.findChildViewById(rootView, id);
      if (rvScoreOnGround == null) {
        break missingId;
      }

      id = R.id.rvSpinVsPace;
      RecyclerView rvSpinVsPace = ViewBindings.findChildViewById(rootView, id);
      if (rvSpinVsPace == null) {
        break missingId;
      }

      id = R.id.rvStats;
      RecyclerView rvStats = ViewBindings.findChildViewById(rootView, id);
      if (rvStats == null) {
        break missingId;
      }

      id = R.id.rvTeamAnalysis;
      RecyclerView rvTeamAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamAnalysis == null) {
        break missingId;
      }

      id = R.id.rvTotalBoundaries;
      RecyclerView rvTotalBoundaries = ViewBindings.findChildViewById(rootView, id);
      if (rvTotalBoundaries == null) {
        break missingId;
      }

      id = R.id.rvTypeOfWicketsPaceVsSpin;
      RecyclerView rvTypeOfWicketsPaceVsSpin = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeOfWicketsPaceVsSpin == null) {
        break missingId;
      }

      id = R.id.tvExtras;
      // The assignment casts to the imported project TextView, so an android.widget.TextView under
      // this id throws ClassCastException at this step.
      TextView tvExtras = ViewBindings.findChildViewById(rootView, id);
      if (tvExtras == null) {
        break missingId;
      }

      id = R.id.tvExtrasTotalRuns;
      TextView tvExtrasTotalRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvExtrasTotalRuns == null) {
        break missingId;
      }

      id = R.id.tvHighlights;
      TextView tvHighlights = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlights == null) {
        break missingId;
      }

      id = R.id.tvLastMatches;
      TextView tvLastMatches = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMatches == null) {
        break missingId;
      }

      id = R.id.tvScoreOnGround;
      TextView tvScoreOnGround = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreOnGround == null) {
        break missingId;
      }

      id = R.id.tvSpinVsPace;
      TextView tvSpinVsPace = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinVsPace == null) {
        break missingId;
      }

      id = R.id.tvStats;
      TextView tvStats = ViewBindings.findChildViewById(rootView, id);
      if (tvStats == null) {
        break missingId;
      }

      id = R.id.tvTeamAnalysis;
      TextView tvTeamAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAnalysis == null) {
        break missingId;
      }

      id = R.id.tvTotalBoundaries;
      TextView tvTotalBoundaries = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBoundaries == null) {
        break missingId;
      }

      id = R.id.tvTypeOfWickets;
      TextView tvTypeOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfWickets == null) {
        break missingId;
      }

      id = R.id.tvTypeOfWicketsPaceVsSpin;
      TextView tvTypeOfWicketsPaceVsSpin = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfWicketsPaceVsSpin == null) {
        break missingId;
      }

      id = R.id.tvTypeOfWicketsTotalWickets;
      TextView tvTypeOfWicketsTotalWickets = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfWicketsTotalWickets == null) {
        break missingId;
      }

      id = R.id.tvWinningCount;
      TextView tvWinningCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWinningCount == null) {
        break missingId;
      }

      id = R.id.tvWinningCountTotalMatches;
      TextView tvWinningCountTotalMatches = ViewBindings.findChildViewById(rootView, id);
      if (tvWinningCountTotalMatches == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // viewEmpty is an included layout, so this step fetches a View and wraps it in
      // RawEmptyViewActionBinding just below.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.viewExtrasLock;
      // The lock overlays come last in the order, so when several ids are missing at once the
      // message names an earlier card, icon or text view before any lock.
      View viewExtrasLock = ViewBindings.findChildViewById(rootView, id);
      if (viewExtrasLock == null) {
        break missingId;
      }
      // Each lock include gets its own RawLockInsightCardOverlayBinding instance even though all
      // ten share the class, so their child views stay distinct.
      RawLockInsightCardOverlayBinding binding_viewExtrasLock = RawLockInsightCardOverlayBinding.bind(viewExtrasLock);

      id = R.id.viewHighlightsLock;
      View viewHighlightsLock = ViewBindings.findChildViewById(rootView, id);
      if (viewHighlightsLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewHighlightsLock = RawLockInsightCardOverlayBinding.bind(viewHighlightsLock);

      id = R.id.viewLastMatchesLock;
      View viewLastMatchesLock = ViewBindings.findChildViewById(rootView, id);
      if (viewLastMatchesLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewLastMatchesLock = RawLockInsightCardOverlayBinding.bind(viewLastMatchesLock);

      id = R.id.viewScoreOnGroundLock;
      View viewScoreOnGroundLock = ViewBindings.findChildViewById(rootView, id);
      if (viewScoreOnGroundLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewScoreOnGroundLock = RawLockInsightCardOverlayBinding.bind(viewScoreOnGroundLock);

      id = R.id.viewSpinVsPaceLock;
      View viewSpinVsPaceLock = ViewBindings.findChildViewById(rootView, id);
      if (viewSpinVsPaceLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewSpinVsPaceLock = RawLockInsightCardOverlayBinding.bind(viewSpinVsPaceLock);

      id = R.id.viewStatsLock;
      View viewStatsLock = ViewBindings.findChildViewById(rootView, id);
      if (viewStatsLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewStatsLock = RawLockInsightCardOverlayBinding.bind(viewStatsLock);

      id = R.id.viewTotalBoundariesLock;
      View viewTotalBoundariesLock = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalBoundariesLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewTotalBoundariesLock = RawLockInsightCardOverlayBinding.bind(viewTotalBoundariesLock);

      id = R.id.viewTypeOfWicketsLock;
      View viewTypeOfWicketsLock = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeOfWicketsLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewTypeOfWicketsLock = RawLockInsightCardOverlayBinding.bind(viewTypeOfWicketsLock);

      id = R.id.viewTypeOfWicketsPaceVsSpinLock;
      View viewTypeOfWicketsPaceVsSpinLock = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeOfWicketsPaceVsSpinLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewTypeOfWicketsPaceVsSpinLock = RawLockInsightCardOverlayBinding.bind(viewTypeOfWicketsPaceVsSpinLock);

      id = R.id.viewWinningCountLock;
      View viewWinningCountLock = ViewBindings.findChildViewById(rootView, id);
      if (viewWinningCountLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewWinningCountLock = RawLockInsightCardOverlayBinding.bind(viewWinningCountLock);

      // Passes the 117 arguments in constructor parameter order, with the binding_ objects in
      // place of the raw include views. The cast of rootView happens only here, after all lookups
      // succeed.
      return new FragmentTournamentInsigtsBinding((RelativeLayout) rootView, cardExtras, cardHighlights, cardLastMatches, cardScoreOnGround, cardSpinVsPace, cardStats, cardTeamAnalysis, cardTotalBoundaries, cardTypeOfWickets, cardTypeOfWicketsPaceVsSpin, cardWinningCount, chartExtras, chartExtrasLegend, chartTypeOfWickets, chartTypeOfWicketsLegend, chartWinningCount, chartWinningCountLegend, focusAwareView, ivFilterExtra, ivFilterTypeOfWickets, ivInfoExtras, ivInfoHighlights, ivInfoLastMatches, ivInfoScoreOnGround, ivInfoSpinVsPace, ivInfoStats, ivInfoTotalBoundaries, ivInfoTypeOfWickets, ivInfoTypeOfWicketsPaceVsSpin, ivInfoWinningCount, ivShareExtras, ivShareHighlights, ivShareLastMatches, ivShareScoreOnGround, ivShareSpinVsPace, ivShareStats, ivShareTeamAnalysis, ivShareTotalBoundaries, ivShareTypeOfWickets, ivShareTypeOfWicketsPaceVsSpin, ivShareWinningCount, ivVideoExtras, ivVideoHighlights, ivVideoLastMatches, ivVideoScoreOnGround, ivVideoSpinVsPace, ivVideoStats, ivVideoTeamAnalysis, ivVideoTotalBoundaries, ivVideoTypeOfWickets, ivVideoTypeOfWicketsPaceVsSpin, ivVideoWinningCount, llHorizontalHeader, lnrExtras, lnrExtrasData, lnrExtrasNote, lnrHighlights, lnrHighlightsData, lnrInsightData, lnrLastMatches, lnrLastMatchesData, lnrScoreOnGround, lnrScoreOnGroundData, lnrSpinVsPace, lnrSpinVsPaceData, lnrStats, lnrStatsData, lnrTeamAnalysis, lnrTotalBoundaries, lnrTotalBoundariesData, lnrTypeOfWickets, lnrTypeOfWicketsData, lnrTypeOfWicketsNote, lnrTypeOfWicketsPaceVsSpin, lnrTypeOfWicketsPaceVsSpinData, lnrWinningCount, lnrWinningCountData, lnrWinningCountNote, progressBar, binding_rawBoundariesDivider, binding_rawExtrasDivider, rvBoundariesStatement, rvExtrasStatement, rvHighlights, rvLastMatches, rvScoreOnGround, rvSpinVsPace, rvStats, rvTeamAnalysis, rvTotalBoundaries, rvTypeOfWicketsPaceVsSpin, tvExtras, tvExtrasTotalRuns, tvHighlights, tvLastMatches, tvScoreOnGround, tvSpinVsPace, tvStats, tvTeamAnalysis, tvTotalBoundaries, tvTypeOfWickets, tvTypeOfWicketsPaceVsSpin, tvTypeOfWicketsTotalWickets, tvWinningCount, tvWinningCountTotalMatches, binding_viewEmpty, binding_viewExtrasLock, binding_viewHighlightsLock, binding_viewLastMatchesLock, binding_viewScoreOnGroundLock, binding_viewSpinVsPaceLock, binding_viewStatsLock, binding_viewTotalBoundariesLock, binding_viewTypeOfWicketsLock, binding_viewTypeOfWicketsPaceVsSpinLock, binding_viewWinningCountLock);
    }
    // getResourceName yields package:id/entry, so a missing cardStats gives a message ending in
    // id/cardStats. Only the first missing id in lookup order is reported, so fixing it may reveal
    // the next one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
