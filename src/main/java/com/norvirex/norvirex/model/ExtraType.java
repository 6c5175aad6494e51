/*
 * Moves one extra-type record between server JSON, a database cursor and ContentValues, copying
 * its four fields one for one with no checks.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvirex.norvirex.database.NorviRexContract;

import org.json.JSONObject;

/**
 * Row of tbl_ExtraType. Filled from the server's metadata JSON.
 */
public class ExtraType {
    private int pkExtraTypeId;
    private String type;
    private String typeCode;
    private int isActive;

    public ExtraType() {
    }

    /**
     * Reads the columns the cursor holds; a column it lacks keeps its default.
     */
    public ExtraType(Cursor cursor) {
        // Reads the row the cursor currently sits on and never moves it. i is reassigned inside
        // each test before its own column is read.
        int i;
        if ((i = cursor.getColumnIndex(NorviRexContract.ExtraType.C_PK_EXTRATYPEID)) != -1) pkExtraTypeId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.ExtraType.C_TYPE)) != -1) type = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.ExtraType.C_TYPECODE)) != -1) typeCode = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.ExtraType.C_ISACTIVE)) != -1) isActive = cursor.getInt(i);
    }

    public ExtraType(JSONObject jsonObject) {
        // optInt turns a missing extra_type_id into 0, and the null fallbacks below turn missing
        // strings into null.
        pkExtraTypeId = jsonObject.optInt("extra_type_id");
        type = jsonObject.optString("type", null);
        typeCode = jsonObject.optString("type_code", null);
        isActive = jsonObject.optInt("is_active");
    }

    /**
     * Leaves the id column out when the id is 0 or negative, so a JSON record without an id never
     * writes 0 as its key. Null strings go in as SQL NULL.
     */
    public ContentValues getContentValue() {
        ContentValues values = new ContentValues();
        if (pkExtraTypeId > 0) {
            values.put(NorviRexContract.ExtraType.C_PK_EXTRATYPEID, pkExtraTypeId);
        }
        values.put(NorviRexContract.ExtraType.C_TYPE, type);
        values.put(NorviRexContract.ExtraType.C_TYPECODE, typeCode);
        values.put(NorviRexContract.ExtraType.C_ISACTIVE, isActive);
        return values;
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
        // Raw stored int; a missing key or column gives 0.
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }
}
