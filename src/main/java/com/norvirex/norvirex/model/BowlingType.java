/*
 * Maps a bowling type row between three forms: a database Cursor, a JSON object from the server,
 * and ContentValues for writing back. The column names come from NorviRexContract.BowlingType,
 * which keeps the cursor constructor and getContentValue in step with that table.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvirex.norvirex.database.NorviRexContract;

import org.json.JSONObject;

/**
 * Row of tbl_BowlingType. Filled from the server's metadata JSON.
 */
public class BowlingType {
    private int pkBowlingTypeId;
    private String type;
    private String typeCode;
    private int isActive;

    public BowlingType() {
    }

    /**
     * Reads the columns the cursor holds; a column it lacks keeps its default.
     */
    public BowlingType(Cursor cursor) {
        // getColumnIndex returns -1 for a column the query did not select; for example, a
        // projection holding only the id leaves type and typeCode null and isActive 0.
        int i;
        if ((i = cursor.getColumnIndex(NorviRexContract.BowlingType.C_PK_BOWLINGTYPEID)) != -1) pkBowlingTypeId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BowlingType.C_TYPE)) != -1) type = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BowlingType.C_TYPECODE)) != -1) typeCode = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.BowlingType.C_ISACTIVE)) != -1) isActive = cursor.getInt(i);
    }

    /**
     * optInt gives 0 when a key is missing or not a number, and optString(key, null) gives null
     * only when the key is missing, so an object without bowling_type_id gets id 0.
     */
    public BowlingType(JSONObject jsonObject) {
        pkBowlingTypeId = jsonObject.optInt("bowling_type_id");
        type = jsonObject.optString("type", null);
        typeCode = jsonObject.optString("type_code", null);
        isActive = jsonObject.optInt("is_active");
    }

    /**
     * Leaves the id out when it is 0 or less, so a type read from JSON without an id, which
     * therefore has id 0, is written with no id column; type and typeCode are put even when they
     * are null.
     */
    public ContentValues getContentValue() {
        ContentValues values = new ContentValues();
        if (pkBowlingTypeId > 0) {
            values.put(NorviRexContract.BowlingType.C_PK_BOWLINGTYPEID, pkBowlingTypeId);
        }
        values.put(NorviRexContract.BowlingType.C_TYPE, type);
        values.put(NorviRexContract.BowlingType.C_TYPECODE, typeCode);
        values.put(NorviRexContract.BowlingType.C_ISACTIVE, isActive);
        return values;
    }

    public int getPkBowlingTypeId() {
        return pkBowlingTypeId;
    }

    public void setPkBowlingTypeId(int pkBowlingTypeId) {
        this.pkBowlingTypeId = pkBowlingTypeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }
}
