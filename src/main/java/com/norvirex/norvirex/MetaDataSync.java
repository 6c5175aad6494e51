package com.norvirex.norvirex;

import android.content.ContentValues;
import android.content.Context;

import com.google.gson.JsonObject;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.api.ApiConstant;
import com.norvirex.norvirex.api.NorviRexClient;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexDbOperations;
import com.norvirex.norvirex.model.BowlingType;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.DismissType;
import com.norvirex.norvirex.model.ExtraType;
import com.norvirex.norvirex.model.Ground;
import com.norvirex.norvirex.model.MatchNoteType;
import com.norvirex.norvirex.model.PlayingRole;
import com.norvirex.norvirex.model.ShotType;
import com.norvirex.norvirex.model.State;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import retrofit2.Response;

/**
 * Fills the master tables (countries, states, cities, grounds, extra, bowling, dismissal, note and
 * shot types, playing roles) from the server's metadata, page by page. With no earlier sync
 * ("sync_date_time" 0 or unset in the app preferences) the tables are emptied and filled anew;
 * otherwise only what changed since then is asked for. The last page's server time becomes the
 * new "sync_date_time". The playing skills are kept as JSON text under "skills". Runs on the
 * calling thread (the sync job's worker thread).
 */
public class MetaDataSync {

    /** The app preferences file (AppConstants.APP_PREF). */
    static final String APP_PREF = "norvirex_pref";
    static final String KEY_SYNC_DATE_TIME = "sync_date_time";
    private static final int PAGE_SIZE = 6000;

    private final Context context;
    private final NorviRexClient client;
    private final NorviRexDbOperations database;

    public MetaDataSync(Context context, NorviRexClient client, NorviRexDbOperations database) {
        this.context = context;
        this.client = client;
        this.database = database;
    }

    /** Downloads and stores every page; false when a page could not be had (what came is kept). */
    public boolean run() {
        PreferenceUtil preferences = PreferenceUtil.getInstance(context, APP_PREF);
        long lastSync = preferences.getLong(KEY_SYNC_DATE_TIME, 0);
        JSONObject user = currentUser(preferences);
        String countryCode = user.optString("country_code", "").replace("+", "");
        int countryId = user.optInt("country_id", 0);
        String udid = Utils.udid(context);

        if (lastSync == 0) {
            database.deleteMetadata();
        }
        Long page = null;
        Long pageTime = null;
        while (true) {
            BaseResponse response = fetch(udid, page, pageTime, lastSync == 0 ? null : lastSync,
                    countryCode.isEmpty() ? null : countryCode, countryId);
            if (response == null) {
                return false;
            }
            try {
                store(new JSONObject(String.valueOf(response.getData())));
            } catch (JSONException e) {
                return false;
            }
            if (response.hasPage() && response.getPage().hasNextPage()) {
                page = response.getPage().getNextPage();
                pageTime = response.getPage().getDatetime();
            } else {
                if (response.hasPage() && response.getPage().getServerdatetime() != null) {
                    preferences.putLong(KEY_SYNC_DATE_TIME, response.getPage().getServerdatetime());
                }
                return true;
            }
        }
    }

    private static JSONObject currentUser(PreferenceUtil preferences) {
        String json = preferences.getString("current_user");
        try {
            return json.trim().isEmpty() ? new JSONObject() : new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private BaseResponse fetch(String udid, Long page, Long pageTime, Long lastSync, String countryCode, int countryId) {
        try {
            Response<JsonObject> response = client.metadataNew(udid, page, pageTime, lastSync, PAGE_SIZE, countryCode, countryId).execute();
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            BaseResponse base = new BaseResponse(response.body());
            return base.isSuccess() ? base : null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Stores one page of metadata: each list under its name, rows replacing rows with the same id. */
    public void store(JSONObject data) throws JSONException {
        JSONArray skills = data.optJSONArray(ApiConstant.Skills.NAME);
        if (skills != null) {
            PreferenceUtil.getInstance(context, APP_PREF).putString("skills", skills.toString());
        }
        // Countries already stored are kept as they are; every other list replaces its rows.
        storeList(data, ApiConstant.Countries.NAME, NorviRexContract.CountryMaster.TABLE, row -> new Country(row).getContentValue(), true);
        storeList(data, ApiConstant.States.NAME, NorviRexContract.StateMaster.TABLE, row -> new State(row).getContentValue(), false);
        storeList(data, ApiConstant.Cities.NAME, NorviRexContract.CityMaster.TABLE, row -> new City(row).getContentValue(), false);
        storeList(data, ApiConstant.Grounds.NAME, NorviRexContract.GroundMaster.TABLE, row -> new Ground(row).getContentValue(), false);
        storeList(data, ApiConstant.ExtraTypes.NAME, NorviRexContract.ExtraType.TABLE, row -> new ExtraType(row).getContentValue(), false);
        storeList(data, ApiConstant.BowlingTypes.NAME, NorviRexContract.BowlingType.TABLE, row -> new BowlingType(row).getContentValue(), false);
        storeList(data, ApiConstant.PlayingRoles.NAME, NorviRexContract.PlayingRole.TABLE, row -> new PlayingRole(row).getContentValue(), false);
        storeList(data, ApiConstant.DismissTypes.NAME, NorviRexContract.DismissType.TABLE, row -> new DismissType(row).getContentValue(), false);
        storeList(data, ApiConstant.MatchNoteTypes.NAME, NorviRexContract.MatchNoteType.TABLE, row -> new MatchNoteType(row).getContentValue(), false);
        storeList(data, ApiConstant.ShotTypes.NAME, NorviRexContract.ShotType.TABLE, row -> new ShotType(row).getContentValue(), false);
    }

    private interface RowValues {
        ContentValues of(JSONObject row) throws JSONException;
    }

    private void storeList(JSONObject data, String name, String table, RowValues values, boolean keepStored) throws JSONException {
        JSONArray list = data.optJSONArray(name);
        if (list == null || list.length() == 0) {
            return;
        }
        ContentValues[] rows = new ContentValues[list.length()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = values.of(list.getJSONObject(i));
        }
        if (keepStored) {
            database.insertConflictReject(table, rows);
        } else {
            database.insert(table, rows);
        }
    }
}
