/*
 * Renders a match's analysis charts: Manhattan, worm, run rate, partnership, wicket types, wagon
 * wheel, shot analysis and type of runs, all for the match id read from the host intent. Loading
 * is one chain of API calls. setData starts getWormGraphData, whose callback calls
 * getPartnershipGraphData, which starts getWicketsGraphData and getTypeOfRunGraphData; the wickets
 * callback starts getWagonGraphData, which starts getMatchShotsAnalysisGraph. Each callback parses
 * its response into shared fields such as graphDataList, partnershipGraphDataList or
 * wagonWheelData. A set...ChartData method then rebuilds the chart from those fields and the
 * selectedFilter indexes, which filter dialogs, spinners and legend rows change before asking for
 * a redraw. Cards whose graph config is locked get a blurred overlay, and a rewarded ad reloads
 * that one card with the earned flag 1, which does not restart the rest of the chain.
 */
package com.norvirex.norvirex.scorecard;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.BindView;
import com.norvirex.android.tooltip.Tooltip;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WagonWheelImageView;
import com.norvirex.norvirex.AnalysisFilterPlayer;
import com.norvirex.norvirex.BaseFragment;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.model.GraphConfig;
import com.norvirex.norvirex.model.PromotionAdModel;
import com.norvirex.norvirex.model.WagonWheelData;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.TypedArray;
import android.os.Handler;
import android.widget.TableRow;
import androidx.core.content.res.ResourcesCompat;
import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator;
import com.norvirex.android.util.ProExtensionKt;
import com.norvirex.android.util.ProPrivilegesSources;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.marketplace.OnCallBackResponse;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.WagonWheelDataItem;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.google.gson.Gson;
import java.util.List;
import java.util.Objects;
import org.json.JSONException;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import butterknife.OnClick;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding;
import com.norvirex.norvirex.insights.FilterDialogFragmentKt;
import com.norvirex.norvirex.insights.SpinnerFilterDialogFragmentKt;
import com.norvirex.norvirex.model.MatchGraphData;
import com.norvirex.norvirex.model.MatchGraphPartnership;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import java.util.Collections;
import org.json.JSONArray;
import android.util.DisplayMetrics;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.ads.OnAdListener;
import com.norvirex.norvirex.model.MatchGraphDataWickets;
import com.norvirex.norvirex.model.MatchGraphWickets;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatDelegate;
import butterknife.ButterKnife;
import com.norvirex.norvirex.onboarding.LoginActivity;
import android.text.Html;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.window.layout.FoldingFeature;
import com.norvirex.android.view.BlurDrawable;
import com.norvirex.norvirex.chart.WormMarkerView;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.tournament.TypeOfRunGraphAdapter;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.norvirex.norvirex.chart.PartnershipFormatter;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.PlayerDataItem;
import com.norvirex.norvirex.model.ShotType;
import com.github.mikephil.charting.data.LineData;
import java.util.Comparator;
import android.widget.ArrayAdapter;
import com.norvirex.norvirex.model.GraphData;
import com.taltetia.constants.SharedStrings;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;

public class GraphFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener, View.OnClickListener, InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback {

    /**
     * Scroll container for every card; emptyViewVisibility hides it, and scrollView animates its
     * scroll offset to bring a card into view.
     */
    @BindView(R.id.nested_scroll)
    NestedScrollView nested_scroll;
    /**
     * Pull-to-refresh wrapper. onRefresh only starts the worm request, so each callback in the
     * chain has to call setRefreshing(false) itself when a refresh ends or fails.
     */
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Insights card; initControls and a loaded promotional banner make it visible, and setData
     * hides it for 100-ball matches.
     */
    @BindView(R.id.cardViewInsights)
    CardView cardViewInsights;
    /**
     * One horizontal stacked bar per partnership, with the first batter's runs negated so the two
     * batters' shares extend to opposite sides of zero.
     */
    @BindView(R.id.chartPartnership)
    HorizontalBarChart chartPartnership;
    /**
     * Cumulative score per over, plus transparent-line datasets whose circles mark the wickets.
     */
    @BindView(R.id.chartWorm)
    LineChart chartWorm;
    /**
     * Run rate per over, with wicket dots built the same way as on the worm chart.
     */
    @BindView(R.id.chartRunRate)
    LineChart chartRunRate;
    /**
     * Donut of dismissal types; setWicketsChartData picks the entries by selectedFilterWickets.
     */
    @BindView(R.id.chartWickets)
    PieChart chartWickets;
    /**
     * Custom ground view that draws whatever list setWagonWheelData passes to setDrawDataAll; it
     * is also the view captured when the wagon wheel is shared.
     */
    @BindView(R.id.ivGround)
    WagonWheelImageView ivGround;


    /**
     * Team and inning spinners for the over-based charts; setupTeamsSpinAdapter gives them
     * adapters and routes their selections to onItemSelected.
     */
    @BindView(R.id.spinnerPartnership)
    Spinner spinnerPartnership;
    /**
     * The field name differs from its layout id; onItemSelected matches the id spinnerTeams and
     * redraws the worm chart.
     */
    @BindView(R.id.spinnerTeams)
    Spinner spinnerWorm;
    @BindView(R.id.spinnerRunRate)
    Spinner spinnerRunRate;
    @BindView(R.id.spinnerWickets)
    Spinner spinnerWickets;
    /**
     * Bowler spinner for the type-of-runs view; setInningSpinnerData replaces its adapter and its
     * listener on each inning change.
     */
    @BindView(R.id.spinnerBowler)
    Spinner bowlerInning;
    /**
     * Wagon wheel player spinner that setSpinnerData fills with the fielding side's players.
     */
    @BindView(R.id.spinnerBowlerWagon)
    Spinner spinnerBowlerWagon;


    /**
     * Shows the name of the listOfTeams entry at selectedFilterPartnership above the partnership
     * chart.
     */
    @BindView(R.id.tvPartnershipTeam)
    TextView tvPartnershipTeam;
    /**
     * Wagon wheel card; getWagonGraphData hides it when no shot in the response has a recorded
     * position.
     */
    @BindView(R.id.carWagon)
    CardView carWagon;
    /**
     * Inning spinner for the type-of-runs view; setTypeOfRunChartData reads its position directly,
     * 0 for both teams, 1 for team A and 2 for team B.
     */
    @BindView(R.id.spinnerInnings)
    Spinner spinnerInning;
    /**
     * Batter spinner for the type-of-runs view; position 0 is the All Batsmen entry, so a position
     * above 0 means a player is picked.
     */
    @BindView(R.id.spinnerBatsmen)
    Spinner spinnerBatsmen;

    /**
     * Its selected position decides in setSpinnerData which team's players fill the batter
     * spinner.
     */
    @BindView(R.id.spinnerInningsWagon)
    Spinner spinnerInningWagon;
    @BindView(R.id.spinnerBatsmenWagon)
    Spinner spinnerBatsmenWagon;
    @BindView(R.id.layWagonSpin)
    LinearLayout layWagonSpin;
    /**
     * getWagonGraphData sets its height to the screen width in pixels, which gives the ground a
     * square area on a full-width card.
     */
    @BindView(R.id.layWagonData)
    RelativeLayout layWagonData;
    @BindView(R.id.tvCover)
    TextView tvCover;
    @BindView(R.id.tvThirdMan)
    TextView tvThirdMan;
    @BindView(R.id.tvPoint)
    TextView tvPoint;
    @BindView(R.id.tvLongOff)
    TextView tvLongOff;
    @BindView(R.id.tvLongOn)
    TextView tvLongOn;
    @BindView(R.id.tvMidWicket)
    TextView tvMidWicket;
    @BindView(R.id.tvSquareLeg)
    TextView tvSquareLeg;
    @BindView(R.id.tvFineLag)
    TextView tvFineLag;
    /**
     * Off and leg side labels. onApplyFilter swaps them when the wagon wheel note names a
     * left-handed batter and blanks both when it names neither hand.
     */
    @BindView(R.id.tvOff)
    TextView tvOff;
    @BindView(R.id.tvLeg)
    TextView tvLeg;

    /**
     * Runs per over as bars, grouped side by side when both teams are shown.
     */
    @BindView(R.id.chartManhattan)
    BarChart chartManhattan;
    @BindView(R.id.spinnerTeamsManhattan)
    Spinner spinnerManhattan;

    @BindView(R.id.carShotsAnalysis)
    CardView carShotsAnalysis;

    /**
     * Grid of shot-type tiles. setShotDataAdapter and onFoldStateChanged set it to 4 columns on an
     * unfolded device and 2 otherwise.
     */
    @BindView(R.id.recyclerViewShotsAnalysis)
    RecyclerView recyclerViewShotsAnalysis;
    @BindView(R.id.layShotsAnalysisData)
    RelativeLayout layShotsAnalysisData;

    /**
     * Shows the picked wagon wheel run type and its shot count; it is blank when All is picked.
     */
    @BindView(R.id.tvShotsCount)
    com.norvirex.android.view.TextView tvShotsCount;
    @BindView(R.id.layShotsAnalysisLegend)
    LinearLayout layShotsAnalysisLegend;
    /**
     * Shown instead of the shot grid when the shot analysis request fails or the filtered list is
     * empty.
     */
    @BindView(R.id.tvNoDataShotsAnalysis)
    TextView tvNoDataShotsAnalysis;
    @BindView(R.id.btnViewInsights)
    Button btnViewInsights;
    /**
     * Shot analysis counterpart of tvShotsCount: the run type label and the number of matching
     * shots, blank for All.
     */
    @BindView(R.id.tvShotsAnalysisCount)
    com.norvirex.android.view.TextView tvShotsAnalysisCount;

    /**
     * Shown at the start of a non-refresh request and hidden in that request's callback.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Bars of shot counts for 1 to 6 runs, one dataset per team, grouped on a shared axis.
     */
    @BindView(R.id.typeOfRunBarChart)
    HorizontalBarChart typeOfRunBarChart;
    @BindView(R.id.tvInsightsMessage)
    com.norvirex.android.view.TextView tvInsightsMessage;
    /**
     * Banner containers near the top and the end of the tab, filled by initAdFirst and initAdEnd
     * when ads are allowed.
     */
    @BindView(R.id.viewAdFirst)
    View viewAdFirst;
    @BindView(R.id.viewAdEnd)
    View viewAdEnd;

    /**
     * Promotional banner image and card; getPromotionalBanner fills and shows them, and
     * initControls wires the card click.
     */
    @BindView(R.id.imgMiddleAdBanner)
    AppCompatImageView imgMiddleAdBanner;
    @BindView(R.id.cardPromotionalBanner)
    CardView cardPromotionalBanner;

    /**
     * Empty state that replaces the scroll content when the worm request fails with error code
     * 32006.
     */
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    com.norvirex.android.view.TextView tvTitle;
    @BindView(R.id.tvDetail)
    com.norvirex.android.view.TextView tvDetail;

    /**
     * Filter icons, tinted grey while their filter is at its default and orange otherwise.
     */
    @BindView(R.id.ivFilterMahattan)
    SquaredImageView ivFilterMahattan;
    @BindView(R.id.ivFilterWorm)
    SquaredImageView ivFilterWorm;
    @BindView(R.id.ivFilterRunRate)
    SquaredImageView ivFilterRunRate;
    @BindView(R.id.ivFilterPartnership)
    SquaredImageView ivFilterPartnership;
    @BindView(R.id.ivFilterWickets)
    SquaredImageView ivFilterWickets;
    @BindView(R.id.ivFilterWagonWheel)
    SquaredImageView ivFilterWagonWheel;
    @BindView(R.id.ivFilterTypeOfRuns)
    SquaredImageView ivFilterTypeOfRuns;
    @BindView(R.id.ivFilterShotsAnalysis)
    SquaredImageView ivFilterShotsAnalysis;

    @BindView(R.id.ivInfoManhattan)
    SquaredImageView ivInfoManhattan;
    @BindView(R.id.ivInfoWorm)
    SquaredImageView ivInfoWorm;
    @BindView(R.id.ivInfoRunRate)
    SquaredImageView ivInfoRunRate;
    @BindView(R.id.ivInfoPartnership)
    SquaredImageView ivInfoPartnership;
    @BindView(R.id.ivInfoWickets)
    SquaredImageView ivInfoWickets;
    @BindView(R.id.ivInfoWagonWheel)
    SquaredImageView ivInfoWagonWheel;
    @BindView(R.id.ivInfoTypeOfRuns)
    SquaredImageView ivInfoTypeOfRuns;
    @BindView(R.id.ivInfoShotsAnalysis)
    SquaredImageView ivInfoShotsAnalysis;

    /**
     * Share icons; initControls sets this fragment as their click listener, so their clicks arrive
     * in onClick.
     */
    @BindView(R.id.ivShareManhattan)
    SquaredImageView ivShareManhattan;
    @BindView(R.id.ivShareWorm)
    SquaredImageView ivShareWorm;
    @BindView(R.id.ivShareRunRate)
    SquaredImageView ivShareRunRate;
    @BindView(R.id.ivSharePartnership)
    SquaredImageView ivSharePartnership;
    @BindView(R.id.ivShareWickets)
    ImageView ivShareWickets;
    @BindView(R.id.ivShareWagonWheel)
    SquaredImageView ivShareWagonWheel;
    @BindView(R.id.ivShareTypeOfRuns)
    SquaredImageView ivShareTypeOfRuns;
    @BindView(R.id.ivShareShotsAnalysis)
    SquaredImageView ivShareShotsAnalysis;

    /**
     * Notes under three cards; initTypeOfRunChart sets them to the both-teams text and the spinner
     * filter dialog replaces them with its note.
     */
    @BindView(R.id.tvTypeOfRunsNote)
    com.norvirex.android.view.TextView tvTypeOfRunsNote;
    @BindView(R.id.tvWagonWheelNote)
    com.norvirex.android.view.TextView tvWagonWheelNote;
    @BindView(R.id.tvShotsAnalysisNote)
    com.norvirex.android.view.TextView tvShotsAnalysisNote;
    /**
     * Card contents that setLockView blurs behind a lock overlay.
     */
    @BindView(R.id.lnrWagonWheelData)
    View lnrWagonWheelData;
    @BindView(R.id.lnrShotAnalysisData)
    View lnrShotAnalysisData;
    @BindView(R.id.lnrPartnerShipData)
    View lnrPartnerShipData;
    /**
     * Lock overlays bound with RawLockInsightCardOverlayBinding; their unlock rows lead to the
     * upgrade flow, and the visibility of the partnership overlay is also checked before some
     * filters and shares.
     */
    @BindView(R.id.viewPartnerShipLock)
    View viewPartnershipLock;
    @BindView(R.id.viewShotAnalysisLock)
    View viewShotAnalysisLock;
    @BindView(R.id.viewWagonWheelLock)
    View viewWagonWheelLock;

    @BindView(R.id.layTop)
    LinearLayout layTop;
    @BindView(R.id.layTopCenter)
    LinearLayout layTopCenter;
    @BindView(R.id.layBottom)
    LinearLayout layBottom;
    @BindView(R.id.layBottomCenter)
    LinearLayout layBottomCenter;

    /**
     * Holds the wagon wheel legend rows that setWagonLegends builds.
     */
    @BindView(R.id.layLagend)
    LinearLayout layLagend;
    /**
     * Manhattan and run rate sections, shown only when the worm response reports a single inning
     * per team.
     */
    @BindView(R.id.layManhattan)
    LinearLayout layManhattan;
    @BindView(R.id.layRunRate)
    LinearLayout layRunRate;

    /**
     * Parsed responses for the wagon wheel, shot analysis and type-of-runs cards. Each is replaced
     * whole on every load, and the spinner filter dialogs receive them as parcelables.
     */
    public WagonWheelData wagonWheelData;
    public WagonWheelData shotsAnalysisData;
    public WagonWheelData typeOfRunsGraphData;

    /**
     * Player lists for the type-of-runs spinners. The ForSpinner copies are filled once from the
     * base lists, guarded by isAddBatsmen and isAddBowler.
     */
    public ArrayList listForTeamABatsmen = new ArrayList<String>();
    public ArrayList listForTeamABatsmenForSpinner = new ArrayList<String>();
    public ArrayList listForTeamABowler = new ArrayList<String>();
    public ArrayList listForTeamABowlerForSpinner = new ArrayList<String>();
    public ArrayList listForTeamBBatsmen = new ArrayList<String>();
    public ArrayList listForTeamBBatsmenForSpinner = new ArrayList<String>();
    public ArrayList listForTeamBBowler = new ArrayList<String>();
    public ArrayList listForTeamBBowlerForSpinner = new ArrayList<String>();
    /**
     * Partnership filter entries rebuilt by setupTeamsSpinAdapter: two for a one-inning match,
     * four otherwise. setPartnershipChartData reads the entry at the selected index for its title.
     */
    public ArrayList<FilterModel> listOfTeams;
    /**
     * Filter entries shared by the Manhattan, worm, run rate and wickets dialogs: three for a
     * one-inning match, six otherwise. It stays null until the worm response has been handled.
     */
    public ArrayList listOfFilter;
    /**
     * Ball records that setTypeOfRunChartData sorts into per-run buckets by team and player.
     */
    public ArrayList listOfGraphData = new ArrayList();
    /**
     * matchId comes from the host intent and is 0 if absent; matchInnings is match_info's inning,
     * where 1 selects the three-entry filters and shows Manhattan and run rate.
     */
    public int matchId, matchInnings;

    /**
     * Raw responses, kept so the share actions can read share_message keys from them later.
     */
    public JSONObject matchOverSummaryJsonObject;
    public JSONObject partnerShipJsonObject;
    public JSONObject wicketTypeJsonObject;

    /**
     * Team names and ids, overwritten by each of the worm, partnership and wickets responses. The
     * ids route records to team A or team B in every filter.
     */
    public String teamA;
    public String teamB;
    public int teamIdA;
    public int teamIdB;
    /**
     * initControls loads both from the same font resource.
     */
    public Typeface tfRegular, tfLight;
    public ArrayList listOfTeamAData = new ArrayList<>();
    public ArrayList listOfTeamBData = new ArrayList<>();
    /**
     * Map from run value to the list of ball records for that run, filled by setTeamAMapData and
     * setTeamBMapData; setTypeOfRunChartData replaces both maps and all fourteen lists on each
     * call.
     */
    public Map mapTeamA = new HashMap();
    public Map mapTeamB = new HashMap<>();

    /**
     * Per-run buckets for team B with keys 0 to 6. Each list is put into mapTeamB again each time
     * it grows, so the map holds the current list for every key it has.
     */
    public ArrayList listOf0RunForTeamB = new ArrayList<>();
    public ArrayList listOf1RunForTeamB = new ArrayList<>();
    public ArrayList listOf2RunForTeamB = new ArrayList<>();
    public ArrayList listOf3RunForTeamB = new ArrayList<>();
    public ArrayList listOf4RunForTeamB = new ArrayList<>();
    public ArrayList listOf5RunForTeamB = new ArrayList<>();
    public ArrayList listOf6RunForTeamB = new ArrayList<>();

    //team A
    public ArrayList listOf0RunForTeamA = new ArrayList();
    public ArrayList listOf1RunForTeamA = new ArrayList<>();
    public ArrayList listOf2RunForTeamA = new ArrayList<>();
    public ArrayList listOf3RunForTeamA = new ArrayList<>();
    public ArrayList listOf4RunForTeamA = new ArrayList<>();
    public ArrayList listOf5RunForTeamA = new ArrayList<>();
    public ArrayList listOf6RunForTeamA = new ArrayList<>();
    /**
     * Wagon wheel spinner contents. setSpinnerData starts both lists with one shared All players
     * item whose ids are -1.
     */
    public ArrayList<PlayerDataItem> teamAPlayer = new ArrayList<>();
    public ArrayList<PlayerDataItem> teamBPlayer = new ArrayList<>();

    /**
     * One Description object set on the Manhattan, worm and run rate charts, so changing it
     * changes all three.
     */
    public Description description = new Description();

    /**
     * Per-over records from the worm response, read by the Manhattan, worm and run rate builders.
     */
    public ArrayList graphDataList = new ArrayList<>();
    /**
     * Partnerships from the partnership response, in reversed response order.
     */
    public ArrayList partnershipGraphDataList = new ArrayList<>();
    /**
     * Per-inning dismissal-type counts from the wickets response.
     */
    public ArrayList<MatchGraphWickets> wicketsGraphDataList = new ArrayList<>();
    /**
     * Type-of-runs items split by setTypeOfRunsData: team A inning 1, team B inning 2, team A in
     * innings 3 or 4, and team B in innings 3 or 4.
     */
    public ArrayList inningOneData, inningTwoData, inningThreeData, inningFourData;
    /**
     * Set by getPromotionalBanner; the banner click in initControls does nothing while it is null.
     */
    public PromotionAdModel promotionAdModel;
    /**
     * Created on first use by initRewardedAd and reused for later rewarded ads; the banner methods
     * create their own local managers.
     */
    public AdsManager adsManager;

    /**
     * Index picked in each filter dialog, where 0 is the first entry (both teams). The chart
     * builders use these indexes to choose datasets.
     */
    public int selectedFilterManhattan = 0;
    public int selectedFilterWorm = 0;
    public int selectedFilterRunRate = 0;
    public int selectedFilterPartnership = 0;
    public int selectedFilterWickets = 0;
    public int selectedFilterWagonInning = 0;
    /**
     * Player ids for the wagon wheel, shot analysis and type-of-runs filters; -1 matches any
     * batter or any bowler.
     */
    public int selectedFilterWagonBatId = -1;
    public int selectedFilterWagonBowlId = -1;
    public int selectedFilterShotAnalysisInning = 0;
    public int selectedFilterShotAnalysisBatId = -1;
    public int selectedFilterShotAnalysisBowlId = -1;
    public int selectedFilterRunsInning = 0;
    public int selectedFilterRunsBatId = -1;
    public int selectedFilterRunsBowlId = -1;
    public Map map1 = new HashMap<>();
    public Map map2 = new HashMap<>();

    /**
     * Dataset colours. initControls overwrites the first two with theme colours, which are used
     * for team A and team B in every chart, and the wicket pie cycles through all eight.
     */
    public int[] mColors = new int[]{
            Color.parseColor("#2a98cd"),
            Color.parseColor("#df7247"),
            Color.parseColor("#e5b344"),
            Color.parseColor("#c6dd4e"),
            Color.parseColor("#36e0a7"),
            Color.parseColor("#ad56a4"),
            Color.parseColor("#ed618e"),
            Color.parseColor("#52d9cb"),
    };

    /**
     * Two colours for each stacked partnership bar, one per batter; initControls also overwrites
     * both with theme colours.
     */
    public int[] mColorsPartnership = new int[]{
            Color.parseColor("#2a98cd"),
            Color.parseColor("#df7247"),
    };
    /**
     * Number of setInningSpinnerData calls so far; the reset for inning index 0 only happens once
     * this is above 0.
     */
    public int count = 0;
    /**
     * Last known host activity, set in onAttach and onActivityCreated, so getContext can still
     * return it after the fragment detaches.
     */
    public Activity activity;
    /**
     * Cleared whenever setInningSpinnerData replaces the spinner adapters, so the first selection
     * callback from each new adapter is ignored.
     */
    public boolean isBat = false;
    public boolean isBowl = false;
    public GraphConfig partnerShipGraphConfig;

    /**
     * Set once the team A or team B spinner lists have been copied, so selecting the same inning
     * again does not append the players a second time.
     */
    public boolean isAddBatsmen = false;
    public boolean isAddBowler = false;
    /**
     * Time of the last accepted live refresh in milliseconds; 0 means no refresh has happened yet.
     */
    public long lastRefreshTime;
    /**
     * Set by onClick before sharing: shareView is the captured view, graphName is drawn into the
     * image and sent as the content name, and shareText goes with it.
     */
    public View shareView;
    public String graphName = "";
    public String shareText = "";

    /**
     * Shows the blank-state view with msg as its title and hides the scroll content. With false
     * only the empty view is hidden; nested_scroll keeps whatever visibility it has.
     */
    private void emptyViewVisibility(boolean isShow, String msg) {
        if (isShow) {
            nested_scroll.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            viewEmpty.setBackgroundResource(R.color.white);
            ivImage.setImageResource(R.drawable.matchcricheroes_blankstate);
            tvTitle.setText(msg);
            tvDetail.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a team's line: width 2.5, no value labels and no circles, so wicket dots must come
     * from separate datasets made by getLineDataSetWicket.
     */
    private LineDataSet getLineDataSet(ArrayList<Entry> t1Entries, String s, int color) {
        LineDataSet lineDataSet = new LineDataSet(t1Entries, s);
        lineDataSet.setLineWidth(2.5f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setColor(color);
        return lineDataSet;
    }

    // Stacks logo, graph name, graph image and website link into one shareable bitmap
    private Bitmap getLogoBitmap(Bitmap graphBitmap) {
        try {
            Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
            // Two strips, each 80 pixels high and as wide as the graph: one carries the website
            // link, the other the graph name.
            Bitmap bmOverlayGrey = Bitmap.createBitmap(graphBitmap.getWidth(), 80, Bitmap.Config.ARGB_8888);
            Bitmap bmOverlayGreyText = Bitmap.createBitmap(graphBitmap.getWidth(), 80, Bitmap.Config.ARGB_8888);

            Canvas canvasOne = new Canvas(bmOverlayGrey);
            Canvas canvasTwo = new Canvas(bmOverlayGreyText);

            canvasOne.drawColor(ContextCompat.getColor(getActivity(), R.color.grayscale10));
            Paint paint = CommonUtilsKt.getPaint(requireActivity(), R.color.grayscale80, 40f, R.font.secondary_regular_400);
            // Baseline y is 50 within the 80-pixel strip and x is half the strip width; horizontal
            // placement of the text follows the alignment of the paint from getPaint.
            canvasOne.drawText(getString(R.string.website_link), (canvasOne.getWidth() / 2), 50, paint);

            canvasTwo.drawColor(ContextCompat.getColor(getActivity(), R.color.grayscale10));
            Paint nameTextPaint = CommonUtilsKt.getPaint(requireActivity(), R.color.grayscale80, 40f, R.font.secondary_medium_500);
            canvasTwo.drawText(graphName, (canvasTwo.getWidth() / 2), 50, nameTextPaint);

            // Output height = graph + logo + both strips + 30. Layout from the top: 10 px gap,
            // logo, name strip, graph, 20 px gap, link strip. Example: a 600 px graph and a 100 px
            // logo give 600 + 100 + 80 + 80 + 30 = 890.
            Bitmap bmOverlay = Bitmap.createBitmap(graphBitmap.getWidth(), graphBitmap.getHeight() + logoBitmap.getHeight() + bmOverlayGreyText.getHeight() + bmOverlayGrey.getHeight() + 30, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmOverlay);
            canvas.drawColor(ContextCompat.getColor(getActivity(), R.color.white));
            // Logo centred horizontally, 10 pixels below the top edge.
            canvas.drawBitmap(logoBitmap, graphBitmap.getWidth() / 2 - logoBitmap.getWidth() / 2, 10, null);
            canvas.drawBitmap(bmOverlayGreyText, 0, 10 + logoBitmap.getHeight(), null);
            canvas.drawBitmap(graphBitmap, 0, bmOverlayGreyText.getHeight() + logoBitmap.getHeight() + 10, null);
            canvas.drawBitmap(bmOverlayGrey, 0, bmOverlayGreyText.getHeight() + logoBitmap.getHeight() + graphBitmap.getHeight() + 30, null);

            return bmOverlay;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Requests the promotion for placementName and shows the banner card only when the response
     * has an object under that key with non-empty media. doOnError is empty, so a failure leaves
     * the card as it was.
     */
    private void getPromotionalBanner(String placementName) {
        if (isAdded()) {
            CommonUtilsKt.getBrandPromotionData(requireActivity(), placementName, new OnCallBackResponse() {
                @Override
                public void doOnSuccess(Object result) {
                    try {
                        // The callback can arrive after the fragment has detached, so views are
                        // only touched while it is added.
                        if (isAdded()) {
                            JSONObject jsonObject = ((BaseResponse) result).getJsonObject();
                            if (jsonObject.has(placementName) && jsonObject.optJSONObject(placementName) != null) {
                                Gson gson = new Gson();
                                promotionAdModel = gson.fromJson(Objects.requireNonNull(jsonObject.optJSONObject(placementName)).toString(), PromotionAdModel.class);
                                if (promotionAdModel != null && !Utils.isEmptyString(promotionAdModel.getMedia())) {
                                    cardPromotionalBanner.setVisibility(View.VISIBLE);
                                    cardViewInsights.setVisibility(View.VISIBLE);
                                    Utils.setImageFromUrl(getActivity(), promotionAdModel.getMedia(), imgMiddleAdBanner, true, false, -1, false, null, "", "");
                                    // Brand promotions also call setBrandPromotionViewAndClick,
                                    // with flags 1, 0 here and 0, 1 from the banner click in
                                    // initControls.
                                    if (promotionAdModel.isBrandPromotion() == 1) {
                                        CommonUtilsKt.setBrandPromotionViewAndClick(requireActivity(), promotionAdModel, placementName, 1, 0);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A JSONException while reading the response is rethrown as a
                        // RuntimeException rather than logged.
                        throw new RuntimeException(e);
                    }
                }

                @Override
                public void doOnError(Object error) {

                }
            });
        }
    }

    /**
     * Shows the end-of-tab banner when ads are allowed, using the placement config stored under
     * match_analysis_tab_end.
     */
    private void initAdEnd() {
        if (CommonUtilsKt.checkAllowToDisplayAds()) {
            AdsManager adsManager = new AdsManager(requireActivity());
            AdPlacementConfig adPlacementConfig = NorviRex.database.getAdPlacementConfig("match_analysis_tab_end");
            adsManager.showBannerAds(viewAdEnd, adPlacementConfig, null);
        }
    }

    /**
     * Opens the upgrade flow for a locked card. The source is chosen by the host
     * ScoreBoardActivity's isLiveMatch, so the host must be a ScoreBoardActivity or the cast
     * throws.
     */
    private void onLockedPrivilegeClick() {
        if ((((ScoreBoardActivity) requireActivity()).isLiveMatch)) {
            ProExtensionKt.onLockedPrivilegeClick(requireActivity(), ProPrivilegesSources.LIVE_MATCH_ANALYSIS.getSource());
        } else {
            ProExtensionKt.onLockedPrivilegeClick(requireActivity(), ProPrivilegesSources.PAST_MATCH_ANALYSIS.getSource());

        }
    }

    /**
     * Must run after view binding and before the chart init methods, because they read the fonts
     * and the shared description set here.
     */
    private void initControls() {
        // The first two colours, used as team A and team B in every chart, come from the theme.
        mColors[0] = ContextCompat.getColor(requireActivity(), R.color.colorAccent);
        mColors[1] = ContextCompat.getColor(requireActivity(), R.color.colorPrimary);

        mColorsPartnership[0] = ContextCompat.getColor(requireActivity(), R.color.colorAccent);
        mColorsPartnership[1] = ContextCompat.getColor(requireActivity(), R.color.colorPrimary);

        tfLight = ResourcesCompat.getFont(getActivity(), R.font.secondary_regular_400);
        tfRegular = ResourcesCompat.getFont(getActivity(), R.font.secondary_regular_400);

        // This one Description is shared by three charts, so these settings apply to all of them.
        description.setText("Overs");
        description.setTextSize(12f);
        description.setTypeface(tfRegular);
        description.setTextColor(getContext().getResources().getColor(R.color.grayscale80));
        description.setTextAlign(Paint.Align.RIGHT);

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);

        ivShareManhattan.setOnClickListener(this);
        ivSharePartnership.setOnClickListener(this);
        ivShareRunRate.setOnClickListener(this);
        ivShareWickets.setOnClickListener(this);
        ivShareWorm.setOnClickListener(this);
        ivShareWagonWheel.setOnClickListener(this);
        ivShareShotsAnalysis.setOnClickListener(this);
        ivShareTypeOfRuns.setOnClickListener(this);
        btnViewInsights.setOnClickListener(this);
        // Each lock overlay's unlock row sends its click to onClick, whose lnrUnlockPro case opens
        // the upgrade flow.
        viewShotAnalysisLock.findViewById(R.id.lnrUnlockPro).setOnClickListener(this);
        viewWagonWheelLock.findViewById(R.id.lnrUnlockPro).setOnClickListener(this);
        viewPartnershipLock.findViewById(R.id.lnrUnlockPro).setOnClickListener(this);

        // Guests see the guest message and a yes button without an icon that leads to login;
        // signed-in users see live or past-match text and the insights button with its icon.
        if (NorviRex.getApp().isGuestUser()) {
            tvInsightsMessage.setText(getString(R.string.guest_analysis_msg));
            btnViewInsights.setText(getString(R.string.btn_yes));
            btnViewInsights.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        } else {
            if (((ScoreBoardActivity) getActivity()).isLiveMatch) {
                tvInsightsMessage.setText(getString(R.string.nalyse_in_depth_with));

            } else {
                tvInsightsMessage.setText(getString(R.string.what_went_right_wrong));

            }
            btnViewInsights.setText(getString(R.string.view_insights));
            btnViewInsights.setCompoundDrawablesWithIntrinsicBounds(R.drawable.insight_icon, 0, 0, 0);

        }
        cardViewInsights.setVisibility(View.VISIBLE);
        // The click uses promotionAdModel as the latest getPromotionalBanner response left it.
        cardPromotionalBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (promotionAdModel != null) {
                    CommonUtilsKt.handlePromotionRedirection(requireActivity(), promotionAdModel, "match_analysis");
                    if (promotionAdModel.isBrandPromotion() == 1) {
                        CommonUtilsKt.setBrandPromotionViewAndClick(requireActivity(), promotionAdModel, "match_analysis", 0, 1);
                    }
                }
            }
        });
    }

    /**
     * Waits 300 ms, then animates nested_scroll over 400 ms to the view's getTop() value.
     * setShotDataAdapter calls it each time the shot grid or its no-data text is refreshed.
     */
    private void scrollView(final View view) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                int scrollTo = view.getTop();
                ObjectAnimator objectAnimator = ViewPropertyObjectAnimator.animate(nested_scroll)
                        .scrollY(scrollTo)
                        .get();
                AnimatorSet set = new AnimatorSet();
                set.play(objectAnimator);
                set.setDuration(400);
                set.start();
            }
        }, 300);
    }


    /**
     * Shared legend style for the Manhattan, worm and run rate charts: bottom-left, horizontal,
     * outside the plot, with small square forms.
     */
    private void setLegendProperty(Legend l) {
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setTextColor(getContext().getResources().getColor(R.color.grayscale60));
        l.setFormSize(9f);
        l.setTypeface(tfRegular);
        l.setStackSpace(8f);
        l.setTextSize(12f);
        l.setYEntrySpace(0f);
        l.setXEntrySpace(12f);
    }

    /**
     * Builds one tappable row per entry of the wagon_colors array, labelled from wagon_legends at
     * the same index; tapping a row redraws the wheel for that run type.
     */
    private void setWagonLegends() {
        layLagend.removeAllViews();
        layLagend.setVisibility(View.VISIBLE);
        TypedArray arrayColor = getResources().obtainTypedArray(R.array.wagon_colors);
        TypedArray arrayLegend = getResources().obtainTypedArray(R.array.wagon_legends);
        // The loop bound is the colour array's length, so wagon_legends needs at least as many
        // entries as wagon_colors.
        for (int i = 0; i < arrayColor.length(); i++) {
            TableRow row = (TableRow) getLayoutInflater().inflate(R.layout.table_row_legend, layLagend, false);
            layLagend.addView(row);
            // The label text is kept as the row tag; the click handler matches it against fixed
            // English labels, so a label that matches none of them makes the tap do nothing.
            row.setTag(arrayLegend.getText(i));
            LinearLayout color = (LinearLayout) row.getChildAt(0);
            TextView tvLegend = (TextView) row.getChildAt(1);
            tvLegend.setPadding(10, 0, 5, 0);
            tvLegend.setPaintFlags(tvLegend.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            color.setBackgroundColor(arrayColor.getColor(i, 0));
            tvLegend.setText(arrayLegend.getText(i));
            tvLegend.setSelected(true);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Run type codes: 4 fours, 2 twos and threes, 1 singles, 0 dots, 6 sixes, -1
                    // all, 7 outs; getRunType maps the same codes back to labels.
                    String runtype = v.getTag().toString().trim();
                    switch (runtype) {
                        case "Fours":
                            setWagonWheelData(4);
                            break;
                        case "2's and 3's":
                            setWagonWheelData(2);
                            break;
                        case "Singles":
                            setWagonWheelData(1);
                            break;
                        case "Dots":
                            setWagonWheelData(0);
                            break;
                        case "Sixes":
                            setWagonWheelData(6);
                            break;
                        case "All":
                            setWagonWheelData(-1);
                            break;
                        case "Out":
                            setWagonWheelData(7);
                            break;
                    }
                }
            });
        }
        // Recycled only after every row has been built, since the rows read both arrays inside the
        // loop.
        arrayColor.recycle();
        arrayLegend.recycle();
    }


    /**
     * Filters wagonWheelData in two stages, first by player and inning and then by runType, and
     * passes the result to ivGround; -1 skips the second stage. wagonWheelData must already be
     * loaded.
     */
    private void setWagonWheelData(int runType) {
        ivGround.setIsShowPercentage(false);
        List<WagonWheelDataItem> wagonWheelDataTemp = new ArrayList<>();
        wagonWheelData.getMatchInfo();
        // A player id of -1 matches anyone. Example: with batter 12 and bowler -1 only shots by
        // batter 12 pass, against any bowler; with both set, only shots with that exact pair pass.
        int selectedBatter = selectedFilterWagonBatId;
        int selectedBowler = selectedFilterWagonBowlId;
        for (int i = 0; i < wagonWheelData.getWagonWheelData().size(); i++) {
            WagonWheelDataItem wagonWheelDataItem = wagonWheelData.getWagonWheelData().get(i);
            if ((selectedBatter == -1 && selectedBowler == -1) || (selectedBatter == wagonWheelDataItem.getBatPlayerId() && selectedBowler == wagonWheelDataItem.getBowlPlayerId())
                    || (selectedBatter == wagonWheelDataItem.getBatPlayerId() && selectedBowler == -1)
                    || (selectedBatter == -1) && selectedBowler == wagonWheelDataItem.getBowlPlayerId()) {

                // Inning index: 0 both first innings, 1 team A inning 1, 2 team B inning 2, 3 any
                // shot in innings 3 or 4, 4 team A in innings 3 or 4, 5 team B there. An item
                // matching none of these is dropped.
                if (selectedFilterWagonInning == 0 && (wagonWheelDataItem.getInning() == 1 || wagonWheelDataItem.getInning() == 2)) {
                    wagonWheelDataTemp.add(wagonWheelDataItem);
                } else if (selectedFilterWagonInning == 1 && wagonWheelDataItem.getInning() == 1 && wagonWheelDataItem.getTeamId() == teamIdA) {
                    wagonWheelDataTemp.add(wagonWheelDataItem);
                } else if (selectedFilterWagonInning == 2 && wagonWheelDataItem.getInning() == 2 && wagonWheelDataItem.getTeamId() == teamIdB) {
                    wagonWheelDataTemp.add(wagonWheelDataItem);
                } else if (selectedFilterWagonInning == 3 && (wagonWheelDataItem.getInning() == 3 || wagonWheelDataItem.getInning() == 4)) {
                    wagonWheelDataTemp.add(wagonWheelDataItem);
                } else if (selectedFilterWagonInning == 4 && (wagonWheelDataItem.getInning() == 3 || wagonWheelDataItem.getInning() == 4) && wagonWheelDataItem.getTeamId() == teamIdA) {
                    wagonWheelDataTemp.add(wagonWheelDataItem);
                } else if (selectedFilterWagonInning == 5 && (wagonWheelDataItem.getInning() == 3 || wagonWheelDataItem.getInning() == 4) && wagonWheelDataItem.getTeamId() == teamIdB) {
                    wagonWheelDataTemp.add(wagonWheelDataItem);
                }
            }
        }

        if (runType >= 0) {
            List<WagonWheelDataItem> runData = new ArrayList<>();
            for (int j = 0; j < wagonWheelDataTemp.size(); j++) {
                WagonWheelDataItem wagonItem = wagonWheelDataTemp.get(j);

                // Shots without a recorded position (both fields "0", or both empty) are skipped
                // when filtering by run type, but are kept in the list drawn when runType is -1.
                if (wagonItem.getWagonDegrees().equalsIgnoreCase("0") && wagonItem.getWagonPercentage().equalsIgnoreCase("0")
                        || Utils.isEmptyString(wagonItem.getWagonDegrees()) && Utils.isEmptyString(wagonItem.getWagonPercentage())) {
                    continue;
                }
                //OUT
                if (runType == 7 && wagonItem.isOut() == 1) {
                    runData.add(wagonItem);
                }

                //0 run
                else if (runType == 0 && wagonItem.getRun() == 0 && wagonItem.getExtraRun() == 0) {
                    runData.add(wagonItem);
                }
                //SINGLES
                else if (runType == 1 && (wagonItem.getRun() == 1 || wagonItem.getExtraRun() == 1)) {
                    runData.add(wagonItem);
                }
                //4's
                else if (runType == 4 && (wagonItem.getRun() == 4 || wagonItem.getExtraRun() == 4) && wagonItem.isBoundary() == 1) {
                    runData.add(wagonItem);
                }
                //6's
                else if (runType == 6 && (wagonItem.getRun() == 6 || wagonItem.getExtraRun() == 6) && wagonItem.isBoundary() == 1) {
                    runData.add(wagonItem);

                }
                //2's and 3's
                else if (runType == 2 && (wagonItem.getRun() > 1 || wagonItem.getExtraRun() > 1) && wagonItem.isBoundary() == 0) {
                    runData.add(wagonItem);

                }
            }

            // The count label is getRunType's text, then " : ", then the number of matching shots.
            ivGround.setDrawDataAll(runData);
            tvShotsCount.setText(getRunType(runType) + " : " + runData.size());
        } else {
            ivGround.setDrawDataAll(wagonWheelDataTemp);
            tvShotsCount.setText("");
        }
    }

    /**
     * Shared X axis style: labels at the bottom, no grid lines, steps of one whole unit, and about
     * 12 labels at most.
     */
    private void setXAxisProperty(XAxis xAxis) {
        xAxis.setTypeface(tfLight);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(getContext().getResources().getColor(R.color.grayscale60));
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(12);
    }

    /**
     * Shared Y axis style: starts at 0, leaves 15% extra space above the highest value, about 8
     * labels, light grid lines.
     */
    private void setYAxisProperty(YAxis leftAxis) {
        leftAxis.setTypeface(tfLight);
        leftAxis.setLabelCount(8, false);
        leftAxis.setTextSize(12f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setGridColor(getContext().getResources().getColor(R.color.grayscale10));
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextColor(getContext().getResources().getColor(R.color.grayscale60));
        leftAxis.setAxisMinimum(0f);
    }


    /**
     * Returns the host Activity, or the last stored one once getActivity() is null, so callbacks
     * that arrive late still get the activity seen at attach time.
     */
    @Override
    public Activity getContext() {
        if (getActivity() != null)
            activity = getActivity();

        return activity;
    }

    /**
     * Opens the shared filter dialog with listOfFilter and the current index. The dialog targets
     * this fragment, and filterType is the name onApplyFilter(Integer, String) matches on.
     */
    @OnClick(R.id.btnManhattanFilter)
    public void filterManhattan(View view) {
        FragmentManager ft = getActivity().getSupportFragmentManager();
        FilterDialogFragmentKt newFragment = FilterDialogFragmentKt.Companion.newInstance();
        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle data = new Bundle();
        data.putString("dialog_title", getString(R.string.manhattan));
        data.putString("filterType", "filterManhattan");
        // listOfFilter is only created by setupTeamsSpinAdapter, so it is null here until the worm
        // response has been handled.
        data.putParcelableArrayList("filter_data", listOfFilter);
        data.putInt("selectedFilter", selectedFilterManhattan);
        newFragment.setArguments(data);
        newFragment.setCancelable(true);
        newFragment.setTargetFragment(GraphFragment.this, 0);
        newFragment.show(ft, "fragment_alert");
    }

    /**
     * While the partnership lock overlay is visible this opens the upgrade flow instead. Otherwise
     * the dialog lists listOfTeams, which has two or four entries.
     */
    @OnClick(R.id.btnPartnershipFilter)
    public void filterPartnership(View view) {
        if (viewPartnershipLock.getVisibility() == View.VISIBLE) {
            onLockedPrivilegeClick();
            return;
        }
        FragmentManager ft = getActivity().getSupportFragmentManager();
        FilterDialogFragmentKt newFragment = FilterDialogFragmentKt.Companion.newInstance();
        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle data = new Bundle();
        data.putString("dialog_title", getString(R.string.partnership));
        data.putString("filterType", "filterPartnership");
        data.putParcelableArrayList("filter_data", listOfTeams);
        data.putInt("selectedFilter", selectedFilterPartnership);
        newFragment.setArguments(data);
        newFragment.setCancelable(true);
        newFragment.setTargetFragment(GraphFragment.this, 0);
        newFragment.show(ft, "fragment_alert");
    }

    /**
     * Same dialog as the Manhattan filter, with the run rate index and name.
     */
    @OnClick(R.id.btnRunRateFilter)
    public void filterRunRate(View view) {
        FragmentManager ft = getActivity().getSupportFragmentManager();
        FilterDialogFragmentKt newFragment = FilterDialogFragmentKt.Companion.newInstance();
        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle data = new Bundle();
        data.putString("dialog_title", getString(R.string.run_rate));
        data.putString("filterType", "filterRunRate");
        data.putParcelableArrayList("filter_data", listOfFilter);
        data.putInt("selectedFilter", selectedFilterRunRate);
        newFragment.setArguments(data);
        newFragment.setCancelable(true);
        newFragment.setTargetFragment(GraphFragment.this, 0);
        newFragment.show(ft, "fragment_alert");
    }

    /**
     * Opens the spinner filter dialog with the whole shot analysis response and the current
     * inning, batter and bowler; the answer comes back through the five-argument onApplyFilter
     * under filterShotAnalysis.
     */
    @OnClick(R.id.btnShotsAnalysisFilter)
    public void filterShotsAnalysis(View view) {
        if (viewPartnershipLock.getVisibility() == View.VISIBLE) {
            onLockedPrivilegeClick();
            return;
        }
        FragmentManager ft = getActivity().getSupportFragmentManager();
        SpinnerFilterDialogFragmentKt spinnerFilterDialogFragmentKt = SpinnerFilterDialogFragmentKt.Companion.newInstance();
        spinnerFilterDialogFragmentKt.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle data = new Bundle();
        data.putString("dialog_title", getString(R.string.shots_analysis));
        data.putString("filterType", "filterShotAnalysis");
        data.putParcelable("filter_data_list", shotsAnalysisData);
        data.putInt("selectedFilter", selectedFilterShotAnalysisInning);
        data.putInt("selectedFilterBatId", selectedFilterShotAnalysisBatId);
        data.putInt("selectedFilterBowlId", selectedFilterShotAnalysisBowlId);
        spinnerFilterDialogFragmentKt.setArguments(data);
        spinnerFilterDialogFragmentKt.setCancelable(true);
        spinnerFilterDialogFragmentKt.setTargetFragment(GraphFragment.this, 0);
        spinnerFilterDialogFragmentKt.show(ft, "fragment_alert");
    }

    /**
     * Spinner filter dialog for the type-of-runs card, given typeOfRunsGraphData and the current
     * run filter inning, batter and bowler.
     */
    @OnClick(R.id.btnTypeOfRunsFilter)
    public void filterTypeOfRuns(View view) {
        FragmentManager ft = getActivity().getSupportFragmentManager();
        SpinnerFilterDialogFragmentKt spinnerFilterDialogFragmentKt = SpinnerFilterDialogFragmentKt.Companion.newInstance();
        spinnerFilterDialogFragmentKt.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle data = new Bundle();
        data.putString("dialog_title", getString(R.string.type_of_runs));
        data.putString("filterType", "filterTypeOfRuns");
        data.putParcelable("filter_data_list", typeOfRunsGraphData);
        data.putInt("selectedFilter", selectedFilterWickets);
        data.putInt("selectedFilter", selectedFilterRunsInning);
        data.putInt("selectedFilterBatId", selectedFilterRunsBatId);
        data.putInt("selectedFilterBowlId", selectedFilterRunsBowlId);
        spinnerFilterDialogFragmentKt.setArguments(data);
        spinnerFilterDialogFragmentKt.setCancelable(true);
        spinnerFilterDialogFragmentKt.setTargetFragment(GraphFragment.this, 0);
        spinnerFilterDialogFragmentKt.show(ft, "fragment_alert");
    }

    /**
     * Spinner filter dialog for the wagon wheel, given wagonWheelData and the current wagon
     * inning, batter and bowler; the answer redraws through setWagonWheelData.
     */
    @OnClick(R.id.btnWagonFilter)
    public void filterWagonWheel(View view) {
        if (viewPartnershipLock.getVisibility() == View.VISIBLE) {
            onLockedPrivilegeClick();
            return;
        }
        FragmentManager ft = getActivity().getSupportFragmentManager();
        SpinnerFilterDialogFragmentKt spinnerFilterDialogFragmentKt = SpinnerFilterDialogFragmentKt.Companion.newInstance();
        spinnerFilterDialogFragmentKt.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle data = new Bundle();
        data.putString("dialog_title", getString(R.string.title_wagon_wheel));
        data.putString("filterType", "filterWagonWheel");
        data.putParcelable("filter_data_list", wagonWheelData);
        data.putInt("selectedFilter", selectedFilterWagonInning);
        data.putInt("selectedFilterBatId", selectedFilterWagonBatId);
        data.putInt("selectedFilterBowlId", selectedFilterWagonBowlId);
        spinnerFilterDialogFragmentKt.setArguments(data);
        spinnerFilterDialogFragmentKt.setCancelable(true);
        spinnerFilterDialogFragmentKt.setTargetFragment(GraphFragment.this, 0);
        spinnerFilterDialogFragmentKt.show(ft, "fragment_alert");
    }

    /**
     * Wickets filter, using the same listOfFilter entries as the over-based charts; the answer
     * rebuilds the pie through setWicketsChartData.
     */
    @OnClick(R.id.btnWicketsFilter)
    public void filterWickets(View view) {
        FragmentManager ft = getActivity().getSupportFragmentManager();
        FilterDialogFragmentKt filterDialogFragmentKt = FilterDialogFragmentKt.Companion.newInstance();
        filterDialogFragmentKt.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle data = new Bundle();
        data.putString("dialog_title", getString(R.string.wickets));
        data.putString("filterType", "filterWickets");
        data.putParcelableArrayList("filter_data", listOfFilter);
        data.putInt("selectedFilter", selectedFilterWickets);
        filterDialogFragmentKt.setArguments(data);
        filterDialogFragmentKt.setCancelable(true);
        filterDialogFragmentKt.setTargetFragment(GraphFragment.this, 0);
        filterDialogFragmentKt.show(ft, "fragment_alert");
    }

    /**
     * Worm filter; the chosen index selects first or second innings lines in setWormChartData.
     */
    @OnClick(R.id.btnWormFilter)
    public void filterWorm(View view) {
        FragmentManager ft = getActivity().getSupportFragmentManager();
        FilterDialogFragmentKt newFragment = FilterDialogFragmentKt.Companion.newInstance();
        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle data = new Bundle();
        data.putString("dialog_title", getString(R.string.worm));
        data.putString("filterType", "filterWorm");
        data.putParcelableArrayList("filter_data", listOfFilter);
        data.putInt("selectedFilter", selectedFilterWorm);
        newFragment.setArguments(data);
        newFragment.setCancelable(true);
        newFragment.setTargetFragment(GraphFragment.this, 0);
        newFragment.show(ft, "fragment_alert");
    }

    /**
     * Loads partnerships for matchId. isEarnedByRewardedAd is sent to the API; when it is 0 the
     * callback continues the chain to the wickets and type-of-runs requests, and when it is 1 only
     * this card is refreshed.
     */
    public final void getPartnershipGraphData(final boolean isRefresh, int isEarnedByRewardedAd) {
        if (!isRefresh)
            progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get-match-partnership-data", NorviRex.apiClient.getPartnershipGraph(Utils.udid(getContext()), NorviRex.getApp().getAccessToken(), matchId, isEarnedByRewardedAd), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse resObj) {

                progressBar.setVisibility(View.GONE);

                // On an error response the callback returns here, so the wickets, wagon wheel,
                // shot analysis and type-of-runs requests are not made.
                if (errorResponse != null) {
                    if (isRefresh)
                        swipeLayout.setRefreshing(false);
                    Logger.d("err " + errorResponse);

                    return;
                }

                JsonObject jsonObjectResp = (JsonObject) resObj.getData();
                Logger.d("get-match-partnership-data " + jsonObjectResp.toString());

                try {
                    partnerShipJsonObject = new JSONObject(jsonObjectResp.toString());
                    JSONObject matchInfoJSON = partnerShipJsonObject.optJSONObject("match_info");
                    // getString and getInt throw JSONException on a missing key; the catch then
                    // skips the chart update and the wickets request, but the type-of-runs request
                    // below still runs.
                    teamA = matchInfoJSON.getString("team_a_name");
                    teamB = matchInfoJSON.getString("team_b_name");
                    teamIdA = matchInfoJSON.getInt("team_a_id");
                    teamIdB = matchInfoJSON.getInt("team_b_id");

                    JSONObject graphConfigJson = partnerShipJsonObject.optJSONObject("graph_config");
                    Gson gson = new Gson();
                    if (graphConfigJson != null) {
                        partnerShipGraphConfig = gson.fromJson(graphConfigJson.toString(), GraphConfig.class);
                    }
                    JSONArray jsonArray = partnerShipJsonObject.optJSONArray("graph_data");

                    // An empty or missing graph_data leaves the previous list, chart and lock
                    // overlay unchanged.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        partnershipGraphDataList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            MatchGraphPartnership matchData = new MatchGraphPartnership(jsonArray.optJSONObject(i));
                            partnershipGraphDataList.add(matchData);
                        }
                        // Reversed so the list, and the bar order built from it, runs opposite to
                        // the response order.
                        Collections.reverse(partnershipGraphDataList);
                        setPartnershipChartData();
                        // The lock overlay is applied on every load with partnerShipGraphConfig as
                        // it now stands, so a later load with an unlocked config hides it again.
                        RawLockInsightCardOverlayBinding lockInsightCardOverlayBinding = RawLockInsightCardOverlayBinding.bind(viewPartnershipLock);
                        setLockView(lnrPartnerShipData, lockInsightCardOverlayBinding, partnerShipGraphConfig, "filterPartnership");
                    }

                    // The other graphs are loaded only on a normal load, not after a rewarded ad
                    if (isEarnedByRewardedAd == 0) {
                        getWicketsGraphData(isRefresh);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isRefresh)
                        swipeLayout.setRefreshing(false);
                }

                // Placed after the try/catch, so a parse failure still requests the type-of-runs
                // data.
                if (isEarnedByRewardedAd == 0) {
                    getTypeOfRunGraphData(isRefresh);
                }
            }
        });
    }


    /**
     * Last link of the load chain, started by the wagon wheel callback. inning is passed to the
     * API unchanged: 0 in the chain and 1 after a rewarded ad.
     */
    public final void getMatchShotsAnalysisGraph(final boolean isRefresh, int inning) {

        if (!isRefresh)
            progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("getMatchShotsAnalysisGraph", NorviRex.apiClient.getMatchShotsAnalysisGraph(Utils.udid(getContext()), NorviRex.getApp().getAccessToken(), matchId, inning), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse resObj) {

                // All view work is skipped if the fragment detached while the call was pending.
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);

                    // On error the card is hidden and the no-data text is shown instead.
                    if (errorResponse != null) {
                        if (isRefresh)
                            swipeLayout.setRefreshing(false);
                        Logger.d("getMatchShotsAnalysisGraph err " + errorResponse);
                        tvNoDataShotsAnalysis.setVisibility(View.VISIBLE);
                        carShotsAnalysis.setVisibility(View.GONE);
                        return;
                    }

                    JsonObject data = (JsonObject) resObj.getData();
                    Logger.d("getMatchShotsAnalysisGraph" + data.toString());

                    try {
                        Gson gson = new Gson();
                        JSONObject jsonObject = resObj.getJsonObject();
                        // The whole response body is parsed into WagonWheelData;
                        // setShotAnalysisData later reads its shot and player lists.
                        shotsAnalysisData = gson.fromJson(jsonObject.toString(), WagonWheelData.class);
                        if (isAdded()) {
                            carShotsAnalysis.setVisibility(View.VISIBLE);
                            // Legend rows come first (their taps call setShotAnalysisData), then
                            // the unfiltered grid (-1), then the lock overlay for this card.
                            setShotsAnalysisLegends();
                            if (isRefresh)
                                swipeLayout.setRefreshing(false);
                            setShotAnalysisData(-1);
                            RawLockInsightCardOverlayBinding lockInsightCardOverlayBinding = RawLockInsightCardOverlayBinding.bind(viewShotAnalysisLock);
                            setLockView(lnrShotAnalysisData, lockInsightCardOverlayBinding, shotsAnalysisData.getGraphConfig(), "filterShotAnalysis");

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();

                        if (isRefresh)
                            swipeLayout.setRefreshing(false);
                    }
                }
            }
        });
    }

    /**
     * Draws the view into a bitmap of its current size, adds the logo and text strips with
     * getLogoBitmap, and opens the share sheet with graphName and shareText. A view with zero
     * width or height makes createBitmap throw; the exception is caught and logged.
     */
    private void shareBitmap(View view) {

        try {

            Bitmap viewBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(viewBitmap);
            view.draw(canvas);

            viewBitmap = getLogoBitmap(viewBitmap);
            ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(viewBitmap);
            Bundle data = new Bundle();
            data.putString("extra_share_type", "image/*");
            data.putString("dialog_title", "Share via");
            data.putString("extra_share_text", shareText);
            data.putBoolean("extra_is_share", true);
            data.putString("extra_share_content_type", "Graphs share");
            data.putString("extra_share_content_name", graphName);
            shareBottomSheetFragment.setArguments(data);
            shareBottomSheetFragment.show(getActivity().getSupportFragmentManager(), shareBottomSheetFragment.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Tints the icon grey for index 0 and orange for any other index.
     */
    public void checkIsFilterApplied(SquaredImageView imageView, int filter) {
        if (filter == 0) {
            imageView.setColorFilter(ContextCompat.getColor(getActivity(), R.color.grayscale40), PorterDuff.Mode.SRC_IN);
        } else {
            imageView.setColorFilter(ContextCompat.getColor(getActivity(), R.color.orange), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Wicket marker set: a transparent line of width 0 with circles of radius 4 in the team
     * colour, so only the dots show.
     */
    public final ILineDataSet getLineDataSetWicket(ArrayList<Entry> yVals, int color) {

        LineDataSet set1 = new LineDataSet(yVals, "");
        set1.setLineWidth(0f);
        set1.setCircleRadius(4f);
        set1.setDrawValues(false);
        set1.setDrawCircles(true);
        set1.setColor(Color.TRANSPARENT);
        set1.setCircleColor(color);

        return set1;
    }

    /**
     * Picks the wicket icon drawn on a Manhattan bar: the wicket_a set for inning 1 and the
     * wicket_b set for any other inning, chosen by wicket count. Counts above 6 use the one-wicket
     * icon, and an over without wickets gets null, so no icon.
     */
    public final Drawable getDrawable(MatchGraphData matchGraphData) {
        if (matchGraphData.getWicket() != null && matchGraphData.getWicket().size() > 0) {

            if (matchGraphData.getInning() == 1) {
                switch (matchGraphData.getWicket().size()) {
                    case 1:
                        return getResources().getDrawable(R.drawable.wicket_a_1);
                    case 2:
                        return getResources().getDrawable(R.drawable.wicket_a_2);
                    case 3:
                        return getResources().getDrawable(R.drawable.wicket_a_3);
                    case 4:
                        return getResources().getDrawable(R.drawable.wicket_a_4);
                    case 5:
                        return getResources().getDrawable(R.drawable.wicket_a_5);
                    case 6:
                        return getResources().getDrawable(R.drawable.wicket_a_6);
                    default:
                        return getResources().getDrawable(R.drawable.wicket_a_1);

                }
            } else {
                switch (matchGraphData.getWicket().size()) {
                    case 1:
                        return getResources().getDrawable(R.drawable.wicket_b_1);
                    case 2:
                        return getResources().getDrawable(R.drawable.wicket_b_2);
                    case 3:
                        return getResources().getDrawable(R.drawable.wicket_b_3);
                    case 4:
                        return getResources().getDrawable(R.drawable.wicket_b_4);
                    case 5:
                        return getResources().getDrawable(R.drawable.wicket_b_5);
                    case 6:
                        return getResources().getDrawable(R.drawable.wicket_b_6);
                    default:
                        return getResources().getDrawable(R.drawable.wicket_b_1);

                }
            }
        }
        return null;
    }

    /**
     * Label for a run type code; 3, 5, -1 and any other unlisted code give an empty string.
     */
    public String getRunType(int run) {
        switch (run) {
            case 0:
                return getString(R.string.zeores);
            case 1:
                return getString(R.string.singles);
            case 2:
                return getString(R.string._2s);
            case 4:
                return getString(R.string.fours_label);
            case 6:
                return getString(R.string.sixes);
            case 7:
                return getString(R.string.outs);
            default:
                return "";
        }
    }

    /**
     * Counts items whose runs off the bat equal run and whose batter and bowler pass the
     * type-of-runs player filter, where -1 matches anyone. Example: three 4-run items, one by
     * batter 12, with batter filter 12 and bowler -1 gives 1.
     */
    public final int getShotWiseRunsData(ArrayList<WagonWheelDataItem> wagonWheelDataItemArrayList, int run) {
        int runCnt = 0;

        for (int i = 0; i < wagonWheelDataItemArrayList.size(); i++) {
            WagonWheelDataItem wagonWheelDataItem = wagonWheelDataItemArrayList.get(i);

            if (wagonWheelDataItem.getRun() == run) {
                if ((selectedFilterRunsBatId == -1 && selectedFilterRunsBowlId == -1) ||
                        (selectedFilterRunsBatId == wagonWheelDataItem.getBatPlayerId() && selectedFilterRunsBowlId == wagonWheelDataItem.getBowlPlayerId()) ||
                        (selectedFilterRunsBatId == wagonWheelDataItem.getBatPlayerId() && selectedFilterRunsBowlId == -1) ||
                        (selectedFilterRunsBatId == -1 && selectedFilterRunsBowlId == wagonWheelDataItem.getBowlPlayerId())) {
                    runCnt++;
                }
            }
        }
        return runCnt;
    }

    /**
     * Loads type-of-runs data, parses it into typeOfRunsGraphData and hands it to
     * setTypeOfRunsData; this ends its branch of the load chain.
     */
    public final void getTypeOfRunGraphData(boolean isRefresh) {
        if (!isRefresh)
            progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get-match-type-of-run-data", NorviRex.apiClient
                .getTypeOfRunsGraph(Utils.udid(getContext()), NorviRex.getApp().getAccessToken(), matchId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                if (err == null) {
                    Logger.d("get-match-type-of-run-data" + baseResponse.getData().toString());
                    try {
                        Gson gson = new Gson();
                        JSONObject jsonObject = baseResponse.getJsonObject();
                        Logger.d("get-match-type-of-run-data" + jsonObject.toString());
                        typeOfRunsGraphData = gson.fromJson(jsonObject.toString(), WagonWheelData.class);
                        setTypeOfRunsData();


                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (isRefresh)
                            swipeLayout.setRefreshing(false);
                    }
                } else {
                    if (isRefresh)
                        swipeLayout.setRefreshing(false);
                    Logger.d("err " + err);
                }
            }
        });
    }


    /**
     * Marker text for a type-of-runs bar: a newline, then the shot count. Example: 5 gives
     * "\nNumber of shots: 5".
     */
    public final String getTypeOfRunsInfoManhatan(int run, int shotCnt) {
        String title = "";


        title = "\nNumber of shots: " + shotCnt;

        return title;
    }


    /**
     * Loads wagon wheel data. When isEarnedByRewardedAd is 0 the shot analysis request is started
     * first, whatever this response holds, so shot analysis still loads if this call fails.
     */
    public final void getWagonGraphData(boolean isRefresh, int isEarnedByRewardedAd) {
        if (!isRefresh)
            progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get-match-wagon-wheel-data", NorviRex.apiClient
                .getWagonGraphData(Utils.udid(getContext()), NorviRex.getApp().getAccessToken(), matchId, isEarnedByRewardedAd), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                if (isEarnedByRewardedAd == 0) {
                    getMatchShotsAnalysisGraph(isRefresh, 0);
                }
                if (err == null) {
                    try {
                        Gson gson = new Gson();
                        JSONObject jsonObject = baseResponse.getJsonObject();
                        Logger.d("get-match-wagon-wheel-data" + jsonObject.toString());
                        wagonWheelData = gson.fromJson(jsonObject.toString(), WagonWheelData.class);

                        // The wagon wheel is shown only when at least one shot has a position
                        boolean isContainsEmptyPublic = true;
                        // The loop stops at the first shot that has a position; an empty shot list
                        // leaves the flag true and hides the card.
                        for (int i = 0; i < wagonWheelData.getWagonWheelData().size(); i++) {
                            WagonWheelDataItem wagonWheelDataItem = wagonWheelData.getWagonWheelData().get(i);
                            if ((wagonWheelDataItem.getWagonDegrees().equalsIgnoreCase("0") && wagonWheelDataItem.getWagonPercentage().equalsIgnoreCase("0")) ||
                                    (Utils.isEmptyString(wagonWheelDataItem.getWagonDegrees()) && Utils.isEmptyString(wagonWheelDataItem.getWagonPercentage())))
                                isContainsEmptyPublic = true;
                            else {
                                isContainsEmptyPublic = false;
                                break;
                            }
                        }

                        if (isContainsEmptyPublic) {
                            carWagon.setVisibility(View.GONE);
                        } else {
                            if (isAdded()) {
                                carWagon.setVisibility(View.VISIBLE);

                                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

                                // Card height equals the screen width in pixels, so the ground
                                // fills a square area.
                                layWagonData.getLayoutParams().height = displayMetrics.widthPixels;

                                // The inning spinner and legend rows are rebuilt before the first
                                // draw.
                                setTeamSpinnerWagon();
                                setWagonLegends();

                                if (isRefresh)
                                    swipeLayout.setRefreshing(false);

                                // Drawn now and again after 500 ms; the second call uses the
                                // filter fields as they stand at that time.
                                setWagonWheelData(-1);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        setWagonWheelData(-1);
                                    }
                                }, 500);
                            }

                            // Runs even when the fragment has detached; setLockView itself hides
                            // the overlay in that case.
                            RawLockInsightCardOverlayBinding viewBinding = RawLockInsightCardOverlayBinding.bind(viewWagonWheelLock);
                            setLockView(lnrWagonWheelData, viewBinding, wagonWheelData.getGraphConfig(), "filterWagonWheel");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (isRefresh)
                            swipeLayout.setRefreshing(false);
                    }

                } else {
                    if (isRefresh)
                        swipeLayout.setRefreshing(false);
                    Logger.d("err " + err);
                }

            }
        });
    }


    /**
     * Marker text for a worm or run rate point: each wicket's commentary on its own line followed
     * by the total score, or "Over: n" and the score for an over without wickets. Example:
     * commentaries X and Y at 85 give "X\nY\nScore: 85".
     */
    public final String getWicketInfo(MatchGraphData graphData) {
        String title = "";
        if (graphData.getWicket() != null && graphData.getWicket().size() > 0) {
            for (int i = 0; i < graphData.getWicket().size(); i++) {
                MatchGraphDataWickets wickets = graphData.getWicket().get(i);

                if (Utils.isEmptyString(title))
                    title = wickets.getCommentary();
                else
                    title += "\n" + wickets.getCommentary();
            }

            title += "\n" + "Score: " + graphData.getTotalScore();
        } else {
            title = "Over: " + graphData.getOver()
                    + "\nScore: " + graphData.getTotalScore();
        }

        return title;
    }

    /**
     * Same as getWicketInfo but for Manhattan bars, so the score line shows the over's runs
     * instead of the running total.
     */
    public final String getWicketInfoManhatan(MatchGraphData graphData) {
        String title = "";
        if (graphData.getWicket() != null && graphData.getWicket().size() > 0) {
            for (int i = 0; i < graphData.getWicket().size(); i++) {
                MatchGraphDataWickets wickets = graphData.getWicket().get(i);

                if (Utils.isEmptyString(title))
                    title = wickets.getCommentary();
                else
                    title += "\n" + wickets.getCommentary();
            }

            title += "\n" + "Score: " + graphData.getRuns();
        } else {
            title = "Over: " + graphData.getOver()
                    + "\nScore: " + graphData.getRuns();
        }

        return title;
    }


    /**
     * Loads dismissal-type counts. Both the success path and the error-response path go on to
     * getWagonGraphData; a JSON parse failure does not.
     */
    public final void getWicketsGraphData(boolean isRefresh) {
        if (!isRefresh)
            progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get-match-how-to-out-data", NorviRex.apiClient
                .getWicketsGraph(Utils.udid(getContext()), NorviRex.getApp().getAccessToken(), matchId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                if (err == null) {
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    Logger.d("get-match-how-to-out-data " + jsonObject.toString());
                    try {
                        wicketTypeJsonObject = new JSONObject(jsonObject.toString());
                        JSONObject matchInfoObj = wicketTypeJsonObject.optJSONObject("match_info");
                        String teamAName = matchInfoObj.getString("team_a_name");
                        String teamBName = matchInfoObj.getString("team_b_name");
                        // Overwrites the team names and ids set by earlier responses with this
                        // response's values.
                        teamA = teamAName;
                        teamB = teamBName;
                        teamIdA = matchInfoObj.getInt("team_a_id");
                        teamIdB = matchInfoObj.getInt("team_b_id");

                        JSONArray graphDataArray = wicketTypeJsonObject.optJSONArray("graph_data");
                        // An empty or missing graph_data leaves the previous list and pie
                        // unchanged.
                        if (graphDataArray != null && graphDataArray.length() > 0) {
                            wicketsGraphDataList = new ArrayList<>();
                            MatchGraphWickets wickets;
                            for (int i = 0; i < graphDataArray.length(); i++) {
                                wickets = new MatchGraphWickets(graphDataArray.optJSONObject(i));
                                wicketsGraphDataList.add(wickets);
                            }
                            setWicketsChartData();
                        }

                        getWagonGraphData(isRefresh, 0);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (isRefresh)
                            swipeLayout.setRefreshing(false);
                    }

                } else {
                    if (isRefresh)
                        swipeLayout.setRefreshing(false);

                    Logger.d("err " + err);
                    getWagonGraphData(isRefresh, 0);
                }
            }
        });
    }

    /**
     * Start of the load chain, called by setData and onRefresh: parses per-over data, builds the
     * team filters, draws the over-based charts and then requests partnerships.
     */
    public final void getWormGraphData(boolean isRefresh) {
        if (!isRefresh)
            progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get_match_over_summary_graph", NorviRex.apiClient
                .getMatchOverSummaryGraph(Utils.udid(getContext()), NorviRex.getApp().getAccessToken(), matchId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                if (err == null) {
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    Logger.d("get_match_over_summary_graph " + jsonObject.toString());
                    try {
                        matchOverSummaryJsonObject = new JSONObject(jsonObject.toString());
                        JSONObject matchInfoObj = matchOverSummaryJsonObject.optJSONObject("match_info");
                        String teamAName = matchInfoObj.getString("team_a_name");
                        String teamBName = matchInfoObj.getString("team_b_name");
                        teamA = teamAName;
                        teamB = teamBName;
                        teamIdA = matchInfoObj.getInt("team_a_id");
                        teamIdB = matchInfoObj.getInt("team_b_id");
                        // optInt gives 0 when inning is absent, which takes the multi-inning
                        // branches.
                        matchInnings = matchInfoObj.optInt("inning");

                        // Returns before touching views if the host is gone, and the rest of the
                        // chain is then not requested.
                        if (getActivity() == null)
                            return;

                        if (!isAdded())
                            return;

                        // Builds listOfFilter and listOfTeams, which the wickets and partnership
                        // builders later in the chain index into.
                        setupTeamsSpinAdapter();
                        JSONArray graphDataArray = matchOverSummaryJsonObject.optJSONArray("graph_data");
                        if (graphDataArray != null && graphDataArray.length() > 0) {
                            MatchGraphData graphData;

                            graphDataList = new ArrayList<>();
                            for (int i = 0; i < graphDataArray.length(); i++) {
                                graphData = new MatchGraphData(graphDataArray.optJSONObject(i));
                                graphDataList.add(graphData);
                            }

                            // With one inning per team Manhattan and run rate are shown and drawn;
                            // otherwise both sections are hidden and only the worm is drawn.
                            if (matchInnings == 1) {
                                layRunRate.setVisibility(View.VISIBLE);
                                layManhattan.setVisibility(View.VISIBLE);
                                setManhattanChartData();
                                setWormChartData();
                                setRunRateChartData();
                            } else {
                                layRunRate.setVisibility(View.GONE);
                                layManhattan.setVisibility(View.GONE);
                                setWormChartData();
                            }
                        }

                        // Runs even when graph_data is empty, so the chain continues.
                        getPartnershipGraphData(isRefresh, 0);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (isRefresh)
                            swipeLayout.setRefreshing(false);
                    }

                } else {
                    if (isRefresh)
                        swipeLayout.setRefreshing(false);
                    // Error code 32006 replaces the tab with the empty view showing the server's
                    // message; other errors leave the screen as it is.
                    if (err.getCode() == 32006) {
                        emptyViewVisibility(true, err.getMessage());
                    }
                    Logger.d("err " + err);
                }
            }
        });
    }

    /**
     * Shows the banner below the Manhattan card when ads are allowed, using the placement config
     * stored under match_analysis_tab_below_manhattan.
     */
    public final void initAdFirst() {
        if (CommonUtilsKt.checkAllowToDisplayAds()) {
            viewAdFirst.setVisibility(View.VISIBLE);
            AdsManager adsManager = new AdsManager(requireActivity());
            AdPlacementConfig adPlacementConfig = NorviRex.database.getAdPlacementConfig("match_analysis_tab_below_manhattan");
            adsManager.showBannerAds(viewAdFirst, adPlacementConfig, null);
        }
    }

    /**
     * Static Manhattan setup with no pinch zoom and no right axis; data arrives later in
     * setManhattanChartData.
     */
    public final void initManhattanChart() {
        chartManhattan.setPinchZoom(false);
        chartManhattan.setDrawBarShadow(false);
        chartManhattan.setDescription(description);
        chartManhattan.setDrawGridBackground(false);

        XAxis xAxis = chartManhattan.getXAxis();
        xAxis.setCenterAxisLabels(true);
        // Bar x values count overs from 0, so labels add 1 to show overs from 1.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                return String.valueOf((int) (v + 1));
            }
        });
        setXAxisProperty(xAxis);

        setYAxisProperty(chartManhattan.getAxisLeft());
        chartManhattan.getAxisRight().setEnabled(false);
        chartManhattan.setDrawValueAboveBar(false);
        setLegendProperty(chartManhattan.getLegend());
    }

    /**
     * Hides the X labels, both Y axes and the legend. setPartnershipChartData still sets the right
     * axis range, because the bar data set is tied to that axis.
     */
    public final void initPartnershipChart() {
        chartPartnership.setDrawGridBackground(false);
        chartPartnership.getDescription().setEnabled(false);
        chartPartnership.setPinchZoom(false);
        chartPartnership.setDrawBarShadow(false);
        chartPartnership.setHighlightFullBarEnabled(false);
        chartPartnership.getAxisRight().setEnabled(false);
        chartPartnership.setDrawValueAboveBar(true);
        chartPartnership.getAxisLeft().setEnabled(false);
        XAxis xLabels = chartPartnership.getXAxis();
        xLabels.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        xLabels.setDrawGridLines(false);
        xLabels.setDrawLabels(false);
        xLabels.setDrawAxisLine(false);
        xLabels.setTextSize(12f);
        xLabels.setCenterAxisLabels(true);
        xLabels.setGranularity(1f);
        chartPartnership.getLegend().setEnabled(false);
    }

    /**
     * Logs the watch event, loads a rewarded ad for the placement and shows it once loaded; when
     * the user earns the reward, the card named by cardType reloads with flag 1. Load failures are
     * ignored.
     */
    public final void initRewardedAd(AdPlacementConfig adPlacementConfig, String cardType) {
        if (adsManager == null) {
            adsManager = new AdsManager(activity);
        }
        try {
            // The source is cardType with "filter" removed; for example "filterWagonWheel" is
            // logged as "WagonWheel".
            FirebaseHelper.getInstance(activity).logEvent("watch_rewarded_ad", "source", cardType.replace("filter", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.d("onAd----" + adPlacementConfig.getPlacementId());
        adsManager.createAdmobRewardedAd(adPlacementConfig.getPlacementId(), new OnAdListener() {
            @Override
            public void onAdLoaded() {
                try {
                    // An ad that finishes loading after the fragment has detached is not shown.
                    if (!isAdded())
                        return;
                    adsManager.showAdMobRewardedAd(new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            Logger.d("onAd----onUserEarnedReward");
                            if (cardType.equalsIgnoreCase("filterShotAnalysis")) {
                                getMatchShotsAnalysisGraph(true, 1);
                            } else if (cardType.equalsIgnoreCase("filterWagonWheel")) {
                                getWagonGraphData(true, 1);
                            } else if (cardType.equalsIgnoreCase("filterPartnership")) {
                                getPartnershipGraphData(true, 1);
                            }

                            try {
                                FirebaseHelper.getInstance(activity).logEvent("user_earned_reward", "source", cardType.replace("filter", ""));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdFail() {

            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored so getContext and initRewardedAd still have an activity after detachment.
        activity = (Activity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
    }

    /**
     * Binds views, reads match_id from the host intent and configures every chart; no data is
     * loaded here, loading starts in setData.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        View view = inflater.inflate(R.layout.graph_fragment, container, false);
        ButterKnife.bind(this, view);
        // Defaults to 0 when the intent has no match_id.
        matchId = getActivity().getIntent().getIntExtra("match_id", 0);

        // initControls must come first, since the chart init methods read the fonts and the shared
        // description it sets.
        initControls();

        initManhattanChart();

        initWormChart();
        initRunRateChart();
        initPartnershipChart();
        initWicketChart();

        initTypeOfRunChart();
        return view;
    }


    /**
     * Zoomable, draggable line chart with over labels from 1 and the right axis turned off.
     */
    public final void initRunRateChart() {
        chartRunRate.setDrawGridBackground(false);
        chartRunRate.getDescription().setEnabled(false);
        chartRunRate.setDrawBorders(false);
        chartRunRate.setTouchEnabled(true);
        chartRunRate.setDragEnabled(true);
        chartRunRate.setScaleEnabled(true);
        chartRunRate.setDescription(description);
        chartRunRate.setPinchZoom(true);

        XAxis xAxis = chartRunRate.getXAxis();
        setXAxisProperty(xAxis);
        // Overs are shown 1-based
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return String.valueOf((int) (value + 1));
            }
        });

        setYAxisProperty(chartRunRate.getAxisLeft());

        YAxis rightAxis = chartRunRate.getAxisRight();
        rightAxis.setEnabled(false);

        Legend legend = chartRunRate.getLegend();
        setLegendProperty(legend);
    }

    /**
     * Sets the three card notes to the both-teams text and configures the horizontal bar chart,
     * whose left axis is hidden while the right axis shows whole-number steps.
     */
    public final void initTypeOfRunChart() {
        tvTypeOfRunsNote.setText(getText(R.string.both_teams_note));
        tvWagonWheelNote.setText(getText(R.string.both_teams_note));
        tvShotsAnalysisNote.setText(getText(R.string.both_teams_note));
        typeOfRunBarChart.setPinchZoom(false);
        typeOfRunBarChart.setDrawBarShadow(false);
        typeOfRunBarChart.setDrawGridBackground(false);
        typeOfRunBarChart.setDrawValueAboveBar(false);
        typeOfRunBarChart.getDescription().setEnabled(false);

        XAxis xl = typeOfRunBarChart.getXAxis();
        setXAxisProperty(xl);
        xl.setCenterAxisLabels(true);

        YAxis yl = typeOfRunBarChart.getAxisLeft();
        setYAxisProperty(yl);
        yl.setEnabled(false);

        YAxis yr = typeOfRunBarChart.getAxisRight();
        setYAxisProperty(yr);
        yr.setGranularity(1f);

        Legend legend = typeOfRunBarChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setFormSize(8f);
        legend.setXEntrySpace(4f);
    }

    /**
     * Donut with a 58% hole inside a 61% translucent ring, no rotation and no legend; slice data
     * and centre text come from setWicketsChartData.
     */
    public final void initWicketChart() {
        chartWickets.getDescription().setEnabled(false);
        chartWickets.setExtraOffsets(5, 10, 5, 5);
        chartWickets.setDragDecelerationFrictionCoef(0.95f);
        chartWickets.setRotationEnabled(false);
        chartWickets.setCenterTextTypeface(tfRegular);
        chartWickets.setCenterTextColor(getContext().getResources().getColor(R.color.grayscale80));
        chartWickets.setCenterTextSize(14);
        chartWickets.setDrawHoleEnabled(true);
        chartWickets.setHoleColor(Color.WHITE);

        chartWickets.setTransparentCircleColor(Color.WHITE);
        chartWickets.setTransparentCircleAlpha(110);

        chartWickets.setHoleRadius(58f);
        chartWickets.setTransparentCircleRadius(61f);

        chartWickets.setDrawCenterText(true);

        chartWickets.setRotationAngle(0);
        chartWickets.setHighlightPerTapEnabled(true);


        Legend legend = chartWickets.getLegend();
        legend.setEnabled(false);
        chartWickets.setEntryLabelColor(getContext().getResources().getColor(R.color.grayscale60));
        chartWickets.setEntryLabelTypeface(tfRegular);
        chartWickets.setEntryLabelTextSize(12f);
    }

    /**
     * Same setup as the run rate chart: zoomable, over labels from 1, right axis off.
     */
    public final void initWormChart() {
        chartWorm.setDrawGridBackground(false);
        chartWorm.getDescription().setEnabled(false);
        chartWorm.setDrawBorders(false);
        chartWorm.setTouchEnabled(true);
        chartWorm.setDragEnabled(true);
        chartWorm.setScaleEnabled(true);
        chartWorm.setDescription(description);
        chartWorm.setPinchZoom(true);

        XAxis xAxis = chartWorm.getXAxis();
        setXAxisProperty(xAxis);
        // Overs are shown 1-based
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return String.valueOf((int) (value + 1));
            }
        });

        setYAxisProperty(chartWorm.getAxisLeft());

        YAxis rightAxis = chartWorm.getAxisRight();
        rightAxis.setEnabled(false);

        Legend legend = chartWorm.getLegend();
        setLegendProperty(legend);
    }


    /**
     * Receives the index picked in a FilterDialogFragmentKt. The filter name decides which index
     * to store and which chart to rebuild, and the matching icon is retinted; unknown names are
     * ignored.
     */
    @Override
    public void onApplyFilter(Integer matchOver, String filterName) {
        if (filterName.equalsIgnoreCase("filterManhattan")) {
            selectedFilterManhattan = matchOver;
            setManhattanChartData();

            checkIsFilterApplied(ivFilterMahattan, selectedFilterManhattan);
        } else if (filterName.equalsIgnoreCase("filterWorm")) {
            selectedFilterWorm = matchOver;
            setWormChartData();

            checkIsFilterApplied(ivFilterWorm, selectedFilterWorm);
        } else if (filterName.equalsIgnoreCase("filterRunRate")) {
            selectedFilterRunRate = matchOver;
            setRunRateChartData();
            checkIsFilterApplied(ivFilterRunRate, selectedFilterRunRate);
        } else if (filterName.equalsIgnoreCase("filterPartnership")) {
            selectedFilterPartnership = matchOver;
            setPartnershipChartData();
            checkIsFilterApplied(ivFilterPartnership, selectedFilterPartnership);
        } else if (filterName.equalsIgnoreCase("filterWickets")) {
            selectedFilterWickets = matchOver;
            setWicketsChartData();
            checkIsFilterApplied(ivFilterWickets, selectedFilterWickets);
        }
    }

    /**
     * Receives inning index, batter id and bowler id from the spinner dialog, plus the note for
     * the card. The teamId argument is stored as the bowler id, and both ids go through
     * Integer.parseInt, which throws on a non-numeric string.
     */
    @Override
    public void onApplyFilter(Integer inning, String playerId, String teamId, String filterName, SpannableString note) {
        if (filterName.equalsIgnoreCase("filterWagonWheel")) {
            selectedFilterWagonInning = inning;
            selectedFilterWagonBatId = Integer.parseInt(playerId);
            selectedFilterWagonBowlId = Integer.parseInt(teamId);
            setWagonWheelData(-1);

            // Grey only when all three are at their defaults (inning 0, both ids -1); any change
            // turns the icon orange.
            if (selectedFilterWagonInning == 0 && selectedFilterWagonBatId == -1 && selectedFilterWagonBowlId == -1)
                ivFilterWagonWheel.setColorFilter(ContextCompat.getColor(getActivity(), R.color.grayscale40), android.graphics.PorterDuff.Mode.SRC_IN);
            else
                ivFilterWagonWheel.setColorFilter(ContextCompat.getColor(getActivity(), R.color.orange), android.graphics.PorterDuff.Mode.SRC_IN);

            tvWagonWheelNote.setText(note);
            // Off and leg side labels swap for left-handed batsmen
            if (note.toString().contains(getString(R.string.lhb))) {
                tvOff.setText(getString(R.string.leg_side));
                tvLeg.setText(getString(R.string.off));
            } else if (note.toString().contains(getString(R.string.rhb))) {
                tvOff.setText(getString(R.string.off));
                tvLeg.setText(getString(R.string.leg_side));
            } else {
                tvOff.setText("");
                tvLeg.setText("");
            }
        } else if (filterName.equalsIgnoreCase("filterTypeOfRuns")) {
            selectedFilterRunsInning = inning;
            selectedFilterRunsBatId = Integer.parseInt(playerId);
            selectedFilterRunsBowlId = Integer.parseInt(teamId);
            // The type-of-runs card redraws through setTypeOfRunsChartData, which reads the inning
            // index and both ids just stored.
            setTypeOfRunsChartData();

            if (selectedFilterRunsInning == 0 && selectedFilterRunsBatId == -1 && selectedFilterRunsBowlId == -1)
                ivFilterTypeOfRuns.setColorFilter(ContextCompat.getColor(getActivity(), R.color.grayscale40), android.graphics.PorterDuff.Mode.SRC_IN);
            else
                ivFilterTypeOfRuns.setColorFilter(ContextCompat.getColor(getActivity(), R.color.orange), android.graphics.PorterDuff.Mode.SRC_IN);

            tvTypeOfRunsNote.setText(note);
        } else if (filterName.equalsIgnoreCase("filterShotAnalysis")) {
            selectedFilterShotAnalysisInning = inning;
            selectedFilterShotAnalysisBatId = Integer.parseInt(playerId);
            selectedFilterShotAnalysisBowlId = Integer.parseInt(teamId);
            setShotAnalysisData(-1);

            if (selectedFilterShotAnalysisInning == 0 && selectedFilterShotAnalysisBatId == -1 && selectedFilterShotAnalysisBowlId == -1)
                ivFilterShotsAnalysis.setColorFilter(ContextCompat.getColor(getActivity(), R.color.grayscale40), android.graphics.PorterDuff.Mode.SRC_IN);
            else
                ivFilterShotsAnalysis.setColorFilter(ContextCompat.getColor(getActivity(), R.color.orange), android.graphics.PorterDuff.Mode.SRC_IN);

            tvShotsAnalysisNote.setText(note);
        }
    }


    /**
     * Handles the share icons, the insights button, the shot analysis info icon and the unlock
     * rows. Each share case sets graphName and, when its data has loaded, shareText, then captures
     * the chart; otherwise shareText keeps its previous value.
     */
    @Override
    public void onClick(View v) {
        Logger.d("TRUE _ CLICK" + v.getId());
        switch (v.getId()) {
            case R.id.ivShareShotsAnalysis:
                if (viewPartnershipLock.getVisibility() == View.VISIBLE) {
                    onLockedPrivilegeClick();
                } else {
                    graphName = getString(R.string.shots_analysis) + " (" + tvShotsAnalysisNote.getText().toString() + ")";
                    if (shotsAnalysisData != null)
                        shareText = shotsAnalysisData.getShareMessage();
                    shareGraph(layShotsAnalysisData);
                }

                break;
            case R.id.ivShareWagonWheel:
                if (viewPartnershipLock.getVisibility() == View.VISIBLE) {
                    onLockedPrivilegeClick();
                } else {
                    graphName = "Wagon Wheel";
                    if (wagonWheelData != null)
                        shareText = wagonWheelData.getShareMessage();
                    shareGraph(ivGround);
                }

                break;
            case R.id.ivShareTypeOfRuns:
                graphName = "Type Of Runs";
                if (typeOfRunsGraphData != null)
                    shareText = typeOfRunsGraphData.getShareMessage();
                shareGraph(typeOfRunBarChart);
                break;
            case R.id.ivShareRunRate:
                graphName = "Run Rate";
                if (matchOverSummaryJsonObject != null)
                    shareText = matchOverSummaryJsonObject.optString("share_message_run_rate");
                shareGraph(chartRunRate);
                break;
            case R.id.ivSharePartnership:
                if (viewPartnershipLock.getVisibility() == View.VISIBLE) {
                    onLockedPrivilegeClick();
                } else {
                    graphName = "Partnership";
                    if (partnerShipJsonObject != null)
                        shareText = partnerShipJsonObject.optString("share_message");
                    shareGraph(chartPartnership);
                }

                break;
            case R.id.ivShareWickets:
                graphName = "Wickets";
                if (wicketTypeJsonObject != null)
                    shareText = wicketTypeJsonObject.optString("share_message");
                shareGraph(chartWickets);
                break;
            case R.id.ivShareWorm:
                graphName = "Worm";
                if (matchOverSummaryJsonObject != null)
                    shareText = matchOverSummaryJsonObject.optString("share_message_worm");
                shareGraph(chartWorm);
                break;
            case R.id.ivShareManhattan:
                graphName = "Manhattan";
                if (matchOverSummaryJsonObject != null)
                    shareText = matchOverSummaryJsonObject.optString("share_message_manhattan");
                shareGraph(chartManhattan);
                break;
            // Guests are sent to login; others ask the host ScoreBoardActivity for insights,
            // tagged live or past by its isLiveMatch.
            case R.id.btnViewInsights:
                if (NorviRex.getApp().isGuestUser()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    Utils.activityChangeAnimationSlide(getActivity(), true);
                    try {
                        FirebaseHelper.getInstance(getActivity()).logEvent("yes_guest_mode_button_click");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (((ScoreBoardActivity) getActivity()).isLiveMatch)
                        ((ScoreBoardActivity) getActivity()).gotMatchInsights("LIVE_MATCH_INSIGHTS");
                    else
                        ((ScoreBoardActivity) getActivity()).gotMatchInsights("ANALYSYS_MATCH_INSIGHTS");
                }
                break;
            case R.id.ivInfoShotsAnalysis:
                showToolTip(ivInfoShotsAnalysis, getString(R.string.help_playing_wagon_wheel_data), 0L);

                break;
            case R.id.lnrUnlockPro:
                Logger.d("TRUE _ CLICK" + v.getId());
                onLockedPrivilegeClick();
                break;
        }
    }

    /**
     * Replaces the shot grid's layout manager with one of 4 columns when the device is flat and 2
     * otherwise; the current adapter is then laid out again.
     */
    @Override
    public void onFoldStateChanged(FoldingFeature.State state) {
        super.onFoldStateChanged(state);
        // Show more columns when the device is unfolded
        recyclerViewShotsAnalysis.setLayoutManager(new GridLayoutManager(getActivity(),
                state == FoldingFeature.State.FLAT ? 4 : 2));
    }

    /**
     * Dispatches spinner selections by view id. Spinners also report their initial selection after
     * an adapter is set, so these charts can redraw once when setupTeamsSpinAdapter installs
     * adapters.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        switch (parent.getId()) {

            case R.id.spinnerInnings:
                setInningSpinnerData(parent, position);
                break;

            case R.id.spinnerTeams:
                setWormChartData();
                break;

            case R.id.spinnerInningsWagon:
                setSpinnerData();    // get spinner item data
                setWagonWheelData(-1); // set wagon wheel data
                break;

            case R.id.spinnerBatsmenWagon:
            case R.id.spinnerBowlerWagon:
                setWagonWheelData(-1); // set wagon wheel data
                break;

            case R.id.spinnerTeamsManhattan:
                setManhattanChartData();
                break;

            case R.id.spinnerWickets:
                setWicketsChartData();
                break;
            case R.id.spinnerPartnership:
                setPartnershipChartData();
                break;

            case R.id.spinnerRunRate:
                setRunRateChartData();
                break;
        }
    }

    /**
     * Resets the type-of-runs batter and bowler spinners for inning index 0, 1 or 2 and draws bars
     * for the matching team; it then installs player listeners that skip their first callback,
     * which comes from the new adapter.
     */
    public final void setInningSpinnerData(AdapterView<?> parent, int selectedInning) {
        isBat = false;
        isBowl = false;

        // Index 0 is handled only after the first call: the base lists are cleared down to a
        // single All Batsmen and All Bowlers item and both teams are drawn.
        if (selectedInning == 0 && count > 0) {
            listForTeamABatsmen.clear();
            listForTeamABowler.clear();
            Player p = new Player();
            p.setPlayerName("All Batsmen");
            listForTeamABatsmen.add(p);

            p = new Player();
            p.setPlayerName("All Bowlers");
            listForTeamABowler.add(p);

            TypeOfRunGraphAdapter arrInningBatsmenAdapter = new TypeOfRunGraphAdapter(getActivity(), R.layout.raw_spinner_item_chart, listForTeamABatsmen);
            TypeOfRunGraphAdapter arrInningBowlerAdapter = new TypeOfRunGraphAdapter(getActivity(), R.layout.raw_spinner_item_chart, listForTeamABowler);
            spinnerBatsmen.setAdapter(arrInningBatsmenAdapter);
            bowlerInning.setAdapter(arrInningBowlerAdapter);
            setTypeOfRunChartData(null, true, true, false, false);


        } else if (selectedInning == 1) {

            // The team A spinner lists are copied from the base lists once; later selections of
            // inning 1 reuse them without adding the players again.
            if (!isAddBatsmen) {
                listForTeamABatsmenForSpinner.addAll(listForTeamABatsmen);
                listForTeamABowlerForSpinner.addAll(listForTeamABowler);
            }

            TypeOfRunGraphAdapter arrInningBatsmenAdapter = new TypeOfRunGraphAdapter(getActivity(), R.layout.raw_spinner_item_chart, listForTeamABatsmenForSpinner);
            TypeOfRunGraphAdapter arrInningBowlerAdapter = new TypeOfRunGraphAdapter(getActivity(), R.layout.raw_spinner_item_chart, listForTeamABowlerForSpinner);
            spinnerBatsmen.setAdapter(arrInningBatsmenAdapter);
            bowlerInning.setAdapter(arrInningBowlerAdapter);
            setTypeOfRunChartData(null, true, false, false, false);
            isAddBatsmen = true;

        } else if (selectedInning == 2) {

            if (!isAddBowler) {
                listForTeamBBatsmenForSpinner.addAll(listForTeamBBatsmen);
                listForTeamBBowlerForSpinner.addAll(listForTeamBBowler);
            }
            TypeOfRunGraphAdapter arrInningBatsmenAdapter = new TypeOfRunGraphAdapter(getActivity(), R.layout.raw_spinner_item_chart, listForTeamBBatsmenForSpinner);
            TypeOfRunGraphAdapter arrInningBowlerAdapter = new TypeOfRunGraphAdapter(getActivity(), R.layout.raw_spinner_item_chart, listForTeamBBowlerForSpinner);
            spinnerBatsmen.setAdapter(arrInningBatsmenAdapter);
            bowlerInning.setAdapter(arrInningBowlerAdapter);
            setTypeOfRunChartData(null, false, true, false, false);
            isAddBowler = true;
        }
        // Counted on every call, including the first, so index 0 resets the spinners on every call
        // after the first.
        count++;

        spinnerBatsmen.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The first callback comes from setting the adapter, so it is skipped
                if(isBat) {
                    Player p = (Player) adapterView.getItemAtPosition(i);
                    setTypeOfRunChartData(p, false, false, true, true);
                }else{
                    isBat=true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        bowlerInning.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(isBowl) {
                    Player p = (Player) adapterView.getItemAtPosition(i);
                    setTypeOfRunChartData(p, false, false, true, true);
                }else{
                    isBowl = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Only live matches reload. The first pull, and any pull 10 s or more after the last accepted
     * one, restarts the chain from the worm request; other pulls just stop the spinner. Example:
     * pulls at 0 s and 4 s, the second is dropped; one at 12 s reloads.
     */
    @Override
    public void onRefresh() {
        if (((ScoreBoardActivity) getActivity()).isLiveMatch) {
            // Refresh a live match at most once every 10 seconds
            if (lastRefreshTime > 0 && (System.currentTimeMillis() - lastRefreshTime) >= 10000L) {
                lastRefreshTime = System.currentTimeMillis();
                getWormGraphData(true);

            } else if (lastRefreshTime == 0) {
                lastRefreshTime = System.currentTimeMillis();
                getWormGraphData(true);
            } else {
                swipeLayout.setRefreshing(false);
            }
        } else {
            swipeLayout.setRefreshing(false);
        }
    }

    /**
     * Cancels pending requests using the same tags they were queued with, so these strings must
     * match the enqueue names exactly.
     */
    @Override
    public void onStop() {
        ApiCallManager.cancelCall("get_match_over_summary_graph");
        ApiCallManager.cancelCall("get-match-how-to-out-data");
        ApiCallManager.cancelCall("get-match-type-of-run-data");
        ApiCallManager.cancelCall("get-match-partnership-data");
        ApiCallManager.cancelCall("get-match-wagon-wheel-data");
        ApiCallManager.cancelCall("getMatchShotsAnalysisGraph");

        super.onStop();
    }

    /**
     * Starts loading the tab: the worm request, which chains the rest, then the two banner ads and
     * the promotional banner. Does nothing when the fragment is not attached, and hides the
     * insights card for 100-ball matches.
     */
    public void setData() {
        if (getActivity() == null || !isAdded()) {
            return;
        }

        getWormGraphData(false);

        initAdFirst();
        initAdEnd();
        if (Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType)) {
            cardViewInsights.setVisibility(View.GONE);
        }

        getPromotionalBanner("match_analysis");
    }

    /**
     * Hides the overlay when the fragment is detached, the user is pro, the config is null or it
     * is not locked. Otherwise it blurs rootView behind the overlay, fills message and button text
     * from the config as HTML, and shows a watch-ad button when a rewarded placement is
     * configured.
     */
    public final void setLockView(View rootView, RawLockInsightCardOverlayBinding lockViewBinding, GraphConfig lockConfig, String cardType) {
        if (!isAdded() || CommonUtilsKt.isProUser() || lockConfig == null || lockConfig.isLocked() == 0) {
            lockViewBinding.getRoot().setVisibility(View.GONE);
            return;
        }

        // Blur radius 30 over the card's content view, set as the overlay's background.
        BlurDrawable blurDrawable = new BlurDrawable(rootView, 30);
        lockViewBinding.getRoot().setBackground(blurDrawable);
        lockViewBinding.lnrUnlockPro.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black_70_opacity));
        Utils.animateVisible(lockViewBinding.getRoot());

        // An empty text hides its view instead of showing a blank line.
        if (Utils.isEmptyString(lockConfig.getLockText())) {
            lockViewBinding.tvLockMessage.setVisibility(View.GONE);
        } else {
            lockViewBinding.tvLockMessage.setVisibility(View.VISIBLE);
            lockViewBinding.tvLockMessage.setText(Html.fromHtml(lockConfig.getLockText()));
        }

        if (Utils.isEmptyString(lockConfig.getLockButtonText())) {
            lockViewBinding.tvLockAction.setVisibility(View.GONE);
        } else {
            lockViewBinding.tvLockAction.setVisibility(View.VISIBLE);
            lockViewBinding.tvLockAction.setText(Html.fromHtml(lockConfig.getLockButtonText()));
        }

        AdPlacementConfig adPlacementConfigInterstitial = NorviRex.getApp().getDatabase().getAdPlacementConfig("match_analysis_rewarded_ad");

        // Without the placement the button keeps its layout visibility; with it, a tap starts
        // initRewardedAd for this card type.
        if (adPlacementConfigInterstitial != null) {
            lockViewBinding.btnWatchAd.setVisibility(View.VISIBLE);
            lockViewBinding.btnWatchAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initRewardedAd(adPlacementConfigInterstitial, cardType);
                }
            });
        }
    }

    @Override
    public void onTooltipClose(Tooltip.TooltipView tooltipView, boolean b, boolean b1) {

    }

    @Override
    public void onTooltipFailed(Tooltip.TooltipView tooltipView) {

    }

    @Override
    public void onTooltipShown(Tooltip.TooltipView tooltipView) {

    }

    @Override
    public void onTooltipHidden(Tooltip.TooltipView tooltipView) {

    }

    /**
     * Rebuilds Manhattan bars from graphDataList: one bar per over per inning, x counting from 0
     * within the inning and height the over's runs, with a wicket icon and marker text.
     */
    public final void setManhattanChartData() {
        try {
            chartManhattan.clear();
            chartManhattan.invalidate();
            chartManhattan.resetTracking();

            MarkerView mv = new WormMarkerView(getContext());
            mv.setChartView(chartManhattan); // For bounds control
            chartManhattan.setMarker(mv); // Set the marker to the chart

            ArrayList<BarEntry> yReallineDatasFirst = new ArrayList<BarEntry>();
            ArrayList<BarEntry> yReallineDatasSecond = new ArrayList<BarEntry>();
            MatchGraphData wormData;

            for (int o = 0; o < graphDataList.size(); o++) {
                wormData = (MatchGraphData) graphDataList.get(o);

                // Inning 1 fills the first set; every other inning, including 3 and 4, fills the
                // second.
                if (wormData.getInning() == 1) {
                    yReallineDatasFirst.add(new BarEntry(yReallineDatasFirst.size(), wormData.getRuns(), getDrawable(wormData), getWicketInfoManhatan(wormData)));
                } else {
                    yReallineDatasSecond.add(new BarEntry(yReallineDatasSecond.size(), wormData.getRuns(), getDrawable(wormData), getWicketInfoManhatan(wormData)));
                }
            }
            BarDataSet teamAbarDataset;
            BarDataSet teamBbarDataset;
            BarData data = new BarData();

            switch (selectedFilterManhattan) {
                case 0:
                    /* 0 = Combine, both teams are added. In every other case a single team is added */
                    if (yReallineDatasFirst.size() > 0) {
                        teamAbarDataset = new BarDataSet(yReallineDatasFirst, teamA);
                        teamAbarDataset.setDrawValues(false);
                        teamAbarDataset.setColor(mColors[0]);
                        teamAbarDataset.setDrawIcons(true);
                        data.addDataSet(teamAbarDataset);
                    }

                    if (yReallineDatasSecond.size() > 0) {
                        teamBbarDataset = new BarDataSet(yReallineDatasSecond, teamB);
                        teamBbarDataset.setDrawValues(false);
                        teamBbarDataset.setColor(mColors[1]);
                        teamBbarDataset.setDrawIcons(true);
                        data.addDataSet(teamBbarDataset);
                    }

                    break;
                case 1:
                    /* 1 = Team A, it will display only TeamA data */
                    if (yReallineDatasFirst.size() > 0) {
                        teamAbarDataset = new BarDataSet(yReallineDatasFirst, teamA);
                        teamAbarDataset.setColor(mColors[0]);
                        teamAbarDataset.setDrawValues(false);
                        teamAbarDataset.setDrawIcons(true);
                        data.addDataSet(teamAbarDataset);
                    }
                    break;
                default:
                    /* Default will be team B. TeamB data */
                    if (yReallineDatasSecond.size() > 0) {
                        teamBbarDataset = new BarDataSet(yReallineDatasSecond, teamB);
                        teamBbarDataset.setColor(mColors[1]);
                        teamBbarDataset.setDrawValues(false);
                        teamBbarDataset.setDrawIcons(true);
                        data.addDataSet(teamBbarDataset);
                    }
                    break;
            }
            LargeValueFormatter formatter = new LargeValueFormatter();
            data.setValueFormatter(formatter);
            data.setValueTypeface(tfLight);
            chartManhattan.setData(data);

            float barWidth = 0.42f;
            chartManhattan.getBarData().setBarWidth(barWidth);
            // reset the axis minimum
            chartManhattan.getXAxis().setAxisMinimum(0);

            // Grouped only when both teams are shown. Each group is (0.42 + 0.03) × 2 + 0.1 = 1.0
            // wide, so an over takes one x unit; with 20 and 18 overs the axis maximum is 20.
            if (selectedFilterManhattan == 0 && data.getDataSets().size() > 1) {
                float groupSpace = 0.1f;
                float barSpace = 0.03f;

                chartManhattan.getXAxis().setAxisMaximum(0 + (chartManhattan.getBarData().getGroupWidth(groupSpace, barSpace) * (yReallineDatasFirst.size() > yReallineDatasSecond.size() ? yReallineDatasFirst.size() : yReallineDatasSecond.size())));
                chartManhattan.groupBars(0, groupSpace, barSpace);
            }
            chartManhattan.invalidate();
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }

    /**
     * Rebuilds the partnership chart for the selected team and inning from
     * partnershipGraphDataList; each partnership is one stacked bar, with the first batter's runs
     * negated and the second's positive.
     */
    public final void setPartnershipChartData() {
        // Any exception ends the rebuild and is logged, leaving the chart as far as it had got.
        try {
            chartPartnership.clear();
            chartPartnership.invalidate();
            chartPartnership.resetTracking();

            MarkerView mv = new WormMarkerView(getContext());
            mv.setChartView(chartPartnership); // For bounds control
            chartPartnership.setMarker(mv);

            ArrayList<BarEntry> yInningA = new ArrayList<>();
            ArrayList<BarEntry> yInningB = new ArrayList<>();
            ArrayList<MatchGraphPartnership> teamAPartinership = new ArrayList<>();
            ArrayList<MatchGraphPartnership> teamBPartinership = new ArrayList<>();

            ArrayList<BarEntry> yInningAFollowOn = new ArrayList<>();
            ArrayList<BarEntry> yInningBFollowOn = new ArrayList<>();
            ArrayList<MatchGraphPartnership> teamAFollowOnPartinership = new ArrayList<>();
            ArrayList<MatchGraphPartnership> teamBFollowOnPartinership = new ArrayList<>();

            // highestRun is the largest single-batter score over all partnerships, not just the
            // shown ones, so the scale stays the same across filters.
            int highestRun = 0;
            for (int i = 0; i < partnershipGraphDataList.size(); i++) {
                MatchGraphPartnership graphData = (MatchGraphPartnership) partnershipGraphDataList.get(i);
                if (graphData.getPlayerRunA() > highestRun) {
                    highestRun = graphData.getPlayerRunA();
                }
                if (graphData.getPlayerRunB() > highestRun) {
                    highestRun = graphData.getPlayerRunB();
                }

                // Marker text; extras are the total minus both batters' runs. Example: total 50
                // with batters on 20 and 25 gives Extras: 5.
                String wicketInfo = "Total: " + graphData.getTotalRuns() + "(" + graphData.getTotalBalls()+")"
                        + "\nExtras: " + (graphData.getTotalRuns() - (graphData.getPlayerRunA() + graphData.getPlayerRunB()))
                        + "\n" + graphData.getPlayerNameA() + ": " + graphData.getPlayerRunA() + "(" + graphData.getPlayerBallA()+")"
                        + "\n" + graphData.getPlayerNameB() + ": " + graphData.getPlayerRunB() + "(" + graphData.getPlayerBallB()+")";

                // List for index 0 is inning 1, index 1 is inning 2, index 2 is team A in inning 3
                // or 4, index 3 is team B there; x is the position within its own list.
                if (graphData.getInning() == 1) {
                    teamAPartinership.add(graphData);
                    yInningA.add(new BarEntry(yInningA.size(), new float[]{graphData.getPlayerRunA() * -1, graphData.getPlayerRunB()}, wicketInfo));
                } else if (graphData.getInning() == 2) {
                    teamBPartinership.add(graphData);
                    yInningB.add(new BarEntry(yInningB.size(), new float[]{graphData.getPlayerRunA() * -1, graphData.getPlayerRunB()}, wicketInfo));
                } else if (graphData.getInning() == 3 && graphData.getTeamId() == teamIdA) {
                    teamAFollowOnPartinership.add(graphData);
                    yInningAFollowOn.add(new BarEntry(yInningAFollowOn.size(), new float[]{graphData.getPlayerRunA() * -1, graphData.getPlayerRunB()}, wicketInfo));
                } else if (graphData.getInning() == 3 && graphData.getTeamId() == teamIdB) {
                    teamBFollowOnPartinership.add(graphData);
                    yInningBFollowOn.add(new BarEntry(yInningBFollowOn.size(), new float[]{graphData.getPlayerRunA() * -1, graphData.getPlayerRunB()}, wicketInfo));
                } else if (graphData.getInning() == 4 && graphData.getTeamId() == teamIdA) {
                    teamAFollowOnPartinership.add(graphData);
                    yInningAFollowOn.add(new BarEntry(yInningAFollowOn.size(), new float[]{graphData.getPlayerRunA() * -1, graphData.getPlayerRunB()}, wicketInfo));
                } else if (graphData.getInning() == 4 && graphData.getTeamId() == teamIdB) {
                    teamBFollowOnPartinership.add(graphData);
                    yInningBFollowOn.add(new BarEntry(yInningBFollowOn.size(), new float[]{graphData.getPlayerRunA() * -1, graphData.getPlayerRunB()}, wicketInfo));
                }

            }

            // The right axis spans from -(highest + 10) to highest + 10. Example: a top batter
            // score of 73 gives -83 to 83.
            highestRun = highestRun + 10;
            chartPartnership.getAxisRight().setAxisMaximum(highestRun);
            chartPartnership.getAxisRight().setAxisMinimum(highestRun * -1);

            BarDataSet dataSet = null;

            if (selectedFilterPartnership == 0) {
                if (yInningA.size() > 0) {
                    dataSet = new BarDataSet(yInningA, "");
                    dataSet.setDrawIcons(false);
                    dataSet.setDrawValues(true);
                    dataSet.setValueFormatter(new PartnershipFormatter(teamAPartinership));
                    chartPartnership.getAxisRight().setValueFormatter(new PartnershipFormatter(teamAPartinership));
                    dataSet.setValueTextSize(12f);
                    dataSet.setValueTextColor(getContext().getResources().getColor(R.color.grayscale60));
                    dataSet.setValueTypeface(tfRegular);
                    dataSet.setColors(mColorsPartnership);
                }

            } else if (selectedFilterPartnership == 1) {
                if (yInningB.size() > 0) {
                    dataSet = new BarDataSet(yInningB, "");
                    dataSet.setDrawIcons(false);
                    dataSet.setDrawValues(true);
                    dataSet.setValueFormatter(new PartnershipFormatter(teamBPartinership));
                    chartPartnership.getAxisRight().setValueFormatter(new PartnershipFormatter(teamBPartinership));
                    dataSet.setValueTextSize(12f);
                    dataSet.setValueTextColor(getContext().getResources().getColor(R.color.grayscale60));
                    dataSet.setValueTypeface(tfRegular);
                    dataSet.setColors(mColorsPartnership);
                }
            } else if (selectedFilterPartnership == 2) {
                if (yInningAFollowOn.size() > 0) {
                    dataSet = new BarDataSet(yInningAFollowOn, "");
                    dataSet.setDrawIcons(false);
                    dataSet.setDrawValues(true);
                    dataSet.setValueFormatter(new PartnershipFormatter(teamAFollowOnPartinership));
                    chartPartnership.getAxisRight().setValueFormatter(new PartnershipFormatter(teamAFollowOnPartinership));
                    dataSet.setValueTextSize(12f);
                    dataSet.setValueTextColor(getContext().getResources().getColor(R.color.grayscale60));
                    dataSet.setValueTypeface(tfRegular);
                    dataSet.setColors(mColorsPartnership);
                }
            } else if (selectedFilterPartnership == 3) {
                if (yInningBFollowOn.size() > 0) {
                    dataSet = new BarDataSet(yInningBFollowOn, "");
                    dataSet.setDrawIcons(false);
                    dataSet.setDrawValues(true);
                    dataSet.setValueFormatter(new PartnershipFormatter(teamBFollowOnPartinership));
                    chartPartnership.getAxisRight().setValueFormatter(new PartnershipFormatter(teamBFollowOnPartinership));
                    dataSet.setValueTextSize(12f);
                    dataSet.setValueTextColor(getContext().getResources().getColor(R.color.grayscale60));
                    dataSet.setValueTypeface(tfRegular);
                    dataSet.setColors(mColorsPartnership);
                }
            }

            // The title comes from listOfTeams at the same index, so the index must be within that
            // list.
            FilterModel filterModel = listOfTeams.get(selectedFilterPartnership);
            tvPartnershipTeam.setText(filterModel.getName());
            if (dataSet != null) {
                dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                dataSet.setStackLabels(new String[]{"Player A","Player B"});
                BarData data = new BarData(dataSet);
                chartPartnership.setData(data);
            } else {
                chartPartnership.clear();
            }
            chartPartnership.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds run rate lines from graphDataList, with inning 1 as team A and every other inning
     * as team B, each with its own wicket-dot set.
     */
    public final void setRunRateChartData() {
        try {
            chartRunRate.clear();
            chartRunRate.invalidate();
            chartRunRate.resetTracking();
            ILineDataSet teamALineDataSet = null;
            ILineDataSet teamBLineDataSet = null;
            ILineDataSet teamAWicketLineDataSet = null;
            ILineDataSet teamBWicketLineDataSet = null;

            MarkerView mv = new WormMarkerView(getContext());
            mv.setChartView(chartRunRate); // For bounds control
            chartRunRate.setMarker(mv);

            ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();

            ArrayList<Entry> yInningA = new ArrayList<>();
            ArrayList<Entry> yInningWicketA = new ArrayList<>();

            ArrayList<Entry> yInningB = new ArrayList<>();
            ArrayList<Entry> yInningWicketB = new ArrayList<>();

            for (int i = 0; i < graphDataList.size(); i++) {
                MatchGraphData graphData = (MatchGraphData) graphDataList.get(i);

                if (graphData.getInning() == 1) {

                    if (graphData.getWicket() != null && graphData.getWicket().size()>0) {
                        // every wicket after the first in the same over is drawn slightly lower
                        float transperance = 0;
                        for (float j = 0; j < graphData.getWicket().size(); j++) {
                            if (j > 0) {
                                transperance = 0.2f;
                            }
                            // Dots share the over's x. The first sits on the run rate and every
                            // later one 0.2 lower: three wickets at 6.5 give dots at 6.5, 6.3 and
                            // 6.3. A run rate that does not parse as a float aborts the rebuild
                            // into the catch.
                            yInningWicketA.add(new Entry(yInningA.size(), Float.parseFloat(graphData.getRunRate())-transperance, getWicketInfo(graphData)));
                        }
                    }
                    yInningA.add(new Entry(yInningA.size(), Float.parseFloat(graphData.getRunRate()), getWicketInfo(graphData)));
                } else {

                    if (graphData.getWicket() != null && graphData.getWicket().size()>0) {
                        float transperance = 0;
                        for (float j = 0; j < graphData.getWicket().size(); j++) {
                            if (j > 0) {
                                transperance = 0.2f;
                            }
                            yInningWicketB.add(new Entry(yInningB.size(), Float.parseFloat(graphData.getRunRate())-transperance, getWicketInfo(graphData)));
                        }
                    }
                    yInningB.add(new Entry(yInningB.size(), Float.parseFloat(graphData.getRunRate()), getWicketInfo(graphData)));
                }
            }

            // Index 0 shows both teams, 1 team A, anything else team B; line sets are added before
            // dot sets, so the dots are drawn after the lines.
            if (selectedFilterRunRate == 0) {
                if (yInningA.size() > 0) {
                    teamALineDataSet = getLineDataSet(yInningA, teamA, mColors[0]);
                    lineDataSets.add(teamALineDataSet);
                }
                if (yInningB.size() > 0) {
                    teamBLineDataSet = getLineDataSet(yInningB, teamB, mColors[1]);
                    lineDataSets.add(teamBLineDataSet);
                }
                if (yInningWicketA.size() > 0) {
                    teamAWicketLineDataSet = getLineDataSetWicket(yInningWicketA,mColors[0]);
                    lineDataSets.add(teamAWicketLineDataSet);
                }
                if (yInningWicketB.size() > 0) {
                    teamBWicketLineDataSet = getLineDataSetWicket(yInningWicketB,mColors[1]);
                    lineDataSets.add(teamBWicketLineDataSet);
                }
            } else if (selectedFilterRunRate == 1) {
                if (yInningA.size() > 0) {
                    teamALineDataSet = getLineDataSet(yInningA, teamA, mColors[0]);
                    lineDataSets.add(teamALineDataSet);
                }
                if (yInningWicketA.size() > 0) {
                    teamAWicketLineDataSet = getLineDataSetWicket(yInningWicketA,mColors[0]);
                    lineDataSets.add(teamAWicketLineDataSet);
                }
            } else {
                if (yInningB.size() > 0) {
                    teamBLineDataSet = getLineDataSet(yInningB, teamB, mColors[1]);
                    lineDataSets.add(teamBLineDataSet);
                }

                if (yInningWicketB.size() > 0) {
                    teamBWicketLineDataSet = getLineDataSetWicket(yInningWicketB,mColors[1]);
                    lineDataSets.add(teamBWicketLineDataSet);
                }
            }


            LineData data = new LineData(lineDataSets);
            chartRunRate.setData(data);
            chartRunRate.invalidate();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Filters shotsAnalysisData's shots by player and inning as setWagonWheelData does, then
     * optionally by run type, and passes the result to setShotDataAdapter with the batter's
     * handedness.
     */
    public final void setShotAnalysisData(int filterValue) {
        ivGround.setIsShowPercentage(false);
        List<WagonWheelDataItem> shotsAnalysisFilterData = new ArrayList<>();
        shotsAnalysisData.getMatchInfo();
        // Defaults to right-handed; only a batter filter above 0 looks the player up, and any
        // batting hand other than "RHB" (case ignored) counts as left-handed.
        boolean isRHB = true;

        int bat = selectedFilterShotAnalysisBatId;
        int bowl = selectedFilterShotAnalysisBowlId;
        for (int i = 0; i < shotsAnalysisData.getShotData().size(); i++) {
            WagonWheelDataItem model = shotsAnalysisData.getShotData().get(i);
            boolean isFilterAll = (((bat == -1 && bowl == -1) ||
                    (bat == model.getBatPlayerId() && bowl == model.getBowlPlayerId())) ||
                    (bat == model.getBatPlayerId() && bowl == -1)
                    || (bat == -1 && bowl == model.getBowlPlayerId()));

            if (bat > 0) {
                for (int j = 0; j < shotsAnalysisData.getPlayerData().size(); j++) {
                    PlayerDataItem playerDataItem = shotsAnalysisData.getPlayerData().get(j);
                    if (playerDataItem.getPlayerId() == bat) {
                        isRHB = playerDataItem.getBattingHand().equalsIgnoreCase("RHB");
                        break;
                    }
                }
            }
            if (isFilterAll) {
                if (selectedFilterShotAnalysisInning == 0 && (model.getInning() == 1 || model.getInning() == 2)) {
                    shotsAnalysisFilterData.add(model);
                } else if (selectedFilterShotAnalysisInning == 1 && model.getInning() == 1 && model.getTeamId() == teamIdA) {
                    shotsAnalysisFilterData.add(model);
                } else if (selectedFilterShotAnalysisInning == 2 && model.getInning() == 2 && model.getTeamId() == teamIdB) {
                    shotsAnalysisFilterData.add(model);
                } else if (selectedFilterShotAnalysisInning == 3 && (model.getInning() == 3 || model.getInning() == 4)) {
                    shotsAnalysisFilterData.add(model);
                } else if (selectedFilterShotAnalysisInning == 4 && (model.getInning() == 3 || model.getInning() == 4) && model.getTeamId() == teamIdA) {
                    shotsAnalysisFilterData.add(model);
                } else if (selectedFilterShotAnalysisInning == 5 && (model.getInning() == 3 || model.getInning() == 4) && model.getTeamId() == teamIdB) {
                    shotsAnalysisFilterData.add(model);
                }
            }
        }

        if (filterValue >= 0) {
            List<WagonWheelDataItem> shotsAnalysisFilterDataRun = new ArrayList<>();
            for (int i = 0; i < shotsAnalysisFilterData.size(); i++) {
                WagonWheelDataItem model = shotsAnalysisFilterData.get(i);

                Logger.d("shot ----- " + model.getRun() + "   " + model.getExtraRun());

                // filter values: 7 = out, 0 = dot, 1 = single, 4 = four, 6 = six, 2 = other runs
                if (filterValue == 7 && model.isOut() == 1) {
                    shotsAnalysisFilterDataRun.add(model);
                } else if (filterValue == 0 && model.getRun() == 0) {
                    shotsAnalysisFilterDataRun.add(model);
                } else if (filterValue == 1 && model.getRun() == 1) {
                    shotsAnalysisFilterDataRun.add(model);
                } else if (filterValue == 4 && model.getRun() == 4 && model.isBoundary() == 1) {
                    shotsAnalysisFilterDataRun.add(model);
                } else if (filterValue == 6 && model.getRun() == 6 && model.isBoundary() == 1) {
                    shotsAnalysisFilterDataRun.add(model);
                }else if (filterValue == 2 && model.getRun() > 1 && model.isBoundary() == 0) {
                    shotsAnalysisFilterDataRun.add(model);
                }
            }
            setShotDataAdapter(shotsAnalysisFilterDataRun, isRHB, filterValue);
            tvShotsAnalysisCount.setText(getRunType(filterValue) + " : " + shotsAnalysisFilterDataRun.size());
        } else {
            setShotDataAdapter(shotsAnalysisFilterData, isRHB, filterValue);
            tvShotsAnalysisCount.setText("");
        }
    }

    /**
     * Aggregates shots per shot-type name: runs summed, one ball per shot and one wicket per out.
     * Shots whose type id is not in the local database are left out; the tiles are then sorted and
     * shown in a grid, or the no-data text is shown.
     */
    public final void setShotDataAdapter(List<WagonWheelDataItem> shotsAnalysisFilterData, boolean isRHB, int runType) {
        Map<String, ShotType> filterMap = new HashMap<>();
        for (int i = 0; i < shotsAnalysisFilterData.size(); i++) {
            WagonWheelDataItem item = shotsAnalysisFilterData.get(i);
            ShotType shotTypeModel = NorviRex.getApp().getDatabase().getShotTypeById(item.getShotTypeId());
            if (shotTypeModel != null) {
                ShotType filterObj;
                // The first shot of a name gets an object from getShotTypeById, and later shots of
                // that name add to the same object through the map.
                if (filterMap.containsKey(shotTypeModel.getShotName())) {
                    filterObj = filterMap.get(shotTypeModel.getShotName());
                } else {
                    filterObj = NorviRex.getApp().getDatabase().getShotTypeById(item.getShotTypeId());
                }

                filterObj.setRuns(filterObj.getRuns() + item.getRun());
                filterObj.setBalls(filterObj.getBalls() + 1);
                if (item.isOut() == 1) {
                    filterObj.setWickets(filterObj.getWickets() + 1);
                }
                filterMap.put(filterObj.getShotName(), filterObj);
            }
        }

        List<ShotType> filterList = new ArrayList<>(filterMap.values());
        // The span count is chosen on each call from the current fold state.
        recyclerViewShotsAnalysis.setLayoutManager(new GridLayoutManager(getActivity(), CommonUtilsKt.isUnFold(getActivity()) ? 4 : 2));
        if (filterList.size() > 0) {
            scrollView(recyclerViewShotsAnalysis);

            // sort by balls for dots, by wickets for outs, otherwise by runs
            Collections.sort(filterList, new Comparator<ShotType>() {
                @Override
                public int compare(ShotType model1, ShotType model2) {
                    if (runType == 0) {
                        return Integer.compare(model2.getBalls(), model1.getBalls());
                    } else if (runType == 7) {
                        return Integer.compare(model2.getWickets(), model1.getWickets());
                    }
                    return Integer.compare(model2.getRuns(), model1.getRuns());
                }
            });

            // Display flags follow the sort order: dots show balls, outs show wickets, everything
            // else shows runs.
            ShotTypeSelectionAdapterKt adapter = new ShotTypeSelectionAdapterKt(R.layout.raw_shot_type, filterList, isRHB);
            adapter.setDisplayBalls(runType == 0);
            adapter.setDisplayRuns(runType != 0 && runType != 7);
            adapter.setDisplayWickets(runType == 7);
            recyclerViewShotsAnalysis.setAdapter(adapter);

            tvNoDataShotsAnalysis.setVisibility(View.GONE);
            recyclerViewShotsAnalysis.setVisibility(View.VISIBLE);
            ivFilterShotsAnalysis.setVisibility(View.VISIBLE);
        } else {
            scrollView(tvNoDataShotsAnalysis);
            tvNoDataShotsAnalysis.setVisibility(View.VISIBLE);
            recyclerViewShotsAnalysis.setVisibility(View.GONE);
            // With no data the filter icon shows only while the inning or a player id differs from
            // its default.
            ivFilterShotsAnalysis.setVisibility(selectedFilterShotAnalysisInning != 0 || selectedFilterShotAnalysisBatId != -1 || selectedFilterShotAnalysisBowlId != -1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Same legend rows as the wagon wheel, wired to setShotAnalysisData; the sixes row is matched
     * against SharedStrings.sixesLegend instead of a literal.
     */
    public final void setShotsAnalysisLegends() {
        layShotsAnalysisLegend.removeAllViews();
        layShotsAnalysisLegend.setVisibility(View.VISIBLE);

        TypedArray colorsTypeArray = getResources().obtainTypedArray(R.array.wagon_colors);
        TypedArray legendsTypeArray = getResources().obtainTypedArray(R.array.wagon_legends);

        for (int i = 0; i < colorsTypeArray.length(); i++) {
            TableRow row = (TableRow) getLayoutInflater().inflate(R.layout.table_row_legend, layShotsAnalysisLegend, false);
            layShotsAnalysisLegend.addView(row);
            row.setTag(legendsTypeArray.getText(i));
            // Left: Color
            LinearLayout texColor = (LinearLayout) row.getChildAt(0);
            // Right: text Legends
            TextView textLegend = (TextView) row.getChildAt(1);
            textLegend.setPadding(10, 0, 5, 0);
            textLegend.setPaintFlags(textLegend.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            // Update
            texColor.setBackgroundColor(colorsTypeArray.getColor(i, 0));
            textLegend.setText(legendsTypeArray.getText(i));
            textLegend.setSelected(true);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String legend = v.getTag().toString().trim();
                    switch (legend) {
                        case "Singles":
                            setShotAnalysisData(1);
                            break;
                        case "Dots":
                            setShotAnalysisData(0);
                            break;
                        case "Fours":
                            setShotAnalysisData(4);
                            break;
                        case "2's and 3's":
                            setShotAnalysisData(2);
                            break;
                        case "Out":
                            setShotAnalysisData(7);
                            break;
                        case "All":
                            setShotAnalysisData(-1);
                            break;
                        default:
                            if (legend.equals(SharedStrings.sixesLegend)) {
                                setShotAnalysisData(6);
                            }
                            break;
                    }
                }
            });
        }
        colorsTypeArray.recycle();
        legendsTypeArray.recycle();
    }

    /**
     * Rebuilds the wagon wheel player spinners from wagonWheelData's players. Inning position 0
     * leaves only the shared All players item in both; position 1 puts team A's players in the
     * batter spinner, and any other position puts team B's there.
     */
    public final void setSpinnerData() {
        teamAPlayer.clear();
        teamBPlayer.clear();
        PlayerDataItem playerDataItem = new PlayerDataItem(-1, -1, "All players");
        teamAPlayer.add(playerDataItem);
        teamBPlayer.add(playerDataItem);

        List<PlayerDataItem> playerDataList = wagonWheelData.getPlayerData();
        if (spinnerInningWagon.getSelectedItemPosition() != 0) {
            for (int i = 0; i < playerDataList.size(); i++) {
                PlayerDataItem playerDataObj = playerDataList.get(i);
                if (spinnerInningWagon.getSelectedItemPosition() == 1) {
                    if (playerDataObj.getTeamId() == wagonWheelData.getMatchInfo().getTeamAId()) {
                        teamAPlayer.add(playerDataObj);
                    } else {
                        teamBPlayer.add(playerDataObj);
                    }
                } else {
                    if (playerDataObj.getTeamId() == wagonWheelData.getMatchInfo().getTeamBId()) {
                        teamAPlayer.add(playerDataObj);
                    } else {
                        teamBPlayer.add(playerDataObj);
                    }
                }
            }
        }

        PlayerSpinAdapter touringTeamSpinnerAdapter = new PlayerSpinAdapter(getContext(), R.layout.raw_spinner_item_chart, teamAPlayer);
        PlayerSpinAdapter hostTeamSpinnerAdapter = new PlayerSpinAdapter(getContext(), R.layout.raw_spinner_item_chart, teamBPlayer);
        spinnerBatsmenWagon.setAdapter(touringTeamSpinnerAdapter);
        spinnerBowlerWagon.setAdapter(hostTeamSpinnerAdapter);
    }

    /**
     * Appends g to the list for its run value and puts that list under the run key in mapTeamA;
     * runs outside 0 to 6 are dropped.
     */
    public final void setTeamAMapData(int run, GraphData g) {
        if (run == 0) {
            listOf0RunForTeamA.add(g);
            mapTeamA.put(0, listOf0RunForTeamA);

        } else if (run == 1) {
            listOf1RunForTeamA.add(g);
            mapTeamA.put(1, listOf1RunForTeamA);

        } else if (run == 2) {
            listOf2RunForTeamA.add(g);
            mapTeamA.put(2, listOf2RunForTeamA);

        } else if (run == 3) {
            listOf3RunForTeamA.add(g);
            mapTeamA.put(3, listOf3RunForTeamA);

        } else if (run == 4) {
            listOf4RunForTeamA.add(g);
            mapTeamA.put(4, listOf4RunForTeamA);

        } else if (run == 5) {
            listOf5RunForTeamA.add(g);
            mapTeamA.put(5, listOf5RunForTeamA);

        } else if (run == 6) {
            listOf6RunForTeamA.add(g);
            mapTeamA.put(6, listOf6RunForTeamA);

        }
    }

    /**
     * Team B twin of setTeamAMapData, filling mapTeamB and the team B lists.
     */
    public final void setTeamBMapData(int run, GraphData g) {

        if (run == 0) {
            listOf0RunForTeamB.add(g);
            mapTeamB.put(0, listOf0RunForTeamB);

        } else if (run == 1) {
            listOf1RunForTeamB.add(g);
            mapTeamB.put(1, listOf1RunForTeamB);

        } else if (run == 2) {
            listOf2RunForTeamB.add(g);
            mapTeamB.put(2, listOf2RunForTeamB);

        } else if (run == 3) {
            listOf3RunForTeamB.add(g);
            mapTeamB.put(3, listOf3RunForTeamB);

        } else if (run == 4) {
            listOf4RunForTeamB.add(g);
            mapTeamB.put(4, listOf4RunForTeamB);

        } else if (run == 5) {
            listOf5RunForTeamB.add(g);
            mapTeamB.put(5, listOf5RunForTeamB);

        } else if (run == 6) {
            listOf6RunForTeamB.add(g);
            mapTeamB.put(6, listOf6RunForTeamB);

        }
    }

    /**
     * Fills the wagon wheel inning spinner: three entries for a one-inning match, six for two,
     * with both teams first in each inning group.
     */
    public final void setTeamSpinnerWagon() {
        final ArrayList<String> teamSpinnerArray = new ArrayList<>();

        if (matchInnings == 1) {
            teamSpinnerArray.add(getString(R.string.both_teams));
            teamSpinnerArray.add(teamA);
            teamSpinnerArray.add(teamB);
        } else {
            teamSpinnerArray.add(getString(R.string.both_teams) + " 1st innings");
            teamSpinnerArray.add(teamA + " 1st innings");
            teamSpinnerArray.add(teamB + " 1st innings");
            teamSpinnerArray.add(getString(R.string.both_teams) + " 2nd innings");
            teamSpinnerArray.add(teamA + " 2nd innings");
            teamSpinnerArray.add(teamB + " 2nd innings");
        }
        final ArrayAdapter<String> teamSpinnerArrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.raw_spinner_item_chart, teamSpinnerArray);
        spinnerInningWagon.setAdapter(teamSpinnerArrayAdapter);
    }

    /**
     * Buckets listOfGraphData by team and run according to spinnerInning and the player spinners,
     * then draws bars for 1 to 6 runs. teamA1 and teamB1 add bars for a whole team; bothTeam and
     * bothTeamInnings add team A and team B bars after a player pick.
     */
    public final void setTypeOfRunChartData(Player batsmanPlayer, boolean teamA1, boolean teamB1, boolean bothTeam, boolean bothTeamInnings) {
        try {
            mapTeamA = new HashMap();
            mapTeamB = new HashMap();
            //Team b
            listOf0RunForTeamB = new ArrayList();
            listOf1RunForTeamB = new ArrayList();
            listOf2RunForTeamB = new ArrayList();
            listOf3RunForTeamB = new ArrayList();
            listOf4RunForTeamB = new ArrayList();
            listOf5RunForTeamB = new ArrayList();
            listOf6RunForTeamB = new ArrayList();

            //team A
            listOf0RunForTeamA = new ArrayList();
            listOf1RunForTeamA = new ArrayList();
            listOf2RunForTeamA = new ArrayList();
            listOf3RunForTeamA = new ArrayList();
            listOf4RunForTeamA = new ArrayList();
            listOf5RunForTeamA = new ArrayList();
            listOf6RunForTeamA = new ArrayList();
            for (int i = 0; i < listOfGraphData.size(); i++) {
                GraphData graphData = (GraphData) listOfGraphData.get(i);
                int run = graphData.getRun();
                if (spinnerInning.getSelectedItemPosition() == 0) {
                    if (graphData.getTeamId() == teamIdA && teamA1) {
                        setTeamAMapData(run, graphData);
                    } else if (graphData.getTeamId() == teamIdB && teamB1) {
                        setTeamBMapData(run, graphData);
                    }
                } else if (spinnerInning.getSelectedItemPosition() == 1) {
                    // With only a batter picked, batsmanPlayer's id is matched against the batter;
                    // with only a bowler picked, the same argument is matched against the bowler;
                    // with both picked, both ids come from the spinners' selected items.
                    if (graphData.getTeamId() == teamIdA && spinnerBatsmen.getSelectedItemPosition() == 0 && bowlerInning.getSelectedItemPosition() == 0) {
                        setTeamAMapData(run, graphData);
                    } else if (graphData.getTeamId() == teamIdA && spinnerBatsmen.getSelectedItemPosition() > 0 && bowlerInning.getSelectedItemPosition() == 0) {
                        if (graphData.getBatPlayerId() == batsmanPlayer.getPkPlayerId()) {
                            setTeamAMapData(run, graphData);
                        }
                    } else if (graphData.getTeamId() == teamIdA && spinnerBatsmen.getSelectedItemPosition() == 0 && bowlerInning.getSelectedItemPosition() > 0) {

                        if (graphData.getBowlPlayerId() == batsmanPlayer.getPkPlayerId()) {
                            setTeamAMapData(run, graphData);
                        }
                    } else if (graphData.getTeamId() == teamIdA && spinnerBatsmen.getSelectedItemPosition() > 0 && bowlerInning.getSelectedItemPosition() > 0) {

                        if (graphData.getBowlPlayerId() == ((Player) bowlerInning.getSelectedItem()).getPkPlayerId() &&
                                graphData.getBatPlayerId() == ((Player) spinnerBatsmen.getSelectedItem()).getPkPlayerId()) {

                            setTeamAMapData(run, graphData);
                        }
                    }
                } else if (spinnerInning.getSelectedItemPosition() == 2) {
                    if (graphData.getTeamId() == teamIdB && spinnerBatsmen.getSelectedItemPosition() == 0 && bowlerInning.getSelectedItemPosition() == 0) {
                        setTeamBMapData(run, graphData);
                    } else if (graphData.getTeamId() == teamIdB && spinnerBatsmen.getSelectedItemPosition() > 0 && bowlerInning.getSelectedItemPosition() == 0) {
                        if (graphData.getBatPlayerId() == batsmanPlayer.getPkPlayerId()) {
                            setTeamBMapData(run, graphData);
                        }
                    } else if (graphData.getTeamId() == teamIdB && spinnerBatsmen.getSelectedItemPosition() == 0 && bowlerInning.getSelectedItemPosition() > 0) {
                        if (graphData.getBowlPlayerId() == batsmanPlayer.getPkPlayerId()) {
                            setTeamBMapData(run, graphData);
                        }
                    } else if (graphData.getTeamId() == teamIdB && spinnerBatsmen.getSelectedItemPosition() > 0 && bowlerInning.getSelectedItemPosition() > 0) {
                        if (graphData.getBowlPlayerId() == ((Player) bowlerInning.getSelectedItem()).getPkPlayerId() &&
                                graphData.getBatPlayerId() == ((Player) spinnerBatsmen.getSelectedItem()).getPkPlayerId()) {
                            setTeamBMapData(run, graphData);
                        }
                    }
                }
            }


            typeOfRunBarChart.clear();
            typeOfRunBarChart.invalidate();
            typeOfRunBarChart.resetTracking();

            MarkerView mv = new WormMarkerView(getContext());

            mv.setChartView(typeOfRunBarChart); // For bounds control
            typeOfRunBarChart.setMarker(mv); // Set the marker to the chart

            ArrayList valuesTeamA = new ArrayList();
            ArrayList valuesTeamB = new ArrayList();
            if (teamA1) {
                // Dots (run 0) are bucketed but not drawn; x runs from 1 to 6, and a missing
                // bucket gives a zero bar.
                for (int i = 1; i <= 6; i++) {
                    if (mapTeamA.get(i) != null) {
                        valuesTeamA.add(new BarEntry(i, ((ArrayList) mapTeamA.get(i)).size(), getTypeOfRunsInfoManhatan(i, ((ArrayList) mapTeamA.get(i)).size())));
                    } else {
                        valuesTeamA.add(new BarEntry(i, 0f, ""));
                    }
                }
            }

            if (bothTeam) {
                for (int i = 1; i <= 6; i++) {
                    if (mapTeamA.get(i) != null) {
                        valuesTeamA.add(new BarEntry(i, ((ArrayList) mapTeamA.get(i)).size(), getTypeOfRunsInfoManhatan(i, ((ArrayList) mapTeamA.get(i)).size())));
                    } else {
                        valuesTeamA.add(new BarEntry(i, 0f, ""));
                    }
                }
            }

            if (teamB1) {
                for (int i = 1; i <= 6; i++) {
                    if (mapTeamB.get(i) != null) {
                        valuesTeamB.add(new BarEntry(i, ((ArrayList) mapTeamB.get(i)).size(), getTypeOfRunsInfoManhatan(i, ((ArrayList) mapTeamB.get(i)).size())));
                    } else {
                        valuesTeamB.add(new BarEntry(i, 0f, ""));
                    }
                }
            }

            if (bothTeamInnings) {
                for (int i = 1; i <= 6; i++) {
                    if (mapTeamB.get(i) != null) {
                        valuesTeamB.add(new BarEntry(i, ((ArrayList) mapTeamB.get(i)).size(), getTypeOfRunsInfoManhatan(i, ((ArrayList) mapTeamB.get(i)).size())));
                    } else {
                        valuesTeamB.add(new BarEntry(i, 0f, ""));
                    }
                }
            }
            Logger.d("valuesTeamA " + valuesTeamA.size());
            Logger.d("valuesTeamB " + valuesTeamB.size());
            // If the chart still holds data, only the values of datasets 0 and 1 are replaced;
            // otherwise two grouped sets are built.
            if (typeOfRunBarChart.getData() != null &&
                    typeOfRunBarChart.getData().getDataSetCount() > 0) {
                BarDataSet typeOfRunDataSetA = (BarDataSet) typeOfRunBarChart.getData().getDataSetByIndex(0);
                BarDataSet typeOfRunDataSetB = (BarDataSet) typeOfRunBarChart.getData().getDataSetByIndex(1);

                typeOfRunDataSetA.setValues(valuesTeamA);
                typeOfRunDataSetB.setValues(valuesTeamB);

                typeOfRunBarChart.getData().notifyDataChanged();
                typeOfRunBarChart.notifyDataSetChanged();
            } else {
                BarDataSet typeOfRunDataSetA = new BarDataSet(valuesTeamA, teamA);

                BarDataSet typeOfRunDataSetB = new BarDataSet(valuesTeamB, teamB);

                typeOfRunDataSetA.setDrawIcons(true);
                typeOfRunDataSetB.setDrawIcons(true);
                typeOfRunDataSetA.setDrawValues(false);
                typeOfRunDataSetB.setDrawValues(false);
                BarData typeOfRunBarData = new BarData();

                // set data
                typeOfRunBarData.setValueTypeface(tfLight);
                typeOfRunBarData.setBarWidth(0.4f);

                typeOfRunDataSetA.setColor(mColors[0]);
                typeOfRunDataSetB.setColor(mColors[1]);

                typeOfRunBarData.addDataSet(typeOfRunDataSetA);
                typeOfRunBarData.addDataSet(typeOfRunDataSetB);
                typeOfRunBarChart.setData(typeOfRunBarData);


                typeOfRunBarChart.getBarData().setBarWidth(0.40f);
                typeOfRunBarChart.getXAxis().setAxisMinimum(1);
                float barGroupSpace = 0.14f;
                // Group width is (0.4 + 0.03) × 2 + 0.14 = 1.0, so with 6 bars per team the axis
                // runs from 1 to 7.
                float barSpace = 0.03f; // x2 dataset
                if (typeOfRunBarData.getDataSets().size() > 1) {
                    typeOfRunBarChart.getXAxis().setAxisMaximum(1 + typeOfRunBarChart.getBarData().getGroupWidth(
                            barGroupSpace,
                            barSpace) * (valuesTeamA.size() > valuesTeamB.size() ? valuesTeamA.size() : valuesTeamB.size())
                    );
                    typeOfRunBarChart.groupBars(1.0F, barGroupSpace, barSpace);
                }

                typeOfRunBarChart.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Draws type-of-runs bars from the four inning lists using selectedFilterRunsInning: 0 both
     * first innings, 1 team A, 2 team B, 3 both later innings, 4 team A later, 5 team B later.
     * Each bar counts shots of exactly 1 to 6 runs that pass the player filter.
     */
    public void setTypeOfRunsChartData() {

        ArrayList<BarEntry> yVals0 = new ArrayList<>();
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        BarDataSet set1, set2;

        for (int i = 1; i <= 6; i++) {
            if (selectedFilterRunsInning == 0) {
                int a = getShotWiseRunsData(inningOneData, i);
                int b = getShotWiseRunsData(inningTwoData, i);
                yVals0.add(new BarEntry(i, a, getTypeOfRunsInfoManhatan(i, a)));
                yVals1.add(new BarEntry(i, b, getTypeOfRunsInfoManhatan(i, b)));
            } else if (selectedFilterRunsInning == 1) {
                int a = getShotWiseRunsData(inningOneData, i);
                yVals0.add(new BarEntry(i, a, getTypeOfRunsInfoManhatan(i, a)));
            } else if (selectedFilterRunsInning == 2) {
                int b = getShotWiseRunsData(inningTwoData, i);
                yVals1.add(new BarEntry(i, b, getTypeOfRunsInfoManhatan(i, b)));
            } else if (selectedFilterRunsInning == 3) {
                int a = getShotWiseRunsData(inningThreeData, i);
                int b = getShotWiseRunsData(inningFourData, i);
                yVals0.add(new BarEntry(i, a, getTypeOfRunsInfoManhatan(i, a)));
                yVals1.add(new BarEntry(i, b, getTypeOfRunsInfoManhatan(i, b)));
            } else if (selectedFilterRunsInning == 4) {
                int a = getShotWiseRunsData(inningThreeData, i);
                yVals0.add(new BarEntry(i, a, getTypeOfRunsInfoManhatan(i, a)));
            } else if (selectedFilterRunsInning == 5) {
                int b = getShotWiseRunsData(inningFourData, i);
                yVals1.add(new BarEntry(i, b, getTypeOfRunsInfoManhatan(i, b)));
            }
        }

        typeOfRunBarChart.clear();
        typeOfRunBarChart.invalidate();
        typeOfRunBarChart.resetTracking();

        WormMarkerView mv = new WormMarkerView(getContext());

        mv.setChartView(typeOfRunBarChart); // For bounds control
        typeOfRunBarChart.setMarker(mv);

        if (typeOfRunBarChart.getData() != null && typeOfRunBarChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) typeOfRunBarChart.getData().getDataSetByIndex(0);

            set1.setValues(yVals0);

            set2 = (BarDataSet) typeOfRunBarChart.getData().getDataSetByIndex(1);
            set2.setValues(yVals1);
            typeOfRunBarChart.getData().notifyDataChanged();
            typeOfRunBarChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(yVals0, teamA);

            set2 = new BarDataSet(yVals1, teamB);

            set1.setDrawIcons(true);
            set2.setDrawIcons(true);

            set1.setDrawValues(false);
            set2.setDrawValues(false);

            BarData data = new BarData();

            data.setValueTypeface(tfLight);

            float barWidth = 0.4f;
            data.setBarWidth(barWidth);

            set1.setColor(mColors[0]);
            set2.setColor(mColors[1]);

            data.addDataSet(set1);
            data.addDataSet(set2);
            typeOfRunBarChart.setData(data);

            typeOfRunBarChart.getBarData().setBarWidth(0.4f);
            typeOfRunBarChart.getXAxis().setAxisMinimum(1);
            if (data.getDataSets().size() > 1) {
                // Both sets are added even when one is empty, so the bars are always grouped and
                // the axis ends at 1 + 1.0 × 6 = 7.
                typeOfRunBarChart.getXAxis().setAxisMaximum(1 + typeOfRunBarChart.getBarData().getGroupWidth(0.14f, 0.03f) * (yVals0.size() > yVals1.size() ? yVals0.size() : yVals1.size()));
                typeOfRunBarChart.groupBars(1, 0.14f, 0.03f);
            }

            typeOfRunBarChart.invalidate();
        }
    }

    /**
     * Splits typeOfRunsGraphData's items into the four inning lists by team and inning, then
     * draws; items that fit none of the four rules are dropped.
     */
    public void setTypeOfRunsData() {
        ArrayList<BarEntry> values = new ArrayList<>();
        typeOfRunsGraphData.getMatchInfo();

        inningOneData = new ArrayList();
        inningTwoData = new ArrayList();
        inningThreeData = new ArrayList();
        inningFourData = new ArrayList();
        //Split the items by team and inning
        for (int i = 0; i < typeOfRunsGraphData.getTypeOfRunsGraphData().size(); i++) {
            WagonWheelDataItem item = typeOfRunsGraphData.getTypeOfRunsGraphData().get(i);
            if (item.getTeamId() == teamIdA && item.getInning() == 1) {
                inningOneData.add(item);
            } else if (item.getTeamId() == teamIdB && item.getInning() == 2) {
                inningTwoData.add(item);
            } else if (item.getTeamId() == teamIdA && (item.getInning() == 3 || item.getInning() == 4)) {
                inningThreeData.add(item);
            } else if (item.getTeamId() == teamIdB && (item.getInning() == 3 || item.getInning() == 4)) {
                inningFourData.add(item);
            }
        }
        setTypeOfRunsChartData();
    }

    /**
     * Builds pie entries per dismissal type for each filter view, then shows the set for
     * selectedFilterWickets with a centre text made of the filter name and the wicket total.
     */
    public final void setWicketsChartData() {
        try {
            ArrayList<PieEntry> inningOneEntries = new ArrayList<PieEntry>();
            ArrayList<PieEntry> inningTwoEntries = new ArrayList<PieEntry>();
            ArrayList<PieEntry> allInningEntries = new ArrayList<PieEntry>();
            ArrayList<PieEntry> teamAInningEntries = new ArrayList<PieEntry>();
            ArrayList<PieEntry> teamBInningEntries = new ArrayList<PieEntry>();
            ArrayList<PieEntry> homeAwayInningEntries = new ArrayList<PieEntry>();
            boolean canAdd;
            int totalInningOne = 0;
            int totalInningTwo = 0;
            int totalInningThree = 0;
            int totalInningFour = 0;
            for (int i = 0; i < wicketsGraphDataList.size(); i++) {
                canAdd = false;
                MatchGraphWickets matchGraphWickets = wicketsGraphDataList.get(i);
                // Each record holds one dismissal type and its count in one inning.
                PieEntry pieEntry = new PieEntry(matchGraphWickets.getTotalCount(), matchGraphWickets.getDismissType());
                if (matchGraphWickets.getInning() == 1) {//For Inning 1
                    totalInningOne = totalInningOne + matchGraphWickets.getTotalCount();
                    inningOneEntries.add(pieEntry);

                    canAdd = false;
                    // Entries are merged by label, so a type seen in both first innings becomes
                    // one slice. Example: Caught 3 in inning 1 and 2 in inning 2 gives Caught 5 in
                    // the all-innings list.
                    for (int j = 0; j < allInningEntries.size(); j++) {
                        PieEntry pieEntryAll = allInningEntries.get(j);
                        if (pieEntryAll.getLabel() != null && pieEntryAll.getLabel().equals(pieEntry.getLabel())) {
                            Logger.d("VALU " + pieEntry.getLabel());
                            allInningEntries.set(j, new PieEntry(pieEntry.getValue() + pieEntryAll.getValue(), pieEntryAll.getLabel()));
                            canAdd = true;
                        }
                    }
                    if (!canAdd)
                        allInningEntries.add(pieEntry);
                } else if (matchGraphWickets.getInning() == 2) {//For Inning 2
                    totalInningTwo = totalInningTwo + matchGraphWickets.getTotalCount();
                    inningTwoEntries.add(pieEntry);
                    canAdd = false;
                    for (int j = 0; j < allInningEntries.size(); j++) {
                        PieEntry pieEntryAll = allInningEntries.get(j);
                        if (pieEntryAll.getLabel() != null && pieEntryAll.getLabel().equals(pieEntry.getLabel())) {
                            Logger.d("VALU " + pieEntry.getLabel());
                            allInningEntries.set(j, new PieEntry(pieEntry.getValue() + pieEntryAll.getValue(), pieEntryAll.getLabel()));
                            canAdd = true;
                        }
                    }

                    if (!canAdd) {
                        allInningEntries.add(pieEntry);
                    }
                } else if (matchGraphWickets.getInning() == 3 && matchGraphWickets.getTeamId() == teamIdA) {//For Team A Inning 2
                    totalInningThree = totalInningThree + matchGraphWickets.getTotalCount();
                    teamAInningEntries.add(pieEntry);
                    canAdd = false;
                    for (int j = 0; j < homeAwayInningEntries.size(); j++) {
                        PieEntry pieEntryAll = homeAwayInningEntries.get(j);
                        if (pieEntryAll.getLabel() != null && pieEntryAll.getLabel().equals(pieEntry.getLabel())) {
                            Logger.d("VALU " + pieEntry.getLabel());
                            homeAwayInningEntries.set(j, new PieEntry(pieEntry.getValue() + pieEntryAll.getValue(), pieEntryAll.getLabel()));
                            canAdd = true;
                        }
                    }

                    if (!canAdd) {
                        homeAwayInningEntries.add(pieEntry);
                    }
                } else if (matchGraphWickets.getInning() == 3 && matchGraphWickets.getTeamId() == teamIdB) {//For Team B Inning 2
                    totalInningFour = totalInningFour + matchGraphWickets.getTotalCount();
                    teamBInningEntries.add(pieEntry);
                    canAdd = false;
                    for (int j = 0; j < homeAwayInningEntries.size(); j++) {
                        PieEntry pieEntryAll = homeAwayInningEntries.get(j);
                        if (pieEntryAll.getLabel() != null && pieEntryAll.getLabel().equals(pieEntry.getLabel())) {
                            Logger.d("VALU " + pieEntry.getLabel());
                            homeAwayInningEntries.set(j, new PieEntry(pieEntry.getValue() + pieEntryAll.getValue(), pieEntryAll.getLabel()));
                            canAdd = true;
                        }
                    }

                    if (!canAdd) {
                        homeAwayInningEntries.add(pieEntry);
                    }
                } else if (matchGraphWickets.getInning() == 4 && matchGraphWickets.getTeamId() == teamIdA) {//For Team A Inning 2
                    totalInningThree = totalInningThree + matchGraphWickets.getTotalCount();
                    teamAInningEntries.add(pieEntry);
                    canAdd = false;
                    for (int j = 0; j < homeAwayInningEntries.size(); j++) {
                        PieEntry pieEntryAll = homeAwayInningEntries.get(j);
                        if (pieEntryAll.getLabel() != null && pieEntryAll.getLabel().equals(pieEntry.getLabel())) {
                            Logger.d("VALU " + pieEntry.getLabel());
                            homeAwayInningEntries.set(j, new PieEntry(pieEntry.getValue() + pieEntryAll.getValue(), pieEntryAll.getLabel()));
                            canAdd = true;
                        }
                    }

                    if (!canAdd) {
                        homeAwayInningEntries.add(pieEntry);
                    }
                } else if (matchGraphWickets.getInning() == 4 && matchGraphWickets.getTeamId() == teamIdB) {//For Team B Inning 2
                    totalInningFour = totalInningFour + matchGraphWickets.getTotalCount();
                    teamBInningEntries.add(pieEntry);
                    canAdd = false;
                    for (int j = 0; j < homeAwayInningEntries.size(); j++) {
                        PieEntry pieEntryAll = homeAwayInningEntries.get(j);
                        if (pieEntryAll.getLabel() != null && pieEntryAll.getLabel().equals(pieEntry.getLabel())) {
                            Logger.d("VALU " + pieEntry.getLabel());
                            homeAwayInningEntries.set(j, new PieEntry(pieEntry.getValue() + pieEntryAll.getValue(), pieEntryAll.getLabel()));
                            canAdd = true;
                        }
                    }

                    if (!canAdd) {
                        homeAwayInningEntries.add(pieEntry);
                    }
                }
            }


            //for pie chart with different filters
            PieDataSet dataSet = null;
            // Index 0 totals innings 1 and 2, and index 3 totals both later innings. The name
            // comes from listOfFilter at the same index, so the worm response must have been
            // handled first.
            if (selectedFilterWickets == 0) {
                chartWickets.setCenterText(((FilterModel) listOfFilter.get(selectedFilterWickets)).getName() + "\nTotal Wickets " + (totalInningOne + totalInningTwo));
                dataSet = new PieDataSet(allInningEntries, "");
            } else if (selectedFilterWickets == 1) {
                chartWickets.setCenterText(((FilterModel) listOfFilter.get(selectedFilterWickets)).getName() + "\nTotal Wickets " + totalInningOne);
                dataSet = new PieDataSet(inningOneEntries, "");
            } else if (selectedFilterWickets == 2) {
                chartWickets.setCenterText(((FilterModel) listOfFilter.get(selectedFilterWickets)).getName() + "\nTotal Wickets " + totalInningTwo);
                dataSet = new PieDataSet(inningTwoEntries, "");
            } else if (selectedFilterWickets == 3) {
                chartWickets.setCenterText(((FilterModel) listOfFilter.get(selectedFilterWickets)).getName() + "\nTotal Wickets " + (totalInningThree + totalInningFour));
                dataSet = new PieDataSet(homeAwayInningEntries, "");
            } else if (selectedFilterWickets == 4) {
                chartWickets.setCenterText(((FilterModel) listOfFilter.get(selectedFilterWickets)).getName() + "\nTotal Wickets " + totalInningThree);
                dataSet = new PieDataSet(teamAInningEntries, "");
            } else if (selectedFilterWickets == 5) {
                chartWickets.setCenterText(((FilterModel) listOfFilter.get(selectedFilterWickets)).getName() + "\nTotal Wickets " + totalInningFour);
                dataSet = new PieDataSet(teamBInningEntries, "");
            }

            // An index above 5 picks no data set and leaves the previous pie data in place.
            if (dataSet != null) {
                dataSet.setDrawIcons(false);

                dataSet.setSliceSpace(3f);
                dataSet.setIconsOffset(new MPPointF(0, 40));
                dataSet.setSelectionShift(2f);
                // Slices cycle through the eight colours of mColors.
                dataSet.setColors(mColors);

                dataSet.setValueLinePart1OffsetPercentage(80f);
                dataSet.setValueLinePart1Length(0.2f);
                dataSet.setValueLinePart2Length(0.4f);
                dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);


                PieData data = new PieData(dataSet);
                // Slice values are printed with no decimals.
                data.setValueFormatter(new DefaultValueFormatter(0));
                data.setValueTextSize(12f);
                data.setValueTextColor(getContext().getResources().getColor(R.color.grayscale60));
                data.setValueTypeface(tfRegular);
                chartWickets.setData(data);
            }

            // undo all highlights
            chartWickets.highlightValues(null);
            chartWickets.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is used to set the data points on the worm line chart
     */
    public final void setWormChartData() {
        try {
            chartWorm.clear();
            chartWorm.invalidate();
            chartWorm.resetTracking();

            Activity activity = getContext();
            MarkerView mv = new WormMarkerView(activity);
            mv.setChartView(chartWorm);
            chartWorm.setMarker(mv);

            ArrayList<ILineDataSet> lines = new ArrayList<ILineDataSet>();

            ArrayList<Entry> teamA1Data = new ArrayList<Entry>();
            ArrayList<Entry> teamA1WicketData = new ArrayList<Entry>();
            ArrayList<Entry> teamB1Data = new ArrayList<Entry>();
            ArrayList<Entry> teamB1WicketData = new ArrayList<Entry>();

            ArrayList<Entry> teamA2Data = new ArrayList<Entry>();
            ArrayList<Entry> teamA2WicketData = new ArrayList<Entry>();
            ArrayList<Entry> teamB2Data = new ArrayList<Entry>();
            ArrayList<Entry> teamB2WicketData = new ArrayList<Entry>();

            // Inning 1 and 2 records fill the first-innings lists whatever their team; innings 3
            // and 4 are routed by team id into the second-innings lists.
            for (int i = 0; i < graphDataList.size(); i++) {
                MatchGraphData teamBData = (MatchGraphData) graphDataList.get(i);

                if (teamBData.getInning() == 1) {
                    if (teamBData.getWicket() != null && teamBData.getWicket().size() > 0) {
                        // wicket markers after the first are shifted below the score line
                        for (int squreWiseIndex = 0; squreWiseIndex < teamBData.getWicket().size(); squreWiseIndex++) {
                            // The first wicket dot sits on the score and the k-th later one k + 2
                            // runs lower. Example: three wickets at 120 give dots at 120, 117 and
                            // 116.
                            teamA1WicketData.add(new Entry(teamA1Data.size(),
                                    (squreWiseIndex == 0 ? teamBData.getTotalScore() : teamBData.getTotalScore() - (squreWiseIndex + 2))
                                    , getWicketInfo(teamBData)));

                        }

                    }

                    // x is the number of points already in the line, so this over's wicket dots
                    // share the x of the point added here.
                    teamA1Data.add(new Entry(teamA1Data.size(), teamBData.getTotalScore()
                            , getWicketInfo(teamBData)));

                } else if (teamBData.getInning() == 2) {

                    if (teamBData.getWicket() != null && teamBData.getWicket().size() > 0) {
                        for (int squreWiseIndex = 0; squreWiseIndex < teamBData.getWicket().size(); squreWiseIndex++) {
                            teamB1WicketData.add(new Entry(teamB1Data.size(),
                                    (squreWiseIndex == 0 ? teamBData.getTotalScore() : teamBData.getTotalScore() - (squreWiseIndex + 2))
                                    , getWicketInfo(teamBData)));

                        }

                    }


                    teamB1Data.add(new Entry(teamB1Data.size(), teamBData.getTotalScore()
                            , getWicketInfo(teamBData)));

                } else if (teamBData.getInning() == 3 && teamBData.getTeamId() == teamIdA) {
                    if (teamBData.getWicket() != null && teamBData.getWicket().size() > 0) {
                        for (int squreWiseIndex = 0; squreWiseIndex < teamBData.getWicket().size(); squreWiseIndex++) {
                            teamA2WicketData.add(new Entry(teamA2Data.size(),
                                    (squreWiseIndex == 0 ? teamBData.getTotalScore() : teamBData.getTotalScore() - (squreWiseIndex + 2))
                                    , getWicketInfo(teamBData)));

                        }

                    }


                    teamA2Data.add(new Entry(teamA2Data.size(), teamBData.getTotalScore()
                            , getWicketInfo(teamBData)));

                } else if (teamBData.getInning() == 3 && teamBData.getTeamId() == teamIdB) {
                    if (teamBData.getWicket() != null && teamBData.getWicket().size() > 0) {
                        for (int squreWiseIndex = 0; squreWiseIndex < teamBData.getWicket().size(); squreWiseIndex++) {
                            teamB2WicketData.add(new Entry(teamB2Data.size(),
                                    (squreWiseIndex == 0 ? teamBData.getTotalScore() : teamBData.getTotalScore() - (squreWiseIndex + 2))
                                    , getWicketInfo(teamBData)));

                        }

                    }


                    teamB2Data.add(new Entry(teamB2Data.size(), teamBData.getTotalScore()
                            , getWicketInfo(teamBData)));

                } else if (teamBData.getInning() == 4 && teamBData.getTeamId() == teamIdA) {
                    if (teamBData.getWicket() != null && teamBData.getWicket().size() > 0) {
                        for (int squreWiseIndex = 0; squreWiseIndex < teamBData.getWicket().size(); squreWiseIndex++) {
                            teamA2WicketData.add(new Entry(teamA2Data.size(),
                                    (squreWiseIndex == 0 ? teamBData.getTotalScore() : teamBData.getTotalScore() - (squreWiseIndex + 2))
                                    , getWicketInfo(teamBData)));

                        }

                    }


                    teamA2Data.add(new Entry(teamA2Data.size(), teamBData.getTotalScore()
                            , getWicketInfo(teamBData)));

                } else if (teamBData.getInning() == 4 && teamBData.getTeamId() == teamIdB) {
                    if (teamBData.getWicket() != null && teamBData.getWicket().size() > 0) {
                        for (int squreWiseIndex = 0; squreWiseIndex < teamBData.getWicket().size(); squreWiseIndex++) {
                            teamB2WicketData.add(new Entry(teamB2Data.size(),
                                    (squreWiseIndex == 0 ? teamBData.getTotalScore() : teamBData.getTotalScore() - (squreWiseIndex + 2))
                                    , getWicketInfo(teamBData)));

                        }

                    }


                    teamB2Data.add(new Entry(teamB2Data.size(), teamBData.getTotalScore()
                            , getWicketInfo(teamBData)));

                }


            }

            // Indexes 0 and 3 show both teams for the first and second innings, 1 and 4 team A, 2
            // and 5 team B; any other value gives an empty chart.
            if (selectedFilterWorm == 0) {
                if (teamA1Data.size() > 0) {
                    lines.add(getLineDataSet(teamA1Data, teamA, mColors[0]));
                }
                if (teamB1Data.size() > 0) {
                    lines.add(getLineDataSet(teamB1Data, teamB, mColors[1]));
                }
                if (teamA1WicketData.size() > 0) {

                    lines.add(getLineDataSetWicket(teamA1WicketData, mColors[0]));
                }
                if (teamB1WicketData.size() > 0) {

                    lines.add(getLineDataSetWicket(teamB1WicketData, mColors[1]));
                }

            } else if (selectedFilterWorm == 1) {

                if (teamA1Data.size() > 0) {
                    lines.add(getLineDataSet(teamA1Data, teamA, mColors[0]));
                }
                if (teamA1WicketData.size() > 0) {

                    lines.add(getLineDataSetWicket(teamA1WicketData, mColors[0]));
                }

            } else if (selectedFilterWorm == 2) {


                if (teamB1Data.size() > 0) {
                    lines.add(getLineDataSet(teamB1Data, teamB, mColors[1]));
                }
                if (teamB1WicketData.size() > 0) {

                    lines.add(getLineDataSetWicket(teamB1WicketData, mColors[1]));
                }

            } else if (selectedFilterWorm == 3) {


                if (teamA2Data.size() > 0) {
                    lines.add(getLineDataSet(teamA2Data, teamA, mColors[0]));
                }
                if (teamB2Data.size() > 0) {
                    lines.add(getLineDataSet(teamB2Data, teamB, mColors[1]));
                }
                if (teamA2WicketData.size() > 0) {

                    lines.add(getLineDataSetWicket(teamA2WicketData, mColors[0]));
                }
                if (teamB2WicketData.size() > 0) {

                    lines.add(getLineDataSetWicket(teamB2WicketData, mColors[1]));
                }

            } else if (selectedFilterWorm == 4) {


                if (teamA2Data.size() > 0) {
                    lines.add(getLineDataSet(teamA2Data, teamA, mColors[0]));
                }
                if (teamA2WicketData.size() > 0) {

                    lines.add(getLineDataSetWicket(teamA2WicketData, mColors[0]));
                }

            } else if (selectedFilterWorm == 5) {


                if (teamB2Data.size() > 0) {
                    lines.add(getLineDataSet(teamB2Data, teamB, mColors[1]));
                }
                if (teamB2WicketData.size() > 0) {

                    lines.add(getLineDataSetWicket(teamB2WicketData, mColors[1]));
                }

            }


            LineData data = new LineData(lines);
            chartWorm.setData(data);
            chartWorm.invalidate();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This method is used to set the filter for team to spinner.
     */
    public final void setupTeamsSpinAdapter() {

        // This fragment receives these spinners' selections in onItemSelected.
        spinnerWorm.setOnItemSelectedListener(this);
        spinnerManhattan.setOnItemSelectedListener(this);
        spinnerRunRate.setOnItemSelectedListener(this);
        spinnerPartnership.setOnItemSelectedListener(this);
        spinnerWickets.setOnItemSelectedListener(this);
        spinnerInning.setOnItemSelectedListener(this);

        ArrayList<String> itemsArray = new ArrayList<>();
        // listOfFilter mirrors itemsArray label for label, with only the first entry flagged true.
        listOfFilter = new ArrayList<>();
        if (matchInnings == 1) {
            itemsArray.add(getString(R.string.both_teams));
            itemsArray.add(teamA);
            itemsArray.add(teamB);

            listOfFilter.add(new FilterModel(getString(R.string.both_teams), true));
            listOfFilter.add(new FilterModel(teamA, false));
            listOfFilter.add(new FilterModel(teamB, false));
        } else {
            itemsArray.add(getString(R.string.both_teams) + " 1st innings");
            itemsArray.add(teamA + " 1st innings");
            itemsArray.add(teamB + " 1st innings");
            itemsArray.add(getString(R.string.both_teams) + " 2nd innings");
            itemsArray.add(teamA + " 2nd innings");
            itemsArray.add(teamB + " 2nd innings");

            listOfFilter.add(new FilterModel(getString(R.string.both_teams) + " 1st innings", true));
            listOfFilter.add(new FilterModel(teamA + " 1st innings", false));
            listOfFilter.add(new FilterModel(teamB + " 1st innings", false));
            listOfFilter.add(new FilterModel(getString(R.string.both_teams) + " 2nd innings", false));
            listOfFilter.add(new FilterModel(teamA + " 2nd innings", false));
            listOfFilter.add(new FilterModel(teamB + " 2nd innings", false));
        }


        // adapter is created before itemsArray is reassigned, so it keeps the first label list and
        // the new list feeds adapter2.
        ArrayAdapter adapter = new ArrayAdapter<>(getContext(),
                R.layout.raw_spinner_item_chart, itemsArray);

        itemsArray = new ArrayList<>();
        listOfTeams = new ArrayList<>();
        if (matchInnings == 1) {
            itemsArray.add(teamA);
            itemsArray.add(teamB);

            listOfTeams.add(new FilterModel(teamA, true));
            listOfTeams.add(new FilterModel(teamB, false));
        } else {
            itemsArray.add(teamA + " 1st innings");
            itemsArray.add(teamB + " 1st innings");
            itemsArray.add(teamA + " 2nd innings");
            itemsArray.add(teamB + " 2nd innings");

            listOfTeams.add(new FilterModel(teamA + " 1st innings", true));
            listOfTeams.add(new FilterModel(teamB + " 1st innings", true));
            listOfTeams.add(new FilterModel(teamA + " 2nd innings", true));
            listOfTeams.add(new FilterModel(teamB + " 2nd innings", true));
        }


        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(getContext(),
                R.layout.raw_spinner_item_chart, itemsArray);

        adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
        adapter2.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
        // The same adapter instance serves five spinners; only the partnership spinner uses the
        // team-only list.
        spinnerWorm.setAdapter(adapter);
        spinnerManhattan.setAdapter(adapter);
        spinnerRunRate.setAdapter(adapter);
        spinnerWickets.setAdapter(adapter);
        spinnerPartnership.setAdapter(adapter2);
        spinnerInning.setAdapter(adapter);
    }

    /**
     * Remembers the view in shareView, then captures and shares it.
     */
    public void shareGraph(View view) {
        shareView = view;
        shareBitmap(shareView);
    }

    @OnClick(R.id.ivInfoWorm)
    public void showInfoWorm(View view) {
        showToolTip(ivInfoWorm, getString(R.string.manhattan), 0L);
    }

    @OnClick(R.id.ivInfoManhattan)
    public void showInfoManHattan(View view) {
        showToolTip(ivInfoManhattan, getString(R.string.manhattan), 0L);
    }

    @OnClick(R.id.ivInfoTypeOfRuns)
    public void showInfoTypeOfRuns(View view) {
    }

    @OnClick(R.id.ivInfoWickets)
    public void showInfoWickets(View view) {
    }

    @OnClick(R.id.ivInfoPartnership)
    public void showInfoPartnership(View view) {
        showToolTip(ivInfoPartnership, getString(R.string.manhattan), 0L);
    }

    @OnClick(R.id.ivInfoRunRate)
    public void showInfoRunRate(View view) {
        showToolTip(ivInfoRunRate, getString(R.string.manhattan), 0L);
    }

    @OnClick(R.id.ivInfoWagonWheel)
    public void showInfoWagonWheel(View view) {
        showToolTip(ivInfoWagonWheel, getString(R.string.help_playing_wagon_wheel_data), 0L);
    }

    @OnClick(R.id.ivInfoShotsAnalysis)
    public void showInfoShotsAnalysis(View view) {
        showToolTip(ivInfoShotsAnalysis, getString(R.string.help_shot_analysis_data), 0L);
    }

    /**
     * Shows the message below the anchor with an arrow and no overlay, closing on any touch, which
     * the tooltip consumes. Every tooltip uses the builder id 101, and every caller here passes a
     * duration of 0.
     */
    public void showToolTip(View v, String message, Long duration) {
        Tooltip.make(getActivity(), new Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayout)
                .anchor(v, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, duration)
                .fitToScreen(true)
                .text(message)
                .withOverlay(false)
                .withCallback(this)
                .withArrow(true)
                .typeface(tfRegular)
                .build())
                .show();
    }
}
