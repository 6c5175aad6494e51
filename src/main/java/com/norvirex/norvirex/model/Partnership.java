/*
 * Moves one partnership row between three forms: a Cursor row, ContentValues for insert or update,
 * and a JSONObject. A row read from the database, sent out and read back keeps the same fields. A
 * column or key that is absent leaves an int at 0 and a String at null, because the Cursor
 * constructor skips absent columns and the JSON constructor uses optInt and optString with a null
 * fallback. The three ContentValues methods differ only in how they treat the row id and how many
 * columns they hold.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvirex.norvirex.database.NorviRexContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row of tbl_Partnership. Its JSON form (sync and resume) uses the column names as keys.
 */
public class Partnership {
    /**
     * Row id; getContentValues sends it only when it is positive, so an id of 0 is left out of
     * those values.
     */
    private int pkPartnershipId;
    /**
     * Match, team and player ids are ints that refer to other rows by number only; each is 0 when
     * unset.
     */
    private int fkMatchId;
    private int innings;
    private int fkTeamId;
    /**
     * Overs, run rate and duration are kept as text in every form and are never parsed or computed
     * here.
     */
    private String overs;
    private int balls;
    private int runs;
    private String runRate;
    private String duration;
    /**
     * The per-player balls and runs pair with fkAPlayerId and fkBPlayerId by their A and B
     * letters; nothing here checks that they add up to balls or runs.
     */
    private int playerABalls;
    private int playerARuns;
    private int playerBBalls;
    private int playerBRuns;
    private int fkAPlayerId;
    private int fkBPlayerId;
    /**
     * Start and end points: overs, balls and wicket are text, while the runs are ints.
     */
    private String fromOver;
    private String fromBall;
    private int fromRun;
    private String toOver;
    private String toBall;
    private int toRun;
    private String forWicket;
    /**
     * Timestamps are plain strings; this class enforces no format.
     */
    private String startDateTime;
    private String endDateTime;
    private String createdDate;
    private String modifiedDate;

    /**
     * Leaves every int at 0 and every String null, so getContentValues omits the id until
     * setPkPartnershipId sets a positive one.
     */
    public Partnership() {
    }

    /**
     * Holds only the end time, so an update built from it touches that column alone; a null
     * endDateTime writes SQL NULL there.
     */
    public ContentValues getContentValuesEnd() {
        ContentValues values = new ContentValues();
        values.put(NorviRexContract.Partnership.C_ENDDATETIME, endDateTime);
        return values;
    }

    /**
     * Reads the columns the cursor holds; a column it lacks keeps its default.
     */
    public Partnership(Cursor cursor) {
        int i;
        // The cursor must already be on a row, since nothing here moves it; the -1 test skips
        // columns outside the projection, because getInt(-1) would fail.
        if ((i = cursor.getColumnIndex(NorviRexContract.Partnership.C_PK_PARTNERSHIPID)) != -1) pkPartnershipId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.Partnership.C_FK_MATCHID)) != -1) fkMatchId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.Partnership.C_INNINGS)) != -1) innings = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.Partnership.C_FK_TEAMID)) != -1) fkTeamId = cursor.getInt(i);
        // String columns go through getString and int columns through getInt, the same way
        // getContentValues puts them, so a row read and written back keeps each column's Java
        // type.
        if ((i = cursor.getColumnIndex(NorviRexContract.Partnership.C_OVERS)) != -1) overs = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.Partnership.C_BALLS)) != -1) balls = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.Partnership.C_RUNS)) != -1) runs = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.Partnership.C_RUNRATE)) != -1) runRate = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.Partnership.C_DURATION)) != -1) duration = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.Partnership.C_PLAYERA_BALLS)) != -1) playerABalls = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.Partnership.C_PLAYERA_RUNS)) != -1) playerARuns = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.Partnership.C_PLAYERB_BALLS)) != -1) playerBBalls = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.Partnership.C_PLAYERB_RUNS)) != -1) playerBRuns = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.Partnership.C_FK_A_PLAYERID)) != -1) fkAPlayerId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.Partnership.C_FK_B_PLAYERID)) != -1) fkBPlayerId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.Partnership.C_FROMOVER)) != -1) fromOver = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.Partnership.C_FROMBALL)) != -1) fromBall = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.Partnership.C_FROMRUN)) != -1) fromRun = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.Partnership.C_TOOVER)) != -1) toOver = cursor.getString(i);
        // The to-ball value uses the C_TOBALLS column here, as it does in getContentValues and
        // toJSON, so all three forms agree.
        if ((i = cursor.getColumnIndex(NorviRexContract.Partnership.C_TOBALLS)) != -1) toBall = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.Partnership.C_TORUN)) != -1) toRun = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.Partnership.C_FORWICKET)) != -1) forWicket = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.Partnership.C_STARTDATETIME)) != -1) startDateTime = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.Partnership.C_ENDDATETIME)) != -1) endDateTime = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.Partnership.C_CREATEDDATE)) != -1) createdDate = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.Partnership.C_MODIFIEDDATE)) != -1) modifiedDate = cursor.getString(i);
    }

    /**
     * Each missing key gives 0 or null. optInt also converts a numeric string, so a runs value of
     * 12 sent as text becomes 12, while text that is not a number gives 0.
     */
    public Partnership(JSONObject jsonObject) {
        pkPartnershipId = jsonObject.optInt(NorviRexContract.Partnership.C_PK_PARTNERSHIPID);
        fkMatchId = jsonObject.optInt(NorviRexContract.Partnership.C_FK_MATCHID);
        innings = jsonObject.optInt(NorviRexContract.Partnership.C_INNINGS);
        fkTeamId = jsonObject.optInt(NorviRexContract.Partnership.C_FK_TEAMID);
        // The null fallback keeps a missing key null, matching the Cursor path, instead of the
        // empty string that one-argument optString returns; a JSON number here comes back as its
        // text, so 4.2 becomes the string 4.2.
        overs = jsonObject.optString(NorviRexContract.Partnership.C_OVERS, null);
        // Int keys are read with optInt and String keys with optString, matching toJSON's put
        // calls field for field.
        balls = jsonObject.optInt(NorviRexContract.Partnership.C_BALLS);
        runs = jsonObject.optInt(NorviRexContract.Partnership.C_RUNS);
        runRate = jsonObject.optString(NorviRexContract.Partnership.C_RUNRATE, null);
        duration = jsonObject.optString(NorviRexContract.Partnership.C_DURATION, null);
        playerABalls = jsonObject.optInt(NorviRexContract.Partnership.C_PLAYERA_BALLS);
        playerARuns = jsonObject.optInt(NorviRexContract.Partnership.C_PLAYERA_RUNS);
        playerBBalls = jsonObject.optInt(NorviRexContract.Partnership.C_PLAYERB_BALLS);
        playerBRuns = jsonObject.optInt(NorviRexContract.Partnership.C_PLAYERB_RUNS);
        fkAPlayerId = jsonObject.optInt(NorviRexContract.Partnership.C_FK_A_PLAYERID);
        fkBPlayerId = jsonObject.optInt(NorviRexContract.Partnership.C_FK_B_PLAYERID);
        fromOver = jsonObject.optString(NorviRexContract.Partnership.C_FROMOVER, null);
        fromBall = jsonObject.optString(NorviRexContract.Partnership.C_FROMBALL, null);
        fromRun = jsonObject.optInt(NorviRexContract.Partnership.C_FROMRUN);
        toOver = jsonObject.optString(NorviRexContract.Partnership.C_TOOVER, null);
        toBall = jsonObject.optString(NorviRexContract.Partnership.C_TOBALLS, null);
        toRun = jsonObject.optInt(NorviRexContract.Partnership.C_TORUN);
        // forWicket is read as text, so a numeric JSON value such as 3 becomes the string 3.
        forWicket = jsonObject.optString(NorviRexContract.Partnership.C_FORWICKET, null);
        startDateTime = jsonObject.optString(NorviRexContract.Partnership.C_STARTDATETIME, null);
        endDateTime = jsonObject.optString(NorviRexContract.Partnership.C_ENDDATETIME, null);
        createdDate = jsonObject.optString(NorviRexContract.Partnership.C_CREATEDDATE, null);
        modifiedDate = jsonObject.optString(NorviRexContract.Partnership.C_MODIFIEDDATE, null);
    }

    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        // An id of 0 or less is left out, for example on a Partnership built with new
        // Partnership() and filled by setters, so an insert does not write id 0; a positive id
        // from the cursor or JSON is kept.
        if (pkPartnershipId > 0) {
            values.put(NorviRexContract.Partnership.C_PK_PARTNERSHIPID, pkPartnershipId);
        }
        // Match, innings and team are always sent, 0 included, as is every other int field.
        values.put(NorviRexContract.Partnership.C_FK_MATCHID, fkMatchId);
        values.put(NorviRexContract.Partnership.C_INNINGS, innings);
        values.put(NorviRexContract.Partnership.C_FK_TEAMID, fkTeamId);
        // A null String is put as null, so an update through these values writes SQL NULL to that
        // column rather than leaving it unchanged.
        values.put(NorviRexContract.Partnership.C_OVERS, overs);
        // balls and runs are sent as given; nothing recomputes them from the per-player counts or
        // from the start and end points.
        values.put(NorviRexContract.Partnership.C_BALLS, balls);
        values.put(NorviRexContract.Partnership.C_RUNS, runs);
        values.put(NorviRexContract.Partnership.C_RUNRATE, runRate);
        values.put(NorviRexContract.Partnership.C_DURATION, duration);
        values.put(NorviRexContract.Partnership.C_PLAYERA_BALLS, playerABalls);
        values.put(NorviRexContract.Partnership.C_PLAYERA_RUNS, playerARuns);
        values.put(NorviRexContract.Partnership.C_PLAYERB_BALLS, playerBBalls);
        values.put(NorviRexContract.Partnership.C_PLAYERB_RUNS, playerBRuns);
        values.put(NorviRexContract.Partnership.C_FK_A_PLAYERID, fkAPlayerId);
        values.put(NorviRexContract.Partnership.C_FK_B_PLAYERID, fkBPlayerId);
        values.put(NorviRexContract.Partnership.C_FROMOVER, fromOver);
        values.put(NorviRexContract.Partnership.C_FROMBALL, fromBall);
        values.put(NorviRexContract.Partnership.C_FROMRUN, fromRun);
        values.put(NorviRexContract.Partnership.C_TOOVER, toOver);
        values.put(NorviRexContract.Partnership.C_TOBALLS, toBall);
        values.put(NorviRexContract.Partnership.C_TORUN, toRun);
        values.put(NorviRexContract.Partnership.C_FORWICKET, forWicket);
        values.put(NorviRexContract.Partnership.C_STARTDATETIME, startDateTime);
        values.put(NorviRexContract.Partnership.C_ENDDATETIME, endDateTime);
        // Created and modified dates are copied as given; nothing here fills them in.
        values.put(NorviRexContract.Partnership.C_CREATEDDATE, createdDate);
        values.put(NorviRexContract.Partnership.C_MODIFIEDDATE, modifiedDate);
        return values;
    }

    /** The same columns with the row id, also when it is 0. */
    public ContentValues getContentValuesAll() {
        ContentValues values = getContentValues();
        // put replaces any id entry that getContentValues added, so the key appears once with
        // whatever value pkPartnershipId holds, negative included.
        values.put(NorviRexContract.Partnership.C_PK_PARTNERSHIPID, pkPartnershipId);
        return values;
    }

    /**
     * Writes every field under its column name so the JSON constructor can read it back. A null
     * String is dropped because JSONObject.put with null removes the key, and optString(key, null)
     * then restores it as null.
     */
    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Unlike getContentValues, this writes the id even when it is 0, so a JSON round trip
            // keeps it.
            jsonObject.put(NorviRexContract.Partnership.C_PK_PARTNERSHIPID, pkPartnershipId);
            jsonObject.put(NorviRexContract.Partnership.C_FK_MATCHID, fkMatchId);
            jsonObject.put(NorviRexContract.Partnership.C_INNINGS, innings);
            jsonObject.put(NorviRexContract.Partnership.C_FK_TEAMID, fkTeamId);
            jsonObject.put(NorviRexContract.Partnership.C_OVERS, overs);
            jsonObject.put(NorviRexContract.Partnership.C_BALLS, balls);
            jsonObject.put(NorviRexContract.Partnership.C_RUNS, runs);
            jsonObject.put(NorviRexContract.Partnership.C_RUNRATE, runRate);
            jsonObject.put(NorviRexContract.Partnership.C_DURATION, duration);
            jsonObject.put(NorviRexContract.Partnership.C_PLAYERA_BALLS, playerABalls);
            jsonObject.put(NorviRexContract.Partnership.C_PLAYERA_RUNS, playerARuns);
            jsonObject.put(NorviRexContract.Partnership.C_PLAYERB_BALLS, playerBBalls);
            jsonObject.put(NorviRexContract.Partnership.C_PLAYERB_RUNS, playerBRuns);
            jsonObject.put(NorviRexContract.Partnership.C_FK_A_PLAYERID, fkAPlayerId);
            jsonObject.put(NorviRexContract.Partnership.C_FK_B_PLAYERID, fkBPlayerId);
            jsonObject.put(NorviRexContract.Partnership.C_FROMOVER, fromOver);
            jsonObject.put(NorviRexContract.Partnership.C_FROMBALL, fromBall);
            jsonObject.put(NorviRexContract.Partnership.C_FROMRUN, fromRun);
            jsonObject.put(NorviRexContract.Partnership.C_TOOVER, toOver);
            jsonObject.put(NorviRexContract.Partnership.C_TOBALLS, toBall);
            jsonObject.put(NorviRexContract.Partnership.C_TORUN, toRun);
            jsonObject.put(NorviRexContract.Partnership.C_FORWICKET, forWicket);
            jsonObject.put(NorviRexContract.Partnership.C_STARTDATETIME, startDateTime);
            jsonObject.put(NorviRexContract.Partnership.C_ENDDATETIME, endDateTime);
            jsonObject.put(NorviRexContract.Partnership.C_CREATEDDATE, createdDate);
            jsonObject.put(NorviRexContract.Partnership.C_MODIFIEDDATE, modifiedDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns a new object on each call, so later setter changes do not reach an object
        // already returned.
        return jsonObject;
    }

    public int getPkPartnershipId() {
        return pkPartnershipId;
    }

    /**
     * A value of 0 or less makes getContentValues drop the id, while getContentValuesAll still
     * sends it.
     */
    public void setPkPartnershipId(int pkPartnershipId) {
        this.pkPartnershipId = pkPartnershipId;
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

    public int getRuns() {
        return runs;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public String getRunRate() {
        return runRate;
    }

    public void setRunRate(String runRate) {
        this.runRate = runRate;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getPlayerABalls() {
        return playerABalls;
    }

    public void setPlayerABalls(int playerABalls) {
        this.playerABalls = playerABalls;
    }

    public int getPlayerARuns() {
        return playerARuns;
    }

    public void setPlayerARuns(int playerARuns) {
        this.playerARuns = playerARuns;
    }

    public int getPlayerBBalls() {
        return playerBBalls;
    }

    public void setPlayerBBalls(int playerBBalls) {
        this.playerBBalls = playerBBalls;
    }

    public int getPlayerBRuns() {
        return playerBRuns;
    }

    public void setPlayerBRuns(int playerBRuns) {
        this.playerBRuns = playerBRuns;
    }

    public int getFkAPlayerId() {
        return fkAPlayerId;
    }

    public void setFkAPlayerId(int fkAPlayerId) {
        this.fkAPlayerId = fkAPlayerId;
    }

    public int getFkBPlayerId() {
        return fkBPlayerId;
    }

    public void setFkBPlayerId(int fkBPlayerId) {
        this.fkBPlayerId = fkBPlayerId;
    }

    public String getFromOver() {
        return fromOver;
    }

    public void setFromOver(String fromOver) {
        this.fromOver = fromOver;
    }

    public void setFromBall(String fromBall) {
        this.fromBall = fromBall;
    }

    public int getFromRun() {
        return fromRun;
    }

    public void setFromRun(int fromRun) {
        this.fromRun = fromRun;
    }

    public String getToOver() {
        return toOver;
    }

    public void setToOver(String toOver) {
        this.toOver = toOver;
    }

    public void setToBall(String toBall) {
        this.toBall = toBall;
    }

    public int getToRun() {
        return toRun;
    }

    public void setToRun(int toRun) {
        this.toRun = toRun;
    }

    public String getForWicket() {
        return forWicket;
    }

    public void setForWicket(String forWicket) {
        this.forWicket = forWicket;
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

    /**
     * This is also what getContentValuesEnd sends, so set it before calling that method.
     */
    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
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
