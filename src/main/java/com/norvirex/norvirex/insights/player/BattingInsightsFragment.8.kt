package com.norvirex.norvirex.insights.player

import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.insights.adapter.BattingPerformanceAgainstAdapterKt
import com.norvirex.norvirex.insights.adapter.HistoricalStassBattingsAdapter
import com.norvirex.norvirex.insights.adapter.PerformanceAgainstBowlingTypeAdapterKt
import com.norvirex.norvirex.model.BattingPerformanceAgainstModel
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.PlayerStatsYearByYearBattingModel
import com.norvirex.norvirex.model.TopFivePartnershipData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import java.util.ArrayList

/**
 * Batting insights screen. Each card is filled by its own request and is hidden when that request
 * returns an error.
 */
class BattingInsightsFragment : Fragment(), Tooltip.Callback, View.OnClickListener {
    var playerId: Int? = null
    lateinit var queryMap: Map<String, String>
    var battingPerformanceAgainstModelSpinVsPace: BattingPerformanceAgainstModel? = null
    var performanceAgainstBowlingTypeModel: PerformanceAgainstBowlingTypeModel? = null
    var binding: FragmentBattingInsightsBinding? = null
    var shareView: View? = null
    /**
     * Null until Share or Save is clicked. The handlers set false for Share and true for Save
     * before calling shareView().
     */
    var isShareOrSave: Boolean? = null
    var topFivePartnershipData: TopFivePartnershipData? = null

    // Opens the card named by a deep link path or by the selected card/tab intent extras.
    private fun checkRedirectToSpecificCard() {
        if (isAdded) {
            // Without a launching intent there is neither a deep link nor extras to route from.
            if (activity?.intent == null) return
            val uri = activity?.intent?.data
            Logger.d("deep link --- $uri")

            // For a batting deep link the card name is the third path segment (index 2), so a path
            // with only two segments opens no card.
            if (uri.toString().contains("my-performance/batting")) {
                if ((uri?.pathSegments?.size ?: 0) > 2) {
                    redirectToSpecificCard(uri?.pathSegments?.get(2))
                }
            } else {
                // Without a deep link, the card extra is used only when the selected tab extra is
                // exactly "batting".
                if (activity?.intent!!.hasExtra("extra_selected_card_name") && activity?.intent?.extras?.getString(
                        "extra_selected_tab_name", ""
                    ).equals("batting")
                ) {
                    redirectToSpecificCard(activity?.intent?.extras?.getString("extra_selected_card_name", ""))
                }
            }
        }
    }

    /**
     * Series style: no value labels, a 2f line and black circles of radius 3f. The color argument
     * sets only the line.
     */
    private fun getLineDataSet(
        lineEntries: java.util.ArrayList<Entry>?,
        labelName: String?,
        color: Int
    ): LineDataSet? {
        val lineDataSet = LineDataSet(lineEntries, labelName)
        lineDataSet.setDrawValues(false)
        lineDataSet.color = color
        lineDataSet.setCircleColor(Color.BLACK)
        lineDataSet.lineWidth = 2f
        lineDataSet.circleRadius = 3f
        lineDataSet.setDrawCircles(true)
        return lineDataSet
    }

    /**
     * Largest run count by either batter across all partnerships, used as a scale ceiling. For
     * (45, 30) and (12, 60) it returns 60. An empty list returns 0. A null partnership list or a
     * null run value throws.
     */
    private fun getMaximumCount(): Float {
        var maxCount = 0F
        val totalSize = topFivePartnershipData?.topFivePartnerships!!.size

        for (j in 0 until totalSize) {
            val playerA: Int? = topFivePartnershipData?.topFivePartnerships!![j].playerARuns!!.toInt()
            val playerB: Int? = topFivePartnershipData?.topFivePartnerships!![j].playerBRuns!!.toInt()

            if (topFivePartnershipData?.topFivePartnerships!![j].playerARuns!! > maxCount) {
                maxCount = topFivePartnershipData?.topFivePartnerships!![j].playerARuns!!.toFloat()
            }
            if (topFivePartnershipData?.topFivePartnerships!![j].playerBRuns!! > maxCount) {
                maxCount = topFivePartnershipData?.topFivePartnerships!![j].playerBRuns!!.toFloat()
            }
        }
        return maxCount
    }

    private fun getPerformanceAgainstBowlingType() {
        // A null playerId is sent as -1.
        val call =
            NorviRex.apiClient.getPerformanceAgainstBowlingType(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                queryMap
            )

        ApiCallManager.enqueue("getPerformanceAgainstBowlingType", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                // The response can arrive after the fragment is detached, and binding and
                // resources must not be touched then.
                if (!isAdded) return
                if (error != null) {
                    Logger.d("err $error")
                    binding?.cardPerformanceAgainstBowlingType?.visibility = View.GONE
                } else {
                    gson = Gson()
                    // A missing or non-object data field makes this cast throw.
                    val jsonObject = response?.data as JsonObject

                    Logger.d("getPerformanceAgainstBowlingType $jsonObject")
                    performanceAgainstBowlingTypeModel = gson!!.fromJson(jsonObject.toString(), PerformanceAgainstBowlingTypeModel::class.java)

                    binding?.apply {
                        tvPerformanceAgainstBowlingType.text = performanceAgainstBowlingTypeModel?.graphConfig?.name
                        tvPerformanceAgainstBowlingType.isSelected = true

                        // The card is shown only when the list has rows. An empty or missing list
                        // hides it, even though the title was set above.
                        if (!performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData.isNullOrEmpty()) {
                            cardPerformanceAgainstBowlingType.visibility = View.VISIBLE
                            rvPerformanceAgainstBowlingType.visibility = View.VISIBLE
                            // The list is laid out inside the outer scrolling page, so its own
                            // nested scrolling is turned off.
                            rvPerformanceAgainstBowlingType.isNestedScrollingEnabled = false
                            performanceAgainstBowlingTypeAdapterKt =
                                PerformanceAgainstBowlingTypeAdapterKt(
                                    R.layout.raw_performance_against_bowling_type,
                                    performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData,
                                    PerformanceAgainstBowlingTypeAdapterKt.BATTING_INSIGHTS_BOWLING_TYPE
                                )
                            rvPerformanceAgainstBowlingType.adapter = performanceAgainstBowlingTypeAdapterKt
                        } else {
                            cardPerformanceAgainstBowlingType.visibility = View.GONE
                        }
                        // The help video icon appears only for a non-blank helpVideo value.
                        ivVideoPerformanceAgainstBowlingType.visibility = (if (!performanceAgainstBowlingTypeModel?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE)
                        setLockView(layPerformanceAgainstBowlingTypeData, viewPerformanceAgainstBowlLock, performanceAgainstBowlingTypeModel?.graphConfig)
                    }
                }
            }
        })
    }

    private fun getPerformanceAgainstSpinVsPace() {
        val call =
            NorviRex.apiClient.getPerformanceAgainstSpinVsPace(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                queryMap
            )
        ApiCallManager.enqueue("getPerformanceAgainstSpinVsPace", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                // Same detach guard as the bowling type card.
                if (!isAdded) return
                if (error != null) {
                    Logger.d("err $error")
                    binding?.cardPerformanceAgainst?.visibility = View.GONE
                } else {
                    gson = Gson()
                    val jsonObject = response?.data as JsonObject

                    Logger.d("getPerformanceAgainstSpinVsPace $jsonObject")
                    battingPerformanceAgainstModelSpinVsPace = gson!!.fromJson(jsonObject.toString(), BattingPerformanceAgainstModel::class.java)

                    binding?.apply {
                        tvPerformanceAgainst.text = battingPerformanceAgainstModelSpinVsPace?.graphConfig?.name

                        // Same rule as the bowling type card: the card stays visible only with
                        // non-empty graphData.
                        if (!battingPerformanceAgainstModelSpinVsPace?.graphData.isNullOrEmpty()) {
                            rvPerformanceAgainst.visibility = View.VISIBLE
                            cardPerformanceAgainst.visibility = View.VISIBLE
                            rvPerformanceAgainst.isNestedScrollingEnabled = false
                            val battingPerformanceAgainstAdapterKt =
                                BattingPerformanceAgainstAdapterKt(
                                    R.layout.raw_batting_performance_againts,
                                    battingPerformanceAgainstModelSpinVsPace?.graphData
                                )
                            rvPerformanceAgainst.adapter = battingPerformanceAgainstAdapterKt
                        } else {
                            cardPerformanceAgainst.visibility = View.GONE
                        }
                        ivVideoPerformanceAgainst.visibility = (if (!battingPerformanceAgainstModelSpinVsPace?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE)
                        setLockView(layPerformanceAgainstData, viewPerformanceAgainstLock, battingPerformanceAgainstModelSpinVsPace?.graphConfig)
                    }
                }
            }
        })
    }

    private fun getPlayerStatsYearByYearBatting() {
        val call =
            NorviRex.apiClient.getPlayerStatsYearByYearBatting(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                queryMap
            )
        ApiCallManager.enqueue("getPlayerStatsYearByYearBatting", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                // Same detach guard as the other cards.
                if (!isAdded) return
                if (error != null) {
                    Logger.d("err $error")
                    binding?.cardHistoricalStatsBatting?.visibility = View.GONE
                } else {
                    gson = Gson()
                    val jsonObject = response?.data as JsonObject

                    Logger.d("getPlayerStatsYearByYearBatting $jsonObject")
                    val historicalStassBattingsAdapter = HistoricalStassBattingsAdapter()
                    // The rows are the "data" array inside the response data object.
                    val modelList = Gson().fromJson<ArrayList<PlayerStatsYearByYearBattingModel>>(
                        jsonObject.getAsJsonArray("data"),
                        object : TypeToken<ArrayList<PlayerStatsYearByYearBattingModel?>?>() {}.type
                    )

                    binding?.apply {
                        // Unlike the other cards, this one is shown even when the parsed list is
                        // empty.
                        rvHistoricalStats.visibility = View.VISIBLE
                        cardHistoricalStatsBatting.visibility = View.VISIBLE
                        rvHistoricalStats.isNestedScrollingEnabled = false
                        rvHistoricalStats.adapter = historicalStassBattingsAdapter
                        historicalStassBattingsAdapter.setNewData(modelList)
                        // The lock config comes from the first row only. An empty or null list
                        // passes null.
                        setLockView(layHistoricalStatsBattingData, viewHistoricalStatsBattingLock, modelList?.firstOrNull()?.graphConfig)
                    }
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun bindWidgetEventHandlerShowMoreClick(
            binding: FragmentBattingInsightsBinding,
            fragment: BattingInsightsFragment,
            view: View
        ) {
            // The label text is the only expand state, so both strings must stay distinct.
            // Collapsing also scrolls back to the shot analysis card.
            if (binding.tvShowMore.text == fragment.getString(R.string.show_more)) {
                binding.tvShowMore.text = fragment.getString(R.string.show_less)
                Utils.expand(binding.rvShotAnalysisMore)
            } else {
                binding.tvShowMore.text = fragment.getString(R.string.show_more)
                Utils.collapse(binding.rvShotAnalysisMore)
                fragment.scrollView(binding.cardShotAnalysis, 700)
            }
        }

        @JvmStatic
        fun bindWidgetEventHandlerShareClick(
            fragment: BattingInsightsFragment,
            view: View
        ) {
            // false marks a share request for shareView().
            fragment.isShareOrSave = false
            fragment.shareView()
        }

        @JvmStatic
        fun bindWidgetEventHandlerSaveClick(
            fragment: BattingInsightsFragment,
            view: View
        ) {
            // true marks a save request for shareView().
            fragment.isShareOrSave = true
            fragment.shareView()
        }
    }
}
