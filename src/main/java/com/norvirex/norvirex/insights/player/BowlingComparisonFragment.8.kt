package com.norvirex.norvirex.insights.player

import android.view.View
import androidx.fragment.app.Fragment
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.goneVisible
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareHorizontalLegendsBinding
import com.norvirex.norvirex.insights.adapter.BadgesCompareAdapter
import com.norvirex.norvirex.insights.adapter.BowlingStatisticsAdapter
import com.norvirex.norvirex.insights.model.CompareExtrasData
import com.norvirex.norvirex.insights.model.TypesOfWicketsData
import com.norvirex.norvirex.model.BadgesData
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.Statistics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Bowling comparison between the player in playerId and playerBDetails, with a statistics card and
 * a badges card, each filled by its own request.
 */
class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    private var binding: FragmentBowlingComparisionBinding? = null


    var infoView: SquaredImageView? = null
    var shareView: View? = null

    internal var gson: Gson? = null

    private var playerId: Int? = null
    var playerBDetails: PlayerDataItem? = null
    /**
     * Sent unchanged with both comparison requests, so both cards use the same filter.
     */
    var queryMap: Map<String, String?>? = null
    var playerADetails: PlayerInsights? = null
    /**
     * A missing id for either player is sent as -1 rather than skipping the request.
     */
    fun getPlayerBowlingComparisonPerformanceAgainstBatsman() {
        ApiCallManager.enqueue(
            "getPlayerBowlingComparisonPerformanceAgainstBatsman",
            NorviRex.apiClient.getPlayerBowlingComparisonPerformanceAgainstBatsman(
                Utils.udid(
                    activity
                ), NorviRex.getApp().accessToken,
                playerId ?: -1,
                playerBDetails?.playerId ?: -1, queryMap
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, res: BaseResponse?) {
                    // The response can arrive after the fragment is detached; returning early
                    // keeps it off views and requireActivity().
                    if (isAdded.not()) {
                        return
                    }

                    // On error only this card is hidden; other cards keep their current state.
                    if (err != null) {
                        Logger.d("getPlayerBowlingComparisonPerformanceAgainstBatsman err $err")
                        binding?.includeBowlingComparison?.cardRecyclerView?.gone()
                        return
                    }
                    gson = Gson()
                    // The payload is read as a JSON object and mapped onto Statistics through its
                    // string form.
                    val jsonObject = res?.data as JsonObject
                    Logger.d("getPlayerBowlingComparisonPerformanceAgainstBatsman $jsonObject")
                    comparisonData = gson?.fromJson(jsonObject.toString(), Statistics::class.java)

                    binding?.lnrInsightData?.visible()

                    binding?.includeBowlingComparison?.apply {
                        headerView.titleView().text = comparisonData?.graphConfig?.name

                        // The info and video icons depend on whether help text and a help video
                        // are present.
                        headerView.infoView().goneVisible(comparisonData?.graphConfig?.helpText.isNullOrEmpty())
                        headerView.videoView().goneVisible(
                            comparisonData?.graphConfig?.helpVideo.isNullOrEmpty() || false
                        )
                        headerView.shareView().visible()

                        // The card is shown first and hidden again below when there are no rows to
                        // list.
                        cardRecyclerView.visible()
                        if (comparisonData?.graphData.isNullOrEmpty().not()) {


                            val adapter = BowlingStatisticsAdapter(
                                R.layout.raw_statistics,
                                comparisonData?.graphData
                            )
                            recyclerView.adapter = adapter

                            setLockView(layData, viewLock, comparisonData?.graphConfig)

                        } else {
                            binding?.includeBowlingComparison?.cardRecyclerView?.gone()
                        }
                    }
                }
            })
    }

    /**
     * Loads the badge comparison for both players and fills the badges card, legend and lock view.
     */
    fun getPlayerCompareBowlingBadges() {
        ApiCallManager.enqueue(
            "getPlayerCompareBowlingBadges",
            NorviRex.apiClient.getPlayerCompareBowlingBadges(
                Utils.udid(
                    activity
                ), NorviRex.getApp().accessToken,
                playerId ?: -1, playerBDetails?.playerId ?: -1, queryMap
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, res: BaseResponse?) {
                    if (isAdded.not()) {
                        return
                    }

                    if (err != null) {
                        Logger.d("getPlayerCompareBowlingBadges err $err")
                        binding?.includeBadges?.cardRecyclerView?.gone()
                        return
                    }
                    gson = Gson()
                    val jsonObject = res?.jsonObject
                    Logger.d("getPlayerCompareBowlingBadges $jsonObject")
                    badgesData = gson?.fromJson(jsonObject.toString(), BadgesData::class.java)


                    binding?.includeBadges?.apply {
                        cardRecyclerView.visible()
                        if (badgesData?.data.isNullOrEmpty().not()) {
                            // The non-empty check above also rules out null, so the non-null
                            // assertion on the badge list holds here.
                            val adapter = BadgesCompareAdapter(
                                R.layout.raw_compare_badge,
                                badgesData?.data!!,
                                requireActivity(),
                                false
                            )
                            adapter.setGraphConfig(badgesData?.graphConfig)
                            recyclerView.adapter = adapter
                            headerView.titleView().text = badgesData?.graphConfig?.name
                            headerView.infoView().goneVisible(badgesData?.graphConfig?.helpText.isNullOrEmpty())
                            headerView.videoView().goneVisible(
                                badgesData?.graphConfig?.helpVideo.isNullOrEmpty() || false
                            )
                            headerView.shareView().visible()

                            // The legend is filled only when its binding exists; otherwise this
                            // step is skipped.
                            badgesLegendsBinding?.apply {
                                setPlayerLegend(
                                    tvPlayerAName, tvPlayerBName, ivLegendPlayerA, ivLegendPlayerB,
                                    badgesData?.graphConfig
                                )
                            }

                            setLockView(layData, viewLock, badgesData?.graphConfig)
                        } else {
                            // An empty or missing badge list hides the whole card instead of
                            // showing an empty list.
                            binding?.includeBadges?.cardRecyclerView?.gone()
                        }
                    }
                }
            })

    }

    var outTypeGraphData: TypesOfWicketsData? = null

    var extrasGraphData: CompareExtrasData? = null

    var badgesData: BadgesData? = null

    private var badgesLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null

    /**
     * Returns the highest single out-type count of either player and shows each player's total.
     */
    fun getMaximumCount(outTypeGraphData: List<OutTypeGraph>): Float {
        var maximumValue = 0f
        var totalPlayerA = 0
        var totalPlayerB = 0
        for (i in outTypeGraphData.indices) {
            totalPlayerA += outTypeGraphData[i].totalCountPlayerA
            totalPlayerB += outTypeGraphData[i].totalCountPlayerB
            if (outTypeGraphData[i].totalCountPlayerA > maximumValue) {
                maximumValue = outTypeGraphData[i].totalCountPlayerA.toFloat()
            }
            if (outTypeGraphData[i].totalCountPlayerB > maximumValue) {
                maximumValue = outTypeGraphData[i].totalCountPlayerB.toFloat()
            }
        }

        // Side effect: the totals are written to the out-type labels, so calling this also updates
        // the UI.
        binding?.includeOutType?.tvOutTypePlayerATotal?.text = "Total: $totalPlayerA"
        binding?.includeOutType?.tvOutTypePlayerBTotal?.text = "Total: $totalPlayerB"

        return maximumValue
    }

}
