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
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareHorizontalLegendsBinding
import com.norvirex.norvirex.insights.adapter.BadgesCompareAdapter
import com.norvirex.norvirex.insights.adapter.PerformanceAgainstBowlingTypeAdapterKt
import com.norvirex.norvirex.model.BadgesData
import com.norvirex.norvirex.model.BallWiseBoundaryMatchModel
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.PlayerInsights
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

// Compares the batting insights of two players.
class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {

    /**
     * This is player A's id. Player B's id is read from playerBDetails.
     */
    var playerId: Int? = null
    private var binding: FragmentBattingComparisonBinding? = null

    /**
     * These filters are sent unchanged with both comparison requests.
     */
    var queryMap: MutableMap<String, Any> =
        mutableMapOf()

    var ballWiseBoundaryMatchData: BallWiseBoundaryMatchModel? = null

    var playerADetails: PlayerInsights? = null
    var playerBDetails: PlayerDataItem? = null

    internal var gson: Gson? = null

    var shareView: View? = null
    var infoView: SquaredImageView? = null

    var awardsData: BadgesData? = null

    var awardsLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null

    fun getPlayerBattingComparisonPerformanceAgainstBowlingType() {
        // A missing id for either player is sent as -1 rather than skipping the request. Player A
        // comes from playerId, player B from playerBDetails.
        val call = NorviRex.apiClient.getPlayerBattingComparisonPerformanceAgainstBowlingType(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            playerId ?: -1,
            playerBDetails?.playerId ?: -1,
            queryMap
        )

        ApiCallManager.enqueue(
            "getPlayerBattingComparisonPerformanceAgainstBowlingType",
            call,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, apiResponse: BaseResponse?) {
                    // The reply can arrive after the fragment is detached. Stopping here keeps the
                    // callback off the binding and off requireActivity(), which throws once the
                    // fragment is no longer attached.
                    if (!isAdded) {
                        return
                    }

                    if (err == null) {
                        // A new Gson is created for every successful reply and kept in the shared
                        // field.
                        gson = Gson()

                        val resObj = apiResponse?.data as JsonObject

                        Logger.d("getPlayerBattingComparisonPerformanceAgainstBowlingType $resObj")

                        ballWiseBoundaryMatchData =
                            gson?.fromJson(resObj.toString(), BallWiseBoundaryMatchModel::class.java)

                        binding?.includeBattingVsBowling?.let {

                            it.headerView.titleView()
                                .text = ballWiseBoundaryMatchData?.graphConfig?.name

                            // The info icon is toggled on whether help text is present, and the
                            // video icon on whether a help video is present.
                            goneVisible(
                                it.headerView.infoView(),
                                ballWiseBoundaryMatchData?.graphConfig?.helpText.isNullOrEmpty()
                            )
                            goneVisible(
                                it.headerView.videoView(),
                                ballWiseBoundaryMatchData?.graphConfig?.helpVideo.isNullOrEmpty()
                            )
                            visible(it.headerView.shareView())

                            visible(it.lnrBatsmenVsBowling)

                            /**
                             * Player A Data
                             * */
                            if (!ballWiseBoundaryMatchData?.playerAData.isNullOrEmpty()) {
                                // Player A's name comes from PlayerInsights.name, while player B's
                                // comes from PlayerDataItem.playerName, because the two players
                                // use different models.
                                it.tvBatsmenVsBowlingPlayerAName.text = playerADetails?.name

                                visible(it.cardPlayerABatsmenVsBowling)
                                visible(it.recyclePlayerABatsmenVsBowling)
                                // Nested scrolling is turned off so this list scrolls with its
                                // outer scrolling parent instead of on its own.
                                it.recyclePlayerABatsmenVsBowling.isNestedScrollingEnabled = false

                                val playerATYpeAdapter = PerformanceAgainstBowlingTypeAdapterKt(
                                    R.layout.raw_performance_against_bowling_type,
                                    ballWiseBoundaryMatchData?.playerAData,
                                    PerformanceAgainstBowlingTypeAdapterKt.BATTING_COMPARE_BATSMEN_VS_BOWLER
                                )
                                it.recyclePlayerABatsmenVsBowling.adapter = playerATYpeAdapter
                            } else {
                                gone(it.cardPlayerABatsmenVsBowling)
                            }

                            /**
                             * Player b Data
                             * */
                            if (!ballWiseBoundaryMatchData?.playerBData.isNullOrEmpty()) {
                                it.tvBatsmenVsBowlingPlayerBName.text = playerBDetails?.playerName

                                visible(it.cardPlayerBBatsmenVsBowling)
                                visible(it.recyclePlayerBBatsmenVsBowling)
                                // Same as player A's list, so both lists scroll with the page.
                                it.recyclePlayerBBatsmenVsBowling.isNestedScrollingEnabled = false

                                val playerBTypeAdapter = PerformanceAgainstBowlingTypeAdapterKt(
                                    R.layout.raw_performance_against_bowling_type,
                                    ballWiseBoundaryMatchData?.playerBData,
                                    PerformanceAgainstBowlingTypeAdapterKt.BATTING_COMPARE_BATSMEN_VS_BOWLER
                                )
                                it.recyclePlayerBBatsmenVsBowling.adapter = playerBTypeAdapter
                            } else {
                                gone(it.cardPlayerBBatsmenVsBowling)
                            }

                            // The outer card is hidden only when both players have no rows. If one
                            // player has data, the card stays and only the other player's card is
                            // hidden.
                            goneVisible(
                                it.cardBatsmenVsBowling,
                                ballWiseBoundaryMatchData?.playerAData.isNullOrEmpty() && ballWiseBoundaryMatchData?.playerBData.isNullOrEmpty()
                            )

                            // The lock is applied after the content is filled, from the same
                            // graphConfig that supplied the title.
                            setLockView(
                                it.layData,
                                it.viewLock,
                                ballWiseBoundaryMatchData?.graphConfig
                            )
                        }

                    } else {
                        Logger.d("getPlayerBattingComparisonPerformanceAgainstBowlingType err $err")
                        // On any error, the whole section card is hidden rather than left showing
                        // stale or empty content.
                        binding?.includeBattingVsBowling?.cardBatsmenVsBowling?.let {
                            gone(
                                it
                            )
                        }
                    }
                }
            })
    }

    fun getPlayerCompareBattingAwards() {
        // As in the bowling-type request, a null id is sent as -1 and the same queryMap filters
        // apply.
        val call = NorviRex.apiClient.getPlayerCompareBattingAwards(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            playerId ?: -1,
            playerBDetails?.playerId ?: -1,
            queryMap
        )

        ApiCallManager.enqueue(
            "getPlayerCompareBattingAwards",
            call,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, apiResponse: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    if (err == null) {
                        gson = Gson()

                        // The whole response object is parsed, not only its data field, so
                        // BadgesData can read both its data list and graphConfig.
                        val resObj = apiResponse?.jsonObject

                        Logger.d("getPlayerCompareBattingAwards $resObj")

                        awardsData =
                            gson?.fromJson(resObj.toString(), BadgesData::class.java)

                        binding?.includeAwards?.let {

                            // The card is shown first so that a hide left by an earlier error or
                            // empty reply is undone. It is then hidden again below if the list is
                            // empty.
                            visible(it.cardRecyclerView)

                            if (awardsData?.data.isNullOrEmpty()) {
                                gone(it.cardRecyclerView)
                            } else {
                                val bowlerBadgeAdapter = BadgesCompareAdapter(
                                    R.layout.raw_compare_badge,
                                    awardsData?.data,
                                    requireActivity(),
                                    false
                                )

                                bowlerBadgeAdapter.setGraphConfig(awardsData?.graphConfig)
                                it.recyclerView.adapter = bowlerBadgeAdapter

                                it.headerView.titleView().text = awardsData?.graphConfig?.name

                                goneVisible(
                                    it.headerView.infoView(),
                                    awardsData?.graphConfig?.helpText.isNullOrEmpty()
                                )
                                goneVisible(
                                    it.headerView.videoView(),
                                    awardsData?.graphConfig?.helpVideo.isNullOrEmpty()
                                )
                                visible(it.headerView.shareView())

                                setLockView(
                                    it.layData,
                                    it.viewLock,
                                    awardsData?.graphConfig
                                )

                                // The legend is filled only if awardsLegendsBinding has been
                                // assigned. Otherwise this step is skipped silently.
                                awardsLegendsBinding?.let { binding ->
                                    setPlayerLegend(
                                        binding.tvPlayerAName,
                                        binding.tvPlayerBName,
                                        binding.ivLegendPlayerA,
                                        binding.ivLegendPlayerB,
                                        awardsData?.graphConfig
                                    )
                                }

                            }
                        }

                    } else {
                        Logger.d("getPlayerCompareBattingAwards err $err")
                        // On error, the awards card is hidden, matching the bowling-type section.
                        binding?.includeAwards?.cardRecyclerView?.let {
                            gone(
                                it
                            )
                        }
                    }
                }
            })
    }
}
