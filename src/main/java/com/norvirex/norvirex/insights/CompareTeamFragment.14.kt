package com.norvirex.norvirex.insights

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TossCompareModel
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarEntry

// This excerpt holds part of the team comparison screen: toss figures, filter setup,
// chart styling, sharing, permission handling and lifecycle callbacks. The rest of the
// class is defined elsewhere. Members it calls but does not define here:
//   fun updateTypesOfRunsGiven()
//   fun updateTypesOfRunsScored()
//   fun setupBarData(chart: BarChart, view: SquaredImageView, list: ArrayList<BarEntry>, list1: ArrayList<BarEntry>, list2: List<String>, f1: Float, f2: Float, f3: Float)
//   fun bindTeamBData(team: Team)
//   fun setupClickListeners()
//   fun checkIsFilterApplied(imageView: SquaredImageView, selectedFilter: Int?)
//   fun setupBarChart(chart: BarChart)
//   fun initGsonAndTypeface()
//   fun setupPieChart(chart: PieChart)
//   fun setIconsVisibility(visible: Boolean)
//   fun getShareBitmap(): Bitmap
class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    private var typeface: Typeface? = null
    private var helpText: String? = null
    private var filterImageView: SquaredImageView? = null

    private var teamB: Team? = null
    private var filterModels: ArrayList<FilterModel>? = null
    private var matchInning: String? = null
    private var cardName: String? = null

    private val insightsType = 0

    private var runsScoredFilter: Int? = null
    private var chartCategory: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_team_compare, container, false)
    }

    private fun bindTossData(data: TossCompareModel?) {
        // data must be non-null, and both teamA and teamB must be present, because the !! further
        // down throws on a missing side.
        val tossInsightsTeamA = data!!.teamA
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvWonTossTeamA).text =
            tossInsightsTeamA?.wonToss
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvWonMatchesTeamA).text =
            tossInsightsTeamA?.wonMatches
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvWonBatFirstTeamA).text =
            tossInsightsTeamA!!.wonBatFirst
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvWonBallFirstTeamA).text =
            tossInsightsTeamA.wonFieldFirst
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvWonPercTeamA).text =
            tossInsightsTeamA.win
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvLostTossTeamA).text =
            tossInsightsTeamA.lostToss
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvLostMatchesTeamA).text =
            tossInsightsTeamA.lostMatches
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvLostBatFirstTeamA).text =
            tossInsightsTeamA.lostBatFirst
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvLostBallFirstTeamA).text =
            tossInsightsTeamA.lostFieldFirst
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvLostPercTeamA).text =
            tossInsightsTeamA.loss

        val tossInsightsTeamB = data.teamB
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvWonTossTeamB).text =
            tossInsightsTeamB!!.wonToss
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvWonMatchesTeamB).text =
            tossInsightsTeamB.wonMatches
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvWonBatFirstTeamB).text =
            tossInsightsTeamB.wonBatFirst
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvWonBallFirstTeamB).text =
            tossInsightsTeamB.wonFieldFirst
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvWonPercTeamB).text =
            tossInsightsTeamB.win
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvLostTossTeamB).text =
            tossInsightsTeamB.lostToss
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvLostMatchesTeamB).text =
            tossInsightsTeamB.lostMatches
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvLostBatFirstTeamB).text =
            tossInsightsTeamB.lostBatFirst
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvLostBallFirstTeamB).text =
            tossInsightsTeamB.lostFieldFirst
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvLostPercTeamB).text =
            tossInsightsTeamB.loss
    }

    private var teamALastMatchesAdapter: TeamLastMatchesAdapter? = null
    private var teamBLastMatchesAdapter: TeamLastMatchesAdapter? = null

    /**
     * Add filter models.
     *
     */
    private fun addFilterModels() {
        // The defaults are added only while the list is empty, so repeated calls never duplicate
        // them. "All Batter" starts as the selected entry.
        if (filterModels == null) {
            filterModels = ArrayList()
        }

        filterModels?.let {
            if (it.size == 0) {
                it.add(FilterModel("All Batter", true))
                it.add(FilterModel("Left Handed Batter", false))
                it.add(FilterModel("Right Handed Batter", false))
            }
        }
    }

    /**
     * The key is the property's own name, "runsScoredFilter". Renaming the property changes the
     * string onApplyFilter compares against, so whoever sends the filter type must use the same
     * name.
     */
    private val filterScoredKey = ::runsScoredFilter.name
    /**
     * Likewise the key is the text "givenPosition". The reference reads only the name, so
     * declaring the property below this line is fine.
     */
    private val filterGivenKey = ::givenPosition.name
    private var givenPosition: Int? = null

    override fun onApplyFilter(selectedPosition: Int?, type: String?) {
        // The match ignores case. A null or unrecognised type updates nothing.
        if (type.equals(filterScoredKey, ignoreCase = true)) {
            checkIsFilterApplied(
                requireView().findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsScored),
                selectedPosition
            )
            // This is set before the refresh call, since updateTypesOfRunsScored receives no
            // position of its own.
            runsScoredFilter = selectedPosition
            updateTypesOfRunsScored()
        } else if (type.equals(filterGivenKey, ignoreCase = true)) {
            checkIsFilterApplied(
                requireView().findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsGiven),
                selectedPosition
            )
            // This is set before the refresh call, for the same reason as the scored filter.
            givenPosition = selectedPosition
            updateTypesOfRunsGiven()
        }
    }

    /**
     * Bind data of types of runs.
     *
     * @param chart
     * @param txtDotBalls
     * @param txtDotBatter
     * @param battingModelA
     * @param battingModelB
     */
    private fun bindTypesOfRunsChart(
        chart: BarChart?,
        txtDotBalls: com.norvirex.android.view.TextView,
        txtDotBatter: com.norvirex.android.view.TextView,
        battingModelA: TypeOfRunsGraphModel?,
        battingModelB: TypeOfRunsGraphModel?,
        leftMode: Boolean,
        rightMode: Boolean,
        config: GraphConfig?
    ) {
        chart!!.setDrawMarkers(true)
        val wormMarkerView = WormMarkerView(requireActivity())
        wormMarkerView.chartView = chart
        chart.marker = wormMarkerView
        val valuesA = ArrayList<BarEntry>()
        val valuesB = ArrayList<BarEntry>()

        var ballA: TypeOfRunsGraphModel? = null
        var ballB: TypeOfRunsGraphModel? = null
        if (leftMode) {
            ballA = battingModelA
            if (ballA != null) {
                // This assignment replaces every paint flag with underline alone. If the mode is
                // on but the model is null, the flags stay as they were and this series stays
                // empty.
                txtDotBalls.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                valuesA.add(
                    BarEntry(1f, ballA.dotsPer?.toFloat() ?: 0f, "${ballA.dotsPer}% Dot Balls")
                )
                valuesA.add(BarEntry(2f, ballA.get1sPer().toFloat(), "${ballA.get1sPer()}% 1s"))
                valuesA.add(BarEntry(3f, ballA.get2sPer().toFloat(), "${ballA.get2sPer()}% 2s"))
                valuesA.add(BarEntry(4f, ballA.get3sPer().toFloat(), "${ballA.get3sPer()}% 3s"))
                valuesA.add(BarEntry(5f, ballA.get4sPer().toFloat(), "${ballA.get4sPer()}% 4s"))
                valuesA.add(BarEntry(6f, ballA.get6sPer().toFloat(), "${ballA.get6sPer()}% 6s"))
            }
        } else {
            // Zero clears the underline along with any other paint flag on this label.
            txtDotBalls.paintFlags = 0
        }

        if (rightMode) {
            ballB = battingModelB
            if (ballB != null) {
                txtDotBatter.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                // Team B's dot percentage must be non-null when right mode is on; otherwise !!
                // throws.
                valuesB.add(BarEntry(1f, ballB.dotsPer!!.toFloat(), "${ballB.dotsPer}% Dot Balls"))
                valuesB.add(BarEntry(2f, ballB.get1sPer().toFloat(), "${ballB.get1sPer()}% 1s"))
                valuesB.add(BarEntry(3f, ballB.get2sPer().toFloat(), "${ballB.get2sPer()}% 2s"))
                valuesB.add(BarEntry(4f, ballB.get3sPer().toFloat(), "${ballB.get3sPer()}% 3s"))
                valuesB.add(BarEntry(5f, ballB.get4sPer().toFloat(), "${ballB.get4sPer()}% 4s"))
                valuesB.add(BarEntry(6f, ballB.get6sPer().toFloat(), "${ballB.get6sPer()}% 6s"))
            }
        } else {
            txtDotBatter.paintFlags = 0
        }

        // Labels are centred between axis intervals, which lines them up under the grouped bars.
        chart.xAxis.valueFormatter = RunsTypeAxisValueFormatter()
        chart.xAxis.setCenterAxisLabels(true)
        val imageView =
            requireView().findViewById<SquaredImageView>(R.id.ivArrowTypesOfRunsGiven)
        // config must be non-null here. Its colour list goes to setupBarData.
        setupBarData(chart, imageView, valuesA, valuesB, config!!.color, 1f, 6f, 6f)
    }

    /**
     * Style x axis.
     *
     * @param xAxis
     */
    private fun styleXAxis(xAxis: XAxis) {
        with(xAxis)
        {
            typeface = this@CompareTeamFragment.typeface
            textSize = 12f
            // A granularity of 1 keeps x labels on whole positions, so each category index is
            // labelled at most once.
            granularity = 1f
            position = XAxis.XAxisPosition.BOTTOM
            textColor = requireContext().resources.getColor(R.color.color_72797f)
            axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
            setDrawAxisLine(true)
            setDrawGridLines(false)
        }
    }

    /**
     * Style y axis.
     *
     * @param yAxis
     */
    private fun styleYAxis(yAxis: YAxis) {
        with(yAxis)
        {
            typeface = this@CompareTeamFragment.typeface
            // This asks for about 8 labels without forcing the exact count.
            setLabelCount(8, false)
            textSize = 12f
            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            // This leaves 15% headroom above the tallest bar.
            spaceTop = 15f
            gridColor = requireContext().resources.getColor(R.color.dark_gray)
            setDrawGridLines(true)
            textColor = requireContext().resources.getColor(R.color.color_72797f)
            // The axis always starts at zero, so bar heights compare from a common base.
            axisMinimum = 0f
            granularity = 1f
            axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
            setDrawAxisLine(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // insightsType (0) serves as the request code here. The result must carry a Team under
        // "Selected Team"; without it, teamB becomes null and nothing is bound.
        if (resultCode == Activity.RESULT_OK && requestCode == insightsType && data != null) {
            val team = data.getParcelableExtra<Team>("Selected Team")
            teamB = team
            if (teamB != null) {
                activity?.let {
                    teamB?.let { it1 -> bindTeamBData(it1) }
                    // Binding runs before logging, and logging errors are caught, so an analytics
                    // failure never leaves team B unbound.
                    try {
                        val firebaseAnalytics = FirebaseHelper.getInstance(it)
                        firebaseAnalytics.logEvent(
                            "pro_team_insights_compare",
                            arrayOf("compareTeamId", teamB?.pk_teamID.toString())
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }
    }

    /**
     * Share insight image.
     *
     */
    private fun shareInsightImage() {
        try {
            val shareBottomSheetDialog =
                ShareBottomSheetFragment.newInstance(getShareBitmap())
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", helpText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString(
                "extra_share_content_type",
                "Player Compare Insights"
            )
            bundle.putString("extra_share_content_name", cardName)

            shareBottomSheetDialog.arguments = bundle
            shareBottomSheetDialog.show(
                requireActivity().supportFragmentManager,
                shareBottomSheetDialog.tag
            )

            // The icons are shown again on both the success and failure paths.
            setIconsVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setIconsVisibility(true)
        }
    }

    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        // The view is forgotten once its tooltip hides, so a later tooltip callback cannot
        // recolour this icon.
        filterImageView?.setImageResource(R.drawable.help_gray_18)
        filterImageView = null
    }

    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        filterImageView?.setImageResource(R.drawable.ic_help_green_18)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs first because the axis styling reads the typeface field.
        initGsonAndTypeface()
        setupBarChart(requireView().findViewById(R.id.chartAvgRunScored))
        setupBarChart(requireView().findViewById(R.id.chartAvgRunGiven))
        setupBarChart(requireView().findViewById(R.id.chartTypesOfRunsScored))
        setupBarChart(requireView().findViewById(R.id.chartTypesOfRunsGiven))

        setupPieChart(requireView().findViewById(R.id.chartExtrasTeamA))
        setupPieChart(requireView().findViewById(R.id.chartExtrasTeamB))

        setupClickListeners()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 102) {
            // This checks the current permission state rather than grantResults. If it is denied,
            // the icons are restored and an error bar is shown instead of the share sheet.
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                shareInsightImage()
            } else {
                setIconsVisibility(true)
                activity?.showBottomErrorBar(getString(R.string.permission_not_granted))
            }
        }
    }

    override fun onStop() {
        super.onStop()

        // Every comparison request is cancelled by its name when the screen stops. A new request
        // made by this screen needs its own entry here.
        ApiCallManager.cancelCall("getTeamStatsComparison")
        ApiCallManager.cancelCall("getTeamCurrentFormComparison")
        ApiCallManager.cancelCall("getTeamTossComparison")
        ApiCallManager.cancelCall("getTeamTopBatsmanComparison")
        ApiCallManager.cancelCall("getTeamTopBowlerComparison")
        ApiCallManager.cancelCall("getTeamOverAllComparison")
        ApiCallManager.cancelCall("getHighestPartnershipComparison")
        ApiCallManager.cancelCall("getAvgRunsScoredComparison")
        ApiCallManager.cancelCall("getAvgRunsGivenComparison")
        ApiCallManager.cancelCall("getTeamTypesOfRunsScoredComparison")
        ApiCallManager.cancelCall("getTeamTypesOfRunsGivenComparison")
        ApiCallManager.cancelCall("getTeamExtrasComparison")
    }

}
