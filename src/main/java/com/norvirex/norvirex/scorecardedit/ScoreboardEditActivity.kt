package com.norvirex.norvirex.scorecardedit

import android.app.Dialog
import android.content.ContentValues
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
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
import com.norvirex.norvirex.database.NorviRexContract.MatchPlayingSquad
import com.norvirex.norvirex.databinding.ActivityScoreboardEditBinding
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.model.BallStatistics
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.OverBall
import com.norvirex.norvirex.model.Player
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Scoreboard edit screen: keeps the change log, adds players to the playing
 * squad and offers the edit options for a ball.
 */
class ScoreboardEditActivityKt : BaseActivity(),View.OnClickListener,OnMatchOverClickListner, InsightsFilter {

    lateinit var binding:ActivityScoreboardEditBinding

    internal var matchId = 0
    var roundId = 0
    var tournamentId = 0
    var groundId = 0
    var teamAId = 0
    var teamBId = 0
    var teamAWicketKeeperId: Int = 0
    var teamBWicketKeeperId: Int = 0
    var teamACaptainId: Int = 0
    var teamBCaptainId: Int = 0

    /**
     * Request codes 1 to 17 are all distinct, so each returning screen can be told apart.
     */
    val REQUEST_PICK_GROUND: Int = 17
    val REQUEST_CHANGE_PLAYING_SQUAD: Int = 16
    val REQUEST_MAP_ROUNDS: Int = 15
    val RQUEST_MATCH_OFFICIAL: Int = 14
    var matchResult: String = ""
    var team1: String = ""
    var team2: String = ""
    var ballType: String = ""
    var groundName: String = ""

    var team1Id = 0
    var team2Id = 0
    var gson: Gson? = null
    var isLiveMatch = false
    var cityId = 0

    var lastBall: BallStatistics? = null
    var matchInningsSize = 0

    /**
     * One over list and one adapter per innings, for up to four innings.
     */
    var overData1stInn = arrayListOf<Any>()
    var overData2ndInn = arrayListOf<Any>()
    var overData3rdInn = arrayListOf<Any>()
    var overData4thInn = arrayListOf<Any>()
    var adapter1stInn: OverEditScorecardAdapterKt? = null
    var adapter2ndInn: OverEditScorecardAdapterKt? = null
    var adapter3rdInn: OverEditScorecardAdapterKt? = null
    var adapter4thInn: OverEditScorecardAdapterKt? = null
    var listMatchInning = arrayListOf<Any>()

    /**
     * Bowler, batsman and ball changes each get one code per innings, from innings 1 to 4.
     */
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
    val RQUEST_PREVIEW = 13

    private var editBallParentPosition = 0
    private var editBallPosition = 0
    private var editBallInnings = 0
    private var editBall: OverBall? = null
    var isScorer: Boolean = false

    /**
     * Change log built up by addDataToChangeLog while this screen is open.
     */
    var changeData = JSONArray()
    lateinit var dialog: Dialog
    var myId = 0

    var newPlayer: Player? = null
    var oldPlayer: Player? = null
    val matchOfficials = arrayListOf<Any>()
    var matchOfficialAdapterKt: MatchOfficialsListAdapter? = null

    var currentInning: Int = 0
    var oldPlayerList = arrayListOf<Any>()
    var matchInning: Int = 0
    var isSquadChange: Int = 0
    var isSuperOver: Int = 0

    var batsmanView: View? = null
    var bowlerView: View? = null
    var ballView: View? = null

    var showcaseViewBuilder: ShowcaseViewBuilder? = null

    fun alertDeleteOption(ball: OverBall, editBallPosition: Int, editBallParentPosition: Int, editBallInnings: Int) {
        // The ball and its positions are saved in fields before the dialog opens, because the
        // dialog itself only receives the option list.
        setEditBall(ball)
        this.editBallPosition = editBallPosition
        this.editBallParentPosition = editBallParentPosition
        this.editBallInnings = editBallInnings

        // Option order matters: "edit ball" sits at index 0 and "delete ball" at index 1.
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
        // Extra type 1 gives the wide-ball title; every other value gives the no-ball title.
        bundle.putString("dialog_title", getString(if (ball.extraTypeId  == 1) R.string.wide_ball else R.string.no_ball))
        bundle.putString("filterType", "")
        bundle.putParcelableArrayList("filter_data", data)
        // -1 is not an index of the option list, so the dialog opens with neither option marked.
        bundle.putInt("selectedFilter", -1)

        editDialogFragment.arguments = bundle

        editDialogFragment.isCancelable = true
        val fragmentManager = supportFragmentManager
        editDialogFragment.show(fragmentManager, "fragment_alert")
    }

    fun addPlayerInSquad(teamId: Int) {
        // newPlayer must be set before this call; the !! throws a NullPointerException if it is
        // null.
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
                errorResponse?.let {
                    Logger.d("err $it")
                }

                try {
                    // Flags that the playing squad was changed on this screen.
                    isSquadChange = 1

                    // The added player joins with every role flag at 0, so they are not a captain,
                    // wicket keeper, substitute or impact player.
                    var values = ContentValues()
                    values.put(MatchPlayingSquad.C_FK_MATCHID, matchId)
                    values.put(MatchPlayingSquad.C_FK_TEAMID, teamId)
                    // newPlayer is read again when the response arrives, so it takes whatever
                    // value the field holds at that moment.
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
     * Each call appends one entry in call order, and repeated titles are not merged. For example,
     * addDataToChangeLog("Ground", "Main") on an empty log gives
     * [{"title":"Ground","detail":"Main"}].
     */
    fun addDataToChangeLog(title: String, detail: String) {
        val logObject = JSONObject()
        logObject.put("title", title)
        logObject.put("detail", detail)
        changeData.put(logObject)
        Logger.d("addDataToChangeLog ${changeData}")
    }
}
