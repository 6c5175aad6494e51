/*
 * Drives the home screen's My Cricket match lists under Robolectric against one local server, with
 * each test setting the answers it needs per path before it opens the screen. The server starts
 * once for the class with the config, news-feed and notification answers the home screen asks for.
 * Each test then adds its own match, filter or blank-state answers. openMyCricket signs in, builds
 * NewsFeedActivity and switches to the my-matches tab, and the tests poll with idleUntil or
 * runUntil until the rows or requests they expect appear. Taps are checked through the Intent that
 * Robolectric records as the next started activity, and that activity is built by hand only when
 * the test goes on into it.
 */
package com.norvirex.norvirex;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.filter.FilterCommonActivity;
import com.norvirex.norvirex.home.ExploreHomeActivityKt;
import com.norvirex.norvirex.home.MatchesHomeFragmentKt;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My Cricket's match list from the home screen: the matches the server serves, a tap opens that match's
 * scorecard; an empty list's message; the filters chosen reload the list.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchListTest {

    /**
     * One page with next_page 0 and two matches; only match 301 carries innings, so the first row
     * can show 160/6 against 161/6, while the second match is checked only through the adapter's
     * data.
     */
    private static final String MATCHES = "{\"status\":true,\"page\":{\"next_page\":0},\"data\":["
            + "{\"match_id\":301,\"type\":3,\"match_inning\":1,\"match_type\":\"Limited Overs\",\"match_result\":\"Resulted\",\"win_by\":\"4 wickets\","
            + "\"match_summary\":\"Tigers won by 4 wickets\",\"team_a\":\"Lions\",\"team_b\":\"Tigers\","
            + "\"team_a_innings\":[{\"inning\":1,\"score_summary\":\"160/6\",\"over_summary\":\"(20.0 Ov)\"}],"
            + "\"team_b_innings\":[{\"inning\":2,\"score_summary\":\"161/6\",\"over_summary\":\"(18.2 Ov)\"}]},"
            + "{\"match_id\":302,\"type\":3,\"match_type\":\"Limited Overs\",\"match_result\":\"Resulted\",\"win_by\":\"10 runs\","
            + "\"match_summary\":\"Hawks won by 10 runs\",\"team_a\":\"Hawks\",\"team_b\":\"Eagles\"}]}";

    /**
     * Blank-state answer: message fills tvDetail, primary_button_text the primary button and
     * secondary_button_text the secondary button that the nearby-matches test taps.
     */
    private static final String BLANK = "{\"status\":true,\"data\":{\"message\":\"No matches yet. Start one and it shows here.\","
            + "\"primary_button_text\":\"Start a match\",\"secondary_button_text\":\"Matches near you\","
            + "\"language_videos\":[{\"video_id\":\"abc123\",\"video_lang\":\"en\",\"language_name\":\"English\",\"video_start_time\":0}]}}";

    /**
     * Shared by every test in the class and stopped only after all of them, so requests() keeps
     * growing across tests; that is why the tests count from a "before" index.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        // With no data folder given, only the answers set here and in each test carry content.
        server = LocalServers.start(null);
        // The app config is asked for with both 0 and -1 as the last segment, so both get the same
        // config with an empty more_app_menu.
        String config = "{\"status\":true,\"data\":{\"more_app_menu\":[]}}";
        server.answer("other/get-app-config-data/0", config);
        server.answer("other/get-app-config-data/-1", config);
        // The home screen also loads the news feed and recent notifications; empty data keeps
        // those loads from adding rows or badges to the screen under test.
        server.answer("newsfeed/get-news-feeds/", "{\"status\":true,\"data\":[]}");
        server.answer("notifications/get-recent-notifications", "{\"status\":true,\"data\":{\"notification\":{}}}");
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Test
    public void myMatchesShowTheServedMatchesAndATapOpensTheScorecard() throws Exception {
        // Must be answered before the screen opens, because the my-matches list is requested while
        // openMyCricket idles.
        server.answer("match/get-my-matches", MATCHES);
        NewsFeedActivity home = openMyCricket();
        RecyclerView list = myMatches(home).recyclerView;
        // All three conditions are needed: the adapter can still be null, its data can still be
        // empty, and without laid-out children getChildAt(0) below returns null.
        LocalServers.idleUntil(() -> list.getAdapter() != null && matches(list).size() == 2 && list.getChildCount() > 0);

        View first = list.getChildAt(0);
        assertEquals("Lions", text(first, R.id.tvTeamAName));
        assertEquals("Tigers", text(first, R.id.tvTeamBName));
        assertEquals("160/6", text(first, R.id.tvTeamAScore));
        assertEquals("161/6", text(first, R.id.tvTeamBScore));
        // The second match is checked through the adapter's data item rather than a row view.
        assertEquals("Hawks", ((MultipleMatchItem) matches(list).get(1)).getTeamA());

        first.performClick();
        // The tap only records the start; getNextStartedActivity returns it and removes it, so it
        // is read once.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(ScoreBoardActivity.class.getName(), opened.getComponent().getClassName());
        // The default 0 makes a missing match_id extra fail against 301, the id of the tapped
        // first match.
        assertEquals(301, opened.getIntExtra("match_id", 0));
    }

    @Test
    public void thePlayedFollowingAndAllTabsAskForTheirMatches() throws Exception {
        server.answer("match/get-my-matches", MATCHES);
        // Played and Following ask with other_filter_type in the query, All asks on this path; all
        // three are answered with the same two matches.
        server.answer("match/get-matches/1/-1/-1", MATCHES);
        NewsFeedActivity home = openMyCricket();
        MatchesHomeFragmentKt tabs = ((MyCricketFragmentHome) home.myCricketFragmentHome).matchesHomeFragmentKt;
        // Indexed by tab - 1: tab 1 expects other_filter_type=1, tab 2 other_filter_type=2, tab 3
        // the get-matches path; tab 0 is not visited here.
        String[] asked = {"other_filter_type=1", "other_filter_type=2", "match/get-matches/1/-1/-1"};
        for (int tab = 1; tab <= 3; tab++) {
            // Only requests sent after this index count, so a request made by an earlier tab or
            // test cannot satisfy the wait.
            int before = server.requests().size();
            tabs.getBinding().tabLayout.getTabAt(tab).select();
            String ask = asked[tab - 1];
            // Path and query are joined with "?" so one contains() covers both kinds of marker,
            // e.g. tab 3 matches on its path whatever its query, and tab 1 on
            // "other_filter_type=1" in its query.
            LocalServers.runUntil(() -> server.requests().subList(before, server.requests().size()).stream()
                    .anyMatch(r -> (r.path + "?" + r.query).contains(ask)));
            // Each tab has its own fragment and list, picked to match the tab just selected.
            RecyclerView list = tab == 1 ? tabs.getPlayedMatchesFragment().recyclerView
                    : tab == 2 ? tabs.getFollowingMatchesFragment().recyclerView : tabs.getAllMatchesFragment().recyclerView;
            LocalServers.idleUntil(() -> list.getAdapter() != null && matches(list).size() == 2);
        }
    }

    @Test
    public void anEmptyListShowsTheServersBlankStateMessage() throws Exception {
        // An empty data array gives the my-matches list no rows; the blank-state answer below is
        // what the screen then shows.
        server.answer("match/get-my-matches", "{\"status\":true,\"data\":[]}");
        server.answer("staticcontent/get-blank-state-by-screen-type/MY_MATCHES", BLANK);
        NewsFeedActivity home = openMyCricket();
        MatchesMyMatchesFragment myMatches = myMatches(home);
        // The blank fragment, its view and the detail text can each still be null or empty while
        // loads run, so all three are checked in order before reading.
        LocalServers.idleUntil(() -> myMatches.blankStatVideoFragment != null && myMatches.blankStatVideoFragment.getView() != null
                && ((TextView) myMatches.blankStatVideoFragment.getView().findViewById(R.id.tvDetail)).getText().length() > 0);

        View blank = myMatches.blankStatVideoFragment.getView();
        assertEquals("No matches yet. Start one and it shows here.", ((TextView) blank.findViewById(R.id.tvDetail)).getText().toString());
        assertEquals("Start a match", ((TextView) blank.findViewById(R.id.btnActionPrimary)).getText().toString());
        // The item list stays empty alongside the blank state.
        assertEquals(0, myMatches.itemArrayList.size());
    }

    @Test
    public void theCheckedFiltersReloadTheListWithThoseIds() throws Exception {
        server.answer("match/get-my-matches", MATCHES);
        // Two cities and two ball types; the test expects each list in the filter screen to have
        // exactly two entries.
        server.answer("match/get-matches-filter/0", "{\"status\":true,\"data\":{"
                + "\"location\":[{\"city_id\":4,\"city_name\":\"Pune\"},{\"city_id\":9,\"city_name\":\"Mumbai\"}],"
                + "\"ball_type\":[\"LEATHER\",\"TENNIS\"]}}");
        NewsFeedActivity home = openMyCricket();
        RecyclerView list = myMatches(home).recyclerView;
        LocalServers.idleUntil(() -> list.getAdapter() != null && matches(list).size() == 2);

        ((MyCricketFragmentHome) home.myCricketFragmentHome).onFilterClicked();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(FilterCommonActivity.class.getName(), open.getComponent().getClassName());
        FilterCommonActivity filters = Robolectric.buildActivity(FilterCommonActivity.class, open).setup().get();
        // The filter screen loads its options from the filter answer, so the wait lasts until both
        // lists hold two entries.
        LocalServers.idleUntil(() -> filters.getLocations().size() == 2 && filters.getBallType().size() == 2);
        // Picks the city by name rather than by position; Pune has city_id 4, which the reload
        // must send.
        filters.getLocations().stream().filter(city -> city.getName().equals("Pune")).findFirst().get().setCheck(true);
        // Index 1 is TENNIS, so two choices are checked in all, the count extra_filter_count must
        // report.
        filters.getBallType().get(1).setCheck(true);
        filters.findViewById(R.id.btnApplyFilter).performClick();

        // Applying sets a result Intent on the filter screen instead of returning to home, so the
        // test delivers it itself below.
        Intent result = shadowOf(filters).getResultIntent();
        assertEquals(2, result.getIntExtra("extra_filter_count", 0));
        int before = server.requests().size();
        // Hands the result to home as if the filter screen had finished with RESULT_OK; only
        // requests after "before" are searched for the reload.
        shadowOf(home).receiveResult(open, Activity.RESULT_OK, result);
        LocalServers.idleUntil(() -> server.requests().subList(before, server.requests().size()).stream()
                .anyMatch(r -> r.path.equals("match/get-my-matches")));
        String query = server.requests().subList(before, server.requests().size()).stream()
                .filter(r -> r.path.equals("match/get-my-matches")).findFirst().get().query;
        // The query is the failure message so a mismatch shows what was sent: Pune's id 4 must
        // appear as cityid=4 and the checked ball type as ball_type=TENNIS.
        assertTrue(query, query.contains("cityid=4") && query.contains("ball_type=TENNIS"));
    }

    @Test
    public void nearbyMatchesFromTheEmptyListUseTheDevicesLocation() throws Exception {
        server.answer("match/get-my-matches", "{\"status\":true,\"data\":[]}");
        server.answer("staticcontent/get-blank-state-by-screen-type/MY_MATCHES", BLANK);
        // The path ends in latitude/longitude, so it is answered only if the location set below,
        // 18.52 and 73.85, is what the request sends.
        server.answer("search/v2/near-by-me-matches/18.52/73.85", MATCHES);
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the later tap can read the location without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        NewsFeedActivity home = openMyCricket();
        MatchesMyMatchesFragment myMatches = myMatches(home);
        LocalServers.idleUntil(() -> myMatches.blankStatVideoFragment != null && myMatches.blankStatVideoFragment.getView() != null
                && ((TextView) myMatches.blankStatVideoFragment.getView().findViewById(R.id.btnActionSecondary)).getText().length() > 0);
        // The secondary button, "Matches near you", starts ExploreHomeActivityKt, which is then
        // built by hand from the recorded Intent.
        myMatches.blankStatVideoFragment.getView().findViewById(R.id.btnActionSecondary).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        ExploreHomeActivityKt explore = Robolectric.buildActivity(ExploreHomeActivityKt.class, open).setup().get();
        LocalServers.runUntil(() -> explore.getSupportFragmentManager().findFragmentByTag("ExploreHomeFragmentKt") != null);
        Fragment nearby = explore.getSupportFragmentManager().findFragmentByTag("ExploreHomeFragmentKt");
        // Assumes the first child fragment of the explore fragment is the matches list; the cast
        // fails otherwise.
        MatchesLiveFragment list = (MatchesLiveFragment) nearby.getChildFragmentManager().getFragments().get(0);
        // No location yet: the list offers to use the device's.
        LocalServers.runUntil(() -> list.btnAction.isShown());
        assertEquals(explore.getString(R.string.allow_location_permission), list.btnAction.getText().toString());

        LocationManager locations = (LocationManager) explore.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider has to be enabled as well as given a last known location.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.52);
        here.setLongitude(73.85);
        // Stamped with the current elapsed realtime, so the location has an age of zero rather
        // than the default timestamp.
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        list.btnAction.performClick();
        LocalServers.runUntil(() -> list.recyclerView.getAdapter() != null && list.recyclerView.getChildCount() > 0);
        // "Lions" is team A of the first served match, showing the list was filled from the nearby
        // answer.
        assertEquals("Lions", text(list.recyclerView.getChildAt(0), R.id.tvTeamAName));
    }

    /** Signs in, opens the home screen and its My Cricket tab (the home screen's own my-matches shortcut), and lets the tab's delayed loads run. */
    static NewsFeedActivity openMyCricket() throws InterruptedException {
        LocalServers.signIn(7, false);
        NewsFeedActivity home = Robolectric.buildActivity(NewsFeedActivity.class).setup().get();
        // Waits until NewsFeedActivity.access$700 with "MY_CRICKET" returns zero or more before
        // switching tabs.
        LocalServers.idleUntil(() -> NewsFeedActivity.access$700(home, "MY_CRICKET") >= 0);
        home.setMyMatchesTab();
        // Five idles of 500 ms move the main looper's clock on by 2.5 s in steps, running each
        // delayed post that falls due within a step.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        return home;
    }

    /**
     * The cast assumes home's myCricketFragmentHome is a MyCricketFragmentHome; it fails
     * otherwise.
     */
    private static MatchesMyMatchesFragment myMatches(NewsFeedActivity home) {
        return ((MyCricketFragmentHome) home.myCricketFragmentHome).matchesHomeFragmentKt.getMyMatchesFragment();
    }

    /**
     * A null adapter makes getData throw, so callers check getAdapter() != null first; any adapter
     * that is not a BaseQuickAdapter fails the cast.
     */
    static java.util.List<?> matches(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /**
     * Throws if the row has no view with that id or it is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
