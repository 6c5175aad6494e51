/*
 * Gson-filled score header holding the innings value, a summary line and one TeamScore per side,
 * with plain accessors and no logic.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Score header of the past-match insights.
 */
public class MatchScoreModel {
    /**
     * Boxed, so it stays null when match_inning is absent; teamA and teamB likewise stay null if
     * their keys are missing.
     */
    @SerializedName("match_inning")
    @Expose
    private Integer matchInning;
    @SerializedName("match_summary")
    @Expose
    private String matchSummary;
    @SerializedName("team_a")
    @Expose
    private TeamScore teamA;
    @SerializedName("team_b")
    @Expose
    private TeamScore teamB;

    public Integer getMatchInning() {
        return matchInning;
    }

    public void setMatchInning(Integer matchInning) {
        this.matchInning = matchInning;
    }

    public String getMatchSummary() {
        return matchSummary;
    }

    public void setMatchSummary(String matchSummary) {
        this.matchSummary = matchSummary;
    }

    public TeamScore getTeamA() {
        return teamA;
    }

    public void setTeamA(TeamScore teamA) {
        this.teamA = teamA;
    }

    public TeamScore getTeamB() {
        return teamB;
    }

    public void setTeamB(TeamScore teamB) {
        this.teamB = teamB;
    }
}
