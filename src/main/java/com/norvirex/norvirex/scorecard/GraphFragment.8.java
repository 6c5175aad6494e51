package com.norvirex.norvirex.scorecard;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.norvirex.android.tooltip.Tooltip;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.AnalysisFilterPlayer;
import com.norvirex.norvirex.BaseFragment;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.chart.WormMarkerView;
import com.norvirex.norvirex.model.GraphData;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerDataItem;
import com.norvirex.norvirex.model.WagonWheelData;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.taltetia.resources.YDMDDziGj;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GraphFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener, View.OnClickListener, InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback {

    @BindView(R.id.spinnerBowler)
    Spinner bowlerInning;
    @BindView(R.id.spinnerBatsmenWagon)
    Spinner spinnerBatsmenWagon;
    @BindView(R.id.spinnerBowlerWagon)
    Spinner spinnerBowlerWagon;
    @BindView(R.id.spinnerBatsmen)
    Spinner spinnerBatsmen;

    @BindView(R.id.spinnerInnings)
    Spinner spinnerInning;

    @BindView(R.id.spinnerInningsWagon)
    Spinner spinnerInningWagon;
    @BindView(R.id.typeOfRunBarChart)
    HorizontalBarChart typeOfRunBarChart;
    /**
     * Holds GraphData items; each is cast on read.
     */
    public ArrayList listOfGraphData = new ArrayList();
    public Typeface tfLight;
    public WagonWheelData wagonWheelData;
    public String teamA;
    public String teamB;
    /**
     * 1 gives the single-innings team spinner. Any other value builds 1st and 2nd innings entries.
     */
    public int matchInnings;
    /**
     * Keys are run values 0 to 6, each holding the GraphData balls with that run. A missing key
     * means no such ball.
     */
    public Map mapTeamA = new HashMap();

    public Map mapTeamB = new HashMap();

    //Team b
    public ArrayList listOf0RunForTeamB = new ArrayList();
    public ArrayList listOf1RunForTeamB = new ArrayList();
    public ArrayList listOf2RunForTeamB = new ArrayList();
    public ArrayList listOf3RunForTeamB = new ArrayList();
    public ArrayList listOf4RunForTeamB = new ArrayList();
    public ArrayList listOf5RunForTeamB = new ArrayList();
    public ArrayList listOf6RunForTeamB = new ArrayList();

    //team A
    public ArrayList listOf0RunForTeamA = new ArrayList();
    public ArrayList listOf1RunForTeamA = new ArrayList();
    public ArrayList listOf2RunForTeamA = new ArrayList();
    public ArrayList listOf3RunForTeamA = new ArrayList();
    public ArrayList listOf4RunForTeamA = new ArrayList();
    public ArrayList listOf5RunForTeamA = new ArrayList();
    public ArrayList listOf6RunForTeamA = new ArrayList();
    public ArrayList<PlayerDataItem> teamAPlayer = new ArrayList<>();
    public ArrayList<PlayerDataItem> teamBPlayer = new ArrayList<>();
    /**
     * Matched against GraphData team ids to split balls between the two team buckets.
     */
    public int teamIdA, teamIdB;
    @BindView(R.id.layShotsAnalysisLegend)
    LinearLayout layShotsAnalysisLegend;
    /**
     * The type-of-run chart colours team A with index 0 and team B with index 1.
     */
    public int[] mColors = new int[]{
            Color.parseColor("#2a98cd"), Color.parseColor("#df7247"), Color.parseColor("#e5b344"), Color.parseColor("#c6dd4e"), Color.parseColor("#36e0a7"), Color.parseColor("#ad56a4"), Color.parseColor("#ed618e"), Color.parseColor("#52d9cb")
    };

    /**
     * Rebuilds the legend from scratch, one row per entry of wagon_colors. wagon_legends is read
     * at the same index, so both arrays must be the same length.
     */
    public final void setShotsAnalysisLegends() {
        layShotsAnalysisLegend.removeAllViews();
        layShotsAnalysisLegend.setVisibility(View.VISIBLE);

        TypedArray colorsTypeArray = getResources().obtainTypedArray(R.array.wagon_colors);
        TypedArray legendsTypeArray = getResources().obtainTypedArray(R.array.wagon_legends);

        for (int i = 0; i < colorsTypeArray.length(); i++) {
            TableRow row = (TableRow) getLayoutInflater().inflate(R.layout.table_row_legend, layShotsAnalysisLegend, false);
            layShotsAnalysisLegend.addView(row);
            // Storing the legend text on the row lets the shared click listener tell which row was
            // tapped.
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
                    // The tag holds the legend text, so matching is exact and case-sensitive after
                    // trimming. Codes passed on: 0 dots, 1 singles, 2 for twos and threes, 4
                    // fours, 7 out, -1 all.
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
                            // A legend that matches none of the cases is compared with this
                            // constant; if that also fails the click does nothing.
                            if (legend.equals(YDMDDziGj.DdbsQWvduyowjp)) {
                                setShotAnalysisData(6);
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * Rebuilds both player spinners for the currently selected wagon innings, so call it after
     * spinnerInningWagon has an adapter and a selection.
     */
    public final void setSpinnerData() {
        teamAPlayer.clear();
        teamBPlayer.clear();
        // Shared entry with ids of -1, kept at position 0 in both lists. Both lists hold this same
        // instance.
        PlayerDataItem playerDataItem = new PlayerDataItem(-1, -1, "All players");
        teamAPlayer.add(playerDataItem);
        teamBPlayer.add(playerDataItem);

        List<PlayerDataItem> playerDataList = wagonWheelData.getPlayerData();
        // Position 0 (both teams) leaves each spinner with only the All players entry.
        if (spinnerInningWagon.getSelectedItemPosition() != 0) {
            for (int i = 0; i < playerDataList.size(); i++) {
                PlayerDataItem playerDataObj = playerDataList.get(i);
                // Position 1 puts the match's team A players in the first list; any other position
                // puts team B players there instead, and all remaining players go to the second
                // list.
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

        // The first list feeds the batsmen spinner and the second the bowler spinner, whatever the
        // adapter names say.
        PlayerSpinAdapter touringTeamSpinnerAdapter = new PlayerSpinAdapter(getContext(), R.layout.raw_spinner_item_chart, teamAPlayer);
        PlayerSpinAdapter hostTeamSpinnerAdapter = new PlayerSpinAdapter(getContext(), R.layout.raw_spinner_item_chart, teamBPlayer);
        spinnerBatsmenWagon.setAdapter(touringTeamSpinnerAdapter);
        spinnerBowlerWagon.setAdapter(hostTeamSpinnerAdapter);
    }

    /**
     * Buckets a ball by its run value into the team A list for that value. The map keeps the same
     * list object, so a key appears only once a ball with that run arrives. Values outside 0 to 6
     * are dropped.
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
     * Same bucketing as setTeamAMapData, for team B.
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
     * With one innings the positions are both teams, team A, team B. Otherwise there are six
     * entries, with positions 0 to 2 for the 1st innings and 3 to 5 for the 2nd. setSpinnerData
     * treats position 1 as team A and every other non-zero position as team B.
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
     * Recounts balls per run value for the chosen team, innings and players, then redraws the
     * two-team bar chart. The flags choose which team's buckets become bar entries.
     */
    public final void setTypeOfRunChartData(Player batsmanPlayer, boolean teamA1, boolean teamB1, boolean bothTeam, boolean bothTeamInnings) {
        try {
            // Fresh lists and maps are created on every call, so buckets from an earlier filter
            // cannot leak into this one.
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
                // Innings position 0 takes both teams, gated by the teamA1 and teamB1 flags.
                // Position 1 takes only teamIdA balls and position 2 only teamIdB balls. Any other
                // position adds nothing. In the player spinners, position 0 means no filter on
                // that side.
                if (spinnerInning.getSelectedItemPosition() == 0) {
                    if (graphData.getTeamId() == teamIdA && teamA1) {
                        setTeamAMapData(run, graphData);
                    } else if (graphData.getTeamId() == teamIdB && teamB1) {
                        setTeamBMapData(run, graphData);
                    }
                } else if (spinnerInning.getSelectedItemPosition() == 1) {
                    if (graphData.getTeamId() == teamIdA && spinnerBatsmen.getSelectedItemPosition() == 0 && bowlerInning.getSelectedItemPosition() == 0) {
                        setTeamAMapData(run, graphData);
                    } else if (graphData.getTeamId() == teamIdA && spinnerBatsmen.getSelectedItemPosition() > 0 && bowlerInning.getSelectedItemPosition() == 0) {
                        if (graphData.getBatPlayerId() == batsmanPlayer.getPkPlayerId()) {
                            setTeamAMapData(run, graphData);
                        }
                    } else if (graphData.getTeamId() == teamIdA && spinnerBatsmen.getSelectedItemPosition() == 0 && bowlerInning.getSelectedItemPosition() > 0) {

                        // With only a bowler chosen, the bowler's id is compared with
                        // batsmanPlayer, so the caller must pass the selected bowler in that
                        // argument for this case.
                        if (graphData.getBowlPlayerId() == batsmanPlayer.getPkPlayerId()) {
                            setTeamAMapData(run, graphData);
                        }
                    } else if (graphData.getTeamId() == teamIdA && spinnerBatsmen.getSelectedItemPosition() > 0 && bowlerInning.getSelectedItemPosition() > 0) {

                        // Both players are chosen, so the ids are read from the spinners' selected
                        // items instead of the argument.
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


            // Drops the previous chart data and tracking state before the rebuild.
            typeOfRunBarChart.clear();
            typeOfRunBarChart.invalidate();
            typeOfRunBarChart.resetTracking();

            MarkerView mv = new WormMarkerView(getContext());

            mv.setChartView(typeOfRunBarChart); // For bounds control
            typeOfRunBarChart.setMarker(mv); // Set the marker to the chart

            ArrayList valuesTeamA = new ArrayList();
            ArrayList valuesTeamB = new ArrayList();
            if (teamA1) {
                // Only runs 1 to 6 are charted. Dots are bucketed under key 0 but never drawn
                // here. A run value with no bucket still gets a zero bar with an empty label, so
                // every set has six entries.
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
            // Reuses existing data sets by index: 0 for team A and 1 for team B.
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
                // This width feeds the group width used for the axis range below.
                typeOfRunBarData.setBarWidth(0.4f);

                typeOfRunDataSetA.setColor(mColors[0]);
                typeOfRunDataSetB.setColor(mColors[1]);

                typeOfRunBarData.addDataSet(typeOfRunDataSetA);
                typeOfRunBarData.addDataSet(typeOfRunDataSetB);
                typeOfRunBarChart.setData(typeOfRunBarData);


                typeOfRunBarChart.getBarData().setBarWidth(0.40f);
                typeOfRunBarChart.getXAxis().setAxisMinimum(1);
                float barGroupSpace = 0.14f;
                float barSpace = 0.03f; // x2 dataset
                if (typeOfRunBarData.getDataSets().size() > 1) {
                    // Group width is (0.40 + 0.03) * 2 sets + 0.14 = 1.0, so with six entries per
                    // set the axis ends at 1 + 1.0 * 6 = 7 and each run value gets one unit.
                    typeOfRunBarChart.getXAxis().setAxisMaximum(1 + typeOfRunBarChart.getBarData().getGroupWidth(
                            barGroupSpace,
                            barSpace) * (valuesTeamA.size() > valuesTeamB.size() ? valuesTeamA.size() : valuesTeamB.size())
                    );
                    // Groups start at x = 1 to line up with the axis minimum set above; the call
                    // needs the two data sets added first.
                    typeOfRunBarChart.groupBars(1.0F, barGroupSpace, barSpace);
                }

                typeOfRunBarChart.invalidate();
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }



}
