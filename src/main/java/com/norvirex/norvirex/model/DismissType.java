/*
 * Moves one dismissal-type record between server JSON, a database cursor and ContentValues for
 * storage. Its five fields carry no checks: each path copies them one for one, and a missing
 * source value leaves 0 or null.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvirex.norvirex.database.NorviRexContract;

import org.json.JSONObject;

/**
 * Row of tbl_DismissType. Filled from the server's metadata JSON.
 */
public class DismissType {
    private int pkDismissTypeId;
    private String type;
    private String typeCode;
    private String displayTemplate;
    private int isActive;

    public DismissType() {
    }

    /**
     * Reads the columns the cursor holds; a column it lacks keeps its default.
     */
    public DismissType(Cursor cursor) {
        // Reads the row the cursor currently sits on and never moves it. i is reassigned inside
        // each test, so every line reads the index its own lookup returned.
        int i;
        if ((i = cursor.getColumnIndex(NorviRexContract.DismissType.C_PK_DISMISSTYPEID)) != -1) pkDismissTypeId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.DismissType.C_TYPE)) != -1) type = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.DismissType.C_TYPE_CODE)) != -1) typeCode = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.DismissType.C_DISPLAYTEMPLATE)) != -1) displayTemplate = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.DismissType.C_ISACTIVE)) != -1) isActive = cursor.getInt(i);
    }

    public DismissType(JSONObject jsonObject) {
        // The JSON key is dismiss_type_id, which differs from the column constant's name; optInt
        // makes a missing id 0.
        pkDismissTypeId = jsonObject.optInt("dismiss_type_id");
        // The null fallback makes a missing string key null, the same value the cursor path leaves
        // for a missing column.
        type = jsonObject.optString("type", null);
        typeCode = jsonObject.optString("type_code", null);
        displayTemplate = jsonObject.optString("display_template", null);
        isActive = jsonObject.optInt("is_active");
    }

    /**
     * Puts the id only when it is positive, so an instance without an id yields values with no key
     * column instead of writing 0 there.
     */
    public ContentValues getContentValue() {
        ContentValues values = new ContentValues();
        if (pkDismissTypeId > 0) {
            values.put(NorviRexContract.DismissType.C_PK_DISMISSTYPEID, pkDismissTypeId);
        }
        values.put(NorviRexContract.DismissType.C_TYPE, type);
        values.put(NorviRexContract.DismissType.C_TYPE_CODE, typeCode);
        values.put(NorviRexContract.DismissType.C_DISPLAYTEMPLATE, displayTemplate);
        values.put(NorviRexContract.DismissType.C_ISACTIVE, isActive);
        return values;
    }

    public int getPkDismissTypeId() {
        return pkDismissTypeId;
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
        // Returned as stored; nothing in this class limits it to 0 or 1.
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }
}
