package com.norvirex.norvirex.insights.player

import android.view.View
import androidx.fragment.app.Fragment
import com.aminography.primedatepicker.utils.gone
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
import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareVerticalLegendsBinding
import com.norvirex.norvirex.insights.model.BattingCompareTypesOfRunsV1
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PlayerDataItem
import com.google.gson.Gson
import com.orhanobut.logger.Logger

/**
 * Compares the batting insights of two players.
 */
class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {


    var binding: FragmentBattingComparisonBinding? = null
    var playerId: Int? = null
    var playerBDetails: PlayerDataItem? = null
    var queryMap: Map<String, String?>? = null

    var typesOfRunsGraphData: BattingCompareTypesOfRunsV1? = null
    var typeOfRunsFilterTypes: ArrayList<FilterModel>? = null
    var typesOfRunsLegendsBinding: RawPlayerCompareVerticalLegendsBinding? = null
    var selectedFilterTypeOfRuns: Int? = 0

    var shareView: View? = null
    var infoView: SquaredImageView? = null

    /**
     * Loads the types-of-runs comparison for player A against player B under the selected filter
     * and query, then fills the chart card or shows the empty state.
     */
    fun getPlayerCompareBattingTypesOfRuns() {
        ApiCallManager.enqueue("getPlayerCompareBattingTypesOfRuns",
            NorviRex.apiClient.getPlayerCompareBattingTypesOfRuns(Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                playerBDetails?.playerId ?: -1,
                typeOfRunsFilterTypes?.getOrNull(selectedFilterTypeOfRuns ?: 0)?.id,
                queryMap),
            object : CallbackAdapter() {
                override fun onApiResponse(errResponse: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is detached, when the binding and
                    // activity can no longer be used.
                    if (!isAdded) {
                        return
                    }
                    if (errResponse != null) {
                        Logger.d("getPlayerCompareBattingTypesOfRuns err $errResponse")
                        showEmptyView()
                        return
                    }
                    gson = Gson()

                    val json = response?.jsonObject
                    Logger.d("getPlayerCompareBattingTypesOfRuns $json")

                    // A missing body becomes the string "null", which Gson parses to null, so that
                    // case also ends in the empty view below.
                    typesOfRunsGraphData =
                        gson?.fromJson(json.toString(),
                            BattingCompareTypesOfRunsV1::class.java)

                    binding?.includeTypesOfRuns?.apply {
                        cardBarChart.visible()
                        headerView.shareView().visible()
                        headerView.filterView().visible()
                        headerView.infoView()
                            .goneVisible(typesOfRunsGraphData?.graphConfig?.helpText.isNullOrEmpty())
                        headerView.videoView()
                            .goneVisible(typesOfRunsGraphData?.graphConfig?.helpVideo.isNullOrEmpty())

                        // The chart is still drawn when only one of the two players has data. This
                        // return leaves onApiResponse, not just the apply block.
                        if (typesOfRunsGraphData?.playerA == null && typesOfRunsGraphData?.playerB == null) {
                            showEmptyView()
                            return
                        }

                        setTypeOfRunsData()
                        headerView.titleView().text = typesOfRunsGraphData?.graphConfig?.name
                        tvBarChartXAxis.text = typesOfRunsGraphData?.graphConfig?.xAxisText
                        tvBarChartYAxis.text = typesOfRunsGraphData?.graphConfig?.yAxisText
                        headerView.shareView().visibility = View.VISIBLE

                        typesOfRunsLegendsBinding?.root?.let {
                            it.visible()
                            typesOfRunsLegendsBinding?.apply {
                                setPlayerLegend(tvPlayerAName, tvPlayerBName, ivLegendPlayerA, ivLegendPlayerB, typesOfRunsGraphData?.graphConfig)
                            }
                        }

                        setLockView(layBarChartData, viewBarChartLock, typesOfRunsGraphData?.graphConfig)
                    }
                }

                fun showEmptyView() {
                    binding?.includeTypesOfRuns?.apply {
                        // Whether the card shows depends on whether the first filter (index 0) is
                        // selected.
                        cardBarChart.goneVisible(selectedFilterTypeOfRuns == 0)

                        typesOfRunsLegendsBinding?.root?.gone()

                        // Clears bars left over from an earlier filter.
                        chartBarChart.clear()
                        // INVISIBLE keeps the header's layout space, unlike gone.
                        headerView.shareView().visibility = View.INVISIBLE
                    }
                }
            })
    }


}
