/*
 * Binds fragment_match_batting_insights, a RelativeLayout root holding CardViews, one BarChart,
 * squared icons, plain ImageViews, LinearLayout containers, a nested scroll view, radio buttons
 * and groups, RecyclerViews, TextViews and eight included lock overlays. The filter, info, share,
 * video and lock groups each have one member per section: BestBatsman, BestPartnership, FaceOff,
 * GameChangingOvers, HighestRunOver, MaidenOver, PhasesOfPlay and RunComparision. bind walks well
 * over a hundred ids one at a time, stops at the first missing one with a NullPointerException
 * that names it, and otherwise hands every found view and bound overlay to the constructor in
 * field order.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.mikephil.charting.charts.BarChart;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentMatchBattingInsightsBinding implements ViewBinding {
  /**
   * Public and final like every other field; bind fills it with the very view it searched, cast to
   * RelativeLayout, and getRoot returns it. Callers cannot reassign any field, but the views
   * themselves stay mutable.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * First of eleven CardView fields: one per section named for the icon groups, plus
   * cardMatchScore and the two team cards cardTeamABestPartnership and cardTeamBBestPartnership.
   */
  @NonNull
  public final CardView cardBestBatsman;

  @NonNull
  public final CardView cardBestPartnership;

  @NonNull
  public final CardView cardFaceOff;

  @NonNull
  public final CardView cardGameChangingOvers;

  @NonNull
  public final CardView cardHighestRunOver;

  @NonNull
  public final CardView cardMaidenOver;

  /**
   * cardMatchScore and the two team partnership cards have no filter, info, share, video or lock
   * field with a matching section name, unlike the other eight cards.
   */
  @NonNull
  public final CardView cardMatchScore;

  @NonNull
  public final CardView cardPhasesOfPlay;

  @NonNull
  public final CardView cardRunComparision;

  @NonNull
  public final CardView cardTeamABestPartnership;

  @NonNull
  public final CardView cardTeamBBestPartnership;

  /**
   * The only chart field; its type is BarChart from the com.github.mikephil.charting library, so
   * bind needs a view of that class or a subclass under R.id.chartRunComparision.
   */
  @NonNull
  public final BarChart chartRunComparision;

  /**
   * ivFilter, ivInfo, ivShare and ivVideo each hold eight SquaredImageView fields in the same
   * section order, so the four groups line up by name, for example ivFilterMaidenOver,
   * ivInfoMaidenOver, ivShareMaidenOver and ivVideoMaidenOver.
   */
  @NonNull
  public final SquaredImageView ivFilterBestBatsman;

  @NonNull
  public final SquaredImageView ivFilterBestPartnership;

  @NonNull
  public final SquaredImageView ivFilterFaceOff;

  @NonNull
  public final SquaredImageView ivFilterGameChangingOvers;

  @NonNull
  public final SquaredImageView ivFilterHighestRunOver;

  @NonNull
  public final SquaredImageView ivFilterMaidenOver;

  @NonNull
  public final SquaredImageView ivFilterPhasesOfPlay;

  @NonNull
  public final SquaredImageView ivFilterRunComparision;

  /**
   * Info icons follow the filter icons in both the field list and bind, so a layout missing
   * ivFilterBestBatsman and ivInfoBestBatsman reports only the filter id.
   */
  @NonNull
  public final SquaredImageView ivInfoBestBatsman;

  @NonNull
  public final SquaredImageView ivInfoBestPartnership;

  @NonNull
  public final SquaredImageView ivInfoFaceOff;

  @NonNull
  public final SquaredImageView ivInfoGameChangingOvers;

  @NonNull
  public final SquaredImageView ivInfoHighestRunOver;

  @NonNull
  public final SquaredImageView ivInfoMaidenOver;

  @NonNull
  public final SquaredImageView ivInfoPhasesOfPlay;

  @NonNull
  public final SquaredImageView ivInfoRunComparision;

  /**
   * Two plain ImageViews, first and second inning, whose matching TextViews tvLegendFirstInning
   * and tvLegendSecondInning are declared further down; unlike the section icons they are cast to
   * android.widget.ImageView.
   */
  @NonNull
  public final ImageView ivLegendFirstInning;

  @NonNull
  public final ImageView ivLegendSecondInning;

  /**
   * Four ImageViews cover two teams by two players, A and B each; ivTeamAPlayerAPhoto through
   * ivTeamBPlayerBPhoto form a second, separate set on the same team and player grid.
   */
  @NonNull
  public final ImageView ivProTeamAPlayerA;

  @NonNull
  public final ImageView ivProTeamAPlayerB;

  @NonNull
  public final ImageView ivProTeamBPlayerA;

  @NonNull
  public final ImageView ivProTeamBPlayerB;

  /**
   * Declared as View, not ImageView, so the lookup accepts a view of any class under this id; it
   * pairs by letter with the TextView tvRunComparisonA.
   */
  @NonNull
  public final View ivRunComparisonA;

  @NonNull
  public final View ivRunComparisonB;

  /**
   * Share icons: the third eight-member SquaredImageView group, same section order as the filter
   * and info icons.
   */
  @NonNull
  public final SquaredImageView ivShareBestBatsman;

  @NonNull
  public final SquaredImageView ivShareBestPartnership;

  @NonNull
  public final SquaredImageView ivShareFaceOff;

  @NonNull
  public final SquaredImageView ivShareGameChangingOvers;

  @NonNull
  public final SquaredImageView ivShareHighestRunOver;

  @NonNull
  public final SquaredImageView ivShareMaidenOver;

  @NonNull
  public final SquaredImageView ivSharePhasesOfPlay;

  @NonNull
  public final SquaredImageView ivShareRunComparision;

  /**
   * Plain ImageViews between the share and video groups, so unlike the SquaredImageView fields
   * around them they need only be some ImageView in the layout.
   */
  @NonNull
  public final ImageView ivTeamAPlayerAPhoto;

  @NonNull
  public final ImageView ivTeamAPlayerBPhoto;

  @NonNull
  public final ImageView ivTeamBPlayerAPhoto;

  @NonNull
  public final ImageView ivTeamBPlayerBPhoto;

  /**
   * Video icons close the SquaredImageView groups; with these, each of the eight sections has a
   * filter, info, share and video icon.
   */
  @NonNull
  public final SquaredImageView ivVideoBestBatsman;

  @NonNull
  public final SquaredImageView ivVideoBestPartnership;

  @NonNull
  public final SquaredImageView ivVideoFaceOff;

  @NonNull
  public final SquaredImageView ivVideoGameChangingOvers;

  @NonNull
  public final SquaredImageView ivVideoHighestRunOver;

  @NonNull
  public final SquaredImageView ivVideoMaidenOver;

  @NonNull
  public final SquaredImageView ivVideoPhasesOfPlay;

  @NonNull
  public final SquaredImageView ivVideoRunComparision;

  /**
   * Nine LinearLayout fields named lay: seven match section names, with no layBestBatsman, and two
   * are the per-team layTeamAMaidenOverheader and layTeamBMaidenOverheader.
   */
  @NonNull
  public final LinearLayout layBestPartnership;

  @NonNull
  public final LinearLayout layFaceOff;

  @NonNull
  public final LinearLayout layGameChangingOvers;

  @NonNull
  public final LinearLayout layHighestRunOver;

  @NonNull
  public final LinearLayout layMaidenOver;

  @NonNull
  public final LinearLayout layPhasesOfPlay;

  @NonNull
  public final LinearLayout layRunComparision;

  @NonNull
  public final LinearLayout layTeamAMaidenOverheader;

  @NonNull
  public final LinearLayout layTeamBMaidenOverheader;

  /**
   * Eight LinearLayout fields ending in Data, one per section; the run comparison one is spelled
   * lnrRunComparasionData, and code reaching it must use that spelling rather than the
   * RunComparision spelling of the other fields.
   */
  @NonNull
  public final LinearLayout lnrBestBatsmanData;

  @NonNull
  public final LinearLayout lnrBestPartnershipData;

  @NonNull
  public final LinearLayout lnrFaceOffData;

  @NonNull
  public final LinearLayout lnrGameChangingOversData;

  @NonNull
  public final LinearLayout lnrHighestRunOverData;

  @NonNull
  public final LinearLayout lnrMaidenOverData;

  @NonNull
  public final LinearLayout lnrPhasesOfPlayData;

  @NonNull
  public final LinearLayout lnrRunComparasionData;

  /**
   * A child scroll view found by id, distinct from the RelativeLayout root returned by getRoot.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Four RadioButtons, team A and team B for FaceOff and for GameChangingOvers; bind finds each
   * directly from the root, so their placement inside the radio groups declared next is not
   * checked here.
   */
  @NonNull
  public final RadioButton radioFaceOffTeamA;

  @NonNull
  public final RadioButton radioFaceOffTeamB;

  @NonNull
  public final RadioButton radioGameChangingOversTeamA;

  @NonNull
  public final RadioButton radioGameChangingOversTeamB;

  /**
   * The two RadioGroups carry the same FaceOff and GameChangingOvers names as the buttons and are
   * looked up after them.
   */
  @NonNull
  public final RadioGroup radioGroupFaceOff;

  @NonNull
  public final RadioGroup radioGroupGameChangingOvers;

  /**
   * First of nineteen RecyclerView fields; their names mix the prefixes recycle, recyclerView and
   * rv, and each is found under the id of exactly the same name.
   */
  @NonNull
  public final RecyclerView recycleBestBatters;

  @NonNull
  public final RecyclerView recyclerViewFaceOffPlayers;

  @NonNull
  public final RecyclerView recyclerViewPhases;

  /**
   * Five statement lists cover BestBatsman, MaidenOver, PartnerShip, PhasesOfPlay and
   * RunComparision; the partnership one is written recycleStatementPartnerShip with a capital S.
   */
  @NonNull
  public final RecyclerView recycleStatementBestBatsman;

  @NonNull
  public final RecyclerView recycleStatementMaidenOver;

  @NonNull
  public final RecyclerView recycleStatementPartnerShip;

  @NonNull
  public final RecyclerView recycleStatementPhasesOfPlay;

  @NonNull
  public final RecyclerView recycleStatementRunComparision;

  /**
   * Team lists come in mirrored sets: recycleTeamA with its Batsman, Bowler and MaidenOver lists
   * for team A, then the same four for team B.
   */
  @NonNull
  public final RecyclerView recycleTeamA;

  @NonNull
  public final RecyclerView recycleTeamABatsman;

  @NonNull
  public final RecyclerView recycleTeamABowler;

  @NonNull
  public final RecyclerView recycleTeamAMaidenOver;

  @NonNull
  public final RecyclerView recycleTeamB;

  @NonNull
  public final RecyclerView recycleTeamBBatsman;

  @NonNull
  public final RecyclerView recycleTeamBBowler;

  @NonNull
  public final RecyclerView recycleTeamBMaidenOver;

  @NonNull
  public final RecyclerView recycleViewGameChangingOvers;

  @NonNull
  public final RecyclerView recycleViewPhasesOfPlayWon;

  /**
   * Last RecyclerView in both the field list and bind; the TextView lookups start right after it.
   */
  @NonNull
  public final RecyclerView rvPerformanceAgainstBowler;

  /**
   * Eight title TextViews, one per section, begin here; every TextView field uses the class from
   * com.norvirex.android.view imported in place of android.widget.TextView, so each lookup casts
   * to that type.
   */
  @NonNull
  public final TextView tvBestBatsmanTitle;

  @NonNull
  public final TextView tvBestPartnershipTitle;

  @NonNull
  public final TextView tvFaceOffTitle;

  @NonNull
  public final TextView tvGameChangingOversTitle;

  @NonNull
  public final TextView tvHighestRunOverTitle;

  /**
   * Label counterparts of ivLegendFirstInning and ivLegendSecondInning; bind finds them far from
   * those images because lookups follow the field order, not the pairing.
   */
  @NonNull
  public final TextView tvLegendFirstInning;

  @NonNull
  public final TextView tvLegendSecondInning;

  @NonNull
  public final TextView tvMaidenOverTitle;

  /**
   * Sits alone between the section titles and the two per-team no-data TextViews that follow it.
   */
  @NonNull
  public final TextView tvMatchSummary;

  /**
   * Team A has four maiden-over fields, this one, recycleTeamAMaidenOver, layTeamAMaidenOverheader
   * and tvTeamAMaidenOverTitle, and team B has the same four with B in the name.
   */
  @NonNull
  public final TextView tvNoDataTeamAMaidenOver;

  @NonNull
  public final TextView tvNoDataTeamBMaidenOver;

  @NonNull
  public final TextView tvPhasesOfPlayTitle;

  @NonNull
  public final TextView tvRunComparisionTitle;

  /**
   * Text half of the A and B run comparison pair whose other half, ivRunComparisonA, is typed as a
   * plain View.
   */
  @NonNull
  public final TextView tvRunComparisonA;

  @NonNull
  public final TextView tvRunComparisonB;

  /**
   * Sixteen team A TextViews start here and run to tvTeamAScore; tvTeamBBestPartnershipTitle
   * through tvTeamBScore mirror them name for name with B in place of A.
   */
  @NonNull
  public final TextView tvTeamABestPartnershipTitle;

  @NonNull
  public final TextView tvTeamAMaidenOverTitle;

  @NonNull
  public final TextView tvTeamAName;

  @NonNull
  public final TextView tvTeamAOvers;

  /**
   * Nine partnership fields per team: Balls, EndOver, EndRun, ForWicket, PlayerAScore,
   * PlayerBScore, Runs, StartOver and StartRun, looked up in that order.
   */
  @NonNull
  public final TextView tvTeamAPartnershipBalls;

  @NonNull
  public final TextView tvTeamAPartnershipEndOver;

  @NonNull
  public final TextView tvTeamAPartnershipEndRun;

  @NonNull
  public final TextView tvTeamAPartnershipForWicket;

  @NonNull
  public final TextView tvTeamAPartnershipPlayerAScore;

  @NonNull
  public final TextView tvTeamAPartnershipPlayerBScore;

  @NonNull
  public final TextView tvTeamAPartnershipRuns;

  @NonNull
  public final TextView tvTeamAPartnershipStartOver;

  @NonNull
  public final TextView tvTeamAPartnershipStartRun;

  @NonNull
  public final TextView tvTeamAPlayerAName;

  @NonNull
  public final TextView tvTeamAPlayerBName;

  @NonNull
  public final TextView tvTeamAScore;

  /**
   * Team B mirror; because it is checked after all team A fields, a layout missing the same field
   * for both teams reports the team A id.
   */
  @NonNull
  public final TextView tvTeamBBestPartnershipTitle;

  @NonNull
  public final TextView tvTeamBMaidenOverTitle;

  @NonNull
  public final TextView tvTeamBName;

  @NonNull
  public final TextView tvTeamBOvers;

  @NonNull
  public final TextView tvTeamBPartnershipBalls;

  @NonNull
  public final TextView tvTeamBPartnershipEndOver;

  @NonNull
  public final TextView tvTeamBPartnershipEndRun;

  @NonNull
  public final TextView tvTeamBPartnershipForWicket;

  @NonNull
  public final TextView tvTeamBPartnershipPlayerAScore;

  @NonNull
  public final TextView tvTeamBPartnershipPlayerBScore;

  @NonNull
  public final TextView tvTeamBPartnershipRuns;

  @NonNull
  public final TextView tvTeamBPartnershipStartOver;

  @NonNull
  public final TextView tvTeamBPartnershipStartRun;

  @NonNull
  public final TextView tvTeamBPlayerAName;

  @NonNull
  public final TextView tvTeamBPlayerBName;

  /**
   * tvTeamBScore is the last plain view bind resolves; only the lock overlays come after it.
   */
  @NonNull
  public final TextView tvTeamBScore;

  /**
   * Eight RawLockInsightCardOverlayBinding fields, one per section, hold nested bindings rather
   * than views; bind builds each from the include found under the id of the same name.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewBestBatsmanLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewBestPartnershipLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewFaceOffLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewGameChangingOversLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewHighestRunOverLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewMaidenOverLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewPhasesOfPlayLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewRunComparisionLock;

  public FragmentMatchBattingInsightsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardBestBatsman,
      @NonNull CardView cardBestPartnership,
      @NonNull CardView cardFaceOff,
      @NonNull CardView cardGameChangingOvers,
      @NonNull CardView cardHighestRunOver,
      @NonNull CardView cardMaidenOver,
      @NonNull CardView cardMatchScore,
      @NonNull CardView cardPhasesOfPlay,
      @NonNull CardView cardRunComparision,
      @NonNull CardView cardTeamABestPartnership,
      @NonNull CardView cardTeamBBestPartnership,
      @NonNull BarChart chartRunComparision,
      @NonNull SquaredImageView ivFilterBestBatsman,
      @NonNull SquaredImageView ivFilterBestPartnership,
      @NonNull SquaredImageView ivFilterFaceOff,
      @NonNull SquaredImageView ivFilterGameChangingOvers,
      @NonNull SquaredImageView ivFilterHighestRunOver,
      @NonNull SquaredImageView ivFilterMaidenOver,
      @NonNull SquaredImageView ivFilterPhasesOfPlay,
      @NonNull SquaredImageView ivFilterRunComparision,
      @NonNull SquaredImageView ivInfoBestBatsman,
      @NonNull SquaredImageView ivInfoBestPartnership,
      @NonNull SquaredImageView ivInfoFaceOff,
      @NonNull SquaredImageView ivInfoGameChangingOvers,
      @NonNull SquaredImageView ivInfoHighestRunOver,
      @NonNull SquaredImageView ivInfoMaidenOver,
      @NonNull SquaredImageView ivInfoPhasesOfPlay,
      @NonNull SquaredImageView ivInfoRunComparision,
      @NonNull ImageView ivLegendFirstInning,
      @NonNull ImageView ivLegendSecondInning,
      @NonNull ImageView ivProTeamAPlayerA,
      @NonNull ImageView ivProTeamAPlayerB,
      @NonNull ImageView ivProTeamBPlayerA,
      @NonNull ImageView ivProTeamBPlayerB,
      @NonNull View ivRunComparisonA,
      @NonNull View ivRunComparisonB,
      @NonNull SquaredImageView ivShareBestBatsman,
      @NonNull SquaredImageView ivShareBestPartnership,
      @NonNull SquaredImageView ivShareFaceOff,
      @NonNull SquaredImageView ivShareGameChangingOvers,
      @NonNull SquaredImageView ivShareHighestRunOver,
      @NonNull SquaredImageView ivShareMaidenOver,
      @NonNull SquaredImageView ivSharePhasesOfPlay,
      @NonNull SquaredImageView ivShareRunComparision,
      @NonNull ImageView ivTeamAPlayerAPhoto,
      @NonNull ImageView ivTeamAPlayerBPhoto,
      @NonNull ImageView ivTeamBPlayerAPhoto,
      @NonNull ImageView ivTeamBPlayerBPhoto,
      @NonNull SquaredImageView ivVideoBestBatsman,
      @NonNull SquaredImageView ivVideoBestPartnership,
      @NonNull SquaredImageView ivVideoFaceOff,
      @NonNull SquaredImageView ivVideoGameChangingOvers,
      @NonNull SquaredImageView ivVideoHighestRunOver,
      @NonNull SquaredImageView ivVideoMaidenOver,
      @NonNull SquaredImageView ivVideoPhasesOfPlay,
      @NonNull SquaredImageView ivVideoRunComparision,
      @NonNull LinearLayout layBestPartnership,
      @NonNull LinearLayout layFaceOff,
      @NonNull LinearLayout layGameChangingOvers,
      @NonNull LinearLayout layHighestRunOver,
      @NonNull LinearLayout layMaidenOver,
      @NonNull LinearLayout layPhasesOfPlay,
      @NonNull LinearLayout layRunComparision,
      @NonNull LinearLayout layTeamAMaidenOverheader,
      @NonNull LinearLayout layTeamBMaidenOverheader,
      @NonNull LinearLayout lnrBestBatsmanData,
      @NonNull LinearLayout lnrBestPartnershipData,
      @NonNull LinearLayout lnrFaceOffData,
      @NonNull LinearLayout lnrGameChangingOversData,
      @NonNull LinearLayout lnrHighestRunOverData,
      @NonNull LinearLayout lnrMaidenOverData,
      @NonNull LinearLayout lnrPhasesOfPlayData,
      @NonNull LinearLayout lnrRunComparasionData,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull RadioButton radioFaceOffTeamA,
      @NonNull RadioButton radioFaceOffTeamB,
      @NonNull RadioButton radioGameChangingOversTeamA,
      @NonNull RadioButton radioGameChangingOversTeamB,
      @NonNull RadioGroup radioGroupFaceOff,
      @NonNull RadioGroup radioGroupGameChangingOvers,
      @NonNull RecyclerView recycleBestBatters,
      @NonNull RecyclerView recyclerViewFaceOffPlayers,
      @NonNull RecyclerView recyclerViewPhases,
      @NonNull RecyclerView recycleStatementBestBatsman,
      @NonNull RecyclerView recycleStatementMaidenOver,
      @NonNull RecyclerView recycleStatementPartnerShip,
      @NonNull RecyclerView recycleStatementPhasesOfPlay,
      @NonNull RecyclerView recycleStatementRunComparision,
      @NonNull RecyclerView recycleTeamA,
      @NonNull RecyclerView recycleTeamABatsman,
      @NonNull RecyclerView recycleTeamABowler,
      @NonNull RecyclerView recycleTeamAMaidenOver,
      @NonNull RecyclerView recycleTeamB,
      @NonNull RecyclerView recycleTeamBBatsman,
      @NonNull RecyclerView recycleTeamBBowler,
      @NonNull RecyclerView recycleTeamBMaidenOver,
      @NonNull RecyclerView recycleViewGameChangingOvers,
      @NonNull RecyclerView recycleViewPhasesOfPlayWon,
      @NonNull RecyclerView rvPerformanceAgainstBowler,
      @NonNull TextView tvBestBatsmanTitle,
      @NonNull TextView tvBestPartnershipTitle,
      @NonNull TextView tvFaceOffTitle,
      @NonNull TextView tvGameChangingOversTitle,
      @NonNull TextView tvHighestRunOverTitle,
      @NonNull TextView tvLegendFirstInning,
      @NonNull TextView tvLegendSecondInning,
      @NonNull TextView tvMaidenOverTitle,
      @NonNull TextView tvMatchSummary,
      @NonNull TextView tvNoDataTeamAMaidenOver,
      @NonNull TextView tvNoDataTeamBMaidenOver,
      @NonNull TextView tvPhasesOfPlayTitle,
      @NonNull TextView tvRunComparisionTitle,
      @NonNull TextView tvRunComparisonA,
      @NonNull TextView tvRunComparisonB,
      @NonNull TextView tvTeamABestPartnershipTitle,
      @NonNull TextView tvTeamAMaidenOverTitle,
      @NonNull TextView tvTeamAName,
      @NonNull TextView tvTeamAOvers,
      @NonNull TextView tvTeamAPartnershipBalls,
      @NonNull TextView tvTeamAPartnershipEndOver,
      @NonNull TextView tvTeamAPartnershipEndRun,
      @NonNull TextView tvTeamAPartnershipForWicket,
      @NonNull TextView tvTeamAPartnershipPlayerAScore,
      @NonNull TextView tvTeamAPartnershipPlayerBScore,
      @NonNull TextView tvTeamAPartnershipRuns,
      @NonNull TextView tvTeamAPartnershipStartOver,
      @NonNull TextView tvTeamAPartnershipStartRun,
      @NonNull TextView tvTeamAPlayerAName,
      @NonNull TextView tvTeamAPlayerBName,
      @NonNull TextView tvTeamAScore,
      @NonNull TextView tvTeamBBestPartnershipTitle,
      @NonNull TextView tvTeamBMaidenOverTitle,
      @NonNull TextView tvTeamBName,
      @NonNull TextView tvTeamBOvers,
      @NonNull TextView tvTeamBPartnershipBalls,
      @NonNull TextView tvTeamBPartnershipEndOver,
      @NonNull TextView tvTeamBPartnershipEndRun,
      @NonNull TextView tvTeamBPartnershipForWicket,
      @NonNull TextView tvTeamBPartnershipPlayerAScore,
      @NonNull TextView tvTeamBPartnershipPlayerBScore,
      @NonNull TextView tvTeamBPartnershipRuns,
      @NonNull TextView tvTeamBPartnershipStartOver,
      @NonNull TextView tvTeamBPartnershipStartRun,
      @NonNull TextView tvTeamBPlayerAName,
      @NonNull TextView tvTeamBPlayerBName,
      @NonNull TextView tvTeamBScore,
      @NonNull RawLockInsightCardOverlayBinding viewBestBatsmanLock,
      @NonNull RawLockInsightCardOverlayBinding viewBestPartnershipLock,
      @NonNull RawLockInsightCardOverlayBinding viewFaceOffLock,
      @NonNull RawLockInsightCardOverlayBinding viewGameChangingOversLock,
      @NonNull RawLockInsightCardOverlayBinding viewHighestRunOverLock,
      @NonNull RawLockInsightCardOverlayBinding viewMaidenOverLock,
      @NonNull RawLockInsightCardOverlayBinding viewPhasesOfPlayLock,
      @NonNull RawLockInsightCardOverlayBinding viewRunComparisionLock) {
    // Plain field assignments in field order with no checks, so the binding refers to the same
    // view objects that live in the tree.
    this.rootView = rootView;
    this.cardBestBatsman = cardBestBatsman;
    this.cardBestPartnership = cardBestPartnership;
    this.cardFaceOff = cardFaceOff;
    this.cardGameChangingOvers = cardGameChangingOvers;
    this.cardHighestRunOver = cardHighestRunOver;
    this.cardMaidenOver = cardMaidenOver;
    this.cardMatchScore = cardMatchScore;
    this.cardPhasesOfPlay = cardPhasesOfPlay;
    this.cardRunComparision = cardRunComparision;
    this.cardTeamABestPartnership = cardTeamABestPartnership;
    this.cardTeamBBestPartnership = cardTeamBBestPartnership;
    this.chartRunComparision = chartRunComparision;
    this.ivFilterBestBatsman = ivFilterBestBatsman;
    this.ivFilterBestPartnership = ivFilterBestPartnership;
    this.ivFilterFaceOff = ivFilterFaceOff;
    this.ivFilterGameChangingOvers = ivFilterGameChangingOvers;
    this.ivFilterHighestRunOver = ivFilterHighestRunOver;
    this.ivFilterMaidenOver = ivFilterMaidenOver;
    this.ivFilterPhasesOfPlay = ivFilterPhasesOfPlay;
    this.ivFilterRunComparision = ivFilterRunComparision;
    this.ivInfoBestBatsman = ivInfoBestBatsman;
    this.ivInfoBestPartnership = ivInfoBestPartnership;
    this.ivInfoFaceOff = ivInfoFaceOff;
    this.ivInfoGameChangingOvers = ivInfoGameChangingOvers;
    this.ivInfoHighestRunOver = ivInfoHighestRunOver;
    this.ivInfoMaidenOver = ivInfoMaidenOver;
    this.ivInfoPhasesOfPlay = ivInfoPhasesOfPlay;
    this.ivInfoRunComparision = ivInfoRunComparision;
    this.ivLegendFirstInning = ivLegendFirstInning;
    this.ivLegendSecondInning = ivLegendSecondInning;
    this.ivProTeamAPlayerA = ivProTeamAPlayerA;
    this.ivProTeamAPlayerB = ivProTeamAPlayerB;
    this.ivProTeamBPlayerA = ivProTeamBPlayerA;
    this.ivProTeamBPlayerB = ivProTeamBPlayerB;
    this.ivRunComparisonA = ivRunComparisonA;
    this.ivRunComparisonB = ivRunComparisonB;
    this.ivShareBestBatsman = ivShareBestBatsman;
    this.ivShareBestPartnership = ivShareBestPartnership;
    this.ivShareFaceOff = ivShareFaceOff;
    this.ivShareGameChangingOvers = ivShareGameChangingOvers;
    this.ivShareHighestRunOver = ivShareHighestRunOver;
    this.ivShareMaidenOver = ivShareMaidenOver;
    this.ivSharePhasesOfPlay = ivSharePhasesOfPlay;
    this.ivShareRunComparision = ivShareRunComparision;
    this.ivTeamAPlayerAPhoto = ivTeamAPlayerAPhoto;
    this.ivTeamAPlayerBPhoto = ivTeamAPlayerBPhoto;
    this.ivTeamBPlayerAPhoto = ivTeamBPlayerAPhoto;
    this.ivTeamBPlayerBPhoto = ivTeamBPlayerBPhoto;
    this.ivVideoBestBatsman = ivVideoBestBatsman;
    this.ivVideoBestPartnership = ivVideoBestPartnership;
    this.ivVideoFaceOff = ivVideoFaceOff;
    this.ivVideoGameChangingOvers = ivVideoGameChangingOvers;
    this.ivVideoHighestRunOver = ivVideoHighestRunOver;
    this.ivVideoMaidenOver = ivVideoMaidenOver;
    this.ivVideoPhasesOfPlay = ivVideoPhasesOfPlay;
    this.ivVideoRunComparision = ivVideoRunComparision;
    this.layBestPartnership = layBestPartnership;
    this.layFaceOff = layFaceOff;
    this.layGameChangingOvers = layGameChangingOvers;
    this.layHighestRunOver = layHighestRunOver;
    this.layMaidenOver = layMaidenOver;
    this.layPhasesOfPlay = layPhasesOfPlay;
    this.layRunComparision = layRunComparision;
    this.layTeamAMaidenOverheader = layTeamAMaidenOverheader;
    this.layTeamBMaidenOverheader = layTeamBMaidenOverheader;
    this.lnrBestBatsmanData = lnrBestBatsmanData;
    this.lnrBestPartnershipData = lnrBestPartnershipData;
    this.lnrFaceOffData = lnrFaceOffData;
    this.lnrGameChangingOversData = lnrGameChangingOversData;
    this.lnrHighestRunOverData = lnrHighestRunOverData;
    this.lnrMaidenOverData = lnrMaidenOverData;
    this.lnrPhasesOfPlayData = lnrPhasesOfPlayData;
    this.lnrRunComparasionData = lnrRunComparasionData;
    this.nestedScrollView = nestedScrollView;
    this.radioFaceOffTeamA = radioFaceOffTeamA;
    this.radioFaceOffTeamB = radioFaceOffTeamB;
    this.radioGameChangingOversTeamA = radioGameChangingOversTeamA;
    this.radioGameChangingOversTeamB = radioGameChangingOversTeamB;
    this.radioGroupFaceOff = radioGroupFaceOff;
    this.radioGroupGameChangingOvers = radioGroupGameChangingOvers;
    this.recycleBestBatters = recycleBestBatters;
    this.recyclerViewFaceOffPlayers = recyclerViewFaceOffPlayers;
    this.recyclerViewPhases = recyclerViewPhases;
    this.recycleStatementBestBatsman = recycleStatementBestBatsman;
    this.recycleStatementMaidenOver = recycleStatementMaidenOver;
    this.recycleStatementPartnerShip = recycleStatementPartnerShip;
    this.recycleStatementPhasesOfPlay = recycleStatementPhasesOfPlay;
    this.recycleStatementRunComparision = recycleStatementRunComparision;
    this.recycleTeamA = recycleTeamA;
    this.recycleTeamABatsman = recycleTeamABatsman;
    this.recycleTeamABowler = recycleTeamABowler;
    this.recycleTeamAMaidenOver = recycleTeamAMaidenOver;
    this.recycleTeamB = recycleTeamB;
    this.recycleTeamBBatsman = recycleTeamBBatsman;
    this.recycleTeamBBowler = recycleTeamBBowler;
    this.recycleTeamBMaidenOver = recycleTeamBMaidenOver;
    this.recycleViewGameChangingOvers = recycleViewGameChangingOvers;
    this.recycleViewPhasesOfPlayWon = recycleViewPhasesOfPlayWon;
    this.rvPerformanceAgainstBowler = rvPerformanceAgainstBowler;
    this.tvBestBatsmanTitle = tvBestBatsmanTitle;
    this.tvBestPartnershipTitle = tvBestPartnershipTitle;
    this.tvFaceOffTitle = tvFaceOffTitle;
    this.tvGameChangingOversTitle = tvGameChangingOversTitle;
    this.tvHighestRunOverTitle = tvHighestRunOverTitle;
    this.tvLegendFirstInning = tvLegendFirstInning;
    this.tvLegendSecondInning = tvLegendSecondInning;
    this.tvMaidenOverTitle = tvMaidenOverTitle;
    this.tvMatchSummary = tvMatchSummary;
    this.tvNoDataTeamAMaidenOver = tvNoDataTeamAMaidenOver;
    this.tvNoDataTeamBMaidenOver = tvNoDataTeamBMaidenOver;
    this.tvPhasesOfPlayTitle = tvPhasesOfPlayTitle;
    this.tvRunComparisionTitle = tvRunComparisionTitle;
    this.tvRunComparisonA = tvRunComparisonA;
    this.tvRunComparisonB = tvRunComparisonB;
    this.tvTeamABestPartnershipTitle = tvTeamABestPartnershipTitle;
    this.tvTeamAMaidenOverTitle = tvTeamAMaidenOverTitle;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamAOvers = tvTeamAOvers;
    this.tvTeamAPartnershipBalls = tvTeamAPartnershipBalls;
    this.tvTeamAPartnershipEndOver = tvTeamAPartnershipEndOver;
    this.tvTeamAPartnershipEndRun = tvTeamAPartnershipEndRun;
    this.tvTeamAPartnershipForWicket = tvTeamAPartnershipForWicket;
    this.tvTeamAPartnershipPlayerAScore = tvTeamAPartnershipPlayerAScore;
    this.tvTeamAPartnershipPlayerBScore = tvTeamAPartnershipPlayerBScore;
    this.tvTeamAPartnershipRuns = tvTeamAPartnershipRuns;
    this.tvTeamAPartnershipStartOver = tvTeamAPartnershipStartOver;
    this.tvTeamAPartnershipStartRun = tvTeamAPartnershipStartRun;
    this.tvTeamAPlayerAName = tvTeamAPlayerAName;
    this.tvTeamAPlayerBName = tvTeamAPlayerBName;
    this.tvTeamAScore = tvTeamAScore;
    this.tvTeamBBestPartnershipTitle = tvTeamBBestPartnershipTitle;
    this.tvTeamBMaidenOverTitle = tvTeamBMaidenOverTitle;
    this.tvTeamBName = tvTeamBName;
    this.tvTeamBOvers = tvTeamBOvers;
    this.tvTeamBPartnershipBalls = tvTeamBPartnershipBalls;
    this.tvTeamBPartnershipEndOver = tvTeamBPartnershipEndOver;
    this.tvTeamBPartnershipEndRun = tvTeamBPartnershipEndRun;
    this.tvTeamBPartnershipForWicket = tvTeamBPartnershipForWicket;
    this.tvTeamBPartnershipPlayerAScore = tvTeamBPartnershipPlayerAScore;
    this.tvTeamBPartnershipPlayerBScore = tvTeamBPartnershipPlayerBScore;
    this.tvTeamBPartnershipRuns = tvTeamBPartnershipRuns;
    this.tvTeamBPartnershipStartOver = tvTeamBPartnershipStartOver;
    this.tvTeamBPartnershipStartRun = tvTeamBPartnershipStartRun;
    this.tvTeamBPlayerAName = tvTeamBPlayerAName;
    this.tvTeamBPlayerBName = tvTeamBPlayerBName;
    this.tvTeamBScore = tvTeamBScore;
    this.viewBestBatsmanLock = viewBestBatsmanLock;
    this.viewBestPartnershipLock = viewBestPartnershipLock;
    this.viewFaceOffLock = viewFaceOffLock;
    this.viewGameChangingOversLock = viewGameChangingOversLock;
    this.viewHighestRunOverLock = viewHighestRunOverLock;
    this.viewMaidenOverLock = viewMaidenOverLock;
    this.viewPhasesOfPlayLock = viewPhasesOfPlayLock;
    this.viewRunComparisionLock = viewRunComparisionLock;
  }

  /**
   * Returns the RelativeLayout that bind was given, the same object whose subtree the other fields
   * point into.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchBattingInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attach, so the root keeps no parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchBattingInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, then attaches with addView only when attachToParent is true; that
    // branch requires a non-null parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_match_batting_insights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchBattingInsightsBinding bind(@NonNull View rootView) {
    int id;
    // One labelled block serves as the failure exit for all lookups: each break skips the final
    // return and falls through to building the error from the last id assigned. The local String
    // declared after the block shares the label's name, which Java allows because labels and
    // variables live in separate namespaces.
    missingId: {
      // Every lookup assigns id first; that assignment is what lets the code after the block
      // report which view was missing.
      id = R.id.cardBestBatsman;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself, and yields null when nothing matches.
      CardView cardBestBatsman = ViewBindings.findChildViewById(rootView, id);
      if (cardBestBatsman == null) {
        break missingId;
      }

      id = R.id.cardBestPartnership;
      CardView cardBestPartnership = ViewBindings.findChildViewById(rootView, id);
      if (cardBestPartnership == null) {
        break missingId;
      }

      id = R.id.cardFaceOff;
      CardView cardFaceOff = ViewBindings.findChildViewById(rootView, id);
      if (cardFaceOff == null) {
        break missingId;
      }

      id = R.id.cardGameChangingOvers;
      CardView cardGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
      if (cardGameChangingOvers == null) {
        break missingId;
      }

      id = R.id.cardHighestRunOver;
      CardView cardHighestRunOver = ViewBindings.findChildViewById(rootView, id);
      if (cardHighestRunOver == null) {
        break missingId;
      }

      id = R.id.cardMaidenOver;
      CardView cardMaidenOver = ViewBindings.findChildViewById(rootView, id);
      if (cardMaidenOver == null) {
        break missingId;
      }

      // cardMatchScore is checked between cardMaidenOver and cardPhasesOfPlay, so its absence is
      // reported only if the six cards before it were all found.
      id = R.id.cardMatchScore;
      CardView cardMatchScore = ViewBindings.findChildViewById(rootView, id);
      if (cardMatchScore == null) {
        break missingId;
      }

      id = R.id.cardPhasesOfPlay;
      CardView cardPhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
      if (cardPhasesOfPlay == null) {
        break missingId;
      }

      id = R.id.cardRunComparision;
      CardView cardRunComparision = ViewBindings.findChildViewById(rootView, id);
      if (cardRunComparision == null) {
        break missingId;
      }

      id = R.id.cardTeamABestPartnership;
      CardView cardTeamABestPartnership = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamABestPartnership == null) {
        break missingId;
      }

      id = R.id.cardTeamBBestPartnership;
      CardView cardTeamBBestPartnership = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamBBestPartnership == null) {
        break missingId;
      }

      // The generic return type means this assignment casts to BarChart; a view of another class
      // under R.id.chartRunComparision throws ClassCastException here rather than taking the
      // missing-id exit.
      id = R.id.chartRunComparision;
      BarChart chartRunComparision = ViewBindings.findChildViewById(rootView, id);
      if (chartRunComparision == null) {
        break missingId;
      }

      // From here to ivVideoRunComparision the lookups alternate between SquaredImageView groups
      // and plain ImageView sets exactly as the fields are declared.
      id = R.id.ivFilterBestBatsman;
      SquaredImageView ivFilterBestBatsman = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterBestBatsman == null) {
        break missingId;
      }

      id = R.id.ivFilterBestPartnership;
      SquaredImageView ivFilterBestPartnership = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterBestPartnership == null) {
        break missingId;
      }

      id = R.id.ivFilterFaceOff;
      SquaredImageView ivFilterFaceOff = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterFaceOff == null) {
        break missingId;
      }

      id = R.id.ivFilterGameChangingOvers;
      SquaredImageView ivFilterGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterGameChangingOvers == null) {
        break missingId;
      }

      id = R.id.ivFilterHighestRunOver;
      SquaredImageView ivFilterHighestRunOver = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterHighestRunOver == null) {
        break missingId;
      }

      id = R.id.ivFilterMaidenOver;
      SquaredImageView ivFilterMaidenOver = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterMaidenOver == null) {
        break missingId;
      }

      id = R.id.ivFilterPhasesOfPlay;
      SquaredImageView ivFilterPhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterPhasesOfPlay == null) {
        break missingId;
      }

      id = R.id.ivFilterRunComparision;
      SquaredImageView ivFilterRunComparision = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterRunComparision == null) {
        break missingId;
      }

      id = R.id.ivInfoBestBatsman;
      SquaredImageView ivInfoBestBatsman = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBestBatsman == null) {
        break missingId;
      }

      id = R.id.ivInfoBestPartnership;
      SquaredImageView ivInfoBestPartnership = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBestPartnership == null) {
        break missingId;
      }

      id = R.id.ivInfoFaceOff;
      SquaredImageView ivInfoFaceOff = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoFaceOff == null) {
        break missingId;
      }

      id = R.id.ivInfoGameChangingOvers;
      SquaredImageView ivInfoGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoGameChangingOvers == null) {
        break missingId;
      }

      id = R.id.ivInfoHighestRunOver;
      SquaredImageView ivInfoHighestRunOver = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoHighestRunOver == null) {
        break missingId;
      }

      id = R.id.ivInfoMaidenOver;
      SquaredImageView ivInfoMaidenOver = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoMaidenOver == null) {
        break missingId;
      }

      id = R.id.ivInfoPhasesOfPlay;
      SquaredImageView ivInfoPhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoPhasesOfPlay == null) {
        break missingId;
      }

      id = R.id.ivInfoRunComparision;
      SquaredImageView ivInfoRunComparision = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoRunComparision == null) {
        break missingId;
      }

      // Cast target is android.widget.ImageView, so any ImageView subclass under this id is
      // accepted.
      id = R.id.ivLegendFirstInning;
      ImageView ivLegendFirstInning = ViewBindings.findChildViewById(rootView, id);
      if (ivLegendFirstInning == null) {
        break missingId;
      }

      id = R.id.ivLegendSecondInning;
      ImageView ivLegendSecondInning = ViewBindings.findChildViewById(rootView, id);
      if (ivLegendSecondInning == null) {
        break missingId;
      }

      id = R.id.ivProTeamAPlayerA;
      ImageView ivProTeamAPlayerA = ViewBindings.findChildViewById(rootView, id);
      if (ivProTeamAPlayerA == null) {
        break missingId;
      }

      id = R.id.ivProTeamAPlayerB;
      ImageView ivProTeamAPlayerB = ViewBindings.findChildViewById(rootView, id);
      if (ivProTeamAPlayerB == null) {
        break missingId;
      }

      id = R.id.ivProTeamBPlayerA;
      ImageView ivProTeamBPlayerA = ViewBindings.findChildViewById(rootView, id);
      if (ivProTeamBPlayerA == null) {
        break missingId;
      }

      id = R.id.ivProTeamBPlayerB;
      ImageView ivProTeamBPlayerB = ViewBindings.findChildViewById(rootView, id);
      if (ivProTeamBPlayerB == null) {
        break missingId;
      }

      id = R.id.ivRunComparisonA;
      // Typed as View, so this lookup can fail only by absence, never by the view's class.
      View ivRunComparisonA = ViewBindings.findChildViewById(rootView, id);
      if (ivRunComparisonA == null) {
        break missingId;
      }

      id = R.id.ivRunComparisonB;
      View ivRunComparisonB = ViewBindings.findChildViewById(rootView, id);
      if (ivRunComparisonB == null) {
        break missingId;
      }

      id = R.id.ivShareBestBatsman;
      SquaredImageView ivShareBestBatsman = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBestBatsman == null) {
        break missingId;
      }

      id = R.id.ivShareBestPartnership;
      SquaredImageView ivShareBestPartnership = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBestPartnership == null) {
        break missingId;
      }

      id = R.id.ivShareFaceOff;
      SquaredImageView ivShareFaceOff = ViewBindings.findChildViewById(rootView, id);
      if (ivShareFaceOff == null) {
        break missingId;
      }

      id = R.id.ivShareGameChangingOvers;
      SquaredImageView ivShareGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
      if (ivShareGameChangingOvers == null) {
        break missingId;
      }

      id = R.id.ivShareHighestRunOver;
      SquaredImageView ivShareHighestRunOver = ViewBindings.findChildViewById(rootView, id);
      if (ivShareHighestRunOver == null) {
        break missingId;
      }

      id = R.id.ivShareMaidenOver;
      SquaredImageView ivShareMaidenOver = ViewBindings.findChildViewById(rootView, id);
      if (ivShareMaidenOver == null) {
        break missingId;
      }

      id = R.id.ivSharePhasesOfPlay;
      SquaredImageView ivSharePhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePhasesOfPlay == null) {
        break missingId;
      }

      id = R.id.ivShareRunComparision;
      SquaredImageView ivShareRunComparision = ViewBindings.findChildViewById(rootView, id);
      if (ivShareRunComparision == null) {
        break missingId;
      }

      id = R.id.ivTeamAPlayerAPhoto;
      ImageView ivTeamAPlayerAPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamAPlayerAPhoto == null) {
        break missingId;
      }

      id = R.id.ivTeamAPlayerBPhoto;
      ImageView ivTeamAPlayerBPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamAPlayerBPhoto == null) {
        break missingId;
      }

      id = R.id.ivTeamBPlayerAPhoto;
      ImageView ivTeamBPlayerAPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamBPlayerAPhoto == null) {
        break missingId;
      }

      id = R.id.ivTeamBPlayerBPhoto;
      ImageView ivTeamBPlayerBPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamBPlayerBPhoto == null) {
        break missingId;
      }

      id = R.id.ivVideoBestBatsman;
      SquaredImageView ivVideoBestBatsman = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBestBatsman == null) {
        break missingId;
      }

      id = R.id.ivVideoBestPartnership;
      SquaredImageView ivVideoBestPartnership = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBestPartnership == null) {
        break missingId;
      }

      id = R.id.ivVideoFaceOff;
      SquaredImageView ivVideoFaceOff = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFaceOff == null) {
        break missingId;
      }

      id = R.id.ivVideoGameChangingOvers;
      SquaredImageView ivVideoGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoGameChangingOvers == null) {
        break missingId;
      }

      id = R.id.ivVideoHighestRunOver;
      SquaredImageView ivVideoHighestRunOver = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoHighestRunOver == null) {
        break missingId;
      }

      id = R.id.ivVideoMaidenOver;
      SquaredImageView ivVideoMaidenOver = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoMaidenOver == null) {
        break missingId;
      }

      id = R.id.ivVideoPhasesOfPlay;
      SquaredImageView ivVideoPhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPhasesOfPlay == null) {
        break missingId;
      }

      id = R.id.ivVideoRunComparision;
      SquaredImageView ivVideoRunComparision = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoRunComparision == null) {
        break missingId;
      }

      // LinearLayout containers start here; all nine lay fields are checked before the eight lnr
      // fields.
      id = R.id.layBestPartnership;
      LinearLayout layBestPartnership = ViewBindings.findChildViewById(rootView, id);
      if (layBestPartnership == null) {
        break missingId;
      }

      id = R.id.layFaceOff;
      LinearLayout layFaceOff = ViewBindings.findChildViewById(rootView, id);
      if (layFaceOff == null) {
        break missingId;
      }

      id = R.id.layGameChangingOvers;
      LinearLayout layGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
      if (layGameChangingOvers == null) {
        break missingId;
      }

      id = R.id.layHighestRunOver;
      LinearLayout layHighestRunOver = ViewBindings.findChildViewById(rootView, id);
      if (layHighestRunOver == null) {
        break missingId;
      }

      id = R.id.layMaidenOver;
      LinearLayout layMaidenOver = ViewBindings.findChildViewById(rootView, id);
      if (layMaidenOver == null) {
        break missingId;
      }

      id = R.id.layPhasesOfPlay;
      LinearLayout layPhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
      if (layPhasesOfPlay == null) {
        break missingId;
      }

      id = R.id.layRunComparision;
      LinearLayout layRunComparision = ViewBindings.findChildViewById(rootView, id);
      if (layRunComparision == null) {
        break missingId;
      }

      id = R.id.layTeamAMaidenOverheader;
      LinearLayout layTeamAMaidenOverheader = ViewBindings.findChildViewById(rootView, id);
      if (layTeamAMaidenOverheader == null) {
        break missingId;
      }

      id = R.id.layTeamBMaidenOverheader;
      LinearLayout layTeamBMaidenOverheader = ViewBindings.findChildViewById(rootView, id);
      if (layTeamBMaidenOverheader == null) {
        break missingId;
      }

      // Data containers: the eighth one below uses the id spelled lnrRunComparasionData.
      id = R.id.lnrBestBatsmanData;
      LinearLayout lnrBestBatsmanData = ViewBindings.findChildViewById(rootView, id);
      if (lnrBestBatsmanData == null) {
        break missingId;
      }

      id = R.id.lnrBestPartnershipData;
      LinearLayout lnrBestPartnershipData = ViewBindings.findChildViewById(rootView, id);
      if (lnrBestPartnershipData == null) {
        break missingId;
      }

      id = R.id.lnrFaceOffData;
      LinearLayout lnrFaceOffData = ViewBindings.findChildViewById(rootView, id);
      if (lnrFaceOffData == null) {
        break missingId;
      }

      id = R.id.lnrGameChangingOversData;
      LinearLayout lnrGameChangingOversData = ViewBindings.findChildViewById(rootView, id);
      if (lnrGameChangingOversData == null) {
        break missingId;
      }

      id = R.id.lnrHighestRunOverData;
      LinearLayout lnrHighestRunOverData = ViewBindings.findChildViewById(rootView, id);
      if (lnrHighestRunOverData == null) {
        break missingId;
      }

      id = R.id.lnrMaidenOverData;
      LinearLayout lnrMaidenOverData = ViewBindings.findChildViewById(rootView, id);
      if (lnrMaidenOverData == null) {
        break missingId;
      }

      id = R.id.lnrPhasesOfPlayData;
      LinearLayout lnrPhasesOfPlayData = ViewBindings.findChildViewById(rootView, id);
      if (lnrPhasesOfPlayData == null) {
        break missingId;
      }

      id = R.id.lnrRunComparasionData;
      LinearLayout lnrRunComparasionData = ViewBindings.findChildViewById(rootView, id);
      if (lnrRunComparasionData == null) {
        break missingId;
      }

      // Looked up like any other child; since the search covers whole subtrees, it finds this
      // scroll view however deeply the layout nests it.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Radio buttons and then their groups are resolved independently from rootView; nothing here
      // ties a button to its group.
      id = R.id.radioFaceOffTeamA;
      RadioButton radioFaceOffTeamA = ViewBindings.findChildViewById(rootView, id);
      if (radioFaceOffTeamA == null) {
        break missingId;
      }

      id = R.id.radioFaceOffTeamB;
      RadioButton radioFaceOffTeamB = ViewBindings.findChildViewById(rootView, id);
      if (radioFaceOffTeamB == null) {
        break missingId;
      }

      id = R.id.radioGameChangingOversTeamA;
      RadioButton radioGameChangingOversTeamA = ViewBindings.findChildViewById(rootView, id);
      if (radioGameChangingOversTeamA == null) {
        break missingId;
      }

      id = R.id.radioGameChangingOversTeamB;
      RadioButton radioGameChangingOversTeamB = ViewBindings.findChildViewById(rootView, id);
      if (radioGameChangingOversTeamB == null) {
        break missingId;
      }

      id = R.id.radioGroupFaceOff;
      RadioGroup radioGroupFaceOff = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupFaceOff == null) {
        break missingId;
      }

      id = R.id.radioGroupGameChangingOvers;
      RadioGroup radioGroupGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupGameChangingOvers == null) {
        break missingId;
      }

      // The nineteen RecyclerView lookups follow; a missing one stops bind before any TextView is
      // searched.
      id = R.id.recycleBestBatters;
      RecyclerView recycleBestBatters = ViewBindings.findChildViewById(rootView, id);
      if (recycleBestBatters == null) {
        break missingId;
      }

      id = R.id.recyclerViewFaceOffPlayers;
      RecyclerView recyclerViewFaceOffPlayers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFaceOffPlayers == null) {
        break missingId;
      }

      id = R.id.recyclerViewPhases;
      RecyclerView recyclerViewPhases = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPhases == null) {
        break missingId;
      }

      id = R.id.recycleStatementBestBatsman;
      RecyclerView recycleStatementBestBatsman = ViewBindings.findChildViewById(rootView, id);
      if (recycleStatementBestBatsman == null) {
        break missingId;
      }

      id = R.id.recycleStatementMaidenOver;
      RecyclerView recycleStatementMaidenOver = ViewBindings.findChildViewById(rootView, id);
      if (recycleStatementMaidenOver == null) {
        break missingId;
      }

      id = R.id.recycleStatementPartnerShip;
      RecyclerView recycleStatementPartnerShip = ViewBindings.findChildViewById(rootView, id);
      if (recycleStatementPartnerShip == null) {
        break missingId;
      }

      id = R.id.recycleStatementPhasesOfPlay;
      RecyclerView recycleStatementPhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
      if (recycleStatementPhasesOfPlay == null) {
        break missingId;
      }

      id = R.id.recycleStatementRunComparision;
      RecyclerView recycleStatementRunComparision = ViewBindings.findChildViewById(rootView, id);
      if (recycleStatementRunComparision == null) {
        break missingId;
      }

      id = R.id.recycleTeamA;
      RecyclerView recycleTeamA = ViewBindings.findChildViewById(rootView, id);
      if (recycleTeamA == null) {
        break missingId;
      }

      id = R.id.recycleTeamABatsman;
      RecyclerView recycleTeamABatsman = ViewBindings.findChildViewById(rootView, id);
      if (recycleTeamABatsman == null) {
        break missingId;
      }

      id = R.id.recycleTeamABowler;
      RecyclerView recycleTeamABowler = ViewBindings.findChildViewById(rootView, id);
      if (recycleTeamABowler == null) {
        break missingId;
      }

      id = R.id.recycleTeamAMaidenOver;
      RecyclerView recycleTeamAMaidenOver = ViewBindings.findChildViewById(rootView, id);
      if (recycleTeamAMaidenOver == null) {
        break missingId;
      }

      id = R.id.recycleTeamB;
      RecyclerView recycleTeamB = ViewBindings.findChildViewById(rootView, id);
      if (recycleTeamB == null) {
        break missingId;
      }

      id = R.id.recycleTeamBBatsman;
      RecyclerView recycleTeamBBatsman = ViewBindings.findChildViewById(rootView, id);
      if (recycleTeamBBatsman == null) {
        break missingId;
      }

      id = R.id.recycleTeamBBowler;
      RecyclerView recycleTeamBBowler = ViewBindings.findChildViewById(rootView, id);
      if (recycleTeamBBowler == null) {
        break missingId;
      }

      id = R.id.recycleTeamBMaidenOver;
      RecyclerView recycleTeamBMaidenOver = ViewBindings.findChildViewById(rootView, id);
      if (recycleTeamBMaidenOver == null) {
        break missingId;
      }

      id = R.id.recycleViewGameChangingOvers;
      RecyclerView recycleViewGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewGameChangingOvers == null) {
        break missingId;
      }

      id = R.id.recycleViewPhasesOfPlayWon;
      RecyclerView recycleViewPhasesOfPlayWon = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewPhasesOfPlayWon == null) {
        break missingId;
      }

      id = R.id.rvPerformanceAgainstBowler;
      RecyclerView rvPerformanceAgainstBowler = ViewBindings.findChildViewById(rootView, id);
      if (rvPerformanceAgainstBowler == null) {
        break missingId;
      }

      // If several title views were missing, the error would name tvBestBatsmanTitle, because it
      // is checked first.
      id = R.id.tvBestBatsmanTitle;
      TextView tvBestBatsmanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBestBatsmanTitle == null) {
        break missingId;
      }

      id = R.id.tvBestPartnershipTitle;
      TextView tvBestPartnershipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBestPartnershipTitle == null) {
        break missingId;
      }

      id = R.id.tvFaceOffTitle;
      TextView tvFaceOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceOffTitle == null) {
        break missingId;
      }

      id = R.id.tvGameChangingOversTitle;
      TextView tvGameChangingOversTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameChangingOversTitle == null) {
        break missingId;
      }

      id = R.id.tvHighestRunOverTitle;
      TextView tvHighestRunOverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestRunOverTitle == null) {
        break missingId;
      }

      id = R.id.tvLegendFirstInning;
      TextView tvLegendFirstInning = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendFirstInning == null) {
        break missingId;
      }

      id = R.id.tvLegendSecondInning;
      TextView tvLegendSecondInning = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendSecondInning == null) {
        break missingId;
      }

      id = R.id.tvMaidenOverTitle;
      TextView tvMaidenOverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaidenOverTitle == null) {
        break missingId;
      }

      id = R.id.tvMatchSummary;
      TextView tvMatchSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSummary == null) {
        break missingId;
      }

      id = R.id.tvNoDataTeamAMaidenOver;
      TextView tvNoDataTeamAMaidenOver = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTeamAMaidenOver == null) {
        break missingId;
      }

      id = R.id.tvNoDataTeamBMaidenOver;
      TextView tvNoDataTeamBMaidenOver = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTeamBMaidenOver == null) {
        break missingId;
      }

      id = R.id.tvPhasesOfPlayTitle;
      TextView tvPhasesOfPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhasesOfPlayTitle == null) {
        break missingId;
      }

      id = R.id.tvRunComparisionTitle;
      TextView tvRunComparisionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRunComparisionTitle == null) {
        break missingId;
      }

      id = R.id.tvRunComparisonA;
      TextView tvRunComparisonA = ViewBindings.findChildViewById(rootView, id);
      if (tvRunComparisonA == null) {
        break missingId;
      }

      id = R.id.tvRunComparisonB;
      TextView tvRunComparisonB = ViewBindings.findChildViewById(rootView, id);
      if (tvRunComparisonB == null) {
        break missingId;
      }

      id = R.id.tvTeamABestPartnershipTitle;
      TextView tvTeamABestPartnershipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamABestPartnershipTitle == null) {
        break missingId;
      }

      id = R.id.tvTeamAMaidenOverTitle;
      TextView tvTeamAMaidenOverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAMaidenOverTitle == null) {
        break missingId;
      }

      // Team A block: name, overs, the nine partnership fields, both player names and the score,
      // in that order, before any team B lookup.
      id = R.id.tvTeamAName;
      TextView tvTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAName == null) {
        break missingId;
      }

      id = R.id.tvTeamAOvers;
      TextView tvTeamAOvers = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAOvers == null) {
        break missingId;
      }

      // Example: if tvTeamAPartnershipEndRun and tvTeamAPartnershipRuns are both absent, EndRun is
      // checked first, so the message names tvTeamAPartnershipEndRun and the later lookups never
      // run.
      id = R.id.tvTeamAPartnershipBalls;
      TextView tvTeamAPartnershipBalls = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAPartnershipBalls == null) {
        break missingId;
      }

      id = R.id.tvTeamAPartnershipEndOver;
      TextView tvTeamAPartnershipEndOver = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAPartnershipEndOver == null) {
        break missingId;
      }

      id = R.id.tvTeamAPartnershipEndRun;
      TextView tvTeamAPartnershipEndRun = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAPartnershipEndRun == null) {
        break missingId;
      }

      id = R.id.tvTeamAPartnershipForWicket;
      TextView tvTeamAPartnershipForWicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAPartnershipForWicket == null) {
        break missingId;
      }

      id = R.id.tvTeamAPartnershipPlayerAScore;
      TextView tvTeamAPartnershipPlayerAScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAPartnershipPlayerAScore == null) {
        break missingId;
      }

      id = R.id.tvTeamAPartnershipPlayerBScore;
      TextView tvTeamAPartnershipPlayerBScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAPartnershipPlayerBScore == null) {
        break missingId;
      }

      id = R.id.tvTeamAPartnershipRuns;
      TextView tvTeamAPartnershipRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAPartnershipRuns == null) {
        break missingId;
      }

      id = R.id.tvTeamAPartnershipStartOver;
      TextView tvTeamAPartnershipStartOver = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAPartnershipStartOver == null) {
        break missingId;
      }

      id = R.id.tvTeamAPartnershipStartRun;
      TextView tvTeamAPartnershipStartRun = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAPartnershipStartRun == null) {
        break missingId;
      }

      id = R.id.tvTeamAPlayerAName;
      TextView tvTeamAPlayerAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAPlayerAName == null) {
        break missingId;
      }

      id = R.id.tvTeamAPlayerBName;
      TextView tvTeamAPlayerBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAPlayerBName == null) {
        break missingId;
      }

      id = R.id.tvTeamAScore;
      TextView tvTeamAScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAScore == null) {
        break missingId;
      }

      // Team B block mirrors team A lookup for lookup.
      id = R.id.tvTeamBBestPartnershipTitle;
      TextView tvTeamBBestPartnershipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBBestPartnershipTitle == null) {
        break missingId;
      }

      id = R.id.tvTeamBMaidenOverTitle;
      TextView tvTeamBMaidenOverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBMaidenOverTitle == null) {
        break missingId;
      }

      id = R.id.tvTeamBName;
      TextView tvTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBName == null) {
        break missingId;
      }

      id = R.id.tvTeamBOvers;
      TextView tvTeamBOvers = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBOvers == null) {
        break missingId;
      }

      id = R.id.tvTeamBPartnershipBalls;
      TextView tvTeamBPartnershipBalls = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBPartnershipBalls == null) {
        break missingId;
      }

      id = R.id.tvTeamBPartnershipEndOver;
      TextView tvTeamBPartnershipEndOver = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBPartnershipEndOver == null) {
        break missingId;
      }

      id = R.id.tvTeamBPartnershipEndRun;
      TextView tvTeamBPartnershipEndRun = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBPartnershipEndRun == null) {
        break missingId;
      }

      id = R.id.tvTeamBPartnershipForWicket;
      TextView tvTeamBPartnershipForWicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBPartnershipForWicket == null) {
        break missingId;
      }

      id = R.id.tvTeamBPartnershipPlayerAScore;
      TextView tvTeamBPartnershipPlayerAScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBPartnershipPlayerAScore == null) {
        break missingId;
      }

      id = R.id.tvTeamBPartnershipPlayerBScore;
      TextView tvTeamBPartnershipPlayerBScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBPartnershipPlayerBScore == null) {
        break missingId;
      }

      id = R.id.tvTeamBPartnershipRuns;
      TextView tvTeamBPartnershipRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBPartnershipRuns == null) {
        break missingId;
      }

      id = R.id.tvTeamBPartnershipStartOver;
      TextView tvTeamBPartnershipStartOver = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBPartnershipStartOver == null) {
        break missingId;
      }

      id = R.id.tvTeamBPartnershipStartRun;
      TextView tvTeamBPartnershipStartRun = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBPartnershipStartRun == null) {
        break missingId;
      }

      id = R.id.tvTeamBPlayerAName;
      TextView tvTeamBPlayerAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBPlayerAName == null) {
        break missingId;
      }

      id = R.id.tvTeamBPlayerBName;
      TextView tvTeamBPlayerBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBPlayerBName == null) {
        break missingId;
      }

      id = R.id.tvTeamBScore;
      TextView tvTeamBScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBScore == null) {
        break missingId;
      }

      // Lock overlays come last; each is found as a plain View and at once wrapped by
      // RawLockInsightCardOverlayBinding.bind before the next id is tried.
      id = R.id.viewBestBatsmanLock;
      View viewBestBatsmanLock = ViewBindings.findChildViewById(rootView, id);
      if (viewBestBatsmanLock == null) {
        break missingId;
      }
      // If a later overlay id is missing, bindings already built here are dropped when control
      // leaves the block.
      RawLockInsightCardOverlayBinding binding_viewBestBatsmanLock = RawLockInsightCardOverlayBinding.bind(viewBestBatsmanLock);

      id = R.id.viewBestPartnershipLock;
      View viewBestPartnershipLock = ViewBindings.findChildViewById(rootView, id);
      if (viewBestPartnershipLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewBestPartnershipLock = RawLockInsightCardOverlayBinding.bind(viewBestPartnershipLock);

      id = R.id.viewFaceOffLock;
      View viewFaceOffLock = ViewBindings.findChildViewById(rootView, id);
      if (viewFaceOffLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewFaceOffLock = RawLockInsightCardOverlayBinding.bind(viewFaceOffLock);

      id = R.id.viewGameChangingOversLock;
      View viewGameChangingOversLock = ViewBindings.findChildViewById(rootView, id);
      if (viewGameChangingOversLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewGameChangingOversLock = RawLockInsightCardOverlayBinding.bind(viewGameChangingOversLock);

      id = R.id.viewHighestRunOverLock;
      View viewHighestRunOverLock = ViewBindings.findChildViewById(rootView, id);
      if (viewHighestRunOverLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewHighestRunOverLock = RawLockInsightCardOverlayBinding.bind(viewHighestRunOverLock);

      id = R.id.viewMaidenOverLock;
      View viewMaidenOverLock = ViewBindings.findChildViewById(rootView, id);
      if (viewMaidenOverLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewMaidenOverLock = RawLockInsightCardOverlayBinding.bind(viewMaidenOverLock);

      id = R.id.viewPhasesOfPlayLock;
      View viewPhasesOfPlayLock = ViewBindings.findChildViewById(rootView, id);
      if (viewPhasesOfPlayLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewPhasesOfPlayLock = RawLockInsightCardOverlayBinding.bind(viewPhasesOfPlayLock);

      id = R.id.viewRunComparisionLock;
      View viewRunComparisionLock = ViewBindings.findChildViewById(rootView, id);
      if (viewRunComparisionLock == null) {
        break missingId;
      }
      // The eighth and last nested bind; after it every local the constructor needs is assigned.
      RawLockInsightCardOverlayBinding binding_viewRunComparisionLock = RawLockInsightCardOverlayBinding.bind(viewRunComparisionLock);

      // Arguments appear in the constructor's parameter order; the RelativeLayout cast runs only
      // now, after all lookups, so a root of another type fails with ClassCastException rather
      // than a missing-id error.
      return new FragmentMatchBattingInsightsBinding((RelativeLayout) rootView, cardBestBatsman, cardBestPartnership, cardFaceOff, cardGameChangingOvers, cardHighestRunOver, cardMaidenOver, cardMatchScore, cardPhasesOfPlay, cardRunComparision, cardTeamABestPartnership, cardTeamBBestPartnership, chartRunComparision, ivFilterBestBatsman, ivFilterBestPartnership, ivFilterFaceOff, ivFilterGameChangingOvers, ivFilterHighestRunOver, ivFilterMaidenOver, ivFilterPhasesOfPlay, ivFilterRunComparision, ivInfoBestBatsman, ivInfoBestPartnership, ivInfoFaceOff, ivInfoGameChangingOvers, ivInfoHighestRunOver, ivInfoMaidenOver, ivInfoPhasesOfPlay, ivInfoRunComparision, ivLegendFirstInning, ivLegendSecondInning, ivProTeamAPlayerA, ivProTeamAPlayerB, ivProTeamBPlayerA, ivProTeamBPlayerB, ivRunComparisonA, ivRunComparisonB, ivShareBestBatsman, ivShareBestPartnership, ivShareFaceOff, ivShareGameChangingOvers, ivShareHighestRunOver, ivShareMaidenOver, ivSharePhasesOfPlay, ivShareRunComparision, ivTeamAPlayerAPhoto, ivTeamAPlayerBPhoto, ivTeamBPlayerAPhoto, ivTeamBPlayerBPhoto, ivVideoBestBatsman, ivVideoBestPartnership, ivVideoFaceOff, ivVideoGameChangingOvers, ivVideoHighestRunOver, ivVideoMaidenOver, ivVideoPhasesOfPlay, ivVideoRunComparision, layBestPartnership, layFaceOff, layGameChangingOvers, layHighestRunOver, layMaidenOver, layPhasesOfPlay, layRunComparision, layTeamAMaidenOverheader, layTeamBMaidenOverheader, lnrBestBatsmanData, lnrBestPartnershipData, lnrFaceOffData, lnrGameChangingOversData, lnrHighestRunOverData, lnrMaidenOverData, lnrPhasesOfPlayData, lnrRunComparasionData, nestedScrollView, radioFaceOffTeamA, radioFaceOffTeamB, radioGameChangingOversTeamA, radioGameChangingOversTeamB, radioGroupFaceOff, radioGroupGameChangingOvers, recycleBestBatters, recyclerViewFaceOffPlayers, recyclerViewPhases, recycleStatementBestBatsman, recycleStatementMaidenOver, recycleStatementPartnerShip, recycleStatementPhasesOfPlay, recycleStatementRunComparision, recycleTeamA, recycleTeamABatsman, recycleTeamABowler, recycleTeamAMaidenOver, recycleTeamB, recycleTeamBBatsman, recycleTeamBBowler, recycleTeamBMaidenOver, recycleViewGameChangingOvers, recycleViewPhasesOfPlayWon, rvPerformanceAgainstBowler, tvBestBatsmanTitle, tvBestPartnershipTitle, tvFaceOffTitle, tvGameChangingOversTitle, tvHighestRunOverTitle, tvLegendFirstInning, tvLegendSecondInning, tvMaidenOverTitle, tvMatchSummary, tvNoDataTeamAMaidenOver, tvNoDataTeamBMaidenOver, tvPhasesOfPlayTitle, tvRunComparisionTitle, tvRunComparisonA, tvRunComparisonB, tvTeamABestPartnershipTitle, tvTeamAMaidenOverTitle, tvTeamAName, tvTeamAOvers, tvTeamAPartnershipBalls, tvTeamAPartnershipEndOver, tvTeamAPartnershipEndRun, tvTeamAPartnershipForWicket, tvTeamAPartnershipPlayerAScore, tvTeamAPartnershipPlayerBScore, tvTeamAPartnershipRuns, tvTeamAPartnershipStartOver, tvTeamAPartnershipStartRun, tvTeamAPlayerAName, tvTeamAPlayerBName, tvTeamAScore, tvTeamBBestPartnershipTitle, tvTeamBMaidenOverTitle, tvTeamBName, tvTeamBOvers, tvTeamBPartnershipBalls, tvTeamBPartnershipEndOver, tvTeamBPartnershipEndRun, tvTeamBPartnershipForWicket, tvTeamBPartnershipPlayerAScore, tvTeamBPartnershipPlayerBScore, tvTeamBPartnershipRuns, tvTeamBPartnershipStartOver, tvTeamBPartnershipStartRun, tvTeamBPlayerAName, tvTeamBPlayerBName, tvTeamBScore, binding_viewBestBatsmanLock, binding_viewBestPartnershipLock, binding_viewFaceOffLock, binding_viewGameChangingOversLock, binding_viewHighestRunOverLock, binding_viewMaidenOverLock, binding_viewPhasesOfPlayLock, binding_viewRunComparisionLock);
    }
    // Reached only by a break. getResourceName returns the package:type/entry form, so a layout
    // lacking viewFaceOffLock yields a message ending in id/viewFaceOffLock; an id unknown to the
    // resources would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
