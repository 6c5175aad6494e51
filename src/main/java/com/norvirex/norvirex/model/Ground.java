package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.norvirex.norvirex.api.ApiConstant;
import com.norvirex.norvirex.database.NorviRexContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ground record built from the local database, the API JSON or a parcel. Latitude and longitude
 * are kept both as the original string and as a double.
 */
public class Ground implements Parcelable {

    /**
     * Ground ID
     */
    private int pkGroundId;

    /**
     * City ID
     */
    private int fkCityId;

    /**
     * It indicates active or not
     */
    private int isActive;

    /**
     * Ground name
     */
    private String groundName;

    /**
     * Creation date of record
     */
    private String createdDate;

    /**
     * Modification date
     */
    private String modifiedDate;

    /**
     * GPS Latitude
     */
    private String latitude;

    /**
     * GPS Longitude
     */
    private String longitude;

    /**
     * Distance from current location
     */
    private String distance;

    /**
     * Convert latitude as double
     */
    private double dblLatitude;

    /**
     * Convert longitude as double
     */
    private double dblLongitude;

    /**
     * It indicates item selected or not
     */
    private boolean selected;

    /**
     * The count of matches played
     */
    private int matchCount;

    /**
     * is BMG Verified
     */
    private int isBMGVerified;

    /**
     * Ground constructor for initializing the Ground with default values.
     */
    public Ground() {
    }

    /**
     * Ground constructor for initializing the Ground.
     *
     * @param iGroundId
     * @param strGroundName
     * @param iCityId
     */
    public Ground(int iGroundId, String strGroundName, int iCityId) {
        // Only this constructor marks the ground as selected. The other constructors leave
        // selected false.
        setPkGroundId(iGroundId);
        setGroundName(strGroundName);
        setFkCityId(iCityId);
        setSelected(true);
    }

    /**
     * Ground constructor for initializing the Ground.
     *
     * @param cursor
     */
    public Ground(Cursor cursor) {
        // Reads back the same columns getContentValue writes. Created date, modified date,
        // distance and selected are not stored and stay at their defaults here.
        setPkGroundId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.GroundMaster.C_PK_GROUNDID)));
        setFkCityId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.GroundMaster.C_FK_CITYID)));
        setIsActive(cursor.getInt(cursor.getColumnIndex(NorviRexContract.GroundMaster.C_ISACTIVE)));
        setGroundName(cursor.getString(cursor.getColumnIndex(NorviRexContract.GroundMaster.C_GROUNDNAME)));
        // Going through the double setters also rebuilds the string form, e.g. 23.0 becomes
        // "23.0".
        setLatitude(cursor.getDouble(cursor.getColumnIndex(NorviRexContract.GroundMaster.C_LATITUDE)));
        setLongitude(cursor.getDouble(cursor.getColumnIndex(NorviRexContract.GroundMaster.C_LONGITUDE)));
        setMatchCount(cursor.getInt(cursor.getColumnIndex(NorviRexContract.GroundMaster.C_MATCH_COUNT)));
        setIsBMGVerified(cursor.getInt(cursor.getColumnIndex(NorviRexContract.GroundMaster.C_IS_BMG_VERIFIED)));
    }

    /**
     * Ground constructor for initializing the Ground.
     *
     * @param jsonObject
     */
    public Ground(JSONObject jsonObject) {
        // A missing ground ID or city ID, or a missing name under both keys, throws JSONException.
        // That exception is caught and printed, so every field after the failing step keeps its
        // default.
        try {
            setPkGroundId(jsonObject.getInt(ApiConstant.Grounds.GROUND_ID));
            setFkCityId(jsonObject.getInt(ApiConstant.Grounds.CITY_ID));
            setIsActive(jsonObject.optInt(ApiConstant.Grounds.IS_ACTIVE));
            // Falls back to the "name" key when the ground-name key is absent.
            if (jsonObject.has(ApiConstant.Grounds.GROUND_NAME)) {
                setGroundName(jsonObject.getString(ApiConstant.Grounds.GROUND_NAME));
            } else {
                setGroundName(jsonObject.getString("name"));
            }
            // Assigned directly rather than through the double setters, so the API string is kept
            // as sent. optString gives "" for a missing key.
            this.latitude = jsonObject.optString(ApiConstant.Grounds.LATITUDE);
            this.longitude = jsonObject.optString(ApiConstant.Grounds.LONGITUDE);
            setDistance(jsonObject.optString(ApiConstant.Grounds.DISTANCE));

            // A blank coordinate becomes 0. A non-numeric one throws NumberFormatException, which
            // is not a JSONException and so is not caught here.
            this.dblLatitude = latitude.trim().length() == 0 ? 0 : Double.valueOf(latitude);
            this.dblLongitude = longitude.trim().length() == 0 ? 0 : Double.valueOf(longitude);
            setMatchCount(jsonObject.optInt(ApiConstant.Grounds.MATCH_COUNT));
            setIsBMGVerified(jsonObject.optInt(ApiConstant.Grounds.IS_BMG_VERIFIED));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //Parcelling part
    public Ground(Parcel in) {
        // Field order must mirror writeToParcel exactly, since the parcel carries no field names.
        this.pkGroundId = in.readInt();
        this.fkCityId = in.readInt();
        this.isActive = in.readInt();
        this.groundName = in.readString();
        this.createdDate = in.readString();
        this.modifiedDate = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.distance = in.readString();
        this.dblLatitude = in.readDouble();
        this.dblLongitude = in.readDouble();
        // The boolean travels as a single byte: 1 for true, 0 for false.
        this.selected = in.readByte() != 0;
        this.matchCount = in.readInt();
        this.isBMGVerified = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pkGroundId);
        dest.writeInt(this.fkCityId);
        dest.writeInt(this.isActive);
        dest.writeString(this.groundName);
        dest.writeString(this.createdDate);
        dest.writeString(this.modifiedDate);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.distance);
        dest.writeDouble(this.dblLatitude);
        dest.writeDouble(this.dblLongitude);
        dest.writeByte(selected ? (byte) 1 : 0);
        dest.writeInt(this.matchCount);
        dest.writeInt(this.isBMGVerified);
    }

    public static final Parcelable.Creator<Ground> CREATOR = new Parcelable.Creator<Ground>() {
        public Ground createFromParcel(Parcel source) {
            return new Ground(source);
        }

        public Ground[] newArray(int size) {
            return new Ground[size];
        }
    };
    //End Parcel

    /**
     * Retrieve the local database ground ID
     *
     * @return ground ID
     */
    public int getPkGroundId() {
        return pkGroundId;
    }

    /**
     * Retrieve the city ID
     *
     * @return city ID
     */
    public int getFkCityId() {
        return fkCityId;
    }

    /**
     * Retrieve the ground activity status
     *
     * @return active or not
     */
    public int getIsActive() {
        return isActive;
    }

    /**
     * Retrieve the ground name
     *
     * @return ground name
     */
    public String getGroundName() {
        return groundName;
    }

    /**
     * Retrieve the record creation date and time
     *
     * @return record creation date and time
     */
    public String getCreatedDate() {
        return createdDate;
    }

    /**
     * Retrieve the record modification date and time
     *
     * @return record modification date and time
     */
    public String getModifiedDate() {
        return modifiedDate;
    }

    /**
     * Get GPS Latitude
     *
     * @return GPS latitude
     */
    public double getLatitude() {
        return this.dblLatitude;
    }

    /**
     * Get GPS Longitude
     *
     * @return GPS longitude
     */
    public double getLongitude() {
        return this.dblLongitude;
    }

    /**
     * Get different distance from current location
     *
     * @return distance
     */
    public String getDistance() {
        return this.distance;
    }

    /**
     * Get it active or selected
     *
     * @return active or selected
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * @return the match count
     */
    public int getMatchCount() {
        return matchCount;
    }

    /**
     * @return the bmgVerified of ground
     */
    public int getIsBMGVerified() {
        return isBMGVerified;
    }

    /**
     * Set the record creation date and time
     *
     * @param createdDate record creation date and time
     */
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Set the ground ID
     *
     * @param pkGroundId ground ID
     */
    public void setPkGroundId(int pkGroundId) {
        this.pkGroundId = pkGroundId;
    }

    /**
     * Set the city ID
     *
     * @param fkCityId city ID
     */
    public void setFkCityId(int fkCityId) {
        this.fkCityId = fkCityId;
    }

    /**
     * Set the ground activity status
     *
     * @param isActive 1 for active, otherwise 0
     */
    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    /**
     * Set the ground name
     *
     * @param groundName ground name
     */
    public void setGroundName(String groundName) {
        this.groundName = groundName;
    }

    /**
     * Set the record modification date and time
     *
     * @param modifiedDate record modification date and time
     */
    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    /**
     * Set GPS Latitude
     *
     * @param latitude GPS latitude
     */
    public void setLatitude(double latitude) {
        // Updates both the double and its string form so the two stay in step.
        this.dblLatitude = latitude;
        this.latitude = String.valueOf(latitude);
    }

    /**
     * Set GPS Longitude
     *
     * @param longitude GPS longitude
     */
    public void setLongitude(double longitude) {
        this.dblLongitude = longitude;
        this.longitude = String.valueOf(longitude);
    }

    /**
     * Set distance
     *
     * @param distance ground distance
     */
    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Set selected or active
     *
     * @param selected active or selected
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Set match count
     *
     * @param matchCount match count
     */
    public void setMatchCount(int matchCount) {
        this.matchCount = matchCount;
    }

    /**
     * Set BMG verified status
     *
     * @param isBMGVerified is ground verified or not
     */
    public void setIsBMGVerified(int isBMGVerified) {
        this.isBMGVerified = isBMGVerified;
    }

    /**
     * Only these columns are persisted. Distance, dates and selected never reach the database.
     */
    public ContentValues getContentValue() {
        ContentValues values = new ContentValues();
        values.put(NorviRexContract.GroundMaster.C_PK_GROUNDID, getPkGroundId());
        values.put(NorviRexContract.GroundMaster.C_FK_CITYID, getFkCityId());
        values.put(NorviRexContract.GroundMaster.C_ISACTIVE, getIsActive());
        values.put(NorviRexContract.GroundMaster.C_GROUNDNAME, getGroundName());
        values.put(NorviRexContract.GroundMaster.C_LATITUDE, getLatitude());
        values.put(NorviRexContract.GroundMaster.C_LONGITUDE, getLongitude());
        values.put(NorviRexContract.GroundMaster.C_MATCH_COUNT, getMatchCount());
        values.put(NorviRexContract.GroundMaster.C_IS_BMG_VERIFIED, getIsBMGVerified());

        return values;
    }
}
