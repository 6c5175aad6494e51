package com.norvirex.norvirex.insights.player

import android.graphics.Paint
import android.view.View
import androidx.fragment.app.Fragment
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.invisible
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.goneVisible
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareHorizontalLegendsBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareVerticalLegendsBinding
import com.norvirex.norvirex.insights.model.CompareExtrasData
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.WicketMatchInfoGraphGraphData
import com.google.gson.Gson
import com.orhanobut.logger.Logger

// This file holds part of the BowlingComparisonFragment class: the two requests that load
// the extras and wickets-in-innings comparison graphs and fill their cards, legends and
// lock overlays. The members used here that are declared elsewhere in the class:
//   private fun setLockView(view: View, binding: RawLockInsightCardOverlayBinding, config: GraphConfig?)
//   private fun setPlayerLegend(view: TextView, view1: TextView, view2: SquaredImageView, view3: SquaredImageView, config: GraphConfig?)
//   internal var gson: Gson?
//   fun setExtrasData(data: CompareExtrasData.GraphData?, data1: CompareExtrasData.GraphData?, z: Boolean, z1: Boolean)
//   fun setWicketInMatchesData(z: Boolean, z1: Boolean)
class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    var playerId: Int? = null
    var playerBDetails: PlayerDataItem? = null
    var shareView: View? = null
    var battingHandFilterTypes: ArrayList<FilterModel>? = null
    var binding: FragmentBowlingComparisionBinding? = null
    var extrasGraphData: CompareExtrasData? = null
    var wicketMatchInfoGraphGraphData: WicketMatchInfoGraphGraphData? = null
    var selectedFilterExtras: Int? = null
    var extrasLegendsBinding: RawPlayerCompareVerticalLegendsBinding? = null
    var wicketsInInningsLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null
    var infoView: SquaredImageView? = null
    var queryMap: Map<String, String>? = null
    /**
     * Loads the extras-given comparison for player A against player B under the selected
     * batting-hand filter, then fills the extras card or empties it.
     */
    fun getPlayerCompareExtraGiven(){
        // With no player B chosen, -1 is sent as the second player id.
        val playerBId = playerBDetails?.playerId ?: -1
        ApiCallManager.enqueue(
            "getPlayerCompareExtraGiven",
            NorviRex.apiClient.getPlayerCompareBowlingExtraGiven(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,playerBId,battingHandFilterTypes?.getOrNull(selectedFilterExtras?:0)?.id,queryMap
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // Responses that arrive after the fragment is detached are dropped, so the
                    // binding and activity are never touched while it is not added.
                    if (isAdded) {
                        if (error != null) {
                            Logger.d("getPlayerCompareExtraGiven err $error")
                            emptyView()
                            return
                        }
                        gson = Gson()
                        val jsonObject = response?.jsonObject
                        Logger.d("getPlayerCompareExtraGiven $jsonObject")
                        // A null response body turns into the text "null", which Gson parses to
                        // null, so extrasGraphData becomes null and the empty view below is shown.
                        extrasGraphData = gson?.fromJson(jsonObject.toString(), CompareExtrasData::class.java)

                        binding?.includeExtras?.run {
                            cardBarChart.visible()
                            // The info and video icons are hidden when the config gives no help
                            // text or video.
                            headerView.infoView().goneVisible(extrasGraphData?.graphConfig?.helpText.isNullOrEmpty())
                            headerView.videoView().goneVisible(extrasGraphData?.graphConfig?.helpVideo.isNullOrEmpty())
                            headerView.shareView().visible()
                            // The card is left empty only when neither player has data; one side
                            // alone is still drawn.
                            if (extrasGraphData?.playerA == null && extrasGraphData?.playerB == null) {
                                emptyView()
                                // This return leaves onApiResponse itself, so the header state set
                                // above stays as it is.
                                return
                            }
                            setExtrasData(extrasGraphData?.playerA,extrasGraphData?.playerB,true,true)
                            headerView.titleView().text = extrasGraphData?.graphConfig?.name
                            tvBarChartXAxis.text = extrasGraphData?.graphConfig?.xAxisText
                            tvBarChartYAxis.text = extrasGraphData?.graphConfig?.yAxisText
                            headerView.shareView().visible()
                            headerView.filterView().visible()
                            extrasLegendsBinding?.run {
                                setPlayerLegend(tvPlayerAName,tvPlayerBName,ivLegendPlayerA,ivLegendPlayerB,extrasGraphData?.graphConfig)
                            }
                            setLockView(layBarChartData,viewBarChartLock,extrasGraphData?.graphConfig)
                        }
                    }
                }
                private fun emptyView(){
                    binding?.includeExtras?.run {
                        // The card is hidden only when filter index 0 is selected; under any other
                        // filter, or a null index, it stays visible with a cleared chart.
                        cardBarChart.goneVisible(selectedFilterExtras == 0)
                        extrasLegendsBinding?.root?.gone()
                        chartBarChart.clear()
                        headerView.shareView().invisible()
                    }
                }
            }
        )
    }
    /**
     * Loads the wickets-in-innings comparison for both players; it takes no batting-hand filter.
     */
    fun getPlayerCompareWicketsInInnings(){
        val playerBId = playerBDetails?.playerId ?: -1
        ApiCallManager.enqueue(
            "getPlayerCompareWicketsInInnings",
            NorviRex.apiClient.getPlayerCompareBowlingWicketsInInnings(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,playerBId,queryMap
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (isAdded) {
                        if (error != null) {
                            Logger.d("getPlayerCompareWicketsInInnings err $error")
                            // On error this card is hidden whatever filter is selected, unlike the
                            // extras card.
                            binding?.includeWicketsInInnings?.cardBarChart?.gone()
                            return
                        }
                        gson = Gson()
                        val jsonObject = response?.jsonObject
                        Logger.d("getPlayerCompareWicketsInInnings $jsonObject")
                        // setWicketInMatchesData reads this field rather than taking arguments, so
                        // it must be assigned before that call.
                        wicketMatchInfoGraphGraphData = gson?.fromJson(jsonObject.toString(), WicketMatchInfoGraphGraphData::class.java)

                        binding?.includeWicketsInInnings?.run {
                            cardBarChart.visible()
                            headerView.infoView().goneVisible(wicketMatchInfoGraphGraphData?.graphConfig?.helpText.isNullOrEmpty())
                            headerView.videoView().goneVisible(wicketMatchInfoGraphGraphData?.graphConfig?.helpVideo.isNullOrEmpty())
                            headerView.shareView().visible()
                            // With no data the axis labels are hidden and the chart cleared, but
                            // the card and legends stay visible; the return leaves onApiResponse.
                            wicketMatchInfoGraphGraphData?.data ?: kotlin.run {
                                chartBarChart.clear()
                                tvBarChartXAxis.gone()
                                tvBarChartYAxis.gone()
                                headerView.shareView().invisible()
                                return
                            }
                            setWicketInMatchesData(true, true)
                            headerView.titleView().text = wicketMatchInfoGraphGraphData?.graphConfig?.name
                            tvBarChartXAxis.text = wicketMatchInfoGraphGraphData?.graphConfig?.xAxisText
                            tvBarChartYAxis.text = wicketMatchInfoGraphGraphData?.graphConfig?.yAxisText
                            headerView.shareView().visible()

                            wicketsInInningsLegendsBinding?.run {
                                setPlayerLegend(tvPlayerAName,tvPlayerBName,ivLegendPlayerA,ivLegendPlayerB,wicketMatchInfoGraphGraphData?.graphConfig)
                                // Assigning replaces the view's other paint flags with the
                                // underline flag alone.
                                tvPlayerAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                                tvPlayerBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                            }
                            setLockView(layBarChartData,viewBarChartLock,wicketMatchInfoGraphGraphData?.graphConfig)
                        }
                    }
                }
            }
        )
    }

}
