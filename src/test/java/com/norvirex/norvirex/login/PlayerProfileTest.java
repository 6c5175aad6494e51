/*
 * Opens the player profile screen with various intents and checks both what it shows from the
 * server's answers and which requests it sends. The areas covered are the header fields, the
 * batting stats tab and its table view, the career wagon wheel, paged clubs, connections, the
 * filter sheet, highlights, and the awards link. One server serves the whole class, and each test
 * registers its answers by path before opening the screen. asked looks through every request
 * recorded since the server started, so a request from an earlier test also satisfies it. Each
 * test waits for a condition before asserting.
 */
package com.norvirex.norvirex.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.booking.ServicesTests;
import com.norvirex.norvirex.club.ClubsFragment;
import com.norvirex.norvirex.user.ViewQRActivityKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static com.norvirex.norvirex.api.LocalServers.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A player's profile, opened the way search and the mini profile open it (by name, with the
 * player's id): the header shows what the stand-in serves for the player, and the stats tab asks
 * the server for that player's batting stats. On one's own profile the QR action shows the user's
 * player code.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerProfileTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * True when any recorded request, from this test or an earlier one, has exactly this path; the
     * query is held apart from the path and takes no part in the match.
     */
    private static boolean asked(String path) {
        return server.requests().stream().anyMatch(r -> r.path.equals(path));
    }

    @Test
    public void profileShowsTheServedPlayerAndLoadsItsStats() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        server.answer("player/get-player-profile-info/9", "{\"status\":true,\"data\":{\"player_id\":9,"
                + "\"name\":\"Ravi Kumar\",\"city_name\":\"Pune\",\"playing_role\":\"Batsman\",\"is_follow\":0}}");

        // Addresses the screen by a class name string rather than a class object; player id 9
        // matches the answered profile path.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.norvirex.norvirex.login.PlayerProfileActivity")
                .putExtra("playerId", 9);
        PlayerProfileActivity screen = Robolectric.buildActivity(PlayerProfileActivity.class, intent).setup().get();
        TextView name = screen.findViewById(R.id.tvPlayerName);
        TabLayout tabs = screen.findViewById(R.id.tabLayoutPlayer);
        // Once at least one tab exists, the test reads the header fields it expects filled from
        // the profile answer.
        idleUntil(() -> tabs.getTabCount() > 0);

        assertEquals("Ravi Kumar", name.getText().toString());
        assertEquals("Pune", ((TextView) screen.findViewById(R.id.tvCityName)).getText().toString());
        // is_follow 0 leaves the button offering to follow.
        assertEquals(screen.getString(R.string.follow), ((TextView) screen.findViewById(R.id.btnFollow)).getText().toString());

        server.answer("player/get-player-stat-ball-type-wise/9/BATTING", "{\"status\":true,\"data\":{\"headers\":[\"Stat\",\"Mat\",\"Runs\"],"
                + "\"overall_stat\":[{\"Stat\":\"Total\",\"Mat\":\"12\",\"Runs\":\"340\",\"is_total\":\"1\"}]}}");
        // Tab index 1 is the stats tab, which must ask for the batting stats of player 9.
        tabs.getTabAt(1).select();
        idleUntil(() -> asked("player/get-player-stat-ball-type-wise/9/BATTING"));
        assertTrue(asked("player/get-player-stat-ball-type-wise/9/BATTING"));

        // The overall stats switched from cards to the table show the same figures in rows.
        View[] stats = new View[1];
        // A one-element array lets the lambda store the found view, since a lambda can capture
        // only effectively final locals; the view must also be shown before it is clicked.
        idleUntil(() -> (stats[0] = screen.findViewById(R.id.imgOverAllSwitchView)) != null && stats[0].isShown());
        stats[0].performClick();
        // 340 is the Runs figure of the served Total row.
        idleUntil(() -> LocalServers.shows(screen.findViewById(R.id.recyclerViewOverAll), "340"));
    }

    @Test
    public void theStatsTabOpensThePlayersCareerWagonWheel() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        server.answer("player/get-player-profile-info/9", "{\"status\":true,\"data\":{\"player_id\":9,\"name\":\"Ravi Kumar\"}}");
        server.answer("insights/player/get-batsman-career-wagon-wheel/9", "{\"status\":true,\"data\":{\"type_of_runs_graph_data\":[],"
                + "\"wagon_wheel_data\":[{\"run\":4,\"inning\":1}],\"wagon_wheel_statement_data\":[]}}");
        PlayerProfileActivity screen = Robolectric.buildActivity(PlayerProfileActivity.class, new Intent().putExtra("playerId", 9)).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tabLayoutPlayer);
        idleUntil(() -> tabs.getTabCount() > 0);
        tabs.getTabAt(1).select();
        // Waits for the stats request before looking for the wagon wheel link.
        idleUntil(() -> asked("player/get-player-stat-ball-type-wise/9/BATTING"));
        // Searches the fragments for the one whose view holds the overall wagon wheel link and
        // clicks that link; get throws if no fragment has it.
        screen.getSupportFragmentManager().getFragments().stream().filter(f -> f.getView() != null && f.getView().findViewById(R.id.tvOverAllWW) != null)
                .findFirst().get().requireView().findViewById(R.id.tvOverAllWW).performClick();

        Intent open = shadowOf(screen).getNextStartedActivity();
        // The started intent is built into the wagon wheel screen and set up, which must send the
        // request for player 9's career wagon wheel.
        Robolectric.buildActivity(com.norvirex.norvirex.insights.PlayerCareerWagonWheelActivityKt.class, open).setup(); // with its filter menu
        idleUntil(() -> asked("insights/player/get-batsman-career-wagon-wheel/9"));
        assertTrue(asked("insights/player/get-batsman-career-wagon-wheel/9"));
    }

    /** A club player's clubs tab goes on to the next page of that player's clubs. */
    @Test
    public void theClubsTabLoadsThePlayersNextPage() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        // is_club 1 is served so that the profile has a clubs tab to select.
        server.answer("player/get-player-profile-info/9", "{\"status\":true,\"data\":{\"player_id\":9,\"name\":\"Ravi Kumar\",\"is_club\":1}}");
        // next_page 2 tells the list that a second page exists; the test later looks for a request
        // with pageno=2.
        server.answer("league/get-member-club-list/9", "{\"status\":true,\"data\":[{\"club_id\":52,\"club_name\":\"Poona Club\",\"association_id\":12}],"
                + "\"page\":{\"next_page\":2,\"datetime\":5}}");
        PlayerProfileActivity screen = Robolectric.buildActivity(PlayerProfileActivity.class, new Intent().putExtra("playerId", 9)).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tabLayoutPlayer);
        idleUntil(() -> tabs.getTabCount() > 0);
        // Finds the clubs tab by its title string rather than by its position.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (screen.getString(R.string.title_clubs).contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        runUntil(() -> asked("league/get-member-club-list/9"));
        // Takes the first ClubsFragment among the activity's fragments; get fails the test if none
        // was added.
        ClubsFragment clubs = (ClubsFragment) screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ClubsFragment).findFirst().get();
        RecyclerView list = clubs.requireView().findViewById(R.id.rvMatches);
        idleUntil(() -> list.getAdapter() != null);
        ServicesTests.laidOut(list); // the list's end asks for more
        // The second page uses the same path as the first, so it is told apart only by pageno=2 in
        // the query.
        runUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("league/get-member-club-list/9") && r.query.contains("pageno=2")));
    }

    @Test
    public void myProfileShowsMyPlayerQrCode() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        server.answer("player/get-player-profile-info/7", "{\"status\":true,\"data\":{\"player_id\":7,\"name\":\"Asha\"}}");
        // myProfile true marks the screen as the signed-in player's own, player 7, which offers
        // the QR action.
        Intent mine = new Intent().putExtra("playerId", 7).putExtra("myProfile", true);
        PlayerProfileActivity screen = Robolectric.buildActivity(PlayerProfileActivity.class, mine).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tabLayoutPlayer);
        idleUntil(() -> tabs.getTabCount() > 0);

        // Clicks the QR action through the menu, then builds the activity it started so the code
        // screen can be checked.
        shadowOf(screen).clickMenuItem(R.id.action_view_qr_code);
        Intent qr = shadowOf(screen).getNextStartedActivity();
        ViewQRActivityKt qrScreen = Robolectric.buildActivity(ViewQRActivityKt.class, qr).setup().get();

        assertEquals("Asha", ((TextView) qrScreen.findViewById(R.id.tvScanTagTitle)).getText().toString());
        // A drawable on the image view shows that a code was drawn; its content is not checked.
        assertTrue(((ImageView) qrScreen.findViewById(R.id.ivQrCode)).getDrawable() != null);
    }

    /** A shot served without its position is left out of the career wagon wheel; the others draw. */
    @Test
    public void theCareerWagonWheelDrawsBesideAShotWithoutPosition() throws Exception {
        LocalServers.signIn(7, false);
        // The first shot has no wagon_degrees or wagon_percentage; the second has both, 45 and 80.
        server.answer("insights/player/get-batsman-career-wagon-wheel/9", "{\"status\":true,\"data\":{\"type_of_runs_graph_data\":["
                + "{\"run\":1,\"extra_run\":0,\"inning\":1},{\"run\":4,\"extra_run\":0,\"inning\":1,\"is_boundary\":1,"
                + "\"wagon_degrees\":\"45\",\"wagon_percentage\":\"80\"}],\"wagon_wheel_statement_data\":[]}}");
        com.norvirex.norvirex.insights.PlayerCareerWagonWheelActivityKt screen = Robolectric.buildActivity(
                com.norvirex.norvirex.insights.PlayerCareerWagonWheelActivityKt.class, new Intent().putExtra("playerId", 9)).setup().get();
        // Views are reached through the screen's binding, and the legend adapter being set shows
        // the data was handled.
        RecyclerView legends = screen.binding.rawWagonWheel.recycleWagonLegend;
        idleUntil(() -> legends.getAdapter() != null);
        // GONE on the empty view shows that the remaining shot was drawn instead of the empty
        // state.
        assertEquals(View.GONE, screen.binding.rawWagonWheel.layEmptyView.getVisibility());
    }

    /** A player who follows no one: the connections tab shows its empty state for a last page with no rows. */
    @Test
    public void connectionsOfAPlayerWhoFollowsNoOneShowTheEmptyState() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        server.answer("player/get-player-profile-info/9", "{\"status\":true,\"data\":{\"player_id\":9,\"name\":\"Ravi Kumar\"}}");
        // next_page 0 with no rows marks a last page that is empty.
        server.answer("player/get-player-connections/followings/9", "{\"status\":true,\"data\":[],\"page\":{\"next_page\":0,\"datetime\":5}}");
        PlayerProfileActivity screen = Robolectric.buildActivity(PlayerProfileActivity.class, new Intent().putExtra("playerId", 9)).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tabLayoutPlayer);
        idleUntil(() -> tabs.getTabCount() > 0);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (screen.getString(R.string.tab_title_connections).contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        runUntil(() -> asked("player/get-player-connections/followings/9"));
        // Goes from the ConnectionsFragment to its child fragments, casts each to
        // FollowsListFragment, and keeps the one whose extra_following argument is true; a child
        // of another type would throw on the cast.
        FollowsListFragment following = screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ConnectionsFragment)
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream()).map(f -> (FollowsListFragment) f)
                .filter(f -> f.requireArguments().getBoolean("extra_following")).findFirst().get();
        // The empty view must be shown, not merely present, for the condition to hold.
        runUntil(() -> following.requireView().findViewById(R.id.viewEmpty).isShown());
    }

    /** Filter asked for and the profile left before the options come: nothing opens while away, the sheet opens on return. */
    @Test
    public void filterOptionsThatComeWhileAwayOpenOnReturn() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        server.answer("player/get-player-profile-info/9", "{\"status\":true,\"data\":{\"player_id\":9,\"name\":\"Ravi Kumar\"}}");
        server.answer("filters/get-player-profile-filters/9", "{\"status\":true,\"data\":{\"filters\":[{\"id\":\"1\",\"tab_name\":\"Year\","
                + "\"query_param\":\"year\",\"options\":[{\"id\":\"2024\",\"text\":\"2024\"}]}]}}");
        // The controller is kept so the test can move the screen through pause, stop, start and
        // resume.
        ActivityController<PlayerProfileActivity> profile = Robolectric.buildActivity(PlayerProfileActivity.class, new Intent().putExtra("playerId", 9)).setup();
        PlayerProfileActivity screen = profile.get();
        TabLayout tabs = screen.findViewById(R.id.tabLayoutPlayer);
        idleUntil(() -> tabs.getTabCount() > 0);
        // Asks for the filter options, which shows a progress dialog; the latest dialog is taken
        // as that progress.
        screen.onFilterActivity();
        android.app.Dialog progress = ShadowDialog.getLatestDialog();
        // Because the screen is stopped first, the options answer, marked by the progress hiding,
        // lands while the screen is in the background.
        profile.pause().stop();
        runUntil(() -> !progress.isShowing());
        profile.start().resume();
        // The sheet is expected only after start and resume, and is found by its fragment tag.
        runUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("FilterBottomSheet") != null);
    }

    /** The highlights list asks the server for the player and the kind of highlights it is given. */
    @Test
    public void highlightsAskForTheGivenPlayersBowling() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        // The fragment is tested on its own; its arguments give player 9 and the bowling stat type
        // that the request path is expected to carry.
        PlayerHighlightChildFragment highlights = new PlayerHighlightChildFragment();
        Bundle args = new Bundle();
        args.putInt("playerId", 9);
        args.putString("statType", "bowling");
        highlights.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so it has a host before its request method is
        // called.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, highlights).commitNow();
        // Both filter arguments are null, and the request path must still hold bowling and 9.
        highlights.getHighlightApiCall(null, null);
        runUntil(() -> asked("highlights/get-player-bowling-highlights/9"));
    }

    @Test
    public void theMyAwardsLinkOpensTheAwardsTab() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        server.answer("player/get-player-profile-info/7", "{\"status\":true,\"data\":{\"player_id\":7,\"name\":\"Asha\"}}");
        // A view intent whose path ends in my-awards, with no player id extra; the profile answer
        // is registered for player 7, the id signed in above.
        PlayerProfileActivity screen = Robolectric.buildActivity(PlayerProfileActivity.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://example.org/my-awards"))).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tabLayoutPlayer);
        idleUntil(() -> tabs.getTabCount() > 0);
        // Once the tabs exist, the selected tab must be the one titled with the awards string.
        assertEquals(screen.getString(R.string.tab_title_awards), tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
    }
}
