package com.norvirex.norvirex.scorecard;
import android.app.Activity;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.norvirex.android.tooltip.Tooltip;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.AnalysisFilterPlayer;
import com.norvirex.norvirex.BaseFragment;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.ads.OnAdListener;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.MatchGraphData;
import com.norvirex.norvirex.model.MatchGraphDataWickets;
import com.norvirex.norvirex.model.MatchGraphWickets;
import com.norvirex.norvirex.model.WagonWheelData;
import com.norvirex.norvirex.model.WagonWheelDataItem;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GraphFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener, View.OnClickListener, InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback {

    public Activity activity;
    public int matchId;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.chartPartnership)
    HorizontalBarChart chartPartnership;
    public Description description = new Description();
    @BindView(R.id.chartManhattan)
    BarChart chartManhattan;
    @BindView(R.id.layManhattan)
    LinearLayout layManhattan;
    @BindView(R.id.layRunRate)
    LinearLayout layRunRate;
    public ArrayList graphDataList = new ArrayList<>();
    public ArrayList wicketsGraphDataList = new ArrayList<>();
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    public int matchInnings;
    public JSONObject matchOverSummaryJsonObject;
    public JSONObject wicketTypeJsonObject;
    public WagonWheelData typeOfRunsGraphData;
    public WagonWheelData wagonWheelData;
    public String teamA;
    public String teamB;
    public int teamIdA;
    public int teamIdB;
    @BindView(R.id.lnrWagonWheelData)
    View lnrWagonWheelData;
    @BindView(R.id.carWagon)
    CardView carWagon;
    @BindView(R.id.layWagonData)
    RelativeLayout layWagonData;
    @BindView(R.id.viewWagonWheelLock)
    View viewWagonWheelLock;

    /**
     * -1 means no batter or bowler filter is applied.
     */
    public int selectedFilterRunsBatId = -1;
    public int selectedFilterRunsBowlId = -1;

    @BindView(R.id.viewAdFirst)
    View viewAdFirst;
    public AdsManager adsManager;

    /**
     * Maps a run value to its label. 7 stands for outs. Values 3, 5 and anything else give an
     * empty string.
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
     * Counts the shots with exactly this run value that pass the batter and bowler filters. An
     * empty list gives 0.
     */
    public final int getShotWiseRunsData(ArrayList<WagonWheelDataItem> wagonWheelDataItemArrayList, int run) {
        int runCnt = 0;

        for (int i = 0; i < wagonWheelDataItemArrayList.size(); i++) {
            WagonWheelDataItem wagonWheelDataItem = wagonWheelDataItemArrayList.get(i);

            if (wagonWheelDataItem.getRun() == run) {
                // A value of -1 in either filter id means "any player". An item is counted when
                // each filter is either -1 or equal to the item's player id. With bat 12 and bowl
                // -1, every shot by batter 12 counts, whoever bowled it.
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

    public final void getTypeOfRunGraphData(boolean isRefresh) {
        // The progress bar is used only for a first load. A pull-to-refresh shows the swipe
        // indicator instead.
        if (!isRefresh)
            progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get-match-type-of-run-data", NorviRex.apiClient
                .getTypeOfRunsGraph(Utils.udid(getContext()), NorviRex.getApp().getAccessToken(), matchId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                // Hidden on every response, whether it succeeded or failed.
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
     * Returns a line that starts with a newline so it can be appended to other tooltip text. For
     * example, shotCnt 5 gives "\nNumber of shots: 5". run does not change the text.
     */
    public final String getTypeOfRunsInfoManhatan(int run, int shotCnt) {
        String title = "";


        title = "\nNumber of shots: " + shotCnt;

        return title;
    }


    public final void getWagonGraphData(boolean isRefresh, int isEarnedByRewardedAd) {
        if (!isRefresh)
            progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get-match-wagon-wheel-data", NorviRex.apiClient
                .getWagonGraphData(Utils.udid(getContext()), NorviRex.getApp().getAccessToken(), matchId, isEarnedByRewardedAd), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                // Only the normal load chain (flag 0) goes on to fetch shots analysis. A reload
                // after a rewarded ad passes 1, so it refreshes the wagon wheel alone and does not
                // refetch the other card.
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
                        for (int i = 0; i < wagonWheelData.getWagonWheelData().size(); i++) {
                            WagonWheelDataItem wagonWheelDataItem = wagonWheelData.getWagonWheelData().get(i);
                            // A shot has no position only when degrees and percentage are both "0"
                            // or both empty. Any other pair, even a single empty field, counts as
                            // positioned and ends the scan. An empty shot list leaves the flag
                            // true, so the card is hidden.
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

                                // Sets the wheel's height to the screen width, which gives a
                                // square drawing area.
                                layWagonData.getLayoutParams().height = displayMetrics.widthPixels;

                                setTeamSpinnerWagon();
                                setWagonLegends();

                                if (isRefresh)
                                    swipeLayout.setRefreshing(false);

                                // Drawn once now and again after 500 ms. The direct height change
                                // on layWagonData does not by itself trigger a layout pass, so the
                                // first draw can use the old size.
                                setWagonWheelData(-1);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        setWagonWheelData(-1);
                                    }
                                }, 500);
                            }

                            // "filterWagonWheel" is the card type that initRewardedAd matches to
                            // reload this card after a reward.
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
     * Tooltip text for one over. Every wicket's commentary goes on its own line, followed by the
     * total score. An over with no wickets shows the over number and the total score instead.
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
     * Same layout as getWicketInfo, but it shows getRuns() for the over instead of the running
     * total score.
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
     * Fetches how-out data and stores the team names and ids, then continues to the wagon wheel.
     * Its team fields overwrite the ones set by getWormGraphData, whichever response arrives last.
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
                        // getString and getInt throw JSONException when a key is missing. That is
                        // caught below, and only the swipe indicator is reset.
                        String teamAName = matchInfoObj.getString("team_a_name");
                        String teamBName = matchInfoObj.getString("team_b_name");
                        teamA = teamAName;
                        teamB = teamBName;
                        teamIdA = matchInfoObj.getInt("team_a_id");
                        teamIdB = matchInfoObj.getInt("team_b_id");

                        JSONArray graphDataArray = wicketTypeJsonObject.optJSONArray("graph_data");
                        if (graphDataArray != null && graphDataArray.length() > 0) {
                            // The list is replaced only when graph_data has entries. A missing or
                            // empty array leaves the previous list and chart as they were.
                            wicketsGraphDataList = new ArrayList<>();
                            MatchGraphWickets wickets;
                            for (int i = 0; i < graphDataArray.length(); i++) {
                                wickets = new MatchGraphWickets(graphDataArray.optJSONObject(i));
                                wicketsGraphDataList.add(wickets);
                            }
                            setWicketsChartData();
                        }

                        // The wagon wheel fetch is chained after the wickets response, so the two
                        // requests run in sequence. A JSONException in this block stops the chain,
                        // but an API error still continues it (see the else branch).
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
                    // Keeps the chain going after a failed wickets request, so the wagon wheel can
                    // still load.
                    getWagonGraphData(isRefresh, 0);
                }
            }
        });
    }

    /**
     * Fetches the over summary that drives the worm, Manhattan and run rate charts, then continues
     * to the partnership data.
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
                        matchInnings = matchInfoObj.optInt("inning");

                        // Team names and ids are stored before this check. Returning here also
                        // skips the partnership fetch further down.
                        if (getActivity() == null)
                            return;

                        if (!isAdded())
                            return;

                        setupTeamsSpinAdapter();
                        JSONArray graphDataArray = matchOverSummaryJsonObject.optJSONArray("graph_data");
                        if (graphDataArray != null && graphDataArray.length() > 0) {
                            MatchGraphData graphData;

                            graphDataList = new ArrayList<>();
                            for (int i = 0; i < graphDataArray.length(); i++) {
                                graphData = new MatchGraphData(graphDataArray.optJSONObject(i));
                                graphDataList.add(graphData);
                            }

                            // With one innings the Manhattan, worm and run rate charts are all
                            // drawn. Otherwise only the worm chart is drawn, and the other two
                            // sections are hidden.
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

                        // The partnership fetch is chained after the over summary, with flag 0 for
                        // a normal load.
                        getPartnershipGraphData(isRefresh, 0);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (isRefresh)
                            swipeLayout.setRefreshing(false);
                    }

                } else {
                    if (isRefresh)
                        swipeLayout.setRefreshing(false);
                    // For this error code the server message is shown in the empty view. Other
                    // errors are only logged.
                    if (err.getCode() == 32006) {
                        emptyViewVisibility(true, err.getMessage());
                    }
                    Logger.d("err " + err);
                }
            }
        });
    }

    public final void initAdFirst() {
        if (CommonUtilsKt.checkAllowToDisplayAds()) {
            viewAdFirst.setVisibility(View.VISIBLE);
            // This is a local instance for the banner. It does not touch the adsManager field used
            // for rewarded ads.
            AdsManager adsManager = new AdsManager(requireActivity());
            // Banner placement settings are looked up by this key in the local database.
            AdPlacementConfig adPlacementConfig = NorviRex.database.getAdPlacementConfig("match_analysis_tab_below_manhattan");
            adsManager.showBannerAds(viewAdFirst, adPlacementConfig, null);
        }
    }

    public final void initManhattanChart() {
        chartManhattan.setPinchZoom(false);
        chartManhattan.setDrawBarShadow(false);
        chartManhattan.setDescription(description);
        chartManhattan.setDrawGridBackground(false);

        XAxis xAxis = chartManhattan.getXAxis();
        xAxis.setCenterAxisLabels(true);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                // Bars are indexed from 0 but overs are numbered from 1. With centred labels, v =
                // 0 gives "1" and v = 2.5 gives "3".
                return String.valueOf((int) (v + 1));
            }
        });
        setXAxisProperty(xAxis);

        setYAxisProperty(chartManhattan.getAxisLeft());
        chartManhattan.getAxisRight().setEnabled(false);
        chartManhattan.setDrawValueAboveBar(false);
        setLegendProperty(chartManhattan.getLegend());
    }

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
        // Labels, grid and axis line are all hidden, so the x axis only spaces the bars one unit
        // apart.
        xLabels.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        xLabels.setDrawGridLines(false);
        xLabels.setDrawLabels(false);
        xLabels.setDrawAxisLine(false);
        xLabels.setTextSize(12f);
        xLabels.setCenterAxisLabels(true);
        xLabels.setGranularity(1f);
        chartPartnership.getLegend().setEnabled(false);
    }

    public final void initRewardedAd(AdPlacementConfig adPlacementConfig, String cardType) {
        // Created on first use and reused for later rewarded ads.
        if (adsManager == null) {
            adsManager = new AdsManager(activity);
        }
        try {
            // Drops the "filter" prefix from the card type, so "filterWagonWheel" is logged as
            // "WagonWheel". Logging failures are swallowed so the ad still loads.
            FirebaseHelper.getInstance(activity).logEvent("watch_rewarded_ad", "source", cardType.replace("filter", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.d("onAd----" + adPlacementConfig.getPlacementId());
        adsManager.createAdmobRewardedAd(adPlacementConfig.getPlacementId(), new OnAdListener() {
            @Override
            public void onAdLoaded() {
                try {
                    // The ad can finish loading after the fragment is detached. In that case it is
                    // not shown.
                    if (!isAdded())
                        return;
                    adsManager.showAdMobRewardedAd(new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            Logger.d("onAd----onUserEarnedReward");
                            // Each card type reloads only its own data, with flag 1 and isRefresh
                            // true, so the full-screen progress bar stays hidden.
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
}
