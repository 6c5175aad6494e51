/*
 * Holds one city record and moves it between three sources and two sinks. A database row read
 * through a Cursor, a Parcel, and a JSON object keyed by ApiConstant.Cities constants come in
 * through the constructors, while getContentValue and writeToParcel send it back out. The database
 * and JSON paths each fill a different subset of fields, so the rest keep their defaults of 0 or
 * null. Equality, hashing and ordering all rest on pkCityId alone, so two objects with the same id
 * count as the same city whatever their names.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.norvirex.norvirex.api.ApiConstant;
import com.norvirex.norvirex.database.NorviRexContract;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class City implements Parcelable,Comparable<City>{
	/**
	 * Only these three fields carry JSON names for Gson (city_id, city_mapping_id and city_name);
	 * the other fields are filled by the constructors and setters below.
	 */
	@Expose @SerializedName("city_id") int pkCityId;
	@Expose @SerializedName("city_mapping_id") int cityMappingId;

	private int fkCountryId;
	private int fkStateId;
	private int isActive;
	@Expose @SerializedName("city_name") String cityName;
	private String createdDate;
	private String modifiedDate;
	private int activeUsers;

	public City() {
	}

	/**
	 * Reads the row the cursor currently points at, taking only the id, state, country, name and
	 * active columns, so cityMappingId, both dates and activeUsers stay 0 or null. These are the
	 * same five columns getContentValue writes.
	 */
	public City(Cursor cursor) {
		setPkCityId(cursor.getInt(cursor
				.getColumnIndex(NorviRexContract.CityMaster.C_PK_CITYID)));
		setFkStateId(cursor.getInt(cursor
				.getColumnIndex(NorviRexContract.CityMaster.C_FK_STATEID)));
		setFkCountryId(cursor.getInt(cursor
				.getColumnIndex(NorviRexContract.CityMaster.C_FK_COUNTRYID)));
		setCityName(cursor.getString(cursor
				.getColumnIndex(NorviRexContract.CityMaster.C_CITYNAME)));
		setIsActive(cursor.getInt(cursor
				.getColumnIndex(NorviRexContract.CityMaster.C_ISACTIVE)));
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them, with country before state;
	 * changing one side without the other shifts every later value.
	 */
	public City(Parcel parcel) {
		pkCityId = parcel.readInt();
		cityMappingId = parcel.readInt();
		fkCountryId = parcel.readInt();
		fkStateId = parcel.readInt();
		isActive = parcel.readInt();
		cityName = parcel.readString();
		createdDate = parcel.readString();
		modifiedDate = parcel.readString();
		activeUsers = parcel.readInt();
	}

	/**
	 * optInt and optString give 0 and an empty string for missing keys, so a partial object still
	 * builds; cityMappingId and both dates are never set here.
	 */
	public City(JSONObject jsonObject) {

		pkCityId = jsonObject.optInt(ApiConstant.Cities.CITY_ID);
		fkStateId = jsonObject.optInt(ApiConstant.Cities.STATE_ID);
		fkCountryId = jsonObject.optInt(ApiConstant.Cities.COUNTRY_ID);
		isActive = jsonObject.optInt(ApiConstant.Cities.IS_ACTIVE);
		cityName = jsonObject.optString(ApiConstant.Cities.CITY_NAME);
		activeUsers = jsonObject.optInt(ApiConstant.Cities.ACTIVE_USER);

	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(pkCityId);
		dest.writeInt(cityMappingId);
		dest.writeInt(fkCountryId);
		dest.writeInt(fkStateId);
		dest.writeInt(isActive);
		dest.writeString(cityName);
		dest.writeString(createdDate);
		dest.writeString(modifiedDate);
		dest.writeInt(activeUsers);
	}

	public static final Parcelable.Creator<City> CREATOR = new Parcelable.Creator<City>() {
		public City createFromParcel(Parcel in) {
			return new City(in);
		}

		public City[] newArray(int size) {
			return new City[size];
		}
	};

	public int getActiveUsers() {
		return activeUsers;
	}

	public int getCityMappingId() {
		return cityMappingId;
	}

	public String getCityName() {
		return cityName;
	}

	/**
	 * Builds a row for the city table holding only the five columns the Cursor constructor reads
	 * back, so activeUsers, cityMappingId and the dates do not survive a store-and-reload.
	 */
	public ContentValues getContentValue() {

		ContentValues values = new ContentValues();
		values.put(NorviRexContract.CityMaster.C_PK_CITYID,
				getPkCityId());
		values.put(NorviRexContract.CityMaster.C_FK_STATEID,
				getFkStateId());
		values.put(NorviRexContract.CityMaster.C_FK_COUNTRYID,
				getFkCountryId());
		values.put(NorviRexContract.CityMaster.C_ISACTIVE, getIsActive());
		values.put(NorviRexContract.CityMaster.C_CITYNAME, getCityName());

		return values;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public int getFkCountryId() {
		return fkCountryId;
	}

	public int getFkStateId() {
		return fkStateId;
	}

	public int getIsActive() {
		return isActive;
	}

	public String getModifiedDate() {
		return modifiedDate;
	}

	public int getPkCityId() {
		return pkCityId;
	}

	public void setActiveUsers(int activeUsers) {
		this.activeUsers = activeUsers;
	}

	public void setCityMappingId(int cityMappingId) {
		this.cityMappingId = cityMappingId;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public void setFkCountryId(int fkCountryId) {
		this.fkCountryId = fkCountryId;
	}

	public void setFkStateId(int fkStateId) {
		this.fkStateId = fkStateId;
	}

	public void setIsActive(int isActive) {
		this.isActive = isActive;
	}

	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public void setPkCityId(int pkCityId) {
		this.pkCityId = pkCityId;
	}

	/**
	 * Compares ids only, which matches hashCode, so a city with id 5 still equals any other city
	 * with id 5 whatever its name, and the pair collapses to one entry in a HashSet.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof City))
			return false;

		City otherCity = (City) obj;

		return this.pkCityId == otherCity.pkCityId;
	}

	@Override
	public int hashCode() {
		return pkCityId;
	}

	/**
	 * Orders ascending by id: ids 3 and 7 give a negative result, so 3 sorts first.
	 */
	@Override
	public int compareTo(City another) {
		 return Float.compare(this.pkCityId, another.pkCityId);
	}

	
}
