/*
 * Holds one scheduled match of a tournament: its id, date-time text, both teams' names, logos and
 * ids, ground, round and group. Gson fills it through the serialized names, and it moves between
 * components as a Parcelable. The ids are Integer rather than int, so an absent key stays null.
 * The Parcel code uses writeValue and readValue for them because those keep a null where writeInt
 * could not. The group id and both team ids have no setters, so only Gson or a Parcel sets them.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A match of a tournament's schedule banner.
 */
public class ScheduleMatchesListModel implements Parcelable {
    @SerializedName("match_id")
    @Expose
    private Integer matchId;
    @SerializedName("match_date_time")
    @Expose
    private String matchDateTime;
    @SerializedName("team_a_name")
    @Expose
    private String teamAName;
    @SerializedName("team_a_logo")
    @Expose
    private String teamALogo;
    @SerializedName("team_b_name")
    @Expose
    private String teamBName;
    @SerializedName("team_b_logo")
    @Expose
    private String teamBLogo;
    @SerializedName("ground_name")
    @Expose
    private String groundName;
    @SerializedName("round_name")
    @Expose
    private String roundName;
    @SerializedName("tournament_group_id")
    @Expose
    private Integer tournamentGroupId;
    @SerializedName("team_a_id")
    @Expose
    private Integer teamAId;
    @SerializedName("team_b_id")
    @Expose
    private Integer teamBId;

    public ScheduleMatchesListModel() {
    }

    protected ScheduleMatchesListModel(Parcel in) {
        // The cast holds only because writeToParcel put an Integer or null at this position;
        // reading fields out of order would misread them or throw ClassCastException.
        matchId = (Integer) in.readValue(ScheduleMatchesListModel.class.getClassLoader());
        // readString returns null for a string written as null, so missing names, logos, ground
        // and round stay null after the round trip.
        matchDateTime = in.readString();
        teamAName = in.readString();
        teamALogo = in.readString();
        teamBName = in.readString();
        teamBLogo = in.readString();
        groundName = in.readString();
        roundName = in.readString();
        // For an Integer, readValue does not need the class loader, so the loader passed here does
        // not change the result.
        tournamentGroupId = (Integer) in.readValue(Integer.class.getClassLoader());
        teamAId = (Integer) in.readValue(Integer.class.getClassLoader());
        teamBId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with the value, so a null matchId is read back as null
        // rather than 0.
        dest.writeValue(matchId);
        dest.writeString(matchDateTime);
        dest.writeString(teamAName);
        dest.writeString(teamALogo);
        dest.writeString(teamBName);
        dest.writeString(teamBLogo);
        dest.writeString(groundName);
        dest.writeString(roundName);
        // These three writeValue calls must stay in the order the constructor reads them: group
        // id, team A id, team B id.
        dest.writeValue(tournamentGroupId);
        dest.writeValue(teamAId);
        dest.writeValue(teamBId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ScheduleMatchesListModel> CREATOR = new Creator<ScheduleMatchesListModel>() {
        @Override
        public ScheduleMatchesListModel createFromParcel(Parcel in) {
            return new ScheduleMatchesListModel(in);
        }

        @Override
        public ScheduleMatchesListModel[] newArray(int size) {
            return new ScheduleMatchesListModel[size];
        }
    };

    public Integer getMatchId() {
        return matchId;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public String getMatchDateTime() {
        return matchDateTime;
    }

    public void setMatchDateTime(String matchDateTime) {
        this.matchDateTime = matchDateTime;
    }

    public String getTeamAName() {
        return teamAName;
    }

    public void setTeamAName(String teamAName) {
        this.teamAName = teamAName;
    }

    public String getTeamALogo() {
        return teamALogo;
    }

    public void setTeamALogo(String teamALogo) {
        this.teamALogo = teamALogo;
    }

    public String getTeamBName() {
        return teamBName;
    }

    public void setTeamBName(String teamBName) {
        this.teamBName = teamBName;
    }

    public String getTeamBLogo() {
        return teamBLogo;
    }

    public void setTeamBLogo(String teamBLogo) {
        this.teamBLogo = teamBLogo;
    }

    public String getGroundName() {
        return groundName;
    }

    public void setGroundName(String groundName) {
        this.groundName = groundName;
    }

    public String getRoundName() {
        return roundName;
    }

    public void setRoundName(String roundName) {
        this.roundName = roundName;
    }

    /**
     * The three id getters may return null when the JSON lacked the key, so unboxing them into an
     * int would throw.
     */
    public Integer getTournamentGroupId() {
        return tournamentGroupId;
    }

    public Integer getTeamAId() {
        return teamAId;
    }

    public Integer getTeamBId() {
        return teamBId;
    }
}
