package com.norvirex.norvirex.insights.player

import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.norvirex.norvirex.model.QueryParam
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class BowlingInsightsFragment : Fragment(), InsightsFilter, Tooltip.Callback, View.OnClickListener, AnalysisFilterPlayer {

    /**
     * A null id is sent as -1 in every request.
     */
    var playerId: Int? = 0
    var binding: FragmentBowlingInsightsBinding? = null
    var queryMap: MutableMap<String, Any> = mutableMapOf()
    var lastMatchesAdapter: LastMatchesAdapter? = null
    var currentFormData: BowlingInsightsModel? = null
    var overAllStatsData: BowlingInsightsModel? = null
    /**
     * Milliseconds from SystemClock.elapsedRealtime(), which is not affected by wall-clock
     * changes. Starting at 0 lets the first call through once the device has been up longer than
     * the window.
     */
    var lastBowlingPostionApiCallTime: Long = 0

    fun getBowlingCurrentForm() {
        ApiCallManager.enqueue(
            "getBowlingCurrentForm",
            NorviRex.apiClient.getBowlingCurrentForm(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                queryMap
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    // The callback can arrive after the fragment is detached, when getString() and
                    // the binding's views would no longer be usable.
                    if (!isAdded) return

                    // An error hides only this card. The insight container is still shown and the
                    // same three follow-up steps run as on success, so filters and redirects do
                    // not depend on this request.
                    if (errorResponse != null) {
                        Logger.d("getBowlingCurrentForm err $errorResponse")
                        binding?.cardCurrentForm?.visibility = View.GONE
                        binding?.lnrInsightData?.visibility = View.VISIBLE
                        setFilters()
                        checkRedirectToSpecificCard()
                        setTotalInningsFilterList()
                        return
                    }

                    gson = Gson()
                    val obj = response?.jsonObject
                    Logger.d("getBowlingCurrentForm $obj")
                    currentFormData = gson.fromJson(
                        obj.toString(),
                        BowlingInsightsModel::class.java
                    )

                    binding?.apply {
                        tvCurrentForm.text = currentFormData?.graphConfig?.name
                        ivVideoCurrentForm.visibility =
                            if (currentFormData?.graphConfig?.helpVideo.isNullOrBlank().not()) View.VISIBLE else View.GONE
                        ivInfoCurrentForm.visibility =
                            if (currentFormData?.graphConfig?.helpText.isNullOrBlank().not()) View.VISIBLE else View.GONE

                        lnrInsightData.visibility = View.VISIBLE
                        // With no graph rows the card is hidden, but lnrInsightData stays visible
                        // so the other cards can still show.
                        if (currentFormData?.currentFormGraphData.isNullOrEmpty()) {
                            cardCurrentForm.visibility = View.GONE
                        } else {
                            rvLastMatches.visibility = View.VISIBLE
                            cardCurrentForm.visibility = View.VISIBLE
                            lastMatchesAdapter = LastMatchesAdapter(
                                R.layout.raw_last_matches,
                                currentFormData?.currentFormGraphData,
                                true
                            )
                            rvLastMatches.adapter = lastMatchesAdapter

                            insightsCardLoadEvent(tvCurrentForm)

                            tvCurrentFormInnings.text =
                                getString(R.string.last_inning_count, currentFormData?.currentFormGraphData?.size.toString() + "")
                            val size = currentFormData?.currentFormGraphData?.size ?: 0
                            // "View all" appears only with 5 or more innings. For example, 4 rows
                            // hides it and 5 shows it.
                            if (size < 5) {
                                tvCurrentFormViewAll.visibility = View.GONE
                            } else {
                                tvCurrentFormViewAll.visibility = View.VISIBLE
                            }
                            setStatements(
                                currentFormData?.statements,
                                rvCurrentFormStatement,
                                rawCurrentFormDivider,
                                currentFormData?.currentFormGraphData?.size ?: 0
                            )

                            setLockView(
                                layCurrentFormData,
                                viewCurrentFormLock,
                                currentFormData?.graphConfig
                            )
                        }
                    }

                    // These run after the card has been filled in, in the same order as on the
                    // error path.
                    setFilters()
                    checkRedirectToSpecificCard()
                    setTotalInningsFilterList()
                }

            }
        )
    }

    fun getBowlingExtrasData() {
        ApiCallManager.enqueue(
            "getBowlingExtrasData",
            NorviRex.apiClient.getBowlingExtrasData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                queryMap
            ),
            BowlingExtrasCallback(this)
        )
    }

    fun getBowlingOverAllStats() {
        ApiCallManager.enqueue(
            "getBowlingOverAllStats",
            NorviRex.apiClient.getBowlingOverAllStats(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                queryMap
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    // The callback can arrive after the fragment is detached, so nothing is
                    // touched once it is no longer added.
                    if (!isAdded) return

                    if (errorResponse != null) {
                        Logger.d("getBowlingOverAllStats err $errorResponse")
                        binding?.cardStats?.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    val obj = response?.data as JsonObject
                    Logger.d("getBowlingOverAllStats $obj")
                    overAllStatsData = gson.fromJson(
                        obj.toString(),
                        BowlingInsightsModel::class.java
                    )
                    binding?.apply {
                        tvStats.text = overAllStatsData?.graphConfig?.name
                        if (overAllStatsData?.overAllGraphData.isNullOrEmpty()) {
                            cardStats.visibility = View.GONE
                            // INVISIBLE, unlike GONE, keeps the share icon's space so the title
                            // row does not shift.
                            ivShareStat.visibility = View.INVISIBLE
                        } else {
                            cardStats.visibility = View.VISIBLE
                            val battingInsightsAdapter = InsightsAdapter(
                                activity,
                                R.layout.raw_player_insights,
                                overAllStatsData?.overAllGraphData
                            )
                            rvStates.adapter = battingInsightsAdapter
                        }
                        ivVideoStat.visibility =
                            if (overAllStatsData?.graphConfig?.helpVideo.isNullOrBlank().not()) View.VISIBLE else View.GONE
                        // The lock view is set whether or not there is graph data.
                        setLockView(
                            layStatsData,
                            viewStatsLock,
                            overAllStatsData?.graphConfig
                        )
                    }
                }
            }
        )
    }

    fun getBowlingPositionData(innings: String?, lastOver: String?) {
        // Ignore calls repeated within 1.5 seconds
        if (SystemClock.elapsedRealtime() - lastBowlingPostionApiCallTime < 1500) return
        // The time is stored before the request goes out, so a repeat within the window is dropped
        // even if this call then fails. For example, a call at 10,000 ms blocks calls until 11,500
        // ms; one at 11,200 ms returns early.
        lastBowlingPostionApiCallTime = SystemClock.elapsedRealtime()

        // Works on a copy so the innings and over values stay out of the shared queryMap that the
        // other insight requests send.
        val clonedQueryMap = queryMap.toMutableMap()
        // A null argument removes the key, so a value already in queryMap is not sent for this
        // request.
        if (innings != null) {
            clonedQueryMap[QueryParam.MATCH_INNING.paramName] = innings
        } else {
            clonedQueryMap.remove(QueryParam.MATCH_INNING.paramName)
        }
        if (lastOver != null) {
            clonedQueryMap[QueryParam.MATCH_OVER.paramName] = lastOver
        } else {
            clonedQueryMap.remove(QueryParam.MATCH_OVER.paramName)
        }

        ApiCallManager.enqueue(
            "getBowlingPositionData",
            NorviRex.apiClient.getBowlingPositionData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                clonedQueryMap
            ),
            BowlingPositionCallback(this)
        )
    }
}
