/*
 * Runs ScoreBoardActivity under Robolectric against a local HTTP server and MQTT broker that
 * LocalServers starts once for the class. Each test registers canned JSON answers for the paths
 * the screen requests, using its own match id so tests on the shared server never ask for each
 * other's paths. It then builds the activity from getStartIntent and polls with
 * LocalServers.idleUntil until the screen reflects those answers. Some tests go on through the
 * toolbar menu, sheets and dialogs, and check either the request body the screen sent back or the
 * intent it started.
 */
package com.norvirex.norvirex.scorecard;

import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A match's scorecard: both sides' runs in the header, the batting side's overs and run rate, the state of play. */
@RunWith(RobolectricTestRunner.class)
public class ScoreBoardActivityTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        // Runs once before the first test; every later answer() and requests() call goes to the
        // server returned here.
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServers() {
        // Runs once after the last test, so answers and recorded requests from earlier tests are
        // still on the server while later tests run.
        server.stop();
    }

    /**
     * Casts the found view to TextView, so an id that is missing or names another kind of view
     * fails here rather than in the assertion.
     */
    private static String text(ScoreBoardActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }


    @Test
    public void aMatchOpensWithBothSidesRunsAndTheRunRate() throws Exception {
        // In these tests type 3 goes with finished matches, as in the next answer's summary, and
        // type 1 with the live match below.
        server.answer("scorecard/v5/get-match-info/77", "{\"status\":true,\"data\":{\"match_id\":77,\"type\":3,"
                + "\"match_type\":\"Limited Overs\",\"team_a\":\"Lions\",\"team_b\":\"Tigers\",\"match_inning\":1}}");
        // current_inning is 2 and team_b's only innings is inning 2, so the batting side is the
        // Tigers: overs_played "18.2" and run_rate_summary "8.78" should become "Overs 18.2, CRR
        // 8.78".
        server.answer("scorecard/get-mini-scorecard/77", "{\"status\":true,\"data\":{\"match_id\":77,\"current_inning\":2,"
                + "\"match_type\":\"Limited Overs\",\"match_summary\":{\"summary\":\"Tigers won by 4 wickets\"},"
                + "\"team_a\":{\"name\":\"Lions\",\"summary\":\"160/6 (20.0 Ov)\",\"innings\":[{\"inning\":1,\"overs_played\":\"20.0\",\"run_rate_summary\":\"8.00\"}]},"
                + "\"team_b\":{\"name\":\"Tigers\",\"summary\":\"161/6 (18.2 Ov)\",\"innings\":[{\"inning\":2,\"overs_played\":\"18.2\",\"run_rate_summary\":\"8.78\"}]}}}");

        // setup() takes the activity through create, start and resume, so its first requests are
        // already sent when this returns.
        ScoreBoardActivity activity = Robolectric.buildActivity(ScoreBoardActivity.class,
                ScoreBoardActivity.getStartIntent(RuntimeEnvironment.getApplication(), 77, null)).setup().get();
        // The answers arrive asynchronously, so the test waits for team B's score to be filled as
        // a sign that the mini scorecard has been applied.
        LocalServers.idleUntil(() -> text(activity, R.id.tvTeamBScore).length() > 0);

        // Both names come from the match-info answer, joined with " vs ".
        assertEquals("Lions vs Tigers", activity.getSupportActionBar().getTitle().toString());
        assertEquals("160/6 (20.0 Ov)", text(activity, R.id.tvTeamAScore));
        assertEquals("161/6 (18.2 Ov)", text(activity, R.id.tvTeamBScore));
        // The run-rate line uses the batting side's innings only; the Lions' "20.0" and "8.00"
        // must not show here.
        assertEquals("Overs 18.2, CRR 8.78", text(activity, R.id.tvRunRate));
        assertEquals("Tigers won by 4 wickets", text(activity, R.id.tvMatchSummary));
        // The run rate is asserted visible as well as filled, since a filled but hidden view would
        // pass the text check.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvRunRate).getVisibility());
    }

    /** A live match opened as a match list opens it (no live flag) follows its score on the match's topic. */
    @Test
    public void aLiveMatchFollowsItsScoreFromTheMatchTopic() throws Exception {
        // Unlike the other matches this one is live (type 1), which is the case where the screen
        // follows the match topic.
        server.answer("scorecard/v5/get-match-info/76", "{\"status\":true,\"data\":{\"match_id\":76,\"type\":1,"
                + "\"match_type\":\"Limited Overs\",\"team_a\":\"Lions\",\"team_b\":\"Tigers\",\"match_inning\":1}}");
        // One template serves both the HTTP answer and the MQTT message, so the two differ only in
        // team A's summary, which the test swaps with String.format; team_b has no summary.
        String mini = "{\"match_id\":76,\"current_inning\":1,\"team_a\":{\"name\":\"Lions\",\"summary\":\"%s\"},\"team_b\":{\"name\":\"Tigers\"}}";
        // The HTTP answer wraps the mini scorecard in status and data, while the message published
        // later carries only data.
        server.answer("scorecard/get-mini-scorecard/76", "{\"status\":true,\"data\":" + String.format(mini, "33/1 (4.0 Ov)") + "}");
        ScoreBoardActivity activity = Robolectric.buildActivity(ScoreBoardActivity.class,
                ScoreBoardActivity.getStartIntent(RuntimeEnvironment.getApplication(), 76, null)).setup().get();
        // Waits for the HTTP score first, so the later change to "41/1 (5.0 Ov)" can only come
        // from the topic.
        LocalServers.idleUntil(() -> text(activity, R.id.tvTeamAScore).equals("33/1 (4.0 Ov)"));

        // nanoTime makes the client id unique, since an MQTT broker drops an existing client whose
        // id a new connection reuses; MemoryPersistence keeps the client's state off disk.
        MqttClient scorer = new MqttClient(LocalServers.brokerUrl(), "scorer-" + System.nanoTime(), new MemoryPersistence());
        scorer.connect();
        // Retained, so the screen gets it even if its subscription lands after the publish.
        scorer.publish("miniscorecard-76", ("{\"data\":" + String.format(mini, "41/1 (5.0 Ov)") + "}").getBytes(), 1, true);
        // The score changes only when the screen has received and parsed the message published on
        // miniscorecard-76.
        LocalServers.idleUntil(() -> text(activity, R.id.tvTeamAScore).equals("41/1 (5.0 Ov)"));
        // Publishing an empty retained payload removes the retained message from the broker, so
        // later subscribers to this topic do not get this score.
        scorer.publish("miniscorecard-76", new byte[0], 1, true);
        scorer.disconnect();

        // Re-checks the score after the topic is cleared and the scorer disconnects; the screen
        // keeps the last score it showed.
        assertEquals("41/1 (5.0 Ov)", text(activity, R.id.tvTeamAScore));
    }

    @Test
    public void theInfoTabGathersEachTeamsMatchNotesUnderItsName() throws Exception {
        // Three notes for two teams: team 5 has two of them, so grouping by team_id should give
        // two entries, not three.
        server.answer("scorecard/v5/get-match-info/78", "{\"status\":true,\"data\":{\"match_id\":78,\"type\":3,"
                + "\"team_a\":\"Lions\",\"team_a_id\":5,\"is_a_home_team\":0,\"team_b\":\"Tigers\",\"team_b_id\":6,\"is_b_home_team\":0,\"match_inning\":1,"
                + "\"match_notes\":[{\"team_id\":5,\"note\":\"Toss delayed\"},{\"team_id\":6,\"note\":\"Keeper injured\"},"
                + "{\"team_id\":5,\"note\":\"Captain retired hurt\"}]}}");
        ScoreBoardActivity activity = Robolectric.buildActivity(ScoreBoardActivity.class,
                ScoreBoardActivity.getStartIntent(RuntimeEnvironment.getApplication(), 78, null)).setup().get();
        // The pager's adapter is set only after the match info has arrived, so selecting a page
        // any earlier would have no effect.
        LocalServers.idleUntil(() -> ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter() != null);
        // The info tab of a finished match: summary, scorecard, commentary, analysis, MVP, then info.
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(5);
        // The notes list belongs to the info page selected just above and is looked up only after
        // that page is shown.
        RecyclerView notes = activity.findViewById(R.id.rvMatchNotes);
        // Two rows mean the notes were grouped per team: one row for team 5 with two notes and one
        // for team 6 with one note.
        LocalServers.idleUntil(() -> notes.getAdapter() != null && notes.getChildCount() == 2);

        // The adapter count is checked too, so only two entries exist, not just two rows on
        // screen.
        assertEquals(2, notes.getAdapter().getItemCount());
        View lions = notes.getChildAt(0);
        assertEquals("Lions", ((TextView) lions.findViewById(R.id.tvTitle)).getText().toString());
        String text = ((TextView) lions.findViewById(R.id.tvNote)).getText().toString();
        // The text is passed as the failure message so a failing run shows what the row held;
        // order inside the row is not checked.
        assertTrue(text, text.contains("Toss delayed") && text.contains("Captain retired hurt"));
        assertEquals("Tigers", ((TextView) notes.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void aPlayerRatesTheGroundOfAFinishedMatch() throws Exception {
        // No tournament_id here, and the settings path below uses 0 where the bonus-point test,
        // with tournament 12, uses 12.
        server.answer("scorecard/v5/get-match-info/79", "{\"status\":true,\"data\":{\"match_id\":79,\"type\":3,"
                + "\"team_a\":\"Lions\",\"team_b\":\"Tigers\",\"match_inning\":1}}");
        // is_player_can_rate_match 1 is what lets the wait on isPlayerCanRateMatch below finish.
        server.answer("match/get-match-settings/0/79", "{\"status\":true,\"data\":{\"is_player_can_rate_match\":1}}");
        // One ground with rating 0; its title and name fill the sheet's header and row.
        server.answer("scorecard/v5/get-match-community-rating-data/79", "{\"status\":true,\"data\":{"
                + "\"match_ground\":{\"title\":\"Rate the ground\",\"data\":[{\"ground_id\":9,\"ground_name\":\"Deccan Gymkhana\",\"rating\":0}]}}}");
        // The answer to the rating submit; only the request it receives is checked, not this
        // message.
        server.answer("booking/rating/give-rate-bulk", "{\"status\":true,\"data\":{\"message\":\"Thanks for rating\"}}");
        ScoreBoardActivity activity = Robolectric.buildActivity(ScoreBoardActivity.class,
                ScoreBoardActivity.getStartIntent(RuntimeEnvironment.getApplication(), 79, null)).setup().get();
        // The menu click below comes only after the settings answer has been applied.
        LocalServers.idleUntil(() -> activity.isPlayerCanRateMatch());

        // clickMenuItem goes through the activity's options-item handling, as a real tap on the
        // item would.
        shadowOf(activity).clickMenuItem(R.id.action_rate_officials);
        // The sheet is shown through the support fragment manager under the tag "rate_officials".
        LocalServers.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("rate_officials") != null);
        // getView() is null until the sheet's view is created, hence the assertNotNull next.
        View sheet = activity.getSupportFragmentManager().findFragmentByTag("rate_officials").getView();
        assertNotNull(sheet);
        assertEquals("Rate the ground", ((TextView) sheet.findViewById(R.id.tvHeaderTitle)).getText().toString());
        assertEquals("Deccan Gymkhana", ((TextView) sheet.findViewById(R.id.tvName)).getText().toString());

        ((RatingBar) sheet.findViewById(R.id.ratingBar)).setRating(4f);
        ((EditText) sheet.findViewById(R.id.edtComment)).setText("Good outfield");
        // Submitting sends the rating and comment set above; the request goes out asynchronously.
        sheet.findViewById(R.id.btnSubmit).performClick();
        // Waits until the server has recorded the submit rather than for any change on screen.
        LocalServers.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("booking/rating/give-rate-bulk")));

        // findFirst is enough because this path is requested in no other test.
        String body = server.requests().stream().filter(r -> r.path.equals("booking/rating/give-rate-bulk")).findFirst().get().body;
        // Traces the sheet into the body: the ground becomes type GROUND, its ground_id 9 is sent
        // as eco_system_id, setRating(4f) arrives as 4.0, and the comment and match id 79 go with
        // it.
        assertTrue(body, body.contains("\"type\":\"GROUND\"") && body.contains("\"eco_system_id\":9")
                && body.contains("\"rating\":4.0") && body.contains("Good outfield") && body.contains("\"match_id\":79"));
    }

    @Test
    public void theMatchVideosFromTheMenuListItsOfficialAndOtherStreams() throws Exception {
        // Runs before the screen is built, so the screen's first requests already come after this
        // setup.
        LocalServers.online();
        // Two ended streams, one with is_official 1 and one with 0, which the videos screen splits
        // into its two tabs.
        server.answer("scorecard/v5/get-match-info/81", "{\"status\":true,\"data\":{\"match_id\":81,\"type\":3,"
                + "\"team_a\":\"Lions\",\"team_b\":\"Tigers\",\"match_inning\":1,\"streaming_details\":["
                + "{\"stream_name\":\"Final on the club channel\",\"streaming_url\":\"abc123\",\"status\":\"Ended\",\"is_official\":1},"
                + "{\"stream_name\":\"Fan stream\",\"streaming_url\":\"def456\",\"status\":\"Ended\",\"is_official\":0}]}}");
        ScoreBoardActivity activity = Robolectric.buildActivity(ScoreBoardActivity.class,
                ScoreBoardActivity.getStartIntent(RuntimeEnvironment.getApplication(), 81, null)).setup().get();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // The item is looked up again on each poll because the menu gains or shows it only after
        // the match info has loaded.
        LocalServers.idleUntil(() -> menu.findItem(R.id.action_match_videos) != null && menu.findItem(R.id.action_match_videos).isVisible());

        // performIdentifierAction fires the item's action as if it were tapped, without a real
        // click.
        menu.performIdentifierAction(R.id.action_match_videos, 0);
        // getNextStartedActivity takes the intent off the shadow's queue, so it can be read only
        // once.
        android.content.Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchYoutubeVideosActivity.class.getName(), opened.getComponent().getClassName());
        // The videos screen is built from the very intent the scorecard started, as the system
        // would build it.
        MatchYoutubeVideosActivity videos = Robolectric.buildActivity(MatchYoutubeVideosActivity.class, opened).setup().get();
        ViewPager pages = videos.findViewById(R.id.pagerNews);
        // Page 0 is the official streams and page 1 the others.
        assertEquals("Official", pages.getAdapter().getPageTitle(0).toString());
        assertEquals("Unofficial", pages.getAdapter().getPageTitle(1).toString());
        // The adapter keeps its fragments, so the official page's fragment is fetched from it
        // directly.
        androidx.fragment.app.Fragment official = ((com.norvirex.norvirex.tournament.CommonPagerAdapter) pages.getAdapter()).getFragment(0);
        // The page's view is created asynchronously once the pager attaches it.
        LocalServers.idleUntil(() -> official.getView() != null);
        RecyclerView streams = official.requireView().findViewById(R.id.rvRepresentatives);
        // Only the stream with is_official 1 lands on the official page; the fan stream with 0
        // belongs to the other tab.
        assertEquals(1, streams.getAdapter().getItemCount());
        assertEquals("Final on the club channel", ((com.norvirex.norvirex.model.StreamDetails)
                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) streams.getAdapter()).getData().get(0)).getStreamName());
    }

    @Test
    public void theOrganiserGivesATeamBonusPointsFromTheScorecardMenu() throws Exception {
        // User 31 is signed in; the Authorization header checked below expects "token-31".
        LocalServers.signIn(31, false);
        // tournament_id 12 sets the tournament part of the settings path below to 12 instead of 0.
        server.answer("scorecard/v5/get-match-info/80", "{\"status\":true,\"data\":{\"match_id\":80,\"type\":3,"
                + "\"team_a\":\"Lions\",\"team_b\":\"Tigers\",\"tournament_id\":12,\"match_inning\":1}}");
        // is_bonus_point 1 is what makes the bonus-point menu item visible.
        server.answer("match/get-match-settings/12/80", "{\"status\":true,\"data\":{\"is_bonus_point\":1}}");
        // Team A already has 4 points and team B 0; with 3 typed for team A the total shown
        // becomes 4 + 3 = 7.
        server.answer("match/get-match-bonus-point-popup-detail/80", "{\"status\":true,\"data\":{\"match_id\":80,\"tournament_id\":12,"
                + "\"team_a_id\":5,\"team_a_name\":\"Lions\",\"team_a_points\":4,\"team_b_id\":6,\"team_b_name\":\"Tigers\",\"team_b_points\":0,"
                + "\"header_text\":\"Bonus points\",\"button_1_text\":\"Cancel\",\"button_2_text\":\"Submit\"}}");
        server.answer("match/add-bonus-point-in-match", "{\"status\":true,\"data\":{\"message\":\"Bonus points added\"}}");
        ScoreBoardActivity activity = Robolectric.buildActivity(ScoreBoardActivity.class,
                ScoreBoardActivity.getStartIntent(RuntimeEnvironment.getApplication(), 80, null)).setup().get();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // The item is polled until it exists and is visible, since it depends on the settings
        // answer.
        LocalServers.idleUntil(() -> menu.findItem(R.id.action_bonus_point) != null && menu.findItem(R.id.action_bonus_point).isVisible());

        menu.performIdentifierAction(R.id.action_bonus_point, 0);
        LocalServers.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("bonus_point") != null);
        // The dialog is found by its tag "bonus_point", and the same tag is checked again after
        // submit.
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("bonus_point")).getView();
        assertEquals("Lions", ((TextView) dialog.findViewById(R.id.tvTeamAName)).getText().toString());
        ((EditText) dialog.findViewById(R.id.etTeamABonusPoint)).setText("3");
        // The total updates as the text is typed, with no submit needed: 4 served plus 3 entered
        // gives "7".
        assertEquals("7", ((TextView) dialog.findViewById(R.id.tvTeamATotal)).getText().toString());
        dialog.findViewById(R.id.btnSubmit).performClick();
        // lastRequest returns null until the submit has reached the server.
        LocalServers.idleUntil(() -> LocalServers.lastRequest(server, "match/add-bonus-point-in-match") != null);

        StandInServer.Request sent = LocalServers.lastRequest(server, "match/add-bonus-point-in-match");
        assertEquals("token-31", sent.header("Authorization"));
        // The body is parsed as JSON, so field order and spacing do not matter here.
        JSONObject body = new JSONObject(sent.body);
        assertEquals(80, body.getInt("match_id"));
        assertEquals(12, body.getInt("tournament_id"));
        // Team A comes first and team B second; team B's field was never filled in and goes out as
        // 0.
        JSONArray points = body.getJSONArray("bonus_points");
        assertEquals(3, points.getJSONObject(0).getInt("bonus_point"));
        assertEquals(5, points.getJSONObject(0).getInt("team_id"));
        assertEquals(0, points.getJSONObject(1).getInt("bonus_point"));
        assertEquals(6, points.getJSONObject(1).getInt("team_id"));
        // The server's message is shown somewhere in the window; the check looks through the whole
        // decor view.
        LocalServers.idleUntil(() -> LocalServers.shows(activity.getWindow().getDecorView(), "Bonus points added"));
        // After the success message the dialog is gone from the fragment manager.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("bonus_point"));
    }

    /**
     * A scorer reports a scoring mistake in a finished match from the scorecard's menu and picks
     * editing the scorecard: the editor opens on the match's innings and teams and loads them.
     */
    @Test
    public void aScorerEditsAFinishedScorecardFromTheReportMenu() throws Exception {
        // User 31 signs in and is the one person in report_to below.
        LocalServers.signIn(31, false);
        // Team ids 5 and 6 are needed here because the editor's intent and its first request both
        // carry them.
        server.answer("scorecard/v5/get-match-info/83", "{\"status\":true,\"data\":{\"match_id\":83,\"type\":3,"
                + "\"team_a\":\"Lions\",\"team_a_id\":5,\"team_b\":\"Tigers\",\"team_b_id\":6,\"match_inning\":1}}");
        // is_post_match_edit 1 goes with the edit-score choice in the report sheet.
        server.answer("match/get-match-settings/0/83", "{\"status\":true,\"data\":{\"is_post_match_edit\":1}}");
        // One body answers both the mini and the full scorecard: Lions bat first (team 5, inning
        // 1) and Tigers second (team 6, inning 2).
        String scorecard = "{\"status\":true,\"data\":{\"match_id\":83,\"current_inning\":2,\"match_summary\":{\"summary\":\"Lions won by 12 runs\"},"
                + "\"team_a\":{\"name\":\"Lions\",\"innings\":[{\"team_id\":5,\"inning\":1}]},"
                + "\"team_b\":{\"name\":\"Tigers\",\"innings\":[{\"team_id\":6,\"inning\":2}]}}}";
        server.answer("scorecard/get-mini-scorecard/83", scorecard);
        server.answer("scorecard/get-scorecard/83", scorecard);
        // Two reasons, shown in order as the two rows awaited below, and one report_to entry for
        // the signed-in user.
        server.answer("staticcontent/get-match-report-reasons", "{\"status\":true,\"data\":{\"title\":\"Report this match\",\"is_report_match\":1,"
                + "\"reasons\":[{\"id\":\"1\",\"name\":\"Fake match\"},{\"id\":\"3\",\"name\":\"Scoring mistake\"}],"
                + "\"report_to\":[{\"user_id\":31,\"name\":\"Asha\"}]}}");
        server.answer("match/report-match", "{\"status\":true,\"data\":{}}");
        // An empty list of officials, so this request gets an answer rather than none.
        server.answer("match/get-match-official/83", "{\"status\":true,\"data\":[]}");
        ScoreBoardActivity activity = Robolectric.buildActivity(ScoreBoardActivity.class,
                ScoreBoardActivity.getStartIntent(RuntimeEnvironment.getApplication(), 83, null)).setup().get();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // Also waits for the innings to load, since the editor's intent is built from them.
        LocalServers.idleUntil(() -> menu.findItem(R.id.action_report) != null && menu.findItem(R.id.action_report).isVisible()
                && !activity.getMatchInnings().isEmpty());

        menu.performIdentifierAction(R.id.action_report, 0);
        LocalServers.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("report_match") != null);
        View sheet = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("report_match")).getView();
        // The reasons are shown as rows in rvFilters.
        RecyclerView reasons = sheet.findViewById(R.id.rvFilters);
        LocalServers.idleUntil(() -> reasons.getChildCount() == 2);
        // The second row is "Scoring mistake", the reason this scenario reports.
        reasons.getChildAt(1).performClick();
        sheet.findViewById(R.id.viewEditScore).performClick();
        sheet.findViewById(R.id.btnDone).performClick();
        // peekNextStartedActivity leaves the intent on the queue so getNextStartedActivity can
        // take it below.
        LocalServers.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        android.content.Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.norvirex.norvirex.scorecardedit.ScoreboardEditActivityKt.class.getName(), edit.getComponent().getClassName());
        // The "team_B" and "teamId_B" extras carry team_b and team_b_id from the match info.
        assertEquals("Tigers", edit.getStringExtra("team_B"));
        assertEquals(6, edit.getIntExtra("teamId_B", 0));
        // Builds the editor from the captured intent to check that it loads from the server.
        Robolectric.buildActivity(com.norvirex.norvirex.scorecardedit.ScoreboardEditActivityKt.class, edit).setup();
        // The path segments are match 83, team 5 and inning 1, the Lions' first innings, so the
        // editor starts on the first innings.
        LocalServers.idleUntil(() -> LocalServers.lastRequest(server, "postmatchedit/get-over-commentary/83/5/1") != null);
    }
}
