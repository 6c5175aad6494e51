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

public class GraphFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener, View.OnClickListener, InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback {

    @BindView(R.id.nested_scroll)
    NestedScrollView nested_scroll;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.cardViewInsights)
    CardView cardViewInsights;
    @BindView(R.id.chartPartnership)
    HorizontalBarChart chartPartnership;
    @BindView(R.id.chartWorm)
    LineChart chartWorm;
    @BindView(R.id.chartRunRate)
    LineChart chartRunRate;
    @BindView(R.id.chartWickets)
    PieChart chartWickets;
    @BindView(R.id.ivGround)
    WagonWheelImageView ivGround;


    @BindView(R.id.spinnerPartnership)
    Spinner spinnerPartnership;
    @BindView(R.id.spinnerTeams)
    Spinner spinnerWorm;
    @BindView(R.id.spinnerRunRate)
    Spinner spinnerRunRate;
    @BindView(R.id.spinnerWickets)
    Spinner spinnerWickets;
    @BindView(R.id.spinnerBowler)
    Spinner bowlerInning;
    @BindView(R.id.spinnerBowlerWagon)
    Spinner spinnerBowlerWagon;


    @BindView(R.id.tvPartnershipTeam)
    TextView tvPartnershipTeam;
    @BindView(R.id.carWagon)
    CardView carWagon;
    @BindView(R.id.spinnerInnings)
    Spinner spinnerInning;
    @BindView(R.id.spinnerBatsmen)
    Spinner spinnerBatsmen;

    @BindView(R.id.spinnerInningsWagon)
    Spinner spinnerInningWagon;
    @BindView(R.id.spinnerBatsmenWagon)
    Spinner spinnerBatsmenWagon;
    @BindView(R.id.layWagonSpin)
    LinearLayout layWagonSpin;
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
    @BindView(R.id.tvOff)
    TextView tvOff;
    @BindView(R.id.tvLeg)
    TextView tvLeg;

    @BindView(R.id.chartManhattan)
    BarChart chartManhattan;
    @BindView(R.id.spinnerTeamsManhattan)
    Spinner spinnerManhattan;

    @BindView(R.id.carShotsAnalysis)
    CardView carShotsAnalysis;

    @BindView(R.id.recyclerViewShotsAnalysis)
    RecyclerView recyclerViewShotsAnalysis;
    @BindView(R.id.layShotsAnalysisData)
    RelativeLayout layShotsAnalysisData;
    @BindView(R.id.tvShotsCount)
    TextView tvShotsCount;
    @BindView(R.id.layShotsAnalysisLegend)
    LinearLayout layShotsAnalysisLegend;
    @BindView(R.id.tvNoDataShotsAnalysis)
    TextView tvNoDataShotsAnalysis;
    @BindView(R.id.btnViewInsights)
    Button btnViewInsights;
    @BindView(R.id.tvShotsAnalysisCount)
    com.norvirex.android.view.TextView tvShotsAnalysisCount;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.typeOfRunBarChart)
    HorizontalBarChart typeOfRunBarChart;
    @BindView(R.id.tvInsightsMessage)
    com.norvirex.android.view.TextView tvInsightsMessage;
    @BindView(R.id.viewAdFirst)
    View viewAdFirst;
    @BindView(R.id.viewAdEnd)
    View viewAdEnd;

    @BindView(R.id.imgMiddleAdBanner)
    AppCompatImageView imgMiddleAdBanner;
    @BindView(R.id.cardPromotionalBanner)
    CardView cardPromotionalBanner;

    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    com.norvirex.android.view.TextView tvTitle;
    @BindView(R.id.tvDetail)
    com.norvirex.android.view.TextView tvDetail;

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

    @BindView(R.id.tvTypeOfRunsNote)
    com.norvirex.android.view.TextView tvTypeOfRunsNote;
    @BindView(R.id.tvWagonWheelNote)
    com.norvirex.android.view.TextView tvWagonWheelNote;
    @BindView(R.id.tvShotsAnalysisNote)
    com.norvirex.android.view.TextView tvShotsAnalysisNote;
    @BindView(R.id.lnrWagonWheelData)
    View lnrWagonWheelData;
    @BindView(R.id.lnrShotAnalysisData)
    View lnrShotAnalysisData;
    @BindView(R.id.lnrPartnerShipData)
    View lnrPartnerShipData;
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

    @BindView(R.id.layLagend)
    LinearLayout layLagend;
    @BindView(R.id.layManhattan)
    LinearLayout layManhattan;
    @BindView(R.id.layRunRate)
    LinearLayout layRunRate;

    /**
     * The wagon wheel, shots analysis and type-of-runs graphs each keep their own data object and
     * their own set of innings, batsman and bowler filters below.
     */
    public WagonWheelData wagonWheelData;
    public WagonWheelData shotsAnalysisData;
    public WagonWheelData typeOfRunsGraphData;

    /**
     * Each team has a full list and a separate "ForSpinner" list for both batsmen and bowlers. The
     * two lists can therefore differ in content or order, so an index chosen in a spinner must be
     * looked up in the spinner list.
     */
    public ArrayList listForTeamABatsmen = new ArrayList<String>();
    public ArrayList listForTeamABatsmenForSpinner = new ArrayList<String>();
    public ArrayList listForTeamABowler = new ArrayList<String>();
    public ArrayList listForTeamABowlerForSpinner = new ArrayList<String>();
    public ArrayList listForTeamBBatsmen = new ArrayList<String>();
    public ArrayList listForTeamBBatsmenForSpinner = new ArrayList<String>();
    public ArrayList listForTeamBBowler = new ArrayList<String>();
    public ArrayList listForTeamBBowlerForSpinner = new ArrayList<String>();
    public ArrayList<String> listOfTeams;
    public ArrayList listOfFilter;

    public ArrayList listOfGraphData = new ArrayList<>();
    public int matchId, matchInnings;

    public JSONObject matchOverSummaryJsonObject;
    public JSONObject partnerShipJsonObject;
    public JSONObject wicketTypeJsonObject;

    public String teamA;
    public String teamB;
    public int teamIdA;
    public int teamIdB;
    public Typeface tfRegular, tfLight;
    public ArrayList listOfTeamAData = new ArrayList<>();
    public ArrayList listOfTeamBData = new ArrayList<>();
    public Map mapTeamA = new HashMap<>();
    public Map mapTeamB = new HashMap<>();

    /**
     * There is one list per run value from 0 to 6 for each team. Adding a new run value means
     * adding a list for both team A and team B.
     */
    public ArrayList listOf0RunForTeamB = new ArrayList<>();
    public ArrayList listOf1RunForTeamB = new ArrayList<>();
    public ArrayList listOf2RunForTeamB = new ArrayList<>();
    public ArrayList listOf3RunForTeamB = new ArrayList<>();
    public ArrayList listOf4RunForTeamB = new ArrayList<>();
    public ArrayList listOf5RunForTeamB = new ArrayList<>();
    public ArrayList listOf6RunForTeamB = new ArrayList<>();

    public ArrayList listOf0RunForTeamA = new ArrayList<>();
    public ArrayList listOf1RunForTeamA = new ArrayList<>();
    public ArrayList listOf2RunForTeamA = new ArrayList<>();
    public ArrayList listOf3RunForTeamA = new ArrayList<>();
    public ArrayList listOf4RunForTeamA = new ArrayList<>();
    public ArrayList listOf5RunForTeamA = new ArrayList<>();
    public ArrayList listOf6RunForTeamA = new ArrayList<>();

    public ArrayList teamAPlayer = new ArrayList<>();
    public ArrayList teamBPlayer = new ArrayList<>();

    public Description description = new Description();

    public ArrayList graphDataList = new ArrayList<>();
    public ArrayList partnershipGraphDataList = new ArrayList<>();

    public ArrayList wicketsGraphDataList = new ArrayList<>();
    public ArrayList inningOneData, inningTwoData, inningThreeData, inningFourData;
    public PromotionAdModel promotionAdModel;
    public AdsManager adsManager;

    /**
     * Each graph keeps its own selected filter index, so changing one chart's filter leaves the
     * others as they are.
     */
    public int selectedFilterManhattan = 0;
    public int selectedFilterWorm = 0;
    public int selectedFilterRunRate = 0;
    public int selectedFilterPartnership = 0;
    public int selectedFilterWickets = 0;
    public int selectedFilterWagonInning = 0;
    /**
     * The batsman and bowler ids for each graph start at -1, while the innings filters start at 0.
     * Code that resets a filter should put back these same start values.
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
     * There are eight colors, so any index into this array must stay below 8 or be wrapped by the
     * caller.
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
     * The two partnership colors are the same as the first two entries of mColors, so partnership
     * bars match the other charts' team colors.
     */
    public int[] mColorsPartnership = new int[]{
            Color.parseColor("#2a98cd"),
            Color.parseColor("#df7247"),
    };
    /**
     * count, isBat, isBowl, isAddBatsmen and isAddBowler are shared by the whole fragment, not
     * scoped to one graph.
     */
    public int count = 0;
    public Activity activity;
    public boolean isBat = false;
    public boolean isBowl = false;
    public GraphConfig partnerShipGraphConfig;

    public boolean isAddBatsmen = false;
    public boolean isAddBowler = false;
    public long lastRefreshTime;
    public View shareView;
    /**
     * graphName is the text drawn in the name strip of the shared image, so it has to be set
     * before getLogoBitmap is called. It starts empty, which gives a strip with no name.
     */
    public String graphName = "";
    public String shareText = "";

    /**
     * Passing false hides only the empty view and does not touch nested_scroll. A caller switching
     * back to content must make the scroll view visible again itself.
     */
    private void emptyViewVisibility(boolean isShow, String msg) {
        if (isShow) {
            // The scroll content is hidden first so that the blank-state view is the only thing
            // shown while there is no data.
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
     * Each team's line is drawn as a plain 2.5 width stroke with no value labels and no point
     * circles. The color and label passed in are what tell the series apart.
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
            // Both strips are 80 px tall and as wide as the graph, so the shared image never gets
            // wider than the graph. Text is drawn at baseline y = 50, which leaves it inside the
            // strip with room below for descenders.
            Bitmap bmOverlayGrey = Bitmap.createBitmap(graphBitmap.getWidth(), 80, Bitmap.Config.ARGB_8888);
            Bitmap bmOverlayGreyText = Bitmap.createBitmap(graphBitmap.getWidth(), 80, Bitmap.Config.ARGB_8888);

            Canvas canvasOne = new Canvas(bmOverlayGrey);
            Canvas canvasTwo = new Canvas(bmOverlayGreyText);

            canvasOne.drawColor(ContextCompat.getColor(getActivity(), R.color.grayscale10));
            Paint paint = CommonUtilsKt.getPaint(requireActivity(), R.color.grayscale80, 40f, R.font.secondary_regular_400);
            // The x position is half the strip width, so the text is centered only if the paint
            // returned by getPaint uses centered alignment.
            canvasOne.drawText(getString(R.string.website_link), (canvasOne.getWidth() / 2), 50, paint);

            canvasTwo.drawColor(ContextCompat.getColor(getActivity(), R.color.grayscale10));
            Paint nameTextPaint = CommonUtilsKt.getPaint(requireActivity(), R.color.grayscale80, 40f, R.font.secondary_medium_500);
            canvasTwo.drawText(graphName, (canvasTwo.getWidth() / 2), 50, nameTextPaint);

            // Total height is graph + logo + two 80 px strips + 30 px of gaps. For a 1080x600
            // graph and a 200 px logo this is 600 + 200 + 160 + 30 = 990, and at 4 bytes per
            // ARGB_8888 pixel the bitmap takes about 4.3 MB.
            Bitmap bmOverlay = Bitmap.createBitmap(graphBitmap.getWidth(), graphBitmap.getHeight() + logoBitmap.getHeight() + bmOverlayGreyText.getHeight() + bmOverlayGrey.getHeight() + 30, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmOverlay);
            canvas.drawColor(ContextCompat.getColor(getActivity(), R.color.white));
            // Vertical layout for that example: logo at 10 to 210, name strip at 210 to 290, graph
            // at 290 to 890, a 20 px gap, then the link strip at 910 to 990. The 10 px top gap and
            // the 30 px added to the height must stay in step with these offsets, or the link
            // strip is clipped at the bottom.
            canvas.drawBitmap(logoBitmap, graphBitmap.getWidth() / 2 - logoBitmap.getWidth() / 2, 10, null);
            canvas.drawBitmap(bmOverlayGreyText, 0, 10 + logoBitmap.getHeight(), null);
            canvas.drawBitmap(graphBitmap, 0, bmOverlayGreyText.getHeight() + logoBitmap.getHeight() + 10, null);
            // The link strip ends exactly at the bitmap's bottom edge, so there is no bottom
            // margin.
            canvas.drawBitmap(bmOverlayGrey, 0, bmOverlayGreyText.getHeight() + logoBitmap.getHeight() + graphBitmap.getHeight() + 30, null);

            // Only bmOverlay is handed back. logoBitmap and the two strip bitmaps are not recycled
            // here.
            return bmOverlay;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
