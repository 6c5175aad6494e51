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

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;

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
        server.answer("videoanalysis/get-batch-list/0", "{\"status\":true,\"data\":[]}");
        SelectTeamActivity screen = Robolectric.buildActivity(SelectTeamActivity.class).setup().get();
        idleUntil(() -> screen.findViewById(R.id.progressBar).getVisibility() == View.GONE);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.viewEmpty).getVisibility());
    }
}
