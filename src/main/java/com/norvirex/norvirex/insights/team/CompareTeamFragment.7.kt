package com.norvirex.norvirex.insights.team

import android.graphics.Paint
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentTeamCompareBinding
import com.norvirex.norvirex.model.AverageRunsModel
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.util.ArrayList

/**
 * Compares teamA and teamB side by side. Both teams must be set before any comparison request,
 * because their ids are read with a non-null assertion.
 */
class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    var teamA: Team? = null
    var teamB: Team? = null
    var binding: FragmentTeamCompareBinding? = null
    internal var averageRunsGiven: AverageRunsModel? = null
    internal var averageRunsScored: AverageRunsModel? = null
    internal var teamTypesOfRunsGiven: BowlingCompareTypesOfRuns? = null
    internal var teamTypesOfRunsScored: BowlingCompareTypesOfRuns? = null
    internal var typesOfRunsGivenAllTeamA: TypeOfRunsGraphModel? = null
    internal var typesOfRunsGivenAllTeamB: TypeOfRunsGraphModel? = null
    internal var typesOfRunsScoredAllTeamA: TypeOfRunsGraphModel? = null
    internal var typesOfRunsScoredAllTeamB: TypeOfRunsGraphModel? = null
    internal var typesOfWicketsFilterTypes: ArrayList<*>? = null
    internal var typesOfRunsBatsmanType: String? = null
    /**
     * The two selected filters index into typesOfWicketsFilterTypes, which supplies the labels for
     * both runs charts.
     */
    internal var selectedFilterTypesOfRunsScored: Int? = null
    internal var selectedFilterTypesOfRunsGiven: Int? = null

    // Filter index: 0 = all, 1 = left-handed, 2 = right-handed batters
    fun filterTypesOfRunsGiven() {
        // Any value other than 1 or 2 falls back to the all-batters series.
        when (selectedFilterTypesOfRunsGiven) {
            0 -> {
                typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.all
                typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.all
            }
            1 -> {
                typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.lhb
                typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.lhb
            }
            2 -> {
                typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.rhb
                typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.rhb
            }
            else -> {
                typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.all
                typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.all
            }
        }
        // The selected index must be non-null and within typesOfWicketsFilterTypes, and the
        // element there must be a FilterModel, or this line throws. typesOfRunsBatsmanType is
        // shared by both charts, so the last filter applied sets it.
        typesOfRunsBatsmanType = (typesOfWicketsFilterTypes!!.get(selectedFilterTypesOfRunsGiven!!) as FilterModel).name

        // teamTypesOfRunsGiven and its teamA and teamB must already be loaded. Both are
        // dereferenced with non-null assertions above.
        setTypesOfRunsData(
            binding?.chartTypesOfRunsGiven,
            binding?.tvTypesOfRunsGivenTeamAName,
            binding?.tvTypesOfRunsGivenTeamBName,
            typesOfRunsGivenAllTeamA, typesOfRunsGivenAllTeamB,
            true,
            true,
            teamTypesOfRunsGiven!!.graphConfig
        )
    }

    /**
     * Same as filterTypesOfRunsGiven, but for runs scored. It writes the same
     * typesOfRunsBatsmanType field.
     */
    fun filterTypesOfRunsScored() {
        when (selectedFilterTypesOfRunsScored) {
            0 -> {
                typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.all
                typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.all
            }
            1 -> {
                typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.lhb
                typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.lhb
            }
            2 -> {
                typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.rhb
                typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.rhb
            }
            else -> {
                typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.all
                typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.all
            }
        }

        typesOfRunsBatsmanType = (typesOfWicketsFilterTypes!!.get(selectedFilterTypesOfRunsScored!!) as FilterModel).name

        setTypesOfRunsData(
            binding?.chartTypesOfRunsScored,
            binding?.tvTypesOfRunsScoredTeamAName,
            binding?.tvTypesOfRunsScoredTeamBName, typesOfRunsScoredAllTeamA,
            typesOfRunsScoredAllTeamB,
            true,
            true,
            teamTypesOfRunsScored!!.graphConfig
        )
    }

    //getAvgRunsGivenComparison
    fun getAvgRunsGivenComparison() {
        ApiCallManager.enqueue(
            "getAvgRunsGivenComparison",
            NorviRex.apiClient.getTeamAverageRunsGivenComparison(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken,
                teamA!!.pk_teamID,
                teamB!!.pk_teamID
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(response: ErrorResponse?, response1: BaseResponse?) {
                    // The response can arrive after the fragment is detached. Views and
                    // requireActivity are touched only while it is added.
                    if (isAdded) {
                        // A null ErrorResponse means success, and then response1 is expected to be
                        // non-null.
                        if (response == null) {
                            gson = Gson()
                            Logger.d("getAvgRunsGivenComparison ${response1!!.data}")
                            // The payload must be a JSON object, or the cast throws.
                            averageRunsGiven = (response1.data as JsonObject).let {
                                gson!!.fromJson(
                                    it.toString(),
                                    AverageRunsModel::class.java
                                )
                            }

                            binding?.run {
                                // The container is shown on every success. When there is no graph
                                // data, only the card inside it is hidden.
                                binding?.lnrAvgRunsGiven!!.visibility = View.VISIBLE
                                when {
                                    averageRunsGiven!!.graphData != null -> {
                                        chartAvgRunGiven.visibility = View.VISIBLE
                                        setAvgRunsData(
                                            chartAvgRunGiven,
                                            tvAvgRunGivenTeamAName,
                                            tvAvgRunGivenTeamBName,
                                            ivArrowAvgRunGiven,
                                            averageRunsGiven!!,
                                            true,
                                            true,
                                            R.string.avg_runs_marker
                                        )
                                        // When graphData is present, graphConfig must be present
                                        // too, since it supplies the title, axis labels and
                                        // legend.
                                        tvAvgRunGiven.text = averageRunsGiven!!.graphConfig!!.name
                                        tvAvgRunGivenXaxis.text =
                                            averageRunsGiven!!.graphConfig!!.xAxisText
                                        tvAvgRunGivenYAxis.text =
                                            averageRunsGiven!!.graphConfig!!.yAxisText

                                        tvAvgRunGivenXaxis.visibility = View.VISIBLE
                                        tvAvgRunGivenYAxis.visibility = View.VISIBLE
                                        ivShareAvgRunGiven.visibility = View.VISIBLE

                                        setTeamLegend(
                                            tvAvgRunGivenTeamAName,
                                            tvAvgRunGivenTeamBName,
                                            ivAvgRunGivenLegendTeamA,
                                            ivAvgRunGivenLegendTeamB,
                                            averageRunsGiven!!.graphConfig!!
                                        )

                                        // Plain assignment replaces any other paint flags instead
                                        // of adding underline to them.
                                        tvAvgRunGivenTeamAName.paintFlags =
                                            Paint.UNDERLINE_TEXT_FLAG
                                        tvAvgRunGivenTeamBName.paintFlags =
                                            Paint.UNDERLINE_TEXT_FLAG

                                        cardAvgRunGiven.visibility = View.VISIBLE
                                    }
                                    else -> {
                                        // Clearing stops a chart from an earlier response staying
                                        // behind the hidden card.
                                        chartAvgRunGiven.clear()
                                        tvAvgRunGivenXaxis.visibility = View.GONE
                                        tvAvgRunGivenYAxis.visibility = View.GONE
                                        // INVISIBLE keeps the share icon's space in the layout,
                                        // while the axis labels collapse with GONE.
                                        ivShareAvgRunGiven.visibility = View.INVISIBLE
                                        cardAvgRunGiven.visibility = View.GONE
                                    }
                                }
                            }
                        } else {
                            Logger.d("getAvgRunsGivenComparison err $response")
                            // On error only the card is hidden. lnrAvgRunsGiven keeps whatever
                            // visibility it already had.
                            binding?.cardAvgRunGiven!!.visibility = View.GONE
                        }
                    }
                }
            })
    }
}
