package com.norvirex.norvirex.scorecard;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.norvirex.android.tooltip.Tooltip;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WagonWheelImageView;
import com.norvirex.norvirex.AnalysisFilterPlayer;
import com.norvirex.norvirex.BaseFragment;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.chart.PartnershipFormatter;
import com.norvirex.norvirex.chart.WormMarkerView;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.MatchGraphData;
import com.norvirex.norvirex.model.MatchGraphPartnership;
import com.norvirex.norvirex.model.PlayerDataItem;
import com.norvirex.norvirex.model.ShotType;
import com.norvirex.norvirex.model.WagonWheelData;
import com.norvirex.norvirex.model.WagonWheelDataItem;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Scorecard graphs: a run-rate line chart with wicket markers, a partnership bar chart and a
 * shot-type breakdown, each filtered by its own selected index.
 */
public class GraphFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener, View.OnClickListener, InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback {

    public Typeface tfRegular;

    @BindView(R.id.chartRunRate)
    LineChart chartRunRate;
    @BindView(R.id.chartPartnership)
    HorizontalBarChart chartPartnership;

    @BindView(R.id.ivGround)
    WagonWheelImageView ivGround;

    @BindView(R.id.tvShotsAnalysisCount)
    TextView tvShotsAnalysisCount;
    @BindView(R.id.recyclerViewShotsAnalysis)
    RecyclerView recyclerViewShotsAnalysis;
    @BindView(R.id.tvNoDataShotsAnalysis)
    TextView tvNoDataShotsAnalysis;
    @BindView(R.id.ivFilterShotsAnalysis)
    SquaredImageView ivFilterShotsAnalysis;
    @BindView(R.id.tvPartnershipTeam)
    TextView tvPartnershipTeam;

    public String teamA;
    public String teamB;
    public int teamIdA;
    public int teamIdB;

    /**
     * These lists are untyped. Their elements are cast to MatchGraphData and
     * MatchGraphPartnership, and a wrong type throws inside the chart methods' catch.
     */
    public ArrayList graphDataList = new ArrayList<>();
    public ArrayList partnershipGraphDataList = new ArrayList<>();

    public int selectedFilterRunRate = 0;
    public int selectedFilterPartnership = 0;

    public ArrayList listOfTeams;

    public int selectedFilterShotAnalysisInning = 0;
    /**
     * -1 means no batter selected; the bowler id below uses the same rule.
     */
    public int selectedFilterShotAnalysisBatId = -1;
    public int selectedFilterShotAnalysisBowlId = -1;

    public WagonWheelData shotsAnalysisData;

    /**
     * In the run-rate chart index 0 colours team A and index 1 team B.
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
     * Two colours, one for each stack segment: player A, then player B.
     */
    public int[] mColorsPartnership = new int[]{
            Color.parseColor("#2a98cd"),
            Color.parseColor("#df7247"),
    };

    public final void setPartnershipChartData() {
        // Any exception ends the rebuild silently, leaving the chart as far as it had got.
        try {
            // Old data and touch state are dropped first so nothing from the previous filter
            // survives the rebuild.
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

            int highestRun = 0;
            for (int i = 0; i < partnershipGraphDataList.size(); i++) {
                MatchGraphPartnership graphData = (MatchGraphPartnership) partnershipGraphDataList.get(i);
                if (graphData.getPlayerRunA() > highestRun) {
                    highestRun = graphData.getPlayerRunA();
                }
                if (graphData.getPlayerRunB() > highestRun) {
                    highestRun = graphData.getPlayerRunB();
                }

                // Extras are not supplied; they are total runs minus both batters' runs. For
                // example, total 50 with 20 and 25 off the bat shows Extras 5.
                String wicketInfo = "Total: " + graphData.getTotalRuns() + "(" + graphData.getTotalBalls()+")"
                        + "\nExtras: " + (graphData.getTotalRuns() - (graphData.getPlayerRunA() + graphData.getPlayerRunB()))
                        + "\n" + graphData.getPlayerNameA() + ": " + graphData.getPlayerRunA() + "(" + graphData.getPlayerBallA()+")"
                        + "\n" + graphData.getPlayerNameB() + ": " + graphData.getPlayerRunB() + "(" + graphData.getPlayerBallB()+")";

                // Innings 1 and 2 are bucketed by inning number alone, whatever the team. Innings
                // 3 and 4 are bucketed by team id, so follow-on order does not matter. Entries
                // with any other inning, or a team id matching neither side, are dropped.
                if (graphData.getInning() == 1) {
                    teamAPartinership.add(graphData);
                    // Player A's runs are negated so each stacked bar grows left of zero for A and
                    // right for B. The x value is the bar's position within its own innings
                    // bucket, not within the whole list.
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

            // The axis is made symmetric because A's runs are drawn as negatives. The 10-run
            // margin keeps the longest bar off the edge: a highest individual score of 57 gives an
            // axis from -67 to 67.
            highestRun = highestRun + 10;
            chartPartnership.getAxisRight().setAxisMaximum(highestRun);
            chartPartnership.getAxisRight().setAxisMinimum(highestRun * -1);

            BarDataSet dataSet = null;

            // Filters 0 to 3 pick team A, team B, then the third/fourth-innings buckets for A and
            // B. The axis formatter is rebuilt from the same list so labels line up with bar
            // positions.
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

            // listOfTeams must have an entry at every partnership filter index, because it
            // supplies the heading even when the chosen bucket is empty.
            FilterModel filterModel = (FilterModel) listOfTeams.get(selectedFilterPartnership);
            tvPartnershipTeam.setText(filterModel.getName());
            // An empty bucket leaves no data set, so the chart is cleared and shows its no-data
            // state instead of stale bars.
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
        }
    }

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

                // Only inning 1 feeds the first line; innings 2, 3 and 4 all feed the second.
                if (graphData.getInning() == 1) {

                    if (graphData.getWicket() != null && graphData.getWicket().size()>0) {
                        // every wicket after the first in the same over is drawn slightly lower
                        float transperance = 0;
                        // Each wicket entry takes the x of the over entry added just below, so the
                        // markers sit on that over's point. Every wicket after the first is
                        // lowered by the same 0.2. A rate of 7.5 with three wickets gives markers
                        // at 7.5, 7.3 and 7.3.
                        for (float j = 0; j < graphData.getWicket().size(); j++) {
                            if (j > 0) {
                                transperance = 0.2f;
                            }
                            // The run rate arrives as a string. A non-numeric value throws here,
                            // and the catch below leaves the chart cleared.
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

            // Filter 0 draws both teams, 1 draws team A only, and any other value draws team B
            // only. Wicket sets reuse their team's colour so markers match their line.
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


            // With every list empty the chart still gets an empty LineData rather than keeping the
            // previous filter's lines.
            LineData data = new LineData(lineDataSets);
            chartRunRate.setData(data);
            chartRunRate.invalidate();

        } catch (Exception e) {
        }
    }

    public final void setShotAnalysisData(int filterValue) {
        ivGround.setIsShowPercentage(false);
        List<WagonWheelDataItem> shotsAnalysisFilterData = new ArrayList<>();
        shotsAnalysisData.getMatchInfo();
        boolean isRHB = true;

        int bat = selectedFilterShotAnalysisBatId;
        int bowl = selectedFilterShotAnalysisBowlId;
        for (int i = 0; i < shotsAnalysisData.getShotData().size(); i++) {
            WagonWheelDataItem model = (WagonWheelDataItem) shotsAnalysisData.getShotData().get(i);
            // A bat or bowl id of -1 means "any player". A shot passes when each selected id
            // matches its side of the shot.
            boolean isFilterAll = (((bat == -1 && bowl == -1) ||
                    (bat == model.getBatPlayerId() && bowl == model.getBowlPlayerId())) ||
                    (bat == model.getBatPlayerId() && bowl == -1)
                    || (bat == -1 && bowl == model.getBowlPlayerId()));

            // Handedness defaults to right-handed. It changes only when a batter is selected and
            // found in the player data, and it decides how the shot rows are drawn.
            if (bat > 0) {
                for (int j = 0; j < shotsAnalysisData.getPlayerData().size(); j++) {
                    PlayerDataItem playerDataItem = (PlayerDataItem) shotsAnalysisData.getPlayerData().get(j);
                    if (playerDataItem.getPlayerId() == bat) {
                        isRHB = playerDataItem.getBattingHand().equalsIgnoreCase("RHB");
                        break;
                    }
                }
            }
            if (isFilterAll) {
                // Inning filters: 0 is innings 1 and 2 of both sides, and 1 is team A's first
                // inning. 2 is team B's second inning, and 3 is innings 3 and 4 of both sides. 4
                // and 5 are innings 3 and 4 for team A and team B. Any other value keeps nothing.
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

        // A negative filter value skips the run-type pass and shows every shot that passed the
        // player and inning filters.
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
            // The count is shown only when a run-type filter is active; otherwise the label is
            // blanked.
            tvShotsAnalysisCount.setText(getRunType(filterValue) + " : " + shotsAnalysisFilterDataRun.size());
        } else {
            setShotDataAdapter(shotsAnalysisFilterData, isRHB, filterValue);
            tvShotsAnalysisCount.setText("");
        }
    }

    public final void setShotDataAdapter(List<WagonWheelDataItem> shotsAnalysisFilterData, boolean isRHB, int runType) {
        Map<String, ShotType> filterMap = new HashMap<>();
        for (int i = 0; i < shotsAnalysisFilterData.size(); i++) {
            WagonWheelDataItem item = shotsAnalysisFilterData.get(i);
            ShotType shotTypeModel = NorviRex.getApp().getDatabase().getShotTypeById(item.getShotTypeId());
            if (shotTypeModel != null) {
                ShotType filterObj;
                // Rows are keyed by shot name, so shot type ids sharing a name merge into one row.
                // Shots whose type id is not found are skipped.
                if (filterMap.containsKey(shotTypeModel.getShotName())) {
                    filterObj = filterMap.get(shotTypeModel.getShotName());
                } else {
                    filterObj = NorviRex.getApp().getDatabase().getShotTypeById(item.getShotTypeId());
                }

                // Only runs off the bat are summed; extras on the shot are not added.
                filterObj.setRuns(filterObj.getRuns() + item.getRun());
                filterObj.setBalls(filterObj.getBalls() + 1);
                if (item.isOut() == 1) {
                    filterObj.setWickets(filterObj.getWickets() + 1);
                }
                filterMap.put(filterObj.getShotName(), filterObj);
            }
        }

        List<ShotType> filterList = new ArrayList<>(filterMap.values());
        // The grid shows four columns on an unfolded screen and two otherwise.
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

            ShotTypeSelectionAdapterKt adapter = new ShotTypeSelectionAdapterKt(R.layout.raw_shot_type, filterList, isRHB);
            // Exactly one counter is shown, matching the sort key. A negative run type falls
            // through to runs.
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
            // On an empty result the filter icon stays visible while any filter differs from its
            // default, so the user can change it. It is hidden only for all innings with no batter
            // or bowler chosen.
            ivFilterShotsAnalysis.setVisibility(selectedFilterShotAnalysisInning != 0 || selectedFilterShotAnalysisBatId != -1 || selectedFilterShotAnalysisBowlId != -1 ? View.VISIBLE : View.GONE);
        }
    }
}
