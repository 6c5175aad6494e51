package com.norvirex.norvirex.insights.player

import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.insights.setSpinnerAdapter
import com.norvirex.norvirex.model.QueryParam
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.github.mikephil.charting.data.BarEntry
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class BowlingInsightsFragment : Fragment(), InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback,
    View.OnClickListener {
    var infoView: SquaredImageView? = null
    var startTime: Long = 0L
    var tfRegular: Typeface? = null
    var binding: FragmentBowlingInsightsBinding? = null
    var totalInningsFilterList: MutableList<String>? = mutableListOf()
    var batterTypeFilterList: MutableList<String>? = mutableListOf()
    var queryMap: MutableMap<String?, String?> = LinkedHashMap()
    var yearByYearStatsModel: YearByYearStatsModel? = null
    val statYearByYearChartDataList: ArrayList<ArrayList<BarEntry>> = arrayListOf()

    @Throws(JSONException::class)
    fun setStatsYearByYearDataToChart(jsonObject: JSONObject) {
        binding?.chartStatsYearByYearGraph?.setDrawMarkers(true)
        val mv = WormMarkerView(context)
        mv.chartView = binding?.chartStatsYearByYearGraph
        binding?.chartStatsYearByYearGraph?.marker = mv

        // Cleared first so repeated calls replace the series rather than appending to it.
        statYearByYearChartDataList.clear()
        val dataArray = jsonObject.optJSONArray("graph_data")

        val titleValueList = ArrayList<TitleValueModel>()
        val recentSearchType = object : TypeToken<ArrayList<TitleValueModel>>() {}.type

        titleValueList.add(TitleValueModel("Wickets", "wickets"))
        titleValueList.add(TitleValueModel("Runs", "runs"))
        titleValueList.add(TitleValueModel("5 Wickets", "5_wickets"))
        titleValueList.add(TitleValueModel("3 Wickets", "3_wickets"))
        titleValueList.add(TitleValueModel("Economy", "economy"))
        titleValueList.add(TitleValueModel("4s", "4s"))
        titleValueList.add(TitleValueModel("6s", "6s"))
        titleValueList.add(TitleValueModel("Average", "average"))

        // A one-row array passes this check but becomes empty after the removal, leaving eight
        // empty entry lists.
        if (dataArray != null && dataArray.length() > 0) {
            // The last row of the graph data is left out of the chart
            dataArray.remove(dataArray.length() - 1)
            titleValueList.forEachIndexed { index, titleValueModel ->
                val statDataList = ArrayList<BarEntry>()
                for (i in 0 until dataArray.length()) {
                    val mObj = dataArray.getJSONObject(i)
                    // "-" becomes 0, and "*" and "," are stripped, so "1,234" gives 1234 and "45*"
                    // gives 45. A key missing from a row gives an empty string, which toFloat
                    // rejects with NumberFormatException.
                    val value = mObj.optString(titleValueModel.value)
                        .replace("-", "0")
                        .replace("*", "")
                        .replace(",", "").toFloat()
                    // X is the row's position (0, 1, 2 …), while the marker label keeps the
                    // unparsed server text.
                    statDataList.add(BarEntry(statDataList.size.toFloat(), value, "${titleValueModel.title} : ${mObj.optString(titleValueModel.value)}"))
                }
                // One list per stat, in titleValueList order, so index i here matches spinner
                // position i.
                statYearByYearChartDataList.add(statDataList)
            }

            binding?.spinnerStatsYearByYearGraph?.let {
                setSpinnerAdapter(
                    it,
                    titleValueList.map { titleValueModel -> titleValueModel.title }.toMutableList(), 0
                )
            }

            // The labels come from yearByYearStatsModel, not from jsonObject, and take(size) keeps
            // the whole list. The !! throws if that model or its graphData is still null.
            binding?.chartStatsYearByYearGraph?.xAxis?.valueFormatter =
                CustomStringValueFormatter(yearByYearStatsModel?.graphData?.take(yearByYearStatsModel?.graphData?.size!!)?.map { yearWiseGraphModel -> yearWiseGraphModel.year })
        }

    }


    fun setTotalInningsFilterList() {
        totalInningsFilterList?.clear()
        // After the clear this is always true unless the list is null, and a null list stays null
        // because every add is a safe call.
        if (totalInningsFilterList.isNullOrEmpty()) {
            totalInningsFilterList?.add("All Innings")
            totalInningsFilterList?.add("1st Innings")
            totalInningsFilterList?.add("2nd Innings")

            val inningsValue = queryMap[QueryParam.MATCH_INNING.paramName]
            // 3rd and 4th innings are offered only when no innings filter is set or the filter
            // contains "2".
            if (Utils.isEmptyString(inningsValue) || inningsValue?.contains("2") == true) {
                totalInningsFilterList?.add("3rd Innings")
                totalInningsFilterList?.add("4th Innings")
            }
        }

        // Unlike the innings list, this one is filled only once and kept across calls.
        if (batterTypeFilterList.isNullOrEmpty()) {
            batterTypeFilterList = mutableListOf()
            batterTypeFilterList?.add("All Batters")
            batterTypeFilterList?.add("Left Handed Batter")
            batterTypeFilterList?.add("Right Handed Batter")
        }
    }

    fun setTypeOfRunsBarData(typeOfRunsGraphModel: TypeOfRunsGraphModel?) {
        binding?.chartTypeOfRuns?.let {
            it.setDrawMarkers(true)
            val mv = WormMarkerView(context)
            mv.chartView = it
            it.marker = mv

            val graphEntryList = ArrayList<BarEntry>()
            typeOfRunsGraphModel?.apply {
                binding?.tvTypeOfRunsTotalRuns?.text = totalRuns?.toString()
                // Bars sit at x = 1 to 6 in a fixed order. Any null percentage throws here.
                graphEntryList.add(BarEntry(1f, dotsPer!!.toFloat(), "${typeOfRunsGraphModel.dotsPer}% Dot Balls"))
                graphEntryList.add(BarEntry(2f, get1sPer()!!.toFloat(), "${typeOfRunsGraphModel.get1sPer()}% 1s"))
                graphEntryList.add(BarEntry(3f, get2sPer()!!.toFloat(), "${typeOfRunsGraphModel.get2sPer()}% 2s"))
                graphEntryList.add(BarEntry(4f, get3sPer()!!.toFloat(), "${typeOfRunsGraphModel.get3sPer()}% 3s"))
                graphEntryList.add(BarEntry(5f, get4sPer()!!.toFloat(), "${typeOfRunsGraphModel.get4sPer()}% 4s"))
                graphEntryList.add(BarEntry(6f, get6sPer()!!.toFloat(), "${typeOfRunsGraphModel.get6sPer()}% 6s"))
            }

            if (isValidData(graphEntryList)) {
                setBarChartData(it, graphEntryList)
                binding?.tvTypeOfRunsYAxis?.visibility = View.VISIBLE
                binding?.tvTypeOfRunsXAxis?.visibility = View.VISIBLE
                binding?.lnrTypeOfRunsNote?.visibility = View.VISIBLE
            } else {
                it.clear()
                binding?.tvTypeOfRunsYAxis?.visibility = View.GONE
                // INVISIBLE keeps the x-axis label's space in the layout, while the other views
                // collapse.
                binding?.tvTypeOfRunsXAxis?.visibility = View.INVISIBLE
                binding?.lnrTypeOfRunsNote?.visibility = View.GONE
            }
        }
    }

    fun showToolTip(view: View, description: String?, millis: Long) {
        if (view is SquaredImageView) {
            // The anchor is remembered even when there is no text and no tooltip is shown.
            infoView = view
        }
        if (description == null) return
        Tooltip.make(
            requireActivity(),
            Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(
                    Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME,
                    millis
                )
                .fitToScreen(true)
                .text(description)
                .withOverlay(false)
                .withCallback(this)
                .withArrow(true)
                .typeface(tfRegular)
                .build()
        ).show()
    }

    fun startTimer() {
        // Only the first call records a start time. Later calls keep it until startTime is reset
        // to 0.
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        Logger.d("timer--- Start")
    }

    companion object

}
