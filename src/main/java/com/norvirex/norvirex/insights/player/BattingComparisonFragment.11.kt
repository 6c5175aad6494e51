package com.norvirex.norvirex.insights.player

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.visibleGone
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareStatsDataHeaderBinding
import com.norvirex.norvirex.insights.model.CompareBattingPositionData
import com.norvirex.norvirex.model.BadgesData
import com.norvirex.norvirex.model.BallWiseBoundaryMatchModel
import com.norvirex.norvirex.model.CompareWagonWheelData
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.OutBetweenGraphData
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.QueryParam
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.google.gson.Gson

class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {
    var binding: FragmentBattingComparisonBinding? = null
    internal var gson: Gson? = null
    lateinit var FILTER_BATTING_POSITION: String
    lateinit var FILTER_TYPES_OF_RUNS: String
    lateinit var FILTER_WAGON_WHEEL: String
    var statsDataHeaderBinding: RawPlayerCompareStatsDataHeaderBinding? = null

    var typeOfRunsFilterTypes: ArrayList<FilterModel>? = null
    var matchInningsFilterTypes: ArrayList<FilterModel>? = null

    var selectedFilterBattingPosition: Int? = null
    var selectedFilterTypeOfRuns: Int? = null
    private var selectedFilterWagonInning = 1

    var playerId: Int? = null
    var playerADetails: PlayerInsights? = null
    var playerBDetails: PlayerDataItem? = null

    var currentForm: LastMatches? = null
    var compareBattingPositionData: CompareBattingPositionData? = null
    var outBetweenBallsGraphData: OutBetweenGraphData? = null

    var ballWiseBoundaryMatchData: BallWiseBoundaryMatchModel? = null
    var badgesData: BadgesData? = null
    var awardsData: BadgesData? = null

    var compareWagonWheelData: CompareWagonWheelData? = null
    private var wagonWheelDataPlayerA: List<CompareWagonWheelData.Stroke>? = null
    private var wagonWheelDataPlayerB: List<CompareWagonWheelData.Stroke>? = null

    private var typesOfRunsBowlingType: String? = null
    private var queryMap: MutableMap<String, String>? = null
    private var infoView: SquaredImageView? = null
    private var secondPlayerName: String? = null


    fun isVisible(view: View?): Boolean {
        if (view == null) return false
        // A view that is not shown, or has a hidden ancestor, counts as not visible even if its
        // bounds lie on screen.
        if (!view.isShown) return false
        val actualPosition = Rect()
        // Off-screen parts are excluded from the rect; intersect then trims it to the screen and
        // returns false when nothing of the view is on it.
        view.getGlobalVisibleRect(actualPosition)
        val screen = Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        return actualPosition.intersect(screen)
    }

    override fun onApplyFilter(selectedPos: Int?, filterType: String?) {
        if (filterType.equals(FILTER_BATTING_POSITION, true)) {
            checkIsFilterApplied(binding?.includeBattingPosition?.headerView?.filterView(), selectedPos)
            selectedFilterBattingPosition = selectedPos
            getPlayerCompareBattingPosition()
        } else if (filterType.equals(FILTER_TYPES_OF_RUNS, true)) {
            checkIsFilterApplied(binding?.includeTypesOfRuns?.headerView?.filterView(), selectedPos)
            selectedFilterTypeOfRuns = selectedPos!!
            // An index outside the list yields null, and then no request is made.
            val filter = typeOfRunsFilterTypes?.getOrNull(selectedPos ?: 0)
            if (filter != null) {
                typesOfRunsBowlingType = filter.name
                getPlayerCompareBattingTypesOfRuns()
            }
        } else if (filterType.equals(FILTER_WAGON_WHEEL, true)) {
            checkIsFilterApplied(binding?.includeWagonWheel?.headerView?.filterView(), selectedPos)
            selectedFilterWagonInning = selectedPos!!

            // The wagon wheel is redrawn from the strokes already loaded instead of being fetched
            // again; an empty or null list is skipped.
            if (!wagonWheelDataPlayerA.isNullOrEmpty()) {
                setWagonWheelData(-1, wagonWheelDataPlayerA, binding?.includeWagonWheel?.rawWagonWheelPlayerA)
            }
            if (!wagonWheelDataPlayerB.isNullOrEmpty()) {
                setWagonWheelData(-1, wagonWheelDataPlayerB, binding?.includeWagonWheel?.rawWagonWheelPlayerB)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBattingComparisonBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps no views alive after the view is destroyed; every later
        // access goes through binding?.
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // Cancelling each request by its tag keeps late responses from updating a stopped
        // fragment.
        ApiCallManager.cancelCall("getPlayerCompareBattingStats")
        ApiCallManager.cancelCall("getPlayerCompareBattingOutTypeStats")
        ApiCallManager.cancelCall("getPlayerCompareBattingPlayingStyle")
        ApiCallManager.cancelCall("getPlayerBattingComparisonPerformanceAgainstBowlingType")
        ApiCallManager.cancelCall("getPlayerCompareBattingCurrentForm")
        ApiCallManager.cancelCall("getPlayerCompareBattingPosition")
        ApiCallManager.cancelCall("getPlayerCompareBattingWagonWheel")
        ApiCallManager.cancelCall("getPlayerCompareBattingOutBetweenRuns")
        ApiCallManager.cancelCall("getPlayerCompareBattingOutBetweenBalls")
        ApiCallManager.cancelCall("getPlayerCompareBattingBadges")
        ApiCallManager.cancelCall("getPlayerCompareBattingAwards")
        ApiCallManager.cancelCall("getPlayerCompareBattingTypesOfRuns")
    }

    override fun onTooltipClose(p0: Tooltip.TooltipView?, p1: Boolean, p2: Boolean) {
    }

    override fun onTooltipFailed(p0: Tooltip.TooltipView?) {
    }

    override fun onTooltipHidden(p0: Tooltip.TooltipView?) {
        // Restores the gray help icon and forgets the view, so a later show/hide pair only affects
        // the icon that opened the tooltip.
        if (infoView != null) {
            infoView?.setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    override fun onTooltipShown(p0: Tooltip.TooltipView?) {
        if (infoView != null) infoView?.setImageResource(R.drawable.ic_help_yellow_18)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initControls()

        binding?.includePlayingStyle?.let {
            initLineChart(it.chartPlayingStyle)
        }

        binding?.includeBattingPosition?.let {

            initBarChart(it.chartTotalMatches)
            initBarChart(it.chartStrikeRate)
            initBarChart(it.chartTotalRuns)
        }

        binding?.includeTypesOfRuns?.let {
            initBarChart(it.chartBarChart)
        }

        binding?.includeOutBetweenRuns?.let {
            initBarChart(it.chartBarChart)
        }

        binding?.includeOutBetweenBalls?.let {
            initBarChart(it.chartBarChart)
        }

        // Handlers are attached after the charts are initialised, so a filter change can't draw
        // into an uninitialised chart.
        bindWidgetEventHandler()
    }

    fun setBarChartData(
        chart: BarChart?,
        viewAllBinding: SquaredImageView?,
        playerAData: ArrayList<BarEntry>,
        playerBData: ArrayList<BarEntry>,
        colors: List<String>?,
        fromX: Float,
    ) {
        // Throws if chart is null. Clearing comes before the empty check so an empty pair of lists
        // leaves a blank chart rather than stale bars.
        chart!!.clear()

        val xAxis: AxisBase = chart.xAxis
        xAxis.setCenterAxisLabels(true)

        if (playerAData.isNullOrEmpty() && playerBData.isNullOrEmpty())
            return

        // Requires setData to have run first; a null playerADetails throws here.
        val playerASet: BarDataSet = BarDataSet(playerAData, playerADetails!!.name)
        val playerBSet: BarDataSet = BarDataSet(playerBData, playerBDetails?.playerName)

        playerASet.setDrawIcons(true)
        playerBSet.setDrawIcons(true)

        playerASet.setDrawValues(false)
        playerBSet.setDrawValues(false)

        val data = BarData()
        val barWidth = 0.4f

        data.barWidth = barWidth

        // A non-empty colors list needs at least two entries, one per player, each in a form
        // Color.parseColor accepts.
        if (!colors.isNullOrEmpty()) {
            playerASet.setColor(Color.parseColor(colors[0]))
            playerBSet.setColor(Color.parseColor(colors[1]))
        }

        data.addDataSet(playerASet)
        data.addDataSet(playerBSet)

        chart.setData(data)

        chart.barData.barWidth = barWidth
        chart.xAxis.axisMinimum = fromX

        if (data.dataSets.size > 1) {
            val barSpace = 0.03f
            val groupSpace = 0.14f

            // Group width is 2 × (0.4 + 0.03) + 0.14 = 1.0, so each x step holds one pair of bars;
            // with 5 entries and fromX 0 the axis ends at 5.
            chart.xAxis.axisMaximum = chart.barData.getGroupWidth(groupSpace, barSpace) *
                    (if (playerAData.size > playerBData.size) playerAData.size else playerBData.size) + fromX

            // Shifts the bars so each pair sits side by side starting at fromX; the axis bounds
            // above must already cover every group.
            chart.groupBars(fromX, groupSpace, barSpace)
        }

        // With a group width of 1.0 this shows about six groups at once, matching the more-than-6
        // rule for the view-all icon below.
        chart.setVisibleXRangeMaximum(6.5f)
        chart.setVisibleXRangeMinimum(6f)


        chart.invalidate()

       // The entry animation runs only for pro users; others get the chart drawn at once.
       if(isProUser())
        chart.animateXY(1500, 1500)

        if (viewAllBinding != null) {
            // The view-all icon appears only when either player has more entries than fit in the
            // visible range.
            viewAllBinding.visibleGone(playerAData!!.size > 6 || playerBData!!.size > 6)
        }
    }

    fun setBattingPositionFilterTypes() {
        // Builds the list once; later calls keep the existing entries.
        if (!matchInningsFilterTypes.isNullOrEmpty())
            return

        matchInningsFilterTypes?.add(FilterModel(null, "All Innings", true))
        matchInningsFilterTypes?.add(FilterModel("1", "1st Inning", true))
        matchInningsFilterTypes?.add(FilterModel("2", "2nd Innings", true))

        // 3rd and 4th innings are offered unless an inning filter is set that does not include "2"
        if (Utils.isEmptyString(queryMap!![QueryParam.MATCH_INNING.paramName]) ||
            queryMap!![QueryParam.MATCH_INNING.paramName].toString().contains("2")) {
            matchInningsFilterTypes?.add(FilterModel("3", "3rd Innings", true))
            matchInningsFilterTypes?.add(FilterModel("4", "4th Innings", true))
        }
    }

    fun setBattingPositionTotalRuns(
        tvTotalRuns: TextView?,
        list: List<CompareBattingPositionData.GraphData>?,
        inning: String?
    ) {
        var runs = 0
        // Throws if list is null. An empty list gives 0, and entries with null runs add 0, so runs
        // of 10, null and 25 total 35.
        for (i in 0 until list!!.size) {
            runs += list[i].runs?.toInt() ?: 0
        }

        tvTotalRuns?.text = getString(R.string.batting_position_compare_note, runs.toString(), inning)
    }

    fun setData(match: PlayerInsights?,playerB: PlayerDataItem?,
                map:MutableMap<String, String>) {
        // Stored before invalidateView and the stats request, which read the query filters and
        // both players' details.
        queryMap=map
        playerADetails = match
        playerBDetails = playerB

        playerId = playerADetails?.playerId
        secondPlayerName = playerB?.playerName

        invalidateView()

        getPlayerCompareBattingStats()

        statsDataHeaderBinding?.run {
            tvPartTwo?.text = playerADetails?.name
        }

        statsDataHeaderBinding?.run {
            tvPartThree?.text = playerBDetails?.playerName
        }


        binding?.includeCurrentForm?.run {
            tvCurrentFormPlayarAName?.text = playerADetails?.name
        }

        binding?.includeCurrentForm?.run {
            tvCurrentFormPlayarBName?.text = playerBDetails?.playerName ?: null
        }
    }
}
