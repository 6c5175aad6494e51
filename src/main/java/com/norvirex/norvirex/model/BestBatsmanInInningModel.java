/*
 * A Gson-filled holder for one response: the chart configuration, the per-innings best batsman
 * data, the match details and the statement rows. Every field has a getter and a setter, none is
 * derived, and any key missing from the JSON leaves its field null.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Best batsmen of each innings of a match.
 */
public class BestBatsmanInInningModel {
    @SerializedName("graph_config")
    @Expose
    private GraphConfig graphConfig;
    @SerializedName("graph_data")
    @Expose
    private List<GraphDataBestBatsman> graphData;
    @SerializedName("match_info")
    @Expose
    private MatchInfo matchInfo;
    @SerializedName("statement")
    @Expose
    private List<TitleValueModel> statement;

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public List<GraphDataBestBatsman> getGraphData() {
        return graphData;
    }

    public void setGraphData(List<GraphDataBestBatsman> graphData) {
        this.graphData = graphData;
    }

    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it edits this model.
     */
    public List<TitleValueModel> getStatement() {
        return statement;
    }

    public void setStatement(List<TitleValueModel> statement) {
        this.statement = statement;
    }
}
