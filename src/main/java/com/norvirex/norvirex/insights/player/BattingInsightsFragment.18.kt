package com.norvirex.norvirex.insights.player

import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.isVisible
import com.norvirex.android.util.setLottiAnimation
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.insights.adapter.TopFivePartnershipAdapter
import com.norvirex.norvirex.login.PerformanceByMatchInningAdapterTopKt
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.QueryParam
import com.norvirex.norvirex.model.TopFivePartnershipData
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

class BattingInsightsFragment : Fragment(), Tooltip.Callback, View.OnClickListener {

    private lateinit var queryMap: MutableMap<String, Any>
    private var playerId: Int? = null
    private var binding: FragmentBattingInsightsBinding? = null
    val statYearByYearChartDataList = ArrayList<Any>()
    private var topFivePartnershipData:TopFivePartnershipData?=null
    internal var topFivePartnershipAdapter:TopFivePartnershipAdapter?=null
    internal lateinit var shareView: View
    var isUserPro = false
    var pitchTypeAnalysisGraphConfig: GraphConfig? = null
    private var lastPitchTypeAnalysisApiCallTime = 0L
    var pitchTypeAnalysisData: ArrayList<Map<String, Any>>? = ArrayList()
    var pitchTypeAnalysisDataHeaders: ArrayList<String>? = ArrayList()


    fun getPlayerPitchTypeAnalysisBatting(ballType: String?, maxOver: String?) {
        // Ignore repeated requests made within 1.5 seconds of the previous one
        if (SystemClock.elapsedRealtime() - lastPitchTypeAnalysisApiCallTime < 1500) return
        // The timestamp is taken before the request is sent, so a failed or still-pending call
        // also blocks a retry for 1.5 seconds.
        lastPitchTypeAnalysisApiCallTime = SystemClock.elapsedRealtime()
        // Works on a copy so the filter values never leak into queryMap. A null filter removes any
        // value for that key that the copy inherited.
        val queryParam = queryMap.toMutableMap()
        if (ballType != null) {
            queryParam[QueryParam.BALL_TYPE.paramName] = ballType
        } else {
            queryParam.remove(QueryParam.BALL_TYPE.paramName)
        }
        if (maxOver != null) {
            queryParam[QueryParam.MATCH_OVER.paramName] = maxOver
        } else {
            queryParam.remove(QueryParam.MATCH_OVER.paramName)
        }
        // A null playerId is sent as -1 rather than skipping the request.
        ApiCallManager.enqueue("getPlayerPitchTypeAnalysisBatting", NorviRex.apiClient.getPlayerPitchTypeAnalysisBatting(Utils.udid(activity), NorviRex.getApp().accessToken, playerId ?: -1, queryParam), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // The response can arrive after the fragment is detached, when binding and
                // resources can no longer be used.
                if (!isAdded) {
                    return
                }
                // On error only the table and swipe hint are hidden. Title, note and statements
                // keep whatever the previous response set.
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    binding?.hsvPitchTypeAnalysis?.visibility = View.GONE
                    binding?.animationViewPitchTypeAnalysis?.visibility = View.GONE
                    binding?.emptyViewPitchTypeAnalysis?.root?.visibility = View.VISIBLE
                } else {
                    gson = Gson()
                    val jsonObject = baseResponse?.jsonObject
                    Logger.d("getPlayerPitchTypeAnalysisBatting $jsonObject")
                    pitchTypeAnalysisGraphConfig = gson.fromJson(jsonObject?.optJSONObject("graph_config").toString(), GraphConfig::class.java)
                    binding?.let { binding ->
                        binding.tvPitchTypeAnalysis.text = pitchTypeAnalysisGraphConfig?.name
                        binding.tvPitchTypeAnalysisNote.text = pitchTypeAnalysisGraphConfig?.note
                        binding.tvPitchTypeAnalysisNote.visibility = if (pitchTypeAnalysisGraphConfig?.note.isNullOrBlank()) View.GONE else View.VISIBLE
                        val statementObject = jsonObject?.optJSONArray("statements")
                        val statementType = object : TypeToken<ArrayList<Statement>>() {}.type
                        val statementList = gson.fromJson<ArrayList<Statement>>(statementObject.toString(), statementType)
                        setStatements(statementList, binding.rvPitchTypeAnalysisStatement, binding.rawPitchTypeAnalysisDivider, statementList?.size ?: 0)

                        val graphObject = jsonObject?.optJSONObject("graph_data")

                        val pitchTypeAnalysisDataHeaderType = object : TypeToken<ArrayList<String>>() {}.type
                        // The data list is reused across responses, so rows from the last filter
                        // must be removed before new rows are added.
                        pitchTypeAnalysisDataHeaders?.clear()
                        pitchTypeAnalysisData?.clear()
                        // If "headers" is missing, optJSONArray gives null, which becomes the
                        // string "null". Gson parses that as null, so this falls to the empty
                        // view.
                        pitchTypeAnalysisDataHeaders = gson.fromJson<ArrayList<String>>(graphObject?.optJSONArray("headers").toString(), pitchTypeAnalysisDataHeaderType)

                        if (!pitchTypeAnalysisDataHeaders.isNullOrEmpty()) {
                            binding.lnrPitchTypeAnalysis.visibility = View.VISIBLE
                            binding.hsvPitchTypeAnalysis.visibility = View.VISIBLE
                            binding.animationViewPitchTypeAnalysis.visibility = View.VISIBLE
                            binding.emptyViewPitchTypeAnalysis.root.visibility = View.GONE
                            binding.rvPitchTypeAnalysis.isNestedScrollingEnabled = false

                            // Header row: each header maps to itself
                            val queryData = HashMap<String, String>()
                            // The first row maps each header to itself, so it renders like a data
                            // row. For example, headers ["Pitch", "Runs"] give {"Pitch": "Pitch",
                            // "Runs": "Runs"}.
                            for (header in pitchTypeAnalysisDataHeaders!!) {
                                queryData[header] = header
                            }
                            val charJsonArray = graphObject?.optJSONArray("stat_data")
                            if (charJsonArray != null && charJsonArray.length() > 0) {
                                // The header row is added only when there is at least one stat
                                // row, so the adapter never gets a header with no data.
                                pitchTypeAnalysisData?.add(queryData)
                                for (i in 0 until charJsonArray.length()) {
                                    val object1 = charJsonArray.optJSONObject(i)
                                    val keys = object1.keys()
                                    val rankingData = HashMap<String, String>()
                                    while (keys.hasNext()) {
                                        val key = keys.next()
                                        // Every value is stored as a string. Numbers are
                                        // converted, and a JSON null becomes the text "null".
                                        val value = object1.optString(key)
                                        rankingData[key] = value
                                    }
                                    pitchTypeAnalysisData?.add(rankingData)
                                }
                                val adapter = PerformanceByMatchInningAdapterTopKt(R.layout.raw_player_stats_data, pitchTypeAnalysisDataHeaders, pitchTypeAnalysisData)
                                binding.rvPitchTypeAnalysis.adapter = adapter
                            } else {
                                // Headers without any stat rows hide the whole card, not just the
                                // table, and the empty view is not shown.
                                binding.cardPitchTypeAnalysis.visibility = View.GONE
                            }
                            // A failure to load the swipe animation is ignored; the rest of the
                            // table setup still runs.
                            try {
                                binding.animationViewPitchTypeAnalysis.setLottiAnimation(R.raw.swipe_hand_right_to_left)
                            } catch (ignore: Exception) {
                            }
                            binding.animationViewPitchTypeAnalysis.playAnimation()
                        } else {
                            binding.hsvPitchTypeAnalysis.visibility = View.GONE
                            binding.animationViewPitchTypeAnalysis.visibility = View.GONE
                            binding.emptyViewPitchTypeAnalysis.root.visibility = View.VISIBLE
                        }

                        binding.ivVideoPitchTypeAnalysis.visibility = if (pitchTypeAnalysisGraphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        // The lock state is applied whether or not data was found, so a locked
                        // card stays locked over the empty view.
                        setLockView(binding.layStatsPitchTypeAnalysisData, binding.viewPitchTypeAnalysisLock, pitchTypeAnalysisGraphConfig)

                    }
                }
            }
        })

    }

    /**
     * Unlike the pitch-type request, this one has no time throttle, so every call hits the API.
     */
    fun getPlayerTopFivePartnership(teamId: String?) {
        val queryParam = queryMap.toMutableMap()
        if (teamId != null) {
            queryParam[QueryParam.TEAM_ID.paramName] = teamId
        } else {
            queryParam.remove(QueryParam.TEAM_ID.paramName)
        }

        ApiCallManager.enqueue("getPlayerTopFivePartnership", NorviRex.apiClient.getPlayerTopFivePartnership(Utils.udid(activity), NorviRex.getApp().accessToken, playerId ?: -1, queryParam), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    binding?.rvTopFivePartnerShip?.visibility = View.GONE
                    binding?.emptyViewTopFivePartnerShip?.root?.visibility = View.VISIBLE
                } else {
                    gson = Gson()
                    // The response data must be a Gson JsonObject for this cast to succeed.
                    val jsonObject = baseResponse?.data as JsonObject
                    Logger.d("getPlayerTopFivePartnership $jsonObject")
                    topFivePartnershipData = gson.fromJson(jsonObject.toString(), TopFivePartnershipData::class.java)
                    binding?.let { binding ->
                        binding.tvTopFivePartnerShip.text = topFivePartnershipData?.graphConfig?.name

                        // The adapter is created fresh for each non-empty response, and the
                        // maximum is set before it is attached.
                        if (!topFivePartnershipData?.topFivePartnerships.isNullOrEmpty()) {
                            binding.rvTopFivePartnerShip.visibility = View.VISIBLE
                            binding.emptyViewTopFivePartnerShip.root.visibility = View.GONE
                            topFivePartnershipAdapter = TopFivePartnershipAdapter(R.layout.raw_top_five_partnership, topFivePartnershipData?.topFivePartnerships)
                            topFivePartnershipAdapter?.setMaximum(getMaximumCount())
                            topFivePartnershipAdapter?.setGraphConfig(topFivePartnershipData?.graphConfig)
                            binding.rvTopFivePartnerShip.adapter = topFivePartnershipAdapter
                        } else {
                            // An empty or missing partnership list shows the empty view, but the
                            // title, video icon and lock are still updated.
                            binding.rvTopFivePartnerShip.visibility = View.GONE
                            binding.emptyViewTopFivePartnerShip.root.visibility = View.VISIBLE
                        }

                        binding.ivVideoTopFivePartnerShip.visibility = if (topFivePartnershipData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        setLockView(binding.layTopFivePartnerShip, binding.viewTopFivePartnerShip, topFivePartnershipData?.graphConfig)

                    }
                }
            }
        })

    }

    /**
     * Maps a run or outcome code to its label. Codes 3, 5 and anything else not listed give an
     * empty string.
     */
    fun getRunType(sixType: Int): String {
        when (sixType) {
            0 -> return getString(R.string.zeores)
            1 -> return getString(R.string.singles)
            2 -> return getString(R.string._2s)
            4 -> return getString(R.string.fours_label)
            6 -> return getString(R.string.sixes)
            7 -> return getString(R.string.outs)
        }
        return ""
    }

    /**
     * Returns true only when the view is shown and its global visible rect overlaps the screen
     * bounds. intersect also trims actualPosition to that overlap.
     */
    fun isVisible(view: View?): Boolean {
        if (view == null) return false

        if (!view.isShown) return false

        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)
        val screen = Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        return actualPosition.intersect(screen)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    fun onBattingPositionFilterApplied(){
        binding?.apply {
            // The current visibility of lnrBattingPosition and the two spinners are passed along
            // with battingPositionFilter as the callback to run.
            onFilterApplied(lnrBattingPosition.isVisible(), null, spinnerBattingPositionMatchType, spinnerBattingPositionOvers, ::battingPositionFilter)
        }
    }

    override fun onClick(v: View?) {
        // Only the unlock-pro button is handled; clicks from any other view are ignored.
        when (v?.id) {
            R.id.lnrUnlockPro -> {
                onLockedPrivilegeClick()
            }
        }
    }



}
