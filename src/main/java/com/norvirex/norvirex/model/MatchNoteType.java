/*
 * Maps one match note type between a database Cursor, the ContentValues written to its table, and
 * the server's metadata JSON. The JSON keys, such as match_note_type_id and type_code, differ from
 * the NorviRexContract column names used by the Cursor constructor and getContentValue. When a
 * column is added, both mappings must be changed together.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvirex.norvirex.database.NorviRexContract;

import org.json.JSONObject;

/**
 * Row of tbl_MatchNoteType. Filled from the server's metadata JSON.
 */
public class MatchNoteType {
    private int pkMatchNoteTypeId;
    private String type;
    private String typeCode;
    private String displayTemplate;
    private int isActive;
    private String createdDate;
    private String modifiedDate;

    public MatchNoteType() {
    }

    /**
     * Reads the columns the cursor holds; a column it lacks keeps its default.
     */
    public MatchNoteType(Cursor cursor) {
        // getColumnIndex returns -1 for a column the query did not select, so that field keeps 0
        // or null.
        int i;
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchNoteType.C_PK_MATCH_NOTE_TYPEID)) != -1) pkMatchNoteTypeId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchNoteType.C_TYPE)) != -1) type = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchNoteType.C_TYPE_CODE)) != -1) typeCode = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchNoteType.C_DISPLAY_TEMPLATE)) != -1) displayTemplate = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchNoteType.C_IS_ACTIVE)) != -1) isActive = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchNoteType.C_CREATEDDATE)) != -1) createdDate = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.MatchNoteType.C_MODIFIEDDATE)) != -1) modifiedDate = cursor.getString(i);
    }

    /**
     * Reads the server's keys, not the contract column names. Missing integers give 0, and missing
     * strings stay null through the null fallback; getContentValue then writes those nulls as
     * NULL.
     */
    public MatchNoteType(JSONObject jsonObject) {
        pkMatchNoteTypeId = jsonObject.optInt("match_note_type_id");
        type = jsonObject.optString("type", null);
        typeCode = jsonObject.optString("type_code", null);
        displayTemplate = jsonObject.optString("display_template", null);
        isActive = jsonObject.optInt("is_active");
        createdDate = jsonObject.optString("created_date", null);
        modifiedDate = jsonObject.optString("modified_date", null);
    }

    public ContentValues getContentValue() {
        ContentValues values = new ContentValues();
        // An id of 0 or below, as from JSON that lacks match_note_type_id, is left out of the
        // values rather than written as 0.
        if (pkMatchNoteTypeId > 0) {
            values.put(NorviRexContract.MatchNoteType.C_PK_MATCH_NOTE_TYPEID, pkMatchNoteTypeId);
        }
        values.put(NorviRexContract.MatchNoteType.C_TYPE, type);
        values.put(NorviRexContract.MatchNoteType.C_TYPE_CODE, typeCode);
        values.put(NorviRexContract.MatchNoteType.C_DISPLAY_TEMPLATE, displayTemplate);
        values.put(NorviRexContract.MatchNoteType.C_IS_ACTIVE, isActive);
        // Null dates are put as NULL, so an update with such values clears those columns.
        values.put(NorviRexContract.MatchNoteType.C_CREATEDDATE, createdDate);
        values.put(NorviRexContract.MatchNoteType.C_MODIFIEDDATE, modifiedDate);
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
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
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
