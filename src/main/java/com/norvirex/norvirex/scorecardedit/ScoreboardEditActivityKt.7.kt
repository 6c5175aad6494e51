package com.norvirex.norvirex.scorecardedit

import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.OnMatchOverClickListner
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityScoreboardEditBinding
import com.norvirex.norvirex.model.BallStatistics
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class ScoreboardEditActivityKt : BaseActivity(), View.OnClickListener, OnMatchOverClickListner,
    InsightsFilter {

    /**
     * These adapters are lateinit, so code that may run before an inning is loaded checks
     * isInitialized first.
     */
    internal lateinit var adapter1stInn: OverEditScorecardAdapterKt
    internal lateinit var adapter2ndInn: OverEditScorecardAdapterKt
    internal lateinit var adapter3rdInn: OverEditScorecardAdapterKt
    internal lateinit var adapter4thInn: OverEditScorecardAdapterKt
    private lateinit var binding: ActivityScoreboardEditBinding
    /**
     * Live matches use this inning in place of the one the caller requests.
     */
    var currentInning = 0
    private var lastBall: BallStatistics? = null
    private var ballView: View? = null
    private var bowlerView: View? = null
    private var batsmanView: View? = null
    internal var tournamentId: Int = 0
    private var matchId: Int = 0
    internal var team1: String? = null
    internal var team2: String? = null

    private var showcaseViewBuilder: ShowcaseViewBuilder? = null

    var isLiveMatch: Boolean = false
    var isScorer: Boolean = false
    var isSuperOver: Int = 0

    /**
     * For a live match the inning argument is ignored and currentInning is expanded and used for
     * the showcase; otherwise the caller's inning is used. The match-info section is expanded in
     * both cases before the request is sent.
     */
    fun getSyncScoringRequest(inning: Int) {
        if (isLiveMatch) {
            expandCurrentInning(currentInning)
            expand(binding.layMatchInfoDetail, 0, binding.ivArrowMatchInfo)
        } else {
            expandCurrentInning(inning)
            expand(binding.layMatchInfoDetail, 0, binding.ivArrowMatchInfo)
        }
        ApiCallManager.enqueue("get_syc_scoring_data",
            NorviRex.apiClient.getSyncScoringDataForEdit(
                Utils.udid(this@ScoreboardEditActivityKt), NorviRex.getApp().accessToken,
                matchId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    error: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    // The progress dialog is dismissed before the error check, so it closes on
                    // success and on error alike.
                    Utils.hideProgress(dialog)
                    if (error == null) {
                        val json1 = baseResponse!!.data as JsonObject
                        Logger.d("JSON GET_SYNC_REQUEST $json1")
                        try {
                            // The Gson tree is turned back into text and parsed as an org.json
                            // object because processSyncRequest takes that type.
                            var json = JSONObject(json1.toString())
                            // processSyncRequest runs before getShowCaseViews so the inning lists
                            // can be filled before their first rows are looked up.
                            processSyncRequest(json)

                            //add show case view
                            getShowCaseViews(if (isLiveMatch) currentInning else inning)
                            // This alert is shown after every successful load, not only the first
                            // one.
                            Utils.showAlertNew(
                                this@ScoreboardEditActivityKt,
                                this@ScoreboardEditActivityKt.getString(R.string.edit_scorecard),
                                this@ScoreboardEditActivityKt.getString(R.string.info_msg_editscorecard),
                                "", false, 4, getString(R.string.btn_ok), "", null, false
                            )
                        } catch (e: JSONException) {
                            // On a parse failure the showcase and the info alert are both skipped,
                            // but the activity stays open.
                            e.printStackTrace()
                        }
                    } else {
                        Logger.d("err $error")
                        // Any API error closes the screen, since there is no data to edit.
                        finish()
                    }
                }
            }
        )
    }

    /**
     * Collects the anchor views for the showcase from row 0 of the given inning's list: the first
     * child of that row's balls list, the first child of its batsman list, and its bowler label.
     * Only 1 to 4 are handled; any other value, or an adapter not yet set, leaves the previously
     * stored views in place.
     */
    fun getShowCaseViews(inning: Int) {
        Logger.d("getShowCaseViews $inning")
        when (inning) {
            1 -> {
                if (this::adapter1stInn.isInitialized) {
                    // The cast is nullable, so a row that isn't laid out yet leaves ballView null
                    // rather than throwing.
                    val parent =
                        adapter1stInn.getViewByPosition(binding.recycle1stInn, 0, R.id.recycleBalls)
                            as RecyclerView?
                    ballView = parent?.getChildAt(0)
                    val parent1 =
                        adapter1stInn.getViewByPosition(
                            binding.recycle1stInn,
                            0,
                            R.id.recycleBatsman
                        )
                            as RecyclerView?
                    batsmanView = parent1?.getChildAt(0)
                    // The bowler anchor is the label itself, not a child of a nested list.
                    bowlerView = adapter1stInn.getViewByPosition(
                        binding.recycle1stInn,
                        0,
                        R.id.tvBowler
                    )
                }
            }
            2 -> {
                if (this::adapter2ndInn.isInitialized) {
                    val parent =
                        adapter2ndInn.getViewByPosition(
                            binding.recycle2ndInn,
                            0,
                            R.id.recycleBalls
                        )
                            as RecyclerView?
                    ballView = parent?.getChildAt(0)
                    val parent1 =
                        adapter2ndInn.getViewByPosition(
                            binding.recycle2ndInn,
                            0,
                            R.id.recycleBatsman
                        )
                            as RecyclerView?
                    batsmanView = parent1?.getChildAt(0)
                    bowlerView = adapter2ndInn.getViewByPosition(
                        binding.recycle2ndInn,
                        0,
                        R.id.tvBowler
                    )
                }
            }
            3 -> {
                if (this::adapter3rdInn.isInitialized) {
                    val parent =
                        adapter3rdInn.getViewByPosition(
                            binding.recycle3rdInn,
                            0,
                            R.id.recycleBalls
                        )
                            as RecyclerView?
                    ballView = parent?.getChildAt(0)
                    val parent1 =
                        adapter3rdInn.getViewByPosition(
                            binding.recycle3rdInn,
                            0,
                            R.id.recycleBatsman
                        )
                            as RecyclerView?
                    batsmanView = parent1?.getChildAt(0)
                    bowlerView = adapter3rdInn.getViewByPosition(
                        binding.recycle3rdInn,
                        0,
                        R.id.tvBowler
                    )
                }
            }
            4 -> {
                if (this::adapter4thInn.isInitialized) {
                    val parent =
                        adapter4thInn.getViewByPosition(
                            binding.recycle4thInn,
                            0,
                            R.id.recycleBalls
                        )
                            as RecyclerView?
                    ballView = parent?.getChildAt(0)
                    val parent1 =
                        adapter4thInn.getViewByPosition(
                            binding.recycle4thInn,
                            0,
                            R.id.recycleBatsman
                        )
                            as RecyclerView?
                    batsmanView =
                        parent1?.getChildAt(0)
                    bowlerView = adapter4thInn.getViewByPosition(
                        binding.recycle4thInn,
                        0,
                        R.id.tvBowler
                    )
                }
            }
        }
        Handler().postDelayed({
        }, 1000)

    }

    /**
     * True only for the codes 1, 2, 6 and 7. Every other value, including 0 and negatives, is
     * false.
     */
    fun isExtraBall(runs: Int): Boolean {
        return runs == 1 || runs == 2 || runs == 6 || runs == 7
    }

    /**
     * Only a live match with a known last ball gets the ball-based title. Every other case,
     * including a live match where lastBall is null, falls back to the current date and time.
     */
    fun getTitleOfChangeLog(): String {
        var skip = ""
        if (isLiveMatch) {
            skip = if (lastBall != null) {
                getString(R.string.ball, lastBall?.ball)
            } else {
                Utils.getMyCurrentDateTime()
            }
        } else {
            skip = Utils.getMyCurrentDateTime()
        }
        return skip
    }

    /**
     * Restores one header to its normal look: title, score and name in grayscale80, overs in
     * grayscale40, and a white background. viewTag 0 is the match-info header and 1 to 4 are the
     * innings headers; any other value changes nothing.
     */
    fun liteHeader(viewTag: Int) {
        when (viewTag) {
            0 -> {
                with(binding) {
                    tvMatchInfoTitle.setTextColor(
                        ContextCompat.getColor(
                            this@ScoreboardEditActivityKt,
                            R.color.grayscale80
                        )
                    )
                    layMatchInfo.setBackgroundResource(R.color.white)
                }
            }
            1 -> {
                with(binding) {
                    tv1stInnTeamName.setTextColor(
                        ContextCompat.getColor(
                            this@ScoreboardEditActivityKt,
                            R.color.grayscale80
                        )
                    )
                    tv1stInnScore.setTextColor(
                        ContextCompat.getColor(
                            this@ScoreboardEditActivityKt,
                            R.color.grayscale80
                        )
                    )
                    tv1stInnOvers.setTextColor(
                        ContextCompat.getColor(
                            this@ScoreboardEditActivityKt,
                            R.color.grayscale40
                        )
                    )
                    tv1stInnName.setTextColor(
                        ContextCompat.getColor(
                            this@ScoreboardEditActivityKt,
                            R.color.grayscale80
                        )
                    )
                    lay1stInn.setBackgroundResource(R.color.white)
                }
            }
            2 -> {
                with(binding) {
                    tv2ndInnTeamName.setTextColor(
                        ContextCompat.getColor(
                            this@ScoreboardEditActivityKt,
                            R.color.grayscale80
                        )
                    )
                    tv2ndInnOvers.setTextColor(
                        ContextCompat.getColor(
                            this@ScoreboardEditActivityKt,
                            R.color.grayscale40
                        )
                    )
                    tv2ndInnScore.setTextColor(
                        ContextCompat.getColor(
                            this@ScoreboardEditActivityKt,
                            R.color.grayscale80
                        )
                    )
                    tv2ndInnName.setTextColor(
                        ContextCompat.getColor(
                            this@ScoreboardEditActivityKt,
                            R.color.grayscale80
                        )
                    )
                    lay2ndInn.setBackgroundResource(R.color.white)
                }
            }
            3 -> {
                with(binding) {
                    tv3rdInnTeamName.setTextColor(
                        ContextCompat.getColor(
                            this@ScoreboardEditActivityKt,
                            R.color.grayscale80
                        )
                    )
                    tv3rdInnOvers.setTextColor(
                        ContextCompat.getColor(
                            this@ScoreboardEditActivityKt,
                            R.color.grayscale40
                        )
                    )
                    tv3rdInnScore.setTextColor(
                        ContextCompat.getColor(
                            this@ScoreboardEditActivityKt,
                            R.color.grayscale80
                        )
                    )
                    tv3rdInnName.setTextColor(
                        ContextCompat.getColor(
                            this@ScoreboardEditActivityKt,
                            R.color.grayscale80
                        )
                    )
                    lay3rdInn.setBackgroundResource(R.color.white)
                }
            }
            4 -> {
                with(binding) {
                    tv4thInnTeamName.setTextColor(
                        ContextCompat.getColor(
                            this@ScoreboardEditActivityKt,
                            R.color.grayscale80
                        )
                    )
                    tv4thInnOvers.setTextColor(
                        ContextCompat.getColor(
                            this@ScoreboardEditActivityKt,
                            R.color.grayscale40
                        )
                    )
                    tv4thInnScore.setTextColor(
                        ContextCompat.getColor(
                            this@ScoreboardEditActivityKt,
                            R.color.grayscale80
                        )
                    )
                    tv4thInnName.setTextColor(
                        ContextCompat.getColor(
                            this@ScoreboardEditActivityKt,
                            R.color.grayscale80
                        )
                    )
                    lay4thInn.setBackgroundResource(R.color.white)
                }
            }
        }
    }

    /**
     * Does nothing when no showcase has been built.
     */
    fun hideShowCase() {
        showcaseViewBuilder?.hide()
    }
}
