package com.norvirex.norvirex.insights.team

import android.graphics.Paint
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.norvirex.norvirex.insights.adapter.HighlightPartnershipAdapter
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.model.AverageRunsModel
import com.norvirex.norvirex.model.Extras
import com.norvirex.norvirex.model.HighestPartnershipModel
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Shows head-to-head insight cards for teamA and teamB, and each card is filled from its own API
 * call.
 */
class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    private var binding: FragmentTeamCompareBinding? = null
    internal var extrasGraphData: Extras? = null
    internal var faceOff: Statistics? = null
    internal var faceOffAdapter: StatisticsAdapter? = null
    internal var gson: Gson? = null
    internal var teamA: Team? = null
    internal var teamB: Team? = null

    internal var highestPartnership: HighestPartnershipModel? = null
    private var teamAHighestPartnershipAdapter: HighlightPartnershipAdapter? = null
    private var teamBHighestPartnershipAdapter: HighlightPartnershipAdapter? = null

    /**
     * Loads the average-runs comparison. teamA and teamB must both be set before this runs,
     * because the !! on their ids throws otherwise.
     */
    fun getAvgRunsScoredComparison() {
        ApiCallManager.enqueue("getAvgRunsScoredComparison", NorviRex.apiClient.getTeamAverageRunsScoredComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID), object : CallbackAdapter() {
            override fun onApiResponse(ex: ErrorResponse?, response: BaseResponse?) {
                // The response can arrive after the fragment is detached, so nothing touches views
                // or the activity past this point.
                if (!isAdded) return
                if (ex != null) {
                    Logger.d("getAvgRunsScoredComparison err $ex")
                    binding?.cardAvgRunScored!!.visibility = View.GONE
                    return
                }
                gson = Gson()
                Logger.d("getAvgRunsScoredComparison ${response!!.data}")
                // The response data is expected to be a JSON object
                response.data as JsonObject
                // A payload that is not a JSON object throws at the cast above, before it is
                // parsed here.
                averageRunsScored = gson!!.fromJson(response.data.toString(), AverageRunsModel::class.java)
                // If the view is already destroyed, binding is null and all UI updates are
                // skipped.
                binding?.let {
                    it.lnrAvgRunScored.visibility = View.VISIBLE
                    // Without graphData the chart is cleared and the card hidden, so an earlier
                    // result is not left on screen.
                    if (averageRunsScored!!.graphData != null) {
                        it.chartAvgRunScored.visibility = View.VISIBLE
                        setAvgRunsData(it.chartAvgRunScored, it.tvAvgRunScoredTeamAName, it.tvAvgRunScoredTeamBName, it.ivArrowAvgRunScored, averageRunsScored!!, true, true, R.string.avg_runs_marker)

                        it.tvAvgRunScored.text = averageRunsScored!!.graphConfig!!.name
                        it.tvAvgRunScoredXaxis.text = averageRunsScored!!.graphConfig!!.xAxisText
                        it.tvAvgRunScoredYAxis.text = averageRunsScored!!.graphConfig!!.yAxisText
                        it.tvAvgRunScoredXaxis.visibility = View.VISIBLE
                        it.tvAvgRunScoredYAxis.visibility = View.VISIBLE
                        it.ivShareAvgRunScored.visibility = View.VISIBLE

                        // set legend
                        setTeamLegend(it.tvAvgRunScoredTeamAName, it.tvAvgRunScoredTeamBName, it.ivAvgRunScoredLegendTeamA, it.ivAvgRunScoredLegendTeamB, averageRunsScored!!.graphConfig!!)

                        // This assignment replaces all existing paint flags with underline only,
                        // rather than adding to them.
                        it.tvAvgRunScoredTeamAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        it.tvAvgRunScoredTeamBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG

                        it.cardAvgRunScored.visibility = View.VISIBLE
                    } else {
                        it.chartAvgRunScored.clear()
                        it.tvAvgRunScoredXaxis.visibility = View.GONE
                        it.tvAvgRunScoredYAxis.visibility = View.GONE
                        it.ivShareAvgRunScored.visibility = View.INVISIBLE
                        it.cardAvgRunScored.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Loads the highest-partnership lists for both teams. It has the same teamA/teamB
     * preconditions as the average-runs call.
     */
    fun getHighestPartnershipComparison() {
        ApiCallManager.enqueue("getHighestPartnershipComparison", NorviRex.apiClient.getTeamHighestPartnershipComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID), object : CallbackAdapter() {
            override fun onApiResponse(ex: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) return
                if (ex != null) {
                    Logger.d("getHighestPartnershipComparison err $ex")
                    binding?.cardHighestPartnership!!.visibility = View.GONE
                    return
                }
                gson = Gson()
                Logger.d("getHighestPartnershipComparison ${response!!.data}")
                // The response data is expected to be a JSON object
                response.data as JsonObject
                highestPartnership = gson!!.fromJson(response.data.toString(), HighestPartnershipModel::class.java)

                binding?.let {
                    it.lnrHighestPartnership.visibility = View.VISIBLE
                    // graphConfig must be present, because its name is shown here and it is passed
                    // to both adapters.
                    it.tvHighestPartnership.text = highestPartnership!!.graphConfig!!.name

                    // Each team gets its own card. A null or empty list hides only that team's
                    // card.
                    if (highestPartnership!!.teamA != null && highestPartnership!!.teamA!!.isNotEmpty()) {
                        teamAHighestPartnershipAdapter = HighlightPartnershipAdapter(R.layout.raw_highlights_best_duo, highestPartnership!!.teamA!!, highestPartnership!!.graphConfig!!)
                        it.rvTeamAHighestPartnership.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        // Turning off nested scrolling lets the list scroll with the outer page
                        // instead of on its own.
                        it.rvTeamAHighestPartnership.isNestedScrollingEnabled = false
                        it.rvTeamAHighestPartnership.adapter = teamAHighestPartnershipAdapter
                        it.tvHighestPartnershipTeamAName.text = teamA!!.name
                        it.cardTeamAHighestPartnership.visibility = View.VISIBLE
                    } else {
                        it.cardTeamAHighestPartnership.visibility = View.GONE
                    }

                    if (highestPartnership!!.teamB != null && highestPartnership!!.teamB!!.isNotEmpty()) {
                        teamBHighestPartnershipAdapter = HighlightPartnershipAdapter(R.layout.raw_highlights_best_duo, highestPartnership!!.teamB!!, highestPartnership!!.graphConfig!!)
                        it.rvTeamBHighestPartnership.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        it.rvTeamBHighestPartnership.isNestedScrollingEnabled = false
                        it.rvTeamBHighestPartnership.adapter = teamBHighestPartnershipAdapter

                        it.cardTeamBHighestPartnership.visibility = View.VISIBLE
                        it.tvHighestPartnershipTeamBName.text = teamB!!.name
                    } else {
                        it.cardTeamBHighestPartnership.visibility = View.GONE
                    }

                    // The outer card stays visible if either team has at least one partnership. It
                    // is hidden only when both lists are null or empty.
                    if ((highestPartnership!!.teamA != null && highestPartnership!!.teamA!!.isNotEmpty()) || (highestPartnership!!.teamB != null && highestPartnership!!.teamB!!.isNotEmpty())) {
                        it.cardHighestPartnership.visibility = View.VISIBLE
                    } else {
                        it.cardHighestPartnership.visibility = View.GONE
                    }
                }
            }
        })
    }
}
