/*
 * Groups one over of an innings with its balls and the batsmen and bowlers in it, filled by Gson
 * from the commentary JSON. The list getters and setters hand over the same ArrayList objects, so
 * a change to a returned list also changes this over.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One over of the scorecard editor: its balls and the batsmen and bowlers in it.
 */
public class OverCommentaryData {
    @SerializedName("over_number")
    @Expose
    private Integer overNumber;
    @SerializedName("team_id")
    @Expose
    private Integer teamId;
    @SerializedName("inning")
    @Expose
    private Integer inning;
    /**
     * Null when the JSON lacks the key, since Gson does not create an empty list for a missing
     * one.
     */
    @SerializedName("balls")
    @Expose
    private ArrayList<OverBall> balls;
    @SerializedName("batsmen")
    @Expose
    private ArrayList<PlayerDetail> batsmen;
    @SerializedName("bowlers")
    @Expose
    private ArrayList<PlayerDetail> bowlers;

    public Integer getOverNumber() {
        return overNumber;
    }

    /** The over number as text, as the editor screens show and parse it (null when unknown). */
    public String getOver() {
        // The null check matters because String.valueOf on a null Integer returns the text null;
        // otherwise an over number of 7 gives the string 7.
        return overNumber == null ? null : String.valueOf(overNumber);
    }

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public Integer getInning() {
        return inning;
    }

    public void setInning(Integer inning) {
        this.inning = inning;
    }

    public ArrayList<OverBall> getBalls() {
        return balls;
    }

    public void setBalls(ArrayList<OverBall> balls) {
        this.balls = balls;
    }

    public ArrayList<PlayerDetail> getBatsmen() {
        return batsmen;
    }

    public void setBatsmen(ArrayList<PlayerDetail> batsmen) {
        this.batsmen = batsmen;
    }

    public ArrayList<PlayerDetail> getBowlers() {
        return bowlers;
    }

    public void setBowlers(ArrayList<PlayerDetail> bowlers) {
        this.bowlers = bowlers;
    }
}
