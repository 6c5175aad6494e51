/*
 * Lets the user correct a match scorecard. onCreate reads the match from the intent,
 * getMatchScoreDetail loads match info and the innings list, getCommentaryApi fetches each
 * innings' overs one after another into four lists backing four adapters, and
 * getSyncScoringRequest rewrites the local database rows for the match from the server. Taps on
 * balls, batsmen and bowlers open editor screens whose results return through onActivityResult,
 * which updates the lists, the database and the changeData log together. Publishing runs
 * GenerateNewData: a live match gets the log back, while a finished match goes to preview, whose
 * OK result uploads everything through syncScoreRequest.
 */
package com.norvirex.norvirex.scorecardedit

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.OnMatchOverClickListner
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.database.NorviRexContract.MatchPlayingSquad
import com.norvirex.norvirex.databinding.ActivityScoreboardEditBinding
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.matches.MatchOfficialSelectionActivity
import com.norvirex.norvirex.matches.MatchTeamActivity
import com.norvirex.norvirex.matches.ResumeLiveScoreManager
import com.norvirex.norvirex.model.BallByBallExtendedCommentary
import com.norvirex.norvirex.model.BallStatistics
import com.norvirex.norvirex.model.BattingDuration
import com.norvirex.norvirex.model.FallOfWicket
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.Ground
import com.norvirex.norvirex.model.Match
import com.norvirex.norvirex.model.MatchInning
import com.norvirex.norvirex.model.MatchNote
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.model.MatchOverSummary
import com.norvirex.norvirex.model.MatchScore
import com.norvirex.norvirex.model.OverBall
import com.norvirex.norvirex.model.OverCommentaryData
import com.norvirex.norvirex.model.Partnership
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerBattingInfo
import com.norvirex.norvirex.model.PlayerBowlingInfo
import com.norvirex.norvirex.model.PlayerDetail
import com.norvirex.norvirex.model.PlayingSquad
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.scorecard.MatchOfficialsAdapter
import com.norvirex.norvirex.search.CityGroundSearchActivityKt
import com.norvirex.norvirex.tournament.MapRoundsGroupsActivityKt
import com.orhanobut.logger.Logger
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Scoreboard edit screen: keeps the change log, adds players to the playing
 * squad and offers the edit options for a ball.
 */
class ScoreboardEditActivityKt : BaseActivity(), View.OnClickListener, OnMatchOverClickListner,
    InsightsFilter {
    /**
     * View binding for the screen, inflated in onCreate before any listener is set; every method
     * that touches views assumes onCreate has already run.
     */
    lateinit var binding:ActivityScoreboardEditBinding
    /**
     * Match being edited, read from the "match_id" extra and 0 when absent. It keys every database
     * query and API call in this class, and getMatchOfficials sends nothing when it is negative.
     */
    internal var matchId = 0
    /**
     * Round, tournament and ground ids are set by setMatchInfo on each score-detail load. groundId
     * also changes when a ground is picked, and a tournamentId above 0 shows the round row and
     * grants scorer rights.
     */
    var roundId = 0
    var tournamentId = 0
    var groundId = 0
    /**
     * Server ids of the two teams, ordered by setMatchInfo so that teamAId equals team1Id whenever
     * either server team has that id. The captain checks and updateMatchInfo both depend on this
     * ordering.
     */
    var teamAId = 0
    var teamBId = 0
    /**
     * Captain and keeper player ids per team, 0 when the server sends none. setMatchInfo loads
     * them, the squad-screen result compares them with the database to log changes and then adopts
     * positive new ids, and updateMatchInfo uploads them.
     */
    var teamAWicketKeeperId: Int = 0
    var teamBWicketKeeperId: Int = 0
    var teamACaptainId: Int = 0
    var teamBCaptainId: Int = 0
    /**
     * Request codes 14 to 17 serve the match-info screens. They do not overlap the innings codes 1
     * to 13, so onActivityResult can tell every launch apart by the code alone.
     */
    val REQUEST_PICK_GROUND: Int = 17
    val REQUEST_CHANGE_PLAYING_SQUAD: Int = 16
    val REQUEST_MAP_ROUNDS: Int = 15
    val RQUEST_MATCH_OFFICIAL: Int = 14
    /**
     * Result text from the "extra_match_result" extra, shown unchanged in tvWinBy.
     */
    var matchResult: String = ""
    /**
     * Team names from the "team_A" and "team_B" extras. They head the innings sections and are
     * appended in brackets to player names in captain and keeper change-log entries.
     */
    var team1: String = ""
    var team2: String = ""
    /**
     * Ball type as last loaded by setMatchInfo or picked through setBallType; setBallType logs
     * this value as the old type before overwriting it.
     */
    private var ballType: String = ""
    /**
     * Ground name from the score-detail response; the ground picker result logs it as the previous
     * name when a different ground is chosen.
     */
    var groundName: String = ""
    /**
     * Team ids from the "teamId_A" and "teamId_B" extras. team1Id decides which server team
     * becomes team A and which name each innings header shows; both ids are passed to the squad
     * screen and used for captain and keeper lookups.
     */
    var team1Id = 0
    var team2Id = 0
    /**
     * Assigned in getCommentaryApi when an overs response arrives. syncScoreRequest reads it, so
     * an upload needs at least one overs response to have been handled first.
     */
    internal lateinit var gson: Gson
    /**
     * True when opened from live scoring ("extra_is_live"). It changes the publish button text,
     * skips the dismissal swaps after a ball edit, limits processSyncRequest to ball rows, and
     * makes GenerateNewData and back navigation return the change log instead of opening preview.
     */
    var isLiveMatch = false
    /**
     * City id that filters the ground picker; set only by setMatchInfo.
     */
    var cityId = 0
    /**
     * Last ball of a live match, loaded once in onCreate. getTitleOfChangeLog labels match-info
     * entries with its ball number, and falls back to the current date-time text when it is null.
     */
    var lastBall: BallStatistics? = null
    /**
     * Number of innings found when loading starts. getCommentaryApi removes entries from
     * listMatchInning as it goes, so GenerateNewData passes this count to
     * ScoreboardGenerateManager instead of the list size.
     */
    var matchInningsSize = 0
    /**
     * Overs of innings 1 as returned by the server, one OverCommentaryData per row of
     * adapter1stInn. Edits mutate these objects in place and then call notifyDataSetChanged, so
     * the list must stay the same instance the adapter holds; reloads use clear and add for that
     * reason.
     */
    var overData1stInn = ArrayList<OverCommentaryData>()
    /**
     * Indexed by over number.
     */
    var overData2ndInn = ArrayList<OverCommentaryData>()
    /**
     * Overs of innings 3; filled only when isSuperOver is 0.
     */
    var overData3rdInn = ArrayList<OverCommentaryData>()
    /**
     * Each element is cast to OverCommentaryData.
     */
    var overData4thInn = ArrayList<OverCommentaryData>()
    /**
     * Each adapter is created by its setXInnAdapter method only when that innings has at least one
     * over. getShowCaseViews checks isInitialized first; the edit paths use the adapter directly,
     * since they start from a tap inside it.
     */
    internal lateinit var adapter1stInn: OverEditScorecardAdapterKt
    internal lateinit var adapter2ndInn: OverEditScorecardAdapterKt
    internal lateinit var adapter3rdInn: OverEditScorecardAdapterKt
    internal lateinit var adapter4thInn: OverEditScorecardAdapterKt
    /**
     * Innings still to load. getCommentaryApi treats index 0 as the current innings and removes it
     * before requesting the next, so the list is sorted by inning number first, and after loading
     * it no longer holds every innings.
     */
    var listMatchInning = arrayListOf<MatchInning>()
    /**
     * Bowler, batsman and ball changes each get one code per innings, from innings 1 to 4.
     */
    // change player of an innings
    val RQUEST_CHANGE_BOWLER_INN1 = 1
    val RQUEST_CHANGE_BOWLER_INN2 = 2
    val RQUEST_CHANGE_BOWLER_INN3 = 3
    val RQUEST_CHANGE_BOWLER_INN4 = 4
    val RQUEST_CHANGE_BATSMAN_INN1 = 5
    val RQUEST_CHANGE_BATSMAN_INN2 = 6
    val RQUEST_CHANGE_BATSMAN_INN3 = 7
    val RQUEST_CHANGE_BATSMAN_INN4 = 8
    val RQUEST_CHANGE_BALL_INN1 = 9
    val RQUEST_CHANGE_BALL_INN2 = 10
    val RQUEST_CHANGE_BALL_INN3 = 11
    val RQUEST_CHANGE_BALL_INN4 = 12
    /**
     * Preview screen; an OK result from it starts syncScoreRequest.
     */
    val RQUEST_PREVIEW = 13
    /**
     * Ball picked in onBallClick when the options dialog is shown: position within the over, over
     * index in the innings list, innings number 1 to 4, and the ball itself. alertDeleteOption
     * writes all four; onApplyFilter and deleteBall read them later, so a newer tap replaces a
     * choice still pending.
     */
    private var editBallParentPosition = 0
    private var editBallPosition = 0
    private var editBallInnings = 0
    private lateinit var editBall: OverBall
    /**
     * Full edit rights. setMatchInfo sets it true for tournament matches and otherwise derives it
     * from the captain ids; it is false until the first score-detail response, so taps before that
     * are refused or limited to captain rights.
     */
    var isScorer: Boolean = false
    /**
     * Change log, returned to the caller as the "filter_data_list" extra and uploaded under
     * "change". Entries are objects with a title and a detail, kept in insertion order; repeated
     * changes add repeated entries.
     */
    var changeData = JSONArray()
    /**
     * Progress dialog from the latest getMatchScoreDetail call. Load errors and the sync-data
     * response hide it; being lateinit, it is only valid once getMatchScoreDetail has run.
     */
    lateinit var dialog: Dialog
    /**
     * Signed-in user's id, read in onCreate and compared with the captain ids wherever edit rights
     * are checked.
     */
    var myId = 0
    /**
     * Replacement and replaced player from the last player-picker result. batsmanChangeEffect,
     * bowlerChangeEffect, setNewBowlerId and addPlayerInSquad read these fields, so they must be
     * set before any of those run, and each new pick overwrites both.
     */
    var newPlayer: Player? = null
    var oldPlayer: Player? = null
    /**
     * Officials list handed to MatchOfficialsAdapter; getMatchOfficials clears and refills this
     * same instance.
     */
    val matchOfficials = ArrayList<MatchOfficials>()
    private lateinit var matchOfficialAdapterKt: MatchOfficialsAdapter
    /**
     * Innings being scored in a live match ("current_inning"). It picks the innings section that
     * opens and the innings whose guide views are captured, and it is passed on to the squad
     * screen.
     */
    var currentInning: Int = 0
    /**
     * Players replaced by a batsman or bowler change. GenerateNewData offers to drop from the
     * squad those with no batting or bowling record; entries are only added here, so a player
     * replaced twice is listed twice.
     */
    var oldPlayerList = ArrayList<Player>()
    /**
     * Innings number from the "match_inning" extra, handed to ScoreboardGenerateManager together
     * with the innings count.
     */
    var matchInning: Int = 0
    /**
     * Set to 1 once addPlayerInSquad gets any response, otherwise 0. GenerateNewData asks about
     * unused squad players only when it is 1, and syncScoreRequest sends it as "is_squad_update".
     */
    var isSquadChange: Int = 0
    /**
     * Non-zero for a super-over match ("extra_is_super_over"). getCommentaryApi then stops after
     * innings 2 and never loads innings 3 or 4.
     */
    var isSuperOver: Int = 0
    /**
     * First ball view, first batsman view and bowler view of over 0, captured by getShowCaseViews
     * as targets for the guide overlays; null when that row has not been laid out.
     */
    var batsmanView: View? = null
    var bowlerView: View? = null
    var ballView: View? = null
    /**
     * Guide currently on screen. Every show*Help method hides it before building a new one, so at
     * most one guide is visible at a time.
     */
    var showcaseViewBuilder: ShowcaseViewBuilder? = null

    // Builds the scoreboard data in the background, then either returns the change log
    // to a live match or asks about removing unused squad players and opens the preview.
    @SuppressLint("StaticFieldLeak")
    inner class GenerateNewData(private val isPreview: Boolean) :
        AsyncTask<Void, Void, Void>() {
        /**
         * Created in onPreExecute and hidden in onPostExecute, both of which run on the main
         * thread.
         */
        lateinit var progressDialog: ProgressDialog

        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = Utils.showProgress(
                this@ScoreboardEditActivityKt,
                getString(R.string.generating_scorecard_data),
                false
            )
        }

        /**
         * ScoreboardGenerateManager runs synchronously on the background thread. onPostExecute
         * starts only after executeTask returns, so the live result and the preview both see the
         * regenerated data.
         */
        override fun doInBackground(vararg params: Void?): Void? {
            ScoreboardGenerateManager(
                matchId,
                matchInningsSize,
                isLiveMatch,
                matchInning
            ).executeTask()

            return null
        }

        override fun onPostExecute(v: Void?) {
            super.onPostExecute(v)
            Utils.hideProgress(progressDialog)

            // A live match returns the change log to the scoring screen and finishes here,
            // skipping the analytics event, the squad prompt and the preview.
            if (isLiveMatch) {
                val intent = Intent()
                intent.putExtra("filter_data_list", changeData.toString())
                setResult(Activity.RESULT_OK, intent)
                finish()
                return
            }

            // The event name depends on isScorer. Any exception from the analytics call is printed
            // and does not stop the preview from opening.
            try {
                FirebaseHelper.getInstance(this@ScoreboardEditActivityKt).logEvent(
                    if (isScorer) {
                        "edit_scorecard"
                    } else {
                        "captain_edit_scorecard"
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The squad prompt runs only when the squad was changed (flag set to 1) and an old
            // squad exists.
            if (oldPlayerList.size > 0 && isSquadChange == 1) {
                // Players from the old squad who have no batting or bowling record in this match
                val removePlayerList = ArrayList<Player>()
                // Comma-separated names for the prompt text. A name already contained in the text
                // is not appended again, so with players P1, P2, P1 the message reads "P1, P2"
                // while removePlayerList still holds three entries.
                var message = ""
                for (player in oldPlayerList) {
                    // A replaced player stays in the squad when the database has a batting or
                    // bowling record for him in this match; only players with neither are offered
                    // for removal.
                    if (!NorviRex.database.isPlayerBatBowlRecord(matchId, player.pkPlayerId)) {
                        removePlayerList.add(player)
                        if (!message.contains(player.name)) {
                            message = if (message.isEmpty()) {
                                player.name
                            } else {
                                "$message, ${player.name}"
                            }
                        }
                    }
                }

                // Handles both alert buttons. Cancel opens preview with the squad untouched. The
                // action button first removes each listed player from the local squad and logs one
                // entry per removal, then opens preview, so those removals are part of the change
                // log preview receives.
                val onClickListener = View.OnClickListener {
                    when (it.id) {
                        R.id.btnCancel -> {
                            val intent = Intent(
                                this@ScoreboardEditActivityKt,
                                PreviewScoreboardActivity::class.java
                            )
                            intent.putExtra("match_id", matchId)
                            intent.putExtra("filter_data_list", changeData.toString())
                            this@ScoreboardEditActivityKt.startActivityForResult(
                                intent,
                                RQUEST_PREVIEW
                            )
                        }
                        R.id.btnAction -> {
                            for (player in removePlayerList) {
                                NorviRex.database.removePlayerFromSquad(
                                    matchId,
                                    player.pkPlayerId
                                )
                                addDataToChangeLog(
                                    getString(R.string.match),
                                    getString(R.string.removed_player_in_squad, player.name)
                                )
                            }

                            val intent = Intent(
                                this@ScoreboardEditActivityKt,
                                PreviewScoreboardActivity::class.java
                            )
                            intent.putExtra("match_id", matchId)
                            intent.putExtra("filter_data_list", changeData.toString())
                            this@ScoreboardEditActivityKt.startActivityForResult(
                                intent,
                                RQUEST_PREVIEW
                            )
                        }
                    }
                }

                // With nothing to remove no dialog appears and preview opens at once; otherwise
                // the method returns here and preview waits for a button press in the alert.
                if (removePlayerList.size > 0) {
                    Utils.showAlertNew(
                        this@ScoreboardEditActivityKt,
                        getString(R.string.update_match_squad),
                        getString(R.string.msg_remove_players_from_squad, message),
                        "",
                        true,
                        3,
                        getString(R.string.btn_remove),
                        getString(R.string.btn_cancel),
                        onClickListener,
                        false
                    )
                    return
                } else {
                    val intent = Intent(
                        this@ScoreboardEditActivityKt,
                        PreviewScoreboardActivity::class.java
                    )
                    intent.putExtra("match_id", matchId)
                    intent.putExtra("filter_data_list", changeData.toString())
                    this@ScoreboardEditActivityKt.startActivityForResult(
                        intent,
                        RQUEST_PREVIEW
                    )
                }

            } else {
                // No squad change, or no replaced players at all: preview opens directly with the
                // current change log.
                val intent = Intent(
                    this@ScoreboardEditActivityKt,
                    PreviewScoreboardActivity::class.java
                )
                intent.putExtra("match_id", matchId)
                intent.putExtra("filter_data_list", changeData.toString())
                this@ScoreboardEditActivityKt.startActivityForResult(
                    intent,
                    RQUEST_PREVIEW
                )
            }
        }
    }

    /**
     * Stores the tapped extra ball and its positions for the later dialog choice, then shows a
     * dialog with two entries. They are added edit first and delete second, matching
     * onApplyFilter, which treats id 0 as edit and id 1 as delete.
     */
    fun alertDeleteOption(ball: OverBall, editBallPosition: Int, editBallParentPosition: Int, editBallInnings: Int) {
        editBall = ball
        this.editBallPosition = editBallPosition
        this.editBallParentPosition = editBallParentPosition
        this.editBallInnings = editBallInnings

        val data = ArrayList<FilterModel>()
        data.add(
            FilterModel(
                "${getString(R.string.title_edit_ball)}",
                false
            )
        )
        data.add(FilterModel("${getString(R.string.delete_ball)}", false))


        val editDialogFragment = FilterDialogFragmentKt.newInstance()
        editDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)

        val bundle = Bundle()
        // The title names the extra: extraTypeId 1 shows the wide-ball text and any other value
        // the no-ball text.
        bundle.putString("dialog_title", getString(if (ball.extraTypeId  == 1) R.string.wide_ball else R.string.no_ball))
        bundle.putString("filterType", "")
        bundle.putParcelableArrayList("filter_data", data)
        bundle.putInt("selectedFilter", -1)

        editDialogFragment.arguments = bundle

        // Cancelable, so a dismissed dialog leaves the stored ball in place until the next tap
        // overwrites it.
        editDialogFragment.isCancelable = true
        val fragmentManager = supportFragmentManager
        editDialogFragment.show(fragmentManager, "fragment_alert")
    }

    /**
     * Adds newPlayer to the team's playing squad on the server, then mirrors the row locally in
     * the callback. newPlayer!! is read when the request is built, so it must be set by then; the
     * callback reads newPlayer again when the response arrives.
     */
    fun addPlayerInSquad(teamId: Int) {
        var apiCallManager = NorviRex.apiClient.AddPlayerInPlayingSquad(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            matchId,
            teamId,
            newPlayer!!.pkPlayerId,
            0, 0
        )
        ApiCallManager.enqueue("get_team_player", apiCallManager, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponseOverData: BaseResponse?) {
                // An error response is only logged; the flag and the local insert below run on
                // success and failure alike.
                errorResponse?.let {
                    Logger.d("err $it")
                }

                try {
                    // Marks the squad as changed, so GenerateNewData later asks about removing
                    // unused players and syncScoreRequest flags the squad update.
                    isSquadChange = 1

                    // The new squad row has every role and impact flag at 0, so the added player
                    // joins as an ordinary member with no captain, keeper or substitute status.
                    var values = ContentValues()
                    values.put(MatchPlayingSquad.C_FK_MATCHID, matchId)
                    values.put(MatchPlayingSquad.C_FK_TEAMID, teamId)
                    values.put(MatchPlayingSquad.C_FK_PLAYERID, newPlayer?.pkPlayerId)
                    values.put(MatchPlayingSquad.C_PLAYER_NAME, newPlayer?.name)
                    values.put(MatchPlayingSquad.C_ISCAPTAIN, 0)
                    values.put(MatchPlayingSquad.C_ISWICKETKEEPER, 0)
                    values.put(MatchPlayingSquad.C_ISSUBSTITUTE, 0)
                    values.put(MatchPlayingSquad.C_IS_ACTIVE_WICKETKEEPER, 0)
                    values.put(MatchPlayingSquad.C_TOTAL_BYERUN, 0)
                    values.put(MatchPlayingSquad.C_IS_IMPACT_PLAYEROUT, 0)
                    values.put(MatchPlayingSquad.C_IS_IMPACT_PLAYERIN, 0)
                    values.put(MatchPlayingSquad.C_IS_IMPACT_SUBSTITUTE, 0)
                    NorviRex.database.insertPlayingSquad(MatchPlayingSquad.TABLE, values)
                } catch (je: JSONException) {
                    je.printStackTrace()
                }

            }
        })

    }

    /**
     * Appends one object with title and detail to changeData. Example: title "Over 5" and detail
     * "Bowler changed" add {"title":"Over 5","detail":"Bowler changed"} at the end; nothing is
     * deduplicated or reordered.
     */
    fun addDataToChangeLog(title: String, detail: String) {
        val logObject = JSONObject()
        logObject.put("title", title)
        logObject.put("detail", detail)
        changeData.put(logObject)
        Logger.d("addDataToChangeLog ${changeData}")
    }

    // Swaps the old batsman with the new one in the over data of the requested innings,
    // the change log and the database; -1 marks entries of the new player while swapping.
    fun batsmanChangeEffect(requestedInnings: Int, data: Intent?) {
        // Placeholder id that holds the new player's slots while the old player's slots are
        // rewritten. Example with old 10 and new 20: entries with 20 become -1, entries with 10
        // become 20, then entries with -1 become 10, so the two players trade places; a direct
        // two-step swap would leave both as 20.
        val changePosition = -1
        data!!.extras?.getInt("position")
        data.extras?.getInt("extra_parent_position")


        var oldPlayerId: Int? = oldPlayer?.pkPlayerId
        var oldPlayerName: String? = oldPlayer?.name
        // The old player is recorded only when oldPlayer is non-null. The
        // same object is added, and nothing removes it here.
        oldPlayer?.let { oldPlayerList?.add(it) }
        // The entry is titled with the overall label whichever innings is edited.
        val inning: String = getString(R.string.overall)
        val message = getString(R.string.batsman_change_detail, newPlayer?.name, oldPlayerName)
        addDataToChangeLog(inning, message)

        // Request codes 5 to 8 select innings 1 to 4. The four branches differ only in which list,
        // adapter and innings number they touch; any other code changes only the log and
        // oldPlayerList.
        if (requestedInnings == RQUEST_CHANGE_BATSMAN_INN1) {


            // First pass over each over's batsmen: the new player's entries are parked at -1 with
            // a blank name, then the old player's entries become the new player. An entry just set
            // to -1 is not matched again by the second if unless oldPlayerId is -1.
            for (i in 0 until overData1stInn.size) {
                for (j in 0 until overData1stInn[i].batsmen!!.size) {
                    Logger.d("i - $i J - $j id ${overData1stInn[i].batsmen!![j].playerId} old id $oldPlayerId")
                    if (overData1stInn[i].batsmen!![j].playerId == newPlayer?.pkPlayerId) {
                        overData1stInn[i].batsmen!![j].edited = true
                        overData1stInn[i].batsmen!![j].playerId = changePosition
                        overData1stInn[i].batsmen!![j].playerName = ""
                    }
                    //new player in batsmen
                    if (overData1stInn[i].batsmen!![j].playerId == oldPlayerId) {
                        overData1stInn[i].batsmen!![j].edited = true
                        overData1stInn[i].batsmen!![j].playerId = newPlayer?.pkPlayerId
                        overData1stInn[i].batsmen!![j].playerName = newPlayer?.name
                    }

                }
            }


            // Second pass gives every parked entry the old player's id and name, completing the
            // swap in the batsmen lists.
            for (i in 0 until overData1stInn.size) {
                for (j in 0 until overData1stInn[i].batsmen!!.size) {
                    if (overData1stInn[i].batsmen!![j].playerId == -1) {
                        overData1stInn[i].batsmen!![j].edited = true
                        overData1stInn[i].batsmen!![j].playerId = oldPlayerId
                        overData1stInn[i].batsmen!![j].playerName = oldPlayerName
                    }
                }
            }

            //swap player in overs
            for (i in 0 until overData1stInn.size) {
                for (j in 0 until overData1stInn[i].balls!!.size) {
                    // Striker is checked before non-striker, and only the first match changes in
                    // each step. Example with striker 20 (new) and non-striker 10 (old): the
                    // striker is parked, the non-striker becomes 20, and the next loop sets the
                    // striker to 10, so both slots trade places.
                    if (overData1stInn[i].balls?.get(j)?.sbPlayerID == newPlayer?.pkPlayerId) {
                        overData1stInn[i].balls?.get(j)?.sbPlayerID = changePosition
                        overData1stInn[i].balls?.get(j)?.edit = true
                    } else if (overData1stInn[i].balls?.get(j)?.nsbPlayerID == newPlayer?.pkPlayerId) {
                        overData1stInn[i].balls?.get(j)?.nsbPlayerID = changePosition
                        overData1stInn[i].balls?.get(j)?.edit = true
                    }
                    if (overData1stInn[i].balls?.get(j)?.sbPlayerID == oldPlayerId) {
                        overData1stInn[i].balls?.get(j)?.sbPlayerID = newPlayer?.pkPlayerId
                        overData1stInn[i].balls?.get(j)?.edit = true
                    } else if (overData1stInn[i].balls?.get(j)?.nsbPlayerID == oldPlayerId) {
                        overData1stInn[i].balls?.get(j)?.nsbPlayerID = newPlayer?.pkPlayerId
                        overData1stInn[i].balls?.get(j)?.edit = true
                    }
                }

                //update old player in batsman
                for (j in 0 until overData1stInn[i].balls!!.size) {
                    // Resolves parked slots to the old player, striker first, and marks the ball
                    // edited so its change is kept.
                    if (overData1stInn[i].balls?.get(j)?.sbPlayerID == -1) {
                        overData1stInn[i].balls?.get(j)?.sbPlayerID = oldPlayerId
                        overData1stInn[i].balls?.get(j)?.edit = true
                    } else {
                        if (overData1stInn[i].balls?.get(j)?.nsbPlayerID == -1) {
                            overData1stInn[i].balls?.get(j)?.nsbPlayerID = oldPlayerId
                            overData1stInn[i].balls?.get(j)?.edit = true
                        }
                    }
                    // a dismissed player who is neither striker nor non-striker becomes the new player

                    if (overData1stInn[i].balls?.get(j)?.dismissPlayerId!! > 0) {
                        if (overData1stInn[i].balls?.get(j)?.dismissPlayerId != overData1stInn[i].balls?.get(j)?.sbPlayerID && overData1stInn[i].balls?.get(j)?.dismissPlayerId != overData1stInn[i].balls?.get(j)?.nsbPlayerID) {
                            Logger.d("Update old dismiss ball  >> ${overData1stInn[i].balls?.get(j)?.ball}")
                            overData1stInn[i].balls?.get(j)?.dismissPlayerId = newPlayer?.pkPlayerId!!
                        }
                    }
                }
            }
            // Redraws the whole innings, since any over may have changed.
            adapter1stInn.notifyDataSetChanged()

            // The database swap uses the same three steps with the pairs (new, -1), (old, new) and
            // (-1, old). The team id comes from the first ball of the first over, so the innings
            // needs at least one over holding one ball.
            NorviRex.getApp().database.swapBatsman(
                matchId,
                overData1stInn[0].balls!![0].teamId,
                newPlayer?.pkPlayerId ?: 0,
                -1,
                1
            )
            NorviRex.getApp().database.swapBatsman(
                matchId,
                overData1stInn[0].balls!![0].teamId,
                oldPlayerId ?: 0,
                newPlayer?.pkPlayerId ?: 0,
                1
            )
            NorviRex.getApp().database.swapBatsman(
                matchId,
                overData1stInn[0].balls!![0].teamId,
                -1,
                oldPlayerId ?: 0,
                1
            )

            // If the new batsman is not yet in the match squad, one log entry is written and
            // addPlayerInSquad adds him to the team taken from the first ball.
            if (!NorviRex.getApp().database.checkIsPlayerInPlayingSquad(
                    matchId,
                    newPlayer?.pkPlayerId!!
                )
            ) {
                Logger.d("Player is not ins squad")
                //directly add player
                val inning: String = getString(R.string.match)
                val message = getString(R.string.added_player_in_squad, newPlayer?.name)
                addDataToChangeLog(inning, message)

                addPlayerInSquad(overData1stInn[0].balls!![0].teamId)
            }
        } else if (requestedInnings == RQUEST_CHANGE_BATSMAN_INN2) {


            //swap player in batsman
            for (i in 0 until overData2ndInn.size) {
                // Innings 2 repeats the three-step swap on overData2ndInn and adapter2ndInn, with
                // innings number 2 in the database calls.
                for (j in 0 until overData2ndInn[i].batsmen!!.size) {
                    if (overData2ndInn[i].batsmen!![j].playerId == newPlayer?.pkPlayerId) {
                        overData2ndInn[i].batsmen!![j].edited = true
                        overData2ndInn[i].batsmen!![j].playerId = changePosition
                        overData2ndInn[i].batsmen!![j].playerName = ""
                    }
                    //new player in batsmen
                    if (overData2ndInn[i].batsmen!![j].playerId == oldPlayerId) {
                        overData2ndInn[i].batsmen!![j].edited = true
                        overData2ndInn[i].batsmen!![j].playerId = newPlayer?.pkPlayerId
                        overData2ndInn[i].batsmen!![j].playerName = newPlayer?.name
                    }

                }
            }


            for (i in 0 until overData2ndInn.size) {
                for (j in 0 until overData2ndInn[i].batsmen!!.size) {
                    if (overData2ndInn[i].batsmen!![j].playerId == -1) {
                        overData2ndInn[i].batsmen!![j].edited = true
                        overData2ndInn[i].batsmen!![j].playerId = oldPlayerId
                        overData2ndInn[i].batsmen!![j].playerName = oldPlayerName
                    }
                }
            }

            //swap player in overs
            for (i in 0 until overData2ndInn.size) {
                for (j in 0 until overData2ndInn[i].balls!!.size) {
                    if (overData2ndInn[i].balls?.get(j)?.sbPlayerID == newPlayer?.pkPlayerId) {
                        overData2ndInn[i].balls?.get(j)?.sbPlayerID = changePosition
                        overData2ndInn[i].balls?.get(j)?.edit = true
                    } else if (overData2ndInn[i].balls?.get(j)?.nsbPlayerID == newPlayer?.pkPlayerId) {
                        overData2ndInn[i].balls?.get(j)?.nsbPlayerID = changePosition
                        overData2ndInn[i].balls?.get(j)?.edit = true
                    }
                    if (overData2ndInn[i].balls?.get(j)?.sbPlayerID == oldPlayerId) {
                        overData2ndInn[i].balls?.get(j)?.sbPlayerID = newPlayer?.pkPlayerId
                        overData2ndInn[i].balls?.get(j)?.edit = true
                    } else if (overData2ndInn[i].balls?.get(j)?.nsbPlayerID == oldPlayerId) {
                        overData2ndInn[i].balls?.get(j)?.nsbPlayerID = newPlayer?.pkPlayerId
                        overData2ndInn[i].balls?.get(j)?.edit = true
                    }
                }

                //update old player in batsman
                for (j in 0 until overData2ndInn[i].balls!!.size) {
                    if (overData2ndInn[i].balls?.get(j)?.sbPlayerID == -1) {
                        overData2ndInn[i].balls?.get(j)?.sbPlayerID = oldPlayerId
                        overData2ndInn[i].balls?.get(j)?.edit = true
                    } else {
                        if (overData2ndInn[i].balls?.get(j)?.nsbPlayerID == -1) {
                            overData2ndInn[i].balls?.get(j)?.nsbPlayerID = oldPlayerId
                            overData2ndInn[i].balls?.get(j)?.edit = true
                        }
                    }
                    // a dismissed player who is neither striker nor non-striker becomes the new player
                    if (overData2ndInn[i].balls?.get(j)?.dismissPlayerId!! > 0) {
                        // The empty then-branch keeps balls whose dismissed player is still
                        // striker or non-striker; only the else rewrites the dismissal to the new
                        // player, the same rule innings 1 expresses with != tests.
                        if (overData2ndInn[i].balls?.get(j)?.dismissPlayerId == overData2ndInn[i].balls?.get(
                                j
                            )?.sbPlayerID || overData2ndInn[i].balls?.get(j)?.dismissPlayerId == overData2ndInn[i].balls?.get(
                                j
                            )?.nsbPlayerID
                        ) {

                        } else {
                            Logger.d("Update old dismiss ball  >> ${overData2ndInn[i].balls?.get(j)?.ball}")
                            overData2ndInn[i].balls?.get(j)?.dismissPlayerId = newPlayer?.pkPlayerId!!
                        }
                    }
                }
            }
            adapter2ndInn.notifyDataSetChanged()

            NorviRex.getApp().database.swapBatsman(
                matchId,
                overData2ndInn[0].balls!![0].teamId,
                newPlayer?.pkPlayerId ?: 0,
                -1,
                2
            )
            NorviRex.getApp().database.swapBatsman(
                matchId,
                overData2ndInn[0].balls!![0].teamId,
                oldPlayerId ?: 0,
                newPlayer?.pkPlayerId ?: 0,
                2
            )
            NorviRex.getApp().database.swapBatsman(
                matchId,
                overData2ndInn[0].balls!![0].teamId,
                -1,
                oldPlayerId ?: 0,
                2
            )

            if (!NorviRex.getApp().database.checkIsPlayerInPlayingSquad(
                    matchId,
                    newPlayer?.pkPlayerId!!
                )
            ) {
                Logger.d("Player is not ins squad")
                //directly add player

                val inning: String = getString(R.string.match)
                val message = getString(R.string.added_player_in_squad, newPlayer?.name)
                addDataToChangeLog(inning, message)

                addPlayerInSquad(overData2ndInn[0].balls!![0].teamId)
            }
        } else if (requestedInnings == RQUEST_CHANGE_BATSMAN_INN3) {
            //swap player in batsman
            for (i in 0 until overData3rdInn.size) {
                // Innings 3 repeats the three-step swap on overData3rdInn, with innings number 3
                // in the database calls.
                for (j in 0 until overData3rdInn[i].batsmen!!.size) {
                    if (overData3rdInn[i].batsmen!![j].playerId == newPlayer?.pkPlayerId) {
                        overData3rdInn[i].batsmen!![j].edited = true
                        overData3rdInn[i].batsmen!![j].playerId = changePosition
                        overData3rdInn[i].batsmen!![j].playerName = ""
                    }
                    //new player in batsmen
                    if (overData3rdInn[i].batsmen!![j].playerId == oldPlayerId) {
                        overData3rdInn[i].batsmen!![j].edited = true
                        overData3rdInn[i].batsmen!![j].playerId = newPlayer?.pkPlayerId
                        overData3rdInn[i].batsmen!![j].playerName = newPlayer?.name
                    }

                }
            }


            for (i in 0 until overData3rdInn.size) {
                for (j in 0 until overData3rdInn[i].batsmen!!.size) {
                    if (overData3rdInn[i].batsmen!![j].playerId == -1) {
                        overData3rdInn[i].batsmen!![j].edited = true
                        overData3rdInn[i].batsmen!![j].playerId = oldPlayerId
                        overData3rdInn[i].batsmen!![j].playerName = oldPlayerName
                    }
                }
            }

            //swap player in overs
            for (i in 0 until overData3rdInn.size) {
                for (j in 0 until overData3rdInn[i].balls!!.size) {
                    if (overData3rdInn[i].balls?.get(j)?.sbPlayerID == newPlayer?.pkPlayerId) {
                        overData3rdInn[i].balls?.get(j)?.sbPlayerID = changePosition
                        overData3rdInn[i].balls?.get(j)?.edit = true
                    } else if (overData3rdInn[i].balls?.get(j)?.nsbPlayerID == newPlayer?.pkPlayerId) {
                        overData3rdInn[i].balls?.get(j)?.nsbPlayerID = changePosition
                        overData3rdInn[i].balls?.get(j)?.edit = true
                    }
                    if (overData3rdInn[i].balls?.get(j)?.sbPlayerID == oldPlayerId) {
                        overData3rdInn[i].balls?.get(j)?.sbPlayerID = newPlayer?.pkPlayerId
                        overData3rdInn[i].balls?.get(j)?.edit = true
                    } else if (overData3rdInn[i].balls?.get(j)?.nsbPlayerID == oldPlayerId) {
                        overData3rdInn[i].balls?.get(j)?.nsbPlayerID = newPlayer?.pkPlayerId
                        overData3rdInn[i].balls?.get(j)?.edit = true
                    }
                }

                //update old player in batsman
                for (j in 0 until overData3rdInn[i].balls!!.size) {
                    if (overData3rdInn[i].balls?.get(j)?.sbPlayerID == -1) {
                        overData3rdInn[i].balls?.get(j)?.sbPlayerID = oldPlayerId
                        overData3rdInn[i].balls?.get(j)?.edit = true
                    } else {
                        if (overData3rdInn[i].balls?.get(j)?.nsbPlayerID == -1) {
                            overData3rdInn[i].balls?.get(j)?.nsbPlayerID = oldPlayerId
                            overData3rdInn[i].balls?.get(j)?.edit = true
                        }
                    }
                    // a dismissed player who is neither striker nor non-striker becomes the new player
                    if (overData3rdInn[i].balls?.get(j)?.dismissPlayerId!! > 0) {
                        if (overData3rdInn[i].balls?.get(j)?.dismissPlayerId == overData3rdInn[i].balls?.get(
                                j
                            )?.sbPlayerID || overData3rdInn[i].balls?.get(j)?.dismissPlayerId == overData3rdInn[i].balls?.get(
                                j
                            )?.nsbPlayerID
                        ) {

                        } else {
                            Logger.d("Update old dismiss ball  >> ${overData3rdInn[i].balls?.get(j)?.ball}")
                            overData3rdInn[i].balls?.get(j)?.dismissPlayerId = newPlayer?.pkPlayerId!!
                        }
                    }

                }
            }
            adapter3rdInn.notifyDataSetChanged()

            NorviRex.getApp().database.swapBatsman(
                matchId,
                overData3rdInn[0].balls!![0].teamId,
                newPlayer?.pkPlayerId ?: 0,
                -1,
                3
            )
            NorviRex.getApp().database.swapBatsman(
                matchId,
                overData3rdInn[0].balls!![0].teamId,
                oldPlayerId ?: 0,
                newPlayer?.pkPlayerId ?: 0,
                3
            )
            NorviRex.getApp().database.swapBatsman(
                matchId,
                overData3rdInn[0].balls!![0].teamId,
                -1,
                oldPlayerId ?: 0,
                3
            )

            if (!NorviRex.getApp().database.checkIsPlayerInPlayingSquad(
                    matchId,
                    newPlayer?.pkPlayerId!!
                )
            ) {
                Logger.d("Player is not ins squad")
                //directly add player

                val inning: String = getString(R.string.match)
                val message = getString(R.string.added_player_in_squad, newPlayer?.name)
                addDataToChangeLog(inning, message)

                addPlayerInSquad(overData3rdInn[0].balls!![0].teamId)
            }
        } else if (requestedInnings == RQUEST_CHANGE_BATSMAN_INN4) {
            //swap player in batsman
            for (i in 0 until overData4thInn.size) {
                // Innings 4 repeats the three-step swap on overData4thInn, with innings number 4
                // in the database calls.
                for (j in 0 until overData4thInn[i].batsmen!!.size) {
                    if (overData4thInn[i].batsmen!![j].playerId == newPlayer?.pkPlayerId) {
                        overData4thInn[i].batsmen!![j].edited = true
                        overData4thInn[i].batsmen!![j].playerId = changePosition
                        overData4thInn[i].batsmen!![j].playerName = ""
                    }
                    //new player in batsmen
                    if (overData4thInn[i].batsmen!![j].playerId == oldPlayerId) {
                        overData4thInn[i].batsmen!![j].edited = true
                        overData4thInn[i].batsmen!![j].playerId = newPlayer?.pkPlayerId
                        overData4thInn[i].batsmen!![j].playerName = newPlayer?.name
                    }

                }
            }


            for (i in 0 until overData4thInn.size) {
                for (j in 0 until overData4thInn[i].batsmen!!.size) {
                    if (overData4thInn[i].batsmen!![j].playerId == -1) {
                        overData4thInn[i].batsmen!![j].edited = true
                        overData4thInn[i].batsmen!![j].playerId = oldPlayerId
                        overData4thInn[i].batsmen!![j].playerName = oldPlayerName
                    }
                }
            }

            //swap player in overs
            for (i in 0 until overData4thInn.size) {
                for (j in 0 until overData4thInn[i].balls!!.size) {
                    if (overData4thInn[i].balls?.get(j)?.sbPlayerID == newPlayer?.pkPlayerId) {
                        overData4thInn[i].balls?.get(j)?.sbPlayerID = changePosition
                        overData4thInn[i].balls?.get(j)?.edit = true
                    } else if (overData4thInn[i].balls?.get(j)?.nsbPlayerID == newPlayer?.pkPlayerId) {
                        overData4thInn[i].balls?.get(j)?.nsbPlayerID = changePosition
                        overData4thInn[i].balls?.get(j)?.edit = true
                    }
                    if (overData4thInn[i].balls?.get(j)?.sbPlayerID == oldPlayerId) {
                        overData4thInn[i].balls?.get(j)?.sbPlayerID = newPlayer?.pkPlayerId
                        overData4thInn[i].balls?.get(j)?.edit = true
                    } else if (overData4thInn[i].balls?.get(j)?.nsbPlayerID == oldPlayerId) {
                        overData4thInn[i].balls?.get(j)?.nsbPlayerID = newPlayer?.pkPlayerId
                        overData4thInn[i].balls?.get(j)?.edit = true
                    }
                }

                //update old player in batsman
                for (j in 0 until overData4thInn[i].balls!!.size) {
                    if (overData4thInn[i].balls?.get(j)?.sbPlayerID == -1) {
                        overData4thInn[i].balls?.get(j)?.sbPlayerID = oldPlayerId
                        overData4thInn[i].balls?.get(j)?.edit = true
                    } else {
                        if (overData4thInn[i].balls?.get(j)?.nsbPlayerID == -1) {
                            overData4thInn[i].balls?.get(j)?.nsbPlayerID = oldPlayerId
                            overData4thInn[i].balls?.get(j)?.edit = true
                        }
                    }
                    // a dismissed player who is neither striker nor non-striker becomes the new player
                    if (overData4thInn[i].balls?.get(j)?.dismissPlayerId!! > 0) {
                        if (overData4thInn[i].balls?.get(j)?.dismissPlayerId == overData4thInn[i].balls?.get(
                                j
                            )?.sbPlayerID || overData4thInn[i].balls?.get(j)?.dismissPlayerId == overData4thInn[i].balls?.get(
                                j
                            )?.nsbPlayerID
                        ) {

                        } else {
                            Logger.d("Update old dismiss ball  >> ${overData4thInn[i].balls?.get(j)?.ball}")
                            overData4thInn[i].balls?.get(j)?.dismissPlayerId = newPlayer?.pkPlayerId!!
                        }
                    }
                }
            }

            adapter4thInn.notifyDataSetChanged()


            NorviRex.getApp().database.swapBatsman(
                matchId,
                overData4thInn[0].balls!![0].teamId,
                newPlayer?.pkPlayerId ?: 0,
                -1,
                4
            )
            NorviRex.getApp().database.swapBatsman(
                matchId,
                overData4thInn[0].balls!![0].teamId,
                oldPlayerId ?: 0,
                newPlayer?.pkPlayerId ?: 0,
                4
            )
            NorviRex.getApp().database.swapBatsman(
                matchId,
                overData4thInn[0].balls!![0].teamId,
                -1,
                oldPlayerId ?: 0,
                4
            )

            if (!NorviRex.getApp().database.checkIsPlayerInPlayingSquad(
                    matchId,
                    newPlayer?.pkPlayerId!!
                )
            ) {
                Logger.d("Player is not ins squad")
                //directly add player

                val inning: String = getString(R.string.match)
                val message = getString(R.string.added_player_in_squad, newPlayer?.name)
                addDataToChangeLog(inning, message)

                addPlayerInSquad(overData4thInn[0].balls!![0].teamId)
            }
        } 
    }

    /**
     * True when the user captains one team and the given id is the other team's. Example: myId
     * equals teamACaptainId and bowlingTeamId equals teamBId gives true; with teamAId instead it
     * gives false. onBallClick passes ball.teamId.
     */
    fun checkBowlingTeamCaptain(bowlingTeamId: Int?): Boolean {
        if (myId == teamACaptainId && teamBId == bowlingTeamId) {
            return true
        }
        if (myId == teamBCaptainId && teamAId == bowlingTeamId) {
            return true
        }
        return false
    }

    /**
     * True only when the user captains the team whose id is passed, checking team A and then team
     * B; used for batsman and bowler changes by captains.
     */
    fun checkTeamCaptain(teamId: Int?): Boolean {
        if (myId == teamACaptainId && teamAId == teamId) {
            return true
        }
        if (myId == teamBCaptainId && teamBId == teamId) {
            return true
        }
        return false
    }

    /**
     * Hides the section, turns the arrow from 180 back to 0 degrees over 200 ms and restores the
     * light header. expand does the reverse, and onClick chooses between them from the current
     * visibility.
     */
    fun collapse(v2: View, innings: Int, imageViewToRotate: ImageView) {
        v2.visibility = View.GONE
        rotateViewAnimation(200, 180, 0, imageViewToRotate)
        liteHeader(innings)
    }

    /**
     * Header colours for an open section: 0 is the match-info header and 1 to 4 the innings
     * headers; any other value changes nothing.
     */
    fun darkHeader(innings: Int) {
        when (innings) {
            0 -> {
                binding.tvMatchInfoTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.layMatchInfo.setBackgroundResource(R.color.grayscale80)
            }
            1 -> {
                binding.tv1stInnTeamName.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv1stInnOvers.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv1stInnScore.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv1stInnName.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.lay1stInn.setBackgroundResource(R.color.grayscale80)
            }
            2 -> {
                binding.tv2ndInnTeamName.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv2ndInnOvers.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv2ndInnScore.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv2ndInnName.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.lay2ndInn.setBackgroundResource(R.color.grayscale80)
            }
            3 -> {
                binding.tv3rdInnTeamName.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv3rdInnOvers.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv3rdInnScore.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv3rdInnName.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.lay3rdInn.setBackgroundResource(R.color.grayscale80)
            }

            4 -> {
                binding.tv4thInnTeamName.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv4thInnOvers.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv4thInnScore.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv4thInnName.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.lay4thInn.setBackgroundResource(R.color.grayscale80)
            }
        }
    }

    /**
     * Removes the ball stored by alertDeleteOption. The log text and the database delete both read
     * the ball first, and removeAt comes last, because afterwards the index points at the next
     * ball. Example detail: extra code X with extraRun 2 gives "X+2"; with extraRun 0 it gives
     * just "X".
     */
    fun deleteBall() {
        binding.btnPublish.visibility = View.VISIBLE
        // editBallInnings picks the list; a value outside 1 to 4 only makes the publish button
        // visible.
        when (editBallInnings) {
            1 -> {
                val eventTypeName = getString(R.string.ball, (overData1stInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition].ball)
                val msgSpannable = getString(R.string.delete_ball_change_note, "${(overData1stInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition].extraTypeCode}${if ((overData1stInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition].extraRun > 0) "+${(overData1stInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition].extraRun}" else ""}")

                addDataToChangeLog(eventTypeName, msgSpannable)

                NorviRex.getApp().database.deleteBallStatics(((overData1stInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition]).matchBallId)
                (overData1stInn[editBallParentPosition] as OverCommentaryData).balls!!.removeAt(editBallPosition)
                adapter1stInn.notifyDataSetChanged()
            }
            2 -> {
                val eventTypeName = getString(R.string.ball, (overData2ndInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition].ball)
                val msgSpannable = getString(R.string.delete_ball_change_note, "${(overData2ndInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition].extraTypeCode}${if ((overData2ndInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition].extraRun > 0) "+${(overData2ndInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition].extraRun}" else ""}")

                addDataToChangeLog(eventTypeName, msgSpannable)

                NorviRex.getApp().database.deleteBallStatics(((overData2ndInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition]).matchBallId)
                (overData2ndInn[editBallParentPosition] as OverCommentaryData).balls!!.removeAt(editBallPosition)
                adapter2ndInn.notifyDataSetChanged()
            }
            3 -> {
                val eventTypeName = getString(R.string.ball, (overData3rdInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition].ball)
                val msgSpannable = getString(R.string.delete_ball_change_note, "${(overData3rdInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition].extraTypeCode}${if ((overData3rdInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition].extraRun > 0) "+${(overData3rdInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition].extraRun}" else ""}")

                addDataToChangeLog(eventTypeName, msgSpannable)

                NorviRex.getApp().database.deleteBallStatics(((overData3rdInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition]).matchBallId)
                (overData3rdInn[editBallParentPosition] as OverCommentaryData).balls!!.removeAt(editBallPosition)
                adapter3rdInn.notifyDataSetChanged()
            }
            4 -> {
                val eventTypeName = getString(R.string.ball, (overData4thInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition].ball)
                val msgSpannable = getString(R.string.delete_ball_change_note, "${(overData4thInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition].extraTypeCode}${if ((overData4thInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition].extraRun > 0) "+${(overData4thInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition].extraRun}" else ""}")

                addDataToChangeLog(eventTypeName, msgSpannable)

                NorviRex.getApp().database.deleteBallStatics(((overData4thInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition]).matchBallId)
                (overData4thInn[editBallParentPosition] as OverCommentaryData).balls!!.removeAt(editBallPosition)
                adapter4thInn.notifyDataSetChanged()
            }
        }
    }

    // When a dismissal is changed in the second innings, swaps the dismissed player of the two
    // balls through the batsmen, the balls from the given position back to the first over and
    // the stored batting records.
    fun dismissPLayerChangeEffectInn2(dismissedBall: OverBall, selectedBall: OverBall, overNum: Int?, pos: Int?) {


        // Names are read before any swap. onActivityResult passes the edited ball as dismissedBall
        // and its previous version as selectedBall, so selected is the old dismissed player's name
        // and dismiss the new one's.
        var selected =
            NorviRex.getApp().database.getPlayerName(selectedBall.dismissPlayerId)
        var dismiss =
            NorviRex.getApp().database.getPlayerName(dismissedBall.dismissPlayerId)


        // Both positions are needed for the over walk; without them only the batting records below
        // are swapped.
        if (pos != null && overNum != null) {

            var j: Int

            // Walks from the edited over back to over index 0. Only in the edited over does the
            // ball pass start at pos; earlier overs are scanned from ball 0. Example: overNum 3
            // and pos 2 cover balls 2 onward of over 3 and every ball of overs 2, 1 and 0.
            for (z in overNum downTo 0) {
                if (z == overNum) {
                    j = pos
                } else {
                    j = 0
                }

                // Batsmen swap with -1 as placeholder: the new dismissed player's entries are
                // parked, the old dismissed player's entries take the new id and name, and the
                // next loop gives parked entries the old id and name.
                for (x in 0 until (overData2ndInn[z].batsmen!!.size)) {
                    if (overData2ndInn[z].batsmen!![x].playerId != null && overData2ndInn[z].batsmen!![x].playerId == dismissedBall.dismissPlayerId) {
                        overData2ndInn[z].batsmen!![x].playerId = -1
                        overData2ndInn[z].batsmen!![x].playerName = ""
                        overData2ndInn[z].batsmen!![x].edited = true
                    }

                    if (overData2ndInn[z].batsmen!![x].playerId != null && overData2ndInn[z].batsmen!![x].playerId == selectedBall.dismissPlayerId) {
                        overData2ndInn[z].batsmen!![x].playerId = dismissedBall.dismissPlayerId
                        overData2ndInn[z].batsmen!![x].playerName = dismiss
                        overData2ndInn[z].batsmen!![x].edited = true
                    }
                }

                for (i in 0 until (overData2ndInn[z].batsmen!!.size)) {
                    if (overData2ndInn[z].batsmen!![i].playerId != null && overData2ndInn[z].batsmen!![i].playerId == -1) {
                        overData2ndInn[z].batsmen!![i].playerId = selectedBall.dismissPlayerId
                        overData2ndInn[z].batsmen!![i].playerName = selected
                        overData2ndInn[z].batsmen!![i].edited = true
                    }
                }

                // First ball pass parks the new dismissed player's slot and moves the old
                // dismissed player's slot to the new id. onActivityResult put the edited ball at
                // pos before this call, so it is the same object as dismissedBall and is skipped.
                for (k in j until (overData2ndInn[z].balls!!.size)) {

                    if (overData2ndInn[z].balls?.get(k) != null && overData2ndInn[z].balls?.get(k) == dismissedBall) {
                        Logger.d("Same ball ${overData2ndInn[z].balls?.get(k)!!.ball}")
                    } else {
                        if (overData2ndInn[z].balls?.get(k) != null && overData2ndInn[z].balls?.get(
                                k
                            ) != null && overData2ndInn[z].balls?.get(k)!!.sbPlayerID == dismissedBall.dismissPlayerId
                        ) {
                            overData2ndInn[z].balls?.get(k)!!.sbPlayerID = -1
                        } else if (overData2ndInn[z].balls?.get(k) != null && overData2ndInn[z].balls?.get(
                                k
                            ) != null && overData2ndInn[z].balls?.get(k)!!.nsbPlayerID == dismissedBall.dismissPlayerId
                        ) {
                            overData2ndInn[z].balls?.get(k)!!.nsbPlayerID = -1
                        }

                        if (overData2ndInn[z].balls?.get(k) != null && overData2ndInn[z].balls?.get(
                                k
                            ) != null && overData2ndInn[z].balls?.get(k)!!.sbPlayerID == selectedBall.dismissPlayerId
                        ) {
                            overData2ndInn[z].balls?.get(k)!!.sbPlayerID = dismissedBall.dismissPlayerId
                        } else if (overData2ndInn[z].balls?.get(k) != null && overData2ndInn[z].balls?.get(
                                k
                            ) != null && overData2ndInn[z].balls?.get(k)!!.nsbPlayerID == selectedBall.dismissPlayerId
                        ) {
                            overData2ndInn[z].balls?.get(k)!!.nsbPlayerID = dismissedBall.dismissPlayerId
                        }
                    }
                }

                // Second pass resolves -1 slots to the old dismissed player, marks each ball
                // edited and points a dismissal that matches neither batsman at the old player.
                for (k in j until (overData2ndInn[z].balls!!.size)) {

                    if (overData2ndInn[z].balls?.get(k) != null && overData2ndInn[z].balls?.get(
                            k
                        ) == dismissedBall
                    ) {
                        Logger.d("Same ball >> ${overData2ndInn[z].balls?.get(k)!!.ball}")
                    } else {
                        overData2ndInn[z].balls?.get(k)!!.edit = true
                        if (overData2ndInn[z].balls?.get(k)!!.sbPlayerID == -1) {
                            overData2ndInn[z].balls?.get(k)!!.sbPlayerID = selectedBall.dismissPlayerId
                        } else if (overData2ndInn[z].balls?.get(k)!!.nsbPlayerID == -1) {
                            overData2ndInn[z].balls?.get(k)!!.nsbPlayerID = selectedBall.dismissPlayerId
                        }

                        if(overData2ndInn[z].balls?.get(k)!!.dismissPlayerId > 0 && overData2ndInn[z].balls?.get(k)!!.dismissPlayerId!=overData2ndInn[z].balls?.get(k)!!.sbPlayerID && overData2ndInn[z].balls?.get(k)!!.dismissPlayerId!=overData2ndInn[z].balls?.get(k)!!.nsbPlayerID){
                            Logger.d("Update old dismiss ball  >> ${overData2ndInn[z].balls?.get(k)!!.ball}")
                            overData2ndInn[z].balls?.get(k)!!.dismissPlayerId= selectedBall.dismissPlayerId
                        }

                        // Every ball in the walked range except the edited one is saved in its new
                        // form, changed or not; the edited ball was saved by onActivityResult.
                        NorviRex.getApp().database.updateBallAfterChanges(overData2ndInn[z].balls?.get(k))

                    }


                }
            }

        }

        // Redraws innings 2 once all overs are rewritten.
        adapter2ndInn.notifyDataSetChanged()

        //Update Batting card
        var playerBatInfoList =
            NorviRex.getApp().database.getOldMatchPlayerBatData(matchId, 2)

        // Batting rows of innings 2 trade the two ids through the same -1 step, and each pass
        // writes every row back. Example with new 22 and old 11: 22 becomes -1, 11 becomes 22,
        // then -1 becomes 11.
        for (i in 0 until (playerBatInfoList.size)) {
            if (playerBatInfoList[i].fkPlayerId == dismissedBall.dismissPlayerId) {
                playerBatInfoList[i].fkPlayerId = -1
            }

            if (playerBatInfoList[i].fkPlayerId == selectedBall.dismissPlayerId) {
                playerBatInfoList[i].fkPlayerId = dismissedBall.dismissPlayerId
            }

            NorviRex.getApp().database.updateBatInfo(
                playerBatInfoList[i].pkPlayerBatId,
                playerBatInfoList[i].contentValues
            )

        }

        // Second pass gives the parked row the old dismissed player's id.
        for (i in 0 until (playerBatInfoList.size)) {
            if (playerBatInfoList[i].fkPlayerId == -1) {
                playerBatInfoList[i].fkPlayerId = selectedBall.dismissPlayerId
            }

            NorviRex.getApp().database.updateBatInfo(
                playerBatInfoList[i].pkPlayerBatId,
                playerBatInfoList[i].contentValues
            )

        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK is handled; a cancelled child screen leaves the lists, the database and
        // the log unchanged.
        if (resultCode == Activity.RESULT_OK) {
            //change player of innings
            if (requestCode == RQUEST_CHANGE_BOWLER_INN1 || requestCode == RQUEST_CHANGE_BOWLER_INN2 || requestCode == RQUEST_CHANGE_BOWLER_INN3 || requestCode == RQUEST_CHANGE_BOWLER_INN4) {
                // The picker returns the chosen player and the one being replaced. Both are stored
                // in fields that bowlerChangeEffect reads; the bottom sheet gets the request code,
                // the intent and the bowler flag, true here.
                newPlayer = data!!.extras?.getParcelable("Selected Player")
                oldPlayer = data.extras?.getParcelable("extra_old_player")

                val fragment = ReplacePlayerBottomSheetFragmentKt.newInstance(
                        requestCode,
                        data,
                        true
                )

                fragment.isCancelable = false
                fragment.show(supportFragmentManager, "")
                // Any edit shows the publish button; nothing in this class hides it again.
                binding.btnPublish.visibility = (View.VISIBLE)

            } else if (requestCode == RQUEST_CHANGE_BATSMAN_INN1 ||
                    requestCode == RQUEST_CHANGE_BATSMAN_INN2 ||
                    requestCode == RQUEST_CHANGE_BATSMAN_INN3 ||
                    requestCode == RQUEST_CHANGE_BATSMAN_INN4) {
                // Same as the bowler case with the flag false, for batsman codes 5 to 8.
                newPlayer = data!!.extras?.getParcelable("Selected Player")
                oldPlayer = data.extras?.getParcelable("extra_old_player")

                val fragment = ReplacePlayerBottomSheetFragmentKt.newInstance(
                        requestCode,
                        data,
                        false
                )

                fragment.isCancelable = false
                fragment.show(supportFragmentManager, "")
                binding.btnPublish.visibility = (View.VISIBLE)

            } else if (requestCode == RQUEST_CHANGE_BALL_INN1) {
                binding.btnPublish.visibility = (View.VISIBLE)
                val position = data!!.extras?.getInt("position")
                val parentPosition: Int? = data.extras?.getInt("extra_parent_position")
                val ball: OverBall? = data.extras?.getParcelable("extra_ball_statistics")
                // oldBall is captured before set replaces it. Innings 1 needs both positions to be
                // present, while innings 2 to 4 fall back to 0.
                val oldBall = (overData1stInn[parentPosition!!]).balls!![position!!]

                if (ball != null) {
                    ballChangeLog(oldBall, ball)
                }

                if (ball != null) {
                    overData1stInn[parentPosition].balls!!.set(position, ball)
                }
                adapter1stInn.notifyDataSetChanged()
                NorviRex.getApp().database.updateBallAfterChanges(ball)
                //If live match then no update dismiss player
                if (!isLiveMatch && ball?.dismissPlayerId!! > 0 && ball!!.dismissPlayerId != oldBall.dismissPlayerId) {
                    dismissPLayerChangeEffectInn1(ball, oldBall, parentPosition, position)
                } else if ((ball?.dismissTypeId ?: 0) > 0) {
                    NorviRex.getApp().database.updateMatchPlayerBat(ball, matchId, 1)
                }
            } else if (requestCode == RQUEST_CHANGE_BALL_INN2) {
                binding.btnPublish.visibility = (View.VISIBLE)
                val position = data!!.extras?.getInt("position")
                val parentPosition: Int? = data.extras?.getInt("extra_parent_position")
                val ball: OverBall? = data.extras?.getParcelable("extra_ball_statistics")
                val oldBall = (overData2ndInn[parentPosition ?: 0]).balls!![position ?: 0]

                if (ball != null) {
                    ballChangeLog(oldBall, ball)
                }

                if (ball != null) {
                    overData2ndInn[parentPosition ?: 0].balls!!.set(position ?: 0, ball)
                }

                adapter2ndInn.notifyDataSetChanged()
                NorviRex.getApp().database.updateBallAfterChanges(ball)
                // Innings 2 follows the same rule with its own effect method and innings number;
                // innings 3 and 4 below do the same.
                if (!isLiveMatch && ball?.dismissPlayerId!! > 0 && ball!!.dismissPlayerId != oldBall.dismissPlayerId) {
                    dismissPLayerChangeEffectInn2(ball, oldBall, parentPosition, position)
                } else if ((ball?.dismissTypeId ?: 0) > 0) {
                    NorviRex.getApp().database.updateMatchPlayerBat(ball, matchId, 2)
                }
            } else if (requestCode == RQUEST_CHANGE_BALL_INN3) {
                binding.btnPublish.visibility = (View.VISIBLE)
                val position = data!!.extras?.getInt("position")
                val parentPosition: Int? = data.extras?.getInt("extra_parent_position")
                val ball: OverBall? = data.extras?.getParcelable("extra_ball_statistics")
                val oldBall = (overData3rdInn[parentPosition ?: 0]).balls!![position ?: 0]

                if (ball != null) {
                    ballChangeLog(oldBall, ball)
                }

                if (ball != null) {
                    overData3rdInn[parentPosition ?: 0].balls!!.set(position ?: 0, ball)
                }
                adapter3rdInn.notifyDataSetChanged()
                NorviRex.getApp().database.updateBallAfterChanges(ball)
                if (!isLiveMatch && ball?.dismissPlayerId!! > 0 && ball!!.dismissPlayerId != oldBall.dismissPlayerId) {
                    dismissPLayerChangeEffectInn3(ball, oldBall, parentPosition, position)
                } else if ((ball?.dismissTypeId ?: 0) > 0) {
                    NorviRex.getApp().database.updateMatchPlayerBat(ball, matchId, 3)
                }
            } else if (requestCode == RQUEST_CHANGE_BALL_INN4) {
                binding.btnPublish.visibility = (View.VISIBLE)
                val position = data!!.extras?.getInt("position")
                val parentPosition: Int? = data.extras?.getInt("extra_parent_position")
                val ball: OverBall? = data.extras?.getParcelable("extra_ball_statistics")
                val oldBall = (overData4thInn[parentPosition ?: 0]).balls!![position ?: 0]

                // Here logging and replacing share one null check, with the same result as the two
                // checks used for the other innings.
                if (ball != null) {
                    ballChangeLog(oldBall, ball)
                    overData4thInn[parentPosition ?: 0].balls!!.set(position ?: 0, ball)
                }
                adapter4thInn.notifyDataSetChanged()
                NorviRex.getApp().database.updateBallAfterChanges(ball)
                if (!isLiveMatch && ball?.dismissPlayerId!! > 0 && ball!!.dismissPlayerId != oldBall.dismissPlayerId) {
                    dismissPLayerChangeEffectInn4(ball, oldBall, parentPosition, position)
                } else if ((ball?.dismissTypeId ?: 0) > 0) {
                    NorviRex.getApp().database.updateMatchPlayerBat(ball, matchId, 4)
                }
            } else if (requestCode == RQUEST_PREVIEW) {
                binding.btnPublish.visibility = (View.VISIBLE)
                syncScoreRequest()
            } else if (requestCode == REQUEST_CHANGE_PLAYING_SQUAD) {
                val current_captain_aPlayer = NorviRex.getApp().database.getCaptainPlayer(matchId, team1Id)
                val captainIdA = current_captain_aPlayer?.pkPlayerId
                val current_captain_bPlayer = NorviRex.getApp().database.getCaptainPlayer(matchId, team2Id)
                val captainIdB = current_captain_bPlayer?.pkPlayerId

                val currentKeeperA = NorviRex.getApp().database.getCurrentKeeper(team1Id, matchId)
                val keeperIdA = currentKeeperA?.pkPlayerId
                val currentKeeperB = NorviRex.getApp().database.getCurrentKeeper(team2Id, matchId)
                val keeperIdB = currentKeeperB?.pkPlayerId

                // An entry is written when the database captain is missing or differs from the
                // stored id.
                if (captainIdA == null || teamACaptainId != captainIdA) {
                    addDataToChangeLog(getTitleOfChangeLog(),
                            getString(R.string.captain_change_detail,
                                    NorviRex.getApp().database.getPlayerName(captainIdA ?: 0) + "(" + team1 + ")",
                                    NorviRex.getApp().database.getPlayerName(teamACaptainId) + "(" + team1 + ")"))
                }

                if (captainIdB == null || teamBCaptainId != captainIdB) {
                    addDataToChangeLog(getTitleOfChangeLog(),
                            getString(R.string.captain_change_detail,
                                    (NorviRex.getApp().database.getPlayerName(captainIdB ?: 0) + "(" + team2 + ")"),
                                    (NorviRex.getApp().database.getPlayerName(teamBCaptainId) + "(" + team2 + ")")))
                }

                // Keeper entries: with a previous keeper the change-to text names new and old;
                // with none, only the new keeper; a missing database keeper logs nothing.
                if (keeperIdA == null || teamAWicketKeeperId != keeperIdA) {
                    if (teamAWicketKeeperId > 0 && keeperIdA != null && keeperIdA > 0) {
                        addDataToChangeLog(getTitleOfChangeLog(),
                                getString(R.string.wicket_keeper_change_to_detail,
                                        (NorviRex.getApp().database.getPlayerName(keeperIdA) + "(" + team1 + ")"),
                                        (NorviRex.getApp().database.getPlayerName(teamAWicketKeeperId) + "(" + team1 + ")")))
                    } else if (keeperIdA != null && keeperIdA > 0) {
                        addDataToChangeLog(getTitleOfChangeLog(),
                                getString(R.string.wicket_keeper_change_detail,
                                        (NorviRex.getApp().database.getPlayerName(keeperIdA) + "(" + team1 + ")")))
                    }
                }

                if (keeperIdB == null || teamBWicketKeeperId != keeperIdB) {
                    if (teamBWicketKeeperId > 0 && keeperIdB != null && keeperIdB > 0) {
                        addDataToChangeLog(getTitleOfChangeLog(),
                            getString(R.string.wicket_keeper_change_to_detail,
                                    (NorviRex.getApp().database.getPlayerName(keeperIdB) + "(" + team2 + ")"),
                                    (NorviRex.getApp().database.getPlayerName(teamBWicketKeeperId) + "(" + team2 + ")")))
                    } else if (keeperIdB != null && keeperIdB > 0) {
                        addDataToChangeLog(getTitleOfChangeLog(),
                                getString(R.string.wicket_keeper_change_detail,
                                    (NorviRex.getApp().database.getPlayerName(keeperIdB) + "(" + team2 + ")")))
                    }
                }

                // Only positive ids replace the stored ones, so a missing captain or keeper keeps
                // the earlier id, which updateMatchInfo then uploads.
                if (captainIdA != null && captainIdA > 0) {
                    teamACaptainId = captainIdA
                }

                if (captainIdB != null && captainIdB > 0) {
                    teamBCaptainId = captainIdB
                }

                if (keeperIdA != null && keeperIdA > 0)
                    teamAWicketKeeperId = keeperIdA
                if (keeperIdB != null && keeperIdB > 0)
                    teamBWicketKeeperId = keeperIdB

                updateMatchInfo()

            } else if (requestCode == REQUEST_MAP_ROUNDS) {
                // Round mapping and officials are saved by their own screens; only match info and
                // officials are reloaded, without rebuilding the innings.
                getMatchScoreDetail(true)
            } else if (requestCode == RQUEST_MATCH_OFFICIAL) {
                getMatchScoreDetail(true)
            } else if (requestCode == REQUEST_PICK_GROUND) {
                // A changed ground is logged as new name then old. The name field is copied only
                // for id 0; for other ids the success path of updateMatchInfo reloads the score
                // detail, and setMatchInfo then takes the server's ground name.
                if (data!!.extras != null) {
                    val ground: Ground = data.extras!!.getParcelable("extra_ground_id")!!
                    val groundID = ground.pkGroundId

                    if (groundId != groundID) {
                        addDataToChangeLog(getTitleOfChangeLog(),
                                getString(R.string.ground_change_detail,
                                        ground.groundName, groundName))
                    }

                    if (groundID == 0) {
                        groundName = ground.groundName
                    }

                    groundId = groundID
                    Logger.d("ground name " + ground.groundName + "  ground ID " + ground.pkGroundId)
                }
                // Runs even when no extras came back, re-sending the current match info.
                updateMatchInfo()
            }
        }
    }

    override fun onApplyFilter(id: Int?, playername: String?) {
        // Receives the choice from the dialog built in alertDeleteOption: id 1 asks for
        // confirmation, id 0 opens the editor for the stored ball, and other ids do nothing.
        when (id) {
            1 -> {
                // delete

                Utils.showAlertNew(
                    this@ScoreboardEditActivityKt, getString(R.string.title_delete_ball),
                    getString(R.string.msg_delete_ball), "", true, 1, getString(R.string.yes_i_am_sure),
                    getString(R.string.btn_cancel),
                    { type, positiveBtn ->
                        if (positiveBtn) {
                            Logger.d("api called")
                        }
                    },
                    false
                )
            }

            0 -> {
                //edit ball
                editBallOption(
                    editBall,
                    editBallPosition,
                    editBallParentPosition,
                    editBallInnings
                )
            }

            else -> {

            }
        }
    }

    override fun onBackPressed() {
        // send scource as result ok
        if(isLiveMatch && changeData.length()>0) {
            // Back returns the change log only for a live match that has entries; otherwise no
            // result is set and the caller sees the default cancelled result.
            val returnIntent = Intent()
            returnIntent.putExtra("filter_data_list", changeData.toString())
            setResult(Activity.RESULT_OK, returnIntent)

        }
        finish()
    }

    override fun onBallClick(ball: OverBall, pos: Int, parentPos: Int, inning: Int) {
        // Scorers open a normal ball or any wicket ball in the full editor and get the edit/delete
        // choice for an extra without a wicket. Others may edit only balls with a dismissal type,
        // and only when checkBowlingTeamCaptain passes. Example: extraTypeId 1 with
        // dismissPlayerId 0 opens the choice; with a dismissed player it opens the editor.
        Logger.d("${ball.ball}  pos $pos  parnt pos $parentPos" )

        if(isScorer){
            // allow to edit all ball
            if(!(isExtraBall(ball.extraTypeId)) || ball.dismissPlayerId != 0 )
                editBallOption(ball, pos, parentPos, inning)
            else
                alertDeleteOption(ball, pos, parentPos, inning)
        } else if (checkBowlingTeamCaptain(ball.teamId) && (ball.dismissTypeId ?: -1) > 0){
            // allow to edit
            editBallOption(ball, pos, parentPos, inning)
        } else {
            showBottomErrorBar(this@ScoreboardEditActivityKt, getString(R.string.error_edit_rights))
            return
        }
    }

    override fun onBatsmanClick(player: PlayerDetail, pos: Int, parentPos: Int, inning: Int) {
        // Prepares the batsman picker for the tapped row: the innings picks the list and a request
        // code from 5 to 8. Scorers may change any batsman, captains only those of their own team.
        // For an innings outside 1 to 4 the request code stays 0.
        Logger.d("${player.playerName}  pos $pos  parnt pos $parentPos" )

        val intent = Intent(this@ScoreboardEditActivityKt, ChangesPlayerActivityKt::class.java)
        var reqCode = 0;
        when(inning) {
            1 -> {
                intent.putExtra("extra_player", overData1stInn[parentPos].batsmen!![pos])
                intent.putExtra("teamId", overData1stInn[parentPos].batsmen!![pos].teamId)
                reqCode = RQUEST_CHANGE_BATSMAN_INN1
            }
            2 -> {
                intent.putExtra("extra_player", overData2ndInn[parentPos].batsmen!![pos])
                intent.putExtra("teamId", overData2ndInn[parentPos].batsmen!![pos].teamId)
                reqCode = RQUEST_CHANGE_BATSMAN_INN2
            }
            3 -> {
                intent.putExtra("extra_player", overData3rdInn[parentPos].batsmen!![pos])
                intent.putExtra("teamId", overData3rdInn[parentPos].batsmen!![pos].teamId)
                reqCode = RQUEST_CHANGE_BATSMAN_INN3
            }
            4 -> {
                intent.putExtra("extra_player", overData4thInn[parentPos].batsmen!![pos])
                intent.putExtra("teamId", overData4thInn[parentPos].batsmen!![pos].teamId)
                reqCode = RQUEST_CHANGE_BATSMAN_INN4
            }
        }
        intent.putExtra("match_id", matchId)
        intent.putExtra("extra_is_bowler_change", false)
        intent.putExtra("position", pos)
        intent.putExtra("extra_parent_position", parentPos)


        if(isScorer){
            // allow to edit all ball
            startActivityForResult(intent, reqCode)
        } else {
            if(checkTeamCaptain(player.teamId)){
                // allow to edit
                startActivityForResult(intent, reqCode)
            } else {
                showBottomErrorBar(this@ScoreboardEditActivityKt, getString(R.string.error_edit_rights))
                return
            }
        }
    }

    override fun onClick(v: View?) {
        // Every header, arrow and info tap comes here. Opening and closing sections needs no
        // rights, while ground, squad, ball type, round and official edits require isScorer.
        when (v!!.id) {
            R.id.lay1stInn,
            R.id.ivArrow1st -> {
                if (binding.recycle1stInn.visibility == View.VISIBLE) {
                    collapse(binding.recycle1stInn, 1, binding.ivArrow1st)
                } else {
                    expand(binding.recycle1stInn, 1, binding.ivArrow1st)
                }
            }

            R.id.lay2ndInn,
            R.id.ivArrow2nd -> {
                if (binding.recycle2ndInn.visibility == View.VISIBLE) {
                    collapse(binding.recycle2ndInn, 2, binding.ivArrow2nd)
                } else {
                    expand(binding.recycle2ndInn, 2, binding.ivArrow2nd)
                }
            }

            R.id.lay3rdInn,
            R.id.ivArrow3rd -> {
                if (binding.recycle3rdInn.visibility == View.VISIBLE) {
                    collapse(binding.recycle3rdInn, 3, binding.ivArrow3rd)
                } else {
                    expand(binding.recycle3rdInn, 3, binding.ivArrow3rd)
                }
            }

            R.id.lay4thInn,
            R.id.ivArrow4th -> {
                if (binding.recycle4thInn.visibility == View.VISIBLE) {
                    collapse(binding.recycle4thInn, 4, binding.ivArrow4th)
                } else {
                    expand(binding.recycle4thInn, 4, binding.ivArrow4th)
                }
            }

            R.id.tvGroundCity -> {
                // Ground picker filtered by the current city and tournament; its result returns as
                // REQUEST_PICK_GROUND.
                if(isScorer){
                    val intent = Intent(this@ScoreboardEditActivityKt, CityGroundSearchActivityKt::class.java)
                    intent.putExtra("extra_is_city_search", false)
                    intent.putExtra("city_id", cityId)
                    intent.putExtra("tournament_id", tournamentId)
                    startActivityForResult(intent, REQUEST_PICK_GROUND)
                } else {
                    showBottomErrorBar(this@ScoreboardEditActivityKt, getString(R.string.error_edit_rights))
                    return
                }
            }

            R.id.tvCaptains, R.id.tvWicketKeepers -> {
                // Captains and keepers both open the squad screen in edit mode; on return
                // onActivityResult logs the differences and uploads them.
                if(isScorer){
                    val intent = Intent(this@ScoreboardEditActivityKt, MatchTeamActivity::class.java)
                    intent.putExtra("matchId", matchId)
                    intent.putExtra("team1", team1)
                    intent.putExtra("team2", team2)
                    intent.putExtra("team_A", team1Id)
                    intent.putExtra("team_B", team2Id)
                    intent.putExtra("change_playing_squad", true)
                    intent.putExtra("is_edit_score", true)
                    intent.putExtra("extra_match_innings", currentInning)
                    startActivityForResult(intent, REQUEST_CHANGE_PLAYING_SQUAD)
                } else {
                    showBottomErrorBar(this@ScoreboardEditActivityKt, getString(R.string.error_edit_rights))
                    return
                }

            }

            R.id.tvBallType -> {
                if(isScorer){
                    openGroundBallTypeSlection()
                } else {
                    showBottomErrorBar(this@ScoreboardEditActivityKt, getString(R.string.error_edit_rights))
                    return
                }

            }

            R.id.tvRoundGroup -> {
                if(isScorer){
                    // replaces the activity's own intent
                    intent = Intent(this@ScoreboardEditActivityKt, MapRoundsGroupsActivityKt::class.java)
                    intent.putExtra("tournament_id", tournamentId)
                    intent.putExtra("matchId", matchId)
                    intent.putExtra("tournament_round_id", roundId)
                    startActivityForResult(intent, REQUEST_MAP_ROUNDS)
                }

            }
            R.id.layMatchInfo,
            R.id.ivArrowMatchInfo -> {
                if(binding.layMatchInfoDetail.visibility == View.VISIBLE) {
                    collapse(binding.layMatchInfoDetail, 0, binding.ivArrowMatchInfo)
                } else {
                    expand(binding.layMatchInfoDetail,0, binding.ivArrowMatchInfo )
                }
            }
            R.id.btnPublish -> {
                // Publishing always regenerates the scoreboard data first; GenerateNewData then
                // decides between returning to live scoring and opening preview.
                GenerateNewData(true).execute()
            }

            R.id.tvAddOfficials -> {
                // Officials screen; an OK result only reloads match info and officials.
                if(isScorer){
                    val intent= Intent(this, MatchOfficialSelectionActivity::class.java)
                    intent.putExtra("match_id", matchId)
                    intent.putExtra("extra_ground_id", groundId)
                    intent.putExtra("tournament_id", tournamentId)
                    intent.putExtra("extra_from_scource", "edit_scorecard")
                    startActivityForResult(intent, RQUEST_MATCH_OFFICIAL)
                } else {
                    showBottomErrorBar(this@ScoreboardEditActivityKt, getString(R.string.error_edit_rights))
                    return
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyInsetsForContentWithoutToolbar()
        binding = ActivityScoreboardEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.edit_scorecard)
        // Missing extras fall back to 0, empty text or false.
        matchId = intent.extras?.getInt("match_id") ?: 0
        matchInning = intent.extras?.getInt("match_inning") ?: 0
        team1 = intent.extras?.getString("team_A") ?: ""
        team2 = intent.extras?.getString("team_B") ?: ""
        team1Id = intent.extras?.getInt("teamId_A") ?: 0
        team2Id = intent.extras?.getInt("teamId_B") ?: 0
        matchResult = intent.extras?.getString("extra_match_result") ?: ""
        isLiveMatch = intent.extras?.getBoolean("extra_is_live") ?: false
        isSuperOver = intent.extras?.getInt("extra_is_super_over") ?: 0
        binding.recycle1stInn.layoutManager = LinearLayoutManager(this)
        binding.recycle2ndInn.layoutManager = LinearLayoutManager(this)
        binding.recycle3rdInn.layoutManager = LinearLayoutManager(this)
        binding.recycle4thInn.layoutManager = LinearLayoutManager(this)
        binding.recycle1stInn.isNestedScrollingEnabled = false
        binding.recycle2ndInn.isNestedScrollingEnabled = false
        binding.recycle3rdInn.isNestedScrollingEnabled = false
        binding.recycle4thInn.isNestedScrollingEnabled = false
        binding.lay1stInn.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.ivArrow1st.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.lay2ndInn.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.ivArrow2nd.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.lay3rdInn.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.ivArrow3rd.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.lay4thInn.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.ivArrow4th.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.layMatchInfo.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.ivArrowMatchInfo.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.btnPublish.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.tvAddOfficials.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.tvGroundCity.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.tvBallType.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.tvRoundGroup.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.tvCaptains.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.tvWicketKeepers.setOnClickListener(this@ScoreboardEditActivityKt)
        binding.tvWinBy.text = matchResult
        myId = NorviRex.getApp().currentUser.userId

        // For a finished match the intent's innings list only decides whether loading starts:
        // getMatchScoreDetail(false) clears listMatchInning and refills it from the server. An
        // empty or missing list starts no request.
        if (!isLiveMatch) {
            listMatchInning = intent.extras?.getParcelableArrayList("extra_match_innings") ?: arrayListOf()
            listMatchInning.sortWith(compareBy { it.inning })
            if (listMatchInning.size > 0) {
                matchInningsSize = listMatchInning.size
                getMatchScoreDetail(false)
            }
        } else {
            //live match
            currentInning = intent.extras?.getInt("current_inning") ?: 0
            // Live matches load the last ball for change-log titles and always start loading,
            // whatever innings list was passed.
            binding.btnPublish.text = getString(R.string.update_score)

            lastBall = NorviRex.getApp().database.getLastBall(matchId)
            getMatchScoreDetail(false)
        }

        // Tapping any official opens the same selection screen as the add button, with the same
        // request code.
        binding.recyclerviewMatchOfficials.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                val intent = Intent(this@ScoreboardEditActivityKt, MatchOfficialSelectionActivity::class.java)
                intent.putExtra("match_id", matchId)
                intent.putExtra("extra_ground_id", groundId)
                intent.putExtra("tournament_id", tournamentId)
                intent.putExtra("extra_from_scource", "edit_scorecard")
                startActivityForResult(intent, RQUEST_MATCH_OFFICIAL)

            }
        })

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The info item clears the stored help flag so displayBallHelp shows the help again. Home
        // behaves like back, returning the log only for a live match with entries.
        when (item.itemId) {
            R.id.action_info -> {
                val keyEditScoreHelp = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!
                keyEditScoreHelp.putBoolean("keyEditScoreHelp", false)
                displayBallHelp()
            }

            android.R.id.home -> {
                if (isLiveMatch && changeData.length() > 0) {
                    val returnIntent = Intent()
                    returnIntent.putExtra("filter_data_list", changeData.toString())
                    setResult(RESULT_OK, returnIntent)
                }
                finish()
            }
        }


        return super.onOptionsItemSelected(item)
    }

    fun openGroundBallTypeSlection() {
        // Shows the ball-type picker as a dialog, passing the current ballType.
        val fm: FragmentManager = supportFragmentManager
        val ballTypeSelectionFragment = BallTypeSelectionFragment.newInstance(ballType)
        ballTypeSelectionFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        ballTypeSelectionFragment.show(fm, "fragment_alert")
    }

    // Compares two versions of a ball and records each difference in the change log.
    fun ballChangeLog(existingBall: OverBall, updatedBall: OverBall) {
        // Each differing field adds its own entry, titled with the old ball's label and in this
        // fixed order, so one edit can add several entries.
        if (existingBall.run != updatedBall.run) {
            val ball = getString(R.string.ball, existingBall.ball)
            val data = getString(R.string.ball_run_change_detail, existingBall.run.toString(), updatedBall.run.toString())
            addDataToChangeLog(ball, data)
        }
        // Extra runs reuse the run-change text, with the old count first.
        if (existingBall.extraRun != updatedBall.extraRun) {
            val ball = getString(R.string.ball, existingBall.ball)
            val data = getString(R.string.ball_run_change_detail, existingBall.extraRun.toString(), updatedBall.extraRun.toString())
            addDataToChangeLog(ball, data)
        }
        // Extra type changes pick a text by case: extra to extra logs both codes; a plain ball
        // becoming an extra logs the old runs against code+extra runs, so runs 4 turning into code
        // X with extraRun 1 gives "4" and "X+1"; an extra becoming plain logs the reverse.
        if (existingBall.extraTypeId != updatedBall.extraTypeId) {
            if (existingBall.extraTypeId > 0 && updatedBall.extraTypeId > 0) {
                val ball = getString(R.string.ball, existingBall.ball)
                val data = getString(R.string.ball_extra_change_detail, existingBall.extraTypeCode, updatedBall.extraTypeCode)
                addDataToChangeLog(ball, data)
            } else if (existingBall.extraTypeId == 0 && updatedBall.extraTypeId > 0) {
                val ball = getString(R.string.ball, existingBall.ball)
                val data = getString(
                    R.string.ball_run_extra_change_detail,
                    existingBall.run.toString(),
                    updatedBall.extraTypeCode + "+" + updatedBall.extraRun
                )
                addDataToChangeLog(ball, data)
            } else if (existingBall.extraTypeId > 0 && updatedBall.extraTypeId == 0) {
                val ball = getString(R.string.ball, existingBall.ball)
                val data = getString(
                    R.string.ball_extra_run_change_detail, existingBall.extraTypeCode + "+" + existingBall.extraRun,
                    updatedBall.run.toString()
                )
                addDataToChangeLog(ball, data)
            }
        }
        // The dismissed name comes from the old ball; the text gets the new dismissal type first
        // and the old one second.
        if (existingBall.dismissTypeId != updatedBall.dismissTypeId) {
            val outPlayerName = NorviRex.getApp().database.getPlayerName(existingBall.dismissPlayerId)
            val ball = getString(R.string.ball, existingBall.ball)
            val data = getString(
                R.string.ball_out_change_detail, outPlayerName,
                NorviRex.getApp().database.getDismissType(updatedBall.dismissTypeId!!).type,
                NorviRex.getApp().database.getDismissType(existingBall.dismissTypeId!!).type
            )
            addDataToChangeLog(ball, data)
        }
        if (existingBall.bowlerPlayerID != updatedBall.bowlerPlayerID) {
            val ball = getString(R.string.ball, existingBall.ball)
            val data = getString(
                R.string.ball_bowler_change_detail, NorviRex.getApp().database.getPlayerName(updatedBall.bowlerPlayerID!!),
                NorviRex.getApp().database.getPlayerName(existingBall.bowlerPlayerID!!)
            )
            addDataToChangeLog(ball, data)
        }
        if (existingBall.dcPlayerId != updatedBall.dcPlayerId) {
            val ball = getString(R.string.ball, existingBall.ball)
            val data = getString(R.string.ball_drop_catch, NorviRex.getApp().database.getPlayerName(updatedBall.dcPlayerId!!))
            addDataToChangeLog(ball, data)
        }
        // Missed runs and the fielder who missed them share one entry, and a change in either logs
        // the new count and fielder. Saved runs below follow the same rule.
        if (existingBall.missedRuns != updatedBall.missedRuns || existingBall.fkRMPlayerID != updatedBall.fkRMPlayerID) {
            val ball = getString(R.string.ball, existingBall.ball)
            val data = getString(
                R.string.ball_change_miss_run_with_fielder, updatedBall.missedRuns.toString(),
                NorviRex.getApp().database.getPlayerName(updatedBall.fkRMPlayerID!!)
            )
            addDataToChangeLog(ball, data)
        }
        if (existingBall.savedRuns != updatedBall.savedRuns || existingBall.fkRSPlayerID != updatedBall.fkRSPlayerID) {
            val ball = getString(R.string.ball, existingBall.ball)
            val data = getString(
                R.string.ball_change_save_run_with_fielder, updatedBall.savedRuns.toString(),
                NorviRex.getApp().database.getPlayerName(updatedBall.fkRSPlayerID!!)
            )
            addDataToChangeLog(ball, data)
        }
        if (existingBall.sbPlayerID != updatedBall.sbPlayerID) {
            val ball = getString(R.string.ball, existingBall.ball)
            val data = getString(
                R.string.ball_striker_change_detail, NorviRex.getApp().database.getPlayerName(updatedBall.sbPlayerID!!),
                NorviRex.getApp().database.getPlayerName(existingBall.sbPlayerID ?: 0)
            )
            addDataToChangeLog(ball, data)
        }
        // strikerName holds the old dismissed player's name and nonStrikerName the new one's; the
        // text receives the new name first.
        if (existingBall.dismissPlayerId != updatedBall.dismissPlayerId) {
            val strikerName =
                NorviRex.getApp().database.getPlayerName(existingBall.dismissPlayerId)
            val nonStrikerName =
                NorviRex.getApp().database.getPlayerName(updatedBall.dismissPlayerId)
            val ball = getString(R.string.ball, existingBall.ball)
            val data = getString(R.string.out_batsman_change, nonStrikerName, strikerName)
            addDataToChangeLog(ball, data)
        }
    }

    /**
     * Applies a picked bowler either to the over at the returned position or to every over
     * of the innings bowled by the old bowler, and adds the new bowler to the playing squad
     * when he is not in it yet.
     */
    fun bowlerChangeEffect(requestCode: Int, data: Intent?, banApplyForAllOver: Boolean) {
        // The replaced bowler is queued for the squad check in GenerateNewData before any branch
        // runs.
        oldPlayer?.let {
            oldPlayerList?.add(it)
        }
        // Codes 1 to 4 pick innings 1 to 4. When banApplyForAllOver is true only the over at
        // position changes; when false every over whose first bowler entry is oldPlayer changes.
        // Any other code only queues oldPlayer.
        if (requestCode == RQUEST_CHANGE_BOWLER_INN1) {

            val bundle = data!!.extras
            // Position is the over's index in the innings list, 0 when absent.
            val position: Int = bundle?.getInt("position") ?: 0

            if (banApplyForAllOver) {

                val text = getString(R.string.over, overData1stInn!![position].over)
                val newText = getString(R.string.change_bowler_tex, newPlayer?.name, overData1stInn!![position].bowlers!![0].playerName)
                addDataToChangeLog(text, newText)

                // Only the first bowler entry of the over is rewritten; setNewBowlerId then moves
                // each ball of that over to the new bowler and saves it.
                overData1stInn!![position].bowlers!![0].edited = true
                overData1stInn!![position].bowlers!![0].playerName = newPlayer?.name
                overData1stInn!![position].bowlers!![0].playerId = newPlayer?.pkPlayerId

                setNewBowlerId(1,position)

                adapter1stInn!!.notifyDataSetChanged()
                // The database call takes the over number stored in the over itself, not the list
                // index.
                NorviRex.getApp().database.changeBowlerForOver(matchId,1, overData1stInn!![position].over?.toInt()!!,newPlayer)
            } else {
                val text = getString(R.string.all_over)
                val newText = getString(R.string.change_bowler_tex, newPlayer?.name, overData1stInn!![position].bowlers!![0]?.playerName)
                addDataToChangeLog(text,newText)
                
                // Each over is matched by its first bowler entry against oldPlayer, and each match
                // also rewrites and saves that over's balls through setNewBowlerId.
                overData1stInn!!.forEachIndexed{index ,it ->
                    if (overData1stInn!![index].bowlers!![0].playerId == oldPlayer?.pkPlayerId) {
                        overData1stInn!![index].bowlers!![0].edited = true
                        overData1stInn!![index].bowlers!![0].playerName = newPlayer?.name
                        overData1stInn!![index].bowlers!![0].playerId = newPlayer?.pkPlayerId
                        setNewBowlerId(1,index)
                    }
                }
                adapter1stInn!!.notifyDataSetChanged()
                NorviRex.getApp().database.changeBowlerForInning(matchId,1, oldPlayer,newPlayer)
            }

            // If the new bowler is not in the squad, one log entry is added and addPlayerInSquad
            // uses the team id of the bowler entry at position.
            if(!NorviRex.getApp().database.checkIsPlayerInPlayingSquad(matchId,newPlayer?.pkPlayerId!!)){
                Logger.d("Player is not ins squad")

                val text = getString(R.string.match)
                val newText = getString(R.string.added_player_in_squad, newPlayer?.name)
                addDataToChangeLog(text,newText)

                overData1stInn!![position]?.bowlers!![0]?.teamId?.let { addPlayerInSquad(it.toInt()) }
                return
            }

        } else if (requestCode == RQUEST_CHANGE_BOWLER_INN2) {

            // Innings 2 to 4 repeat the same single-over and all-over steps on their own lists,
            // adapters and innings numbers.
            val bundle = data!!.extras
            val position: Int = bundle?.getInt("position") ?: 0

            if (banApplyForAllOver) {
                val text = getString(R.string.over, overData2ndInn!![position].over)
                val newText = getString(R.string.change_bowler_tex, newPlayer?.name, overData2ndInn!![position].bowlers!![0].playerName)
                addDataToChangeLog(text, newText)

                overData2ndInn!![position].bowlers!![0].edited = true
                overData2ndInn!![position].bowlers!![0].playerName = newPlayer?.name
                overData2ndInn!![position].bowlers!![0].playerId = newPlayer?.pkPlayerId

                setNewBowlerId(2,position)

                adapter2ndInn!!.notifyDataSetChanged()
                NorviRex.getApp().database.changeBowlerForOver(matchId,2, overData2ndInn!![position].over?.toInt()!!,newPlayer)

            } else {
                val text = getString(R.string.all_over)
                val newText = getString(R.string.change_bowler_tex, newPlayer?.name, overData2ndInn!![position].bowlers!![0]?.playerName)
                addDataToChangeLog(text,newText)

                overData2ndInn!!.forEachIndexed{index ,it ->
                    if (overData2ndInn!![index].bowlers!![0].playerId == oldPlayer?.pkPlayerId) {
                        overData2ndInn!![index].bowlers!![0].edited = true
                        overData2ndInn!![index].bowlers!![0].playerName = newPlayer?.name
                        overData2ndInn!![index].bowlers!![0].playerId = newPlayer?.pkPlayerId
                        setNewBowlerId(2,index)
                    }
                }

                adapter2ndInn!!.notifyDataSetChanged()
                NorviRex.getApp().database.changeBowlerForInning(matchId,2, oldPlayer,newPlayer)
            }

            if(!NorviRex.getApp().database.checkIsPlayerInPlayingSquad(matchId,newPlayer?.pkPlayerId!!)){

                val text = getString(R.string.match)
                val newText = getString(R.string.added_player_in_squad, newPlayer?.name)
                addDataToChangeLog(text,newText)
                Logger.d("Player is not ins squad")
                overData2ndInn!![position]?.bowlers!![0]?.teamId?.let { addPlayerInSquad(it.toInt()) }
                return
            }

        } else if (requestCode == RQUEST_CHANGE_BOWLER_INN3) {

            val bundle = data!!.extras
            val position: Int = bundle?.getInt("position") ?: 0

            if (banApplyForAllOver) {
                val text = getString(R.string.over, overData3rdInn!![position].over)
                val newText = getString(R.string.change_bowler_tex, newPlayer?.name, overData3rdInn!![position].bowlers!![0].playerName)
                addDataToChangeLog(text, newText)

                overData3rdInn!![position].bowlers!![0].edited = true
                overData3rdInn!![position].bowlers!![0].playerName = newPlayer?.name
                overData3rdInn!![position].bowlers!![0].playerId = newPlayer?.pkPlayerId

                setNewBowlerId(3,position)

                adapter3rdInn!!.notifyDataSetChanged()
                NorviRex.getApp().database.changeBowlerForOver(matchId,3, overData3rdInn!![position].over?.toInt()!!,newPlayer)
            } else {
                val text = getString(R.string.all_over)
                val newText = getString(R.string.change_bowler_tex, newPlayer?.name, overData3rdInn!![position].bowlers!![0]?.playerName)
                addDataToChangeLog(text,newText)

                overData3rdInn!!.forEachIndexed{index ,it ->
                    if (overData3rdInn!![index].bowlers!![0].playerId == oldPlayer?.pkPlayerId) {
                        overData3rdInn!![index].bowlers!![0].edited = true
                        overData3rdInn!![index].bowlers!![0].playerName = newPlayer?.name
                        overData3rdInn!![index].bowlers!![0].playerId = newPlayer?.pkPlayerId
                        setNewBowlerId(3,index)
                    }
                }
                adapter3rdInn!!.notifyDataSetChanged()
                NorviRex.getApp().database.changeBowlerForInning(matchId,3, oldPlayer,newPlayer)
            }

            if(!NorviRex.getApp().database.checkIsPlayerInPlayingSquad(matchId,newPlayer?.pkPlayerId!!)){
                val text = getString(R.string.match)
                val newText = getString(R.string.added_player_in_squad, newPlayer?.name)
                addDataToChangeLog(text,newText)
                Logger.d("Player is not ins squad")
                overData3rdInn!![position]?.bowlers!![0]?.teamId?.let { addPlayerInSquad(it.toInt()) }
                return
            }

        } else if (requestCode == RQUEST_CHANGE_BOWLER_INN4) {

            val bundle = data!!.extras
            val position: Int = bundle?.getInt("position") ?: 0

            if (banApplyForAllOver) {

                val text = getString(R.string.over, overData4thInn!![position].over)
                val newText = getString(R.string.change_bowler_tex, newPlayer?.name, overData4thInn!![position].bowlers!![0].playerName)
                addDataToChangeLog(text, newText)

                overData4thInn!![position].bowlers!![0].edited = true
                overData4thInn!![position].bowlers!![0].playerName = newPlayer?.name
                overData4thInn!![position].bowlers!![0].playerId = newPlayer?.pkPlayerId

                setNewBowlerId(4,position)

                adapter4thInn!!.notifyDataSetChanged()
                NorviRex.getApp().database.changeBowlerForOver(matchId,4, overData4thInn!![position].over?.toInt()!!,newPlayer)
            } else {
                val text = getString(R.string.all_over)
                val newText = getString(R.string.change_bowler_tex, newPlayer?.name, overData4thInn!![position].bowlers!![0]?.playerName)
                addDataToChangeLog(text,newText)

                overData4thInn!!.forEachIndexed{index ,it ->
                    if (overData4thInn!![index].bowlers!![0].playerId == oldPlayer?.pkPlayerId) {
                        overData4thInn!![index].bowlers!![0].edited = true
                        overData4thInn!![index].bowlers!![0].playerName = newPlayer?.name
                        overData4thInn!![index].bowlers!![0].playerId = newPlayer?.pkPlayerId
                        setNewBowlerId(4,index)
                    }
                }
                adapter4thInn!!.notifyDataSetChanged()
                NorviRex.getApp().database.changeBowlerForInning(matchId,4, oldPlayer,newPlayer)
            }

            if(!NorviRex.getApp().database.checkIsPlayerInPlayingSquad(matchId,newPlayer?.pkPlayerId!!)){
                val text = getString(R.string.match)
                val newText = getString(R.string.added_player_in_squad, newPlayer?.name)
                addDataToChangeLog(text,newText)
                Logger.d("Player is not ins squad")
                overData4thInn!![position]?.bowlers!![0]?.teamId?.let { addPlayerInSquad(it.toInt()) }
                return
            }

        }
    }

    /**
     * Swaps the dismissed batsmen of [ball1stInn] and [ball1stInn1] across the first innings overs,
     * from over [overIndex] (starting at ball [ballIndex]) back to the first over, and in the stored
     * batting data.
     */
    fun dismissPLayerChangeEffectInn1(ball1stInn: OverBall, ball1stInn1: OverBall, overIndex: Int?, ballIndex: Int?) {

        // Temporary id for the first player while the two ids are swapped
        val unassignedPlayerId = -1
        // onActivityResult passes the edited ball as ball1stInn and its previous version as
        // ball1stInn1, so dismissPlayerName1 is the new dismissed name and dismissPlayerName2 the
        // old.
        val dismissPlayerName2 =
            NorviRex.getApp().database.getPlayerName(ball1stInn1.dismissPlayerId)
        val dismissPlayerName1 =
            NorviRex.getApp().database.getPlayerName(ball1stInn.dismissPlayerId)

        if (overIndex != null && ballIndex != null) {
            var i = overIndex
            // Counts i down from overIndex to 0. ii is ballIndex in the first over visited and 0
            // in earlier ones, so the edited over is scanned from the edited ball onward and
            // earlier overs in full.
            while (i > -1) {
                var ii = 0
                if (i == overIndex) {
                    ii = ballIndex
                }
                // Batsmen of the over trade the two ids through the -1 placeholder. Example with
                // new 22 and old 11: 22 becomes -1, 11 becomes 22, and the next loop turns -1 into
                // 11.
                for (j in (overData1stInn[i] as OverCommentaryData).batsmen!!.indices) {
                    if ((overData1stInn[i] as OverCommentaryData).batsmen!![j].playerId != null && (overData1stInn[i] as OverCommentaryData).batsmen!![j].playerId == ball1stInn.dismissPlayerId) {
                        (overData1stInn[i] as OverCommentaryData).batsmen!![j].playerId =
                            unassignedPlayerId
                        (overData1stInn[i] as OverCommentaryData).batsmen!![j].playerName = ""
                        (overData1stInn[i] as OverCommentaryData).batsmen!![j].isEdited = true
                    }
                    if ((overData1stInn[i] as OverCommentaryData).batsmen!![j].playerId != null && (overData1stInn[i] as OverCommentaryData).batsmen!![j].playerId == ball1stInn1.dismissPlayerId) {
                        (overData1stInn[i] as OverCommentaryData).batsmen!![j].playerId =
                            ball1stInn.dismissPlayerId
                        (overData1stInn[i] as OverCommentaryData).batsmen!![j].playerName =
                            dismissPlayerName1
                        (overData1stInn[i] as OverCommentaryData).batsmen!![j].isEdited = true
                    }
                }

                for (j in (overData1stInn[i] as OverCommentaryData).batsmen!!.indices) {
                    if ((overData1stInn[i] as OverCommentaryData).batsmen!![j].playerId != null && (overData1stInn[i] as OverCommentaryData).batsmen!![j].playerId == -1) {
                        (overData1stInn[i] as OverCommentaryData).batsmen!![j].playerId =
                            ball1stInn1.dismissPlayerId
                        (overData1stInn[i] as OverCommentaryData).batsmen!![j].playerName =
                            dismissPlayerName2
                        (overData1stInn[i] as OverCommentaryData).batsmen!![j].isEdited = true
                    }
                }

                // Ball slots get the same swap; the edited ball is skipped because
                // onActivityResult already placed and saved it at this position.
                for (j in ii until (overData1stInn[i] as OverCommentaryData).balls!!.size) {
                    if ((overData1stInn[i] as OverCommentaryData).balls?.get(j) == ball1stInn) {
                        Logger.d(
                            "Same ball " + (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.ball,
                            *emptyArray<Any>()
                        )
                    } else {
                        if (((overData1stInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID != null)
                            && (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID == ball1stInn.dismissPlayerId
                        ) {
                            (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID =
                                unassignedPlayerId
                        } else if (((overData1stInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID != null)
                            && (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID == ball1stInn.dismissPlayerId
                        ) {
                            (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID =
                                unassignedPlayerId
                        }

                        if (((overData1stInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID != null)
                            && (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID == ball1stInn1.dismissPlayerId
                        ) {
                            (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID =
                                ball1stInn.dismissPlayerId
                        } else if (((overData1stInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID != null)
                            && (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID == ball1stInn1.dismissPlayerId
                        ) {
                            (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID =
                                ball1stInn.dismissPlayerId
                        }
                    }
                }

                // Second ball pass resolves -1 to the old dismissed player, marks every other ball
                // edited, redirects a dismissal that matches neither batsman to the old player and
                // saves the ball.
                for (j in ii until (overData1stInn[i] as OverCommentaryData).balls!!.size) {
                    if ((overData1stInn[i] as OverCommentaryData).balls?.get(j) == ball1stInn) {
                        Logger.d(
                            "Same ball >> " + (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.ball,
                            *emptyArray<Any>()
                        )
                    } else {
                        (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.isEdit = true

                        if ((overData1stInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID != null && (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID == -1) {
                            (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID =
                                ball1stInn1.dismissPlayerId
                        } else if (((overData1stInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID != null)
                            && (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID == -1
                        ) {
                            (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID =
                                ball1stInn1.dismissPlayerId
                        }

                        if ((overData1stInn[i] as OverCommentaryData).balls?.get(j)?.dismissPlayerId!! > 0 && (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.dismissPlayerId != (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID && (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.dismissPlayerId != (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID
                        ) {
                            Logger.d(
                                "Update old dismiss ball  >> " + (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.ball,
                                *emptyArray<Any>()
                            )
                            (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.dismissPlayerId =
                                ball1stInn1.dismissPlayerId
                        }

                        NorviRex.getApp().database.updateBallAfterChanges((overData1stInn[i] as OverCommentaryData).balls?.get(j))
                    }
                }

                i--
            }
        }

        adapter1stInn.notifyDataSetChanged()
        // Batting rows of innings 1 trade the two ids with the same placeholder, and both passes
        // write every row back.
        val mPlayersBatData =
            NorviRex.getApp().database.getOldMatchPlayerBatData(matchId, 1)

        for (i in mPlayersBatData.indices) {
            if (mPlayersBatData[i].fkPlayerId == ball1stInn.dismissPlayerId) {
                mPlayersBatData[i].fkPlayerId = -1
            }
            if (mPlayersBatData[i].fkPlayerId == ball1stInn1.dismissPlayerId) {
                mPlayersBatData[i].fkPlayerId = ball1stInn.dismissPlayerId
            }
            NorviRex.getApp().database.updateBatInfo(
                mPlayersBatData[i].pkPlayerBatId,
                mPlayersBatData[i].contentValues
            )
        }

        for (i in mPlayersBatData.indices) {
            if (mPlayersBatData[i].fkPlayerId == -1) {
                mPlayersBatData[i].fkPlayerId = ball1stInn1.dismissPlayerId
            }
            NorviRex.getApp().database.updateBatInfo(
                mPlayersBatData[i].pkPlayerBatId,
                mPlayersBatData[i].contentValues
            )
        }
    }

    // Swaps the dismissed batsman of two balls in the third innings, walking back from the
    // given over and ball, then updates the stored batting records.
    fun dismissPLayerChangeEffectInn3(ball: OverBall, otherBall: OverBall, startOver: Int?, startBall: Int?) {

        // onActivityResult passes the previous version as otherBall and the edited ball as ball,
        // so replacedPlayerName is the old dismissed name and batPlayerName the new one.
        val replacedPlayerName = NorviRex.getApp().database.getPlayerName(otherBall.dismissPlayerId)
        val batPlayerName = NorviRex.getApp().database.getPlayerName(ball.dismissPlayerId)

        if (startOver != null && startBall != null) {
            for (dismissOverNo in startOver downTo 0) {

                // The edited over is scanned from startBall onward; every earlier over from ball
                // 0.
                val startBallNo = if (dismissOverNo == startOver) {
                    startBall
                } else {
                    0
                }


                // Swap the dismissed batsman in this over's batsmen list
                for (i in 0 until (overData3rdInn[dismissOverNo] as OverCommentaryData).batsmen!!.size) {
                    if ((overData3rdInn[dismissOverNo] as OverCommentaryData).batsmen!![i].playerId == ball.dismissPlayerId) {
                        (overData3rdInn[dismissOverNo] as OverCommentaryData).batsmen!![i].playerId = -1
                        (overData3rdInn[dismissOverNo] as OverCommentaryData).batsmen!![i].playerName = ""
                        (overData3rdInn[dismissOverNo] as OverCommentaryData).batsmen!![i].isEdited = true
                    }

                    if ((overData3rdInn[dismissOverNo] as OverCommentaryData).batsmen!![i].playerId == otherBall.dismissPlayerId) {
                        (overData3rdInn[dismissOverNo] as OverCommentaryData).batsmen!![i].playerId = ball.dismissPlayerId
                        (overData3rdInn[dismissOverNo] as OverCommentaryData).batsmen!![i].playerName = batPlayerName
                        (overData3rdInn[dismissOverNo] as OverCommentaryData).batsmen!![i].isEdited = true
                    }
                }

                // Parked -1 entries become the old dismissed player, finishing the swap in the
                // batsmen list.
                for (i in 0 until (overData3rdInn[dismissOverNo] as OverCommentaryData).batsmen!!.size) {
                    if ((overData3rdInn[dismissOverNo] as OverCommentaryData).batsmen!![i].playerId == -1) {
                        (overData3rdInn[dismissOverNo] as OverCommentaryData).batsmen!![i].playerId = otherBall.dismissPlayerId
                        (overData3rdInn[dismissOverNo] as OverCommentaryData).batsmen!![i].playerName = replacedPlayerName
                        (overData3rdInn[dismissOverNo] as OverCommentaryData).batsmen!![i].isEdited = true
                    }
                }

                // The edited ball is skipped; in every other ball the new dismissed player's slot
                // is parked at -1 and the old one's slot takes the new id, striker checked first.
                for (j in startBallNo until (overData3rdInn[dismissOverNo] as OverCommentaryData).balls!!.size) {
                    if ((overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j) == ball) {
                        Logger.d("Same ball " + (overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.ball, *arrayOfNulls<Any>(0))

                    } else {
                        if ((overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.sbPlayerID == ball.dismissPlayerId) {
                            (overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.sbPlayerID = -1

                        } else if ((overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.nsbPlayerID == ball.dismissPlayerId) {
                            (overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.nsbPlayerID = -1
                        }

                        if ((overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.sbPlayerID == otherBall.dismissPlayerId) {
                            (overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.sbPlayerID = ball.dismissPlayerId

                        } else if ((overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.nsbPlayerID == otherBall.dismissPlayerId) {
                            (overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.nsbPlayerID = ball.dismissPlayerId
                        }
                    }
                }

                // Mark all balls as edit
                for (j in startBallNo until (overData3rdInn[dismissOverNo] as OverCommentaryData).balls!!.size) {
                    if ((overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j) == ball) {
                        Logger.d("Same ball >> " + (overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.ball, *arrayOfNulls<Any>(0))

                    } else {
                        (overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.edit = true

                        if ((overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.sbPlayerID == -1) {
                            (overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.sbPlayerID = otherBall.dismissPlayerId
                        } else if ((overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.nsbPlayerID == -1) {
                            (overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.nsbPlayerID = otherBall.dismissPlayerId
                        }
                        val dismissPlayerId1: Int? = (overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.dismissPlayerId

                        // The !! needs each ball to carry a dismissal id; a positive one that
                        // matches neither batsman after the swap is redirected to the old
                        // dismissed player.
                        if (dismissPlayerId1!! > 0 && (overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.dismissPlayerId != (overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.sbPlayerID &&
                                (overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.dismissPlayerId != (overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.nsbPlayerID) {
                            Logger.d("Update old dismiss ball  >> " + (overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.ball, *arrayOfNulls<Any>(0))
                            (overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.dismissPlayerId = otherBall.dismissPlayerId
                        }

                        //save updated ball into db
                        NorviRex.getApp().database.updateBallAfterChanges((overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j))
                    }
                }
            }
        }
        adapter3rdInn.notifyDataSetChanged()

        //Update batting record
        val battingRecord = NorviRex.getApp().database.getOldMatchPlayerBatData(matchId, 3)
        // Batting rows of innings 3 swap the two ids in two passes with -1 as placeholder, writing
        // every row each pass.
        for (ii in 0 until battingRecord.size) {
            if (battingRecord[ii].fkPlayerId == ball.dismissPlayerId) {
                battingRecord[ii].fkPlayerId = -1
            }
            if (battingRecord[ii].fkPlayerId == otherBall.dismissPlayerId) {
                battingRecord[ii].fkPlayerId = ball.dismissPlayerId
            }

            NorviRex.getApp().database.updateBatInfo(battingRecord[ii].pkPlayerBatId, battingRecord[ii].contentValues)
        }
        for (j in battingRecord.indices) {
            if (battingRecord[j].fkPlayerId == -1) {
                battingRecord[j].fkPlayerId = otherBall.dismissPlayerId
            }
            NorviRex.getApp().database.updateBatInfo(battingRecord[j].pkPlayerBatId, battingRecord[j].contentValues)
        }
    }

    /**
     * This function is used for if user make changes in the dismissal statistics of the player and his both info stored in different over ball then we need to swap ball information between both
     */
    fun dismissPLayerChangeEffectInn4(selectBall: OverBall, selectPlayerDelBall: OverBall, selectedOverPos: Int?, selectedPos: Int?) {


        // Placeholder id for the swap. selectBall is the edited ball and selectPlayerDelBall its
        // previous version, so playerNameDismissPlayer is the new dismissed name and
        // playerNameSelectPlayer the old.
        val playerID = -1
        val playerNameSelectPlayer = NorviRex.getApp().database.getPlayerName(selectPlayerDelBall.dismissPlayerId)
        val playerNameDismissPlayer = NorviRex.getApp().database.getPlayerName(selectBall.dismissPlayerId)
        if (selectedOverPos != null && selectedPos != null) {
            // -1 + 1 is 0, so overs run from selectedOverPos down to 0; only the first over
            // visited starts at selectedPos.
            for (i in selectedOverPos downTo -1 + 1) {
                var initBal = 0
                if (i == selectedOverPos) {
                    initBal = selectedPos!!
                }

                for (j in 0 until (overData4thInn[i] as OverCommentaryData).batsmen!!.size) {
                    //Replace Delete ball player with NO PLAYER

                    if ((overData4thInn[i] as OverCommentaryData).batsmen!![j].playerId != null && (overData4thInn[i] as OverCommentaryData).batsmen!![j].playerId!! == selectBall.dismissPlayerId) {
                        (overData4thInn[i] as OverCommentaryData).batsmen!![j].playerId = playerID
                        (overData4thInn[i] as OverCommentaryData).batsmen!![j].playerName = ""
                        (overData4thInn[i] as OverCommentaryData).batsmen!![j].edited = true
                    }
                    //To Replace Dismissal ball player with the Delete ball player
                    if ((overData4thInn[i] as OverCommentaryData).batsmen!![j].playerId != null && (overData4thInn[i] as OverCommentaryData).batsmen!![j].playerId!! == selectPlayerDelBall.dismissPlayerId) {
                        (overData4thInn[i] as OverCommentaryData).batsmen!![j].playerId = selectBall.dismissPlayerId
                        (overData4thInn[i] as OverCommentaryData).batsmen!![j].playerName = playerNameDismissPlayer
                        (overData4thInn[i] as OverCommentaryData).batsmen!![j].edited = true
                    }


                }

                for (j in 0 until (overData4thInn[i] as OverCommentaryData).batsmen!!.size) {
                    //Replace dismissal ball-with player Delete ball player
                    if ((overData4thInn[i] as OverCommentaryData).batsmen!![j].playerId != null && (overData4thInn[i] as OverCommentaryData).batsmen!![j].playerId!! == playerID) {
                        (overData4thInn[i] as OverCommentaryData).batsmen!![j].playerId = selectPlayerDelBall.dismissPlayerId
                        (overData4thInn[i] as OverCommentaryData).batsmen!![j].playerName = playerNameSelectPlayer
                        (overData4thInn[i] as OverCommentaryData).batsmen!![j].edited = true
                    }
                }
                for (j in initBal until (overData4thInn[i] as OverCommentaryData).balls!!.size) {
                    if ((overData4thInn[i] as OverCommentaryData).balls?.get(j) != null && (overData4thInn[i] as OverCommentaryData).balls?.get(j)!! == selectBall) {
                        Logger.d("Same ball ${(overData4thInn[i] as OverCommentaryData).balls?.get(j)?.ball}")
                    } else {
                        //Delete ball info will be replaced by replaced ball will be replaced by Delete ball's player

                        if ((overData4thInn[i] as OverCommentaryData).balls?.get(j) != null && (overData4thInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID == selectBall.dismissPlayerId) {

                            (overData4thInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID = playerID

                        } else if ((overData4thInn[i] as OverCommentaryData).balls?.get(j) != null && (overData4thInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID == selectBall.dismissPlayerId) {
                            (overData4thInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID = playerID
                        }


                        //Replace Delete ball's player info  will be replaced by ball's player which has to be replaced
                        if ((overData4thInn[i] as OverCommentaryData).balls?.get(j) != null && (overData4thInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID == selectPlayerDelBall.dismissPlayerId) {
                            (overData4thInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID = selectBall.dismissPlayerId

                        } else if ((overData4thInn[i] as OverCommentaryData).balls?.get(j) != null && (overData4thInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID == selectPlayerDelBall.dismissPlayerId) {
                            (overData4thInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID = selectBall.dismissPlayerId
                        }


                    }

                }


                for (j in initBal until (overData4thInn[i] as OverCommentaryData).balls!!.size) {
                    //Delete ball will be replaced by ball will be replaced

                    if ((overData4thInn[i] as OverCommentaryData).balls?.get(j) != null && (overData4thInn[i] as OverCommentaryData).balls?.get(j)!! == selectBall) {
                        Logger.d("Same ball >> ${(overData4thInn[i] as OverCommentaryData).balls?.get(j)?.ball}")
                    } else {
                        //if delete ball is only delete ball
                        (overData4thInn[i] as OverCommentaryData).balls?.get(j)?.edit = true

                        //if ball has PLayer ID then it is replaced by Delete ball's player --start
                        if ((overData4thInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID == -1) {
                            (overData4thInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID = selectPlayerDelBall.dismissPlayerId
                        } else if ((overData4thInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID == -1) {
                            (overData4thInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID = selectPlayerDelBall.dismissPlayerId
                        }


                        if ((overData4thInn[i] as OverCommentaryData).balls?.get(j)?.dismissPlayerId!! > 0 && (overData4thInn[i] as OverCommentaryData).balls?.get(j)?.dismissPlayerId != (overData4thInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID && (overData4thInn[i] as OverCommentaryData).balls?.get(j)?.dismissPlayerId != (overData4thInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID) {
                            Logger.d("Update old dismiss ball  >> ${(overData4thInn[i] as OverCommentaryData).balls?.get(j)?.ball}")
                            (overData4thInn[i] as OverCommentaryData).balls?.get(j)?.dismissPlayerId = selectPlayerDelBall.dismissPlayerId


                        }
                        // Every ball in range except the edited one is saved in its new form,
                        // changed or not.
                        NorviRex.getApp().database.updateBallAfterChanges((overData4thInn[i] as OverCommentaryData).balls?.get(j))

                    }

                }

            }
        }
        // Redraws innings 4 once all overs are rewritten.
        adapter4thInn.notifyDataSetChanged()


        // Batting rows of innings 4 trade the two ids in two passes with -1 as placeholder,
        // writing every row each pass.
        val oldPlayerBatData = NorviRex.getApp().database.getOldMatchPlayerBatData(matchId, 4)
        for (i in 0 until oldPlayerBatData.size) {
            if ((oldPlayerBatData[i] as PlayerBattingInfo).fkPlayerId!! == selectBall.dismissPlayerId) {
                (oldPlayerBatData[i] as PlayerBattingInfo).fkPlayerId = -1

            }
            if (((oldPlayerBatData[i] as PlayerBattingInfo).fkPlayerId!!) == selectPlayerDelBall.dismissPlayerId) {
                (oldPlayerBatData[i] as PlayerBattingInfo).fkPlayerId = selectBall.dismissPlayerId

            }
            NorviRex.getApp().database.updateBatInfo((oldPlayerBatData[i] as PlayerBattingInfo).pkPlayerBatId, (oldPlayerBatData[i] as PlayerBattingInfo).contentValues)

        }
        for (i in 0 until oldPlayerBatData.size) {
            if (((oldPlayerBatData[i] as PlayerBattingInfo).fkPlayerId!!) == -1) {
                (oldPlayerBatData[i] as PlayerBattingInfo).fkPlayerId = selectPlayerDelBall.dismissPlayerId

            }
            NorviRex.getApp().database.updateBatInfo((oldPlayerBatData[i] as PlayerBattingInfo).pkPlayerBatId, (oldPlayerBatData[i] as PlayerBattingInfo).contentValues)

        }


    }

    /**
     * To display the ball help dialog, only the first time.
     */
    fun displayBallHelp() {
        val appPreferences = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
        // The flag is set right after posting the dialog, 600 ms before it appears, so the help
        // shows once per flag reset; the info menu clears the flag to show it again.
        if (appPreferences.getBoolean("keyEditScoreHelp", false))
            return
        try {
            Handler().postDelayed({
                val scoreBoardHelpDialog = Dialog(this@ScoreboardEditActivityKt, R.style.dialogwinnerTheme)
                scoreBoardHelpDialog.setContentView(R.layout.dialog_scoreboard_info_help)
                scoreBoardHelpDialog.setCancelable(false)
                scoreBoardHelpDialog.show()


                val btnGotItScoreboard = scoreBoardHelpDialog.findViewById<View>(R.id.btnGotItScoreboard)
                btnGotItScoreboard.setOnClickListener {
                    if (scoreBoardHelpDialog != null)
                        scoreBoardHelpDialog.dismiss()


                }


            }, 600)
            val appPreferences = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            appPreferences.putBoolean("keyEditScoreHelp", true)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun displayBatsmanHelp() {
        try {
            // Shows the batting help dialog after 100 ms with no stored flag; the button on it
            // dismisses it. The bowler and match-info helps below work the same way with their own
            // layouts.
            Handler().postDelayed({
                val scoreBoardHelpDialog = Dialog(this@ScoreboardEditActivityKt, R.style.dialogwinnerTheme)
                scoreBoardHelpDialog.setContentView(R.layout.dialog_scoreboard_batting_info_help)
                scoreBoardHelpDialog.setCancelable(false)
                scoreBoardHelpDialog.show()


                val btnGotIt = scoreBoardHelpDialog.findViewById<View>(R.id.btnGotItBatting)
                btnGotIt.setOnClickListener {
                    if (scoreBoardHelpDialog != null)
                        scoreBoardHelpDialog.dismiss()


                }


            }, 100)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun displayBowlerHelp() {
        try {
            Handler().postDelayed({
                val scoreBoardHelpDialog = Dialog(this@ScoreboardEditActivityKt, R.style.dialogwinnerTheme)
                scoreBoardHelpDialog.setContentView(R.layout.dialog_scoreboard_bowler_info_help)
                scoreBoardHelpDialog.setCancelable(false)
                scoreBoardHelpDialog.show()


                val btnGotIt = scoreBoardHelpDialog.findViewById<View>(R.id.btnGotItbowler)
                btnGotIt.setOnClickListener {
                    if (scoreBoardHelpDialog != null)
                        scoreBoardHelpDialog.dismiss()


                }


            }, 100)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun displayMatchInfoHelp() {
        try {
            Handler().postDelayed({
                val scoreBoardHelpDialog = Dialog(this@ScoreboardEditActivityKt, R.style.dialogwinnerTheme)
                scoreBoardHelpDialog.setContentView(R.layout.dialog_scoreboard_match_info_help)
                scoreBoardHelpDialog.setCancelable(false)
                scoreBoardHelpDialog.show()


                val btnGotIt = scoreBoardHelpDialog.findViewById<View>(R.id.btnGotItmatchInfo)
                btnGotIt.setOnClickListener {
                    if (scoreBoardHelpDialog != null)
                        scoreBoardHelpDialog.dismiss()


                }


            }, 100)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun editBallOption(ball: OverBall, position: Int, parentPosition: Int, innings: Int) {


        var intent = Intent()
        // Balls with a dismissal type above 0 open EditBallOutActivity, others EditBallActivity.
        // onActivityResult later reads both positions from the returned intent to find the old
        // ball. The request code follows the innings; any other innings value starts nothing.
        intent = if ((ball.dismissTypeId ?: -1) > 0) {
            Intent(this, EditBallOutActivity::class.java)
        } else {
            Intent(this, EditBallActivity::class.java)
        }

        intent.putExtra("match_id", matchId)
        intent.putExtra("extra_parent_position", parentPosition)
        intent.putExtra("position", position)
        intent.putExtra("extra_ball_statistics", ball)
        intent.putExtra("is_edit_score", isScorer)
        intent.putExtra("extra_is_live", isLiveMatch)
        when (innings) {
            1 -> {
                startActivityForResult(intent, RQUEST_CHANGE_BALL_INN1)
            }
            2 -> {
                startActivityForResult(intent, RQUEST_CHANGE_BALL_INN2)
            }
            4 -> {
                startActivityForResult(intent, RQUEST_CHANGE_BALL_INN4)
            }
            3 -> {
                startActivityForResult(intent, RQUEST_CHANGE_BALL_INN3)
            }
        }
    }

    fun expand(viewToExpand: View, position1: Int, arrow: ImageView) {

        // Shows the section, turns the arrow from 0 to 180 degrees over 200 ms and darkens the
        // header.
        viewToExpand.visibility = View.VISIBLE
        rotateViewAnimation(200, 0, 180, arrow)
        darkHeader(position1)
    }

    fun expandCurrentInning(i: Int) {
        // Calls the header's click handler, which toggles the section, so an innings already open
        // would close; loading calls it once per screen load.
        when (i) {
            1 -> binding.lay1stInn.callOnClick()
            2 -> binding.lay2ndInn.callOnClick()
            3 -> binding.lay3rdInn.callOnClick()
            4 -> binding.lay4thInn.callOnClick()
        }
    }

    // Loads the overs of one inning, then chains to the next pending inning in listMatchInning
    fun getCommentaryApi(matchInning: MatchInning) {
        // Requests the overs of one innings by team id and innings number.
        val call = NorviRex.apiClient.getPostMatchScorecardDetail(Utils.udid(this), NorviRex.getApp().accessToken, matchId.toString(), matchInning.teamId.toString(), matchInning.inning.toString())

        ApiCallManager.enqueue("get_over_commentary", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, data: BaseResponse?) {
                // A failed request hides the progress and stops the chain, so later innings and
                // the sync data are not loaded.
                if (error != null) {
                    Utils.hideProgress(dialog)
                    Logger.d("getCommentary overs $error")
                    return
                }

                try {
                    val response = data!!.jsonArray
                    Logger.d("getCommentary overs $response")

                    // Created here because syncScoreRequest uses it later.
                    gson = Gson()

                    // Each response refills the list for its innings from scratch and tags every
                    // over with the team and innings number; each array element is re-serialised
                    // and parsed by Gson.
                    if (matchInning.inning == 1) {
                        overData1stInn.clear()

                        if (response != null && response.length() > 0) {
                            for (index2 in 0 until response.length()) {
                                val data = gson.fromJson(response.get(index2).toString(), OverCommentaryData::class.java)
                                data.teamId = matchInning.teamId
                                data.inning = matchInning.inning
                                overData1stInn.add(data)
                            }
                        }

                        set1stInnAdapter(matchInning)

                        // The chain assumes the current innings is at index 0: it removes it and
                        // requests the next. Example with innings 1, 2, 3, 4: after 1 the list is
                        // [2, 3, 4]; after 3 it is [4]; innings 4 then loads and sync data is
                        // fetched for innings 4.
                        if (listMatchInning.size > 0) {
                            listMatchInning.removeAt(0)
                            if (listMatchInning.size > 0) {
                                getCommentaryApi(listMatchInning[0])
                            } else {
                                getSyncScoringRequest(1)
                            }
                        } else {
                            getSyncScoringRequest(1)
                        }

                    } else if (matchInning.inning == 2) {
                        overData2ndInn.clear()
                        if (response != null && response.length() > 0) {
                            for (index2 in 0 until response.length()) {
                                val data = gson.fromJson(response.get(index2).toString(), OverCommentaryData::class.java)
                                data.teamId = matchInning.teamId
                                data.inning = matchInning.inning
                                overData2ndInn.add(data)
                            }
                        }

                        set2ndInnAdapter(matchInning)

                        // In a super-over match the chain ends after innings 2, and sync data is
                        // fetched for innings 2.
                        if (listMatchInning.size > 0 && isSuperOver == 0) {
                            listMatchInning.removeAt(0)
                            if (listMatchInning.size > 0) {
                                getCommentaryApi(listMatchInning[0])
                            } else {
                                getSyncScoringRequest(2)
                            }
                        } else {
                            getSyncScoringRequest(2)
                        }
                    } else if (matchInning.inning == 3 && isSuperOver == 0) {
                        overData3rdInn.clear()
                        if (response != null && response.length() > 0) {
                            for (index2 in 0 until response.length()) {
                                val data = gson.fromJson(response.get(index2).toString(), OverCommentaryData::class.java)
                                data.teamId = matchInning.teamId
                                data.inning = matchInning.inning
                                overData3rdInn.add(data)
                            }
                        }

                        set3rdInnAdapter(matchInning, matchInning.teamId)

                        if (listMatchInning.size > 0) {
                            listMatchInning.removeAt(0)
                            if (listMatchInning.size > 0) {
                                getCommentaryApi(listMatchInning[0])
                            } else {
                                getSyncScoringRequest(3)
                            }
                        } else {
                            getSyncScoringRequest(3)
                        }
                    } else if (matchInning.inning == 4 && isSuperOver == 0) {
                        overData4thInn.clear()
                        if (response != null && response.length() > 0) {
                            for (index2 in 0 until response.length()) {
                                val data = gson.fromJson(response.get(index2).toString(), OverCommentaryData::class.java)
                                data.teamId = matchInning.teamId
                                data.inning = matchInning.inning
                                overData4thInn.add(data)
                            }
                        }

                        set4thInnAdapter(matchInning)

                        // Innings 4 ends the chain; its entry stays in listMatchInning.
                        getSyncScoringRequest(4)
                    }
                } catch (e: JSONException) {
                    // Parse failures hide the progress and end the chain.
                    e.printStackTrace()
                    Utils.hideProgress(dialog)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Utils.hideProgress(dialog)
                }
            }
        })
    }

    fun getMatchOfficials() {
        // Fetches the officials and replaces matchOfficials; setMatchOfficials runs only when the
        // array has entries. A matchId below 0 sends nothing.
        if (matchId < 0)
            return
        ApiCallManager.enqueue("create_official", NorviRex.apiClient.getMatchOfficial(Utils.udid(this), NorviRex.getApp().accessToken, matchId), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, data: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                } else {
                    val response = data!!.data as JsonArray
                    Logger.d("JSON $response")
                    try {
                        matchOfficials.clear()
                        val array = JSONArray(response.toString())
                        if (array.length() > 0) {
                            for (i in 0 until array.length()) {
                                val o = array.optJSONObject(i)
                                val officials = MatchOfficials(o)
                                matchOfficials.add(officials)
                            }
                            setMatchOfficials()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    fun getMatchScoreDetail(isUpdateMatch: Boolean) {

        // Shows progress and fetches the scorecard. With isUpdateMatch false both teams' innings
        // rebuild listMatchInning and getCommentaryApi starts at index 0, leaving the progress to
        // the loading chain; with true the progress is hidden at once. Both cases then refresh
        // match info and officials.
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("get_score_card", NorviRex.apiClient.getScorecard(Utils.udid(this), NorviRex.getApp().accessToken, matchId), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, data: BaseResponse?) {
                if (error != null) {
                    Logger.d("err $error")
                    Utils.hideProgress(dialog)
                } else {

                    val response = data?.data as JsonObject
                    Logger.d("getMatchDetail $response")

                    try {
                        val jObject = JSONObject(response.toString())
                        if (!isUpdateMatch) {
                            val teamABat = jObject.getJSONObject("team_a")
                            val teamBBat = jObject.getJSONObject("team_b")

                            val jArrayInningsA = teamABat.optJSONArray("innings")
                            val jArrayInningsB = teamBBat.optJSONArray("innings")

                            val inningsA = arrayListOf<MatchInning>()
                            val inningsB = arrayListOf<MatchInning>()

                            if (jArrayInningsA != null && jArrayInningsA.length() > 0) {
                                for (i in 0 until jArrayInningsA.length()) {
                                    val jObjInning = jArrayInningsA.getJSONObject(i)

                                    val matchInning = MatchInning(jObjInning, teamABat.optString("name"))
                                    matchInning.teamA = team1
                                    inningsA.add(matchInning)
                                }
                            }
                            if (jArrayInningsB != null && jArrayInningsB.length() > 0) {
                                for (i in 0 until jArrayInningsB.length()) {
                                    val jObjInning = jArrayInningsB.getJSONObject(i)
                                    val matchInning = MatchInning(jObjInning, teamBBat.optString("name"))
                                    matchInning.teamB = team2
                                    inningsB.add(matchInning)
                                }
                            }
                            // Team A innings go in before team B, then sorting by inning
                            // interleaves them: innings 1 and 3 from A with 2 and 4 from B become
                            // 1, 2, 3, 4.
                            listMatchInning.clear()
                            listMatchInning.addAll(inningsA)
                            listMatchInning.addAll(inningsB)
                            listMatchInning.sortWith(compareBy { it.inning })
                            if (listMatchInning.size > 0) {
                                matchInningsSize = listMatchInning.size
                                getCommentaryApi(listMatchInning[0])
                            }
                        } else {
                            Utils.hideProgress(dialog)
                        }

                        setMatchInfo(jObject)
                        getMatchOfficials()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    fun getSyncScoringRequest(inning: Int) {
        // Opens the live innings or the last loaded one, plus the match info, then fetches every
        // match table. On success processSyncRequest rewrites the local database, guide targets
        // are captured and an info alert shows; on error the screen finishes. Progress is hidden
        // either way.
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
                    Utils.hideProgress(dialog)
                    if (error == null) {
                        val json1 = baseResponse!!.data as JsonObject
                        Logger.d("JSON GET_SYNC_REQUEST $json1")
                        try {
                            var json = JSONObject(json1.toString())
                            processSyncRequest(json)

                            //add show case view
                            getShowCaseViews(if (isLiveMatch) currentInning else inning)
                            Utils.showAlertNew(
                                this@ScoreboardEditActivityKt,
                                this@ScoreboardEditActivityKt.getString(R.string.edit_scorecard),
                                this@ScoreboardEditActivityKt.getString(R.string.info_msg_editscorecard),
                                "", false, 4, getString(R.string.btn_ok), "", null, false
                            )
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    } else {
                        Logger.d("err $error")
                        finish()
                    }
                }
            }
        )
    }

    fun getShowCaseViews(inning: Int) {
        // Captures the first ball, first batsman and bowler views of over 0 in the given innings
        // as guide targets. A missing adapter keeps the earlier values; a row not yet laid out
        // gives null.
        Logger.d("getShowCaseViews $inning")
        when (inning) {
            1 -> {
                if (this::adapter1stInn.isInitialized) {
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

    fun isExtraBall(runs: Int): Boolean {
        // True only for 1, 2, 6 or 7; onBallClick passes the ball's extraTypeId.
        return runs == 1 || runs == 2 || runs == 6 || runs == 7
    }

    fun getTitleOfChangeLog(): String {
        // Title for match-info entries: the last ball's label in a live match when one was loaded,
        // otherwise the current date-time text from Utils.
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

    fun liteHeader(viewTag: Int) {
        // Restores colours for a closed section; innings headers use a lighter grey for the overs
        // text than for the other texts.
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

    fun hideShowCase() {
        showcaseViewBuilder?.hide()
    }

    fun processSyncRequest(json: JSONObject?){
        // Rewrites local match data from the sync response. Ball rows are always deleted and
        // re-inserted when present; the other tables change only for a finished match. Those
        // tables are deleted before their inserts, so server rows replace the local ones instead
        // of adding to them.
        try {
            var jsonArray = json!!.optJSONArray(NorviRexContract.BallByBallStatistic.TABLE)
            // The delete runs even when the ball array is absent, leaving no ball rows for the
            // match.
            NorviRex.getApp().database.deleteMatchdata(NorviRexContract.BallByBallStatistic.TABLE, matchId)

            if (jsonArray != null) {
                // LMD ball by ball statistic
                val bulkValuesTeam = arrayOfNulls<ContentValues>(jsonArray.length())
                for (i in 0 until jsonArray.length()) {
                    val jsonPlayerData = jsonArray!!.getJSONObject(i)
                    bulkValuesTeam[i] = BallStatistics(jsonPlayerData).contentValuesAll
                }
                NorviRex.getApp().database.insert(NorviRexContract.BallByBallStatistic.TABLE, bulkValuesTeam)
            }
            if(!isLiveMatch) {
                jsonArray = json.optJSONArray(NorviRexContract.MatchMaster.TABLE)
                var jsonArrayplayerBat = json.optJSONArray(NorviRexContract.MatchPlayerBat.TABLE)
                var jsonArrayBattingDuration = json.optJSONArray(NorviRexContract.BattingDurations.TABLE)
                var jsonArrayplayerBall = json.optJSONArray(NorviRexContract.MatchPlayerBowl.TABLE)
                var jsonArrayFow = json.optJSONArray(NorviRexContract.FallOfWicket.TABLE)
                var jsonArrayScore = json.optJSONArray(NorviRexContract.MatchScore.TABLE)
                var jsonArrayPartnership = json.optJSONArray(NorviRexContract.Partnership.TABLE)
                var jsonArraySquad = json.optJSONArray(NorviRexContract.MatchPlayingSquad.TABLE)

                var jsonArrayTeam = json.optJSONArray(NorviRexContract.TeamMaster.TABLE)
                var jsonArrayUser = json.optJSONArray(NorviRexContract.UserMaster.TABLE)
                var jsonArrayNote = json.optJSONArray(NorviRexContract.MatchNote.TABLE)
                var jsonArrayMatchOverSummary = json.optJSONArray(NorviRexContract.MatchOverSummary.TABLE)
                var jsonArrayExtendedCommentary = json.optJSONArray(NorviRexContract.BallByBallExtendedCommentary.TABLE)

                // Match, user, team and extended-commentary rows are inserted without a prior
                // delete in this method.
                NorviRex.getApp().database.deleteMatchdata(NorviRexContract.MatchScore.TABLE, matchId)
                NorviRex.getApp().database.deleteMatchdata(NorviRexContract.MatchPlayingSquad.TABLE, matchId)
                NorviRex.getApp().database.deleteMatchdata(NorviRexContract.MatchPlayerBat.TABLE, matchId)
                NorviRex.getApp().database.deleteMatchdata(NorviRexContract.BattingDurations.TABLE, matchId)
                NorviRex.getApp().database.deleteMatchdata(NorviRexContract.MatchPlayerBowl.TABLE, matchId)
                NorviRex.getApp().database.deleteMatchdata(NorviRexContract.FallOfWicket.TABLE, matchId)
                NorviRex.getApp().database.deleteMatchdata(NorviRexContract.Partnership.TABLE, matchId)
                NorviRex.getApp().database.deleteMatchdata(NorviRexContract.MatchNote.TABLE, matchId)
                NorviRex.getApp().database.deleteMatchdata(NorviRexContract.MatchOverSummary.TABLE, matchId)

                // Each block converts every JSON object through its model's content values and
                // bulk-inserts the array into the matching table.
                if (jsonArrayUser != null) {
                    // LMD player
                    val bulkValuesTeam = arrayOfNulls<ContentValues>(jsonArrayUser.length())
                    for (i in 0 until jsonArrayUser.length()) {
                        val jsonPlayerData = jsonArrayUser.getJSONObject(i)
                        bulkValuesTeam[i] = Player(jsonPlayerData).contentValue
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.UserMaster.TABLE, bulkValuesTeam)
                }

                if (jsonArray != null) {
                    // LMD match
                    val bulkValuesTeam = arrayOfNulls<ContentValues>(jsonArray.length())
                    for (i in 0 until jsonArray.length()) {
                        val jsonPlayerData = jsonArray.getJSONObject(i)
                        val match = Match(jsonPlayerData)
                        // Every match object is also stored in ResumeLiveScoreManager.match, so
                        // the last one in the array stays there.
                        ResumeLiveScoreManager.match =match
                        bulkValuesTeam[i] = match.contentValueAll
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.MatchMaster.TABLE, bulkValuesTeam)
                }

                if (jsonArrayBattingDuration != null) {
                    // LMD player bat duration
                    val bulkValuesTeam = arrayOfNulls<ContentValues>(jsonArrayBattingDuration.length())
                    for (i in 0 until jsonArrayBattingDuration.length()) {
                        val jsonPlayerData = jsonArrayBattingDuration.getJSONObject(i)
                        bulkValuesTeam[i] = BattingDuration(jsonPlayerData).contentValues
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.BattingDurations.TABLE, bulkValuesTeam)
                }

                if (jsonArrayFow != null) {
                    // LMD match Fall of wicket
                    val bulkValuesTeam = arrayOfNulls<ContentValues>(jsonArrayFow.length())
                    for (i in 0 until jsonArrayFow.length()) {
                        val jsonPlayerData = jsonArrayFow.getJSONObject(i)
                        bulkValuesTeam[i] = FallOfWicket(jsonPlayerData).contentValues
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.FallOfWicket.TABLE, bulkValuesTeam)
                }

                if (jsonArrayNote != null) {
                //LMD Match note
                    val bulkValues = arrayOfNulls<ContentValues>(jsonArrayNote.length())
                    for (i in 0 until jsonArrayNote.length()) {
                        val jsonPlayerData = jsonArrayNote.getJSONObject(i)
                        bulkValues[i] = MatchNote(jsonPlayerData).contentValues
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.MatchNote.TABLE, bulkValues)
                }

                if (jsonArrayMatchOverSummary != null) {
                    //LMD Match Over Summary
                    val bulkValues = arrayOfNulls<ContentValues>(jsonArrayMatchOverSummary.length())
                    for (i in 0 until jsonArrayMatchOverSummary.length()) {
                        val jsonPlayerData = jsonArrayMatchOverSummary.getJSONObject(i)
                        bulkValues[i] = MatchOverSummary(jsonPlayerData).contentValues
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.MatchOverSummary.TABLE, bulkValues)
                }

                if (jsonArrayScore != null) {
                    // LMD match score
                    val bulkValuesTeam = arrayOfNulls<ContentValues>(jsonArrayScore.length())
                    for (i in 0 until jsonArrayScore.length()) {
                        val jsonPlayerData = jsonArrayScore.getJSONObject(i)
                        bulkValuesTeam[i] = MatchScore(jsonPlayerData).contentValues
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.MatchScore.TABLE, bulkValuesTeam)
                }

                if (jsonArrayplayerBall != null) {
                    // LMD match player bowling
                    val bulkValuesTeam = arrayOfNulls<ContentValues>(jsonArrayplayerBall.length())
                    for (i in 0 until jsonArrayplayerBall.length()) {
                        val jsonPlayerData = jsonArrayplayerBall.getJSONObject(i)
                        bulkValuesTeam[i] = PlayerBowlingInfo(jsonPlayerData).contentValues
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.MatchPlayerBowl.TABLE, bulkValuesTeam)
                }

                if (jsonArrayPartnership != null) {
                    // LMD match partnership
                    val bulkValuesTeam = arrayOfNulls<ContentValues>(jsonArrayPartnership.length())
                    for (i in 0 until jsonArrayPartnership.length()) {
                        val jsonPlayerData = jsonArrayPartnership.getJSONObject(i)
                        bulkValuesTeam[i] = Partnership(jsonPlayerData).contentValues
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.Partnership.TABLE, bulkValuesTeam)
                }

                if (jsonArraySquad != null) {
                    // LMD match playing squad
                    val bulkValuesTeam = arrayOfNulls<ContentValues>(jsonArraySquad.length())
                    for (i in 0 until jsonArraySquad.length()) {
                        val jsonPlayerData = jsonArraySquad.getJSONObject(i)
                        bulkValuesTeam[i] = PlayingSquad(jsonPlayerData).contentValues
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.MatchPlayingSquad.TABLE, bulkValuesTeam)
                }

                if (jsonArrayplayerBat != null) {
                    // LMD match player batting
                    val bulkValuesTeam = arrayOfNulls<ContentValues>(jsonArrayplayerBat.length())
                    for (i in 0 until jsonArrayplayerBat.length()) {
                        val jsonPlayerData = jsonArrayplayerBat.getJSONObject(i)
                        bulkValuesTeam[i] = PlayerBattingInfo(jsonPlayerData).contentValues
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.MatchPlayerBat.TABLE, bulkValuesTeam)
                }

                if (jsonArrayTeam != null) {
                    // LMD team
                    val bulkValuesTeam = arrayOfNulls<ContentValues>(jsonArrayTeam.length())
                    for (i in 0 until jsonArrayTeam.length()) {
                        val jsonPlayerData = jsonArrayTeam.getJSONObject(i)
                        bulkValuesTeam[i] = Team(jsonPlayerData, true).contentValue
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.TeamMaster.TABLE, bulkValuesTeam)
                }

                if(jsonArrayExtendedCommentary != null){
                    //LMD Extended commentary
                    val bulkValues = arrayOfNulls<ContentValues>(jsonArrayExtendedCommentary.length())
                    for (i in 0 until jsonArrayExtendedCommentary.length()) {
                        val jsonPlayerData = jsonArrayExtendedCommentary.getJSONObject(i)
                        bulkValues[i] = BallByBallExtendedCommentary(jsonPlayerData).contentValues
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.BallByBallExtendedCommentary.TABLE, bulkValues)

                }
            }
            //LMD end

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun rotateViewAnimation(duration: Int, from: Int, to: Int, view: ImageView) {
        // Rotates about the view centre; fillAfter keeps the end angle, so the arrow stays turned
        // after the animation.
        val rotate = RotateAnimation(from.toFloat(), to.toFloat(), Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = duration.toLong()
        rotate.fillAfter = true
        rotate.interpolator = LinearInterpolator()
        view.startAnimation(rotate)

    }

    fun set1stInnAdapter(matchInning: MatchInning) {

        // Binds innings 1: the adapter only when overs exist, then the header texts, then a touch
        // listener for bowler taps. The header shows team1 when the innings team id equals
        // team1Id, else team2.
        if(overData1stInn.size>0) {
            adapter1stInn = OverEditScorecardAdapterKt(R.layout.raw_over_edit_scorecard, overData1stInn, this, 1)
            binding.recycle1stInn.adapter = adapter1stInn
        }

        binding.tv1stInnTeamName.text = if(matchInning.teamId==team1Id) team1 else team2
        binding.tv1stInnScore.text = matchInning.scoreSummary
        binding.tv1stInnOvers.text = matchInning.overSummary
        binding.recycle1stInn.addOnItemTouchListener(object : OnItemClickListener(){

            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {

            }
            // Bowler taps open the picker for that over; the item position is the over's index in
            // overData1stInn. Non-scorers must captain the bowler's team, and the result returns
            // as RQUEST_CHANGE_BOWLER_INN1.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                if (view!!.id == R.id.tvBowler) {

                    if (!isScorer && !checkTeamCaptain(overData1stInn[position].bowlers!![0].teamId)) {
                        showBottomErrorBar(this@ScoreboardEditActivityKt, getString(R.string.error_edit_rights))
                        return
                    }

                    val intent =
                        Intent(this@ScoreboardEditActivityKt, ChangesPlayerActivityKt::class.java)
                    intent.putExtra("extra_player", overData1stInn[position].bowlers!![0])
                    intent.putExtra("teamId", overData1stInn[position].bowlers!![0].teamId)
                    intent.putExtra("match_id", matchId)
                    intent.putExtra("extra_is_bowler_change", true)
                    intent.putExtra("position", position)
                    startActivityForResult(intent, RQUEST_CHANGE_BOWLER_INN1)
                }
            }
            })
    }

    fun set2ndInnAdapter(matchInning: MatchInning) {

        // Same binding as innings 1, for innings 2 with RQUEST_CHANGE_BOWLER_INN2.
        if(overData2ndInn.size>0) {
            adapter2ndInn = OverEditScorecardAdapterKt(R.layout.raw_over_edit_scorecard, overData2ndInn, this, 2)
            binding.recycle2ndInn.adapter = adapter2ndInn
        }

        binding.tv2ndInnTeamName.text = if(matchInning.teamId==team1Id) team1 else team2
        binding.tv2ndInnScore.text = matchInning.scoreSummary
        binding.tv2ndInnOvers.text = matchInning.overSummary
        binding.recycle2ndInn.addOnItemTouchListener(object : OnItemClickListener(){

            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {

            }
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                if (view!!.id == R.id.tvBowler) {

                    if (!isScorer && !checkTeamCaptain(overData2ndInn[position].bowlers!![0].teamId)) {
                        showBottomErrorBar(this@ScoreboardEditActivityKt, getString(R.string.error_edit_rights))
                        return
                    }

                    val intent =
                        Intent(this@ScoreboardEditActivityKt, ChangesPlayerActivityKt::class.java)
                    intent.putExtra("extra_player", overData2ndInn[position].bowlers!![0])
                    intent.putExtra("teamId", overData2ndInn[position].bowlers!![0].teamId)
                    intent.putExtra("match_id", matchId)
                    intent.putExtra("extra_is_bowler_change", true)
                    intent.putExtra("position", position)
                    startActivityForResult(intent, RQUEST_CHANGE_BOWLER_INN2)
                }
            }
        })
    }

    fun set3rdInnAdapter(inning: MatchInning, position: Int) {
        //3rd Inning
        if (overData3rdInn.size > 0) {
            adapter3rdInn = OverEditScorecardAdapterKt(
                R.layout.raw_over_edit_scorecard,
                overData3rdInn,
                this, 3
            )
            binding.recycle3rdInn.adapter = adapter3rdInn
        }

        // Innings 3 also makes its header visible, which the innings 1 and 2 binders do not do.
        binding.lay3rdInn.visibility = View.VISIBLE

        binding.tv3rdInnTeamName.text = if (inning.teamId == team1Id) team1 else team2
        binding.tv3rdInnScore.text = inning.scoreSummary
        binding.tv3rdInnOvers.text = inning.overSummary

        binding.recycle3rdInn.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)

                // A refused tap falls into the else branch instead of returning, with the same
                // effect as the early return in innings 1 and 2.
                if (view!!.id == R.id.tvBowler) {
                    if (!isScorer && !checkTeamCaptain((overData3rdInn[position] as OverCommentaryData).bowlers!![0].teamId)) {
                        showBottomErrorBar(this@ScoreboardEditActivityKt, getString(R.string.error_edit_rights))
                    }else {
                        val intent =
                            Intent(this@ScoreboardEditActivityKt, ChangesPlayerActivityKt::class.java)
                        intent.putExtra(
                            "extra_player",
                            (overData3rdInn[position] as OverCommentaryData).bowlers!![0]
                        )
                        intent.putExtra(
                            "teamId",
                            (overData3rdInn[position] as OverCommentaryData).bowlers!![0].teamId
                        )
                        intent.putExtra("match_id", matchId)
                        intent.putExtra("extra_is_bowler_change", true)
                        intent.putExtra("position", position)
                        startActivityForResult(intent, RQUEST_CHANGE_BOWLER_INN3)
                    }
                }
            }
        })
    }

    fun set4thInnAdapter(inning: MatchInning) {
        //4th Inning
        if (overData4thInn.size > 0) {
            adapter4thInn = OverEditScorecardAdapterKt(
                R.layout.raw_over_edit_scorecard,
                overData4thInn,
                this,
                4
            )
            binding.recycle4thInn.adapter = adapter4thInn

        }

        // Innings 4 binding matches innings 3, with RQUEST_CHANGE_BOWLER_INN4.
        binding.lay4thInn.visibility = View.VISIBLE

        binding.tv4thInnTeamName.text = if (inning.teamId == team1Id) team1 else team2
        binding.tv4thInnScore.text = inning.scoreSummary
        binding.tv4thInnOvers.text = inning.overSummary

        binding.recycle4thInn.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)

                if (view!!.id == R.id.tvBowler) {
                    if (!isScorer && !checkTeamCaptain((overData4thInn[position] as OverCommentaryData).bowlers!![0].teamId)) {
                        showBottomErrorBar(this@ScoreboardEditActivityKt, getString(R.string.error_edit_rights))
                    }else {
                        val intent =
                            Intent(this@ScoreboardEditActivityKt, ChangesPlayerActivityKt::class.java)
                        intent.putExtra(
                            "extra_player",
                            (overData4thInn[position] as OverCommentaryData).bowlers!![0]
                        )
                        intent.putExtra(
                            "teamId",
                            (overData4thInn[position] as OverCommentaryData).bowlers!![0].teamId
                        )
                        intent.putExtra("match_id", matchId)
                        intent.putExtra("extra_is_bowler_change", true)
                        intent.putExtra("position", position)
                        startActivityForResult(intent, RQUEST_CHANGE_BOWLER_INN4)
                    }
                }
            }
        })
    }

    fun setBallType(ballType: String) {

        // Logs the new type against the old one before overwriting it, then uploads all match
        // info.
        addDataToChangeLog(getTitleOfChangeLog(), getString(R.string.bal_type_change_detail, ballType, this.ballType))

        this.ballType = ballType
        updateMatchInfo()
    }

    fun setMatchInfo(data: JSONObject) {

        // Fills match-info fields and views from the scorecard JSON and derives edit rights; it
        // runs on every score-detail load.
        groundName   = data.optString("ground_name")

        binding.tvGroundCity.text =
            Html.fromHtml(Utils.getUnderLineHtml(groundName) + ", " + Utils.getUnderLineHtml(data.optString("city_name")))

        ballType = data.optString("ball_type")
        binding.tvBallType.text =
            Html.fromHtml(Utils.getUnderLineHtml(ballType))

        roundId = data.optInt("tournament_round_id")
        groundId = data.optInt("ground_id")
        tournamentId = data.optInt("tournament_id")
        cityId = data.optInt("city_id")

        // A tournament match shows the round row and makes the user a scorer.
        if (tournamentId > 0) {
            binding.layRoundGroup.visibility = View.VISIBLE
            isScorer = true
            if (!Utils.isEmptyString(data.optString("tournament_round_name"))) {
                binding.tvRoundGroup.text =
                    Html.fromHtml(Utils.getUnderLineHtml(data.optString("tournament_round_name")))
            } else {
                binding.tvRoundGroup.text =
                    Html.fromHtml(getString(R.string.btn_title_add))
            }
        } else {
            binding.layRoundGroup.visibility = View.GONE
        }

        var teamA: JSONObject? = data.optJSONObject("team_a")
        var teamB: JSONObject? = data.optJSONObject("team_b")
        teamAId = teamA!!.optInt("id")
        teamBId = teamB!!.optInt("id")

        //team1Id - Team A must be winning team, i.e innings 1
        if (team1Id != teamAId) {
            // Example: team1Id 7 with team_a 9 and team_b 7 swaps the objects, giving teamAId 7
            // and teamBId 9.
            teamA = data.optJSONObject("team_b")
            teamB = data.optJSONObject("team_a")
            teamAId = teamA!!.optInt("id")
            teamBId = teamB!!.optInt("id")

        }

        val captainA = teamA?.optJSONObject("captain_info")
        val captainB = teamB?.optJSONObject("captain_info")

        val wkA = teamA?.optJSONObject("wicket_keeper_info")
        val wkB = teamB?.optJSONObject("wicket_keeper_info")

        // Missing captain or keeper objects give id 0.
        teamACaptainId = captainA?.optInt("player_id")?:0
        teamBCaptainId = captainB?.optInt("player_id")?:0

        teamAWicketKeeperId = wkA?.optInt("player_id")?:0
        teamBWicketKeeperId = wkB?.optInt("player_id")?:0

        binding.tvCaptains.text = Html.fromHtml(Utils.getUnderLineHtml(captainA?.optString("player_name", "")) + ", " + Utils.getUnderLineHtml(captainB?.optString("player_name", "")))

        // Keeper names join as "K1, K2" when both exist, a single name when one exists, and the
        // set-keeper prompt when neither does.
        var wicketKeepers = ""
        if (wkA != null && !Utils.isEmptyString(wkA.optString("player_name", ""))) {
            wicketKeepers = wkA.optString("player_name", "") ?: ""
        }
        if (!Utils.isEmptyString(wkB?.optString("player_name", ""))) {
            if (wicketKeepers.isNotBlank()) {
                wicketKeepers += ", " + wkB?.optString("player_name", "")
            } else {
                wicketKeepers =
                    if (wkB == null) "" else wkB.optString("player_name", "") ?: ""
            }
        }

        binding.tvWicketKeepers.text =
            Html.fromHtml(if (Utils.isEmptyString(wicketKeepers)) "<u>" + getString(R.string.set_keeper) + "</u>" else Utils.getUnderLineHtml(
                wicketKeepers
            ))

        // Outside tournaments a user who is neither captain becomes a scorer, while a captain
        // keeps captain rights only. Once true it is never set back to false.
        if (!isScorer) {
            isScorer = myId != teamACaptainId && myId != teamBCaptainId
        }

    }

    fun setMatchOfficials() {
        matchOfficialAdapterKt = MatchOfficialsAdapter(R.layout.raw_match_official_list, matchOfficials, this)
        binding.recyclerviewMatchOfficials.adapter = matchOfficialAdapterKt
    }

    fun setNewBowlerId(inn: Int, newBowlerId: Int) {
        // Sets every ball in the over at index newBowlerId of innings inn to newPlayer, marks it
        // edited and saves it. Innings 1 needs newPlayer set; the others fall back to id 0.
        if (inn == 1) {
            for (j in overData1stInn[newBowlerId].balls!!.indices) {
                overData1stInn[newBowlerId].balls!![j].bowlerPlayerID = newPlayer?.pkPlayerId!!
                overData1stInn[newBowlerId].balls!![j].edit = true
                NorviRex.getApp().database.updateBallAfterChanges(overData1stInn[newBowlerId].balls!![j])
            }
        } else if (inn == 2) {
            for (j in overData2ndInn[newBowlerId].balls!!.indices) {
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

        // The old guide is hidden before a new builder replaces it, so only one is visible.
        if (showcaseViewBuilder != null)
            showcaseViewBuilder?.hide()

        // A language tap rebuilds the guide through a recursive call; a tap on the target hides
        // it.
        val listener = View.OnClickListener { clickedView ->
            when (clickedView.id) {
                R.id.tvShowCaseLanguage -> {
                    // Show the guide again so it picks up the chosen language
                    showcaseViewBuilder?.hide()
                    showBallHelp(targetView)
                }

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

        // Same flow as showBallHelp with the change-batsman texts; the bowler and match-info
        // guides below follow it too.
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
        // Local progress dialog, dismissed in the callback on both outcomes.
        val dialog = Utils.showProgress(this, true)
        val jsonSyncScore = JSONObject()
        try {
            // Payload: match id, the change log, the squad flag and every match table read from
            // the local database under its table name, the same keys processSyncRequest reads.
            jsonSyncScore.put("match_id", matchId)
            jsonSyncScore.put("change", changeData)
            jsonSyncScore.put("is_squad_update", isSquadChange)

            val matches: JSONArray = NorviRex.getApp().database.getSyncDataOfMatch(matchId)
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

        // Converts the payload to a Gson JsonObject using the instance from getCommentaryApi. A
        // JSONException above is only printed, and the payload built so far is still sent.
        val gsonObject = gson.fromJson(jsonSyncScore.toString(), JsonObject::class.java)
        ApiCallManager.enqueue("syc_scoring_data", NorviRex.apiClient.syncScoringAfterEdit(Utils.udid(this), NorviRex.getApp().accessToken, gsonObject), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                dialog?.dismiss()
                // Errors are only logged; the change log is neither cleared nor resent.
                if (errorResponse != null) {
                    Logger.d("sync err $errorResponse")
                    return
                }
                Logger.d("sync JSON ${baseResponse?.jsonObject}")
            }
        })
    }

    fun updateMatchInfo() {
        // Uploads every editable match-info field at once. On success a positive returned ground
        // id is written to the local match row and the score detail is reloaded without rebuilding
        // innings, which refreshes names through setMatchInfo; errors are only logged.
        val data = JsonObject()
        data.addProperty("match_id", matchId)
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
                    val jsonObject = baseResponse!!.jsonObject
                    Logger.d("update JSON $jsonObject")
                    Utils.showToast(this@ScoreboardEditActivityKt, this@ScoreboardEditActivityKt.getString(R.string.match_info_updated), 2, true)
                    val newGroundId = jsonObject.optInt("ground_id")
                    if (newGroundId > 0) {
                        val values = ContentValues()
                        values.put(NorviRexContract.MatchMaster.C_FK_GROUNDID, newGroundId)
                        NorviRex.getApp().database.updateMatch(matchId, values)
                    }
                    getMatchScoreDetail(true)
                }
            }
        })
    }
}
