/*
 * Wraps one inflated layout so callers can reach each of its views through typed final fields
 * instead of repeated findViewById calls. inflate turns the layout resource into a view tree and
 * hands its root to bind. bind looks up each required id under that root in a fixed order. It
 * turns four divider includes and ten lock overlay includes into their own binding objects, then
 * passes every result to the constructor, which only stores them. When bind builds an instance,
 * every field is non-null; if any id cannot be found, bind throws a NullPointerException naming
 * the first missing id and no instance is returned.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.VerticalTextView;
import com.norvirex.android.view.WagonWheelImageView;
import com.norvirex.norvirex.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Implements ViewBinding so code that handles any binding can call getRoot. The class is final and
 * every field is public final, so the set of view references is fixed once the constructor returns
 * and callers read the fields directly. Adding a view takes five matching edits: a field, a
 * constructor parameter, its assignment, a lookup in bind and an argument in the constructor call
 * at the end of bind.
 */
public final class FragmentPlayerMatchDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to LinearLayout in bind. When bind builds the instance this is
   * the same object as lnrMainData, so changes made through either field act on one view.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as LinearLayout whatever its name suggests: bind assigns the lookup for this id to a
   * LinearLayout, so the layout must keep a LinearLayout or subclass under this id, or binding
   * fails with a ClassCastException instead of the missing-id message.
   */
  @NonNull
  public final LinearLayout btnViewInsights;

  @NonNull
  public final Button btnViewProfile;

  /**
   * First of ten CardView fields, one per section. Each card id is looked up on its own, so
   * removing a card from the layout makes bind throw rather than leave this field null.
   */
  @NonNull
  public final CardView cardBallBadgeHighlight;

  @NonNull
  public final CardView cardHeadToHead;

  @NonNull
  public final CardView cardManHattan;

  @NonNull
  public final CardView cardPerformanceAgainst;

  @NonNull
  public final CardView cardPerformanceAgainstBatsmen;

  @NonNull
  public final CardView cardPerformanceAgainstBowlingType;

  @NonNull
  public final CardView cardPlayingStyle;

  @NonNull
  public final CardView cardPositionWiseWickets;

  @NonNull
  public final CardView cardTypeOfRuns;

  @NonNull
  public final CardView cardWagonWheel;

  /**
   * BarChart from the charting library. chartManHattan, chartPositionWiseWickets and
   * chartTypesOfRuns are bar charts and chartPlayingStyle is a line chart, so changing a chart's
   * kind in the layout needs the matching type change here, in the constructor parameter and in
   * the bind lookup.
   */
  @NonNull
  public final BarChart chartManHattan;

  /**
   * The only LineChart field. Its type differs from the three BarChart fields, so code written for
   * them cannot be reused on it without a cast to their common base type.
   */
  @NonNull
  public final LineChart chartPlayingStyle;

  @NonNull
  public final BarChart chartPositionWiseWickets;

  @NonNull
  public final BarChart chartTypesOfRuns;

  /**
   * A NestedScrollView found by id below the root, not the root itself; rootView stays the outer
   * LinearLayout even though this field holds the scrolling container.
   */
  @NonNull
  public final NestedScrollView focusAwareView;

  /**
   * SquaredImageView is the app's own image view class. Every arrow, filter, info, share and video
   * icon is held as this type, thirty-three fields in all, and only ivGround uses a different
   * image class.
   */
  @NonNull
  public final SquaredImageView ivArrowManHattan;

  @NonNull
  public final SquaredImageView ivArrowPositionWiseWickets;

  /**
   * Only four filter icons exist (ManHattan, PlayingStyle, TypeOfRuns and WagonWheel), against
   * nine info, share and video icons each, so a loop over sections cannot assume every section has
   * a filter field.
   */
  @NonNull
  public final SquaredImageView ivFilterManHattan;

  @NonNull
  public final SquaredImageView ivFilterPlayingStyle;

  @NonNull
  public final SquaredImageView ivFilterTypeOfRuns;

  @NonNull
  public final SquaredImageView ivFilterWagonWheel;

  /**
   * Typed as WagonWheelImageView rather than SquaredImageView. The layout must declare that class
   * under this id, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final WagonWheelImageView ivGround;

  /**
   * The info, share and video icons form three sets of nine, keyed to the same section names
   * (HeadToHead, ManHattan, PerformanceAgainst, PerformanceAgainstBatsmen,
   * PerformanceAgainstBowlingType, PlayingStyle, PositionWiseWickets, TypeOfRuns, WagonWheel);
   * keeping the three sets aligned lets code treat a section's icons as a group.
   */
  @NonNull
  public final SquaredImageView ivInfoHeadToHead;

  @NonNull
  public final SquaredImageView ivInfoManHattan;

  @NonNull
  public final SquaredImageView ivInfoPerformanceAgainst;

  @NonNull
  public final SquaredImageView ivInfoPerformanceAgainstBatsmen;

  @NonNull
  public final SquaredImageView ivInfoPerformanceAgainstBowlingType;

  @NonNull
  public final SquaredImageView ivInfoPlayingStyle;

  @NonNull
  public final SquaredImageView ivInfoPositionWiseWickets;

  @NonNull
  public final SquaredImageView ivInfoTypeOfRuns;

  @NonNull
  public final SquaredImageView ivInfoWagonWheel;

  /**
   * Share icons repeat the nine section names of the info icons above; each is a separate lookup,
   * so one section's share icon can be missing from the layout only if its field, parameter and
   * lookup are removed as well.
   */
  @NonNull
  public final SquaredImageView ivShareHeadToHead;

  @NonNull
  public final SquaredImageView ivShareManHattan;

  @NonNull
  public final SquaredImageView ivSharePerformanceAgainst;

  @NonNull
  public final SquaredImageView ivSharePerformanceAgainstBatsmen;

  @NonNull
  public final SquaredImageView ivSharePerformanceAgainstBowlingType;

  @NonNull
  public final SquaredImageView ivSharePlayingStyle;

  @NonNull
  public final SquaredImageView ivSharePositionWiseWickets;

  @NonNull
  public final SquaredImageView ivShareTypeOfRuns;

  @NonNull
  public final SquaredImageView ivShareWagonWheel;

  /**
   * Video icons are the third set of nine; like the others they are stored as SquaredImageView and
   * carry no listener or state from this class.
   */
  @NonNull
  public final SquaredImageView ivVideoHeadToHead;

  @NonNull
  public final SquaredImageView ivVideoManHattan;

  @NonNull
  public final SquaredImageView ivVideoPerformanceAgainst;

  @NonNull
  public final SquaredImageView ivVideoPerformanceAgainstBatsmen;

  @NonNull
  public final SquaredImageView ivVideoPerformanceAgainstBowlingType;

  @NonNull
  public final SquaredImageView ivVideoPlayingStyle;

  @NonNull
  public final SquaredImageView ivVideoPositionWiseWickets;

  @NonNull
  public final SquaredImageView ivVideoTypeOfRuns;

  @NonNull
  public final SquaredImageView ivVideoWagonWheel;

  /**
   * Start of the container fields. Most are LinearLayout, but layHeadToHeadData, layWagonData and
   * layWagonWheelData are RelativeLayout, so each field's type must match the tag the layout uses
   * for that id.
   */
  @NonNull
  public final LinearLayout layBadges;

  @NonNull
  public final LinearLayout layBottomCenter;

  @NonNull
  public final LinearLayout layBottomStats;

  @NonNull
  public final LinearLayout layBottomWagon;

  @NonNull
  public final LinearLayout layCenter;

  @NonNull
  public final LinearLayout layEmptyView;

  /**
   * One of three RelativeLayout containers; declaring another layout class under this id in the
   * XML makes the typed assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final RelativeLayout layHeadToHeadData;

  @NonNull
  public final LinearLayout layHighlights;

  @NonNull
  public final LinearLayout layManHattanData;

  @NonNull
  public final LinearLayout layPerformanceAgainstBatsmenData;

  @NonNull
  public final LinearLayout layPerformanceAgainstBowlingTypeData;

  @NonNull
  public final LinearLayout layPerformanceAgainstData;

  @NonNull
  public final LinearLayout layPlayingStyleData;

  @NonNull
  public final LinearLayout layPositionWiseWicketData;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final LinearLayout layTopCenter;

  @NonNull
  public final LinearLayout layTypeOfRunsData;

  @NonNull
  public final RelativeLayout layWagonData;

  @NonNull
  public final RelativeLayout layWagonWheelData;

  @NonNull
  public final LinearLayout lnrBallBadgeHighlight;

  @NonNull
  public final LinearLayout lnrHeadToHead;

  /**
   * Never looked up by id: bind fills it by casting the root view, so it always refers to the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayout lnrMainData;

  @NonNull
  public final LinearLayout lnrManHattan;

  @NonNull
  public final LinearLayout lnrManHattanNote;

  @NonNull
  public final LinearLayout lnrPerformanceAgainst;

  @NonNull
  public final LinearLayout lnrPerformanceAgainstBatsmen;

  @NonNull
  public final LinearLayout lnrPerformanceAgainstBowlingType;

  @NonNull
  public final LinearLayout lnrPositionWiseWickets;

  @NonNull
  public final LinearLayout lnrTypeOfRuns;

  @NonNull
  public final LinearLayout lnrTypeOfRunsNote;

  @NonNull
  public final LinearLayout lnrWagonWheel;

  /**
   * Holds a RawDividerInsightsBinding, not a View. bind finds the included view by id and passes
   * it to RawDividerInsightsBinding.bind, so the divider's own children are reached through this
   * object's fields.
   */
  @NonNull
  public final RawDividerInsightsBinding rawManHattanDivider;

  @NonNull
  public final RawDividerInsightsBinding rawPlayingStyleDivider;

  @NonNull
  public final RawDividerInsightsBinding rawPositionWiseWicketsDivider;

  @NonNull
  public final RawDividerInsightsBinding rawTypeOfRunsDivider;

  /**
   * RadioButton here is the app's own class, not android.widget.RadioButton. rbAll, rbOffSide and
   * rbOnSide are looked up separately from rgSide, so each stays bound wherever it sits under the
   * root.
   */
  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbOffSide;

  @NonNull
  public final RadioButton rbOnSide;

  /**
   * First of thirteen RecyclerView fields. The binding only stores them; it sets no adapter or
   * layout manager, and a RecyclerView shows no rows until the owning code attaches both.
   */
  @NonNull
  public final RecyclerView recycleBottom;

  @NonNull
  public final RecyclerView recycleHeadToHead;

  @NonNull
  public final RecyclerView recycleLegend;

  @NonNull
  public final RecyclerView recycleTop;

  @NonNull
  public final RecyclerView recyclerHighlight;

  @NonNull
  public final RecyclerView recyclerViewBadges;

  /**
   * A plain android.widget.RadioGroup, while the three radio buttons use the app's own RadioButton
   * class; the group and the buttons are bound independently of each other.
   */
  @NonNull
  public final RadioGroup rgSide;

  @NonNull
  public final RecyclerView rvManHattanStatement;

  @NonNull
  public final RecyclerView rvPerformanceAgainst;

  @NonNull
  public final RecyclerView rvPerformanceAgainstBatsmen;

  @NonNull
  public final RecyclerView rvPerformanceAgainstBowlingType;

  @NonNull
  public final RecyclerView rvPlayingStyleStatement;

  @NonNull
  public final RecyclerView rvPositionWiseWicketsStatement;

  @NonNull
  public final RecyclerView rvTypeOfRunsStatement;

  @NonNull
  public final TextView tvBadgesTitle;

  @NonNull
  public final TextView tvBallFacedTitle;

  @NonNull
  public final TextView tvBallSummary;

  /**
   * The seven column text views are declared in alphabetical name order (Five, Four, One, Seven,
   * Six, Three, Two), not numeric order, so the field list says nothing about their order on
   * screen.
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
  public final TextView tvCover;

  @NonNull
  public final TextView tvFineLag;

  @NonNull
  public final TextView tvHeadToHead;

  @NonNull
  public final TextView tvHighlightTitle;

  @NonNull
  public final TextView tvLeg;

  @NonNull
  public final TextView tvLongOff;

  @NonNull
  public final TextView tvLongOn;

  @NonNull
  public final TextView tvManHattan;

  @NonNull
  public final TextView tvManHattanCount;

  @NonNull
  public final TextView tvManHattanXAxis;

  /**
   * VerticalTextView is a separate app class. Four y-axis labels use it (ManHattan, PlayingStyle,
   * PositionWiseWickets and TypesOfRuns), while their matching x-axis labels are the app's
   * ordinary TextView.
   */
  @NonNull
  public final VerticalTextView tvManHattanYAxis;

  @NonNull
  public final TextView tvMidWicket;

  @NonNull
  public final TextView tvMsgEmpty;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvPerformanceAgainst;

  @NonNull
  public final TextView tvPerformanceAgainstBatsmen;

  @NonNull
  public final TextView tvPerformanceAgainstBowlingType;

  @NonNull
  public final TextView tvPlayingStyle;

  @NonNull
  public final TextView tvPlayingStyleXAxis;

  @NonNull
  public final VerticalTextView tvPlayingStyleYAxis;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPositionWiseWickets;

  @NonNull
  public final TextView tvPositionWiseWicketsXAxis;

  @NonNull
  public final VerticalTextView tvPositionWiseWicketsYAxis;

  @NonNull
  public final TextView tvRunsAll;

  @NonNull
  public final TextView tvRunsLHB;

  @NonNull
  public final TextView tvRunsRHB;

  @NonNull
  public final TextView tvSquareLeg;

  @NonNull
  public final TextView tvThirdMan;

  @NonNull
  public final TextView tvTypeOfRunsTotalRuns;

  @NonNull
  public final TextView tvTypesOfRuns;

  @NonNull
  public final TextView tvTypesOfRunsXAxis;

  @NonNull
  public final VerticalTextView tvTypesOfRunsYAxis;

  @NonNull
  public final TextView tvViewAll;

  /**
   * Sorted ahead of tvWagonWheel because the field order compares characters by code, and
   * uppercase W comes before lowercase a.
   */
  @NonNull
  public final TextView tvWWRun;

  @NonNull
  public final TextView tvWagonWheel;

  @NonNull
  public final TextView tvWagonWheelNote;

  /**
   * First of ten lock overlay fields. Each holds a RawLockInsightCardOverlayBinding built in bind
   * from an included view, so the overlay's children are reached through it rather than through
   * this class.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewBallSummaryLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewHeadToHeadLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewManHattanLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewPerformanceAgainstBatsmenLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewPerformanceAgainstBowlLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewPerformanceAgainstLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewPlayingStyleLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewPositionWiseWicketLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewTypeOfRunsLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewWagonWheelLock;

  /**
   * Stores each argument in the field of the same name and does nothing else: no lookup, no null
   * check, no copy. Parameters follow field order, and many share a type, such as the thirty-three
   * SquaredImageView parameters, so swapping two same-typed arguments in the call at the end of
   * bind still compiles but wires each field to the wrong view.
   */
  public FragmentPlayerMatchDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnViewInsights, @NonNull Button btnViewProfile,
      @NonNull CardView cardBallBadgeHighlight, @NonNull CardView cardHeadToHead,
      @NonNull CardView cardManHattan, @NonNull CardView cardPerformanceAgainst,
      @NonNull CardView cardPerformanceAgainstBatsmen,
      @NonNull CardView cardPerformanceAgainstBowlingType, @NonNull CardView cardPlayingStyle,
      @NonNull CardView cardPositionWiseWickets, @NonNull CardView cardTypeOfRuns,
      @NonNull CardView cardWagonWheel, @NonNull BarChart chartManHattan,
      @NonNull LineChart chartPlayingStyle, @NonNull BarChart chartPositionWiseWickets,
      @NonNull BarChart chartTypesOfRuns, @NonNull NestedScrollView focusAwareView,
      @NonNull SquaredImageView ivArrowManHattan,
      @NonNull SquaredImageView ivArrowPositionWiseWickets,
      @NonNull SquaredImageView ivFilterManHattan, @NonNull SquaredImageView ivFilterPlayingStyle,
      @NonNull SquaredImageView ivFilterTypeOfRuns, @NonNull SquaredImageView ivFilterWagonWheel,
      @NonNull WagonWheelImageView ivGround, @NonNull SquaredImageView ivInfoHeadToHead,
      @NonNull SquaredImageView ivInfoManHattan,
      @NonNull SquaredImageView ivInfoPerformanceAgainst,
      @NonNull SquaredImageView ivInfoPerformanceAgainstBatsmen,
      @NonNull SquaredImageView ivInfoPerformanceAgainstBowlingType,
      @NonNull SquaredImageView ivInfoPlayingStyle,
      @NonNull SquaredImageView ivInfoPositionWiseWickets,
      @NonNull SquaredImageView ivInfoTypeOfRuns, @NonNull SquaredImageView ivInfoWagonWheel,
      @NonNull SquaredImageView ivShareHeadToHead, @NonNull SquaredImageView ivShareManHattan,
      @NonNull SquaredImageView ivSharePerformanceAgainst,
      @NonNull SquaredImageView ivSharePerformanceAgainstBatsmen,
      @NonNull SquaredImageView ivSharePerformanceAgainstBowlingType,
      @NonNull SquaredImageView ivSharePlayingStyle,
      @NonNull SquaredImageView ivSharePositionWiseWickets,
      @NonNull SquaredImageView ivShareTypeOfRuns, @NonNull SquaredImageView ivShareWagonWheel,
      @NonNull SquaredImageView ivVideoHeadToHead, @NonNull SquaredImageView ivVideoManHattan,
      @NonNull SquaredImageView ivVideoPerformanceAgainst,
      @NonNull SquaredImageView ivVideoPerformanceAgainstBatsmen,
      @NonNull SquaredImageView ivVideoPerformanceAgainstBowlingType,
      @NonNull SquaredImageView ivVideoPlayingStyle,
      @NonNull SquaredImageView ivVideoPositionWiseWickets,
      @NonNull SquaredImageView ivVideoTypeOfRuns, @NonNull SquaredImageView ivVideoWagonWheel,
      @NonNull LinearLayout layBadges, @NonNull LinearLayout layBottomCenter,
      @NonNull LinearLayout layBottomStats, @NonNull LinearLayout layBottomWagon,
      @NonNull LinearLayout layCenter, @NonNull LinearLayout layEmptyView,
      @NonNull RelativeLayout layHeadToHeadData, @NonNull LinearLayout layHighlights,
      @NonNull LinearLayout layManHattanData, @NonNull LinearLayout layPerformanceAgainstBatsmenData,
      @NonNull LinearLayout layPerformanceAgainstBowlingTypeData,
      @NonNull LinearLayout layPerformanceAgainstData,
      @NonNull LinearLayout layPlayingStyleData,
      @NonNull LinearLayout layPositionWiseWicketData, @NonNull LinearLayout layTop,
      @NonNull LinearLayout layTopCenter, @NonNull LinearLayout layTypeOfRunsData,
      @NonNull RelativeLayout layWagonData, @NonNull RelativeLayout layWagonWheelData,
      @NonNull LinearLayout lnrBallBadgeHighlight, @NonNull LinearLayout lnrHeadToHead,
      @NonNull LinearLayout lnrMainData, @NonNull LinearLayout lnrManHattan,
      @NonNull LinearLayout lnrManHattanNote, @NonNull LinearLayout lnrPerformanceAgainst,
      @NonNull LinearLayout lnrPerformanceAgainstBatsmen,
      @NonNull LinearLayout lnrPerformanceAgainstBowlingType,
      @NonNull LinearLayout lnrPositionWiseWickets, @NonNull LinearLayout lnrTypeOfRuns,
      @NonNull LinearLayout lnrTypeOfRunsNote, @NonNull LinearLayout lnrWagonWheel,
      @NonNull RawDividerInsightsBinding rawManHattanDivider,
      @NonNull RawDividerInsightsBinding rawPlayingStyleDivider,
      @NonNull RawDividerInsightsBinding rawPositionWiseWicketsDivider,
      @NonNull RawDividerInsightsBinding rawTypeOfRunsDivider, @NonNull RadioButton rbAll,
      @NonNull RadioButton rbOffSide, @NonNull RadioButton rbOnSide,
      @NonNull RecyclerView recycleBottom, @NonNull RecyclerView recycleHeadToHead,
      @NonNull RecyclerView recycleLegend, @NonNull RecyclerView recycleTop,
      @NonNull RecyclerView recyclerHighlight, @NonNull RecyclerView recyclerViewBadges,
      @NonNull RadioGroup rgSide, @NonNull RecyclerView rvManHattanStatement,
      @NonNull RecyclerView rvPerformanceAgainst,
      @NonNull RecyclerView rvPerformanceAgainstBatsmen,
      @NonNull RecyclerView rvPerformanceAgainstBowlingType,
      @NonNull RecyclerView rvPlayingStyleStatement,
      @NonNull RecyclerView rvPositionWiseWicketsStatement,
      @NonNull RecyclerView rvTypeOfRunsStatement, @NonNull TextView tvBadgesTitle,
      @NonNull TextView tvBallFacedTitle, @NonNull TextView tvBallSummary,
      @NonNull TextView tvColumnFive, @NonNull TextView tvColumnFour,
      @NonNull TextView tvColumnOne, @NonNull TextView tvColumnSeven,
      @NonNull TextView tvColumnSix, @NonNull TextView tvColumnThree,
      @NonNull TextView tvColumnTwo, @NonNull TextView tvCover, @NonNull TextView tvFineLag,
      @NonNull TextView tvHeadToHead, @NonNull TextView tvHighlightTitle, @NonNull TextView tvLeg,
      @NonNull TextView tvLongOff, @NonNull TextView tvLongOn, @NonNull TextView tvManHattan,
      @NonNull TextView tvManHattanCount, @NonNull TextView tvManHattanXAxis,
      @NonNull VerticalTextView tvManHattanYAxis, @NonNull TextView tvMidWicket,
      @NonNull TextView tvMsgEmpty, @NonNull TextView tvOff,
      @NonNull TextView tvPerformanceAgainst, @NonNull TextView tvPerformanceAgainstBatsmen,
      @NonNull TextView tvPerformanceAgainstBowlingType, @NonNull TextView tvPlayingStyle,
      @NonNull TextView tvPlayingStyleXAxis, @NonNull VerticalTextView tvPlayingStyleYAxis,
      @NonNull TextView tvPoint, @NonNull TextView tvPositionWiseWickets,
      @NonNull TextView tvPositionWiseWicketsXAxis, @NonNull VerticalTextView tvPositionWiseWicketsYAxis,
      @NonNull TextView tvRunsAll, @NonNull TextView tvRunsLHB, @NonNull TextView tvRunsRHB,
      @NonNull TextView tvSquareLeg, @NonNull TextView tvThirdMan,
      @NonNull TextView tvTypeOfRunsTotalRuns, @NonNull TextView tvTypesOfRuns,
      @NonNull TextView tvTypesOfRunsXAxis, @NonNull VerticalTextView tvTypesOfRunsYAxis,
      @NonNull TextView tvViewAll, @NonNull TextView tvWWRun, @NonNull TextView tvWagonWheel,
      @NonNull TextView tvWagonWheelNote, @NonNull RawLockInsightCardOverlayBinding viewBallSummaryLock,
      @NonNull RawLockInsightCardOverlayBinding viewHeadToHeadLock,
      @NonNull RawLockInsightCardOverlayBinding viewManHattanLock,
      @NonNull RawLockInsightCardOverlayBinding viewPerformanceAgainstBatsmenLock,
      @NonNull RawLockInsightCardOverlayBinding viewPerformanceAgainstBowlLock,
      @NonNull RawLockInsightCardOverlayBinding viewPerformanceAgainstLock,
      @NonNull RawLockInsightCardOverlayBinding viewPlayingStyleLock,
      @NonNull RawLockInsightCardOverlayBinding viewPositionWiseWicketLock,
      @NonNull RawLockInsightCardOverlayBinding viewTypeOfRunsLock,
      @NonNull RawLockInsightCardOverlayBinding viewWagonWheelLock) {
    // When called from bind, rootView and lnrMainData receive the same LinearLayout, so both
    // fields end up pointing at one object.
    this.rootView = rootView;
    this.btnViewInsights = btnViewInsights;
    this.btnViewProfile = btnViewProfile;
    this.cardBallBadgeHighlight = cardBallBadgeHighlight;
    this.cardHeadToHead = cardHeadToHead;
    this.cardManHattan = cardManHattan;
    this.cardPerformanceAgainst = cardPerformanceAgainst;
    this.cardPerformanceAgainstBatsmen = cardPerformanceAgainstBatsmen;
    this.cardPerformanceAgainstBowlingType = cardPerformanceAgainstBowlingType;
    this.cardPlayingStyle = cardPlayingStyle;
    this.cardPositionWiseWickets = cardPositionWiseWickets;
    this.cardTypeOfRuns = cardTypeOfRuns;
    this.cardWagonWheel = cardWagonWheel;
    this.chartManHattan = chartManHattan;
    this.chartPlayingStyle = chartPlayingStyle;
    this.chartPositionWiseWickets = chartPositionWiseWickets;
    this.chartTypesOfRuns = chartTypesOfRuns;
    // Assigned like any child view; the scroll container is a separate field and never replaces
    // rootView.
    this.focusAwareView = focusAwareView;
    this.ivArrowManHattan = ivArrowManHattan;
    this.ivArrowPositionWiseWickets = ivArrowPositionWiseWickets;
    this.ivFilterManHattan = ivFilterManHattan;
    this.ivFilterPlayingStyle = ivFilterPlayingStyle;
    this.ivFilterTypeOfRuns = ivFilterTypeOfRuns;
    this.ivFilterWagonWheel = ivFilterWagonWheel;
    this.ivGround = ivGround;
    this.ivInfoHeadToHead = ivInfoHeadToHead;
    this.ivInfoManHattan = ivInfoManHattan;
    this.ivInfoPerformanceAgainst = ivInfoPerformanceAgainst;
    this.ivInfoPerformanceAgainstBatsmen = ivInfoPerformanceAgainstBatsmen;
    this.ivInfoPerformanceAgainstBowlingType = ivInfoPerformanceAgainstBowlingType;
    this.ivInfoPlayingStyle = ivInfoPlayingStyle;
    this.ivInfoPositionWiseWickets = ivInfoPositionWiseWickets;
    this.ivInfoTypeOfRuns = ivInfoTypeOfRuns;
    this.ivInfoWagonWheel = ivInfoWagonWheel;
    this.ivShareHeadToHead = ivShareHeadToHead;
    this.ivShareManHattan = ivShareManHattan;
    this.ivSharePerformanceAgainst = ivSharePerformanceAgainst;
    this.ivSharePerformanceAgainstBatsmen = ivSharePerformanceAgainstBatsmen;
    this.ivSharePerformanceAgainstBowlingType = ivSharePerformanceAgainstBowlingType;
    this.ivSharePlayingStyle = ivSharePlayingStyle;
    this.ivSharePositionWiseWickets = ivSharePositionWiseWickets;
    this.ivShareTypeOfRuns = ivShareTypeOfRuns;
    this.ivShareWagonWheel = ivShareWagonWheel;
    this.ivVideoHeadToHead = ivVideoHeadToHead;
    this.ivVideoManHattan = ivVideoManHattan;
    this.ivVideoPerformanceAgainst = ivVideoPerformanceAgainst;
    this.ivVideoPerformanceAgainstBatsmen = ivVideoPerformanceAgainstBatsmen;
    this.ivVideoPerformanceAgainstBowlingType = ivVideoPerformanceAgainstBowlingType;
    this.ivVideoPlayingStyle = ivVideoPlayingStyle;
    this.ivVideoPositionWiseWickets = ivVideoPositionWiseWickets;
    this.ivVideoTypeOfRuns = ivVideoTypeOfRuns;
    this.ivVideoWagonWheel = ivVideoWagonWheel;
    this.layBadges = layBadges;
    this.layBottomCenter = layBottomCenter;
    this.layBottomStats = layBottomStats;
    this.layBottomWagon = layBottomWagon;
    this.layCenter = layCenter;
    this.layEmptyView = layEmptyView;
    this.layHeadToHeadData = layHeadToHeadData;
    this.layHighlights = layHighlights;
    this.layManHattanData = layManHattanData;
    this.layPerformanceAgainstBatsmenData = layPerformanceAgainstBatsmenData;
    this.layPerformanceAgainstBowlingTypeData = layPerformanceAgainstBowlingTypeData;
    this.layPerformanceAgainstData = layPerformanceAgainstData;
    this.layPlayingStyleData = layPlayingStyleData;
    this.layPositionWiseWicketData = layPositionWiseWicketData;
    this.layTop = layTop;
    this.layTopCenter = layTopCenter;
    this.layTypeOfRunsData = layTypeOfRunsData;
    this.layWagonData = layWagonData;
    this.layWagonWheelData = layWagonWheelData;
    this.lnrBallBadgeHighlight = lnrBallBadgeHighlight;
    this.lnrHeadToHead = lnrHeadToHead;
    this.lnrMainData = lnrMainData;
    this.lnrManHattan = lnrManHattan;
    this.lnrManHattanNote = lnrManHattanNote;
    this.lnrPerformanceAgainst = lnrPerformanceAgainst;
    this.lnrPerformanceAgainstBatsmen = lnrPerformanceAgainstBatsmen;
    this.lnrPerformanceAgainstBowlingType = lnrPerformanceAgainstBowlingType;
    this.lnrPositionWiseWickets = lnrPositionWiseWickets;
    this.lnrTypeOfRuns = lnrTypeOfRuns;
    this.lnrTypeOfRunsNote = lnrTypeOfRunsNote;
    this.lnrWagonWheel = lnrWagonWheel;
    // The four divider fields receive the nested binding objects that bind created, not the raw
    // included views.
    this.rawManHattanDivider = rawManHattanDivider;
    this.rawPlayingStyleDivider = rawPlayingStyleDivider;
    this.rawPositionWiseWicketsDivider = rawPositionWiseWicketsDivider;
    this.rawTypeOfRunsDivider = rawTypeOfRunsDivider;
    this.rbAll = rbAll;
    this.rbOffSide = rbOffSide;
    this.rbOnSide = rbOnSide;
    this.recycleBottom = recycleBottom;
    this.recycleHeadToHead = recycleHeadToHead;
    this.recycleLegend = recycleLegend;
    this.recycleTop = recycleTop;
    this.recyclerHighlight = recyclerHighlight;
    this.recyclerViewBadges = recyclerViewBadges;
    this.rgSide = rgSide;
    this.rvManHattanStatement = rvManHattanStatement;
    this.rvPerformanceAgainst = rvPerformanceAgainst;
    this.rvPerformanceAgainstBatsmen = rvPerformanceAgainstBatsmen;
    this.rvPerformanceAgainstBowlingType = rvPerformanceAgainstBowlingType;
    this.rvPlayingStyleStatement = rvPlayingStyleStatement;
    this.rvPositionWiseWicketsStatement = rvPositionWiseWicketsStatement;
    this.rvTypeOfRunsStatement = rvTypeOfRunsStatement;
    this.tvBadgesTitle = tvBadgesTitle;
    this.tvBallFacedTitle = tvBallFacedTitle;
    this.tvBallSummary = tvBallSummary;
    this.tvColumnFive = tvColumnFive;
    this.tvColumnFour = tvColumnFour;
    this.tvColumnOne = tvColumnOne;
    this.tvColumnSeven = tvColumnSeven;
    this.tvColumnSix = tvColumnSix;
    this.tvColumnThree = tvColumnThree;
    this.tvColumnTwo = tvColumnTwo;
    this.tvCover = tvCover;
    this.tvFineLag = tvFineLag;
    this.tvHeadToHead = tvHeadToHead;
    this.tvHighlightTitle = tvHighlightTitle;
    this.tvLeg = tvLeg;
    this.tvLongOff = tvLongOff;
    this.tvLongOn = tvLongOn;
    this.tvManHattan = tvManHattan;
    this.tvManHattanCount = tvManHattanCount;
    this.tvManHattanXAxis = tvManHattanXAxis;
    this.tvManHattanYAxis = tvManHattanYAxis;
    this.tvMidWicket = tvMidWicket;
    this.tvMsgEmpty = tvMsgEmpty;
    this.tvOff = tvOff;
    this.tvPerformanceAgainst = tvPerformanceAgainst;
    this.tvPerformanceAgainstBatsmen = tvPerformanceAgainstBatsmen;
    this.tvPerformanceAgainstBowlingType = tvPerformanceAgainstBowlingType;
    this.tvPlayingStyle = tvPlayingStyle;
    this.tvPlayingStyleXAxis = tvPlayingStyleXAxis;
    this.tvPlayingStyleYAxis = tvPlayingStyleYAxis;
    this.tvPoint = tvPoint;
    this.tvPositionWiseWickets = tvPositionWiseWickets;
    this.tvPositionWiseWicketsXAxis = tvPositionWiseWicketsXAxis;
    this.tvPositionWiseWicketsYAxis = tvPositionWiseWicketsYAxis;
    this.tvRunsAll = tvRunsAll;
    this.tvRunsLHB = tvRunsLHB;
    this.tvRunsRHB = tvRunsRHB;
    this.tvSquareLeg = tvSquareLeg;
    this.tvThirdMan = tvThirdMan;
    this.tvTypeOfRunsTotalRuns = tvTypeOfRunsTotalRuns;
    this.tvTypesOfRuns = tvTypesOfRuns;
    this.tvTypesOfRunsXAxis = tvTypesOfRunsXAxis;
    this.tvTypesOfRunsYAxis = tvTypesOfRunsYAxis;
    this.tvViewAll = tvViewAll;
    this.tvWWRun = tvWWRun;
    this.tvWagonWheel = tvWagonWheel;
    this.tvWagonWheelNote = tvWagonWheelNote;
    // The ten lock fields likewise receive nested RawLockInsightCardOverlayBinding objects; after
    // this last group of assignments every field is set and none is written again.
    this.viewBallSummaryLock = viewBallSummaryLock;
    this.viewHeadToHeadLock = viewHeadToHeadLock;
    this.viewManHattanLock = viewManHattanLock;
    this.viewPerformanceAgainstBatsmenLock = viewPerformanceAgainstBatsmenLock;
    this.viewPerformanceAgainstBowlLock = viewPerformanceAgainstBowlLock;
    this.viewPerformanceAgainstLock = viewPerformanceAgainstLock;
    this.viewPlayingStyleLock = viewPlayingStyleLock;
    this.viewPositionWiseWicketLock = viewPositionWiseWicketLock;
    this.viewTypeOfRunsLock = viewTypeOfRunsLock;
    this.viewWagonWheelLock = viewWagonWheelLock;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower LinearLayout return type, which Java allows as
   * a covariant override. It returns the same view that bind received, so code holding the binding
   * can hand the whole tree to whatever displays it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerMatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that a non-null parent still supplies layout params
    // while the tree stays detached; the manual addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_player_match_detail, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent with attachToParent true throws a
      // NullPointerException here. The root is added with the layout params produced by the
      // inflate call above.
      parent.addView(root);
    }
    // Binding happens after the optional addView, so if a required id is missing the exception
    // leaves the inflated root already a child of parent.
    return bind(root);
  }

  /**
   * Builds the binding from an existing tree, whether this class inflated it or other code did.
   * Lookups run in field order, and the first one that returns null ends the labeled block; views
   * found before that point are dropped. With several ids missing, only the earliest in this order
   * is reported.
   */
  @NonNull
  public static FragmentPlayerMatchDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id, reported below.
    int id;
    // The label has the same name as the String local declared after the block; Java keeps labels
    // and variables in separate namespaces, so both compile and neither shadows the other.
    missingId: {
      // id is set before each lookup so that after a break it still holds the failing id. Example:
      // if btnViewInsights is absent, the lookup returns null, the break runs, and the message
      // names btnViewInsights. If rootView is not a ViewGroup, every lookup returns null and this
      // first id is the one reported.
      id = R.id.btnViewInsights;
      // findChildViewById walks the direct children of rootView and calls findViewById on each, so
      // any depth below the root is searched but rootView's own id is never matched.
      LinearLayout btnViewInsights = ViewBindings.findChildViewById(rootView, id);
      if (btnViewInsights == null) {
        break missingId;
      }

      // This Button is the app's own class from com.norvirex.android.view, not
      // android.widget.Button. The layout must declare that class under this id, or the assignment
      // throws.
      id = R.id.btnViewProfile;
      Button btnViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnViewProfile == null) {
        break missingId;
      }

      id = R.id.cardBallBadgeHighlight;
      // The generic lookup result is cast to CardView at this assignment. A view of another class
      // under this id throws ClassCastException here, before the null check, so that failure never
      // reaches the missing-id message.
      CardView cardBallBadgeHighlight = ViewBindings.findChildViewById(rootView, id);
      if (cardBallBadgeHighlight == null) {
        break missingId;
      }

      id = R.id.cardHeadToHead;
      // If two views under the root share an id, the match inside the earliest direct child wins,
      // because the children are searched in index order and the search stops at the first hit.
      CardView cardHeadToHead = ViewBindings.findChildViewById(rootView, id);
      if (cardHeadToHead == null) {
        break missingId;
      }

      id = R.id.cardManHattan;
      // Each lookup starts again from rootView; nothing found earlier narrows the later searches,
      // so a card and the views nested inside it are located independently.
      CardView cardManHattan = ViewBindings.findChildViewById(rootView, id);
      if (cardManHattan == null) {
        break missingId;
      }

      id = R.id.cardPerformanceAgainst;
      CardView cardPerformanceAgainst = ViewBindings.findChildViewById(rootView, id);
      if (cardPerformanceAgainst == null) {
        break missingId;
      }

      id = R.id.cardPerformanceAgainstBatsmen;
      CardView cardPerformanceAgainstBatsmen = ViewBindings.findChildViewById(rootView, id);
      if (cardPerformanceAgainstBatsmen == null) {
        break missingId;
      }

      id = R.id.cardPerformanceAgainstBowlingType;
      CardView cardPerformanceAgainstBowlingType = ViewBindings.findChildViewById(rootView, id);
      if (cardPerformanceAgainstBowlingType == null) {
        break missingId;
      }

      id = R.id.cardPlayingStyle;
      CardView cardPlayingStyle = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayingStyle == null) {
        break missingId;
      }

      id = R.id.cardPositionWiseWickets;
      CardView cardPositionWiseWickets = ViewBindings.findChildViewById(rootView, id);
      if (cardPositionWiseWickets == null) {
        break missingId;
      }

      id = R.id.cardTypeOfRuns;
      CardView cardTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeOfRuns == null) {
        break missingId;
      }

      id = R.id.cardWagonWheel;
      CardView cardWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (cardWagonWheel == null) {
        break missingId;
      }

      id = R.id.chartManHattan;
      // Cast to BarChart at the assignment; a LineChart under this id would throw
      // ClassCastException, and the message would not name the id the way the missing-id path
      // does.
      BarChart chartManHattan = ViewBindings.findChildViewById(rootView, id);
      if (chartManHattan == null) {
        break missingId;
      }

      id = R.id.chartPlayingStyle;
      // The single LineChart lookup; swapping its type with one of the bar charts would compile
      // only if the field, parameter and this local all change together.
      LineChart chartPlayingStyle = ViewBindings.findChildViewById(rootView, id);
      if (chartPlayingStyle == null) {
        break missingId;
      }

      id = R.id.chartPositionWiseWickets;
      BarChart chartPositionWiseWickets = ViewBindings.findChildViewById(rootView, id);
      if (chartPositionWiseWickets == null) {
        break missingId;
      }

      id = R.id.chartTypesOfRuns;
      BarChart chartTypesOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (chartTypesOfRuns == null) {
        break missingId;
      }

      id = R.id.focusAwareView;
      // Views inside this scroll container are still found by later lookups, because findViewById
      // searches each child's whole subtree and not just its direct children.
      NestedScrollView focusAwareView = ViewBindings.findChildViewById(rootView, id);
      if (focusAwareView == null) {
        break missingId;
      }

      id = R.id.ivArrowManHattan;
      // Order matters only for reporting: with ivArrowManHattan and ivGround both absent,
      // ivArrowManHattan is named because it is checked first and the break ends the block.
      SquaredImageView ivArrowManHattan = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowManHattan == null) {
        break missingId;
      }

      id = R.id.ivArrowPositionWiseWickets;
      SquaredImageView ivArrowPositionWiseWickets = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPositionWiseWickets == null) {
        break missingId;
      }

      id = R.id.ivFilterManHattan;
      SquaredImageView ivFilterManHattan = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterManHattan == null) {
        break missingId;
      }

      id = R.id.ivFilterPlayingStyle;
      SquaredImageView ivFilterPlayingStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterPlayingStyle == null) {
        break missingId;
      }

      id = R.id.ivFilterTypeOfRuns;
      SquaredImageView ivFilterTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterTypeOfRuns == null) {
        break missingId;
      }

      id = R.id.ivFilterWagonWheel;
      SquaredImageView ivFilterWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterWagonWheel == null) {
        break missingId;
      }

      id = R.id.ivGround;
      // The assignment to WagonWheelImageView checks this id's class; a SquaredImageView or other
      // class here fails with ClassCastException before the null test.
      WagonWheelImageView ivGround = ViewBindings.findChildViewById(rootView, id);
      if (ivGround == null) {
        break missingId;
      }

      id = R.id.ivInfoHeadToHead;
      // Start of the nine info icons; each follows the same pattern of id assignment, typed lookup
      // and null check, so one missing icon stops the whole bind.
      SquaredImageView ivInfoHeadToHead = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoHeadToHead == null) {
        break missingId;
      }

      id = R.id.ivInfoManHattan;
      SquaredImageView ivInfoManHattan = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoManHattan == null) {
        break missingId;
      }

      id = R.id.ivInfoPerformanceAgainst;
      SquaredImageView ivInfoPerformanceAgainst = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoPerformanceAgainst == null) {
        break missingId;
      }

      id = R.id.ivInfoPerformanceAgainstBatsmen;
      SquaredImageView ivInfoPerformanceAgainstBatsmen = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoPerformanceAgainstBatsmen == null) {
        break missingId;
      }

      id = R.id.ivInfoPerformanceAgainstBowlingType;
      SquaredImageView ivInfoPerformanceAgainstBowlingType = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoPerformanceAgainstBowlingType == null) {
        break missingId;
      }

      id = R.id.ivInfoPlayingStyle;
      SquaredImageView ivInfoPlayingStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoPlayingStyle == null) {
        break missingId;
      }

      id = R.id.ivInfoPositionWiseWickets;
      SquaredImageView ivInfoPositionWiseWickets = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoPositionWiseWickets == null) {
        break missingId;
      }

      id = R.id.ivInfoTypeOfRuns;
      SquaredImageView ivInfoTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTypeOfRuns == null) {
        break missingId;
      }

      id = R.id.ivInfoWagonWheel;
      SquaredImageView ivInfoWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoWagonWheel == null) {
        break missingId;
      }

      id = R.id.ivShareHeadToHead;
      // Share icons are checked in the same section order as the info icons, so a missing share
      // icon is reported only after all nine info icons were found.
      SquaredImageView ivShareHeadToHead = ViewBindings.findChildViewById(rootView, id);
      if (ivShareHeadToHead == null) {
        break missingId;
      }

      id = R.id.ivShareManHattan;
      SquaredImageView ivShareManHattan = ViewBindings.findChildViewById(rootView, id);
      if (ivShareManHattan == null) {
        break missingId;
      }

      id = R.id.ivSharePerformanceAgainst;
      SquaredImageView ivSharePerformanceAgainst = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePerformanceAgainst == null) {
        break missingId;
      }

      id = R.id.ivSharePerformanceAgainstBatsmen;
      SquaredImageView ivSharePerformanceAgainstBatsmen = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePerformanceAgainstBatsmen == null) {
        break missingId;
      }

      id = R.id.ivSharePerformanceAgainstBowlingType;
      SquaredImageView ivSharePerformanceAgainstBowlingType = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePerformanceAgainstBowlingType == null) {
        break missingId;
      }

      id = R.id.ivSharePlayingStyle;
      SquaredImageView ivSharePlayingStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePlayingStyle == null) {
        break missingId;
      }

      id = R.id.ivSharePositionWiseWickets;
      SquaredImageView ivSharePositionWiseWickets = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePositionWiseWickets == null) {
        break missingId;
      }

      id = R.id.ivShareTypeOfRuns;
      SquaredImageView ivShareTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTypeOfRuns == null) {
        break missingId;
      }

      id = R.id.ivShareWagonWheel;
      SquaredImageView ivShareWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWagonWheel == null) {
        break missingId;
      }

      id = R.id.ivVideoHeadToHead;
      // Video icons are the last of the icon lookups; reaching ivVideoWagonWheel means all
      // thirty-three SquaredImageView ids and ivGround were present.
      SquaredImageView ivVideoHeadToHead = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoHeadToHead == null) {
        break missingId;
      }

      id = R.id.ivVideoManHattan;
      SquaredImageView ivVideoManHattan = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoManHattan == null) {
        break missingId;
      }

      id = R.id.ivVideoPerformanceAgainst;
      SquaredImageView ivVideoPerformanceAgainst = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPerformanceAgainst == null) {
        break missingId;
      }

      id = R.id.ivVideoPerformanceAgainstBatsmen;
      SquaredImageView ivVideoPerformanceAgainstBatsmen = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPerformanceAgainstBatsmen == null) {
        break missingId;
      }

      id = R.id.ivVideoPerformanceAgainstBowlingType;
      SquaredImageView ivVideoPerformanceAgainstBowlingType = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPerformanceAgainstBowlingType == null) {
        break missingId;
      }

      id = R.id.ivVideoPlayingStyle;
      SquaredImageView ivVideoPlayingStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlayingStyle == null) {
        break missingId;
      }

      id = R.id.ivVideoPositionWiseWickets;
      SquaredImageView ivVideoPositionWiseWickets = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPositionWiseWickets == null) {
        break missingId;
      }

      id = R.id.ivVideoTypeOfRuns;
      SquaredImageView ivVideoTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTypeOfRuns == null) {
        break missingId;
      }

      id = R.id.ivVideoWagonWheel;
      SquaredImageView ivVideoWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoWagonWheel == null) {
        break missingId;
      }

      id = R.id.layBadges;
      // Container lookups start here. A container's presence does not imply its children are
      // present; each child id is still checked on its own.
      LinearLayout layBadges = ViewBindings.findChildViewById(rootView, id);
      if (layBadges == null) {
        break missingId;
      }

      id = R.id.layBottomCenter;
      LinearLayout layBottomCenter = ViewBindings.findChildViewById(rootView, id);
      if (layBottomCenter == null) {
        break missingId;
      }

      id = R.id.layBottomStats;
      LinearLayout layBottomStats = ViewBindings.findChildViewById(rootView, id);
      if (layBottomStats == null) {
        break missingId;
      }

      id = R.id.layBottomWagon;
      LinearLayout layBottomWagon = ViewBindings.findChildViewById(rootView, id);
      if (layBottomWagon == null) {
        break missingId;
      }

      id = R.id.layCenter;
      LinearLayout layCenter = ViewBindings.findChildViewById(rootView, id);
      if (layCenter == null) {
        break missingId;
      }

      id = R.id.layEmptyView;
      LinearLayout layEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layEmptyView == null) {
        break missingId;
      }

      id = R.id.layHeadToHeadData;
      // Assigned to RelativeLayout, so the layout must use that class or a subclass for this id; a
      // LinearLayout under this id would throw ClassCastException here.
      RelativeLayout layHeadToHeadData = ViewBindings.findChildViewById(rootView, id);
      if (layHeadToHeadData == null) {
        break missingId;
      }

      id = R.id.layHighlights;
      LinearLayout layHighlights = ViewBindings.findChildViewById(rootView, id);
      if (layHighlights == null) {
        break missingId;
      }

      id = R.id.layManHattanData;
      LinearLayout layManHattanData = ViewBindings.findChildViewById(rootView, id);
      if (layManHattanData == null) {
        break missingId;
      }

      id = R.id.layPerformanceAgainstBatsmenData;
      LinearLayout layPerformanceAgainstBatsmenData = ViewBindings.findChildViewById(rootView, id);
      if (layPerformanceAgainstBatsmenData == null) {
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

      id = R.id.layPositionWiseWicketData;
      LinearLayout layPositionWiseWicketData = ViewBindings.findChildViewById(rootView, id);
      if (layPositionWiseWicketData == null) {
        break missingId;
      }

      id = R.id.layTop;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.layTopCenter;
      LinearLayout layTopCenter = ViewBindings.findChildViewById(rootView, id);
      if (layTopCenter == null) {
        break missingId;
      }

      id = R.id.layTypeOfRunsData;
      LinearLayout layTypeOfRunsData = ViewBindings.findChildViewById(rootView, id);
      if (layTypeOfRunsData == null) {
        break missingId;
      }

      id = R.id.layWagonData;
      // Second RelativeLayout container; layWagonData and layWagonWheelData are distinct ids and
      // are both required.
      RelativeLayout layWagonData = ViewBindings.findChildViewById(rootView, id);
      if (layWagonData == null) {
        break missingId;
      }

      id = R.id.layWagonWheelData;
      RelativeLayout layWagonWheelData = ViewBindings.findChildViewById(rootView, id);
      if (layWagonWheelData == null) {
        break missingId;
      }

      id = R.id.lnrBallBadgeHighlight;
      LinearLayout lnrBallBadgeHighlight = ViewBindings.findChildViewById(rootView, id);
      if (lnrBallBadgeHighlight == null) {
        break missingId;
      }

      id = R.id.lnrHeadToHead;
      LinearLayout lnrHeadToHead = ViewBindings.findChildViewById(rootView, id);
      if (lnrHeadToHead == null) {
        break missingId;
      }

      // No id is assigned and no lookup runs: the root fills this slot because findChildViewById
      // never matches rootView. The cast throws ClassCastException if the root is a ViewGroup but
      // not a LinearLayout, before any of the remaining lookups run.
      LinearLayout lnrMainData = (LinearLayout) rootView;

      id = R.id.lnrManHattan;
      // Lookups resume here; id now switches from lnrHeadToHead to lnrManHattan, and the root cast
      // above did not touch it.
      LinearLayout lnrManHattan = ViewBindings.findChildViewById(rootView, id);
      if (lnrManHattan == null) {
        break missingId;
      }

      id = R.id.lnrManHattanNote;
      LinearLayout lnrManHattanNote = ViewBindings.findChildViewById(rootView, id);
      if (lnrManHattanNote == null) {
        break missingId;
      }

      id = R.id.lnrPerformanceAgainst;
      LinearLayout lnrPerformanceAgainst = ViewBindings.findChildViewById(rootView, id);
      if (lnrPerformanceAgainst == null) {
        break missingId;
      }

      id = R.id.lnrPerformanceAgainstBatsmen;
      LinearLayout lnrPerformanceAgainstBatsmen = ViewBindings.findChildViewById(rootView, id);
      if (lnrPerformanceAgainstBatsmen == null) {
        break missingId;
      }

      id = R.id.lnrPerformanceAgainstBowlingType;
      LinearLayout lnrPerformanceAgainstBowlingType = ViewBindings.findChildViewById(rootView, id);
      if (lnrPerformanceAgainstBowlingType == null) {
        break missingId;
      }

      id = R.id.lnrPositionWiseWickets;
      LinearLayout lnrPositionWiseWickets = ViewBindings.findChildViewById(rootView, id);
      if (lnrPositionWiseWickets == null) {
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

      id = R.id.lnrWagonWheel;
      LinearLayout lnrWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (lnrWagonWheel == null) {
        break missingId;
      }

      id = R.id.rawManHattanDivider;
      // Looked up as a plain View because only the nested binding needs the included layout's
      // type; the raw view is not kept in any field of this class.
      View rawManHattanDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawManHattanDivider == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it is never handed null. Any exception
      // it throws propagates straight out of this method rather than through the missing-id path
      // below.
      RawDividerInsightsBinding binding_rawManHattanDivider = RawDividerInsightsBinding.bind(rawManHattanDivider);

      id = R.id.rawPlayingStyleDivider;
      View rawPlayingStyleDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawPlayingStyleDivider == null) {
        break missingId;
      }
      // Same pattern as the divider above: find the included view, stop on null, then wrap it in
      // its own binding and keep only that wrapper.
      RawDividerInsightsBinding binding_rawPlayingStyleDivider = RawDividerInsightsBinding.bind(rawPlayingStyleDivider);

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

      id = R.id.rbAll;
      // Assigned to the app's RadioButton class, so the layout must declare that class here; an
      // android.widget.RadioButton under this id would throw ClassCastException at this line.
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rbOffSide;
      RadioButton rbOffSide = ViewBindings.findChildViewById(rootView, id);
      if (rbOffSide == null) {
        break missingId;
      }

      id = R.id.rbOnSide;
      RadioButton rbOnSide = ViewBindings.findChildViewById(rootView, id);
      if (rbOnSide == null) {
        break missingId;
      }

      id = R.id.recycleBottom;
      // Found like any other view; the binding attaches no adapter here, so the list stays empty
      // until owning code configures it.
      RecyclerView recycleBottom = ViewBindings.findChildViewById(rootView, id);
      if (recycleBottom == null) {
        break missingId;
      }

      id = R.id.recycleHeadToHead;
      RecyclerView recycleHeadToHead = ViewBindings.findChildViewById(rootView, id);
      if (recycleHeadToHead == null) {
        break missingId;
      }

      id = R.id.recycleLegend;
      RecyclerView recycleLegend = ViewBindings.findChildViewById(rootView, id);
      if (recycleLegend == null) {
        break missingId;
      }

      id = R.id.recycleTop;
      RecyclerView recycleTop = ViewBindings.findChildViewById(rootView, id);
      if (recycleTop == null) {
        break missingId;
      }

      id = R.id.recyclerHighlight;
      RecyclerView recyclerHighlight = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHighlight == null) {
        break missingId;
      }

      id = R.id.recyclerViewBadges;
      RecyclerView recyclerViewBadges = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBadges == null) {
        break missingId;
      }

      id = R.id.rgSide;
      // rgSide is checked after the three radio buttons and the six recycle lists, so a layout
      // missing both rbAll and rgSide reports rbAll.
      RadioGroup rgSide = ViewBindings.findChildViewById(rootView, id);
      if (rgSide == null) {
        break missingId;
      }

      id = R.id.rvManHattanStatement;
      // The seven rv lookups that follow are independent of the six recycle lookups above; the
      // prefix differs, but each id is still required.
      RecyclerView rvManHattanStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvManHattanStatement == null) {
        break missingId;
      }

      id = R.id.rvPerformanceAgainst;
      RecyclerView rvPerformanceAgainst = ViewBindings.findChildViewById(rootView, id);
      if (rvPerformanceAgainst == null) {
        break missingId;
      }

      id = R.id.rvPerformanceAgainstBatsmen;
      RecyclerView rvPerformanceAgainstBatsmen = ViewBindings.findChildViewById(rootView, id);
      if (rvPerformanceAgainstBatsmen == null) {
        break missingId;
      }

      id = R.id.rvPerformanceAgainstBowlingType;
      RecyclerView rvPerformanceAgainstBowlingType = ViewBindings.findChildViewById(rootView, id);
      if (rvPerformanceAgainstBowlingType == null) {
        break missingId;
      }

      id = R.id.rvPlayingStyleStatement;
      RecyclerView rvPlayingStyleStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayingStyleStatement == null) {
        break missingId;
      }

      id = R.id.rvPositionWiseWicketsStatement;
      RecyclerView rvPositionWiseWicketsStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvPositionWiseWicketsStatement == null) {
        break missingId;
      }

      id = R.id.rvTypeOfRunsStatement;
      RecyclerView rvTypeOfRunsStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeOfRunsStatement == null) {
        break missingId;
      }

      // TextView is the app's own class from com.norvirex.android.view. Every tv lookup below
      // depends on the layout declaring that class.
      id = R.id.tvBadgesTitle;
      TextView tvBadgesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgesTitle == null) {
        break missingId;
      }

      id = R.id.tvBallFacedTitle;
      TextView tvBallFacedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBallFacedTitle == null) {
        break missingId;
      }

      id = R.id.tvBallSummary;
      TextView tvBallSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvBallSummary == null) {
        break missingId;
      }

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

      id = R.id.tvCover;
      TextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tvFineLag;
      TextView tvFineLag = ViewBindings.findChildViewById(rootView, id);
      if (tvFineLag == null) {
        break missingId;
      }

      id = R.id.tvHeadToHead;
      TextView tvHeadToHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadToHead == null) {
        break missingId;
      }

      id = R.id.tvHighlightTitle;
      TextView tvHighlightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightTitle == null) {
        break missingId;
      }

      id = R.id.tvLeg;
      TextView tvLeg = ViewBindings.findChildViewById(rootView, id);
      if (tvLeg == null) {
        break missingId;
      }

      id = R.id.tvLongOff;
      TextView tvLongOff = ViewBindings.findChildViewById(rootView, id);
      if (tvLongOff == null) {
        break missingId;
      }

      id = R.id.tvLongOn;
      TextView tvLongOn = ViewBindings.findChildViewById(rootView, id);
      if (tvLongOn == null) {
        break missingId;
      }

      id = R.id.tvManHattan;
      TextView tvManHattan = ViewBindings.findChildViewById(rootView, id);
      if (tvManHattan == null) {
        break missingId;
      }

      id = R.id.tvManHattanCount;
      TextView tvManHattanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvManHattanCount == null) {
        break missingId;
      }

      id = R.id.tvManHattanXAxis;
      TextView tvManHattanXAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvManHattanXAxis == null) {
        break missingId;
      }

      id = R.id.tvManHattanYAxis;
      // Assigned to VerticalTextView, so this id must use that class; the x-axis label just above
      // is the app's ordinary TextView and the two cannot trade classes.
      VerticalTextView tvManHattanYAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvManHattanYAxis == null) {
        break missingId;
      }

      id = R.id.tvMidWicket;
      TextView tvMidWicket = ViewBindings.findChildViewById(rootView, id);
      if (tvMidWicket == null) {
        break missingId;
      }

      id = R.id.tvMsgEmpty;
      // Checked like any other text view; there is no special handling for empty-state views, and
      // its absence fails bind like any other missing id.
      TextView tvMsgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgEmpty == null) {
        break missingId;
      }

      id = R.id.tvOff;
      TextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tvPerformanceAgainst;
      TextView tvPerformanceAgainst = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceAgainst == null) {
        break missingId;
      }

      id = R.id.tvPerformanceAgainstBatsmen;
      TextView tvPerformanceAgainstBatsmen = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceAgainstBatsmen == null) {
        break missingId;
      }

      id = R.id.tvPerformanceAgainstBowlingType;
      TextView tvPerformanceAgainstBowlingType = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceAgainstBowlingType == null) {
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

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvPositionWiseWickets;
      TextView tvPositionWiseWickets = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionWiseWickets == null) {
        break missingId;
      }

      id = R.id.tvPositionWiseWicketsXAxis;
      TextView tvPositionWiseWicketsXAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionWiseWicketsXAxis == null) {
        break missingId;
      }

      id = R.id.tvPositionWiseWicketsYAxis;
      VerticalTextView tvPositionWiseWicketsYAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionWiseWicketsYAxis == null) {
        break missingId;
      }

      id = R.id.tvRunsAll;
      TextView tvRunsAll = ViewBindings.findChildViewById(rootView, id);
      if (tvRunsAll == null) {
        break missingId;
      }

      id = R.id.tvRunsLHB;
      TextView tvRunsLHB = ViewBindings.findChildViewById(rootView, id);
      if (tvRunsLHB == null) {
        break missingId;
      }

      id = R.id.tvRunsRHB;
      TextView tvRunsRHB = ViewBindings.findChildViewById(rootView, id);
      if (tvRunsRHB == null) {
        break missingId;
      }

      id = R.id.tvSquareLeg;
      TextView tvSquareLeg = ViewBindings.findChildViewById(rootView, id);
      if (tvSquareLeg == null) {
        break missingId;
      }

      id = R.id.tvThirdMan;
      TextView tvThirdMan = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdMan == null) {
        break missingId;
      }

      id = R.id.tvTypeOfRunsTotalRuns;
      TextView tvTypeOfRunsTotalRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfRunsTotalRuns == null) {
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

      id = R.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.tvWWRun;
      // Checked before tvWagonWheel because lookups follow the same code-point order as the
      // fields, with uppercase W sorting ahead of lowercase a.
      TextView tvWWRun = ViewBindings.findChildViewById(rootView, id);
      if (tvWWRun == null) {
        break missingId;
      }

      id = R.id.tvWagonWheel;
      TextView tvWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonWheel == null) {
        break missingId;
      }

      id = R.id.tvWagonWheelNote;
      TextView tvWagonWheelNote = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonWheelNote == null) {
        break missingId;
      }

      id = R.id.viewBallSummaryLock;
      // First of the ten lock overlays. Each is found as a plain View and wrapped by
      // RawLockInsightCardOverlayBinding.bind once the null check passes.
      View viewBallSummaryLock = ViewBindings.findChildViewById(rootView, id);
      if (viewBallSummaryLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewBallSummaryLock = RawLockInsightCardOverlayBinding.bind(viewBallSummaryLock);

      id = R.id.viewHeadToHeadLock;
      View viewHeadToHeadLock = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadToHeadLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewHeadToHeadLock = RawLockInsightCardOverlayBinding.bind(viewHeadToHeadLock);

      id = R.id.viewManHattanLock;
      View viewManHattanLock = ViewBindings.findChildViewById(rootView, id);
      if (viewManHattanLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewManHattanLock = RawLockInsightCardOverlayBinding.bind(viewManHattanLock);

      id = R.id.viewPerformanceAgainstBatsmenLock;
      View viewPerformanceAgainstBatsmenLock = ViewBindings.findChildViewById(rootView, id);
      if (viewPerformanceAgainstBatsmenLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewPerformanceAgainstBatsmenLock = RawLockInsightCardOverlayBinding.bind(viewPerformanceAgainstBatsmenLock);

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

      id = R.id.viewPlayingStyleLock;
      View viewPlayingStyleLock = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayingStyleLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewPlayingStyleLock = RawLockInsightCardOverlayBinding.bind(viewPlayingStyleLock);

      id = R.id.viewPositionWiseWicketLock;
      View viewPositionWiseWicketLock = ViewBindings.findChildViewById(rootView, id);
      if (viewPositionWiseWicketLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewPositionWiseWicketLock = RawLockInsightCardOverlayBinding.bind(viewPositionWiseWicketLock);

      id = R.id.viewTypeOfRunsLock;
      View viewTypeOfRunsLock = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeOfRunsLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewTypeOfRunsLock = RawLockInsightCardOverlayBinding.bind(viewTypeOfRunsLock);

      id = R.id.viewWagonWheelLock;
      // Last lookup in the block; passing its null check means every required id was found, and
      // control falls through to the return.
      View viewWagonWheelLock = ViewBindings.findChildViewById(rootView, id);
      if (viewWagonWheelLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewWagonWheelLock = RawLockInsightCardOverlayBinding.bind(viewWagonWheelLock);

      // Passes arguments in constructor order, using the binding_ locals rather than the raw
      // included views for the dividers and locks. rootView is cast to LinearLayout again, the
      // same cast that produced lnrMainData, so both arguments are one object.
      return new FragmentPlayerMatchDetailBinding((LinearLayout) rootView, btnViewInsights,
          btnViewProfile, cardBallBadgeHighlight, cardHeadToHead, cardManHattan,
          cardPerformanceAgainst, cardPerformanceAgainstBatsmen, cardPerformanceAgainstBowlingType,
          cardPlayingStyle, cardPositionWiseWickets, cardTypeOfRuns, cardWagonWheel,
          chartManHattan, chartPlayingStyle, chartPositionWiseWickets, chartTypesOfRuns,
          focusAwareView, ivArrowManHattan, ivArrowPositionWiseWickets, ivFilterManHattan,
          ivFilterPlayingStyle, ivFilterTypeOfRuns, ivFilterWagonWheel, ivGround, ivInfoHeadToHead,
          ivInfoManHattan, ivInfoPerformanceAgainst, ivInfoPerformanceAgainstBatsmen,
          ivInfoPerformanceAgainstBowlingType, ivInfoPlayingStyle, ivInfoPositionWiseWickets,
          ivInfoTypeOfRuns, ivInfoWagonWheel, ivShareHeadToHead, ivShareManHattan,
          ivSharePerformanceAgainst, ivSharePerformanceAgainstBatsmen,
          ivSharePerformanceAgainstBowlingType, ivSharePlayingStyle, ivSharePositionWiseWickets,
          ivShareTypeOfRuns, ivShareWagonWheel, ivVideoHeadToHead, ivVideoManHattan,
          ivVideoPerformanceAgainst, ivVideoPerformanceAgainstBatsmen,
          ivVideoPerformanceAgainstBowlingType, ivVideoPlayingStyle, ivVideoPositionWiseWickets,
          ivVideoTypeOfRuns, ivVideoWagonWheel, layBadges, layBottomCenter, layBottomStats,
          layBottomWagon, layCenter, layEmptyView, layHeadToHeadData, layHighlights,
          layManHattanData, layPerformanceAgainstBatsmenData, layPerformanceAgainstBowlingTypeData,
          layPerformanceAgainstData, layPlayingStyleData, layPositionWiseWicketData, layTop,
          layTopCenter, layTypeOfRunsData, layWagonData, layWagonWheelData, lnrBallBadgeHighlight,
          lnrHeadToHead, lnrMainData, lnrManHattan, lnrManHattanNote, lnrPerformanceAgainst,
          lnrPerformanceAgainstBatsmen, lnrPerformanceAgainstBowlingType, lnrPositionWiseWickets,
          lnrTypeOfRuns, lnrTypeOfRunsNote, lnrWagonWheel, binding_rawManHattanDivider,
          binding_rawPlayingStyleDivider, binding_rawPositionWiseWicketsDivider,
          binding_rawTypeOfRunsDivider, rbAll, rbOffSide, rbOnSide, recycleBottom,
          recycleHeadToHead, recycleLegend, recycleTop, recyclerHighlight, recyclerViewBadges,
          rgSide, rvManHattanStatement, rvPerformanceAgainst, rvPerformanceAgainstBatsmen,
          rvPerformanceAgainstBowlingType, rvPlayingStyleStatement, rvPositionWiseWicketsStatement,
          rvTypeOfRunsStatement, tvBadgesTitle, tvBallFacedTitle, tvBallSummary, tvColumnFive,
          tvColumnFour, tvColumnOne, tvColumnSeven, tvColumnSix, tvColumnThree, tvColumnTwo,
          tvCover, tvFineLag, tvHeadToHead, tvHighlightTitle, tvLeg, tvLongOff, tvLongOn,
          tvManHattan, tvManHattanCount, tvManHattanXAxis, tvManHattanYAxis, tvMidWicket,
          tvMsgEmpty, tvOff, tvPerformanceAgainst, tvPerformanceAgainstBatsmen,
          tvPerformanceAgainstBowlingType, tvPlayingStyle, tvPlayingStyleXAxis, tvPlayingStyleYAxis,
          tvPoint, tvPositionWiseWickets, tvPositionWiseWicketsXAxis, tvPositionWiseWicketsYAxis,
          tvRunsAll, tvRunsLHB, tvRunsRHB, tvSquareLeg, tvThirdMan, tvTypeOfRunsTotalRuns,
          tvTypesOfRuns, tvTypesOfRunsXAxis, tvTypesOfRunsYAxis, tvViewAll, tvWWRun, tvWagonWheel,
          tvWagonWheelNote, binding_viewBallSummaryLock, binding_viewHeadToHeadLock,
          binding_viewManHattanLock, binding_viewPerformanceAgainstBatsmenLock,
          binding_viewPerformanceAgainstBowlLock, binding_viewPerformanceAgainstLock,
          binding_viewPlayingStyleLock, binding_viewPositionWiseWicketLock,
          binding_viewTypeOfRunsLock, binding_viewWagonWheelLock);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns the
    // numeric id into its package:type/entry form, so a missing cardWagonWheel gives a name ending
    // in id/cardWagonWheel.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reaches callers of both bind and inflate as a NullPointerException;
    // String.concat joins the fixed prefix with the resolved name, and the resulting message is
    // the only clue to which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
