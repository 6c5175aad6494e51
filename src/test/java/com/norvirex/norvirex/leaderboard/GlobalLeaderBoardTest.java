/*
 * Robolectric tests of the global leaderboard screen, run against a local server started once for
 * the class. Each test answers the batting list path, builds GlobalLeaderBoardActivityKt, and
 * advances the main looper two seconds so the screen's delayed filter handoff runs. It then polls
 * the window with filledList until some page list holds rows. The cases check the rows shown, the
 * lock over the signed-in user's own rank, and that a second filter given while a load is still
 * out decides the rows that end up shown.
 */
package com.norvirex.norvirex.leaderboard;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.util.PaywallConfigManager;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.booking.ServicesTests;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.PaywallConfigModel;

import com.google.gson.Gson;

import java.time.Duration;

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

/** The global leaderboard lists, on its first (leather, batting) page, the rows the stand-in serves. */
@RunWith(RobolectricTestRunner.class)
public class GlobalLeaderBoardTest {

    /**
     * Shared by every test, since startServer and stopServer run once for the class.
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

    /** The page list that shows rows; the other pages stay empty. */
    private static RecyclerView filledList(View view) {
        // A list counts as filled only when it is rvDashboard with at least two items; every
        // answer in this class has two rows, so a page holding fewer is treated as empty.
        if (view.getId() == R.id.rvDashboard && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() >= 2) {
            return (RecyclerView) view;
        }
        // Searches depth-first in child order and returns the first match, so with several filled
        // lists the earliest in the tree wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = filledList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsTheServedBatters() throws Exception {
        LocalServers.signIn(7, false);
        // The answer matches only a request for exactly this path, so the page must ask with these
        // segments for any rows to show.
        server.answer("leaderboard/global/get-global-batting-leaderboard/-1/-1/LEATHER/-1/1/-1/-1/MR",
                "{\"status\":true,\"data\":["
                + "{\"player_id\":21,\"name\":\"Ravi Opener\",\"rank\":1,\"total_runs\":\"812\"},"
                + "{\"player_id\":22,\"name\":\"Sunil Keeper\",\"rank\":2,\"total_runs\":\"640\"}]}");

        GlobalLeaderBoardActivityKt screen = Robolectric.buildActivity(GlobalLeaderBoardActivityKt.class).setup().get();
        // The screen hands the filters to its pages half a second after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idleUntil(() -> filledList(screen.getWindow().getDecorView()) != null);
        RecyclerView list = filledList(screen.getWindow().getDecorView());
        // Only the first row is read from a child view; the second row is read from the adapter's
        // data, which does not need a second laid-out child.
        assertEquals("Ravi Opener", ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
        assertEquals("Sunil Keeper", ((GlobalLeaderBoardAdapter) list.getAdapter()).getData().get(1).getName());
    }

    /** A non-Pro user's own rank is locked: the lock lies over the row with its words, and a tap on it asks how to offer Pro. */
    @Test
    public void theUsersLockedRankShowsTheLockAndItsTapOffersPro() throws Exception {
        LocalServers.signIn(7, false);
        // Sets the paywall config directly instead of loading it through the home screen, locking
        // the ch_leaderboard_rank placement.
        PaywallConfigManager.INSTANCE.updatePaywallConfig(new Gson().fromJson("{\"paywall_config\":[{\"placement_type\":\"ch_leaderboard_rank\","
                + "\"is_locked\":1,\"lock_title\":\"See your rank with Pro\",\"lock_button_text\":\"Unlock\"}]}", PaywallConfigModel.class));
        server.answer("leaderboard/global/get-global-batting-leaderboard/-1/-1/LEATHER/-1/1/-1/-1/MR",
                "{\"status\":true,\"data\":[{\"player_id\":21,\"name\":\"Ravi Opener\",\"rank\":1},"
                + "{\"player_id\":7,\"name\":\"Asha\",\"rank\":2}]}");

        GlobalLeaderBoardActivityKt screen = Robolectric.buildActivity(GlobalLeaderBoardActivityKt.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idleUntil(() -> filledList(screen.getWindow().getDecorView()) != null);
        RecyclerView list = ServicesTests.laidOut(filledList(screen.getWindow().getDecorView()));
        View lock = list.getChildAt(1).findViewById(R.id.viewMainLock);
        // Polled, because the lock's visibility can change after the list first shows.
        idleUntil(() -> lock.getVisibility() == View.VISIBLE);
        ServicesTests.laidOut(list);
        // A size above zero shows that the lock really covers the row, rather than only being
        // marked visible.
        assertTrue(lock.getWidth() > 0 && lock.getHeight() > 0);
        assertEquals("See your rank with Pro", ((TextView) lock.findViewById(R.id.tvLockMessage)).getText().toString());

        lock.findViewById(R.id.lnrUnlockPro).performClick();
        // The tap counts as handled once a redirection config request has been recorded.
        idleUntil(() -> LocalServers.lastRequest(server, "other/homescreen/get-become-pro-redirection-config") != null);
    }

    /** Filters given while the last list request is still out are loaded, not dropped for it. */
    @Test
    public void filtersGivenWhileALoadIsOutAreLoaded() throws Exception {
        LocalServers.signIn(7, false);
        // The three answers share this prefix and differ only in the segment that follows it.
        String batting = "leaderboard/global/get-global-batting-leaderboard/-1/";
        server.answer(batting + "-1/LEATHER/-1/1/-1/-1/MR", "{\"status\":true,\"data\":["
                + "{\"player_id\":21,\"name\":\"Ravi Opener\",\"rank\":1},{\"player_id\":22,\"name\":\"Sunil Keeper\",\"rank\":2}]}");
        server.answer(batting + "2023/LEATHER/-1/1/-1/-1/MR", "{\"status\":true,\"data\":["
                + "{\"player_id\":23,\"name\":\"Old Year\",\"rank\":1},{\"player_id\":24,\"name\":\"Old Second\",\"rank\":2}]}");
        server.answer(batting + "2024/LEATHER/-1/1/-1/-1/MR", "{\"status\":true,\"data\":["
                + "{\"player_id\":25,\"name\":\"New Year\",\"rank\":1},{\"player_id\":26,\"name\":\"New Second\",\"rank\":2}]}");

        GlobalLeaderBoardActivityKt screen = Robolectric.buildActivity(GlobalLeaderBoardActivityKt.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idleUntil(() -> filledList(screen.getWindow().getDecorView()) != null);
        // findFragment returns the fragment that owns the filled list, which is the page whose
        // data is changed next.
        GlobalLeaderBoardListFragment page = FragmentManager.findFragment(filledList(screen.getWindow().getDecorView()));

        page.setLeaderBoardData(-1, "LEATHER", null, new FilterModel("2023", "2023", true), null, null, null, null);
        // The second call comes straight after the first, before the first answer is handled, and
        // the test passes only when the list ends up showing the second filter's rows.
        page.setLeaderBoardData(-1, "LEATHER", null, new FilterModel("2024", "2024", true), null, null, null, null);
        idleUntil(() -> "New Year".equals(page.getAdapter().getData().get(0).getName()));
    }
}
