/*
 * Checks that the My Teams page inside the home screen's My Cricket tab lists the teams the server
 * sends. The server answers the home-screen tabs and team/get-my-teams once for the class. The
 * test signs in, opens the home activity, switches to the teams tab and polls down the fragment
 * tree until the nested teams page holds both teams, then checks the list adapter and the first
 * row.
 */
package com.norvirex.norvirex.home;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.booking.ServicesTests;
import com.norvirex.norvirex.matches.MyTeamsFragment;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Teams page of the My Cricket tab: its first page lists the user's teams the server sends. */
@RunWith(RobolectricTestRunner.class)
public class MyTeamsHomeTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
        LocalServers.answerHomeScreen(server, "[{\"title\":\"Home\",\"type\":\"HOME\"},{\"title\":\"My Cricket\",\"type\":\"MY_CRICKET\"}]");
        server.answer("team/get-my-teams", "{\"status\":true,\"data\":[{\"team_id\":5,\"team_name\":\"Strikers\",\"city_name\":\"Pune\"},"
                + "{\"team_id\":6,\"team_name\":\"Royals\",\"city_name\":\"Nagpur\"}]}");
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    /**
     * Returns null for a null parent, so a chained lookup yields null, rather than throwing, while
     * the tab's fragments are not yet created; otherwise it returns the first child of the given
     * type.
     */
    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        return parent == null ? null : parent.getChildFragmentManager().getFragments().stream()
                .filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    /**
     * The lookup goes from the MY_CRICKET tag to MyTeamsHomeFragmentKt and then to
     * MyTeamsFragment, and is null until all three exist.
     */
    private static MyTeamsFragment teamsPage(NewsFeedActivity home) {
        Fragment myCricket = home.getSupportFragmentManager().findFragmentByTag("MY_CRICKET");
        return child(child(myCricket, MyTeamsHomeFragmentKt.class), MyTeamsFragment.class);
    }

    @Test
    public void teamsPageListsMyTeams() throws Exception {
        LocalServers.online();
        LocalServers.signIn(7, false);
        NewsFeedActivity home = Robolectric.buildActivity(NewsFeedActivity.class).setup().get();
        // The second menu item's title reads My Cricket only once the served tab list has been
        // applied.
        idleUntil(() -> "My Cricket".contentEquals(home.bottomNavigationView.getMenu().getItem(1).getTitle()));

        home.setMyTeamsTab();
        // The tab and its pages are switched on delayed posts, so the clock moves on while waiting.
        idleUntil(() -> {
            // Each poll moves the clock on 100 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            MyTeamsFragment page = teamsPage(home);
            return page != null && page.teams.size() == 2;
        });

        MyTeamsFragment page = teamsPage(home);
        RecyclerView list = ServicesTests.laidOut(page.rvTeams);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Strikers", ((TextView) list.getChildAt(0).findViewById(R.id.tvTeamName)).getText().toString());
        // The second team is read from the page's data list rather than from a row.
        assertEquals("Royals", page.teams.get(1).getName());
    }
}
