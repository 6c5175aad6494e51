/*
 * Covers the screen that lists the matches in which a player earned a badge. The first test opens
 * the badge detail, waits for its button to offer all matches, and feeds the intent it starts to
 * the match list, which must show both served matches and ask with a page size of 12. The second
 * test opens the list directly, refreshes it with new data, loads one more page, and checks that
 * the appended row opens its own match. Answers on the same path are swapped between steps to
 * stand for each new server response.
 */
package com.norvirex.norvirex.insights;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.booking.ServicesTests;
import com.norvirex.norvirex.login.BadgeDetailActivityV1Kt;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.PlayerBadgeData;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A badge won in several matches opens the list of those matches, as the server serves them. */
@RunWith(RobolectricTestRunner.class)
public class BadgeMatchesTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aBadgeWonInTwoMatchesListsThem() throws Exception {
        LocalServers.signIn(7, false);
        // total_value 2 matches the two matches served below.
        server.answer("gamification/get-player-badge-info/5/7", "{\"status\":true,\"data\":{\"gamification_id\":5,\"player_id\":7,"
                + "\"badge_name\":\"Fifty maker\",\"type\":\"PER_MATCH\",\"is_unlocked\":1,\"total_value\":2}}");
        server.answer("player/get-player-badge-matches/5/7", "{\"status\":true,\"data\":[{\"match_id\":31,\"team_a\":\"Lions\",\"team_b\":\"Tigers\"},"
                + "{\"match_id\":32,\"team_a\":\"Lions\",\"team_b\":\"Eagles\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BadgeDetailActivityV1Kt.class).putExtra("gamification_id", 5).putExtra("playerId", 7);
        BadgeDetailActivityV1Kt badge = Robolectric.buildActivity(BadgeDetailActivityV1Kt.class, intent).setup().get();
        TextView button = badge.findViewById(R.id.btnNegative);
        // The button shows the view-all label once the badge info has loaded, so the click must
        // wait for it.
        idleUntil(() -> button.getText().toString().equals(badge.getString(R.string.view_all_matches)));

        button.performClick();
        // The started intent is built into MatchesInsightsOrderActivity, so the list gets exactly
        // the extras the badge screen sent.
        Intent open = shadowOf(badge).getNextStartedActivity();
        MatchesInsightsOrderActivity matches = Robolectric.buildActivity(MatchesInsightsOrderActivity.class, open).setup().get();
        RecyclerView list = matches.findViewById(R.id.rvMatches);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);

        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("player/get-player-badge-matches/5/7") && r.query.contains("pagesize=12")));
    }

    /** After a refresh, a match of the next page opens its own squad from its row. */
    @Test
    public void aMatchOfAPageAfterARefreshOpensFromItsRow() throws Exception {
        LocalServers.signIn(7, false);
        String path = "player/get-player-badge-matches/5/7";
        // next_page 2 leaves a further page available after this one.
        server.answer(path, "{\"status\":true,\"data\":[{\"match_id\":31,\"type\":1},{\"match_id\":32,\"type\":1}],\"page\":{\"next_page\":2,\"datetime\":5}}");
        // Built directly as the extra, so this test skips the badge screen.
        PlayerBadgeData badge = new PlayerBadgeData();
        badge.setGamificationId(5);
        badge.setPlayerId(7);
        badge.setBadgeName("Fifty maker");
        MatchesInsightsOrderActivity matches = Robolectric.buildActivity(MatchesInsightsOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MatchesInsightsOrderActivity.class).putExtra("extra_badge", badge)).setup().get();
        idleUntil(() -> matches.getAdapter() != null && matches.getAdapter().getData().size() == 2);

        // A refresh must replace the list, so the wait below checks that item 0 becomes match 41.
        server.answer(path, "{\"status\":true,\"data\":[{\"match_id\":41,\"type\":1},{\"match_id\":42,\"type\":1}],\"page\":{\"next_page\":2,\"datetime\":5}}");
        matches.onRefresh();
        idleUntil(() -> ((MultipleMatchItem) matches.getAdapter().getData().get(0)).getMatchId() == 41);
        // One item and next_page 0: the load below appends it, making three rows.
        server.answer(path, "{\"status\":true,\"data\":[{\"match_id\":43,\"type\":1}],\"page\":{\"next_page\":0,\"datetime\":5}}");
        matches.onLoadMoreRequested();
        idleUntil(() -> matches.getAdapter().getData().size() == 3);

        RecyclerView list = ServicesTests.laidOut((RecyclerView) matches.findViewById(R.id.rvMatches));
        // Scrolling brings position 2 on screen; findViewHolderForAdapterPosition returns null for
        // a position with no bound holder.
        list.scrollToPosition(2);
        ServicesTests.laidOut(list);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvSquad).performClick();
        // The appended row must open match 43, its own id.
        assertEquals(43, shadowOf(matches).getNextStartedActivity().getIntExtra("match_id", 0));
    }
}
