package com.norvirex.norvirex.insights.team

import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentTeamCompareBinding
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TossCompareModel
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarEntry
import com.orhanobut.logger.Logger
import java.util.ArrayList

class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    var binding: FragmentTeamCompareBinding? = null

    private var teamA: Team? = null
    private var teamB: Team? = null
    private var tfRegular: Typeface? = null
    private var startTime: Long = 0
    private var typesOfWicketsFilterTypes: ArrayList<FilterModel>? = null
    private var typesOfRunsGivenAllTeamA: TypeOfRunsGraphModel? = null
    private var typesOfRunsGivenAllTeamB: TypeOfRunsGraphModel? = null
    private var typesOfRunsScoredAllTeamA: TypeOfRunsGraphModel? = null
    private var typesOfRunsScoredAllTeamB: TypeOfRunsGraphModel? = null
    private var infoView: SquaredImageView? = null

    /**
     * Throws if tossCompareModel, its teamA or its teamB is null; does nothing once the binding
     * has been cleared.
     */
    fun setTossInsightData(tossCompareModel: TossCompareModel?) {
        binding?.run {
            tvWonTossTeamA.text = tossCompareModel!!.teamA?.wonToss
            tvWonMatchesTeamA.text = tossCompareModel.teamA?.wonMatches
            tvWonBatFirstTeamA.text = tossCompareModel.teamA!!.wonBatFirst
            tvWonBallFirstTeamA.text = tossCompareModel.teamA!!.wonFieldFirst
            tvWonPercTeamA.text = tossCompareModel.teamA!!.win
            tvLostTossTeamA.text = tossCompareModel.teamA!!.lostToss
            tvLostMatchesTeamA.text = tossCompareModel.teamA!!.lostMatches
            tvLostBatFirstTeamA.text = tossCompareModel.teamA!!.lostBatFirst
            tvLostBallFirstTeamA.text = tossCompareModel.teamA!!.lostFieldFirst
            tvLostPercTeamA.text = tossCompareModel.teamA!!.loss

            tvWonTossTeamB.text = tossCompareModel.teamB!!.wonToss
            tvWonMatchesTeamB.text = tossCompareModel.teamB!!.wonMatches
            tvWonBatFirstTeamB.text = tossCompareModel.teamB!!.wonBatFirst
            tvWonBallFirstTeamB.text = tossCompareModel.teamB!!.wonFieldFirst
            tvWonPercTeamB.text = tossCompareModel.teamB!!.win
            tvLostTossTeamB.text = tossCompareModel.teamB!!.lostToss
            tvLostMatchesTeamB.text = tossCompareModel.teamB!!.lostMatches
            tvLostBatFirstTeamB.text = tossCompareModel.teamB!!.lostBatFirst
            tvLostBallFirstTeamB.text = tossCompareModel.teamB!!.lostFieldFirst
            tvLostPercTeamB.text = tossCompareModel.teamB!!.loss

        }
    }

    /**
     * Seeds the three batter filters only while the list is empty, so repeated calls never add
     * duplicates; "All Batter" starts selected.
     */
    fun setTypeOfWicketFilterTypes() {
        if (typesOfWicketsFilterTypes == null) {
            typesOfWicketsFilterTypes = ArrayList()
        }
        if ((typesOfWicketsFilterTypes)?.size == 0) {
            typesOfWicketsFilterTypes?.add(FilterModel("All Batter", true))
            typesOfWicketsFilterTypes?.add(FilterModel("Left Handed Batter", false))
            typesOfWicketsFilterTypes?.add(FilterModel("Right Handed Batter", false))
        }
    }

    /**
     * chart and graphConfig must be non-null. Team A bars go in values and team B bars in values2,
     * each at x = 1..6 in the order dots, 1s, 2s, 3s, 4s, 6s. A hidden team or null data leaves
     * its list empty.
     */
    fun setTypesOfRunsData(
        chart: BarChart?,
        tvTeamA: TextView?,
        tvTeamB: TextView?,
        teamAData: TypeOfRunsGraphModel?,
        teamBData: TypeOfRunsGraphModel?,
        showTeamA: Boolean,
        showTeamB: Boolean,
        graphConfig: GraphConfig?
    ) {
        // The marker shows each entry's label, such as "40% Dot Balls", when a bar is selected.
        chart!!.setDrawMarkers(true)
        val mv: MarkerView = WormMarkerView(requireActivity())
        mv.chartView = chart
        chart.marker = mv
        val values = ArrayList<BarEntry>()
        val values2 = ArrayList<BarEntry>()

        // The underline marks a team as shown. If the team is shown but its data is null, the
        // label keeps its previous flags.
        if (showTeamA) {
            teamAData?.let { item ->
                tvTeamA?.paintFlags = Paint.UNDERLINE_TEXT_FLAG // Set underline
                // A null dot share plots as 0 here, but a null share for 1s to 6s throws.
                values.add(BarEntry(1f, item.dotsPer?.toFloat() ?: 0f, "${item.dotsPer}% Dot Balls"))
                values.add(BarEntry(2f, item.get1sPer()?.toFloat()!!, "${item.get1sPer()}% 1s"))
                values.add(BarEntry(3f, item.get2sPer()?.toFloat()!!, "${item.get2sPer()}% 2s"))
                values.add(BarEntry(4f, item.get3sPer()?.toFloat()!!, "${item.get3sPer()}% 3s"))
                values.add(BarEntry(5f, item.get4sPer()?.toFloat()!!, "${item.get4sPer()}% 4s"))
                values.add(BarEntry(6f, item.get6sPer()?.toFloat()!!, "${item.get6sPer()}% 6s"))
            }
        } else {
            tvTeamA?.paintFlags = 0 // Unset underline
        }

        if (showTeamB) {
            teamBData?.let { item ->
                tvTeamB?.paintFlags = Paint.UNDERLINE_TEXT_FLAG // Set underline
                // Unlike team A, every share for team B, dots included, must be non-null.
                values2.add(
                    BarEntry(
                        1f,
                        item.dotsPer!!.toFloat(),
                        "${item.dotsPer}% Dot Balls"
                    )
                )
                values2.add(BarEntry(2f, item.get1sPer()!!.toFloat(), "${item.get1sPer()}% 1s"))
                values2.add(BarEntry(3f, item.get2sPer()!!.toFloat(), "${item.get2sPer()}% 2s"))
                values2.add(BarEntry(4f, item.get3sPer()!!.toFloat(), "${item.get3sPer()}% 3s"))
                values2.add(BarEntry(5f, item.get4sPer()!!.toFloat(), "${item.get4sPer()}% 4s"))
                values2.add(BarEntry(6f, item.get6sPer()!!.toFloat(), "${item.get6sPer()}% 6s"))
            }
        } else {
            tvTeamB?.paintFlags = 0 // Unset underline
        }

        // Centred labels keep each run-type name under its grouped pair of bars.
        chart.xAxis.valueFormatter = RunsTypeAxisValueFormatter()
        chart.xAxis.setCenterAxisLabels(true)

        setBarChartData(chart, binding?.ivArrowTypesOfRunsGiven, values, values2, graphConfig!!.color, 1F, 6F, 6F)
    }

    /**
     * These four setters only store the data; nothing is redrawn until it is passed to
     * setTypesOfRunsData.
     */
    fun setTypesOfRunsGivenAllTeamA(typesOfRunsGivenAll: TypeOfRunsGraphModel?) {
        this.typesOfRunsGivenAllTeamA = typesOfRunsGivenAll
    }

    fun setTypesOfRunsGivenAllTeamB(typesOfRunsGivenAll: TypeOfRunsGraphModel?) {
        this.typesOfRunsGivenAllTeamB = typesOfRunsGivenAll
    }

    fun setTypesOfRunsScoredAllTeamA(typesOfRunsScoredAll: TypeOfRunsGraphModel?) {
        this.typesOfRunsScoredAllTeamA = typesOfRunsScoredAll
    }

    fun setTypesOfRunsScoredAllTeamB(typesOfRunsScoredAll: TypeOfRunsGraphModel?) {
        this.typesOfRunsScoredAllTeamB = typesOfRunsScoredAll
    }

    fun showToolTip(view: View, message: String?, timeDuration: Long) {
        // The info icon is recorded before the empty-message check, so it is kept even when no
        // tooltip appears.
        if (view is SquaredImageView) infoView = view
        if (message == null || message.isEmpty()) return
        // The tooltip closes on any touch, which it consumes, or after timeDuration. This fragment
        // receives its callbacks.
        val tooltip = Tooltip.make(requireActivity(),
            Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(
                    Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME,
                    timeDuration
                )
                .fitToScreen(true)
                .text(message)
                .withOverlay(false)
                .withCallback(this)
                .withArrow(true)
                .typeface(tfRegular).build()
        )

        tooltip.show()
    }

    /**
     * Only the first call sets startTime; later calls keep it and only log.
     */
    fun startTimer() {
        if (startTime == 0L)
            startTime = System.currentTimeMillis()
        Logger.d("timer--- Start")
    }


}
