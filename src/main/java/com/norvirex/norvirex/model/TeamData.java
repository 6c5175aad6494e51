/*
 * Holds one team, built by Gson through the annotated keys or from a JSONObject through the second
 * constructor, with a getter and setter for every field. The JSON constructor uses optInt and
 * optString, so a missing key gives 0 or an empty string there, while Gson leaves it at 0 or null.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * A team of a search or profile list.
 */
public class TeamData {
    /**
     * The numeric id from team_id; teamId below is a separate String that neither constructor
     * fills, so it stays null unless setTeamId is called.
     */
    @SerializedName("team_id")
    @Expose
    private int pk_teamID;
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

    public TeamData() {
    }

    public TeamData(JSONObject jsonObject) {
        pk_teamID = jsonObject.optInt("team_id");
        teamName = jsonObject.optString("team_name");
        logo = jsonObject.optString("logo");
        city = jsonObject.optString("city_name");
        date = jsonObject.optString("created_date");
        // tournament_id is read as a string even when the JSON holds a number, because optString
        // converts it.
        tournamentId = jsonObject.optString("tournament_id");
    }

    public int getPk_teamID() {
        return pk_teamID;
    }

    public void setPk_teamID(int pk_teamID) {
        this.pk_teamID = pk_teamID;
    }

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
}
