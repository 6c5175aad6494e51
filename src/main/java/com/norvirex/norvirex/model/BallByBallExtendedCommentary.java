/*
 * Mirrors one row of extended ball commentary and converts it between a Cursor, ContentValues,
 * JSON and plain fields. Each conversion uses the contract's column names, so a row read from the
 * table, written back or sent as JSON keeps the same keys. getContentValues writes the row id only
 * when it is positive, while getContentValuesAll always writes it. A new column has to be added to
 * the cursor and JSON constructors, getContentValues and toJSON together.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvirex.norvirex.database.NorviRexContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row of tbl_BallByBallExtendedCommentary. Its JSON form (sync and resume) uses the column names as keys.
 */
public class BallByBallExtendedCommentary {
    /**
     * Row id. It stays 0 for objects built with the field constructor, and getContentValues leaves
     * out any value of 0 or less.
     */
    private int pkBallByBallExtendedCommentaryId;
    /**
     * A long, unlike the other ids, so it is read with getLong and optLong and written as a long.
     */
    private long fkBallId;
    private int fkMatchId;
    private int inning;
    private int fkTeamId;
    private int fkPlayerId;
    private String commentaryType;
    private int bowlingSide;
    private String createdDate;
    private String modifiedDate;

    public BallByBallExtendedCommentary() {
    }

    /**
     * Kinds of extended commentary rows; commentaryType holds the name.
     */
    public enum Type {
        NEXT_BATSMAN, NEXT_BOWLER, OUT_BATSMAN, BOWLING_SIDE
    }

    /**
     * Leaves the row id at 0 and both dates null. getContentValues therefore omits the id and puts
     * null dates until setCreatedDate and setModifiedDate are called.
     */
    public BallByBallExtendedCommentary(int fkMatchId, int fkTeamId, int inning, int fkPlayerId, long fkBallId, String commentaryType,
                                        int bowlingSide) {
        this.fkMatchId = fkMatchId;
        this.fkTeamId = fkTeamId;
        this.inning = inning;
        this.fkPlayerId = fkPlayerId;
        this.fkBallId = fkBallId;
        this.commentaryType = commentaryType;
        this.bowlingSide = bowlingSide;
    }

    /**
     * Reads the columns the cursor holds; a column it lacks keeps its default.
     */
    public BallByBallExtendedCommentary(Cursor cursor) {
        int i;
        // Each line reuses i: first to look up the column, then, when it is not -1, as the
        // position to read. The cursor must already sit on a row, or the reads throw. A NULL value
        // reads as 0 through getInt and as null through getString.
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallExtendedCommentary.C_PK_BALL_BY_BALL_EXTENDED_COMMENTARY_ID)) != -1) pkBallByBallExtendedCommentaryId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallExtendedCommentary.C_FK_BALL_ID)) != -1) fkBallId = cursor.getLong(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallExtendedCommentary.C_FK_MATCHID)) != -1) fkMatchId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallExtendedCommentary.C_INNING)) != -1) inning = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallExtendedCommentary.C_FK_TEAMID)) != -1) fkTeamId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallExtendedCommentary.C_FK_PLAYER_ID)) != -1) fkPlayerId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallExtendedCommentary.C_COMMENTARY_TYPE)) != -1) commentaryType = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallExtendedCommentary.C_BOWLING_SIDE)) != -1) bowlingSide = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallExtendedCommentary.C_CREATEDDATE)) != -1) createdDate = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BallByBallExtendedCommentary.C_MODIFIEDDATE)) != -1) modifiedDate = cursor.getString(i);
    }

    public BallByBallExtendedCommentary(JSONObject jsonObject) {
        // optInt and optLong give 0 for an absent key. The text fields pass null as the fallback,
        // so an absent key stays null; this matches toJSON, which leaves out null text.
        pkBallByBallExtendedCommentaryId = jsonObject.optInt(NorviRexContract.BallByBallExtendedCommentary.C_PK_BALL_BY_BALL_EXTENDED_COMMENTARY_ID);
        fkBallId = jsonObject.optLong(NorviRexContract.BallByBallExtendedCommentary.C_FK_BALL_ID);
        fkMatchId = jsonObject.optInt(NorviRexContract.BallByBallExtendedCommentary.C_FK_MATCHID);
        inning = jsonObject.optInt(NorviRexContract.BallByBallExtendedCommentary.C_INNING);
        fkTeamId = jsonObject.optInt(NorviRexContract.BallByBallExtendedCommentary.C_FK_TEAMID);
        fkPlayerId = jsonObject.optInt(NorviRexContract.BallByBallExtendedCommentary.C_FK_PLAYER_ID);
        commentaryType = jsonObject.optString(NorviRexContract.BallByBallExtendedCommentary.C_COMMENTARY_TYPE, null);
        bowlingSide = jsonObject.optInt(NorviRexContract.BallByBallExtendedCommentary.C_BOWLING_SIDE);
        createdDate = jsonObject.optString(NorviRexContract.BallByBallExtendedCommentary.C_CREATEDDATE, null);
        modifiedDate = jsonObject.optString(NorviRexContract.BallByBallExtendedCommentary.C_MODIFIEDDATE, null);
    }

    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        // An id of 0 or less is left out. An insert with these values then doesn't write the id
        // column, and an update doesn't change it.
        if (pkBallByBallExtendedCommentaryId > 0) {
            values.put(NorviRexContract.BallByBallExtendedCommentary.C_PK_BALL_BY_BALL_EXTENDED_COMMENTARY_ID, pkBallByBallExtendedCommentaryId);
        }
        // All other columns are always put. An update with these values therefore overwrites every
        // one of them, including fields that a cursor without those columns left at 0 or null.
        values.put(NorviRexContract.BallByBallExtendedCommentary.C_FK_BALL_ID, fkBallId);
        values.put(NorviRexContract.BallByBallExtendedCommentary.C_FK_MATCHID, fkMatchId);
        values.put(NorviRexContract.BallByBallExtendedCommentary.C_INNING, inning);
        values.put(NorviRexContract.BallByBallExtendedCommentary.C_FK_TEAMID, fkTeamId);
        values.put(NorviRexContract.BallByBallExtendedCommentary.C_FK_PLAYER_ID, fkPlayerId);
        // A null commentaryType or date is put as SQL NULL, so an update with these values clears
        // that column.
        values.put(NorviRexContract.BallByBallExtendedCommentary.C_COMMENTARY_TYPE, commentaryType);
        values.put(NorviRexContract.BallByBallExtendedCommentary.C_BOWLING_SIDE, bowlingSide);
        values.put(NorviRexContract.BallByBallExtendedCommentary.C_CREATEDDATE, createdDate);
        values.put(NorviRexContract.BallByBallExtendedCommentary.C_MODIFIEDDATE, modifiedDate);
        return values;
    }

    /** The same columns with the row id, also when it is 0. */
    public ContentValues getContentValuesAll() {
        ContentValues values = getContentValues();
        // Runs after getContentValues and overwrites any id it put, so the id is present even at
        // 0. For an id of 7, both methods give 7.
        values.put(NorviRexContract.BallByBallExtendedCommentary.C_PK_BALL_BY_BALL_EXTENDED_COMMENTARY_ID, pkBallByBallExtendedCommentaryId);
        return values;
    }

    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put with a null value removes the key. A null commentaryType or date is
        // therefore absent from the result, and the JSON constructor reads it back as null.
        try {
            jsonObject.put(NorviRexContract.BallByBallExtendedCommentary.C_PK_BALL_BY_BALL_EXTENDED_COMMENTARY_ID, pkBallByBallExtendedCommentaryId);
            jsonObject.put(NorviRexContract.BallByBallExtendedCommentary.C_FK_BALL_ID, fkBallId);
            jsonObject.put(NorviRexContract.BallByBallExtendedCommentary.C_FK_MATCHID, fkMatchId);
            jsonObject.put(NorviRexContract.BallByBallExtendedCommentary.C_INNING, inning);
            jsonObject.put(NorviRexContract.BallByBallExtendedCommentary.C_FK_TEAMID, fkTeamId);
            jsonObject.put(NorviRexContract.BallByBallExtendedCommentary.C_FK_PLAYER_ID, fkPlayerId);
            jsonObject.put(NorviRexContract.BallByBallExtendedCommentary.C_COMMENTARY_TYPE, commentaryType);
            jsonObject.put(NorviRexContract.BallByBallExtendedCommentary.C_BOWLING_SIDE, bowlingSide);
            jsonObject.put(NorviRexContract.BallByBallExtendedCommentary.C_CREATEDDATE, createdDate);
            jsonObject.put(NorviRexContract.BallByBallExtendedCommentary.C_MODIFIEDDATE, modifiedDate);
        } catch (JSONException e) {
            // The exception is printed, and the object built so far is returned. It then lacks the
            // failing key and every key after it.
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

    public int getFkPlayerId() {
        return fkPlayerId;
    }

    public void setFkPlayerId(int fkPlayerId) {
        this.fkPlayerId = fkPlayerId;
    }

    public String getCommentaryType() {
        return commentaryType;
    }

    /**
     * bowlingSide has this setter but no getter, so it leaves the object only through
     * getContentValues and toJSON.
     */
    public void setBowlingSide(int bowlingSide) {
        this.bowlingSide = bowlingSide;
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
