/*
 * Holds one phase of a past match's head to head: a title, the two teams' values and a list of
 * per-team stats. Gson fills it from JSON keys. It also implements Parcelable, so the whole phase,
 * stats included, can pass between Android components. The parcel constructor and writeToParcel
 * must handle the fields in the same order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One phase of the past-match head to head.
 */
public class PastMatchHeadToHead implements Parcelable {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("team_a")
    @Expose
    private String teamA;
    @SerializedName("team_b")
    @Expose
    private String teamB;
    /** The two sides' figures in this phase, listed when the phase is tapped. */
    @SerializedName("stats")
    @Expose
    private java.util.List<TeamHeadToHeadStat> teamHeadToHeadStats;

    public PastMatchHeadToHead() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one side without
     * the other shifts every later field.
     */
    protected PastMatchHeadToHead(Parcel in) {
        title = in.readString();
        teamA = in.readString();
        teamB = in.readString();
        // readArrayList rebuilds the list with TeamHeadToHeadStat's class loader so its elements
        // can be recreated. The result is a raw ArrayList assigned to the typed field.
        teamHeadToHeadStats = in.readArrayList(TeamHeadToHeadStat.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(teamA);
        dest.writeString(teamB);
        dest.writeList(teamHeadToHeadStats);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PastMatchHeadToHead> CREATOR = new Creator<PastMatchHeadToHead>() {
        @Override
        public PastMatchHeadToHead createFromParcel(Parcel in) {
            return new PastMatchHeadToHead(in);
        }

        @Override
        public PastMatchHeadToHead[] newArray(int size) {
            return new PastMatchHeadToHead[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTeamA() {
        return teamA;
    }

    public void setTeamA(String teamA) {
        this.teamA = teamA;
    }

    /**
     * The stats have no setter, so only Gson or the parcel constructor fills them. A phase whose
     * JSON has no "stats" key returns null here.
     */
    public java.util.List<TeamHeadToHeadStat> getTeamHeadToHeadStats() {
        return teamHeadToHeadStats;
    }

    public String getTeamB() {
        return teamB;
    }

    public void setTeamB(String teamB) {
        this.teamB = teamB;
    }
}
