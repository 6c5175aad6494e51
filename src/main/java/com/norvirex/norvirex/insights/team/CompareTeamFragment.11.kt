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
import com.norvirex.norvirex.insights.adapter.TopBatsManAdapter
import com.norvirex.norvirex.model.GraphDataBestBatsman
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Shows a stats comparison and each side's top batsmen for teamA and teamB. Both teams must be set
 * before either request is made, or the !! lookups throw.
 */
class CompareTeamFragment : Fragment(), InsightsFilter,
    Tooltip.Callback {

    /**
     * Null whenever no view is bound, so callbacks check it before touching any view.
     */
    private var binding: FragmentTeamCompareBinding? = null
    internal var teamA: Team? = null
    internal var teamB: Team? = null

    private var topBatsmanAdapterTeamA: TopBatsManAdapter? = null
    private var topBatsmanAdapterTeamB: TopBatsManAdapter? = null

    /**
     * Requires teamA and teamB to be non-null; their pk_teamID values are sent as the two sides
     * being compared.
     */
    fun getTeamStatsComparison() {
        val progressDialog = Utils.showProgress(requireActivity(), true)
        ApiCallManager.enqueue("getTeamStatsComparison", NorviRex.apiClient.getTeamStatsComparison(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken,
            teamA!!.pk_teamID,
            teamB!!.pk_teamID
        ), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                // The response can arrive after the fragment has left its activity, so nothing is
                // touched then.
                if (!isAdded)
                    return

                if (error == null) {
                    gson = Gson()

                    Logger.d("getTeamStatsComparison " + baseResponse!!.data)
                    // The fragment can still be added while its view is gone; the stats are still
                    // parsed, but nothing is shown.
                    if (binding != null) {
                        binding!!.lnrStats.visibility = View.VISIBLE
                        val data: JsonObject = baseResponse.data as JsonObject

                        statsComparision = gson!!.fromJson(
                            baseResponse.data.toString(),
                            Statistics::class.java
                        )

                        // StatisticsAdapter pairs rows from both teams, so the card is hidden
                        // unless both sides are present.
                        if (statsComparision!!.teamA != null && statsComparision!!.teamB != null) {
                            binding!!.rvStats.layoutManager =
                                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            // The list sits inside an outer scrolling layout and scrolls with it.
                            binding!!.rvStats.isNestedScrollingEnabled = false

                            statisticsAdapter = StatisticsAdapter(
                                R.layout.raw_statistics, statsComparision!!.teamA,
                                statsComparision!!.teamB, false
                            )
                            binding!!.rvStats.adapter = statisticsAdapter
                            // Expects graphConfig in the response whenever both teams are present;
                            // a missing one throws here.
                            binding!!.tvStats.text = statsComparision!!.graphConfig!!.name

                            binding!!.cardStats.visibility = View.VISIBLE

                            binding!!.tvStatsTeamA.text = teamA!!.name
                            binding!!.tvStatsTeamB.text = teamB!!.name
                        } else {
                            binding!!.cardStats.visibility = View.GONE
                        }
                    }
                    Utils.hideProgress(progressDialog)
                } else {
                    Utils.hideProgress(progressDialog)
                    Logger.d("getTeamStatsComparison err " + error)
                     // binding may already be null on the error path, hence the safe calls.
                     binding?.cardStats?.visibility = View.GONE

                }
            }
        })
    }

    /**
     * Unlike the stats request, this one shows no progress dialog.
     */
    fun getTeamTopBatsmanComparison() {
        ApiCallManager.enqueue("getTeamTopBatsmanComparison", NorviRex.apiClient.getTeamTopBatsmanComparison(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken,
            teamA!!.pk_teamID,
            teamB!!.pk_teamID
        ), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded)
                    return

                if (error == null) {
                    gson = Gson()

                    Logger.d("getTeamTopBatsmanComparison " + baseResponse!!.data)
                    val data: JsonObject = baseResponse.data as JsonObject
                    topBatsman = gson!!.fromJson(
                        baseResponse.data.toString(),
                        GraphDataBestBatsman::class.java
                    )
                    if (binding != null) {
                        binding!!.lnrTopBatsman.visibility = View.VISIBLE

                        // graphConfig is read before the team lists are checked, so it must be
                        // present even when both lists are empty.
                        binding!!.tvTopBatsman.text = topBatsman!!.graphConfig!!.name

                        // A null or empty list hides only this team's card; team B is decided
                        // independently below.
                        if (topBatsman!!.teamA != null && topBatsman!!.teamA!!.isNotEmpty()) {
                            // Cannot be null here because teamA was checked just above, which
                            // keeps the following !! calls valid.
                            topBatsmanAdapterTeamA = topBatsman?.teamA?.let {
                                TopBatsManAdapter(R.layout.raw_top_player, it)
                            }
                            topBatsmanAdapterTeamA!!.setCardBgColor(R.color.grayscale90)
                            topBatsmanAdapterTeamA!!.setHasDivider(true)

                            binding!!.rvTeamATopBatsman.layoutManager =
                                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            binding!!.rvTeamATopBatsman.isNestedScrollingEnabled = false
                            binding!!.rvTeamATopBatsman.adapter = topBatsmanAdapterTeamA
                            binding!!.tvTopBatsmanTeamAName.text = teamA!!.name
                            binding!!.cardTeamATopBatsman.visibility = View.VISIBLE
                        } else {
                            binding!!.cardTeamATopBatsman.visibility = View.GONE
                        }

                        // Same rule as team A: a null or empty list hides only this card.
                        if (topBatsman!!.teamB != null && topBatsman!!.teamB!!.isNotEmpty()) {
                            topBatsmanAdapterTeamB = topBatsman?.teamB?.let {
                                TopBatsManAdapter(R.layout.raw_top_player, it)
                            }
                            topBatsmanAdapterTeamB!!.setCardBgColor(R.color.grayscale90)
                            topBatsmanAdapterTeamB!!.setHasDivider(true)

                            binding!!.rvTeamBTopBatsman.layoutManager =
                                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            binding!!.rvTeamBTopBatsman.isNestedScrollingEnabled = false
                            binding!!.rvTeamBTopBatsman.adapter = topBatsmanAdapterTeamB
                            binding!!.cardTeamBTopBatsman.visibility = View.VISIBLE
                            binding!!.tvTopBatsmanTeamBName.text = teamB!!.name
                        } else {
                            binding!!.cardTeamBTopBatsman.visibility = View.GONE
                        }

                        // The outer card is shown when at least one team has top batsmen
                        if ((topBatsman!!.teamA != null && topBatsman!!.teamA!!.isNotEmpty())
                            || (topBatsman!!.teamB != null && topBatsman!!.teamB!!.isNotEmpty())) {
                            binding!!.cardTopBatsman.visibility = View.VISIBLE
                        } else {
                            binding!!.cardTopBatsman.visibility = View.GONE
                        }
                    }

                } else {
                    Logger.d("getTeamTopBatsmanComparison err " + error)
                     // Hiding the outer card also hides both team cards inside it.
                     binding?.cardTopBatsman?.visibility = View.GONE

                }
            }
        })
    }
}
