package com.norvirex.norvirex.insights

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.model.AverageRunsModel
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.Extras
import com.norvirex.norvirex.model.GraphDataBestBatsman
import com.norvirex.norvirex.model.GraphDataBestBowler
import com.norvirex.norvirex.model.HighestPartnershipModel
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TossCompareModel
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.PieChart
import com.google.gson.Gson

class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    internal var statsComparision: Statistics? = null
    internal var lastMatches: LastMatches? = null
    internal var tossComparision: TossCompareModel? = null
    internal var topBatsman: GraphDataBestBatsman? = null
    internal var topBowler: GraphDataBestBowler? = null
    internal var statisticsAdapter: StatisticsAdapter? = null
    internal var overAllInsights: Statistics? = null
    internal var highestPartnership: HighestPartnershipModel? = null
    internal var averageRunsScored: AverageRunsModel? = null
    internal var averageRunsGiven: AverageRunsModel? = null
    internal var teamTypesOfRunsScored: BowlingCompareTypesOfRuns? = null
    internal var teamTypesOfRunsGiven: BowlingCompareTypesOfRuns? = null
    internal var extrasGraphData: Extras? = null
    internal var faceOff: Statistics? = null
    internal var tossAdapter: StatisticsAdapter? = null
    internal var overAllInsightsAdapter: StatisticsAdapter? = null
    internal var faceOffAdapter: StatisticsAdapter? = null

    var typesOfRunsScoredAllTeamA: TypeOfRunsGraphModel? = null
    var typesOfRunsScoredAllTeamB: TypeOfRunsGraphModel? = null
    var typesOfRunsGivenAllTeamA: TypeOfRunsGraphModel? = null
    var typesOfRunsGivenAllTeamB: TypeOfRunsGraphModel? = null
    private var typeface: Typeface? = null

    internal var teamA: Team? = null
    private var filterImageView: SquaredImageView? = null
    internal var teamB: Team? = null
    internal var frgBatList: BattingComparisonFragmentKt? = null
    internal var frgBowlList: BowlingComparisonFragment? = null
    internal var frgFieldlList: FieldingComparisonFragment? = null
    internal var statesPagerAdapter: CommonPagerAdapter? = null
    private var teamId: String? = null
    private var season: String? = null
    private var ballType: String? = null
    private var teamBLabel: String? = null
    private var matchInning: String? = null
    private var endDate: String? = null
    private var fromDate: String? = null
    private var groundId: String? = null
    private var filterTypes: String? = null
    internal lateinit var shareView: View
    var sample = false
    internal var gson: Gson? = Gson()
    internal var shareOrSave: Boolean? = null
    var battingShareOption: Boolean? = null
    var bowlingShareOption: Boolean? = null

    fun requestSharePermission() {
        // Before API 23, storage permission is granted at install time, so sharing can go ahead
        // with no runtime check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            performShare()
        } else {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                //You already have the permission, just go ahead.
                performShare()
            } else {
                Utils.showNewPermission(activity, R.drawable.files_graphic,
                    getString(R.string.permission_title),
                    getString(R.string.file_permission_msg),
                    getString(R.string.im_ok),
                    getString(R.string.not_now),
                    View.OnClickListener {
                    // Inside this lambda, this is the fragment. The handler gets both the fragment
                    // and the clicked view.
                    onShareDialogClick(this, it)
                }, false)
            }
        }
    }

    fun setCustomLegend(tableLayout: TableLayout?, pieChart: PieChart) {
        val legend = pieChart.legend
        // This throws if no table is passed. Clearing it first keeps repeated calls from stacking
        // duplicate legend rows.
        tableLayout!!.removeAllViews()
        tableLayout.visibility = TableLayout.VISIBLE
        var i = 0
        val color_array = legend.colors
        // The last legend entry never gets a row. With 4 colours, rows are built for indices 0 to
        // 2 only, and with one colour or none, no rows are added.
        val len = legend.colors.size - 1
        while (i < len) {
            // Inflating against the table without attaching gives the row the table's layout
            // params. The row is then added explicitly on the next line.
            val row = layoutInflater.inflate(R.layout.table_row_legend, tableLayout, false) as TableRow
            tableLayout.addView(row)
            val color = row.getChildAt(0) as LinearLayout
            // The row layout must hold the colour swatch first and the app's TextView second, or
            // these casts throw.
            val label: TextView = row.getChildAt(1) as com.norvirex.android.view.TextView
            color.setBackgroundColor(color_array[i])
            label.text = legend.labels[i]
            label.isSelected = true
            i++
        }
    }

    fun setData(
        teamA: Team?,
        teamId: String?,
        tournamentId: String?,
        year: String?,
        over: String?,
        ballType: String?,
        matchInning: String?,
        groundId: String?,
        opponentTeamId: String?,
        otherFilterIds: String?
    ) {
        this.teamA = teamA
        this.teamId = teamId
        // Values are stored by position under differently named fields, so tournamentId goes into
        // season, year into teamBLabel and over into endDate. Keep this mapping when changing the
        // parameter order.
        season = tournamentId
        teamBLabel = year
        this.ballType = ballType
        this.matchInning = matchInning
        endDate = over
        this.groundId = groundId
        filterTypes = opponentTeamId
        fromDate = otherFilterIds
        // This runs 400 ms later on the calling thread's looper, so the caller must be on a thread
        // that has one. It uses the teamA captured at this call.
        Handler().postDelayed({
            loadTeamLogoAndName(teamA, this@CompareTeamFragment)
        }, 400)

        // The second team is bound only once it has been chosen and the fragment is still attached
        // to an activity.
        if (teamB != null && activity != null) {
            bindTeamBData(teamB!!)
        }

        // This throws if called before the fragment's view exists or after it is destroyed.
        val blurView = view!!.findViewById<LinearLayout>(R.id.lnrSelectTeamB)
        val lockView = view!!.findViewById<View>(R.id.viewSelectTeamLock)
        showBlurIfNotPro(blurView, lockView)
    }
    
    fun setNoChartMassage(chart: Chart<*>) {
        val p = chart.getPaint(Chart.PAINT_INFO)
        // This converts 16 dp into pixels for the current screen density.
        p.textSize = dipToPixels(16f)
        p.color = requireContext().resources.getColor(R.color.color_72797f)
        p.typeface = typeface
    }

    fun shareBatting(b: Boolean) {
        battingShareOption = b
    }

    fun shareBowling(b: Boolean) {
        bowlingShareOption = b
    }

    //show filter tooltip
    fun showToolTip(view: View, msg: String?, autoHideDuration: Long) {
        // The filter icon is remembered even when there is no message to show.
        if (view is SquaredImageView) {
            filterImageView = view
        }

        if (msg.isNullOrEmpty()) {
            return
        }
        // The tooltip closes on any touch, which it consumes, or after autoHideDuration.
        val builder = Tooltip.Builder(101).withStyleId(R.style.ToolTipLayout).anchor(view, Tooltip.Gravity.BOTTOM)
            .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration).fitToScreen(true)
            .text(msg).withOverlay(false).withCallback(this).withArrow(true)
            .typeface(typeface)
        val tooltip = builder.build()
        Tooltip.make(requireActivity(), tooltip).show()
    }

    override fun onTooltipClose(tooltip: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {
    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {
    }
}
