package com.norvirex.norvirex.booking;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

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

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;

/** Listing my business: a shop is registered from the shops list with its name, city and number. */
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
                + "{\"title\":\"Shops\",\"my_title\":\"My shop\",\"type\":\"SHOP\",\"is_my_display\":0,\"is_special_eco_system\":0}]}");
        server.answer("booking/add-sport-shop", "{\"status\":true,\"data\":{\"shop_id\":17}}");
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
}
