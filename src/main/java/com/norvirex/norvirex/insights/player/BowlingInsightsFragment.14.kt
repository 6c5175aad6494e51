package com.norvirex.norvirex.insights.player

import android.os.SystemClock
import android.view.View
import androidx.core.content.ContextCompat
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
import com.github.mikephil.charting.charts.BarChart
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

class BowlingInsightsFragment : Fragment(), InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback, View.OnClickListener {

    private var binding: FragmentBowlingInsightsBinding? = null
    private var playerId: Int? = 0
    var lasPitchTypeAnalysisApiCallTime = 0L
    private var pitchTypeAnalysisGraphConfig: GraphConfig? = null
    internal lateinit var shareView: View
    var pitchTypeAnalysisData: ArrayList<Map<String, String>>? = arrayListOf()
    var pitchTypeAnalysisDataHeaders: ArrayList<String>? = arrayListOf()


    fun getPlayerPitchTypeAnalysisBowling(pitchType: String?, inningsType: String?) {
        // Calls starting within 1500 ms of the previous one are dropped, not queued. The timestamp
        // is set before the request is sent, so a call that fails still blocks retries for that
        // window.
        if (SystemClock.elapsedRealtime() - lasPitchTypeAnalysisApiCallTime < 1500) {
            return
        }
        lasPitchTypeAnalysisApiCallTime = SystemClock.elapsedRealtime()
        // This works on a copy so the ball type and innings overrides never leak into queryMap,
        // which the year-by-year request sends as it is.
        var modifiedMap = queryMap.toMutableMap()

        // A null argument removes the key, so a value already in queryMap is not sent either.
        pitchType?.let {
            modifiedMap[QueryParam.BALL_TYPE.paramName] = it
        } ?: run { modifiedMap.remove(QueryParam.BALL_TYPE.paramName) }

        inningsType?.let {
            modifiedMap[QueryParam.MATCH_OVER.paramName] = it
        } ?: run { modifiedMap.remove(QueryParam.MATCH_OVER.paramName) }

        ApiCallManager.enqueue("getPlayerPitchTypeAnalysisBowling",
            NorviRex.apiClient.getPlayerPitchTypeAnalysisBowling(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                modifiedMap
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResp: BaseResponse?) {
                    // The response can arrive after the fragment is detached. Touching views or
                    // resources past that point is not allowed.
                    if (!isAdded) {
                        return
                    }
                    if (error != null) {
                        Logger.d("err " + error)
                        binding?.hsvPitchTypeAnalysis?.visibility = View.GONE
                        binding?.animationViewPitchTypeAnalysis?.visibility = View.GONE
                        binding?.emptyViewPitchTypeAnalysis?.root?.visibility = View.VISIBLE
                        return
                    }

                    gson = Gson()
                    val jsonObject = baseResp?.jsonObject
                    Logger.d("getPlayerPitchTypeAnalysisBowling $jsonObject")

                    // A missing "graph_config" becomes the text "null", which Gson parses to null.
                    // The texts below then end up null and the note is hidden.
                    pitchTypeAnalysisGraphConfig = gson.fromJson(
                        "${jsonObject?.optJSONObject("graph_config")}",
                        GraphConfig::class.java
                    )
                    binding?.apply {
                        tvPitchTypeAnalysis.text = pitchTypeAnalysisGraphConfig?.name
                        tvPitchTypeAnalysisNote.text = pitchTypeAnalysisGraphConfig?.note
                        tvPitchTypeAnalysisNote.visibility =
                            if (pitchTypeAnalysisGraphConfig?.note.isNullOrBlank()) View.GONE else View.VISIBLE

                        val statements = jsonObject?.optJSONArray("statements")
                        // Gson can put null items in this list even though the declared type does
                        // not allow them.
                        val statementType = object : TypeToken<ArrayList<Statement?>?>() {}.type
                        val statementList: ArrayList<Statement>? =
                            gson.fromJson("$statements", statementType)
                        setStatements(
                            statementList,
                            rvPitchTypeAnalysisStatement,
                            rawPitchTypeAnalysisDivider,
                            statementList?.size ?: 0
                        )

                        // header and data
                        val graphData = jsonObject?.optJSONObject("graph_data")
                        val pitchTypeAnalysisDataHeaderType =
                            object : TypeToken<ArrayList<String>?>() {}.type
                        // pitchTypeAnalysisData stays the same list object across responses, so
                        // clearing it also empties the list held by the previous adapter. The
                        // headers list is replaced outright just below.
                        pitchTypeAnalysisDataHeaders?.clear()
                        pitchTypeAnalysisData?.clear()

                        pitchTypeAnalysisDataHeaders =
                            gson.fromJson(
                                "${graphData?.optJSONArray("headers")}", pitchTypeAnalysisDataHeaderType
                            )
                        // A non-empty header list decides between the table and the empty view. A
                        // missing or empty "headers" array shows the empty view.
                        if (!pitchTypeAnalysisDataHeaders.isNullOrEmpty()) {
                            lnrPitchTypeAnalysis.visibility = View.VISIBLE
                            hsvPitchTypeAnalysis.visibility = View.VISIBLE
                            animationViewPitchTypeAnalysis.visibility = View.VISIBLE
                            emptyViewPitchTypeAnalysis.root.visibility = View.GONE

                            rvPitchTypeAnalysis.isNestedScrollingEnabled = false

                            // First row of the table repeats the headers
                            val headerMap: MutableMap<String, String> = HashMap()
                            for (header in pitchTypeAnalysisDataHeaders!!) {
                                headerMap[header] = header
                            }
                            val jsonArrayPitchTypeAnalysis = graphData?.optJSONArray("stat_data")
                            if (jsonArrayPitchTypeAnalysis != null && jsonArrayPitchTypeAnalysis.length() > 0) {
                                // The header row is added only when there is at least one data
                                // row. With 3 stat rows the list holds 4 maps.
                                pitchTypeAnalysisData?.add(headerMap)
                                for (i in 0 until jsonArrayPitchTypeAnalysis.length()) {
                                    val jsonObject = jsonArrayPitchTypeAnalysis.optJSONObject(i)
                                    val iterator = jsonObject.keys()
                                    val map: MutableMap<String, String> = HashMap()
                                    while (iterator.hasNext()) {
                                        val key = iterator.next()
                                        // Every value is stored as a string through optString,
                                        // whatever its JSON type.
                                        map[key] = jsonObject.optString(key)
                                    }
                                    pitchTypeAnalysisData?.add(map)
                                }

                                val performanceByMatchInningAdapter =
                                    PerformanceByMatchInningAdapterTopKt(
                                        R.layout.raw_player_stats_data,
                                        pitchTypeAnalysisDataHeaders,
                                        pitchTypeAnalysisData
                                    )
                                rvPitchTypeAnalysis.adapter = performanceByMatchInningAdapter
                            } else {
                                // Headers with no rows hide the whole card. The empty view also
                                // stays hidden, because it was set to GONE above.
                                cardPitchTypeAnalysis.visibility = View.GONE
                            }
                            // A failure to load the animation is ignored, and playAnimation still
                            // runs on whatever the view already holds.
                            try {
                                setLottiAnimation(
                                    animationViewPitchTypeAnalysis,
                                    R.raw.swipe_hand_right_to_left
                                )
                            } catch (_: Exception) {

                            }
                            animationViewPitchTypeAnalysis.playAnimation()
                        } else {
                            hsvPitchTypeAnalysis.visibility = View.GONE
                            animationViewPitchTypeAnalysis.visibility = View.GONE
                            emptyViewPitchTypeAnalysis.root.visibility = View.VISIBLE
                        }
                        ivVideoPitchTypeAnalysis.visibility =
                            if (pitchTypeAnalysisGraphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

                        setLockView(
                            layStatsPitchTypeAnalysisData,
                            viewPitchTypeAnalysisLock,
                            pitchTypeAnalysisGraphConfig
                        )
                    }
                }
            }
        )
    }

    val statYearByYearChartDataList = ArrayList<Any>()
    private var queryMap = mutableMapOf<String, String>()


    /**
     * Only the response is logged here. No field or view is updated.
     */
    fun getPlayerStatsYearByYearBatting() {
        val call = NorviRex.apiClient.getPlayerStatsYearByYearBowling(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            playerId ?: -1,
            queryMap
        )
        ApiCallManager.enqueue("getPlayerStatsYearByYearBowling", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResp: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                if (error != null) {
                    Logger.d("err " + error)
                    return
                }
                Logger.d("getPlayerStatsYearByYearBowling ${baseResp?.jsonObject}")
            }
        })
    }

    /**
     * 3, 5 and any other value give an empty string. 7 is the code for outs, not a run count.
     */
    fun getRunType(runs: Int): String {
        return when (runs) {
            0 -> {
                getString(R.string.zeores)
            }

            1 -> {
                getString(R.string.singles)
            }

            2 -> {
                getString(R.string._2s)
            }

            4 -> {
                getString(R.string.fours_label)
            }

            6 -> {
                getString(R.string.sixes)
            }

            7 -> {
                getString(R.string.outs)
            }

            else -> ""
        }
    }

    var isUserPro = true
    /**
     * Lists of up to 6 items come back unchanged. Longer lists split at index 6: with 10 shots,
     * isSingle gives the last 4 and otherwise the first 6, so the two calls never overlap.
     */
    fun getShotsList(shotsList: List<WagonShots>, isSingle: Boolean): List<WagonShots> {
        if (shotsList.size < 7)
            return shotsList

        return if (isSingle) {
            shotsList.takeLast(shotsList.size - 6)

        } else {
            shotsList.take(6)
        }
    }

    fun getTypesOfRunsColors(): IntArray {
        return intArrayOf(
            ContextCompat.getColor(requireActivity(), R.color.white),
            ContextCompat.getColor(requireActivity(), R.color.color_13),
            ContextCompat.getColor(requireActivity(), R.color.color_3),
            ContextCompat.getColor(requireActivity(), R.color.insights_3),
            ContextCompat.getColor(requireActivity(), R.color.color_6),
            ContextCompat.getColor(requireActivity(), R.color.color_11),
        )
    }


    fun initBarChart(chart: BarChart?) {
        // A null chart throws here.
        chart!!.setDrawGridBackground(false)
        chart.description.isEnabled = false
        chart.setDrawBorders(false)

        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)

        chart.isDoubleTapToZoomEnabled = false
        chart.isHighlightFullBarEnabled = true

        chart.setDrawMarkers(true)
        chart.isHighlightPerTapEnabled = true
        chart.setTouchEnabled(true)


        val xAxis = chart.getXAxis()
        setXAxisProperty(xAxis)

        val axisLeft = chart.getAxisLeft()
        setYAxisProperty(axisLeft)

        val axisRight = chart.getAxisRight()
        axisRight.isEnabled = false

        val legend = chart.getLegend()
        legend.isEnabled = false

        val xScale = 5f
        // Adds 5 units of room below the chart content.
        chart.setExtraBottomOffset(xScale)

        chart.tag = 1
        // isUserPro starts as true, so by default the chart is hidden. INVISIBLE still keeps its
        // layout space, unlike GONE.
        if (isUserPro)
            chart.visibility = View.INVISIBLE

        setNoChartMassage(chart)
    }


}
