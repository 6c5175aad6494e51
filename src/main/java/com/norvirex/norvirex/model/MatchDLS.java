/*
 * Moves one record of a team's innings totals (runs, wickets, overs played and lost) between three
 * forms: a database Cursor row, a JSONObject and ContentValues for writing back. All three use the
 * same NorviRexContract column names as keys, so a record read from the database, written to JSON
 * and read again keeps its values. getContentValues leaves out the primary key while it is 0 or
 * less, so inserting a new record sends no id, whereas getContentValuesAll always includes it. The
 * seven-argument constructor builds such a new record, with no id and no dates.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvirex.norvirex.database.NorviRexContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row of tbl_MatchDLS. Its JSON form (sync and resume) uses the column names as keys.
 */
public class MatchDLS {
    /**
     * 0 means the record has no database id yet, and getContentValues relies on that to omit the
     * column.
     */
    private int pkMatchDLSId;
    private int fkMatchId;
    private int fkTeamId;
    /**
     * Overs are strings, stored and sent without parsing.
     */
    private String oversPlayed;
    private String overLost;
    private int totalWicket;
    private int totalRun;
    private int inning;
    /**
     * No code in this class fills the dates except the Cursor and JSON readers. A record from the
     * seven-argument constructor therefore writes null dates unless setCreatedDate and
     * setModifiedDate are called.
     */
    private String createdDate;
    private String modifiedDate;

    public MatchDLS() {
    }

    /**
     * The arguments run inning, totalRun, totalWicket, unlike the field order. All three are ints,
     * so swapping two of them compiles without warning.
     */
    public MatchDLS(int fkMatchId, int fkTeamId, int inning, int totalRun, int totalWicket, String oversPlayed, String overLost) {
        this.fkMatchId = fkMatchId;
        this.fkTeamId = fkTeamId;
        this.inning = inning;
        this.totalRun = totalRun;
        this.totalWicket = totalWicket;
        this.oversPlayed = oversPlayed;
        this.overLost = overLost;
    }

    /**
     * Reads the columns the cursor holds; a column it lacks keeps its default.
     */
    public MatchDLS(Cursor cursor) {
        // The cursor must already be positioned on a row. getColumnIndex returns -1 for a column
        // outside the projection, and the checks below skip it.
        int i;
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchDLS.C_PK_MATCH_DLSID)) != -1) pkMatchDLSId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchDLS.C_FK_MATCHID)) != -1) fkMatchId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchDLS.C_FK_TEAMID)) != -1) fkTeamId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchDLS.C_OVER_PLAYED)) != -1) oversPlayed = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchDLS.C_OVER_LOST)) != -1) overLost = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchDLS.C_TOTAL_WICKETS)) != -1) totalWicket = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchDLS.C_TOTAL_RUNS)) != -1) totalRun = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchDLS.C_INNING)) != -1) inning = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchDLS.C_CREATEDDATE)) != -1) createdDate = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchDLS.C_MODIFIEDDATE)) != -1) modifiedDate = cursor.getString(i);
    }

    /**
     * Missing keys give 0 for ints through optInt and null for strings through the explicit null
     * fallback. That matches what the Cursor constructor leaves for an absent column.
     */
    public MatchDLS(JSONObject jsonObject) {
        pkMatchDLSId = jsonObject.optInt(NorviRexContract.MatchDLS.C_PK_MATCH_DLSID);
        fkMatchId = jsonObject.optInt(NorviRexContract.MatchDLS.C_FK_MATCHID);
        fkTeamId = jsonObject.optInt(NorviRexContract.MatchDLS.C_FK_TEAMID);
        oversPlayed = jsonObject.optString(NorviRexContract.MatchDLS.C_OVER_PLAYED, null);
        overLost = jsonObject.optString(NorviRexContract.MatchDLS.C_OVER_LOST, null);
        totalWicket = jsonObject.optInt(NorviRexContract.MatchDLS.C_TOTAL_WICKETS);
        totalRun = jsonObject.optInt(NorviRexContract.MatchDLS.C_TOTAL_RUNS);
        inning = jsonObject.optInt(NorviRexContract.MatchDLS.C_INNING);
        createdDate = jsonObject.optString(NorviRexContract.MatchDLS.C_CREATEDDATE, null);
        modifiedDate = jsonObject.optString(NorviRexContract.MatchDLS.C_MODIFIEDDATE, null);
    }

    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        // For example, a record from the seven-argument constructor has id 0, so the map holds
        // nine columns and the insert carries no id. A record read back with id 5 includes the id
        // as 5.
        if (pkMatchDLSId > 0) {
            values.put(NorviRexContract.MatchDLS.C_PK_MATCH_DLSID, pkMatchDLSId);
        }
        values.put(NorviRexContract.MatchDLS.C_FK_MATCHID, fkMatchId);
        values.put(NorviRexContract.MatchDLS.C_FK_TEAMID, fkTeamId);
        values.put(NorviRexContract.MatchDLS.C_OVER_PLAYED, oversPlayed);
        values.put(NorviRexContract.MatchDLS.C_OVER_LOST, overLost);
        values.put(NorviRexContract.MatchDLS.C_TOTAL_WICKETS, totalWicket);
        values.put(NorviRexContract.MatchDLS.C_TOTAL_RUNS, totalRun);
        values.put(NorviRexContract.MatchDLS.C_INNING, inning);
        values.put(NorviRexContract.MatchDLS.C_CREATEDDATE, createdDate);
        values.put(NorviRexContract.MatchDLS.C_MODIFIEDDATE, modifiedDate);
        return values;
    }

    /** The same columns with the row id, also when it is 0. */
    public ContentValues getContentValuesAll() {
        // Reusing getContentValues keeps both maps on the same column set, so a column added there
        // appears here too.
        ContentValues values = getContentValues();
        values.put(NorviRexContract.MatchDLS.C_PK_MATCH_DLSID, pkMatchDLSId);
        return values;
    }

    /**
     * Writes every column, including an id of 0, so the JSON copy can rebuild the record through
     * the JSONObject constructor.
     */
    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(NorviRexContract.MatchDLS.C_PK_MATCH_DLSID, pkMatchDLSId);
            jsonObject.put(NorviRexContract.MatchDLS.C_FK_MATCHID, fkMatchId);
            jsonObject.put(NorviRexContract.MatchDLS.C_FK_TEAMID, fkTeamId);
            // Android's JSONObject.put with a null value removes the key instead of storing JSON
            // null. Null overs and dates are therefore absent from the JSON and read back as null.
            jsonObject.put(NorviRexContract.MatchDLS.C_OVER_PLAYED, oversPlayed);
            jsonObject.put(NorviRexContract.MatchDLS.C_OVER_LOST, overLost);
            jsonObject.put(NorviRexContract.MatchDLS.C_TOTAL_WICKETS, totalWicket);
            jsonObject.put(NorviRexContract.MatchDLS.C_TOTAL_RUNS, totalRun);
            jsonObject.put(NorviRexContract.MatchDLS.C_INNING, inning);
            jsonObject.put(NorviRexContract.MatchDLS.C_CREATEDDATE, createdDate);
            jsonObject.put(NorviRexContract.MatchDLS.C_MODIFIEDDATE, modifiedDate);
        } catch (JSONException e) {
            // A failed put is only logged, and the object built up to that key is still returned.
            e.printStackTrace();
        }
        return jsonObject;
    }

    public int getFkMatchId() {
        return fkMatchId;
    }

    public void setFkMatchId(int fkMatchId) {
        this.fkMatchId = fkMatchId;
    }

    public int getFkTeamId() {
        return fkTeamId;
    }

    public void setFkTeamId(int fkTeamId) {
        this.fkTeamId = fkTeamId;
    }

    public String getOversPlayed() {
        return oversPlayed;
    }

    public void setOversPlayed(String oversPlayed) {
        this.oversPlayed = oversPlayed;
    }

    public String getOverLost() {
        return overLost;
    }

    public int getTotalWicket() {
        return totalWicket;
    }

    public void setTotalWicket(int totalWicket) {
        this.totalWicket = totalWicket;
    }

    public int getTotalRun() {
        return totalRun;
    }

    public void setTotalRun(int totalRun) {
        this.totalRun = totalRun;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }
}
