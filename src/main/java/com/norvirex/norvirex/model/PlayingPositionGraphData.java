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
    // The same graph split by innings: every innings, then the first to the fourth.
    @SerializedName("all")
    @Expose
    private List<PlayingPositionGraph> all;
    @SerializedName("one")
    @Expose
    private List<PlayingPositionGraph> one;
    @SerializedName("two")
    @Expose
    private List<PlayingPositionGraph> two;
    @SerializedName("three")
    @Expose
    private List<PlayingPositionGraph> three;
    @SerializedName("four")
    @Expose
    private List<PlayingPositionGraph> four;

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

    public List<PlayingPositionGraph> getAll() {
        return all;
    }

    public List<PlayingPositionGraph> getOne() {
        return one;
    }

    public List<PlayingPositionGraph> getTwo() {
        return two;
    }

    public List<PlayingPositionGraph> getThree() {
        return three;
    }

    public List<PlayingPositionGraph> getFour() {
        return four;
    }
}
