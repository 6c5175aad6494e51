package com.norvirex.norvirex.scorecardedit

import android.app.Activity
import android.content.Intent
import android.view.View
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.OnMatchOverClickListner
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityScoreboardEditBinding
import com.norvirex.norvirex.model.Ground
import com.norvirex.norvirex.model.OverBall
import com.norvirex.norvirex.model.OverCommentaryData
import com.norvirex.norvirex.model.Player
import com.orhanobut.logger.Logger

/**
 * Receives results from the scorecard editing screens, applies each edit to the local copy and
 * database, and records ground, captain and wicket-keeper changes in a change log.
 */
class ScoreboardEditActivityKt : BaseActivity(), View.OnClickListener, OnMatchOverClickListner, InsightsFilter {

    val REQUEST_PICK_GROUND = 111
    val RQUEST_MATCH_OFFICIAL = 113
    var matchId = 0
    var isLiveMatch = false
    lateinit var binding: ActivityScoreboardEditBinding
    var team1Id = 0
    var team2Id = 0
    var team1: String = ""
    var team2: String = ""
    var groundName: String = ""
    var groundId = 0
    var newPlayer: Player? = null
    var oldPlayer: Player? = null

    var teamAWicketKeeperId: Int = 0
    var teamBWicketKeeperId: Int = 0
    var teamACaptainId: Int = 0
    var teamBCaptainId: Int = 0
    val REQUEST_CHANGE_PLAYING_SQUAD = 901
    /**
     * One list per innings. A ball edit's "extra_parent_position" indexes the over in this list
     * and "position" indexes the ball within that over.
     */
    var overData1stInn: ArrayList<OverCommentaryData> = ArrayList()
    var overData2ndInn: ArrayList<OverCommentaryData> = ArrayList()
    var overData3rdInn: ArrayList<OverCommentaryData> = ArrayList()
    var overData4thInn: ArrayList<OverCommentaryData> = ArrayList()
    // change player of an innings
    val RQUEST_CHANGE_BOWLER_INN1 = 2001
    val RQUEST_CHANGE_BOWLER_INN2 = 2002
    val RQUEST_CHANGE_BOWLER_INN3 = 2003
    val RQUEST_CHANGE_BOWLER_INN4 = 2004

    /**
     * The last digit of each change request code is the innings number (1 to 4). 200x is bowler,
     * 201x is batsman and 202x is a single ball.
     */
    val RQUEST_CHANGE_BATSMAN_INN1 = 2011
    val RQUEST_CHANGE_BATSMAN_INN2 = 2012
    val RQUEST_CHANGE_BATSMAN_INN3 = 2013
    val RQUEST_CHANGE_BATSMAN_INN4 = 2014
    val RQUEST_CHANGE_BALL_INN1 = 2021
    val RQUEST_CHANGE_BALL_INN2 = 2022
    val RQUEST_CHANGE_BALL_INN3 = 2023
    val RQUEST_CHANGE_BALL_INN4 = 2024
    val RQUEST_PREVIEW = 2030
    val REQUEST_MAP_ROUNDS = 222
    /**
     * Only RESULT_OK results are handled. Cancelled or failed results change nothing. Every
     * handled branch expects a non-null Intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            //change player of innings
            if (requestCode == RQUEST_CHANGE_BOWLER_INN1 || requestCode == RQUEST_CHANGE_BOWLER_INN2 || requestCode == RQUEST_CHANGE_BOWLER_INN3 || requestCode == RQUEST_CHANGE_BOWLER_INN4) {
                newPlayer = data!!.extras?.getParcelable("Selected Player")
                oldPlayer = data.extras?.getParcelable("extra_old_player")

                // The third argument is true for a bowler replacement and false for a batsman
                // replacement. The intent is passed on whole so the sheet can read the chosen and
                // old players itself.
                val fragment = ReplacePlayerBottomSheetFragmentKt.newInstance(
                        requestCode,
                        data,
                        true
                )

                // The sheet cannot be dismissed by back or an outside tap, so the user must
                // complete or explicitly leave the replacement.
                fragment.isCancelable = false
                fragment.show(supportFragmentManager, "")
                // Any accepted edit makes the publish button visible. It is never hidden again in
                // this handler.
                binding.btnPublish.visibility = (View.VISIBLE)

            } else if (requestCode == RQUEST_CHANGE_BATSMAN_INN1 ||
                    requestCode == RQUEST_CHANGE_BATSMAN_INN2 ||
                    requestCode == RQUEST_CHANGE_BATSMAN_INN3 ||
                    requestCode == RQUEST_CHANGE_BATSMAN_INN4) {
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
                // The old ball is read before the list slot is overwritten, so both the change log
                // and the dismissal comparison below see the previous values.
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
                // Captains and keepers are re-read from the database after the squad screen and
                // compared with the cached ids. The cache is updated only after logging, because
                // the log uses the old ids as the "from" side.
                val current_captain_aPlayer = NorviRex.getApp().database.getCaptainPlayer(matchId, team1Id)
                val captainIdA = current_captain_aPlayer?.pkPlayerId
                val current_captain_bPlayer = NorviRex.getApp().database.getCaptainPlayer(matchId, team2Id)
                val captainIdB = current_captain_bPlayer?.pkPlayerId

                val currentKeeperA = NorviRex.getApp().database.getCurrentKeeper(team1Id, matchId)
                val keeperIdA = currentKeeperA?.pkPlayerId
                val currentKeeperB = NorviRex.getApp().database.getCurrentKeeper(team2Id, matchId)
                val keeperIdB = currentKeeperB?.pkPlayerId

                // A missing current captain still counts as a change and is logged with the name
                // lookup for id 0.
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

                if (keeperIdA == null || teamAWicketKeeperId != keeperIdA) {
                    // "Changed to" is used when both the old and new keeper are known. If only the
                    // new keeper is known, just the new one is named. With no current keeper,
                    // nothing is logged.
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

                // Cached ids are overwritten only by positive ids. A missing captain or keeper
                // keeps the previous id, so the same difference is logged again on the next squad
                // change.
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
                // Both map rounds and match officials reload the full score detail instead of
                // patching local state.
                getMatchScoreDetail(true)
            } else if (requestCode == RQUEST_MATCH_OFFICIAL) {
                getMatchScoreDetail(true)
            } else if (requestCode == REQUEST_PICK_GROUND) {
                if (data!!.extras != null) {
                    // Throws if the extras exist but carry no ground.
                    val ground: Ground = data.extras!!.getParcelable("extra_ground_id")!!
                    val groundID = ground.pkGroundId

                    // Compared before groundId is overwritten. The log gets the new name first and
                    // the previous name second.
                    if (groundId != groundID) {
                        addDataToChangeLog(getTitleOfChangeLog(),
                                getString(R.string.ground_change_detail,
                                        ground.groundName, groundName))
                    }

                    // The cached name is replaced only when the picked ground has id 0. For any
                    // other id, groundName keeps its previous value.
                    if (groundID == 0) {
                        groundName = ground.groundName
                    }

                    groundId = groundID
                    Logger.d("ground name " + ground.groundName + "  ground ID " + ground.pkGroundId)
                }
                // Runs even when the result carried no extras, so match info is refreshed with
                // unchanged ground values.
                updateMatchInfo()
            }
        }
    }

}
