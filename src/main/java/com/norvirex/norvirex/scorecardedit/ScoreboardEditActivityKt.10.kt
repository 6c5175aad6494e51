package com.norvirex.norvirex.scorecardedit

import android.content.ContentValues
import android.view.View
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
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.model.OverCommentaryData
import com.norvirex.norvirex.model.Player
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ScoreboardEditActivityKt : BaseActivity(), View.OnClickListener, OnMatchOverClickListner,
        InsightsFilter {
    internal var matchId = 0
    private var isSquadChange = 0
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null
    private var newPlayer: Player? = null
    private lateinit var overData1stInn: ArrayList<OverCommentaryData>
    private lateinit var overData2ndInn: ArrayList<OverCommentaryData>
    private lateinit var overData3rdInn: ArrayList<OverCommentaryData>
    private lateinit var overData4thInn: ArrayList<OverCommentaryData>
    private var teamBCaptainId = 0
    private var teamACaptainId = 0
    private var teamAWicketKeeperId = 0
    private var teamBWicketKeeperId = 0
    private var teamAId = 0
    private var teamBId = 0
    private var cityId: Int = 0
    private var groundId: Int = 0
    private lateinit var changeData: JSONArray
    private var ballType: String? = null
    private var groundName: String? = null

    /**
     * newBowlerId is used as an index into the innings' over list, so it picks an over, not a
     * player. Every ball of that over is given newPlayer as bowler, flagged as edited and written
     * to the database one ball at a time. Any inn other than 1 to 4 changes nothing.
     */
    fun setNewBowlerId(inn: Int, newBowlerId: Int) {
        // The list for the chosen innings must be assigned before this call, and that over must
        // have a non-null balls list; either missing one throws.
        if (inn == 1) {
            for (j in overData1stInn[newBowlerId].balls!!.indices) {
                overData1stInn[newBowlerId].balls!![j].bowlerPlayerID = newPlayer?.pkPlayerId!!
                overData1stInn[newBowlerId].balls!![j].edit = true
                NorviRex.getApp().database.updateBallAfterChanges(overData1stInn[newBowlerId].balls!![j])
            }
        } else if (inn == 2) {
            for (j in overData2ndInn[newBowlerId].balls!!.indices) {
                // If newPlayer is null here, the balls are stored with bowler id 0.
                overData2ndInn[newBowlerId].balls!![j].bowlerPlayerID = newPlayer?.pkPlayerId ?: 0
                overData2ndInn[newBowlerId].balls!![j].edit = true
                NorviRex.getApp().database.updateBallAfterChanges(overData2ndInn[newBowlerId].balls!![j])
            }
        } else if (inn == 3) {
            for (j in overData3rdInn[newBowlerId].balls!!.indices) {
                overData3rdInn[newBowlerId].balls!![j].bowlerPlayerID = newPlayer?.pkPlayerId ?: 0
                overData3rdInn[newBowlerId].balls!![j].edit = true
                NorviRex.getApp().database.updateBallAfterChanges(overData3rdInn[newBowlerId].balls!![j])
            }
        } else if (inn == 4) {
            for (j in overData4thInn[newBowlerId].balls!!.indices) {
                overData4thInn[newBowlerId].balls!![j].bowlerPlayerID = newPlayer?.pkPlayerId ?: 0
                overData4thInn[newBowlerId].balls!![j].edit = true
                NorviRex.getApp().database.updateBallAfterChanges(overData4thInn[newBowlerId].balls!![j])
            }
        }
    }

    /**
     * Shows the edit ball guide over the given view.
     *
     */
    fun showBallHelp(targetView: View?) {
        if (targetView == null) {
            Logger.d("view null")
            return
        }

        // The field is about to point at a new builder, so the guide already on screen must be
        // hidden now, while it can still be reached.
        if (showcaseViewBuilder != null)
            showcaseViewBuilder?.hide()

        val listener = View.OnClickListener { clickedView ->
            when (clickedView.id) {
                // Tapping the language label starts this method again with the same target, which
                // hides the current guide and builds a new one.
                R.id.tvShowCaseLanguage -> {
                    // Show the guide again so it picks up the chosen language
                    showcaseViewBuilder?.hide()
                    showBallHelp(targetView)
                }

                // Tapping the highlighted view closes the guide. If the target had the language
                // label's id, the branch above would win.
                targetView.id -> showcaseViewBuilder?.hide()
            }
        }

        showcaseViewBuilder = ShowcaseViewBuilder(this, targetView)
        showcaseViewBuilder!!.setShowcaseShape(0)
                .setTitle(Utils.getLocaleString(this, R.string.title_edit_ball))
                .setDescription(Utils.getLocaleString(this, R.string.edit_ball_detail))
                .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                .setShowcaseMargin(Utils.convertDp2Pixels(this, 4))
                .setHideOnTargetClick(targetView.id, listener)
                .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
        showcaseViewBuilder!!.show()
    }

    /**
     * Shows the change batsman guide over the given view.
     *
     */
    fun showBatsmanHelp(targetView: View?) {
        if (targetView == null) {
            Logger.d("view null")
            return
        }
        // The guide already on screen must be hidden before the field is replaced.
        if (showcaseViewBuilder != null)
            showcaseViewBuilder?.hide()

        val listener = View.OnClickListener { clickedView ->
            when (clickedView.id) {
                R.id.tvShowCaseLanguage -> {
                    // Show the guide again so it picks up the chosen language
                    showcaseViewBuilder?.hide()
                    showBatsmanHelp(targetView)
                }

                targetView.id -> showcaseViewBuilder?.hide()
            }
        }

        showcaseViewBuilder = ShowcaseViewBuilder(this, targetView)
        showcaseViewBuilder!!.setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(this, R.string.title_change_batsman))
                .setDescription(Utils.getLocaleString(this, R.string.change_batsman_detail))
                .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                .setShowcaseMargin(Utils.convertDp2Pixels(this, 4))
                .setHideOnTargetClick(targetView.id, listener)
                .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
        showcaseViewBuilder!!.show()
    }

    /**
     * Shows the change bowler guide over the given view.
     *
     */
    fun showBowlerHelp(targetView: View?) {
        if (targetView == null) {
            Logger.d("view null")
            return
        }

        // The guide already on screen must be hidden before the field is replaced.
        if (showcaseViewBuilder != null)
            showcaseViewBuilder?.hide()

        val listener = View.OnClickListener { clickedView ->
            when (clickedView.id) {
                R.id.tvShowCaseLanguage -> {
                    // Show the guide again so it picks up the chosen language
                    showcaseViewBuilder?.hide()
                    showBowlerHelp(targetView)
                }

                targetView.id -> showcaseViewBuilder?.hide()
            }
        }

        showcaseViewBuilder = ShowcaseViewBuilder(this, targetView)
        showcaseViewBuilder!!.setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(this, R.string.title_change_bowler))
                .setDescription(Utils.getLocaleString(this, R.string.change_bowler_detail))
                .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                .setShowcaseMargin(Utils.convertDp2Pixels(this, 4))
                .setHideOnTargetClick(targetView.id, listener)
                .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
        showcaseViewBuilder!!.show()
    }

    /**
     * Shows the change match info guide over the given view.
     *
     */
    fun showMatchInfoHelp(targetView: View?) {
        if (targetView == null) {
            Logger.d("view null")
            return
        }
        // The guide already on screen must be hidden before the field is replaced.
        if (showcaseViewBuilder != null)
            showcaseViewBuilder?.hide()

        val listener = View.OnClickListener { clickedView ->
            when (clickedView.id) {
                R.id.tvShowCaseLanguage -> {
                    // Show the guide again so it picks up the chosen language
                    showcaseViewBuilder?.hide()
                    showMatchInfoHelp(targetView)
                }

                targetView.id -> showcaseViewBuilder?.hide()
            }
        }

        showcaseViewBuilder = ShowcaseViewBuilder(this, targetView)
        showcaseViewBuilder!!.setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(this, R.string.title_change_match_info))
                .setDescription(Utils.getLocaleString(this, R.string.change_match_info_detail))
                .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                .setShowcaseMargin(Utils.convertDp2Pixels(this, 4))
                .setHideOnTargetClick(targetView.id, listener)
                .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
        showcaseViewBuilder!!.show()
    }


    /**
     * Sends the edited scoring data of the match to the server.
     *
     */
    fun syncScoreRequest() {
        val dialog = Utils.showProgress(this, true)
        val jsonSyncScore = JSONObject()
        // If a put throws, the request is still sent with only the keys added before the failure.
        try {
            // changeData is lateinit and must be assigned before syncing, or this put throws.
            jsonSyncScore.put("match_id", matchId)
            jsonSyncScore.put("change", changeData)
            jsonSyncScore.put("is_squad_update", isSquadChange)

            val matches: JSONArray = NorviRex.getApp().database.getSyncDataOfMatch(matchId)
            // Each section is keyed by its contract table name, so the payload carries one array
            // per local table for this match.
            jsonSyncScore.put(NorviRexContract.MatchMaster.TABLE, matches)

            val matchScore: JSONArray = NorviRex.getApp().database.getSyncDataOfMatchDetail(matchId)
            jsonSyncScore.put(NorviRexContract.MatchScore.TABLE, matchScore)

            val playerBat: JSONArray = NorviRex.getApp().database.getSyncDataOfMatchPlayerBat(matchId, 0)
            jsonSyncScore.put(NorviRexContract.MatchPlayerBat.TABLE, playerBat)

            val playerBowl: JSONArray = NorviRex.getApp().database.getSyncDataOfMatchPlayerBowl(matchId, 0)
            jsonSyncScore.put(NorviRexContract.MatchPlayerBowl.TABLE, playerBowl)

            val ballStats: JSONArray = NorviRex.getApp().database.getSyncDataOfBallStatistics(matchId, 0)
            jsonSyncScore.put(NorviRexContract.BallByBallStatistic.TABLE, ballStats)

            val battingDuration: JSONArray = NorviRex.getApp().database.getSyncDataOfBattingDuration(matchId, 0)
            jsonSyncScore.put(NorviRexContract.BattingDurations.TABLE, battingDuration)

            val fallOfWicket: JSONArray = NorviRex.getApp().database.getSyncDataOfFallOfWicket(matchId, 0)
            jsonSyncScore.put(NorviRexContract.FallOfWicket.TABLE, fallOfWicket)

            val partnership: JSONArray = NorviRex.getApp().database.getSyncDataOfPartnership(matchId, 0)
            jsonSyncScore.put(NorviRexContract.Partnership.TABLE, partnership)

            val matchNotes: JSONArray = NorviRex.getApp().database.getSyncDataOfMatchNotes(matchId, 0)
            jsonSyncScore.put(NorviRexContract.MatchNote.TABLE, matchNotes)

            val overSummary: JSONArray = NorviRex.getApp().database.getSyncDataOfOverSummary(matchId, 0)
            jsonSyncScore.put(NorviRexContract.MatchOverSummary.TABLE, overSummary)

            val playingSquad: JSONArray = NorviRex.getApp().database.getSyncDataOfPlayingSquad(matchId, 0)
            jsonSyncScore.put(NorviRexContract.MatchPlayingSquad.TABLE, playingSquad)

            val ballExtendedCommentary: JSONArray = NorviRex.getApp().database.getSyncDataOfBallByBallExtendedCommentary(matchId)
            jsonSyncScore.put(NorviRexContract.BallByBallExtendedCommentary.TABLE, ballExtendedCommentary)
            Logger.d(jsonSyncScore.toString())

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The API call takes a Gson JsonObject, so the org.json payload is converted through its
        // string form.
        val gsonObject = gson.fromJson(jsonSyncScore.toString(), JsonObject::class.java)
        ApiCallManager.enqueue("syc_scoring_data", NorviRex.apiClient.syncScoringAfterEdit(Utils.udid(this), NorviRex.getApp().accessToken, gsonObject), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // The progress dialog from the start of the method is closed here, on both the
                // error and success paths. Errors are only logged.
                dialog?.dismiss()
                if (errorResponse != null) {
                    Logger.d("sync err $errorResponse")
                    return
                }
                Logger.d("sync JSON ${baseResponse?.jsonObject}")
            }
        })
    }

    fun updateMatchInfo() {
        val data = JsonObject()
        data.addProperty("match_id", matchId)
        // Gson stores a null ballType or groundName as a JSON null, so these keys are always
        // present in the request.
        data.addProperty("ball_type", ballType)
        data.addProperty("city_id", cityId)
        data.addProperty("ground_name", groundName)
        data.addProperty("ground_id", groundId)
        data.addProperty("team_a_captain_id", teamACaptainId)
        data.addProperty("team_b_captain_id", teamBCaptainId)
        data.addProperty("team_a_wicket_keeper_id", teamAWicketKeeperId)
        data.addProperty("team_b_wicket_keeper_id", teamBWicketKeeperId)
        data.addProperty("team_a_id", teamAId)
        data.addProperty("team_b_id", teamBId)
        Logger.d("update match info request $data")
        ApiCallManager.enqueue("create_official", NorviRex.apiClient.updateMatchInfoFromEditScorecard(Utils.udid(this), NorviRex.getApp().accessToken, data), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.d("update err $errorResponse")
                    return
                } else {
                    // With no error, a non-null response is assumed; if both are null this throws.
                    val jsonObject = baseResponse!!.jsonObject
                    Logger.d("update JSON $jsonObject")
                    Utils.showToast(this@ScoreboardEditActivityKt, this@ScoreboardEditActivityKt.getString(R.string.match_info_updated), 2, true)
                    // optInt gives 0 when ground_id is absent or not numeric. Only a positive id
                    // replaces the local ground, so the stored ground stays unchanged otherwise.
                    val newGroundId = jsonObject.optInt("ground_id")
                    if (newGroundId > 0) {
                        val values = ContentValues()
                        values.put(NorviRexContract.MatchMaster.C_FK_GROUNDID, newGroundId)
                        NorviRex.getApp().database.updateMatch(matchId, values)
                    }
                    // Runs after the optional local ground update on every successful response.
                    getMatchScoreDetail(true)
                }
            }
        })
    }


}
