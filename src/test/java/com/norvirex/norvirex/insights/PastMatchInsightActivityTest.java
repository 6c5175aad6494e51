/*
 * Checks the past match insights screen for matches 77 to 81, one id per test, each test answering
 * only the calls its part of the screen needs. openUntilBattersShow builds the activity with a
 * match_id extra and runs until the batting fragment on page 0 has bound at least one best-batter
 * row; batting reads that fragment through the pager's adapter. From there the tests either read
 * the score card and best batters, or pick the fielding tab at index 2 and read its lists. Some
 * tests call a card's loader directly, as scrolling it into view would, and then check the rows
 * and titles that reach the binding.
 */
package com.norvirex.norvirex.insights;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.databinding.FragmentMatchBattingInsightsBinding;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;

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
 * Past match insights: the batting tab shows the match score and the best batters the stand-in
 * serves for the match, and the screen takes the two teams as its title; the fielding tab, once
 * picked, lists the dropped catches served.
 */
@RunWith(RobolectricTestRunner.class)
public class PastMatchInsightActivityTest {

    /**
     * The base match id. Tests add 1 to 4 to it, so each test uses its own paths on the shared
     * server.
     */
    private static final int MATCH = 77;
    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    /**
     * Returns null while the pager has no adapter yet, so it can be called inside a runUntil
     * condition before the screen has set up its pages.
     */
    private static MatchBattingInsightFragment batting(PastMatchInsightActivityKT screen) {
        ViewPager pager = screen.findViewById(R.id.pagerNews);
        CommonPagerAdapter adapter = (CommonPagerAdapter) pager.getAdapter();
        return adapter == null ? null : (MatchBattingInsightFragment) adapter.getFragment(0);
    }

    /**
     * Runs until the binding exists and the best-batters list has a child. Every test answers the
     * top-batters call with at least one batter, so the condition can be met.
     */
    private static PastMatchInsightActivityKT openUntilBattersShow(int match) throws InterruptedException {
        // The activity reads the match from the match_id extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PastMatchInsightActivityKT.class)
                .putExtra("match_id", match);
        PastMatchInsightActivityKT screen = Robolectric.buildActivity(PastMatchInsightActivityKT.class, intent).setup().get();
        LocalServers.runUntil(() -> {
            MatchBattingInsightFragment f = batting(screen);
            return f != null && f.getBinding() != null && f.getBinding().recycleBestBatters.getChildCount() > 0;
        });
        return screen;
    }

    @Test
    public void battingTabShowsTheScoreAndBestBattersServed() throws Exception {
        LocalServers.signIn(7, true);
        LocalServers.online();
        // Team A is Lions with 164/6 and team B is Tigers with 152/9, plus a summary; the score
        // views and the toolbar title are checked against these values.
        server.answer("insights/match/past/get-match-score/" + MATCH,
                "{\"status\":true,\"data\":{\"match_inning\":1,\"match_summary\":\"Lions won by 12 runs\","
                        + "\"team_a\":{\"id\":1,\"name\":\"Lions\",\"summary\":\"164/6\",\"overs_played\":\"20\"},"
                        + "\"team_b\":{\"id\":2,\"name\":\"Tigers\",\"summary\":\"152/9\",\"overs_played\":\"20\"}}}");
        // The graph_config name gives the card title, and graph_data[0].team_a holds one batter
        // who made 71 runs from 44 balls and was out.
        server.answer("insights/match/past/get-match-top-batters/" + MATCH,
                "{\"status\":true,\"data\":{\"graph_config\":{\"name\":\"Best Batters\"},\"statement\":[],"
                        + "\"graph_data\":[{\"team_a\":[{\"player_id\":5,\"player_name\":\"Ravi Kumar\",\"team_name\":\"Lions\","
                        + "\"total_runs\":71,\"balls\":44,\"4s\":6,\"6s\":3,\"SR\":\"161.36\",\"is_out\":1}],\"team_b\":[]}]}}");

        PastMatchInsightActivityKT screen = openUntilBattersShow(MATCH);
        FragmentMatchBattingInsightsBinding view = batting(screen).getBinding();
        assertEquals("Lions", view.tvTeamAName.getText().toString());
        assertEquals("164/6", view.tvTeamAScore.getText().toString());
        assertEquals("152/9", view.tvTeamBScore.getText().toString());
        assertEquals("Lions won by 12 runs", view.tvMatchSummary.getText().toString());
        assertEquals("Best Batters", view.tvBestBatsmanTitle.getText().toString());
        RecyclerView rows = view.recycleBestBatters;
        assertEquals("Ravi Kumar", ((TextView) rows.getChildAt(0).findViewById(R.id.tvPlayerName)).getText().toString());
        // The runs text is total_runs followed by balls in brackets: 71 and 44 give "71 (44)",
        // with no star because is_out is 1.
        assertEquals("71 (44)", ((TextView) rows.getChildAt(0).findViewById(R.id.tvRuns)).getText().toString());
        // The toolbar title joins the two team names from the score call.
        assertEquals("Lions vs Tigers", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("insights/match/past/get-match-top-batters/" + MATCH)));
    }

    @Test
    public void aFailedScoreHidesItsCardAndTheBestBattersStillLoad() throws Exception {
        LocalServers.signIn(7, true);
        LocalServers.online();
        int match = MATCH + 1;
        // The score call fails with status 500, while the top-batters call for the same match
        // succeeds.
        server.answer("insights/match/past/get-match-score/" + match, 500,
                "{\"status\":false,\"error\":{\"code\":500,\"message\":\"Score not ready\"}}");
        // Dev Rao is the only batter, in team_b, with is_out 0.
        server.answer("insights/match/past/get-match-top-batters/" + match,
                "{\"status\":true,\"data\":{\"graph_config\":{\"name\":\"Best Batters\"},\"statement\":[],"
                        + "\"graph_data\":[{\"team_a\":[],\"team_b\":[{\"player_id\":8,\"player_name\":\"Dev Rao\","
                        + "\"total_runs\":33,\"balls\":20,\"is_out\":0}]}]}}");

        FragmentMatchBattingInsightsBinding view = batting(openUntilBattersShow(match)).getBinding();
        // A failed score hides only the score card; the best-batters list still loads.
        assertEquals(android.view.View.GONE, view.cardMatchScore.getVisibility());
        // A batter who is not out gets a star after the runs: 33 from 20 balls with is_out 0 gives
        // "33* (20)".
        assertEquals("33* (20)", ((TextView) view.recycleBestBatters.getChildAt(0).findViewById(R.id.tvRuns)).getText().toString());
    }

    @Test
    public void theFieldingTabListsTheDroppedCatchesServed() throws Exception {
        LocalServers.signIn(7, true);
        LocalServers.online();
        int match = MATCH + 2;
        // Top batters are served only so that openUntilBattersShow can return; this test is about
        // the fielding tab.
        server.answer("insights/match/past/get-match-top-batters/" + match,
                "{\"status\":true,\"data\":{\"graph_config\":{\"name\":\"Best Batters\"},\"statement\":[],"
                        + "\"graph_data\":[{\"team_a\":[{\"player_id\":5,\"player_name\":\"Ravi Kumar\",\"total_runs\":9,\"balls\":8}],\"team_b\":[]}]}}");
        // One innings, titled Lions innings, with one catch dropped at 12.3.
        server.answer("insights/match/past/get-dropped-catch/" + match, "{\"status\":true,\"data\":{\"title\":\"Dropped Catches\","
                + "\"inning\":[{\"title\":\"Lions innings\",\"insights_data\":[{\"player_id\":8,\"player_name\":\"Dev Rao\","
                + "\"dropped_at_text\":\"Dropped at\",\"dropped_at_overs\":\"12.3\"}]}]}}");

        PastMatchInsightActivityKT screen = openUntilBattersShow(match);
        ((TabLayout) screen.findViewById(R.id.tabLayoutTournament)).getTabAt(2).select();
        // Tab 2 was picked just above; page 2 of the adapter is the fielding fragment.
        CommonPagerAdapter pages = (CommonPagerAdapter) ((ViewPager) screen.findViewById(R.id.pagerNews)).getAdapter();
        MatchFieldingInsightFragment fielding = (MatchFieldingInsightFragment) pages.getFragment(2);
        RecyclerView rows = fielding.getBinding().recycleDroppedCatch;
        // Runs until the single dropped-catch row has been bound.
        LocalServers.runUntil(() -> rows.getChildCount() == 1);

        assertEquals("Dropped Catches", fielding.getBinding().tvDroppedCatchTitle.getText().toString());
        // The innings title and the player both appear in the same row.
        assertEquals("Lions innings", ((TextView) rows.getChildAt(0).findViewById(R.id.tvInningTitle)).getText().toString());
        assertEquals("Dev Rao", ((TextView) rows.getChildAt(0).findViewById(R.id.tvPlayerName)).getText().toString());
        // The detail joins dropped_at_text and dropped_at_overs with a space: "Dropped at" and
        // "12.3" give "Dropped at 12.3".
        assertEquals("Dropped at 12.3", ((TextView) rows.getChildAt(0).findViewById(R.id.tvDetail)).getText().toString());
    }

    @Test
    public void theFaceOffCardShowsTheBattersServed() throws Exception {
        LocalServers.signIn(7, true);
        LocalServers.online();
        int match = MATCH + 3;
        server.answer("insights/match/past/get-match-top-batters/" + match,
                "{\"status\":true,\"data\":{\"graph_config\":{\"name\":\"Best Batters\"},\"statement\":[],"
                        + "\"graph_data\":[{\"team_a\":[{\"player_id\":5,\"player_name\":\"Ravi Kumar\",\"total_runs\":9,\"balls\":8}],\"team_b\":[]}]}}");
        // The team names come from match_info, and team_a lists Ravi Kumar, player 5.
        server.answer("insights/match/past/get-batting-face-off-players/" + match, "{\"status\":true,\"data\":{\"graph_config\":{\"name\":\"Face-off\"},"
                + "\"match_info\":{\"team_a_name\":\"Lions\",\"team_b_name\":\"Tigers\"},"
                + "\"graph_data\":{\"team_a\":[{\"player_id\":5,\"player_name\":\"Ravi Kumar\"}],\"team_b\":[]}}}");
        // Answered for player 5, the one face-off player served, with empty graph data.
        server.answer("insights/match/past/get-player-against-bowlers/" + match + "/5", "{\"status\":true,\"data\":{\"graph_data\":[]}}");

        MatchBattingInsightFragment batting = batting(openUntilBattersShow(match));
        // As when the card scrolls into view.
        batting.getBattingFaceOffPlayers();
        // The face-off rows come from the getBattingFaceOffPlayers call made directly above.
        FragmentMatchBattingInsightsBinding view = batting.getBinding();
        LocalServers.runUntil(() -> view.recyclerViewFaceOffPlayers.getChildCount() == 1);

        // Once loaded, the face-off layout is visible, its title comes from graph_config, and the
        // team A radio button is labelled with team_a_name.
        assertEquals(android.view.View.VISIBLE, view.layFaceOff.getVisibility());
        assertEquals("Face-off", view.tvFaceOffTitle.getText().toString());
        assertEquals("Lions", view.radioFaceOffTeamA.getText().toString());
        assertEquals("Ravi Kumar", ((TextView) view.recyclerViewFaceOffPlayers.getChildAt(0).findViewById(R.id.tvPlayerName)).getText().toString());
    }

    @Test
    public void aLockedFieldingCardWithoutLockTextShowsItsLock() throws Exception {
        // Signed in without Pro, the case where the card is locked.
        LocalServers.signIn(7, false);
        LocalServers.online();
        int match = MATCH + 4;
        server.answer("insights/match/past/get-match-top-batters/" + match,
                "{\"status\":true,\"data\":{\"graph_config\":{\"name\":\"Best Batters\"},\"statement\":[],"
                        + "\"graph_data\":[{\"team_a\":[{\"player_id\":5,\"player_name\":\"Ravi Kumar\",\"total_runs\":9,\"balls\":8}],\"team_b\":[]}]}}");
        // is_locked is 1 and the answer has no lock text field, the case the test name describes.
        server.answer("insights/match/past/get-saved-runs/" + match, "{\"status\":true,\"data\":{\"title\":\"Runs Saved\",\"is_locked\":1,"
                + "\"inning\":[{\"title\":\"Lions innings\",\"insights_data\":[{\"player_id\":8,\"player_name\":\"Dev Rao\"}]}]}}");

        PastMatchInsightActivityKT screen = openUntilBattersShow(match);
        ((TabLayout) screen.findViewById(R.id.tabLayoutTournament)).getTabAt(2).select();
        MatchFieldingInsightFragment fielding = (MatchFieldingInsightFragment) ((CommonPagerAdapter) ((ViewPager) screen.findViewById(R.id.pagerNews)).getAdapter()).getFragment(2);
        // Waits for the fielding binding before calling getSavedRuns directly, because the checks
        // that follow read views from that binding.
        LocalServers.runUntil(() -> fielding.getBinding() != null);
        // As when the card scrolls into view.
        fielding.getSavedRuns();
        // The outcome checked is the lock view turning VISIBLE: a locked card shows its lock even
        // though no lock text was served.
        LocalServers.runUntil(() -> fielding.getBinding().viewRunsSavedLock.getRoot().getVisibility() == android.view.View.VISIBLE);

        // Even while locked, the card takes its title from the title served.
        assertEquals("Runs Saved", fielding.getBinding().tvRunsSavedTitle.getText().toString());
    }
}
