/*
 * Drives the upcoming-match insights screen under Robolectric against a local HTTP server, with
 * one test per scenario. Each test follows the same steps: sign in, go online, and register JSON
 * answers by path for the match details, the player list and the first player's stats. It then
 * builds the activity with the match id extra and waits until the analysis text is filled before
 * it asserts. The server lives in a static field, started once before the first test and stopped
 * after the last. Because of that, each test uses its own match number (95, 96, 97), so no two
 * tests register or request the same paths.
 */
package com.norvirex.norvirex.insights;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Upcoming match insights, opened as a scheduled match's info tab opens them: the title names the
 * two sides, the batters page lists the batters served and shows the first one's analysis; the
 * bowlers page shows the first bowler's analysis.
 */
@RunWith(RobolectricTestRunner.class)
public class UpcomingMatchInsightsTest {

    /**
     * Base match id. The bowler test uses MATCH + 1 and the partial-data test uses MATCH + 2, so
     * their paths differ from this test's.
     */
    private static final int MATCH = 95;
    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        // Started once for the whole class rather than per test, which is why the tests vary the
        // match id instead of clearing answers.
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServers() {
        // Runs after the last test, so the server outlives every test's activity.
        server.stop();
    }

    @Test
    public void upcomingInsightsListTheBattersServed() throws Exception {
        LocalServers.signIn(7, true);
        LocalServers.online();
        server.answer("insights/match/upcoming/get-match-details/" + MATCH, "{\"status\":true,\"data\":{"
                + "\"team_a\":{\"id\":1,\"name\":\"Lions\"},\"team_b\":{\"id\":2,\"name\":\"Tigers\"}}}");
        server.answer("insights/match/upcoming/v2/get-analyze-batters-list/" + MATCH, "{\"status\":true,\"data\":["
                + "{\"team_id\":1,\"player_id\":5,\"player_name\":\"Ravi Kumar\"},{\"team_id\":1,\"player_id\":6,\"player_name\":\"Sam Roy\"}]}");
        // The path ends in player 5 and team 1, the ids of the first batter in the list answer
        // above. The screen asks for the first listed batter's stats, so these ids must change
        // together.
        server.answer("insights/match/upcoming/get-analyse-batsman-player-stats/5/" + MATCH + "/1", "{\"status\":true,\"data\":{"
                + "\"last_5_matches_data\":[{\"title\":\"Runs\",\"value\":\"212\"}],\"wagon_wheel_data\":[],\"spin_pace_data\":[],"
                + "\"bowling_option_data\":[],\"option_config\":[]}}");

        // match_id selects which registered answers the screen fetches. pro_from_tag names the
        // info tab as the caller.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpcomingMatchInsightsActivityKt.class)
                .putExtra("pro_from_tag", "UpcomingMatchInfoActivityKtV1").putExtra("match_id", MATCH);
        UpcomingMatchInsightsActivityKt screen = Robolectric.buildActivity(UpcomingMatchInsightsActivityKt.class, intent).setup().get();
        // Position 0 is the batters page; the cast fails with ClassCastException if the adapter's
        // page order changes.
        MatchBatsmanAnalysisFragmentKt batters = (MatchBatsmanAnalysisFragmentKt) screen.getAdapter().getFragment(0);
        // The binding is checked for null first because the fragment's view may not exist yet on
        // an early poll. The last-five text is the readiness signal because it can only come from
        // the stats answer.
        LocalServers.idleUntil(() -> batters.getBinding() != null && batters.getBinding().tvLastFiveMatch.length() > 0);

        // The title joins team_a's and team_b's names from the match-details answer with " vs ".
        assertEquals("Lions vs Tigers", screen.getSupportActionBar().getTitle().toString());
        // One row for each of the two entries in the list answer.
        assertEquals(2, batters.getAdapter().getData().size());
        assertEquals("Ravi Kumar", batters.getBinding().tvPlayerName.getText().toString());
        // contains rather than equals: the last_5_matches_data entry is shown as "title: value",
        // here "Runs" and "212", and may sit among other text.
        assertTrue(batters.getBinding().tvLastFiveMatch.getText().toString().contains("Runs: 212"));
    }

    @Test
    public void upcomingInsightsAnalyseTheBowlersServed() throws Exception {
        LocalServers.signIn(7, true);
        LocalServers.online();
        // 96, so this test's paths are distinct from the first test's.
        int match = MATCH + 1;
        server.answer("insights/match/upcoming/get-match-details/" + match, "{\"status\":true,\"data\":{"
                + "\"team_a\":{\"id\":1,\"name\":\"Lions\"},\"team_b\":{\"id\":2,\"name\":\"Tigers\"}}}");
        // bowling_style is what the page shows in parentheses further down.
        server.answer("insights/match/upcoming/v2/get-analyze-bowlers-list/" + match, "{\"status\":true,\"data\":["
                + "{\"team_id\":2,\"player_id\":8,\"player_name\":\"Dev Rao\",\"bowling_style\":\"Right-arm fast\"}]}");
        // Player 8 and team 2 are the ids of the only bowler in the list answer, as the screen
        // builds the stats path from the first listed bowler.
        server.answer("insights/match/upcoming/get-analyse-bowler-player-stats/8/" + match + "/2", "{\"status\":true,\"data\":{"
                + "\"last_5_matches_data\":[{\"title\":\"Wickets\",\"value\":\"9\"}],\"wagon_wheel_data\":[],"
                + "\"performance_against_batsman_data\":[],\"ball_wise_wickets_data\":[]}}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpcomingMatchInsightsActivityKt.class)
                .putExtra("pro_from_tag", "UpcomingMatchInfoActivityKtV1").putExtra("match_id", match);
        UpcomingMatchInsightsActivityKt screen = Robolectric.buildActivity(UpcomingMatchInsightsActivityKt.class, intent).setup().get();
        // Position 1 is the bowlers page. It is read straight from the adapter without switching
        // pages, and the wait below covers its view being created later.
        MatchBowlerAnalysisFragmentKt bowlers = (MatchBowlerAnalysisFragmentKt) screen.getAdapter().getFragment(1);
        // Unlike the batters test this reads views by id, so the condition checks getView for null
        // before the lookup.
        LocalServers.idleUntil(() -> bowlers.getView() != null
                && ((TextView) bowlers.getView().findViewById(R.id.tvLastFiveMatch)).length() > 0);

        View page = bowlers.requireView();
        assertEquals("Dev Rao", ((TextView) page.findViewById(R.id.tvPlayerName)).getText().toString());
        // The served style "Right-arm fast" is wrapped in parentheses for display.
        assertEquals("(Right-arm fast)", ((TextView) page.findViewById(R.id.tvPlayerStyle)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.tvLastFiveMatch)).getText().toString().contains("Wickets: 9"));
    }

    @Test
    public void aBatterWithoutWagonWheelOrSpinPaceDataShowsTheRest() throws Exception {
        LocalServers.signIn(7, true);
        LocalServers.online();
        // 97, distinct from the other two tests' match ids.
        int match = MATCH + 2;
        server.answer("insights/match/upcoming/get-match-details/" + match, "{\"status\":true,\"data\":{"
                + "\"team_a\":{\"id\":1,\"name\":\"Lions\"},\"team_b\":{\"id\":2,\"name\":\"Tigers\"}}}");
        server.answer("insights/match/upcoming/v2/get-analyze-batters-list/" + match, "{\"status\":true,\"data\":["
                + "{\"team_id\":1,\"player_id\":5,\"player_name\":\"Ravi Kumar\"}]}");
        // Only last_5_matches_data is present: the wagon wheel, spin/pace and bowling-option lists
        // are absent rather than empty.
        server.answer("insights/match/upcoming/get-analyse-batsman-player-stats/5/" + match + "/1", "{\"status\":true,\"data\":{"
                + "\"last_5_matches_data\":[{\"title\":\"Runs\",\"value\":\"212\"}]}}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpcomingMatchInsightsActivityKt.class)
                .putExtra("pro_from_tag", "UpcomingMatchInfoActivityKtV1").putExtra("match_id", match);
        UpcomingMatchInsightsActivityKt screen = Robolectric.buildActivity(UpcomingMatchInsightsActivityKt.class, intent).setup().get();
        MatchBatsmanAnalysisFragmentKt batters = (MatchBatsmanAnalysisFragmentKt) screen.getAdapter().getFragment(0);
        LocalServers.idleUntil(() -> batters.getBinding() != null && batters.getBinding().tvLastFiveMatch.length() > 0);

        // The missing lists do not stop the last-five text from being filled.
        assertTrue(batters.getBinding().tvLastFiveMatch.getText().toString().contains("Runs: 212"));
        // The performance-against list is hidden when its data is absent.
        assertEquals(View.GONE, batters.getBinding().rvPerformanceAgainst.getVisibility());
    }
}
