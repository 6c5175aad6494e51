package com.norvirex.norvirex.insights

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMatchBattingInsightsBinding
import com.norvirex.norvirex.insights.adapter.StatementAdaperKt
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GameChangingOversModel
import com.norvirex.norvirex.model.HighestRunInOverModel
import com.norvirex.norvirex.model.MaidenOverInInningModel
import com.norvirex.norvirex.model.MatchScoreModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONObject

class MatchBattingInsightFragment() : Fragment(), View.OnClickListener, InsightsFilter,
    NestedScrollView.OnScrollChangeListener, Tooltip.Callback {

    var binding: FragmentMatchBattingInsightsBinding? = null
    /**
     * Stays -1 until a match is assigned, and requests made before that send -1.
     */
    internal var matchId: Int = -1
    private var matchScoreModel: MatchScoreModel? = null
    /**
     * Lateinit models are set only by a successful response; reading them earlier throws.
     */
    internal lateinit var maidenOverInInningModel: MaidenOverInInningModel
    var gameChangingOversModel: GameChangingOversModel? = null
    internal lateinit var highestRunInOverModel: HighestRunInOverModel

    internal var filterTypeModel: ArrayList<FilterModel>? = null
    /**
     * The default 0 selects the first over, which is sent as 1.
     */
    internal var selectedPosGameChangingOver: Int? = 0
    internal lateinit var gson: Gson

    /**
     * Rebuilds the list in place, so repeated calls leave exactly two entries, with the
     * first-innings option selected.
     */
    fun getFilterModelData() {
        if (filterTypeModel == null) {
            filterTypeModel = ArrayList()
        }
        if (filterTypeModel != null) {
            filterTypeModel!!.clear()
            filterTypeModel!!.add(FilterModel("Both Team 1st Inning", true))
            filterTypeModel!!.add(FilterModel("Both Team 2nd Inning", false))
        }
    }

    fun getMatchScore() {
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue(
            "get_match_score_insights", NorviRex.apiClient.getMatchScoreInsight(
                Utils.udid(activity), NorviRex.getApp().accessToken, matchId
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // Responses can arrive after the fragment is detached, so nothing touches
                    // views or the activity unless it is still added; the progress dialog is then
                    // left to go with the host.
                    if (isAdded) {
                        Utils.hideProgress(dialog)
                    } else {
                        return
                    }

                    // A failed score call still moves on to the top batters request, so the rest
                    // of the screen loads without the score card.
                    if (errorResponse != null) {
                        Logger.d("err " + errorResponse)
                        binding?.cardMatchScore?.visibility = View.GONE
                        getMatchTopBatters()
                        return
                    }

                    gson = Gson()
                    val jsonObject: JsonObject = baseResponse?.data as JsonObject
                    Logger.d("get_match_score_insights " + jsonObject)

                    matchScoreModel = gson.fromJson(jsonObject.toString(), MatchScoreModel::class.java)
                    // The host must be a PastMatchInsightActivityKT; any other activity makes
                    // these casts throw.
                    if (isAdded) {
                        (activity as PastMatchInsightActivityKT).setTitleText(matchScoreModel?.teamA?.name + " vs " + matchScoreModel?.teamB?.name)
                        setMatchScoreData()

                        (activity as PastMatchInsightActivityKT).setMatchScoreData(matchScoreModel)

                        // Top batters are requested only after the score model is set, so later
                        // steps can read it.
                        getMatchTopBatters()
                    }
                }
            })
    }

    fun getMaidenOversInInningData() {
        ApiCallManager.enqueue("get_maiden_over_in_inning_insights", NorviRex.apiClient.getMaidenOversInInning(
            Utils.udid(activity), NorviRex.getApp().accessToken, matchId
        ), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (isAdded) {
                } else {
                    return
                }
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse)
                    binding?.cardMaidenOver?.visibility = View.GONE
                    return
                }

                gson = Gson()
                val jsonObject: JsonObject = baseResponse?.data as JsonObject
                Logger.d("get_maiden_over_in_inning_insights " + jsonObject)
                maidenOverInInningModel = gson.fromJson(jsonObject.toString(), MaidenOverInInningModel::class.java)
                setMaidenOverInInningData()

                binding?.let {
                    // A match on its first inning has no second-innings choice to offer, so the
                    // filter icon is hidden.
                    if (maidenOverInInningModel.matchInfo.inning == 1)
                        it.ivFilterMaidenOver.visibility = View.GONE
                    else
                        it.ivFilterMaidenOver.visibility = View.VISIBLE


                    // An empty statement list leaves the list in whatever visibility the layout
                    // gives it.
                    if (maidenOverInInningModel.statement.size > 0) {
                        it.recycleStatementMaidenOver.visibility = View.VISIBLE
                        // Nested scrolling is turned off so the list scrolls with the outer
                        // NestedScrollView.
                        it.recycleStatementMaidenOver.isNestedScrollingEnabled = false
                        it.recycleStatementMaidenOver.layoutManager =
                            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                        val adapter =
                            StatementAdaperKt(R.layout.raw_insights_statements, maidenOverInInningModel.statement)
                        it.recycleStatementMaidenOver.adapter = adapter
                    }
                    // A null help video counts as blank, so the video icon shows only for a
                    // non-blank value.
                    it.ivVideoMaidenOver.visibility =
                        if (maidenOverInInningModel.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                    setLockView(it.viewMaidenOverLock, it.lnrMaidenOverData, maidenOverInInningModel.graphConfig)
                }
            }
        })
    }

    fun getMatchGameChangingOversData() {
        ApiCallManager.enqueue(
            "getMatchGameChangingOversData", NorviRex.apiClient.getMatchGameChangingOversData(
                Utils.udid(activity), NorviRex.getApp().accessToken, matchId,
                "batting",
                // Over position is sent 1-based; no selection sends 0
                (selectedPosGameChangingOver ?: -1) + 1
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (isAdded) {
                    } else {
                        return
                    }
                    if (errorResponse != null) {
                        Logger.d("getMatchGameChangingOversData err " + errorResponse)
                        binding?.cardGameChangingOvers?.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    val jsonObject: JSONObject? = baseResponse?.jsonObject
                    Logger.d("getMatchGameChangingOversData " + jsonObject)
                    gameChangingOversModel = gson.fromJson(jsonObject.toString(), GameChangingOversModel::class.java)

                    binding?.let {
                        binding?.layGameChangingOvers?.visibility = View.VISIBLE
                        // This reads the inning from the score response, not from this one; if the
                        // score has not arrived yet, the value is null, which is not 1, so the
                        // filter shows.
                        if (matchScoreModel?.matchInning == 1)
                            it.ivFilterGameChangingOvers.visibility = View.GONE
                        else
                            it.ivFilterGameChangingOvers.visibility = View.VISIBLE

                        it.tvGameChangingOversTitle.text = gameChangingOversModel?.graphConfig?.name
                        setGameChangingOversData()
                        it.ivVideoGameChangingOvers.visibility =
                            if (gameChangingOversModel?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        setLockView(it.viewGameChangingOversLock, it.lnrGameChangingOversData, gameChangingOversModel?.graphConfig)
                    }
                }
            })
    }

}
