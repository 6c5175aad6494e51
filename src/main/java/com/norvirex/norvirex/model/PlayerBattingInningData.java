/*
 * Gson-mapped record of one player's batting in a match, filled from JSON by the snake_case keys
 * in @SerializedName; with @Expose on every field, a Gson built to require that annotation still
 * reads and writes each of them.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A player's batting in a match.
 */
public class PlayerBattingInningData {
    /**
     * Runs, balls, fours, sixes and strike rate are kept as the strings received, so callers parse
     * them before doing arithmetic; a key missing from the JSON leaves its field null.
     */
    @SerializedName("runs")
    @Expose
    private String runs;
    @SerializedName("balls")
    @Expose
    private String balls;
    @SerializedName("fours")
    @Expose
    private String fours;
    @SerializedName("sixes")
    @Expose
    private String sixes;
    @SerializedName("strike_rate")
    @Expose
    private String strikeRate;
    /**
     * Null, not an empty list, when the JSON has no statements key.
     */
    @SerializedName("statements")
    @Expose
    private ArrayList<TitleValueModel> statements;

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

    public String getFours() {
        return fours;
    }

    public void setFours(String fours) {
        this.fours = fours;
    }

    public String getSixes() {
        return sixes;
    }

    public void setSixes(String sixes) {
        this.sixes = sixes;
    }

    public String getStrikeRate() {
        return strikeRate;
    }

    public void setStrikeRate(String strikeRate) {
        this.strikeRate = strikeRate;
    }

    public ArrayList<TitleValueModel> getStatements() {
        return statements;
    }

    public void setStatements(ArrayList<TitleValueModel> statements) {
        this.statements = statements;
    }
}
