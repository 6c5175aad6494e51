/*
 * Converts one squad member of a match between a Cursor row, ContentValues for writing and a JSON
 * object whose keys are the contract's column names. The JSON constructor and toJSON use the same
 * thirteen keys, so an object from toJSON reads back into the same field values. getContentValues
 * leaves out a non-positive row id, while getContentValuesAll and toJSON carry it in every case.
 * The int flags pass through every conversion unchanged, and no code here limits them to 0 or 1.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvirex.norvirex.database.NorviRexContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row of tbl_MatchPlayingSquad. Its JSON form (sync and resume) uses the column names as keys.
 */
public class PlayingSquad {
    /**
     * Row id; it stays 0 when the cursor or JSON lacks it, and 0 is the value getContentValues
     * treats as unset.
     */
    private int pkSquadId;
    private int fkMatchId;
    private int fkTeamId;
    private int fkPlayerId;
    private String playerName;
    private int totalByeRun;
    /**
     * The flag fields below are plain ints taken as read from the cursor or JSON, so any int
     * value, not just 0 or 1, is kept and written back.
     */
    private int isCaptain;
    private int isWicketKeeper;
    private int isActiveWicketKeeper;
    private int isSubstitute;
    private int isImpactPlayerIn;
    private int isImpactPlayerOut;
    private int isImpactSubstitute;

    public PlayingSquad() {
    }

    /**
     * Reads the columns the cursor holds; a column it lacks keeps its default.
     */
    public PlayingSquad(Cursor cursor) {
        int i;
        // Each lookup runs once and its index is reused for the read; getColumnIndex returns -1
        // for a column outside the query's projection, which skips that field.
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayingSquad.C_PK_SQUADID)) != -1) pkSquadId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayingSquad.C_FK_MATCHID)) != -1) fkMatchId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayingSquad.C_FK_TEAMID)) != -1) fkTeamId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayingSquad.C_FK_PLAYERID)) != -1) fkPlayerId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayingSquad.C_PLAYER_NAME)) != -1) playerName = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayingSquad.C_TOTAL_BYERUN)) != -1) totalByeRun = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayingSquad.C_ISCAPTAIN)) != -1) isCaptain = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayingSquad.C_ISWICKETKEEPER)) != -1) isWicketKeeper = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayingSquad.C_IS_ACTIVE_WICKETKEEPER)) != -1) isActiveWicketKeeper = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayingSquad.C_ISSUBSTITUTE)) != -1) isSubstitute = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYERIN)) != -1) isImpactPlayerIn = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYEROUT)) != -1) isImpactPlayerOut = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_SUBSTITUTE)) != -1) isImpactSubstitute = cursor.getInt(i);
    }

    public PlayingSquad(JSONObject jsonObject) {
        // optInt yields 0 for a missing or non-numeric key, so a JSON without an id gives a squad
        // whose getContentValues omits the id.
        pkSquadId = jsonObject.optInt(NorviRexContract.MatchPlayingSquad.C_PK_SQUADID);
        fkMatchId = jsonObject.optInt(NorviRexContract.MatchPlayingSquad.C_FK_MATCHID);
        fkTeamId = jsonObject.optInt(NorviRexContract.MatchPlayingSquad.C_FK_TEAMID);
        fkPlayerId = jsonObject.optInt(NorviRexContract.MatchPlayingSquad.C_FK_PLAYERID);
        // The null fallback lets a name that toJSON dropped as null come back as null.
        playerName = jsonObject.optString(NorviRexContract.MatchPlayingSquad.C_PLAYER_NAME, null);
        totalByeRun = jsonObject.optInt(NorviRexContract.MatchPlayingSquad.C_TOTAL_BYERUN);
        isCaptain = jsonObject.optInt(NorviRexContract.MatchPlayingSquad.C_ISCAPTAIN);
        isWicketKeeper = jsonObject.optInt(NorviRexContract.MatchPlayingSquad.C_ISWICKETKEEPER);
        isActiveWicketKeeper = jsonObject.optInt(NorviRexContract.MatchPlayingSquad.C_IS_ACTIVE_WICKETKEEPER);
        isSubstitute = jsonObject.optInt(NorviRexContract.MatchPlayingSquad.C_ISSUBSTITUTE);
        isImpactPlayerIn = jsonObject.optInt(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYERIN);
        isImpactPlayerOut = jsonObject.optInt(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYEROUT);
        isImpactSubstitute = jsonObject.optInt(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_SUBSTITUTE);
    }

    /**
     * Builds the values for a database write from all fields, adding the row id only when it is
     * positive.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        // Example: an object built from JSON without the id has pkSquadId 0, so the id key is left
        // out and only the other twelve columns are put.
        if (pkSquadId > 0) {
            values.put(NorviRexContract.MatchPlayingSquad.C_PK_SQUADID, pkSquadId);
        }
        values.put(NorviRexContract.MatchPlayingSquad.C_FK_MATCHID, fkMatchId);
        values.put(NorviRexContract.MatchPlayingSquad.C_FK_TEAMID, fkTeamId);
        values.put(NorviRexContract.MatchPlayingSquad.C_FK_PLAYERID, fkPlayerId);
        // A null name is stored as a null entry, which a write turns into SQL NULL for the column.
        values.put(NorviRexContract.MatchPlayingSquad.C_PLAYER_NAME, playerName);
        values.put(NorviRexContract.MatchPlayingSquad.C_TOTAL_BYERUN, totalByeRun);
        values.put(NorviRexContract.MatchPlayingSquad.C_ISCAPTAIN, isCaptain);
        values.put(NorviRexContract.MatchPlayingSquad.C_ISWICKETKEEPER, isWicketKeeper);
        values.put(NorviRexContract.MatchPlayingSquad.C_IS_ACTIVE_WICKETKEEPER, isActiveWicketKeeper);
        values.put(NorviRexContract.MatchPlayingSquad.C_ISSUBSTITUTE, isSubstitute);
        values.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYERIN, isImpactPlayerIn);
        values.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYEROUT, isImpactPlayerOut);
        values.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_SUBSTITUTE, isImpactSubstitute);
        return values;
    }

    /** The same columns with the row id, also when it is 0. */
    public ContentValues getContentValuesAll() {
        // Reuses getContentValues and puts the id afterwards. For a positive id the put replaces
        // the same value, and for 0 or below it adds the key that was left out.
        ContentValues values = getContentValues();
        values.put(NorviRexContract.MatchPlayingSquad.C_PK_SQUADID, pkSquadId);
        return values;
    }

    /**
     * Writes every field under its column-name key, with the id included even when 0, so the JSON
     * constructor can rebuild the object from it.
     */
    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(NorviRexContract.MatchPlayingSquad.C_PK_SQUADID, pkSquadId);
            jsonObject.put(NorviRexContract.MatchPlayingSquad.C_FK_MATCHID, fkMatchId);
            jsonObject.put(NorviRexContract.MatchPlayingSquad.C_FK_TEAMID, fkTeamId);
            jsonObject.put(NorviRexContract.MatchPlayingSquad.C_FK_PLAYERID, fkPlayerId);
            // JSONObject.put with a null value removes the key instead of storing it, so a null
            // name is absent from the output.
            jsonObject.put(NorviRexContract.MatchPlayingSquad.C_PLAYER_NAME, playerName);
            jsonObject.put(NorviRexContract.MatchPlayingSquad.C_TOTAL_BYERUN, totalByeRun);
            jsonObject.put(NorviRexContract.MatchPlayingSquad.C_ISCAPTAIN, isCaptain);
            jsonObject.put(NorviRexContract.MatchPlayingSquad.C_ISWICKETKEEPER, isWicketKeeper);
            jsonObject.put(NorviRexContract.MatchPlayingSquad.C_IS_ACTIVE_WICKETKEEPER, isActiveWicketKeeper);
            jsonObject.put(NorviRexContract.MatchPlayingSquad.C_ISSUBSTITUTE, isSubstitute);
            jsonObject.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYERIN, isImpactPlayerIn);
            jsonObject.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYEROUT, isImpactPlayerOut);
            jsonObject.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_SUBSTITUTE, isImpactSubstitute);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Getters and setters read and write the fields directly with no checks; a change shows in the
     * next getContentValues or toJSON call.
     */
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

    public int getFkPlayerId() {
        return fkPlayerId;
    }

    public void setFkPlayerId(int fkPlayerId) {
        this.fkPlayerId = fkPlayerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public int getIsCaptain() {
        return isCaptain;
    }

    public void setIsCaptain(int isCaptain) {
        this.isCaptain = isCaptain;
    }

    public int getIsWicketKeeper() {
        return isWicketKeeper;
    }

    public void setIsWicketKeeper(int isWicketKeeper) {
        this.isWicketKeeper = isWicketKeeper;
    }

    public int getIsSubstitute() {
        return isSubstitute;
    }

    public void setIsSubstitute(int isSubstitute) {
        this.isSubstitute = isSubstitute;
    }

    public int getIsImpactPlayerIn() {
        return isImpactPlayerIn;
    }

    public void setIsImpactPlayerIn(int isImpactPlayerIn) {
        this.isImpactPlayerIn = isImpactPlayerIn;
    }

    public int getIsImpactPlayerOut() {
        return isImpactPlayerOut;
    }

    public void setIsImpactPlayerOut(int isImpactPlayerOut) {
        this.isImpactPlayerOut = isImpactPlayerOut;
    }

    public int getIsImpactSubstitute() {
        return isImpactSubstitute;
    }

    public void setIsImpactSubstitute(int isImpactSubstitute) {
        this.isImpactSubstitute = isImpactSubstitute;
    }
}
