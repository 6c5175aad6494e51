package com.norvirex.norvirex.scorecard

import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentPlayerMatchDetailBinding
import com.norvirex.norvirex.insights.adapter.BallWiseBoundaryPercentageAdapterKt
import com.norvirex.norvirex.insights.adapter.BattingPerformanceAgainstAdapterKt
import com.norvirex.norvirex.insights.adapter.PerformanceAgainstBowlingTypeAdapterKt
import com.norvirex.norvirex.model.BallWiseBoundaryModel
import com.norvirex.norvirex.model.BattingPerformanceAgainstModel
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.PlayingPositionGraphData
import com.google.android.gms.flags.literals.jmbQmGqdXdBKX
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Shows one player's insight cards for a single match: Manhattan chart, performance against
 * batsmen, against bowling type, and spin vs pace. Each card is filled by its own request built
 * from the same matchId, inning and playerId, and an error or empty result hides or clears only
 * that card.
 */
class PlayerMatchDetailFragment : Fragment(), View.OnClickListener, InsightsFilter, Tooltip.Callback {
    var matchPlayerBadgesAdapter: MatchPlayerBadgesAdapter? = null
    var matchHighlightAdapterKt: MatchHighlightAdapterKt? = null
    internal lateinit var gson: Gson
    internal var manHattanData: PlayingPositionGraphData? = null
    private var performanceAgainstBatsman: BallWiseBoundaryModel? = null
    private var performanceAgainstBowlingTypeModel: PerformanceAgainstBowlingTypeModel? = null
    private var battingPerformanceAgainstModelSpinVsPace: BattingPerformanceAgainstModel? = null
    var matchHighlight: ArrayList<MatchHighlight>? = null
    var binding: FragmentPlayerMatchDetailBinding? = null
    private var matchId = 0
    private var playerId = 0
    private var inning = 0

    fun getManHattanChart() {
        val call =
            NorviRex.apiClient.getManHattanChart(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken,
                matchId,
                inning,
                playerId
            )

        ApiCallManager.enqueue("getManHattanChart", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // The callback can arrive after the fragment has been detached, so the response is
                // dropped unless the fragment is still added. After that, no field or view is
                // touched.
                if (isAdded) {
                    if (errorResponse != null) {
                        Logger.d("err $errorResponse")
                        // Only this card is hidden on error; the other requests are independent
                        // and fill their own cards.
                        binding?.cardManHattan?.visibility = View.GONE
                    } else {
                        // A new Gson is assigned on every successful response. The lateinit field
                        // has no value until the first one arrives, so reading it earlier throws
                        // UninitializedPropertyAccessException.
                        gson = Gson()
                        val jsonObject = baseResponse?.data as JsonObject
                        Logger.d("getManHattanChart $jsonObject")
                        // The JsonObject is turned back into text so Gson can map it onto the
                        // typed model.
                        manHattanData = gson.fromJson(jsonObject.toString(), PlayingPositionGraphData::class.java)
                        binding?.apply {
                            tvManHattan.text = manHattanData?.graphConfig?.name
                            // Statements are set before the empty check, so they appear even when
                            // there is no graph data.
                            setStatements(manHattanData?.statements, rvManHattanStatement, rawManHattanDivider, 0)
                            // isNullOrEmpty covers both a null list and an empty one. The non-null
                            // assertion below depends on this check.
                            if (manHattanData?.graphData.isNullOrEmpty().not()) {
                                setManHattanBarData(manHattanData!!.graphData)
                                tvManHattanXAxis.text = manHattanData?.graphConfig?.xAxisText
                                tvManHattanYAxis.text = manHattanData?.graphConfig?.yAxisText
                                tvManHattanXAxis.visibility = View.VISIBLE
                                tvManHattanYAxis.visibility = View.VISIBLE
                                ivShareManHattan.visibility = View.VISIBLE
                                // Here the lock view is applied only when bars exist. The bowling
                                // type and spin vs pace cards apply it whatever the data holds.
                                setLockView(layManHattanData, viewManHattanLock)
                            } else {
                                // Clearing removes bars left from an earlier load. The X label is
                                // removed, while the Y label and share icon stay INVISIBLE so they
                                // keep their layout space.
                                chartManHattan.clear()
                                tvManHattanXAxis.visibility = View.GONE
                                tvManHattanYAxis.visibility = View.INVISIBLE
                                ivShareManHattan.visibility = View.INVISIBLE
                            }
                        }
                    }
                }
            }
        })
    }

    fun getPerformanceAgainstBatsman() {
        val call =
            NorviRex.apiClient.getPerformanceAgainstBatsmanChart(
                    Utils.udid(requireActivity()),
                    NorviRex.getApp().accessToken,
                    matchId,
                    inning,
                    playerId
                )

        // The request is registered as "getBallWiseBoundaryPercentage", not under this method's
        // name.
        ApiCallManager.enqueue("getBallWiseBoundaryPercentage", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (isAdded) {
                    if (errorResponse != null) {
                        Logger.d("err $errorResponse")
                        binding?.cardPerformanceAgainstBatsmen?.visibility = View.GONE
                    } else {
                        gson = Gson()
                        val jsonObject = baseResponse?.data as JsonObject
                        Logger.d(jmbQmGqdXdBKX.jgVlGSYhE + jsonObject)
                        performanceAgainstBatsman = gson?.fromJson(jsonObject.toString(), BallWiseBoundaryModel::class.java)
                        binding?.apply {
                            tvPerformanceAgainstBatsmen.text = performanceAgainstBatsman?.graphConfig?.name
                            if (performanceAgainstBatsman?.graphData.isNullOrEmpty().not()) {
                                // Unlike the Manhattan card, this card is made visible again on
                                // data, so a later load can restore it after it was hidden.
                                cardPerformanceAgainstBatsmen.visibility = View.VISIBLE
                                rvPerformanceAgainstBatsmen.visibility = View.VISIBLE
                                // Turning off nested scrolling lets the list move with the outer
                                // page instead of scrolling on its own.
                                rvPerformanceAgainstBatsmen.isNestedScrollingEnabled = false
                                val adapter = BallWiseBoundaryPercentageAdapterKt(
                                    R.layout.raw_performance_against_batsman,
                                    performanceAgainstBatsman?.graphData,
                                    BallWiseBoundaryPercentageAdapterKt.PERFORMANCE_AGAINST_BATSMAN
                                )
                                rvPerformanceAgainstBatsmen.adapter = adapter
                                setLockView(layPerformanceAgainstBatsmenData, viewPerformanceAgainstBatsmenLock)
                            } else {
                                cardPerformanceAgainstBatsmen.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        })
    }

    fun getPerformanceAgainstBowlingType() {
        val call =
            NorviRex.apiClient.getPerformanceAgainstBowlingTypeChart(
                    Utils.udid(requireActivity()),
                    NorviRex.getApp().accessToken,
                    matchId,
                    inning,
                    playerId
                )

        ApiCallManager.enqueue("getPerformanceAgainstBowlingType", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (isAdded) {
                    if (errorResponse != null) {
                        Logger.d("err $errorResponse")
                        binding?.cardPerformanceAgainstBowlingType?.visibility = View.GONE
                    } else {
                        gson = Gson()
                        val jsonObject = baseResponse?.data as JsonObject
                        Logger.d("getPerformanceAgainstBowlingType $jsonObject")
                        performanceAgainstBowlingTypeModel = gson.fromJson(
                            jsonObject.toString(),
                            PerformanceAgainstBowlingTypeModel::class.java
                        )
                        binding?.apply {
                            tvPerformanceAgainstBowlingType.text = performanceAgainstBowlingTypeModel?.graphConfig?.name
                            // A TextView set to marquee ellipsizing only scrolls a long title
                            // while it is selected.
                            this.tvPerformanceAgainstBowlingType.isSelected = true
                            // This checks performanceAgainstBowlingTypeData, not graphData as the
                            // other cards do.
                            if (performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData.isNullOrEmpty().not()) {
                                cardPerformanceAgainstBowlingType.visibility = View.VISIBLE
                                rvPerformanceAgainstBowlingType.visibility = View.VISIBLE
                                rvPerformanceAgainstBowlingType.isNestedScrollingEnabled = false
                                val adapter = PerformanceAgainstBowlingTypeAdapterKt(
                                    R.layout.raw_performance_against_bowling_type,
                                    performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData,
                                    PerformanceAgainstBowlingTypeAdapterKt.BATTING_INSIGHTS_BOWLING_TYPE
                                )
                                rvPerformanceAgainstBowlingType.adapter = adapter
                            } else {
                                cardPerformanceAgainstBowlingType.visibility = View.GONE
                            }

                            // The help-video icon shows only for a non-blank helpVideo. Its
                            // visibility is set even when the card itself has been hidden.
                            ivVideoPerformanceAgainstBowlingType.visibility =
                                if (performanceAgainstBowlingTypeModel?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                            // The lock view is applied whether or not the list has rows.
                            setLockView(layPerformanceAgainstBowlingTypeData, viewPerformanceAgainstBowlLock)
                        }
                    }
                }
            }
        })
    }

    fun getPerformanceAgainstSpinVsPace() {
        val call =
            NorviRex.apiClient.getPerformanceAgainstSpinPaceChart(
                    Utils.udid(requireActivity()),
                    NorviRex.getApp().accessToken,
                    matchId,
                    inning,
                    playerId
                )

        ApiCallManager.enqueue("getPerformanceAgainstSpinVsPace", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (isAdded) {
                    if (errorResponse != null) {
                        Logger.d("err $errorResponse")
                        // An error hides the whole spin vs pace card, not just its list.
                        binding?.cardPerformanceAgainst?.visibility = View.GONE
                    } else {
                        gson = Gson()
                        val jsonObject = baseResponse?.data as JsonObject
                        Logger.d("getPerformanceAgainstSpinVsPace $jsonObject")
                        battingPerformanceAgainstModelSpinVsPace = gson.fromJson(
                            jsonObject.toString(),
                            BattingPerformanceAgainstModel::class.java
                        )
                        binding?.apply {
                            tvPerformanceAgainst.text = battingPerformanceAgainstModelSpinVsPace?.graphConfig?.name
                            if (battingPerformanceAgainstModelSpinVsPace?.graphData.isNullOrEmpty().not()) {
                                rvPerformanceAgainst.visibility = View.VISIBLE
                                cardPerformanceAgainst.visibility = View.VISIBLE
                                rvPerformanceAgainst.isNestedScrollingEnabled = false
                                val adapter = BattingPerformanceAgainstAdapterKt(
                                    R.layout.raw_batting_performance_againts,
                                    battingPerformanceAgainstModelSpinVsPace?.graphData
                                )
                                rvPerformanceAgainst.adapter = adapter
                            } else {
                                cardPerformanceAgainst.visibility = View.GONE
                            }

                            // This uses the same rule as the bowling type card: no video link, no
                            // icon.
                            ivVideoPerformanceAgainst.visibility =
                                if (battingPerformanceAgainstModelSpinVsPace?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                            setLockView(layPerformanceAgainstData, viewPerformanceAgainstLock)
                        }
                    }
                }
            }
        })
    }

}
