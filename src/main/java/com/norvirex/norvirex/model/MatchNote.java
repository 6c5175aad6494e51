/*
 * Maps one match note row between three forms: a database Cursor, the ContentValues used to write
 * the row, and a JSONObject whose keys are the NorviRexContract column names. Because the JSON
 * keys equal the column names, toJSON followed by the JSONObject constructor gives back the same
 * field values, and null strings stay null. getContentValues leaves out the row id while it is 0
 * or negative, and getContentValuesAll includes it in every case. Each field mirrors one column
 * named in NorviRexContract.MatchNote.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvirex.norvirex.database.NorviRexContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row of tbl_MatchNote. Its JSON form (sync and resume) uses the column names as keys.
 */
public class MatchNote {
    /**
     * Row id. It is 0 in a new note, and a value of 0 or below makes getContentValues leave it
     * out.
     */
    private int pkMatchNoteId;
    private int fkMatchId;
    private int fkTeamId;
    private int inning;
    private int fkPlayerId;
    private int day;
    private int fkMatchNoteTypeId;
    /**
     * Free-form note text. It is null when the cursor column is NULL or the JSON key is missing.
     */
    private String data;
    private int isCloseOfPlay;
    private String ball;
    private int run;
    private int fkCreatedBy;
    private String createdDate;
    private String modifiedDate;

    public MatchNote() {
    }

    /** The innings, as the scorecard editor names it. */
    public int getInnings() {
        // Reads the same inning field as getInning, so the two getters always agree.
        return inning;
    }

    /**
     * Reads the columns the cursor holds; a column it lacks keeps its default.
     */
    public MatchNote(Cursor cursor) {
        // getColumnIndex returns -1 when the cursor's projection lacks a column. A query that
        // selects only some columns therefore still builds a note, with the other fields at 0 or
        // null.
        int i;
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchNote.C_PK_MATCH_NOTE_ID)) != -1) pkMatchNoteId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchNote.C_FK_MATCHID)) != -1) fkMatchId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchNote.C_FK_TEAMID)) != -1) fkTeamId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchNote.C_INNING)) != -1) inning = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchNote.C_FK_PLAYERID)) != -1) fkPlayerId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchNote.C_DAY)) != -1) day = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchNote.C_FK_MATCH_NOTE_TYPEID)) != -1) fkMatchNoteTypeId = cursor.getInt(i);
        // getString returns null for a NULL column, so data, ball and the two dates can be null
        // after a read.
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchNote.C_DATA)) != -1) data = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchNote.C_IS_CLOSEOFPLAY)) != -1) isCloseOfPlay = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchNote.C_BALL)) != -1) ball = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchNote.C_RUN)) != -1) run = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchNote.C_FK_CREATEDBY)) != -1) fkCreatedBy = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchNote.C_CREATEDDATE)) != -1) createdDate = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchNote.C_MODIFIEDDATE)) != -1) modifiedDate = cursor.getString(i);
    }

    /**
     * Missing integer keys give 0 through optInt. Text keys use a null fallback, so a missing
     * value stays null instead of becoming the empty string; this matches toJSON, which drops null
     * strings.
     */
    public MatchNote(JSONObject jsonObject) {
        pkMatchNoteId = jsonObject.optInt(NorviRexContract.MatchNote.C_PK_MATCH_NOTE_ID);
        fkMatchId = jsonObject.optInt(NorviRexContract.MatchNote.C_FK_MATCHID);
        fkTeamId = jsonObject.optInt(NorviRexContract.MatchNote.C_FK_TEAMID);
        inning = jsonObject.optInt(NorviRexContract.MatchNote.C_INNING);
        fkPlayerId = jsonObject.optInt(NorviRexContract.MatchNote.C_FK_PLAYERID);
        day = jsonObject.optInt(NorviRexContract.MatchNote.C_DAY);
        fkMatchNoteTypeId = jsonObject.optInt(NorviRexContract.MatchNote.C_FK_MATCH_NOTE_TYPEID);
        data = jsonObject.optString(NorviRexContract.MatchNote.C_DATA, null);
        isCloseOfPlay = jsonObject.optInt(NorviRexContract.MatchNote.C_IS_CLOSEOFPLAY);
        ball = jsonObject.optString(NorviRexContract.MatchNote.C_BALL, null);
        run = jsonObject.optInt(NorviRexContract.MatchNote.C_RUN);
        fkCreatedBy = jsonObject.optInt(NorviRexContract.MatchNote.C_FK_CREATEDBY);
        createdDate = jsonObject.optString(NorviRexContract.MatchNote.C_CREATEDDATE, null);
        modifiedDate = jsonObject.optString(NorviRexContract.MatchNote.C_MODIFIEDDATE, null);
    }

    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        // An id of 0 or below is left out, so inserting a new note does not store id 0. A note
        // read from the database or JSON with a real id keeps that id.
        if (pkMatchNoteId > 0) {
            values.put(NorviRexContract.MatchNote.C_PK_MATCH_NOTE_ID, pkMatchNoteId);
        }
        values.put(NorviRexContract.MatchNote.C_FK_MATCHID, fkMatchId);
        values.put(NorviRexContract.MatchNote.C_FK_TEAMID, fkTeamId);
        values.put(NorviRexContract.MatchNote.C_INNING, inning);
        values.put(NorviRexContract.MatchNote.C_FK_PLAYERID, fkPlayerId);
        values.put(NorviRexContract.MatchNote.C_DAY, day);
        values.put(NorviRexContract.MatchNote.C_FK_MATCH_NOTE_TYPEID, fkMatchNoteTypeId);
        // put with a null String stores NULL for the column, so a null data, ball or date clears
        // that column on update.
        values.put(NorviRexContract.MatchNote.C_DATA, data);
        values.put(NorviRexContract.MatchNote.C_IS_CLOSEOFPLAY, isCloseOfPlay);
        values.put(NorviRexContract.MatchNote.C_BALL, ball);
        values.put(NorviRexContract.MatchNote.C_RUN, run);
        values.put(NorviRexContract.MatchNote.C_FK_CREATEDBY, fkCreatedBy);
        values.put(NorviRexContract.MatchNote.C_CREATEDDATE, createdDate);
        values.put(NorviRexContract.MatchNote.C_MODIFIEDDATE, modifiedDate);
        return values;
    }

    /** The same columns with the row id, also when it is 0. */
    public ContentValues getContentValuesAll() {
        // Reuses getContentValues for every other column, so the two methods cannot drift apart;
        // only the id entry is added on top.
        ContentValues values = getContentValues();
        values.put(NorviRexContract.MatchNote.C_PK_MATCH_NOTE_ID, pkMatchNoteId);
        return values;
    }

    /**
     * Keys are the column names, so the JSONObject constructor can read the result back.
     */
    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(NorviRexContract.MatchNote.C_PK_MATCH_NOTE_ID, pkMatchNoteId);
            jsonObject.put(NorviRexContract.MatchNote.C_FK_MATCHID, fkMatchId);
            jsonObject.put(NorviRexContract.MatchNote.C_FK_TEAMID, fkTeamId);
            jsonObject.put(NorviRexContract.MatchNote.C_INNING, inning);
            jsonObject.put(NorviRexContract.MatchNote.C_FK_PLAYERID, fkPlayerId);
            jsonObject.put(NorviRexContract.MatchNote.C_DAY, day);
            jsonObject.put(NorviRexContract.MatchNote.C_FK_MATCH_NOTE_TYPEID, fkMatchNoteTypeId);
            // org.json removes the key when put receives a null value. Null data, ball or dates
            // are therefore absent from the JSON rather than written as null.
            jsonObject.put(NorviRexContract.MatchNote.C_DATA, data);
            jsonObject.put(NorviRexContract.MatchNote.C_IS_CLOSEOFPLAY, isCloseOfPlay);
            jsonObject.put(NorviRexContract.MatchNote.C_BALL, ball);
            jsonObject.put(NorviRexContract.MatchNote.C_RUN, run);
            jsonObject.put(NorviRexContract.MatchNote.C_FK_CREATEDBY, fkCreatedBy);
            jsonObject.put(NorviRexContract.MatchNote.C_CREATEDDATE, createdDate);
            jsonObject.put(NorviRexContract.MatchNote.C_MODIFIEDDATE, modifiedDate);
        } catch (JSONException e) {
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

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public int getFkPlayerId() {
        return fkPlayerId;
    }

    public void setFkPlayerId(int fkPlayerId) {
        this.fkPlayerId = fkPlayerId;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getBall() {
        return ball;
    }

    public void setBall(String ball) {
        this.ball = ball;
    }

    public int getRun() {
        return run;
    }

    public void setRun(int run) {
        this.run = run;
    }

    public void setFkCreatedBy(int fkCreatedBy) {
        this.fkCreatedBy = fkCreatedBy;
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
