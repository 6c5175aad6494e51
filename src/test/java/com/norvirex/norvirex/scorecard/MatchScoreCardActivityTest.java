package com.norvirex.norvirex.scorecard;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.app.Dialog;
import android.app.Service;
import android.app.job.JobScheduler;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.JobIntentService;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexDbOperations;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.OverBall;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.PlayerBowlingInfo;
import com.norvirex.norvirex.model.MatchOfficials;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.matches.MatchOfficialSelectionActivity;
import com.norvirex.norvirex.matches.PowerPlaySelectionActivity;
import com.norvirex.norvirex.matches.StartInningsActivity;
import com.norvirex.norvirex.matches.ResumeLiveScore;
import com.norvirex.norvirex.matches.ResumeLiveScoreManager;
import com.norvirex.norvirex.scorecardedit.EditBallActivity;
import com.norvirex.norvirex.scorecardedit.EditScorecardTest;
import com.norvirex.norvirex.scorecardedit.ScoreboardEditActivityKt;
import com.norvirex.norvirex.scoring.OutHowBottomSheetFragmentKt;
import com.norvirex.norvirex.scoring.WagonWheelBottomSheetFragmentKt;
import com.norvirex.norvirex.sync.SyncJobIntentService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The scoring screen, opened as the start of an innings opens it (the match, both openers, the
 * bowler and both sides' score rows in the local database and in its intent): a tap on "1" scores
 * the run to the striker and to the batting side's total, and the strike changes; the rules change
 * mid-match (settings, a D/L revised target).
 */
@RunWith(RobolectricTestRunner.class)
public class MatchScoreCardActivityTest {

    private static final int MATCH = 71;
    private static final int BAT_TEAM = 1;
    private static final int BOWL_TEAM = 2;

    private static com.norvirex.backend.StandInServer server;
    private NorviRexDbOperations db;
    private BluetoothService scoreboard;
    private int inning;
    /** The groups of the scoring screen's side menu, as the server gives them. */
    private String sideMenu = "[]";
    /** The match's format, and further scoring settings the server gives for it. */
    private String matchType = "Limited Overs";
    private String moreSettings = "";
    /** The innings each side has: 1, or 2 in a two-innings match. */
    private int matchInnings = 1;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    /**
     * Opens the scoring screen as the start of an innings does, in the given innings (in the
     * second, the side batting first made 20 in the 2 overs).
     */
    private MatchScoreCardActivity openScoringScreen(int inning) {
        this.inning = inning;
        db = NorviRex.database;
        JsonObject scorer = new JsonObject();
        scorer.addProperty("user_id", 7);
        scorer.addProperty("name", "Scorer");
        scorer.addProperty("access_token", "token-7");
        NorviRex.getApp().loginUser(scorer);
        server.answer("scoring/get-scoring-settings-and-options/" + MATCH, "{\"status\":true,\"data\":{\"side_menu\":" + sideMenu + ","
                + "\"bottom_menu\":{\"quick_option\":[],\"more_option\":[]}}}");
        server.answer("match/get-match-power-play-new/" + MATCH + "/" + inning, "{\"status\":true,\"data\":[]}");
        server.answer("staticcontent/get-scoring-help-videos", "{\"status\":true,\"data\":[]}");
        // the match's settings: no wagon wheel for dots and runs of 1 to 3, a run for a wide or a no-ball
        server.answer("match/get-match-scoring-settings/" + MATCH, "{\"status\":true,\"data\":{\"wagon_wheel_disable_small_runs\":1,\"wagon_wheel_disable_dot_ball\":1,"
                + "\"wides_runs\":1,\"no_balls_runs\":1" + moreSettings + "}}");
        Match match = new Match();
        match.pkMatchId = MATCH;
        match.fkATeamID = BAT_TEAM;
        match.fkBTeamID = BOWL_TEAM;
        match.fkBatFirstTeamID = BAT_TEAM;
        match.fkFieldFirstTeamID = BOWL_TEAM;
        match.teamAName = "Rex XI";
        match.teamBName = "Norvi XI";
        match.inning = matchInnings;
        match.currentInning = inning;
        match.overs = "2";
        match.balls = 12;
        match.matchType = matchType;
        db.insert(NorviRexContract.MatchMaster.TABLE, match.getContentValueAll());
        MatchScore bowling = score(BOWL_TEAM, inning == 1 ? 2 : 1); // the side fielding first bats in inning 2
        if (inning == 2) {
            bowling.setTotalRun(20);
            bowling.setOversPlayed("2");
            bowling.setInningStartTime("2026-04-04 09:00:00");
        }
        bowling = db.insertMatchScore(bowling);
        MatchScore batting = db.insertMatchScore(score(BAT_TEAM, inning));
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
        bowlingInfo.setInning(inning);
        bowlingInfo.setOvers("0");
        bowler.setBowlingInfo(db.insertPlayerBowlInfo(bowlingInfo));

        // the scoreboard service the screen binds (no device paired)
        scoreboard = Robolectric.buildService(BluetoothService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BluetoothService.class), scoreboard.onBind(null));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchScoreCardActivity.class);
        intent.putExtra("match", match);
        intent.putExtra("striker", striker);
        intent.putExtra("non_striker", nonStriker);
        intent.putExtra("select_bowler", bowler);
        intent.putExtra("team_A", new Team(BAT_TEAM, "Rex XI"));
        intent.putExtra("team_B", new Team(BOWL_TEAM, "Norvi XI"));
        intent.putExtra("bat_match_detail", batting);
        intent.putExtra("bowl_match_detail", bowling);
        intent.putExtra("is_live_match_edit_score", 1); // the match lets its scorer edit the scorecard while scoring
        MatchScoreCardActivity activity = Robolectric.buildActivity(MatchScoreCardActivity.class, intent).setup().get();

        // the scorer looks up before the first tap (taps within a second of each other are refused)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        activity.findViewById(R.id.ivClose).performClick(); // closes the streaming signs help
        return activity;
    }

    @Test
    public void tapOneRunScoresTheStrikerAndTheTotal() {
        MatchScoreCardActivity activity = openScoringScreen(1);
        activity.findViewById(R.id.btnOne).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, db.getMatchScore(MATCH, BAT_TEAM).getTotalRun());
        assertEquals(1, db.getPlayerBatInfo(MATCH, BAT_TEAM, 11, 1).getRunScored());
        assertEquals(12, MatchScoreCardActivity.batsmanA.getBattingInfo().isStriker()
                ? MatchScoreCardActivity.batsmanA.getPkPlayerId() : MatchScoreCardActivity.batsmanB.getPkPlayerId());
    }

    /** A tap on the non-striker, confirmed, gives him the strike: the next run is his. */
    @Test
    public void theScorerGivesTheStrikeToTheNonStriker() {
        MatchScoreCardActivity activity = openScoringScreen(1);
        activity.findViewById(R.id.layPlayerB).performClick();
        ShadowLooper.idleMainLooper();
        shown(activity, StrikeChangeBottomSheetFragmentKt.class).requireView().findViewById(R.id.btnDone).performClick();
        tap(activity, R.id.btnOne);

        assertEquals(1, db.getPlayerBatInfo(MATCH, BAT_TEAM, 12, 1).getRunScored());
        assertEquals(0, db.getPlayerBatInfo(MATCH, BAT_TEAM, 11, 1).getRunScored());
    }

    /** Byes picked from the runs the bye sheet lists go to the side's total and extras, not to the striker. */
    @Test
    public void byesGoToTheExtrasNotToTheStriker() {
        MatchScoreCardActivity activity = openScoringScreen(1);
        tap(activity, R.id.btnBYE);
        RecyclerView runs = shown(activity, ByeLegByeRunFragmentKt.class).requireView().findViewById(R.id.recyclerviewRuns);
        assertEquals("2", ((TextView) runs.getChildAt(1).findViewById(R.id.tvRun)).getText().toString());
        runs.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(2, db.getMatchScore(MATCH, BAT_TEAM).getTotalRun());
        assertEquals(2, db.getMatchScore(MATCH, BAT_TEAM).getTotalExtra());
        assertEquals(0, db.getPlayerBatInfo(MATCH, BAT_TEAM, 11, 1).getRunScored());
    }

    /**
     * A no-ball with two runs off the bat, picked from the no-ball sheet: choosing "From Bat"
     * records it at once, three runs to the side and two to the striker.
     */
    @Test
    public void aNoBallWithRunsOffTheBatGoesToTheStriker() {
        MatchScoreCardActivity activity = openScoringScreen(1);
        tap(activity, R.id.btnNoBall);
        View sheet = shown(activity, WideNoBallRunFragmentKt.class).requireView();
        ShadowLooper.idleMainLooper();
        ((RecyclerView) sheet.findViewById(R.id.recyclerviewRuns)).getChildAt(2).performClick();
        sheet.findViewById(R.id.cbFromBat).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(3, db.getMatchScore(MATCH, BAT_TEAM).getTotalRun());
        assertEquals(2, db.getPlayerBatInfo(MATCH, BAT_TEAM, 11, 1).getRunScored());
    }

    /** A four picked on the no-ball sheet stays picked, boundary ticked, when the keeper changes. */
    @Test
    public void aNoBallFourStaysPickedWhenTheKeeperChanges() {
        MatchScoreCardActivity activity = openScoringScreen(1);
        tap(activity, R.id.btnNoBall);
        View sheet = shown(activity, WideNoBallRunFragmentKt.class).requireView();
        ShadowLooper.idleMainLooper();
        ((RecyclerView) sheet.findViewById(R.id.recyclerviewRuns)).getChildAt(4).performClick();
        activity.changeKeeperMenu();
        Intent keeperPicker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(keeperPicker, Activity.RESULT_OK, new Intent().putExtra("Selected Player", new Player(23, "Keeper")));

        assertEquals("4", ((EditText) sheet.findViewById(R.id.etRun)).getText().toString());
        assertTrue(((CheckBox) sheet.findViewById(R.id.cbBoundary)).isChecked());
        shown(activity, WideNoBallRunFragmentKt.class).dismiss();
        ShadowLooper.idleMainLooper();
    }

    /** Taps a scoring button a little after the last tap, and lets what it opens settle. */
    private static void tap(Activity activity, int id) {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Places the ball on the wagon wheel the sheet shows: a touch towards cover on the ground as
     * drawn, and no particular shot.
     */
    private static void placeOnTheWagonWheel(FragmentActivity activity) {
        View sheet = shown(activity, WagonWheelBottomSheetFragmentKt.class).requireView();
        View ground = sheet.findViewById(R.id.ivGround);
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        ground.draw(canvas);
        ground.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
        ground.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 100, 0));
        ground.draw(canvas);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        sheet.findViewById(R.id.viewNonOfTheAbove).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Six dot balls, then the over-complete dialog's Next and the second bowler picked. */
    private static void anOverOfDotsThenTheNextBowler(MatchScoreCardActivity activity) {
        for (int i = 0; i < 6; i++) {
            tap(activity, R.id.btnZero);
        }
        shown(activity, OverCompleteFragment.class).getDialog().findViewById(R.id.btnNext).performClick();
        Intent bowlerPicker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(bowlerPicker, Activity.RESULT_OK, new Intent().putExtra("Selected Player", new Player(22, "Second bowler")));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Clicks a view that opens a picker and answers it with the player picked. */
    private static void pick(Activity activity, int view, Player player) {
        activity.findViewById(view).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("Selected Player", player));
    }

    /**
     * An over of a run, a wide, a four placed on the wagon wheel, a catch and three dots: the
     * totals, the batter's runs, the wicket and the new batter are stored, the wide is no ball of
     * the over, the over ends after six legal balls, and the score is queued for the background
     * sync, which posts the match's rows to the server.
     */
    @Test
    public void anOverOfARunAWideAFourACatchAndDots() throws Exception {
        // JobIntentService keeps the scheduler of the app it first saw; this test's app is new.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        MatchScoreCardActivity activity = openScoringScreen(1);
        tap(activity, R.id.btnOne);
        tap(activity, R.id.btnWide);
        // The wide's runs are picked from its list: "WD + 0" records the wide alone.
        RecyclerView wideRuns = shown(activity, WideNoBallRunFragmentKt.class).requireView().findViewById(R.id.recyclerviewRuns);
        ShadowLooper.idleMainLooper();
        wideRuns.getChildAt(0).performClick();
        tap(activity, R.id.btnFour);
        placeOnTheWagonWheel(activity);
        assertEquals(6, db.getMatchScore(MATCH, BAT_TEAM).getTotalRun());
        assertEquals(4, db.getPlayerBatInfo(MATCH, BAT_TEAM, 12, 1).getRunScored());

        // Opener B is caught off the next ball; batter 13 comes in.
        tap(activity, R.id.btnOut);
        OutHowBottomSheetFragmentKt howOut = shown(activity, OutHowBottomSheetFragmentKt.class);
        howOut.requireView().findViewById(R.id.btnCaught).performClick();
        Intent caughtIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        CaughtOutActivity caught = Robolectric.buildActivity(CaughtOutActivity.class, caughtIntent).setup().get();
        pick(caught, R.id.viewFielder1, new Player(22, "Fielder"));
        pick(caught, R.id.btn_out, new Player(13, "Batter 13"));
        shadowOf(activity).receiveResult(caughtIntent, Activity.RESULT_OK, shadowOf(caught).getResultIntent());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        placeOnTheWagonWheel(activity);
        assertEquals(1, db.getMatchScore(MATCH, BAT_TEAM).getTotalWicket());
        for (int i = 0; i < 3; i++) {
            tap(activity, R.id.btnZero);
        }

        MatchScore batting = db.getMatchScore(MATCH, BAT_TEAM);
        assertEquals(6, batting.getTotalRun());
        assertEquals(1, batting.getTotalExtra());
        assertEquals(1.0, Double.parseDouble(batting.getOversPlayed()), 0);
        assertEquals(3, db.getPlayerBatInfo(MATCH, BAT_TEAM, 13, 1).getBallFaced());
        assertNotNull(shown(activity, OverCompleteFragment.class));

        JobScheduler jobs = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertNotNull(jobs.getPendingJob(22));
        JSONObject sent = new JSONObject(syncedScore());
        assertEquals(7, sent.getJSONArray(NorviRexContract.BallByBallStatistic.TABLE).length());
    }

    /** A touch on the ground of the wagon wheel sheet, drawn 400 by 400. */
    private static void touchTheGround(View sheet, float x, float y) {
        View ground = sheet.findViewById(R.id.ivGround);
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        ground.draw(canvas);
        ground.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        ground.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        ground.draw(canvas);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** A four placed on one part of the ground, then on another, then given its shot: it is scored once. */
    @Test
    @Config(qualifiers = "h1500dp") // tall enough for the ground and the shot list under it
    public void aShotPickedAfterTwoPartsOfTheGroundScoresTheFourOnce() {
        MatchScoreCardActivity activity = openScoringScreen(1);
        // a shot for each part of the ground, against the bowler's kind of bowling (none given: 2)
        for (int part = 1; part <= 8; part++) {
            ContentValues shot = new ContentValues();
            shot.put(NorviRexContract.ShotType.C_PK_SHOT_TYPE_ID, part);
            shot.put(NorviRexContract.ShotType.C_SHOT_NAME, "Shot " + part);
            shot.put(NorviRexContract.ShotType.C_WAGON_PART, part);
            shot.put(NorviRexContract.ShotType.C_BOWLING_TYPE_ID, 2);
            shot.put(NorviRexContract.ShotType.C_ISACTIVE, 1);
            db.insert(NorviRexContract.ShotType.TABLE, shot);
        }
        tap(activity, R.id.btnFour);
        View sheet = shown(activity, WagonWheelBottomSheetFragmentKt.class).requireView();
        touchTheGround(sheet, 300, 100);
        touchTheGround(sheet, 100, 300);
        ((RecyclerView) sheet.findViewById(R.id.recyclerShotType)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(4, db.getMatchScore(MATCH, BAT_TEAM).getTotalRun());
    }

    /** A ball edited that was placed nowhere on the wagon wheel opens its sheet. */
    @Test
    public void aBallWithNoWagonWheelPlaceOpensTheSheetToEdit() {
        Player striker = new Player(11, "Opener A");
        Intent intent = new Intent().putExtra("match_id", MATCH).putExtra("striker", striker)
                .putExtra("extra_wagon_run", "4").putExtra("extra_ball_statistics", new OverBall());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WagonWheelBottomSheetFragmentKt.Companion.newInstance(intent).show(host.getSupportFragmentManager(), "wagon");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotNull(shown(host, WagonWheelBottomSheetFragmentKt.class).getView());
    }

    /** Runs the queued background sync of the match and gives back what it posted. */
    private static String syncedScore() throws Exception {
        return syncedScore(new Bundle());
    }

    private static String syncedScore(Bundle work) throws Exception {
        work.putInt("match_id", MATCH);
        work.putInt("current_inning", 1);
        work.putString("access_token", "token-7");
        long before = server.requests().stream().filter(r -> r.path.equals("scoring/sync-scoring")).count();
        Robolectric.buildService(SyncJobIntentService.class).create().get().syncScore(work);
        LocalServers.idleUntil(() -> server.requests().stream().filter(r -> r.path.equals("scoring/sync-scoring")).count() > before);
        return server.requests().stream().filter(r -> r.path.equals("scoring/sync-scoring")).reduce((a, b) -> b).get().body;
    }

    /**
     * The scorer hands scoring over to a player of the squad: the score is synced first, then
     * the server moves the scoring rights to that player and the scoring screen closes; the
     * match's audit log goes to the server.
     */
    @Test
    public void anotherPlayerTakesOverAsScorer() throws Exception {
        MatchScoreCardActivity activity = openScoringScreen(1);
        LocalServers.online();
        server.answer("scoring/sync-scoring", "{\"status\":true,\"data\":{}}");
        server.answer("scoring/generate-scoring-token", "{\"status\":true,\"data\":{}}");
        server.answer("production/sync-fail", "{\"signed_url\":\"" + server.url() + "/audit-log\"}");
        tap(activity, R.id.btnOne);

        activity.openChangeScorerDialog("Change scorer", "side menu");
        ShadowLooper.idleMainLooper();
        Dialog dialog = shown(activity, ChangeScorerDialogFragmentKt.class).getDialog();
        ((ListView) dialog.findViewById(R.id.listPlayers)).setItemChecked(2, true); // Batter 13
        dialog.findViewById(R.id.btnDone).performClick();
        Bundle leave = new Bundle();
        leave.putBoolean("leave_scoring", true);
        leave.putBoolean("extra_is_change_scorer", true);
        syncedScore(leave);
        LocalServers.idleUntil(activity::isFinishing);

        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("scoring/generate-scoring-token")
                && r.body.contains("\"to_player_id\":13")));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // the match's audit log is zipped and sent where the server's signed URL says
        LocalServers.idleUntil(() -> LocalServers.lastRequest(server, "audit-log") != null);
        assertEquals("key=" + MATCH, LocalServers.lastRequest(server, "production/sync-fail").query);
        assertTrue(LocalServers.lastRequest(server, "audit-log").body.startsWith("PK"));
    }

    /** The first over is made power play 1 from the scoring menu and the server takes it. */
    @Test
    public void theFirstOverIsMadeAPowerPlay() throws Exception {
        MatchScoreCardActivity activity = openScoringScreen(1);
        LocalServers.online();
        server.answer("match/set-match-power-play-new", "{\"status\":true,\"data\":{}}");
        activity.powerPlayMenu();
        Intent powerPlayIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        PowerPlaySelectionActivity powerPlay = Robolectric.buildActivity(PowerPlaySelectionActivity.class, powerPlayIntent).setup().get();
        RecyclerView overs = powerPlay.findViewById(R.id.recyclePowerPlay1);
        LocalServers.idleUntil(() -> overs.getChildCount() == 2);
        overs.getChildAt(0).performClick();
        powerPlay.findViewById(R.id.btnDone).performClick();
        LocalServers.idleUntil(powerPlay::isFinishing);

        JSONObject sent = new JSONObject(server.requests().stream().filter(r -> r.path.equals("match/set-match-power-play-new")).reduce((a, b) -> b).get().body);
        assertEquals(MATCH, sent.getInt("match_id"));
        assertEquals("[1]", sent.getJSONArray("power_play_data").getJSONObject(0).getJSONArray("overs").toString());
        assertEquals(1, shadowOf(powerPlay).getResultIntent().getIntExtra("extra_power_play_number", 0));
    }

    /**
     * The match's first umpire, served, shows in the first slot; an umpire found by the search is
     * made the second from the scoring menu.
     */
    @Test
    public void anUmpireIsAddedToTheMatch() throws Exception {
        MatchScoreCardActivity activity = openScoringScreen(1);
        LocalServers.online();
        server.answer("match/get-match-official/" + MATCH, "{\"status\":true,\"data\":[{\"match_official_id\":5,\"service_id\":54,"
                + "\"match_service_type\":1,\"name\":\"Asha Umpire\"}]}");
        server.answer("match/set-match-official", "{\"status\":true,\"data\":{\"is_official_added\":1,\"match_official_id\":8,"
                + "\"service_id\":55,\"name\":\"Ravi Umpire\"}}");
        activity.addOfficialsMenu();
        MatchOfficialSelectionActivity officials = Robolectric.buildActivity(MatchOfficialSelectionActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        LocalServers.idleUntil(() -> "Asha Umpire".equals(officials.tvUmpire1.getText().toString()));
        assertFalse(officials.tvUmpire2.getText().toString().contains("Umpire"));
        MatchOfficials umpire = new MatchOfficials();
        umpire.setServiceId(55);
        umpire.setName("Ravi Umpire");
        officials.findViewById(R.id.viewUmpire2).performClick();
        Intent search = shadowOf(officials).getNextStartedActivityForResult().intent;
        shadowOf(officials).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("selected_official", umpire)
                .putExtra("position", 2).putExtra("official_type", 1));
        LocalServers.idleUntil(() -> "Ravi Umpire".equals(officials.tvUmpire2.getText().toString()));

        JSONObject sent = new JSONObject(server.requests().stream().filter(r -> r.path.equals("match/set-match-official")).reduce((a, b) -> b).get().body);
        assertEquals(MATCH, sent.getInt("match_id"));
        assertEquals(55, sent.getInt("service_id"));
        assertEquals(1, sent.getInt("service_type"));
    }

    /**
     * A paired scoreboard module (HC-05) is connected when the scoring screen binds the
     * scoreboard service, and each ball scored is sent to it.
     */
    @Test
    public void theScoreIsSentToAPairedBluetoothScoreboard() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice board = adapter.getRemoteDevice("00:11:22:33:AA:BB");
        shadowOf(board).setName("HC-05");
        shadowOf(adapter).setBondedDevices(Collections.singleton(board));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        try {
            MatchScoreCardActivity activity = openScoringScreen(1);
            Intent connect = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            while (connect != null && !connect.hasExtra("extra_device_name")) {
                connect = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            }
            assertEquals("HC-05", connect.getStringExtra("extra_device_name"));
            scoreboard.onStartCommand(connect, 0, 1);
            LocalServers.idleUntil(() -> BluetoothService.isConnected);

            tap(activity, R.id.btnOne);
            InputStream sent = shadowOf(scoreboard.bluetoothSocket).getOutputStreamSink();
            byte[] bytes = new byte[sent.available()];
            sent.read(bytes);
            assertTrue(new String(bytes).contains("Opener A"));
        } finally {
            BluetoothService.isConnected = false;
        }
    }

    /** The system restarts the scoreboard service it had stopped, without an intent: the service keeps running. */
    @Test
    public void theScoreboardServiceRestartedWithoutAnIntentKeepsRunning() {
        assertEquals(Service.START_STICKY, Robolectric.buildService(BluetoothService.class).create().get().onStartCommand(null, 0, 2));
    }

    /**
     * Resume scoring from a match list on another phone: the score synced after the first ball
     * comes back from the server, is stored, and the scoring screen opens with the same striker,
     * non-striker and bowler.
     */
    @Test
    public void scoringResumesFromTheSyncedScore() throws Exception {
        MatchScoreCardActivity activity = openScoringScreen(1);
        tap(activity, R.id.btnOne);
        server.answer("scoring/get-sync-scoring-data/" + MATCH + "/1", "{\"status\":true,\"data\":" + syncedScore() + "}");
        db.deleteMatchdata(NorviRexContract.MatchScore.TABLE, MATCH);

        boolean[] resumed = {false};
        FragmentActivity list = resumeFromAMatchList(resumed);
        LocalServers.idleUntil(() -> resumed[0]);

        Intent scoring = shadowOf(list).getNextStartedActivity();
        assertEquals(MatchScoreCardActivity.class.getName(), scoring.getComponent().getClassName());
        assertEquals(12, ((Player) scoring.getParcelableExtra("striker")).getPkPlayerId());
        assertEquals(11, ((Player) scoring.getParcelableExtra("non_striker")).getPkPlayerId());
        assertEquals(21, ((Player) scoring.getParcelableExtra("select_bowler")).getPkPlayerId());
        assertEquals(1, db.getMatchScore(MATCH, BAT_TEAM).getTotalRun());
        AppConstants.isBackFromScoring = false; // set by the resume for the match lists it returns to
    }

    /** Resume scoring as a match list does it; resumed[0] turns true once scoring goes on. */
    private static FragmentActivity resumeFromAMatchList(boolean[] resumed) {
        FragmentActivity list = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        list.setTheme(R.style.AppTheme);
        new ResumeLiveScoreManager(list, list.getLayoutInflater(), new ResumeLiveScore() {
            @Override
            public void callScoreBoardActivity(int position, MultipleMatchItem item, int matchId) {
            }

            @Override
            public void onMatchResumed() {
                resumed[0] = true;
            }
        }).getSyncScoringRequest(0, MATCH, 1, null);
        return list;
    }

    /**
     * Offline, this phone scored two balls more than the server holds: resuming shows both
     * scores side by side, with a button under each, and this phone's goes on from its 3 runs.
     */
    @Test
    public void resumingOffersThisPhonesScoreWhenItIsAhead() throws Exception {
        MatchScoreCardActivity activity = openScoringScreen(1);
        tap(activity, R.id.btnOne);
        server.answer("scoring/get-sync-scoring-data/" + MATCH + "/1", "{\"status\":true,\"data\":" + syncedScore() + "}");
        tap(activity, R.id.btnOne);
        tap(activity, R.id.btnOne);

        boolean[] resumed = {false};
        FragmentActivity list = resumeFromAMatchList(resumed);
        LocalServers.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnResume) != null);
        Dialog choice = ShadowDialog.getLatestDialog();
        assertEquals("1/0", ((TextView) choice.findViewById(R.id.tvTeamAScoreServer)).getText().toString());
        assertEquals("3/0", ((TextView) choice.findViewById(R.id.tvTeamAScorePhone)).getText().toString());
        View phone = choice.findViewById(R.id.btnResume);
        assertTrue(phone.getWidth() > 0 && phone.getHeight() > 0);
        phone.performClick();
        LocalServers.idleUntil(() -> resumed[0]);

        Intent scoring = shadowOf(list).getNextStartedActivity();
        assertEquals(3, ((MatchScore) scoring.getParcelableExtra("bat_match_detail")).getTotalRun());
        AppConstants.isBackFromScoring = false;
    }

    /**
     * The scoring this phone saved was cut off part way through writing: resuming goes on from
     * the score synced to the server, as it does when this phone saved none.
     */
    @Test
    public void resumingPastAPartlyWrittenPhoneScoreUsesTheServers() throws Exception {
        MatchScoreCardActivity activity = openScoringScreen(1);
        tap(activity, R.id.btnOne);
        server.answer("scoring/get-sync-scoring-data/" + MATCH + "/1", "{\"status\":true,\"data\":" + syncedScore() + "}");
        File saved = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "NorviRexSyncFile/" + MATCH + "/syncRequest.json");
        String whole = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8);
        Files.write(saved.toPath(), whole.substring(0, whole.length() / 2).getBytes(StandardCharsets.UTF_8));

        boolean[] resumed = {false};
        FragmentActivity list = resumeFromAMatchList(resumed);
        LocalServers.idleUntil(() -> resumed[0]);

        Intent scoring = shadowOf(list).getNextStartedActivity();
        assertEquals(1, ((MatchScore) scoring.getParcelableExtra("bat_match_detail")).getTotalRun());
        AppConstants.isBackFromScoring = false;
    }

    /**
     * The chase passes the target of 21 with four sixes: the end-of-match dialog shows the batting
     * side winning by the wickets in hand, and ending the match stores the winner and the result.
     */
    @Test
    public void passingTheTargetEndsTheMatchWithTheResult() throws Exception {
        MatchScoreCardActivity activity = openScoringScreen(2);
        for (int i = 0; i < 4; i++) {
            tap(activity, R.id.btnSix);
            placeOnTheWagonWheel(activity);
        }
        // the next tap finds the innings complete
        tap(activity, R.id.btnZero);
        EndMatchDialogFragment end = shown(activity, EndMatchDialogFragment.class);
        assertEquals("Rex XI won by 3 wickets", ((TextView) end.getDialog().findViewById(R.id.tvResult)).getText().toString());
        end.getDialog().findViewById(R.id.btnEndMatch).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Match ended = db.getMatch(MATCH);
        assertEquals(BAT_TEAM, ended.fkWonTeamID);
        assertEquals("Resulted", ended.matchResult);
        assertEquals(24, db.getMatchScore(MATCH, BAT_TEAM).getTotalRun());
    }

    /**
     * The innings ends by itself at the overs limit: after the first over's dots the next bowler
     * is picked and the batters change ends, and the twelfth legal ball shows the innings
     * complete; starting the next innings stores the innings' end and sets up the chase.
     */
    @Test
    public void theInningsEndsAtTheOversLimit() throws Exception {
        MatchScoreCardActivity activity = openScoringScreen(1);
        anOverOfDotsThenTheNextBowler(activity);
        // Opener A faced the first over; the ends change for the second.
        assertEquals(12, MatchScoreCardActivity.batsmanA.getBattingInfo().isStriker()
                ? MatchScoreCardActivity.batsmanA.getPkPlayerId() : MatchScoreCardActivity.batsmanB.getPkPlayerId());
        for (int i = 0; i < 6; i++) {
            tap(activity, R.id.btnZero);
        }
        OverCompleteFragment end = shown(activity, OverCompleteFragment.class);
        assertFalse(end.isOverComplete);
        end.getDialog().findViewById(R.id.btnNext).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        MatchScore batting = db.getMatchScore(MATCH, BAT_TEAM);
        assertEquals("2", batting.getOversPlayed());
        assertFalse(batting.getInningEndTime().isEmpty());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartInningsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(BOWL_TEAM, ((MatchScore) next.getParcelableExtra("bat_match_detail")).getFkTeamId());
    }

    /**
     * A box cricket match whose settings turn the last batter rule on: scoring goes on, and the
     * rule is seen as on.
     */
    @Test
    public void inBoxCricketTheLastBatterRuleIsSeenAsOn() throws Exception {
        matchType = "Box Cricket";
        moreSettings = ",\"enable_last_batter_batting_rule\":1";
        MatchScoreCardActivity activity = openScoringScreen(1);
        tap(activity, R.id.btnOne);

        assertEquals(1, db.getMatchScore(MATCH, BAT_TEAM).getTotalRun());
        assertTrue(activity.isLastBatterRuleApply());
    }

    /**
     * The chase of 21 is all out for none when the last of the four batters is out: the match
     * ends with the side batting first winning by the runs of the difference.
     */
    @Test
    public void theChaseAllOutEndsTheMatch() throws Exception {
        MatchScoreCardActivity activity = openScoringScreen(2);
        out(activity, R.id.btnObstrTheField, HandledBallActivity.class, new Player(13, "Batter 13"));
        out(activity, R.id.btnObstrTheField, HandledBallActivity.class, new Player(14, "Batter 14"));
        out(activity, R.id.btnObstrTheField, HandledBallActivity.class, null);

        assertEquals(3, db.getMatchScore(MATCH, BAT_TEAM).getTotalWicket());
        EndMatchDialogFragment end = shown(activity, EndMatchDialogFragment.class);
        assertEquals("Norvi XI won by 20 runs", ((TextView) end.getDialog().findViewById(R.id.tvResult)).getText().toString());
    }

    /**
     * Takes a wicket through the out sheet: the kind, its detail screen, the batter picked next
     * (none after the last wicket).
     */
    private static <T extends Activity> T out(MatchScoreCardActivity activity, int kind, Class<T> detail, Player next) {
        tap(activity, R.id.btnOut);
        shown(activity, OutHowBottomSheetFragmentKt.class).requireView().findViewById(kind).performClick();
        Intent detailIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        T screen = Robolectric.buildActivity(detail, detailIntent).setup().get();
        screen.findViewById(R.id.viewBatsman1).performClick();
        assertTrue(screen.findViewById(R.id.btn_out).isShown());
        if (screen.findViewById(R.id.viewFielder1) != null) {
            pick(screen, R.id.viewFielder1, new Player(22, "Fielder"));
        }
        if (next == null) {
            screen.findViewById(R.id.btn_out).performClick();
        } else {
            pick(screen, R.id.btn_out, next);
        }
        shadowOf(activity).receiveResult(detailIntent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return screen;
    }

    /**
     * A run out (placed on the wagon wheel) and an obstruction of the field: each striker is out
     * the way recorded, and the next batter comes in.
     */
    @Test
    public void aRunOutAndAnObstructionAreRecorded() throws Exception {
        MatchScoreCardActivity activity = openScoringScreen(1);
        out(activity, R.id.btnRunOut, RunOutActivity.class, new Player(13, "Batter 13"));
        placeOnTheWagonWheel(activity);
        assertEquals(6, db.getPlayerBatInfo(MATCH, BAT_TEAM, 11, 1).getFkDismissTypeId());

        out(activity, R.id.btnObstrTheField, HandledBallActivity.class, new Player(14, "Batter 14"));
        // Batter 13 came in at the run-out striker's end, on strike, and was out next.
        assertEquals(11, db.getPlayerBatInfo(MATCH, BAT_TEAM, 13, 1).getFkDismissTypeId());
        assertEquals(2, db.getMatchScore(MATCH, BAT_TEAM).getTotalWicket());
        assertEquals(26, MatchScoreCardActivity.batsmanA.getPkPlayerId() + MatchScoreCardActivity.batsmanB.getPkPlayerId()); // 12 and 14
    }

    /**
     * Opener A retires hurt (the ball counted as a dot): batter 13 comes in and Opener A is not
     * out, so he may bat again.
     */
    @Test
    public void aRetiredHurtBatterMakesWayForTheNextBatter() throws Exception {
        MatchScoreCardActivity activity = openScoringScreen(1);
        out(activity, R.id.btnRetiredHurt, HandledBallActivity.class, new Player(13, "Batter 13"));

        assertEquals(0, db.getMatchScore(MATCH, BAT_TEAM).getTotalWicket());
        assertEquals(25, MatchScoreCardActivity.batsmanA.getPkPlayerId() + MatchScoreCardActivity.batsmanB.getPkPlayerId()); // 12 and 13
    }

    /**
     * The scorer gives the strike to Opener B, who plays out the over; after the change of ends
     * Opener A is on strike and is bowled: Batter 13 comes in at his end and faces the next ball.
     */
    @Test
    public void theBatterInForABowledStrikerFacesTheNextBall() throws Exception {
        MatchScoreCardActivity activity = openScoringScreen(1);
        activity.findViewById(R.id.layPlayerB).performClick();
        ShadowLooper.idleMainLooper();
        shown(activity, StrikeChangeBottomSheetFragmentKt.class).requireView().findViewById(R.id.btnDone).performClick();
        anOverOfDotsThenTheNextBowler(activity);
        tap(activity, R.id.btnOut);
        shown(activity, OutHowBottomSheetFragmentKt.class).requireView().findViewById(R.id.btnBowled).performClick();
        Intent batterPicker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(batterPicker, Activity.RESULT_OK, new Intent().putExtra("Selected Player", new Player(13, "Batter 13")));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(activity, R.id.btnZero);

        BallStatistics next = db.getBallByBallDataForInning(MATCH, 1).get(7);
        assertEquals("1.2", next.getBall());
        assertEquals(13, next.getFkSbPlayerId());
        assertEquals(12, next.getFkNsbPlayerId());
        assertEquals(1, db.getPlayerBatInfo(MATCH, BAT_TEAM, 13, 1).getBallFaced());
    }

    /**
     * The scorer ends the first innings from the menu (declared): the innings' end is stored, the
     * score is synced, and the next innings is set up on the start-innings screen.
     */
    @Test
    public void endingTheFirstInningsOpensTheNextInnings() throws Exception {
        MatchScoreCardActivity activity = openScoringScreen(1);
        LocalServers.online();
        server.answer("scoring/sync-scoring", "{\"status\":true,\"data\":{}}");
        tap(activity, R.id.btnOne);
        activity.endInningMenu();
        ShadowLooper.idleMainLooper();
        Dialog dialog = shown(activity, EndInningDialogFragment.class).getDialog();
        dialog.findViewById(R.id.viewEndDec).performClick();
        dialog.findViewById(R.id.btnOk).performClick();
        Bundle inningEnd = new Bundle();
        inningEnd.putBoolean("is_inning_end", true);
        syncedScore(inningEnd);
        LocalServers.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartInningsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("extra_change_inning", false));
        assertFalse(db.getMatchScore(MATCH, BAT_TEAM).getInningEndTime().isEmpty());
    }

    /**
     * Penalty runs from the scoring menu: the bowling side is at fault for a reason from the
     * list, the batting side gets the 5 runs and a note of them is kept.
     */
    @Test
    public void penaltyRunsGoToTheBattingSide() throws Exception {
        MatchScoreCardActivity activity = openScoringScreen(1);
        fivePenaltyRunsToTheBattingSide(activity);

        assertEquals(5, db.getMatchScore(MATCH, BAT_TEAM).getTotalRun());
        assertEquals(0, db.getMatchScore(MATCH, BOWL_TEAM).getTotalRun());
    }

    /** From the scoring menu: the bowling side is at fault for the first reason listed, 5 runs. */
    private static void fivePenaltyRunsToTheBattingSide(MatchScoreCardActivity activity) {
        activity.penaltyRunMenu();
        Intent penaltyIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        PenaltyRunActivityKt penalty = Robolectric.buildActivity(PenaltyRunActivityKt.class, penaltyIntent).setup().get();
        penalty.findViewById(R.id.rbTeamB).performClick();
        RecyclerView reasons = penalty.findViewById(R.id.recyclerViewReasons);
        ShadowLooper.idleMainLooper();
        reasons.getChildAt(0).performClick();
        ((EditText) penalty.findViewById(R.id.etRuns)).setText("5");
        penalty.findViewById(R.id.btnOk).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        shadowOf(activity).receiveResult(penaltyIntent, Activity.RESULT_OK, shadowOf(penalty).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Negative runs from the scoring menu take runs off the batting side's total. */
    @Test
    public void negativeRunsTakeRunsOffTheBattingSide() throws Exception {
        MatchScoreCardActivity activity = openScoringScreen(1);
        tap(activity, R.id.btnFour);
        placeOnTheWagonWheel(activity);
        activity.negativeRunMenu();
        Intent negativeIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        NegativeRunActivityKt negative = Robolectric.buildActivity(NegativeRunActivityKt.class, negativeIntent).setup().get();
        negative.findViewById(R.id.rbTeamA).performClick();
        ((EditText) negative.findViewById(R.id.etRuns)).setText("3");
        negative.findViewById(R.id.btnOk).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        shadowOf(activity).receiveResult(negativeIntent, Activity.RESULT_OK, shadowOf(negative).getResultIntent());
        ShadowLooper.idleMainLooper();

        assertEquals(1, db.getMatchScore(MATCH, BAT_TEAM).getTotalRun());
    }

    /** Bonus runs from the scoring menu go to the side picked (here the batting side), not to the other. */
    @Test
    public void bonusRunsGoToThePickedSide() throws Exception {
        MatchScoreCardActivity activity = openScoringScreen(1);
        activity.bonusRunMenu();
        Intent bonusIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        PenaltyRunActivityKt bonus = Robolectric.buildActivity(PenaltyRunActivityKt.class, bonusIntent).setup().get();
        bonus.findViewById(R.id.rbTeamA).performClick();
        ((EditText) bonus.findViewById(R.id.etRuns)).setText("4");
        bonus.findViewById(R.id.btnOk).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        shadowOf(activity).receiveResult(bonusIntent, Activity.RESULT_OK, shadowOf(bonus).getResultIntent());
        ShadowLooper.idleMainLooper();

        assertEquals(4, db.getMatchScore(MATCH, BAT_TEAM).getTotalRun());
        assertEquals(0, db.getMatchScore(MATCH, BOWL_TEAM).getTotalRun());
    }

    /**
     * Undo, confirmed, takes the last ball (a four) off the total and the batter, and leaves the
     * ball before it, from which the over goes on.
     */
    @Test
    public void undoButtonTakesBackTheLastBall() throws Exception {
        MatchScoreCardActivity activity = openScoringScreen(1);
        tap(activity, R.id.btnOne);
        tap(activity, R.id.btnFour);
        placeOnTheWagonWheel(activity);
        assertEquals(5, db.getMatchScore(MATCH, BAT_TEAM).getTotalRun());

        tap(activity, R.id.btnUndo);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(1, db.getMatchScore(MATCH, BAT_TEAM).getTotalRun());
        assertEquals(0, db.getPlayerBatInfo(MATCH, BAT_TEAM, 12, 1).getRunScored());
        assertEquals(1, db.getPlayerBatInfo(MATCH, BAT_TEAM, 11, 1).getRunScored());

        // the over goes on from the ball before: five more balls complete it
        for (int i = 0; i < 5; i++) {
            tap(activity, R.id.btnZero);
        }
        assertEquals("0.2", db.getBallByBallDataForInning(MATCH, 1).get(1).getBall());
        assertEquals("1", db.getMatchScore(MATCH, BAT_TEAM).getOversPlayed());
        assertNotNull(shown(activity, OverCompleteFragment.class));
    }

    /**
     * In the fourth innings of a two-innings match, level on runs, a dot ball is undone and then
     * 5 penalty runs put the batting side ahead: the match ends (the end-match dialog opens).
     */
    @Test
    public void penaltyRunsAfterAnUndoEndATwoInningsMatch() throws Exception {
        matchInnings = 2;
        MatchScoreCardActivity activity = openScoringScreen(4);
        tap(activity, R.id.btnZero);
        tap(activity, R.id.btnUndo);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        fivePenaltyRunsToTheBattingSide(activity);

        assertEquals(5, db.getMatchScore(MATCH, BAT_TEAM).getTotalRun());
        assertNotNull(shown(activity, EndMatchDialogFragment.class));
    }

    /**
     * The scorer changes the match settings mid-match from the scoring menu (a wide now counts as a
     * legal ball and gives 2 runs): the server takes them and they are stored for this match, where
     * scoring reads them.
     */
    @Test
    public void settingsChangedMidMatchAreStoredForTheMatch() throws Exception {
        MatchScoreCardActivity activity = openScoringScreen(1);
        server.answer("match/set-match-scoring-settings/" + MATCH, "{\"status\":true,\"data\":{}}");
        activity.openMatchSettings();
        Intent settingsIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        MatchSettingsActivityKt settings = Robolectric.buildActivity(MatchSettingsActivityKt.class, settingsIntent).setup().get();
        // the settings served are shown once their progress dialog closes
        LocalServers.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        settings.findViewById(R.id.switchWideBall).performClick();
        settings.findViewById(R.id.ivWideBallPlus).performClick();
        settings.findViewById(R.id.btnDone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        LocalServers.idleUntil(settings::isFinishing);

        PreferenceUtil prefs = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF);
        assertTrue(prefs.getBoolean("pref_wide_ball_legal_ball-" + MATCH, false));
        assertEquals(2, prefs.getInteger("pref_wide_ball_runs-" + MATCH));
        // the wagon wheel for runs of 1 to 3 stays off, as the server had it
        assertTrue(prefs.getBoolean("waagon_eneble_small_runs-" + MATCH, false));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("match/set-match-scoring-settings/" + MATCH)
                && r.body.contains("\"wides_legal_delivery\":1") && r.body.contains("\"wides_runs\":\"2\"")));
    }

    /**
     * Rain in the chase: at the over's end the scorer picks the D/L method instead of a bowler,
     * gives the overs lost, and the server works out the revised target. The chase goes on with
     * the revised target and overs, stored for both sides with the D/L record of the moment.
     */
    @Test
    public void dlsTargetFromTheServerRevisesTheChase() throws Exception {
        MatchScoreCardActivity activity = openScoringScreen(2);
        server.answer("dls/get-dls-target", "{\"status\":true,\"data\":{\"target\":16}}");
        activity.selectBowler();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("is_dl_applyed", true));
        ShadowLooper.idleMainLooper();
        reviseByDls(activity, "0.3");

        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("dls/get-dls-target") && r.body.contains("\"over_lost\":\"0.3\"")));
        MatchScore chase = db.getMatchScore(MATCH, BAT_TEAM);
        assertEquals(16, chase.getRevisedTarget());
        assertEquals("1.3", chase.getRevisedOvers());
        assertEquals(16, db.getMatchScore(MATCH, BOWL_TEAM).getRevisedTarget());
        assertEquals(1, db.getMatch(MATCH).isDL);
    }

    /**
     * The side menu lists the server's groups; a group opens to its options, and "Revise target
     * (DLS)" there opens the D/L dialog, whose target the chase then plays to.
     */
    @Test
    public void theSideMenuRevisesTheTargetByDls() throws Exception {
        sideMenu = "[{\"title\":\"Match\",\"options\":[{\"title\":\"Revise target (DLS)\",\"value\":\"REVISE_TARGET\"},"
                + "{\"title\":\"End match\",\"value\":\"END_MATCH\"}]},{\"title\":\"Runs\",\"options\":[{\"title\":\"Penalty runs\",\"value\":\"PENALTY_RUNS\"}]}]";
        server.answer("dls/get-dls-target", "{\"status\":true,\"data\":{\"target\":16}}");
        MatchScoreCardActivity activity = openScoringScreen(2);
        assertNotNull(((ImageButton) activity.findViewById(R.id.btn_setting)).getDrawable()); // the scorer sees the menu's button
        RecyclerView options = openFirstSideMenuGroup(activity);
        RecyclerView menu = activity.findViewById(R.id.recyclerViewSideMenu);
        assertEquals(2, menu.getChildCount());
        assertEquals("Runs", ((TextView) menu.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(2, options.getChildCount());
        options.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        reviseByDls(activity, "0.3");

        assertEquals(16, db.getMatchScore(MATCH, BAT_TEAM).getRevisedTarget());
        assertEquals("Need 16 in 9 (RRR: 10.67)", ((TextView) activity.findViewById(R.id.tvTarget)).getText().toString());
    }

    /** Rain ends the chase one run short of the D/L target the server gives: the match is a tie. */
    @Test
    public void rainEndingTheChaseOneShortOfTheDlsTargetIsATie() throws Exception {
        sideMenu = "[{\"title\":\"Match\",\"options\":[{\"title\":\"Revise target (DLS)\",\"value\":\"REVISE_TARGET\"}]}]";
        server.answer("dls/get-dls-target", "{\"status\":true,\"data\":{\"target\":2}}");
        MatchScoreCardActivity activity = openScoringScreen(2);
        tap(activity, R.id.btnOne);
        openFirstSideMenuGroup(activity).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        reviseByDls(activity, "1.5");

        // a tie: the scorer is asked whether a super over decides the match
        assertEquals("Super over", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvAlertTitle)).getText().toString());
    }

    /** The scorer reduces the overs but types only a point: the D/L dialog stays open and asks again. */
    @Test
    public void reducedOversOfOnlyAPointAreAskedForAgain() throws Exception {
        sideMenu = "[{\"title\":\"Match\",\"options\":[{\"title\":\"Revise target (DLS)\",\"value\":\"REVISE_TARGET\"}]}]";
        MatchScoreCardActivity activity = openScoringScreen(1);
        openFirstSideMenuGroup(activity).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        DLMethodDialogFragment dls = (DLMethodDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_alert");
        dls.viewContinue.performClick();
        dls.edtOversCont.setText(".");
        dls.btnOk.performClick();

        assertTrue(dls.getDialog().isShowing());
        assertEquals(0, db.getMatch(MATCH).isVJD);
        dls.btnCancel.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Mid-match the scorer edits the second ball from 2 runs to 4 in the scoring menu's "Edit
     * scorecard": the scoring screen comes back with the new total and both batters at the crease,
     * asks who is on strike, and scoring goes on.
     */
    @Test
    public void scoringGoesOnAfterTheScorecardIsEditedMidMatch() throws Exception {
        sideMenu = "[{\"title\":\"Match\",\"options\":[{\"title\":\"Edit scorecard\",\"value\":\"EDIT_SCORECARD\"}]}]";
        MatchScoreCardActivity activity = openScoringScreen(1);
        tap(activity, R.id.btnOne);
        tap(activity, R.id.btnTwo);
        tap(activity, R.id.btnOne);
        // The server keeps what the phone synced, and gives the edit data and the over from it.
        JSONObject synced = new JSONObject(syncedScore());
        server.answer("postmatchedit/get-post-match-edit-data/" + MATCH, "{\"status\":true,\"data\":" + synced + "}");
        server.answer("scorecard/get-scorecard/" + MATCH, "{\"status\":true,\"data\":{\"team_a\":{\"name\":\"Rex XI\",\"innings\":[{\"team_id\":1,\"inning\":1}]},"
                + "\"team_b\":{\"name\":\"Norvi XI\",\"innings\":[{\"team_id\":2,\"inning\":2}]}}}");
        JSONArray balls = new JSONArray();
        JSONArray rows = synced.getJSONArray(NorviRexContract.BallByBallStatistic.TABLE);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            balls.put(new JSONObject("{\"team_id\":1,\"opposite_team_id\":2,\"is_count_ball\":1,\"bowler_player_id\":21,\"extra_run\":0,\"extra_type_id\":0,"
                    + "\"extra_type_run\":0,\"is_boundry\":0,\"dismiss_type_id\":0,\"dismiss_player_id\":0}")
                    .put("match_ball_id", row.getLong(NorviRexContract.BallByBallStatistic.C_PK_MATCHSTATID))
                    .put("ball", row.getString(NorviRexContract.BallByBallStatistic.C_BALL)).put("run", row.getInt(NorviRexContract.BallByBallStatistic.C_RUN))
                    .put("sb_player_id", row.getInt(NorviRexContract.BallByBallStatistic.C_FK_SB_PLAYERID))
                    .put("nsb_player_id", row.getInt(NorviRexContract.BallByBallStatistic.C_FK_NSB_PLAYERID)));
        }
        server.answer("postmatchedit/get-over-commentary/" + MATCH + "/1/1", "{\"status\":true,\"data\":[{\"over_number\":1,\"balls\":" + balls + "}]}");
        server.answer("postmatchedit/get-over-commentary/" + MATCH + "/2/2", "{\"status\":true,\"data\":[]}");
        server.answer("match/get-match-official/" + MATCH, "{\"status\":true,\"data\":[]}");
        LocalServers.online();

        openFirstSideMenuGroup(activity).getChildAt(0).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        ScoreboardEditActivityKt editor = Robolectric.buildActivity(ScoreboardEditActivityKt.class, EditScorecardTest.parceled(edit)).setup().get();
        RecyclerView overs = editor.findViewById(R.id.recycle1stInn);
        LocalServers.idleUntil(() -> overs.getChildCount() == 1 && !editor.getDialog().isShowing());
        RecyclerView overBalls = overs.getChildAt(0).findViewById(R.id.recycleBalls);
        LocalServers.idleUntil(() -> overBalls.getChildCount() == 3);
        overBalls.getChildAt(1).performClick();
        Intent ballIntent = shadowOf(editor).getNextStartedActivity();
        EditBallActivity ballScreen = Robolectric.buildActivity(EditBallActivity.class, EditScorecardTest.parceled(ballIntent)).setup().get();
        ((EditText) ballScreen.findViewById(R.id.edtRun)).setText("4");
        ballScreen.findViewById(R.id.btnDone).performClick();
        shadowOf(editor).receiveResult(ballIntent, Activity.RESULT_OK, EditScorecardTest.parceled(shadowOf(ballScreen).getResultIntent()));
        editor.findViewById(R.id.btnPublish).performClick(); // "Update score"
        LocalServers.idleUntil(editor::isFinishing);
        shadowOf(activity).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals("6/0", ((TextView) activity.findViewById(R.id.tvRunStatics)).getText().toString());
        assertEquals("Opener B", ((TextView) activity.findViewById(R.id.tvStrikerName)).getText().toString());
        assertEquals("Opener A", ((TextView) activity.findViewById(R.id.tvNonStrikerName)).getText().toString());
        // The last ball was a single, so the scorer gives the strike to Opener A.
        Dialog strike = ShadowDialog.getLatestDialog();
        strike.findViewById(R.id.viewBatsman2).performClick();
        strike.findViewById(R.id.btnPositive).performClick();
        tap(activity, R.id.btnOne);
        assertEquals(7, db.getMatchScore(MATCH, BAT_TEAM).getTotalRun());
        assertEquals(2, db.getPlayerBatInfo(MATCH, BAT_TEAM, 11, 1).getRunScored());
    }

    /** Opens the side menu, once the server's groups are in it, and its first group; gives that group's options. */
    private static RecyclerView openFirstSideMenuGroup(MatchScoreCardActivity activity) throws InterruptedException {
        RecyclerView menu = activity.findViewById(R.id.recyclerViewSideMenu);
        LocalServers.idleUntil(() -> menu.getAdapter() != null);
        tap(activity, R.id.btn_setting);
        menu.getChildAt(0).findViewById(R.id.lnrMainMenu).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return menu.getChildAt(0).findViewById(R.id.recyclerViewSideMenu);
    }

    /** In the D/L dialog the scorer picks the D/L method, gives the overs lost and takes the server's target. */
    private static void reviseByDls(MatchScoreCardActivity activity, String oversLost) throws InterruptedException {
        DLMethodDialogFragment dls = (DLMethodDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_alert");
        dls.rbDLS.performClick();
        assertTrue(dls.edtOversLost.isShown());
        dls.edtOversLost.setText(oversLost);
        dls.btnCalculateTarget.performClick();
        LocalServers.idleUntil(() -> dls.btnOk.getVisibility() == View.VISIBLE);
        dls.btnOk.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static MatchScore score(int teamId, int inning) {
        MatchScore score = new MatchScore();
        score.setFkMatchId(MATCH);
        score.setFkTeamId(teamId);
        score.setInning(inning);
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
        info.setInning(inning);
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
