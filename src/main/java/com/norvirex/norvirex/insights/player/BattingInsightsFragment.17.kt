package com.norvirex.norvirex.insights.player

import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setLottiAnimation
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.login.PerformanceByMatchInningAdapterTopKt
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.QueryParam
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

/**
 * Shows the batting performance-by-match-inning insight: a title, statements, a header-plus-rows
 * stat table and a lock overlay driven by the graph config.
 */
class BattingInsightsFragment : Fragment(), Tooltip.Callback, View.OnClickListener {
    private var playerId: Int? = null
    private var lastPerfomanceByInningApiCallTime = 0L
    var performanceByMatchInndingDataHeaders: ArrayList<String>? = ArrayList()
    var performanceByMatchInndingData: ArrayList<Map<String?, String?>>? = ArrayList()
    private var performanceByMatchInningsGraphConfig: GraphConfig? = null
    private var binding: FragmentBattingInsightsBinding? = null
    private lateinit var queryMap: Map<String, String?>

    fun getPlayerPerformanceByMatchInningBatting(matchInning: String? = null, matchOver: String? = null) {
        // Calls within 1.5 s of the last accepted call are dropped, not queued. elapsedRealtime is
        // monotonic, so wall-clock changes don't affect the gap.
        if (SystemClock.elapsedRealtime() - lastPerfomanceByInningApiCallTime < 1500) { // too soon
            return
        }
        // The time is recorded before the request, so a failed request still blocks retries for
        // 1.5 s.
        lastPerfomanceByInningApiCallTime = SystemClock.elapsedRealtime()
        // Works on a copy so per-call filters never leak into queryMap. A null argument removes
        // the key, so a base value for that filter is not sent either.
        val queryParams = queryMap.toMutableMap()
        matchInning?.let { queryParams[QueryParam.MATCH_INNING.paramName] = matchInning } ?: queryParams.remove(QueryParam.MATCH_INNING.paramName)
        matchOver?.let { queryParams[QueryParam.MATCH_OVER.paramName] = matchOver } ?: queryParams.remove(QueryParam.MATCH_OVER.paramName)

        // A missing playerId is sent as -1.
        ApiCallManager.enqueue("getPlayerPerformanceByMatchInningBatting",
                NorviRex.apiClient.getPlayerPerformanceByMatchInningBatting(Utils.udid(activity), NorviRex.getApp().accessToken, playerId ?: -1, queryParams),
                object : CallbackAdapter() {
                    override fun onApiResponse(errResponse: ErrorResponse?, responseMsg: BaseResponse?) {

                        // The response can arrive after the fragment is detached, so views are
                        // touched only while it is added.
                        if (isAdded) {
                            if (errResponse != null) {
                                Logger.d("err $errResponse")
                                binding?.hsvPerformanceByMatchInning?.visibility = View.GONE
                                binding?.animationViewPerformanceByMatchInning?.visibility = View.GONE
                                binding?.emptyViewPerformanceByMatchInning?.root?.visibility = View.VISIBLE
                            } else {
                                gson = Gson()
                                val data = responseMsg?.jsonObject
                                Logger.d("getPlayerPerformanceByMatchInningBatting $data")

                                // A missing "graph_config" becomes the string "null", which Gson
                                // parses to a null config.
                                performanceByMatchInningsGraphConfig = gson.fromJson(
                                        data?.optJSONObject("graph_config").toString(), GraphConfig::class.java)

                                binding?.apply {
                                    tvPerformanceByMatchInning.text = performanceByMatchInningsGraphConfig?.name
                                    val statementType = object : TypeToken<ArrayList<InsightStatement>>() {}.type
                                    val statementList = gson.fromJson<ArrayList<InsightStatement>>(data?.optJSONArray("statements").toString(),
                                            statementType)
                                    // A missing "statements" array parses to null and is passed
                                    // with a size of 0.
                                    setStatements(statementList, rvPerformanceByMatchInningStatement, rawPerformanceByMatchInningDivider, statementList?.size ?: 0)

                                    val graphData = data?.optJSONObject("graph_data")
                                    val type = object : TypeToken<ArrayList<String>>() {}.type

                                    performanceByMatchInndingDataHeaders?.clear()
                                    performanceByMatchInndingData?.clear()
                                    performanceByMatchInndingDataHeaders = gson.fromJson(graphData?.optJSONArray("headers").toString(),
                                            type)
                                    // With no headers the table cannot be built, so the empty view
                                    // is shown instead.
                                    if (!performanceByMatchInndingDataHeaders.isNullOrEmpty()) {
                                        lnrPerformanceByMatchInning.visibility = View.VISIBLE
                                        hsvPerformanceByMatchInning.visibility = View.VISIBLE
                                        animationViewPerformanceByMatchInning.visibility = View.VISIBLE
                                        emptyViewPerformanceByMatchInning.root.visibility = View.GONE
                                        rvPerformanceByMatchInning.isNestedScrollingEnabled = false
                                        //handle add header
                                        val headerMap = HashMap<String?, String?>()
                                        // Each header maps to itself, so the header row can be
                                        // rendered by the same adapter as the data rows.
                                        for (key in performanceByMatchInndingDataHeaders!!) {
                                            headerMap[key] = key
                                        }

                                        // handle add data
                                        val statData = graphData?.optJSONArray("stat_data")
                                        if (statData != null && statData.length() > 0) {
                                            // The header row always sits at index 0, ahead of the
                                            // stat rows.
                                            performanceByMatchInndingData?.add(headerMap)
                                            for (i in 0 until statData.length()) {
                                                val rowData = statData.optJSONObject(i)
                                                val rowIter = rowData.keys()
                                                val dataMap = HashMap<String?, String?>()
                                                while (rowIter.hasNext()) {
                                                    val key = rowIter.next()
                                                    // Every value is stored as a string; optString gives
                                                    // "" for a JSON null.
                                                    dataMap[key] = rowData.optString(key)
                                                }
                                                performanceByMatchInndingData?.add(dataMap)
                                            }

                                            val performanceByMatchInningAdapter = PerformanceByMatchInningAdapterTopKt(R.layout.raw_player_stats_data,
                                                    performanceByMatchInndingDataHeaders, performanceByMatchInndingData)
                                            rvPerformanceByMatchInning.adapter = performanceByMatchInningAdapter
                                        } else {
                                            // Headers present but no rows hides the whole card
                                            // rather than showing the empty view.
                                            cardPerformanceByMatchInning.visibility = View.GONE
                                        }

                                        // A failure to load the swipe animation is ignored, so the
                                        // rest of the table setup still runs.
                                        try {
                                            animationViewPerformanceByMatchInning.setLottiAnimation(R.raw.swipe_hand_right_to_left)
                                        } catch (e: Exception) {
                                        }
                                        animationViewPerformanceByMatchInning.playAnimation()
                                    } else {
                                        hsvPerformanceByMatchInning.visibility = View.GONE
                                        animationViewPerformanceByMatchInning.visibility = View.GONE
                                        emptyViewPerformanceByMatchInning.root.visibility = View.VISIBLE
                                    }

                                    //show help video icon
                                    ivVideoPerformanceByMatchInning.visibility =
                                            if (!performanceByMatchInningsGraphConfig?.helpVideo.isNullOrBlank()) {
                                                View.VISIBLE
                                            } else {
                                                View.GONE
                                            }
                                    //apply lock overlay according to the graph config
                                    setLockView(layStatsPerformanceByMatchInningData, viewPerformanceByMatchInningLock, performanceByMatchInningsGraphConfig)
                                }
                            }
                        }
                    }
                })
    }
}
