package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Graph of a player by playing position with its statements.
 */
public class PlayingPositionGraphData {
    @SerializedName("graph_config")
    @Expose
    private GraphConfig graphConfig;
    @SerializedName("graph_data")
    @Expose
    private List<PlayingPositionGraph> graphData;
    @SerializedName("statements")
    @Expose
    private List<TitleValueModel> statements;

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public List<PlayingPositionGraph> getGraphData() {
        return graphData;
    }

    public void setGraphData(List<PlayingPositionGraph> graphData) {
        this.graphData = graphData;
    }

    public List<TitleValueModel> getStatements() {
        return statements;
    }

    public void setStatements(List<TitleValueModel> statements) {
        this.statements = statements;
    }
}
