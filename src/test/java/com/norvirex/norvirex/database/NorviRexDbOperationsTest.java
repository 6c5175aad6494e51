/*
 * Checks the app's SQLite helper, building a new NorviRexDbOperations in each test and closing it
 * in the @After hook. One test compares the tables in sqlite_master with the names listed in the
 * raw JSON schema. The others read seeded scoring rules keyed by run, extra and wicket, and list a
 * player's teams with and without the admin filter. The last scores one ball of a match by writing
 * match, score, batting and ball rows, then reads them back along with the sync data.
 */
package com.norvirex.norvirex.database;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.ScoringRule;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The local database: its schema from raw/table_definition, the seeded scoring rules, a match scored and read back. */
@RunWith(RobolectricTestRunner.class)
public class NorviRexDbOperationsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by each test and closed after it; it stays null if a test fails before creating it,
     * which the hook checks for.
     */
    private NorviRexDbOperations database;

    @After
    public void closeDatabase() {
        if (database != null) {
            database.close();
        }
    }

    @Test
    public void freshDatabaseHasEveryTableOfTheRawSchema() throws Exception {
        // Constructing the helper is what the read-only open below relies on to find the database
        // file present.
        database = new NorviRexDbOperations(context);
        JSONArray tables;
        // The \A delimiter makes next() return the whole resource as one token.
        try (InputStream in = context.getResources().openRawResource(R.raw.table_definition);
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            tables = new JSONObject(scanner.next()).getJSONArray("tables");
        }
        Set<String> present = new HashSet<>();
        // A second, read-only connection opened by file name, so the check sees exactly what the
        // helper wrote to norvirex.db.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("norvirex.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null)) {
            while (cursor.moveToNext()) {
                present.add(cursor.getString(0));
            }
        } finally {
            db.close();
        }
        // A floor of 31 names keeps an empty or cut-short schema list from passing the loop
        // without checking anything.
        assertTrue(tables.length() > 30);
        for (int i = 0; i < tables.length(); i++) {
            // The table name is the failure message, so a missing table is named in the report.
            assertTrue(tables.getJSONObject(i).getString("name"), present.contains(tables.getJSONObject(i).getString("name")));
        }
        assertTrue(present.contains(NorviRexContract.MatchPlayerBat.TABLE));
        assertTrue(present.contains(NorviRexContract.ScoringRules.TABLE));
    }

    @Test
    public void seededScoringRulesAreReadAsTheScorerAsksForThem() throws Exception {
        database = new NorviRexDbOperations(context);

        // Arguments are run, extra and wicket as strings, with "0" for none. A four counts its
        // runs to the batsman and a ball to the bowler, without changing strike.
        ScoringRule four = database.getRulesForCurrentBall("4", "0", "0");
        assertEquals(1, four.getUpdateBatsmanScore());
        assertEquals(1, four.getCountBallForBowler());
        assertEquals(0, four.getStrikeChange());
        assertFalse(four.isExtra());

        // A wide adds a run to the bowler's figures but is not counted as a ball he bowled.
        ScoringRule wide = database.getRulesForCurrentBall("0", "wide_ball", "0");
        assertTrue(wide.isExtraWideNoball());
        assertEquals(0, wide.getCountBallForBowler());
        assertEquals(1, wide.getCountBowlerRun());

        // The run key here is "rn" rather than a number; a leg bye counts as a bye and is not
        // charged to the bowler.
        ScoringRule legBye = database.getRulesForCurrentBall("rn", "leg_bye", "0");
        assertTrue(legBye.isBye());
        assertEquals(0, legBye.getCountBowlerRun());

        // Bowled is an out that still counts as a ball faced by the batsman.
        ScoringRule bowled = database.getRulesForCurrentBall("0", "0", "bowled");
        assertTrue(bowled.isOut());
        assertEquals(1, bowled.getCountBallForBatsman());
        // No rule is seeded for five plain runs, so the lookup returns null rather than a default
        // rule.
        assertNull(database.getRulesForCurrentBall("5", "0", "0"));
    }

    @Test
    public void allOfAPlayersTeamsAreListedAndAdminOnlyKeepsThoseHeRuns() throws Exception {
        database = new NorviRexDbOperations(context);
        // Player 7 is mapped to teams 1 and 2, and is team admin of team 1 only.
        for (int team = 1; team <= 2; team++) {
            ContentValues row = new ContentValues();
            row.put(NorviRexContract.TeamMaster.C_PK_TEAMID, team);
            row.put(NorviRexContract.TeamMaster.C_NAME, "Team " + team);
            database.insert(NorviRexContract.TeamMaster.TABLE, row);
            ContentValues mapping = new ContentValues();
            mapping.put(NorviRexContract.TeamPlayerMapping.C_FK_TEAMID, team);
            mapping.put(NorviRexContract.TeamPlayerMapping.C_FK_PLAYERID, 7);
            mapping.put(NorviRexContract.TeamPlayerMapping.C_ISTEAMADMIN, team == 1 ? 1 : 0);
            database.insert(NorviRexContract.TeamPlayerMapping.TABLE, mapping);
        }
        // With 0 as the second argument, every team of the player is listed; with 1, only the team
        // he is admin of remains.
        assertEquals(2, database.getAllMyTeams(7, 0).size());
        assertEquals(1, database.getAllMyTeams(7, 1).size());
    }

    @Test
    public void matchIsWrittenAndReadBack() throws Exception {
        database = new NorviRexDbOperations(context);
        Match match = new Match();
        match.pkMatchId = 41;
        match.fkATeamID = 1;
        match.fkBTeamID = 2;
        match.currentInning = 1;
        match.matchType = "LIMITED_OVERS";
        // getMatch reads the row back by primary key 41, and one stored field is compared.
        database.insert(NorviRexContract.MatchMaster.TABLE, match.getContentValueAll());
        assertEquals(2, database.getMatch(41).fkBTeamID);

        MatchScore score = new MatchScore();
        score.setFkMatchId(41);
        score.setFkTeamId(1);
        score.setInning(1);
        score.setOversPlayed("0");
        // The returned object must carry a generated primary key above zero.
        score = database.insertMatchScore(score);
        assertTrue(score.getPkMatchDetId() > 0);

        PlayerBattingInfo striker = new PlayerBattingInfo();
        striker.setFkMatchId(41);
        striker.setFkTeamId(1);
        striker.setFkPlayerId(7);
        striker.setInning(1);
        striker.setStriker();
        // The returned object carries pkPlayerBatId, which the two updates below use.
        striker = database.insertPlayerBatInfo(striker);

        BallStatistics ball = new BallStatistics();
        ball.setFkMatchId(41);
        ball.setFkTeamId(1);
        ball.setInning(1);
        ball.setCurrentOver(1);
        ball.setBall("0.1");
        ball.setRun(4);
        ball.setIsCountBall(1);
        ball.setIsBoundary(1);
        ball.setFkSbPlayerId(7);
        ball.setFkNsbPlayerId(8);
        ball.setFkBowlerPlayerId(21);
        // The id insertBall returns is kept on the ball, so getLastBall can be compared against
        // it.
        ball.setPkMatchStatId(database.insertBall(ball));

        ScoringRule four = database.getRulesForCurrentBall("4", "0", "0");
        // The four's rule and the ball's boundary flag are expected to give the striker 4 runs and
        // one four.
        striker.updateRunScored(four, ball);
        striker.updateBallFaced();
        // Score columns and ball-faced columns go to the same row in two separate updates.
        database.updateBatInfo(striker.getPkPlayerBatId(), striker.getContentValueScoreUpdate());
        database.updateBatInfo(striker.getPkPlayerBatId(), striker.getContentValueBallUpdate());

        // Reads the row back by match 41, team 1, player 7 and inning 1.
        PlayerBattingInfo stored = database.getPlayerBatInfo(41, 1, 7, 1);
        assertNotNull(stored);
        assertEquals(4, stored.getRunScored());
        assertEquals(1, stored.getBallFaced());
        assertEquals(1, stored.getN4s());
        assertTrue(stored.isStriker());

        BallStatistics last = database.getLastBall(41);
        assertEquals(ball.getPkMatchStatId(), last.getPkMatchStatId());
        // With one counted ball stored in over 1, the current-over ball count is 1.
        assertEquals(1, database.getCurrentOverBall(41, 1, 1, 1));
        JSONArray sync = database.getSyncDataOfBallStatistics(41, 1);
        assertEquals(1, sync.length());
        assertEquals(4, sync.getJSONObject(0).getInt("run"));
        // The single batting row written above must come back as one sync entry.
        assertEquals(1, database.getSyncDataOfMatchPlayerBat(41, 0).length());
    }
}
