package com.norvirex.norvirex;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.home.ExploreHomeActivityKt;
import com.norvirex.norvirex.model.PremiumFeaturesSettings;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A highlight of the Watch page opens that player's highlight balls of the match: they are listed and the first plays with its commentary. */
@RunWith(RobolectricTestRunner.class)
public class PlayerHighlightVideosTest {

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
    public void aWatchedHighlightListsThePlayersBallsAndPlaysTheFirst() throws Exception {
        LocalServers.signIn(7, true);
        NorviRex.getApp().storePremiumSetting(new PremiumFeaturesSettings());
        server.answer("match/get-live-stream-videos", "{\"status\":true,\"data\":[]}");
        server.answer("highlights/get-feed-highlights", "{\"status\":true,\"data\":[{\"match_id\":40,\"player_id\":21,"
                + "\"player_name\":\"Ravi Kumar\",\"summary\":\"72 (45)\",\"ball_type\":\"6\",\"video_url\":\"\"}]}");
        server.answer("highlights/get-match-highlights/21/40", "{\"status\":true,\"data\":["
                + "{\"match_id\":40,\"player_name\":\"Ravi Kumar\",\"ball\":\"5.0\",\"type\":\"6\",\"commentary\":\"Lofted over long-on\",\"video_url\":\"\"},"
                + "{\"match_id\":40,\"player_name\":\"Ravi Kumar\",\"ball\":\"7.3\",\"type\":\"4\",\"commentary\":\"Cut past point\",\"video_url\":\"\"}]}");

        Intent explore = new Intent(RuntimeEnvironment.getApplication(), ExploreHomeActivityKt.class)
                .putExtra("Content Type", ExploreHomeActivityKt.ContentType.HIGHLIGHTS);
        ExploreHomeActivityKt home = Robolectric.buildActivity(ExploreHomeActivityKt.class, explore).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView feed = home.findViewById(R.id.recyclerViewHighlight);
        idleUntil(() -> feed.getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        feed.getChildAt(0).performClick();
        idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayerHighlightVideosActivity.class.getName(), next.getComponent().getClassName());

        PlayerHighlightVideosActivity screen = Robolectric.buildActivity(PlayerHighlightVideosActivity.class, next).setup().get();
        RecyclerView balls = screen.findViewById(R.id.recyclerviewBallVideos);
        idleUntil(() -> balls.getChildCount() == 2);
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("highlights/get-match-highlights/21/40")));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layBottom).getVisibility());
        assertEquals("4", ((TextView) balls.getChildAt(1).findViewById(R.id.tvBallText)).getText().toString());
        // The first ball plays: an over's last ball "5.0" reads as "4.6".
        assertEquals("4.6", ((TextView) screen.findViewById(R.id.tvBall)).getText().toString());
        assertEquals("Lofted over long-on", ((TextView) screen.findViewById(R.id.tvBallDetailExtra)).getText().toString());
    }
}
