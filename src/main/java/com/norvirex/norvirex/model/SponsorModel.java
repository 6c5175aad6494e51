/*
 * Describes a sponsor for display and says where tapping it leads. An instance is built from a
 * JSONObject, by Gson through the annotated keys, or from a Parcel, and all three paths fill the
 * same seven fields. The parcel constructor reads them in the order writeToParcel writes them.
 * Only the logo, description and redirection fields can be changed after construction.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * A sponsor shown on tournament and match screens.
 */
public class SponsorModel implements Parcelable {
    @SerializedName("sponsor_id")
    @Expose
    private int sponsorId;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("redirection_type")
    @Expose
    private String redirectionType;
    @SerializedName("redirection_id")
    @Expose
    private String redirectionId;
    @SerializedName("site_url")
    @Expose
    private String siteUrl;
    @SerializedName("time_interval")
    @Expose
    private int timeInterval;

    public SponsorModel() {
    }

    public SponsorModel(JSONObject jsonObject) {
        // optString without a fallback returns an empty string for a missing key, so sponsors
        // built here never have null text fields, unlike Gson-built ones, where missing keys stay
        // null.
        sponsorId = jsonObject.optInt("sponsor_id");
        logo = jsonObject.optString("logo");
        description = jsonObject.optString("description");
        redirectionType = jsonObject.optString("redirection_type");
        redirectionId = jsonObject.optString("redirection_id");
        siteUrl = jsonObject.optString("site_url");
        // optInt gives 0 when time_interval is missing or not a number; no other default is
        // applied.
        timeInterval = jsonObject.optInt("time_interval");
    }

    protected SponsorModel(Parcel in) {
        // Two ints wrap five strings here and in writeToParcel, and the order must stay identical
        // in both, or values land in the wrong fields.
        sponsorId = in.readInt();
        logo = in.readString();
        description = in.readString();
        redirectionType = in.readString();
        redirectionId = in.readString();
        siteUrl = in.readString();
        timeInterval = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sponsorId);
        dest.writeString(logo);
        dest.writeString(description);
        dest.writeString(redirectionType);
        dest.writeString(redirectionId);
        dest.writeString(siteUrl);
        dest.writeInt(timeInterval);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform uses this to rebuild sponsors from a parcel, for example when a list of them is
     * passed in a Bundle.
     */
    public static final Creator<SponsorModel> CREATOR = new Creator<SponsorModel>() {
        @Override
        public SponsorModel createFromParcel(Parcel in) {
            return new SponsorModel(in);
        }

        @Override
        public SponsorModel[] newArray(int size) {
            return new SponsorModel[size];
        }
    };

    public int getSponsorId() {
        return sponsorId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRedirectionType() {
        return redirectionType;
    }

    public void setRedirectionType(String redirectionType) {
        this.redirectionType = redirectionType;
    }

    public String getRedirectionId() {
        return redirectionId;
    }

    public void setRedirectionId(String redirectionId) {
        this.redirectionId = redirectionId;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public int getTimeInterval() {
        return timeInterval;
    }
}
