/*
 * Holds one row of the undo table and converts it both ways: the Cursor constructor reads a row
 * out of a query result, and getContentValues builds the values for writing one back. The
 * six-argument constructor fills every column but the primary key, so a record built that way
 * keeps pk_ID at 0 until setPk_ID is called. Fields are plain ints and strings with no checks on
 * their values.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvirex.norvirex.database.NorviRexContract;

/**
 * Row model for the undo table. Each field maps to one column named in
 * NorviRexContract.UndoTransaction.
 */
public class UndoTransaction {
    private int pk_ID;
    private int fk_matchID;
    private int fk_teamID;
    private int inning;
    private String ball;
    private String table_old_row;
    private int isSuperOver;

    /**
     * Reads the row the cursor currently points at, so the caller must already have moved it onto
     * a row and the query must return all seven undo columns; ball and table_old_row come back as
     * strings, the others as ints.
     */
    public UndoTransaction(Cursor cursor){
        setPk_ID(cursor.getInt(cursor.getColumnIndex(NorviRexContract.UndoTransaction.C_PK_ID)));
        setFk_matchID(cursor.getInt(cursor.getColumnIndex(NorviRexContract.UndoTransaction.C_FK_MATCH_ID)));
        setFk_teamID(cursor.getInt(cursor.getColumnIndex(NorviRexContract.UndoTransaction.C_FK_TEAM_ID)));
        setInning(cursor.getInt(cursor.getColumnIndex(NorviRexContract.UndoTransaction.C_INNING)));
        setBall(cursor.getString(cursor.getColumnIndex(NorviRexContract.UndoTransaction.C_BALL)));
        setTable_old_row(cursor.getString(cursor.getColumnIndex(NorviRexContract.UndoTransaction.C_TABLE_OLD_ROW)));
        setIsSuperOver(cursor.getInt(cursor.getColumnIndex(NorviRexContract.UndoTransaction.C_ISSUPEROVER)));
    }


    /**
     * Argument order puts inning before ball, which differs from the order the fields are assigned
     * below; pk_ID is not set here and stays 0.
     */
    public UndoTransaction(int matchId, int team_id , int inning,String ball,String oldRow, int isSuperOver) {
        this.fk_matchID = matchId;
        this.fk_teamID = team_id;
        this.ball = ball;
        this.inning = inning;
        this.table_old_row = oldRow;
        this.isSuperOver = isSuperOver;
    }

    public UndoTransaction() {
    }

    public String getBall() {
        return ball;
    }

    /**
     * Puts six columns but not pk_ID, so the result carries no primary key value; a null ball or
     * table_old_row is put as a null value.
     */
    public ContentValues getContentValues(){
        ContentValues val =new ContentValues();
        val.put(NorviRexContract.UndoTransaction.C_BALL,getBall());
        val.put(NorviRexContract.UndoTransaction.C_FK_MATCH_ID,getFk_matchID());
        val.put(NorviRexContract.UndoTransaction.C_FK_TEAM_ID,getFk_teamID());
        val.put(NorviRexContract.UndoTransaction.C_INNING,getInning());
        val.put(NorviRexContract.UndoTransaction.C_TABLE_OLD_ROW,getTable_old_row());
        val.put(NorviRexContract.UndoTransaction.C_ISSUPEROVER,getIsSuperOver());
        return val;
    }

    public int getFk_matchID() {
        return fk_matchID;
    }

    public int getFk_teamID() {
        return fk_teamID;
    }

    public int getInning() {
        return inning;
    }

    public int getIsSuperOver() {
        return isSuperOver;
    }

    public int getPk_ID() {
        return pk_ID;
    }

    public String getTable_old_row() {
        return table_old_row;
    }

    public void setBall(String ball) {
        this.ball = ball;
    }

    public void setFk_matchID(int fk_matchID) {
        this.fk_matchID = fk_matchID;
    }

    public void setFk_teamID(int fk_teamID) {
        this.fk_teamID = fk_teamID;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public void setIsSuperOver(int isSuperOver) {
        this.isSuperOver = isSuperOver;
    }

    public void setPk_ID(int pk_ID) {
        this.pk_ID = pk_ID;
    }

    public void setTable_old_row(String table_old_row) {
        this.table_old_row = table_old_row;
    }
}
