/*
 * A single Robolectric test of the suggested-players screen. Two popular cricketers are served,
 * the test waits for both rows, taps Follow on the first, and then checks the recorded follow
 * request and each row's button label.
 */
package com.norvirex.norvirex.user;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import static org.junit.Assert.assertTrue;

/** Follow suggested cricketers: the stand-in's players show, and following one sends it and marks the row. */
@RunWith(RobolectricTestRunner.class)
public class FollowPlayersTest {

    /**
     * Set before the test and stopped after it by the class-level hooks.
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
    public void followingASuggestedPlayerSendsItAndMarksTheRow() throws Exception {
        LocalServers.signIn(7, false);
        server.answer("newsfeed/get-popular-cricketers", "{\"status\":true,\"data\":[{\"player_id\":21,\"name\":\"Smriti M\","
                + "\"city_name\":\"Mumbai\",\"is_follow\":0},{\"player_id\":22,\"name\":\"Jhulan G\",\"city_name\":\"Kolkata\",\"is_follow\":0}]}");
        server.answer("player/follow-player", "{\"status\":true,\"data\":{\"message\":\"Followed\"}}");
        SuggestedPlayerToFollowActivityKt screen = Robolectric.buildActivity(SuggestedPlayerToFollowActivityKt.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycleNews);
        // Exactly two, matching the two entries in the served data.
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals("Smriti M", ((TextView) list.getChildAt(0).findViewById(R.id.tvPlayerName)).getText().toString());

        list.getChildAt(0).findViewById(R.id.btnFollow).performClick();
        // Compared with the app's own string resource, so the check does not depend on the label's
        // wording or locale.
        idleUntil(() -> ((TextView) list.getChildAt(0).findViewById(R.id.btnFollow)).getText().toString().equals(screen.getString(R.string.following)));

        // findFirst().get() throws if no follow request was recorded, which fails the test.
        StandInServer.Request follow = server.requests().stream().filter(r -> r.path.equals("player/follow-player")).findFirst().get();
        // Only checks that the body contains the first row's player_id. The body itself is the
        // failure message.
        assertTrue(follow.body, follow.body.contains("21"));
        assertEquals(screen.getString(R.string.following), ((TextView) list.getChildAt(0).findViewById(R.id.btnFollow)).getText().toString());
        // The untouched second row still reads Follow, so only the tapped row changed.
        assertEquals(screen.getString(R.string.follow), ((TextView) list.getChildAt(1).findViewById(R.id.btnFollow)).getText().toString());
    }
}
