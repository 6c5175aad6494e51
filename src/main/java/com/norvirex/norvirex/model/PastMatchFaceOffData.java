/*
 * Gson binds a batsman's record against one bowler in a past match from snake_case JSON keys onto
 * private fields, and plain getters and setters expose them.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A batsman's face-off with a bowler in a past match.
 */
public class PastMatchFaceOffData {
    @SerializedName("batsman_name")
    @Expose
    private String batsmanName;
    @SerializedName("bowler_name")
    @Expose
    private String bowlerName;
    /**
     * Runs, balls and outs are held as strings, so any sum or ratio needs them parsed first. A key
     * missing from the JSON leaves its field null.
     */
    @SerializedName("runs")
    @Expose
    private String runs;
    @SerializedName("balls")
    @Expose
    private String balls;
    @SerializedName("outs")
    @Expose
    private String outs;

    public String getBatsmanName() {
        return batsmanName;
    }

    public void setBatsmanName(String batsmanName) {
        this.batsmanName = batsmanName;
    }

    public String getBowlerName() {
        return bowlerName;
    }

    public void setBowlerName(String bowlerName) {
        this.bowlerName = bowlerName;
    }

    public String getRuns() {
        return runs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public String getBalls() {
        return balls;
    }

    public void setBalls(String balls) {
        this.balls = balls;
    }

    public String getOuts() {
        return outs;
    }

    public void setOuts(String outs) {
        this.outs = outs;
    }
}
