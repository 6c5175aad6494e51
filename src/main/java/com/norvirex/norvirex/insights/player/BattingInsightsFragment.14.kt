package com.norvirex.norvirex.insights.player

import android.os.SystemClock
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
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.model.BattingInsightsModel
import com.norvirex.norvirex.model.QueryParam
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONObject

/**
 * Player batting insights screen. Each get… method enqueues one request with the shared filters in
 * queryMap and fills its own card when the callback runs.
 */
class BattingInsightsFragment : Fragment(), Tooltip.Callback, View.OnClickListener {

    private var binding: FragmentBattingInsightsBinding? = null
    private var playerId: Int? = null
    /**
     * Filter parameters sent with every insight request. getBattingPositionData sends a modified
     * copy instead.
     */
    private var queryMap: Map<String, String> = HashMap()
    private var isUserPro = false
    private var currentFormData: BattingInsightsModel? = null
    private var overAllStatsData: BattingInsightsModel? = null
    /**
     * Time of the last accepted getBattingPositionData call, used for its 1500 ms throttle.
     */
    private var lastBattingPostionApiCallTime = 0L
    private var lastMatchesAdapter: LastMatchesAdapter? = null
    private var shotAnalysisData: BattingInsightsModel? = null


    /**
     * get battingCurrentForm
     */
    fun getBattingCurrentForm() {
        ApiCallManager.enqueue(
            "getBattingCurrentForm",
            NorviRex.apiClient.getBattingCurrentForm(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                queryMap
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(errResp: ErrorResponse?, res: BaseResponse?) {
                    // The response can arrive after the fragment is detached. Touching getString
                    // or the views then would fail, so the result is discarded.
                    if (!isAdded) {
                        return
                    }
                    // Even when the current-form call fails, the insight container is shown and
                    // the filter setup still runs. This lets the rest of the screen build without
                    // this card.
                    if (errResp != null) {
                        Logger.d("err $errResp")
                        binding?.cardCurrentForm?.visibility = View.GONE
                        binding?.lnrInsightData?.visibility = View.VISIBLE
                        setFilters()
                        checkRedirectToSpecificCard()
                        setTotalInningsFilterList()
                        return
                    }

                    gson = Gson()
                    // A null jsonObject stringifies to "null", and Gson maps that to a null model.
                    // The empty-data branch below then hides the card.
                    val data: JSONObject? = res?.jsonObject
                    Logger.d("getBattingCurrentForm $data")
                    currentFormData =
                        gson.fromJson(data.toString(), BattingInsightsModel::class.java)
                    binding?.apply {
                        tvCurrentForm.text = currentFormData?.graphConfig?.name
                        ivVideoCurrentForm.visibility =
                            if (currentFormData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        ivInfoCurrentForm.visibility =
                            if (currentFormData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE

                        lnrInsightData.visibility = View.VISIBLE
                        if (!currentFormData?.currentFormGraphData.isNullOrEmpty()) {
                            rvLastMatches.visibility = View.VISIBLE
                            cardCurrentForm.visibility = View.VISIBLE
                            lastMatchesAdapter = LastMatchesAdapter(
                                R.layout.raw_last_matches,
                                currentFormData?.currentFormGraphData,
                                false
                            )
                            rvLastMatches.adapter = lastMatchesAdapter
                            tvCurrentFormInnings.text = getString(
                                R.string.last_inning_count,
                                "${currentFormData?.currentFormGraphData?.size}"
                            )

                            // "View all" needs at least 5 innings. With 4 innings it is hidden;
                            // with 5 or more it is shown.
                            if ((currentFormData?.currentFormGraphData?.size ?: 0) < 5) {
                                tvCurrentFormViewAll.visibility = View.GONE
                            } else {
                                tvCurrentFormViewAll.visibility = View.VISIBLE
                            }
                            setStatements(
                                currentFormData?.statements,
                                rvCurrentFormStatement,
                                rawCurrentFormDivider,
                                0
                            )
                        } else {
                            cardCurrentForm.visibility = View.GONE
                        }

                        // These three run on the success and the error path alike, in this order,
                        // so the filters and card redirect do not depend on this call succeeding.
                        setFilters()
                        checkRedirectToSpecificCard()
                        setTotalInningsFilterList()
                        // Pro users get a load event logged. Everyone else gets the lock overlay
                        // over the card data.
                        if (isUserPro()) {
                            insightsCardLoadEvent(tvCurrentForm)
                        } else {
                            setLockView(
                                layCurrentFormData,
                                viewCurrentFormLock,
                                currentFormData?.graphConfig
                            )
                        }
                    }
                }
            })
    }

    /**
     * get battingOutTypes
     */
    fun getBattingOutTypes() {
        ApiCallManager.enqueue(
            "getBattingOutTypes",
            NorviRex.apiClient.getBattingOutTypes(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                queryMap
            ), BattingOutTypesCallback(this)
        )
    }

    /**
     * get battingOverAllStats
     */
    fun getBattingOverAllStats() {
        ApiCallManager.enqueue(
            "getBattingOverAllStats",
            NorviRex.apiClient.getBattingOverAllStats(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                queryMap
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(errResp: ErrorResponse?, res: BaseResponse?) {
                    // Same detach guard as the other callbacks.
                    if (!isAdded) {
                        return
                    }
                    if (errResp != null) {
                        Logger.d("getBattingOverAllStats err $errResp")
                        binding?.cardStats?.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    val data = res?.data as JsonObject
                    Logger.d("getBattingOverAllStats $data")
                    overAllStatsData =
                        gson.fromJson(data.toString(), BattingInsightsModel::class.java)
                    binding?.apply {
                        tvStats.text = overAllStatsData?.graphConfig?.name
                        if (!overAllStatsData?.overAllGraphData.isNullOrEmpty()) {
                            cardStats.visibility = View.VISIBLE
                            val adapter = InsightsAdapter(
                                activity,
                                R.layout.raw_player_insights,
                                overAllStatsData?.overAllGraphData
                            )
                            rvStates.adapter = adapter
                        } else {
                            cardStats.visibility = View.GONE
                            // INVISIBLE rather than GONE keeps the share icon's space in its
                            // layout.
                            ivShareStat.visibility = View.INVISIBLE
                        }
                        ivVideoStat.visibility =
                            if (overAllStatsData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        setLockView(
                            layStatsData,
                            viewStatsLock,
                            overAllStatsData?.graphConfig
                        )
                    }
                }
            })
    }

    /**
     * get battingPlayingStyleData
     */
    fun getBattingPlayingStyleData() {
        ApiCallManager.enqueue(
            "getBattingPlayingStyleData",
            NorviRex.apiClient.getBattingPlayingStyleData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                queryMap
            ), BattingPlayingStyleDataCallback(this)
        )
    }

    /**
     * get battingPositionData
     */
    fun getBattingPositionData(inning: String?, over: String?) {
        // Drops any call made within 1500 ms of the last accepted one. The dropped call is lost,
        // not queued. elapsedRealtime is used because it is monotonic and does not move when the
        // wall clock is changed.
        if (SystemClock.elapsedRealtime() - lastBattingPostionApiCallTime < 1500) {
            return
        }
        lastBattingPostionApiCallTime = SystemClock.elapsedRealtime()
        // Works on a copy, so the inning and over values below go only into this request and never
        // leak into queryMap or the other insight requests.
        val map = queryMap.toMutableMap()

        // A null inning removes the key instead of leaving it out. If queryMap holds an inning
        // filter and inning is null, this request is sent with no inning at all.
        inning?.let {
            map[QueryParam.MATCH_INNING.paramName] = inning
        } ?: map.remove(QueryParam.MATCH_INNING.paramName)

        val overParamName = QueryParam.MATCH_OVER.paramName
        over?.let {
            map[overParamName] = it
        } ?: map.remove(overParamName)

        ApiCallManager.enqueue(
            "getBattingPositionData",
            NorviRex.apiClient.getBattingPositionData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                map
            ), BattingPositionDataCallback(this)
        )
    }

    /**
     * get battingShotsData
     */
    fun getBattingShotsData() {
        ApiCallManager.enqueue(
            "getBattingShotsData",
            NorviRex.apiClient.getBattingShotsData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                queryMap
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(errResp: ErrorResponse?, res: BaseResponse?) {
                    if (!isAdded) {
                        // Same detach guard as the other callbacks.
                        return
                    }
                    if (errResp != null) {
                        Logger.d("getBattingShotsData err $errResp")
                        binding?.lnrShotAnalysisData?.visibility = View.GONE
                        binding?.ivShareShotAnalysis?.visibility = View.GONE
                        binding?.ivInfoShotAnalysis?.visibility = View.GONE
                        binding?.emptyViewShotAnalysis?.root?.visibility = View.VISIBLE
                        return
                    }

                    gson = Gson()
                    val data: JSONObject? = res?.jsonObject
                    Logger.d("getBattingShotsData $data")
                    shotAnalysisData =
                        gson.fromJson(data.toString(), BattingInsightsModel::class.java)
                    binding?.apply {
                        tvShotAnalysis.text = shotAnalysisData?.graphConfig?.name
                        ivVideoShotAnalysis.visibility =
                            if (shotAnalysisData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        ivInfoShotAnalysis.visibility =
                            if (shotAnalysisData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE

                        // The empty view appears only when both runs and outs are empty. Data in
                        // either list shows the section.
                        if (shotAnalysisData?.shotRunsGraphData.isNullOrEmpty() && shotAnalysisData?.shotOutsGraphData.isNullOrEmpty()) {
                            lnrShotAnalysisData.visibility = View.GONE
                            emptyViewShotAnalysis.root.visibility = View.VISIBLE
                        } else {
                            lnrShotAnalysisData.visibility = View.VISIBLE
                            ivShareShotAnalysis.visibility = View.VISIBLE
                            // The radio state at the moment the response arrives picks which list
                            // is drawn first.
                            if (radioShotAnalysisRuns.isChecked) {
                                setShotsData(shotAnalysisData?.shotRunsGraphData)
                            } else {
                                setShotsData(shotAnalysisData?.shotOutsGraphData)
                            }
                        }
                        if (!isUserPro()) {
                            setLockView(
                                lnrShotAnalysisData,
                                viewShotAnalysisLock,
                                shotAnalysisData?.graphConfig
                            )
                        }
                    }
                }
            })
    }

}
