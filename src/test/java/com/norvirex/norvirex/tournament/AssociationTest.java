/*
 * Runs the app as set up for association 12 against a class-wide server and checks its home, side
 * menu, search, grounds, clubs and settings screens. The static ASSOCIATION_ID is set to 12 before
 * each test and put back to 0 after the class. Before each test, storeConfig also stores an app
 * config with one Tournaments entry and every feature flag off, which tests may extend. Most tests
 * build a screen, act on it, take the intent it started from its shadow and build the next screen
 * from that intent. A wait after each test handles late answers.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.GlobalSearchActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.booking.ServicesTests;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.association.AssociationActivity;
import com.norvirex.norvirex.association.AssociationDetailActivity;
import com.norvirex.norvirex.association.AssociationFilterActivity;
import com.norvirex.norvirex.association.CommonFragmentContainerActivityKt;
import com.norvirex.norvirex.association.MultiLangWhiteLabelActivityKt;
import com.norvirex.norvirex.club.ClubProfileActivity;
import com.norvirex.norvirex.club.ClubsFragment;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.YourAppConfig;
import com.norvirex.norvirex.model.YourAppContactUsData;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The association home (the app set up for one association): its tournaments page shows what the
 * server serves, its side menu opens the league's clubs (a tap opens a club) and the representatives.
 */
@RunWith(RobolectricTestRunner.class)
public class AssociationTest {

    /**
     * Shared by all tests. The answers registered in startServers are there for every test in the
     * class.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
        // Both settings are 1, and the side-menu tests wait for the clubs and representatives
        // entries to become visible.
        server.answer("association/get-white-label-setting/12", "{\"status\":true,\"data\":{\"settings\":{\"CLUB_STRUCTURE\":1,\"REPRESENTATIVES\":1}}}");
        // next_page 0 gives a single page of two tournaments. 41 is also the id the media and
        // standings tabs are expected to ask for later.
        server.answer("association/get-tournaments-by-association/12", "{\"status\":true,\"filter\":{},\"page\":{\"next_page\":0},\"data\":["
                + "{\"tournament_id\":41,\"name\":\"Summer Cup\",\"city_name\":\"Pune\",\"type\":1},"
                + "{\"tournament_id\":42,\"name\":\"Monsoon League\",\"city_name\":\"Goa\",\"type\":1}]}");
        server.answer("association/get-association-officials/12", "{\"status\":true,\"data\":["
                + "{\"service_id\":3,\"name\":\"Meera Shah\",\"designation\":\"Secretary\",\"city_name\":\"Pune\"}]}");
        server.answer("association/get-association-detail/12", "{\"status\":true,\"data\":{\"name\":\"Pune League\",\"is_league\":1,"
                + "\"association_year_id\":\"3\",\"cities\":[]}}");
        // Serves two clubs, ids 51 and 52. The clubs test taps the second one and expects 52 in
        // the started intent.
        server.answer("league/get-league-club-list/12", "{\"status\":true,\"data\":["
                + "{\"club_id\":51,\"club_name\":\"Deccan Gymkhana\",\"city_name\":\"Pune\",\"association_id\":12},"
                + "{\"club_id\":52,\"club_name\":\"Poona Club\",\"city_name\":\"Pune\",\"association_id\":12}]}");
    }

    @AfterClass
    public static void stopServers() {
        // Put back to 0 so the static does not keep this class's association id after the class
        // ends.
        GlobalConstant.ASSOCIATION_ID = 0;
        server.stop();
    }

    @Before
    public void setUpAssociationApp() {
        // A static read by app code, so it is set before any screen is built in the test.
        GlobalConstant.ASSOCIATION_ID = 12;
        LocalServers.signIn(7, false);
        // Stores the config again before each test, because several tests change it in place
        // through getYourAppConfig.
        storeConfig("{\"title\":\"Tournaments\",\"type\":\"TOURNAMENTS\"}");
    }

    /** Answers still on their way belong to the test that asked: they are handled here, not in the next test. */
    @After
    public void handleLateAnswers() throws InterruptedException {
        // Idles until about 300 ms of wall time have passed, so answers still arriving are handled
        // now.
        long end = System.currentTimeMillis() + 300;
        LocalServers.idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** The association app's settings, with these bottom-navigation entries and every option off. */
    private static void storeConfig(String bottomNavigation) {
        // Built as JSON text and parsed with Gson into YourAppConfig. The empty social-media and
        // contact lists give tests a list to add contacts to.
        StringBuilder config = new StringBuilder("{\"association_id\":12,\"color_primary\":\"#1565C0\",\"color_primary_dark\":\"#0D47A1\","
                + "\"leagues_option_text\":\"Leagues\",\"social_media\":[],\"contact_us_data\":[],"
                + "\"bottom_navigation\":[" + bottomNavigation + "]");
        // Every flag is written as 0, so a test that needs a feature, such as search, turns it on
        // itself.
        for (String flag : new String[]{"is_having_insights", "is_having_notification", "is_having_league_option", "is_having_scoring",
                "is_having_ground_option", "is_having_player_registration", "is_having_search", "is_having_team_and_player",
                "is_having_tours_option", "is_having_umpire_registration", "is_having_verify_player_feature_enabled",
                "is_show_norvirex_data", "is_child_association_filter_apply"}) {
            config.append(",\"").append(flag).append("\":0");
        }
        // Closes the JSON object and stores the parsed config for the next screen built.
        NorviRex.getApp().storeYourAppConfig(new Gson().fromJson(config.append("}").toString(), YourAppConfig.class));
    }

    @Test
    public void theAssociationHomeShowsItsTournaments() throws Exception {
        // Built with setup() only; the waits that follow drive the settings request and the
        // delayed set-up of the pages.
        AssociationMainActivity home = Robolectric.buildActivity(AssociationMainActivity.class).setup().get();
        // The pages are set up once the association's settings arrive, the first one half a second later.
        LocalServers.idleUntil(() -> home.findViewById(R.id.recycle_tournament) != null);
        // Advancing the looper clock by one second covers the half-second delay, and the wait
        // below then lets the two rows bind.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LocalServers.idleUntil(() -> home.findViewById(R.id.recycle_tournament) != null
                && ((RecyclerView) home.findViewById(R.id.recycle_tournament)).getChildCount() == 2);
        RecyclerView tournaments = home.findViewById(R.id.recycle_tournament);
        assertEquals("Summer Cup", ((TextView) tournaments.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
        assertEquals("Monsoon League", ((TextView) tournaments.getChildAt(1).findViewById(R.id.txt_name)).getText().toString());
    }

    @Test
    public void theMatchesTabAsksForTheAssociationsMatches() throws Exception {
        storeConfig("{\"title\":\"Matches\",\"type\":\"MATCHES\"}");
        // Answers types 1 to 3, one path per type, each with an empty single page.
        for (int type = 1; type <= 3; type++) {
            server.answer("match/get-matches-by-association/" + type, "{\"status\":true,\"page\":{\"next_page\":0},\"data\":[]}");
        }
        // The screen itself is not kept; only the request it sends is checked.
        Robolectric.buildActivity(AssociationMainActivity.class).setup();
        // The page is set up half a second after the association's settings arrive.
        BooleanSupplier asked = () -> server.requests().stream().anyMatch(r -> r.path.startsWith("match/get-matches-by-association/")
                && String.valueOf(r.query).contains("associationId=12"));
        // String.valueOf in the condition turns a missing query into the text "null" instead of
        // throwing.
        LocalServers.runUntil(asked);
        assertTrue(asked.getAsBoolean());
    }

    @Test
    public void theSideMenuOpensTheRepresentatives() throws Exception {
        AssociationMainActivity home = Robolectric.buildActivity(AssociationMainActivity.class).setup().get();
        // Waits for the entry to be visible before invoking it, so a hidden entry is never what
        // gets tested.
        LocalServers.idleUntil(() -> home.navigationView.getMenu().findItem(R.id.navRepresentatives).isVisible());
        home.navigationView.getMenu().performIdentifierAction(R.id.navRepresentatives, 0);
        Intent opened = shadowOf(home).getNextStartedActivity();
        // Only the class of the started screen is checked here; the screen is then built from that
        // same intent.
        assertEquals(RepresentativesActivity.class.getName(), opened.getComponent().getClassName());

        RepresentativesActivity representatives = Robolectric.buildActivity(RepresentativesActivity.class, opened).setup().get();
        LocalServers.idleUntil(() -> representatives.binding.rvRepresentatives.getChildCount() == 1);
        View row = representatives.binding.rvRepresentatives.getChildAt(0);
        assertEquals("Meera Shah", ((TextView) row.findViewById(R.id.tvTeamName)).getText().toString());
        // Designation and city are expected joined by a comma and a space.
        assertEquals("Secretary, Pune", ((TextView) row.findViewById(R.id.tvCity)).getText().toString());
    }

    @Test
    public void theSideMenuOpensTheLeaguesClubs() throws Exception {
        AssociationMainActivity home = Robolectric.buildActivity(AssociationMainActivity.class).setup().get();
        LocalServers.idleUntil(() -> home.navigationView.getMenu().findItem(R.id.navClubs).isVisible());
        home.navigationView.getMenu().performIdentifierAction(R.id.navClubs, 0);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(AssociationDetailActivity.class.getName(), opened.getComponent().getClassName());

        AssociationDetailActivity detail = Robolectric.buildActivity(AssociationDetailActivity.class, opened).setup().get();
        ViewPager pager = detail.findViewById(R.id.pagerPlayer);
        // Waits for the pager's adapter before reading its page titles.
        LocalServers.idleUntil(() -> pager.getAdapter() != null);
        // The pager is expected to open on the clubs page.
        assertEquals(detail.getString(R.string.title_clubs), pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString());
        ClubsFragment clubs = (ClubsFragment) ((CommonPagerAdapter) pager.getAdapter()).getFragment(pager.getCurrentItem());
        RecyclerView list = clubs.requireView().findViewById(R.id.rvMatches);
        // The tab gets its association 100 ms after the pager is built, and asks for the clubs 400 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LocalServers.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The pager leaves the page unmeasured here; lay the list out as a screen would.
        ServicesTests.laidOut(list);
        assertEquals("Deccan Gymkhana", ((TextView) list.getChildAt(0).findViewById(R.id.tvTeamName)).getText().toString());
        assertEquals("Poona Club", ((TextView) list.getChildAt(1).findViewById(R.id.tvTeamName)).getText().toString());

        // Tapping the second club should start its profile with club id 52 as an int extra and
        // association 12 as a string extra.
        list.getChildAt(1).performClick();
        Intent club = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.norvirex.norvirex.club.ClubProfileActivity", club.getComponent().getClassName());
        assertEquals(52, club.getIntExtra("extra_club_id", 0));
        assertEquals("12", club.getStringExtra("association_id"));
    }

    @Test
    public void aClubOpenedOfflineShowsNoInternetAndLoadsOnRetry() throws Exception {
        // Both club answers are set up front, yet the test expects the no-internet view before
        // online() is called and the content only after Retry.
        server.answer("league/get-league-club-detail/12/52", "{\"status\":true,\"data\":{\"club_id\":52,\"club_name\":\"Poona Club\",\"city_name\":\"Pune\"}}");
        server.answer("league/get-league-club-team-list/12/52", "{\"status\":true,\"data\":[]}");
        ClubProfileActivity club = Robolectric.buildActivity(ClubProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(), ClubProfileActivity.class)
                .putExtra("extra_club_id", 52).putExtra("association_id", "12")).setup().visible().get();
        // The no-internet layout is expected at once, with the content container gone.
        View noInternet = club.findViewById(R.id.layoutNoInternet);
        assertTrue(noInternet.isShown());
        assertEquals(View.GONE, club.findViewById(R.id.container).getVisibility());

        // Goes online first and then presses Retry, which should load the club detail into the
        // header.
        LocalServers.online();
        noInternet.findViewById(R.id.btnRetry).performClick();
        LocalServers.idleUntil(() -> "Poona Club".contentEquals(((TextView) club.findViewById(R.id.tvClubName)).getText()));
        assertTrue(club.findViewById(R.id.viewPager).isShown());
    }

    @Test
    public void theHomeTabsAskForTheirData() throws Exception {
        // Five entries, one per tab; the loop below selects them by menu index in this order.
        storeConfig("{\"title\":\"News\",\"type\":\"NEWS\"},{\"title\":\"Leagues\",\"type\":\"ASSOCIATIONS\"},{\"title\":\"Media\",\"type\":\"MEDIA\"},"
                + "{\"title\":\"Leaders\",\"type\":\"LEADERBOARD\"},{\"title\":\"Table\",\"type\":\"STANDINGS\"}");
        server.answer("leaderboard/get-leaderboard-filter/12/0", "{\"status\":true,\"data\":{\"batting_filter\":[{\"title\":\"Most runs\",\"value\":\"runs\"}]}}");
        server.answer("leaderboard/get-batting-leaderboard", "{\"status\":true,\"data\":[]}");
        AssociationMainActivity home = Robolectric.buildActivity(AssociationMainActivity.class).setup().get();
        // commonPagerAdapter is checked for null before its count, because it is set only after
        // the config is read.
        LocalServers.idleUntil(() -> home.commonPagerAdapter != null && home.commonPagerAdapter.getCount() == 5);
        // Each path is matched as a prefix. The media and standings paths use tournament 41, the
        // first tournament served for association 12.
        String[] asks = {"association-news/news/get-news-data/12", "association/get-child-association-by-id/12", "match/get-matches-media-album/41",
                "leaderboard/get-leaderboard-filter/12", "tournament/get-tournament-standing/41"};
        for (int i = 0; i < asks.length; i++) {
            home.bottomNavigationView.setSelectedItemId(home.bottomNavigationView.getMenu().getItem(i).getItemId());
            // Advances one second of looper time after each switch so any delayed load runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            String path = asks[i];
            LocalServers.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.startsWith(path)));
            // The message lists every recorded request, so a miss shows what was asked for
            // instead.
            assertTrue(path + " in " + server.requests(), server.requests().stream().anyMatch(r -> r.path.startsWith(path)));
        }
    }

    @Test
    public void theHomeFeedScrolledToTheEndAsksForItsNextPage() throws Exception {
        // next_page 2 and datetime 1700 are the values the next-page request must echo back.
        server.answer("association/get-association-home-feed/12", "{\"status\":true,\"page\":{\"next_page\":2,\"datetime\":1700},\"data\":[]}");
        YourAppHomeFragmentKt feed = new YourAppHomeFragmentKt();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Hosted in a plain FragmentActivity and committed with commitNow, so its view exists
        // before setData is called.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        feed.setData();
        // Waits for getBaseResponse to be set, which holds the first page's paging values.
        LocalServers.idleUntil(() -> feed.getBaseResponse() != null);
        // Calls the load-more hook directly, as scrolling to the end would.
        feed.onLoadMoreRequested();
        // Two asks are expected: the first page and the next one.
        LocalServers.idleUntil(() -> homeFeedAsks() == 2);
        String query = String.valueOf(LocalServers.lastRequest(server, "association/get-association-home-feed/12").query);
        // Checks that the query holds both values, without fixing their order.
        assertTrue(query, query.contains("pageno=2") && query.contains("datetime=1700"));
    }

    private static long homeFeedAsks() {
        // Counts asks for association 12's feed across the class; only the feed test uses this
        // path.
        return server.requests().stream().filter(r -> r.path.equals("association/get-association-home-feed/12")).count();
    }

    @Test
    public void theSideMenuOpensTheChildLeagues() throws Exception {
        // Serves two child associations in one page.
        server.answer("association/get-child-association-by-id/12", "{\"status\":true,\"page\":{\"next_page\":0},\"data\":["
                + "{\"association_id\":31,\"name\":\"North Zone\",\"city_name\":\"Pune\"},{\"association_id\":32,\"name\":\"South Zone\",\"city_name\":\"Satara\"}]}");
        AssociationMainActivity home = Robolectric.buildActivity(AssociationMainActivity.class).setup().get();
        // The item is invoked right after setup, with no wait before it.
        home.navigationView.getMenu().performIdentifierAction(R.id.navChildAssociation, 0);
        Intent opened = shadowOf(home).getNextStartedActivity();
        CommonFragmentContainerActivityKt leagues = Robolectric.buildActivity(CommonFragmentContainerActivityKt.class, opened).setup().get();
        // Advances the looper one second before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = leagues.findViewById(R.id.recycleNews);
        // At least two rows are required; only the first two are checked.
        LocalServers.idleUntil(() -> list.getChildCount() >= 2);
        assertEquals("North Zone", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("South Zone", ((TextView) list.getChildAt(1).findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void theSideMenusContactUsListsTheAssociationsContacts() throws Exception {
        // Edits the config stored before the test by adding one contact, then stores it again
        // before the home is built.
        YourAppConfig config = NorviRex.getApp().getYourAppConfig();
        config.getContactUsData().add(new Gson().fromJson("{\"name\":\"Meera Shah\",\"role\":\"Secretary\",\"mobile\":\"9800000002\"}", YourAppContactUsData.class));
        NorviRex.getApp().storeYourAppConfig(config);
        AssociationMainActivity home = Robolectric.buildActivity(AssociationMainActivity.class).setup().get();
        home.navigationView.getMenu().performIdentifierAction(R.id.navContactUs, 0);
        // Built and made visible from the intent that the Contact Us item started.
        CommonFragmentContainerActivityKt contacts = Robolectric.buildActivity(CommonFragmentContainerActivityKt.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
        RecyclerView list = contacts.findViewById(R.id.recyclerView);
        LocalServers.idleUntil(() -> list.getChildCount() == 1);
        assertEquals("Meera Shah", ((TextView) list.getChildAt(0).findViewById(R.id.tvPersonName)).getText().toString());
        assertEquals("Secretary", ((TextView) list.getChildAt(0).findViewById(R.id.tvDesignation)).getText().toString());
    }

    @Test
    public void theSideMenuOpensTheAssociationsGrounds() throws Exception {
        // Serves both grounds in one page. The test reads the first ground from a drawn row and
        // the second from the adapter's data.
        server.answer("association/get-association-grounds/12", "{\"status\":true,\"page\":{\"next_page\":0},\"data\":["
                + "{\"ground_id\":61,\"name\":\"Nehru Stadium\",\"city_name\":\"Pune\"},{\"ground_id\":62,\"name\":\"PYC Ground\",\"city_name\":\"Pune\"}]}");
        AssociationMainActivity home = Robolectric.buildActivity(AssociationMainActivity.class).setup().get();
        home.navigationView.getMenu().performIdentifierAction(R.id.navGround, 0);
        GroundListingActivityKt grounds = Robolectric.buildActivity(GroundListingActivityKt.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = grounds.findViewById(R.id.rvMatches);
        // Waits for both the adapter's data size and a drawn row, because only the first row's
        // view is read.
        LocalServers.idleUntil(() -> list.getAdapter() != null && ((GroundListingAdapterKt) list.getAdapter()).getData().size() == 2 && list.getChildCount() > 0);
        assertEquals("Nehru Stadium", ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
        assertEquals("PYC Ground", ((GroundListingAdapterKt) list.getAdapter()).getData().get(1).getName());
    }

    @Test
    public void theSearchActionFindsPlayersAndTeamsAndOpensATeam() throws Exception {
        YourAppConfig config = NorviRex.getApp().getYourAppConfig();
        // Search is off in every stored config until it is turned on here.
        config.setIsHavingSearch(1);
        NorviRex.getApp().storeYourAppConfig(config);
        // The path ends with the search text. Players and teams each get one result; tournaments
        // and matches get none.
        server.answer("search/global-search/ravi", "{\"status\":true,\"page\":{\"next_page\":0},\"data\":{"
                + "\"players\":[{\"player_id\":21,\"name\":\"Ravi Kumar\",\"city_name\":\"Pune\"}],"
                + "\"teams\":[{\"team_id\":5,\"team_name\":\"Strikers\",\"city_name\":\"Pune\"}],\"tournaments\":[],\"matches\":[]}}");
        AssociationMainActivity home = Robolectric.buildActivity(AssociationMainActivity.class).setup().get();
        // Calls onOptionsItemSelected with a fake menu item, so no toolbar menu needs to be
        // inflated.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(GlobalSearchActivity.class.getName(), opened.getComponent().getClassName());

        GlobalSearchActivity search = Robolectric.buildActivity(GlobalSearchActivity.class, opened).setup().get();
        TextView box = search.findViewById(R.id.edtToolSearch);
        box.setText("ravi");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search goes out 1.5 s after the key, and each kind found gets its tab a second after the answer.
        ViewPager pager = search.findViewById(R.id.viewPager);
        // Waits for both names anywhere in the pager, which covers the 1.5 s delay and the
        // one-second delay.
        LocalServers.idleUntil(() -> LocalServers.shows(pager, "Ravi Kumar") && LocalServers.shows(pager, "Strikers"));
        // Only the two kinds with results get tabs, players first and then teams.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Players", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("Teams", pager.getAdapter().getPageTitle(1).toString());

        // Tab 1 is Teams; tapping its first row should open the team profile.
        RecyclerView teams = ((CommonPagerAdapter) pager.getAdapter()).getFragment(1).requireView().findViewById(R.id.rvMatches);
        teams.getChildAt(0).performClick();
        Intent team = shadowOf(search).getNextStartedActivity();
        assertEquals(TeamDetailProfileActivity.class.getName(), team.getComponent().getClassName());
    }

    @Test
    public void searchResultsScrolledToTheEndAskForTheKindsNextPage() throws Exception {
        // Twelve players, ids 100 to 111, named Player 0 to Player 11.
        StringBuilder players = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            players.append(i > 0 ? "," : "").append("{\"player_id\":").append(100 + i).append(",\"name\":\"Player ").append(i).append("\"}");
        }
        // next_page 2 and datetime 77 are the values the second-page request must carry.
        server.answer("search/global-search/kumar", "{\"status\":true,\"page\":{\"next_page\":2,\"datetime\":77},\"data\":{\"players\":[" + players + "]}}");
        GlobalSearchActivity search = Robolectric.buildActivity(GlobalSearchActivity.class).setup().get();
        TextView box = search.findViewById(R.id.edtToolSearch);
        box.setText("kumar");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ViewPager pager = search.findViewById(R.id.viewPager);
        // The first page is in once its first player shows.
        LocalServers.idleUntil(() -> LocalServers.shows(pager, "Player 0"));

        // Answered again before scrolling, so the next page adds one player: 12 + 1 = 13 rows.
        server.answer("search/global-search/kumar", "{\"status\":true,\"page\":{\"next_page\":0},\"data\":{\"players\":[{\"player_id\":300,\"name\":\"Last One\"}]}}");
        RecyclerView list = ((CommonPagerAdapter) pager.getAdapter()).getFragment(0).requireView().findViewById(R.id.rvMatches);
        // Scrolling to the last of the twelve rows is what prompts loading more.
        list.scrollToPosition(11);
        // Polls until the adapter holds the twelve first-page players plus the one served next.
        LocalServers.runUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 13);
        // The whole query is compared, order included; pageno and datetime come from the first
        // answer.
        assertEquals("type=2&pageno=2&datetime=77", LocalServers.lastRequest(server, "search/global-search/kumar").query);
    }

    @Test
    public void aSearchForMatchesShowsTheMatchesFound() throws Exception {
        server.answer("search/global-search/final", "{\"status\":true,\"page\":{\"next_page\":0},\"data\":{\"matches\":[{\"match_id\":31,"
                + "\"type\":3,\"tournament_name\":\"City Cup\",\"team_a\":\"Lions\",\"team_b\":\"Tigers\"}]}}");
        // Opened with extra_search_type set to Matches. The answer holds one match, which is found
        // by its team and tournament text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GlobalSearchActivity.class).putExtra("extra_search_type", "Matches");
        GlobalSearchActivity search = Robolectric.buildActivity(GlobalSearchActivity.class, intent).setup().get();
        TextView box = search.findViewById(R.id.edtToolSearch);
        box.setText("final");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ViewPager pager = search.findViewById(R.id.viewPager);
        LocalServers.idleUntil(() -> LocalServers.shows(pager, "Tigers"));
        assertTrue(LocalServers.shows(pager, "City Cup"));
    }

    @Test
    public void theSearchScreensAssociationsChipListsTheAssociations() throws Exception {
        server.answer("association/get-associations", "{\"status\":true,\"page\":{\"next_page\":0},\"data\":["
                + "{\"association_id\":3,\"name\":\"Pune District Association\",\"city_name\":\"Pune\"}]}");
        LocalServers.online();
        GlobalSearchActivity search = Robolectric.buildActivity(GlobalSearchActivity.class).setup().get();
        ((ViewGroup) search.findViewById(R.id.chipCloud)).getChildAt(0).performClick();
        Intent opened = shadowOf(search).getNextStartedActivity();
        AssociationActivity associations = Robolectric.buildActivity(AssociationActivity.class, opened).setup().get();
        RecyclerView list = associations.findViewById(R.id.recycleNews);
        LocalServers.idleUntil(() -> list.getChildCount() > 0);
        assertEquals("Pune District Association", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        // The associations request is expected to carry category=1 in its query.
        assertTrue(LocalServers.lastRequest(server, "association/get-associations").query.contains("category=1"));
    }

    @Test
    public void theFiltersApplyHandsBackTheAssociationsItWasGiven() throws Exception {
        // One checked association with id 12 goes in, and the same one, still checked, must come
        // back in the result.
        ArrayList<FilterModel> associations = new ArrayList<>();
        associations.add(new FilterModel("12", "Pune League", true));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssociationFilterActivity.class)
                .putExtra("associations_years", new ArrayList<FilterModel>()).putExtra("associations", associations);
        AssociationFilterActivity filter = Robolectric.buildActivity(AssociationFilterActivity.class, intent).setup().get();
        filter.findViewById(R.id.btnApplyFilter).performClick();
        // The result intent carries the list back under the same associations key.
        ArrayList<FilterModel> back = shadowOf(filter).getResultIntent().getParcelableArrayListExtra("associations");
        assertEquals(1, back.size());
        assertEquals("12", back.get(0).getId());
        assertTrue(back.get(0).isCheck());
    }

    @Test
    public void theLanguageScreensApplySavesTheLanguageShownSelected() throws Exception {
        MultiLangWhiteLabelActivityKt languages = Robolectric.buildActivity(MultiLangWhiteLabelActivityKt.class).setup().get();
        // Applying without changing anything should save the language shown selected.
        languages.findViewById(R.id.btnApplyFilter).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(languages).getResultCode());
        // The language is read back from the app preferences under the guide-language key.
        assertEquals("en", PreferenceUtil.getInstance(languages, AppConstants.APP_PREF).getString("pref_key_app_guide_language"));
    }

    @Test
    public void aContactWithNoCountryCodeIsDialledByItsNumber() throws Exception {
        YourAppConfig config = NorviRex.getApp().getYourAppConfig();
        // The contact has only a number and no country code, so the dial URI is tel: followed by
        // the bare number.
        config.getContactUsData().add(new Gson().fromJson("{\"name\":\"Meera Shah\",\"mobile\":\"9800000002\"}", YourAppContactUsData.class));
        NorviRex.getApp().storeYourAppConfig(config);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonFragmentContainerActivityKt.class)
                .putExtra("Content Type", CommonFragmentContainerActivityKt.ContentType.CONTACT_US);
        CommonFragmentContainerActivityKt contacts = Robolectric.buildActivity(CommonFragmentContainerActivityKt.class, intent).setup().visible().get();
        RecyclerView list = contacts.findViewById(R.id.recyclerView);
        LocalServers.idleUntil(() -> list.getChildCount() == 1);
        // The call icon starts an intent whose data string is checked.
        list.getChildAt(0).findViewById(R.id.ivCall).performClick();
        assertEquals("tel:9800000002", shadowOf(contacts).getNextStartedActivity().getDataString());
    }

    /** A ground search's next page comes from the search, and a row of that page opens its ground. */
    @Test
    public void aGroundSearchLoadsItsNextPageWhoseRowsOpen() throws Exception {
        // The full-list answer gives the screen two grounds before any search.
        server.answer("association/get-association-grounds/12", "{\"status\":true,\"page\":{\"next_page\":0},\"data\":["
                + "{\"ground_id\":61,\"name\":\"Nehru Stadium\",\"city_name\":\"Pune\"},{\"ground_id\":62,\"name\":\"PYC Ground\",\"city_name\":\"Pune\"}]}");
        // The stand-in serves this one page for every page number.
        String search = "association/get-association-grounds-by-name/12/pyc";
        // next_page 2 and datetime 5 must come back in the query of the request for the page after
        // the first.
        server.answer(search, "{\"status\":true,\"page\":{\"next_page\":2,\"datetime\":5},\"data\":[{\"ground_id\":62,\"name\":\"PYC Ground\",\"city_name\":\"Pune\"}]}");
        GroundListingActivityKt grounds = Robolectric.buildActivity(GroundListingActivityKt.class).setup().get();
        RecyclerView list = grounds.findViewById(R.id.rvMatches);
        // Waits until both listed grounds are in the adapter before searching.
        LocalServers.idleUntil(() -> list.getAdapter() != null && ((GroundListingAdapterKt) list.getAdapter()).getData().size() == 2);
        // Setting the text alone starts the search here.
        grounds.binding.edtToolSearch.setText("pyc");
        // The first search page holds one ground, so position 1 exists only after page 2 has been
        // added from the search.
        LocalServers.idleUntil(() -> LocalServers.lastRequest(server, search) != null && "pageno=2&datetime=5".equals(LocalServers.lastRequest(server, search).query)
                && ((GroundListingAdapterKt) list.getAdapter()).getData().size() > 1 && list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The row opens its ground with id 62 as an int extra.
        assertEquals(62, shadowOf(grounds).getNextStartedActivity().getIntExtra("groundId", 0));
    }
}
