package com.norvirex.norvirex.insights.team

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
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.insights.adapter.TeamLastMatchesAdapter
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    private var binding: FragmentTeamCompareBinding? = null
    internal lateinit var shareView: View
    internal var teamA: Team? = null
    internal var teamB: Team? = null
    internal var overAllInsights: Statistics? = null
    internal var lastMatches: LastMatches? = null
    internal var overAllInsightsAdapter: StatisticsAdapter? = null
    internal var statisticsAdapter: StatisticsAdapter? = null
    internal var statsComparision: Statistics? = null
    private var teamALastMatchesAdapter: TeamLastMatchesAdapter? = null
    private var teamBLastMatchesAdapter: TeamLastMatchesAdapter? = null

    /**
     * Call only after teamA and teamB are set; the !! on their ids throws otherwise. The result
     * fills the overall-insights card, or hides it on error or when either side's stats are
     * missing.
     */
    fun getOverAllInsightsComparison() {
        ApiCallManager.enqueue("getTeamOverAllComparison", NorviRex.apiClient.getTeamOverAllComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResp: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is detached, so this return keeps
                    // later steps from touching views or the activity then.
                    if (!isAdded) {
                        return
                    }

                    if (errorResp != null) {
                        Logger.d("getTeamOverAllComparison err $errorResp")
                        // binding?. skips this when the view is already gone, but the !! on the
                        // card throws if the binding holds no card.
                        binding?.cardOverAllInsights!!.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    Logger.d("getTeamOverAllComparison ${response!!.data}")
                    val json = response.data as JsonObject

                    overAllInsights = gson!!.fromJson(response.data.toString(), Statistics::class.java)

                    binding?.apply {
                        // The outer container is made visible before the null check, so it stays
                        // shown even when the card below is hidden.
                        lnrOverAllInsights.visibility = View.VISIBLE

                        if (overAllInsights!!.teamA == null || overAllInsights!!.teamB == null) {
                            cardOverAllInsights!!.visibility = View.GONE
                            // apply is inline, so this return leaves onApiResponse itself and
                            // nothing after the apply block runs.
                            return
                        }

                        rvOverAllInsights!!.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        rvOverAllInsights!!.isNestedScrollingEnabled = false
                        overAllInsightsAdapter = StatisticsAdapter(
                            R.layout.raw_statistics, overAllInsights!!.teamA, overAllInsights!!.teamB, false)
                        rvOverAllInsights!!.adapter = overAllInsightsAdapter
                        tvOverAllInsights.text = overAllInsights!!.graphConfig!!.name
                        cardOverAllInsights!!.visibility = View.VISIBLE
                        tvOverAllInsightsTeamA.text = teamA!!.name
                        tvOverAllInsightsTeamB.text = teamB!!.name
                    }
                }
            }
        )
    }

    /**
     * Needs both teams set, as for the overall comparison. Each team's card shows only when that
     * team has recent matches.
     */
    fun getTeamCurrentFormComparison() {
        ApiCallManager.enqueue("getTeamCurrentFormComparison", NorviRex.apiClient.getTeamCurrentFormComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResp: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    if (errorResp != null) {
                        Logger.d("getTeamCurrentFormComparison err $errorResp")
                        // binding is null once the view is gone, and the safe call then skips the
                        // update.
                        binding?.apply {
                            cardCurrentForm?.visibility = View.GONE
                        }
                        return
                    }

                    gson = Gson()
                    Logger.d("getTeamCurrentFormComparison ${response!!.data}")
                    val json = response.data as JsonObject

                    lastMatches = gson!!.fromJson(response.data.toString(), LastMatches::class.java)

                    binding?.apply {
                        lnrCurrentForm.visibility = View.VISIBLE

                        tvCurrentForm.text = lastMatches!!.graphConfig!!.name

                        // A null list and an empty list are treated the same here: both hide this
                        // team's card.
                        if (lastMatches!!.teamA != null && lastMatches!!.teamA!!.isNotEmpty()) {
                            // -1 is passed as the id when teamA is null.
                            teamALastMatchesAdapter = TeamLastMatchesAdapter(teamA?.pk_teamID
                                ?: -1, lastMatches?.teamA)
                            rvTeamALastMatches.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            rvTeamALastMatches.isNestedScrollingEnabled = false
                            rvTeamALastMatches.adapter = teamALastMatchesAdapter
                            tvCurrentFormTeamAName.text = teamA!!.name
                            cardTeamACurrentForm.visibility = View.VISIBLE
                        } else {
                            cardTeamACurrentForm.visibility = View.GONE
                        }

                        if (lastMatches!!.teamB != null && lastMatches!!.teamB!!.isNotEmpty()) {
                            teamBLastMatchesAdapter = TeamLastMatchesAdapter(teamB?.pk_teamID
                                ?: -1, lastMatches?.teamB)
                            rvTeamBLastMatches.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            rvTeamBLastMatches.isNestedScrollingEnabled = false
                            rvTeamBLastMatches.adapter = teamBLastMatchesAdapter
                            cardTeamBCurrentForm.visibility = View.VISIBLE
                            tvCurrentFormTeamBName.text = teamB!!.name
                        } else {
                            cardTeamBCurrentForm.visibility = View.GONE
                        }

                        // The outer card stays visible if at least one team has matches; for
                        // example, 3 matches for teamA and an empty list for teamB shows only
                        // teamA's card inside it.
                        if ((lastMatches!!.teamA != null && lastMatches!!.teamA!!.isNotEmpty()) || (lastMatches!!.teamB != null && lastMatches!!.teamB!!.isNotEmpty())) {
                            cardCurrentForm.visibility = View.VISIBLE
                        } else {
                            cardCurrentForm.visibility = View.GONE
                        }

                        // Statements are set whatever the match lists hold, even when the outer
                        // card has just been hidden.
                        setStatements(lastMatches!!.statementsTeamA, rvCurrentFormTeamAStatement, rawCurrentFormTeamADivider, 0)
                        setStatements(lastMatches!!.statementsTeamB, rvCurrentFormTeamBStatement, rawCurrentFormTeamBDivider, 0)
                    }
                }
            }
        )
    }

}
