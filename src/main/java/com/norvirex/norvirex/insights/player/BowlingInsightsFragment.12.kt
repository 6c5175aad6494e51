package com.norvirex.norvirex.insights.player

import android.os.SystemClock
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

import io.ktor.util.logging.Ql.BLcqBWxaN

import org.json.JSONArray
import org.json.JSONObject

class BowlingInsightsFragment : Fragment(), InsightsFilter, AnalysisFilterPlayer,Tooltip.Callback, View.OnClickListener {
    internal lateinit var gson: Gson
    private var playerId: Int? = 0

    /*Bowling Side Analysis*/
 private var lasBowlingSideAnalysisApiCallTime: Long = 0
    private var bowlingSideAnalysisGraphConfig: GraphConfig? = null
    var bowlingSideAnalysisDataHeaders: ArrayList<String>? = ArrayList()
    var bowlingSideAnalysisData: ArrayList<Map<String, String>>? = ArrayList()

    private var binding: FragmentBowlingInsightsBinding? = null

    private var queryMap = mutableMapOf<String, String>()

    fun getPlayerBowlingSideAnalysisBowling(ballType: String?, matchOver: String?) {
        val currentTime = SystemClock.elapsedRealtime()
        // Throttle: a call within 1500 ms of the last accepted call is dropped, not deferred.
        // elapsedRealtime is monotonic, so clock changes don't affect it. Example: accepted at
        // 10000, a call at 11200 returns early, a call at 11500 goes through.
        if (currentTime - lasBowlingSideAnalysisApiCallTime >= 1500) {
            lasBowlingSideAnalysisApiCallTime = SystemClock.elapsedRealtime()
        } else {
            return
        }

        // Work on a copy so this call's ball type and over filters never leak into the shared
        // queryMap used by other requests.
        val queryMap = queryMap.toMutableMap()
        // A null filter removes the key, so the request is sent without that filter instead of
        // with an empty value.
        if (ballType != null) {
            queryMap[QueryParam.BALL_TYPE.paramName] = ballType
        } else {
            queryMap.remove(QueryParam.BALL_TYPE.paramName)
        }

        if (matchOver != null) {
            queryMap[QueryParam.MATCH_OVER.paramName] = matchOver
        } else {
            queryMap.remove(QueryParam.MATCH_OVER.paramName)
        }

        ApiCallManager.enqueue(
            "getPlayerBowlingSideAnalysisBowling",
            NorviRex.apiClient.getPlayerBowlingSideAnalysisBowling(
                Utils.udid(this.activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1, queryMap
            ), object : CallbackAdapter() {
                override fun onApiResponse(
                    error: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    // The response can arrive after the fragment is detached; views and activity
                    // must not be touched then.
                    if (!this@BowlingInsightsFragment.isAdded) {
                        return
                    }
                    if (error != null) {
                        error.apply {
                            Logger.d("err ${this}")
                            binding?.hsvBowlingSideAnalysis?.visibility = View.GONE
                            binding?.animationViewBowlingSideAnalysis?.visibility = View.GONE
                            binding?.emptyViewBowlingSideAnalysis?.root?.visibility = View.VISIBLE
                        }
                        return
                    }
                    gson = Gson()
                    val jsonObject = response?.jsonObject
                    Logger.d("getPlayerBowlingSideAnalysisBowling $jsonObject")
                    // If "graph_config" is absent, Kotlin turns the null into the string "null",
                    // which Gson parses to a null config. Name and note then come out null and the
                    // note is hidden.
                    bowlingSideAnalysisGraphConfig = gson.fromJson(
                        jsonObject?.optJSONObject("graph_config").toString(),
                        GraphConfig::class.java
                    )

                    binding?.apply {
                        tvBowlingSideAnalysis.text = bowlingSideAnalysisGraphConfig?.name
                        tvBowlingSideAnalysisNote.text = bowlingSideAnalysisGraphConfig?.note
                        tvBowlingSideAnalysisNote.visibility =
                            if (bowlingSideAnalysisGraphConfig?.note.isNullOrBlank()) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }

                        val statements =
                            jsonObject?.optJSONArray("statements")
                        val type = object : TypeToken<ArrayList<Statement>>() {}.type
                        // A missing "statements" array likewise parses to null, so setStatements
                        // gets a count of 0.
                        val bowlingSideAnalysisStatements: ArrayList<Statement>? =
                            gson.fromJson(statements.toString(), type)
                        rvBowlingSideAnalysisStatement.let {
                            setStatements(
                                bowlingSideAnalysisStatements,
                                it,
                                rawBowlingSideAnalysisDivider,
                                bowlingSideAnalysisStatements?.size ?: 0
                            )
                        }

                        val obParentData = jsonObject?.optJSONObject(BLcqBWxaN.MicQvX)
                        val headerTypeBowlingSideAnalysis = object : TypeToken<ArrayList<String>>() {}.type
                        bowlingSideAnalysisDataHeaders?.clear()
                        // The data list is reused across filter changes, so it is cleared first;
                        // otherwise rows from the previous response would pile up below the new
                        // ones.
                        bowlingSideAnalysisData?.clear()
                        bowlingSideAnalysisDataHeaders = gson.fromJson(obParentData?.optJSONArray("headers").toString(),
                            headerTypeBowlingSideAnalysis)
                        // Empty or missing headers mean no table: the empty view is shown in place
                        // of the scroll area and the swipe hint.
                        if (!bowlingSideAnalysisDataHeaders.isNullOrEmpty()) {
                                lnrBowlingSideAnalysis.visibility = View.VISIBLE
                                hsvBowlingSideAnalysis.visibility = View.VISIBLE
                                animationViewBowlingSideAnalysis.visibility = View.VISIBLE
                                emptyViewBowlingSideAnalysis.root.visibility = View.GONE

                                rvBowlingSideAnalysis.isNestedScrollingEnabled = false
                                val headers: MutableMap<String, String> = HashMap()
                                // The first row maps each header to itself so the adapter draws
                                // the header row with the same row layout as the data. Example:
                                // headers ["Side", "Wkts"] give the row {Side=Side, Wkts=Wkts}.
                                bowlingSideAnalysisDataHeaders!!.forEach {
                                    headers[it] = it // Key and Value are the same
                                }


                                val dataArray: JSONArray? = obParentData?.optJSONArray("stat_data")
                                if (dataArray != null && dataArray.length() > 0) {

                                        bowlingSideAnalysisData?.add(headers as Map<String, String>)
                                        for (i in 0 until dataArray.length()) {
                                            val jsonObject: JSONObject = dataArray.optJSONObject(i)
                                            val keys: Iterator<String> = jsonObject.keys()
                                            val keyValueMap: MutableMap<String, String> = HashMap()

                                            // Traverse through keys and read each value as a string
                                            while (keys.hasNext()) {
                                                val key = keys.next()
                                                // Extract value as a string
                                                val value = jsonObject.optString(key)
                                                keyValueMap[key] = value
                                            }
                                            // Add the map to the list
                                            bowlingSideAnalysisData?.add(keyValueMap as Map<String, String>)
                                        }

                                        val adapter = PerformanceByMatchInningAdapterTopKt(
                                            R.layout.raw_player_stats_data, bowlingSideAnalysisDataHeaders,
                                            bowlingSideAnalysisData
                                        )
                                        rvBowlingSideAnalysis.adapter = adapter

                                } else {
                                    // Headers with no stat rows hide the whole card.
                                    cardBowlingSideAnalysis.visibility = View.GONE
                                }

                                // A failure to load the swipe animation is ignored so the rest of
                                // the view still renders.
                                try {
                                    animationViewBowlingSideAnalysis.setLottiAnimation(R.raw.swipe_hand_right_to_left)
                                } catch (_: Exception) {
                                }

                                animationViewBowlingSideAnalysis.playAnimation()
                            } else {
                                hsvBowlingSideAnalysis.visibility = View.GONE
                                animationViewBowlingSideAnalysis.visibility = View.GONE
                                emptyViewBowlingSideAnalysis.root.visibility = View.VISIBLE
                            }

                        ivVideoBowlingSideAnalysis.visibility =
                            if (bowlingSideAnalysisGraphConfig?.helpVideo.isNullOrBlank()) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }

                        // Lock state is applied last, from the config parsed above, which may be
                        // null.
                        setLockView(layStatsBowlingSideAnalysisData, viewBowlingSideAnalysisLock, bowlingSideAnalysisGraphConfig)
                    }
                }
            })
    }

}
