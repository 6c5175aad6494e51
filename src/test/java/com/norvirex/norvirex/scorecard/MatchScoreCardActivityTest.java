package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.app.job.JobScheduler;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.app.JobIntentService;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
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
import com.norvirex.norvirex.scoring.OutHowBottomSheetFragmentKt;
import com.norvirex.norvirex.scoring.WagonWheelBottomSheetFragmentKt;
import com.norvirex.norvirex.sync.SyncJobIntentService;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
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
    private int inning;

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
        server.answer("scoring/get-scoring-settings-and-options/" + MATCH, "{\"status\":true,\"data\":{\"side_menu\":[],"
                + "\"bottom_menu\":{\"quick_option\":[],\"more_option\":[]}}}");
        server.answer("match/get-match-power-play-new/" + MATCH + "/" + inning, "{\"status\":true,\"data\":[]}");
        server.answer("staticcontent/get-scoring-help-videos", "{\"status\":true,\"data\":[]}");
        // the match's settings: no wagon wheel for dots and runs of 1 to 3, a run for a wide or a no-ball
        server.answer("match/get-match-scoring-settings/" + MATCH, "{\"status\":true,\"data\":{\"wagon_wheel_disable_small_runs\":1,\"wagon_wheel_disable_dot_ball\":1,"
                + "\"wides_runs\":1,\"no_balls_runs\":1}}");
        Match match = new Match();
        match.pkMatchId = MATCH;
        match.fkATeamID = BAT_TEAM;
        match.fkBTeamID = BOWL_TEAM;
        match.inning = 1;
        match.currentInning = inning;
        match.overs = "2";
        match.balls = 12;
        match.matchType = "Limited Overs";
        db.insert(NorviRexContract.MatchMaster.TABLE, match.getContentValueAll());
        MatchScore bowling = score(BOWL_TEAM, 1);
        if (inning == 2) {
            bowling.setTotalRun(20);
            bowling.setOversPlayed("2");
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
        shown(activity, WideNoBallRunFragmentKt.class).requireView().findViewById(R.id.btnDone).performClick();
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
        Bundle work = new Bundle();
        work.putInt("match_id", MATCH);
        work.putInt("current_inning", 1);
        work.putString("access_token", "token-7");
        Robolectric.buildService(SyncJobIntentService.class).create().get().syncScore(work);
        LocalServers.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("scoring/sync-scoring")));
        JSONObject sent = new JSONObject(server.requests().stream().filter(r -> r.path.equals("scoring/sync-scoring")).findFirst().get().body);
        assertEquals(7, sent.getJSONArray(NorviRexContract.BallByBallStatistic.TABLE).length());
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
        LocalServers.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("match/get-match-scoring-settings/" + MATCH)));
        ShadowLooper.idleMainLooper();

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
        DLMethodDialogFragment dls = (DLMethodDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_alert");

        dls.rbDLS.performClick();
        dls.edtOversLost.setText("0.3");
        dls.btnCalculateTarget.performClick();
        LocalServers.idleUntil(() -> dls.btnOk.getVisibility() == View.VISIBLE);
        dls.btnOk.performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("dls/get-dls-target") && r.body.contains("\"over_lost\":\"0.3\"")));
        MatchScore chase = db.getMatchScore(MATCH, BAT_TEAM);
        assertEquals(16, chase.getRevisedTarget());
        assertEquals("1.3", chase.getRevisedOvers());
        assertEquals(16, db.getMatchScore(MATCH, BOWL_TEAM).getRevisedTarget());
        assertEquals(1, db.getMatch(MATCH).isDL);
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
