/*
 * Moves one summary row between three forms: a database Cursor read by one constructor,
 * ContentValues for writes, and a JSONObject whose keys are the same contract column constants,
 * read back by the other constructor. All twenty fields pass through every converter unchanged,
 * with no checks and no derived values. The row id has no setter, so only the Cursor and JSON
 * constructors can give it a value, and that value decides whether getContentValues writes the id
 * column. The setters fill in a row before it is written.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvirex.norvirex.database.NorviRexContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row of tbl_MatchOverSummary. Its JSON form (sync and resume) uses the column names as keys.
 */
public class MatchOverSummary {
    /**
     * Row id. It stays 0 for an object built with the no-arg constructor, and getContentValues
     * leaves out any value of 0 or less, so such an insert supplies no id of its own.
     */
    private int pkMatchOverSummaryID;
    /**
     * Written as given, 0 when never set; nothing here checks that it names an existing match.
     */
    private int fkMatchId;
    private int innings;
    private int fkTeamId;
    private int overs;
    private int fkAbowlerID;
    private int fkABatsmanID;
    private int fkBbowlerID;
    private int fkBBatsmanID;
    private String summaryData;
    private String bowlerAData;
    private String bowlerBData;
    private String batsmanAData;
    private String batsmanBData;
    /**
     * Kept as text, unlike run and wicket, which are ints; it is stored and sent as given and
     * never built from them here.
     */
    private String score;
    private int wicket;
    private int run;
    /**
     * Also text passed through as given; nothing here computes it from run or overs.
     */
    private String runRate;
    /**
     * Both dates are opaque strings with no parsing, formatting or default, so a fresh object
     * writes them as null.
     */
    private String createdDate;
    private String modifiedDate;

    /**
     * Leaves every int at 0 and every string null; the id stays 0 because nothing but the other
     * constructors sets it.
     */
    public MatchOverSummary() {
    }

    /**
     * Reads the columns the cursor holds; a column it lacks keeps its default.
     */
    public MatchOverSummary(Cursor cursor) {
        // One index variable serves every column: each line assigns it from getColumnIndex and
        // tests it in the same expression.
        int i;
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_PK_MATCH_OVER_SUMMARYID)) != -1) pkMatchOverSummaryID = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_FK_MATCHID)) != -1) fkMatchId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_INNING)) != -1) innings = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_FK_TEAMID)) != -1) fkTeamId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_OVERS)) != -1) overs = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_FK_A_BOWLERID)) != -1) fkAbowlerID = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_FK_A_BATSMANID)) != -1) fkABatsmanID = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_FK_B_BOWLERID)) != -1) fkBbowlerID = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_FK_B_BATSMANID)) != -1) fkBBatsmanID = cursor.getInt(i);
        // Text columns use getString, so a NULL column value comes through as null.
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_SUMMARY_DATA)) != -1) summaryData = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_BOWLER_A_DATA)) != -1) bowlerAData = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_BOWLER_B_DATA)) != -1) bowlerBData = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_BATSMAN_A_DATA)) != -1) batsmanAData = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_BATSMAN_B_DATA)) != -1) batsmanBData = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_SCORE)) != -1) score = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_WICKET)) != -1) wicket = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_RUN)) != -1) run = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_RUNRATE)) != -1) runRate = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_CREATEDDATE)) != -1) createdDate = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchOverSummary.C_MODIFIEDDATE)) != -1) modifiedDate = cursor.getString(i);
    }

    /**
     * A missing numeric key becomes 0 through optInt, which also turns a numeric string such as
     * "12" into 12. A missing text key becomes null through the explicit null fallback. This
     * matches toJSON leaving out null strings, so a null survives a round trip.
     */
    public MatchOverSummary(JSONObject jsonObject) {
        pkMatchOverSummaryID = jsonObject.optInt(NorviRexContract.MatchOverSummary.C_PK_MATCH_OVER_SUMMARYID);
        fkMatchId = jsonObject.optInt(NorviRexContract.MatchOverSummary.C_FK_MATCHID);
        innings = jsonObject.optInt(NorviRexContract.MatchOverSummary.C_INNING);
        fkTeamId = jsonObject.optInt(NorviRexContract.MatchOverSummary.C_FK_TEAMID);
        overs = jsonObject.optInt(NorviRexContract.MatchOverSummary.C_OVERS);
        fkAbowlerID = jsonObject.optInt(NorviRexContract.MatchOverSummary.C_FK_A_BOWLERID);
        fkABatsmanID = jsonObject.optInt(NorviRexContract.MatchOverSummary.C_FK_A_BATSMANID);
        fkBbowlerID = jsonObject.optInt(NorviRexContract.MatchOverSummary.C_FK_B_BOWLERID);
        fkBBatsmanID = jsonObject.optInt(NorviRexContract.MatchOverSummary.C_FK_B_BATSMANID);
        summaryData = jsonObject.optString(NorviRexContract.MatchOverSummary.C_SUMMARY_DATA, null);
        bowlerAData = jsonObject.optString(NorviRexContract.MatchOverSummary.C_BOWLER_A_DATA, null);
        bowlerBData = jsonObject.optString(NorviRexContract.MatchOverSummary.C_BOWLER_B_DATA, null);
        batsmanAData = jsonObject.optString(NorviRexContract.MatchOverSummary.C_BATSMAN_A_DATA, null);
        batsmanBData = jsonObject.optString(NorviRexContract.MatchOverSummary.C_BATSMAN_B_DATA, null);
        score = jsonObject.optString(NorviRexContract.MatchOverSummary.C_SCORE, null);
        wicket = jsonObject.optInt(NorviRexContract.MatchOverSummary.C_WICKET);
        run = jsonObject.optInt(NorviRexContract.MatchOverSummary.C_RUN);
        runRate = jsonObject.optString(NorviRexContract.MatchOverSummary.C_RUNRATE, null);
        createdDate = jsonObject.optString(NorviRexContract.MatchOverSummary.C_CREATEDDATE, null);
        modifiedDate = jsonObject.optString(NorviRexContract.MatchOverSummary.C_MODIFIEDDATE, null);
    }

    /**
     * Every column except the id is put each time, null strings included, so an update with these
     * values sets such columns to NULL rather than leaving them alone.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        // Only a positive id is written. A row built with the no-arg constructor has id 0, so its
        // insert carries no id column, while a row read back with id 7 puts 7.
        if (pkMatchOverSummaryID > 0) {
            values.put(NorviRexContract.MatchOverSummary.C_PK_MATCH_OVER_SUMMARYID, pkMatchOverSummaryID);
        }
        values.put(NorviRexContract.MatchOverSummary.C_FK_MATCHID, fkMatchId);
        values.put(NorviRexContract.MatchOverSummary.C_INNING, innings);
        values.put(NorviRexContract.MatchOverSummary.C_FK_TEAMID, fkTeamId);
        values.put(NorviRexContract.MatchOverSummary.C_OVERS, overs);
        values.put(NorviRexContract.MatchOverSummary.C_FK_A_BOWLERID, fkAbowlerID);
        values.put(NorviRexContract.MatchOverSummary.C_FK_A_BATSMANID, fkABatsmanID);
        values.put(NorviRexContract.MatchOverSummary.C_FK_B_BOWLERID, fkBbowlerID);
        values.put(NorviRexContract.MatchOverSummary.C_FK_B_BATSMANID, fkBBatsmanID);
        values.put(NorviRexContract.MatchOverSummary.C_SUMMARY_DATA, summaryData);
        values.put(NorviRexContract.MatchOverSummary.C_BOWLER_A_DATA, bowlerAData);
        values.put(NorviRexContract.MatchOverSummary.C_BOWLER_B_DATA, bowlerBData);
        values.put(NorviRexContract.MatchOverSummary.C_BATSMAN_A_DATA, batsmanAData);
        values.put(NorviRexContract.MatchOverSummary.C_BATSMAN_B_DATA, batsmanBData);
        values.put(NorviRexContract.MatchOverSummary.C_SCORE, score);
        values.put(NorviRexContract.MatchOverSummary.C_WICKET, wicket);
        values.put(NorviRexContract.MatchOverSummary.C_RUN, run);
        values.put(NorviRexContract.MatchOverSummary.C_RUNRATE, runRate);
        values.put(NorviRexContract.MatchOverSummary.C_CREATEDDATE, createdDate);
        values.put(NorviRexContract.MatchOverSummary.C_MODIFIEDDATE, modifiedDate);
        return values;
    }

    /** The same columns with the row id, also when it is 0. */
    public ContentValues getContentValuesAll() {
        // Starts from getContentValues and then puts the id. ContentValues.put replaces an
        // existing entry, so a positive id appears once and an id of 0 is added as 0.
        ContentValues values = getContentValues();
        values.put(NorviRexContract.MatchOverSummary.C_PK_MATCH_OVER_SUMMARYID, pkMatchOverSummaryID);
        return values;
    }

    /**
     * Writes all twenty fields under the contract column names, the same keys the JSON constructor
     * reads. The int fields are always present. A null string is passed to put, which in Android's
     * org.json removes the key, so null text fields are absent from the output.
     */
    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(NorviRexContract.MatchOverSummary.C_PK_MATCH_OVER_SUMMARYID, pkMatchOverSummaryID);
            jsonObject.put(NorviRexContract.MatchOverSummary.C_FK_MATCHID, fkMatchId);
            jsonObject.put(NorviRexContract.MatchOverSummary.C_INNING, innings);
            jsonObject.put(NorviRexContract.MatchOverSummary.C_FK_TEAMID, fkTeamId);
            jsonObject.put(NorviRexContract.MatchOverSummary.C_OVERS, overs);
            jsonObject.put(NorviRexContract.MatchOverSummary.C_FK_A_BOWLERID, fkAbowlerID);
            jsonObject.put(NorviRexContract.MatchOverSummary.C_FK_A_BATSMANID, fkABatsmanID);
            jsonObject.put(NorviRexContract.MatchOverSummary.C_FK_B_BOWLERID, fkBbowlerID);
            jsonObject.put(NorviRexContract.MatchOverSummary.C_FK_B_BATSMANID, fkBBatsmanID);
            jsonObject.put(NorviRexContract.MatchOverSummary.C_SUMMARY_DATA, summaryData);
            jsonObject.put(NorviRexContract.MatchOverSummary.C_BOWLER_A_DATA, bowlerAData);
            jsonObject.put(NorviRexContract.MatchOverSummary.C_BOWLER_B_DATA, bowlerBData);
            jsonObject.put(NorviRexContract.MatchOverSummary.C_BATSMAN_A_DATA, batsmanAData);
            jsonObject.put(NorviRexContract.MatchOverSummary.C_BATSMAN_B_DATA, batsmanBData);
            jsonObject.put(NorviRexContract.MatchOverSummary.C_SCORE, score);
            jsonObject.put(NorviRexContract.MatchOverSummary.C_WICKET, wicket);
            jsonObject.put(NorviRexContract.MatchOverSummary.C_RUN, run);
            jsonObject.put(NorviRexContract.MatchOverSummary.C_RUNRATE, runRate);
            jsonObject.put(NorviRexContract.MatchOverSummary.C_CREATEDDATE, createdDate);
            jsonObject.put(NorviRexContract.MatchOverSummary.C_MODIFIEDDATE, modifiedDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * There is no setter for the id: it changes only through the Cursor or JSON constructors.
     */
    public int getPkMatchOverSummaryID() {
        return pkMatchOverSummaryID;
    }

    public int getFkMatchId() {
        return fkMatchId;
    }

    public void setFkMatchId(int fkMatchId) {
        this.fkMatchId = fkMatchId;
    }

    public int getInnings() {
        return innings;
    }

    public void setInnings(int innings) {
        this.innings = innings;
    }

    public int getFkTeamId() {
        return fkTeamId;
    }

    public void setFkTeamId(int fkTeamId) {
        this.fkTeamId = fkTeamId;
    }

    public int getOvers() {
        return overs;
    }

    public void setOvers(int overs) {
        this.overs = overs;
    }

    public int getFkAbowlerID() {
        return fkAbowlerID;
    }

    public void setFkAbowlerID(int fkAbowlerID) {
        this.fkAbowlerID = fkAbowlerID;
    }

    public int getFkABatsmanID() {
        return fkABatsmanID;
    }

    public void setFkABatsmanID(int fkABatsmanID) {
        this.fkABatsmanID = fkABatsmanID;
    }

    public int getFkBbowlerID() {
        return fkBbowlerID;
    }

    public void setFkBbowlerID(int fkBbowlerID) {
        this.fkBbowlerID = fkBbowlerID;
    }

    public int getFkBBatsmanID() {
        return fkBBatsmanID;
    }

    public void setFkBBatsmanID(int fkBBatsmanID) {
        this.fkBBatsmanID = fkBBatsmanID;
    }

    public String getSummaryData() {
        return summaryData;
    }

    public void setSummaryData(String summaryData) {
        this.summaryData = summaryData;
    }

    public String getBowlerAData() {
        return bowlerAData;
    }

    public void setBowlerAData(String bowlerAData) {
        this.bowlerAData = bowlerAData;
    }

    public String getBowlerBData() {
        return bowlerBData;
    }

    public void setBowlerBData(String bowlerBData) {
        this.bowlerBData = bowlerBData;
    }

    public String getBatsmanAData() {
        return batsmanAData;
    }

    public void setBatsmanAData(String batsmanAData) {
        this.batsmanAData = batsmanAData;
    }

    public String getBatsmanBData() {
        return batsmanBData;
    }

    public void setBatsmanBData(String batsmanBData) {
        this.batsmanBData = batsmanBData;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getWicket() {
        return wicket;
    }

    public void setWicket(int wicket) {
        this.wicket = wicket;
    }

    public int getRun() {
        return run;
    }

    public void setRun(int run) {
        this.run = run;
    }

    public String getRunRate() {
        return runRate;
    }

    public void setRunRate(String runRate) {
        this.runRate = runRate;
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
