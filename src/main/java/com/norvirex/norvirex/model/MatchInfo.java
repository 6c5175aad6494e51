/*
 * Carries the header facts of a match insights graph: the match and innings ids, both teams' ids,
 * names and logo strings, the number of matches, the wins batting first and bowling first, and the
 * first- and second-innings team names. It is filled by Gson through the @SerializedName keys and
 * can be passed between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel handle the thirteen fields in one fixed order. If the two orders differ, values
 * land in the wrong fields.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Match or ground facts of an insights graph: the teams, the innings and win counts.
 */
public class MatchInfo implements Parcelable {
    /**
     * Numbers are boxed Integer, so a key missing from the JSON leaves the field null rather than
     * 0. This lets callers tell an absent value from zero.
     */
    @SerializedName("match_id")
    @Expose
    private Integer matchId;
    @SerializedName("inning")
    @Expose
    private Integer inning;
    @SerializedName("team_a_id")
    @Expose
    private Integer teamAId;
    @SerializedName("team_a_name")
    @Expose
    private String teamAName;
    @SerializedName("team_b_id")
    @Expose
    private Integer teamBId;
    @SerializedName("team_b_name")
    @Expose
    private String teamBName;
    @SerializedName("total_matches")
    @Expose
    private Integer totalMatches;
    @SerializedName("won_count_bat_first")
    @Expose
    private Integer wonCountBatFirst;
    @SerializedName("won_count_bowl_first")
    @Expose
    private Integer wonCountBowlFirst;
    @SerializedName("first_inning_team_name")
    @Expose
    private String firstInningTeamName;
    @SerializedName("second_inning_team_name")
    @Expose
    private String secondInningTeamName;
    @SerializedName("team_a_logo")
    @Expose
    private String teamALogo;
    @SerializedName("team_b_logo")
    @Expose
    private String teamBLogo;

    public MatchInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. readValue gives back the boxed
     * Integer or the null that writeValue stored, and readString gives back null where null was
     * written.
     */
    protected MatchInfo(Parcel in) {
        matchId = (Integer) in.readValue(MatchInfo.class.getClassLoader());
        inning = (Integer) in.readValue(MatchInfo.class.getClassLoader());
        teamAId = (Integer) in.readValue(MatchInfo.class.getClassLoader());
        teamAName = in.readString();
        teamBId = (Integer) in.readValue(MatchInfo.class.getClassLoader());
        teamBName = in.readString();
        totalMatches = (Integer) in.readValue(MatchInfo.class.getClassLoader());
        wonCountBatFirst = (Integer) in.readValue(MatchInfo.class.getClassLoader());
        wonCountBowlFirst = (Integer) in.readValue(MatchInfo.class.getClassLoader());
        firstInningTeamName = in.readString();
        secondInningTeamName = in.readString();
        teamALogo = in.readString();
        teamBLogo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Integer fields because it records a type tag and can store
        // null; writeInt would throw NullPointerException when unboxing a null.
        dest.writeValue(matchId);
        dest.writeValue(inning);
        dest.writeValue(teamAId);
        dest.writeString(teamAName);
        dest.writeValue(teamBId);
        dest.writeString(teamBName);
        dest.writeValue(totalMatches);
        dest.writeValue(wonCountBatFirst);
        dest.writeValue(wonCountBowlFirst);
        dest.writeString(firstInningTeamName);
        dest.writeString(secondInningTeamName);
        dest.writeString(teamALogo);
        dest.writeString(teamBLogo);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild MatchInfo objects, and arrays of them, from a Parcel;
     * createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<MatchInfo> CREATOR = new Creator<MatchInfo>() {
        @Override
        public MatchInfo createFromParcel(Parcel in) {
            return new MatchInfo(in);
        }

        @Override
        public MatchInfo[] newArray(int size) {
            return new MatchInfo[size];
        }
    };

    public Integer getMatchId() {
        return matchId;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public Integer getInning() {
        return inning;
    }

    public void setInning(Integer inning) {
        this.inning = inning;
    }

    public Integer getTeamAId() {
        return teamAId;
    }

    public void setTeamAId(Integer teamAId) {
        this.teamAId = teamAId;
    }

    public String getTeamAName() {
        return teamAName;
    }

    public void setTeamAName(String teamAName) {
        this.teamAName = teamAName;
    }

    public Integer getTeamBId() {
        return teamBId;
    }

    public void setTeamBId(Integer teamBId) {
        this.teamBId = teamBId;
    }

    public String getTeamBName() {
        return teamBName;
    }

    public void setTeamBName(String teamBName) {
        this.teamBName = teamBName;
    }

    public Integer getTotalMatches() {
        return totalMatches;
    }

    public void setTotalMatches(Integer totalMatches) {
        this.totalMatches = totalMatches;
    }

    /**
     * Both win counts can be null when their keys were absent, so unboxing them straight into int
     * throws NullPointerException.
     */
    public Integer getWonCountBatFirst() {
        return wonCountBatFirst;
    }

    public Integer getWonCountBowlFirst() {
        return wonCountBowlFirst;
    }

    public String getTeamALogo() {
        return teamALogo;
    }

    public void setTeamALogo(String teamALogo) {
        this.teamALogo = teamALogo;
    }

    public String getTeamBLogo() {
        return teamBLogo;
    }

    public void setTeamBLogo(String teamBLogo) {
        this.teamBLogo = teamBLogo;
    }
}
