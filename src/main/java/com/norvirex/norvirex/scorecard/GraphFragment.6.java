package com.norvirex.norvirex.scorecard;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.window.layout.FoldingFeature;

import butterknife.BindView;
import com.norvirex.android.tooltip.Tooltip;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.BlurDrawable;
import com.norvirex.norvirex.AnalysisFilterPlayer;
import com.norvirex.norvirex.BaseFragment;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.chart.WormMarkerView;
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.GraphConfig;
import com.norvirex.norvirex.model.MatchGraphData;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.tournament.TypeOfRunGraphAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;

import java.util.ArrayList;

/**
 * Match analysis charts for the scorecard. Spinner selections, pull-to-refresh and fold state all
 * feed into the charts and the shots grid built here.
 */
public class GraphFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener, View.OnClickListener, InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback {

    @BindView(R.id.spinnerBowler)
    Spinner bowlerInning;

    @BindView(R.id.cardViewInsights)
    CardView cardViewInsights;

    @BindView(R.id.chartManhattan)
    BarChart chartManhattan;

    @BindView(R.id.recyclerViewShotsAnalysis)
    RecyclerView recyclerViewShotsAnalysis;

    @BindView(R.id.spinnerBatsmen)
    Spinner spinnerBatsmen;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    public String teamA;
    public String teamB;

    /**
     * The "ForSpinner" lists are copies taken from the matching source lists the first time an
     * inning is chosen.
     */
    public ArrayList listForTeamABatsmen = new ArrayList<>();
    public ArrayList listForTeamABatsmenForSpinner = new ArrayList<>();
    public ArrayList listForTeamABowler = new ArrayList<>();
    public ArrayList listForTeamABowlerForSpinner = new ArrayList<>();
    public ArrayList listForTeamBBatsmen = new ArrayList<>();
    public ArrayList listForTeamBBatsmenForSpinner = new ArrayList<>();
    public ArrayList listForTeamBBowler = new ArrayList<>();
    public ArrayList listForTeamBBowlerForSpinner = new ArrayList<>();

    public ArrayList graphDataList = new ArrayList<>();

    public Typeface tfLight;
    /**
     * 0 shows both teams, 1 shows team A only, and any other value shows team B only.
     */
    public int selectedFilterManhattan = 0;
    /**
     * The Manhattan chart uses index 0 for team A and index 1 for team B.
     */
    public int[] mColors = {
            Color.parseColor("#2a98cd"),
            Color.parseColor("#df7247"),
            Color.parseColor("#e5b344"),
            Color.parseColor("#c6dd4e"),
            Color.parseColor("#36e0a7"),
            Color.parseColor("#ad56a4"),
            Color.parseColor("#ed618e"),
            Color.parseColor("#52d9cb")};

    @Override
    public void onFoldStateChanged(FoldingFeature.State state) {
        super.onFoldStateChanged(state);
        // Show more columns when the device is unfolded
        recyclerViewShotsAnalysis.setLayoutManager(new GridLayoutManager(getActivity(),
                state == FoldingFeature.State.FLAT ? 4 : 2));
    }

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
                // The wagon inning's player spinners are refreshed before the wagon wheel is drawn
                // from them.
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
     * Counts calls to setInningSpinnerData; only zero versus non-zero matters.
     */
    public int count = 0;
    public boolean isBat = false;
    public boolean isBowl = false;
    public boolean isAddBatsmen = false;
    public boolean isAddBowler = false;

    public final void setInningSpinnerData(AdapterView<?> parent, int selectedInning) {
        // Resetting these flags makes the new listeners below ignore the selection callback that
        // setAdapter triggers.
        isBat = false;
        isBowl = false;

        // count is 0 only on the first call, so the initial position-0 callback skips this
        // rebuild. Later choices of 0 replace team A's lists with a single "All" entry each.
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

            // The spinner lists are filled only once. Choosing the same inning again reuses them
            // without adding duplicate players.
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

            // Team B's spinner lists follow the same copy-once rule, guarded by their own flag.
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
        count++;

        // The listeners are replaced on every call, so only the latest adapters drive the chart.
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
                // Same first-callback skip as the batsmen spinner, using a separate flag.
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

    public long lastRefreshTime;

    @Override
    public void onRefresh() {
        // The host must be a ScoreBoardActivity; any other activity makes this cast throw.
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
            // Data for a finished match does not change, so the pull only stops the indicator.
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onStop() {
        // Pending requests are cancelled by tag, so their responses never reach a stopped
        // fragment. These strings must match the tags used when the calls are made.
        ApiCallManager.cancelCall("get_match_over_summary_graph");
        ApiCallManager.cancelCall("get-match-how-to-out-data");
        ApiCallManager.cancelCall("get-match-type-of-run-data");
        ApiCallManager.cancelCall("get-match-partnership-data");
        ApiCallManager.cancelCall("get-match-wagon-wheel-data");
        ApiCallManager.cancelCall("getMatchShotsAnalysisGraph");

        super.onStop();
    }

    public void setData() {
        // Stops work when the fragment is detached, because the code below needs the activity.
        if (getActivity() == null || !isAdded()) {
            return;
        }

        getWormGraphData(false);

        initAdFirst();
        initAdEnd();
        // 100-ball matches never show the insights card.
        if (Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType)) {
            cardViewInsights.setVisibility(View.GONE);
        }

        getPromotionalBanner("match_analysis");
    }

    public final void setLockView(View rootView, RawLockInsightCardOverlayBinding lockViewBinding, GraphConfig lockConfig, String cardType) {
        // The overlay is hidden for pro users, when no config exists, or when the card is not
        // locked (isLocked() == 0).
        if (!isAdded() || CommonUtilsKt.isProUser() || lockConfig == null || lockConfig.isLocked() == 0) {
            lockViewBinding.getRoot().setVisibility(View.GONE);
            return;
        }

        // The overlay blurs rootView, the card it covers, instead of using a flat background.
        BlurDrawable blurDrawable = new BlurDrawable(rootView, 30);
        lockViewBinding.getRoot().setBackground(blurDrawable);
        lockViewBinding.lnrUnlockPro.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black_70_opacity));
        Utils.animateVisible(lockViewBinding.getRoot());

        // An empty lock text hides its view rather than showing a blank line.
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

        // The watch-ad button is only made visible when a rewarded placement exists; otherwise its
        // visibility is left as it was.
        if (adPlacementConfigInterstitial != null) {
            lockViewBinding.btnWatchAd.setVisibility(View.VISIBLE);
            lockViewBinding.btnWatchAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cardType tells the rewarded flow which card to unlock.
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

    public final void setManhattanChartData() {
        try {
            // Clearing first keeps bars from a previous filter or inning from staying on screen
            // when the new selection yields no data set.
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

                if (wormData.getInning() == 1) {
                    // X is the index within its own inning, so both innings start at 0 and their
                    // bars line up when grouped. Any inning other than 1 goes to the second list.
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
            // getBarData() is only available after setData, so the width is applied here and not
            // on the data sets.
            chartManhattan.getBarData().setBarWidth(barWidth);
            // reset the axis minimum
            chartManhattan.getXAxis().setAxisMinimum(0);

            // Grouping needs two data sets. With only one, bars stay at their own x index and the
            // axis maximum is left to the chart.
            if (selectedFilterManhattan == 0 && data.getDataSets().size() > 1) {
                float groupSpace = 0.1f;
                float barSpace = 0.03f;

                // Every set's group width is 2 × (0.42 + 0.03) + 0.1 = 1.0, so the axis maximum
                // equals the longer inning's bar count. For example, 20 bars against 15 gives a
                // maximum of 20.
                chartManhattan.getXAxis().setAxisMaximum(0 + (chartManhattan.getBarData().getGroupWidth(groupSpace, barSpace) * (yReallineDatasFirst.size() > yReallineDatasSecond.size() ? yReallineDatasFirst.size() : yReallineDatasSecond.size())));
                // groupBars moves bars away from their raw x values, so it runs after the bar
                // width and axis bounds are set.
                chartManhattan.groupBars(0, groupSpace, barSpace);
            }
            chartManhattan.invalidate();
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }


}
