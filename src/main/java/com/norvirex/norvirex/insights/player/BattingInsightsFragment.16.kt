package com.norvirex.norvirex.insights.player

import android.os.SystemClock
import android.view.View
import androidx.core.view.isVisible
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

class BattingInsightsFragment : Fragment(), Tooltip.Callback, View.OnClickListener {

    var binding : FragmentBattingInsightsBinding? = null
    private var playerId: Int? = null
    lateinit var queryMap: Map<String, String>
    private var lastBowlingSideAnalysisApiCallTime = 0L

    private var bowlingSideAnalysisGraphConfig: GraphConfig? = null
    var bowlingSideAnalysisData: ArrayList<MutableMap<String, String>>? = ArrayList()
    var bowlingSideAnalysisDataHeaders: ArrayList<String>? = ArrayList()


    fun getPlayerBowlingSideAnalysisBatting(ballType: String?, matchOver: String?) {
        // Throttle: a call within 1500 ms of the previous one is dropped, not queued. Example:
        // last call at 10,000 ms and a new one at 11,200 ms gives 1,200 < 1,500, so it returns.
        if (SystemClock.elapsedRealtime() - lastBowlingSideAnalysisApiCallTime < 1500) {
            return
        }
        // The timestamp is taken before the request is sent, so the window runs from the request,
        // not from its response.
        lastBowlingSideAnalysisApiCallTime = SystemClock.elapsedRealtime()
        // Works on a copy, so per-call filters never change the shared queryMap. A null argument
        // removes the key rather than sending a stale value.
        val params = queryMap.toMutableMap()
        if (ballType != null)
            params[QueryParam.BALL_TYPE.paramName] = ballType
        else
            params.remove(QueryParam.BALL_TYPE.paramName)
        if (matchOver != null)
            params[QueryParam.MATCH_OVER.paramName] = matchOver
        else
            params.remove(QueryParam.MATCH_OVER.paramName)

        ApiCallManager.enqueue("getPlayerBowlingSideAnalysisBatting",
                NorviRex.apiClient.getPlayerBowlingSideAnalysisBatting(Utils.udid(activity),
                        NorviRex.getApp().accessToken, playerId ?: -1, params), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // The response can arrive after the fragment is detached; views are only touched
                // while it is added.
                if (isAdded) {
                    if (errorResponse != null) {
                        Logger.d("err $errorResponse")
                        binding?.hsvBowlingSideAnalysis?.visibility = View.GONE
                        binding?.animationViewBowlingSideAnalysis?.visibility = View.GONE
                        binding?.emptyViewBowlingSideAnalysis?.root?.visibility = View.VISIBLE
                    } else {
                        gson = Gson()
                        val jsonObject = baseResponse?.jsonObject
                        Logger.d("getPlayerBowlingSideAnalysisBatting $jsonObject")
                        // A missing "graph_config" becomes the text "null", which Gson parses to
                        // null, so the title and note are then cleared.
                        bowlingSideAnalysisGraphConfig = gson.fromJson(jsonObject?.optJSONObject("graph_config").toString(), GraphConfig::class.java)
                        binding?.let { binding ->
                            binding.tvBowlingSideAnalysis.text = bowlingSideAnalysisGraphConfig?.name
                            binding.tvBowlingSideAnalysisNote.text = bowlingSideAnalysisGraphConfig?.note
                            binding.tvBowlingSideAnalysisNote.visibility = if (bowlingSideAnalysisGraphConfig?.note.isNullOrBlank())View.GONE else View.VISIBLE

                            val statementArray = jsonObject?.optJSONArray("statements")
                            val statementType = object : TypeToken<ArrayList<Statement>>() {}.type
                            val statementList: ArrayList<Statement>? = gson.fromJson(statementArray.toString(), statementType)
                            setStatements(statementList, binding.rvBowlingSideAnalysisStatement, binding.rawBowlingSideAnalysisDivider, statementList?.size?:0)

                            val graphDataObject = jsonObject?.optJSONObject("graph_data")

                            val headersType = object : TypeToken<ArrayList<String>>() {}.type
                            // These lists are reused across responses, so rows from an earlier
                            // response are dropped before the new ones are added.
                            bowlingSideAnalysisDataHeaders?.clear()
                            bowlingSideAnalysisData?.clear()
                            // A missing "headers" array likewise parses to null and falls through
                            // to the empty view.
                            bowlingSideAnalysisDataHeaders = gson.fromJson<ArrayList<String>>(graphDataObject?.optJSONArray("headers").toString(), headersType)
                            if (!bowlingSideAnalysisDataHeaders.isNullOrEmpty()) {
                                binding.lnrBowlingSideAnalysis.visibility = View.VISIBLE
                                binding.hsvBowlingSideAnalysis.visibility = View.VISIBLE
                                binding.animationViewBowlingSideAnalysis.visibility = View.VISIBLE
                                binding.emptyViewBowlingSideAnalysis.root.visibility = View.GONE
                                binding.rvBowlingSideAnalysis.isNestedScrollingEnabled = false

                                // First row of the table repeats the headers
                                val headerStatMap: MutableMap<String, String> = HashMap()
                                for (header in bowlingSideAnalysisDataHeaders!!) {
                                    headerStatMap[header] = header
                                }
                                val jsonArray = graphDataObject?.optJSONArray("stat_data")

                                // The header row is added only when there are stat rows, so row 0
                                // is always headers and stat i is row i + 1. Example: 2 headers
                                // and 3 stat objects give 4 rows.
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    bowlingSideAnalysisData?.add(headerStatMap)
                                    for (i in 0 until jsonArray.length()) {
                                        val statDataObject = jsonArray.optJSONObject(i)
                                        val it = statDataObject.keys()
                                        val data: MutableMap<String, String> = HashMap()
                                        while (it.hasNext()) {
                                            val key = it.next()
                                            // Every value is kept as a string, and keys not listed
                                            // in the headers are kept too.
                                            data[key] = statDataObject.optString(key)
                                        }
                                        bowlingSideAnalysisData?.add(data)
                                    }
                                    val adapter = PerformanceByMatchInningAdapterTopKt(R.layout.raw_player_stats_data, bowlingSideAnalysisDataHeaders, bowlingSideAnalysisData)
                                    binding.rvBowlingSideAnalysis.adapter = adapter
                                } else {
                                    // Headers with no stat rows hide the whole card, not just the
                                    // table.
                                    binding.cardBowlingSideAnalysis.visibility = View.GONE
                                }
                                // A failure to load the swipe hint is ignored, and playback is
                                // still started.
                                try {
                                    binding.animationViewBowlingSideAnalysis.setLottiAnimation(R.raw.swipe_hand_right_to_left)
                                } catch (e: Exception) {

                                }
                                binding.animationViewBowlingSideAnalysis.playAnimation()

                            } else {
                                binding.hsvBowlingSideAnalysis.visibility = View.GONE
                                binding.animationViewBowlingSideAnalysis.visibility = View.GONE
                                binding.emptyViewBowlingSideAnalysis.root.visibility = View.VISIBLE
                            }

                            // The video icon shows only for a non-blank help video.
                            binding.ivVideoBowlingSideAnalysis.isVisible = bowlingSideAnalysisGraphConfig?.helpVideo.isNullOrBlank().not()

                            setLockView(binding.layStatsBowlingSideAnalysisData, binding.viewBowlingSideAnalysisLock, bowlingSideAnalysisGraphConfig)
                        }
                    }
                }
            }
        })
    }
}
