/*
 * Starts the home screen with an invitation link as its data and waits for the server to record a
 * join request. It then checks that the request carries the team id and the time taken from the
 * link's path. The class-wide server answers the home-screen tabs and the team-with-players lookup
 * for team 5.
 */
package com.norvirex.norvirex.team;

import android.content.Intent;
import android.net.Uri;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.booking.ServicesTests;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;

/**
 * Joining a team by its invitation link: the home screen opened on the link shows the team, and a
 * user who is not yet a member is sent to the server as joining it, with the link's time.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinTeamByLinkTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
        // Answers the home-screen tabs the home screen asks for when it starts.
        LocalServers.answerHomeScreen(server, "[{\"title\":\"Home\",\"type\":\"HOME\"},{\"title\":\"My Cricket\",\"type\":\"MY_CRICKET\"}]");
        // The team's only player has id 11, not the signed-in 7. The user is therefore not a
        // member, and the link should lead to a join.
        server.answer("team/get-team-with-players/5", "{\"status\":true,\"data\":{\"team_id\":5,\"team_name\":\"Strikers\","
                + "\"players\":[{\"player_id\":11,\"name\":\"Ravi Kumar\",\"is_captain\":1}]}}");
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Test
    public void linkJoinsTheTeam() throws Exception {
        LocalServers.online();
        // Signs in as user 7, who is absent from team 5's players answered above.
        LocalServers.signIn(7, false);
        Intent link = new Intent(RuntimeEnvironment.getApplication(), NewsFeedActivity.class)
                .setData(Uri.parse("https://norvirex.example/invite-team/5/1700000000"));
        Robolectric.buildActivity(NewsFeedActivity.class, link).setup();
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("player/join-player-to-team")));

        JSONObject body = new JSONObject(server.requests().stream()
                .filter(r -> r.path.equals("player/join-player-to-team")).findFirst().get().body);
        assertEquals(5, body.getInt("team_id"));
        assertEquals(1700000000L, body.getLong("link_datetime"));
    }
}
