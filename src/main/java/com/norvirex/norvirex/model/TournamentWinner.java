/*
 * Carries one match-result record with team, opposition, city, over and match-count details; Gson
 * fills it from JSON and Android components pass it as a Parcelable. The text fields start as
 * empty strings, so a record built through the no-args constructor returns "" rather than null for
 * keys missing from the JSON. The id fields are boxed Integers that stay null until something sets
 * them. Parcelling uses writeValue and readValue, which tag each entry with its type so nulls
 * survive, and the Parcel order differs from the declaration order, so both methods must keep it
 * matched.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class TournamentWinner implements Parcelable {

    /**
     * These empty-string defaults hold only for objects built by a Java constructor; the Parcel
     * constructor replaces each one with whatever was written, which can be null if a setter
     * stored null.
     */
    @Expose
    @SerializedName("overs")
    private String overs = "";
    @Expose
    @SerializedName("city_name")
    private String cityName = "";
    @Expose
    @SerializedName("ball_type")
    private String ballType = "";
    /**
     * The match counts are kept as text exactly as received, so they have to be parsed before any
     * arithmetic.
     */
    @Expose
    @SerializedName("stat_matches")
    private String statMatches = "";
    @Expose
    @SerializedName("stat_matches_won")
    private String statMatchesWon = "";
    @Expose
    @SerializedName("stat_matches_lost")
    private String statMatchesLost = "";
    @Expose
    @SerializedName("team_name")
    private String teamName = "";
    @Expose
    @SerializedName("team_logo")
    private String teamLogo = "";
    @Expose
    @SerializedName("opposition_team_name")
    private String oppositionTeamName = "";
    @Expose
    @SerializedName("opposition_team_logo")
    private String oppositionTeamLogo = "";
    @Expose
    @SerializedName("match_date_time")
    private String matchDateTime = "";
    @Expose
    @SerializedName("match_end_date_time")
    private String matchEndDateTime = "";

    /**
     * The id fields are boxed, so a record without them reads null here rather than 0, and callers
     * that unbox them need a null check.
     */
    @Expose
    @SerializedName("tournament_id")
    private Integer tournamentId;
    /**
     * Unlike the other text fields, this has no initial value, so it reads null until JSON or a
     * setter provides it.
     */
    @Expose
    @SerializedName("tournament_name")
    private String tournamentName;
    @Expose
    @SerializedName("match_id")
    private Integer matchId;
    @Expose
    @SerializedName("team_id")
    private Integer teamId;
    @Expose
    @SerializedName("opposition_team_id")
    private Integer oppositionTeamId;
    @Expose
    @SerializedName("won_team_id")
    private Integer wonTeamId;


    public Integer getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(Integer tournamentId) {
        this.tournamentId = tournamentId;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public Integer getMatchId() {
        return matchId;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }


    public Integer getWonTeamId() {
        return wonTeamId;
    }

    public void setWonTeamId(Integer wonTeamId) {
        this.wonTeamId = wonTeamId;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }


    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getBallType() {
        return ballType;
    }

    public void setBallType(String ballType) {
        this.ballType = ballType;
    }

    public String getStatMatches() {
        return statMatches;
    }

    public void setStatMatches(String statMatches) {
        this.statMatches = statMatches;
    }

    public String getStatMatchesWon() {
        return statMatchesWon;
    }

    public void setStatMatchesWon(String statMatchesWon) {
        this.statMatchesWon = statMatchesWon;
    }

    public String getStatMatchesLost() {
        return statMatchesLost;
    }

    public void setStatMatchesLost(String statMatchesLost) {
        this.statMatchesLost = statMatchesLost;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public Integer getOppositionTeamId() {
        return oppositionTeamId;
    }

    public void setOppositionTeamId(Integer oppositionTeamId) {
        this.oppositionTeamId = oppositionTeamId;
    }

    public String getOppositionTeamName() {
        return oppositionTeamName;
    }

    public void setOppositionTeamName(String oppositionTeamName) {
        this.oppositionTeamName = oppositionTeamName;
    }

    public String getOppositionTeamLogo() {
        return oppositionTeamLogo;
    }

    public void setOppositionTeamLogo(String oppositionTeamLogo) {
        this.oppositionTeamLogo = oppositionTeamLogo;
    }

    public String getMatchDateTime() {
        return matchDateTime;
    }

    public void setMatchDateTime(String matchDateTime) {
        this.matchDateTime = matchDateTime;
    }

    public String getMatchEndDateTime() {
        return matchEndDateTime;
    }

    public void setMatchEndDateTime(String matchEndDateTime) {
        this.matchEndDateTime = matchEndDateTime;
    }

    /**
     * No args constructor for use in serialization
     */
    public TournamentWinner() {
    }

    /**
     * Takes a JSONObject but assigns nothing, so every field keeps its initial value: "" for the
     * defaulted text fields and null for the rest.
     */
    public TournamentWinner(JSONObject object) {
    }

    /**
     * Reads the values in writeToParcel order: the ids and tournament name first, then overs,
     * city, ball type and counts, then team and opposition details, the dates, and wonTeamId last.
     * A mismatch in order either throws ClassCastException on a cast or silently swaps two fields
     * of the same type.
     */
    public TournamentWinner(Parcel in) {
        this.tournamentId = (java.lang.Integer) in.readValue(java.lang.Integer.class.getClassLoader());
        this.tournamentName = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
        this.matchId = (java.lang.Integer) in.readValue(java.lang.Integer.class.getClassLoader());
        this.teamId = (java.lang.Integer) in.readValue(java.lang.Integer.class.getClassLoader());
        this.overs = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
        this.cityName = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
        this.ballType = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
        this.statMatches = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
        this.statMatchesWon = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
        this.statMatchesLost = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
        this.teamName = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
        this.teamLogo = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
        // In the Parcel, oppositionTeamId sits between teamLogo and oppositionTeamName rather than
        // next to teamId, and writeToParcel uses the same placement.
        this.oppositionTeamId = (java.lang.Integer) in.readValue(java.lang.Integer.class.getClassLoader());
        this.oppositionTeamName = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
        this.oppositionTeamLogo = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
        this.matchDateTime = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
        this.matchEndDateTime = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
        this.wonTeamId = (java.lang.Integer) in.readValue(java.lang.Integer.class.getClassLoader());
    }

    /**
     * Returns 0 because the fields are only Strings and Integers, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 18 values with writeValue, which stores a type tag before each value, so a null
     * Integer id comes back as null instead of 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(tournamentId);
        dest.writeValue(tournamentName);
        dest.writeValue(matchId);
        dest.writeValue(teamId);
        dest.writeValue(overs);
        dest.writeValue(cityName);
        dest.writeValue(ballType);
        dest.writeValue(statMatches);
        dest.writeValue(statMatchesWon);
        dest.writeValue(statMatchesLost);
        dest.writeValue(teamName);
        dest.writeValue(teamLogo);
        dest.writeValue(oppositionTeamId);
        dest.writeValue(oppositionTeamName);
        dest.writeValue(oppositionTeamLogo);
        dest.writeValue(matchDateTime);
        dest.writeValue(matchEndDateTime);
        dest.writeValue(wonTeamId);
    }

    /**
     * Android finds this public static CREATOR by reflection when it unparcels the class, so no
     * direct reference to it appears in code.
     */
    @SuppressWarnings("unused")
    public static final Creator<TournamentWinner> CREATOR = new Creator<TournamentWinner>() {
        @Override
        public TournamentWinner createFromParcel(Parcel in) {
            return new TournamentWinner(in);
        }

        @Override
        public TournamentWinner[] newArray(int size) {
            return new TournamentWinner[size];
        }
    };

}
