/*
 * Reaches the live match insights screen from a live match's scoreboard and checks what it shows
 * for match 90. The test answers the scoreboard's match-info call and the three live insights
 * calls, waits for the scoreboard to flag the match as live, calls gotMatchInsights, and builds
 * the insights activity from the intent that call started. It then reads the title and the section
 * lists of the batting and bowling pages. In each list a header entry is followed by player
 * entries.
 */
package com.norvirex.norvirex.insights;

import android.content.Intent;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.insights.ground.GroundInsightsActivityTest;
import com.norvirex.norvirex.model.SuggestedBattingSection;
import com.norvirex.norvirex.model.SuggestedBowlingSection;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Live match insights, opened from a live match's scoreboard: the title names the two sides of the
 * live score, the batting order page lists the positions and players served, the bowling page the
 * over slots and bowlers.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveMatchInsightsTest {

    /**
     * One match id is used in every path and in the scoreboard intent, so all the answers belong
     * to the same match.
     */
    private static final int MATCH = 90;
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
    public void liveInsightsShowTheServedOrders() throws Exception {
        LocalServers.signIn(7, true);
        LocalServers.online();
        // The match-info answer feeds the scoreboard, which must flag the match as live before
        // gotMatchInsights is called.
        server.answer("scorecard/v5/get-match-info/" + MATCH, "{\"status\":true,\"data\":{\"match_id\":90,\"type\":1,"
                + "\"team_a\":\"Lions\",\"team_b\":\"Tigers\",\"match_inning\":1}}");
        // The team_a and team_b names in the live score give the title, as in "Lions vs Tigers".
        server.answer("insights/match/live/get-match-score/" + MATCH, "{\"status\":true,\"data\":{\"match_inning\":1,"
                + "\"team_a\":{\"id\":1,\"name\":\"Lions\"},\"team_b\":{\"id\":2,\"name\":\"Tigers\"}}}");
        // The titles entry pairs the key first with the header Opener, and batting_order's first
        // holds Ravi Kumar, so the list reads header, then player.
        server.answer("insights/match/live/get-suggested-batting-order-insights/" + MATCH, "{\"status\":true,\"data\":{\"team_id\":1,"
                + "\"titles\":[{\"first\":\"Opener\"},{\"second\":\"Opener\"}],"
                + "\"batting_order\":{\"first\":[{\"player_id\":5,\"player_name\":\"Ravi Kumar\"}]}}}");
        // One over slot with one bowler gives a header entry, Overs 1-6, followed by an entry for
        // Dev Rao.
        server.answer("insights/match/live/get-suggested-bowling-order-insights/" + MATCH, "{\"status\":true,\"data\":{"
                + "\"bowling_order\":[{\"over_slot\":\"Overs 1-6\",\"players\":[{\"player_id\":8,\"player_name\":\"Dev Rao\",\"eco\":\"6.5\",\"wk\":[]}]}]}}");

        ScoreBoardActivity scoreboard = Robolectric.buildActivity(ScoreBoardActivity.class,
                ScoreBoardActivity.getStartIntent(RuntimeEnvironment.getApplication(), MATCH, null)).setup().get();
        // gotMatchInsights is called only after the scoreboard reports the match as live.
        LocalServers.idleUntil(() -> scoreboard.isLiveMatch);
        scoreboard.gotMatchInsights("scoreboard");
        // The insights activity is built from the intent gotMatchInsights started, so it receives
        // the extras the scoreboard passes.
        Intent next = shadowOf(scoreboard).getNextStartedActivity();
        LiveMatchInsightsActivityKt screen = Robolectric.buildActivity(LiveMatchInsightsActivityKt.class, next).setup().get();

        CommonPagerAdapter pages = screen.getAdapter();
        // The batting page at index 0 and the bowling page at index 2 are the same fragment class;
        // the bowling one is read through getAdapterBowling.
        SuggestesBattingOrderFragmentKt batting = (SuggestesBattingOrderFragmentKt) pages.getFragment(0);
        SuggestesBattingOrderFragmentKt bowling = (SuggestesBattingOrderFragmentKt) pages.getFragment(2);
        // The condition holds only once both adapters exist, since getData is called on each of
        // them below.
        LocalServers.idleUntil(() -> batting.getAdapter() != null && bowling.getAdapterBowling() != null);

        assertEquals("Lions vs Tigers", screen.getSupportActionBar().getTitle().toString());
        // In each list, index 0 is the section header and index 1 the first player under it, held
        // in the field t.
        assertEquals("Opener", ((SuggestedBattingSection) batting.getAdapter().getData().get(0)).header);
        assertEquals("Ravi Kumar", ((SuggestedBattingSection) batting.getAdapter().getData().get(1)).t.getPlayerName());
        assertEquals("Overs 1-6", ((SuggestedBowlingSection) bowling.getAdapterBowling().getData().get(0)).header);
        assertEquals("Dev Rao", ((SuggestedBowlingSection) bowling.getAdapterBowling().getData().get(1)).t.getPlayerName());
    }
}
