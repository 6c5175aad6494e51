/*
 * Builds and rebuilds the app's SQLite database from raw JSON resources. The constructor prepares
 * a JsonToQuery over the table definition. On first open, onCreate runs its create statements and
 * then seeds the scoring rules table, which relies on onCreate having already stored the open
 * database in the shared database field. onUpgrade and onDowngrade both write two sync timestamps
 * into the preference table, drop every table whose drop statement does not mention
 * tbl_AppPreference, and then call onCreate to build the schema again.
 */
package com.norvirex.norvirex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvirex.android.database.JsonToQuery;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ScoringRules;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens norvirex.db and builds its schema from the raw table_definition JSON. It also seeds
 * scoring rules from the raw scoring_rules JSON.
 */
public class NorviRexDbHelper extends SQLiteOpenHelper {

    public static final String TAG = "NorviRexDbHelper";

    public Context context;
    /**
     * Stays null when the helper is built without a context, and onCreate or onUpgrade then fail
     * with a NullPointerException wrapped in a RuntimeException.
     */
    public JsonToQuery j2q;
    /**
     * Set only by onCreate, and insertScoringRules writes through it, so calling that method
     * before onCreate has run leaves it null.
     */
    public SQLiteDatabase database;

    public NorviRexDbHelper(Context context) {
        // Version 73 is compared with the version stored in the file: a new file leads to
        // onCreate, a lower stored version to onUpgrade and a higher one to onDowngrade.
        super(context, "norvirex.db", null, 73);
        this.context = context;
		if(context!=null)
        j2q = new JsonToQuery(context.getResources(), R.raw.table_definition);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        this.database = db;

        String[] createTableQueries;
        Logger.d(TAG + " creating database...");

        // Every failure here is rethrown, so the whole creation is rolled back and retried on the
        // next open.
        try {
            createTableQueries = j2q.getCreateTableQueries();

            for (String query : createTableQueries) {
                Logger.d(TAG + " executing query:\n" + query);
                database.execSQL(query);
            }

            Logger.d(TAG + " database created...");

            //store ScoringRules data in db
            insertScoringRules();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }catch (Exception e){
            throw new RuntimeException(e);
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.d("onUpgrade oldVersion "+oldVersion+" newVersion "+ newVersion);
        Logger.d(TAG + " upgrading database");


        try {
            // These rows go in before any drop, and the preference table is the one table kept, so
            // the zero timestamps remain after the rebuild.
            insert(db,"sync_date_time",0L);
            insert(db,"sync_ground_date_time",0L);

            String[] dropTableQueries = j2q.getDropTableQueries();
            Logger.d("dropTableQueries size "+dropTableQueries.length);
            Logger.d("dropTableQueries "+dropTableQueries);

            // the preference table survives upgrades
            for (String query : dropTableQueries) {
                Logger.d(TAG + " dropping table:\n" + query);
                // Matching is by substring, so any drop statement that mentions tbl_AppPreference
                // anywhere in its text is skipped.
                if(!query.contains("tbl_AppPreference"))
                    db.execSQL(query);
            }

            Logger.d(TAG + " tables are dropped...");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        } catch (Exception e){
            throw new RuntimeException(e);
        }
        // Recreation runs only after every drop query succeeded.
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A move to a lower version takes the same path, so it also drops and recreates the
        // tables.
        onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Returns a list holding the new row id cast to int, which is -1 if insertWithOnConflict
     * reported failure. On SQLiteException the transaction ends without being marked successful,
     * so nothing is written and the list comes back empty.
     */
    public ArrayList insert(SQLiteDatabase mDb, String key, Long value) {
        ContentValues values = new ContentValues();
        values.put(NorviRexContract.AppPreference.C_KEY, key);
        values.put(NorviRexContract.AppPreference.C_VALUE, value);

        ArrayList id = new ArrayList();

        try {
            mDb.beginTransaction();
            long channelId = mDb.insertWithOnConflict(NorviRexContract.AppPreference.TABLE, "", values, SQLiteDatabase.CONFLICT_REPLACE);
            Logger.d("SERVER DATE TIME ID "+channelId);
            id.add((int) channelId);
            mDb.setTransactionSuccessful();

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            mDb.endTransaction();
        }

        return id;
    }

    /**
     * Converts each rule object from the scoring_rules resource to ContentValues through
     * ScoringRules, then writes all of them in one transaction. A missing or mistyped key stops
     * the loop with a JSONException before any row is written. Note that the keys updateTotScore
     * and changeStrike feed setUpdateToScore and setStrikeChange.
     */
    public void insertScoringRules() {

        try {
            JsonToQuery jsonToQueryScoringRules = new JsonToQuery(context.getResources(), R.raw.scoring_rules);
            JSONArray jsonArrayRules = jsonToQueryScoringRules.getJsonArrayRules();
            ScoringRules scoringRules;
            // Sized to the array so each index gets exactly one row; an empty array writes nothing
            // and still commits an empty transaction.
            ContentValues[] v = new ContentValues[jsonArrayRules.length()];
            JSONObject jsonObject;

            for (int i = 0; i < jsonArrayRules.length(); i++) {
                scoringRules = new ScoringRules();
                jsonObject = jsonArrayRules.getJSONObject(i);
                scoringRules.setOutType(jsonObject.getString("outType"));
                scoringRules.setRunType(jsonObject.getString("runType"));
                scoringRules.setExtraType(jsonObject.getString("extraType"));
                scoringRules.setUpdateBatsmanScore(jsonObject.getInt("updateBatsmanScore"));
                scoringRules.setCountBallForBatsman(jsonObject.getInt("countBallForBatsman"));
                scoringRules.setCountBallForBowler(jsonObject.getInt("countBallForBowler"));
                scoringRules.setCountBowlerRun(jsonObject.getInt("countBowlerRun"));
                scoringRules.setUpdateToScore(jsonObject.getInt("updateTotScore"));
                scoringRules.setUpdateOver(jsonObject.getInt("updateOver"));
                scoringRules.setStrikeChange(jsonObject.getInt("changeStrike"));
                scoringRules.setFormula(jsonObject.getString("formula"));

                v[i] = scoringRules.getContentValues();

            }

            try {
                // Inside onCreate this transaction nests in the one SQLiteOpenHelper already
                // holds, so a rethrown SQLiteException also aborts schema creation.
                database.beginTransaction();
                for (ContentValues value : v) {
                    database.insertWithOnConflict(NorviRexContract.ScoringRules.TABLE, "", value, SQLiteDatabase.CONFLICT_REPLACE);
                }
                database.setTransactionSuccessful();

            } catch (SQLiteException e) {
                throw e;
            } finally {
                database.endTransaction();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
