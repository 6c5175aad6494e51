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
    private List<TopFivePartnershipData> teamA;
    @SerializedName("team_b")
    @Expose
    private List<TopFivePartnershipData> teamB;

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public List<TopFivePartnershipData> getTeamA() {
        return teamA;
    }

    public void setTeamA(List<TopFivePartnershipData> teamA) {
        this.teamA = teamA;
    }

    public List<TopFivePartnershipData> getTeamB() {
        return teamB;
    }

    public void setTeamB(List<TopFivePartnershipData> teamB) {
        this.teamB = teamB;
    }
}
