/*
 * Holds one innings as shown on a match card or scorecard: runs, wickets, overs as text, balls,
 * the all-out and forfeit flags, penalty and negative runs, and preformatted summary strings.
 * Values come from server JSON, through the JSONObject constructor or through Gson's
 * @SerializedName keys. teamName, currentInning, teamA and teamB have no key read in the
 * JSONObject constructor and are set by callers. The object can travel as a Parcelable or through
 * Java serialization, and the Parcel path writes all eighteen fields, including the ones callers
 * set.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * One innings of a match card or scorecard: score, overs and the summaries shown.
 */
public class MatchInning implements Parcelable, java.io.Serializable {
    @SerializedName("team_id")
    @Expose
    private int teamId;
    /**
     * The JSONObject constructor reads no key for this field. It is filled by the two-argument
     * constructor or setTeamName, and is null otherwise.
     */
    private String teamName;
    @SerializedName("inning")
    @Expose
    private int inning;
    /**
     * Set by setCurrentInning or restored from a Parcel. No JSON key fills it, so otherwise it
     * stays 0.
     */
    private int currentInning;
    @SerializedName("total_run")
    @Expose
    private int totalRun;
    @SerializedName("total_wicket")
    @Expose
    private int totalWicket;
    /**
     * Kept as the text sent under overs_played. The JSONObject constructor gives the empty string
     * when the key is missing.
     */
    @SerializedName("overs_played")
    @Expose
    private String overPlayed;
    @SerializedName("balls_played")
    @Expose
    private int ballsPlayed;
    /**
     * Stored as an int flag. The JSONObject constructor gives 0 when the key is missing, so an
     * absent flag reads as 0.
     */
    @SerializedName("is_all_out")
    @Expose
    private int isAllOut;
    @SerializedName("is_forfeited")
    @Expose
    private int isForfeited;
    @SerializedName("penalty_run")
    @Expose
    private int penaltyRun;
    @SerializedName("negative_runs")
    @Expose
    private int negativeRuns;
    @SerializedName("score_summary")
    @Expose
    private String scoreSummary;
    @SerializedName("over_summary")
    @Expose
    private String overSummary;
    @SerializedName("ball_summary")
    @Expose
    private String ballSummary;
    @SerializedName("run_rate_summary")
    @Expose
    private String runRateSummary;
    private String teamA;
    private String teamB;

    public MatchInning() {
    }

    /**
     * Reads only the keyed fields, so teamName, currentInning, teamA and teamB keep their
     * defaults. Missing integer keys give 0 and missing text keys give the empty string.
     */
    public MatchInning(JSONObject jsonObject) {
        teamId = jsonObject.optInt("team_id");
        inning = jsonObject.optInt("inning");
        totalRun = jsonObject.optInt("total_run");
        totalWicket = jsonObject.optInt("total_wicket");
        overPlayed = jsonObject.optString("overs_played");
        ballsPlayed = jsonObject.optInt("balls_played");
        isAllOut = jsonObject.optInt("is_all_out");
        isForfeited = jsonObject.optInt("is_forfeited");
        penaltyRun = jsonObject.optInt("penalty_run");
        negativeRuns = jsonObject.optInt("negative_runs");
        scoreSummary = jsonObject.optString("score_summary");
        overSummary = jsonObject.optString("over_summary");
        ballSummary = jsonObject.optString("ball_summary");
        runRateSummary = jsonObject.optString("run_rate_summary");
    }

    /**
     * Delegates all JSON reading to the one-argument constructor, then sets teamName, which that
     * constructor does not read.
     */
    public MatchInning(JSONObject jsonObject, String teamName) {
        this(jsonObject);
        this.teamName = teamName;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them, with teamName second and teamA
     * and teamB last. A new field must be added at the same position in both methods.
     */
    protected MatchInning(Parcel in) {
        teamId = in.readInt();
        teamName = in.readString();
        inning = in.readInt();
        currentInning = in.readInt();
        totalRun = in.readInt();
        totalWicket = in.readInt();
        overPlayed = in.readString();
        ballsPlayed = in.readInt();
        isAllOut = in.readInt();
        isForfeited = in.readInt();
        penaltyRun = in.readInt();
        negativeRuns = in.readInt();
        scoreSummary = in.readString();
        overSummary = in.readString();
        ballSummary = in.readString();
        runRateSummary = in.readString();
        teamA = in.readString();
        teamB = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints go through writeInt and strings through writeString, which accepts null, so a
        // teamName that was never set comes back from the Parcel as null.
        dest.writeInt(teamId);
        dest.writeString(teamName);
        dest.writeInt(inning);
        dest.writeInt(currentInning);
        dest.writeInt(totalRun);
        dest.writeInt(totalWicket);
        dest.writeString(overPlayed);
        dest.writeInt(ballsPlayed);
        dest.writeInt(isAllOut);
        dest.writeInt(isForfeited);
        dest.writeInt(penaltyRun);
        dest.writeInt(negativeRuns);
        dest.writeString(scoreSummary);
        dest.writeString(overSummary);
        dest.writeString(ballSummary);
        dest.writeString(runRateSummary);
        dest.writeString(teamA);
        dest.writeString(teamB);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild MatchInning objects, and arrays of them, from a Parcel.
     */
    public static final Creator<MatchInning> CREATOR = new Creator<MatchInning>() {
        @Override
        public MatchInning createFromParcel(Parcel in) {
            return new MatchInning(in);
        }

        @Override
        public MatchInning[] newArray(int size) {
            return new MatchInning[size];
        }
    };

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public int getCurrentInning() {
        return currentInning;
    }

    public void setCurrentInning(int currentInning) {
        this.currentInning = currentInning;
    }

    public int getTotalRun() {
        return totalRun;
    }

    public void setTotalRun(int totalRun) {
        this.totalRun = totalRun;
    }

    public int getTotalWicket() {
        return totalWicket;
    }

    public void setTotalWicket(int totalWicket) {
        this.totalWicket = totalWicket;
    }

    public String getOverPlayed() {
        return overPlayed;
    }

    public void setOverPlayed(String overPlayed) {
        this.overPlayed = overPlayed;
    }

    public int getBallsPlayed() {
        return ballsPlayed;
    }

    public void setBallsPlayed(int ballsPlayed) {
        this.ballsPlayed = ballsPlayed;
    }

    public int getIsAllOut() {
        return isAllOut;
    }

    public void setIsAllOut(int isAllOut) {
        this.isAllOut = isAllOut;
    }

    public int getIsForfeited() {
        return isForfeited;
    }

    public void setIsForfeited(int isForfeited) {
        this.isForfeited = isForfeited;
    }

    public int getPenaltyRun() {
        return penaltyRun;
    }

    public void setPenaltyRun(int penaltyRun) {
        this.penaltyRun = penaltyRun;
    }

    public int getNegativeRuns() {
        return negativeRuns;
    }

    public String getScoreSummary() {
        return scoreSummary;
    }

    public String getOverSummary() {
        return overSummary;
    }

    public void setOverSummary(String overSummary) {
        this.overSummary = overSummary;
    }

    public String getBallSummary() {
        return ballSummary;
    }

    public String getRunRateSummary() {
        return runRateSummary;
    }

    public String getTeamA() {
        return teamA;
    }

    public void setTeamA(String teamA) {
        this.teamA = teamA;
    }

    public String getTeamB() {
        return teamB;
    }

    public void setTeamB(String teamB) {
        this.teamB = teamB;
    }
}
