/*
 * Holds an association's id, name, logo and city, built by Gson, by hand from a JSONObject, or
 * from a Parcel. Only those four fields cross a parcel. leagueData is set only through its setter
 * and has no getter.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * An association (board) and its league data.
 */
public class AssociationModel implements Parcelable {
    @SerializedName("association_id")
    @Expose
    private int associationId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    /**
     * Not annotated for Gson and not parcelled, so it is null in any copy rebuilt from a parcel.
     */
    private JSONObject leagueData;

    public AssociationModel() {
    }

    /**
     * The opt getters never throw. A missing association_id becomes 0 and a missing text key gets
     * optString's default, so a malformed object yields a model with id 0 instead of an error.
     */
    public AssociationModel(JSONObject jsonObject) {
        associationId = jsonObject.optInt("association_id");
        name = jsonObject.optString("name");
        logo = jsonObject.optString("logo");
        cityName = jsonObject.optString("city_name");
    }

    /**
     * Reads id, name, logo and city in writeToParcel's order, so the two must change together.
     */
    protected AssociationModel(Parcel in) {
        associationId = in.readInt();
        name = in.readString();
        logo = in.readString();
        cityName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(associationId);
        dest.writeString(name);
        dest.writeString(logo);
        dest.writeString(cityName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AssociationModel> CREATOR = new Creator<AssociationModel>() {
        @Override
        public AssociationModel createFromParcel(Parcel in) {
            return new AssociationModel(in);
        }

        @Override
        public AssociationModel[] newArray(int size) {
            return new AssociationModel[size];
        }
    };

    public int getAssociationId() {
        return associationId;
    }

    public void setAssociationId(int associationId) {
        this.associationId = associationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setLeagueData(JSONObject leagueData) {
        this.leagueData = leagueData;
    }
}
