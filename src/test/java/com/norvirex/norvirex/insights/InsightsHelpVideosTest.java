/*
 * Checks the insights help-videos screen, a tabbed pager whose pages each list the videos the
 * server returns under one insights kind. One local server is shared by the class; each test signs
 * user 7 in as Pro, registers the education-videos answer and builds the activity. One test picks
 * tabs and reads each page's adapter data. The other opens offline, checks that the no-internet
 * view replaces the pager, then goes online and retries.
 */
package com.norvirex.norvirex.insights;

import android.content.Intent;
import android.view.View;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.insights.ground.GroundInsightsActivityTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Insights help videos: each kind's page lists the videos served for it once its tab is picked. */
@RunWith(RobolectricTestRunner.class)
public class InsightsHelpVideosTest {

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

    @Test
    public void eachPageListsItsVideos() throws Exception {
        // The true flag is the Pro case; InsightsHistoryTest passes false for a user without Pro.
        LocalServers.signIn(7, true);
        LocalServers.online();
        // Two kinds are served: one PLAYER_INSIGHTS video and two GROUND_INSIGHTS videos. The
        // assertions expect page 0 to show the first kind and page 4 the second.
        server.answer("staticcontent/get-insights-education-videos", "{\"status\":true,\"data\":{"
                + "\"PLAYER_INSIGHTS\":[{\"video_id\":\"v1\",\"name\":\"Reading a wagon wheel\"}],"
                + "\"GROUND_INSIGHTS\":[{\"video_id\":\"v5\",\"name\":\"Pitch figures\"},{\"video_id\":\"v6\",\"name\":\"Toss at a ground\"}]}}");

        InsightsHelpVideosActivityKt screen = Robolectric.buildActivity(InsightsHelpVideosActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), InsightsHelpVideosActivityKt.class)).setup().get();
        // The progress bar going to GONE marks the end of the initial load, after which the tabs
        // are picked.
        LocalServers.idleUntil(() -> screen.binding.progressBar.getVisibility() == View.GONE);
        // A page gets its videos when its tab is picked.
        screen.binding.tabLayout.getTabAt(4).select();
        // Tab 4 is picked before tab 0, so both pages have been visited, and have loaded their
        // videos, before their adapters are read.
        screen.binding.tabLayout.getTabAt(0).select();
        // getFragment takes the page index, which is the same as the tab index picked above.
        InsightsHelpVideosFragmentKt player = (InsightsHelpVideosFragmentKt) screen.getAdapter().getFragment(0);
        InsightsHelpVideosFragmentKt ground = (InsightsHelpVideosFragmentKt) screen.getAdapter().getFragment(4);

        // 2 is the number of GROUND_INSIGHTS entries served.
        assertEquals(2, ground.getInsightsHelpVideoAdapter().getData().size());
        assertEquals("Reading a wagon wheel", player.getInsightsHelpVideoAdapter().getData().get(0).getName());
    }

    @Test
    public void offlineTheNoInternetViewShowsAndRetryLoadsTheVideos() throws Exception {
        // No online() call here, so the screen opens in its offline state.
        LocalServers.signIn(7, true);
        server.answer("staticcontent/get-insights-education-videos", "{\"status\":true,\"data\":{"
                + "\"PLAYER_INSIGHTS\":[{\"video_id\":\"v1\",\"name\":\"Reading a wagon wheel\"}]}}");
        // visible() attaches the activity to a window, which isShown needs in order to report a
        // view as shown.
        InsightsHelpVideosActivityKt screen = Robolectric.buildActivity(InsightsHelpVideosActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), InsightsHelpVideosActivityKt.class)).setup().visible().get();
        View noInternet = screen.findViewById(R.id.layoutNoInternet);
        // Offline, the no-internet layout is shown and the view pager is not.
        assertTrue(noInternet.isShown());
        assertFalse(screen.binding.viewPager.isShown());

        // Going online before clicking retry lets the retried request reach the server.
        LocalServers.online();
        noInternet.findViewById(R.id.btnRetry).performClick();
        // The condition checks that page 0 exists before casting it and reading its adapter, which
        // can still be null at that point.
        LocalServers.runUntil(() -> screen.getAdapter().getFragment(0) != null
                && ((InsightsHelpVideosFragmentKt) screen.getAdapter().getFragment(0)).getInsightsHelpVideoAdapter() != null);
        InsightsHelpVideosFragmentKt player = (InsightsHelpVideosFragmentKt) screen.getAdapter().getFragment(0);
        assertTrue(screen.binding.viewPager.isShown());
        // The retried load fills page 0 with the single PLAYER_INSIGHTS video served.
        assertEquals("Reading a wagon wheel", player.getInsightsHelpVideoAdapter().getData().get(0).getName());
    }
}
