/*
 * Robolectric tests of GlobalSearchActivityV2 against a StandInServer shared by the class. Before
 * each test user 7 signs in, and the server answers the search-tab request with one quick option,
 * "Live matches", and two search categories: Player (type_id 2) and Match (type_id 4). Each test
 * waits for "Live matches" to be shown, which means that tab data has loaded. A search is a
 * request to search/global-search-all/ followed by the category's type_id and the typed text. The
 * checks use the shows helper, which looks for text in a view tree.
 */
package com.norvirex.norvirex.search;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.GlobalSearchActivityV2;
import com.norvirex.norvirex.GlobalSearchFragmentV1Kt;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import static com.norvirex.norvirex.api.LocalServers.shows;
import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static com.norvirex.norvirex.api.LocalServers.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Global search: the text typed is searched in the selected type and the stand-in's results show. */
@RunWith(RobolectricTestRunner.class)
public class GlobalSearchActivityV2Test {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        LocalServers.signIn(7, false);
        // The order of search_categories sets the order of the search kinds listed: Player first,
        // Match second. The match test relies on that when it taps index 1.
        server.answer("search/v2/global-search-tab-android", "{\"status\":true,\"data\":{\"quick_options\":{\"title\":\"Go to\","
                + "\"options\":[{\"title\":\"Live matches\",\"type\":\"live_matches\"}]},\"suggestions\":[{\"name\":\"Start a match\",\"type\":\"start_match\"}],"
                + "\"search_feature\":[],\"search_categories\":[{\"name\":\"Player\",\"type_id\":\"2\"},{\"name\":\"Match\",\"type_id\":\"4\"}]}}");
    }

    @Test
    public void typedNameShowsThePlayersTheServerFinds() throws Exception {
        // Answered at type 2 because a search started from the keyboard goes to the Player
        // category, as the path asserted at 212 shows.
        server.answer("search/global-search-all/2/Virat", "{\"status\":true,\"data\":[{\"player_id\":18,\"name\":\"Virat K\",\"city_name\":\"Delhi\"},"
                + "{\"player_id\":19,\"name\":\"Virat S\",\"city_name\":\"Pune\"}]}");
        GlobalSearchActivityV2 screen = Robolectric.buildActivity(GlobalSearchActivityV2.class).setup().get();
        View root = screen.getWindow().getDecorView();
        idleUntil(() -> shows(root, "Live matches"));
        assertTrue(shows(root, "Live matches"));

        EditText search = screen.findViewById(R.id.edtToolSearch);
        search.setText("Virat");
        // Sends the keyboard's search action, which starts the search without a tap on a search
        // kind.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> shows(root, "Virat S"));

        assertTrue(shows(root, "Virat K"));
        assertTrue(shows(root, "Virat S"));
        // reduce((a, b) -> b) keeps the last matching request, so the check is on the newest
        // search, not an earlier one.
        StandInServer.Request request = server.requests().stream()
                .filter(r -> r.path.startsWith("search/global-search-all/")).reduce((a, b) -> b).get();
        assertEquals("search/global-search-all/2/Virat", request.path);
        // The header carries token-7, the token for user 7 signed in at 188.
        assertEquals("token-7", request.header("Authorization"));

        // The player opened from the results is among the recent searches the next time.
        View results = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GlobalSearchFragmentV1Kt && f.isVisible()).findFirst().get().requireView();
        ((RecyclerView) results.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // A fresh activity: Virat K in its recent list means the opened result was kept after the
        // first activity.
        GlobalSearchActivityV2 again = Robolectric.buildActivity(GlobalSearchActivityV2.class).setup().get();
        idleUntil(() -> shows(again.findViewById(R.id.recyclerRecentView), "Virat K"));
    }

    @Test
    public void theMatchTabShowsTheMatchesTheServerFinds() throws Exception {
        server.answer("search/global-search-all/4/Final", "{\"status\":true,\"data\":[{\"match_id\":31,\"type\":3,"
                + "\"tournament_name\":\"City Cup\",\"team_a\":\"Lions\",\"team_b\":\"Tigers\",\"match_summary\":\"Lions won by 5 runs\"}]}");
        GlobalSearchActivityV2 screen = Robolectric.buildActivity(GlobalSearchActivityV2.class).setup().get();
        View root = screen.getWindow().getDecorView();
        idleUntil(() -> shows(root, "Live matches"));

        // The text typed lists the kinds to search it in; the second is Match.
        ((EditText) screen.findViewById(R.id.edtToolSearch)).setText("Final");
        // Typing without pressing search lists the search kinds; the test waits until both
        // categories are shown.
        RecyclerView kinds = screen.findViewById(R.id.recyclerViewSearchType);
        runUntil(() -> kinds.getChildCount() == 2);
        // Index 1 is Match, type_id 4, so the request path becomes
        // search/global-search-all/4/Final.
        kinds.getChildAt(1).performClick();
        runUntil(() -> shows(root, "Tigers"));

        assertTrue(shows(root, "City Cup"));
        assertTrue(shows(root, "Lions won by 5 runs"));
    }

    @Test
    public void emptyTextIsNotSearched() throws Exception {
        GlobalSearchActivityV2 screen = Robolectric.buildActivity(GlobalSearchActivityV2.class).setup().get();
        idleUntil(() -> shows(screen.getWindow().getDecorView(), "Live matches"));

        EditText search = screen.findViewById(R.id.edtToolSearch);
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Empty text brings up the search_validation message instead of a request.
        idleUntil(() -> shows(screen.getWindow().getDecorView(), screen.getString(R.string.search_validation)));

        // No global-search-all request was made, so the empty text never reached the server.
        assertFalse(server.requests().stream().anyMatch(r -> r.path.startsWith("search/global-search-all/")));
    }
}
