/*
 * Converts one playing role between a database Cursor, the server's JSON and ContentValues: either
 * constructor fills the three fields, the setters may change them, and getContentValue turns them
 * into column values for a database write.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvirex.norvirex.database.NorviRexContract;

import org.json.JSONObject;

/**
 * Row of tbl_PlayingRole. Filled from the server's metadata JSON.
 */
public class PlayingRole {
    private int pkPlayingRoleId;
    private String role;
    private int isActive;

    public PlayingRole() {
    }

    /**
     * Reads the columns the cursor holds; a column it lacks keeps its default.
     */
    public PlayingRole(Cursor cursor) {
        int i;
        // The assignment inside each condition looks the index up once and reuses it for the read,
        // so a query that selects only some columns still builds an object.
        if ((i = cursor.getColumnIndex(NorviRexContract.PlayingRole.C_PK_PLAYINGROLEID)) != -1) pkPlayingRoleId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.PlayingRole.C_ROLE)) != -1) role = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.PlayingRole.C_ISACTIVE)) != -1) isActive = cursor.getInt(i);
    }

    public PlayingRole(JSONObject jsonObject) {
        // optInt gives 0 for a missing or non-numeric key, so a role without an id ends with 0,
        // which getContentValue then leaves out.
        pkPlayingRoleId = jsonObject.optInt("playing_role_id");
        // The null fallback keeps role null when the key is absent.
        role = jsonObject.optString("role", null);
        isActive = jsonObject.optInt("is_active");
    }

    public ContentValues getContentValue() {
        ContentValues values = new ContentValues();
        // Only a positive id is put; with 0 the id column is absent from the values while the
        // other two columns are still written.
        if (pkPlayingRoleId > 0) {
            values.put(NorviRexContract.PlayingRole.C_PK_PLAYINGROLEID, pkPlayingRoleId);
        }
        values.put(NorviRexContract.PlayingRole.C_ROLE, role);
        values.put(NorviRexContract.PlayingRole.C_ISACTIVE, isActive);
        return values;
    }

    public int getPkPlayingRoleId() {
        return pkPlayingRoleId;
    }

    public void setPkPlayingRoleId(int pkPlayingRoleId) {
        this.pkPlayingRoleId = pkPlayingRoleId;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }
}
