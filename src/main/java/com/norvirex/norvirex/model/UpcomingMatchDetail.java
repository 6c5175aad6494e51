/*
 * Holds an upcoming match's id, type, ball type, overs, inning numbers and both team scores,
 * filled by Gson and copied through a Parcel. The Parcel constructor mirrors writeToParcel field
 * for field, so the two must change together.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The upcoming match of the insights and live-stream screens.
 */
public class UpcomingMatchDetail implements Parcelable {
    /**
     * Boxed Integer, so a match_id missing from the JSON stays null instead of 0.
     */
    @SerializedName("match_id")
    @Expose
    private Integer matchId;
    @SerializedName("match_type")
    @Expose
    private String matchType;
    @SerializedName("ball_type")
    @Expose
    private String ballType;
    /**
     * overs is text as sent, not a number; nothing here parses it.
     */
    @SerializedName("overs")
    @Expose
    private String overs;
    @SerializedName("current_inning")
    @Expose
    private Integer currentInning;
    @SerializedName("match_inning")
    @Expose
    private Integer matchInning;
    @SerializedName("team_a_score")
    @Expose
    private TeamScore teamAScore;
    @SerializedName("team_b_score")
    @Expose
    private TeamScore teamBScore;

    public UpcomingMatchDetail() {
    }

    protected UpcomingMatchDetail(Parcel in) {
        // readValue restores a boxed Integer or null, matching the writeValue call below; writeInt
        // would throw on a null Integer when unboxing.
        matchId = (Integer) in.readValue(UpcomingMatchDetail.class.getClassLoader());
        matchType = in.readString();
        ballType = in.readString();
        overs = in.readString();
        currentInning = (Integer) in.readValue(UpcomingMatchDetail.class.getClassLoader());
        matchInning = (Integer) in.readValue(UpcomingMatchDetail.class.getClassLoader());
        // TeamScore comes back through this class's class loader and an unchecked cast; the value
        // read must be the type written at the same position.
        teamAScore = (TeamScore) in.readValue(UpcomingMatchDetail.class.getClassLoader());
        teamBScore = (TeamScore) in.readValue(UpcomingMatchDetail.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The mix of writeValue and writeString keeps nulls for every field; the order here is the
        // order the constructor reads.
        dest.writeValue(matchId);
        dest.writeString(matchType);
        dest.writeString(ballType);
        dest.writeString(overs);
        dest.writeValue(currentInning);
        dest.writeValue(matchInning);
        // writeValue requires TeamScore to be a type Parcel supports, such as Parcelable or
        // Serializable, or the write throws.
        dest.writeValue(teamAScore);
        dest.writeValue(teamBScore);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UpcomingMatchDetail> CREATOR = new Creator<UpcomingMatchDetail>() {
        @Override
        public UpcomingMatchDetail createFromParcel(Parcel in) {
            return new UpcomingMatchDetail(in);
        }

        @Override
        public UpcomingMatchDetail[] newArray(int size) {
            return new UpcomingMatchDetail[size];
        }
    };

    /**
     * May return null; unboxing it to int throws NullPointerException.
     */
    public Integer getMatchId() {
        return matchId;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getBallType() {
        return ballType;
    }

    public void setBallType(String ballType) {
        this.ballType = ballType;
    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    /**
     * currentInning and matchInning are stored separately as sent; nothing here checks one against
     * the other.
     */
    public Integer getCurrentInning() {
        return currentInning;
    }

    public void setCurrentInning(Integer currentInning) {
        this.currentInning = currentInning;
    }

    public Integer getMatchInning() {
        return matchInning;
    }

    public void setMatchInning(Integer matchInning) {
        this.matchInning = matchInning;
    }

    public TeamScore getTeamAScore() {
        return teamAScore;
    }

    public void setTeamAScore(TeamScore teamAScore) {
        this.teamAScore = teamAScore;
    }

    public TeamScore getTeamBScore() {
        return teamBScore;
    }

    public void setTeamBScore(TeamScore teamBScore) {
        this.teamBScore = teamBScore;
    }
}
