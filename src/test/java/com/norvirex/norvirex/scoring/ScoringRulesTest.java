/*
 * Tests how ScoringManager.updateScore applies scoring rules read from the database, and how
 * UndoManager restores the state before a ball. The setup stores a two-over match, score rows for
 * both teams, openers 11 (on strike) and 12, bowler 21 with a bowling row, and the openers'
 * partnership, all held in one ScoringRuleData. bowl() records one ball the way the scoring screen
 * does: it looks up the rule, builds the next ball row from the overs played, optionally snapshots
 * the state for undo, inserts the ball and feeds the returned data back into the field. Tests then
 * check both the in-memory data and the rows read from the database.
 */
package com.norvirex.norvirex.scoring;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexDbOperations;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.PlayerBowlingInfo;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules a ball is scored by (ScoringManager with the seeded scoring rules, on the local
 * database), as the scoring screen applies them: the striker changes on odd runs, not on a four;
 * a wide or a no-ball adds its run but is no ball of the over; a wicket adds to the wickets and
 * the new batter comes in.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoringRulesTest {

    private static final int MATCH = 61;
    private static final int BAT_TEAM = 1;
    private static final int BOWL_TEAM = 2;

    private NorviRexDbOperations db;
    private ScoringManager manager;
    private ScoringRuleData data;

    @Before
    public void startInnings() {
        db = NorviRex.database;
        manager = new ScoringManager();
        Match match = new Match();
        match.pkMatchId = MATCH;
        match.fkATeamID = BAT_TEAM;
        match.fkBTeamID = BOWL_TEAM;
        match.inning = 1;
        match.currentInning = 1;
        // A two-over limit, later passed as the overs argument of updateScore.
        match.overs = "2";
        match.matchType = "Limited Overs";
        db.insert(NorviRexContract.MatchMaster.TABLE, match.getContentValueAll());

        data = new ScoringRuleData();
        data.match = match;
        // The inserted score rows are kept in data, so later updates work on stored rows.
        data.battingTeamMatchDetail = db.insertMatchScore(score(BAT_TEAM));
        data.bowlingTeamMatchDetail = db.insertMatchScore(score(BOWL_TEAM));
        data.batsmanA = batter(11, "Opener A", true);
        data.batsmanB = batter(12, "Opener B", false);
        data.bowler = new Player(21, "Bowler");
        user(21, "Bowler");
        PlayerBowlingInfo bowling = new PlayerBowlingInfo();
        bowling.setFkMatchId(MATCH);
        bowling.setFkTeamId(BOWL_TEAM);
        bowling.setFkPlayerId(21);
        bowling.setInning(1);
        bowling.setOvers("0");
        // The bowler starts at "0" overs; tests read these figures back after wides, no-balls and
        // wickets.
        data.bowler.setBowlingInfo(db.insertPlayerBowlInfo(bowling));
        // The openers' partnership row is on data before the first ball is bowled.
        data.partnership = db.insertPartnership(data.battingTeamMatchDetail, data.batsmanA, data.batsmanB);
    }

    private static MatchScore score(int teamId) {
        MatchScore score = new MatchScore();
        score.setFkMatchId(MATCH);
        score.setFkTeamId(teamId);
        score.setInning(1);
        score.setOversPlayed("0");
        return score;
    }

    /**
     * Stores a user and a batting row flagged as striker or non-striker, and attaches that row to
     * the returned player.
     */
    private Player batter(int id, String name, boolean striker) {
        Player player = new Player(id, name);
        user(id, name);
        PlayerBattingInfo info = new PlayerBattingInfo();
        info.setFkMatchId(MATCH);
        info.setFkTeamId(BAT_TEAM);
        info.setFkPlayerId(id);
        info.setInning(1);
        // Only opener 11 is seeded as striker; striker() depends on exactly one flag being set.
        if (striker) {
            info.setStriker();
        } else {
            info.setNonStriker();
        }
        player.setBattingInfo(db.insertPlayerBatInfo(info));
        return player;
    }

    private void user(int id, String name) {
        android.content.ContentValues user = new android.content.ContentValues();
        user.put(NorviRexContract.UserMaster.C_PK_USERID, id);
        user.put(NorviRexContract.UserMaster.C_NAME, name);
        db.insert(NorviRexContract.UserMaster.TABLE, user);
    }

    /**
     * Goes by batsmanA's flag only: if A is not flagged, B is taken to be on strike.
     */
    private Player striker() {
        return data.batsmanA.getBattingInfo().isStriker() ? data.batsmanA : data.batsmanB;
    }

    /**
     * Null until a test sets it, so bowl() snapshots only the balls bowled after that point.
     */
    private UndoManager undoManager;

    /**
     * One ball as the scoring screen records it: the rule of its run, extra and dismissal, the
     * snapshot undo restores (when undoManager is set), the ball row, the score.
     */
    private void bowl(String runKey, String extraType, String outType, int run, int extraTypeId, int extraTypeRun) {
        // The rule is chosen by three keys: run key, extra type and out type, for example
        // "rn","0","0" for runs or "0","wide_ball","0" for a wide.
        ScoringRule rule = db.getRulesForCurrentBall(runKey, extraType, outType);
        MatchScore batting = data.battingTeamMatchDetail;
        // Counted balls so far decide the new ball's number. After "0.1", one ball: over 0/6 + 1 =
        // 1, number "0.2". Because a wide leaves overs played at "0.1", the ball after it is
        // numbered "0.2" as well.
        int ballsPlayed = (int) com.norvirex.android.util.Utils.getOverToBalls(batting.getOversPlayed());
        // Striker and non-striker come from the current flags, the out flag from the rule, the
        // boundary flag from a 4 or a 6, and the over update from the rule.
        BallStatistics ball = new BallStatistics(0L, BAT_TEAM, MATCH, 21, striker().getPkPlayerId(),
                (striker() == data.batsmanA ? data.batsmanB : data.batsmanA).getPkPlayerId(), run, 1, extraTypeId, extraTypeRun, 0,
                rule.isOut() ? 1 : 0, 0, 0, ballsPlayed / 6 + 1, run == 4 || run == 6 ? 1 : 0, (ballsPlayed / 6) + "." + (ballsPlayed % 6 + 1),
                1, rule.getUpdateOver(), "0", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0);
        // currentBall is set before the snapshot and the update; the undo tests key on its ball
        // number.
        data.currentBall = ball;
        if (undoManager != null) {
            // Taken before the ball is inserted and scored, so the snapshot holds the state undo
            // goes back to.
            com.norvirex.norvirex.model.UndoRuleData undo = new com.norvirex.norvirex.model.UndoRuleData(data.match,
                    data.battingTeamMatchDetail, data.bowlingTeamMatchDetail, data.batsmanA, data.batsmanB, data.bowler);
            undo.ballStatistics = ball;
            undo.currentBall = ball.getBall();
            undo.previousBall = ball.getBall();
            undoManager.createUndoTransaction(undo);
        }
        // The insert's row id is stored on the ball so later updates refer to this row.
        ball.setPkMatchStatId(db.insertBall(ball));
        // updateScore returns the data with swapped batters and new totals; storing it keeps
        // striker() and the next ball in step.
        data = manager.updateScore(rule, data, data.match.overs);
    }

    @Test
    public void oddRunsChangeTheStrikeAndAFourDoesNot() {
        // Striker 11 takes 1 run; an odd run passes the strike to 12.
        bowl("rn", "0", "0", 1, 0, 0);
        assertEquals(12, striker().getPkPlayerId());
        assertEquals(1, data.batsmanA.getBattingInfo().getRunScored());

        // 12 hits a four; an even run keeps 12 on strike.
        bowl("4", "0", "0", 4, 0, 0);
        assertEquals(12, striker().getPkPlayerId());
        assertEquals(4, data.batsmanB.getBattingInfo().getRunScored());

        // 2 runs, also even, so 12 stays on strike.
        bowl("rn", "0", "0", 2, 0, 0);
        assertEquals(12, striker().getPkPlayerId());

        MatchScore stored = db.getMatchScore(MATCH, BAT_TEAM);
        // 1 + 4 + 2 = 7 off three counted balls, "0.3".
        assertEquals(7, stored.getTotalRun());
        assertEquals("0.3", stored.getOversPlayed());
        // The strike change is stored too: 12 is SB and 11 is NSB.
        assertEquals("SB", db.getPlayerBatInfo(MATCH, BAT_TEAM, 12, 1).getStatus());
        assertEquals("NSB", db.getPlayerBatInfo(MATCH, BAT_TEAM, 11, 1).getStatus());
    }

    @Test
    public void aWideOrANoBallAddsItsRunButIsNoBallOfTheOver() {
        bowl("rn", "0", "0", 1, 0, 0);
        // Wide: no bat runs, extra type 1, one extra run.
        bowl("0", "wide_ball", "0", 0, 1, 1);

        MatchScore stored = db.getMatchScore(MATCH, BAT_TEAM);
        // 1 + 1 = 2 with 1 extra. Overs played stay "0.1", and striker 12 has faced no ball.
        assertEquals(2, stored.getTotalRun());
        assertEquals(1, stored.getTotalExtra());
        assertEquals("0.1", stored.getOversPlayed());
        assertEquals(0, striker().getBattingInfo().getBallFaced());
        // The bowler's overs also stay "0.1".
        assertEquals("0.1", db.getDataForPlayerBowlInfo(21, BOWL_TEAM, MATCH, 1).getOvers());

        // a no-ball too adds its run and is no ball of the over
        bowl("0", "no_ball", "0", 0, db.getExtraTypeId("NB"), 1);
        stored = db.getMatchScore(MATCH, BAT_TEAM);
        // 2 + 1 = 3, and neither overs count moves.
        assertEquals(3, stored.getTotalRun());
        assertEquals("0.1", stored.getOversPlayed());
        assertEquals("0.1", db.getDataForPlayerBowlInfo(21, BOWL_TEAM, MATCH, 1).getOvers());
    }

    @Test
    public void aWicketIsCountedAndTheNewBatterComesIn() {
        // A copy of opener 11's batting row serves as the dismissed batter, so the live row in
        // batsmanA stays separate.
        Player dismissed = new Player(11, "Opener A");
        dismissed.setBattingInfo(new PlayerBattingInfo(data.batsmanA.getBattingInfo()));
        data.dismissedBatsman = dismissed;
        data.newBatsman = batter(13, "Number three", false);
        // Batting-team squad rows for players 11 to 14 are stored before the wicket ball.
        db.insert(NorviRexContract.MatchPlayingSquad.TABLE, new android.content.ContentValues[]{squad(11), squad(12), squad(13), squad(14)});

        // Bowled with no runs: the rule's out flag marks the ball as a wicket.
        bowl("0", "0", "bowled", 0, 0, 0);

        MatchScore stored = db.getMatchScore(MATCH, BAT_TEAM);
        assertEquals(1, stored.getTotalWicket());
        // The wicket ball counts, so overs played reach "0.1".
        assertEquals("0.1", stored.getOversPlayed());
        assertEquals("OUT", db.getPlayerBatInfo(MATCH, BAT_TEAM, 11, 1).getStatus());
        // The new batter takes the dismissed striker's place, on strike.
        assertEquals(13, data.batsmanA.getPkPlayerId());
        assertTrue(data.batsmanA.getBattingInfo().isStriker());
        assertEquals("SB", db.getPlayerBatInfo(MATCH, BAT_TEAM, 13, 1).getStatus());
        // A bowled dismissal is credited to bowler 21.
        assertEquals(1, db.getDataForPlayerBowlInfo(21, BOWL_TEAM, MATCH, 1).getWickets());
    }

    @Test
    public void undoRestoresTheScoreBeforeTheLastBall() {
        bowl("rn", "0", "0", 1, 0, 0);
        // Created after the first ball, so only the four is snapshotted; the manager is built with
        // an Activity.
        undoManager = new UndoManager(org.robolectric.Robolectric.buildActivity(android.app.Activity.class).create().get());
        bowl("4", "0", "0", 4, 0, 0);
        // 1 + 4 = 5 before the undo.
        assertEquals(5, db.getMatchScore(MATCH, BAT_TEAM).getTotalRun());

        // The undo is looked up by the last ball's number, "0.2".
        data = undoManager.getDataFromUndoTransaction(data.currentBall.getBall(), data);

        MatchScore stored = db.getMatchScore(MATCH, BAT_TEAM);
        // Back to the state after the single: 1 run, "0.1", no runs for 12, and 12 still on strike
        // from the odd run.
        assertEquals(1, stored.getTotalRun());
        assertEquals("0.1", stored.getOversPlayed());
        assertEquals(1, data.battingTeamMatchDetail.getTotalRun());
        assertEquals(0, db.getPlayerBatInfo(MATCH, BAT_TEAM, 12, 1).getRunScored());
        assertEquals(12, striker().getPkPlayerId());
    }

    @Test
    public void anUndoWhoseSnapshotLacksATableFailsAndChangesNothing() throws Exception {
        bowl("rn", "0", "0", 1, 0, 0);
        undoManager = new UndoManager(org.robolectric.Robolectric.buildActivity(android.app.Activity.class).create().get());
        bowl("4", "0", "0", 4, 0, 0);
        // The stored snapshot is JSON of old rows keyed by table name; the ball table's entry is
        // removed and the result written back over the stored undo row.
        org.json.JSONObject rows = new org.json.JSONObject(undoManager.mUndoTransaction.getTable_old_row());
        rows.remove(NorviRexContract.BallByBallStatistic.TABLE);
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(NorviRexContract.UndoTransaction.C_TABLE_OLD_ROW, rows.toString());
        db.update(NorviRexContract.UndoTransaction.TABLE, values, "pk_TransactionID = ?", new String[]{"" + undoManager.mUndoTransaction.getPk_ID()});
        String ball = data.currentBall.getBall();

        // The undo returns null, the score stays at 5, and the stored snapshot is left as edited.
        assertNull(undoManager.getDataFromUndoTransaction(ball, data));
        assertEquals(5, db.getMatchScore(MATCH, BAT_TEAM).getTotalRun());
        assertEquals(rows.toString(), db.getDataFromUndoTransaction(MATCH, BAT_TEAM, 1, ball, 0).getTable_old_row());
    }

    @Test
    public void aSuperOverUndoWhoseSnapshotLacksATableFailsAndKeepsTheBall() {
        // One super-over ball, 0.1, is stored directly for the batting team.
        data.currentBallSuperOver = new com.norvirex.norvirex.model.BallByBallSuperOver();
        data.currentBallSuperOver.setFkMatchId(MATCH);
        data.currentBallSuperOver.setFkTeamId(BAT_TEAM);
        data.currentBallSuperOver.setInning(1);
        data.currentBallSuperOver.setBall("0.1");
        db.insertSuperOverBall(data.currentBallSuperOver);
        // The snapshot holds only an empty entry for the super-over ball table.
        String rows = "{\"" + NorviRexContract.BallByBallSuperOver.TABLE + "\":{}}";
        db.insertUndoMasterData(new com.norvirex.norvirex.model.UndoTransaction(MATCH, BAT_TEAM, 1, "0.1", rows, 1));

        // The undo returns null and the super-over ball row is still there.
        assertNull(new UndoManager().getDataFromUndoTransactionSuperOver("0.1", data));
        assertEquals(1, db.getSyncDataOfBallByBallSuperOver(MATCH).length());
        // The stored snapshot is unchanged after the failed undo.
        assertEquals(rows, db.getDataFromUndoTransaction(MATCH, BAT_TEAM, 1, "0.1", 1).getTable_old_row());
    }

    /**
     * Builds a playing-squad row for the batting team with the substitute and impact flags all 0.
     */
    private static android.content.ContentValues squad(int playerId) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(NorviRexContract.MatchPlayingSquad.C_FK_MATCHID, MATCH);
        values.put(NorviRexContract.MatchPlayingSquad.C_FK_TEAMID, BAT_TEAM);
        values.put(NorviRexContract.MatchPlayingSquad.C_FK_PLAYERID, playerId);
        values.put(NorviRexContract.MatchPlayingSquad.C_ISSUBSTITUTE, 0);
        values.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYEROUT, 0);
        values.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_SUBSTITUTE, 0);
        return values;
    }
}
