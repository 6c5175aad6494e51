package com.norvirex.norvirex.scorecardedit;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexDbOperations;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.OverBall;
import com.norvirex.norvirex.model.PlayerBattingInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * A finished scorecard rebuilt from its edited balls (ScoreboardGenerateManager, as the edit
 * screen runs it after a ball comes back changed): the batter's and the team's totals follow the
 * edited runs.
 */
@RunWith(RobolectricTestRunner.class)
public class ScorecardRegenerateTest {

    private static final int MATCH = 61;
    private NorviRexDbOperations database;
    private long firstBall;

    private long ball(String number, int run, int boundary, int striker, int nonStriker) {
        BallStatistics ball = new BallStatistics();
        ball.setFkMatchId(MATCH);
        ball.setFkTeamId(1);
        ball.setInning(1);
        ball.setCurrentOver(1);
        ball.setBall(number);
        ball.setRun(run);
        ball.setIsCountBall(1);
        ball.setIsBoundary(boundary);
        ball.setFkSbPlayerId(striker);
        ball.setFkNsbPlayerId(nonStriker);
        ball.setFkBowlerPlayerId(21);
        return database.insertBall(ball);
    }

    private void batter(int playerId, int position) {
        PlayerBattingInfo info = new PlayerBattingInfo();
        info.setFkMatchId(MATCH);
        info.setFkTeamId(1);
        info.setFkPlayerId(playerId);
        info.setInning(1);
        info.setPosition(position);
        info.setStatus("NOT OUT");
        database.insertPlayerBatInfo(info);
    }

    @Before
    public void aFinishedFirstInnings() {
        database = NorviRex.getApp().database;
        Match match = new Match();
        match.pkMatchId = MATCH;
        match.fkATeamID = 1;
        match.fkBTeamID = 2;
        match.currentInning = 2;
        match.overs = "20";
        match.winBy = "5 wickets";
        match.matchType = "LIMITED_OVERS";
        database.insert(NorviRexContract.MatchMaster.TABLE, match.getContentValueAll());
        for (int team = 1; team <= 2; team++) {
            MatchScore score = new MatchScore();
            score.setFkMatchId(MATCH);
            score.setFkTeamId(team);
            score.setInning(team);
            score.setOversPlayed("0.3");
            database.insertMatchScore(score);
        }
        batter(7, 1);
        batter(8, 2);
        firstBall = ball("0.1", 4, 1, 7, 8);
        ball("0.2", 0, 0, 7, 8);
        ball("0.3", 1, 0, 7, 8);
        new ScoreboardGenerateManager(MATCH, 2, false, 1).executeTask();
    }

    @Test
    public void aBallsEditedRunsChangeTheBattersAndTheTeamsTotals() {
        assertEquals(5, database.getPlayerBatInfo(MATCH, 1, 7, 1).getRunScored());
        assertEquals(5, database.getMatchScoreLastBat(MATCH, 1).getTotalRun());

        OverBall edited = new OverBall();
        edited.setMatchBallId(firstBall);
        edited.setRun(6);
        database.updateBallAfterChanges(edited);
        new ScoreboardGenerateManager(MATCH, 2, false, 1).executeTask();

        PlayerBattingInfo striker = database.getPlayerBatInfo(MATCH, 1, 7, 1);
        assertEquals(7, striker.getRunScored());
        assertEquals(3, striker.getBallFaced());
        assertEquals(7, database.getMatchScoreLastBat(MATCH, 1).getTotalRun());
    }
}
