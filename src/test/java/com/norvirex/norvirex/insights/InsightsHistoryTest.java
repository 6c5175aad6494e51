/*
 * Opens the insights history screen the way a user does, from a click on the Pro privileges
 * screen, and checks which pages it builds and what the first one loads. openFromProPrivileges
 * captures the intent that click starts and builds the history activity from it, so the extras
 * passed between the two screens are covered. A Pro user gets four pages: the first lists players
 * from the history call made with type=player, and tapping a row starts the player insights
 * screen. A user without Pro gets two pages, the first a matches fragment whose call carries
 * type=match.
 */
package com.norvirex.norvirex.insights;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.insights.player.PlayerInsightsActivity;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The insights history: from the Pro privileges screen, the players whose insights a Pro user opened
 * are listed from the history call, and a tap opens that player's insights. Without Pro only the
 * match and tournament pages are there.
 */
@RunWith(RobolectricTestRunner.class)
public class InsightsHistoryTest {

    /**
     * Shared by both tests; created before the first test and stopped after the last.
     */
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
     * Builds the history screen from the intent the tvMyInsights click started, then advances the
     * main looper 600 ms so that work posted with a delay runs before the caller reads the pager.
     */
    private static InsightsHistoryActivityKt openFromProPrivileges() {
        ProPrivilegesActivityKt pro = Robolectric.buildActivity(ProPrivilegesActivityKt.class).setup().get();
        pro.findViewById(R.id.tvMyInsights).performClick();
        // getNextStartedActivity returns the intent recorded for the click, which carries whatever
        // extras the privileges screen set.
        Intent next = shadowOf(pro).getNextStartedActivity();
        InsightsHistoryActivityKt history = Robolectric.buildActivity(InsightsHistoryActivityKt.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return history;
    }

    @Test
    public void thePlayersViewedAreListedAndOpenTheirInsights() throws Exception {
        LocalServers.signIn(7, true);
        LocalServers.online();
        // Two players are served: Ravi Kumar, id 21, in row 0 and Meena Rao in row 1. The row
        // assertion and the click check rely on this order.
        server.answer("insights/get-insights-history", "{\"status\":true,\"data\":[{\"player_id\":21,\"name\":\"Ravi Kumar\"},"
                + "{\"player_id\":22,\"name\":\"Meena Rao\"}]}");
        InsightsHistoryActivityKt history = openFromProPrivileges();
        CommonPagerAdapter pages = (CommonPagerAdapter) ((ViewPager) history.findViewById(R.id.pager)).getAdapter();
        // A Pro user gets four pages, against two in the test without Pro.
        assertEquals(4, pages.getCount());
        // The players page uses a RecyclerView with the id rvMatches.
        RecyclerView grid = pages.getFragment(0).getView().findViewById(R.id.rvMatches);
        LocalServers.idleUntil(() -> grid.getChildCount() == 2);

        assertEquals("Meena Rao", ((TextView) grid.getChildAt(1).findViewById(R.id.tvPlayerName)).getText().toString());
        // The history call for the players page carries type=player in its query.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("insights/get-insights-history") && r.query.contains("type=player")));
        // Tapping row 0 must start PlayerInsightsActivity with playerId 21, the id served for that
        // row; 0 is returned if the extra is missing.
        grid.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals(PlayerInsightsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(21, open.getIntExtra("playerId", 0));
    }

    @Test
    public void withoutProOnlyMatchesAndTournamentsAreShown() throws Exception {
        // false signs user 7 in without Pro.
        LocalServers.signIn(7, false);
        LocalServers.online();
        InsightsHistoryActivityKt history = openFromProPrivileges();
        CommonPagerAdapter pages = (CommonPagerAdapter) ((ViewPager) history.findViewById(R.id.pager)).getAdapter();
        assertEquals(2, pages.getCount());
        assertTrue(pages.getFragment(0) instanceof MatchesInsightsViewedFragment);
        // The r.query != null check skips requests that have no query string; the match page's
        // call carries type=match.
        LocalServers.idleUntil(() -> server.requests().stream().anyMatch(r -> r.query != null && r.query.contains("type=match")));
        assertTrue(server.requests().stream().anyMatch(r -> r.query != null && r.query.contains("type=match")));
    }
}
