/*
 * Applies one scored delivery to a match in progress: a ScoringRule describing the ball's outcome
 * drives updates inside a ScoringRuleData to the striker, the bowler, the batting-team total,
 * overs, strike rotation and dismissals, and most changes are written straight to
 * NorviRex.database as ContentValues. updateScore is the main path; it calls manageOut for
 * dismissals, the batter, bowler and fielder milestone checks, and pairCricketLooseAwardRun. At
 * the end it compares old and new totals in fifty-run steps to decide which match notes to insert.
 * updateSuperOverScore and manageOutSuperOver make the matching in-memory changes for a super-over
 * ball and write nothing to the database. The public fields hold before-and-after scores, the
 * current pair of batters and the partnership for the ball being processed, and each updateScore
 * call overwrites them.
 */
package com.norvirex.norvirex.scoring

import android.content.ContentValues
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.model.BallByBallExtendedCommentary
import com.norvirex.norvirex.model.Partnership
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.ScoringRule
import com.norvirex.norvirex.model.ScoringRuleData
import com.norvirex.norvirex.model.scoring.PlayerMilestone
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.constants.ScreenStrings
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import kotlin.math.abs

/**
 * The class takes no dependencies; every persistence call goes through the NorviRex.database
 * singleton. Many calls use ?., so a null database skips that write while the in-memory objects
 * are still changed, but some calls dereference the database directly.
 */
class ScoringManager {

    /*
        Old score to match with new score and send match commentary, note to team, note to batsman
     */
    var oldTotalScore = 0
    /**
     * Batting-team total after the ball, read at the end of updateScore. Its value integer-divided
     * by 50 is compared with oldTotalScore / 50 to decide whether a team fifty note is inserted.
     */
    var newTotalScore = 0
    /**
     * Runs of batsmanA and batsmanB as they stood when updateScore began. The new values below are
     * read before a dismissed batter's slot is replaced, so each old/new pair describes the player
     * who started the ball in that slot.
     */
    var oldPlayerAScore = 0
    /**
     * Filled from batsmanA and batsmanB after the run, strike and out updates, and compared with
     * the old values at fifty-run steps.
     */
    var newPlayerAScore = 0
    var oldPlayerBScore = 0
    var newPlayerBScore = 0
    /**
     * Runs of the current partnership at the start of the ball. It is only assigned when
     * scoringRuleData.partnership is non-null; otherwise it keeps whatever value it already held.
     */
    var oldPartnership = 0
    /**
     * Partnership runs after the ball. After a wicket it is read from the finished stand reloaded
     * from the database, before a new partnership replaces it.
     */
    var newPartnership = 0
    /**
     * The partnership passed to insertMatchNoteOfPartnership. After a wicket this is the reloaded
     * finished stand, not the new one created for the incoming batter.
     */
    var partnership: Partnership? = null
    /**
     * Per-ball deltas: runs and balls this delivery added to batsmanA (playerArun, playerAball)
     * and batsmanB (playerBrun, playerBball). Only the striker's slot can receive a non-zero
     * value. These four are passed to updatePartnership or updatePartnershipEveyBall.
     */
    var playerArun = 0
    var playerBrun = 0
    var playerAball = 0
    var playerBball = 0
    /**
     * Scratch copies of the striker's runs and balls taken just before an update; subtracting them
     * from the updated values yields the deltas above.
     */
    var playerRunOld = 0
    var playerBallOld = 0
    /**
     * The players in slots A and B when the ball began, captured before any replacement, so a
     * fifty note can name a batter who was dismissed on this ball.
     */
    var playerA: Player? = null
    var playerB: Player? = null

    /**
     * Applies one regular delivery and returns the same ScoringRuleData instance after mutating
     * it. The steps run in a fixed order: striker runs, balls faced, bowler runs or dots, bowler
     * balls, team total and lead/trail, team overs and maiden check, strike rotation, byes to
     * keeper, then either dismissal handling or the per-ball partnership update, then the
     * completed-over summary and the fifty notes. Later steps depend on earlier ones; for example,
     * the out branch copies the runs and balls just credited. batsmanA and batsmanB are
     * dereferenced with !!, so both must be non-null on entry.
     */
    fun updateScore(
        rule: ScoringRule,
        scoringRuleData: ScoringRuleData,
        finalInningOver: String?
    ): ScoringRuleData {
        //update score, over, partnership and check for rotate strike

        /*
            Old score to match with new score and send match commentary, note to team, note to batsman
         */
        oldTotalScore = scoringRuleData.battingTeamMatchDetail.totalRun
        // These snapshots are taken before anything changes. batsmanA and batsmanB are required
        // here even when the ball ends the innings.
        oldPlayerAScore = scoringRuleData.batsmanA!!.battingInfo.runScored
        oldPlayerBScore = scoringRuleData.batsmanB!!.battingInfo.runScored
        if (scoringRuleData.partnership != null) {
            oldPartnership = scoringRuleData.partnership!!.runs
        }
        // The deltas and scratch values are reset on every call, so a batter that no branch
        // touches contributes zero to the partnership update.
        playerArun = 0
        playerBrun = 0
        playerAball = 0
        playerBball = 0
        playerRunOld = 0
        playerBallOld = 0
        // The striker is whichever of batsmanA and batsmanB has isStriker set. Runs reach that
        // player through updateRunScored, which reads the rule and currentBall, and the score
        // columns are saved at once.
        if (rule.updateBatsmanScore == 1) {
            var player: Player? = null
            if (scoringRuleData.batsmanA!!.battingInfo.isStriker) {
                player = scoringRuleData.batsmanA!!
            } else {
                player = scoringRuleData.batsmanB!!
            }

            playerRunOld = player!!.battingInfo.runScored

            player.battingInfo.updateRunScored(
                rule,
                scoringRuleData!!.currentBall
            )
            NorviRex.database?.updateBatInfo(
                player.battingInfo.pkPlayerBatId,
                player.battingInfo.contentValueScoreUpdate
            )

            // The delta is assigned to slot A or B by checking the striker flag again. Example: a
            // striker on 12 who now has 16 gives playerArun = 16 − 12 = 4, and playerBrun stays 0.
            if (scoringRuleData.batsmanA!!.battingInfo.isStriker) {
                playerArun = player.battingInfo.runScored - playerRunOld
                scoringRuleData.batsmanA = player
            } else {
                playerBrun = player.battingInfo.runScored - playerRunOld
                scoringRuleData.batsmanB = player
            }
            //check and update milestone for batsman
            checkAndUpdateBatterMilestoneData(player, scoringRuleData)
        } else if ("bye".equals(rule.extraType, true) ||
            "leg_bye".equals(rule.extraType, true) ||
            "no_ball_bye".equals(rule.extraType, true) ||
            "no_ball_leg_bye".equals(rule.extraType, true) ||
            "no_ball_bye_l".equals(rule.extraType, true) ||
            "no_ball_leg_bye_l".equals(rule.extraType, true) ||
            "hit_the_ball_twice".equals(rule.outType, true) ||
            ("no_ball".equals(rule.extraType, true) && scoringRuleData.currentBall!!.extraRun == 0)
        ) {
            // Reached for byes, leg byes, the no-ball bye variants, hit_the_ball_twice, or a plain
            // no_ball whose extraRun is 0. The striker is credited through updateDotBall rather
            // than updateRunScored, and the run delta is still measured the same way.
            var player: Player? = null
            if (scoringRuleData.batsmanA!!.battingInfo.isStriker) {
                player = scoringRuleData.batsmanA!!
            } else {
                player = scoringRuleData.batsmanB!!
            }

            playerRunOld = player!!.battingInfo.runScored

            player.battingInfo.updateDotBall()
            NorviRex.database?.updateBatInfo(
                player.battingInfo.pkPlayerBatId,
                player.battingInfo.contentValueScoreUpdate
            )

            if (scoringRuleData.batsmanA!!.battingInfo.isStriker) {
                playerArun = player.battingInfo.runScored - playerRunOld
                scoringRuleData.batsmanA = player
            } else {
                playerBrun = player.battingInfo.runScored - playerRunOld
                scoringRuleData.batsmanB = player
            }
        } else {
            //jus increase ball count if count_ball is set to 1 in rule for batsman
            if (rule.countBallForBatsman == 1 && rule.isOut) {
                // Any other rule that neither credits batter runs nor matches the extras above
                // gives the striker a dot only when the ball counts for the batsman and is a
                // dismissal. A wide or another non-counting ball leaves the striker untouched
                // here.
                var player: Player? = null
                if (scoringRuleData.batsmanA!!.battingInfo.isStriker) {
                    player = scoringRuleData.batsmanA!!
                } else {
                    player = scoringRuleData.batsmanB!!
                }

                playerRunOld = player!!.battingInfo.runScored
                player.battingInfo.updateDotBall()
                NorviRex.database?.updateBatInfo(
                    player.battingInfo.pkPlayerBatId,
                    player.battingInfo.contentValueScoreUpdate
                )

                if (scoringRuleData.batsmanA!!.battingInfo.isStriker) {
                    playerArun = player.battingInfo.runScored - playerRunOld
                    scoringRuleData.batsmanA = player
                } else {
                    playerBrun = player.battingInfo.runScored - playerRunOld
                    scoringRuleData.batsmanB = player
                }
            }
        }

        //check for count_ball
        if (rule.countBallForBatsman == 1) {
            // This step is separate from the run branches above. When the ball counts for the
            // batsman, the striker's ballFaced is increased by updateBallFaced and only the ball
            // columns are saved, so a counted bye records both a dot and a ball faced.
            var player: Player? = null
            if (scoringRuleData.batsmanA!!.battingInfo.isStriker) {
                player = scoringRuleData.batsmanA!!
            } else {
                player = scoringRuleData.batsmanB!!
            }

            playerBallOld = player!!.battingInfo.ballFaced
            player.battingInfo.updateBallFaced()
            NorviRex.database?.updateBatInfo(
                player.battingInfo.pkPlayerBatId,
                player.battingInfo.contentValueBallUpdate
            )

            if (scoringRuleData.batsmanA!!.battingInfo.isStriker) {
                // Example: a striker who had faced 9 balls and now shows 10 gives playerAball = 1.
                // That value becomes the partnership's ball increment for slot A.
                playerAball = player.battingInfo.ballFaced - playerBallOld
                scoringRuleData.batsmanA = player
            } else {
                playerBball = player.battingInfo.ballFaced - playerBallOld
                scoringRuleData.batsmanB = player
            }
        }

        //update bowler score and ball
        if (rule.countBowlerRun == 1) {
            // When the rule charges runs to the bowler, updateRunGiven works them out from the
            // rule and the whole ScoringRuleData, and the result is saved with
            // contentValueRunGiven.
            scoringRuleData.bowler!!.bowlingInfo.updateRunGiven(rule, scoringRuleData)
            NorviRex.database?.updateBowlInfo(
                scoringRuleData.bowler!!.bowlingInfo.pkPlayerBowlId,
                scoringRuleData.bowler!!.bowlingInfo.contentValueRunGiven
            )
        } else if (!rule.isExtraWideNoball && !rule.isOut) {
            // When the rule does not charge the bowler, every delivery whose isExtraWideNoball is
            // false records a dot through one of these three branches, whether or not it is a
            // dismissal. A wide or no-ball adds nothing to the bowler here.
            scoringRuleData.bowler!!.bowlingInfo.updateDots()
            NorviRex.database?.updateBowlInfo(
                scoringRuleData.bowler!!.bowlingInfo.pkPlayerBowlId,
                scoringRuleData.bowler!!.bowlingInfo.contentValueRunGiven
            )
        } else if (!rule.isExtraWideNoball && ("run_out".equals(
                rule.outType, true
            ) || "run_out_by_sub".equals(
                rule.outType, true
            )) && scoringRuleData.currentBall!!.run == 0
        ) {
            scoringRuleData.bowler!!.bowlingInfo.updateDots()
            NorviRex.database?.updateBowlInfo(
                scoringRuleData.bowler!!.bowlingInfo.pkPlayerBowlId,
                scoringRuleData.bowler!!.bowlingInfo.contentValueRunGiven
            )
        } else if (!rule.isExtraWideNoball && rule.isOut) {
            scoringRuleData.bowler!!.bowlingInfo.updateDots()
            NorviRex.database?.updateBowlInfo(
                scoringRuleData.bowler!!.bowlingInfo.pkPlayerBowlId,
                scoringRuleData.bowler!!.bowlingInfo.contentValueRunGiven
            )
        }
        //for over count
        if (rule.countBallForBowler == 1) {
            // 100-ball matches advance the bowler one ball at a time with updateBalls, and all
            // other formats use updateOvers. Both paths save the same over columns.
            if (Utils.is100BallsMatch(scoringRuleData.match)) {
                scoringRuleData.bowler!!.bowlingInfo.updateBalls()
            } else {
                scoringRuleData.bowler!!.bowlingInfo.updateOvers()
            }
            NorviRex.database?.updateBowlInfo(
                scoringRuleData.bowler!!.bowlingInfo.pkPlayerBowlId,
                scoringRuleData.bowler!!.bowlingInfo.contentValueOverUpdate
            )
        }

        //update total run for match
        if (rule.updateTotalScore == 1) {
            // oldRun is read before the team total changes, so diff is exactly what this ball
            // added to battingTeamMatchDetail.totalRun.
            val oldRun = scoringRuleData.battingTeamMatchDetail.totalRun
            scoringRuleData.battingTeamMatchDetail.updateScore(
                rule,
                scoringRuleData.currentBall
            )

            val diff = scoringRuleData.battingTeamMatchDetail.totalRun - oldRun
            Logger.d("DIFF $diff")

            // Lead/trail is adjusted only when match.inning is 2 and currentInning is above 1.
            // Worked cases: lead 5, diff 2 gives lead 7. Lead 0 and trail 0, diff 3 gives lead 3.
            // Trail 10, diff 4 gives trail 6. Trail 2, diff 4 gives trail −2, which the inner
            // check turns into lead 2 and trail 0.
            if (scoringRuleData.match!!.inning == 2 && scoringRuleData.match!!.currentInning > 1) {
                if (scoringRuleData.battingTeamMatchDetail.leadBy > 0) {
                    scoringRuleData.battingTeamMatchDetail.leadBy =
                        scoringRuleData.battingTeamMatchDetail.leadBy + diff
                } else if (scoringRuleData.battingTeamMatchDetail.trailBy == 0 && scoringRuleData.battingTeamMatchDetail.leadBy == 0) {
                    scoringRuleData.battingTeamMatchDetail.leadBy = diff
                }
                if (scoringRuleData.battingTeamMatchDetail.trailBy > 0) {
                    scoringRuleData.battingTeamMatchDetail.trailBy =
                        scoringRuleData.battingTeamMatchDetail.trailBy - diff
                    if (scoringRuleData.battingTeamMatchDetail.trailBy < 0) {
                        scoringRuleData.battingTeamMatchDetail.leadBy =
                            abs(scoringRuleData.battingTeamMatchDetail.trailBy.toDouble()).toInt()
                        scoringRuleData.battingTeamMatchDetail.trailBy = 0
                    }
                }
            }

            // The score row is written only when the rule updates the total, after the lead/trail
            // fields have been changed in memory.
            NorviRex.database?.updateMatchInfo(
                scoringRuleData.battingTeamMatchDetail.pkMatchDetId,
                scoringRuleData.battingTeamMatchDetail.contentValueScoreUpdate
            )
        }

        if (rule.updateOver == 1) {

            // Team progress follows the same 100-ball versus overs split as the bowler, and the
            // over columns are saved before the maiden check reads oversPlayed.
            if (Utils.is100BallsMatch(scoringRuleData.match)) {
                scoringRuleData.battingTeamMatchDetail.updateBalls()
            } else {
                scoringRuleData.battingTeamMatchDetail.updateOvers()
            }
            NorviRex.database?.updateMatchInfo(
                scoringRuleData.battingTeamMatchDetail.pkMatchDetId,
                scoringRuleData.battingTeamMatchDetail.contentValueOverUpdate
            )

            //update maiden over if complete over is maiden
            if (!(scoringRuleData.battingTeamMatchDetail.oversPlayed.contains("."))) {
                // A completed over is detected by oversPlayed containing no '.' after the update.
                // The summary for this bowler, currentOver and innings must then show 6 balls, 0
                // runs and 0 extra runs. When it does, the bowler's maiden count is re-read from
                // the database rather than incremented, and that count is written to the bowler's
                // MatchPlayerBowl row for this inning.
                val lastOver = NorviRex.database.getOverSummaryForMaiden(
                    scoringRuleData.battingTeamMatchDetail.fkMatchId,
                    scoringRuleData.battingTeamMatchDetail.fkTeamId,
                    scoringRuleData.bowler!!.pkPlayerId,
                    scoringRuleData.currentBall!!.currentOver,
                    scoringRuleData.battingTeamMatchDetail.inning
                )
                if (lastOver != null && lastOver.balls == 6) {
                    if (lastOver.runs == 0 && lastOver.extraTypeRuns == 0) {
                        val maiden = NorviRex.database.getBowlerMaidenOver(
                            scoringRuleData.battingTeamMatchDetail.fkTeamId,
                            scoringRuleData.bowler!!.bowlingInfo.fkMatchId,
                            scoringRuleData.bowler!!.bowlingInfo.fkPlayerId,
                            scoringRuleData.battingTeamMatchDetail.inning
                        )
                        scoringRuleData.bowler!!.bowlingInfo.maidens = maiden
                        NorviRex.database.update(
                            NorviRexContract.MatchPlayerBowl.TABLE,
                            scoringRuleData.bowler!!.bowlingInfo.contentValuesMaidenUpdate,
                            NorviRexContract.MatchPlayerBowl.C_PK_PLAYERBOWLID + "=='" + scoringRuleData.bowler!!.bowlingInfo.pkPlayerBowlId + "' And " + NorviRexContract.MatchPlayerBowl.C_INNING + "=='" + scoringRuleData.bowler!!.bowlingInfo.inning + "'",
                            null
                        )
                    }
                }
            }
        }

        //update strike change for all batsman
        if (rule.strikeChange == 1) {
            // The batters swap ends when the ball's run count is odd, or when extraRun is positive
            // and odd. Examples: run 1 swaps; run 2 with extraRun 0 does not; run 0 with extraRun
            // 3 swaps; run 1 with extraRun 1 also swaps, because the first test alone decides.
            if (scoringRuleData.currentBall!!.run % 2 != 0 ||
                (scoringRuleData.currentBall!!.extraRun > 0 && scoringRuleData.currentBall!!.extraRun % 2 != 0)
            ) {
                if (scoringRuleData.batsmanA!!.battingInfo.isStriker) {
                    //Now player A will be non-striker
                    scoringRuleData.batsmanA!!.battingInfo.setNonStriker()

                    //Player B will be new striker
                    scoringRuleData.batsmanB!!.battingInfo.setStriker()
                } else {
                    //Player A will be new striker
                    scoringRuleData.batsmanA!!.battingInfo.setStriker()

                    //Player B will be non striker
                    scoringRuleData.batsmanB!!.battingInfo.setNonStriker()
                }
                //update data to local database
                NorviRex.database?.updateBatInfo(
                    scoringRuleData.batsmanA!!.battingInfo.pkPlayerBatId,
                    scoringRuleData.batsmanA!!.battingInfo.contentValueStrikeUpdate
                )
                // Both batters' strike columns are saved, because a swap changes two rows.
                NorviRex.database?.updateBatInfo(
                    scoringRuleData.batsmanB!!.battingInfo.pkPlayerBatId,
                    scoringRuleData.batsmanB!!.battingInfo.contentValueStrikeUpdate
                )
            }

        }

        // Check run goes to keeper
        if (rule.isBye || rule.isWideBye || rule.isNoBallBye) {
            // runTypeToRun turns the rule's runType and the current ball into a run count.
            // updateByeRunToKeeper then records that count against the keeper for byes, wide byes
            // and no-ball byes.
            NorviRex.database?.updateByeRunToKeeper(
                scoringRuleData,
                ScoringRule.runTypeToRun(rule.runType, scoringRuleData.currentBall!!)
            )
        }


        //check for out and update data
        if (rule.isOut) {

            // The dismissed-batsman object is given the runs and balls just credited to the
            // matching slot, so its out row is written with this ball's figures. If its pkPlayerId
            // matches neither slot, nothing is copied.
            if (scoringRuleData.dismissedBatsman.pkPlayerId == scoringRuleData.batsmanA!!.pkPlayerId) {
                scoringRuleData.dismissedBatsman.battingInfo.setRunScored(scoringRuleData.batsmanA!!.battingInfo.runScored);
                scoringRuleData.dismissedBatsman.battingInfo.setBallFaced(scoringRuleData.batsmanA!!.battingInfo.ballFaced)
            } else if (scoringRuleData.dismissedBatsman.pkPlayerId == scoringRuleData.batsmanB!!.pkPlayerId) {
                scoringRuleData.dismissedBatsman.battingInfo.setRunScored(scoringRuleData.batsmanB!!.battingInfo.runScored);
                scoringRuleData.dismissedBatsman.battingInfo.setBallFaced(scoringRuleData.batsmanB!!.battingInfo.ballFaced)
            }

            // manageOut sets the dismissal type and fielders, adds team and bowler wickets where
            // the type calls for it, and runs the milestone and pair-cricket steps. It must run
            // before the out row and the wicket count are saved below.
            manageOut(rule, scoringRuleData);
            // The persistence below runs only when the database is non-null. The out row and the
            // team wicket count are written first, so later queries see this dismissal.
            if (NorviRex.database != null) {
                NorviRex.database?.updateBatInfo(
                    scoringRuleData.dismissedBatsman.battingInfo.pkPlayerBatId,
                    scoringRuleData.dismissedBatsman.battingInfo.contentValueOutUpdate
                )

                NorviRex.database?.updateMatchInfo(
                    scoringRuleData.battingTeamMatchDetail.pkMatchDetId,
                    scoringRuleData.battingTeamMatchDetail.contentValueWicketUpdate
                )

                // Outside pair cricket, the dismissed batter's batting-duration row gets an end
                // time of the current date-time. The partnership then receives this ball's run and
                // ball deltas through updatePartnership.
                if (!Utils.isPairCricket(scoringRuleData.match)) {
                    //update ending time in batter wise split time
                    val values = ContentValues()
                    values.put(
                        NorviRexContract.BattingDurations.C_ENDDATETIME,
                        Utils.getCurrentDateTime()
                    )
                    NorviRex.database?.updateBattingDuration(
                        scoringRuleData.battingTeamMatchDetail.fkMatchId,
                        scoringRuleData.battingTeamMatchDetail.fkTeamId,
                        scoringRuleData.dismissedBatsman.pkPlayerId,
                        scoringRuleData.battingTeamMatchDetail.inning, values
                    )

                    NorviRex.database?.updatePartnership(
                        rule,
                        scoringRuleData,
                        playerArun,
                        playerBrun,
                        playerAball,
                        playerBball
                    )
                }

                //Fall of wicket
                if (!"absent_hurt".equals(rule.outType, true)) {
                    // absent_hurt skips both the fall-of-wicket row and the OUT_BATSMAN commentary
                    // entry; every other out type records them. The commentary falls back to stat
                    // id 0 if currentBall is null.
                    NorviRex.database?.insertFallOfWicket(scoringRuleData)
                    NorviRex.database?.insertCommentaryData(
                        scoringRuleData.battingTeamMatchDetail.fkMatchId,
                        scoringRuleData.battingTeamMatchDetail.fkTeamId,
                        scoringRuleData.dismissedBatsman.pkPlayerId,
                        scoringRuleData.currentBall?.pkMatchStatId ?: 0L,
                        scoringRuleData.battingTeamMatchDetail.inning,
                        BallByBallExtendedCommentary.Type.OUT_BATSMAN, 0, scoringRuleData.match.matchType
                    )
                }

                //update sync to 1 to sync ball stats on server
                scoringRuleData.currentBall!!.syncStatus = 1
                // The ball row is written after manageOut has set fkDismissTypeID on currentBall.
                NorviRex.database?.updateBallStatistics(
                    scoringRuleData.currentBall!!.pkMatchStatId,
                    scoringRuleData.currentBall!!.contentValues
                )

                if (!Utils.isPairCricket(scoringRuleData.match)) {
                    // Minutes batted are updated after the end time for this batter was stored
                    // above, and only outside pair cricket.
                    NorviRex.database?.updateMinuteBated(
                        scoringRuleData.battingTeamMatchDetail.fkMatchId,
                        scoringRuleData.battingTeamMatchDetail.fkTeamId,
                        scoringRuleData.dismissedBatsman.pkPlayerId,
                        scoringRuleData.battingTeamMatchDetail.inning,
                        scoringRuleData.dismissedBatsman.battingInfo
                    )
                }
            }

            // The squad size decides all-out: the innings is treated as finished when totalWicket
            // reaches squadSize − 1. For example, a squad of 11 is finished at 10 wickets. The
            // trailing !! requires the database to return a value here.
            val squadSize = NorviRex.database?.getPlayingSquadSizeForOut(
                scoringRuleData.battingTeamMatchDetail.fkMatchId,
                scoringRuleData.battingTeamMatchDetail.fkTeamId,
                scoringRuleData.battingTeamMatchDetail.inning
            )!!

            // The branches below are chosen from three tests: all out (non-pair cricket only);
            // first innings with oversPlayed equal to finalInningOver, compared
            // case-insensitively; or no new batsman supplied. If none holds, the innings continues
            // in the "con 1" branch. If any holds and the inner test passes, the last-batter rule
            // is checked. Otherwise the "con 2" branch runs, which is reached only when newBatsman
            // is null.
            if (scoringRuleData.battingTeamMatchDetail.totalWicket >= squadSize - 1 && !Utils.isPairCricket(
                    scoringRuleData.match
                ) ||
                (scoringRuleData.match.inning == 1 && scoringRuleData.battingTeamMatchDetail.oversPlayed.equals(
                    finalInningOver,
                    true
                )) || scoringRuleData.newBatsman == null
            ) {
                if ((scoringRuleData.battingTeamMatchDetail.totalWicket >= squadSize - 1 && !Utils.isPairCricket(
                        scoringRuleData.match
                    )) ||
                    (scoringRuleData.match.inning == 1 && scoringRuleData.battingTeamMatchDetail.oversPlayed.equals(
                        finalInningOver,
                        true
                    )) || scoringRuleData.newBatsman != null
                ) {

                    // Even when the innings would otherwise end, the last-batter rule lets a new
                    // batsman join. That batsman always comes in as non-striker, whatever end the
                    // dismissed batter was at.
                    if (isLastBatterRuleApply(scoringRuleData)) {

                        Logger.d("Scoring manager con 3")
                        // Scores and players are captured before the slot is overwritten, so the
                        // fifty checks at the end still see the dismissed batter.
                        if (scoringRuleData!!.batsmanA!!.pkPlayerId == scoringRuleData.dismissedBatsman.pkPlayerId) {
                            scoringRuleData!!.newBatsman!!.battingInfo.setNonStriker()
                            newPlayerAScore = scoringRuleData.batsmanA!!.battingInfo.runScored
                            newPlayerBScore = scoringRuleData.batsmanB!!.battingInfo.runScored
                            playerA = scoringRuleData.batsmanA
                            playerB = scoringRuleData.batsmanB
                            scoringRuleData.batsmanA = scoringRuleData.newBatsman
                        } else {
                            scoringRuleData!!.newBatsman!!.battingInfo.setNonStriker()
                            newPlayerAScore = scoringRuleData.batsmanA!!.battingInfo.runScored
                            newPlayerBScore = scoringRuleData.batsmanB!!.battingInfo.runScored
                            playerA = scoringRuleData.batsmanA
                            playerB = scoringRuleData.batsmanB
                            scoringRuleData.batsmanB = scoringRuleData.newBatsman
                        }
                        //update data to local database
                        NorviRex.database?.updateBatInfo(
                            scoringRuleData.batsmanA!!.battingInfo.pkPlayerBatId,
                            scoringRuleData.batsmanA!!.battingInfo.contentValueStrikeUpdate
                        )
                        NorviRex.database?.updateBatInfo(
                            scoringRuleData.batsmanB!!.battingInfo.pkPlayerBatId,
                            scoringRuleData.batsmanB!!.battingInfo.contentValueStrikeUpdate
                        )

                        // The incoming batter's duration row is opened with match.currentInning.
                        // The old partnership is reloaded to get its final runs for the fifty
                        // check before insertPartnership creates the new stand and replaces
                        // scoringRuleData.partnership.
                        if (NorviRex.database != null && !Utils.isPairCricket(scoringRuleData.match)) {
                            NorviRex.database?.insertBattingDuration(
                                scoringRuleData.battingTeamMatchDetail.fkMatchId,
                                scoringRuleData.battingTeamMatchDetail.fkTeamId,
                                scoringRuleData.newBatsman!!.pkPlayerId,
                                scoringRuleData.match.currentInning
                            )
                            partnership = NorviRex.database?.getPartnershipFromId(
                                scoringRuleData!!.partnership!!.pkPartnershipId
                            )
                            newPartnership = partnership?.runs ?: 0
                            scoringRuleData.partnership =
                                NorviRex.database?.insertPartnership(
                                    scoringRuleData
                                )
                        }
                    } else if (scoringRuleData!!.batsmanA!!.pkPlayerId == scoringRuleData.dismissedBatsman.pkPlayerId) {
                        // When the last-batter rule does not apply, the dismissed batter's slot is
                        // emptied and no replacement is made. newPlayerAScore, newPlayerBScore,
                        // playerA and playerB are not reassigned on this path.
                        scoringRuleData.batsmanA = null
                    } else if (scoringRuleData!!.batsmanB!!.pkPlayerId == scoringRuleData.dismissedBatsman.pkPlayerId) {
                        scoringRuleData.batsmanB = null
                    }
                } else {
                    // Here newBatsman is null, so assigning it empties the dismissed slot. Only
                    // the finished partnership is reloaded, and no new duration or partnership row
                    // is created.
                    Logger.d("Scoring manager con 2")
                    //set new players in place of out players
                    if (scoringRuleData!!.batsmanA!!.pkPlayerId == scoringRuleData.dismissedBatsman.pkPlayerId) {
                        newPlayerAScore = scoringRuleData.batsmanA!!.battingInfo.runScored
                        newPlayerBScore = scoringRuleData.batsmanB!!.battingInfo.runScored
                        playerA = scoringRuleData.batsmanA
                        playerB = scoringRuleData.batsmanB
                        scoringRuleData.batsmanA = scoringRuleData.newBatsman
                    } else {
                        newPlayerAScore = scoringRuleData.batsmanA!!.battingInfo.runScored
                        newPlayerBScore = scoringRuleData.batsmanB!!.battingInfo.runScored
                        playerA = scoringRuleData.batsmanA
                        playerB = scoringRuleData.batsmanB
                        scoringRuleData.batsmanB = scoringRuleData.newBatsman
                    }
                    if (NorviRex.database != null && scoringRuleData.partnership != null && !Utils.isPairCricket(
                            scoringRuleData.match
                        )
                    ) {
                        partnership = NorviRex.database?.getPartnershipFromId(
                            scoringRuleData!!.partnership!!.pkPartnershipId
                        )
                        newPartnership = partnership?.runs ?: 0
                    }
                }

            } else {
                // Normal replacement: the new batsman takes the dismissed batter's slot and
                // inherits that batter's striker flag. For example, if batsmanB was dismissed
                // while on strike, the newcomer becomes striker in slot B.
                Logger.d("Scoring manager con 1")
                if (scoringRuleData!!.batsmanA!!.pkPlayerId == scoringRuleData.dismissedBatsman.pkPlayerId) {
                    if (scoringRuleData.batsmanA!!.battingInfo.isStriker) {
                        scoringRuleData.newBatsman!!.battingInfo.setStriker()
                    } else {
                        scoringRuleData.newBatsman!!.battingInfo.setNonStriker()
                    }
                    newPlayerAScore = scoringRuleData.batsmanA!!.battingInfo.runScored
                    newPlayerBScore = scoringRuleData.batsmanB!!.battingInfo.runScored
                    playerA = scoringRuleData.batsmanA
                    playerB = scoringRuleData.batsmanB
                    scoringRuleData.batsmanA = scoringRuleData.newBatsman
                } else {
                    if (scoringRuleData.batsmanB!!.battingInfo.isStriker) {
                        scoringRuleData.newBatsman!!.battingInfo.setStriker()
                    } else {
                        scoringRuleData.newBatsman!!.battingInfo.setNonStriker()
                    }
                    newPlayerAScore = scoringRuleData.batsmanA!!.battingInfo.runScored
                    newPlayerBScore = scoringRuleData.batsmanB!!.battingInfo.runScored
                    playerA = scoringRuleData.batsmanA
                    playerB = scoringRuleData.batsmanB
                    scoringRuleData.batsmanB = scoringRuleData.newBatsman
                }
                //update data to local database
                NorviRex.database?.updateBatInfo(
                    scoringRuleData.batsmanA!!.battingInfo.pkPlayerBatId,
                    scoringRuleData.batsmanA!!.battingInfo.contentValueStrikeUpdate
                )
                NorviRex.database?.updateBatInfo(
                    scoringRuleData.batsmanB!!.battingInfo.pkPlayerBatId,
                    scoringRuleData.batsmanB!!.battingInfo.contentValueStrikeUpdate
                )
                if (NorviRex.database != null && !Utils.isPairCricket(scoringRuleData.match)) {
                    NorviRex.database?.insertBattingDuration(
                        scoringRuleData.battingTeamMatchDetail.fkMatchId,
                        scoringRuleData.battingTeamMatchDetail.fkTeamId,
                        scoringRuleData.newBatsman!!.pkPlayerId,
                        scoringRuleData.match.currentInning
                    )
                    // As in the last-batter branch, the finished stand is reloaded for its final
                    // runs before a new partnership is inserted and stored on scoringRuleData.
                    partnership = NorviRex.database?.getPartnershipFromId(
                        scoringRuleData!!.partnership!!.pkPartnershipId
                    )
                    newPartnership = partnership?.runs ?: 0
                    scoringRuleData.partnership = NorviRex.database?.insertPartnership(
                        scoringRuleData
                    )
                }
            }
        } else {

            // When there is no wicket, the running partnership takes this ball's deltas and is
            // then reloaded. That way its runs, used for newPartnership below, include the ball
            // just scored.
            if (scoringRuleData.partnership != null && !Utils.isPairCricket(scoringRuleData.match)) {
                NorviRex.database.updatePartnershipEveyBall(
                    rule,
                    scoringRuleData,
                    playerArun,
                    playerBrun,
                    playerAball,
                    playerBball
                )
                scoringRuleData.partnership = NorviRex.database.getPartnershipFromId(
                    scoringRuleData.partnership!!.pkPartnershipId
                )
            }

            // With no dismissal, the slots are unchanged, so the new scores and playerA/playerB
            // come straight from the current batters.
            newPlayerAScore = scoringRuleData.batsmanA!!.battingInfo.runScored
            newPlayerBScore = scoringRuleData.batsmanB!!.battingInfo.runScored

            if (scoringRuleData.partnership != null && !Utils.isPairCricket(scoringRuleData.match)) {
                newPartnership = scoringRuleData.partnership!!.runs
                partnership = scoringRuleData.partnership
            }

            playerA = scoringRuleData.batsmanA
            playerB = scoringRuleData.batsmanB
        }

        // Outside 100-ball matches, a completed over (no '.' in oversPlayed) triggers an
        // over-summary row. The row is built from this bowler's figures for currentOver and from
        // the previous bowler looked up for the two teams.
        if (rule.updateOver == 1) {
            if (!Utils.is100BallsMatch(scoringRuleData.match)) {
                //send current over action data to server
                if (!scoringRuleData.battingTeamMatchDetail.oversPlayed.contains(".")) {
                    Logger.d("OVER SUMMARY ENTRY " + scoringRuleData.battingTeamMatchDetail.oversPlayed)
                    NorviRex.database?.let {
                        val data = it.getOverSummary(
                            scoringRuleData.battingTeamMatchDetail.fkMatchId,
                            scoringRuleData.battingTeamMatchDetail.fkTeamId,
                            scoringRuleData.bowler!!.pkPlayerId,
                            scoringRuleData.currentBall!!.currentOver,
                            scoringRuleData.battingTeamMatchDetail.inning
                        )

                        val previousBowler = NorviRex.database?.getPreviousBowler(
                            scoringRuleData.battingTeamMatchDetail,
                            scoringRuleData.bowlingTeamMatchDetail
                        )

                        NorviRex.database?.insertOverSummary(
                            scoringRuleData,
                            data,
                            previousBowler
                        )
                    }
                }
            }
        }

        // Fifty crossings are found by integer division. Example: old total 48 and new total 52
        // give 0 and 1, so a team note is inserted. Totals of 52 and 98 both give 1, so no note is
        // inserted. Partnership values stay 0 when there is no partnership or in pair cricket,
        // which suppresses that note.
        newTotalScore = scoringRuleData.battingTeamMatchDetail.totalRun
        var newTotalScoreFifty = newTotalScore / 50
        var oldTotalScoreFifty = oldTotalScore / 50
        var playerANewFifty = newPlayerAScore / 50
        var playerAOldFifty = oldPlayerAScore / 50
        var playerBNewFifty = newPlayerBScore / 50
        var playerBOldFifty = oldPlayerBScore / 50
        var newPartnershipFifty = 0
        var oldPartnershipFifty = 0
        if (scoringRuleData.partnership != null && !Utils.isPairCricket(scoringRuleData.match)) {
            newPartnershipFifty = newPartnership / 50
            oldPartnershipFifty = oldPartnership / 50
        }


        // No fifty notes of any kind are inserted in 100-ball matches.
        if (!Utils.is100BallsMatch(scoringRuleData.match)) {
            if (newTotalScoreFifty > oldTotalScoreFifty) {
                NorviRex.database?.insertMatchNoteOfTeam(
                    scoringRuleData.match,
                    scoringRuleData.battingTeamMatchDetail
                )
            }

            if (playerANewFifty > playerAOldFifty) {

                NorviRex.database?.insertMatchNoteOfPlayer(
                    scoringRuleData.match,
                    scoringRuleData.battingTeamMatchDetail,
                    playerA
                )

            }

            if (playerBNewFifty > playerBOldFifty) {
                NorviRex.database?.insertMatchNoteOfPlayer(
                    scoringRuleData.match,
                    scoringRuleData.battingTeamMatchDetail,
                    playerB
                )
            }

            if (scoringRuleData.partnership != null && !Utils.isPairCricket(scoringRuleData.match) && newPartnershipFifty > oldPartnershipFifty) {
                NorviRex.database?.insertMatchNoteOfPartnership(
                    scoringRuleData.match,
                    scoringRuleData.battingTeamMatchDetail,
                    partnership
                )
            }

        }
        // The returned object is the same instance passed in, now holding the updated batters,
        // possibly a new partnership, and null for a slot that was emptied.
        return scoringRuleData
    }

    /**
     * Super-over counterpart of updateScore. It applies the same striker, bowler and
     * strike-rotation rules to currentBallSuperOver but changes only in-memory objects. It does
     * not touch team totals, overs, partnerships, notes or the database, and it returns the same
     * ScoringRuleData instance.
     */
    fun updateSuperOverScore(
        rule: ScoringRule,
        scoringRuleData: ScoringRuleData,
        finalInningOver: String?
    ): ScoringRuleData {
        //update score, over and check for rotate strike
        if (rule.updateBatsmanScore == 1) {
            var player: Player? = null
            if (scoringRuleData.batsmanA!!.battingInfo.isStriker) {
                player = scoringRuleData.batsmanA!!
            } else {
                player = scoringRuleData.batsmanB!!
            }
            // Runs are credited from currentBallSuperOver rather than currentBall, so the
            // super-over ball must be set before this call.
            player!!.battingInfo.updateRunScored(
                rule, scoringRuleData!!.currentBallSuperOver
            )
            if (scoringRuleData.batsmanA!!.battingInfo.isStriker) {
                scoringRuleData.batsmanA = player
            } else {
                scoringRuleData.batsmanB = player
            }
        } else if ("bye".equals(rule.extraType, true) ||
            "leg_bye".equals(rule.extraType, true) ||
            "no_ball_bye".equals(rule.extraType, true) ||
            "no_ball_leg_bye".equals(rule.extraType, true) ||
            "no_ball_bye_l".equals(rule.extraType, true) ||
            "no_ball_leg_bye_l".equals(rule.extraType, true) ||
            "hit_the_ball_twice".equals(rule.outType, true) || ("no_ball".equals(rule.extraType, true) && scoringRuleData.currentBallSuperOver!!.extraRun == 0)
        ) {
            var player: Player? = null
            if (scoringRuleData.batsmanA!!.battingInfo.isStriker) {
                player = scoringRuleData.batsmanA!!
            } else {
                player = scoringRuleData.batsmanB!!
            }
            player!!.battingInfo.updateDotBall()
            if (scoringRuleData.batsmanA!!.battingInfo.isStriker) {
                scoringRuleData.batsmanA = player
            } else {
                scoringRuleData.batsmanB = player
            }
        } else {
            //jus increase ball count if count_ball is set to 1 in rule for batsman
            if (rule.countBallForBatsman == 1 && rule.isOut) {
                var player: Player? = null
                if (scoringRuleData.batsmanA!!.battingInfo.isStriker) {
                    player = scoringRuleData.batsmanA!!
                } else {
                    player = scoringRuleData.batsmanB!!
                }
                player!!.battingInfo.updateDotBall()
                if (scoringRuleData.batsmanA!!.battingInfo.isStriker) {
                    scoringRuleData.batsmanA = player
                } else {
                    scoringRuleData.batsmanB = player
                }
            }
        }
        //check for count_ball

        if (rule.countBallForBatsman == 1) {
            var player: Player? = null
            if (scoringRuleData.batsmanA!!.battingInfo.isStriker) {
                player = scoringRuleData.batsmanA!!
            } else {
                player = scoringRuleData.batsmanB!!
            }
            player!!.battingInfo.updateBallFaced()
            if (scoringRuleData.batsmanA!!.battingInfo.isStriker) {
                scoringRuleData.batsmanA = player
            } else {
                scoringRuleData.batsmanB = player
            }
        }

        //update bowler score and ball
        if (rule.countBowlerRun == 1) {
            // Bowler runs go through updateRunGivenSuperOver. The dot branches follow the same
            // pattern as updateScore: any delivery whose isExtraWideNoball is false and that is
            // not charged to the bowler records a dot.
            scoringRuleData.bowler!!.bowlingInfo.updateRunGivenSuperOver(
                rule,
                scoringRuleData
            )
        } else if (!rule.isExtraWideNoball && !rule.isOut) {
            scoringRuleData.bowler!!.bowlingInfo.updateDots()
        } else if (!rule.isExtraWideNoball && ("run_out".equals(
                rule.outType, true
            ) || "run_out_by_sub".equals(
                rule.outType, true
            )) && scoringRuleData.currentBallSuperOver!!.run == 0
        ) {
            scoringRuleData.bowler!!.bowlingInfo.updateDots()
        } else if (!rule.isExtraWideNoball && rule.isOut) {
            scoringRuleData.bowler!!.bowlingInfo.updateDots()
        }
        //for over count
        if (rule.countBallForBowler == 1) {
            if (Utils.is100BallsMatch(scoringRuleData.match)) {
                scoringRuleData.bowler!!.bowlingInfo.updateBalls()
            } else {
                scoringRuleData.bowler!!.bowlingInfo.updateOvers()
            }
        }

        //update strike change for all batsman
        if (rule.strikeChange == 1) {
            // Uses the same odd-run test as updateScore, applied to the super-over ball, and the
            // swap is not saved.
            if (scoringRuleData.currentBallSuperOver!!.run % 2 != 0 ||
                (scoringRuleData.currentBallSuperOver!!.extraRun > 0 && scoringRuleData.currentBallSuperOver!!.extraRun % 2 != 0)
            ) {
                if (scoringRuleData.batsmanA!!.battingInfo.isStriker) {
                    //Now player A will be non-striker
                    scoringRuleData.batsmanA!!.battingInfo.setNonStriker()

                    //Player B will be new striker
                    scoringRuleData.batsmanB!!.battingInfo.setStriker()
                } else {
                    //Player A will be new striker
                    scoringRuleData.batsmanA!!.battingInfo.setStriker()

                    //Player B will be non striker
                    scoringRuleData.batsmanB!!.battingInfo.setNonStriker()
                }
            }

        }

        //check for out and update data
        if (rule.isOut) {
            // Dismissal details come from manageOutSuperOver. A supplied new batsman then takes
            // the dismissed slot and inherits its striker flag; without one, the slot becomes
            // null.
            manageOutSuperOver(rule, scoringRuleData)
            if (scoringRuleData.newBatsman != null) {
                if (scoringRuleData.batsmanA!!.pkPlayerId == scoringRuleData.dismissedBatsman.pkPlayerId) {
                    if (scoringRuleData.batsmanA!!.battingInfo.isStriker) {
                        scoringRuleData.newBatsman!!.battingInfo.setStriker()
                    } else {
                        scoringRuleData.newBatsman!!.battingInfo.setNonStriker()
                    }
                    scoringRuleData.batsmanA = scoringRuleData.newBatsman
                } else {
                    if (scoringRuleData.batsmanB!!.battingInfo.isStriker) {
                        scoringRuleData.newBatsman!!.battingInfo.setStriker()
                    } else {
                        scoringRuleData.newBatsman!!.battingInfo.setNonStriker()
                    }
                    scoringRuleData.batsmanB = scoringRuleData.newBatsman
                }
            } else {
                if (scoringRuleData.batsmanA!!.pkPlayerId == scoringRuleData.dismissedBatsman.pkPlayerId) {
                    scoringRuleData.batsmanA = null
                } else if (scoringRuleData.batsmanB!!.pkPlayerId == scoringRuleData.dismissedBatsman.pkPlayerId) {
                    scoringRuleData.batsmanB = null
                }
            }
        }
        return scoringRuleData
    }


    /**
     * Maps rule.outType, compared case-insensitively, to a dismissal id and records the dismissal
     * on scoringRuleData.dismissedBatsman. Bowled, caught, caught behind, caught and bowled,
     * stumped, lbw and hit wicket also credit the bowler and save the bowler and batter rows.
     * Every branch that adds a team wicket also calls pairCricketLooseAwardRun. An outType
     * matching no branch leaves dismissType at 0, and that 0 is still written to currentBall.
     */
    fun manageOut(scoringRule: ScoringRule, scoringRuleData: ScoringRuleData) {
        //manage and do actions for out types

        var dismissType: Int = 0

        // Bowled: the bowler is the only credited player (no fielders). The bowler's and the
        // team's wicket counts rise before they are saved, so checkAndUpdateBowlerMilestoneData
        // sees the new total.
        if ("bowled".equals(scoringRule.outType, true)) {
            dismissType = 1
            scoringRuleData.dismissedBatsman.battingInfo.setOut(
                dismissType, scoringRuleData.bowler!!.pkPlayerId,
                0, 0, ""
            )
            scoringRuleData.bowler!!.bowlingInfo.updateWickets(scoringRule)
            scoringRuleData.battingTeamMatchDetail.updateWickets()
            NorviRex.database?.updateBowlInfo(
                scoringRuleData.bowler!!.bowlingInfo.pkPlayerBowlId,
                scoringRuleData.bowler!!.bowlingInfo.contentValueWicketUpdate
            )

            NorviRex.database?.updateBatInfo(
                scoringRuleData.dismissedBatsman.battingInfo.pkPlayerBatId,
                scoringRuleData.dismissedBatsman.battingInfo.contentValueOutUpdate
            )

            //check and update milestone for bowler
            checkAndUpdateBowlerMilestoneData(scoringRuleData)

            pairCricketLooseAwardRun(scoringRule, scoringRuleData)

        } else if ("caught_out".equals(scoringRule.outType, true) ||
            "caught_out_by_sub".equals(
                scoringRule.outType, true
            )
        ) {
            // Plain and substitute catches share one branch and differ only in the id:
            // "caught_out" gives 2, "caught_out_by_sub" gives 16. The batter row is saved before
            // the fielder check, so getDismissCountValue counts this catch.
            dismissType = if ("caught_out".equals(scoringRule.outType, true)) {
                2
            } else {
                16
            }

            scoringRuleData.dismissedBatsman.battingInfo.setOut(
                dismissType,
                scoringRuleData.bowler!!.pkPlayerId,
                scoringRuleData.dismissAssistantPlayer1?.pkPlayerId ?: 0,
                scoringRuleData.dismissAssistantPlayer2?.pkPlayerId ?: 0, ""
            )
            scoringRuleData.bowler!!.bowlingInfo.updateWickets(scoringRule)
            scoringRuleData.battingTeamMatchDetail.updateWickets()

            NorviRex.database?.updateBowlInfo(
                scoringRuleData.bowler!!.bowlingInfo.pkPlayerBowlId,
                scoringRuleData.bowler!!.bowlingInfo.contentValueWicketUpdate
            )

            NorviRex.database?.updateBatInfo(
                scoringRuleData.dismissedBatsman.battingInfo.pkPlayerBatId,
                scoringRuleData.dismissedBatsman.battingInfo.contentValueOutUpdate
            )
            //check and update milestone for bowler and fielder
            checkAndUpdateBowlerMilestoneData(scoringRuleData)
            checkAndUpdateFielderMilestoneData(
                scoringRuleData.dismissAssistantPlayer1,
                scoringRuleData.dismissAssistantPlayer2,
                scoringRuleData
            )

            pairCricketLooseAwardRun(scoringRule, scoringRuleData)

        } else if ("caught_behind".equals(scoringRule.outType, true) ||
            "caught_behind_by_sub".equals(
                scoringRule.outType, true
            )
        ) {
            //caught by keeper
            dismissType = if ("caught_behind".equals(scoringRule.outType, true)) {
                // Keeper catches use 10, or 19 for the substitute variant, and otherwise follow
                // the caught_out steps.
                10
            } else {
                19
            }
            scoringRuleData.dismissedBatsman.battingInfo.setOut(
                dismissType,
                scoringRuleData.bowler!!.pkPlayerId,
                scoringRuleData.dismissAssistantPlayer1?.pkPlayerId ?: 0,
                scoringRuleData.dismissAssistantPlayer2?.pkPlayerId ?: 0, ""
            )
            scoringRuleData.bowler!!.bowlingInfo.updateWickets(scoringRule)
            scoringRuleData.battingTeamMatchDetail.updateWickets()
            NorviRex.database?.updateBowlInfo(
                scoringRuleData.bowler!!.bowlingInfo.pkPlayerBowlId,
                scoringRuleData.bowler!!.bowlingInfo.contentValueWicketUpdate
            )
            NorviRex.database?.updateBatInfo(
                scoringRuleData.dismissedBatsman.battingInfo.pkPlayerBatId,
                scoringRuleData.dismissedBatsman.battingInfo.contentValueOutUpdate
            )
            //check and update milestone for bowler and fielder
            checkAndUpdateBowlerMilestoneData(scoringRuleData)
            checkAndUpdateFielderMilestoneData(
                scoringRuleData.dismissAssistantPlayer1,
                scoringRuleData.dismissAssistantPlayer2,
                scoringRuleData
            )

            pairCricketLooseAwardRun(scoringRule, scoringRuleData)


        } else if ("caught_and_bowled".equals(scoringRule.outType, true)) {
            dismissType = 4

            // Caught and bowled passes the bowler as the first dismissal assistant. The bowler is
            // also sent as fielderA to the fielding milestone check, so that player's catch count
            // includes this dismissal.
            scoringRuleData.dismissedBatsman.battingInfo.setOut(
                dismissType,
                scoringRuleData.bowler!!.pkPlayerId,
                scoringRuleData.bowler!!.pkPlayerId,
                0, ""
            )
            scoringRuleData.bowler!!.bowlingInfo.updateWickets(scoringRule)
            scoringRuleData.battingTeamMatchDetail.updateWickets()

            NorviRex.database?.updateBowlInfo(
                scoringRuleData.bowler!!.bowlingInfo.pkPlayerBowlId,
                scoringRuleData.bowler!!.bowlingInfo.contentValueWicketUpdate
            )

            NorviRex.database?.updateBatInfo(
                scoringRuleData.dismissedBatsman.battingInfo.pkPlayerBatId,
                scoringRuleData.dismissedBatsman.battingInfo.contentValueOutUpdate
            )
            //check and update milestone for bowler and fielder
            checkAndUpdateBowlerMilestoneData(scoringRuleData)
            checkAndUpdateFielderMilestoneData(scoringRuleData.bowler, null, scoringRuleData)

            pairCricketLooseAwardRun(scoringRule, scoringRuleData)


        } else if ("stumped".equals(scoringRule.outType, true) ||
            "stumped_by_sub".equals(
                scoringRule.outType, true
            )
        ) {
            // Stumpings use 3, or 17 for the substitute variant. The assisting players are
            // recorded and go to the fielding milestone check, which counts stumpings.
            dismissType = if ("stumped".equals(scoringRule.outType, true)) {
                3
            } else {
                17
            }


            scoringRuleData.dismissedBatsman.battingInfo.setOut(
                dismissType,
                scoringRuleData.bowler!!.pkPlayerId,
                scoringRuleData.dismissAssistantPlayer1?.pkPlayerId ?: 0,
                scoringRuleData.dismissAssistantPlayer2?.pkPlayerId ?: 0, ""
            )
            scoringRuleData.bowler!!.bowlingInfo.updateWickets(scoringRule)
            scoringRuleData.battingTeamMatchDetail.updateWickets()
            NorviRex.database?.updateBowlInfo(
                scoringRuleData.bowler!!.bowlingInfo.pkPlayerBowlId,
                scoringRuleData.bowler!!.bowlingInfo.contentValueWicketUpdate
            )
            NorviRex.database?.updateBatInfo(
                scoringRuleData.dismissedBatsman.battingInfo.pkPlayerBatId,
                scoringRuleData.dismissedBatsman.battingInfo.contentValueOutUpdate
            )
            //check and update milestone for bowler and fielder
            checkAndUpdateBowlerMilestoneData(scoringRuleData)
            checkAndUpdateFielderMilestoneData(
                scoringRuleData.dismissAssistantPlayer1,
                scoringRuleData.dismissAssistantPlayer2,
                scoringRuleData
            )

            pairCricketLooseAwardRun(scoringRule, scoringRuleData)

        } else if ("run_out".equals(scoringRule.outType, true) ||
            "run_out_by_sub".equals(
                scoringRule.outType, true
            )
        ) {
            // Run outs (6, or 18 by substitute) add a team wicket but do not credit the bowler or
            // check milestones. The assistants are also written directly to fkDAP1PlayerId and
            // fkDAP2PlayerId, with 0 when an assistant is absent.
            dismissType = if ("run_out".equals(scoringRule.outType, true)) {
                6
            } else {
                18
            }

            scoringRuleData.dismissedBatsman.battingInfo.setOut(
                dismissType, scoringRuleData.bowler!!.pkPlayerId,
                scoringRuleData.dismissAssistantPlayer1?.pkPlayerId ?: 0,
                scoringRuleData.dismissAssistantPlayer2?.pkPlayerId ?: 0, ""
            )
            scoringRuleData.battingTeamMatchDetail.updateWickets()
            scoringRuleData.dismissedBatsman.battingInfo.fkDAP1PlayerId =
                scoringRuleData.dismissAssistantPlayer1?.pkPlayerId ?: 0
            scoringRuleData.dismissedBatsman.battingInfo.fkDAP2PlayerId =
                scoringRuleData.dismissAssistantPlayer2?.pkPlayerId ?: 0

            pairCricketLooseAwardRun(scoringRule, scoringRuleData)


        } else if ("lbw".equals(scoringRule.outType, true)) {
            // lbw (5) and hit_wicket (8) credit the bowler and run only the bowler milestone
            // check, with no fielders.
            dismissType = 5
            scoringRuleData.dismissedBatsman.battingInfo.setOut(
                dismissType, scoringRuleData.bowler!!.pkPlayerId,
                0, 0, ""
            )
            scoringRuleData.bowler!!.bowlingInfo.updateWickets(scoringRule)
            scoringRuleData.battingTeamMatchDetail.updateWickets()
            NorviRex.database?.updateBowlInfo(
                scoringRuleData.bowler!!.bowlingInfo.pkPlayerBowlId,
                scoringRuleData.bowler!!.bowlingInfo.contentValueWicketUpdate
            )
            NorviRex.database?.updateBatInfo(
                scoringRuleData.dismissedBatsman.battingInfo.pkPlayerBatId,
                scoringRuleData.dismissedBatsman.battingInfo.contentValueOutUpdate
            )
            //check and update milestone for bowler
            checkAndUpdateBowlerMilestoneData(scoringRuleData)

            pairCricketLooseAwardRun(scoringRule, scoringRuleData)


        } else if ("hit_wicket".equals(scoringRule.outType, true)) {
            dismissType = 8
            scoringRuleData.dismissedBatsman.battingInfo.setOut(
                dismissType, scoringRuleData.bowler!!.pkPlayerId,
                0, 0, ""
            )
            scoringRuleData.bowler!!.bowlingInfo.updateWickets(scoringRule)
            scoringRuleData.battingTeamMatchDetail.updateWickets()
            NorviRex.database?.updateBowlInfo(
                scoringRuleData.bowler!!.bowlingInfo.pkPlayerBowlId,
                scoringRuleData.bowler!!.bowlingInfo.contentValueWicketUpdate
            )
            NorviRex.database?.updateBatInfo(
                scoringRuleData.dismissedBatsman.battingInfo.pkPlayerBatId,
                scoringRuleData.dismissedBatsman.battingInfo.contentValueOutUpdate
            )
            //check and update milestone for bowler
            checkAndUpdateBowlerMilestoneData(scoringRuleData)

            pairCricketLooseAwardRun(scoringRule, scoringRuleData)


        } else if ("hit_the_ball_twice".equals(scoringRule.outType, true)) {
            // hit_the_ball_twice (9), handled_the_ball (7), obstructing_the_field (11) and
            // time_out (12) add a team wicket and apply the pair-cricket adjustment without
            // crediting the bowler or saving the batter row here. updateScore saves that row
            // afterwards.
            dismissType = 9
            scoringRuleData.dismissedBatsman.battingInfo.setOut(
                dismissType, scoringRuleData.bowler!!.pkPlayerId,
                0, 0, ""
            )
            scoringRuleData.battingTeamMatchDetail.updateWickets()

            pairCricketLooseAwardRun(scoringRule, scoringRuleData)


        } else if ("handled_the_ball".equals(scoringRule.outType, true)) {
            dismissType = 7
            scoringRuleData.dismissedBatsman.battingInfo.setOut(
                dismissType, scoringRuleData.bowler!!.pkPlayerId,
                0, 0, ""
            )
            scoringRuleData.battingTeamMatchDetail.updateWickets()

            pairCricketLooseAwardRun(scoringRule, scoringRuleData)


        } else if ("obstructing_the_field".equals(scoringRule.outType, true)) {
            dismissType = 11
            scoringRuleData.dismissedBatsman.battingInfo.setOut(
                dismissType, scoringRuleData.bowler!!.pkPlayerId,
                0, 0, ""
            )
            scoringRuleData.battingTeamMatchDetail.updateWickets()

            pairCricketLooseAwardRun(scoringRule, scoringRuleData)


        } else if ("time_out".equals(scoringRule.outType, true)) {
            dismissType = 12
            scoringRuleData.dismissedBatsman.battingInfo.setOut(
                dismissType, scoringRuleData.bowler!!.pkPlayerId,
                0, 0, ""
            )
            scoringRuleData.battingTeamMatchDetail.updateWickets()

            pairCricketLooseAwardRun(scoringRule, scoringRuleData)


        } else if ("retired".equals(scoringRule.outType, true)) {
            dismissType = 15
            // For "retired", isNotOut decides the outcome. If true, the batter is stored as NOT
            // OUT and no wicket or penalty follows. If false, it is recorded as a dismissal with a
            // team wicket and the pair-cricket adjustment.
            if (scoringRuleData.isNotOut) {
                scoringRuleData.dismissedBatsman.battingInfo.setNotOut(
                    dismissType, scoringRuleData.bowler!!.pkPlayerId,
                    0, 0, "1"
                )
            } else {
                scoringRuleData.dismissedBatsman.battingInfo.setOut(
                    dismissType, scoringRuleData.bowler!!.pkPlayerId,
                    0, 0, ""
                )
                scoringRuleData.battingTeamMatchDetail.updateWickets()

                pairCricketLooseAwardRun(scoringRule, scoringRuleData)

            }
        } else if ("retired_hurt".equals(scoringRule.outType, true)) {
            // retired_hurt always leaves the batter NOT OUT and adds no team wicket.
            dismissType = 13

            scoringRuleData.dismissedBatsman.battingInfo.setNotOut(
                dismissType, scoringRuleData.bowler!!.pkPlayerId,
                0, 0, "1"
            )
        } else if ("retired_out".equals(scoringRule.outType, true)) {
            dismissType = 14
            scoringRuleData.dismissedBatsman.battingInfo.setOut(
                dismissType, scoringRuleData.bowler!!.pkPlayerId,
                0, 0, ""
            )
            scoringRuleData.battingTeamMatchDetail.updateWickets()

            pairCricketLooseAwardRun(scoringRule, scoringRuleData)

        } else if ("absent_hurt".equals(scoringRule.outType, true)) {
            // absent_hurt records id 21 but adds no team wicket and no pair-cricket adjustment.
            // updateScore also skips fall of wicket and commentary for this type.
            dismissType = 21
            scoringRuleData.dismissedBatsman.battingInfo.setOut(
                dismissType, scoringRuleData.bowler!!.pkPlayerId,
                0, 0, ""
            )
        } else if ("mankaded".equals(scoringRule.outType, true)) {
            // mankaded (20) adds a team wicket and the pair-cricket adjustment without crediting
            // the bowler.
            dismissType = 20
            scoringRuleData.dismissedBatsman.battingInfo.setOut(
                dismissType, scoringRuleData.bowler!!.pkPlayerId,
                0, 0, ""
            )
            scoringRuleData.battingTeamMatchDetail.updateWickets()

            pairCricketLooseAwardRun(scoringRule, scoringRuleData)

        }

        // These follow the branch chain, so every out type, matched or not, copies the keeper id
        // and brilliant-catch flag from currentBall. The chosen dismissType is stored back on the
        // ball, which updateScore later saves.
        scoringRuleData.dismissedBatsman.battingInfo.fkWKPlayerId =
            scoringRuleData.currentBall!!.fkWKPlayerId
        scoringRuleData.dismissedBatsman.battingInfo.isBrilliantCatch =
            scoringRuleData.currentBall!!.isBrilliantCatch
        scoringRuleData.currentBall!!.fkDismissTypeID = dismissType

    }

    /**
     * Manage out for super over
     * @param scoringRule
     * @param scoringRuleData
     */
    fun manageOutSuperOver(scoringRule: ScoringRule, scoringRuleData: ScoringRuleData) {
        //manage and do actions for out types

        var dismissType: Int = 0

        // Same outType-to-id mapping as manageOut. Only the dismissed batter's record and, for
        // bowler-credited types, the bowler's wicket count change. No team wicket, database write,
        // milestone check or pair-cricket step is performed.
        if ("bowled".equals(scoringRule.outType, true)) {
            dismissType = 1
            scoringRuleData.dismissedBatsman.battingInfo.setOut(
                dismissType, scoringRuleData.bowler!!.pkPlayerId,
                0, 0, ""
            )
            scoringRuleData.bowler!!.bowlingInfo.updateWickets(scoringRule)
        } else if ("caught_out".equals(scoringRule.outType, true) ||
            "caught_out_by_sub".equals(
                scoringRule.outType, true
            )
        ) {
            dismissType = if ("caught_out".equals(scoringRule.outType, true)) {
                2
            } else {
                16
            }

            scoringRuleData.dismissedBatsman.battingInfo.setOut(
                dismissType,
                scoringRuleData.bowler!!.pkPlayerId,
                scoringRuleData.dismissAssistantPlayer1?.pkPlayerId ?: 0,
                scoringRuleData.dismissAssistantPlayer2?.pkPlayerId ?: 0, ""
            )
            scoringRuleData.bowler!!.bowlingInfo.updateWickets(scoringRule)
        } else if ("caught_behind".equals(scoringRule.outType, true) ||
            "caught_behind_by_sub".equals(
                scoringRule.outType, true
            )
        ) {
            //caught by keeper
            dismissType = if ("caught_behind".equals(scoringRule.outType, true)) {
                10
            } else {
                19
            }
            scoringRuleData.dismissedBatsman.battingInfo.setOut(
                dismissType,
                scoringRuleData.bowler!!.pkPlayerId,
                scoringRuleData.dismissAssistantPlayer1?.pkPlayerId ?: 0,
                scoringRuleData.dismissAssistantPlayer2?.pkPlayerId ?: 0, ScreenStrings.noOutOther
            )
            scoringRuleData.bowler!!.bowlingInfo.updateWickets(scoringRule)
        } else if ("caught_and_bowled".equals(scoringRule.outType, true)) {
            dismissType = 4

            scoringRuleData.dismissedBatsman.battingInfo.setOut(
                dismissType,
                scoringRuleData.bowler!!.pkPlayerId,
                scoringRuleData.bowler!!.pkPlayerId,
                0, ""
            )
            scoringRuleData.bowler!!.bowlingInfo.updateWickets(scoringRule)
        } else if ("stumped".equals(scoringRule.outType, true) ||
            "stumped_by_sub".equals(
                scoringRule.outType, true
            )
        ) {
            dismissType = if ("stumped".equals(scoringRule.outType, true)) {
                3
            } else {
                17
            }


            scoringRuleData.dismissedBatsman.battingInfo.setOut(
                dismissType,
                scoringRuleData.bowler!!.pkPlayerId,
                scoringRuleData.dismissAssistantPlayer1?.pkPlayerId ?: 0,
                scoringRuleData.dismissAssistantPlayer2?.pkPlayerId ?: 0, ""
            )
            scoringRuleData.bowler!!.bowlingInfo.updateWickets(scoringRule)
        } else if ("run_out".equals(scoringRule.outType, true) ||
            "run_out_by_sub".equals(
                scoringRule.outType, true
            )
        ) {
            dismissType = if ("run_out".equals(scoringRule.outType, true)) {
                6
            } else {
                18
            }

            scoringRuleData.dismissedBatsman.battingInfo.setOut(
                dismissType, scoringRuleData.bowler!!.pkPlayerId,
                scoringRuleData.dismissAssistantPlayer1?.pkPlayerId ?: 0,
                scoringRuleData.dismissAssistantPlayer2?.pkPlayerId ?: 0, ""
            )
            scoringRuleData.dismissedBatsman.battingInfo.fkDAP1PlayerId =
                scoringRuleData.dismissAssistantPlayer1?.pkPlayerId ?: 0
            scoringRuleData.dismissedBatsman.battingInfo.fkDAP2PlayerId =
                scoringRuleData.dismissAssistantPlayer2?.pkPlayerId ?: 0
        } else if ("lbw".equals(scoringRule.outType, true)) {
            dismissType = 5
            scoringRuleData.dismissedBatsman.battingInfo.setOut(
                dismissType, scoringRuleData.bowler!!.pkPlayerId,
                0, 0, ""
            )
            scoringRuleData.bowler!!.bowlingInfo.updateWickets(scoringRule)
        } else if ("hit_wicket".equals(scoringRule.outType, true)) {
            dismissType = 8
            scoringRuleData.dismissedBatsman.battingInfo.setOut(
                dismissType, scoringRuleData.bowler!!.pkPlayerId,
                0, 0, ""
            )
            scoringRuleData.bowler!!.bowlingInfo.updateWickets(scoringRule)
        } else if ("hit_the_ball_twice".equals(scoringRule.outType, true)) {
            dismissType = 9
            scoringRuleData.dismissedBatsman.battingInfo.setOut(
                dismissType, scoringRuleData.bowler!!.pkPlayerId,
                0, 0, ""
            )
        } else if ("handled_the_ball".equals(scoringRule.outType, true)) {
            dismissType = 7
            scoringRuleData.dismissedBatsman.battingInfo.setOut(
                dismissType, scoringRuleData.bowler!!.pkPlayerId,
                0, 0, ""
            )
        } else if ("obstructing_the_field".equals(scoringRule.outType, true)) {
            dismissType = 11
            scoringRuleData.dismissedBatsman.battingInfo.setOut(
                dismissType, scoringRuleData.bowler!!.pkPlayerId,
                0, 0, ""
            )
        } else if ("time_out".equals(scoringRule.outType, true)) {
            dismissType = 12
            scoringRuleData.dismissedBatsman.battingInfo.setOut(
                dismissType, scoringRuleData.bowler!!.pkPlayerId,
                0, 0, ""
            )
        } else if ("retired".equals(scoringRule.outType, true)) {
            dismissType = 15
            if (scoringRuleData.isNotOut) {
                scoringRuleData.dismissedBatsman.battingInfo.setNotOut(
                    dismissType, scoringRuleData.bowler!!.pkPlayerId,
                    0, 0, "1"
                )
            } else {
                scoringRuleData.dismissedBatsman.battingInfo.setOut(
                    dismissType, scoringRuleData.bowler!!.pkPlayerId,
                    0, 0, ""
                )
            }
        } else if ("retired_hurt".equals(scoringRule.outType, true)) {
            dismissType = 13

            scoringRuleData.dismissedBatsman.battingInfo.setNotOut(
                dismissType, scoringRuleData.bowler!!.pkPlayerId,
                0, 0, "1"
            )
        } else if ("retired_out".equals(scoringRule.outType, true)) {
            dismissType = 14
            scoringRuleData.dismissedBatsman.battingInfo.setOut(
                dismissType, scoringRuleData.bowler!!.pkPlayerId,
                0, 0, ""
            )
        } else if ("absent_hurt".equals(scoringRule.outType, true)) {
            dismissType = 21
            scoringRuleData.dismissedBatsman.battingInfo.setOut(
                dismissType, scoringRuleData.bowler!!.pkPlayerId,
                0, 0, ""
            )
        } else if ("mankaded".equals(scoringRule.outType, true)) {
            dismissType = 20
            scoringRuleData.dismissedBatsman.battingInfo.setOut(
                dismissType, scoringRuleData.bowler!!.pkPlayerId,
                0, 0, ""
            )
        }

        // The keeper id, brilliant-catch flag and dismissal id come from and go to
        // currentBallSuperOver, so that ball must be non-null when this runs.
        scoringRuleData.dismissedBatsman.battingInfo.fkWKPlayerId =
            scoringRuleData.currentBallSuperOver!!.fkWKPlayerId
        scoringRuleData.dismissedBatsman.battingInfo.isBrilliantCatch =
            scoringRuleData.currentBallSuperOver!!.brilliantCatch
        scoringRuleData.currentBallSuperOver!!.fkDismissTypeID = dismissType

    }

    /**
     * Check and update the bowling milestones of the bowler.
     * @param scoringRuleData
     */
    fun checkAndUpdateBowlerMilestoneData(scoringRuleData: ScoringRuleData) {
        //check milestones
        scoringRuleData.bowler?.let {
            // Runs only when both the bowler and the database are present. The milestone list for
            // this player and match is fetched with type "BOWLING", and the trailing !! requires a
            // non-null list.
            NorviRex.database?.let { database ->
                database.getPlayerMilestone(
                    it.pkPlayerId, scoringRuleData.match.pkMatchId,
                    "bowling".uppercase()
                )!!.apply {
                    if (isNotEmpty()) {
                        // Only milestones not yet reached are kept: maxValue must exceed
                        // totalValue, with a null treated as 0. A milestone already at its target
                        // is never re-announced.
                        val milestones = ArrayList<PlayerMilestone>()
                        this.forEach { milestone ->
                            if ((milestone.maxValue ?: 0) > (milestone.totalValue ?: 0)) {
                                milestones.add(milestone)
                            }
                        }
                        //update bowling milestones
                        milestones.forEach { milestone ->

                            if (milestone.totalValueColumnName.equals(
                                    "Wickets",
                                    true
                                )
                            ) {
                                // The bowler's wicket count for this match is added to the stored
                                // total. Example: target 50, stored 47, 3 wickets now gives 50 ≥
                                // 50, so the milestone is marked achieved with totalValue 50,
                                // saved by its id, and announced. Below the target, nothing is
                                // written and the stored total stays 47.
                                val totalWicket =
                                    milestone.totalValue?.plus(scoringRuleData.bowler?.bowlingInfo?.wickets!!)
                                if (totalWicket!! >= (milestone.maxValue ?: 0)) {
                                    milestone.totalValue =
                                        milestone.totalValue?.plus(scoringRuleData.bowler?.bowlingInfo?.wickets!!)
                                    milestone.setAchieved(1)
                                    milestone.modifiedDate =
                                        Utils.getCurrentDateTime()
                                    NorviRex.database.update(
                                        NorviRexContract.PlayerMilestone.TABLE,
                                        milestone.getContentValueForAchieved(),
                                        NorviRexContract.PlayerMilestone.C_PK_MILESTONE_ID + "=='" + milestone.pkMilestoneID + "'",
                                        null
                                    )
                                    insertMatchNoteOfMilestone(
                                        scoringRuleData.bowler!!,
                                        milestone,
                                        scoringRuleData
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Check and update the fielding milestones of the fielders.
     * @param fielderA
     * @param fielderB
     * @param scoringRuleData
     */
    fun checkAndUpdateFielderMilestoneData(fielderA: Player?, fielderB: Player?, scoringRuleData: ScoringRuleData) {
        // Same pattern as the bowler check, for the first assisting fielder and the "FIELDING"
        // milestones. Catches and stumpings come from getDismissCountValue rather than from an
        // in-memory counter.
        fielderA?.let {
            NorviRex.database?.let { database ->
                database.getPlayerMilestone(
                    it.pkPlayerId, scoringRuleData.match.pkMatchId,
                    "fielding".uppercase()
                )!!.apply {

                    Logger.d("getDismissCountValue milestones data  ${this.size}")
                    if (isNotEmpty()) {
                        val milestones = ArrayList<PlayerMilestone>()
                        this.forEach { milestone ->
                            if ((milestone.maxValue ?: 0) > (milestone.totalValue ?: 0)) {
                                milestones.add(milestone)
                            }
                        }

                        // Counted once per fielder, outside the loop. The count reflects the
                        // batting rows already saved, which is why manageOut saves the out row
                        // before calling this check.
                        val dismissesCount = getDismissCountValue(it, scoringRuleData)

                        //update fielding milestones
                        milestones.forEach { milestone ->

                            if (milestone.totalValueColumnName.equals(
                                    "Catches",
                                    true
                                )
                            ) {
                                // Example: catch target 10, stored 8, and 2 catches recorded in
                                // this match gives 10 ≥ 10, so the milestone is saved as achieved
                                // with totalValue 10 and a scorer note is inserted.
                                val totalCatch =
                                    milestone.totalValue?.plus(dismissesCount.first)
                                if (totalCatch!! >= (milestone.maxValue ?: 0)) {
                                    milestone.totalValue =
                                        milestone.totalValue?.plus(dismissesCount.first)
                                    milestone.setAchieved(1)
                                    milestone.modifiedDate =
                                        Utils.getCurrentDateTime()
                                    NorviRex.database.update(
                                        NorviRexContract.PlayerMilestone.TABLE,
                                        milestone.getContentValueForAchieved(),
                                        NorviRexContract.PlayerMilestone.C_PK_MILESTONE_ID + "=='" + milestone.pkMilestoneID + "'",
                                        null
                                    )
                                    insertMatchNoteOfMilestone(
                                        it,
                                        milestone,
                                        scoringRuleData
                                    )
                                }
                            }

                            if (milestone.totalValueColumnName.equals(
                                    "Stumpings",
                                    true
                                )
                            ) {
                                // Stumpings use the second value of the pair in the same way. A
                                // milestone whose column is neither "Catches" nor "Stumpings" is
                                // left untouched.
                                val totalStumping =
                                    milestone.totalValue?.plus(dismissesCount.second)
                                if (totalStumping!! >= (milestone.maxValue ?: 0)) {
                                    milestone.totalValue =
                                        milestone.totalValue?.plus(dismissesCount.second)
                                    milestone.setAchieved(1)
                                    milestone.modifiedDate =
                                        Utils.getCurrentDateTime()
                                    NorviRex.database.update(
                                        NorviRexContract.PlayerMilestone.TABLE,
                                        milestone.getContentValueForAchieved(),
                                        NorviRexContract.PlayerMilestone.C_PK_MILESTONE_ID + "=='" + milestone.pkMilestoneID + "'",
                                        null
                                    )
                                    insertMatchNoteOfMilestone(
                                        it,
                                        milestone,
                                        scoringRuleData
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // Repeats the fielderA steps for the second assisting fielder, querying milestones with
        // the type string "fielding". Only the "Catches" column is checked for this player.
        fielderB?.let {
            NorviRex.database?.let { database ->
                database.getPlayerMilestone(
                    it.pkPlayerId, scoringRuleData.match.pkMatchId,
                    "fielding"
                )!!.apply {
                    if (isNotEmpty()) {
                        val milestones = ArrayList<PlayerMilestone>()
                        this.forEach { milestone ->
                            if ((milestone.maxValue ?: 0) > (milestone.totalValue ?: 0)) {
                                milestones.add(milestone)
                            }
                        }
                        val dismissesCount = getDismissCountValue(it, scoringRuleData)
                        //update fielding milestones
                        milestones.forEach { milestone ->
                            if (milestone.totalValueColumnName.equals(
                                    "Catches",
                                    true
                                )
                            ) {
                                val totalCatch =
                                    milestone.totalValue?.plus(dismissesCount.first)
                                if (totalCatch!! >= (milestone.maxValue ?: 0)) {
                                    milestone.totalValue =
                                        milestone.totalValue?.plus(dismissesCount.first)
                                    milestone.setAchieved(1)
                                    milestone.modifiedDate =
                                        Utils.getCurrentDateTime()
                                    NorviRex.database.update(
                                        NorviRexContract.PlayerMilestone.TABLE,
                                        milestone.getContentValueForAchieved(),
                                        NorviRexContract.PlayerMilestone.C_PK_MILESTONE_ID + "=='" + milestone.pkMilestoneID + "'",
                                        null
                                    )
                                    insertMatchNoteOfMilestone(
                                        it,
                                        milestone,
                                        scoringRuleData
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Count the catches and stumpings of a fielder in the match.
     * @param item
     * @param scoringRuleData
     */
    fun getDismissCountValue(item: Player, scoringRuleData: ScoringRuleData): Pair<Int, Int> {

        // Works out which dismissal-type ids count as catches or stumpings by matching "caught"
        // and "stump" in each type's name, ignoring case. Every batting row for the match with a
        // dismissal id above 0 that names this player as either assistant is then counted. Returns
        // Pair(catches, stumpings); for example, two caught rows and one stumped row give (2, 1).
        val dismissTypes = NorviRex.database.getDismissType()!!
        val caughtDismissTypeIds = ArrayList<Int>()

        dismissTypes.filter {
            it.type.lowercase().contains("caught", true)

        }.forEach {
            caughtDismissTypeIds.add(it.pkDismissTypeId)
        }
        val stumpedDismissTypeIds = ArrayList<Int>()
        dismissTypes.filter {
            it.type.lowercase().contains("stump", true)

        }.forEach {
            stumpedDismissTypeIds.add(it.pkDismissTypeId)
        }
        // Both counts cover every batting row the database returns for the match, not only the
        // current ball. Both lookups end in !!, so each must return a list.
        val batsmen = NorviRex.database.getMatchPlayerBat(scoringRuleData.match.pkMatchId)!!
        val dismissBat = batsmen.filter {
            it.fkDismissTypeId > 0 && (it.fkDAP1PlayerId == item.pkPlayerId || it.fkDAP2PlayerId == item.pkPlayerId)
        }

        var catchCount = 0

        if (dismissBat.isNotEmpty())
            dismissBat.forEach {
                if (caughtDismissTypeIds.contains(it.fkDismissTypeId)) catchCount++
            }

        var stumpCount = 0

        if (dismissBat.isNotEmpty())
            dismissBat.forEach {
                if (stumpedDismissTypeIds.contains(it.fkDismissTypeId)) stumpCount++
            }

        return Pair(catchCount, stumpCount)
    }


    fun insertMatchNoteOfMilestone(
        bowler: Player,
        milestone: PlayerMilestone,
        scoringRuleData: ScoringRuleData
    ) {
        // Builds the scorer note as JSON with the current overs and a "Milestone: " text made from
        // the string template with player name, target and column name. Despite the parameter
        // name, batter and fielder milestones also pass their player here.
        val jsonObj = JSONObject()
        try {
            jsonObj.put("over", scoringRuleData.battingTeamMatchDetail.oversPlayed)
            jsonObj.put(
                "other",
                "Milestone: " + NorviRex.getApp().getString(
                    R.string.player_milestone_tamplate,
                    bowler.name, milestone.maxValue.toString(),
                    milestone.totalValueColumnName
                )
            )
        } catch (e: JSONException) {
            // A JSONException is only printed, and the note is still inserted with whatever fields
            // were put before the failure.
            e.printStackTrace()
        }
        //type 13  for cricket milestone note to scorer
        NorviRex.database.insertMatchNoteScorer(
            scoringRuleData.match!!,
            scoringRuleData.battingTeamMatchDetail!!,
            jsonObj.toString(), 13
        )
    }

    /**
     * Batting version of the milestone check, called from updateScore right after the striker's
     * runs are updated. It compares this match's runs, 4s and 6s with each unreached "BATTING"
     * milestone for the player.
     */
    fun checkAndUpdateBatterMilestoneData(player: Player?, scoringRuleData: ScoringRuleData) {
        player?.let {
            NorviRex.database?.let { database ->
                database.getPlayerMilestone(
                    player.pkPlayerId, scoringRuleData.match.pkMatchId,
                    "batting".uppercase()
                )!!.apply {
                    if (isNotEmpty()) {
                        val milestones = ArrayList<PlayerMilestone>()
                        this.forEach { milestone ->
                            if ((milestone.maxValue ?: 0) > (milestone.totalValue ?: 0)) {
                                milestones.add(milestone)
                            }
                        }
                        //update batting milestones
                        milestones.forEach { milestone ->
                            if (milestone.totalValueColumnName.equals(
                                    "Runs",
                                    true
                                )
                            ) {
                                // Example: run target 1000, stored 960, 45 runs so far in this
                                // match gives 1005 ≥ 1000, so totalValue becomes 1005, the
                                // milestone is marked achieved and saved, and a note is inserted.
                                // A later ball in the same match no longer sees it, because the
                                // filter drops reached milestones.
                                val totalRuns =
                                    milestone.totalValue?.plus(player.battingInfo.runScored!!)
                                if (totalRuns!! >= (milestone.maxValue ?: 0)) {
                                    milestone.totalValue =
                                        milestone.totalValue?.plus(player.battingInfo.runScored!!)
                                    milestone.setAchieved(1)
                                    milestone.modifiedDate =
                                        Utils.getCurrentDateTime()
                                    NorviRex.database.update(
                                        NorviRexContract.PlayerMilestone.TABLE,
                                        milestone.getContentValueForAchieved(),
                                        NorviRexContract.PlayerMilestone.C_PK_MILESTONE_ID + "=='" + milestone.pkMilestoneID + "'",
                                        null
                                    )

                                    insertMatchNoteOfMilestone(
                                        player,
                                        milestone,
                                        scoringRuleData
                                    )
                                }
                            }

                            if (milestone.totalValueColumnName.equals(
                                    "4s",
                                    true
                                )
                            ) {
                                // Boundary milestones use rn4s and rn6s the same way. Each
                                // matching column is tested separately, so one ball can complete
                                // several milestones.
                                val total4S =
                                    milestone.totalValue?.plus(player.battingInfo.rn4s!!)
                                if (total4S!! >= (milestone.maxValue ?: 0)) {
                                    milestone.totalValue =
                                        milestone.totalValue?.plus(player.battingInfo.rn4s!!)
                                    milestone.setAchieved(1)
                                    milestone.modifiedDate =
                                        Utils.getCurrentDateTime()
                                    NorviRex.database.update(
                                        NorviRexContract.PlayerMilestone.TABLE,
                                        milestone.getContentValueForAchieved(),
                                        NorviRexContract.PlayerMilestone.C_PK_MILESTONE_ID + "=='" + milestone.pkMilestoneID + "'",
                                        null
                                    )
                                    insertMatchNoteOfMilestone(
                                        player,
                                        milestone,
                                        scoringRuleData
                                    )
                                }
                            }

                            if (milestone.totalValueColumnName.equals(
                                    "6s",
                                    true
                                )
                            ) {
                                val total6s =
                                    milestone.totalValue?.plus(player.battingInfo.rn6s!!)
                                if (total6s!! >= (milestone.maxValue ?: 0)) {
                                    milestone.totalValue =
                                        milestone.totalValue?.plus(player.battingInfo.rn6s!!)
                                    milestone.setAchieved(1)
                                    milestone.modifiedDate =
                                        Utils.getCurrentDateTime()
                                    NorviRex.database.update(
                                        NorviRexContract.PlayerMilestone.TABLE,
                                        milestone.getContentValueForAchieved(),
                                        NorviRexContract.PlayerMilestone.C_PK_MILESTONE_ID + "=='" + milestone.pkMilestoneID + "'",
                                        null
                                    )
                                    insertMatchNoteOfMilestone(
                                        player,
                                        milestone,
                                        scoringRuleData
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Used by updateScore to let one more batter come in when the innings would otherwise end.
     */
    fun isLastBatterRuleApply(scoringRuleData: ScoringRuleData): Boolean {
        // The per-match preference key is the fixed prefix plus "-" and the match id; for match 42
        // it is "pref_key_enable_last_batter_batting_rule-42". The preference defaults to false
        // when missing.
        val ruleApply =
            if (Utils.isBoxCricket(scoringRuleData.match) && PreferenceUtil.getInstance(
                    NorviRex.getApp().applicationContext,
                    AppConstants.APP_PREF
                ).getBoolean(
                    "pref_key_enable_last_batter_batting_rule" + "-" + scoringRuleData.match.pkMatchId,
                    false
                )
            ) {
                // The rule applies only in box cricket, only with the per-match preference on, and
                // only when the new batsman's pkPlayerId is 1. Every other case returns
                // false.
                if (scoringRuleData.newBatsman != null && scoringRuleData.newBatsman!!.pkPlayerId == 1)
                    true
                else
                    false
            } else {
                false
            }
        return ruleApply
    }


    /**
     * Pair-cricket wicket adjustment, called from each manageOut branch that adds a team wicket.
     * It does nothing in other formats. The three per-match settings are read from app preferences
     * under keys formed as prefix + "-" + match id.
     */
    fun pairCricketLooseAwardRun(scoringRule: ScoringRule, scoringRuleData: ScoringRuleData) {
        if (Utils.isPairCricket(scoringRuleData.match)) {
            val runLoose = PreferenceUtil.getInstance(
                NorviRex.getApp().applicationContext,
                AppConstants.APP_PREF
            ).getInteger(
                "kay_run_loose" + "-" + scoringRuleData.match.pkMatchId
            )
            val runGain = PreferenceUtil.getInstance(
                NorviRex.getApp().applicationContext,
                AppConstants.APP_PREF
            ).getInteger(
                "kay_run_gain" + "-" + scoringRuleData.match.pkMatchId
            )
            val penaliseCount = PreferenceUtil.getInstance(
                NorviRex.getApp().applicationContext,
                AppConstants.APP_PREF
            ).getInteger(
                "kay_penalise_per_wicket" + "-" + scoringRuleData.match.pkMatchId
            )
            //stop penalising once the batsman's out count reaches the penalised count
            if (penaliseCount > 0) {
                // Penalties are capped only when penaliseCount is positive. Example: penaliseCount
                // 2 with an out count of 4 gives 2 ≤ 4 − 2, so the method returns with no change.
                // With an out count of 3, 2 ≤ 1 is false and the penalty applies.
                val batsmanCount =
                    NorviRex.database.getBatsmanOutCountForPair(scoringRuleData.dismissedBatsman)

                Logger.d("runLoose $runLoose runGain $runGain penaliseCount $penaliseCount batsmanOutCount ${batsmanCount - 2}")

                if (penaliseCount <= (batsmanCount - 2)) {
                    return
                }
            }
            // A non-zero runLoose is applied to both the dismissed batter and the batting team,
            // and the team's score row is saved; the batter row is left to the out update that
            // follows.
            if (runLoose != 0) {
                scoringRuleData.dismissedBatsman.battingInfo.updateRunPairCricket(runLoose)
                scoringRuleData.battingTeamMatchDetail.updateRunLoosePairCricket(runLoose)
                NorviRex.database?.updateMatchInfo(
                    scoringRuleData.battingTeamMatchDetail.pkMatchDetId,
                    scoringRuleData.battingTeamMatchDetail.contentValueScoreUpdate
                )
            }
            // A non-zero runGain goes to the bowling team's total and is saved on that team's
            // match-detail row. Either setting can be zero independently.
            if (runGain != 0) {
                scoringRuleData.bowlingTeamMatchDetail.updateRunGainPairCricket(runGain)
                NorviRex.database?.updateMatchInfo(
                    scoringRuleData.bowlingTeamMatchDetail.pkMatchDetId,
                    scoringRuleData.bowlingTeamMatchDetail.contentValueScoreUpdate
                )
            }
        }
    }


}

/**
 * Records a dismissal that leaves the batter "NOT OUT" (retired, retired hurt): the same dismissal
 * columns as setOut, with the not-out status whatever the dismissal type.
 */
private fun com.norvirex.norvirex.model.PlayerBattingInfo.setNotOut(
    dismissTypeId: Int, bowlerId: Int, dap1PlayerId: Int, dap2PlayerId: Int, outOther: String
) {
    // setOut fills the dismissal columns. status is assigned afterwards, so the value left is "NOT
    // OUT" whatever setOut wrote there.
    setOut(dismissTypeId, bowlerId, dap1PlayerId, dap2PlayerId, outOther)
    status = "NOT OUT"
}
