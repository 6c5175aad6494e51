package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * A team of a player's profile filter, with the tournament it played.
 */
public class FilterPlayerProfile implements Parcelable {
    @SerializedName("team_id")
    @Expose
    private String teamId;
    @SerializedName("team_name")
    @Expose
    private String teamName;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("city_name")
    @Expose
    private String city;
    @SerializedName("created_date")
    @Expose
    private String date;
    @SerializedName("tournament_id")
    @Expose
    private String tournamentId;
    @SerializedName("tournament_name")
    @Expose
    private String tournamentName;

    public FilterPlayerProfile() {
    }

    public FilterPlayerProfile(JSONObject jsonObject) {
        teamId = jsonObject.optString("team_id");
        teamName = jsonObject.optString("team_name");
        logo = jsonObject.optString("logo");
        city = jsonObject.optString("city_name");
        date = jsonObject.optString("created_date");
        tournamentId = jsonObject.optString("tournament_id");
        tournamentName = jsonObject.optString("tournament_name");
    }

    protected FilterPlayerProfile(Parcel in) {
        teamId = in.readString();
        teamName = in.readString();
        logo = in.readString();
        city = in.readString();
        date = in.readString();
        tournamentId = in.readString();
        tournamentName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(teamId);
        dest.writeString(teamName);
        dest.writeString(logo);
        dest.writeString(city);
        dest.writeString(date);
        dest.writeString(tournamentId);
        dest.writeString(tournamentName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FilterPlayerProfile> CREATOR = new Creator<FilterPlayerProfile>() {
        @Override
        public FilterPlayerProfile createFromParcel(Parcel in) {
            return new FilterPlayerProfile(in);
        }

        @Override
        public FilterPlayerProfile[] newArray(int size) {
            return new FilterPlayerProfile[size];
        }
    };

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }
}
