package com.norvirex.norvirex.scorecardedit

import android.app.Activity
import android.content.Intent
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.OnMatchOverClickListner
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityScoreboardEditBinding
import com.norvirex.norvirex.matches.MatchOfficialSelectionActivity
import com.norvirex.norvirex.matches.MatchTeamActivity
import com.norvirex.norvirex.model.OverBall
import com.norvirex.norvirex.model.OverCommentaryData
import com.norvirex.norvirex.model.PlayerDetail
import com.norvirex.norvirex.search.CityGroundSearchActivityKt
import com.norvirex.norvirex.tournament.MapRoundsGroupsActivityKt
import com.orhanobut.logger.Logger
import org.json.JSONArray

class ScoreboardEditActivityKt : BaseActivity(), View.OnClickListener,
    OnMatchOverClickListner, InsightsFilter {
    lateinit var binding: ActivityScoreboardEditBinding
    var tournamentId: Int = 0
    var matchId: Int = 0
    var currentInning: Int = 0
    var team1Id = 0
    var team2Id = 0
    var roundId: Int = 0
    var team1: String? = null
    var team2: String? = null
    val REQUEST_PICK_GROUND: Int
    val REQUEST_CHANGE_PLAYING_SQUAD: Int
    val REQUEST_MAP_ROUNDS: Int
    val RQUEST_MATCH_OFFICIAL: Int
    var cityId = 0
    var groundId = 0
    var editBallPosition = 0
    var editBallParentPosition = 0
    var editBallInnings = 0
    /**
     * One over list per innings, picked by the innings number 1 to 4 in the click handlers.
     */
    var overData1stInn = ArrayList<OverCommentaryData>()
    var overData2ndInn = ArrayList<OverCommentaryData>()
    var overData3rdInn = ArrayList<OverCommentaryData>()
    var overData4thInn = ArrayList<OverCommentaryData>()
    var isScorer: Boolean = false
    var isLiveMatch=false
    val RQUEST_CHANGE_BATSMAN_INN1: Int
    val RQUEST_CHANGE_BATSMAN_INN2: Int
    val RQUEST_CHANGE_BATSMAN_INN3: Int
    val RQUEST_CHANGE_BATSMAN_INN4: Int
    /**
     * Collects the edits made on this screen; its length decides whether onBackPressed returns
     * data.
     */
    var changeData = JSONArray()


    /**
     * id 1 asks to delete the selected ball, id 0 reopens the edit dialog for the ball saved in
     * editBallPosition, editBallParentPosition and editBallInnings; null or any other id does
     * nothing.
     */
    override fun onApplyFilter(id: Int?, playername: String?) {
        when (id) {
            1 -> {
                // delete

                Utils.showAlertNew(
                    this@ScoreboardEditActivityKt, getString(R.string.title_delete_ball),
                    getString(R.string.msg_delete_ball), "", true, 1, getString(R.string.yes_i_am_sure),
                    getString(R.string.btn_cancel),
                    { type, positiveBtn ->
                        if (positiveBtn) {
                            // Confirming the delete only logs here; the ball lists and changeData
                            // stay as they were.
                            Logger.d("api called")
                        }
                    },
                    false
                )
            }

            0 -> {
                //edit ball
                editBallOption(
                    getEditBall(),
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
            val returnIntent = Intent()
            // The change list is passed back as one JSON array string, not as parcelled objects.
            returnIntent.putExtra("filter_data_list", changeData.toString())
            setResult(Activity.RESULT_OK, returnIntent)

        }
        finish()
    }


    override fun onBallClick(ball: OverBall, pos: Int, parentPos: Int, inning: Int) {
        Logger.d("${ball.ball}  pos $pos  parnt pos $parentPos" )

        // Scorers may edit any ball, but an extra with no dismissal gets only the delete option
        // instead of the edit dialog.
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
        Logger.d("${player.playerName}  pos $pos  parnt pos $parentPos" )

        val intent = Intent(this@ScoreboardEditActivityKt, ChangesPlayerActivityKt::class.java)
        var reqCode = 0;
        // Innings 1 to 4 pick the matching list and request code; any other value sends no player
        // and keeps request code 0.
        when(inning) {
            1 -> {
                // Throws if this over has no batsmen list or pos or parentPos is out of range.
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


        // The intent is fully built before the rights check, so a refused click only wastes that
        // work.
        if(isScorer){
            // allow to edit all ball
            startActivityForResult(intent, reqCode)
        } else {
            // A non-scorer may change a batsman only when checkTeamCaptain passes for that
            // player's own team.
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
        // Throws on a null view; the header layout and its arrow share one toggle per section.
        when (v!!.id) {
            R.id.lay1stInn,
            R.id.ivArrow1st -> {
                // Visibility of the list decides the direction, so a double tap expands then
                // collapses again.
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
                if(isScorer){
                    val intent = Intent(this@ScoreboardEditActivityKt, CityGroundSearchActivityKt::class.java)
                    // false opens the search in ground mode, scoped by the current city and
                    // tournament.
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
                if(isScorer){
                    val intent = Intent(this@ScoreboardEditActivityKt, MatchTeamActivity::class.java)
                    intent.putExtra("matchId", matchId)
                    intent.putExtra("team1", team1)
                    intent.putExtra("team2", team2)
                    intent.putExtra("team_A", team1Id)
                    intent.putExtra("team_B", team2Id)
                    intent.putExtra("change_playing_squad", true)
                    intent.putExtra("is_edit_score", true)
                    // Passes the current innings so the squad screen knows how far the match has
                    // gone.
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
                    // Index 0 marks the match info section, apart from innings 1 to 4.
                    collapse(binding.layMatchInfoDetail, 0, binding.ivArrowMatchInfo)
                } else {
                    expand(binding.layMatchInfoDetail,0, binding.ivArrowMatchInfo )
                }
            }
            R.id.btnPublish -> {
                // Publishing is open to every user; no isScorer check is made before this task
                // starts.
                GenerateNewData(true).execute()
            }

            R.id.tvAddOfficials -> {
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
}
