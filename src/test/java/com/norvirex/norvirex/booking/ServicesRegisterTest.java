package com.norvirex.norvirex.booking;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.City;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Listing my business: a shop, a ground, a scorer, a commentator, a streamer or another service is registered from its list. */
@RunWith(RobolectricTestRunner.class)
public class ServicesRegisterTest {

    /**
     * Shared by every test in the class. Its canned answers and its log of received requests last
     * from startServers to stopServers, so a later test still sees the requests that earlier tests
     * made.
     */
    private static StandInServer server;

    /**
     * Registers canned JSON answers by request path before any test runs. An answer set here holds
     * for every test unless a test replaces it with its own answer for the same path.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
        // Each list endpoint is answered for both city path segments, -1 and 0, so whichever of
        // the two the app puts in the path gets an empty list back.
        for (String city : new String[] {"-1", "0"}) {
            server.answer("booking/get-cricket-shops-data/" + city, "{\"status\":true,\"data\":[]}");
            server.answer("booking/get-ground-detail-by-city/" + city, "{\"status\":true,\"data\":[]}");
            server.answer("booking/get-live-stream-provider-data/" + city, "{\"status\":true,\"data\":[]}");
            server.answer("booking/get-other-service-provider-data/" + city + "/PHYSIO", "{\"status\":true,\"data\":[]}");
        }
        // Six kinds are listed, all with is_my_display 0. Only the physio entry has
        // is_special_eco_system set to 1.
        server.answer("booking/get-my-eco-system-list", "{\"status\":true,\"data\":["
                + "{\"title\":\"Shops\",\"my_title\":\"My shop\",\"type\":\"SHOP\",\"is_my_display\":0,\"is_special_eco_system\":0},"
                + "{\"title\":\"Grounds\",\"my_title\":\"My grounds\",\"type\":\"GROUND\",\"is_my_display\":0,\"is_special_eco_system\":0},"
                + "{\"title\":\"Scorers\",\"my_title\":\"My profile\",\"type\":\"SCORER\",\"is_my_display\":0,\"is_special_eco_system\":0},"
                + "{\"title\":\"Streamers\",\"my_title\":\"My profile\",\"type\":\"LIVE_STREAM_PROVIDER\",\"is_my_display\":0,\"is_special_eco_system\":0},"
                + "{\"title\":\"Physios\",\"my_title\":\"My physio\",\"type\":\"PHYSIO\",\"is_my_display\":0,\"is_special_eco_system\":1},"
                + "{\"title\":\"Commentators\",\"my_title\":\"My profile\",\"type\":\"COMMENTATOR\",\"is_my_display\":0,\"is_special_eco_system\":0}]}");
        // The ground form's options, in this order: pitch types with ids 1 and 2, then facilities
        // with ids 4 and 5. The ground test clicks rows by position and expects these ids back in
        // the saved body.
        server.answer("booking/get-ground-add-form-config-data", "{\"status\":true,\"data\":{\"pitch_data\":[{\"id\":1,\"text\":\"Turf\"},{\"id\":2,\"text\":\"Matting\"}],"
                + "\"facilities_data\":[{\"id\":4,\"text\":\"Floodlights\",\"image\":\"lights.png\"},{\"id\":5,\"text\":\"Nets\",\"image\":\"nets.png\"}]}}");
        // Each save endpoint answers with a new id. Of these ids only add-services' service_id 44
        // is checked, as the ecosystemId of the profile that opens after a commentator registers.
        server.answer("booking/add-ground-from-app", "{\"status\":true,\"data\":{\"id\":21}}");
        // Each officials list (scorers and commentators) is answered with its filters, whose city
        // default_value is 3 like the stored Pune row, and with an empty leaderboard.
        server.answer("leaderboard/officials/get-officials-leaderboard-filters/SCORER", "{\"status\":true,\"data\":{\"match_type_options\":["
                + "{\"text\":\"Leather\",\"value\":\"1\",\"is_default\":1}],\"year_options\":[{\"text\":\"2024\",\"value\":\"2024\",\"is_default\":1}],\"city\":{\"default_value\":3}}}");
        server.answer("leaderboard/officials/get-officials-leaderboard/SCORER", "{\"status\":true,\"data\":[]}");
        server.answer("booking/add-live-stream-provider", "{\"status\":true,\"data\":{\"id\":12}}");
        server.answer("booking/add-update-other-service-provider", "{\"status\":true,\"data\":{\"id\":13}}");
        server.answer("booking/add-sport-shop", "{\"status\":true,\"data\":{\"shop_id\":17}}");
        server.answer("leaderboard/officials/get-officials-leaderboard-filters/COMMENTATOR", "{\"status\":true,\"data\":{"
                + "\"match_type_options\":[{\"text\":\"Leather\",\"value\":\"1\",\"is_default\":1}],"
                + "\"year_options\":[{\"text\":\"2024\",\"value\":\"2024\",\"is_default\":1}],\"city\":{\"default_value\":3}}}");
        server.answer("leaderboard/officials/get-officials-leaderboard/COMMENTATOR", "{\"status\":true,\"data\":[]}");
        server.answer("booking/add-services", "{\"status\":true,\"data\":{\"service_id\":44}}");
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Test
    public void aShopIsRegisteredAndItsPhotosAskedNext() throws Exception {
        LocalServers.online();
        LocalServers.signIn(9, false);
        // Stores Pune with city_id 3 so the city field can suggest it. Picking it later makes the
        // form send city_id 3.
        NorviRex.database.insert(NorviRexContract.CityMaster.TABLE, new City(new JSONObject("{\"city_id\":3,\"city_name\":\"Pune\"}")).getContentValue());
        // Opens the list activity directly with SHOP as its ecosystemType extra. Its fragment sits
        // in R.id.container.
        EcosystemListingActivityKt shops = Robolectric.buildActivity(EcosystemListingActivityKt.class, new Intent(RuntimeEnvironment.getApplication(),
                EcosystemListingActivityKt.class).putExtra("ecosystemType", "SHOP")).setup().get();
        BookingFragmentHome list = (BookingFragmentHome) shops.getSupportFragmentManager().findFragmentById(R.id.container);
        // Waits until the fragment reports type "5" and the list of kinds has been requested,
        // before the post button is tapped.
        idleUntil(() -> "5".equals(list.getType()) && server.requests().stream().anyMatch(r -> r.path.equals("booking/get-my-eco-system-list")));
        list.tvPost.performClick();

        RegisterShopActivityKt form = ServicesTests.next(shops, RegisterShopActivityKt.class);
        form.binding.etAcademyName.setText("Cover Drive Sports");
        form.binding.etAcademyAddress.setText("MG Road");
        AutoCompleteTextView city = form.binding.atCity;
        city.setText("Pune");
        // Calls the suggestion listener directly with position 0 and null views, as a tap on the
        // first suggestion would. With Pune the only stored city, this selects it, and city_id 3
        // below comes from that selection.
        city.getOnItemClickListener().onItemClick(null, null, 0, 0);
        form.binding.etContactName.setText("Asha");
        form.binding.etAcademyNumber.setText("9876543210");
        // Saving posts the form to add-sport-shop; the name, address, contact and number typed
        // above are what it reads.
        form.binding.btnSave.performClick();

        idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("booking/add-sport-shop")));
        // findFirst is enough here because no other test in the class posts to add-sport-shop, so
        // the shared log holds only this test's request.
        JSONObject sent = new JSONObject(server.requests().stream().filter(r -> r.path.equals("booking/add-sport-shop")).findFirst().get().body);
        assertEquals("Cover Drive Sports", sent.getString("name"));
        assertEquals(3, sent.getInt("city_id"));
        // Waits for the form to finish before reading the next started activity, which must be the
        // photos screen.
        idleUntil(form::isFinishing);
        assertEquals(ServicesImagesActivityKt.class.getName(), org.robolectric.Shadows.shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    /** A coaching academy registers with the facilities ticked: they are sent by their names. */
    @Test
    public void anAcademyIsSentWithTheFacilitiesTicked() throws Exception {
        // Answered inside this test rather than in startServers, since only this test posts to
        // add-coaching-center.
        server.answer("booking/add-coaching-center", "{\"status\":true,\"data\":{\"coaching_center_id\":5}}");
        LocalServers.online();
        LocalServers.signIn(9, false);
        NorviRex.database.insert(NorviRexContract.CityMaster.TABLE, new City(new JSONObject("{\"city_id\":3,\"city_name\":\"Pune\"}")).getContentValue());
        // The academy form is built directly, not reached from a list.
        RegisterAcademyActivityKt form = Robolectric.buildActivity(RegisterAcademyActivityKt.class).setup().get();
        form.binding.etAcademyName.setText("Cover Drive Academy");
        form.binding.etAcademyAddress.setText("MG Road");
        form.binding.atCity.setText("Pune");
        form.binding.atCity.getOnItemClickListener().onItemClick(null, null, 0, 0);
        form.binding.etContactName.setText("Asha");
        form.binding.etAcademyNumber.setText("9876543210");
        // Two facility check boxes are ticked by clicking them, as a user would.
        form.binding.cbTurfWicket.performClick();
        form.binding.cbPlayingKit.performClick();
        form.binding.btnSave.performClick();

        idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("booking/add-coaching-center")));
        JSONObject sent = new JSONObject(server.requests().stream().filter(r -> r.path.equals("booking/add-coaching-center")).findFirst().get().body);
        // The ticked facilities go out as their labels, joined by a comma with no space, not as
        // ids.
        assertEquals("Turf Wicket,Playing Kit", sent.getString("facilities"));
        // The form closes once the save has been answered.
        idleUntil(form::isFinishing);
    }

    /**
     * A commentator registers from the commentators list (its own Register button), with his
     * photo, city and fees: his new profile opens.
     */
    @Test
    public void aCommentatorRegistersAndHisNewProfileOpens() throws Exception {
        onlineInIndiaWithPune();
        EcosystemListingActivityKt commentators = Robolectric.buildActivity(EcosystemListingActivityKt.class, new Intent(RuntimeEnvironment.getApplication(),
                EcosystemListingActivityKt.class).putExtra("ecosystemType", "COMMENTATOR")).setup().get();
        BookingFragmentHome list = (BookingFragmentHome) commentators.getSupportFragmentManager().findFragmentById(R.id.container);
        // The list loads (its filters, then the leaderboard half a second later) before Register is tapped.
        LocalServers.runUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("leaderboard/officials/get-officials-leaderboard/COMMENTATOR")));
        // The list's own Register button must be visible before it is tapped.
        assertTrue(list.btnRegister.isShown());
        list.btnRegister.performClick();

        AddCommentatorActivityKt form = ServicesTests.next(commentators, AddCommentatorActivityKt.class);
        // Tapping the picture opens a dialog listing the picture sources.
        form.binding.imgVPlayerProfilePicture.performClick();
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        sources.performItemClick(sources.getChildAt(1), 1, 1); // the gallery
        LocalServers.pickPhotoFromGallery(form);
        // The city is picked in the same way as in pickPune: typed, then its first suggestion
        // selected.
        form.binding.atCity.setText("Pune");
        form.binding.atCity.getOnItemClickListener().onItemClick(null, null, 0, 0);
        form.binding.edtMonths.setText("500");
        form.binding.edtDay.setText("1500");
        // Drops intents started earlier in the form, so the wait below sees only what tapping Done
        // starts.
        shadowOf(form).clearNextStartedActivities();
        form.binding.btnDone.performClick();
        // Waits until saving has started the next activity, which is read below.
        idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);

        Intent profile = shadowOf(form).getNextStartedActivity();
        assertEquals(ServicesProfileActivity.class.getName(), profile.getComponent().getClassName());
        // 44 is the service_id that add-services answers with, passed on as the new profile's
        // ecosystemId.
        assertEquals(44, profile.getIntExtra("ecosystemId", 0));
    }

    /** The commentators' list with none to show, on its last page, says so instead of crashing when that page closes. */
    @Test
    public void anEmptyCommentatorsListShowsItsEmptyState() throws Exception {
        onlineInIndiaWithPune();
        // Replaces the shared commentator answer with an empty page whose next_page is 0. This
        // answer stays in place for any test in the class that runs after this one.
        server.answer("leaderboard/officials/get-officials-leaderboard/COMMENTATOR", "{\"status\":true,\"data\":[],\"page\":{\"next_page\":0}}");
        EcosystemListingActivityKt commentators = Robolectric.buildActivity(EcosystemListingActivityKt.class, new Intent(RuntimeEnvironment.getApplication(),
                EcosystemListingActivityKt.class).putExtra("ecosystemType", "COMMENTATOR")).setup().visible().get();
        BookingFragmentHome list = home(commentators);
        // Waits until the commentator fragment exists and holds a parsed response.
        LocalServers.runUntil(() -> list.getBookCommentatorFragment() != null && list.getBookCommentatorFragment().baseResponse != null);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the last page's load-more footer closes
        assertTrue(list.getBookCommentatorFragment().viewEmpty.isShown());
    }

    /**
     * A ground registers from the grounds list, each field found by its label: a pitch type and a
     * facility ticked by their rows, boundaries and fees. Its photos are asked next.
     */
    @Test
    public void aGroundIsRegisteredWithItsPitchFacilitiesAndFees() throws Exception {
        onlineInIndiaWithPune();
        // listOf opens the grounds list and waits for its fragment to report type "4".
        EcosystemListingActivityKt grounds = listOf("GROUND", "4");
        home(grounds).tvPost.performClick();

        RegisterGroundActivityKt form = ServicesTests.next(grounds, RegisterGroundActivityKt.class);
        // Waits for the facilities list to get its adapter, as the rows clicked below need it.
        idleUntil(() -> form.binding.recyclerViewFacilities.getAdapter() != null);
        // labelled fails the test if the input's hint is not the given label, so each field is
        // matched by what a user reads.
        labelled(form.binding.ilAcademyName, R.string.ground_name).setText("Oval Park");
        labelled(form.binding.ilAcademyAddress, R.string.academy_address).setText("MG Road");
        pickPune(form.binding.atCity);
        // The shortest-length field's TextInputLayout is two levels up from the edit text, hence
        // the two getParent calls.
        labelled((TextInputLayout) form.binding.etShortestLength.getParent().getParent(), R.string.shortest_boundary_length).setText("55");
        form.binding.etLongestLength.setText("70");
        // Row 0 of pitch types is id 1, sent as pitch_types "1". Row 1 of facilities is id 5, sent
        // as facilities "5": ids, not labels.
        ServicesTests.laidOut(form.binding.recyclerViewPitchType).getChildAt(0).performClick();
        ServicesTests.laidOut(form.binding.recyclerViewFacilities).getChildAt(1).performClick();
        form.binding.etMinFees.setText("1500");
        form.binding.etMaxFees.setText("3000");
        form.binding.btnSave.performClick();

        // lastRequest picks the newest add-ground-from-app request in the shared log.
        idleUntil(() -> LocalServers.lastRequest(server, "booking/add-ground-from-app") != null);
        JSONObject sent = new JSONObject(LocalServers.lastRequest(server, "booking/add-ground-from-app").body);
        assertEquals("Oval Park", sent.getString("ground_name"));
        assertEquals(3, sent.getInt("city_id"));
        // No primary contact is typed into this form, yet one is sent.
        assertEquals("9876543210", sent.getString("primary_contact"));
        assertEquals("55", sent.getString("shortest_boundary_length"));
        assertEquals("1", sent.getString("pitch_types"));
        assertEquals("5", sent.getString("facilities"));
        assertEquals("1500", sent.getString("min_fees"));
        // After the form finishes, the next screen must be the photos screen, as for shops.
        idleUntil(form::isFinishing);
        assertEquals(ServicesImagesActivityKt.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    /** A scorer registers from the scorers list (its Register button) with his photo, city and fees, sent as a scorer. */
    @Test
    public void aScorerRegistersWithHisPhotoAndFees() throws Exception {
        onlineInIndiaWithPune();
        // The scorers list must report type "2" before Register is tapped.
        EcosystemListingActivityKt scorers = listOf("SCORER", "2");
        home(scorers).btnRegister.performClick();

        AddScorerActivityKt form = ServicesTests.next(scorers, AddScorerActivityKt.class);
        // This form's views are reached by id through findViewById rather than through a binding.
        form.findViewById(R.id.imgVPlayerProfilePicture).performClick();
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        sources.performItemClick(sources.getChildAt(1), 1, 1); // the gallery
        LocalServers.pickPhotoFromGallery(form);
        pickPune(form.findViewById(R.id.atCity));
        // The field labelled as the fee per match is edtMonths, and its value is sent as months.
        labelled((TextInputLayout) form.findViewById(R.id.edtMonths).getParent().getParent(), R.string.fee_per_match).setText("500");
        ((EditText) form.findViewById(R.id.edtDay)).setText("1500");
        // As in the commentator test, only what Done starts is kept for the wait below.
        shadowOf(form).clearNextStartedActivities();
        form.findViewById(R.id.btnDone).performClick();
        idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);

        JSONObject sent = new JSONObject(LocalServers.lastRequest(server, "booking/add-services").body);
        // The sent type is 2, the same value listOf waited for on the scorers list.
        assertEquals(2, sent.getInt("type"));
        // A name is sent although this test types none into the form.
        assertEquals("Asha", sent.getString("name"));
        assertEquals(3, sent.getInt("city_id"));
        assertEquals("500", sent.getString("months"));
        assertEquals("1500", sent.getString("days"));
        assertEquals(ServicesProfileActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    /** A live-stream provider registers with its logo and banner, company, city, YouTube link and fees: both pictures are sent after it. */
    @Test
    public void aStreamerRegistersWithItsLogoBannerAndFees() throws Exception {
        onlineInIndiaWithPune();
        // The streamers list must report type "7" before its post button is tapped.
        EcosystemListingActivityKt streamers = listOf("LIVE_STREAM_PROVIDER", "7");
        home(streamers).tvPost.performClick();

        AddLiveStreamProviderActivityKt form = ServicesTests.next(streamers, AddLiveStreamProviderActivityKt.class);
        // Logo, then cover: each opens the source dialog, takes the rel_camera view's option and
        // receives a gallery photo.
        for (View picture : new View[] {form.binding.imgCircleIcon, form.binding.llCover}) {
            picture.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.rel_camera).performClick(); // from the device
            LocalServers.pickPhotoFromGallery(form);
        }
        // After the pictures are picked, the profile picture view is shown.
        assertTrue(form.binding.imgVProfilePicture.isShown());
        labelled(form.binding.ilCompanyName, R.string.company_name).setText("Boundary Live");
        form.binding.etAddress.setText("MG Road");
        pickPune(form.binding.atCity);
        form.binding.etYoutubeLink.setText("https://youtube.com/@boundarylive");
        form.binding.edtMatches.setText("800");
        form.binding.edtDay.setText("2500");
        // Counts the requests logged so far, so that only uploads caused by this save are counted
        // below.
        int before = server.requests().size();
        form.binding.btnSave.performClick();

        // Waits for exactly two other/upload requests after the save, one for each picture, before
        // the saved body is checked.
        idleUntil(() -> server.requests().subList(before, server.requests().size()).stream().filter(r -> r.path.equals("other/upload")).count() == 2);
        JSONObject sent = new JSONObject(LocalServers.lastRequest(server, "booking/add-live-stream-provider").body);
        assertEquals("Boundary Live", sent.getString("company_name"));
        assertEquals(3, sent.getInt("city_id"));
        // The mobile is sent without being typed in this form.
        assertEquals("9876543210", sent.getString("mobile"));
        assertEquals("800", sent.getString("per_match_price"));
        assertEquals("2500", sent.getString("per_day_price"));
    }

    /** Another kind of service (a physio) registers with its logo and a cover from the Add photo tile, sent under its type. */
    @Test
    public void anotherServiceRegistersUnderItsTypeWithLogoAndCover() throws Exception {
        onlineInIndiaWithPune();
        // The physios list must report type "8" before its post button is tapped.
        EcosystemListingActivityKt physios = listOf("PHYSIO", "8");
        home(physios).tvPost.performClick();

        AddUpdateOtherServiceProviderActivityKt form = ServicesTests.next(physios, AddUpdateOtherServiceProviderActivityKt.class);
        // The first row of the photo grid is the Add photo tile, confirmed by the text it shows.
        View addTile = ServicesTests.laidOut(form.binding.recyclerView).getChildAt(0);
        assertTrue(LocalServers.shows(addTile, form.getString(R.string.add_photo)));
        // The logo view and the Add photo tile each go through the same source dialog and gallery
        // pick.
        for (View picture : new View[] {form.binding.imgCircleIcon, addTile}) {
            picture.performClick();
            ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            sources.performItemClick(sources.getChildAt(1), 1, 1); // the gallery
            LocalServers.pickPhotoFromGallery(form);
        }
        labelled(form.binding.ilCompanyName, R.string.company_name).setText("Fit Physio");
        form.binding.etAddress.setText("MG Road");
        pickPune(form.binding.atCity);
        // As for the streamer, uploads are counted only from this point on.
        int before = server.requests().size();
        form.binding.btnSave.performClick();

        idleUntil(() -> server.requests().subList(before, server.requests().size()).stream().filter(r -> r.path.equals("other/upload")).count() == 2);
        JSONObject sent = new JSONObject(LocalServers.lastRequest(server, "booking/add-update-other-service-provider").body);
        // Sent under service_type PHYSIO, the kind the list was opened with.
        assertEquals("PHYSIO", sent.getString("service_type"));
        assertEquals("Fit Physio", sent.getString("name"));
        assertEquals(3, sent.getInt("city_id"));
        // The contact person's name is sent without being typed into this form.
        assertEquals("Asha", sent.getString("contact_person_name"));
    }

    /** The services list of the kind given, once it has opened that kind's page. */
    private static EcosystemListingActivityKt listOf(String kind, String type) throws InterruptedException {
        EcosystemListingActivityKt list = Robolectric.buildActivity(EcosystemListingActivityKt.class, new Intent(RuntimeEnvironment.getApplication(),
                EcosystemListingActivityKt.class).putExtra("ecosystemType", kind)).setup().get();
        idleUntil(() -> type.equals(home(list).getType()));
        return list;
    }

    /**
     * The list fragment is the one placed in R.id.container.
     */
    private static BookingFragmentHome home(EcosystemListingActivityKt list) {
        return (BookingFragmentHome) list.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The field of a labelled input, checking that the input shows the label a user reads. */
    private static EditText labelled(TextInputLayout input, int label) {
        // Fails when the hint differs from the label string, then returns the inner edit text.
        // String.valueOf turns a null hint into "null", so a missing hint fails the assertion
        // rather than throwing.
        assertEquals(input.getContext().getString(label), String.valueOf(input.getHint()));
        return input.getEditText();
    }

    /** Online, signed in as a user in India, with Pune among the cities the device holds. */
    private static void onlineInIndiaWithPune() throws Exception {
        LocalServers.online();
        // Unlike signIn(9, false) in the first two tests, this signs the user in through
        // signInInIndia.
        LocalServers.signInInIndia(9);
        // Adds the same city row as the first two tests, city_id 3 named Pune.
        NorviRex.database.insert(NorviRexContract.CityMaster.TABLE, new City(new JSONObject("{\"city_id\":3,\"city_name\":\"Pune\"}")).getContentValue());
    }

    /** Types a city and picks it from the suggestions, as a user does. */
    private static void pickPune(AutoCompleteTextView city) {
        city.setText("Pune");
        // Position 0 is the first suggestion for the typed text, which is Pune with only that city
        // stored.
        city.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }
}
