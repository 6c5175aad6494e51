/*
 * Tests that rebuilding a finished match's scorecard from its ball rows keeps batting figures,
 * team totals, over summaries and fall-of-wicket runs in step with the balls. seedFirstInnings
 * writes users, a match, one score row per team, two batting rows and three balls (4, 0 and 1
 * runs), then runs ScoreboardGenerateManager once so the derived rows start from the unedited
 * balls. Each test then edits or adds ball rows directly in the app's database, reruns the manager
 * with the same arguments and reads the derived rows back. Each test uses its own match id (61,
 * 63, 64 or 65).
 */
package com.norvirex.norvirex.scorecardedit;

import android.content.ContentValues;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexDbOperations;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.OverBall;
import com.norvirex.norvirex.model.PlayerBattingInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * A finished scorecard rebuilt from its balls (ScoreboardGenerateManager, as the editor runs it on
 * publishing): the batter's figures and the team's total follow the edited runs.
 */
@RunWith(RobolectricTestRunner.class)
public class ScorecardRegenerateTest {

    /**
     * Inserts one counted first-innings ball for team 1, with striker 7, non-striker 8 and bowler
     * 21, and returns its row id so callers can update that row later. The caller's number gives
     * the over, for example "0.3" gives over 1 and "1.1" gives over 2.
     */
    private static long ball(NorviRexDbOperations database, int matchId, String number, int run, int boundary) {
        BallStatistics ball = new BallStatistics();
        ball.setFkMatchId(matchId);
        ball.setFkTeamId(1);
        ball.setInning(1);
        // split takes a regular expression, so the dot is escaped; with a bare "." every character
        // would be a separator, the array would be empty and [0] would throw.
        ball.setCurrentOver(Integer.parseInt(number.split("\\.")[0]) + 1);
        ball.setBall(number);
        ball.setRun(run);
        // Every seeded ball counts toward the over; the wide test later sets this flag to 0 on one
        // ball.
        ball.setIsCountBall(1);
        ball.setIsBoundary(boundary);
        ball.setFkSbPlayerId(7);
        ball.setFkNsbPlayerId(8);
        ball.setFkBowlerPlayerId(21);
        return database.insertBall(ball);
    }

    /**
     * Lions (team 1) made 5 in three balls of the first innings, Asha (7) facing Chitra (21) with
     * Bina (8) at the other end; Tigers (team 2) bat second. Gives the balls' row ids.
     */
    static long[] seedFirstInnings(NorviRexDbOperations database, int matchId) {
        // Gives player ids 7, 8 and 21, which the balls and batting rows refer to, rows in the
        // user table.
        String[][] users = {{"7", "Asha"}, {"8", "Bina"}, {"21", "Chitra"}};
        for (String[] user : users) {
            ContentValues values = new ContentValues();
            values.put(NorviRexContract.UserMaster.C_PK_USERID, Integer.parseInt(user[0]));
            values.put(NorviRexContract.UserMaster.C_NAME, user[1]);
            database.insert(NorviRexContract.UserMaster.TABLE, values);
        }
        Match match = new Match();
        match.pkMatchId = matchId;
        match.fkATeamID = 1;
        match.fkBTeamID = 2;
        match.teamAName = "Lions";
        match.teamBName = "Tigers";
        // The match is stored as in its second innings with a result set, like the finished
        // scorecard the class comment describes.
        match.currentInning = 2;
        match.overs = "20";
        match.winBy = "5 wickets";
        match.matchType = "LIMITED_OVERS";
        database.insert(NorviRexContract.MatchMaster.TABLE, match.getContentValueAll());
        // Team number doubles as innings number, so team 1 bats innings 1 and team 2 bats innings
        // 2.
        for (int team = 1; team <= 2; team++) {
            MatchScore score = new MatchScore();
            score.setFkMatchId(matchId);
            score.setFkTeamId(team);
            score.setInning(team);
            score.setOversPlayed("0");
            database.insertMatchScore(score);
        }
        // Positions 1 and 2 give player ids 6 + 1 = 7 and 6 + 2 = 8, both not out.
        for (int position = 1; position <= 2; position++) {
            PlayerBattingInfo info = new PlayerBattingInfo();
            info.setFkMatchId(matchId);
            info.setFkTeamId(1);
            info.setFkPlayerId(6 + position);
            info.setInning(1);
            info.setPosition(position);
            info.setStatus("NOT OUT");
            database.insertPlayerBatInfo(info);
        }
        // The three balls total 4 + 0 + 1 = 5, all scored by striker 7.
        long[] balls = {ball(database, matchId, "0.1", 4, 1), ball(database, matchId, "0.2", 0, 0), ball(database, matchId, "0.3", 1, 0)};
        // This first run fills the derived rows, so a test's later edit is the only change a rerun
        // has to pick up.
        new ScoreboardGenerateManager(matchId, 2, false, 1).executeTask();
        return balls;
    }

    @Test
    public void theBattersAndTheTeamsTotalsFollowTheEditedBall() {
        NorviRexDbOperations database = NorviRex.getApp().database;
        long[] balls = seedFirstInnings(database, 61);
        // 5 = 4 + 0 + 1 from the seeded balls.
        assertEquals(5, database.getPlayerBatInfo(61, 1, 7, 1).getRunScored());
        assertEquals(5, database.getMatchScoreLastBat(61, 1).getTotalRun());

        OverBall edited = new OverBall();
        // balls[0] is the four at 0.1; making it a six gives 6 + 0 + 1 = 7.
        edited.setMatchBallId(balls[0]);
        edited.setRun(6);
        // Only the ball row changes here; batting and score rows keep their old figures until the
        // manager runs again.
        database.updateBallAfterChanges(edited);
        new ScoreboardGenerateManager(61, 2, false, 1).executeTask();

        PlayerBattingInfo striker = database.getPlayerBatInfo(61, 1, 7, 1);
        assertEquals(7, striker.getRunScored());
        // Editing the runs leaves all three balls counted, so balls faced stays 3.
        assertEquals(3, striker.getBallFaced());
        assertEquals(7, database.getMatchScoreLastBat(61, 1).getTotalRun());
    }

    @Test
    public void aBallMadeAWideCountsForTheTeamButNotAsABallFaced() {
        NorviRexDbOperations database = NorviRex.getApp().database;
        long[] balls = seedFirstInnings(database, 63);
        // Turns the dot ball at 0.2 into a wide worth one extra run that is not a counted ball.
        OverBall wide = new OverBall();
        wide.setMatchBallId(balls[1]);
        wide.setExtraTypeId(1);
        wide.setExtraTypeCode("WD");
        wide.setExtraTypeRun(1);
        wide.setCountBall(0);
        database.updateBallAfterChanges(wide);
        new ScoreboardGenerateManager(63, 2, false, 1).executeTask();

        PlayerBattingInfo striker = database.getPlayerBatInfo(63, 1, 7, 1);
        // The extra run goes to the team and not the batter: batter stays at 5, team is 5 + 1 = 6,
        // balls faced drop from 3 to 2.
        assertEquals(5, striker.getRunScored());
        assertEquals(2, striker.getBallFaced());
        assertEquals(6, database.getMatchScoreLastBat(63, 1).getTotalRun());
    }

    @Test
    public void theSecondOversSummaryIsStoredAfterItsFirstBall() {
        NorviRexDbOperations database = NorviRex.getApp().database;
        seedFirstInnings(database, 64);
        // Ball 1.1 falls in over 2, so the innings now spans two overs.
        ball(database, 64, "1.1", 2, 0);
        new ScoreboardGenerateManager(64, 2, false, 1).executeTask();

        // One summary per over: the first over holds 0.1 to 0.3, the second holds 1.1.
        assertEquals(2, database.getSyncDataOfOverSummary(64, 1).length());
    }

    @Test
    public void aPenaltyCountsInTheFallOfTheFirstWicketAfterIt() throws Exception {
        NorviRexDbOperations database = NorviRex.getApp().database;
        seedFirstInnings(database, 65);
        BallStatistics third = new BallStatistics();
        // The penalty is tied to ball 0.3, the last seeded ball, so both wickets below fall after
        // it.
        third.setBall("0.3");
        database.insertMatchNoteOfPanaltyRun(database.getMatch(65), database.getMatchScore(65, 1), third, 5, 1, "Lions", "Time wasting");
        // Asha (7) out on 0.4, then Divya (9), who came in, on 0.5
        for (int out : new int[]{7, 9}) {
            // Marks each newly inserted ball as a wicket, with the out batter as both striker and
            // dismissed player, overriding the striker 7 that ball() set.
            ContentValues values = new ContentValues();
            values.put(NorviRexContract.BallByBallStatistic.C_ISOUT, 1);
            values.put(NorviRexContract.BallByBallStatistic.C_FK_SB_PLAYERID, out);
            values.put(NorviRexContract.BallByBallStatistic.C_FK_DISMISS_PLAYERID, out);
            values.put(NorviRexContract.BallByBallStatistic.C_FK_DISMISS_TYPEID, 1);
            // ball() is called inside the where arguments, so each ball is inserted and then
            // marked out at once: 7 at 0.4, 9 at 0.5.
            database.update(NorviRexContract.BallByBallStatistic.TABLE, values, "pk_matchStatID = ?",
                    new String[]{"" + ball(database, 65, out == 7 ? "0.4" : "0.5", 0, 0)});
        }
        new ScoreboardGenerateManager(65, 2, false, 1).executeTask();

        org.json.JSONArray fallOfWickets = database.getSyncDataOfFallOfWicket(65, 1);
        // Both wickets show 5 runs from 0.1 to 0.3 plus the 5-run penalty, which is 10. The out
        // balls add nothing, and the second wicket is not 15, so the penalty is counted once.
        assertEquals(10, fallOfWickets.getJSONObject(0).getInt("run"));
        assertEquals(10, fallOfWickets.getJSONObject(1).getInt("run"));
    }
}
