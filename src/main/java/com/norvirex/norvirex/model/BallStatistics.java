/*
 * Holds one ball-by-ball statistics record and moves it between four forms: a row of an Android
 * database Cursor, a JSONObject, ContentValues for writing to the database, and a Parcel for
 * passing between Android components. Every direction handles the same forty fields. A field added
 * to the class therefore has to be added to the Cursor, JSON and Parcel constructors and to
 * getContentValues, toJSON and writeToParcel alike, in matching Parcel order. The row id is the
 * only long and the only field whose presence in ContentValues depends on its value. Strings may
 * be null in every form, and the JSON path keeps null as null rather than turning it into empty
 * text.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.norvirex.norvirex.database.NorviRexContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row of tbl_BallByBallStatistics. Its JSON form (sync and resume) uses the column names as keys.
 */
public class BallStatistics implements Parcelable {
    /**
     * Row id, the only long field. It is read and written with the long variants (getLong,
     * optLong, readLong, writeLong), and getContentValues treats a value of 0 or below as not yet
     * assigned and leaves the column out.
     */
    private long pkMatchStatId;
    private int currentOver;
    private int fkTeamId;
    private int balls;
    private int inning;
    private int isBoundary;
    private int isOut;
    private int isCountBall;
    private int run;
    /**
     * Text field that may be null. The JSON constructor falls back to null when the key is absent,
     * the Cursor constructor reads an SQL NULL as null, and the Parcel path carries null through
     * readString and writeString.
     */
    private String ball;
    private String ballType;
    private int savedRuns;
    private int missedRuns;
    /**
     * createdDate and modifiedDate are kept as text exactly as the source supplied them. This
     * class does no parsing or formatting of them, and the long constructor never sets them, so
     * they stay null there until their setters run.
     */
    private String createdDate;
    private String modifiedDate;
    private int wagonPart;
    private int bowlingSide;
    private int wagonDegrees;
    private int wagonPercentage;
    private int shotTypeId;
    private int extraRun;
    private int extraTypeRun;
    private int bonusRuns;
    private int isDeclareRun;
    private int isShortRun;
    private int syncStatus;
    private int syncLag;
    private int fkDismissTypeID;
    private int fkDismissPlayerID;
    private int fkSbPlayerId;
    private int fkRMPlayerId;
    private int fkRSPlayerId;
    private int fkNsbPlayerId;
    private int fkDropPlayerId;
    private int fkExtraTypeId;
    private int fkWKPlayerId;
    private int fkMatchId;
    private int fkBowlerPlayerId;
    private int fkCreatedBy;
    private int isBrilliantCatch;

    /**
     * Leaves every int at 0, the id at 0 and every String at null. A getContentValues call on such
     * an object therefore omits the id column and writes zeros and NULLs for everything else.
     */
    public BallStatistics() {
    }

    /**
     * Positional constructor taking 33 of the 40 fields, in an order that differs from the field
     * order. Because most parameters are ints, swapping two arguments still compiles, so callers
     * must match this exact sequence. The seven fields it does not take (createdDate,
     * modifiedDate, wagonPart, isDeclareRun, isShortRun, fkWKPlayerId, isBrilliantCatch) stay null
     * or 0 until their setters are called.
     */
    public BallStatistics(long pkMatchStatId, int fkTeamId, int fkMatchId, int fkBowlerPlayerId, int fkSbPlayerId,
                          int fkNsbPlayerId, int run, int fkCreatedBy, int fkExtraTypeId, int extraTypeRun, int extraRun,
                          int isOut, int fkDismissTypeID, int fkDismissPlayerID, int currentOver, int isBoundary, String ball,
                          int inning, int isCountBall, String ballType, int wagonDegrees, int wagonPercentage,
                          int fkDropPlayerId, int fkRSPlayerId, int savedRuns, int fkRMPlayerId, int missedRuns,
                          int bowlingSide, int balls, int bonusRuns, int shotTypeId, int syncStatus, int syncLag) {
        this.pkMatchStatId = pkMatchStatId;
        this.fkTeamId = fkTeamId;
        this.fkMatchId = fkMatchId;
        this.fkBowlerPlayerId = fkBowlerPlayerId;
        this.fkSbPlayerId = fkSbPlayerId;
        this.fkNsbPlayerId = fkNsbPlayerId;
        this.run = run;
        this.fkCreatedBy = fkCreatedBy;
        this.fkExtraTypeId = fkExtraTypeId;
        this.extraTypeRun = extraTypeRun;
        this.extraRun = extraRun;
        this.isOut = isOut;
        this.fkDismissTypeID = fkDismissTypeID;
        this.fkDismissPlayerID = fkDismissPlayerID;
        this.currentOver = currentOver;
        this.isBoundary = isBoundary;
        this.ball = ball;
        this.inning = inning;
        this.isCountBall = isCountBall;
        this.ballType = ballType;
        this.wagonDegrees = wagonDegrees;
        this.wagonPercentage = wagonPercentage;
        this.fkDropPlayerId = fkDropPlayerId;
        this.fkRSPlayerId = fkRSPlayerId;
        this.savedRuns = savedRuns;
        this.fkRMPlayerId = fkRMPlayerId;
        this.missedRuns = missedRuns;
        this.bowlingSide = bowlingSide;
        this.balls = balls;
        this.bonusRuns = bonusRuns;
        this.shotTypeId = shotTypeId;
        this.syncStatus = syncStatus;
        this.syncLag = syncLag;
    }

    /**
     * Reads the columns the cursor holds; a column it lacks keeps its default.
     */
    public BallStatistics(Cursor cursor) {
        // One index variable is reused for every column. getColumnIndex returns -1 when the name
        // is not among the cursor's result columns, which is what lets a query with a partial
        // projection be read safely.
        int i;
        // Example: a cursor projected to only the run and ball columns fills run and ball, and
        // every other field stays 0 or null. Values come from the cursor's current row, so the
        // caller must already have moved it onto a row (for example with moveToFirst or
        // moveToNext). Otherwise the getters throw, since the cursor still sits before the first
        // row.
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_PK_MATCHSTATID)) != -1) pkMatchStatId = cursor.getLong(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_CURRENTOVER)) != -1) currentOver = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_FK_TEAMID)) != -1) fkTeamId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_BALLS)) != -1) balls = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_INNING)) != -1) inning = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_ISBOUNDARY)) != -1) isBoundary = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_ISOUT)) != -1) isOut = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_ISCOUNTBALL)) != -1) isCountBall = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_RUN)) != -1) run = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_BALL)) != -1) ball = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_BALL_TYPE)) != -1) ballType = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_SAVED_RUNS)) != -1) savedRuns = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_MISSED_RUNS)) != -1) missedRuns = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_CREATEDDATE)) != -1) createdDate = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_MODIFIEDDATE)) != -1) modifiedDate = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_WAGON_PART)) != -1) wagonPart = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_BOWLING_SIDE)) != -1) bowlingSide = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_WAGON_DEGREES)) != -1) wagonDegrees = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_WAGON_PERCENTAGE)) != -1) wagonPercentage = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_SHOT_TYPE_ID)) != -1) shotTypeId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_EXTRARUN)) != -1) extraRun = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_EXTRATYPERUN)) != -1) extraTypeRun = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_BONUS_RUNS)) != -1) bonusRuns = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_IS_DECLARE_RUN)) != -1) isDeclareRun = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_IS_SHORT_RUN)) != -1) isShortRun = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_SYNC_STATUS)) != -1) syncStatus = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_SYNC_LAG)) != -1) syncLag = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_FK_DISMISS_TYPEID)) != -1) fkDismissTypeID = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_FK_DISMISS_PLAYERID)) != -1) fkDismissPlayerID = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_FK_SB_PLAYERID)) != -1) fkSbPlayerId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_FK_RM_PLAYERID)) != -1) fkRMPlayerId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_FK_RS_PLAYERID)) != -1) fkRSPlayerId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_FK_NSB_PLAYERID)) != -1) fkNsbPlayerId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_FK_DROP_PLAYERID)) != -1) fkDropPlayerId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_FK_EXTRATYPEID)) != -1) fkExtraTypeId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_FK_WK_PLAYERID)) != -1) fkWKPlayerId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_FK_MATCHID)) != -1) fkMatchId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_FK_BOWLER_PLAYERID)) != -1) fkBowlerPlayerId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_FK_CREATEDBY)) != -1) fkCreatedBy = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallStatistic.C_IS_BRILLIANT_CATCH)) != -1) isBrilliantCatch = cursor.getInt(i);
    }

    /**
     * Fills all forty fields with the opt accessors, which never throw. A missing key gives 0 for
     * numbers and, through the explicit fallback, null for strings. Numeric values are coerced: a
     * string such as "4" is parsed to 4, and a double such as 4.7 is truncated to 4. Reading the
     * output of toJSON back through this constructor reproduces every field, null strings
     * included.
     */
    public BallStatistics(JSONObject jsonObject) {
        // optLong rather than optInt, so ids beyond the int range survive; a missing id becomes 0,
        // which getContentValues then omits.
        pkMatchStatId = jsonObject.optLong(NorviRexContract.BallByBallStatistic.C_PK_MATCHSTATID);
        currentOver = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_CURRENTOVER);
        fkTeamId = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_FK_TEAMID);
        balls = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_BALLS);
        inning = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_INNING);
        isBoundary = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_ISBOUNDARY);
        isOut = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_ISOUT);
        isCountBall = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_ISCOUNTBALL);
        run = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_RUN);
        // The null fallback matters: without it optString returns an empty string for a missing
        // key, which would later be written to the database as empty text instead of NULL. The
        // same applies to ballType and both date fields.
        ball = jsonObject.optString(NorviRexContract.BallByBallStatistic.C_BALL, null);
        ballType = jsonObject.optString(NorviRexContract.BallByBallStatistic.C_BALL_TYPE, null);
        savedRuns = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_SAVED_RUNS);
        missedRuns = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_MISSED_RUNS);
        createdDate = jsonObject.optString(NorviRexContract.BallByBallStatistic.C_CREATEDDATE, null);
        modifiedDate = jsonObject.optString(NorviRexContract.BallByBallStatistic.C_MODIFIEDDATE, null);
        wagonPart = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_WAGON_PART);
        bowlingSide = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_BOWLING_SIDE);
        wagonDegrees = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_WAGON_DEGREES);
        wagonPercentage = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_WAGON_PERCENTAGE);
        shotTypeId = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_SHOT_TYPE_ID);
        extraRun = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_EXTRARUN);
        extraTypeRun = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_EXTRATYPERUN);
        bonusRuns = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_BONUS_RUNS);
        isDeclareRun = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_IS_DECLARE_RUN);
        isShortRun = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_IS_SHORT_RUN);
        syncStatus = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_SYNC_STATUS);
        syncLag = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_SYNC_LAG);
        fkDismissTypeID = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_FK_DISMISS_TYPEID);
        fkDismissPlayerID = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_FK_DISMISS_PLAYERID);
        fkSbPlayerId = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_FK_SB_PLAYERID);
        fkRMPlayerId = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_FK_RM_PLAYERID);
        fkRSPlayerId = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_FK_RS_PLAYERID);
        fkNsbPlayerId = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_FK_NSB_PLAYERID);
        fkDropPlayerId = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_FK_DROP_PLAYERID);
        fkExtraTypeId = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_FK_EXTRATYPEID);
        fkWKPlayerId = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_FK_WK_PLAYERID);
        fkMatchId = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_FK_MATCHID);
        fkBowlerPlayerId = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_FK_BOWLER_PLAYERID);
        fkCreatedBy = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_FK_CREATEDBY);
        isBrilliantCatch = jsonObject.optInt(NorviRexContract.BallByBallStatistic.C_IS_BRILLIANT_CATCH);
    }

    /**
     * Builds the values used to write this record to the database. Each column name comes from
     * NorviRexContract.BallByBallStatistic, the same constants the Cursor and JSON constructors
     * read, so a record written here can be read back by either of them.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        // The id is included only when positive. With pkMatchStatId 0 the values carry no id
        // column at all; with 57 they carry 57. getContentValuesAll is the variant that always
        // sends the id, 0 included.
        if (pkMatchStatId > 0) {
            values.put(NorviRexContract.BallByBallStatistic.C_PK_MATCHSTATID, pkMatchStatId);
        }
        // Every other column is always put, even when 0 or null, so an update using these values
        // overwrites all 39 of them, not just the ones that changed. Null strings are put as null
        // and stored as SQL NULL.
        values.put(NorviRexContract.BallByBallStatistic.C_CURRENTOVER, currentOver);
        values.put(NorviRexContract.BallByBallStatistic.C_FK_TEAMID, fkTeamId);
        values.put(NorviRexContract.BallByBallStatistic.C_BALLS, balls);
        values.put(NorviRexContract.BallByBallStatistic.C_INNING, inning);
        values.put(NorviRexContract.BallByBallStatistic.C_ISBOUNDARY, isBoundary);
        values.put(NorviRexContract.BallByBallStatistic.C_ISOUT, isOut);
        values.put(NorviRexContract.BallByBallStatistic.C_ISCOUNTBALL, isCountBall);
        values.put(NorviRexContract.BallByBallStatistic.C_RUN, run);
        values.put(NorviRexContract.BallByBallStatistic.C_BALL, ball);
        values.put(NorviRexContract.BallByBallStatistic.C_BALL_TYPE, ballType);
        values.put(NorviRexContract.BallByBallStatistic.C_SAVED_RUNS, savedRuns);
        values.put(NorviRexContract.BallByBallStatistic.C_MISSED_RUNS, missedRuns);
        values.put(NorviRexContract.BallByBallStatistic.C_CREATEDDATE, createdDate);
        values.put(NorviRexContract.BallByBallStatistic.C_MODIFIEDDATE, modifiedDate);
        values.put(NorviRexContract.BallByBallStatistic.C_WAGON_PART, wagonPart);
        values.put(NorviRexContract.BallByBallStatistic.C_BOWLING_SIDE, bowlingSide);
        values.put(NorviRexContract.BallByBallStatistic.C_WAGON_DEGREES, wagonDegrees);
        values.put(NorviRexContract.BallByBallStatistic.C_WAGON_PERCENTAGE, wagonPercentage);
        values.put(NorviRexContract.BallByBallStatistic.C_SHOT_TYPE_ID, shotTypeId);
        values.put(NorviRexContract.BallByBallStatistic.C_EXTRARUN, extraRun);
        values.put(NorviRexContract.BallByBallStatistic.C_EXTRATYPERUN, extraTypeRun);
        values.put(NorviRexContract.BallByBallStatistic.C_BONUS_RUNS, bonusRuns);
        values.put(NorviRexContract.BallByBallStatistic.C_IS_DECLARE_RUN, isDeclareRun);
        values.put(NorviRexContract.BallByBallStatistic.C_IS_SHORT_RUN, isShortRun);
        values.put(NorviRexContract.BallByBallStatistic.C_SYNC_STATUS, syncStatus);
        values.put(NorviRexContract.BallByBallStatistic.C_SYNC_LAG, syncLag);
        values.put(NorviRexContract.BallByBallStatistic.C_FK_DISMISS_TYPEID, fkDismissTypeID);
        values.put(NorviRexContract.BallByBallStatistic.C_FK_DISMISS_PLAYERID, fkDismissPlayerID);
        values.put(NorviRexContract.BallByBallStatistic.C_FK_SB_PLAYERID, fkSbPlayerId);
        values.put(NorviRexContract.BallByBallStatistic.C_FK_RM_PLAYERID, fkRMPlayerId);
        values.put(NorviRexContract.BallByBallStatistic.C_FK_RS_PLAYERID, fkRSPlayerId);
        values.put(NorviRexContract.BallByBallStatistic.C_FK_NSB_PLAYERID, fkNsbPlayerId);
        values.put(NorviRexContract.BallByBallStatistic.C_FK_DROP_PLAYERID, fkDropPlayerId);
        values.put(NorviRexContract.BallByBallStatistic.C_FK_EXTRATYPEID, fkExtraTypeId);
        values.put(NorviRexContract.BallByBallStatistic.C_FK_WK_PLAYERID, fkWKPlayerId);
        values.put(NorviRexContract.BallByBallStatistic.C_FK_MATCHID, fkMatchId);
        values.put(NorviRexContract.BallByBallStatistic.C_FK_BOWLER_PLAYERID, fkBowlerPlayerId);
        values.put(NorviRexContract.BallByBallStatistic.C_FK_CREATEDBY, fkCreatedBy);
        values.put(NorviRexContract.BallByBallStatistic.C_IS_BRILLIANT_CATCH, isBrilliantCatch);
        return values;
    }

    /** The same columns with the row id, also when it is 0. */
    public ContentValues getContentValuesAll() {
        ContentValues values = getContentValues();
        // put replaces an existing key, so when getContentValues already added a positive id the
        // column is simply written again with the same value and appears once. Example:
        // pkMatchStatId 0 yields the id column with 0, where getContentValues would have omitted
        // it.
        values.put(NorviRexContract.BallByBallStatistic.C_PK_MATCHSTATID, pkMatchStatId);
        return values;
    }

    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Unlike getContentValues, the JSON form always includes the id, even when it is 0, so
            // a record serialized before it has an id reads back with pkMatchStatId 0.
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_PK_MATCHSTATID, pkMatchStatId);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_CURRENTOVER, currentOver);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_FK_TEAMID, fkTeamId);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_BALLS, balls);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_INNING, inning);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_ISBOUNDARY, isBoundary);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_ISOUT, isOut);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_ISCOUNTBALL, isCountBall);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_RUN, run);
            // Putting a null String removes the key rather than storing a JSON null. A record
            // whose ball is null therefore has no ball key in the output, and the JSON constructor
            // turns that absence back into null.
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_BALL, ball);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_BALL_TYPE, ballType);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_SAVED_RUNS, savedRuns);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_MISSED_RUNS, missedRuns);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_CREATEDDATE, createdDate);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_MODIFIEDDATE, modifiedDate);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_WAGON_PART, wagonPart);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_BOWLING_SIDE, bowlingSide);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_WAGON_DEGREES, wagonDegrees);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_WAGON_PERCENTAGE, wagonPercentage);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_SHOT_TYPE_ID, shotTypeId);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_EXTRARUN, extraRun);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_EXTRATYPERUN, extraTypeRun);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_BONUS_RUNS, bonusRuns);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_IS_DECLARE_RUN, isDeclareRun);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_IS_SHORT_RUN, isShortRun);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_SYNC_STATUS, syncStatus);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_SYNC_LAG, syncLag);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_FK_DISMISS_TYPEID, fkDismissTypeID);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_FK_DISMISS_PLAYERID, fkDismissPlayerID);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_FK_SB_PLAYERID, fkSbPlayerId);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_FK_RM_PLAYERID, fkRMPlayerId);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_FK_RS_PLAYERID, fkRSPlayerId);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_FK_NSB_PLAYERID, fkNsbPlayerId);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_FK_DROP_PLAYERID, fkDropPlayerId);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_FK_EXTRATYPEID, fkExtraTypeId);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_FK_WK_PLAYERID, fkWKPlayerId);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_FK_MATCHID, fkMatchId);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_FK_BOWLER_PLAYERID, fkBowlerPlayerId);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_FK_CREATEDBY, fkCreatedBy);
            jsonObject.put(NorviRexContract.BallByBallStatistic.C_IS_BRILLIANT_CATCH, isBrilliantCatch);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, since a Parcel has no field
     * names. Inserting, removing or reordering a line here without the matching change there
     * shifts every later value into the wrong field, or reads past the data. It is reached through
     * CREATOR.
     */
    protected BallStatistics(Parcel in) {
        pkMatchStatId = in.readLong();
        currentOver = in.readInt();
        fkTeamId = in.readInt();
        balls = in.readInt();
        inning = in.readInt();
        isBoundary = in.readInt();
        isOut = in.readInt();
        isCountBall = in.readInt();
        run = in.readInt();
        // readString returns null when writeString was given null, so null strings survive the
        // Parcel round trip unchanged.
        ball = in.readString();
        ballType = in.readString();
        savedRuns = in.readInt();
        missedRuns = in.readInt();
        createdDate = in.readString();
        modifiedDate = in.readString();
        wagonPart = in.readInt();
        bowlingSide = in.readInt();
        wagonDegrees = in.readInt();
        wagonPercentage = in.readInt();
        shotTypeId = in.readInt();
        extraRun = in.readInt();
        extraTypeRun = in.readInt();
        bonusRuns = in.readInt();
        isDeclareRun = in.readInt();
        isShortRun = in.readInt();
        syncStatus = in.readInt();
        syncLag = in.readInt();
        fkDismissTypeID = in.readInt();
        fkDismissPlayerID = in.readInt();
        fkSbPlayerId = in.readInt();
        fkRMPlayerId = in.readInt();
        fkRSPlayerId = in.readInt();
        fkNsbPlayerId = in.readInt();
        fkDropPlayerId = in.readInt();
        fkExtraTypeId = in.readInt();
        fkWKPlayerId = in.readInt();
        fkMatchId = in.readInt();
        fkBowlerPlayerId = in.readInt();
        fkCreatedBy = in.readInt();
        isBrilliantCatch = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract with the Parcel constructor: long id first, then the ints
        // and strings in the same sequence as they are read. All forty fields are written,
        // including the seven the long constructor does not take.
        dest.writeLong(pkMatchStatId);
        dest.writeInt(currentOver);
        dest.writeInt(fkTeamId);
        dest.writeInt(balls);
        dest.writeInt(inning);
        dest.writeInt(isBoundary);
        dest.writeInt(isOut);
        dest.writeInt(isCountBall);
        dest.writeInt(run);
        dest.writeString(ball);
        dest.writeString(ballType);
        dest.writeInt(savedRuns);
        dest.writeInt(missedRuns);
        dest.writeString(createdDate);
        dest.writeString(modifiedDate);
        dest.writeInt(wagonPart);
        dest.writeInt(bowlingSide);
        dest.writeInt(wagonDegrees);
        dest.writeInt(wagonPercentage);
        dest.writeInt(shotTypeId);
        dest.writeInt(extraRun);
        dest.writeInt(extraTypeRun);
        dest.writeInt(bonusRuns);
        dest.writeInt(isDeclareRun);
        dest.writeInt(isShortRun);
        dest.writeInt(syncStatus);
        dest.writeInt(syncLag);
        dest.writeInt(fkDismissTypeID);
        dest.writeInt(fkDismissPlayerID);
        dest.writeInt(fkSbPlayerId);
        dest.writeInt(fkRMPlayerId);
        dest.writeInt(fkRSPlayerId);
        dest.writeInt(fkNsbPlayerId);
        dest.writeInt(fkDropPlayerId);
        dest.writeInt(fkExtraTypeId);
        dest.writeInt(fkWKPlayerId);
        dest.writeInt(fkMatchId);
        dest.writeInt(fkBowlerPlayerId);
        dest.writeInt(fkCreatedBy);
        dest.writeInt(isBrilliantCatch);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this public static field named CREATOR when unparcelling a BallStatistics,
     * for example from an Intent extra or a Bundle, so it must keep this name and modifier set.
     */
    public static final Creator<BallStatistics> CREATOR = new Creator<BallStatistics>() {
        @Override
        public BallStatistics createFromParcel(Parcel in) {
            return new BallStatistics(in);
        }

        @Override
        public BallStatistics[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; the Parcel
            // framework fills them in.
            return new BallStatistics[size];
        }
    };

    public long getPkMatchStatId() {
        return pkMatchStatId;
    }

    /**
     * No check is made on the value. Once a positive id is set, later getContentValues calls
     * include the id column, which otherwise would have been left out.
     */
    public void setPkMatchStatId(long pkMatchStatId) {
        this.pkMatchStatId = pkMatchStatId;
    }

    public int getCurrentOver() {
        return currentOver;
    }

    public void setCurrentOver(int currentOver) {
        this.currentOver = currentOver;
    }

    public int getFkTeamId() {
        return fkTeamId;
    }

    public void setFkTeamId(int fkTeamId) {
        this.fkTeamId = fkTeamId;
    }

    public int getBalls() {
        return balls;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public int getIsBoundary() {
        return isBoundary;
    }

    public void setIsBoundary(int isBoundary) {
        this.isBoundary = isBoundary;
    }

    public int getIsOut() {
        return isOut;
    }

    public void setIsOut(int isOut) {
        this.isOut = isOut;
    }

    public int getIsCountBall() {
        return isCountBall;
    }

    public void setIsCountBall(int isCountBall) {
        this.isCountBall = isCountBall;
    }

    public int getRun() {
        return run;
    }

    public void setRun(int run) {
        this.run = run;
    }

    /**
     * May return null: the field is null after the default or JSON constructor when no value was
     * supplied, or when the database column holds NULL.
     */
    public String getBall() {
        return ball;
    }

    public void setBall(String ball) {
        this.ball = ball;
    }

    public String getBallType() {
        return ballType;
    }

    public void setBallType(String ballType) {
        this.ballType = ballType;
    }

    public int getSavedRuns() {
        return savedRuns;
    }

    public void setSavedRuns(int savedRuns) {
        this.savedRuns = savedRuns;
    }

    public int getMissedRuns() {
        return missedRuns;
    }

    public void setMissedRuns(int missedRuns) {
        this.missedRuns = missedRuns;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    /**
     * Stored as given with no format check. The same text is then written unchanged by
     * getContentValues, toJSON and writeToParcel.
     */
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public int getWagonPart() {
        return wagonPart;
    }

    public void setWagonPart(int wagonPart) {
        this.wagonPart = wagonPart;
    }

    public void setBowlingSide(int bowlingSide) {
        this.bowlingSide = bowlingSide;
    }

    public int getWagonDegrees() {
        return wagonDegrees;
    }

    public void setWagonDegrees(int wagonDegrees) {
        this.wagonDegrees = wagonDegrees;
    }

    public int getWagonPercentage() {
        return wagonPercentage;
    }

    public void setWagonPercentage(int wagonPercentage) {
        this.wagonPercentage = wagonPercentage;
    }

    public int getShotTypeId() {
        return shotTypeId;
    }

    public void setShotTypeId(int shotTypeId) {
        this.shotTypeId = shotTypeId;
    }

    public int getExtraRun() {
        return extraRun;
    }

    public void setExtraRun(int extraRun) {
        this.extraRun = extraRun;
    }

    public int getExtraTypeRun() {
        return extraTypeRun;
    }

    public void setExtraTypeRun(int extraTypeRun) {
        this.extraTypeRun = extraTypeRun;
    }

    public int getBonusRuns() {
        return bonusRuns;
    }

    public void setBonusRuns(int bonusRuns) {
        this.bonusRuns = bonusRuns;
    }

    public void setIsDeclareRun(int isDeclareRun) {
        this.isDeclareRun = isDeclareRun;
    }

    public void setIsShortRun(int isShortRun) {
        this.isShortRun = isShortRun;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    /**
     * The value is carried into both ContentValues and JSON, so changing it and then calling
     * getContentValues and writing the result to the database persists the new status with the
     * rest of the row.
     */
    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    public int getFkDismissTypeID() {
        return fkDismissTypeID;
    }

    public void setFkDismissTypeID(int fkDismissTypeID) {
        this.fkDismissTypeID = fkDismissTypeID;
    }

    public int getFkDismissPlayerID() {
        return fkDismissPlayerID;
    }

    public void setFkDismissPlayerID(int fkDismissPlayerID) {
        this.fkDismissPlayerID = fkDismissPlayerID;
    }

    public int getFkSbPlayerId() {
        return fkSbPlayerId;
    }

    public void setFkSbPlayerId(int fkSbPlayerId) {
        this.fkSbPlayerId = fkSbPlayerId;
    }

    public void setFkRMPlayerId(int fkRMPlayerId) {
        this.fkRMPlayerId = fkRMPlayerId;
    }

    public void setFkRSPlayerId(int fkRSPlayerId) {
        this.fkRSPlayerId = fkRSPlayerId;
    }

    public int getFkNsbPlayerId() {
        return fkNsbPlayerId;
    }

    public void setFkNsbPlayerId(int fkNsbPlayerId) {
        this.fkNsbPlayerId = fkNsbPlayerId;
    }

    public void setFkDropPlayerId(int fkDropPlayerId) {
        this.fkDropPlayerId = fkDropPlayerId;
    }

    public int getFkExtraTypeId() {
        return fkExtraTypeId;
    }

    public int getFkWKPlayerId() {
        return fkWKPlayerId;
    }

    public void setFkWKPlayerId(int fkWKPlayerId) {
        this.fkWKPlayerId = fkWKPlayerId;
    }

    public int getFkMatchId() {
        return fkMatchId;
    }

    public void setFkMatchId(int fkMatchId) {
        this.fkMatchId = fkMatchId;
    }

    public int getFkBowlerPlayerId() {
        return fkBowlerPlayerId;
    }

    public void setFkBowlerPlayerId(int fkBowlerPlayerId) {
        this.fkBowlerPlayerId = fkBowlerPlayerId;
    }

    public void setFkCreatedBy(int fkCreatedBy) {
        this.fkCreatedBy = fkCreatedBy;
    }

    public int getIsBrilliantCatch() {
        return isBrilliantCatch;
    }

    /**
     * This field reaches storage only through getContentValues, toJSON and the Parcel; the long
     * constructor does not take it, so it stays 0 there unless set here.
     */
    public void setIsBrilliantCatch(int isBrilliantCatch) {
        this.isBrilliantCatch = isBrilliantCatch;
    }
}
