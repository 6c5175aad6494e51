package com.norvirex.norvirex.scorecardedit

import android.app.Dialog
import android.content.Intent
import android.text.Html
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.OnMatchOverClickListner
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityScoreboardEditBinding
import com.norvirex.norvirex.model.MatchInning
import com.norvirex.norvirex.model.OverBall
import com.norvirex.norvirex.model.OverCommentaryData
import com.google.gson.Gson
import org.json.JSONObject

class ScoreboardEditActivityKt : BaseActivity(), View.OnClickListener,
    OnMatchOverClickListner, InsightsFilter {

    lateinit var binding: ActivityScoreboardEditBinding
    lateinit var dialog: Dialog
    internal lateinit var gson: Gson
    private var teamAId: Int = 0
    private var teamBId: Int = 0
    private var team1Id: Int = 0
    private var teamACaptainId: Int = 0
    private var teamAWicketKeeperId: Int = 0
    private var teamBCaptainId: Int = 0
    private var teamBWicketKeeperId: Int = 0
    private var team1: String? = null
    private var team2: String? = null
    internal var overData3rdInn = ArrayList<Any>()
    internal var overData4thInn = ArrayList<Any>()

    internal lateinit var adapter1stInn: OverEditScorecardAdapterKt
    internal lateinit var adapter2ndInn: OverEditScorecardAdapterKt
    internal lateinit var adapter3rdInn: OverEditScorecardAdapterKt
    internal lateinit var adapter4thInn: OverEditScorecardAdapterKt


    private val RQUEST_CHANGE_BOWLER_INN3 = 2
    private val RQUEST_CHANGE_BOWLER_INN4 = 3
    private var ballType: String = ""
    var groundName: String = ""
    var isScorer: Boolean = false
    var myId: Int = 0
    var cityId: Int = 0
    var roundId: Int = 0
    var groundId: Int = 0
    var tournamentId: Int = 0
    var matchInningsSize: Int = 0
    private lateinit var matchOfficialAdapterKt: MatchOfficialsListAdapter
    private val matchOfficials = ArrayList<Any>()
    var ballView: View? = null
    var bowlerView: View? = null
    var batsmanView: View? = null
    lateinit var editBall: OverBall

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

                if (view!!.id == R.id.tvBowler) {
                    if (!isScorer() && !checkTeamCaptain((overData3rdInn[position] as OverCommentaryData).bowlers!![0].teamId)) {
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
                    if (!isScorer() && !checkTeamCaptain((overData4thInn[position] as OverCommentaryData).bowlers!![0].teamId)) {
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

        addDataToChangeLog(titleOfChangeLog, getString(R.string.bal_type_change_detail, ballType, this.ballType))

        this.ballType = ballType
        updateMatchInfo()
    }


    fun setMatchInfo(data: JSONObject) {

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
            teamA = data.optJSONObject("team_b")
            teamB = data.optJSONObject("team_a")
            teamAId = teamA!!.optInt("id")
            teamBId = teamB!!.optInt("id")

        }

        val captainA = teamA?.optJSONObject("captain_info")
        val captainB = teamB?.optJSONObject("captain_info")

        val wkA = teamA?.optJSONObject("wicket_keeper_info")
        val wkB = teamB?.optJSONObject("wicket_keeper_info")

        teamACaptainId = captainA?.optInt("player_id")?:0
        teamBCaptainId = captainB?.optInt("player_id")?:0

        teamAWicketKeeperId = wkA?.optInt("player_id")?:0
        teamBWicketKeeperId = wkB?.optInt("player_id")?:0

        binding.tvCaptains.text = Html.fromHtml(Utils.getUnderLineHtml(captainA?.optString("player_name", "")) + ", " + Utils.getUnderLineHtml(captainB?.optString("player_name", "")))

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

        if (!isScorer) {
            isScorer = myId != teamACaptainId && myId != teamBCaptainId
        }

    }

    fun setMatchOfficials() {
        matchOfficialAdapterKt = MatchOfficialsListAdapter(R.layout.raw_match_official_list, matchOfficials, this)
        binding.recyclerviewMatchOfficials.adapter = matchOfficialAdapterKt
    }


}
