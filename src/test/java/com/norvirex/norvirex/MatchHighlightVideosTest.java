/*
 * Tests that the match highlight player lists the balls served for a player's batting highlights.
 * User 7 is signed in and a default PremiumFeaturesSettings is stored. The test answers the nudge
 * path with two balls and opens the screen for match 40 and player 7. It then idles until the list
 * has an adapter and checks the item count.
 */
package com.norvirex.norvirex;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.model.PremiumFeaturesSettings;

import java.time.Duration;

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

/** A player's batting highlights of a match, as the highlights nudge opens them, list the served balls. */
@RunWith(RobolectricTestRunner.class)
public class MatchHighlightVideosTest {

    /**
     * Shared by the class; started once before the test and stopped after.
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
    public void battingHighlightsListTheServedBalls() throws Exception {
        LocalServers.signIn(7, false);
        // The premium settings the app keeps from its start-up sync.
        NorviRex.getApp().storePremiumSetting(new PremiumFeaturesSettings());
        // Match 40, player 7, batting: two boundary balls.
        server.answer("highlights/get-highlights-nudge/40/7/batting",
                "{\"status\":true,\"data\":[{\"current_over\":3,\"ball\":\"2\",\"run\":6,\"is_boundry\":1,"
                + "\"commentary\":\"Six over long on\"},{\"current_over\":5,\"ball\":\"1\",\"run\":4,\"is_boundry\":1,"
                + "\"commentary\":\"Four through cover\"}]}");

        // The match and player ids here must match those in the answered path for the served balls
        // to be listed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchHighlightVideoPlayerActivity.class)
                .putExtra("playerId", 7).putExtra("match_id", 40).putExtra("activity_title", "Asha's highlights");
        MatchHighlightVideoPlayerActivity screen =
                Robolectric.buildActivity(MatchHighlightVideoPlayerActivity.class, intent).setup().get();
        // The screen hands the match and player to its page half a second after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = screen.findViewById(R.id.recyclerViewHighlight);
        // Waits for the page's request to be answered and the list to get its adapter.
        idleUntil(() -> list.getAdapter() != null);
        // Two items, one for each served ball.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
