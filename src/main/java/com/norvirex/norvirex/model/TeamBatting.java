package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A batting innings of a player of the match.
 */
public class TeamBatting {
    @SerializedName("runs")
    @Expose
    private String runs;
    @SerializedName("ball_faced")
    @Expose
    private String ballFaced;
    @SerializedName("4s")
    @Expose
    private String _4s;
    @SerializedName("6s")
    @Expose
    private String _6s;
    @SerializedName("sr")
    @Expose
    private String sR;

    public String get4s() {
        return _4s;
    }

    public String get6s() {
        return _6s;
    }


    public String getRuns() {
        return runs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public String getBallFaced() {
        return ballFaced;
    }

    public void setBallFaced(String ballFaced) {
        this.ballFaced = ballFaced;
    }

    public String get_4s() {
        return _4s;
    }

    public void set_4s(String _4s) {
        this._4s = _4s;
    }

    public String get_6s() {
        return _6s;
    }

    public void set_6s(String _6s) {
        this._6s = _6s;
    }

    public String getSR() {
        return sR;
    }

    public void setSR(String sR) {
        this.sR = sR;
    }
}
