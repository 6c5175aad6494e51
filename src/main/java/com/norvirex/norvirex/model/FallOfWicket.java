/*
 * Stores one fall-of-wicket record of a match innings and converts it between three forms: a
 * database cursor row, ContentValues for writing that row, and a JSONObject keyed by the same
 * column constants. Both reading constructors and both writers use the
 * NorviRexContract.FallOfWicket names, so a new column needs a line in each of those four places.
 * The row id has no setter. It enters only through the cursor or JSON constructor, and
 * getContentValues or getContentValuesAll decide whether it is written.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvirex.norvirex.database.NorviRexContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row of tbl_FallOfWicket. Its JSON form (sync and resume) uses the column names as keys.
 */
public class FallOfWicket {
    private int pkFallWicketId;
    private int fkMatchId;
    private int inning;
    private int fkTeamId;
    private String overs;
    private int balls;
    private int fkDismissPlayerId;
    private int fkDismissTypeId;
    private int run;
    private int wicket;
    private String createdDate;
    private String modifiedDate;

    public FallOfWicket() {
    }

    /**
     * Reads the columns the cursor holds; a column it lacks keeps its default.
     */
    public FallOfWicket(Cursor cursor) {
        // i is reused for each column. getColumnIndex returns -1 for a column that is not in the
        // projection, so a query that selects only a few columns still builds an object, with the
        // rest left at 0 or null.
        int i;
        if ((i = cursor.getColumnIndex(NorviRexContract.FallOfWicket.C_PK_FALLWICKETID)) != -1) pkFallWicketId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.FallOfWicket.C_FK_MATCHID)) != -1) fkMatchId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.FallOfWicket.C_INNING)) != -1) inning = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.FallOfWicket.C_FK_TEAMID)) != -1) fkTeamId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.FallOfWicket.C_OVERS)) != -1) overs = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.FallOfWicket.C_BALLS)) != -1) balls = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.FallOfWicket.C_FK_DISMISSPLAYERID)) != -1) fkDismissPlayerId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.FallOfWicket.C_FK_DIMISSTYPEID)) != -1) fkDismissTypeId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.FallOfWicket.C_RUN)) != -1) run = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.FallOfWicket.C_WICKET)) != -1) wicket = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.FallOfWicket.C_CREATEDDATE)) != -1) createdDate = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.FallOfWicket.C_MODIFIEDDATE)) != -1) modifiedDate = cursor.getString(i);
    }

    /**
     * Missing keys read as 0 for numbers and as null for the text columns, because the string
     * reads pass null as the fallback instead of the empty string. This matches toJSON, which
     * leaves null text out, so a record keeps its nulls through a JSON round trip.
     */
    public FallOfWicket(JSONObject jsonObject) {
        pkFallWicketId = jsonObject.optInt(NorviRexContract.FallOfWicket.C_PK_FALLWICKETID);
        fkMatchId = jsonObject.optInt(NorviRexContract.FallOfWicket.C_FK_MATCHID);
        inning = jsonObject.optInt(NorviRexContract.FallOfWicket.C_INNING);
        fkTeamId = jsonObject.optInt(NorviRexContract.FallOfWicket.C_FK_TEAMID);
        overs = jsonObject.optString(NorviRexContract.FallOfWicket.C_OVERS, null);
        balls = jsonObject.optInt(NorviRexContract.FallOfWicket.C_BALLS);
        fkDismissPlayerId = jsonObject.optInt(NorviRexContract.FallOfWicket.C_FK_DISMISSPLAYERID);
        fkDismissTypeId = jsonObject.optInt(NorviRexContract.FallOfWicket.C_FK_DIMISSTYPEID);
        run = jsonObject.optInt(NorviRexContract.FallOfWicket.C_RUN);
        wicket = jsonObject.optInt(NorviRexContract.FallOfWicket.C_WICKET);
        createdDate = jsonObject.optString(NorviRexContract.FallOfWicket.C_CREATEDDATE, null);
        modifiedDate = jsonObject.optString(NorviRexContract.FallOfWicket.C_MODIFIEDDATE, null);
    }

    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        // The id goes in only when it is positive. A record with id 0, such as one built with the
        // empty constructor, is written without the primary key column, while a loaded record with
        // id 12 writes 12.
        if (pkFallWicketId > 0) {
            values.put(NorviRexContract.FallOfWicket.C_PK_FALLWICKETID, pkFallWicketId);
        }
        values.put(NorviRexContract.FallOfWicket.C_FK_MATCHID, fkMatchId);
        values.put(NorviRexContract.FallOfWicket.C_INNING, inning);
        values.put(NorviRexContract.FallOfWicket.C_FK_TEAMID, fkTeamId);
        // A null overs or date is put as a null value, so that column is written as NULL instead
        // of being skipped.
        values.put(NorviRexContract.FallOfWicket.C_OVERS, overs);
        values.put(NorviRexContract.FallOfWicket.C_BALLS, balls);
        values.put(NorviRexContract.FallOfWicket.C_FK_DISMISSPLAYERID, fkDismissPlayerId);
        values.put(NorviRexContract.FallOfWicket.C_FK_DIMISSTYPEID, fkDismissTypeId);
        values.put(NorviRexContract.FallOfWicket.C_RUN, run);
        values.put(NorviRexContract.FallOfWicket.C_WICKET, wicket);
        values.put(NorviRexContract.FallOfWicket.C_CREATEDDATE, createdDate);
        values.put(NorviRexContract.FallOfWicket.C_MODIFIEDDATE, modifiedDate);
        return values;
    }

    /** The same columns with the row id, also when it is 0. */
    public ContentValues getContentValuesAll() {
        // Builds the normal set and then puts the id unconditionally. With id 12 the second put
        // replaces 12 with 12; with id 0 it adds the key that getContentValues left out.
        ContentValues values = getContentValues();
        values.put(NorviRexContract.FallOfWicket.C_PK_FALLWICKETID, pkFallWicketId);
        return values;
    }

    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        // put with a null String removes the key, so null overs and dates are left out of the
        // JSON. Ints are always written, 0 included.
        try {
            jsonObject.put(NorviRexContract.FallOfWicket.C_PK_FALLWICKETID, pkFallWicketId);
            jsonObject.put(NorviRexContract.FallOfWicket.C_FK_MATCHID, fkMatchId);
            jsonObject.put(NorviRexContract.FallOfWicket.C_INNING, inning);
            jsonObject.put(NorviRexContract.FallOfWicket.C_FK_TEAMID, fkTeamId);
            jsonObject.put(NorviRexContract.FallOfWicket.C_OVERS, overs);
            jsonObject.put(NorviRexContract.FallOfWicket.C_BALLS, balls);
            jsonObject.put(NorviRexContract.FallOfWicket.C_FK_DISMISSPLAYERID, fkDismissPlayerId);
            jsonObject.put(NorviRexContract.FallOfWicket.C_FK_DIMISSTYPEID, fkDismissTypeId);
            jsonObject.put(NorviRexContract.FallOfWicket.C_RUN, run);
            jsonObject.put(NorviRexContract.FallOfWicket.C_WICKET, wicket);
            jsonObject.put(NorviRexContract.FallOfWicket.C_CREATEDDATE, createdDate);
            jsonObject.put(NorviRexContract.FallOfWicket.C_MODIFIEDDATE, modifiedDate);
        } catch (JSONException e) {
            // On a JSONException the error is only printed, and the object is returned with
            // whatever keys were put before the failure.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Read-only from outside, because the id comes from the database or from JSON.
     */
    public int getPkFallWicketId() {
        return pkFallWicketId;
    }

    public int getFkMatchId() {
        return fkMatchId;
    }

    public void setFkMatchId(int fkMatchId) {
        this.fkMatchId = fkMatchId;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public int getFkTeamId() {
        return fkTeamId;
    }

    public void setFkTeamId(int fkTeamId) {
        this.fkTeamId = fkTeamId;
    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public int getBalls() {
        return balls;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    public int getFkDismissPlayerId() {
        return fkDismissPlayerId;
    }

    public void setFkDismissPlayerId(int fkDismissPlayerId) {
        this.fkDismissPlayerId = fkDismissPlayerId;
    }

    public int getFkDismissTypeId() {
        return fkDismissTypeId;
    }

    public void setFkDismissTypeId(int fkDismissTypeId) {
        this.fkDismissTypeId = fkDismissTypeId;
    }

    public int getRun() {
        return run;
    }

    public void setRun(int run) {
        this.run = run;
    }

    public int getWicket() {
        return wicket;
    }

    public void setWicket(int wicket) {
        this.wicket = wicket;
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
