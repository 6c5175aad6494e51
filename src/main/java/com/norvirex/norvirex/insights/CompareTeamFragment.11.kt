package com.norvirex.norvirex.insights

import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.android.view.VerticalTextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.github.mikephil.charting.charts.BarChart
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    private var teamA: Team? = null
    private var teamB: Team? = null
    private var teamId: String? = null
    var typeface: Typeface? = null
    private val insightsType = 0
    private lateinit var chartCategory: String
    var typesOfRunsGivenAllTeamA: TypeOfRunsGraphModel? = null



    /**
     * Asks the server to compare the types of runs given by teamA and teamB and fills the card
     * with the result. Both teams must be set before this is called, or the !! on their ids
     * throws.
     */
    private fun loadTeamTypesOfRunsGiven() {

        ApiCallManager.enqueue("getTeamTypesOfRunsGivenComparison",
            NorviRex.apiClient.getTeamTypesOfRunsGivenComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is detached, and requireView()
                    // would then throw, so late responses are dropped.
                    if (!isAdded) return

                    // On an API error the whole card is hidden rather than left empty.
                    if (err != null) {
                        Logger.d("getTeamTypesOfRunsGivenComparison err $err")
                        requireView().findViewById<CardView>(R.id.cardTypesOfRunsGiven).visibility =
                            View.GONE
                        return
                    }
                    gson = Gson()
                    Logger.d("getTeamTypesOfRunsGivenComparison ${response!!.data}")
                    val json = response.data as JsonObject

                    teamTypesOfRunsGiven = gson!!.fromJson(
                        response.data.toString(),
                        BowlingCompareTypesOfRuns::class.java
                    )

                    requireView().findViewById<LinearLayout>(R.id.lnrTypesOfRunsGiven).visibility =
                        View.VISIBLE

                    // Only the "all" series of each team is plotted here. The !! means a response
                    // without a teamA or teamB block throws.
                    typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.all
                    typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.all

                    // The chart is hidden only when both teams lack data. If just one side is
                    // null, it is still passed to the chart.
                    if (typesOfRunsGivenAllTeamA == null && typesOfRunsGivenAllTeamB == null) {
                        requireView().findViewById<BarChart>(R.id.chartTypesOfRunsGiven).clear()
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsGiven).visibility =
                            View.INVISIBLE
                        requireView().findViewById<SquaredImageView>(R.id.ivShareTypesOfRunsGiven).visibility =
                            View.INVISIBLE
                        requireView().findViewById<CardView>(R.id.cardTypesOfRunsGiven).visibility =
                            View.GONE
                    } else {
                        // chartCategory is lateinit, so it must be assigned before anything reads
                        // it.
                        chartCategory = "All Batter"

                        requireView().findViewById<BarChart>(R.id.chartTypesOfRunsGiven).visibility =
                            View.VISIBLE
                        setBarChartData(
                            requireView().findViewById<BarChart>(R.id.chartTypesOfRunsGiven),
                            requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamAName),
                            requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamBName),
                            typesOfRunsGivenAllTeamA,
                            typesOfRunsGivenAllTeamB,
                            true,
                            true,
                            teamTypesOfRunsGiven!!.graphConfig
                        )
                        requireView().findViewById<TextView>(R.id.tvTypesOfRunsGiven).setText(
                            teamTypesOfRunsGiven!!.graphConfig!!.name
                        )
                        requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenXaxis)
                            .setText(teamTypesOfRunsGiven!!.graphConfig!!.xAxisText)
                        requireView().findViewById<VerticalTextView>(R.id.tvTypesOfRunsGivenYAxis)
                            .setText(teamTypesOfRunsGiven!!.graphConfig!!.yAxisText)

                        requireView().findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsGiven).visibility =
                            View.VISIBLE
                        requireView().findViewById<SquaredImageView>(R.id.ivShareTypesOfRunsGiven).visibility =
                            View.VISIBLE
                        bindTeamNamesAndColors(
                            requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamAName),
                            requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamBName),
                            requireView().findViewById<SquaredImageView>(R.id.ivTypesOfRunsGivenLegendTeamA),
                            requireView().findViewById<SquaredImageView>(R.id.ivTypesOfRunsGivenLegendTeamB),
                            teamTypesOfRunsGiven!!.graphConfig!!
                        )

                        // The card is made visible only after the chart, axis labels and legend
                        // are bound, so it never shows half-filled.
                        requireView().findViewById<CardView>(R.id.cardTypesOfRunsGiven).visibility =
                            View.VISIBLE

                        // Each successful draw is logged under the chart name from graphConfig.
                        logTeamCompareEvent(teamTypesOfRunsGiven?.graphConfig?.name)
                    }

                    // The statement grids are filled in both branches, including when the chart
                    // card was hidden.
                    setupStatementGrid(
                        teamTypesOfRunsGiven!!.statementsTeamA,
                        requireView().findViewById(R.id.rvTypesOfRunsGivenTeamAStatement),
                        requireView().findViewById(R.id.rawTypesOfRunsGivenTeamADivider),
                        0
                    )
                    setupStatementGrid(
                        teamTypesOfRunsGiven!!.statementsTeamB,
                        requireView().findViewById(R.id.rvTypesOfRunsGivenTeamBStatement),
                        requireView().findViewById(R.id.rawTypesOfRunsGivenTeamADivider),
                        0
                    )

                }
            })
    }

    /**
     * Reports a card action to Firebase under fixed keys. Any exception from logging is caught and
     * printed so analytics never breaks the caller.
     */
    private fun logCardAction(cardName: String?,actionType:String) {
        try {
            FirebaseHelper.getInstance(activity).logEvent(
                "team_compare_card_action",
                "carName", cardName,
                "teamId", teamId,
                "actionType", actionType
            )

        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
