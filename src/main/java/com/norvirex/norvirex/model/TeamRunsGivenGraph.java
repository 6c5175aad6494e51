/*
 * Holds one data point with an over number, a slot label, averaged runs and wickets, plain ball
 * and wicket counts, and separate run and wicket totals for two teams. Gson fills the annotated
 * fields from the JSON names given in @SerializedName. The object moves between components through
 * a Parcel as boxed values, so any field can be null, both after JSON parsing and after
 * unparcelling.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamRunsGivenGraph implements Parcelable {

    public static final Creator<TeamRunsGivenGraph> CREATOR = new Creator<TeamRunsGivenGraph>() {
        @Override
        public TeamRunsGivenGraph createFromParcel(Parcel in) {
            return new TeamRunsGivenGraph(in);
        }

        @Override
        public TeamRunsGivenGraph[] newArray(int size) {
            return new TeamRunsGivenGraph[size];
        }
    };
    /**
     * Boxed types let a key missing from the JSON stay null instead of becoming 0, so callers must
     * check for null before unboxing.
     */
    @SerializedName("over")
    @Expose
    private Integer over;

    /**
     * The field named runs holds the JSON value avg_runs, kept as a Float so fractional averages
     * survive.
     */
    @SerializedName("avg_runs")
    @Expose
    private Float runs;

    @SerializedName("avg_wickets")
    @Expose
    private Float avgWickets;

    @SerializedName("balls")
    @Expose
    private Integer balls;

    @SerializedName("wickets")
    @Expose
    private Integer wickets;

    @SerializedName("slot")
    @Expose
    private String slot;

    @SerializedName("team_a_wickets")
    @Expose
    private Integer teamAWickets;

    @SerializedName("team_a_runs")
    @Expose
    private Integer teamARuns;

    @SerializedName("team_b_wickets")
    @Expose
    private Integer teamBWickets;

    @SerializedName("team_b_runs")
    @Expose
    private Integer teamBRuns;

    private String gap;
    private String maximum;

    public TeamRunsGivenGraph() {
    }

    /**
     * Reads values in the order writeToParcel writes them, where gap and maximum come before slot,
     * unlike the field declarations. readValue gives back null for a null that was written, so
     * nulls survive the round trip.
     */
    public TeamRunsGivenGraph(Parcel in) {
        over = (Integer) in.readValue(Integer.class.getClassLoader());
        runs = (Float) in.readValue(Float.class.getClassLoader());
        avgWickets = (Float) in.readValue(Float.class.getClassLoader());
        balls = (Integer) in.readValue(Integer.class.getClassLoader());
        wickets = (Integer) in.readValue(Integer.class.getClassLoader());
        gap = (String) in.readValue(String.class.getClassLoader());
        maximum = (String) in.readValue(String.class.getClassLoader());
        slot = (String) in.readValue(String.class.getClassLoader());
        teamAWickets = (Integer) in.readValue(Integer.class.getClassLoader());
        teamARuns = (Integer) in.readValue(Integer.class.getClassLoader());
        teamBWickets = (Integer) in.readValue(Integer.class.getClassLoader());
        teamBRuns = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public Float getAvgWickets() {
        return avgWickets;
    }

    public Integer getBalls() {
        return balls;
    }

    public String getGap() {
        return gap;
    }

    public String getMaximum() {
        return maximum;
    }

    public Integer getOver() {
        return over;
    }

    public Float getRuns() {
        return runs;
    }

    public String getSlot() {
        return slot;
    }

    public Integer getTeamARuns() {
        return teamARuns;
    }

    public Integer getTeamAWickets() {
        return teamAWickets;
    }

    public Integer getTeamBRuns() {
        return teamBRuns;
    }

    public Integer getTeamBWickets() {
        return teamBWickets;
    }

    public Integer getWickets() {
        return wickets;
    }

    public void setAvgWickets(Float avgWickets) {
        this.avgWickets = avgWickets;
    }

    public void setBalls(Integer balls) {
        this.balls = balls;
    }

    public void setGap(String gap) {
        this.gap = gap;
    }

    public void setMaximum(String maximum) {
        this.maximum = maximum;
    }

    public void setOver(Integer over) {
        this.over = over;
    }

    public void setRuns(Float runs) {
        this.runs = runs;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public void setTeamARuns(Integer teamARuns) {
        this.teamARuns = teamARuns;
    }

    public void setTeamAWickets(Integer teamAWickets) {
        this.teamAWickets = teamAWickets;
    }

    public void setTeamBRuns(Integer teamBRuns) {
        this.teamBRuns = teamBRuns;
    }

    public void setTeamBWickets(Integer teamBWickets) {
        this.teamBWickets = teamBWickets;
    }

    public void setWickets(Integer wickets) {
        this.wickets = wickets;
    }

    /**
     * writeValue records a type tag before each value, which lets the Parcel constructor cast each
     * readValue result back to Integer, Float or String. Changing a field's type here without
     * changing the matching cast would make that cast fail.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(over);
        dest.writeValue(runs);
        dest.writeValue(avgWickets);
        dest.writeValue(balls);
        dest.writeValue(wickets);
        dest.writeValue(gap);
        dest.writeValue(maximum);
        dest.writeValue(slot);
        dest.writeValue(teamAWickets);
        dest.writeValue(teamARuns);
        dest.writeValue(teamBWickets);
        dest.writeValue(teamBRuns);
    }
}
