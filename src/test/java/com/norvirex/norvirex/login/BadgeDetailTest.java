/*
 * Opens the badge detail screen for one badge id and player id, with the server answering that
 * pair's badge request. The test waits for the served badge name to appear, then checks the
 * formatted unlock date and that the negative button starts the badges leaderboard. The server is
 * started once before the class and stopped after it.
 */
package com.norvirex.norvirex.login;

import android.content.Intent;
import android.widget.TextView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.leaderboard.BadgesLeaderBoardActivityKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A badge opened from a player's badges shows the served badge and leads to its leaderboard. */
@RunWith(RobolectricTestRunner.class)
public class BadgeDetailTest {

    /**
     * Started once and shared by every test in the class.
     */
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
    public void unlockedBadgeLeadsToItsLeaderboard() throws Exception {
        LocalServers.signIn(7, false);
        // The path ends in the gamification id and player id, 4 and 7, the same values put as
        // extras below, so the screen's request is the one answered; has_leaderboard is 1.
        server.answer("gamification/get-player-badge-info/4/7",
                "{\"status\":true,\"data\":{\"gamification_id\":4,\"player_id\":7,\"player_name\":\"Asha\","
                + "\"badge_name\":\"Centurion\",\"type\":\"ALL_MATCHES\",\"is_unlocked\":1,"
                + "\"unlocked_at\":\"2026-03-01 10:00:00\",\"has_leaderboard\":1}}");

        // The player's badges open the badge by this name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BadgeDetailActivityV1Kt.class).putExtra("gamification_id", 4).putExtra("playerId", 7);
        BadgeDetailActivityV1Kt screen = Robolectric.buildActivity(BadgeDetailActivityV1Kt.class, intent).setup().get();
        TextView name = screen.findViewById(R.id.tvBadgeName);
        // The test waits for the served badge name before reading the date field, so the date is
        // checked only once the answer is on screen.
        idleUntil(() -> "Centurion".contentEquals(name.getText()));
        assertEquals("Unlocked on 01 Mar, 2026", ((TextView) screen.findViewById(R.id.tvActivatedDate)).getText().toString());

        // getNextStartedActivity takes the intent the click started, and only its target class
        // name is compared.
        screen.findViewById(R.id.btnNegative).performClick();
        assertEquals(BadgesLeaderBoardActivityKt.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
