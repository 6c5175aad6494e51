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
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import com.norvirex.norvirex.insights.model.TypesOfWicketsData
import com.norvirex.norvirex.model.CompareWagonWheelData
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.PlayerInsights
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONObject

/**
 * Compares two players' bowling: player A from playerId and playerADetails, player B from
 * playerBDetails, with queryMap carrying the shared filters.
 */
class BowlingComparisonFragment : Fragment(),InsightsFilter, Tooltip.Callback {

    private var battingHandFilterTypes: ArrayList<FilterModel>? = null

    private var shareView:View?=null
    private var infoView:SquaredImageView?=null


    private var binding: FragmentBowlingComparisionBinding?=null
    var playerId:Int?=0
    var playerADetails: PlayerInsights?=null
    var playerBDetails: PlayerDataItem?=null
    var queryMap: Map<String, Any>? = null

    private var selectedFilterTypesOfWickets:Int?=0
    var outTypeGraphData: TypesOfWicketsData?=null
    var compareWagonWheelData:CompareWagonWheelData?=null
    var currentForm: LastMatches?= null

    private var wagonWheelDataPlayerA: List<WagonWheelData>? = null
    private var wagonWheelDataPlayerB: List<WagonWheelData>? = null

    /**
     * Loads the types-of-wickets comparison for the selected batting-hand filter and fills the
     * out-type card.
     */
    fun getPlayerCompareBowlingTypesOfWickets() {
        ApiCallManager.enqueue("getPlayerCompareBowlingTypesOfWickets",
            NorviRex.apiClient.getPlayerCompareBowlingTypesOfWickets(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, playerId ?: -1,
                playerBDetails?.playerId ?: -1,
                battingHandFilterTypes?.getOrNull(selectedFilterTypesOfWickets ?: 0)?.id, queryMap
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The response can arrive after the fragment is detached, so views and the
                    // binding are only touched while it is still added.
                    if (isAdded) {
                        if (errorResponse != null) {
                            Logger.d("getPlayerCompareBowlingTypesOfWickets err $errorResponse")
                            binding?.includeOutType?.let { includeOutType ->
                                goneVisible(includeOutType.cardOutType,(selectedFilterTypesOfWickets==0))
                                gone(includeOutType.layOutTypeData)
                                goneVisible(includeOutType.emptyView.root,(selectedFilterTypesOfWickets==0))
                            }
                        } else {
                            gson = Gson()
                            val jsonResponse: JSONObject? = baseResponse?.jsonObject
                            Logger.d("getPlayerCompareBowlingTypesOfWickets $jsonResponse")
                            // A null jsonObject becomes the text "null", which Gson maps to null,
                            // so outTypeGraphData may be null here and the header and chart are
                            // then filled from null values.
                            outTypeGraphData = gson?.fromJson(
                                "$jsonResponse",
                                TypesOfWicketsData::class.java
                            )
                            binding?.includeOutType?.let { includeOutType ->
                                visible(includeOutType.layOutTypeData)
                                gone(includeOutType.emptyView.root)
                                includeOutType.headerView.titleView().text = outTypeGraphData?.graphConfig?.name
                                goneVisible(
                                    includeOutType.headerView.infoView(),
                                    outTypeGraphData?.graphConfig?.helpText.isNullOrEmpty()
                                )
                                goneVisible(
                                    includeOutType.headerView.videoView(),
                                    outTypeGraphData?.graphConfig?.helpVideo.isNullOrEmpty()
                                )
                                visible(includeOutType.headerView.filterView())
                                visible(includeOutType.headerView.shareView())
                                setPlayerLegend(
                                    includeOutType.tvOutTypePlayerAName,
                                    includeOutType.tvOutTypePlayerBName,
                                    includeOutType.ivOutTypeLegendPlayerA,
                                    includeOutType.ivOutTypeLegendPlayerB,
                                    outTypeGraphData?.graphConfig
                                )
                                setTypesOfWicketsData(outTypeGraphData?.graphData)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Loads both players' wagon wheel points and fills the wagon wheel card, one chart per player.
     */
    fun getPlayerCompareBowlingWagonWheel() {
        ApiCallManager.enqueue("getPlayerCompareBowlingWagonWheel",
            NorviRex.apiClient.getPlayerCompareBowlingWagonWheel(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, playerId ?: -1,
                playerBDetails?.playerId ?: -1,queryMap
            ), object : CallbackAdapter() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    // The response can arrive after the fragment is detached, so views are only
                    // touched while it is still added.
                    if (isAdded) {
                        if (errorResponse != null) {
                            Logger.d("getPlayerCompareBowlingWagonWheel err $errorResponse")
                            // Only the card is hidden on failure; wagonWheelDataPlayerA and
                            // wagonWheelDataPlayerB keep any values from an earlier response.
                            binding?.includeWagonWheel?.cardWagonWheel?.let { gone(it)
                            }
                        } else {
                            gson = Gson()
                            val jsonResponse: JSONObject? =
                                baseResponse?.jsonObject
                            Logger.d("getPlayerCompareBowlingWagonWheel $jsonResponse")
                            compareWagonWheelData = gson?.fromJson(
                                "$jsonResponse",
                                CompareWagonWheelData::class.java
                            )
                            binding?.includeWagonWheel?.let { includeWagonWheel ->
                                includeWagonWheel.headerView.titleView().text = compareWagonWheelData?.graphConfig?.name
                                goneVisible(
                                    includeWagonWheel.headerView.infoView(),
                                    compareWagonWheelData?.graphConfig?.helpText.isNullOrEmpty()
                                )
                                goneVisible(
                                    includeWagonWheel.headerView.videoView(),
                                    compareWagonWheelData?.graphConfig?.helpVideo.isNullOrEmpty()
                                )
                                visible(includeWagonWheel.headerView.filterView())
                                visible(includeWagonWheel.headerView.shareView())
                                // Each list is kept and passed separately, so each player's chart
                                // is filled independently even when only one of them has data.
                                wagonWheelDataPlayerA = compareWagonWheelData?.playerA
                                wagonWheelDataPlayerB = compareWagonWheelData?.playerB

                                // The card stays visible when either player has points; it is
                                // hidden only when both lists are null or empty.
                                if (!wagonWheelDataPlayerA.isNullOrEmpty()) {
                                    includeWagonWheel.cardWagonWheel.visibility = View.VISIBLE
                                } else if (!wagonWheelDataPlayerB.isNullOrEmpty()) {
                                    includeWagonWheel.cardWagonWheel.visibility = View.VISIBLE
                                } else {
                                    includeWagonWheel.cardWagonWheel.visibility = View.GONE
                                }

                                setWagonWheelPlayerData(
                                    includeWagonWheel.rawWagonWheelPlayerA,
                                    wagonWheelDataPlayerA,
                                    includeWagonWheel.cardWagonWheelPlayerA
                                )
                                setWagonWheelPlayerData(
                                    includeWagonWheel.rawWagonWheelPlayerB,
                                    wagonWheelDataPlayerB,
                                    includeWagonWheel.cardWagonWheelPlayerB
                                )

                                includeWagonWheel.tvWagonWheelPlayerA.text = playerADetails?.name
                                includeWagonWheel.tvWagonWheelPlayerB.text = playerBDetails?.playerName

                                // The lock state comes from currentForm's graph config, not from
                                // the wagon wheel response, so it reflects whatever currentForm
                                // holds at this moment, including null.
                                setLockView(
                                    includeWagonWheel.layWagonWheelData,
                                    includeWagonWheel.viewWagonWheelLock,
                                    currentForm?.graphConfig
                                )
                            }
                        }
                    }
                }
            })
    }



}
