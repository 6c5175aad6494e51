/*
 * Maps one batting-duration row between three forms: a database Cursor, a ContentValues for
 * writing, and a JSONObject keyed by the same column names. The Cursor and JSON constructors read
 * a row in, getContentValues or getContentValuesAll write it out, and toJSON produces the shape
 * the JSON constructor reads back. Numeric fields default to 0 and the two time strings to null
 * when a source lacks them.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvirex.norvirex.database.NorviRexContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row of tbl_BattingDurations. Its JSON form (sync and resume) uses the column names as keys.
 */
public class BattingDuration {
    /**
     * Has a getter but no setter, so it is set only by the Cursor or JSON constructor;
     * getContentValues treats 0 or less as no id.
     */
    private int pk_batDurID;
    private int fkMatchId;
    private int fkPlayerId;
    private int fkTeamId;
    private int inning;
    private String startDateTime;
    private String endDateTime;

    public BattingDuration() {
    }

    /**
     * Reads the columns the cursor holds; a column it lacks keeps its default.
     */
    public BattingDuration(Cursor cursor) {
        // getColumnIndex returns -1 for a column the query did not select, so a narrow projection
        // still builds an object instead of failing on getInt(-1).
        int i;
        if ((i = cursor.getColumnIndex(NorviRexContract.BattingDurations.C_PK_BATDURID)) != -1) pk_batDurID = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BattingDurations.C_FK_MATCHID)) != -1) fkMatchId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BattingDurations.C_FK_PLAYERID)) != -1) fkPlayerId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BattingDurations.C_FK_TEAMID)) != -1) fkTeamId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BattingDurations.C_INNING)) != -1) inning = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BattingDurations.C_STARTDATETIME)) != -1) startDateTime = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BattingDurations.C_ENDDATETIME)) != -1) endDateTime = cursor.getString(i);
    }

    public BattingDuration(JSONObject jsonObject) {
        // optInt gives 0 when the key is missing or not a number, the same default as an unset
        // field.
        pk_batDurID = jsonObject.optInt(NorviRexContract.BattingDurations.C_PK_BATDURID);
        fkMatchId = jsonObject.optInt(NorviRexContract.BattingDurations.C_FK_MATCHID);
        fkPlayerId = jsonObject.optInt(NorviRexContract.BattingDurations.C_FK_PLAYERID);
        fkTeamId = jsonObject.optInt(NorviRexContract.BattingDurations.C_FK_TEAMID);
        inning = jsonObject.optInt(NorviRexContract.BattingDurations.C_INNING);
        // The null fallback keeps a missing time null, as on the Cursor path, where the
        // one-argument optString would return an empty string.
        startDateTime = jsonObject.optString(NorviRexContract.BattingDurations.C_STARTDATETIME, null);
        endDateTime = jsonObject.optString(NorviRexContract.BattingDurations.C_ENDDATETIME, null);
    }

    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        // A non-positive id is left out so that an insert does not write 0 as the key; for
        // example, a new BattingDuration() with its fields set produces values without
        // C_PK_BATDURID.
        if (pk_batDurID > 0) {
            values.put(NorviRexContract.BattingDurations.C_PK_BATDURID, pk_batDurID);
        }
        values.put(NorviRexContract.BattingDurations.C_FK_MATCHID, fkMatchId);
        values.put(NorviRexContract.BattingDurations.C_FK_PLAYERID, fkPlayerId);
        values.put(NorviRexContract.BattingDurations.C_FK_TEAMID, fkTeamId);
        values.put(NorviRexContract.BattingDurations.C_INNING, inning);
        // A null time goes in as a null value, which the database stores as NULL.
        values.put(NorviRexContract.BattingDurations.C_STARTDATETIME, startDateTime);
        values.put(NorviRexContract.BattingDurations.C_ENDDATETIME, endDateTime);
        return values;
    }

    /** The same columns with the row id, also when it is 0. */
    public ContentValues getContentValuesAll() {
        // Starts from getContentValues, so the extra put changes the result only when the id is 0
        // or less.
        ContentValues values = getContentValues();
        values.put(NorviRexContract.BattingDurations.C_PK_BATDURID, pk_batDurID);
        return values;
    }

    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        // Android's JSONObject.put removes the key when the value is null, so a null time is
        // absent from the JSON and the JSON constructor reads it back as null.
        try {
            jsonObject.put(NorviRexContract.BattingDurations.C_PK_BATDURID, pk_batDurID);
            jsonObject.put(NorviRexContract.BattingDurations.C_FK_MATCHID, fkMatchId);
            jsonObject.put(NorviRexContract.BattingDurations.C_FK_PLAYERID, fkPlayerId);
            jsonObject.put(NorviRexContract.BattingDurations.C_FK_TEAMID, fkTeamId);
            jsonObject.put(NorviRexContract.BattingDurations.C_INNING, inning);
            jsonObject.put(NorviRexContract.BattingDurations.C_STARTDATETIME, startDateTime);
            jsonObject.put(NorviRexContract.BattingDurations.C_ENDDATETIME, endDateTime);
        } catch (JSONException e) {
            // On failure the object is returned holding whatever keys were put before the error.
            e.printStackTrace();
        }
        return jsonObject;
    }

    public int getPk_batDurID() {
        return pk_batDurID;
    }

    public int getFkMatchId() {
        return fkMatchId;
    }

    public void setFkMatchId(int fkMatchId) {
        this.fkMatchId = fkMatchId;
    }

    public int getFkPlayerId() {
        return fkPlayerId;
    }

    public void setFkPlayerId(int fkPlayerId) {
        this.fkPlayerId = fkPlayerId;
    }

    public int getFkTeamId() {
        return fkTeamId;
    }

    public void setFkTeamId(int fkTeamId) {
        this.fkTeamId = fkTeamId;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }
}
