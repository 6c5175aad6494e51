package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A player's batting of one year.
 */
public class PlayerStatsYearByYearBattingModel {
    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("matches")
    @Expose
    private String matches;
    @SerializedName("innings")
    @Expose
    private String innings;
    @SerializedName("runs")
    @Expose
    private String runs;
    @SerializedName("average")
    @Expose
    private String average;
    @SerializedName("sr")
    @Expose
    private String sr;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMatches() {
        return matches;
    }

    public void setMatches(String matches) {
        this.matches = matches;
    }

    public String getInnings() {
        return innings;
    }

    public void setInnings(String innings) {
        this.innings = innings;
    }

    public String getRuns() {
        return runs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public String getSr() {
        return sr;
    }

    public void setSr(String sr) {
        this.sr = sr;
    }
}
