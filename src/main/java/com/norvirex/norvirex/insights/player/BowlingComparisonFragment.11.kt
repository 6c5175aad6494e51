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
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareVerticalLegendsBinding
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.insights.model.BattingCompareTypesOfRunsV1
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.Statistics
import com.google.gson.Gson
import com.orhanobut.logger.Logger

// This excerpt of BowlingComparisonFragment holds the two network calls that load the
// bowling comparison stats and the types-of-runs data, and the code that fills their cards.
// Members used here but declared in other parts of the class:
//   internal var gson: Gson?
//   internal var statsData: Statistics?
//   private fun setLockView(view: View, binding: RawLockInsightCardOverlayBinding, config: GraphConfig?)
//   private fun setPlayerLegend(view: TextView, view1: TextView, view2: SquaredImageView, view3: SquaredImageView, config: GraphConfig?)
//   private fun setTypeOfRunsData()
class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    private var binding: FragmentBowlingComparisionBinding? = null
    private var infoView: SquaredImageView? = null
    private var playerBDetails: PlayerDataItem? = null
    private var shareView: View? = null
    private var playerId: Int? = null
    var typesOfRunsGraphData: BattingCompareTypesOfRunsV1? = null
    private var typesOfRunsLegendsBinding: RawPlayerCompareVerticalLegendsBinding? = null
    private var selectedFilterTypesOfRuns: Int? = null
    private var battingHandFilterTypes: ArrayList<FilterModel>? = null
    private var queryMap: MutableMap<String, String>? = null

    fun getPlayerCompareBowlingStats() {
        ApiCallManager.enqueue(
            "getPlayerCompareBowlingStats", NorviRex.apiClient.getPlayerCompareBowlingStats(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                playerBDetails?.playerId ?: -1,
                queryMap
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The response can arrive after the fragment is detached, so view and activity
                    // access is skipped once it is no longer added.
                    if (!isAdded) {
                        return
                    }
                    if (error != null) {
                        Logger.d("getPlayerCompareBowlingStats err $error")
                        binding?.includeBowlingStats?.cardRecyclerView?.gone()
                    } else {
                        gson = Gson()
                        val jsonObject = baseResponse?.jsonObject
                        Logger.d("getPlayerCompareBowlingStats $jsonObject")
                        // With no body, jsonObject.toString() gives "null", Gson turns that into
                        // null, and the card is then hidden by the empty check below.
                        statsData = gson?.fromJson(
                            jsonObject.toString(), Statistics::class.java
                        )

                        binding?.includeBowlingStats?.let { rawView ->
                            rawView.cardRecyclerView.visible()
                            rawView.headerView.titleView().text = statsData?.graphConfig?.name
                            rawView.headerView.infoView().goneVisible(
                                statsData?.graphConfig?.helpText.isNullOrEmpty()
                            )
                            rawView.headerView.videoView().goneVisible(
                                statsData?.graphConfig?.helpVideo.isNullOrEmpty()
                            )
                            rawView.headerView.shareView().visible()
                            // The card is hidden only when both players' lists are null or empty.
                            // One non-empty side is enough to show the table.
                            if (statsData?.playerA.isNullOrEmpty() && statsData?.playerB.isNullOrEmpty()) {
                                rawView.cardRecyclerView.gone()
                                // This return sits inside an inline let, so it leaves
                                // onApiResponse and skips the adapter and the lock overlay.
                                return
                            }

                            val adapter = StatisticsAdapter(
                                R.layout.raw_statistics, statsData?.playerA, statsData?.playerB,
                                false
                            )
                            rawView.recyclerView.adapter = adapter

                            setLockView(
                                rawView.layData,
                                rawView.viewLock,
                                statsData?.graphConfig ?: null
                            )
                        }
                    }
                }
            })
    }

    fun getPlayerCompareBowlingTypesOfRuns() {
        ApiCallManager.enqueue(
            "getPlayerCompareBowlingTypesOfRuns",
            NorviRex.apiClient.getPlayerCompareBowlingTypesOfRuns(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                playerBDetails?.playerId ?: -1,
                battingHandFilterTypes?.getOrNull(selectedFilterTypesOfRuns ?: 0)?.id,
                queryMap
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (error != null) {
                        Logger.d("getPlayerCompareBowlingTypesOfRuns err $error")
                        emptyView()
                    } else {
                        gson = Gson()
                        val jsonObject = baseResponse?.jsonObject
                        Logger.d("getPlayerCompareBowlingTypesOfRuns $jsonObject")
                        typesOfRunsGraphData = gson?.fromJson(
                            jsonObject.toString(), BattingCompareTypesOfRunsV1::class.java
                        )

                        binding?.includeTypesOfRuns?.let { rawView ->
                            rawView.cardBarChart.visible()
                            rawView.headerView.infoView().goneVisible(
                                typesOfRunsGraphData?.graphConfig?.helpText.isNullOrEmpty()
                            )
                            rawView.headerView.videoView().goneVisible(
                                typesOfRunsGraphData?.graphConfig?.helpVideo.isNullOrEmpty()
                            )
                            rawView.headerView.shareView().visible()

                            // Unlike the stats card, only null is checked here, so empty lists
                            // still go on to draw the chart.
                            if (typesOfRunsGraphData?.playerA == null && typesOfRunsGraphData?.playerB == null) {
                                emptyView()
                                // This leaves onApiResponse, so the title, axis labels, legend and
                                // lock overlay keep whatever they showed before.
                                return
                            }

                            // Runs after typesOfRunsGraphData is assigned above and before the
                            // header and axis text are set.
                            setTypeOfRunsData()

                            rawView.headerView.titleView().text =
                                typesOfRunsGraphData?.graphConfig?.name
                            rawView.tvBarChartXAxis.text =
                                typesOfRunsGraphData?.graphConfig?.xAxisText
                            rawView.tvBarChartYAxis.text =
                                typesOfRunsGraphData?.graphConfig?.yAxisText

                            rawView.headerView.shareView().visible()

                            typesOfRunsLegendsBinding?.let { legendView ->
                                legendView.root.visible()
                                setPlayerLegend(
                                    legendView.tvPlayerAName,
                                    legendView.tvPlayerBName,
                                    legendView.ivLegendPlayerA,
                                    legendView.ivLegendPlayerB,
                                    typesOfRunsGraphData?.graphConfig
                                )
                            }

                            setLockView(
                                rawView.layBarChartData, rawView.viewBarChartLock,
                                typesOfRunsGraphData?.graphConfig ?: null
                            )
                        }
                    }
                }

                // Shared by the error path and the no-data path, so both leave the card in the
                // same state.
                fun emptyView() {
                    binding?.includeTypesOfRuns?.let { rawView ->
                        rawView.cardBarChart.goneVisible(selectedFilterTypesOfRuns == 0)
                        typesOfRunsLegendsBinding?.let { legendView ->
                            legendView.root?.gone()
                        }
                        // Clears the chart so bars from an earlier filter are not left on screen.
                        rawView.chartBarChart.clear()
                        // Uses invisible rather than gone, so the share icon keeps its space in
                        // the header.
                        rawView.headerView.shareView().invisible()
                    }
                }
            })
    }
}
