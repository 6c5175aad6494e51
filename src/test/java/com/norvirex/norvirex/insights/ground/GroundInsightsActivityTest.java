package com.norvirex.norvirex.insights.ground;

import android.content.Intent;
import android.os.Looper;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.databinding.RawGroundInsightsOverallBinding;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ground insights: the ground's overall card shows the pitch figures the stand-in serves, and the
 * overall request carries the ground and the past matches the metadata named.
 */
@RunWith(RobolectricTestRunner.class)
public class GroundInsightsActivityTest {

    private static final int GROUND = 31;
    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Test
    public void groundShowsItsPitchFiguresFromTheServer() throws Exception {
        LocalServers.signIn(7, true);
        LocalServers.online();
        server.answer("insights/ground/get-metadata-for-ground-insights/" + GROUND,
                "{\"status\":true,\"data\":{\"match_ids\":\"101,102\",\"ground_name\":\"Green Park\"}}");
        server.answer("insights/ground/get-ground-over-all-stats/" + GROUND,
                "{\"status\":true,\"data\":{\"graph_config\":{\"name\":\"Ground Insights\"},\"graph_data\":{"
                        + "\"ground_name\":\"Green Park\",\"overall\":\"Batting friendly\",\"best_suited_for\":\"Pace\","
                        + "\"avg_runs_first_inning\":164,\"highest_runs_second_inning\":188,"
                        + "\"pace_wickets_percentage\":\"62\",\"spin_wickets_percentage\":38,\"statements\":[\"Sides batting second won 7 of 10\"]},"
                        + "\"filters\":{\"balls_types\":[],\"match_overs\":[]}}}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroundInsightsActivityKt.class)
                .putExtra("extra_ground_id", GROUND).putExtra("extra_ground_name", "Green Park");
        GroundInsightsActivityKt screen = Robolectric.buildActivity(GroundInsightsActivityKt.class, intent).setup().get();

        LocalServers.runUntil(() -> {
            GroundInsightsFragment f = screen.getGroundInsightsFragment();
            return f != null && f.getBinding() != null
                    && "62%".contentEquals(f.getBinding().includeGroundInsights.tvGroundInsightsPacePer.getText());
        });
        RawGroundInsightsOverallBinding card = screen.getGroundInsightsFragment().getBinding().includeGroundInsights;
        assertEquals("Green Park", card.tvGroundInsightsGroundName.getText().toString());
        assertEquals("Batting friendly", card.tvGroundInsightsOverAll.getText().toString());
        assertEquals("Pace", card.tvGroundInsightsBestSuitedFor.getText().toString());
        assertEquals("164", card.tvGroundInsightsFirstInningAvgScore.getText().toString());
        assertEquals("188", card.tvGroundInsightsHighestScoreChased.getText().toString());
        assertEquals("62%", card.tvGroundInsightsPacePer.getText().toString());
        assertEquals("38%", card.tvGroundInsightsSpinPer.getText().toString());
        assertEquals(62, card.progressBar.getProgress());
        LocalServers.idleUntil(() -> LocalServers.shows(card.recyclerViewStatements, "Sides batting second won 7 of 10"));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("insights/ground/get-ground-over-all-stats/" + GROUND)
                && r.query != null && r.query.contains("matchIds=101")));
    }

    @Test
    public void aCardIsRequestedOnceHoweverOftenItScrollsIntoView() throws Exception {
        LocalServers.signIn(7, true);
        LocalServers.online();
        int ground = GROUND + 1;
        server.answer("insights/ground/get-metadata-for-ground-insights/" + ground,
                "{\"status\":true,\"data\":{\"match_ids\":\"5\",\"ground_name\":\"Oval\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroundInsightsActivityKt.class)
                .putExtra("extra_ground_id", ground);
        GroundInsightsActivityKt screen = Robolectric.buildActivity(GroundInsightsActivityKt.class, intent).setup().get();
        String overall = "insights/ground/get-ground-over-all-stats/" + ground;
        LocalServers.runUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals(overall)));

        GroundInsightsFragment fragment = screen.getGroundInsightsFragment();
        fragment.checkAllVisibleCardsManually();
        fragment.checkAllVisibleCardsManually();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(1, server.requests().stream().filter(r -> r.path.equals(overall)).count());
    }
}
