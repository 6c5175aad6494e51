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
import com.norvirex.norvirex.insights.adapter.OutTypeCompareAdapter
import com.norvirex.norvirex.model.BattingComparePlayingStyleGraph
import com.norvirex.norvirex.model.OutTypeGraphData
import com.norvirex.norvirex.model.PlayerDataItem
import com.google.gson.Gson
import com.orhanobut.logger.Logger

/**
 * This fragment compares the batting stats of the player in playerId against playerBDetails.
 */
class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {
    private var playerId: Int? = null
    var playerBDetails: PlayerDataItem? = null
    var binding: FragmentBattingComparisonBinding? = null
    internal var gson: Gson? = null
    private var queryMap: Map<String, String>? = null
    var outTypeGraphData: OutTypeGraphData? = null
    var playingStyleGraphData: BattingComparePlayingStyleGraph? = null
    internal var outTypeCompareAdapter: OutTypeCompareAdapter? = null
    private var infoView: SquaredImageView? = null
    private var shareView: View? = null


    /**
     * A missing id for either player is sent as -1 rather than skipping the request.
     */
    fun getPlayerCompareBattingOutTypeStats() {
        ApiCallManager.enqueue("getPlayerCompareBattingOutTypeStats",
            NorviRex.apiClient.getPlayerCompareBattingOutTypeStats(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1, playerBDetails?.playerId ?: -1, queryMap
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The response can arrive after the fragment is detached, so views and the
                    // activity are touched only while it is still added.
                    if (isAdded) {
                        if (errorResponse == null) {
                            // A fresh Gson is created for each response and kept in the field.
                            gson = Gson()
                            val jsonObject = baseResponse?.jsonObject
                            Logger.d("getPlayerCompareBattingOutTypeStats $jsonObject")

                            // A null jsonObject becomes the text "null", which Gson parses to
                            // null. The data check below then hides the card.
                            outTypeGraphData =
                                gson?.fromJson("$jsonObject", OutTypeGraphData::class.java)

                            binding?.includeOutType?.let { includePlayerCompareBattingOutType ->
                                includePlayerCompareBattingOutType.headerView.titleView().text =
                                    outTypeGraphData?.graphConfig?.name
                                // The info icon's visibility follows whether the config has help
                                // text.
                                goneVisible(
                                    includePlayerCompareBattingOutType.headerView.infoView(),
                                    (outTypeGraphData?.graphConfig?.helpText.isNullOrEmpty())
                                )
                                // The video icon's visibility follows whether the config has a
                                // help video.
                                goneVisible(
                                    includePlayerCompareBattingOutType.headerView.videoView(),
                                    (outTypeGraphData?.graphConfig?.helpVideo.isNullOrEmpty())
                                )
                                // The share action is always shown here, even when the data turns
                                // out to be empty.
                                includePlayerCompareBattingOutType.headerView.shareView().visible()

                                // Missing or empty out-type data hides the whole card, not just
                                // the list.
                                if (outTypeGraphData?.data.isNullOrEmpty()) {
                                    includePlayerCompareBattingOutType.cardOutType.gone()
                                } else {
                                    includePlayerCompareBattingOutType.cardOutType.visible()

                                    // A new adapter is built on every successful response, so it
                                    // never keeps rows from an earlier call.
                                    outTypeCompareAdapter = OutTypeCompareAdapter(
                                        R.layout.raw_out_type_compare,
                                        outTypeGraphData?.data,
                                        false
                                    )
                                    outTypeCompareAdapter?.graphConfig = outTypeGraphData?.graphConfig
                                    outTypeCompareAdapter?.maximum = maximumCount
                                    includePlayerCompareBattingOutType.rvOutTypes.adapter =
                                        outTypeCompareAdapter

                                    setPlayerLegend(
                                        includePlayerCompareBattingOutType.tvOutTypePlayerAName,
                                        includePlayerCompareBattingOutType.tvOutTypePlayerBName,
                                        includePlayerCompareBattingOutType.ivOutTypeLegendPlayerA,
                                        includePlayerCompareBattingOutType.ivOutTypeLegendPlayerB,
                                        outTypeGraphData?.graphConfig
                                    )

                                    setLockView(
                                        includePlayerCompareBattingOutType.layOutTypeData,
                                        includePlayerCompareBattingOutType.viewOutTypeLock,
                                        outTypeGraphData?.graphConfig
                                    )
                                }
                            }
                        } else {
                            Logger.d("getPlayerCompareBattingOutTypeStats err $errorResponse")
                            // On error the card is hidden, so figures from an earlier call aren't
                            // left showing.
                            binding?.includeOutType?.cardOutType?.gone()
                        }
                    }

                }
            })
    }

    /**
     * A missing id for either player is sent as -1 rather than skipping the request.
     */
    fun getPlayerCompareBattingPlayingStyle() {
        ApiCallManager.enqueue("getPlayerCompareBattingPlayingStyle",
            NorviRex.apiClient.getPlayerCompareBattingPlayingStyle(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1, playerBDetails?.playerId ?: -1, queryMap
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (isAdded) {
                        if (errorResponse == null) {
                            gson = Gson()
                            val jsonObject = baseResponse?.jsonObject
                            Logger.d("getPlayerCompareBattingPlayingStyle $jsonObject")

                            playingStyleGraphData =
                                gson?.fromJson(
                                    "$jsonObject",
                                    BattingComparePlayingStyleGraph::class.java
                                )

                            binding?.includePlayingStyle?.let { includePlayingStyle ->
                                includePlayingStyle.cardPlayingStyle.visible()
                                goneVisible(
                                    includePlayingStyle.headerView.infoView(),
                                    (playingStyleGraphData?.graphConfig?.helpText.isNullOrEmpty())
                                )
                                goneVisible(
                                    includePlayingStyle.headerView.videoView(),
                                    (playingStyleGraphData?.graphConfig?.helpVideo.isNullOrEmpty())
                                )
                                includePlayingStyle.headerView.shareView().visible()

                                // The chart is cleared only when neither player has points. If one
                                // side has data, it is still plotted.
                                if (playingStyleGraphData?.playerA.isNullOrEmpty() && playingStyleGraphData?.playerB.isNullOrEmpty()) {
                                    // This drops any data plotted earlier so an empty result
                                    // doesn't leave the old chart showing.
                                    includePlayingStyle.chartPlayingStyle.clear()
                                    includePlayingStyle.tvPlayingStyleXAxis.gone()
                                    includePlayingStyle.tvPlayingStyleYAxis.gone()
                                    // Using invisible instead of gone keeps the header layout the
                                    // same while hiding the share action for an empty chart.
                                    includePlayingStyle.headerView.shareView().invisible()
                                } else {
                                    setPlayingStyleData(true, true)
                                    includePlayingStyle.tvPlayingStyleXAxis.visible()
                                    includePlayingStyle.tvPlayingStyleYAxis.visible()
                                    includePlayingStyle.headerView.shareView().visible()

                                    // The title and axis labels are set only when there is data.
                                    // In the empty branch they keep whatever text they had.
                                    includePlayingStyle.headerView.titleView().text =
                                        playingStyleGraphData?.graphConfig?.name
                                    includePlayingStyle.tvPlayingStyleXAxis.text =
                                        playingStyleGraphData?.graphConfig?.xAxisText
                                    includePlayingStyle.tvPlayingStyleYAxis.text =
                                        playingStyleGraphData?.graphConfig?.yAxisText

                                    setPlayerLegend(
                                        includePlayingStyle.tvPlayingStylePlayerAName,
                                        includePlayingStyle.tvPlayingStylePlayerBName,
                                        includePlayingStyle.ivPlayingStyleLegendPlayerA,
                                        includePlayingStyle.ivPlayingStyleLegendPlayerB,
                                        playingStyleGraphData?.graphConfig
                                    )

                                    setLockView(
                                        includePlayingStyle.layPlayingStyleData,
                                        includePlayingStyle.viewPlayingStyleLock,
                                        playingStyleGraphData?.graphConfig
                                    )
                                }
                            }
                        } else {
                            Logger.d("getPlayerCompareBattingPlayingStyle err $errorResponse")
                            // On error the card is hidden, which also hides any chart drawn by an
                            // earlier call.
                            binding?.includePlayingStyle?.cardPlayingStyle?.gone()
                        }
                    }
                }
            })
    }
}
