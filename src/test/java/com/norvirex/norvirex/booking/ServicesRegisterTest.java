package com.norvirex.norvirex.booking;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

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

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Listing my business: a shop, or a commentator, is registered from its list. */
@RunWith(RobolectricTestRunner.class)
public class ServicesRegisterTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
        for (String city : new String[] {"-1", "0"}) {
            server.answer("booking/get-cricket-shops-data/" + city, "{\"status\":true,\"data\":[]}");
        }
        server.answer("booking/get-my-eco-system-list", "{\"status\":true,\"data\":["
                + "{\"title\":\"Shops\",\"my_title\":\"My shop\",\"type\":\"SHOP\",\"is_my_display\":0,\"is_special_eco_system\":0},"
                + "{\"title\":\"Commentators\",\"my_title\":\"My profile\",\"type\":\"COMMENTATOR\",\"is_my_display\":0,\"is_special_eco_system\":0}]}");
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
        NorviRex.database.insert(NorviRexContract.CityMaster.TABLE, new City(new JSONObject("{\"city_id\":3,\"city_name\":\"Pune\"}")).getContentValue());
        EcosystemListingActivityKt shops = Robolectric.buildActivity(EcosystemListingActivityKt.class, new Intent(RuntimeEnvironment.getApplication(),
                EcosystemListingActivityKt.class).putExtra("ecosystemType", "SHOP")).setup().get();
        BookingFragmentHome list = (BookingFragmentHome) shops.getSupportFragmentManager().findFragmentById(R.id.container);
        idleUntil(() -> "5".equals(list.getType()) && server.requests().stream().anyMatch(r -> r.path.equals("booking/get-my-eco-system-list")));
        list.tvPost.performClick();

        RegisterShopActivityKt form = ServicesTests.next(shops, RegisterShopActivityKt.class);
        form.binding.etAcademyName.setText("Cover Drive Sports");
        form.binding.etAcademyAddress.setText("MG Road");
        AutoCompleteTextView city = form.binding.atCity;
        city.setText("Pune");
        city.getOnItemClickListener().onItemClick(null, null, 0, 0);
        form.binding.etContactName.setText("Asha");
        form.binding.etAcademyNumber.setText("9876543210");
        form.binding.btnSave.performClick();

        idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("booking/add-sport-shop")));
        JSONObject sent = new JSONObject(server.requests().stream().filter(r -> r.path.equals("booking/add-sport-shop")).findFirst().get().body);
        assertEquals("Cover Drive Sports", sent.getString("name"));
        assertEquals(3, sent.getInt("city_id"));
        idleUntil(form::isFinishing);
        assertEquals(ServicesImagesActivityKt.class.getName(), org.robolectric.Shadows.shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    /** A coaching academy registers with the facilities ticked: they are sent by their names. */
    @Test
    public void anAcademyIsSentWithTheFacilitiesTicked() throws Exception {
        server.answer("booking/add-coaching-center", "{\"status\":true,\"data\":{\"coaching_center_id\":5}}");
        LocalServers.online();
        LocalServers.signIn(9, false);
        NorviRex.database.insert(NorviRexContract.CityMaster.TABLE, new City(new JSONObject("{\"city_id\":3,\"city_name\":\"Pune\"}")).getContentValue());
        RegisterAcademyActivityKt form = Robolectric.buildActivity(RegisterAcademyActivityKt.class).setup().get();
        form.binding.etAcademyName.setText("Cover Drive Academy");
        form.binding.etAcademyAddress.setText("MG Road");
        form.binding.atCity.setText("Pune");
        form.binding.atCity.getOnItemClickListener().onItemClick(null, null, 0, 0);
        form.binding.etContactName.setText("Asha");
        form.binding.etAcademyNumber.setText("9876543210");
        form.binding.cbTurfWicket.performClick();
        form.binding.cbPlayingKit.performClick();
        form.binding.btnSave.performClick();

        idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("booking/add-coaching-center")));
        JSONObject sent = new JSONObject(server.requests().stream().filter(r -> r.path.equals("booking/add-coaching-center")).findFirst().get().body);
        assertEquals("Turf Wicket,Playing Kit", sent.getString("facilities"));
        idleUntil(form::isFinishing);
    }

    /**
     * A commentator registers from the commentators list (its own Register button), with his
     * photo, city and fees: his new profile opens.
     */
    @Test
    public void aCommentatorRegistersAndHisNewProfileOpens() throws Exception {
        LocalServers.online();
        LocalServers.signInInIndia(9);
        NorviRex.database.insert(NorviRexContract.CityMaster.TABLE, new City(new JSONObject("{\"city_id\":3,\"city_name\":\"Pune\"}")).getContentValue());
        EcosystemListingActivityKt commentators = Robolectric.buildActivity(EcosystemListingActivityKt.class, new Intent(RuntimeEnvironment.getApplication(),
                EcosystemListingActivityKt.class).putExtra("ecosystemType", "COMMENTATOR")).setup().get();
        BookingFragmentHome list = (BookingFragmentHome) commentators.getSupportFragmentManager().findFragmentById(R.id.container);
        // The list loads (its filters, then the leaderboard half a second later) before Register is tapped.
        LocalServers.runUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("leaderboard/officials/get-officials-leaderboard/COMMENTATOR")));
        assertTrue(list.btnRegister.isShown());
        list.btnRegister.performClick();

        AddCommentatorActivityKt form = ServicesTests.next(commentators, AddCommentatorActivityKt.class);
        form.binding.imgVPlayerProfilePicture.performClick();
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        sources.performItemClick(sources.getChildAt(1), 1, 1); // the gallery
        LocalServers.pickPhotoFromGallery(form);
        form.binding.atCity.setText("Pune");
        form.binding.atCity.getOnItemClickListener().onItemClick(null, null, 0, 0);
        form.binding.edtMonths.setText("500");
        form.binding.edtDay.setText("1500");
        shadowOf(form).clearNextStartedActivities();
        form.binding.btnDone.performClick();
        idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);

        Intent profile = shadowOf(form).getNextStartedActivity();
        assertEquals(ServicesProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(44, profile.getIntExtra("ecosystemId", 0));
    }
}
