package com.norvirex.norvirex.scorecard;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.norvirex.android.tooltip.Tooltip;
import com.norvirex.norvirex.AnalysisFilterPlayer;
import com.norvirex.norvirex.BaseFragment;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.chart.WormMarkerView;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.MatchGraphWickets;
import com.norvirex.norvirex.model.WagonWheelData;
import com.norvirex.norvirex.model.WagonWheelDataItem;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

/**
 * Draws the type-of-runs bar chart and the wickets pie chart for two teams, each redrawn according
 * to its own selected filter index.
 */
public class GraphFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemSelectedListener, View.OnClickListener, InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback {
    public Typeface tfRegular;
    public Typeface tfLight;
    @BindView(R.id.typeOfRunBarChart)
    HorizontalBarChart typeOfRunBarChart;
    @BindView(R.id.chartWickets)
    PieChart chartWickets;
    public WagonWheelData typeOfRunsGraphData;
    public ArrayList<MatchGraphWickets> wicketsGraphDataList = new ArrayList<>();
    public ArrayList inningOneData;
    public ArrayList inningTwoData;
    public ArrayList inningThreeData;
    public ArrayList inningFourData;
    public String teamA;
    public String teamB;
    public int teamIdA;
    public int teamIdB;
    /**
     * Both values are filter indices in the range 0 to 5. selectedFilterWickets also indexes
     * listOfFilter.
     */
    public int selectedFilterWickets = 0;
    public int selectedFilterRunsInning = 0;
    public ArrayList listOfFilter;
    /**
     * The bar chart uses only the first two colors, one per team. The pie chart uses all eight.
     */
    public int[] mColors = {
            Color.parseColor("#2a98cd"),
            Color.parseColor("#df7247"),
            Color.parseColor("#e5b344"),
            Color.parseColor("#c6dd4e"),
            Color.parseColor("#36e0a7"),
            Color.parseColor("#ad56a4"),
            Color.parseColor("#ed618e"),
            Color.parseColor("#52d9cb")
    };


    /**
     * Builds the grouped bar chart for the six categories. yVals0 feeds the teamA set and yVals1
     * the teamB set. Filter 0 shows innings one and two, 1 and 2 show each alone, 3 shows both
     * later-innings lists, and 4 and 5 show each alone. A set not picked by the filter stays empty
     * but is still added.
     */
    public void setTypeOfRunsChartData() {

        ArrayList<BarEntry> yVals0 = new ArrayList<>();
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        BarDataSet set1, set2;

        // The categories are x = 1 to 6, and i is passed to getShotWiseRunsData to select each
        // category.
        for (int i = 1; i <= 6; i++) {
            if (selectedFilterRunsInning == 0) {
                int a = getShotWiseRunsData((ArrayList) inningOneData, i);
                int b = getShotWiseRunsData((ArrayList) inningTwoData, i);
                yVals0.add(new BarEntry(i, a, getTypeOfRunsInfoManhatan(i, a)));
                yVals1.add(new BarEntry(i, b, getTypeOfRunsInfoManhatan(i, b)));
            } else if (selectedFilterRunsInning == 1) {
                int a = getShotWiseRunsData((ArrayList) inningOneData, i);
                yVals0.add(new BarEntry(i, a, getTypeOfRunsInfoManhatan(i, a)));
            } else if (selectedFilterRunsInning == 2) {
                int b = getShotWiseRunsData((ArrayList) inningTwoData, i);
                yVals1.add(new BarEntry(i, b, getTypeOfRunsInfoManhatan(i, b)));
            } else if (selectedFilterRunsInning == 3) {
                int a = getShotWiseRunsData((ArrayList) inningThreeData, i);
                int b = getShotWiseRunsData((ArrayList) inningFourData, i);
                yVals0.add(new BarEntry(i, a, getTypeOfRunsInfoManhatan(i, a)));
                yVals1.add(new BarEntry(i, b, getTypeOfRunsInfoManhatan(i, b)));
            } else if (selectedFilterRunsInning == 4) {
                int a = getShotWiseRunsData((ArrayList) inningThreeData, i);
                yVals0.add(new BarEntry(i, a, getTypeOfRunsInfoManhatan(i, a)));
            } else if (selectedFilterRunsInning == 5) {
                int b = getShotWiseRunsData((ArrayList) inningFourData, i);
                yVals1.add(new BarEntry(i, b, getTypeOfRunsInfoManhatan(i, b)));
            }
        }

        // The chart is cleared and its touch tracking reset before new data is built, so bars and
        // highlights from an earlier filter do not carry over.
        typeOfRunBarChart.clear();
        typeOfRunBarChart.invalidate();
        typeOfRunBarChart.resetTracking();

        WormMarkerView mv = new WormMarkerView(getContext());

        mv.setChartView(typeOfRunBarChart); // For bounds control
        typeOfRunBarChart.setMarker(mv);

        // This branch reuses the two existing data sets by index, so it relies on the chart
        // already holding both sets.
        if (typeOfRunBarChart.getData() != null && typeOfRunBarChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) typeOfRunBarChart.getData().getDataSetByIndex(0);

            set1.setValues(yVals0);

            set2 = (BarDataSet) typeOfRunBarChart.getData().getDataSetByIndex(1);
            set2.setValues(yVals1);
            typeOfRunBarChart.getData().notifyDataChanged();
            typeOfRunBarChart.notifyDataSetChanged();
        } else {
            // The set labels teamA and teamB become the legend text.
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
                // Each group is 2 × (0.4 bar + 0.03 barSpace) + 0.14 groupSpace = 1.0 x-units
                // wide. With six categories starting at 1, the axis runs from 1 to 7, which
                // matches the span groupBars fills.
                typeOfRunBarChart.getXAxis().setAxisMaximum(1 + typeOfRunBarChart.getBarData().getGroupWidth(0.14f, 0.03f) * (yVals0.size() > yVals1.size() ? yVals0.size() : yVals1.size()));
                // groupBars moves the bars off their raw x values of 1 to 6 and lays the two sets
                // side by side from x = 1. The axis limits above must stay in step with barWidth,
                // barSpace and groupSpace.
                typeOfRunBarChart.groupBars(1, 0.14f, 0.03f);
            }

            typeOfRunBarChart.invalidate();
        }
    }

    /**
     * The four inning lists are recreated on every call, so repeated refreshes never duplicate
     * items.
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
            WagonWheelDataItem item = (WagonWheelDataItem) typeOfRunsGraphData.getTypeOfRunsGraphData().get(i);
            // Inning 1 keeps only team A rows and inning 2 only team B rows. Rows from innings 3
            // and 4 are split by team whatever their inning number. Rows matching no branch are
            // dropped.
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
     * Builds every wicket grouping in one pass over wicketsGraphDataList, then shows only the one
     * chosen by selectedFilterWickets.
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
                PieEntry pieEntry = new PieEntry(matchGraphWickets.getTotalCount(), matchGraphWickets.getDismissType());
                // Innings 1 and 2 are not checked against a team id, so rows for any team are
                // counted.
                if (matchGraphWickets.getInning() == 1) {//For Inning 1
                    totalInningOne = totalInningOne + matchGraphWickets.getTotalCount();
                    inningOneEntries.add(pieEntry);

                    canAdd = false;
                    for (int j = 0; j < allInningEntries.size(); j++) {
                        PieEntry pieEntryAll = allInningEntries.get(j);
                        // Entries with the same dismiss type are summed into one slice. Entries
                        // with a null label never match, so each one becomes its own slice.
                        if (pieEntryAll.getLabel() != null && pieEntryAll.getLabel().equals(pieEntry.getLabel())) {
                            Logger.d("VALU " + pieEntry.getLabel());
                            // A new entry replaces the merged slot instead of changing
                            // pieEntryAll's value. The same pieEntry object also sits in a
                            // per-inning list, so changing it in place would inflate that inning's
                            // slice too.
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
            // Filter 0 shows innings 1+2, 1 shows inning 1 and 2 shows inning 2. Filter 3 shows
            // both teams' innings 3+4, 4 shows team A's and 5 shows team B's. For any other value
            // dataSet stays null and the chart keeps its previous data.
            if (selectedFilterWickets == 0) {
                // listOfFilter must hold a FilterModel at selectedFilterWickets, or the lookup
                // throws and the catch below ends the update.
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

            if (dataSet != null) {
                dataSet.setDrawIcons(false);

                dataSet.setSliceSpace(3f);
                dataSet.setIconsOffset(new MPPointF(0, 40));
                dataSet.setSelectionShift(2f);
                // Slice colors cycle through the eight entries of mColors when there are more
                // dismiss types.
                dataSet.setColors(mColors);

                dataSet.setValueLinePart1OffsetPercentage(80f);
                dataSet.setValueLinePart1Length(0.2f);
                dataSet.setValueLinePart2Length(0.4f);
                dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);


                PieData data = new PieData(dataSet);
                // Zero decimal places, so wicket counts show as whole numbers.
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


}
