package com.norvirex.norvirex.insights.player

import android.graphics.Paint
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
import com.norvirex.norvirex.databinding.RawPlayerCompareHorizontalLegendsBinding
import com.norvirex.norvirex.model.OutBetweenGraphData
import com.norvirex.norvirex.model.PlayerDataItem
import com.google.gson.Gson
import com.orhanobut.logger.Logger

/**
 * Compares batting of the player in playerId against playerBDetails. Each out-between chart lives
 * in its own included card, filled by its own request.
 */
class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {

    var binding: FragmentBattingComparisonBinding? = null
    var infoView: SquaredImageView? = null
    var outBetweenBallsGraphData: OutBetweenGraphData? = null
    var outBetweenBallsLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null
    var outBetweenRunsGraphData: OutBetweenGraphData? = null
    var outBetweenRunsLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null
    var playerBDetails: PlayerDataItem? = null
    var shareView: View? = null
    var playerId: Int? = null
    var queryMap: Map<String, String>? = null

    /**
     * Loads the out-between-balls comparison for both players using the current queryMap filters
     * and renders it with the balls marker text.
     */
    fun getPlayerCompareBattingOutBetweenBalls() {
        ApiCallManager.enqueue("getPlayerCompareBattingOutBetweenBalls",
            NorviRex.apiClient.getPlayerCompareBattingOutBetweenBalls(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                playerBDetails?.playerId ?: -1,
                queryMap
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The response can arrive after the fragment is detached. Touching the binding
                    // or activity then would fail, so the callback exits early.
                    if (!isAdded) return
                    // On error the whole card is hidden. The graph data fields keep whatever an
                    // earlier successful response stored.
                    if (errorResponse != null) {
                        Logger.d("getPlayerCompareBattingOutBetweenBalls err $errorResponse")
                        binding?.includeOutBetweenBalls?.cardBarChart?.gone()
                    } else {
                        gson = Gson()
                        val json = baseResponse?.jsonObject
                        Logger.d("getPlayerCompareBattingOutBetweenBalls $json")
                        outBetweenBallsGraphData = gson?.fromJson(json.toString(), OutBetweenGraphData::class.java)
                        binding?.includeOutBetweenBalls?.run {
                            cardBarChart.visible()
                            headerView.run {
                                // The flag passed is whether help text is missing, and the video
                                // icon below follows the same rule for the help video.
                                infoView().goneVisible(outBetweenBallsGraphData?.graphConfig?.helpText.isNullOrEmpty())
                                videoView().goneVisible(outBetweenBallsGraphData?.graphConfig?.helpVideo.isNullOrEmpty())
                                // Share is shown before the data check, and the no-data branch
                                // turns it off again.
                                shareView().visible()
                            }
                            // Without data the card stays visible with its header. The chart is
                            // cleared and the axis labels are hidden so stale bars and labels from
                            // a previous filter do not remain.
                            if (outBetweenBallsGraphData?.data != null) {
                                setOutBetweenData(chartBarChart,
                                    ivArrowBarChart,
                                    outBetweenBallsGraphData,
                                    true,
                                    true,
                                    R.string.out_between_balls_marker
                                )
                                headerView.titleView().text = outBetweenBallsGraphData?.graphConfig?.name
                                tvBarChartXAxis.text = outBetweenBallsGraphData?.graphConfig?.xAxisText
                                tvBarChartYAxis.text = outBetweenBallsGraphData?.graphConfig?.yAxisText
                                tvBarChartXAxis.visible()
                                tvBarChartYAxis.visible()
                                headerView.shareView().visible()
                                // The legend binding may still be null, in which case legend names
                                // and colours are left unchanged.
                                outBetweenBallsLegendsBinding?.run {
                                    setPlayerLegend(
                                        tvPlayerAName, tvPlayerBName, ivLegendPlayerA, ivLegendPlayerB,
                                        outBetweenBallsGraphData?.graphConfig
                                    )
                                    // Plain assignment leaves underline as the only paint flag on
                                    // these names.
                                    tvPlayerAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                                    tvPlayerBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                                }
                                // Runs last so the lock state from graphConfig applies to the
                                // chart area just filled.
                                setLockView(
                                    layBarChartData,
                                    viewBarChartLock,
                                    outBetweenBallsGraphData?.graphConfig
                                )
                            } else {
                                chartBarChart.clear()
                                tvBarChartXAxis.gone()
                                tvBarChartYAxis.gone()
                                headerView.shareView().invisible()
                            }
                        }
                    }
                }
            })
    }

    /**
     * Same flow as the balls request, against the runs endpoint, the runs card and the runs marker
     * text. Changes to one usually belong in both.
     */
    fun getPlayerCompareBattingOutBetweenRuns() {
        ApiCallManager.enqueue("getPlayerCompareBattingOutBetweenRuns",
            NorviRex.apiClient.getPlayerCompareBattingOutBetweenRuns(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                playerBDetails?.playerId ?: -1,
                queryMap
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) return
                    if (errorResponse != null) {
                        Logger.d("getPlayerCompareBattingOutBetweenRuns err $errorResponse")
                        binding?.includeOutBetweenRuns?.cardBarChart?.gone()
                    } else {
                        gson = Gson()
                        val json = baseResponse?.jsonObject
                        Logger.d("getPlayerCompareBattingOutBetweenRuns $json")
                        outBetweenRunsGraphData = gson?.fromJson(json.toString(), OutBetweenGraphData::class.java)
                        binding?.includeOutBetweenRuns?.run {
                            cardBarChart.visible()
                            headerView.run {
                                infoView().goneVisible(outBetweenRunsGraphData?.graphConfig?.helpText.isNullOrEmpty())
                                videoView().goneVisible(outBetweenRunsGraphData?.graphConfig?.helpVideo.isNullOrEmpty())
                                shareView().visible()
                            }
                            // Null data takes the same empty-state path as the balls chart: the
                            // chart is cleared, axis labels are hidden and share is made
                            // invisible.
                            if (outBetweenRunsGraphData?.data != null) {
                                setOutBetweenData(chartBarChart,
                                    ivArrowBarChart,
                                    outBetweenRunsGraphData,
                                    true,
                                    true,
                                    R.string.out_between_runs_marker
                                )
                                headerView.titleView().text = outBetweenRunsGraphData?.graphConfig?.name
                                tvBarChartXAxis.text = outBetweenRunsGraphData?.graphConfig?.xAxisText
                                tvBarChartYAxis.text = outBetweenRunsGraphData?.graphConfig?.yAxisText
                                tvBarChartXAxis.visible()
                                tvBarChartYAxis.visible()
                                headerView.shareView().visible()
                                outBetweenRunsLegendsBinding?.run {
                                    setPlayerLegend(
                                        tvPlayerAName, tvPlayerBName, ivLegendPlayerA, ivLegendPlayerB,
                                        outBetweenRunsGraphData?.graphConfig
                                    )
                                    tvPlayerAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                                    tvPlayerBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                                }
                                setLockView(
                                    layBarChartData,
                                    viewBarChartLock,
                                    outBetweenRunsGraphData?.graphConfig
                                )
                            } else {
                                chartBarChart.clear()
                                tvBarChartXAxis.gone()
                                tvBarChartYAxis.gone()
                                headerView.shareView().invisible()
                            }
                        }
                    }
                }
            })
    }
}
