package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import com.norvirex.android.tooltip.Tooltip;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.AnalysisFilterPlayer;
import com.norvirex.norvirex.BaseFragment;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.chart.WormMarkerView;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.MatchGraphData;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;

/**
 * This class is used to show the charts data it includes
 * <ol>
 * <li>Worm,</li>
 * <li>WagonWheel,</li>
 * <li>manhattan,</li>
 * <li>partnership,</li>
 * <li>run rate,</li>
 * <li>type of runs,</li>
 * <li>wicket</li></ol>
 */

public class GraphFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener, View.OnClickListener, InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback {
    @BindView(R.id.chartWorm)
    LineChart chartWorm;
    @BindView(R.id.spinnerInnings)
    Spinner spinnerInning;
    @BindView(R.id.spinnerTeams)
    Spinner spinnerWorm;
    @BindView(R.id.spinnerTeamsManhattan)
    Spinner spinnerManhattan;
    @BindView(R.id.spinnerRunRate)
    Spinner spinnerRunRate;
    @BindView(R.id.spinnerPartnership)
    Spinner spinnerPartnership;
    @BindView(R.id.spinnerWickets)
    Spinner spinnerWickets;
    @BindView(R.id.ivInfoWorm)
    SquaredImageView ivInfoWorm;
    @BindView(R.id.ivInfoManhattan)
    SquaredImageView ivInfoManhattan;
    @BindView(R.id.ivInfoRunRate)
    SquaredImageView ivInfoRunRate;
    @BindView(R.id.ivInfoPartnership)
    SquaredImageView ivInfoPartnership;
    @BindView(R.id.ivInfoWagonWheel)
    SquaredImageView ivInfoWagonWheel;
    @BindView(R.id.ivInfoShotsAnalysis)
    SquaredImageView ivInfoShotsAnalysis;
    public Typeface tfRegular;
    /**
     * Holds MatchGraphData rows, since setWormChartData casts every element to that type.
     */
    public ArrayList graphDataList = new ArrayList<>();
    public int selectedFilterWorm = 0;

    public ArrayList listOfFilter;
    public ArrayList listOfTeams;

    public String teamA, teamB;
    public int teamIdA, teamIdB;
    public View shareView;

    public int matchInnings;

    /**
     * Worm chart lines use only the first two colors, team A then team B.
     */
    public int[] mColors = new int[]{
            Color.parseColor("#2a98cd"), Color.parseColor("#df7247"), Color.parseColor("#e5b344")
            , Color.parseColor("#c6dd4e"), Color.parseColor("#36e0a7"), Color.parseColor("#ad56a4")
            , Color.parseColor("#ed618e"), Color.parseColor("#52d9cb")
    };

    /**
     * This method is used to set the data points on the worm line chart
     */
    public final void setWormChartData() {
        try {
            // Clearing and resetting tracking first drops the previous lines and any highlight, so
            // a failure later in this method leaves an empty chart rather than stale data.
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

            // Rows are grouped by inning. Innings 1 and 2 go to team A and team B without checking
            // the team id. Innings 3 and 4 go into the same second-innings lists by team id, and a
            // row whose team id matches neither team is dropped.
            for (int i = 0; i < graphDataList.size(); i++) {
                MatchGraphData teamBData = (MatchGraphData) graphDataList.get(i);

                // Each of the eight lists keeps its own x index, so x counts overs within one
                // team's innings, starting at 0.
                if (teamBData.getInning() == 1) {
                    if (teamBData.getWicket() != null && teamBData.getWicket().size() > 0) {
                        // wicket markers after the first are shifted below the score line
                        for (int squreWiseIndex = 0; squreWiseIndex < teamBData.getWicket().size(); squreWiseIndex++) {
                            // The x value is the current size of the score list, and the marker is
                            // added before this over's score point, so it shares that point's x.
                            // Example: a total of 50 with three wickets gives markers at 50, 47
                            // and 46 (50 - (1 + 2), 50 - (2 + 2)).
                            teamA1WicketData.add(new Entry(teamA1Data.size(),
                                    (squreWiseIndex == 0 ? teamBData.getTotalScore() : teamBData.getTotalScore() - (squreWiseIndex + 2))
                                    , getWicketInfo(teamBData)));

                        }

                    }

                    // Appending here advances the x index used for this team's next wicket
                    // markers, so this line must stay after the wicket loop.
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

            // Filter positions follow the six-item list built in setupTeamsSpinAdapter: 0 both
            // teams, 1 team A and 2 team B for the first innings, then 3, 4 and 5 the same for the
            // second innings. Any other value leaves the chart with no lines.
            if (selectedFilterWorm == 0) {
                if (teamA1Data.size() > 0) {
                    // Score lines are added before wicket lines. Team A always uses mColors[0] and
                    // team B mColors[1], so a wicket set matches its team's line.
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


            // An empty lines list still produces a LineData, so a filter with no rows gives a
            // blank chart.
            LineData data = new LineData(lines);
            chartWorm.setData(data);
            chartWorm.invalidate();


        } catch (Exception e) {
        }

    }

    /**
     * This method is used to set the filter for team to spinner.
     */
    public final void setupTeamsSpinAdapter() {

        // Listeners are registered before adapters are set, so selections made once the adapters
        // are in place reach this fragment.
        spinnerWorm.setOnItemSelectedListener(this);
        spinnerManhattan.setOnItemSelectedListener(this);
        spinnerRunRate.setOnItemSelectedListener(this);
        spinnerPartnership.setOnItemSelectedListener(this);
        spinnerWickets.setOnItemSelectedListener(this);
        spinnerInning.setOnItemSelectedListener(this);

        ArrayList<String> itemsArray = new ArrayList<>();
        // Each label in itemsArray has a matching FilterModel in listOfFilter at the same index,
        // with the first one marked selected. Keep both lists in step when adding options.
        listOfFilter = new ArrayList<>();
        // Only a value of 1 gives the three-item list. Any other value gives six items, split into
        // first and second innings.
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


        // This adapter keeps the list built above. Assigning a new list to itemsArray below does
        // not change what it shows.
        ArrayAdapter adapter = new ArrayAdapter<>(getContext(),
                R.layout.raw_spinner_item_chart, itemsArray);

        // The partnership list has no "both teams" entry, so its positions do not match
        // selectedFilterWorm values.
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
        // One adapter is shared by five spinners, so a change to its items shows in all of them.
        // Only the partnership spinner uses adapter2.
        spinnerWorm.setAdapter(adapter);
        spinnerManhattan.setAdapter(adapter);
        spinnerRunRate.setAdapter(adapter);
        spinnerWickets.setAdapter(adapter);
        spinnerPartnership.setAdapter(adapter2);
        spinnerInning.setAdapter(adapter);
    }

    public void shareGraph(View view) {
        // The view is stored in a field before sharing, so it can still be reached after
        // shareBitmap returns.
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
     * Every info icon calls this with the same builder id 101 and a duration of 0. The tooltip is
     * anchored below the tapped icon, closes on a touch anywhere and reports its events back to
     * this fragment.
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
