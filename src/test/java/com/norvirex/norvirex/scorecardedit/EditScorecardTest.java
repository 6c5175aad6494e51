/*
 * Drives the post-match scorecard editor end to end: it logs in a scorer, seeds match 62's first
 * innings into the app database, has the server answer with that data and the over commentary, and
 * opens the editor as the scorecard screen would. Each test then edits a ball, a batter, a bowler
 * or a dismissal. Every hop between screens is done by hand: the started intent is taken from
 * Robolectric, passed through parceled(), used to build the next activity, and its result is fed
 * back with receiveResult. The tests then check the editor's change log, the rebuilt database
 * totals, the preview and the sync body. The last helper does the same hand-off for the
 * change-player screen.
 */
package com.norvirex.norvirex.scorecardedit;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexDbOperations;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.MatchInning;
import com.norvirex.norvirex.model.OverBall;
import com.norvirex.norvirex.model.Player;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Editing a finished scorecard from its editor: a ball's runs changed on the ball screen and the
 * scorecard published change the batter's and the team's totals, and the preview gets the change.
 */
@RunWith(RobolectricTestRunner.class)
public class EditScorecardTest {

    /**
     * Used by the seeding, every server path, the editor's extras and every database query, so all
     * of them must agree on one match.
     */
    private static final int MATCH = 62;
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Answers registered by earlier tests stay on this shared server; openEditor registers the
        // same paths again for each test.
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The intent as another activity gets it on a device: its extras copied through a parcel. */
    public static Intent parceled(Intent intent) {
        // Writes the intent into a parcel and reads it back, so every extra must survive writing
        // and reading as it would between real activities.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds to the start before reading; without this, createFromParcel would read from the
        // end of what was written.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // The copy is complete by now, so the parcel can go back to the pool.
        parcel.recycle();
        // The app's Parcelable extras (innings, balls, players) can only be rebuilt once the
        // extras have a class loader that can see them.
        copy.setExtrasClassLoader(EditScorecardTest.class.getClassLoader());
        return copy;
    }

    /**
     * Builds one commentary ball with team 1 batting against team 2, striker 7, non-striker 8 and
     * bowler 21, matching the seeded rows. The id must be the database row's id so the editor can
     * link the ball to it. The dismissal fields are all zero, and the text
     * "\"dismiss_type_id\":0,\"dismiss_player_id\":0" must stay exactly as written for the wicket
     * replacement.
     */
    private static String ballJson(long id, String number, int run, int boundary) {
        return "{\"match_ball_id\":" + id + ",\"ball\":\"" + number + "\",\"team_id\":1,\"opposite_team_id\":2,\"run\":" + run + ",\"extra_run\":0,\"extra_type_id\":0,"
                + "\"extra_type_run\":0,\"is_boundry\":" + boundary + ",\"is_count_ball\":1,\"sb_player_id\":7,\"nsb_player_id\":8,"
                + "\"bowler_player_id\":21,\"batsman_name\":\"Asha\",\"bowler_name\":\"Chitra\",\"dismiss_type_id\":0,\"dismiss_player_id\":0,"
                + "\"dap1_player_id\":0,\"dap2_player_id\":0,\"dc_player_id\":0,\"rm_player_id\":0,\"rs_player_id\":0,\"saved_runs\":0,\"missed_runs\":0}";
    }

    /**
     * A scorer opens the editor of match 62 (Lions 5 in three balls bowled by Chitra) as the
     * scorecard screen opens it, the server answering for the match; gives the editor once the
     * first innings is shown.
     */
    private ScoreboardEditActivityKt openEditor(boolean wicketBall) throws Exception {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", 99);
        user.addProperty("name", "Scorer");
        user.addProperty("access_token", "token-99");
        // The editor's server calls run as this logged-in scorer.
        NorviRex.getApp().loginUser(user);

        // The finished match as the server keeps it: its rows go out as the editor's sync data.
        NorviRexDbOperations database = NorviRex.getApp().database;
        // Seeds three balls (4 as a boundary, 0 and 1, so 5 runs) and returns their row ids in
        // bowling order; these ids become the commentary's match_ball_id values.
        long[] balls = ScorecardRegenerateTest.seedFirstInnings(database, MATCH);
        String wicket = "";
        if (wicketBall) {
            // A fourth ball bowls Asha; the dismissal types are the server's master data.
            ContentValues bowled = new ContentValues();
            bowled.put(NorviRexContract.DismissType.C_PK_DISMISSTYPEID, 1);
            bowled.put(NorviRexContract.DismissType.C_TYPE, "Bowled");
            ContentValues lbw = new ContentValues();
            lbw.put(NorviRexContract.DismissType.C_PK_DISMISSTYPEID, 5);
            lbw.put(NorviRexContract.DismissType.C_TYPE, "LBW");
            // Dismissal type 1 is Bowled and 5 is LBW; the out-type test expects LBW to be stored
            // as id 5.
            database.insert(NorviRexContract.DismissType.TABLE, new ContentValues[]{bowled, lbw});
            BallStatistics out = new BallStatistics();
            out.setFkMatchId(MATCH);
            out.setFkTeamId(1);
            out.setInning(1);
            out.setCurrentOver(1);
            out.setBall("0.4");
            out.setIsCountBall(1);
            // The fourth ball counts as a delivery and is out bowled (type 1), dismissing player
            // 7, the striker.
            out.setIsOut(1);
            out.setFkDismissTypeID(1);
            out.setFkDismissPlayerID(7);
            out.setFkSbPlayerId(7);
            out.setFkNsbPlayerId(8);
            out.setFkBowlerPlayerId(21);
            // insertBall returns the new row's id, which goes into the commentary. The leading
            // comma lets the string be appended to the three-ball array, and it stays empty when
            // there is no wicket.
            wicket = "," + ballJson(database.insertBall(out), "0.4", 0, 0).replace("\"dismiss_type_id\":0,\"dismiss_player_id\":0", "\"dismiss_type_id\":1,\"dismiss_player_id\":7");
        }
        JSONObject editData = new JSONObject();
        // The edit data is keyed by table name and built from the seeded rows, so what the server
        // sends back matches the database.
        editData.put(NorviRexContract.BallByBallStatistic.TABLE, database.getSyncDataOfBallStatistics(MATCH, 0));
        editData.put(NorviRexContract.MatchMaster.TABLE, database.getSyncDataOfMatch(MATCH));
        editData.put(NorviRexContract.MatchScore.TABLE, database.getSyncDataOfMatchDetail(MATCH));
        editData.put(NorviRexContract.MatchPlayerBat.TABLE, database.getSyncDataOfMatchPlayerBat(MATCH, 0));
        server.answer("postmatchedit/get-post-match-edit-data/" + MATCH, "{\"status\":true,\"data\":" + editData + "}");
        server.answer("scorecard/get-scorecard/" + MATCH, "{\"status\":true,\"data\":{\"team_a\":{\"name\":\"Lions\",\"innings\":"
                + "[{\"team_id\":1,\"inning\":1,\"score_summary\":\"5/0\",\"over_summary\":\"0.3 Ov\"}]},"
                + "\"team_b\":{\"name\":\"Tigers\",\"innings\":[{\"team_id\":2,\"inning\":2}]}}}");
        // The first innings has one over holding the three balls, plus the wicket ball when it was
        // added; the batter and bowler lists give the names shown for ids 7 and 21.
        server.answer("postmatchedit/get-over-commentary/" + MATCH + "/1/1", "{\"status\":true,\"data\":[{\"over_number\":1,\"balls\":["
                + ballJson(balls[0], "0.1", 4, 1) + "," + ballJson(balls[1], "0.2", 0, 0) + "," + ballJson(balls[2], "0.3", 1, 0) + wicket + "],"
                + "\"batsmen\":[{\"player_id\":7,\"player_name\":\"Asha\",\"team_id\":1}],"
                + "\"bowlers\":[{\"player_id\":21,\"player_name\":\"Chitra\",\"team_id\":2}]}]}");
        // The second innings has no overs.
        server.answer("postmatchedit/get-over-commentary/" + MATCH + "/2/2", "{\"status\":true,\"data\":[]}");
        server.answer("match/get-match-official/" + MATCH, "{\"status\":true,\"data\":[]}");

        // The innings list travels as an intent extra, so MatchInning must survive being parceled.
        ArrayList<MatchInning> innings = new ArrayList<>();
        innings.add(new MatchInning(new JSONObject("{\"team_id\":1,\"inning\":1}")));
        innings.add(new MatchInning(new JSONObject("{\"team_id\":2,\"inning\":2}")));
        Intent open = new Intent(NorviRex.getApp(), ScoreboardEditActivityKt.class)
                .putExtra("match_id", MATCH).putExtra("team_A", "Lions").putExtra("team_B", "Tigers")
                .putExtra("teamId_A", 1).putExtra("teamId_B", 2).putExtra("extra_match_innings", innings);
        // The intent is not passed through parceled() here; the activity gets its extras as they
        // were put.
        ScoreboardEditActivityKt editor = Robolectric.buildActivity(ScoreboardEditActivityKt.class, open).setup().get();
        RecyclerView overs = editor.findViewById(R.id.recycle1stInn);
        // The editor's progress closes once the match's edit data from the server is stored; an
        // edit made before then is overwritten by it.
        LocalServers.idleUntil(() -> overs.getAdapter() != null && !editor.getDialog().isShowing());
        // Expands the first innings; its single over row is what the tests open.
        editor.findViewById(R.id.lay1stInn).performClick();
        LocalServers.idleUntil(() -> overs.getChildCount() == 1);
        return editor;
    }

    @Test
    public void aBallsRunsEditedChangeTheBattersAndTheTeamsTotals() throws Exception {
        ScoreboardEditActivityKt editor = openEditor(false);
        NorviRexDbOperations database = NorviRex.getApp().database;
        RecyclerView overs = editor.findViewById(R.id.recycle1stInn);
        RecyclerView overBalls = overs.getChildAt(0).findViewById(R.id.recycleBalls);
        // Three ball views, in the order the commentary lists them.
        LocalServers.idleUntil(() -> overBalls.getChildCount() == 3);
        // The first ball is the 4-run boundary.
        overBalls.getChildAt(0).performClick();
        Intent editBall = shadowOf(editor).getNextStartedActivity();
        assertEquals(EditBallActivity.class.getName(), editBall.getComponent().getClassName());

        // The ball screen gets the editor's intent as it would arrive on a device.
        EditBallActivity ballScreen = Robolectric.buildActivity(EditBallActivity.class, parceled(editBall)).setup().get();
        ((EditText) ballScreen.findViewById(R.id.edtRun)).setText("6");
        ballScreen.findViewById(R.id.btnDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(ballScreen).getResultCode());
        // Hands the ball screen's result to the editor as its activity result, which applies the
        // edit.
        shadowOf(editor).receiveResult(editBall, Activity.RESULT_OK, parceled(shadowOf(ballScreen).getResultIntent()));

        editor.findViewById(R.id.btnPublish).performClick();
        // Publishing prepares the preview asynchronously, so the test waits until a start is
        // recorded.
        LocalServers.idleUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent preview = shadowOf(editor).getNextStartedActivity();
        assertNotNull(preview);
        assertEquals(PreviewScoreboardActivity.class.getName(), preview.getComponent().getClassName());
        // The change log passed to the preview must contain the run change from "4" to "6"; the
        // message of the assertion shows the whole log if it fails.
        assertTrue(preview.getStringExtra("filter_data_list"), preview.getStringExtra("filter_data_list").contains(editor.getString(R.string.ball_run_change_detail, "4", "6")));
        // The batter's runs are rebuilt from the balls: 6 + 0 + 1 = 7, up from 5.
        assertEquals(7, database.getPlayerBatInfo(MATCH, 1, 7, 1).getRunScored());
        // The team total moves from 5 to 7 in the same way, since there are no extras.
        assertEquals(7, database.getMatchScoreLastBat(MATCH, 1).getTotalRun());

        // The preview shows the change and the rebuilt innings; publishing it sends the scorecard.
        PreviewScoreboardActivity previewScreen = Robolectric.buildActivity(PreviewScoreboardActivity.class, parceled(preview)).setup().get();
        RecyclerView changes = previewScreen.findViewById(R.id.recycleChanges);
        LocalServers.idleUntil(() -> changes.getChildCount() == 1);
        assertEquals(editor.getString(R.string.ball_run_change_detail, "4", "6"),
                ((TextView) changes.getChildAt(0).findViewById(R.id.tvValue)).getText().toString());
        // The preview's first innings reads 7 runs for 0 wickets in 0.3 overs.
        assertEquals(editor.getString(R.string.innings_score_preview, 7, 0, "0.3"),
                ((TextView) previewScreen.findViewById(R.id.lay1stInn).findViewById(R.id.tvInningScore)).getText().toString());
        previewScreen.findViewById(R.id.btnPublish).performClick();
        // Passes the preview's own result code and data back, so the editor starts the sync only
        // if the preview accepted.
        shadowOf(editor).receiveResult(preview, shadowOf(previewScreen).getResultCode(), shadowOf(previewScreen).getResultIntent());
        LocalServers.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("postmatchedit/post-match-edit-sync")));
        StandInServer.Request sync = server.requests().stream().filter(r -> r.path.equals("postmatchedit/post-match-edit-sync")).findFirst().get();
        JSONObject sent = new JSONObject(sync.body);
        // The sync body sends the rebuilt MatchScore rows, and its first row carries the new total
        // of 7.
        assertEquals(7, sent.getJSONArray(NorviRexContract.MatchScore.TABLE).getJSONObject(0).getInt(NorviRexContract.MatchScore.C_TOTALRUN));
    }

    @Test
    public void theStrikerTappedBackAfterTheNonStrikerStaysTheBallsStriker() throws Exception {
        ScoreboardEditActivityKt editor = openEditor(false);
        RecyclerView overBalls = ((RecyclerView) editor.findViewById(R.id.recycle1stInn)).getChildAt(0).findViewById(R.id.recycleBalls);
        LocalServers.idleUntil(() -> overBalls.getChildCount() == 3);
        overBalls.getChildAt(0).performClick();
        EditBallActivity ballScreen = Robolectric.buildActivity(EditBallActivity.class, parceled(shadowOf(editor).getNextStartedActivity())).setup().get();
        // Tapping the non-striker and then the striker leaves the original striker selected, so
        // the pair must come back unchanged as 7 and 8, not swapped.
        ballScreen.findViewById(R.id.viewBatsman2).performClick();
        ballScreen.findViewById(R.id.viewBatsman1).performClick();
        ballScreen.findViewById(R.id.btnDone).performClick();

        // Reads the ball back from the parceled result, as the editor would receive it.
        OverBall ball = parceled(shadowOf(ballScreen).getResultIntent()).getParcelableExtra("extra_ball_statistics");
        assertEquals(Integer.valueOf(7), ball.getSbPlayerID());
        assertEquals(Integer.valueOf(8), ball.getNsbPlayerID());
    }

    @Test
    public void theBowlerOfAnOverReplacedBowlsItsBalls() throws Exception {
        ScoreboardEditActivityKt editor = openEditor(false);
        // Team 2's squad supplies the bowlers the change screen offers: the current bowler 21 and
        // the replacement 22.
        server.answer("team/get-team-players-app/2", "{\"status\":true,\"data\":[{\"player_id\":21,\"name\":\"Chitra\",\"player_skill\":\"BOWL\"},"
                + "{\"player_id\":22,\"name\":\"Devi\",\"player_skill\":\"BOWL\"}]}");
        RecyclerView overs = editor.findViewById(R.id.recycle1stInn);
        // Tapping the over's bowler opens the change-player screen for that over.
        overs.getChildAt(0).findViewById(R.id.tvBowler).performClick();
        Intent change = shadowOf(editor).getNextStartedActivity();
        assertEquals(ChangesPlayerActivityKt.class.getName(), change.getComponent().getClassName());

        // The list must show four rows before the pick; the pick then brings up the confirm sheet.
        pickOnChangePlayer(editor, change, 4, "Devi");
        LocalServers.idleUntil(() -> editor.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ReplacePlayerBottomSheetFragmentKt));
        ReplacePlayerBottomSheetFragmentKt sheet = (ReplacePlayerBottomSheetFragmentKt) editor.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReplacePlayerBottomSheetFragmentKt).findFirst().get();
        LocalServers.idleUntil(() -> sheet.getView() != null);
        // Confirming on the sheet applies the change to every ball of the over and logs it.
        sheet.requireView().findViewById(R.id.btnPositive).performClick();

        String log = editor.getChangeData().toString();
        assertTrue(log, log.contains(editor.getString(R.string.change_bowler_tex, "Devi", "Chitra")));
        // Every first-innings ball now has bowler 22; all three balls are in the one over.
        assertTrue(NorviRex.getApp().database.getBallByBallDataForInning(MATCH, 1).stream().allMatch(b -> b.getFkBowlerPlayerId() == 22));
    }

    @Test
    public void theReplacePlayerSheetRecreatedKeepsItsPlayersAndBatterMode() {
        Player old = new Player();
        old.setName("Asha");
        Player picked = new Player();
        picked.setName("Bina");
        // The sheet takes the replaced player and the picked one from this intent's extras.
        Intent data = new Intent().putExtra("extra_old_player", old).putExtra("Selected Player", picked);
        // The editor drops its saved fragments; a host that keeps them gets the sheet back.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Request code 5; the false flag selects batter mode, which the title assertion below
        // checks.
        ReplacePlayerBottomSheetFragmentKt.Companion.newInstance(5, data, false).show(host.get().getSupportFragmentManager(), "replace");
        shadowOf(Looper.getMainLooper()).idle();

        // After recreation the sheet must rebuild its request code, title and picked player
        // without the data being passed again.
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ReplacePlayerBottomSheetFragmentKt sheet = (ReplacePlayerBottomSheetFragmentKt) host.get().getSupportFragmentManager().findFragmentByTag("replace");
        assertEquals(5, sheet.getRequestCode());
        // In batter mode the title is the change-batsman string followed by "?".
        assertEquals(host.get().getString(R.string.title_change_batsman) + "?", ((TextView) sheet.requireView().findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Bina", ((TextView) sheet.requireView().findViewById(R.id.viewBatsman2).findViewById(R.id.tvPlayerName)).getText().toString());
    }

    @Test
    public void aWicketBallsOutTypeChangedOnTheOutScreenIsLoggedAndStored() throws Exception {
        ScoreboardEditActivityKt editor = openEditor(true);
        RecyclerView overBalls = ((RecyclerView) editor.findViewById(R.id.recycle1stInn)).getChildAt(0).findViewById(R.id.recycleBalls);
        // The wicket ball makes four views.
        LocalServers.idleUntil(() -> overBalls.getChildCount() == 4);
        // Index 3 is the wicket ball; a ball that is out opens the out screen instead of the ball
        // screen.
        overBalls.getChildAt(3).performClick();
        Intent editOut = shadowOf(editor).getNextStartedActivity();
        assertEquals(EditBallOutActivity.class.getName(), editOut.getComponent().getClassName());

        EditBallOutActivity outScreen = Robolectric.buildActivity(EditBallOutActivity.class, parceled(editOut)).setup().get();
        outScreen.findViewById(R.id.tvChangeOutType).performClick();
        Intent pick = shadowOf(outScreen).getNextStartedActivity();
        SelectOutTypeActivity outTypes = Robolectric.buildActivity(SelectOutTypeActivity.class, parceled(pick)).setup().get();
        // Picking LBW should store dismissal type 5, which openEditor seeded.
        outTypes.findViewById(R.id.btnLBW).performClick();
        shadowOf(outScreen).receiveResult(pick, Activity.RESULT_OK, parceled(shadowOf(outTypes).getResultIntent()));
        outScreen.findViewById(R.id.btnDone).performClick();
        // The out screen's result goes back to the editor, which logs the change and writes it.
        shadowOf(editor).receiveResult(editOut, Activity.RESULT_OK, parceled(shadowOf(outScreen).getResultIntent()));

        String log = editor.getChangeData().toString();
        // The log names the dismissed batter with the new type before the old one: LBW replacing
        // Bowled.
        assertTrue(log, log.contains(editor.getString(R.string.ball_out_change_detail, "Asha", "LBW", "Bowled")));
        // At least one ball, the wicket ball, now has dismissal type 5.
        assertTrue(NorviRex.getApp().database.getBallByBallDataForInning(MATCH, 1).stream().anyMatch(b -> b.getFkDismissTypeID() == 5));
    }

    /**
     * A bowled ball made a catch: the out screen shows the fielder's card to tap (a picture and a
     * word), the fielder is picked from the fielding side's squad, and the batter's row stores the
     * catch with its fielder.
     */
    @Test
    public void aWicketBallMadeACatchTakesTheFielderPickedOnItsCard() throws Exception {
        ScoreboardEditActivityKt editor = openEditor(true);
        NorviRexDbOperations database = NorviRex.getApp().database;
        ContentValues caught = new ContentValues();
        // Type 2, Caught, was not in openEditor's master data, so it is added here before it is
        // picked.
        caught.put(NorviRexContract.DismissType.C_PK_DISMISSTYPEID, 2);
        caught.put(NorviRexContract.DismissType.C_TYPE, "Caught");
        database.insert(NorviRexContract.DismissType.TABLE, caught);
        // Players 21 and 22 go into team 2's playing squad for this match; they are the fielding
        // side the fielder is picked from.
        for (int fielder = 21; fielder <= 22; fielder++) {
            ContentValues squad = new ContentValues();
            squad.put(NorviRexContract.MatchPlayingSquad.C_FK_MATCHID, MATCH);
            squad.put(NorviRexContract.MatchPlayingSquad.C_FK_TEAMID, 2);
            squad.put(NorviRexContract.MatchPlayingSquad.C_FK_PLAYERID, fielder);
            squad.put(NorviRexContract.MatchPlayingSquad.C_ISSUBSTITUTE, 0);
            squad.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYEROUT, 0);
            squad.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_SUBSTITUTE, 0);
            database.insertPlayingSquad(NorviRexContract.MatchPlayingSquad.TABLE, squad);
        }
        server.answer("team/get-team-players-app/2", "{\"status\":true,\"data\":[{\"player_id\":21,\"name\":\"Chitra\",\"player_skill\":\"BOWL\"},"
                + "{\"player_id\":22,\"name\":\"Devi\",\"player_skill\":\"BOWL\"}]}");
        RecyclerView overBalls = ((RecyclerView) editor.findViewById(R.id.recycle1stInn)).getChildAt(0).findViewById(R.id.recycleBalls);
        LocalServers.idleUntil(() -> overBalls.getChildCount() == 4);
        overBalls.getChildAt(3).performClick();
        Intent editOut = shadowOf(editor).getNextStartedActivity();
        EditBallOutActivity outScreen = Robolectric.buildActivity(EditBallOutActivity.class, parceled(editOut)).setup().get();
        outScreen.findViewById(R.id.tvChangeOutType).performClick();
        Intent pick = shadowOf(outScreen).getNextStartedActivity();
        SelectOutTypeActivity outTypes = Robolectric.buildActivity(SelectOutTypeActivity.class, parceled(pick)).setup().get();
        outTypes.findViewById(R.id.btnCaught).performClick();
        shadowOf(outScreen).receiveResult(pick, Activity.RESULT_OK, parceled(shadowOf(outTypes).getResultIntent()));
        // Gives the out screen a second of main-looper time to show and lay out the fielder card
        // after the type changes.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        View card = outScreen.findViewById(R.id.cardFielder1);
        // The card must be on screen and laid out with a width above zero, not just present in the
        // view tree.
        assertTrue(card.isShown() && card.getWidth() > 0);
        card.performClick();
        // Waits for three rows on the change-player list, then picks the second fielder.
        pickOnChangePlayer(outScreen, shadowOf(outScreen).getNextStartedActivity(), 3, "Devi");
        assertEquals("Devi", ((TextView) outScreen.findViewById(R.id.tvFielder1)).getText().toString());
        outScreen.findViewById(R.id.btnDone).performClick();
        shadowOf(editor).receiveResult(editOut, Activity.RESULT_OK, parceled(shadowOf(outScreen).getResultIntent()));

        String log = editor.getChangeData().toString();
        assertTrue(log, log.contains(editor.getString(R.string.ball_out_change_detail, "Asha", "Caught", "Bowled")));
        assertTrue(database.getBallByBallDataForInning(MATCH, 1).stream().anyMatch(b -> b.getFkDismissTypeID() == 2));
        // The batter's row records the catch's fielder as player 22 in its first fielder column.
        assertEquals(22, database.getPlayerBatInfo(MATCH, 1, 7, 1).getFkDAP1PlayerId());
    }

    /** Picks the named player (once the list holds its rows) on the change-player screen the intent opens, and hands its answer back. */
    private static void pickOnChangePlayer(Activity from, Intent pick, int rows, String player) throws Exception {
        // The change-player screen gets the intent as it would arrive between activities.
        ChangesPlayerActivityKt players = Robolectric.buildActivity(ChangesPlayerActivityKt.class, parceled(pick)).setup().get();
        RecyclerView list = players.findViewById(R.id.recyclePlayers);
        // The rows load asynchronously; the count differs by caller (4 when changing the bowler, 3
        // when picking the fielder).
        LocalServers.idleUntil(() -> list.getAdapter() != null && list.getChildCount() == rows);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvPlayerName);
            // Rows without a name view are skipped; every row whose name matches is tapped.
            if (name != null && player.contentEquals(name.getText())) {
                list.getChildAt(i).performClick();
            }
        }
        players.findViewById(R.id.btnDone).performClick();
        // The chosen player goes back to the screen that opened the list, through its activity
        // result.
        shadowOf(from).receiveResult(pick, Activity.RESULT_OK, parceled(shadowOf(players).getResultIntent()));
    }
}
