/*
 * Robolectric tests of the two "later" paths that let a user skip sign-in and continue as a guest.
 * Each test writes country and city rows straight into the app's local database and drives the
 * screens by clicks and by calling item-click listeners directly. After each action it runs the
 * main looper with idle(), so queued work such as fragment transactions finishes before the
 * assertions. The first test checks that the guest step refuses to go on without a city, then
 * accepts one and stores its id. The second opens the code step for a new user, filters the city
 * picker down to one entry and checks that city's id is stored and the screen finishes.
 */
package com.norvirex.norvirex.onboarding;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.DialogFragment;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.login.VerificationActivity;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * "I'll do it later": a guest picks a city and reaches home; without a city picked, the step refuses.
 * The code step's "later" asks for the city the same way (by the city picker) and then goes home.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestTest {

    @Test
    public void aGuestPicksACityAndReachesHome() throws Exception {
        // Pune (id 3) is the only city row, so position 0 in the guest step's city list can only
        // be Pune, which is why pref_city_id later reads 3.
        NorviRex.database.insert(NorviRexContract.CountryMaster.TABLE, new Country(new JSONObject("{\"pk_country_id\":1,"
                + "\"country_name\":\"India\",\"country_short_name\":\"IN\",\"country_code\":\"+91\"}")).getContentValue());
        NorviRex.database.insert(NorviRexContract.CityMaster.TABLE, new City(new JSONObject("{\"city_id\":3,\"state_id\":1,"
                + "\"country_id\":1,\"is_active\":1,\"city_name\":\"Pune\"}")).getContentValue());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        // The landing's later button swaps the guest fragment into layContainer; idle() lets that
        // transaction commit before it is looked up.
        login.findViewById(R.id.btnLater).performClick();
        idle();
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.layContainer) instanceof LoginWithGuestFragment);

        // First attempt with no city chosen: no activity may start and the error view must show.
        login.findViewById(R.id.btnLatsPlay).performClick();
        idle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(View.VISIBLE, login.findViewById(R.id.viewError).getVisibility());

        AutoCompleteTextView city = login.findViewById(R.id.acCityName);
        // The listener is called with a null parent and view, so this relies on it reading only
        // the position; position 0 picks Pune without opening a dropdown.
        city.getOnItemClickListener().onItemClick(null, null, 0, 0);
        login.findViewById(R.id.btnLatsPlay).performClick();
        idle();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(NewsFeedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, PreferenceUtil.getInstance(login, AppConstants.APP_PREF).getInteger("pref_city_id"));
        // Reaching home this way leaves the app in guest mode.
        assertTrue(NorviRex.getApp().isGuestUser());
    }

    @Test
    public void theCodeStepsLaterPicksACityAndGoesHome() throws Exception {
        NorviRex.database.insert(NorviRexContract.CountryMaster.TABLE, new Country(new JSONObject("{\"pk_country_id\":1,"
                + "\"country_name\":\"India\",\"country_short_name\":\"IN\",\"country_code\":\"+91\"}")).getContentValue());
        // Two cities, Pune (3) and Nagpur (4); each JSON prefix is closed by the shared tail that
        // adds state, country and active fields.
        for (String city : new String[] {"{\"city_id\":3,\"city_name\":\"Pune\"", "{\"city_id\":4,\"city_name\":\"Nagpur\""}) {
            NorviRex.database.insert(NorviRexContract.CityMaster.TABLE, new City(new JSONObject(city + ",\"state_id\":1,\"country_id\":1,\"is_active\":1}")).getContentValue());
        }
        // The code step is opened as it would be after a number was sent, with new_user set.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VerificationActivity.class)
                .putExtra("phone_no", "9876543210").putExtra("country_code", "+91").putExtra("new_user", true);
        VerificationActivity code = Robolectric.buildActivity(VerificationActivity.class, open).setup().get();
        code.findViewById(R.id.btnLater).performClick();
        idle();
        // The city picker is the dialog fragment tagged fragment_alert; with the field empty its
        // adapter holds both cities.
        DialogFragment picker = (DialogFragment) code.getSupportFragmentManager().findFragmentByTag("fragment_alert");
        AutoCompleteTextView town = picker.getView().findViewById(R.id.atCityTown);
        assertEquals(2, town.getAdapter().getCount());

        // Typing filters the list, and an Android Filter works on a background thread and posts
        // its results to the main looper, so the loop idles and sleeps up to 100 times (about one
        // second) until one entry remains.
        town.setText("Nag");
        for (int i = 0; i < 100 && town.getAdapter().getCount() != 1; i++) {
            idle();
            Thread.sleep(10);
        }
        assertEquals(1, town.getAdapter().getCount());
        // Position 0 is now Nagpur, the only match; the field is then given the full name so it
        // holds the chosen city's name when Done is pressed.
        town.getOnItemClickListener().onItemClick(null, null, 0, 0);
        town.setText("Nagpur");
        picker.getView().findViewById(R.id.btnDone).performClick();
        idle();
        assertEquals(NewsFeedActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
        // 4 is Nagpur's city_id, showing the picked city rather than the first one was stored.
        assertEquals(4, PreferenceUtil.getInstance(code, AppConstants.APP_PREF).getInteger("pref_city_id"));
        assertTrue(code.isFinishing());
    }

    /**
     * Runs every task already due on the main looper; delayed posts stay queued because the clock
     * does not move.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
