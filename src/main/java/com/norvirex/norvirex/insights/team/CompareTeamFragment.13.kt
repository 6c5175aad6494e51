package com.norvirex.norvirex.insights.team

import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentTeamCompareBinding
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    var binding: FragmentTeamCompareBinding? = null
    var teamA: Team? = null
    var teamB: Team? = null

    //graph data
    private var typesOfRunsBatsmanType: String? = null

    //graph data
    var typesOfRunsGivenAllTeamA: TypeOfRunsGraphModel? = null
    var typesOfRunsGivenAllTeamB: TypeOfRunsGraphModel? = null
    var typesOfRunsScoredAllTeamA: TypeOfRunsGraphModel? = null
    var typesOfRunsScoredAllTeamB: TypeOfRunsGraphModel? = null

    // Loads the types of runs given by both teams and shows the chart, legends and statements
    fun getTypesOfRunsGivenComparison() {
        // Both teamA and teamB must be set before this call, since their ids are read with !!.
        ApiCallManager.enqueue("getTeamTypesOfRunsGivenComparison",
            NorviRex.apiClient.getTeamTypesOfRunsGivenComparison(Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken,
                teamA!!.pk_teamID,
                teamB!!.pk_teamID),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is detached, when
                    // requireActivity() and view access would throw, so the result is dropped.
                    if (!isAdded) {
                        return
                    } else if (errorResponse != null) {
                        Logger.d("getTeamTypesOfRunsGivenComparison err $errorResponse")
                        binding?.cardTypesOfRunsGiven!!.visibility = View.GONE
                    } else {
                        gson = Gson()
                        Logger.d("getTeamTypesOfRunsGivenComparison ${response!!.data}")
                        val gsonResponse = response.data as JsonObject
                        teamTypesOfRunsGiven = gson!!.fromJson(
                            response.data.toString(),
                            BowlingCompareTypesOfRuns::class.java
                        )
                        // The view may be gone while the fragment is still added; the parsed data
                        // stays stored but nothing is drawn.
                        val binding = binding ?: return
                        binding.lnrTypesOfRunsGiven.visibility = View.VISIBLE
                        //for teams
                        typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.all
                        typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.all

                        // The card is hidden only when both teams lack data; if one side has data,
                        // the chart is still drawn with the other side null.
                        if (typesOfRunsGivenAllTeamA == null && typesOfRunsGivenAllTeamB == null) {
                            binding.chartTypesOfRunsGiven.clear()
                            binding.ivFilterTypesOfRunsGiven.visibility = View.INVISIBLE
                            binding.ivShareTypesOfRunsGiven.visibility = View.INVISIBLE
                            binding.cardTypesOfRunsGiven.visibility = View.GONE
                        } else {
                            // Each fresh load resets the batter filter to the "all" view, matching
                            // the "all" data just stored.
                            typesOfRunsBatsmanType = "All Batter"
                            binding.chartTypesOfRunsGiven.visibility = View.VISIBLE
                            setTypesOfRunsData(
                                binding.chartTypesOfRunsGiven,
                                binding.tvTypesOfRunsGivenTeamAName,
                                binding.tvTypesOfRunsGivenTeamBName,
                                typesOfRunsGivenAllTeamA,
                                typesOfRunsGivenAllTeamB,
                                true,
                                true,
                                teamTypesOfRunsGiven!!.graphConfig
                            )
                            // In this branch graphConfig must be non-null, because the title and
                            // axis labels read it with !!.
                            binding.tvTypesOfRunsGiven.text =
                                teamTypesOfRunsGiven!!.graphConfig!!.name
                            binding.tvTypesOfRunsGivenXaxis.text =
                                teamTypesOfRunsGiven!!.graphConfig!!.xAxisText
                            binding.tvTypesOfRunsGivenYAxis.text =
                                teamTypesOfRunsGiven!!.graphConfig!!.yAxisText

                            binding.ivFilterTypesOfRunsGiven.visibility = View.VISIBLE
                            binding.ivShareTypesOfRunsGiven.visibility = View.VISIBLE

                            setTeamLegend(
                                binding.tvTypesOfRunsGivenTeamAName,
                                binding.tvTypesOfRunsGivenTeamBName,
                                binding.ivTypesOfRunsGivenLegendTeamA,
                                binding.ivTypesOfRunsGivenLegendTeamB, teamTypesOfRunsGiven!!.graphConfig!!
                            )

                            // The card is shown only after the chart, labels and legends are
                            // filled, so it never appears half-populated.
                            binding.cardTypesOfRunsGiven.visibility = View.VISIBLE
                        }

                        //team statement
                        setStatements(
                            teamTypesOfRunsGiven!!.statementsTeamA,
                            binding.rvTypesOfRunsGivenTeamAStatement,
                            binding.rawTypesOfRunsGivenTeamADivider,
                            0
                        )
                        setStatements(
                            teamTypesOfRunsGiven!!.statementsTeamB,
                            binding.rvTypesOfRunsGivenTeamBStatement,
                            binding.rawTypesOfRunsGivenTeamADivider,
                            0
                        )

                    }
                }
            })
    }
}
