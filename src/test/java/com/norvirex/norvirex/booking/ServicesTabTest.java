package com.norvirex.norvirex.booking;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.model.AppAdsSettings;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The services tab of the home screen: the kinds of service the server lists, each opening its own list. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTabTest {

    /**
     * Shared by every test. Answers set by one test remain for the tests that run after it.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
        // The home screen gets two tabs. The second, titled Services with type ECOSYSTEM, is what
        // bottom menu item 1 must show.
        LocalServers.answerHomeScreen(server, "[{\"title\":\"Home\",\"type\":\"HOME\"},{\"title\":\"Services\",\"type\":\"ECOSYSTEM\"}]");
        // Answered for both city path segments, -1 and 0. The grounds answer holds one ground, so
        // the grounds list has a row to show.
        for (String city : new String[] {"-1", "0"}) {
            server.answer("booking/get-cricket-shops-data/" + city, "{\"status\":true,\"data\":[]}");
            // the app config with the ad settings the service lists read (no ad row in them)
            server.answer("other/get-app-config-data/" + city, "{\"status\":true,\"data\":{\"more_app_menu\":[],\"app_ads\":{\"community_listing\":0}}}");
            server.answer("booking/get-ground-detail-by-city/" + city, "{\"status\":true,\"total_count\":1,\"data\":[{\"ground_id\":3,\"name\":\"Oval Park\",\"city_name\":\"Pune\"}]}");
        }
        // Three kinds: Grounds has is_my_display 0, while Umpires and Shops have is_my_display 1.
        server.answer("booking/get-my-eco-system-list", "{\"status\":true,\"data\":["
                + "{\"title\":\"Grounds\",\"my_title\":\"My grounds\",\"type\":\"GROUND\",\"is_my_display\":0,\"is_special_eco_system\":0},"
                + "{\"title\":\"Umpires\",\"my_title\":\"My umpire profile\",\"type\":\"UMPIRE\",\"is_my_display\":1,\"is_special_eco_system\":0},"
                + "{\"title\":\"Shops\",\"my_title\":\"My shop\",\"type\":\"SHOP\",\"is_my_display\":1,\"is_special_eco_system\":0}]}");
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Test
    public void theTabListsTheServicesServedAndOpensOne() throws Exception {
        LocalServers.online();
        LocalServers.signIn(8, false);
        NewsFeedActivity home = Robolectric.buildActivity(NewsFeedActivity.class).setup().get();
        // Waits until menu item 1 is visible and titled Services, before it is selected.
        idleUntil(() -> home.bottomNavigationView.getMenu().getItem(1).isVisible()
                && "Services".contentEquals(home.bottomNavigationView.getMenu().getItem(1).getTitle()));
        home.bottomNavigationView.setSelectedItemId(R.id.bottomNavTwo);
        // The tab's fragment is found by the tag ECOSYSTEM, the type the home screen answer gives
        // that tab.
        BookingFragmentHome tab = (BookingFragmentHome) home.getSupportFragmentManager().findFragmentByTag("ECOSYSTEM");
        idleUntil(() -> tab.recycleTop.getAdapter() != null);

        RecyclerView kinds = ServicesTests.laidOut(tab.recycleTop);
        // One row for each of the three kinds served.
        assertEquals(3, kinds.getAdapter().getItemCount());
        assertEquals("Grounds", ((TextView) kinds.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        // Grounds, with is_my_display 0, shows its title. Umpires, with is_my_display 1, shows its
        // my_title, "My umpire profile".
        assertEquals("My umpire profile", ((TextView) kinds.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());

        // Tapping the first row starts the listing activity for GROUND.
        kinds.getChildAt(0).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(EcosystemListingActivityKt.class.getName(), opened.getComponent().getClassName());
        assertEquals("GROUND", opened.getStringExtra("ecosystemType"));
        // The grounds list opens with the grounds served laid out as rows.
        EcosystemListingActivityKt grounds = Robolectric.buildActivity(EcosystemListingActivityKt.class, opened).setup().get();
        idleUntil(() -> LocalServers.shows(grounds.getWindow().getDecorView(), "Oval Park"));
    }

    @Test
    public void theOwnerOfAListedShopGetsHisShopsInsteadOfRegistering() throws Exception {
        LocalServers.online();
        LocalServers.signIn(8, false);
        EcosystemListingActivityKt shops = shopList();

        // For shops, which have is_my_display 1, the post button reads "My shops". It opens
        // MyAcademiesActivityKt for SHOP rather than the registration form.
        assertEquals("My shops", home(shops).tvPost.getText().toString());
        assertTrue(home(shops).tvPost.isShown());
        home(shops).tvPost.performClick();
        Intent opened = shadowOf(shops).getNextStartedActivity();
        assertEquals(MyAcademiesActivityKt.class.getName(), opened.getComponent().getClassName());
        assertEquals("SHOP", opened.getStringExtra("ecosystemType"));
    }

    @Test
    public void aGuestIsAskedToSignInBeforeRegisteringAService() throws Exception {
        // Logs the user out, so the list is opened as a guest.
        NorviRex.getApp().logoutUser();
        EcosystemListingActivityKt shops = shopList();

        home(shops).tvPost.performClick();
        // A guest's tap starts no activity; a dialog is shown instead.
        assertNull(shadowOf(shops).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aCityWithNoShopsShowsTheEmptyList() throws Exception {
        LocalServers.online();
        LocalServers.signIn(8, false);
        // Replaces the shop answers with an empty page whose next_page is 0, for both city
        // segments.
        for (String city : new String[] {"-1", "0"}) {
            server.answer("booking/get-cricket-shops-data/" + city, "{\"status\":true,\"data\":[],\"page\":{\"next_page\":0}}");
        }
        ShopsFragment list = home(shopList()).getShopsFragment();
        // The empty view must become visible for a list with no shops.
        idleUntil(() -> list.viewEmpty.getVisibility() == View.VISIBLE);
        // the last page's footer is closed a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void theUmpiresListShowsItsBallTypesInARow() throws Exception {
        LocalServers.online();
        LocalServers.signIn(8, false);
        // Two ball types are served, Leather as the default.
        server.answer("leaderboard/officials/get-officials-leaderboard-filters/UMPIRE", "{\"status\":true,\"data\":{\"match_type_options\":["
                + "{\"text\":\"Leather\",\"value\":\"1\",\"is_default\":1},{\"text\":\"Tennis\",\"value\":\"2\"}],"
                + "\"year_options\":[{\"text\":\"2024\",\"value\":\"2024\",\"is_default\":1}],\"city\":{\"default_value\":1}}}");
        server.answer("leaderboard/officials/get-officials-leaderboard/UMPIRE", "{\"status\":true,\"data\":[]}");
        EcosystemListingActivityKt umpires = Robolectric.buildActivity(EcosystemListingActivityKt.class, new Intent(RuntimeEnvironment.getApplication(),
                EcosystemListingActivityKt.class).putExtra("ecosystemType", "UMPIRE")).setup().visible().get();
        RecyclerView types = home(umpires).recycleBowlingType;
        // runUntil keeps going until both ball type rows are laid out.
        LocalServers.runUntil(() -> types.getChildCount() == 2);

        assertTrue(types.isShown());
        assertEquals("Leather", ((TextView) types.getChildAt(0).findViewById(R.id.tvContentTitle)).getText().toString());
        // Same top, and the second row starts at or after the first row's right edge, so the types
        // sit side by side in one row.
        assertEquals(types.getChildAt(0).getTop(), types.getChildAt(1).getTop());
        assertTrue(types.getChildAt(1).getLeft() >= types.getChildAt(0).getRight());
    }

    @Test
    public void anUmpireIsDialledEvenWhenTheCallIsNotLogged() throws Exception {
        LocalServers.online();
        LocalServers.signIn(8, false);
        server.answer("leaderboard/officials/get-officials-leaderboard-filters/UMPIRE", "{\"status\":true,\"data\":{\"match_type_options\":["
                + "{\"text\":\"Leather\",\"value\":\"1\",\"is_default\":1}],"
                + "\"year_options\":[{\"text\":\"2024\",\"value\":\"2024\",\"is_default\":1}],\"city\":{\"default_value\":1}}}");
        server.answer("leaderboard/officials/get-officials-leaderboard/UMPIRE", "{\"status\":true,\"data\":["
                + "{\"service_id\":4,\"name\":\"Ravi Umpire\",\"primary_mobile\":\"9876500001\",\"user_id\":12}]}");
        // The contact log request is answered with HTTP 500 and status false.
        server.answer("booking/services-contact-log", 500, "{\"status\":false,\"message\":\"Try again later\"}");
        // The ad settings the home screen stores from the app config (no ad row in the list).
        NorviRex.getApp().storeAppAdsSetting(new Gson().fromJson("{\"community_listing\":0}", AppAdsSettings.class));
        EcosystemListingActivityKt umpires = Robolectric.buildActivity(EcosystemListingActivityKt.class, new Intent(RuntimeEnvironment.getApplication(),
                EcosystemListingActivityKt.class).putExtra("ecosystemType", "UMPIRE")).setup().visible().get();
        // Waits until the umpire fragment exists and its adapter has been set.
        LocalServers.runUntil(() -> home(umpires).getBookUmpireFragment() != null && home(umpires).getBookUmpireFragment().bookUmpireAdapter != null);
        RecyclerView list = ServicesTests.laidOut(home(umpires).getBookUmpireFragment().recyclerView);

        // Tapping the first umpire's contact button opens a confirmation dialog, and its positive
        // button is pressed.
        list.getChildAt(0).findViewById(R.id.btn_contact).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> shadowOf(umpires).peekNextStartedActivity() != null);
        // The failed log request was still sent, and the dial intent below started anyway.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("booking/services-contact-log")));
        Intent dial = shadowOf(umpires).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The tel: URI carries the umpire's primary_mobile from the answer.
        assertEquals("tel:9876500001", dial.getDataString());
    }

    @Test
    public void theUmpiresBookingListShowsNoneThenRefreshesSortsAndPages() throws Exception {
        LocalServers.online();
        LocalServers.signIn(8, false);
        // The ad settings the home screen stores from the app config (no ad row in the list).
        NorviRex.getApp().storeAppAdsSetting(new Gson().fromJson("{\"community_listing\":0}", AppAdsSettings.class));
        // What the other tabs of the screen ask for as it opens.
        for (String other : new String[] {"booking/get-coaching-center-data/0", "organizer/get-tournament-organizer-list/0",
                "organizer/get-tournament-organizer-list/-1", "booking/get-services-data/0/2", "booking/get-services-data/0/3"}) {
            server.answer(other, "{\"status\":true,\"data\":[]}");
        }
        // The umpires list's request path. Its answer is replaced three times below to drive the
        // empty, filled and emptied states.
        String umpiresOfTheCity = "booking/get-services-data/0/1";
        server.answer(umpiresOfTheCity, "{\"status\":true,\"total_count\":0,\"data\":[],\"page\":{\"next_page\":0}}");
        // The screen opens on position 3. The last test gets the umpire fragment from
        // pagerAdapter.getFragment(3).
        BookingActivity screen = Robolectric.buildActivity(BookingActivity.class, new Intent(RuntimeEnvironment.getApplication(), BookingActivity.class)
                .putExtra("pos", 3)).setup().visible().get();
        LocalServers.runUntil(() -> screen.bookUmpireFragment != null && screen.bookUmpireFragment.viewEmpty.getVisibility() == View.VISIBLE);
        BookUmpireFragment umpires = screen.bookUmpireFragment;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the footer of the last page is closed a second later

        // total_count 3 but only one row, with next_page 2, so there is a next page to load.
        server.answer(umpiresOfTheCity, "{\"status\":true,\"total_count\":3,\"data\":[{\"service_id\":4,\"name\":\"Ravi Umpire\"}],"
                + "\"page\":{\"next_page\":2,\"datetime\":100}}");
        umpires.onRefresh();
        idleUntil(() -> umpires.bookUmpireAdapter != null && umpires.bookUmpireAdapter.getData().size() == 1);
        // The count view shows once rows are listed.
        assertTrue(umpires.tvCount.isShown());
        umpires.onSortByFilter(new TitleValueModel("Rating", "rating"));
        // Sorting requests the list again, with sortBy=rating in the query.
        idleUntil(() -> LocalServers.lastRequest(server, umpiresOfTheCity).query.contains("sortBy=rating"));
        // Waits for the sort's load to end, so the next request starts only after it.
        idleUntil(() -> !umpires.loadingData);
        umpires.onLoadMoreRequested();
        // The answer's next_page of 2 becomes pageno=2 in the next request.
        idleUntil(() -> LocalServers.lastRequest(server, umpiresOfTheCity).query.contains("pageno=2"));
        idleUntil(() -> !umpires.loadingData);

        // Served empty again, so the next refresh has to clear the listed row.
        server.answer(umpiresOfTheCity, "{\"status\":true,\"total_count\":0,\"data\":[],\"page\":{\"next_page\":0}}");
        umpires.onRefresh();
        // The refresh empties the adapter's data and shows the empty view again.
        idleUntil(() -> umpires.bookUmpireAdapter.getData().isEmpty() && umpires.viewEmpty.getVisibility() == View.VISIBLE);
        // As after the first empty page, the last page's footer is closed a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void theOrganizersEmptyListResetsItsFilterFromItsButton() throws Exception {
        BookingActivity screen = openOrganizersWithEveryListEmpty().get();
        BookTournamentOrganizerFragment organizers = screen.bookTournamentOrganizerFragment;
        idleUntil(() -> !organizers.loadingData);
        // Sets a filter on the activity directly, so the empty list offers the reset filter
        // action.
        screen.filterOrganizer = "5";
        // Later checks skip the requests logged before the button is tapped.
        int asked = server.requests().size();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.reset_filter), organizers.btnAction.getText().toString());
        organizers.btnAction.performClick();
        // The reset filter button clears the filter and lists the organizers again instead of opening the commentator form.
        idleUntil(() -> server.requests().stream().skip(asked).anyMatch(r -> r.path.equals("organizer/get-tournament-organizer-list/-1")));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The filter is cleared to an empty string.
        assertEquals("", screen.filterOrganizer);
        idleUntil(() -> !organizers.loadingData);
    }

    @Test
    public void theOrganizersAndUmpiresComeWhenTheUserStepsAwayWhileTheyLoadAndReturns() throws Exception {
        ActivityController<BookingActivity> opened = openOrganizersWithEveryListEmpty();
        BookingActivity screen = opened.get();
        BookTournamentOrganizerFragment organizers = screen.bookTournamentOrganizerFragment;
        // Position 3 of the pager holds the umpire fragment.
        BookUmpireFragment umpires = (BookUmpireFragment) screen.pagerAdapter.getFragment(3);
        idleUntil(() -> !organizers.loadingData && !umpires.loadingData);
        // Both lists now get one row each. The umpires' answer is set for both city segments.
        server.answer("organizer/get-tournament-organizer-list/0", "{\"status\":true,\"data\":[{\"tournament_organizer_id\":7,\"name\":\"Om Organisers\"}]}");
        for (String city : new String[] {"0", "-1"}) {
            server.answer("booking/get-services-data/" + city + "/1", "{\"status\":true,\"data\":[{\"service_id\":4,\"name\":\"Ravi Umpire\"}]}");
        }

        // Both refreshes start, then the activity is paused and stopped before their answers are
        // handled, and then brought back.
        organizers.onRefresh();
        umpires.onRefresh();
        opened.pause().stop(); // away before the lists come
        opened.restart().start().resume();
        // Both adapters end with one row, so the answers that arrived around the stop still reach
        // the lists.
        idleUntil(() -> organizers.tournamentOrganizerAdapter != null && organizers.tournamentOrganizerAdapter.getData().size() == 1
                && umpires.bookUmpireAdapter != null && umpires.bookUmpireAdapter.getData().size() == 1);
        // Neither list is left marked as loading.
        assertTrue(!organizers.loadingData && !umpires.loadingData);
    }

    /** Opens the services screen signed in on the organizers' tab, every list served empty, and waits for its empty view. */
    private static ActivityController<BookingActivity> openOrganizersWithEveryListEmpty() throws Exception {
        LocalServers.online();
        LocalServers.signIn(8, false);
        // Stores ad settings with community_listing 0, as the umpire tests do.
        NorviRex.getApp().storeAppAdsSetting(new Gson().fromJson("{\"community_listing\":0}", AppAdsSettings.class));
        // Every list the screen asks for is served empty.
        for (String other : new String[] {"booking/get-coaching-center-data/0", "booking/get-services-data/0/1", "booking/get-services-data/0/2",
                "booking/get-services-data/0/3", "organizer/get-tournament-organizer-list/0", "organizer/get-tournament-organizer-list/-1"}) {
            server.answer(other, "{\"status\":true,\"data\":[]}");
        }
        ActivityController<BookingActivity> opened = Robolectric.buildActivity(BookingActivity.class, new Intent(RuntimeEnvironment.getApplication(), BookingActivity.class)
                .putExtra("pos", 6)).setup().visible();
        BookingActivity screen = opened.get();
        LocalServers.runUntil(() -> screen.bookTournamentOrganizerFragment != null && screen.bookTournamentOrganizerFragment.viewEmpty.getVisibility() == View.VISIBLE);
        // Returns the controller rather than the activity, so a test can drive its lifecycle.
        return opened;
    }

    private static BookingFragmentHome home(EcosystemListingActivityKt screen) {
        return (BookingFragmentHome) screen.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static EcosystemListingActivityKt shopList() throws InterruptedException {
        // Waits until the shop list's fragment reports type "5", the same wait as in
        // ServicesRegisterTest.
        EcosystemListingActivityKt shops = Robolectric.buildActivity(EcosystemListingActivityKt.class, new Intent(RuntimeEnvironment.getApplication(),
                EcosystemListingActivityKt.class).putExtra("ecosystemType", "SHOP")).setup().get();
        idleUntil(() -> "5".equals(home(shops).getType()));
        return shops;
    }
}
