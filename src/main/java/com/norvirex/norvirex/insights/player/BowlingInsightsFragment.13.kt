package com.norvirex.norvirex.insights.player

import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setLottiAnimation
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.login.PerformanceByMatchInningAdapterTopKt
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.QueryParam
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap

class BowlingInsightsFragment : Fragment(), InsightsFilter,
    AnalysisFilterPlayer, Tooltip.Callback, View.OnClickListener {

    var binding: FragmentBowlingInsightsBinding? = null

    var playerId: Int? = 0

    private var performanceByMatchInningsGraphConfig: GraphConfig? = null
    var performanceByMatchInndingDataHeaders: ArrayList<String>? = ArrayList()
    var performanceByMatchInndingData: ArrayList<HashMap<String, String>>? = ArrayList()

    private var queryMap = mutableMapOf<String, String>()

    fun getPlayerPerformanceByMatchInningBatting(
      ballType: String?,
      matchInning: String?,
      matchOver: String?
    ) {
        // Works on a copy so these per-call filters never change the shared queryMap used by other
        // requests.
        val pQuery = queryMap.toMutableMap()
        // A null filter removes the key, so a value inherited from queryMap is not sent either.
        if (ballType != null) {
            pQuery[QueryParam.BALL_TYPE.paramName] = ballType
        } else {
            pQuery.remove(QueryParam.BALL_TYPE.paramName)
        }

        if (matchInning != null) {
            pQuery[QueryParam.MATCH_INNING.paramName] = matchInning
        } else {
            pQuery.remove(QueryParam.MATCH_INNING.paramName)
        }

        if (matchOver != null) {
            pQuery[QueryParam.MATCH_OVER.paramName] = matchOver
        } else {
            pQuery.remove(QueryParam.MATCH_OVER.paramName)
        }
        ApiCallManager.enqueue(
            "getPlayerPerformanceByMatchInningBowling",
            NorviRex.apiClient.getPlayerPerformanceByMatchInningBowling(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                pQuery
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // The fragment may have been detached while the request was in flight, so
                    // return before touching the activity or views.
                    if (!isAdded) {
                        return
                    }
                    if (error != null) {
                        Logger.d("err $error")
                        // The binding is null once the view is destroyed, even while the fragment
                        // is still added.
                        if (binding == null) {
                            return
                        }
                        binding?.let {
                            it.hsvPerformanceByMatchInning.visibility = View.GONE

                            it.ivSharePerformanceByMatchInning.visibility = View.GONE

                            it.ivInfoPerformanceByMatchInning.visibility = View.GONE

                            it.emptyViewPerformanceByMatchInning.root.visibility = View.VISIBLE
                        }
                        return
                    } else {
                        gson = Gson()
                        val json = response?.jsonObject
                        Logger.d("getPlayerPerformanceByMatchInningBowling $json")
                        // A missing "graph_config" becomes the text "null", which Gson parses to
                        // null, so the config can be null from here on.
                        performanceByMatchInningsGraphConfig = gson?.fromJson(
                            json?.optJSONObject("graph_config").toString(),
                            GraphConfig::class.java
                        )

                        if (binding == null) {
                            return
                        }

                        binding?.let { thisBinding->
                            thisBinding.tvPerformanceByMatchInning.text =
                                performanceByMatchInningsGraphConfig?.name
                            val graphData = json?.optJSONObject("graph_data")
                            val headerListType: Type = object :
                                TypeToken<ArrayList<String?>?>() {}.type
                            // The data list is reused across responses, so it is cleared to keep
                            // rows from an earlier response from piling up.
                            performanceByMatchInndingDataHeaders?.clear()
                            performanceByMatchInndingData?.clear()

                            performanceByMatchInndingDataHeaders = gson?.fromJson(
                                graphData?.optJSONArray("headers").toString(), headerListType
                            )
                            // Missing headers also arrive as "null" and parse to null, which shows
                            // the empty view.
                            if (performanceByMatchInndingDataHeaders.isNullOrEmpty()) {
                                thisBinding.hsvPerformanceByMatchInning.visibility = View.GONE
                                thisBinding.ivSharePerformanceByMatchInning.visibility = View.GONE
                                thisBinding.ivInfoPerformanceByMatchInning.visibility = View.GONE
                                thisBinding.emptyViewPerformanceByMatchInning.root.visibility =
                                    View.VISIBLE
                            } else {
                                thisBinding.hsvPerformanceByMatchInning.visibility = View.VISIBLE
                                thisBinding.ivSharePerformanceByMatchInning.visibility = View.VISIBLE
                                thisBinding.ivInfoPerformanceByMatchInning.visibility = View.VISIBLE
                                thisBinding.emptyViewPerformanceByMatchInning.root.visibility =
                                    View.GONE

                                thisBinding.rvPerformanceByMatchInning.visibility = View.VISIBLE
                                // Lets the enclosing scroll container handle scrolling instead of
                                // this list.
                                thisBinding.rvPerformanceByMatchInning.isNestedScrollingEnabled = false
                                val headerMap = HashMap<String, String>()

                                // Each header maps to itself, so the header row is read by the
                                // same key lookup as the data rows, e.g. ["Inning", "Runs"]
                                // becomes {"Inning": "Inning", "Runs": "Runs"}.
                                for (text in performanceByMatchInndingDataHeaders!!) {
                                    headerMap[text] = text
                                }
                                val statData = graphData?.optJSONArray("stat_data")
                                // Headers without any stat rows hide the whole card, and no header
                                // row is added.
                                if (statData != null && statData.length() > 0) {
                                    // The header row goes in first, followed by one row per stat entry
                                    performanceByMatchInndingData?.add(headerMap)
                                    for (i in 0 until statData.length()) {
                                        val dataObj = statData.optJSONObject(i)
                                        val dataName = dataObj.keys()
                                        val tempData = HashMap<String, String>()
                                        while (dataName.hasNext()) {
                                            val string = dataName.next()
                                            // Every value is stored as text, so numbers in the
                                            // response are shown as their string form.
                                            tempData[string] = dataObj.optString(string)
                                        }

                                        performanceByMatchInndingData?.add(tempData)
                                    }
                                    val adapter = PerformanceByMatchInningAdapterTopKt(
                                        R.layout.raw_player_stats_data,
                                        performanceByMatchInndingDataHeaders,
                                        performanceByMatchInndingData
                                    )

                                    thisBinding.rvPerformanceByMatchInning.adapter = adapter
                                } else {

                                    thisBinding.cardPerformanceByMatchInning.visibility = View.GONE
                                }

                                // A failure to load the animation is ignored, and playAnimation
                                // still runs afterward.
                                try {
                                    thisBinding.animationViewPerformanceByMatchInning.setLottiAnimation(
                                        R.raw.swipe_hand_right_to_left
                                    )
                                } catch (e: Exception) {
                                    /*no-op*/
                                }
                                thisBinding.animationViewPerformanceByMatchInning.playAnimation()
                            }
                            // This runs for both the empty and the filled state, so the video icon
                            // depends only on a non-blank helpVideo in the config.
                            thisBinding.ivVideoPerformanceByMatchInning.visibility =
                                if (performanceByMatchInningsGraphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

                            // The config passed here may be null when the response had no
                            // "graph_config".
                            setLockView(
                                thisBinding.lnrPerformanceByMatchInningData,
                                thisBinding.viewPerformanceByMatchInningLock,
                                performanceByMatchInningsGraphConfig
                            )
                        }
                    }
                }
            }
        )
    }
}
