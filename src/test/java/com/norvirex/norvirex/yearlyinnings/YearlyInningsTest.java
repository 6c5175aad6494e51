package com.norvirex.norvirex.yearlyinnings;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.login.PlayerProfileActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A year on a player's profile opens that year's story: its pages are the parts of the year the server sends. */
@RunWith(RobolectricTestRunner.class)
public class YearlyInningsTest {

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
    public void aYearOnTheProfileOpensItsStory() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        server.answer("player/get-player-profile-info/9", "{\"status\":true,\"data\":{\"player_id\":9,\"name\":\"Ravi Kumar\","
                + "\"player_year_story\":[{\"title\":\"2025\",\"value\":\"Your year\"}]}}");
        server.answer("special/get-innings-of-data/9", "{\"status\":true,\"data\":{\"title\":\"Innings of\",\"story_year\":\"2025\","
                + "\"sub_title\":\"Ravi Kumar\",\"story_duration\":5,"
                + "\"award\":{\"title\":\"Awards\",\"statistics\":[{\"title\":\"Player of the match\",\"value\":\"3\"}]},"
                + "\"badges\":{\"title\":\"Badges\",\"count_value\":\"4\",\"statistics\":[{\"title\":\"Century\",\"value\":\"1\"}]},"
                + "\"ground\":{\"title\":\"Home ground\",\"ground_name\":\"Shivaji Park\",\"count_value\":\"12\"}}}");

        PlayerProfileActivity profile = Robolectric.buildActivity(PlayerProfileActivity.class, new Intent().putExtra("playerId", 9)).setup().get();
        TabLayout tabs = profile.findViewById(R.id.tabLayoutPlayer);
        idleUntil(() -> tabs.getTabCount() > 0);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        idleUntil(() -> profile.findViewById(R.id.rvInningsOf) != null && ((RecyclerView) profile.findViewById(R.id.rvInningsOf)).getChildCount() > 0);
        ((RecyclerView) profile.findViewById(R.id.rvInningsOf)).getChildAt(0).performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(PlayerYearlyInningsActivityKt.class.getName(), next.getComponent().getClassName());

        PlayerYearlyInningsActivityKt story = Robolectric.buildActivity(PlayerYearlyInningsActivityKt.class, next).setup().get();
        idleUntil(() -> story.getYearlyInningsModel() != null);
        StandInServer.Request asked = server.requests().stream().filter(r -> r.path.equals("special/get-innings-of-data/9")).findFirst().get();
        assertTrue(asked.query, asked.query.contains("year=2025"));
        // The intro, awards, badges and ground pages.
        assertEquals(4, ((androidx.viewpager.widget.ViewPager) story.findViewById(R.id.viewPagerStories)).getAdapter().getCount());
        idleUntil(() -> "Ravi Kumar".equals(((TextView) story.findViewById(R.id.tvName)).getText().toString()));
        assertEquals("Ravi Kumar", ((TextView) story.findViewById(R.id.tvName)).getText().toString());
    }
}
