package com.norvirex.norvirex.insights.team

import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.BlurDrawable
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentTeamCompareBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.insights.adapter.HighlightPartnershipAdapter
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.insights.adapter.TeamLastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.TopBatsManAdapter
import com.norvirex.norvirex.insights.adapter.TopBowlerAdapter
import com.norvirex.norvirex.insights.model.ExtraGraphModel
import com.norvirex.norvirex.model.AverageRunsModel
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.Extras
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.GraphDataBestBatsman
import com.norvirex.norvirex.model.GraphDataBestBowler
import com.norvirex.norvirex.model.HighestPartnershipModel
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TossCompareModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieEntry
import com.google.gson.Gson

// This excerpt shows part of the CompareTeamFragment class: the chart and legend builders,
// the team data reset and fill, and the stored state of the comparison screen.
// Members it uses that are declared elsewhere in the class:
// private fun checkIsFilterApplied(view: SquaredImageView, integer: Int?)
// private fun setBarChartData(chart: BarChart, view: SquaredImageView, list: ArrayList<BarEntry>, list1: ArrayList<BarEntry>, list2: List<String>, f: Float, f1: Float, f2: Float)
// private fun setPieChartDataSet(chart: PieChart?, list: ArrayList<PieEntry>, layout: TableLayout?)
// fun getTeamFaceOff()
// and the per-team insight loaders called after a team is set
class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    internal lateinit var shareView: View
    internal var gson: Gson? = null
    private var binding: FragmentTeamCompareBinding? = null
    private var teamId: String? = null
    internal var overAllInsights: Statistics? = null
    internal var overAllInsightsAdapter: StatisticsAdapter? = null
    internal var faceOff: Statistics? = null
    internal var faceOffAdapter: StatisticsAdapter? = null
    private var teamALastMatchesAdapter: TeamLastMatchesAdapter? = null
    private var teamBLastMatchesAdapter: TeamLastMatchesAdapter? = null
    internal var statisticsAdapter: StatisticsAdapter? = null
    private var tossAdapter: StatisticsAdapter? = null
    private var topBatsmanAdapterTeamA: TopBatsManAdapter? = null
    private var topBatsmanAdapterTeamB: TopBatsManAdapter? = null
    private var topBowlerAdapterTeamA: TopBowlerAdapter? = null
    private var topBowlerAdapterTeamB: TopBowlerAdapter? = null
    private var teamAHighestPartnershipAdapter: HighlightPartnershipAdapter? = null
    private var teamBHighestPartnershipAdapter: HighlightPartnershipAdapter? = null
    internal var tossComparision: TossCompareModel? = null
    internal var statsComparision: Statistics? = null
    internal var topBatsman: GraphDataBestBatsman? = null
    internal var topBowler: GraphDataBestBowler? = null
    internal var teamTypesOfRunsGiven: BowlingCompareTypesOfRuns? = null
    internal var teamTypesOfRunsScored: BowlingCompareTypesOfRuns? = null
    internal var extrasGraphData: Extras? = null
    internal var lastMatches: LastMatches? = null
    internal var highestPartnership: HighestPartnershipModel? = null
    private var teamA: Team? = null
    private var teamB: Team? = null
    /**
     * Filters for types of runs. setData(team) resets both to 0 whenever team B changes.
     */
    private var selectedFilterTypesOfRunsScored: Int? = 0
    private var selectedFilterTypesOfRunsGiven: Int? = 0

    fun setAvgRunsData(
        chart: BarChart?,
        tvTeamA: TextView,
        tvTeamB: TextView,
        ivFilterView: SquaredImageView,
        avgRunsModel: AverageRunsModel,
        isTeamA: Boolean,
        isTeamB: Boolean,
        text: Int
    ) {
        val mv: MarkerView = WormMarkerView(context)
        mv.chartView = chart // For bounds control
        chart!!.marker = mv

        val graphDataList = avgRunsModel.graphData
        val yValsTeamA = ArrayList<BarEntry>()
        val yValsTeamB = ArrayList<BarEntry>()
        val avgLabel: MutableList<String> = ArrayList()

        // Each x value is the label count after the add, so bars start at 1, not 0. For three
        // slots the entries sit at x = 1, 2 and 3, matching avgLabel indices 0 to 2.
        for (i in graphDataList!!.indices) {

            avgLabel.add(graphDataList[i].slot)
            // The underline is set inside the loop, so with an empty graphData neither name's
            // paintFlags changes. A team whose flag is false keeps an empty entry list.
            if (isTeamA) {
                tvTeamA.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                val msg =
                    getString(text, graphDataList[i].slot, graphDataList[i].teamARuns, graphDataList[i].teamAWickets)
                yValsTeamA.add(BarEntry(avgLabel.size.toFloat(), graphDataList[i].teamARuns.toFloat(), msg))
            } else {
                tvTeamA.paintFlags = 0
            }

            if (isTeamB) {
                tvTeamB.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                val msg =
                    getString(text, graphDataList[i].slot, graphDataList[i].teamBRuns, graphDataList[i].teamBWickets)
                yValsTeamB.add(BarEntry(avgLabel.size.toFloat(), graphDataList[i].teamBRuns.toFloat(), msg))
            } else {
                tvTeamB.paintFlags = 0
            }

        }

        val graphConfig = avgRunsModel.graphConfig

        setBarChartData(chart, ivFilterView, yValsTeamA, yValsTeamB, graphConfig!!.color, 0f, 6f, 6f)
        chart.xAxis.setCenterAxisLabels(true)

        chart.xAxis.valueFormatter = CustomStringValueFormatter(avgLabel)
        chart.axisRight.valueFormatter = CustomStringValueFormatter(avgLabel)

    }

    fun setCustomLegend(legend: TableLayout?, pieChart: PieChart) {
        val leg: Legend = pieChart.legend
        legend!!.removeAllViews()
        legend.visibility = View.VISIBLE
        val colors = leg.colors
        val entries = leg.labels

        // create a table row for legend
        for (i in 0 until colors.size - 1) {
            val row = layoutInflater.inflate(R.layout.table_row_legend, legend, false) as TableRow
            legend.addView(row)
            (row.getChildAt(0) as LinearLayout).setBackgroundColor(colors[i])
            (row.getChildAt(1) as TextView).text = entries[i]
            (row.getChildAt(1) as TextView).isSelected = true
        }
    }

    fun setData(team: Team?, teamId: String?) {
        this.teamA = team
        this.teamId = teamId

        // Loaders for team A run 400 ms after the call, but teamA is stored at once. The re-run
        // for team B below therefore happens before these fetches start.
        Handler().postDelayed({
            getTeamLastMatches(team)
            getTeamStatsComparison(team)
            getTeamCurrentForm(team)
            getTossBatFieldInsights(team)
            getTeamTopBatsman(team)
            getTeamTopBowler(team)
            getTeamHighestPartnership(team)
            getTeamAvgRunsGiven(team)
            getTeamAvgRunsScored(team)
            getTeamTypesOfRunsGiven(team, selectedFilterTypesOfRunsGiven)
            getTeamTypesOfRunsScored(team, selectedFilterTypesOfRunsScored)
            getTeamExtras(team)
            getTeamOverallInsights(team)
        }, 400)

        // When team B was already chosen, this refreshes the comparison against the new team A.
        // That also resets both filters and fetches the face-off again.
        if (teamB != null && activity != null) {
            setData(teamB!!)
        }
        // The lock overlay is applied on every team A change, not only when the binding is first
        // set up.
        if (binding != null) {
            binding!!.lnrSelectTeamB?.let { setLockView(it, binding?.viewSelectTeamLock) }
        }
    }

    fun setExtraData(chart: PieChart?, extraList: List<ExtraGraphModel>, legendTable: TableLayout?, tvTotal: TextView?) {
        val pieEntries = ArrayList<PieEntry>()
        var totalExtras = 0
        // Any entry with a null extraRuns or type throws here. An empty list gives a total of 0
        // and no pie slices.
        for (i in extraList.indices) {
            // Worked example: extras of 5 and 3 give a total of 8 and slice labels such as "type :
            // 5".
            totalExtras += extraList[i].extraRuns!!
            val label = extraList[i].type!! + " : " + extraList[i].extraRuns!!
            pieEntries.add(PieEntry(extraList[i].extraRuns!!.toFloat(), extraList[i].type!!, label))
        }
        tvTotal!!.text = totalExtras.toString()
        setPieChartDataSet(chart, pieEntries, legendTable)
        chart!!.setDrawMarkers(true)

        val mv: MarkerView = WormMarkerView(requireActivity())
        mv.chartView = chart // For bounds control
        chart.marker = mv
    }

    fun setData(team: Team?) {
        // Both filters go back to 0 before the icons are refreshed. This keeps the filter icons in
        // step with the fresh loads for the new team B.
        selectedFilterTypesOfRunsScored = 0
        selectedFilterTypesOfRunsGiven = 0
        binding?.lnrInsightData?.setVisibility(View.VISIBLE)
        binding?.ivFilterTypesOfRunsScored?.let { checkIsFilterApplied(it, selectedFilterTypesOfRunsScored) }
        binding?.ivFilterTypesOfRunsGiven?.let { checkIsFilterApplied(it, selectedFilterTypesOfRunsGiven) }
        // Old rows are cleared before the new team's data arrives, so no rows from the previous
        // pair stay visible.
        teamALastMatchesAdapter?.clear()
        teamBLastMatchesAdapter?.clear()
        tossAdapter?.clear()
        topBatsmanAdapterTeamA?.clear()
        topBatsmanAdapterTeamB?.clear()
        topBowlerAdapterTeamA?.clear()
        topBowlerAdapterTeamB?.clear()
        teamAHighestPartnershipAdapter?.clear()
        teamBHighestPartnershipAdapter?.clear()
        overAllInsightsAdapter?.clear()

        binding?.apply {
            // INVISIBLE keeps each section's space in the layout while it waits for data. Each
            // hidden section is also tagged 1.
            lnrStats.visibility = View.INVISIBLE
            lnrStats.tag = 1
            lnrCurrentForm.visibility = View.INVISIBLE
            lnrCurrentForm.tag = 1
            lnrToss.visibility = View.INVISIBLE
            lnrToss.tag = 1
            cardTossInsightsTeamA.visibility = View.GONE
            cardTossInsightsTeamB.visibility = View.GONE
            lnrAvgRunScored.visibility = View.INVISIBLE
            lnrAvgRunScored.tag = 1
            lnrAvgRunsGiven.visibility = View.INVISIBLE
            lnrAvgRunsGiven.tag = 1
            lnrTypesOfRunsScored.visibility = View.INVISIBLE
            lnrTypesOfRunsScored.tag = 1
            lnrTypesOfRunsGiven.visibility = View.INVISIBLE
            lnrTypesOfRunsGiven.tag = 1
            cardExtrasTeamA.visibility = View.GONE
            cardExtrasTeamB.visibility = View.GONE
            lnrExtras.visibility = View.INVISIBLE
            lnrExtras.tag = 1
            lnrTopBatsman.visibility = View.INVISIBLE
            lnrTopBatsman.tag = 1
            lnrTopBowler.visibility = View.INVISIBLE
            lnrTopBowler.tag = 1
            lnrOverAllInsights.visibility = View.INVISIBLE
            lnrOverAllInsights.tag = 1
            lnrHighestPartnership.visibility = View.INVISIBLE
            lnrHighestPartnership.tag = 1
            lnrFaceOff.visibility = View.INVISIBLE
            lnrFaceOff.tag = 1
            // team must be non-null here. A team with no logo URL shows the select_team drawable
            // instead.
            if (Utils.isEmptyString(team!!.teamLogoUrl)) {
                Utils.setImageBlur(
                    activity,
                    "",
                    R.drawable.select_team,
                    null,
                    -1,
                    -1,
                    imgTeamB
                )
            } else {
                Utils.setImageFromUrl(
                    activity,
                    team.teamLogoUrl,
                    imgTeamB,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "m",
                    "team_logo/"
                )
            }
            tvTeamBName.text = team.name

        }
        // teamB is assigned only after the views are updated, and always before getTeamFaceOff
        // runs.
        teamB = team
        /*get faceoff insight of teamA and teamB*/
        getTeamFaceOff()
    }

    fun setLockView(view: View, viewSelectTeamLock: RawLockInsightCardOverlayBinding?) {
        // The overlay is shown to guests and to any user whose isPro is not exactly 1. It blurs
        // the given view with radius 30.
        if (NorviRex.getApp().isGuestUser || NorviRex.getApp().currentUser.isPro != 1) {
            val blurDrawable = BlurDrawable(view, 30)
            viewSelectTeamLock?.root?.background = blurDrawable
            viewSelectTeamLock?.root?.let { Utils.animateVisible(it) }
        }
    }

    fun setTeamLegend(
        tvTeamA: TextView?,
        tvTeamB: TextView?,
        ivTeamAColor: SquaredImageView?,
        ivTeamBColor: SquaredImageView?,
        config: GraphConfig
    ) {
        // Both teamA and teamB must already be set, or this throws.
        tvTeamA?.text = teamA!!.name
        tvTeamB?.text = teamB!!.name
        // Fall back to the default legend colour when the config has none
        ivTeamAColor?.setBackgroundColor(Color.parseColor(config.color?.get(0) ?: "#E21C28"))
        ivTeamBColor?.setBackgroundColor(Color.parseColor(config.color?.get(1) ?: "#E21C28"))
    }
}
