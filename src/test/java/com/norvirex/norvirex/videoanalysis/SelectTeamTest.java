package com.norvirex.norvirex.videoanalysis;

import android.view.View;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static com.norvirex.norvirex.api.LocalServers.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The team choice for a video analysis batch, loaded page by page. */
@RunWith(RobolectricTestRunner.class)
public class SelectTeamTest {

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
    public void aFirstLoadWithNoTeamsShowsTheEmptyView() throws Exception {
        LocalServers.signIn(7, false);
        // A true status with an empty data array is the case that must end on the empty view.
        server.answer("videoanalysis/get-batch-list/0", "{\"status\":true,\"data\":[]}");
        SelectTeamActivity screen = Robolectric.buildActivity(SelectTeamActivity.class).setup().get();
        idleUntil(() -> screen.findViewById(R.id.progressBar).getVisibility() == View.GONE);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.viewEmpty).getVisibility());
    }

    @Test
    public void aLaterPageThatFailsKeepsTheTeamsListed() throws Exception {
        LocalServers.signIn(7, false);
        server.answer("videoanalysis/get-batch-list/0", "{\"status\":true,\"page\":{\"next_page\":2,\"datetime\":0},\"data\":[{\"team_id\":3,\"team_name\":\"Blue Star\"}]}");
        // Only create() runs here, so the failing answer below is in place before start, resume
        // and visible put the list on screen.
        ActivityController<SelectTeamActivity> controller = Robolectric.buildActivity(SelectTeamActivity.class).create();
        SelectTeamActivity screen = controller.get();
        idleUntil(() -> screen.findViewById(R.id.progressBar).getVisibility() == View.GONE);

        // The next page, asked for once the list shows its end, fails.
        server.answer("videoanalysis/get-batch-list/0", 500, "{\"status\":false,\"message\":\"Try again later\"}");
        controller.start().resume().visible();
        View list = screen.findViewById(R.id.rvList);
        // The wait also ends on the empty view, so a load that clears the list fails the asserts
        // below instead of waiting on.
        idleUntil(() -> shows(list, "Could not load more") || screen.findViewById(R.id.viewEmpty).getVisibility() == View.VISIBLE);
        assertTrue(shows(list, "Blue Star"));
        assertTrue(shows(list, "Could not load more"));
    }
}
