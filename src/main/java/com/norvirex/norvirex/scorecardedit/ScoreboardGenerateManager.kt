/*
 * Rebuilds a match's derived scorecard rows from its stored ball-by-ball records: bowling and
 * batting figures, fall of wickets, partnerships, match scores, over-by-over summaries, and
 * extended commentary entries for incoming and dismissed batsmen. executeTask chains the steps.
 * Each generate method runs over innings 1 to matchInningsSize, and each process method reads one
 * inning's balls through NorviRex's database, builds its rows in memory and writes them back with
 * one insertModified call. The four constructor fields are the only shared state. The call order
 * is fixed: commentary is cleared before any step adds to it, and scores are updated before the
 * over summaries, which read score rows. Afterwards executeTask rewrites either a finished match's
 * run margin or a live match's lead and trail figures.
 */
package com.norvirex.norvirex.scorecardedit

import com.norvirex.android.util.DatabaseUtils
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.model.BallByBallExtendedCommentary
import com.norvirex.norvirex.model.BallStatistics
import com.norvirex.norvirex.model.FallOfWicket
import com.norvirex.norvirex.model.MatchOverSummary
import com.norvirex.norvirex.model.MatchScore
import com.norvirex.norvirex.model.Partnership
import com.norvirex.norvirex.model.PlayerBattingInfo
import com.norvirex.norvirex.model.PlayerBowlingInfo
import com.orhanobut.logger.Logger
import java.math.BigDecimal
import kotlin.math.abs
import org.json.JSONObject

/**
 * matchId picks the match; matchInningsSize is how many innings to rebuild, and only 2, 3 or 4
 * produce rows, since any other value falls into the empty else branch of every generate step;
 * isLive selects the live or finished handling; matchInning is only ever compared with 1 and 2, to
 * switch the commentary rebuild, the lead/trail pass and the over-summary data branch. The fields
 * are vars but nothing here reassigns them, so set them before executeTask.
 */
class ScoreboardGenerateManager(
    var matchId: Int,
    var matchInningsSize: Int,
    var isLive: Boolean,
    var matchInning: Int
) {

    /**
     * Runs every rebuild step for the match in a fixed order, then post-processes results; nothing
     * is returned, all output goes through database writes.
     */
    fun executeTask() {

        // Clearing happens only when matchInning is 1, and only then are NEXT_BATSMAN entries
        // regenerated below; OUT_BATSMAN entries from processFallOfWicket are written for every
        // matchInning value.
        if (matchInning == 1) {
            NorviRex.database.deleteExtendedcommentaryForEditScore(matchId)
        }

        // Bowling comes first and is computed entirely inside the database layer; batting, fall of
        // wickets and partnerships then each re-read the inning's balls on their own, so they do
        // not depend on one another's output.
        generateMatchPlayerBowl()
        generateMatchPlayerBat()
        generateFallOfWicket()
        generatePartnership()
        // Placed before generateMatchOverSummary because processMatchOverSummary reads score rows
        // through getMatchScoreLastBat when matchInning is 2.
        updateMatchScore()
        generateMatchOverSummary()

        if (matchInning == 1) {
            // generateNewBatsmanCommentaryData itself does nothing unless matchInningsSize is 2,
            // so with 3 or 4 innings no NEXT_BATSMAN entries are produced here.
            generateNewBatsmanCommentaryData()
        }

        // Recalculate the run margin when the result is not by wickets
        if (!isLive) {
            // Only finished matches with at most two innings get their margin rewritten; three-
            // and four-innings matches keep the stored winBy text.
            if (matchInningsSize < 3) {
                val match = NorviRex.getApp().database.getMatch(
                    matchId
                )
                // winBy!! throws if the match has no result text, so this path assumes a decided,
                // non-live match; any text containing "wicket" is left as it is.
                if (!match.winBy!!.contains("wicket")) {
                    val wonTeamId = match.fkWonTeamID
                    val matchTem1ScoreData = NorviRex.getApp().database.getScoreDataOfMatchDetail(
                        matchId
                    )
                    var team1Run = 0
                    var team2Run = 0
                    // Each score row of the winning team sets team1Run and every other row sets
                    // team2Run, so with more than one row per side the last one read wins.
                    for (i in matchTem1ScoreData.indices) {
                        if (wonTeamId == matchTem1ScoreData[i].fkTeamId) {
                            team1Run = matchTem1ScoreData[i].totalRun
                        } else {
                            team2Run = matchTem1ScoreData[i].totalRun
                        }
                    }
                    // abs makes the order of the two totals irrelevant: a winner on 180 and a
                    // loser on 150 give "30 runs"; a loser with more runs would still give a
                    // positive figure.
                    match.winBy = abs(team1Run - team2Run).toString() + " runs"
                    NorviRex.getApp().database.updateMatch(
                        matchId,
                        match.contentValue
                    )
                }
            }
        }

        // In a live match with matchInning 2, the lead and trail chain is recomputed from the
        // score rows, treating index 0 as the first innings and each later index as the next
        // innings.
        if (isLive && matchInning == 2) {
            val scoreList = NorviRex.getApp().database.getScoreDataOfMatchDetail(
                matchId
            )

            if (scoreList.size >= 2) {
                // Example: first innings 250, second 200 gives minusRun 50, so the second side
                // trails by 50; 200 against 250 gives a lead of 50; equal totals set neither
                // field.
                val minusRun = scoreList[0].totalRun - scoreList[1].totalRun
                if (minusRun > 0) {
                    scoreList[1].trailBy = minusRun
                } else if (minusRun < 0) {
                    scoreList[1].leadBy = abs(minusRun)
                }
            }

            if (scoreList.size >= 3) {
                // A normal third innings (no follow-on, not forfeited) continues from the second
                // innings' trail or lead.
                if (scoreList[2].isFollowOn == 0 && scoreList[2].isForfeited == 0) {
                    if (scoreList[1].trailBy > 0) {
                        // If the second innings trailed by 50 and the third side made 120, the
                        // third side is credited with a lead of 170.
                        val leadbyRun = scoreList[1].trailBy + scoreList[2].totalRun
                        scoreList[2].leadBy = leadbyRun
                    } else if (scoreList[1].leadBy >= 0) {
                        // Reached when trailBy is 0; with a second-innings lead of 30 and a third
                        // innings of 10, the third side trails by 20, and with 40 it leads by 10.
                        val minusRun = scoreList[1].leadBy - scoreList[2].totalRun
                        if (minusRun > 0) {
                            scoreList[2].trailBy = minusRun
                        } else if (minusRun < 0) {
                            scoreList[2].leadBy = abs(minusRun)
                        }
                    }
                } else if (scoreList[2].isFollowOn == 1) {
                    // Under follow-on the same side bats again, so its deficit shrinks: trailing
                    // by 150 and scoring 100 leaves a trail of 50. Unlike the other branches, a
                    // result of exactly 0 sets leadBy to 0.
                    val minusRun = scoreList[1].trailBy - scoreList[2].totalRun
                    if (minusRun > 0) {
                        scoreList[2].trailBy = minusRun
                    } else {
                        scoreList[2].leadBy = abs(minusRun)
                    }
                }
            }

            if (scoreList.size >= 4) {
                // The fourth innings chases the third innings' leadBy, for example a lead of 170
                // minus 130 scored leaves a trail of 40. When the third innings was forfeited, the
                // second innings' trailBy is used instead.
                if (scoreList[2].isForfeited == 0) {
                    val minusRun = scoreList[2].leadBy - scoreList[3].totalRun
                    if (minusRun > 0) {
                        scoreList[3].trailBy = minusRun
                    } else if (minusRun < 0) {
                        scoreList[3].leadBy = abs(minusRun)
                    }
                } else {
                    val minusRun = scoreList[1].trailBy - scoreList[3].totalRun
                    if (minusRun > 0) {
                        scoreList[3].trailBy = minusRun
                    } else if (minusRun < 0) {
                        scoreList[3].leadBy = abs(minusRun)
                    }
                }
            }

            // Every row is written back, including any whose lead and trail did not change.
            for (i in scoreList.indices) {
                NorviRex.getApp().database.updateMatchInfo(
                    scoreList[i].pkMatchDetId,
                    scoreList[i].contentValueScoreUpdate
                )
            }
        }
    }

    /**
     * Builds fall-of-wicket rows inning by inning; innings are processed in ascending order, and
     * each call reads only its own inning's data.
     */
    fun generateFallOfWicket() {
        when (matchInningsSize) {
            2 -> {
                processFallOfWicket(matchId, 1)
                processFallOfWicket(matchId, 2)
            }
            3 -> {
                processFallOfWicket(matchId, 1)
                processFallOfWicket(matchId, 2)
                processFallOfWicket(matchId, 3)
            }
            4 -> {
                processFallOfWicket(matchId, 1)
                processFallOfWicket(matchId, 2)
                processFallOfWicket(matchId, 3)
                processFallOfWicket(matchId, 4)
            }
            else -> {

            }
        }
    }

    /**
     * Over summaries are built per inning; processMatchOverSummary also consults matchInning and
     * the match's currentInning to decide whether to attach summary data.
     */
    fun generateMatchOverSummary() {
        when (matchInningsSize) {
            2 -> {
                processMatchOverSummary(matchId, 1)
                processMatchOverSummary(matchId, 2)
            }
            3 -> {
                processMatchOverSummary(matchId, 1)
                processMatchOverSummary(matchId, 2)
                processMatchOverSummary(matchId, 3)
            }
            4 -> {
                processMatchOverSummary(matchId, 1)
                processMatchOverSummary(matchId, 2)
                processMatchOverSummary(matchId, 3)
                processMatchOverSummary(matchId, 4)
            }
            else -> {

            }
        }
    }

    /**
     * Batting rows are rebuilt per inning; an inning with no balls has its existing batting rows
     * zeroed instead of replaced.
     */
    fun generateMatchPlayerBat() {
        when (matchInningsSize) {
            2 -> {
                processMatchPlayerBat(matchId, 1)
                processMatchPlayerBat(matchId, 2)
            }
            3 -> {
                processMatchPlayerBat(matchId, 1)
                processMatchPlayerBat(matchId, 2)
                processMatchPlayerBat(matchId, 3)
            }
            4 -> {
                processMatchPlayerBat(matchId, 1)
                processMatchPlayerBat(matchId, 2)
                processMatchPlayerBat(matchId, 3)
                processMatchPlayerBat(matchId, 4)
            }
            else -> {

            }
        }
    }

    /**
     * Unlike the other generate steps, bowling figures are derived wholly by the database method,
     * inning by inning.
     */
    fun generateMatchPlayerBowl() {
        when (matchInningsSize) {
            2 -> {
                NorviRex.getApp().database.generateMatchPlayerBowl(matchId, 1)
                NorviRex.getApp().database.generateMatchPlayerBowl(matchId, 2)
            }
            3 -> {
                NorviRex.getApp().database.generateMatchPlayerBowl(matchId, 1)
                NorviRex.getApp().database.generateMatchPlayerBowl(matchId, 2)
                NorviRex.getApp().database.generateMatchPlayerBowl(matchId, 3)
            }
            4 -> {
                NorviRex.getApp().database.generateMatchPlayerBowl(matchId, 1)
                NorviRex.getApp().database.generateMatchPlayerBowl(matchId, 2)
                NorviRex.getApp().database.generateMatchPlayerBowl(matchId, 3)
                NorviRex.getApp().database.generateMatchPlayerBowl(matchId, 4)
            }
            else -> {

            }
        }
    }

    /**
     * Only two-innings matches get NEXT_BATSMAN commentary regenerated, for innings 1 and 2.
     */
    fun generateNewBatsmanCommentaryData() {
        if (matchInningsSize == 2) {
            processNewBatsmanCommentaryData(matchId, 1)
            processNewBatsmanCommentaryData(matchId, 2)
        }
    }

    /**
     * Partnerships are rebuilt per inning; each inning's run offsets start again from that
     * inning's first partnership.
     */
    fun generatePartnership() {
        when (matchInningsSize) {
            2 -> {
                processPartnership(matchId, 1)
                processPartnership(matchId, 2)
            }
            3 -> {
                processPartnership(matchId, 1)
                processPartnership(matchId, 2)
                processPartnership(matchId, 3)
            }
            4 -> {
                processPartnership(matchId, 1)
                processPartnership(matchId, 2)
                processPartnership(matchId, 3)
                processPartnership(matchId, 4)
            }
            else -> {

            }
        }
    }

    /**
     * Finds an over's summary from innings 1 with the given over number and returns the runs part
     * of its "runs/wickets" score, for example 87 from "87/3"; if none matches, it falls back to
     * score.totalRun.
     */
    fun getBowlingTeamScore(list: ArrayList<MatchOverSummary>, over: Int, score: MatchScore): Int {
        var overSummary: MatchOverSummary? = null
        // There is no break, so if several summaries match, the last one in the list wins.
        for (summary in list) {
            if (summary.innings == 1 && summary.overs == over) {
                overSummary = summary
            }
        }
        if (overSummary != null) {
            // split("/")[0].toInt() throws if the score text has no leading integer.
            return overSummary.score.split("/")[0].toInt()
        }
        return score.totalRun
    }

    /**
     * Walks one inning's balls in order and records a NEXT_BATSMAN commentary entry each time a
     * batsman not in the previous pair appears, then stores the entries in one insert.
     */
    fun processNewBatsmanCommentaryData(matchId: Int, inning: Int) {
        val ballData = NorviRex.getApp().database.getBallByBallDataForInning(
            matchId,
            inning
        )

        var prevBall: BallStatistics? = null
        val listNewBatsmanCommnetary = ArrayList<BallByBallExtendedCommentary>()

        for (d in ballData) {
            //opening pair
            if (prevBall == null) {
                // The opening pair both get entries anchored to ball id 0, meaning before the
                // first ball.
                val oldCommentaryData = BallByBallExtendedCommentary(
                    d.fkMatchId,
                    d.fkTeamId,
                    d.inning,
                    d.fkSbPlayerId,
                    0L,
                    BallByBallExtendedCommentary.Type.NEXT_BATSMAN.toString(),
                    0
                )
                listNewBatsmanCommnetary.add(oldCommentaryData)

                val oldCommentaryDataNsb = BallByBallExtendedCommentary(
                    d.fkMatchId,
                    d.fkTeamId,
                    d.inning,
                    d.fkNsbPlayerId,
                    0L,
                    BallByBallExtendedCommentary.Type.NEXT_BATSMAN.toString(),
                    0
                )
                listNewBatsmanCommnetary.add(oldCommentaryDataNsb)

            } else {
                // Pair membership is checked as a set, so striker and non-striker swapping ends is
                // not seen as a change.
                if (d.fkSbPlayerId == prevBall.fkSbPlayerId || d.fkSbPlayerId == prevBall.fkNsbPlayerId) {
                    // When only the non-striker is new, the entry is for the non-striker, anchored
                    // to the id one below this ball's pkMatchStatId so it sorts before the ball it
                    // first appears on.
                    if (d.fkNsbPlayerId == prevBall.fkSbPlayerId || d.fkNsbPlayerId == prevBall.fkNsbPlayerId) {
                        // same pair as the previous ball
                        continue
                    } else {
                        val oldCommentaryDataNsb = BallByBallExtendedCommentary(
                            d.fkMatchId,
                            d.fkTeamId,
                            d.inning,
                            d.fkNsbPlayerId,
                            d.pkMatchStatId - 1L,
                            BallByBallExtendedCommentary.Type.NEXT_BATSMAN.toString(),
                            0
                        )
                        listNewBatsmanCommnetary.add(oldCommentaryDataNsb)
                    }
                } else {
                    // When the striker is new, only the striker gets an entry, even if the
                    // non-striker also changed. Example: previous pair (7, 8), this ball (9, 8)
                    // produces an entry for 9.
                    val oldCommentaryData = BallByBallExtendedCommentary(
                        d.fkMatchId,
                        d.fkTeamId,
                        d.inning,
                        d.fkSbPlayerId,
                        d.pkMatchStatId - 1L,
                        BallByBallExtendedCommentary.Type.NEXT_BATSMAN.toString(),
                        0
                    )
                    listNewBatsmanCommnetary.add(oldCommentaryData)
                }
            }
            // The continue above skips this assignment, which is harmless because the skipped ball
            // has the same pair as prevBall.
            prevBall = d
        }
        // Nothing is inserted for an inning with no balls.
        if (listNewBatsmanCommnetary.size > 0) {
            NorviRex.getApp().database.insertModifiedExtednedCommentary(
                matchId, inning, listNewBatsmanCommnetary
            )
        }
    }

    /**
     * Builds one MatchOverSummary per over of an inning: the over's two batsmen and their figures,
     * its bowler and the previous over's bowler, runs, wickets, a cumulative score and a run rate.
     * It then merges each bowler's figures across overs, carries batsman totals forward, keeps
     * batsmen on consistent sides, optionally attaches summary data and inserts the list.
     */
    fun processMatchOverSummary(matchId: Int, inning: Int) {
        val ballData = NorviRex.getApp().database.getBallByBallDataForInning(
            matchId,
            inning
        )
        var teamId = 0
        var oversBowled = 0
        if (ballData.size > 0) {
            teamId = ballData[0].fkTeamId
        }
        // Balls are grouped by currentOver; LinkedHashMap keeps first-seen order, though the loop
        // below looks overs up by key rather than by position.
        val newBallData = LinkedHashMap<Int, MutableList<BallStatistics>>()
        if (ballData.isNotEmpty()) {
            for (d in ballData) {
                var newOver = newBallData[d.currentOver]
                if (newOver == null) {
                    newOver = ArrayList()
                }
                newOver.add(d)
                newBallData[d.currentOver] = newOver
            }
        }

        val listMatchOverSummary =
            ArrayList<MatchOverSummary>()

        var totalRun = 0
        var totalWicket = 0

        if (newBallData.isNotEmpty()) {
            // Keys 1 to the number of distinct overs are looked up, so the numbering must run from
            // 1 without gaps: overs 1, 2 and 4 would give size 3, over 3 comes back null and is
            // skipped, and over 4 is never read.
            for (i in 0 until newBallData.size) {
                val overBalls = newBallData[i + 1]

                val matchOverSummary =
                    MatchOverSummary()
                // Incremented before the null check, so oversBowled counts looked-up keys, and it
                // later replaces the over number set from currentOver.
                oversBowled++

                if (overBalls != null) {
                    matchOverSummary.overs = overBalls[0].currentOver
                    val battingPlayer1Data =
                        PlayerBattingInfo()
                    val battingPlayer2Data =
                        PlayerBattingInfo()
                    // playerA and playerB track the batsmen through the over and start as the
                    // first ball's striker and non-striker; playerAc tracks the current bowler.
                    var playerA = overBalls[0].fkSbPlayerId
                    var playerB = overBalls[0].fkNsbPlayerId
                    var playerAc = overBalls[0].fkBowlerPlayerId

                    val bowlerAData =
                        PlayerBowlingInfo()
                    val bowlerBData =
                        PlayerBowlingInfo()
                    var playerBc = 0
                    var overRuns = 0
                    var wicket = 0
                    // Starts at 1 to count the first ball; later balls add one only when they are
                    // count balls by the same bowler as the ball before.
                    var bowledBalls = 1
                    var maiden = 0
                    var bowlerDataString = ""
                    for (j in overBalls.indices) {
                        val ball = overBalls[j]
                        // If the previous ball dismissed playerA, the incoming batsman is
                        // whichever of this ball's striker and non-striker is not playerB, and
                        // playerA's figures restart from zero; the same is done for playerB.
                        if (!(j > 0 && overBalls[j - 1].fkDismissPlayerID == playerA)) {
                            if (j > 0 && overBalls[j - 1].fkDismissPlayerID == playerB) {
                                playerB = if (playerA != ball.fkSbPlayerId) {
                                    ball.fkSbPlayerId
                                } else {
                                    ball.fkNsbPlayerId
                                }
                                battingPlayer2Data.fkPlayerId = playerB
                                battingPlayer2Data.runScored = 0
                                battingPlayer2Data.ballFaced = 0
                                battingPlayer2Data.rn4s = 0
                                battingPlayer2Data.rn6s = 0
                            }
                        } else {
                            playerA = if (playerB != ball.fkSbPlayerId) {
                                ball.fkSbPlayerId
                            } else {
                                ball.fkNsbPlayerId
                            }
                            battingPlayer1Data.fkPlayerId = playerA
                            battingPlayer1Data.runScored = 0
                            battingPlayer1Data.ballFaced = 0
                            battingPlayer1Data.rn4s = 0
                            battingPlayer1Data.rn6s = 0
                        }
                        // Runs go to whichever tracked batsman is on strike. A ball counts as
                        // faced when it is a count ball with extra type other than 9, or its extra
                        // type is in group A.
                        if (playerA == ball.fkSbPlayerId) {
                            if (ball.isCountBall == 1 && ball.fkExtraTypeId != 9 || idExtraTypeGroupA(ball.fkExtraTypeId)) {
                                battingPlayer1Data.ballFaced = battingPlayer1Data.ballFaced + 1
                            }
                            if (ball.isBoundary == 1 && ball.run == 4) {
                                battingPlayer1Data.rn4s = battingPlayer1Data.rn4s + 1
                            }
                            if (ball.isBoundary == 1 && ball.run == 6) {
                                battingPlayer1Data.rn6s = battingPlayer1Data.rn6s + 1
                            }
                            // Debug log of the running total before this ball's runs are added.
                            Logger.d("" + battingPlayer1Data.fkPlayerId + " Run " + battingPlayer1Data.runScored + "  Add run " + ball.run)
                            battingPlayer1Data.runScored = battingPlayer1Data.runScored + ball.run
                        } else if (playerB == ball.fkSbPlayerId) {
                            if (ball.isCountBall == 1 && ball.fkExtraTypeId != 9 || idExtraTypeGroupA(ball.fkExtraTypeId)) {
                                battingPlayer2Data.ballFaced = battingPlayer2Data.ballFaced + 1
                            }
                            if (ball.isBoundary == 1 && ball.run == 4) {
                                battingPlayer2Data.rn4s = battingPlayer2Data.rn4s + 1
                            }
                            if (ball.isBoundary == 1 && ball.run == 6) {
                                battingPlayer2Data.rn6s = battingPlayer2Data.rn6s + 1
                            }
                            Logger.d("" + battingPlayer2Data.fkPlayerId + " Run " + battingPlayer2Data.runScored + "  Add run " + ball.run)
                            battingPlayer2Data.runScored = battingPlayer2Data.runScored + ball.run
                        }
                        //calculate Maiden over
                        if (ball.isCountBall == 1 && (ball.run == 0 || ball.fkExtraTypeId == 3 || ball.fkExtraTypeId == 4)) {
                            //no run
                            maiden++
                        }
                        // Group B and Bb extras put extraTypeRun into the over's runs and reset
                        // the maiden count, so an over containing one cannot reach 6.
                        if (isExtraTypeIdGroupB(ball.fkExtraTypeId) || isExtraTypeIdGroupBb(ball.fkExtraTypeId)) {
                            overRuns += ball.extraTypeRun
                            maiden = 0
                        }
                        //calculate Maiden end
                        if (maiden == 6) {
                            // Checked after every ball, so the maiden is credited once the sixth
                            // qualifying count ball is reached.
                            bowlerAData.maidens = bowlerAData.maidens + 1
                        }
                        //check for new bowler
                        if (j > 0) {
                            // A mid-over change of bowler resets the second bowler record to the
                            // new bowler with zero figures.
                            if (!(playerAc == ball.fkBowlerPlayerId)) {
                                playerBc = ball.fkBowlerPlayerId
                                bowlerBData.fkPlayerId = playerBc
                                bowlerBData.run = 0
                                bowlerBData.overs = "0"
                                bowlerBData.rn4s = 0
                                bowlerBData.rn6s = 0
                            }
                        }
                        // The first over has no previous bowler, so the B bowler fields are
                        // cleared; for later overs the B bowler id and data are copied from the
                        // previous summary's A bowler.
                        if (i == 0) {
                            bowlerBData.fkPlayerId = 0
                            bowlerBData.run = 0
                            bowlerBData.overs = "0"
                            bowlerBData.rn4s = 0
                            bowlerBData.rn6s = 0
                            playerBc = 0
                        } else if (i > 0 && i <= listMatchOverSummary.size) {
                            // The i <= size guard protects the index when an earlier over was
                            // skipped as null and the list holds fewer summaries than i.
                            playerBc = listMatchOverSummary[i - 1].fkAbowlerID
                            bowlerDataString = listMatchOverSummary[i - 1].bowlerAData
                        }
                        //check for new bowler
                        if (playerAc != ball.fkBowlerPlayerId) {
                            // On a change of bowler, wickets, runs and ball count restart, so
                            // bowlerAData describes only the over's last bowler.
                            bowlerAData.wickets = 0
                            bowlerAData.run = 0
                            bowledBalls = 1
                        }
                        playerAc = ball.fkBowlerPlayerId

                        // The bowler is credited only for outs whose dismiss type is not 21 and is
                        // in dismissal group A.
                        if (ball.isOut == 1 && ball.fkDismissTypeID != 21 && isDismissTypeIdGroupA(
                                ball.fkDismissTypeID
                            )
                        ) {
                            bowlerAData.wickets = bowlerAData.wickets + 1
                        }

                        if (isExtraTypeIdGroupB(ball.fkExtraTypeId) || isExtraTypeIdGroupBb(ball.fkExtraTypeId)) {
                            bowlerAData.run = bowlerAData.run + ball.extraTypeRun
                        }
                        // Bowler runs are ball runs plus extraTypeRun for group B or Bb extras;
                        // extraRun is not charged to the bowler.
                        bowlerAData.run = bowlerAData.run + ball.run
                        val extraRun = if (ball.extraRun != 0) {
                            ball.extraRun
                        } else {
                            0
                        }
                        // Over runs are ball runs plus extraRun, plus extraTypeRun added earlier
                        // for group B or Bb extras.
                        overRuns = overRuns + extraRun + ball.run
                        // The over's wicket count includes every out except type 21, without the
                        // group A test used for the bowler, so it can exceed the bowler's wickets.
                        if (ball.isOut == 1 && ball.fkDismissTypeID != 21) {
                            wicket++
                        }
                        // With four legal balls by one bowler, bowledBalls ends at 4 and overs
                        // becomes "0.4"; with six it reaches 6 and becomes "1".
                        if (j > 0 && ball.fkBowlerPlayerId == overBalls[j - 1].fkBowlerPlayerId && ball.isCountBall == 1) {
                            bowledBalls++
                        }
                    } //end ball
                    totalWicket = totalWicket + wicket
                    matchOverSummary.fkABatsmanID = playerA
                    matchOverSummary.batsmanAData = Utils.getBatsmanJsonData(battingPlayer1Data).toString()
                    matchOverSummary.fkBBatsmanID = playerB
                    matchOverSummary.batsmanBData = Utils.getBatsmanJsonData(battingPlayer2Data).toString()
                    matchOverSummary.fkAbowlerID = playerAc
                    // Any count outside 1 to 5 is written as a full over "1", including 6 or more
                    // balls.
                    bowlerAData.overs = if (bowledBalls in 1..5) "0.$bowledBalls" else {
                        "1"
                    }
                    matchOverSummary.bowlerAData = Utils.getBowlerJsonData(bowlerAData).toString()
                    matchOverSummary.fkBbowlerID = playerBc
                    matchOverSummary.bowlerBData = bowlerDataString
                    // The over number stored is the position counter, not currentOver.
                    matchOverSummary.overs = oversBowled
                    totalRun = totalRun + overRuns
                    matchOverSummary.run = overRuns
                    matchOverSummary.wicket = wicket
                    // The score is cumulative across the inning: overs yielding 8 runs with 0
                    // wickets and then 5 runs with 1 wicket give "8/0" then "13/1".
                    matchOverSummary.score = "$totalRun/$totalWicket"
                    matchOverSummary.runRate =
                        round2Decimal((totalRun / oversBowled).toFloat()).toString()
                    matchOverSummary.fkMatchId = matchId
                    matchOverSummary.fkTeamId = teamId
                    matchOverSummary.innings = inning
                    // Each grouped list received at least one ball, so this check holds for every
                    // over reached here.
                    if (overBalls.size != 0) {
                        listMatchOverSummary.add(matchOverSummary)
                    }
                }
            } //end  newBallData
        }

        //combine bowler for same inning
        for (i in listMatchOverSummary.indices) {
            // For each summary, the next later summary with the same A bowler absorbs its figures.
            // Because that later one is merged forward in turn, each bowler's latest over carries
            // running totals: overs 1 and 3 by one bowler with 4 and 6 runs and "1" over each
            // leave over 3 showing 10 runs and overToBall 6 + 6 = 12, that is "2.0".
            for (j in i + 1 until listMatchOverSummary.size) {
                if (listMatchOverSummary[i].fkAbowlerID == listMatchOverSummary[j].fkAbowlerID) {
                    val newBowlerData =
                        Utils.getBowlerFromJson(listMatchOverSummary[j].bowlerAData)
                    val oldBowlerData =
                        Utils.getBowlerFromJson(listMatchOverSummary[i].bowlerAData)
                    newBowlerData.run = newBowlerData.run + oldBowlerData.run
                    newBowlerData.wickets = newBowlerData.wickets + oldBowlerData.wickets
                    newBowlerData.maidens = newBowlerData.maidens + oldBowlerData.maidens
                    newBowlerData.overs =
                        ballToOver(overToBall(newBowlerData.overs) + overToBall(oldBowlerData.overs))
                    listMatchOverSummary[j].bowlerAData =
                        Utils.getBowlerJsonData(newBowlerData).toString()
                    // Only the nearest later over is merged; the chain passes the totals further
                    // along.
                    break
                }
            }
        }

        //Carry batsman totals over from the previous over
        if (listMatchOverSummary.size > 0) {
            for (i in listMatchOverSummary.indices) {
                var isSameStrickerA = false
                var isSameStrickerB = false

                // These flags are true when the batsman in that slot also batted in the previous
                // over on either side; the branches below repeat the slot tests themselves.
                if (i == 0 || listMatchOverSummary[i - 1].fkABatsmanID == listMatchOverSummary[i].fkABatsmanID || listMatchOverSummary[i - 1].fkBBatsmanID == listMatchOverSummary[i].fkABatsmanID) {
                    isSameStrickerA = true
                }

                if (i == 0 || listMatchOverSummary[i - 1].fkABatsmanID == listMatchOverSummary[i].fkBBatsmanID || listMatchOverSummary[i - 1].fkBBatsmanID == listMatchOverSummary[i].fkBBatsmanID) {
                    isSameStrickerB = true
                }

                // Totals carry forward through the previous over's matching slot: a batsman on 10
                // runs in over 1 who adds 4 in over 2 shows 14 in over 2, and because over 2
                // already holds the sum, over 3 continues from 14.
                if (i > 0 && listMatchOverSummary[i - 1].fkABatsmanID == listMatchOverSummary[i].fkABatsmanID && isSameStrickerA) {
                    //add run
                    val newBatsmanAData =
                        Utils.getBatsmanFromJson(listMatchOverSummary[i].batsmanAData)
                    val oldBatsmanAData =
                        Utils.getBatsmanFromJson(listMatchOverSummary[i - 1].batsmanAData)
                    newBatsmanAData.runScored += oldBatsmanAData.runScored
                    newBatsmanAData.ballFaced += oldBatsmanAData.ballFaced
                    newBatsmanAData.rn4s += oldBatsmanAData.rn4s
                    newBatsmanAData.rn6s += oldBatsmanAData.rn6s
                    listMatchOverSummary[i].batsmanAData =
                        Utils.getBatsmanJsonData(newBatsmanAData).toString()
                } else if (i > 0 && listMatchOverSummary[i - 1].fkABatsmanID == listMatchOverSummary[i].fkBBatsmanID && isSameStrickerB && i > 0 && listMatchOverSummary[i - 1].fkABatsmanID == listMatchOverSummary[i].fkBBatsmanID) {
                    // Here the batsman who was A last over is B this over, so the previous A
                    // figures are added into this B.
                    val newBatsmanBData =
                        Utils.getBatsmanFromJson(listMatchOverSummary[i].batsmanBData)
                    val oldBatsmanAData =
                        Utils.getBatsmanFromJson(listMatchOverSummary[i - 1].batsmanAData)
                    newBatsmanBData.runScored += oldBatsmanAData.runScored
                    newBatsmanBData.ballFaced += oldBatsmanAData.ballFaced
                    newBatsmanBData.rn4s += oldBatsmanAData.rn4s
                    newBatsmanBData.rn6s += oldBatsmanAData.rn6s
                    listMatchOverSummary[i].batsmanBData =
                        Utils.getBatsmanJsonData(newBatsmanBData).toString()
                }

                // Same carry for the B slot, taking the previous B figures, or the previous B's
                // figures into this A when the batsman changed sides.
                if (i > 0 && listMatchOverSummary[i - 1].fkBBatsmanID == listMatchOverSummary[i].fkBBatsmanID && isSameStrickerB) {
                    val newBatsmanBData =
                        Utils.getBatsmanFromJson(listMatchOverSummary[i].batsmanBData)
                    val oldBatsmanBData =
                        Utils.getBatsmanFromJson(listMatchOverSummary[i - 1].batsmanBData)
                    newBatsmanBData.runScored += oldBatsmanBData.runScored
                    newBatsmanBData.ballFaced += oldBatsmanBData.ballFaced
                    newBatsmanBData.rn4s += oldBatsmanBData.rn4s
                    newBatsmanBData.rn6s += oldBatsmanBData.rn6s
                    listMatchOverSummary[i].batsmanBData =
                        Utils.getBatsmanJsonData(newBatsmanBData).toString()
                } else if (i > 0 && listMatchOverSummary[i - 1].fkBBatsmanID == listMatchOverSummary[i].fkABatsmanID && isSameStrickerA && i > 0 && listMatchOverSummary[i - 1].fkBBatsmanID == listMatchOverSummary[i].fkABatsmanID) {
                    val newBatsmanAData =
                        Utils.getBatsmanFromJson(listMatchOverSummary[i].batsmanAData)
                    val oldBatsmanBData =
                        Utils.getBatsmanFromJson(listMatchOverSummary[i - 1].batsmanBData)
                    newBatsmanAData.runScored += oldBatsmanBData.runScored
                    newBatsmanAData.ballFaced += oldBatsmanBData.ballFaced
                    newBatsmanAData.rn4s += oldBatsmanBData.rn4s
                    newBatsmanAData.rn6s += oldBatsmanBData.rn6s
                    listMatchOverSummary[i].batsmanAData =
                        Utils.getBatsmanJsonData(newBatsmanAData).toString()
                }
            }
        }

        //Keep each batsman on the same side as in the previous over
        for (i in 1 until listMatchOverSummary.size) {

            // If the previous A batsman now sits in slot B, the two slots and their data are
            // swapped. Previous pair (x, y) with current (y, x) becomes (x, y), and the second
            // test then fails, so a pair is never swapped back.
            if (listMatchOverSummary[i - 1].fkABatsmanID == listMatchOverSummary[i].fkBBatsmanID) {
                val tempPlayerId = listMatchOverSummary[i].fkABatsmanID
                val tempBatsmanData = listMatchOverSummary[i].batsmanAData

                listMatchOverSummary[i].fkABatsmanID = listMatchOverSummary[i].fkBBatsmanID
                listMatchOverSummary[i].batsmanAData = listMatchOverSummary[i].batsmanBData

                listMatchOverSummary[i].fkBBatsmanID = tempPlayerId
                listMatchOverSummary[i].batsmanBData = tempBatsmanData

            }

            // Handles the previous B batsman sitting in slot A. Previous (x, y) with current (y,
            // z) becomes (z, y), so y stays in B.
            if (listMatchOverSummary[i - 1].fkBBatsmanID == listMatchOverSummary[i].fkABatsmanID) {
                val tempPlayerId = listMatchOverSummary[i].fkBBatsmanID
                val tempBatsmanData = listMatchOverSummary[i].batsmanBData

                listMatchOverSummary[i].fkBBatsmanID = listMatchOverSummary[i].fkABatsmanID
                listMatchOverSummary[i].batsmanBData = listMatchOverSummary[i].batsmanAData

                listMatchOverSummary[i].fkABatsmanID = tempPlayerId

                listMatchOverSummary[i].batsmanAData = tempBatsmanData

            }
        }

        // An inning with no summaries writes nothing.
        if (listMatchOverSummary.size > 0) {

            val listMatchOverSummaryList =
                ArrayList<MatchOverSummary>()

            // Summary data is attached only when the task runs for matchInning 2 and the match's
            // currentInning is also 2; otherwise the list is inserted without it.
            if (matchInning == 2) {
                val match = NorviRex.getApp().database.getMatch(
                    matchId
                )
                if (match.currentInning == 2) {
                    // team1Data is read with argument 2 and team2Data with 1, and team2Data also
                    // serves as the fallback score in getBowlingTeamScore.
                    val team1Data =
                        NorviRex.getApp().database.getMatchScoreLastBat(matchId, 2)
                    val team2Data =
                        NorviRex.getApp().database.getMatchScoreLastBat(matchId, 1)

                    for (summary in listMatchOverSummary) {
                        // Only summaries whose innings is 2 get summaryData, built from the match,
                        // both score rows, a first-innings score for the same over number and the
                        // over itself.
                        if (summary.innings == 2) {
                            val bowledOver = summary.overs
                            summary.summaryData = Utils.getSummaryJsonData(
                                Utils.getScoringSummaryDataEditScore(
                                    match,
                                    team1Data,
                                    team2Data,
                                    getBowlingTeamScore(listMatchOverSummary, bowledOver, team2Data),
                                    summary.overs
                                )
                            ).toString()
                        }
                        listMatchOverSummaryList.add(summary)
                    }
                    // Replacing the contents keeps the same summaries in the same order, now
                    // carrying the added data.
                    listMatchOverSummary.clear()
                    listMatchOverSummary.addAll(listMatchOverSummaryList)
                }
            }
            // The whole inning is written in one call with the inning number.
            NorviRex.getApp().database.insertModifiedMatchOverSummary(
                matchId, inning,
                listMatchOverSummary
            )
        }
    }

    /**
     * Rebuilds one inning's batting rows from its balls, keeping dismissal and fielding details,
     * minutes batted and creation dates from the existing rows and recomputing runs, balls, run
     * counts, strike rate, position and status.
     */
    fun processMatchPlayerBat(matchId: Int, inning: Int) {
        val matchPlayerBatData = ArrayList<PlayerBattingInfo>()
        val oldMatchPlayerBatData = NorviRex.getApp().database.getOldMatchPlayerBatData(
            matchId,
            inning
        )
        val matchStatisticBallToBallByInning = NorviRex.getApp().database.getBallByBallDataForInning(
            matchId,
            inning
        )

        // With no balls recorded, existing rows are kept but their counts are set to zero and
        // updated one by one, and no insert is made.
        if (matchStatisticBallToBallByInning.size == 0) {
            for (i in oldMatchPlayerBatData.indices) {
                oldMatchPlayerBatData[i].ballFaced = 0
                oldMatchPlayerBatData[i].runScored = 0
                oldMatchPlayerBatData[i].bonusRuns = 0
                oldMatchPlayerBatData[i].rn0s = 0
                oldMatchPlayerBatData[i].rn1s = 0
                oldMatchPlayerBatData[i].rn2s = 0
                oldMatchPlayerBatData[i].rn3s = 0
                oldMatchPlayerBatData[i].rn4s = 0
                oldMatchPlayerBatData[i].rn6s = 0
                NorviRex.getApp().database.updateBatInfo(
                    oldMatchPlayerBatData[i].pkPlayerBatId, oldMatchPlayerBatData[i].contentValues
                )
            }
        } else {

            // Batting positions follow first appearance: the first ball's striker then
            // non-striker, then each new name as met. First ball (4, 7) and later batsman 9 give
            // positions 1, 2 and 3.
            val listUniquePlayer = ArrayList<Int>()
            for (i in matchStatisticBallToBallByInning.indices) {
                if (i == 0) {
                    listUniquePlayer.add(matchStatisticBallToBallByInning[i].fkSbPlayerId)
                    listUniquePlayer.add(matchStatisticBallToBallByInning[i].fkNsbPlayerId)
                }
                if (listUniquePlayer.indexOf(matchStatisticBallToBallByInning[i].fkSbPlayerId) == -1) {
                    listUniquePlayer.add(matchStatisticBallToBallByInning[i].fkSbPlayerId)
                }
                if (listUniquePlayer.indexOf(matchStatisticBallToBallByInning[i].fkNsbPlayerId) == -1) {
                    listUniquePlayer.add(matchStatisticBallToBallByInning[i].fkNsbPlayerId)
                }

            }
            Logger.d("positions $listUniquePlayer")

            // Balls are keyed by striker in mapSb and by non-striker in mapNsb, so every batsman
            // who appears at either end has a key.
            val mapSb = LinkedHashMap<Int, List<BallStatistics>>()
            for (element in matchStatisticBallToBallByInning) {
                val mapKey = element.fkSbPlayerId
                val old = mapSb[mapKey].orEmpty()
                mapSb[mapKey] = old + element
            }

            val mapNsb = LinkedHashMap<Int, List<BallStatistics>>()
            for (element in matchStatisticBallToBallByInning) {
                val mapKey = element.fkNsbPlayerId
                val old = mapNsb[mapKey].orEmpty()
                mapNsb[mapKey] = old + element
            }

            val mapAll = hashMapOf<Int, List<BallStatistics>>()

            // The union of both key sets makes sure a batsman who never faced a ball still gets a
            // row.
            val keys: Set<Int> = hashSetOf<Int>().also {
                it.addAll(mapSb.keys)
                it.addAll(mapNsb.keys)
            }

            for (key in keys) {
                // A batsman's striker balls are used if any exist, otherwise the non-striker
                // balls; since counting only uses balls where the player is striker, a non-facing
                // batsman ends with all zeros.
                val value = if (mapSb.containsKey(key)) mapSb.getValue(key) else mapNsb.getValue(
                    key
                )
                mapAll[key] = value
            }
            //Sb and Nsb Ball Map data

            for ((playerId, value) in mapAll) {
                val player01Data = PlayerBattingInfo()
                // If no existing row matches, a blank PlayerBattingInfo supplies the kept fields;
                // if several match, the last wins.
                var oldBatsmanData = PlayerBattingInfo()
                val ballStatistic = value
                //Get Old Data of matchPlayerBatData
                for (oldPlayerData in oldMatchPlayerBatData) {
                    if (playerId == oldPlayerData.fkPlayerId) {
                        oldBatsmanData = oldPlayerData
                    }
                }

                var runs = 0f
                var balls = 0f
                var rn1s = 0
                var rn2s = 0
                var rn3s = 0
                var rn4s = 0
                var rn6s = 0
                var rn0s = 0

                for (ball in ballStatistic) {
                    // The striker check repeats the map choice, so non-striker lists add nothing.
                    if (ball.fkSbPlayerId == playerId) {
                        //Ball Faced
                        if ((ball.isCountBall == 1 && ball.fkExtraTypeId != 9) ||
                            (ball.fkExtraTypeId != 1 && ball.fkExtraTypeId != 9)
                        ) {
                            // A ball counts as faced if it is a count ball with extra type other
                            // than 9, or any ball whose extra type is neither 1 nor 9; so type 1
                            // counts only when isCountBall is 1 and type 9 never counts.
                            balls++
                        }
                        //Run4
                        if (ball.isBoundary == 1 && ball.run == 4) {
                            // Fours and sixes need the boundary flag, so 4 or 6 run without it
                            // count only as runs.
                            rn4s++
                        }
                        //Run 6
                        if (ball.isBoundary == 1 && ball.run == 6) {
                            rn6s++
                        }
                        //Dotball
                        if (
                            (ball.isCountBall == 1 && ball.run == 0) || ball.fkExtraTypeId == 6 || ball.fkExtraTypeId == 7
                            || ball.fkExtraTypeId == 11 || ball.fkExtraTypeId == 12
                            || (ball.fkExtraTypeId == 2 && ball.run == 0) || (ball.fkExtraTypeId == 10 && ball.run == 0)
                        ) {
                            // Count balls with no run, extras of type 6, 7, 11 or 12, and types 2
                            // and 10 with no run are all counted as dots.
                            rn0s++
                        }
                        //Ones
                        if ((ball.isCountBall == 1 && ball.run == 1) || (ball.fkExtraTypeId == 2 && ball.run == 1)) {
                            // Ones, twos and threes come from count balls or extra type 2 with
                            // that many runs.
                            rn1s++
                        }
                        //Two
                        if ((ball.isCountBall == 1 && ball.run == 2) || (ball.fkExtraTypeId == 2 && ball.run == 2)) {
                            rn2s++
                        }
                        //Threes
                        if ((ball.isCountBall == 1 && ball.run == 3) || (ball.fkExtraTypeId == 2 && ball.run == 3)) {
                            rn3s++
                        }
                        //Calculate Runs
                        runs += ball.run
                    }
                }

                //check bataman is batting
                val lastBall = matchStatisticBallToBallByInning[matchStatisticBallToBallByInning.size - 1]
                // Status comes from the inning's last ball: SB if the player was striker there,
                // NSB if non-striker, otherwise "-".
                var battingStatus = "SB"
                if (lastBall.fkSbPlayerId != playerId) {
                    battingStatus = "-"
                }
                if (lastBall.fkNsbPlayerId == playerId) {
                    battingStatus = "NSB"
                }

                // The nested test compares with the empty string, which none of the values above
                // can be, so the status is not changed here.
                if (battingStatus == "-" || lastBall.run == 0 || lastBall.run % 2 == 0) {
                    if (battingStatus == "") {
                        battingStatus = ""
                    }
                }
                //check bataman is batting

                //set OUT Data
                var playerDismissFkBowlerId = 0
                // Scanning every ball of the inning, the last ball naming this player as dismissed
                // decides: OUT with isOut 1, which also records that ball's bowler and
                // brilliant-catch flag, or NOTOUT with isOut 0.
                var playerDismissIsBrilliantCatch = 0

                for (ball in matchStatisticBallToBallByInning) {
                    if (ball.fkDismissPlayerID == playerId && ball.isOut == 1) {
                        playerDismissFkBowlerId = ball.fkBowlerPlayerId
                        playerDismissIsBrilliantCatch = ball.isBrilliantCatch
                        battingStatus = "OUT"
                    }
                    if (ball.fkDismissPlayerID == playerId && ball.isOut == 0) {
                        battingStatus = "NOTOUT"
                    }
                }

                player01Data.fkPlayerId = playerId
                player01Data.fkMatchId = matchId
                // ballStatistic always has at least one ball, since a key only exists in the maps
                // once a ball was added for it.
                player01Data.fkTeamId = ballStatistic[0].fkTeamId
                player01Data.inning = ballStatistic[0].inning
                // indexOf adds 1 to give positions starting at 1.
                player01Data.position = listUniquePlayer.indexOf(playerId) + 1
                // minutesBatted is kept from the existing row because ball data has no
                // time-at-crease figure here.
                player01Data.minutesBatted = oldBatsmanData.minutesBatted
                // Runs count only off-the-bat runs from balls faced as striker; extras are not
                // added.
                player01Data.runScored = runs.toInt()
                player01Data.ballFaced = balls.toInt()
                player01Data.rn0s = rn0s
                player01Data.rn1s = rn1s
                player01Data.rn2s = rn2s
                player01Data.rn3s = rn3s
                player01Data.rn4s = rn4s
                player01Data.rn6s = rn6s
                // Strike rate is runs times 100 over balls, passed through round2Decimal, so 10
                // off 3 becomes 333.0 and 45 off 30 becomes 150.0; no balls gives 0.
                player01Data.sr = round2Decimal(if (balls > 0) runs * 100 / balls else 0f).toString()
                player01Data.status = battingStatus
                // Dismissal type and fielders keep the existing row's values; only the bowler is
                // replaced when a dismissal ball supplied one above 0.
                player01Data.fkDismissTypeId = oldBatsmanData.fkDismissTypeId
                player01Data.fkBowlerId =
                    if (playerDismissFkBowlerId > 0) playerDismissFkBowlerId else oldBatsmanData.fkBowlerId
                player01Data.fkDAP1PlayerId = oldBatsmanData.fkDAP1PlayerId
                player01Data.fkDAP2PlayerId = oldBatsmanData.fkDAP2PlayerId
                player01Data.fkWKPlayerId = oldBatsmanData.fkWKPlayerId
                // The brilliant-catch flag is kept only if the stored dismissal type is in the
                // caught set, preferring the dismissal ball's flag when it is positive.
                player01Data.isBrilliantCatch = if (isCautghOut(player01Data.fkDismissTypeId)) {
                    if (playerDismissIsBrilliantCatch > 0) playerDismissIsBrilliantCatch else oldBatsmanData.isBrilliantCatch
                } else {
                    0
                }
                // The creation date is kept and the modified date is set to now, so a rebuilt row
                // keeps its original creation time.
                player01Data.createdDate = oldBatsmanData.createdDate
                player01Data.modifiedDate = Utils.getCurrentDateTime()
                matchPlayerBatData.add(player01Data)
            }

            Logger.d("Plaer Bat size ${matchPlayerBatData.size}")
            // Inserted as one batch for the inning.
            if (matchPlayerBatData.size > 0) {
                NorviRex.getApp().database.insertModifiedMatchPlayerBat(
                    matchId, inning,
                    matchPlayerBatData
                )
            }
        }
    }

    /**
     * Splits an inning's balls into partnerships, each ending at a dismissal ball or the last
     * ball. For each one it computes both batsmen's runs and balls, total runs including extras
     * and penalty or negative notes, start and end overs, running run offsets, wicket number,
     * times and run rate, then aligns batsman sides and inserts the list.
     */
    fun processPartnership(matchId: Int, inning: Int) {
        val ballStatistics = NorviRex.getApp().database.getBallByBallDataForInning(
            matchId,
            inning
        )
        val penaltyData = NorviRex.getApp().database.getMatchNoteForPanelty(
            matchId,
            inning
        )
        val negativeData = NorviRex.getApp().database.getMatchNoteForNegativeRun(
            matchId,
            inning
        )

        // playerBallList collects the current partnership's balls; each closed partnership is
        // copied into newBallList before clearing, so the stored list is not emptied.
        val playerBallList = ArrayList<BallStatistics>()
        val newBallList = ArrayList<ArrayList<BallStatistics>>()
        var pIndex = 0

        for (ball in ballStatistics) {
            playerBallList.add(ball)
            val dismissType = ball.fkDismissTypeID
            // A partnership closes on any out, on dismiss types 13, 15 or 21 even without an out,
            // or on the inning's last ball; an empty inning yields no partnerships and no insert.
            if (ball.isOut == 1 || dismissType == 13 || dismissType == 15 || dismissType == 21 || pIndex == ballStatistics.size - 1) {
                val listTempArray = ArrayList<BallStatistics>()
                listTempArray.addAll(playerBallList)
                newBallList.add(listTempArray)
                playerBallList.clear()
            }
            pIndex++
        }

        val partnershipArrayList = ArrayList<Partnership>()
        pIndex = 0
        var wicket = 0

        for (ballList in newBallList) {
            val playershipData = Partnership()
            // Starts one ball before the partnership's first ball: a first ball at "3.2" is 20
            // balls, minus 1 gives "3.1".
            val fromOver = ballToOver(overToBall(ballList[0].ball) - 1)

            // A last ball that is not a count ball is stepped back one, so "7.4" becomes "7.3".
            var toOver = ballList[ballList.size - 1].ball
            val tb = ballList[ballList.size - 1]
            if (ballList.size > 0) {
                if (tb.isCountBall == 0) {
                    val tball = tb.ball
                    toOver = ballToOver(overToBall(tball) - 1)
                }
            }
            var sTime = ballList[0].createdDate
            val endTime = ballList[ballList.size - 1]
            val eTime = endTime.createdDate
            val fInning = ballList[0].inning
            var totalRun = 0
            var runsA = 0
            var ballsA = 0
            var runsB = 0
            var ballsB = 0
            var positionA = 0
            var positionB = 1

            // Only strikers are collected, in order of first facing, so a partner who never faced
            // is not in this list.
            val listUniquePlayer = ArrayList<Int>()
            for (i in ballList.indices) {
                if (i == 0) {
                    listUniquePlayer.add(ballList[i].fkSbPlayerId)
                }
                if (listUniquePlayer.indexOf(ballList[i].fkSbPlayerId) == -1) {
                    listUniquePlayer.add(ballList[i].fkSbPlayerId)
                }
            }
            // Default order puts the first striker in slot A. It flips when the second striker was
            // last partnership's A, or the first striker was its B, keeping a continuing batsman
            // on the same side.
            if (listUniquePlayer.size == 2 && pIndex > 0 && partnershipArrayList[pIndex - 1].fkAPlayerId == listUniquePlayer[1] && partnershipArrayList[pIndex - 1].fkBPlayerId != listUniquePlayer[1]) {
                positionA = 1
                positionB = 0
            } else if (pIndex > 0 && partnershipArrayList[pIndex - 1].fkBPlayerId == listUniquePlayer[0] && partnershipArrayList[pIndex - 1].fkAPlayerId != listUniquePlayer[0]) {
                positionA = 1
                positionB = 0
            }
            // Balls are grouped by striker so each batsman's runs and balls come from the balls
            // they faced.
            val mapAb = HashMap<Int, MutableList<BallStatistics>>()
            for (element in ballList) {
                val mapKey = element.fkSbPlayerId
                var old = mapAb[mapKey]
                if (old == null) {
                    old = arrayListOf<BallStatistics>()
                }
                old.add(element)
                mapAb[mapKey] = old
            }

            if (positionA < listUniquePlayer.size && mapAb[listUniquePlayer[positionA]] != null) {
                for (run in mapAb.getValue(listUniquePlayer[positionA])) {
                    // A ball counts for the batsman if it is a count ball or has an extra type in
                    // group A or Aa.
                    if (run.isCountBall == 1 || idExtraTypeGroupA(run.fkExtraTypeId) || idExtraTypeGroupAa(
                            run.fkExtraTypeId
                        )
                    ) {
                        ballsA += 1
                    }
                    // The partnership total adds extraTypeRun for group B or Bb extras and
                    // extraRun for group C or Cc, but the batsman's own runs take only ball runs.
                    if (isExtraTypeIdGroupB(run.fkExtraTypeId) || isExtraTypeIdGroupBb(run.fkExtraTypeId)) {
                        totalRun += run.extraTypeRun
                    }
                    if (isExtraTypeIdGroupC(run.fkExtraTypeId) || isExtraTypeIdGroupCc(run.fkExtraTypeId)) {
                        totalRun += run.extraRun
                    }
                    runsA += run.run
                    totalRun += run.run
                }
                playershipData.fkAPlayerId = listUniquePlayer[positionA]
                playershipData.playerARuns = runsA
                playershipData.playerABalls = ballsA
            } else {
                // When the slot has no striker, the partner is read from a ball of the other
                // slot's list at index mapAb.size minus 1, taking its non-striker unless that
                // non-striker was dismissed, in which case its striker; runs and balls stay zero.
                // With a single striker mapAb has one key, so that is the first ball.
                playershipData.fkAPlayerId =
                    if (mapAb.getValue(
                            listUniquePlayer[positionB]
                        )[mapAb.size - 1].fkNsbPlayerId != mapAb.getValue(listUniquePlayer[positionB])[mapAb.size - 1].fkDismissPlayerID
                    ) mapAb.getValue(
                        listUniquePlayer[positionB]
                    )[mapAb.size - 1].fkNsbPlayerId else mapAb.getValue(
                        listUniquePlayer[positionB]
                    )[mapAb.size - 1].fkSbPlayerId
                playershipData.playerARuns = runsA
                playershipData.playerABalls = ballsA
            }

            if (positionB < listUniquePlayer.size && mapAb[listUniquePlayer[positionB]] != null) {
                for (run in mapAb.getValue(listUniquePlayer[positionB])) {
                    if (run.isCountBall == 1 || idExtraTypeGroupA(run.fkExtraTypeId) || idExtraTypeGroupAa(
                            run.fkExtraTypeId
                        )
                    ) {
                        ballsB += 1
                    }
                    if (isExtraTypeIdGroupB(run.fkExtraTypeId) || isExtraTypeIdGroupBb(run.fkExtraTypeId)) {
                        totalRun += run.extraTypeRun
                    }
                    if (isExtraTypeIdGroupC(run.fkExtraTypeId) || isExtraTypeIdGroupCc(run.fkExtraTypeId)) {
                        totalRun += run.extraRun
                    }
                    runsB += run.run
                    totalRun += run.run
                }
                playershipData.fkBPlayerId = listUniquePlayer[positionB]
                playershipData.playerBRuns = runsB
                playershipData.playerBBalls = ballsB
            } else {
                playershipData.fkBPlayerId =
                    if (mapAb.getValue(
                            listUniquePlayer[positionA]
                        )[mapAb.size - 1].fkNsbPlayerId != mapAb.getValue(listUniquePlayer[positionA])[mapAb.size - 1].fkDismissPlayerID
                    ) mapAb.getValue(
                        listUniquePlayer[positionA]
                    )[mapAb.size - 1].fkNsbPlayerId else mapAb.getValue(
                        listUniquePlayer[positionA]
                    )[mapAb.size - 1].fkSbPlayerId
                playershipData.playerBRuns = runsB
                playershipData.playerBBalls = ballsB
            }
            // fromRun is the sum of all earlier partnerships' runs in the inning: after
            // partnerships of 30 and 12, the third starts from 42.
            var fromRun = 0
            if (pIndex > 0) {
                for (partnerShipData in partnershipArrayList) {
                    fromRun += partnerShipData.runs
                }
            }

            // Penalty notes hold JSON with ball, teamId and penaltyRun. Notes for another team
            // change nothing, since both inner branches require the batting team's id.
            if (penaltyData.size > 0) {
                for (nd in penaltyData) {
                    val nData: JSONObject = JSONObject(nd.data)
                    val overs = nData.optString("ball")
                    val currentBall = overToBall(overs)
                    val teamId = nData.optInt("teamId")

                    // For the batting team, a note whose innings equals fInning minus 1 goes into
                    // fromRun; otherwise a note inside this partnership's ball range adds to its
                    // runs, and one at ball 0 goes into fromRun.
                    if (teamId != ballStatistics[0].fkTeamId || fInning - 1 != nd.innings) {
                        // The range includes fromOver and excludes toOver, so with "3.1" to "7.4"
                        // a penalty at "5.0" (30 balls) counts and one at "7.4" does not.
                        if (overToBall(fromOver) <= currentBall && overToBall(toOver) > currentBall && nData.optInt("teamId") == ballStatistics[0].fkTeamId) {
                            totalRun += nData.optInt("penaltyRun")
                        } else if (nData.optInt("teamId") == ballStatistics[0].fkTeamId) {
                            val bl = nData.optString("ball")
                            if (bl.toFloat() == 0f) {
                                fromRun += nData.optInt("penaltyRun")
                            }
                        }
                    } else {
                        fromRun += nData.optInt("penaltyRun")
                    }
                }
            }

            // Negative-run notes follow the same rules as penalties, subtracting negativeRun
            // instead of adding.
            if (negativeData.size > 0) {
                for (nd in negativeData) {
                    val nData: JSONObject = JSONObject(nd.data)
                    val overs = nData.optString("ball")
                    val currentBall = overToBall(overs)
                    val teamId = nData.optInt("teamId")

                    if (teamId != ballStatistics[0].fkTeamId || fInning - 1 != nd.innings) {
                        if (overToBall(fromOver) <= currentBall && overToBall(toOver) > currentBall && nData.optInt("teamId") == ballStatistics[0].fkTeamId) {
                            totalRun -= nData.optInt("negativeRun")
                        } else if (nData.optInt("teamId") == ballStatistics[0].fkTeamId) {
                            val bl = nData.optString("ball")
                            if (bl.toFloat() == 0f) {
                                fromRun -= nData.optInt("negativeRun")
                            }
                        }
                    } else {
                        fromRun -= nData.optInt("negativeRun")
                    }
                }
            }

            playershipData.fkMatchId = matchId
            playershipData.fkTeamId = ballStatistics[0].fkTeamId
            playershipData.innings = fInning
            // runs is the partnership's own total including extras and notes in range, while
            // fromRun is the score when it began.
            playershipData.runs = totalRun
            playershipData.fromRun = fromRun


            playershipData.fromOver = fromOver
            // The last partnership always takes the next wicket number, even when unbroken; a
            // partnership ending on dismiss type 21 without an out does not advance it.
            if ((endTime.isOut == 1 && endTime.fkDismissTypeID != 21) || newBallList.size - 1 == pIndex) {
                wicket++
            }
            // Stored as text.
            playershipData.forWicket = wicket.toString()
            playershipData.startDateTime = sTime

            if (endTime.isOut == 1 || endTime.fkDismissTypeID == 15 || endTime.fkDismissTypeID == 13) {
                //partnership ends on a wicket or on dismiss type 13 or 15
                playershipData.endDateTime = eTime
                playershipData.duration = DatabaseUtils.getDuration(sTime, eTime)
                // Closed and last partnerships get end time, duration, toRun = fromRun + runs and
                // toOver.
                playershipData.toRun = fromRun + totalRun
                playershipData.toOver = toOver
            } else {
                if (newBallList.size - 1 == pIndex) {
                    playershipData.endDateTime = eTime
                    playershipData.duration = DatabaseUtils.getDuration(sTime, eTime)
                    playershipData.toRun = fromRun + totalRun
                    playershipData.toOver = toOver
                } else {
                    // Partnerships ending on dismiss type 21 without an out are left open: empty
                    // times, toRun 0 and toOver "0.0".
                    playershipData.endDateTime = ""
                    playershipData.duration = ""
                    playershipData.toRun = 0
                    playershipData.toOver = "0.0"
                }
            }

            val overA = overToBall(toOver)
            val overB = overToBall(fromOver)
            // Overs are the ball difference: "3.1" to "7.4" is 46 - 19 = 27 balls, written "4.3".
            playershipData.overs = ballToOver(overA - overB)

            // The overs text is passed to getFloatForRunRate as a float together with the
            // partnership runs.
            if (!playershipData.overs.equals("0", ignoreCase = true)) {
                playershipData.runRate =
                    com.norvirex.android.util.Utils.getFloatForRunRate(
                        playershipData.overs.toFloat(),
                        playershipData.runs
                    ).toString()
            } else {
                playershipData.runRate = "0.0"
            }
            partnershipArrayList.add(playershipData)
            pIndex++
        }

        //rearrangement playerShip Data
        for (i in 1 until partnershipArrayList.size) {
            // If partnership i has the same pair as i - 1 but on swapped sides, the A and B ids
            // and figures are swapped back. After that the second test cannot match, so the pair
            // is not swapped twice.
            if (partnershipArrayList[i].fkAPlayerId == partnershipArrayList[i - 1].fkBPlayerId && partnershipArrayList[i - 1].fkAPlayerId == partnershipArrayList[i].fkBPlayerId) {
                val tempA: Int = partnershipArrayList[i].fkAPlayerId
                val tempARun: Int = partnershipArrayList[i].playerARuns
                val tempABall: Int = partnershipArrayList[i].playerABalls
                partnershipArrayList[i].fkAPlayerId = partnershipArrayList[i - 1].fkAPlayerId
                partnershipArrayList[i].playerARuns = partnershipArrayList[i - 1].playerARuns
                partnershipArrayList[i].playerABalls = partnershipArrayList[i - 1].playerABalls
                partnershipArrayList[i].fkBPlayerId = tempA
                partnershipArrayList[i].playerBRuns = tempARun
                partnershipArrayList[i].playerBBalls = tempABall
            }

            if (partnershipArrayList[i].fkBPlayerId == partnershipArrayList[i - 1].fkAPlayerId && partnershipArrayList[i - 1].fkBPlayerId == partnershipArrayList[i].fkAPlayerId) {
                val tempB: Int = partnershipArrayList[i].fkBPlayerId
                val tempBRun: Int = partnershipArrayList[i].playerBRuns
                val tempBBall: Int = partnershipArrayList[i].playerBBalls
                partnershipArrayList[i].fkBPlayerId = partnershipArrayList[i - 1].fkBPlayerId
                partnershipArrayList[i].playerBRuns = partnershipArrayList[i - 1].playerBRuns
                partnershipArrayList[i].playerBBalls = partnershipArrayList[i - 1].playerBBalls
                partnershipArrayList[i].fkAPlayerId = tempB
                partnershipArrayList[i].playerARuns = tempBRun
                partnershipArrayList[i].playerABalls = tempBBall
            }
        }

        // In a live match the last partnership is stored without an end time, unlike finished
        // matches where it keeps the last ball's time.
        if (partnershipArrayList.size > 0) {
            if (isLive) {
                partnershipArrayList[partnershipArrayList.size - 1].endDateTime = ""
            }
            NorviRex.getApp().database.insertModifiedPartnership(
                matchId, inning,
                partnershipArrayList
            )
        }
    }

    /**
     * setScale(0, ROUND_HALF_UP) rounds to a whole number, so 62.5 becomes 63.0 and 333.33 becomes
     * 333.0.
     */
    fun round2Decimal(value: Float): Float {
        return BigDecimal(value.toDouble()).setScale(0, BigDecimal.ROUND_HALF_UP).toFloat()
    }

    /**
     * Group A extra types 2, 3, 4, 6 and 7 count as a ball faced even when isCountBall is 0, in
     * the over summary and partnership counts.
     */
    fun idExtraTypeGroupA(extraTypeId: Int): Boolean {
        return extraTypeId == 2 || extraTypeId == 3 || extraTypeId == 4 || extraTypeId == 6
                || extraTypeId == 7
    }

    /**
     * Group Aa extra types 10, 11 and 12 count as a ball faced only in partnerships.
     */
    fun idExtraTypeGroupAa(extraTypeId: Int): Boolean {
        return extraTypeId == 10 || extraTypeId == 11 || extraTypeId == 12
    }

    /**
     * Group B extra types feed extraTypeRun into over runs, bowler runs and partnership totals,
     * and break a maiden.
     */
    fun isExtraTypeIdGroupB(extraTypeId: Int): Boolean {
        //for maindes calculate
        return extraTypeId == 1 || extraTypeId == 2 || extraTypeId == 6 || extraTypeId == 7
    }

    /**
     * Group Bb extra types are handled exactly like group B wherever extraTypeRun is added.
     */
    fun isExtraTypeIdGroupBb(extraTypeId: Int): Boolean {
        //for maindes calculate
        return extraTypeId == 9 || extraTypeId == 10 || extraTypeId == 11 || extraTypeId == 12
    }

    /**
     * Group C extra types add extraRun to the partnership total.
     */
    fun isExtraTypeIdGroupC(extraTypeId: Int): Boolean {
        //caluate total run
        return extraTypeId == 1 || extraTypeId == 3 || extraTypeId == 4 || extraTypeId == 6
                || extraTypeId == 7
    }

    /**
     * Group Cc extra types add extraRun to the partnership total alongside group C.
     */
    fun isExtraTypeIdGroupCc(extraTypeId: Int): Boolean {
        //caluate total run
        return extraTypeId == 9 || extraTypeId == 11 || extraTypeId == 12
    }

    /**
     * Dismissal types in this set credit the bowler with a wicket in the over summary, provided
     * the ball is out and its type is not 21.
     */
    fun isDismissTypeIdGroupA(dismissTypeId: Int): Boolean {
        return dismissTypeId == 1 || dismissTypeId == 2 || dismissTypeId == 3 || dismissTypeId == 4
                || dismissTypeId == 5 || dismissTypeId == 8 || dismissTypeId == 10
                || dismissTypeId == 19 || dismissTypeId == 16 || dismissTypeId == 17
    }

    /**
     * Types in this set are the only ones for which processMatchPlayerBat keeps a brilliant-catch
     * flag.
     */
    fun isCautghOut(dismissTypeId: Int): Boolean {
        return dismissTypeId == 2 || dismissTypeId == 4 || dismissTypeId == 10 || dismissTypeId == 16 || dismissTypeId == 19
    }

    /**
     * Converts "overs.balls" text to a ball count: "3.2" is 3 * 6 + 2 = 20, "4" is 24, and empty
     * text gives 0.
     */
    fun overToBall(over: String): Int {
        // The dot test runs first, so text with a dot never reaches the empty check, and a part
        // that is not a number throws NumberFormatException.
        if (over.contains('.')) {
            val splitOver =
                over.split('.')
            return splitOver[0].toInt() * 6 + splitOver[1].toInt()
        } else if (com.norvirex.android.util.Utils.isEmptyString(over)) {
            return 0
        } else {
            return over.toInt() * 6
        }
    }

    /**
     * Inverse of overToBall for six-ball overs: 20 gives "3.2" and 24 gives "4.0", always with a
     * dot.
     */
    fun ballToOver(currentBall: Int): String {
        return "" + currentBall / 6 + "." + currentBall % 6
    }

    /**
     * Asks the database to recompute each inning's score for innings 1 to matchInningsSize,
     * passing isLive through unchanged.
     */
    fun updateMatchScore() {
        when (matchInningsSize) {
            2 -> {
                NorviRex.getApp().database.updateMatchScore(
                    matchId,
                    1,
                    isLive
                )
                NorviRex.getApp().database.updateMatchScore(
                    matchId,
                    2,
                    isLive
                )
            }
            3 -> {
                NorviRex.getApp().database.updateMatchScore(
                    matchId,
                    1,
                    isLive
                )
                NorviRex.getApp().database.updateMatchScore(
                    matchId,
                    2,
                    isLive
                )
                NorviRex.getApp().database.updateMatchScore(
                    matchId,
                    3,
                    isLive
                )
            }
            4 -> {
                NorviRex.getApp().database.updateMatchScore(
                    matchId,
                    1,
                    isLive
                )
                NorviRex.getApp().database.updateMatchScore(
                    matchId,
                    2,
                    isLive
                )
                NorviRex.getApp().database.updateMatchScore(
                    matchId,
                    3,
                    isLive
                )
                NorviRex.getApp().database.updateMatchScore(
                    matchId,
                    4,
                    isLive
                )
            }
            else -> {
            }
        }
    }

    /**
     * Builds one fall-of-wicket row and one OUT_BATSMAN commentary entry per ball returned by
     * getBallByBallDataForFallOfWicket, with a running wicket number, the over of the fall and the
     * team score at that point including penalty and negative notes.
     */
    fun processFallOfWicket(matchId: Int, inning: Int) {
        val ballData = NorviRex.getApp().database.getBallByBallDataForFallOfWicket(
            matchId, inning
        )
        val penaltyData = NorviRex.getApp().database.getMatchNoteForPanelty(matchId, inning)
        val negativeData = NorviRex.getApp().database.getMatchNoteForNegativeRun(
            matchId,
            inning
        )

        val fallOfWicketData = ArrayList<FallOfWicket>()
        val listNewBatsmanCommnetary = ArrayList<BallByBallExtendedCommentary>()
        var wicket = 0

        // The fetched balls are changed in place (ball and run), and each step reads the previous
        // entry's changed values.
        for (d in ballData.indices) {
            val fallOfWicket = FallOfWicket()

            val batsman1 = ballData[d].fkSbPlayerId
            val batsman2 = ballData[d].fkNsbPlayerId
            /*
            1.	count the wicket unless the dismiss type is 21
             */
            if (ballData[d].isOut == 1) {
                // The wicket number increases only for outs not of type 21, so other rows keep the
                // last number.
                if (ballData[d].fkDismissTypeID != 21) {
                    wicket++
                }
            }

            /*
             * 2.	for a ball that is not counted, step back one ball
             */
            if (ballData[d].isCountBall == 0) {
                // Only positive overs are stepped back: "5.3" is 33 balls, 32 is "5.2"; "0.0"
                // stays as it is.
                if (ballData[d].ball.toFloat() > 0) {
                    val overStats = ballData[d].ball.toFloat()
                    val currentBall = ballData[d].ball.toString()
                    val ballCount = if (currentBall.contains('.')) {
                        val splitOver = currentBall.split('.')
                        (splitOver[0].toInt() * 6 + splitOver[1].toInt()).toFloat()
                    } else {
                        currentBall.toFloat() * 6
                    }
                    // ballCount is a float of whole balls, so subtracting 1 and truncating gives
                    // the previous ball exactly.
                    val previousBall = (ballCount - 1).toInt()
                    ballData[d].ball = ballToOver(previousBall)
                }
            }

            //Reset run before adding penalty and negative runs
            ballData[d].run = 0
            /*
            3.	Get Penalty data of innings and check if any penalty for over then add penalty to total run
         */
            if (penaltyData.size > 0) {
                // A penalty applies to the first fall if it lies before that ball, and to later
                // falls if it lies at or after the previous fall's ball and before this one, so
                // each note is counted toward one fall at most.
                for (
                    p in
                    penaltyData
                ) {
                    val nData: JSONObject = JSONObject(p.data)
                    val ball = nData.optString("ball").toFloat()
                    var penalty = false
                    // Over texts are compared as decimals, so "5.2" becomes 5.2; this orders
                    // correctly because the part after the dot is a single digit from 0 to 5.
                    if (d == 0 && ball < ballData[d].ball.toFloat()) {
                        penalty = true
                    }

                    if (d > 0 && ballData[d - 1].ball.toFloat() <= ball && ball < ballData[d].ball.toFloat()) {
                        penalty = true
                    }

                    // Adds to run, which was reset to 0 above and so holds only note adjustments
                    // until the score is added.
                    if (penalty) {
                        ballData[d].run += nData.optInt("penaltyRun")
                    }
                }
            }
            /*
            4.	Get Negative data of innings and check if any negative run for over then subtract it from total run
            */
            if (negativeData.size > 0) {
                // Negative-run notes use the same ball windows as penalties and subtract
                // negativeRun.
                for (
                    p
                    in negativeData
                ) {
                    val nData: JSONObject = JSONObject(p.data)
                    val ball = nData.optString("ball").toFloat()
                    var penalty = false
                    if (d == 0 && ball < ballData[d].ball.toFloat()) {
                        penalty = true
                    }

                    if (d > 0 && ballData[d - 1].ball.toFloat() <= ball && ball < ballData[d].ball.toFloat()) {
                        penalty = true
                    }

                    if (penalty) {
                        ballData[d].run -= nData.optInt("negativeRun")
                    }
                }
            }

            fallOfWicket.wicket = wicket
            // nextStartOver is one ball after currentOver: "5.2" gives "5.3", so the query
            // includes the falling ball.
            val currentOver = ballData[d].ball
            //Ball after the current one
            val nextStartOver = ballToOver(overToBall(currentOver) + 1)

            //Total run up to the next ball for the current pair of batsmen
            val totalRun = NorviRex.getApp().database.getTotalRunForFallOfWicket(
                matchId,
                inning,
                nextStartOver,
                batsman1,
                batsman2
            )
            /*
            5.	calculate run for fall of wicket
                for the first wicket only the total Run is added
                after that the run of the previous wicket is added as well
            */
            val run = totalRun + ballData[d].run
            // run holds the database total plus this entry's note adjustments.
            ballData[d].run = run

            // The previous entry's run already includes its own predecessor, so the sum runs
            // cumulatively: totals of 20 and 15 with no notes give 20 and then 35.
            if (d > 0) {
                val preRun = ballData[d - 1].run
                ballData[d].run += preRun
            }

            //6.	Build Fall of wicket data

            fallOfWicket.fkMatchId = matchId
            // Team and dismissal come from the ball, and the over stored is the stepped-back value
            // for non-count balls.
            fallOfWicket.fkTeamId = ballData[d].fkTeamId
            fallOfWicket.inning = inning
            fallOfWicket.fkDismissPlayerId = ballData[d].fkDismissPlayerID
            fallOfWicket.fkDismissTypeId = ballData[d].fkDismissTypeID
            fallOfWicket.fkDismissTypeId = ballData[d].fkDismissTypeID
            fallOfWicket.wicket = wicket
            // Both dates are set to now, so rebuilt rows do not keep their original creation time.
            fallOfWicket.run = ballData[d].run
            fallOfWicket.overs = ballData[d].ball
            fallOfWicket.createdDate = Utils.getCurrentDateTime()
            fallOfWicket.modifiedDate = Utils.getCurrentDateTime()

            fallOfWicketData.add(fallOfWicket)

            //7.	Building commentary for fall of wicket player
            val oldCommentaryData = BallByBallExtendedCommentary(
                fallOfWicket.fkMatchId,
                fallOfWicket.fkTeamId,
                fallOfWicket.inning,
                fallOfWicket.fkDismissPlayerId,
                ballData[d].pkMatchStatId,
                BallByBallExtendedCommentary.Type.OUT_BATSMAN.toString(),
                0
            )
            // OUT_BATSMAN entries are anchored to the dismissal ball's own pkMatchStatId, whereas
            // NEXT_BATSMAN entries use one below the ball.
            listNewBatsmanCommnetary.add(oldCommentaryData)
        }

        // The first row's team id is passed for the whole inning, since every ball of one inning
        // is expected to belong to one batting team.
        if (fallOfWicketData.size > 0) {
            NorviRex.getApp().database.insertModifiedFallOfWickets(
                matchId,
                inning,
                fallOfWicketData,
                fallOfWicketData[0].fkTeamId
            )
        }
        // Commentary is inserted separately, only when there was at least one fall.
        if (listNewBatsmanCommnetary.size > 0) {
            NorviRex.getApp().database.insertModifiedExtednedCommentary(
                matchId,
                inning, listNewBatsmanCommnetary
            )
        }
    }

}
