package com.norvirex.norvirex.scorecard;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;

import com.google.gson.JsonObject;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexDbOperations;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.PlayerBowlingInfo;
import com.norvirex.norvirex.model.Team;

import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The scoring screen, opened as the start of an innings opens it (the match, both openers, the
 * bowler and both sides' score rows in the local database and in its intent): a tap on "1" scores
 * the run to the striker and to the batting side's total, and the strike changes.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchScoreCardActivityTest {

    private static final int MATCH = 71;
    private static final int BAT_TEAM = 1;
    private static final int BOWL_TEAM = 2;

    private static com.norvirex.backend.StandInServer server;
    private NorviRexDbOperations db;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Test
    public void tapOneRunScoresTheStrikerAndTheTotal() {
        db = NorviRex.database;
        JsonObject scorer = new JsonObject();
        scorer.addProperty("user_id", 7);
        scorer.addProperty("name", "Scorer");
        scorer.addProperty("access_token", "token-7");
        NorviRex.getApp().loginUser(scorer);
        server.answer("scoring/get-scoring-settings-and-options/" + MATCH, "{\"status\":true,\"data\":{\"side_menu\":[],"
                + "\"bottom_menu\":{\"quick_option\":[],\"more_option\":[]}}}");
        server.answer("match/get-match-power-play-new/" + MATCH + "/1", "{\"status\":true,\"data\":[]}");
        server.answer("staticcontent/get-scoring-help-videos", "{\"status\":true,\"data\":[]}");
        // the match's settings: no wagon wheel for runs of 1 to 3
        server.answer("match/get-match-scoring-settings/" + MATCH, "{\"status\":true,\"data\":{\"wagon_wheel_disable_small_runs\":1}}");
        Match match = new Match();
        match.pkMatchId = MATCH;
        match.fkATeamID = BAT_TEAM;
        match.fkBTeamID = BOWL_TEAM;
        match.inning = 1;
        match.currentInning = 1;
        match.overs = "2";
        match.balls = 12;
        match.matchType = "Limited Overs";
        db.insert(NorviRexContract.MatchMaster.TABLE, match.getContentValueAll());
        MatchScore batting = db.insertMatchScore(score(BAT_TEAM));
        MatchScore bowling = db.insertMatchScore(score(BOWL_TEAM));
        Player striker = batter(11, "Opener A", true);
        Player nonStriker = batter(12, "Opener B", false);
        for (int id = 11; id <= 14; id++) {
            if (id > 12) {
                user(id, "Batter " + id);
            }
            ContentValues squad = new ContentValues();
            squad.put(NorviRexContract.MatchPlayingSquad.C_FK_MATCHID, MATCH);
            squad.put(NorviRexContract.MatchPlayingSquad.C_FK_TEAMID, BAT_TEAM);
            squad.put(NorviRexContract.MatchPlayingSquad.C_FK_PLAYERID, id);
            squad.put(NorviRexContract.MatchPlayingSquad.C_ISSUBSTITUTE, 0);
            squad.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYEROUT, 0);
            squad.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_SUBSTITUTE, 0);
            db.insertPlayingSquad(NorviRexContract.MatchPlayingSquad.TABLE, squad);
        }
        Player bowler = new Player(21, "Bowler");
        user(21, "Bowler");
        PlayerBowlingInfo bowlingInfo = new PlayerBowlingInfo();
        bowlingInfo.setFkMatchId(MATCH);
        bowlingInfo.setFkTeamId(BOWL_TEAM);
        bowlingInfo.setFkPlayerId(21);
        bowlingInfo.setInning(1);
        bowlingInfo.setOvers("0");
        bowler.setBowlingInfo(db.insertPlayerBowlInfo(bowlingInfo));

        // the scoreboard service the screen binds (no device paired)
        BluetoothService service = Robolectric.buildService(BluetoothService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BluetoothService.class), service.onBind(null));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchScoreCardActivity.class);
        intent.putExtra("match", match);
        intent.putExtra("striker", striker);
        intent.putExtra("non_striker", nonStriker);
        intent.putExtra("select_bowler", bowler);
        intent.putExtra("team_A", new Team(BAT_TEAM, "Rex XI"));
        intent.putExtra("team_B", new Team(BOWL_TEAM, "Norvi XI"));
        intent.putExtra("bat_match_detail", batting);
        intent.putExtra("bowl_match_detail", bowling);
        MatchScoreCardActivity activity = Robolectric.buildActivity(MatchScoreCardActivity.class, intent).setup().get();

        // the scorer looks up before the first tap (taps within a second of each other are refused)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        activity.findViewById(R.id.ivClose).performClick(); // closes the streaming signs help
        activity.findViewById(R.id.btnOne).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, db.getMatchScore(MATCH, BAT_TEAM).getTotalRun());
        assertEquals(1, db.getPlayerBatInfo(MATCH, BAT_TEAM, 11, 1).getRunScored());
        assertEquals(12, MatchScoreCardActivity.batsmanA.getBattingInfo().isStriker()
                ? MatchScoreCardActivity.batsmanA.getPkPlayerId() : MatchScoreCardActivity.batsmanB.getPkPlayerId());
    }

    private static MatchScore score(int teamId) {
        MatchScore score = new MatchScore();
        score.setFkMatchId(MATCH);
        score.setFkTeamId(teamId);
        score.setInning(1);
        score.setOversPlayed("0");
        return score;
    }

    private Player batter(int id, String name, boolean striker) {
        Player player = new Player(id, name);
        user(id, name);
        PlayerBattingInfo info = new PlayerBattingInfo();
        info.setFkMatchId(MATCH);
        info.setFkTeamId(BAT_TEAM);
        info.setFkPlayerId(id);
        info.setInning(1);
        if (striker) {
            info.setStriker();
        } else {
            info.setNonStriker();
        }
        player.setBattingInfo(db.insertPlayerBatInfo(info));
        return player;
    }

    private void user(int id, String name) {
        ContentValues user = new ContentValues();
        user.put(NorviRexContract.UserMaster.C_PK_USERID, id);
        user.put(NorviRexContract.UserMaster.C_NAME, name);
        db.insert(NorviRexContract.UserMaster.TABLE, user);
    }
}
