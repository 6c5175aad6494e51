package com.norvirex.norvirex.insights.team

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.norvirex.norvirex.insights.adapter.TopBowlerAdapter
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.GraphDataBestBatsman
import com.norvirex.norvirex.model.GraphDataBestBowler
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TossCompareModel
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

// Loads the team top bowler and toss comparisons and fills the related cards and lists.
class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    /**
     * Nullable, so the response callbacks use binding?.let and skip all view updates when it is
     * null.
     */
    private var binding: FragmentTeamCompareBinding? = null
    internal var teamA: Team? = null
    internal var teamB: Team? = null

    internal var topBatsman: GraphDataBestBatsman? = null
    internal var topBowler: GraphDataBestBowler? = null
    internal var tossComparision: TossCompareModel? = null
    internal var teamTypesOfRunsGiven: BowlingCompareTypesOfRuns? = null
    internal var teamTypesOfRunsScored: BowlingCompareTypesOfRuns? = null

    private var topBowlerAdapterTeamA: TopBowlerAdapter? = null
    private var topBowlerAdapterTeamB: TopBowlerAdapter? = null
    var typesOfRunsGivenAllTeamA: TypeOfRunsGraphModel? = null
    var typesOfRunsGivenAllTeamB: TypeOfRunsGraphModel? = null

    fun getTeamTopBowlerComparison() {
        // teamA and teamB must both be set before this is called, because their ids are read with
        // !! and a missing team throws. The fragment must also be attached, since requireActivity
        // throws otherwise.
        ApiCallManager.enqueue(
            "getTeamTopBowlerComparison",
            NorviRex.apiClient.getTeamTopBowlerComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // The reply can arrive after the fragment has been detached. Returning here
                    // keeps the callback from reaching requireActivity or the views once the
                    // fragment is no longer added.
                    if (!isAdded)
                        return
                    error?.let {
                        Logger.d("getTeamTopBowlerComparison err $error")
                        binding?.cardTopBowler!!.visibility = View.GONE
                        return
                    }
                    gson = Gson()
                    Logger.d("getTeamTopBowlerComparison " + response!!.data)
                    val obj: JsonObject = response.data as JsonObject
                    // Each successful response replaces topBowler and rebuilds both adapters
                    // below. Nothing from an earlier response is kept.
                    topBowler = gson!!.fromJson(response.data.toString(), GraphDataBestBowler::class.java)
                    binding?.let { binding ->
                        binding.lnrTopBowler.visibility = View.VISIBLE
                        binding.tvTopBowler.text = topBowler!!.graphConfig!!.name

                        // A null or empty list for a side hides only that side's card. An adapter
                        // is built only when the side has at least one bowler.
                        if (topBowler!!.teamA != null && !topBowler!!.teamA!!.isEmpty()) {
                            topBowlerAdapterTeamA = topBowler?.teamA?.let { TopBowlerAdapter(R.layout.raw_top_player, it) }
                            topBowlerAdapterTeamA!!.setCardBgColor(R.color.grayscale90)
                            topBowlerAdapterTeamA!!.setHasDivider(true)
                            binding.rvTeamATopBowler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                            // Turned off so the list does not take part in nested scrolling on its
                            // own.
                            binding.rvTeamATopBowler.isNestedScrollingEnabled = false
                            binding.rvTeamATopBowler.adapter = topBowlerAdapterTeamA
                            binding.tvTopBowlerTeamAName.text = teamA!!.name
                            binding.cardTeamATopBowler.visibility = View.VISIBLE
                        } else {
                            binding.cardTeamATopBowler.visibility = View.GONE
                        }


                        if (topBowler!!.teamB != null && !topBowler!!.teamB!!.isEmpty()) {
                            topBowlerAdapterTeamB = topBowler?.teamB?.let { TopBowlerAdapter(R.layout.raw_top_player, it) }
                            topBowlerAdapterTeamB!!.setCardBgColor(R.color.grayscale90)
                            topBowlerAdapterTeamB!!.setHasDivider(true)
                            binding.rvTeamBTopBowler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                            binding.rvTeamBTopBowler.isNestedScrollingEnabled = false
                            binding.rvTeamBTopBowler.adapter = topBowlerAdapterTeamB
                            binding.cardTeamBTopBowler.visibility = View.VISIBLE
                            binding.tvTopBowlerTeamBName.text = teamB!!.name
                        } else {
                            binding.cardTeamBTopBowler.visibility = View.GONE
                        }
                        // The outer card stays visible if at least one side has bowlers. It is
                        // hidden only when both lists are null or empty.
                        if (((topBowler!!.teamA != null && !topBowler!!.teamA!!.isEmpty()))
                            || ((topBowler!!.teamB != null && !topBowler!!.teamB!!.isEmpty())))
                            binding.cardTopBowler.visibility = View.VISIBLE
                        else
                            binding.cardTopBowler.visibility = View.GONE
                    }

                }
            }
        )
    }

    fun getTossComparison() {
        // Same preconditions as the top bowler call: both teams set and the fragment attached.
        ApiCallManager.enqueue(
            "getTeamTossComparison",
            NorviRex.apiClient.getTeamTossComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded)
                        return
                    // On error only the toss card is hidden. The other cards keep whatever they
                    // already show.
                    error?.let {
                        Logger.d("getTeamTossComparison err $error")
                        binding?.cardToss?.visibility = View.GONE
                        return
                    }
                    gson = Gson()
                    Logger.d("getTeamTeamComparison " + response!!.data)
                    val obj: JsonObject = response.data as JsonObject
                    tossComparision = gson!!.fromJson(response.data.toString(), TossCompareModel::class.java)
                    binding?.let { binding ->
                        binding.lnrToss.visibility = View.VISIBLE
                        // A null parse result hides the card and skips setTossInsightData.
                        if (tossComparision != null) {
                            binding.tvToss.text = tossComparision!!.graphConfig!!.name
                            binding.tvTossInsightsTeamAName.text = teamA!!.name
                            binding.tvTossInsightsTeamBName.text = teamB!!.name
                            binding.cardToss.visibility = View.VISIBLE
                            binding.cardTossInsightsTeamA.visibility = View.VISIBLE
                            binding.cardTossInsightsTeamB.visibility = View.VISIBLE
                            setTossInsightData(tossComparision!!)
                        } else
                            binding.cardToss.visibility = View.GONE

                        // These calls run even when tossComparision is null, and then pass null
                        // lists for both teams.
                        val listTeamA = tossComparision?.statementsTeamA
                        setStatements(listTeamA, binding.rvTossInsightsTeamAStatement, binding.rawTossInsightsTeamADivider, 0)
                        val listTeamB = tossComparision?.statementsTeamB
                        setStatements(listTeamB, binding.rvTossInsightsTeamBStatement, binding.rawTossInsightsTeamBDivider, 0)
                    }

                }
            }
        )
    }
}
