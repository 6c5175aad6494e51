package com.norvirex.norvirex.onboarding;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "I'll do it later": a guest picks a city and reaches home; without a city picked, the step refuses. */
@RunWith(RobolectricTestRunner.class)
public class GuestTest {

    @Test
    public void aGuestPicksACityAndReachesHome() throws Exception {
        NorviRex.database.insert(NorviRexContract.CountryMaster.TABLE, new Country(new JSONObject("{\"pk_country_id\":1,"
                + "\"country_name\":\"India\",\"country_short_name\":\"IN\",\"country_code\":\"+91\"}")).getContentValue());
        NorviRex.database.insert(NorviRexContract.CityMaster.TABLE, new City(new JSONObject("{\"city_id\":3,\"state_id\":1,"
                + "\"country_id\":1,\"is_active\":1,\"city_name\":\"Pune\"}")).getContentValue());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        login.findViewById(R.id.btnLater).performClick();
        idle();
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.layContainer) instanceof LoginWithGuestFragment);

        login.findViewById(R.id.btnLatsPlay).performClick();
        idle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(View.VISIBLE, login.findViewById(R.id.viewError).getVisibility());

        AutoCompleteTextView city = login.findViewById(R.id.acCityName);
        city.getOnItemClickListener().onItemClick(null, null, 0, 0);
        login.findViewById(R.id.btnLatsPlay).performClick();
        idle();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(NewsFeedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, PreferenceUtil.getInstance(login, AppConstants.APP_PREF).getInteger("pref_city_id"));
        assertTrue(NorviRex.getApp().isGuestUser());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
