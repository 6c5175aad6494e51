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
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareHorizontalLegendsBinding
import com.norvirex.norvirex.insights.model.CompareBowlingPositionData
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.PlayerDataItem
import com.google.gson.Gson
import com.orhanobut.logger.Logger

class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {


    private var binding: FragmentBowlingComparisionBinding? = null
    private var playerId: Int? = -1
    private var selectedFilterBowlingPosition: Int? = -1

    var currentForm: LastMatches? = null
    var compareBowlingPositionData: CompareBowlingPositionData? = null
    private var playerBDetails: PlayerDataItem? = null
    private var matchInningsFilterTypes: ArrayList<FilterModel>? = null
    private var bowlingPositionLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null

    private var queryMap: Map<String, Any>? = null
    private var shareView: View? = null
    private var infoView: SquaredImageView? = null

    // Loads the bowling-position comparison for both players and fills the card's header, legend and lock views.
    fun getPlayerCompareBowlingPosition() {
        ApiCallManager.enqueue(
            "getPlayerCompareBowlingPosition",
            NorviRex.apiClient.getPlayerCompareBowlingPosition(Utils.udid(activity), NorviRex.getApp().accessToken, playerId ?: -1, playerBDetails?.playerId ?: -1, matchInningsFilterTypes?.getOrNull(selectedFilterBowlingPosition ?: 0)?.id, queryMap),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is detached. Stop here so that no
                    // views or activity are touched once it is gone.
                    if (!isAdded) return
                    if (error != null) {
                        Logger.d("getPlayerCompareBowlingPosition err $error")
                        clearChartDataEmptyView()
                        return
                    }
                    gson = Gson()
                    val jsonObject = response?.jsonObject
                    Logger.d("getPlayerCompareBowlingPosition $jsonObject")
                    // If jsonObject is null, its toString is "null", which Gson parses to null.
                    // The both-empty check below then treats that response like a failure.
                    compareBowlingPositionData = gson?.fromJson(jsonObject.toString(), CompareBowlingPositionData::class.java)

                    binding?.includeBattingPosition?.let { includeBattingPosition ->
                        includeBattingPosition.headerView.infoView().goneVisible((currentForm?.graphConfig?.helpText.isNullOrEmpty()))
                        includeBattingPosition.headerView.videoView().goneVisible((currentForm?.graphConfig?.helpVideo.isNullOrEmpty()))
                        includeBattingPosition.headerView.shareView().visible()
                        // The charts are cleared only when both players lack data. If either one
                        // has rows, the comparison is still drawn.
                        if (compareBowlingPositionData?.playerA.isNullOrEmpty() && compareBowlingPositionData?.playerB.isNullOrEmpty()){
                            clearChartDataEmptyView()
                            // This return leaves onApiResponse, not just the let block. The header
                            // info and video visibility set above are kept.
                            return
                        }
                        setBowlingPositionData(true, true)
                        includeBattingPosition.headerView.titleView().text = compareBowlingPositionData?.graphConfig?.name
                        includeBattingPosition.tvBattingPositionRuns.text = compareBowlingPositionData?.graphConfig?.yAxisTextTwo
                        includeBattingPosition.tvBattingPositionMatches.text = compareBowlingPositionData?.graphConfig?.yAxisTextThree
                        // The labels take their text from the graphConfig axis texts: runs uses
                        // two, matches uses three and strike rate uses one.
                        includeBattingPosition.tvBattingPositionStrikeRate.text = compareBowlingPositionData?.graphConfig?.yAxisTextOne
                        includeBattingPosition.tvBattingPositionRuns.visible()
                        includeBattingPosition.tvBattingPositionMatches.visible()
                        includeBattingPosition.tvBattingPositionStrikeRate.visible()
                        includeBattingPosition.headerView.titleView().visible()
                        includeBattingPosition.headerView.filterView().visible()
                        includeBattingPosition.headerView.shareView().visible()

                        bowlingPositionLegendsBinding?.run {
                            root.visible()

                            setPlayerLegend(
                                tvPlayerAName,
                                tvPlayerBName,
                                ivLegendPlayerA,
                                ivLegendPlayerB,
                                compareBowlingPositionData?.graphConfig!!
                            )
                        }

                        // The lock state comes from currentForm's config, not from the config in
                        // this response.
                        setLockView(
                            includeBattingPosition.layBattingPositionData,
                            includeBattingPosition.viewBattingPositionLock,
                            currentForm?.graphConfig
                        )
                    }

                }

                // Used for both errors and empty data. It clears the charts so results from an
                // earlier filter are not left on screen.
                fun clearChartDataEmptyView() {
                    binding?.includeBattingPosition?.let { includeBattingPosition ->

                        includeBattingPosition.cardBattingPosition.goneVisible(selectedFilterBowlingPosition != null && selectedFilterBowlingPosition == 0)

                        includeBattingPosition.chartTotalRuns.clear()
                        includeBattingPosition.chartTotalMatches.clear()
                        includeBattingPosition.chartStrikeRate.clear()

                        includeBattingPosition.tvBattingPositionRuns.gone()
                        includeBattingPosition.tvBattingPositionMatches.gone()
                        includeBattingPosition.tvBattingPositionStrikeRate.gone()

                        includeBattingPosition.run {
                            headerView.filterView().goneVisible(selectedFilterBowlingPosition != null && selectedFilterBowlingPosition == 0)
                            // Invisible rather than gone, so the share button keeps its space in
                            // the header row.
                            headerView.shareView().invisible()
                        }

                        includeBattingPosition.ivArrowTotalRuns.gone()
                        includeBattingPosition.ivArrowTotalMatches.gone()
                        includeBattingPosition.ivArrowStrikeRate.gone()

                        bowlingPositionLegendsBinding?.root?.gone()

                    }

                }
            })
    }
}
