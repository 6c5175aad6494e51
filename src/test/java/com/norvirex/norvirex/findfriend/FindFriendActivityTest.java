/*
 * Opens the find-friends screen for the list type given in extra_suggested_type, against a local
 * HTTP server shared by the class whose requests can be inspected. The first test serves one
 * unfollowed player, checks the row's name and city, taps follow, and waits for the button to read
 * the following string. The second serves a first page of ten players with a next page and makes
 * the next page answer with status 500. It then scrolls to the end and checks that the loaded rows
 * stay visible with no empty view.
 */
package com.norvirex.norvirex.findfriend;

import android.view.View;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Find friends: the list the feed's suggestion names opens with the players the stand-in serves,
 * and following one sends the follow and turns its button to "Following".
 */
@RunWith(RobolectricTestRunner.class)
public class FindFriendActivityTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static boolean asked(String path) {
        // True once any recorded request has exactly this path, counting requests from every test
        // that shares the server.
        return server.requests().stream().anyMatch(r -> r.path.equals(path));
    }

    @Test
    public void suggestedPlayersShowAndOneIsFollowed() throws Exception {
        LocalServers.signIn(7, false);
        // is_follow 0 so the row starts unfollowed and the later button change comes from the tap.
        server.answer("findfriends/get-find-friends/suggested", "{\"status\":true,\"data\":{\"message\":\"\",\"count\":1,"
                + "\"players\":[{\"player_id\":9,\"name\":\"Ravi Kumar\",\"city_name\":\"Pune\",\"profile_photo\":\"\","
                + "\"matches\":12,\"runs\":340,\"wickets\":4,\"is_follow\":0,\"is_player_pro\":0}]}}");
        server.answer("player/follow-player", "{\"status\":true,\"data\":{}}");

        // The extra picks which list loads: suggested here, nearby in the next test, each answered
        // on its own path.
        FindFriendActivityKt screen = Robolectric.buildActivity(FindFriendActivityKt.class,
                new android.content.Intent().putExtra("extra_suggested_type", "suggested")).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycleNews);
        idleUntil(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);

        assertEquals("Ravi Kumar", ((TextView) row.findViewById(R.id.tvPlayerName)).getText().toString());
        assertEquals("Pune", ((TextView) row.findViewById(R.id.tvCity)).getText().toString());

        row.findViewById(R.id.btnFollow).performClick();
        // Reads the first child again on each check instead of the row held above, since a rebind
        // can change what that row shows.
        idleUntil(() -> screen.getString(R.string.following).equals(
                ((TextView) list.getChildAt(0).findViewById(R.id.btnFollow)).getText().toString()));
        // Only that player/follow-player was called is checked here, not the request's body.
        assertTrue(asked("player/follow-player"));
        assertEquals(screen.getString(R.string.following),
                ((TextView) list.getChildAt(0).findViewById(R.id.btnFollow)).getText().toString());
    }

    @Test
    public void aFailedNextPageKeepsTheLoadedPlayers() throws Exception {
        LocalServers.signIn(7, false);
        StringBuilder players = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            players.append(i > 1 ? "," : "").append("{\"player_id\":").append(i).append(",\"name\":\"Player ").append(i)
                    .append("\",\"city_name\":\"Pune\",\"profile_photo\":\"\",\"is_follow\":0,\"is_player_pro\":0}");
        }
        // next_page 2 and a count of 20 against ten served players mean more rows exist, so
        // reaching the end is expected to ask for the next page.
        server.answer("findfriends/get-find-friends/nearby", "{\"status\":true,\"page\":{\"next_page\":2,\"datetime\":1},"
                + "\"data\":{\"message\":\"\",\"count\":20,\"players\":[" + players + "]}}");

        FindFriendActivityKt screen = Robolectric.buildActivity(FindFriendActivityKt.class,
                new android.content.Intent().putExtra("extra_suggested_type", "nearby")).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycleNews);
        idleUntil(() -> list.getChildCount() > 0);

        // The next page fails as the user scrolls to the end of the list.
        server.answer("findfriends/get-find-friends/nearby", 500, "{\"status\":false}");
        // Scrolling to the last loaded position is what triggers the next-page request.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // A second request on this path alone could be counted before the failure is handled, so
        // the adapter must also have stopped loading.
        idleUntil(() -> server.requests().stream().filter(r -> r.path.equals("findfriends/get-find-friends/nearby")).count() == 2
                && !screen.getPlayerAdapter().isLoading());

        assertEquals(View.VISIBLE, list.getVisibility());
        // The empty view must stay hidden after the failed page, because loaded rows are still
        // present.
        assertFalse(screen.findViewById(R.id.viewEmpty).getVisibility() == View.VISIBLE);
    }
}
