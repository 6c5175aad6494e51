/*
 * Tests the preference store and the date, cricket and number helpers the screens use, each as
 * fixed inputs and expected outputs. Preferences are checked through two PreferenceUtil handles on
 * one file name. The handles must see each other's writes, and clearing one file must leave
 * another intact. The date test changes the default time zone and puts it back in a finally block,
 * so later tests see the original zone.
 */
package com.norvirex.android.util;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the screens rest on: stored preferences, and the date and number formats they show. */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    @Test
    public void preferencesAreKeptAndReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        // PreferenceUtil instances are looked up by file name; the same name later gives a handle
        // on the same stored data.
        PreferenceUtil prefs = PreferenceUtil.getInstance(context, "norvirex_pref");
        // A missing key reads as "" for strings and 0 for integers, unless a default is passed, as
        // with 1 here.
        assertEquals("", prefs.getString("current_user"));
        assertEquals(0, prefs.getInteger("pref_city_id"));
        assertEquals(1, prefs.getInteger("pref_city_id", 1));

        prefs.putString("current_user", "{\"user_id\":7}");
        prefs.putInteger("pref_city_id", 12);
        // Read back with a delta of 0, so the double must survive the store and read exactly.
        prefs.putDouble("key_eco_latitude", 12.9715987);
        prefs.putBoolean("key_news_card_help", true);
        PreferenceUtil again = PreferenceUtil.getInstance(context, "norvirex_pref");
        assertEquals("{\"user_id\":7}", again.getString("current_user"));
        assertEquals(12, again.getInteger("pref_city_id"));
        assertEquals(12.9715987, again.getDouble("key_eco_latitude"), 0);
        assertTrue(again.getBoolean("key_news_card_help", false));

        // Removed through one handle and checked through the other, showing both share the file.
        again.removePreference("current_user");
        assertEquals("", prefs.getString("current_user"));
        PreferenceUtil.getInstance(context, "camera_pref").putString("key", "kept apart");
        // clearAll empties only this file; the "camera_pref" value written just before must still
        // be there.
        prefs.clearAll();
        assertEquals(0, prefs.getInteger("pref_city_id"));
        assertEquals("kept apart", PreferenceUtil.getInstance(context, "camera_pref").getString("key"));
    }

    @Test
    public void datesAreShownInTheScreensFormats() {
        // 18:30 becomes "06:30 PM" under the 12-hour "hh" with the "a" marker.
        assertEquals("05 Mar, 2024", Utils.changeDateformate("2024-03-05T18:30:00", "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));
        assertEquals("05-03-2024 06:30 PM", Utils.changeDateformate("2024-03-05T18:30:00", "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy hh:mm a"));
        // Input that does not parse is returned unchanged rather than as an empty string.
        assertEquals("not a date", Utils.changeDateformate("not a date", "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));

        TimeZone saved = TimeZone.getDefault();
        // Kolkata is UTC+5:30 with no daylight time, so 18:30 local minus 5:30 gives 13:00Z.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            assertEquals("2024-03-05T13:00:00.000Z", Utils.getUTCTimeZoneDate("2024-03-05T18:30:00"));
        } finally {
            TimeZone.setDefault(saved);
        }
        // Strict checking: the first string is a day that exists in that leap year, the second a
        // day February never has.
        assertTrue(Utils.isValidDate("29/02/2024", "dd/MM/yyyy"));
        assertFalse(Utils.isValidDate("31/02/2024", "dd/MM/yyyy"));
        // True here, where the first time is half an hour before the second.
        assertTrue(Utils.compareDates("Mar 05 2024 06:00 PM", "Mar 05 2024 06:30 PM", "MMM dd yyyy hh:mm a"));
    }

    @Test
    public void oversAndRatesFollowSixBallOvers() {
        // Overs use six balls: 12.3 is 12 * 6 + 3 = 75 balls, and 75 converts back to "12.3".
        assertEquals(75f, Utils.getOverToBalls("12.3"), 0);
        assertEquals("12.3", Utils.getBallToOver(75));
        // 12.5 becomes "13.0" when the flag is false and stays "12.5" when it is true.
        assertEquals("13.0", Utils.getOver("12.5", false));
        assertEquals("12.5", Utils.getOver("12.5", true));
        // A ball into over 12.3 lies in the 13th over.
        assertEquals(13, Utils.getCurrentOver("12.3"));
        // 45 runs in 27 balls is 45 / 27 * 6 = 10. For economy, 30 runs in 4.0 overs is 7.5. Zero
        // balls gives 0 rather than an infinity.
        assertEquals(10f, Utils.getRunRate(45, 27f), 0);
        assertEquals(7.5f, Utils.getEconomy(30, "4.0"), 0);
        assertEquals(0f, Utils.getRunRate(10, 0f), 0);
        // "9.00" is 18 * 6 / 12 with two decimals, and 50 is 60 / 120 * 100.
        assertEquals("9.00", Utils.getRunRateString(12, 18));
        assertEquals(50, Utils.countLeaderBoard("120", "60"));
    }

    @Test
    public void viewCountsAreShortenedToTheirTenth() {
        // Shortened to one decimal: 1200 is 1.2K and 1,200,000 is 1.2M.
        assertEquals("1.2K", CommonUtilsFunctions.formatNumber(1200));
        assertEquals("1.2M", CommonUtilsFunctions.formatNumber(1_200_000));
    }

    @Test
    public void emptyTextIncludesTheWordNull() {
        // The literal text "null" counts as empty, as do null and whitespace, but "0" does not.
        assertTrue(Utils.isEmptyString(null));
        assertTrue(Utils.isEmptyString("  "));
        assertTrue(Utils.isEmptyString("null"));
        assertFalse(Utils.isEmptyString("0"));
    }

    @Test
    public void aPartnershipLastsTheWholeMinutesBetweenItsBalls() {
        // 12 minutes 59 seconds gives "12", so partial minutes are dropped. A space instead of 'T'
        // is accepted, giving 65 minutes.
        assertEquals("12", DatabaseUtils.getDuration("2024-03-05T10:00:00", "2024-03-05T10:12:59"));
        assertEquals("65", DatabaseUtils.getDuration("2024-03-05 10:00:00", "2024-03-05 11:05:00"));
        // An end before the start, or a null start, yields "0".
        assertEquals("0", DatabaseUtils.getDuration("2024-03-05T10:00:00", "2024-03-05T09:00:00"));
        assertEquals("0", DatabaseUtils.getDuration(null, "2024-03-05T09:00:00"));
    }
}
