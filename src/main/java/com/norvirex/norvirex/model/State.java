/*
 * Models a state record tied to a country and moves it between an API JSON object, a database
 * Cursor row and ContentValues for writing. Only the state id, country id, active flag and name
 * pass through these paths. createdDate and modifiedDate are set only through their setters and
 * are never stored.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvirex.norvirex.api.ApiConstant;
import com.norvirex.norvirex.database.NorviRexContract;

import org.json.JSONException;
import org.json.JSONObject;

public class State {
    private String createdDate;
    private int fkCountryId;
    private int isActive;
    private String modifiedDate;
    private int pkStateId;
    private String stateName;

    /**
     * getInt and getString throw on a missing or unconvertible key, and the catch only logs the
     * error. Fields read before the failure keep their values and the rest stay 0 or null.
     * Example: without the IS_ACTIVE key, both ids are set, isActive is 0 and stateName is null.
     */
    public State(JSONObject jsonObject) {
        try {
            pkStateId = jsonObject.getInt(ApiConstant.States.STATE_ID);
            fkCountryId = jsonObject.getInt(ApiConstant.States.COUNTRY_ID);
            isActive = jsonObject.getInt(ApiConstant.States.IS_ACTIVE);
            stateName = jsonObject.getString(ApiConstant.States.STATE_NAME);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The cursor must already sit on a row whose projection includes all four columns;
     * getColumnIndex returns -1 for a column it cannot find.
     */
    public State(Cursor cursor) {
        setPkStateId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.StateMaster.C_PK_STATEID)));
        setFkCountryId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.StateMaster.C_FK_COUNTRYID)));
        setIsActive(cursor.getInt(cursor.getColumnIndex(NorviRexContract.StateMaster.C_ISACTIVE)));
        setStateName(cursor.getString(cursor.getColumnIndex(NorviRexContract.StateMaster.C_STATENAME)));
    }

    /**
     * Uses the same four column keys the Cursor constructor reads, so a stored row reads back into
     * the same set of fields.
     */
    public ContentValues getContentValue() {
        ContentValues values = new ContentValues();
        values.put(NorviRexContract.StateMaster.C_PK_STATEID, getPkStateId());
        values.put(NorviRexContract.StateMaster.C_FK_COUNTRYID, getFkCountryId());
        values.put(NorviRexContract.StateMaster.C_ISACTIVE, getIsActive());
        values.put(NorviRexContract.StateMaster.C_STATENAME, getStateName());
        return values;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getFkCountryId() {
        return fkCountryId;
    }

    public int getIsActive() {
        return isActive;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public int getPkStateId() {
        return pkStateId;
    }

    public String getStateName() {
        return stateName;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setFkCountryId(int fKCountryId) {
        fkCountryId = fKCountryId;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setPkStateId(int pKStateId) {
        pkStateId = pKStateId;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
