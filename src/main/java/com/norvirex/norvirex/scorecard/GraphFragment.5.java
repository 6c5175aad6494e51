package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.norvirex.android.tooltip.Tooltip;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WagonWheelImageView;
import com.norvirex.norvirex.AnalysisFilterPlayer;
import com.norvirex.norvirex.BaseFragment;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.WagonWheelData;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.orhanobut.logger.Logger;
import org.json.JSONObject;

/**
 * Shows per-match charts with separate filter state for each chart. Filters arrive through the
 * InsightsFilter and AnalysisFilterPlayer callbacks, and clicks share a chart or open insights.
 */
public class GraphFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener, View.OnClickListener, InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback {
    public Description description = new Description();

    @BindView(R.id.ivFilterMahattan)
    SquaredImageView ivFilterMahattan;
    @BindView(R.id.ivFilterWorm)
    SquaredImageView ivFilterWorm;
    @BindView(R.id.ivFilterRunRate)
    SquaredImageView ivFilterRunRate;
    @BindView(R.id.ivFilterPartnership)
    SquaredImageView ivFilterPartnership;
    @BindView(R.id.ivFilterTypeOfRuns)
    SquaredImageView ivFilterTypeOfRuns;
    @BindView(R.id.ivFilterWickets)
    SquaredImageView ivFilterWickets;
    @BindView(R.id.ivFilterShotsAnalysis)
    SquaredImageView ivFilterShotsAnalysis;
    @BindView(R.id.ivFilterWagonWheel)
    SquaredImageView ivFilterWagonWheel;
    @BindView(R.id.ivInfoShotsAnalysis)
    SquaredImageView ivInfoShotsAnalysis;

    public int selectedFilterManhattan = 0;
    public int selectedFilterWorm = 0;
    public int selectedFilterRunRate = 0;
    public int selectedFilterPartnership = 0;
    public int selectedFilterWickets = 0;

    /**
     * Inning 0 with ids -1 means no filter. The same convention holds for the shot analysis and
     * type-of-runs fields below.
     */
    public int selectedFilterWagonInning = 0;
    public int selectedFilterWagonBatId = -1;
    public int selectedFilterWagonBowlId = -1;

    public int selectedFilterShotAnalysisInning = 0;
    public int selectedFilterShotAnalysisBatId = -1;
    public int selectedFilterShotAnalysisBowlId = -1;

    public int selectedFilterRunsInning = 0;
    public int selectedFilterRunsBatId = -1;
    public int selectedFilterRunsBowlId = -1;

    @BindView(R.id.chartManhattan)
    BarChart chartManhattan;
    @BindView(R.id.chartWorm)
    LineChart chartWorm;
    @BindView(R.id.chartRunRate)
    LineChart chartRunRate;
    @BindView(R.id.chartPartnership)
    HorizontalBarChart chartPartnership;
    @BindView(R.id.chartWickets)
    PieChart chartWickets;

    public JSONObject partnerShipJsonObject, matchOverSummaryJsonObject, wicketTypeJsonObject;
    public WagonWheelData typeOfRunsGraphData, shotsAnalysisData;

    @BindView(R.id.typeOfRunBarChart)
    HorizontalBarChart typeOfRunBarChart;
    @BindView(R.id.ivGround)
    WagonWheelImageView ivGround;
    public Typeface tfRegular;
    public WagonWheelData wagonWheelData;
    public String graphName = "", shareText = "";
    @BindView(R.id.tvTypeOfRunsNote)
    TextView tvTypeOfRunsNote;
    @BindView(R.id.tvWagonWheelNote)
    TextView tvWagonWheelNote;
    @BindView(R.id.tvShotsAnalysisNote)
    TextView tvShotsAnalysisNote;
    @BindView(R.id.tvLeg)
    TextView tvLeg;
    @BindView(R.id.tvOff)
    TextView tvOff;
    @BindView(R.id.layShotsAnalysisData)
    RelativeLayout layShotsAnalysisData;
    @BindView(R.id.viewPartnerShipLock)
    View viewPartnershipLock;

    public Activity activity;
    public int matchId = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is cast to Activity as soon as it attaches, so a non-Activity context throws
        // here. It is reassigned from getActivity once the activity is created.
        activity = (Activity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must run before inflate so vector resources referenced by the layout load through
        // the compat path.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        View view = inflater.inflate(R.layout.graph_fragment, container, false);
        // Binding has to come before the init calls below, because every one of them dereferences
        // bound views.
        ButterKnife.bind(this, view);
        // When the launching intent has no match_id extra, matchId stays 0.
        matchId = getActivity().getIntent().getIntExtra("match_id", 0);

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
     * Configures a run rate line chart with touch, drag and pinch zoom. Only the left axis is
     * shown.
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
                // The float index is shifted by one and truncated. Index 0 shows "1", and 4.6
                // shows "5".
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
     * This also sets the both-teams default note for wagon wheel and shots analysis. onApplyFilter
     * later replaces these notes with the filter's note.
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
        // Labels are centered between gridlines, the layout used for grouped bars.
        xl.setCenterAxisLabels(true);

        YAxis yl = typeOfRunBarChart.getAxisLeft();
        setYAxisProperty(yl);
        // The left axis is styled first and then hidden. The right axis alone carries values, and
        // granularity 1 keeps its tick step from going below 1.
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
     * Configures the wickets chart as a non-rotating donut with centered text.
     */
    public final void initWicketChart() {
        chartWickets.getDescription().setEnabled(false);
        // Extra padding around the pie, in the order left, top, right, bottom; the top gets double
        // the other sides.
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

        // The transparent ring spans from 58% to 61% of the radius. That leaves a 3% band drawn in
        // white at alpha 110 of 255.
        chartWickets.setHoleRadius(58f);
        chartWickets.setTransparentCircleRadius(61f);

        chartWickets.setDrawCenterText(true);

        // Rotation is disabled, so slices stay fixed at angle 0.
        chartWickets.setRotationAngle(0);
        chartWickets.setHighlightPerTapEnabled(true);


        Legend legend = chartWickets.getLegend();
        // With the legend off, slices are identified only by their entry labels styled below.
        legend.setEnabled(false);
        chartWickets.setEntryLabelColor(getContext().getResources().getColor(R.color.grayscale60));
        chartWickets.setEntryLabelTypeface(tfRegular);
        chartWickets.setEntryLabelTextSize(12f);
    }

    /**
     * Same setup as the run rate chart, applied to the worm chart.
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


    @Override
    public void onApplyFilter(Integer matchOver, String filterName) {
        // filterName is matched case-insensitively, and an unknown name changes nothing. matchOver
        // is unboxed into an int field, so it must not be null.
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
     * Applies an inning or player filter to the wagon wheel, type of runs or shots analysis. It
     * updates the stored selection, redraws, recolors the filter icon and shows the note.
     */
    @Override
    public void onApplyFilter(Integer inning, String playerId, String teamId, String filterName, SpannableString note) {
        // playerId and teamId must be numeric strings, with "-1" meaning no selection.
        // Integer.parseInt throws on null or non-numeric text. inning is unboxed, so it must not
        // be null.
        if (filterName.equalsIgnoreCase("filterWagonWheel")) {
            selectedFilterWagonInning = inning;
            selectedFilterWagonBatId = Integer.parseInt(playerId);
            selectedFilterWagonBowlId = Integer.parseInt(teamId);
            setWagonWheelData(-1);

            // Inning 0 with both ids at -1 is the unfiltered state and shows a gray icon. Any
            // other combination tints it orange to mark an active filter.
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


    @Override
    public void onClick(View v) {
        Logger.d("TRUE _ CLICK" + v.getId());
        switch (v.getId()) {
            case R.id.ivShareShotsAnalysis:
                // The lock view for partnerships also gates sharing of shots analysis and wagon
                // wheel. While it is visible these clicks go to onLockedPrivilegeClick instead of
                // sharing. Type of runs, run rate, wickets, worm and Manhattan are never gated.
                if (viewPartnershipLock.getVisibility() == View.VISIBLE) {
                    onLockedPrivilegeClick();
                } else {
                    // The filter note becomes part of the shared title, for example "Shots
                    // Analysis (note text)".
                    graphName = getString(R.string.shots_analysis) + " (" + tvShotsAnalysisNote.getText().toString() + ")";
                    // shareText is only replaced when the data is present. Otherwise it keeps
                    // whatever an earlier share set, and graphName alone changes.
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
                // Run rate, worm and Manhattan all read the same match-over summary object under
                // different keys. optString yields an empty string when the key is absent.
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
            case R.id.btnViewInsights:
                // Guest users are sent to login instead of insights. The analytics call is wrapped
                // so a logging failure does not break the navigation already started.
                if (NorviRex.getApp().isGuestUser()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    Utils.activityChangeAnimationSlide(getActivity(), true);
                    try {
                        FirebaseHelper.getInstance(getActivity()).logEvent("yes_guest_mode_button_click");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // The host activity must be a ScoreBoardActivity or this cast throws.
                    // isLiveMatch decides which insights source name is passed.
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

}
