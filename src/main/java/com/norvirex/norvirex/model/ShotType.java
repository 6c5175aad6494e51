/*
 * Describes one shot type and moves it between three forms: the server's metadata JSON, rows of
 * the local database through a Cursor and ContentValues, and a Parcel. The JSON and Cursor
 * constructors build an instance, getContentValue turns it back into a row for writing, and the
 * parcel pair copies it between components. The runs, balls and wickets counters sit beside the
 * stored columns and are filled only through their setters.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.norvirex.norvirex.database.NorviRexContract;

import org.json.JSONObject;

/**
 * Row of tbl_ShotType. Filled from the server's metadata JSON.
 */
public class ShotType implements Parcelable {
    private int pkShotTypeId;
    private String shotName;
    private String shotImageName;
    private int wagonPart;
    private int bowlingTypeId;
    private int isActive;
    private String createdDate;
    private String modifiedDate;
    /**
     * None of the constructors, the parcel or getContentValue carry this field or the next two, so
     * they start at 0 in every new instance and come back as 0 after the object is parcelled.
     */
    private int runs;
    private int balls;
    private int wickets;

    public ShotType() {
    }

    /**
     * Reads the columns the cursor holds; a column it lacks keeps its default.
     */
    public ShotType(Cursor cursor) {
        // getColumnIndex returns -1 for a column the query did not select, so each assignment is
        // guarded and a partial projection still builds an object, with the other fields left at 0
        // or null.
        int i;
        if ((i = cursor.getColumnIndex(NorviRexContract.ShotType.C_PK_SHOT_TYPE_ID)) != -1) pkShotTypeId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.ShotType.C_SHOT_NAME)) != -1) shotName = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.ShotType.C_SHOT_IMAGE_NAME)) != -1) shotImageName = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.ShotType.C_WAGON_PART)) != -1) wagonPart = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.ShotType.C_BOWLING_TYPE_ID)) != -1) bowlingTypeId = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.ShotType.C_ISACTIVE)) != -1) isActive = cursor.getInt(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.ShotType.C_CREATEDDATE)) != -1) createdDate = cursor.getString(i);
        if ((i = cursor.getColumnIndex(NorviRexContract.ShotType.C_MODIFIEDDATE)) != -1) modifiedDate = cursor.getString(i);
    }

    public ShotType(JSONObject jsonObject) {
        // optInt yields 0 for a missing or non-numeric key, and optString with a null fallback
        // yields null when the key is absent, so a sparse object gives the same defaults as the
        // no-argument constructor.
        pkShotTypeId = jsonObject.optInt("shot_type_id");
        shotName = jsonObject.optString("shot_name", null);
        shotImageName = jsonObject.optString("shot_image_name", null);
        wagonPart = jsonObject.optInt("wagon_part");
        bowlingTypeId = jsonObject.optInt("bowling_type_id");
        isActive = jsonObject.optInt("is_active");
        createdDate = jsonObject.optString("created_date", null);
        modifiedDate = jsonObject.optString("modified_date", null);
    }

    public ContentValues getContentValue() {
        ContentValues values = new ContentValues();
        // The id is put only when positive; an object whose id is still 0, for example one built
        // from JSON without shot_type_id, produces values with no id column at all.
        if (pkShotTypeId > 0) {
            values.put(NorviRexContract.ShotType.C_PK_SHOT_TYPE_ID, pkShotTypeId);
        }
        // ContentValues.put accepts a null string, so a missing name or date is written as SQL
        // NULL rather than skipped.
        values.put(NorviRexContract.ShotType.C_SHOT_NAME, shotName);
        values.put(NorviRexContract.ShotType.C_SHOT_IMAGE_NAME, shotImageName);
        values.put(NorviRexContract.ShotType.C_WAGON_PART, wagonPart);
        values.put(NorviRexContract.ShotType.C_BOWLING_TYPE_ID, bowlingTypeId);
        values.put(NorviRexContract.ShotType.C_ISACTIVE, isActive);
        values.put(NorviRexContract.ShotType.C_CREATEDDATE, createdDate);
        values.put(NorviRexContract.ShotType.C_MODIFIEDDATE, modifiedDate);
        return values;
    }

    protected ShotType(Parcel in) {
        // Reads the eight stored columns in the exact order writeToParcel writes them; the runs,
        // balls and wickets counters are not part of the parcel.
        pkShotTypeId = in.readInt();
        shotName = in.readString();
        shotImageName = in.readString();
        wagonPart = in.readInt();
        bowlingTypeId = in.readInt();
        isActive = in.readInt();
        createdDate = in.readString();
        modifiedDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pkShotTypeId);
        dest.writeString(shotName);
        dest.writeString(shotImageName);
        dest.writeInt(wagonPart);
        dest.writeInt(bowlingTypeId);
        dest.writeInt(isActive);
        dest.writeString(createdDate);
        dest.writeString(modifiedDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform uses this to rebuild parcelled instances, for example when a list of them is
     * read back with createTypedArrayList.
     */
    public static final Creator<ShotType> CREATOR = new Creator<ShotType>() {
        @Override
        public ShotType createFromParcel(Parcel in) {
            return new ShotType(in);
        }

        @Override
        public ShotType[] newArray(int size) {
            return new ShotType[size];
        }
    };

    public int getRuns() {
        return runs;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public int getBalls() {
        return balls;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    public int getWickets() {
        return wickets;
    }

    public void setWickets(int wickets) {
        this.wickets = wickets;
    }

    public int getPkShotTypeId() {
        return pkShotTypeId;
    }

    public String getShotName() {
        return shotName;
    }

    public String getShotImageName() {
        return shotImageName;
    }

    public int getWagonPart() {
        return wagonPart;
    }

    public void setWagonPart(int wagonPart) {
        this.wagonPart = wagonPart;
    }

    public int getBowlingTypeId() {
        return bowlingTypeId;
    }

    public void setBowlingTypeId(int bowlingTypeId) {
        this.bowlingTypeId = bowlingTypeId;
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
