/*
 * Checks that MetaDataSync fills the master tables and records its sync time, and that
 * ApiDataChangeManager compares stored configuration times against a given instant. Each test gets
 * a fresh local server. setUp builds the client, database and sync, and stores a current user
 * whose country id and code the sync sends. The first test runs the sync three times in a row,
 * each run depending on the sync time the previous one stored: a first full sync replaces stale
 * rows, the next sends lastdatetime and adds rows, and a failing one leaves the tables as they
 * were.
 */
package com.norvirex.norvirex;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;

import com.norvirex.android.util.ApiDataChangeManager;
import com.norvirex.android.util.ApiNameKey;
import com.norvirex.android.util.PreferenceManager;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.norvirex.model.ApiConfig;
import com.norvirex.norvirex.model.ApiDataChangeModel;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.api.NorviRexClient;
import com.norvirex.norvirex.api.ServiceGenerator;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexDbOperations;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The metadata sync fills the master tables from the server: all anew the first time, then what changed. */
@RunWith(RobolectricTestRunner.class)
public class MetaDataSyncTest {

    /**
     * The Robolectric application context, shared by the database, the sync and the preferences.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private NorviRexDbOperations database;
    private MetaDataSync sync;

    @Before
    public void setUp() throws Exception {
        server = LocalServers.start(null);
        // The interceptor passes each request on unchanged.
        NorviRexClient client = ServiceGenerator.createService(NorviRexClient.class, chain -> chain.proceed(chain.request()));
        database = new NorviRexDbOperations(context);
        sync = new MetaDataSync(context, client, database);
        // The sync reads this stored user: country_id 1 and country code 91 appear in the request
        // query, as the first test checks.
        PreferenceUtil.getInstance(context, "norvirex_pref").putString("current_user", "{\"user_id\":7,\"country_id\":1,\"country_code\":\"+91\"}");
    }

    @After
    public void tearDown() {
        server.stop();
        database.close();
    }

    @Test
    public void firstSyncReplacesTheMasterTablesAndLaterOnesAddWhatChanged() {
        // A city row inserted before the first sync; the count of 1 afterwards shows the first
        // sync replaced the table rather than adding to it.
        ContentValues stale = new ContentValues();
        stale.put(NorviRexContract.CityMaster.C_PK_CITYID, 99);
        stale.put(NorviRexContract.CityMaster.C_CITYNAME, "Gone");
        database.insert(NorviRexContract.CityMaster.TABLE, stale);

        // Countries, states, cities and skills, plus the server time the sync must store as its
        // sync time.
        server.answer("metadata/get-metadata", "{\"status\":true,\"data\":{"
                + "\"countries\":[{\"pk_country_id\":1,\"country_name\":\"India\",\"country_code\":\"91\",\"currency_symbol\":\"Rs\"}],"
                + "\"states\":[{\"state_id\":5,\"country_id\":1,\"is_active\":1,\"state_name\":\"Gujarat\"}],"
                + "\"cities\":[{\"city_id\":10,\"state_id\":5,\"country_id\":1,\"is_active\":1,\"city_name\":\"Rajkot\"}],"
                + "\"skills\":[{\"id\":1,\"name\":\"Batting\"}]},"
                + "\"page\":{\"serverdatetime\":1700000000000}}");
        assertTrue(sync.run());

        // Only Rajkot remains; the stale city 99 is gone.
        assertEquals(1, database.getCities().size());
        assertEquals("Rajkot", database.getCities().get(0).getCityName());
        assertEquals("India", database.getCountryFromId(1).getCountryName());
        PreferenceUtil preferences = PreferenceUtil.getInstance(context, "norvirex_pref");
        // The page's serverdatetime is stored under sync_date_time.
        assertEquals(1700000000000L, preferences.getLong("sync_date_time", 0));
        assertTrue(preferences.getString("skills").contains("Batting"));
        String query = server.requests().get(0).query;
        assertTrue(query, query.contains("countrycode=91") && query.contains("countryId=1"));
        // No stored sync time yet, so the first request carries no lastdatetime.
        assertFalse(query, query.contains("lastdatetime"));

        // A delta with one new city only; the existing Rajkot row must survive, giving two cities.
        server.answer("metadata/get-metadata", "{\"status\":true,\"data\":{"
                + "\"cities\":[{\"city_id\":11,\"state_id\":5,\"country_id\":1,\"is_active\":1,\"city_name\":\"Surat\"}]},"
                + "\"page\":{\"serverdatetime\":1700000500000}}");
        assertTrue(sync.run());
        assertEquals(2, database.getCities().size());
        // The second request carries the time stored by the first run, 1700000000000.
        assertTrue(server.requests().get(1).query.contains("lastdatetime=1700000000000"));
        assertEquals(1700000500000L, preferences.getLong("sync_date_time", 0));

        // A 500 answer makes run() return false; the city count stays at 2, so a failed sync
        // neither clears nor changes the tables.
        server.answer("metadata/get-metadata", 500, "{\"status\":false}");
        assertFalse(sync.run());
        assertEquals(2, database.getCities().size());
    }

    @Test
    public void serverConfigurationCountsAsChangedWhenModifiedAfterTheLastFetch() {
        // The preference manager is initialised before config change times are stored in it.
        PreferenceManager.INSTANCE.init(context);
        // paywall_config is stored as a formatted time string and pro_plans as epoch seconds, so
        // both formats are exercised.
        PreferenceManager.INSTANCE.updateApiDataChange(new ApiDataChangeModel(Arrays.asList(
                new ApiConfig("paywall_config", "2024-03-05 10:00:00"), new ApiConfig("pro_plans", "1709632800"))));
        long before = 1709632000000L;
        // pro_plans at 1709632800 seconds is 1709632800000 ms, earlier than this instant, so it
        // has not changed since it; it is later than 0, so it has changed since 0.
        long after = 1709633000000L;
        assertTrue(ApiDataChangeManager.hasApiChangedSince(ApiNameKey.PAYWALL_CONFIG, before));
        assertFalse(ApiDataChangeManager.hasApiChangedSince(ApiNameKey.PAYWALL_CONFIG, after));
        assertFalse(ApiDataChangeManager.hasApiChangedSince(ApiNameKey.PRO_PLANS, after));
        // HIGHLIGHT_PLANS has no stored entry, and a missing entry counts as changed.
        assertTrue(ApiDataChangeManager.hasApiChangedSince(ApiNameKey.HIGHLIGHT_PLANS, after));
        assertTrue(ApiDataChangeManager.hasApiChangedSince(ApiNameKey.PRO_PLANS, 0L));
    }
}
