/*
 * Drives the ground insights screen under Robolectric against a local HTTP server shared by the
 * whole class. The open helper goes online, loads the home with the LOCKED paywall settings, and
 * then builds and shows the activity with ground id, name and caller extras. Each test first
 * registers metadata (and sometimes overall-stats) answers for its own ground id, 31 to 34, so
 * tests do not share paths. Assertions read the overall card's binding and the server's request
 * log. The log shows which paths and query parameters were sent, that a user who is not Pro
 * triggers no overall or last-matches request, and that repeated visibility checks request the
 * overall card once.
 */
package com.norvirex.norvirex.insights.ground;

import android.content.Intent;
import android.os.Looper;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.databinding.FragmentGroundInsightsBinding;
import com.norvirex.norvirex.databinding.RawGroundInsightsOverallBinding;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ground insights: the ground's overall card shows a Pro user the pitch figures the stand-in serves,
 * though the served paywall settings lock it, and the overall request carries the ground and the
 * past matches the metadata named; a user who is not Pro sees the locked cards over the bundled
 * sample.
 */
@RunWith(RobolectricTestRunner.class)
public class GroundInsightsActivityTest {

    /**
     * Base ground id. The other tests add 1, 2 and 3 so every test's answer paths are its own.
     */
    private static final int GROUND = 31;
    /**
     * Static so the static class-level setup and teardown can start and stop it.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        // Started once before the first test; the answers and the request log then span every test
        // in the class.
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServers() {
        // Stopped after the last test has run.
        server.stop();
    }

    /** Locks the ground's overall card and its last matches for users who are not Pro. */
    private static final String LOCKED = "{\"ground_insights\":["
            + "{\"placement_type\":\"ground_overall_insights\",\"is_locked\":1,\"lock_title\":\"Pitch figures are for Pro\",\"lock_button_text\":\"Become Pro\"},"
            + "{\"placement_type\":\"ground_last_5_matches\",\"is_locked\":1,\"lock_title\":\"Last matches are for Pro\",\"lock_button_text\":\"Become Pro\"}]}";

    /** As a match's info page opens it, after the home has loaded the paywall settings. */
    private static GroundInsightsActivityKt open(int ground) throws InterruptedException {
        // Online is set before the home opens, so the home can load the paywall settings.
        LocalServers.online();
        // The order matters: the ground screen is built only after this returns, so it starts with
        // the LOCKED settings already loaded.
        LocalServers.openHomeWithInsightsPaywall(server, LOCKED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroundInsightsActivityKt.class)
                .putExtra("extra_ground_id", ground).putExtra("extra_ground_name", "Green Park").putExtra("pro_from_tag", "MatchInfoFragmentKtV1");
        // visible() attaches and shows the window, without which View.isShown is false and the
        // lock assertions could not tell a hidden lock from a detached one.
        return Robolectric.buildActivity(GroundInsightsActivityKt.class, intent).setup().visible().get();
    }

    @Test
    public void aProUserSeesThePitchFiguresServedOnALockedCard() throws Exception {
        LocalServers.signIn(7, true);
        // match_ids is a comma-separated string. The overall request is later checked to carry it
        // as matchIds.
        server.answer("insights/ground/get-metadata-for-ground-insights/" + GROUND,
                "{\"status\":true,\"data\":{\"match_ids\":\"101,102\",\"ground_name\":\"Green Park\"}}");
        // Pace arrives as the string "62" and spin as the number 38; the card shows both with "%",
        // and the progress bar takes the pace figure.
        server.answer("insights/ground/get-ground-over-all-stats/" + GROUND,
                "{\"status\":true,\"data\":{\"graph_config\":{\"name\":\"Ground Insights\"},\"graph_data\":{"
                        + "\"ground_name\":\"Green Park\",\"overall\":\"Batting friendly\",\"best_suited_for\":\"Pace\","
                        + "\"avg_runs_first_inning\":164,\"highest_runs_second_inning\":188,"
                        + "\"pace_wickets_percentage\":\"62\",\"spin_wickets_percentage\":38,\"statements\":[\"Sides batting second won 7 of 10\"]},"
                        + "\"filters\":{\"balls_types\":[],\"match_overs\":[]}}}");
        GroundInsightsActivityKt screen = open(GROUND);

        // The pace text is the readiness check because it is set only from the overall answer,
        // which arrives after the metadata answer.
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
        // The bar's progress is the pace percentage, 62, parsed from the served string.
        assertEquals(62, card.progressBar.getProgress());
        // LOCKED marks this card locked, but the lock stays hidden for the Pro user signed in
        // above.
        assertFalse(card.viewLock.getRoot().isShown());
        // Statements are a list filled by an adapter, so they are waited for separately from the
        // card's text fields.
        LocalServers.idleUntil(() -> LocalServers.shows(card.recyclerViewStatements, "Sides batting second won 7 of 10"));
        // The check needs only matchIds=101 somewhere in the query, so it holds whether the
        // "101,102" value is sent whole or with its comma encoded.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("insights/ground/get-ground-over-all-stats/" + GROUND)
                && r.query != null && r.query.contains("matchIds=101")));
    }

    /** A ball type picked on the overall card asks for the figures of that ball type. */
    @Test
    public void aBallTypePickedReloadsTheFiguresForIt() throws Exception {
        LocalServers.signIn(7, true);
        // Ground 34.
        int ground = GROUND + 3;
        server.answer("insights/ground/get-metadata-for-ground-insights/" + ground,
                "{\"status\":true,\"data\":{\"match_ids\":\"101\",\"ground_name\":\"Green Park\"}}");
        // Both filter lists have "All" with id -1 preselected and one more entry. Tennis, id 2, is
        // at index 1 of the ball types.
        server.answer("insights/ground/get-ground-over-all-stats/" + ground,
                "{\"status\":true,\"data\":{\"graph_config\":{\"name\":\"Ground Insights\"},\"graph_data\":{"
                        + "\"ground_name\":\"Green Park\",\"pace_wickets_percentage\":\"62\",\"spin_wickets_percentage\":38},"
                        + "\"filters\":{\"balls_types\":[{\"id\":\"-1\",\"text\":\"All\",\"selected\":1},{\"id\":\"2\",\"text\":\"Tennis\"}],"
                        + "\"match_overs\":[{\"id\":\"-1\",\"text\":\"All\",\"selected\":1},{\"id\":\"10\",\"text\":\"10 overs\"}]}}}");
        GroundInsightsActivityKt screen = open(ground);
        LocalServers.runUntil(() -> {
            GroundInsightsFragment f = screen.getGroundInsightsFragment();
            return f != null && f.getBinding() != null
                    && f.getBinding().includeGroundInsights.spinnerBallType.getCount() == 2;
        });
        // Advances the main looper a second so work still queued from the first load has run
        // before the pick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Index 1 is Tennis, whose id 2 must come back as ballType=2 in a new overall request.
        screen.getGroundInsightsFragment().getBinding().includeGroundInsights.spinnerBallType.setSelection(1);
        String overall = "insights/ground/get-ground-over-all-stats/" + ground;
        LocalServers.runUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals(overall)
                && r.query != null && r.query.contains("ballType=2")));
    }

    @Test
    public void aUserWhoIsNotProSeesTheSampleUnderTheCardsLocks() throws Exception {
        LocalServers.signIn(7, false);
        // Ground 33.
        int ground = GROUND + 2;
        // No overall-stats answer is registered for this ground; the card must fill from the
        // bundled sample instead.
        server.answer("insights/ground/get-metadata-for-ground-insights/" + ground,
                "{\"status\":true,\"data\":{\"match_ids\":\"7\",\"ground_name\":\"Green Park\"}}");
        GroundInsightsActivityKt screen = open(ground);
        // Waits for non-empty pace text, which here can only come from the sample.
        LocalServers.runUntil(() -> screen.getGroundInsightsFragment() != null && screen.getGroundInsightsFragment().getBinding() != null
                && screen.getGroundInsightsFragment().getBinding().includeGroundInsights.tvGroundInsightsPacePer.getText().length() > 0);
        FragmentGroundInsightsBinding page = screen.getGroundInsightsFragment().getBinding();
        RawGroundInsightsOverallBinding card = page.includeGroundInsights;
        // visible() in open makes isShown meaningful: the lock is attached and showing.
        assertTrue(card.viewLock.getRoot().isShown());
        assertTrue(LocalServers.shows(card.viewLock.getRoot(), "Pitch figures are for Pro"));
        // Under the lock: the bundled sample ground, not this one's figures.
        assertEquals("Sample Ground", card.tvGroundInsightsGroundName.getText().toString());
        // 60% is the sample's figure; nothing for this ground was served.
        assertEquals("60%", card.tvGroundInsightsPacePer.getText().toString());

        // The last matches, scrolled to, draw the sample's matches under their own lock.
        page.nestedScrollView.scrollTo(0, page.includeCurrentForm.getRoot().getTop());
        // Robolectric does not report scroll changes from drawing, so the hidden
        // dispatchOnScrollChanged is called by reflection. Cards that load when scrolled into view
        // then see the scroll.
        ReflectionHelpers.callInstanceMethod(page.nestedScrollView.getViewTreeObserver(), "dispatchOnScrollChanged");
        // Waits for the last-matches list to bind rows after the scroll.
        LocalServers.runUntil(() -> page.includeCurrentForm.recyclerView.getChildCount() > 0);
        assertTrue(page.includeCurrentForm.viewLock.getRoot().isShown());
        assertTrue(LocalServers.shows(page.includeCurrentForm.recyclerView, "Sample Strikers vs Sample Royals"));
        // Neither card's path was requested for this ground: the user who is not Pro gets only
        // sample data. contains is used, so any path naming this ground counts.
        assertFalse(server.requests().stream().anyMatch(r -> r.path.contains("get-ground-over-all-stats/" + ground)
                || r.path.contains("get-ground-last-matches/" + ground)));
    }

    @Test
    public void aCardIsRequestedOnceHoweverOftenItScrollsIntoView() throws Exception {
        LocalServers.signIn(7, true);
        LocalServers.online();
        // Ground 32.
        int ground = GROUND + 1;
        server.answer("insights/ground/get-metadata-for-ground-insights/" + ground,
                "{\"status\":true,\"data\":{\"match_ids\":\"5\",\"ground_name\":\"Oval\"}}");
        // Only the ground id is passed: no name, no caller tag, and no home or paywall load first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroundInsightsActivityKt.class)
                .putExtra("extra_ground_id", ground);
        // Built without visible(); the test counts requests and reads no views.
        GroundInsightsActivityKt screen = Robolectric.buildActivity(GroundInsightsActivityKt.class, intent).setup().get();
        String overall = "insights/ground/get-ground-over-all-stats/" + ground;
        // Waits until the first overall request has gone out before forcing further visibility
        // checks.
        LocalServers.runUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals(overall)));

        GroundInsightsFragment fragment = screen.getGroundInsightsFragment();
        // Called twice to simulate the card being seen again after its request was sent.
        fragment.checkAllVisibleCardsManually();
        fragment.checkAllVisibleCardsManually();
        // Lets any request posted by the two checks run before counting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Exactly one overall request despite the initial load and the two manual checks.
        assertEquals(1, server.requests().stream().filter(r -> r.path.equals(overall)).count());
    }
}
