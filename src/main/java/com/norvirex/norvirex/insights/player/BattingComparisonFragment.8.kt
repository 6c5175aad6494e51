package com.norvirex.norvirex.insights.player

import android.view.View
import androidx.fragment.app.Fragment
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.invisible
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.goneVisible
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareVerticalLegendsBinding
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.insights.model.CompareBattingPositionData
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.Statistics
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONObject

/**
 * Fragment comparing the batting of the player with playerId against playerBDetails; each request
 * fills one card of the binding.
 */
class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {
    var battingPositionLegendsBinding: RawPlayerCompareVerticalLegendsBinding? = null
    var binding: FragmentBattingComparisonBinding? = null
    var compareBattingPositionData: CompareBattingPositionData? = null
    var currentForm: LastMatches? = null
    var infoView: SquaredImageView? = null
    var playerBDetails: PlayerDataItem? = null
    var shareView: View? = null
    var statistics: Statistics? = null
    var selectedFilterBattingPosition: Int? = null
    var matchInningsFilterTypes: ArrayList<FilterModel>? = null
    var playerId: Int? = null
    var queryMap: Map<String, String>? = null

    /**
     * A missing player id is sent as -1. The filter id comes from matchInningsFilterTypes at
     * selectedFilterBattingPosition (null counts as 0), and is null when the list is null or the
     * index is out of range.
     */
    fun getPlayerCompareBattingPosition() {
        ApiCallManager.enqueue(
            "getPlayerCompareBattingPosition",
            NorviRex.apiClient.getPlayerCompareBattingPosition(Utils.udid(activity), NorviRex.getApp().accessToken, playerId ?: -1, playerBDetails?.playerId ?: -1, matchInningsFilterTypes?.getOrNull(selectedFilterBattingPosition ?: 0)?.id, queryMap),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The response can arrive after the fragment is detached; views and activity
                    // are only touched while it is still added.
                    if (isAdded) {
                        if (errorResponse != null) {
                            Logger.d("getPlayerCompareBattingPosition err $errorResponse")
                            showChartEmptyView()
                        } else {
                            gson = Gson()
                            val jsonObject: JSONObject? = baseResponse?.jsonObject
                            Logger.d("getPlayerCompareBattingPosition $jsonObject")
                            // A null body becomes the text "null", which Gson parses to null, so
                            // the data is null and the empty check below treats it as no data.
                            compareBattingPositionData = gson?.fromJson(jsonObject.toString(), CompareBattingPositionData::class.java)
                            binding?.includeBattingPosition?.apply {

                                headerView.infoView().goneVisible(currentForm?.graphConfig?.helpText.isNullOrEmpty())
                                headerView.videoView().goneVisible(currentForm?.graphConfig?.helpVideo.isNullOrEmpty())
                                headerView.shareView().visible()

                                // Nothing to plot for either player
                                if (compareBattingPositionData?.playerA.isNullOrEmpty() &&
                                        compareBattingPositionData?.playerB.isNullOrEmpty()
                                ) {
                                    showChartEmptyView()
                                    // apply is inline, so this returns from onApiResponse and
                                    // skips all chart and legend setup.
                                    return
                                }
                                setPlayingPositionData(true, true)
                                headerView.titleView().text = compareBattingPositionData?.graphConfig?.name
                                tvBattingPositionRuns.text = compareBattingPositionData?.graphConfig?.yAxisTextTwo
                                tvBattingPositionMatches.text = compareBattingPositionData?.graphConfig?.yAxisTextThree
                                tvBattingPositionStrikeRate.text = compareBattingPositionData?.graphConfig?.yAxisTextOne
                                tvBattingPositionRuns.visible()
                                tvBattingPositionMatches.visible()
                                tvBattingPositionStrikeRate.visible()

                                headerView.titleView().visible()
                                headerView.filterView().visible()
                                headerView.shareView().visible()

                                battingPositionLegendsBinding?.root?.visible()
                                battingPositionLegendsBinding?.apply {
                                    // graphConfig must be present whenever either player has data;
                                    // the !! throws otherwise.
                                    setPlayerLegend(tvPlayerAName, tvPlayerBName, ivLegendPlayerA, ivLegendPlayerB, compareBattingPositionData?.graphConfig!!)
                                }

                                setLockView(layBattingPositionData, viewBattingPositionLock, currentForm?.graphConfig)
                            }
                        }
                    }
                }

                fun showChartEmptyView() {
                    binding?.includeBattingPosition?.apply {
                        // Card and filter visibility depend on the first filter entry being
                        // selected. A null selection does not equal 0 here, although the request
                        // sends entry 0 for it.
                        cardBattingPosition.goneVisible(this@BattingComparisonFragmentKt.selectedFilterBattingPosition == 0)
                        // Clearing all three charts keeps a previous filter's data from showing
                        // beside the empty state.
                        chartTotalRuns.clear()
                        chartTotalMatches.clear()
                        chartStrikeRate.clear()
                        tvBattingPositionRuns.gone()
                        tvBattingPositionMatches.gone()
                        tvBattingPositionStrikeRate.gone()

                        headerView.filterView().goneVisible(this@BattingComparisonFragmentKt.selectedFilterBattingPosition == 0)
                        headerView.shareView().invisible()

                        ivArrowTotalRuns.gone()
                        ivArrowTotalMatches.gone()
                        ivArrowStrikeRate.gone()

                        battingPositionLegendsBinding?.root?.gone()
                    }

                }
            }
        )
    }

    /**
     * Unlike the batting position request, this one takes no innings filter, only the two players
     * and queryMap.
     */
    fun getPlayerCompareBattingStats() {
        ApiCallManager.enqueue(
            "getPlayerCompareBattingStats",
            NorviRex.apiClient.getPlayerCompareBattingStats(Utils.udid(activity), NorviRex.getApp().accessToken, playerId ?: -1, playerBDetails?.playerId ?: -1, queryMap),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (isAdded) {
                        if (errorResponse != null) {
                            Logger.d("getPlayerCompareBattingStats err $errorResponse")
                            binding?.includeBattingStats?.apply {
                                cardRecyclerView?.gone()
                            }
                        } else {
                            gson = Gson()
                            val jsonObject: JSONObject? = baseResponse?.jsonObject
                            Logger.d("getPlayerCompareBattingStats $jsonObject")
                            statistics = gson?.fromJson(jsonObject.toString(), Statistics::class.java)
                            // The insight container is shown on any successful response, even when
                            // both stat lists turn out empty.
                            binding?.lnrInsightData?.visible()
                            binding?.includeBattingStats?.apply {
                                cardRecyclerView.visible()
                                headerView.titleView().text = statistics?.graphConfig?.name
                                headerView.infoView().goneVisible(statistics?.graphConfig?.helpText.isNullOrEmpty())
                                headerView.videoView().goneVisible(statistics?.graphConfig?.helpVideo.isNullOrEmpty())
                                headerView.shareView().visible()

                                // Nothing to list for either player
                                if (statistics?.playerA.isNullOrEmpty() &&
                                        statistics?.playerB.isNullOrEmpty()
                                ) {
                                    cardRecyclerView.gone()
                                    // Returns from onApiResponse, so the adapter and lock view are
                                    // left as they were.
                                    return
                                }
                                // A fresh adapter per response replaces any list from an earlier
                                // request.
                                val adapter = StatisticsAdapter(R.layout.raw_statistics, statistics?.playerA, statistics?.playerB, false)
                                recyclerView.adapter = adapter
                                setLockView(layData, viewLock, statistics?.graphConfig)
                            }
                        }
                    }
                }
            }
        )
    }
}
