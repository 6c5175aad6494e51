package com.norvirex.norvirex.insights.player

import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.insights.adapter.BattingYearByYearStatsAdapterKt
import com.norvirex.norvirex.insights.adapter.PerformanceAgainstBowlingTypeAdapterKt
import com.norvirex.norvirex.model.BattingInsightsModel
import com.norvirex.norvirex.model.QueryParam
import com.norvirex.norvirex.model.TitleValueModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger

/**
 * Player batting insights screen; every API callback checks isAdded and the binding before
 * touching views.
 */
class BattingInsightsFragment : Fragment(), Tooltip.Callback, View.OnClickListener {
    private lateinit var binding: FragmentBattingInsightsBinding
    internal lateinit var gson: Gson
    private var playerId: Int? = null
    private var queryMap: MutableMap<String, String> = mutableMapOf()
    var isUserPro = false
    private var typesOfRunsData: BattingInsightsModel? = null
    private var wagonWheelData: BattingInsightsModel? = null
    var battingYearByYearStatsAdapterKt: BattingYearByYearStatsAdapterKt? = null
    var performanceAgainstBowlingTypeAdapterKt: PerformanceAgainstBowlingTypeAdapterKt? = null
    var performanceByMatchInndingData = ArrayList<ArrayList<TitleValueModel>>()
    var performanceByMatchInndingDataHeaders = ArrayList<TitleValueModel>()
    var pitchTypeAnalysisData = ArrayList<ArrayList<TitleValueModel>>()
    var pitchTypeAnalysisDataHeaders = ArrayList<TitleValueModel>()
    var bowlingSideAnalysisData = ArrayList<ArrayList<TitleValueModel>>()
    var bowlingSideAnalysisDataHeaders = ArrayList<TitleValueModel>()
    private var lastWagonWheelApiCallTime: Long = 0
    /**
     * Loads the types-of-runs card with queryMap; a null playerId is sent as -1.
     */
    fun getBattingTypesOfRunsData() {
        ApiCallManager.enqueue(
            "getBattingTypesOfRunsData",
            NorviRex.apiClient.getBattingTypesOfRunsData(
                Utils.udid(activity), NorviRex.getApp().accessToken, playerId ?: -1, queryMap
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The response can arrive after the fragment is detached; nothing is touched
                    // then.
                    if (isAdded.not()) {
                        return
                    }
                    if (errorResponse != null) {
                        Logger.d("getBattingTypesOfRunsData err $errorResponse")
                        // Binding may not exist yet if the response beats view creation, so the
                        // view update is skipped.
                        if (this@BattingInsightsFragment::binding.isInitialized) {
                            binding.cardTypesOfRuns.visibility = View.GONE
                        }
                        return
                    }
                    gson = Gson()
                    val jsonObject = baseResponse?.jsonObject
                    Logger.d("getBattingTypesOfRunsData $jsonObject")
                    // If the response carries no JSON object, Gson parses the text "null" to null,
                    // and the null-safe reads below then hide or blank the card.
                    typesOfRunsData = gson.fromJson(
                        jsonObject.toString(),
                        BattingInsightsModel::class.java
                    )

                    if (this@BattingInsightsFragment::binding.isInitialized) {
                        binding.apply {
                            tvTypesOfRuns.text = typesOfRunsData?.graphConfig?.name
                            ivVideoTypesOfRuns.visibility =
                                if (typesOfRunsData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                            ivInfoTypesOfRuns.visibility =
                                if (typesOfRunsData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE

                            if (!typesOfRunsData?.typesOfRunsGraphData.isNullOrEmpty()) {
                                setTypesOfRunsData()
                                tvTypesOfRunsXAxis.visibility = View.VISIBLE
                                tvTypesOfRunsYAxis.visibility = View.VISIBLE
                                ivShareTypesOfRuns.visibility = View.VISIBLE
                                tvTypesOfRunsXAxis.text = typesOfRunsData?.graphConfig?.xAxisText
                                tvTypesOfRunsYAxis.text = typesOfRunsData?.graphConfig?.yAxisText
                                setStatements(
                                    typesOfRunsData?.statements,
                                    rvTypesOfRunsStatement,
                                    rawTypesOfRunsDivider,
                                    if (typesOfRunsData == null || typesOfRunsData?.statements == null) 0 else typesOfRunsData?.statements?.size
                                        ?: 0
                                )
                            } else {
                                // Clears the chart so data from an earlier response is not left on
                                // screen.
                                chartTypesOfRuns.clear()
                                tvTypesOfRunsXAxis.visibility = View.GONE
                                tvTypesOfRunsYAxis.visibility = View.GONE
                                // INVISIBLE rather than GONE keeps the share icon's space, so the
                                // header does not shift.
                                ivShareTypesOfRuns.visibility = View.INVISIBLE
                                rvTypesOfRunsStatement.visibility = View.GONE
                                rawTypesOfRunsDivider.root.visibility = View.GONE
                            }

                            // Non-pro users get the lock overlay instead of the chart animation.
                            if (isUserPro.not()) {
                                setLockView(
                                    layTypesOfRunData,
                                    viewTypesOfRunLock,
                                    typesOfRunsData?.graphConfig
                                )
                            } else {
                                // Animates both axes over 2000 ms; this only runs for pro users.
                                binding.chartTypesOfRuns.animateXY(2000, 2000)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Loads the wagon wheel with optional ball type, innings and overs filters on top of queryMap.
     */
    fun getBattingWagonWheelData(
        ballType: String? = null,
        innings: String? = null,
        overs: String? = null
    ) {
        // Ignore requests made within 1.5 seconds of the previous one
        if (SystemClock.elapsedRealtime() - lastWagonWheelApiCallTime < 1500) {
            return
        }
        // Works on a copy so wagon wheel filters never leak into queryMap, which
        // getBattingTypesOfRunsData also sends.
        val tempQueryMap = queryMap.toMutableMap()
        ballType?.let {
            tempQueryMap[QueryParam.BALL_TYPE.paramName] = it
        } ?: run {
            tempQueryMap.remove(QueryParam.BALL_TYPE.paramName)
        }
        innings?.let {
            tempQueryMap[QueryParam.MATCH_INNING.paramName] = it
        } ?: run {
            tempQueryMap.remove(QueryParam.MATCH_INNING.paramName)
        }
        overs?.let {
            tempQueryMap[QueryParam.MATCH_OVER.paramName] = it
        } ?: run {
            tempQueryMap.remove(QueryParam.MATCH_OVER.paramName)
        }
        // Stamped only after the throttle check passes and before the request is sent, so dropped
        // calls never extend the window and a failed request still blocks another for 1.5 s.
        // Example: accepted at 10,000 ms, a call at 11,200 ms is dropped (1,200 < 1,500) and one
        // at 11,500 ms goes through.
        lastWagonWheelApiCallTime = SystemClock.elapsedRealtime()
        ApiCallManager.enqueue(
            "getBattingWagonWheelData",
            NorviRex.apiClient.getBattingWagonWheelData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                tempQueryMap
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (isAdded.not()) {
                        return
                    }
                    if (errorResponse != null) {
                        Logger.d("getBattingWagonWheelData err $errorResponse")
                        if (this@BattingInsightsFragment::binding.isInitialized) {
                            binding.rawWagonWheel.layEmptyView.visibility = View.VISIBLE
                            binding.rawWagonWheel.ivGround.setDrawDataAll(arrayListOf())
                            binding.rawWagonWheel.recycleWagonLegend.visibility = View.GONE

                            // The draw data is emptied and the wagon data cleared, so the ground
                            // shows no earlier shots behind the empty view.
                            binding.rawWagonWheel.ivGround.clearWagonData()
                            binding.ivShareWagonWheel.visibility = View.INVISIBLE
                            binding.rawWagonWheel.rtlWagonNote.visibility = View.GONE
                            binding.rvWagonWheelStatement.visibility = View.GONE
                            binding.rawWagonWheelDivider.root.visibility = View.GONE
                            // Clears the bowling type selection so the spinner does not show a
                            // filter that has no data.
                            binding.spinnerWagonBowlingType.clearSelection()
                        }
                        return
                    }
                    gson = Gson()
                    val jsonObject = baseResponse?.jsonObject
                    Logger.d("getBattingWagonWheelData $jsonObject")
                    wagonWheelData = gson.fromJson(
                        jsonObject.toString(),
                        BattingInsightsModel::class.java
                    )

                    if (this@BattingInsightsFragment::binding.isInitialized) {
                        binding.apply {
                            tvWagonWheel.text = wagonWheelData?.graphConfig?.name
                            ivVideoWagonWheel.visibility =
                                if (wagonWheelData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                            ivInfoWagonWheel.visibility =
                                if (wagonWheelData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE
                            // The wagon wheel block is shown on every successful response, even
                            // when it carries no statements.
                            rawWagonWheel.root.visibility = View.VISIBLE
                            setWagonWheelPlayerData()

                            setStatements(
                                wagonWheelData?.statements,
                                rvWagonWheelStatement,
                                rawWagonWheelDivider,
                                if (wagonWheelData == null || wagonWheelData?.statements == null)
                                    0
                                else wagonWheelData?.statements?.size ?: 0
                            )

                            // Non-pro users get the lock overlay; pro users see the wagon wheel as
                            // is.
                            if (isUserPro.not()) {
                                setLockView(
                                    layWagonWheelData,
                                    viewWagonWheelLock,
                                    wagonWheelData?.graphConfig
                                )
                            }
                        }
                    }
                }
            })
    }

}
