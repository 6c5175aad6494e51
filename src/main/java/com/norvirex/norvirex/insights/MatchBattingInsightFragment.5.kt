package com.norvirex.norvirex.insights

import android.graphics.Rect
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.norvirex.norvirex.insights.adapter.PastMatchFaceOffAdapterKt
import com.norvirex.norvirex.insights.adapter.PastMatchTopBattersAdapter
import com.norvirex.norvirex.insights.adapter.StatementAdaperKt
import com.norvirex.norvirex.model.BestBatsmanInInningModel
import com.norvirex.norvirex.model.MatchScoreModel
import com.norvirex.norvirex.model.PastMatchFaceOffData
import com.norvirex.norvirex.model.RunComparisionModel
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import java.lang.reflect.Type

class MatchBattingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter,
    NestedScrollView.OnScrollChangeListener, Tooltip.Callback {

    private var binding: FragmentMatchBattingInsightsBinding? = null
    private var matchId: Int = 0
    private var matchScoreModel: MatchScoreModel? = null
    private val FILTER_FACE_OFF: String
    private val FILTER_PHASE_OF_PLAY: String
    private val FILTER_GAME_CHANGING_OVER: String
    private val FILTER_TOP_BATTERS: String


    private var selectedPosRunComparison: Int? = null
    private var selectedPosHighestRunOver: Int? = null
    private var selectedPosGameChangingOver: Int? = null
    private var selectedPosPhaseOfPlay: Int? = null
    private var selectedPosFaceOff: Int? = null
    private var selectedPosMaidenOver: Int? = null
    private var selectedPosBestBatsman: Int? = null
    private var selectedPosBestPartnership: Int? = null
    internal var bestBatsmanAdapter: PastMatchTopBattersAdapter? = null


    internal lateinit var runComparisionModel: RunComparisionModel
    internal lateinit var shareView: View

    fun getMatchTopBatters() {
        // A null filter position is sent as 0, and any selected position is sent one higher
        // (position 0 becomes 1, position 2 becomes 3).
        ApiCallManager.enqueue(
            "getMatchTopBatters",
            NorviRex.apiClient.getMatchTopBatters(Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchId,
                (selectedPosBestBatsman ?: -1) + 1),

            object : CallbackAdapter() {
                override fun onApiResponse(
                    err: ErrorResponse?,
                    res: com.norvirex.norvirex.api.response.BaseResponse?,
                ) {
                    // The response can arrive after the fragment has been detached, so views are
                    // left alone then.
                    if (!isAdded) {
                        return
                    }

                    if (err != null) {
                        Logger.d("getMatchTopBatters err " + err)
                        // On an error the whole best-batsman card is hidden rather than left with
                        // old or empty content.
                        binding?.cardBestBatsman?.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    val resObj = res?.jsonObject
                    Logger.d("getMatchTopBatters " + resObj)

                    bestBatsmanInInningModel =
                        gson.fromJson(resObj.toString(), BestBatsmanInInningModel::class.java)

                    binding?.let { binding ->
                        if (matchScoreModel?.matchInning == 1) {
                            binding.ivFilterBestBatsman.visibility = View.GONE
                        } else {
                            binding.ivFilterBestBatsman.visibility = View.VISIBLE
                        }
                        binding.tvBestBatsmanTitle.text =
                            bestBatsmanInInningModel.graphConfig.name

                        // The adapter is replaced only when graph data is non-empty, so an empty
                        // result keeps whatever list was already shown.
                        if (!bestBatsmanInInningModel?.graphData.isNullOrEmpty()) {
                            binding.recycleBestBatters.adapter =
                                bestBatsmanInInningModel?.graphData?.let { it1 ->
                                    bestBatsmanAdapter = PastMatchTopBattersAdapter(
                                        R.layout.raw_top_batters,
                                        it1)
                                    bestBatsmanAdapter
                                }
                        }

                        // The statement list's visibility is only ever set to visible here, and
                        // only when there is at least one statement.
                        if (bestBatsmanInInningModel!!.statement.size > 0) {
                            binding.recycleStatementBestBatsman.visibility = View.VISIBLE
                            // The list does not scroll on its own and moves with the enclosing
                            // scroll view.
                            binding.recycleStatementBestBatsman.isNestedScrollingEnabled = false
                            binding.recycleStatementBestBatsman.layoutManager =
                                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            val statementAdapter =
                                StatementAdaperKt(R.layout.raw_insights_statements,
                                    bestBatsmanInInningModel!!.statement)
                            binding.recycleStatementBestBatsman.adapter = statementAdapter
                        }

                        insightsCardLoadEvent(binding.tvBestBatsmanTitle)

                        var isVideoShow = false
                        // The video icon appears only when the help video value has non-blank
                        // text.
                        if (!bestBatsmanInInningModel?.graphConfig?.helpVideo.isNullOrBlank()) {
                            isVideoShow = true
                        }

                        binding.ivVideoBestBatsman.visibility =
                            if (isVideoShow) View.VISIBLE else View.GONE


                        setLockView(binding.viewBestBatsmanLock,
                            binding.lnrBestBatsmanData,
                            bestBatsmanInInningModel?.graphConfig)
                    }

                }
            })
    }


    /*
   * Matches -Phases of matches
   * */
    fun getPhasesOfMatchesData() {
        // This uses the same position encoding as the top batters call (null becomes 0, otherwise
        // position + 1), with "batting" as the fixed perspective.
        ApiCallManager.enqueue(
            "getPhasesOfMatchesData",
            NorviRex.apiClient.getPhasesOfMatchesData(Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchId,
                "batting",
                (selectedPosPhaseOfPlay ?: -1) + 1
            ), PhasesOfMatchesCallback(this))
    }

    /*
    * Player Player Against Bowler
    * */
    fun getPlayerAgainstBowler(integer: Int?) {
        // Unlike the filtered calls, the argument is passed as is, and null becomes -1 rather than
        // 0.
        ApiCallManager.enqueue(
            "getPlayerAgainstBowler",
            NorviRex.apiClient.getPlayerAgainstBowler(Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchId,
                integer ?: -1),

            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, res: BaseResponse?) {

                    if (!isAdded) {
                        return
                    }

                    if (err != null) {
                        Logger.d("getPlayerAgainstBowler err " + err)
                        return
                    }

                    gson = Gson()
                    val resObj = res?.jsonObject
                    Logger.d("getPlayerAgainstBowler " + resObj)

                    val resGraphData = resObj?.optJSONArray("graph_data")

                    val type: Type = object : TypeToken<List<PastMatchFaceOffData>>() {}.type
                    val list: ArrayList<PastMatchFaceOffData> =
                        gson.fromJson(resGraphData.toString(), type)

                    val adapter = PastMatchFaceOffAdapterKt(R.layout.raw_past_match_face_off_item,
                        list, true)
                    binding?.rvPerformanceAgainstBowler?.adapter = adapter
                }
            })
    }

    /**
     * Returns true only when the view exists, is shown, and its on-screen rectangle overlaps the
     * screen bounds. intersect also shrinks actualPosition to the overlapping area.
     */
    fun isVisible(view: View?): Boolean {
        if (view == null) {
            return false
        }
        if (!view.isShown) {
            return false
        }
        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)
        val screen =
            Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        return actualPosition.intersect(screen)
    }

    /**
     * Card keys are compared ignoring case, and the first match wins. An unknown or null type
     * changes nothing, and the whole dispatch is skipped when there is no binding. In each branch
     * the position is stored before the reload, because the reload reads that field (for example,
     * getMatchTopBatters builds its request from selectedPosBestBatsman).
     */
    override fun onApplyFilter(selectedPosition: Int?, type: String?) {
        binding?.run {
            when {
                type.equals("0", true) -> {
                    selectedPosRunComparison = selectedPosition
                    checkIsFilterApplied(binding!!.ivFilterRunComparision, selectedPosition)
                    setRunComparisonChartData()
                }
                type.equals("1", true) -> {
                    selectedPosHighestRunOver = selectedPosition
                    checkIsFilterApplied(binding!!.ivFilterHighestRunOver, selectedPosition)
                    setHighestRunInOverData()
                }
                type.equals("3", true) -> {
                    selectedPosMaidenOver = selectedPosition
                    checkIsFilterApplied(binding!!.ivFilterMaidenOver, selectedPosition)
                    setMaidenOverInInningData()
                }
                type.equals(FILTER_TOP_BATTERS, true) -> {
                    selectedPosBestBatsman = selectedPosition
                    checkIsFilterApplied(binding!!.ivFilterBestBatsman, selectedPosition)
                    getMatchTopBatters()
                }
                type.equals("5", true) -> {
                    selectedPosBestPartnership = selectedPosition
                    checkIsFilterApplied(binding!!.ivFilterBestPartnership, selectedPosition)
                    setBestPartnershipData()
                }
                type.equals(FILTER_PHASE_OF_PLAY, true) -> {
                    selectedPosPhaseOfPlay = selectedPosition
                    checkIsFilterApplied(binding!!.ivFilterPhasesOfPlay, selectedPosition)
                    getPhasesOfMatchesData()
                }
                type.equals(FILTER_FACE_OFF, true) -> {
                    selectedPosFaceOff = selectedPosition
                    checkIsFilterApplied(binding!!.ivFilterFaceOff, selectedPosition)
                    getBattingFaceOffPlayers()
                }
                type.equals(FILTER_GAME_CHANGING_OVER, true) -> {
                    selectedPosGameChangingOver = selectedPosition
                    checkIsFilterApplied(binding!!.ivFilterGameChangingOvers, selectedPosition)
                    getMatchGameChangingOversData()
                }
            }
        }
    }
}
