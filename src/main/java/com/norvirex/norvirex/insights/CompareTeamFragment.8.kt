package com.norvirex.norvirex.insights

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.model.AverageRunsModel
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Compares two teams with grouped bar charts and a statistics list. teamA and teamB must be set
 * before fetching or charting.
 */
class CompareTeamFragment : Fragment(),InsightsFilter, Tooltip.Callback {

    internal var teamA: Team? = null
    internal var teamB: Team? = null
    private val insightsType: Int = TypeOfInsight.TEAM_COMPARE.number
    private val CHART_VIEW_MAX_VAL: Float = 6F
    private val GROUP_SPACE: Float = 0.03F
    private val BAR_WIDTH: Float = 0.14F
    private var overAllInsightsAdapter: StatisticsAdapter? = null


    private var bowlingFragment: BowlingComparisonFragment? = null


    fun populateWormChart(chart: BarChart?, tvTeamName: TextView, tvTeamBName: TextView, chartLoader: SquaredImageView, averageRunsModel: AverageRunsModel, showTeamA: Boolean, showTeamB: Boolean, teamColor: Int) {
        val mv: MarkerView = WormMarkerView(context)
        mv.chartView = chart // For bounds control
        chart!!.marker = mv

        val graphData = averageRunsModel.graphData
        val teamA: ArrayList<BarEntry> = ArrayList()
        val teamB: ArrayList<BarEntry> = ArrayList()
        val xvalueList: ArrayList<String> = ArrayList()
        graphData!!.forEach {
            xvalueList.add(it.slot)

            // Underlines the name of each team whose bars are drawn. With no graph data the flags
            // are left unchanged.
            if (showTeamA) {
                tvTeamName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                // Marker text is built from the string resource at teamColor, formatted with the
                // slot, runs and wickets.
                val data = getString(teamColor, it.slot, it.teamARuns, it.teamAWickets)
                // x is the 1-based slot position, the same for both teams, so their bars for a
                // slot pair up.
                teamA.add(BarEntry(xvalueList.size.toFloat(),it.teamARuns.toFloat(),data))
            } else {
                tvTeamName.paintFlags = 0
            }
            if (showTeamB) {
                tvTeamBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                val data = getString(teamColor, it.slot, it.teamBRuns, it.teamBWickets)
                teamB.add(BarEntry(xvalueList.size.toFloat(),it.teamBRuns.toFloat(),data))
            } else {
                tvTeamBName.paintFlags = 0
            }
        }
        val graphConfig = averageRunsModel.graphConfig
        // Minimum and maximum visible range are both 6, so exactly six slots show at a time and
        // the rest are reached by scrolling.
        setupBarChart(chart, chartLoader, teamA,teamB,graphConfig!!.color,0f,CHART_VIEW_MAX_VAL,CHART_VIEW_MAX_VAL)

        val axisLeft = chart.xAxis
        axisLeft.setCenterAxisLabels(true)
        val formatter = CustomStringValueFormatter(xvalueList)
        axisLeft.valueFormatter = formatter

        val axis = chart.axisRight
        axis.valueFormatter = CustomStringValueFormatter(xvalueList)


    }

    /**
     * Loads side-by-side stats for teamA and teamB. The progress dialog is hidden on both the
     * error and success paths.
     */
    fun fetchTeamStatsComparison() {
        val pDialog = Utils.showProgress(requireActivity(), true)
        ApiCallManager.enqueue("getTeamStatsComparison", NorviRex.apiClient.getTeamStatsComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, bResponse: BaseResponse?) {
                // Stops once the fragment is detached, because requireView() would throw.
                if (!isAdded)
                    return

                if (err != null) {
                    Utils.hideProgress(pDialog)
                    Logger.d("getTeamStatsComparison err " + err)
                    val cardStats = requireView().findViewById<CardView>(R.id.cardStats)
                    cardStats.visibility = View.GONE
                    return
                }
                gson = Gson()
                val jsonObject = bResponse!!.data
                Logger.d("getTeamStatsComparison " + jsonObject)
                val lnrStats = requireView().findViewById<LinearLayout>(R.id.lnrStats)
                lnrStats.visibility = View.VISIBLE

                var data = (bResponse.data as JsonObject)


                statsComparision = gson!!.fromJson(bResponse.data.toString(), Statistics::class.java)
                // The stats card needs both teams' figures. If either is missing, the card is
                // hidden instead.
                if (statsComparision!!.teamA != null && statsComparision!!.teamB != null) {
                    val rvStats = requireView().findViewById<RecyclerView>(R.id.rvStats)
                    rvStats.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    requireView().findViewById<RecyclerView>(R.id.rvStats).isNestedScrollingEnabled = false
                    statisticsAdapter = StatisticsAdapter(R.layout.raw_statistics, statsComparision!!.teamA, statsComparision!!.teamB, false)
                    requireView().findViewById<RecyclerView>(R.id.rvStats).adapter = statisticsAdapter
                    requireView().findViewById<TextView>(R.id.tvStats).setText(statsComparision!!.graphConfig!!.name)
                    val cardStats = requireView().findViewById<CardView>(R.id.cardStats)
                    cardStats.visibility = View.VISIBLE

                    requireView().findViewById<TextView>(R.id.tvStatsTeamA).text = teamA!!.name
                    requireView().findViewById<TextView>(R.id.tvStatsTeamB).text = teamB!!.name
                    logTeamCompareEvent(statsComparision?.graphConfig?.name)
                } else {
                    val cardStats = requireView().findViewById<CardView>(R.id.cardStats)
                    cardStats.visibility = View.GONE
                }


                Utils.hideProgress(pDialog)
            }
        })
    }

    fun setupBarChart(mChart: BarChart?, chartLoader: SquaredImageView?, val1: java.util.ArrayList<BarEntry>, val2: java.util.ArrayList<BarEntry>, colors: List<String>?,minValue:Float, maxValue: Float, visibleXMaxRange: Float) {
        // Clears earlier data first. If both lists are empty the chart stays cleared.
        mChart!!.clear()
        mChart.xAxis.setCenterAxisLabels(true)
        if (val1.size > 0 || val2.size > 0) {
            val set1: BarDataSet
            val set2: BarDataSet
            set1 = BarDataSet(val1, teamA!!.name)
            set2 = BarDataSet(val2, teamB!!.name)
            set1.setDrawIcons(true)
            set2.setDrawIcons(true)
            set1.setDrawValues(false)
            set2.setDrawValues(false)


            val data = BarData()
            data.barWidth = 0.4f

            // Index 0 colours team A and index 1 colours team B, so the list is expected to hold
            // two parseable colour strings.
            if (colors != null && !colors.isEmpty()) {
                set1.color = Color.parseColor(colors[0])
                set2.color = Color.parseColor(colors[1])

            }

            data.addDataSet(set1)
            data.addDataSet(set2)
            mChart.data = data

            mChart.barData.barWidth = 0.4f
            mChart.xAxis.axisMinimum = minValue
            //as we have multiple dataset so we used group bar
            if (data.dataSets.size > 1) {
                // Group width is 2 × (0.4 + 0.03) + 0.14 = 1.0, so each slot takes one x unit.
                // With 8 slots and minValue 0 the axis ends at 8. The longer list sets the count.
                mChart.xAxis.axisMaximum = mChart.barData.getGroupWidth(BAR_WIDTH, GROUP_SPACE) * (if(val1.size>val2.size)  val1.size else val2.size) + minValue
                // groupBars gets the same spacing as getGroupWidth, so the bars end inside the
                // axis range set above.
                mChart.groupBars(minValue, BAR_WIDTH, GROUP_SPACE)
            }


            if (visibleXMaxRange > 0F) {
                mChart.setVisibleXRangeMaximum(visibleXMaxRange)

            }

            if (maxValue > 0F) {
                mChart.setVisibleXRangeMinimum(maxValue)
            }
            mChart.invalidate() // refresh

            // Scrolls back to the first slot after the visible range changes.
            mChart.moveViewToX(0f)
            mChart.animateXY(1500, 1500)
            // The loader shows only when either team has more than the six visible slots.
            chartLoader!!.visibility = if(val1.size > 6 || val2.size > 6) View.VISIBLE else View.GONE
        }
    }




}
