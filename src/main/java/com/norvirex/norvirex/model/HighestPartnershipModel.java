/*
 * Groups one chart configuration with two lists of HighlightsPlayerData, one per side, which Gson
 * reads from team_a and team_b. Each side is its own list, so either can be null or empty
 * independently of the other, and a caller has to check each one.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Highest partnerships of both teams on the team comparison.
 */
public class HighestPartnershipModel {
    @SerializedName("graph_config")
    @Expose
    private GraphConfig graphConfig;
    @SerializedName("team_a")
    @Expose
    private List<HighlightsPlayerData> teamA;
    @SerializedName("team_b")
    @Expose
    private List<HighlightsPlayerData> teamB;

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public List<HighlightsPlayerData> getTeamA() {
        return teamA;
    }

    public void setTeamA(List<HighlightsPlayerData> teamA) {
        this.teamA = teamA;
    }

    public List<HighlightsPlayerData> getTeamB() {
        return teamB;
    }

    public void setTeamB(List<HighlightsPlayerData> teamB) {
        this.teamB = teamB;
    }
}
